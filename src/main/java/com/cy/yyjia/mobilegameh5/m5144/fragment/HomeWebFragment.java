/*
 * Shows the home web page in a WebView that exposes a JavaScript bridge object named "SDK", and
 * writes the stored cookies into the WebView before each load. init applies the WebView settings,
 * loads the page and fetches hot search keywords, keeping the first keyword's name in
 * Globals.HOT_KEYWORD. shouldOverrideUrlLoading hands payment links and links to other sites to
 * other apps instead of loading them in place. The page reloads whenever the fragment turns from
 * hidden to visible. showPage posts events onto a static EventBus that init creates, so init must
 * run before showPage.
 */
package com.cy.yyjia.mobilegameh5.m5144.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.base.BaseImmerseFragment;
import com.cy.yyjia.mobilegameh5.m5144.bean.HotKeyInfo;
import com.cy.yyjia.mobilegameh5.m5144.constants.Globals;
import com.cy.yyjia.mobilegameh5.m5144.constants.HttpConstants;
import com.cy.yyjia.mobilegameh5.m5144.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.m5144.js.SdkJs;
import com.cy.yyjia.mobilegameh5.m5144.model.HttpModel;
import com.cy.yyjia.mobilegameh5.m5144.model.MyEventModel;
import com.cy.yyjia.mobilegameh5.m5144.model.SPModel;
import com.cy.yyjia.mobilegameh5.m5144.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.m5144.utils.LogUtils;
import com.cy.yyjia.mobilegameh5.m5144.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeWebFragment extends BaseImmerseFragment {
    @BindView(R.id.web_view)
    WebView mWebView;

    /**
     * Holds the last visibility passed to setUserVisibleHint, so a reload happens only when the
     * fragment changes from hidden to visible, not on repeated true calls.
     */
    private boolean mUserVisibleHint = false;

    /**
     * Static, so all instances share it. Each init replaces it with a new bus, and showPage posts
     * to whichever bus was created last.
     */
    private static EventBus eventBus;


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_task_webview, container, false);
    }


    @Override
    public void init(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        eventBus = new EventBus();
        // The host activity is registered here, not this fragment, so posts from showPage reach
        // the activity's subscriber methods.
        if (getActivity() != null)
            eventBus.register(getActivity());
        // initWebView runs before loadUrl so the client, the settings and the SDK bridge are in
        // place for the first page.
        initWebView();
        // Cookies are written for the home URL before loading, so the first request already
        // carries the stored session.
        Utils.synCookies(getActivity(), HttpConstants.URL_GET_HOME_WEB, SPModel.getCookies(getActivity()));
        mWebView.loadUrl(HttpConstants.URL_GET_HOME_WEB);

        setSearchKey();
    }

    /**
     * On success only the first keyword's name is kept. An empty or unparsable list leaves
     * Globals.HOT_KEYWORD unchanged, and errors are ignored.
     */
    private void setSearchKey() {
        HttpModel.getHotKey(getActivity(), new CodeDataResult() {
            @Override
            public void onSuccess(String result) {
                List<HotKeyInfo> hotKeyInfos = JsonUtils.jsonToList(result, HotKeyInfo.class);
                if (hotKeyInfos != null && hotKeyInfos.size() > 0) {
                    Globals.HOT_KEYWORD = hotKeyInfos.get(0).getName();
                }
            }

            @Override
            public void onError(int code, String msg, Exception e) {

            }
        });

    }

    /**
     * 设置WebView属性
     */
    private void initWebView() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
            }

            // Returning true stops the WebView from loading the URL itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.D("---web url-------" + url);
                // Pay links with this scheme are always consumed. They are launched only if the
                // com.tencent.mm package is installed; otherwise nothing opens.
                if (url.startsWith("weixin://wap/pay?")) {
                    if (Utils.isInstallApp(getActivity(), "com.tencent.mm")) {
                        Utils.startThirdPartyApp(getActivity(), url);
                    }

                    return true;
                } else if ((url.startsWith("alipays:") || url.startsWith(
                        "alipay")) && Utils.isInstallApp(getActivity(), "com.eg.android.AlipayGphone")) {
                    Utils.startThirdPartyApp(getActivity(), url);
                    return true;
                } else if (Utils.isOtherSite(url, HttpConstants.URL_GET_HOME_WEB)) {
                    // 其他站点不在带 SDK 桥的页面里打开
                    Utils.startThirdPartyApp(getActivity(), url);
                    return true;
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    return super.shouldOverrideUrlLoading(view, url);
                }
                return false;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
        });
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setAllowFileAccess(false);  //不允许访问文件
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        webSetting.setSupportZoom(false);  //不支持缩放
        webSetting.setBuiltInZoomControls(true);//设置是否出现缩放工具
        webSetting.setUseWideViewPort(true);//扩大比例的缩放

        webSetting.setSupportMultipleWindows(false);
        webSetting.setAppCacheEnabled(true);  //应用可以有缓存
        webSetting.setDomStorageEnabled(true); // 开启 DOM storage API 功能
        webSetting.setJavaScriptEnabled(true);  //支持js
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);

        // getDir returns private app directories and creates them if they are missing. getActivity
        // must be non-null here.
        webSetting.setAppCachePath(getActivity().getDir("appcache", Context.MODE_PRIVATE)
                .getPath());
        webSetting.setDatabasePath(getActivity().getDir("databases", Context.MODE_PRIVATE)
                .getPath());
        webSetting
                .setGeolocationDatabasePath(getActivity().getDir("geolocation", Context.MODE_PRIVATE)
                        .getPath());

        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // registerEvent is called before the object is exposed, so page scripts reach a prepared
        // object through the global name SDK.
        SdkJs sdkJs = new SdkJs(getActivity());
        sdkJs.registerEvent();
        mWebView.addJavascriptInterface(sdkJs, "SDK");
    }

    /**
     * Fragment 切换时刷新首页
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogUtils.E("=======setUserVisibleHint  11111");
        super.setUserVisibleHint(isVisibleToUser);
        // A reload happens only on a false-to-true change: a call sequence of false then true
        // reloads once, true then true does not. mWebView is null before the views are bound, so a
        // visible call that comes earlier is skipped, and init covers the first load.
        if (!mUserVisibleHint && isVisibleToUser && mWebView != null) {
            Utils.synCookies(getActivity(), HttpConstants.URL_GET_HOME_WEB, SPModel.getCookies(getActivity()));
            mWebView.loadUrl(HttpConstants.URL_GET_HOME_WEB);
        }
        mUserVisibleHint = isVisibleToUser;
    }


    /**
     * eventBus stays null until an instance's init has run, so calling this earlier throws
     * NullPointerException.
     */
    public static void showPage(int eventType) {
        MyEventModel model = new MyEventModel();
        model.eventType = eventType;
        eventBus.post(model);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MyEventModel event) {
    }

    @Override
    public void onDestroy() {
        // Undoes the activity registration made in init before the fragment is torn down.
        eventBus.unregister(getActivity());
        super.onDestroy();
    }

    @Override
    public void initImmersionBar() {
        // Gives dark status-bar icons on a white bar, with the content fitted below the system
        // bars.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .init();
    }
}
