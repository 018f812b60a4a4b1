/*
 * Mobile registration page whose single override returns the title resource for the base page.
 */
package com.cy.yyjia.mobilegameh5.m5144.activity;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.base.BasePageActivity;

/**
 * 手机注册
 */
public class MobileRegisterActivity extends BasePageActivity {

    @Override
    protected int getPageTitle() {
        return R.string.mobile_register;
    }
}
