/*
 * Message center page that supplies only its title string and inherits all other behavior from the
 * base page.
 */
package com.cy.yyjia.mobilegameh5.m5144.activity;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.base.BasePageActivity;

/**
 * 消息中心
 */
public class MessageActivity extends BasePageActivity {

    @Override
    protected int getPageTitle() {
        return R.string.message_center;
    }
}
