/*
 * Played-games page that overrides only the title and inherits everything else from the base page.
 */
package com.cy.yyjia.mobilegameh5.m5144.activity;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.base.BasePageActivity;

/**
 * 我玩过的
 */
public class MyPlayedActivity extends BasePageActivity {

    @Override
    protected int getPageTitle() {
        return R.string.my_played;
    }
}
