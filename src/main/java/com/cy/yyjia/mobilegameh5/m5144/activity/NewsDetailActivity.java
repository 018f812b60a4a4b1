/*
 * Opens the page whose address arrives in the news_url extra inside a Tencent smtt WebView from
 * the activity_web layout, with JavaScript enabled.
 */
package com.cy.yyjia.mobilegameh5.m5144.activity;

import android.os.Bundle;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.base.BasePageActivity;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 资讯详情（extra: news_url）
 */
public class NewsDetailActivity extends BasePageActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected int getPageTitle() {
        return R.string.news_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a plain WebViewClient keeps link navigation inside this view instead of handing
        // it to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("news_url"));
    }
}
