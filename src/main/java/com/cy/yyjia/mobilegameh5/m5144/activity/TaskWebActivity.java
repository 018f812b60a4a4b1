package com.cy.yyjia.mobilegameh5.m5144.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.m5144.model.SPModel;
import com.cy.yyjia.mobilegameh5.m5144.utils.Utils;
import com.tencent.smtt.sdk.WebView;

/**
 * 网页（extras：open_url 地址，open_title 标题）
 */
public class TaskWebActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        String url = getIntent().getStringExtra("open_url");
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("open_title"));
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        Utils.synCookies(mActivity, url, SPModel.getCookies(mActivity));
        webView.loadUrl(url);
    }
}
