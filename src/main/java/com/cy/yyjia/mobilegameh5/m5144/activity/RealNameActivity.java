/*
 * Real-name verification page that only provides its title and leaves all else to the base page.
 */
package com.cy.yyjia.mobilegameh5.m5144.activity;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.base.BasePageActivity;

/**
 * 实名认证
 */
public class RealNameActivity extends BasePageActivity {

    @Override
    protected int getPageTitle() {
        return R.string.real_name;
    }
}
