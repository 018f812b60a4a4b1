/*
 * Runs a locally unpacked HTML game by loading index.html from Constants.UNZIP_FILES_PATH in a
 * WebView bound with @BindView.
 */
package com.cy.yyjia.mobilegameh5.m5144.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.m5144.constants.Constants;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 解压后的游戏：打开 UNZIP_FILES_PATH 下的 index.html
 */
public class PlayGameActivity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_game;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // webView is set only by the @BindView binding, so that binding must already have run
        // inside super.onCreate.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // File access and DOM storage let the page load its local scripts and assets and use web
        // storage.
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("file://" + Constants.UNZIP_FILES_PATH + "index.html");
    }
}
