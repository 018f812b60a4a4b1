/*
 * Phone-binding page whose only behavior of its own is supplying the bind-phone title string to
 * the base page.
 */
package com.cy.yyjia.mobilegameh5.m5144.activity;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.base.BasePageActivity;

/**
 * 绑定手机（extras：binding_type 为 true 表示绑定，_type 为 phone）
 */
public class BindingActivity extends BasePageActivity {

    @Override
    protected int getPageTitle() {
        return R.string.bind_phone;
    }
}
