/*
 * Settings screen: a titled page from BasePageActivity whose only customisation is the title
 * string resource.
 */
package com.cy.yyjia.mobilegameh5.m5144.activity;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.base.BasePageActivity;

/**
 * 设置
 */
public class SettingActivity extends BasePageActivity {

    @Override
    protected int getPageTitle() {
        return R.string.setting;
    }
}
