/*
 * Customer center page that only provides its title resource and relies on the base page for
 * everything else.
 */
package com.cy.yyjia.mobilegameh5.m5144.activity;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.base.BasePageActivity;

/**
 * 客服中心
 */
public class CustomerActivity extends BasePageActivity {

    @Override
    protected int getPageTitle() {
        return R.string.customer_center;
    }
}
