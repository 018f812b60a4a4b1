/*
 * Alt-account management page that overrides only the title resource and inherits all other
 * behavior from the base page.
 */
package com.cy.yyjia.mobilegameh5.m5144.activity;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.base.BasePageActivity;

/**
 * 小号管理
 */
public class AllSubsidiaryActivity extends BasePageActivity {

    @Override
    protected int getPageTitle() {
        return R.string.alt_account_management;
    }
}
