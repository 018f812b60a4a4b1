/*
 * My-gifts page whose only override gives the base page its title string.
 */
package com.cy.yyjia.mobilegameh5.m5144.activity;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.base.BasePageActivity;

/**
 * 我的礼包
 */
public class MyGiftsActivity extends BasePageActivity {

    @Override
    protected int getPageTitle() {
        return R.string.my_gifts;
    }
}
