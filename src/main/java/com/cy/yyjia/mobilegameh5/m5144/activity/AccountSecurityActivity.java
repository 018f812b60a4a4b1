/*
 * Account security page that only supplies its title to the base page and inherits every other
 * behavior.
 */
package com.cy.yyjia.mobilegameh5.m5144.activity;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.base.BasePageActivity;

/**
 * 账号安全
 */
public class AccountSecurityActivity extends BasePageActivity {

    @Override
    protected int getPageTitle() {
        return R.string.account_security;
    }
}
