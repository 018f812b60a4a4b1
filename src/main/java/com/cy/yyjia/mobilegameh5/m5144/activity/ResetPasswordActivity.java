/*
 * Password reset page titled with the forget-password string, and otherwise fully inherited from
 * the base page.
 */
package com.cy.yyjia.mobilegameh5.m5144.activity;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.base.BasePageActivity;

/**
 * 忘记密码
 */
public class ResetPasswordActivity extends BasePageActivity {

    @Override
    protected int getPageTitle() {
        return R.string.forget_password;
    }
}
