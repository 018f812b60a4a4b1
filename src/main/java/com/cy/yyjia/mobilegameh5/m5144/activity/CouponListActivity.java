/*
 * Coupon list page for a game that overrides only the title and leaves everything else to the base
 * page.
 */
package com.cy.yyjia.mobilegameh5.m5144.activity;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.base.BasePageActivity;

/**
 * 游戏的优惠券（extra: game_id）
 */
public class CouponListActivity extends BasePageActivity {

    @Override
    protected int getPageTitle() {
        return R.string.coupon_list;
    }
}
