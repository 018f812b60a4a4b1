/*
 * Puts the page in a WebView set as the Activity's content and calls onPageShow as soon as loading
 * starts; this stub never calls onError.
 */
package com.qq.e.ads.hybrid;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

/**
 * 代替广点通的 HybridAD（带广告的网页）：loadUrl 把网页放进 WebView 作为 Activity 的内容，
 * 回调页面已展示和加载完成；返回键通过 onClose 关闭。
 */
public class HybridAD {
    private Activity activity;
    private HybridADListener listener;
    private WebView webView;

    public HybridAD(Activity activity, HybridADSetting setting, HybridADListener listener) {
        this.activity = activity;
        this.listener = listener;
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback((ComponentActivity) activity,
                    new OnBackPressedCallback(true) {
                        @Override
                        public void handleOnBackPressed() {
                            HybridAD.this.listener.onClose();
                        }
                    });
        }
    }

    public void loadUrl(String url) {
        if (webView == null) {
            webView = new WebView(activity);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    listener.onLoadFinished();
                }
            });
            activity.setContentView(webView);
        }
        webView.loadUrl(url);
        listener.onPageShow();
    }
}
