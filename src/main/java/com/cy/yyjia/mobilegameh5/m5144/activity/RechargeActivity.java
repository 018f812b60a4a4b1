/*
 * Recharge page whose one override returns the title resource to the base page.
 */
package com.cy.yyjia.mobilegameh5.m5144.activity;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.base.BasePageActivity;

/**
 * 充值
 */
public class RechargeActivity extends BasePageActivity {

    @Override
    protected int getPageTitle() {
        return R.string.recharge;
    }
}
