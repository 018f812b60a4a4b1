/*
 * Opens a web page in a WebView inside the titled page frame. The address and title come from the
 * open_url and open_title intent extras. Stored cookies are synced for that address before the
 * page loads.
 */
package com.cy.yyjia.mobilegameh5.m5144.activity;

import android.os.Bundle;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.base.BasePageActivity;
import com.cy.yyjia.mobilegameh5.m5144.model.SPModel;
import com.cy.yyjia.mobilegameh5.m5144.utils.Utils;
import com.tencent.smtt.sdk.WebView;

/**
 * 网页（extras：open_url 地址，open_title 标题）
 */
public class TaskWebActivity extends BasePageActivity {

    /**
     * activity_web replaces activity_page, so it must still contain tv_title and iv_left, which
     * BasePageActivity.onCreate looks up and uses without null checks.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected int getPageTitle() {
        return R.string.app_name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("open_url");
        // Runs after super.onCreate has set the title from app_name, so the extra's text
        // overwrites it.
        tvTitle.setText(getIntent().getStringExtra("open_title"));
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Cookies are synced before loadUrl so they are in place for the first load of this
        // address.
        Utils.synCookies(mActivity, url, SPModel.getCookies(mActivity));
        webView.loadUrl(url);
    }
}
