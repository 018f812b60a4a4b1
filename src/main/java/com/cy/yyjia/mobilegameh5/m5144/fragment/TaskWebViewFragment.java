/*
 * Shows the page at HttpConstants.URL_GET_LOTTERY_WEB_LIST in a WebView, copying cookies from
 * SPModel in before each load and exposing SdkJs to page scripts as "SDK". init creates an
 * EventBus, registers the host activity on it and keeps it in a static field, so showPage can post
 * a MyEventModel to that activity from anywhere. onDestroy unregisters the activity. The
 * WebViewClient sends payment-scheme links and links to other sites out to external apps and keeps
 * the rest in the WebView. The page loads again whenever the fragment turns visible in a pager.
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
import com.cy.yyjia.mobilegameh5.m5144.constants.HttpConstants;
import com.cy.yyjia.mobilegameh5.m5144.js.SdkJs;
import com.cy.yyjia.mobilegameh5.m5144.model.MyEventModel;
import com.cy.yyjia.mobilegameh5.m5144.model.SPModel;
import com.cy.yyjia.mobilegameh5.m5144.utils.LogUtils;
import com.cy.yyjia.mobilegameh5.m5144.utils.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskWebViewFragment extends BaseImmerseFragment {
    @BindView(R.id.web_view)
    WebView mWebView;


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_task_webview, container, false);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        eventBus = new EventBus();
        if (getActivity() != null) {
            eventBus.register(getActivity());
        }

        initWebView();
        // Cookies are synced before loadUrl so that the first request already carries the saved
        // cookies.
        Utils.synCookies(getActivity(), HttpConstants.URL_GET_LOTTERY_WEB_LIST, SPModel.getCookies(getActivity()));
        mWebView.loadUrl(HttpConstants.URL_GET_LOTTERY_WEB_LIST);
    }

    private void initWebView(){
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {




                LogUtils.D("---web url-------" + url);

                String SCHEME_WECHAT = "weixin://wap/pay?";
                String SCHEME_ALIPAY = "alipays:";
                String SCHEME_ALIPAY_E = "alipay";

                // This scheme is always consumed: the matching app is launched if its package is
                // installed, and otherwise the link is not loaded at all.
                if (url.startsWith(SCHEME_WECHAT)) {
                    if(Utils.isInstallApp(getActivity(),"com.tencent.mm")){
                        Utils.startThirdPartyApp(getActivity(),url);
                    }
                    return true;
                } else if ((url.startsWith(SCHEME_ALIPAY) || url.startsWith(SCHEME_ALIPAY_E))
                        && Utils.isInstallApp(getActivity(),"com.eg.android.AlipayGphone")) {

                    Utils.startThirdPartyApp(getActivity(),url);

                    return true;

                } else if (Utils.isOtherSite(url, HttpConstants.URL_GET_LOTTERY_WEB_LIST)) {
                    // 其他站点不在带 SDK 桥的页面里打开
                    Utils.startThirdPartyApp(getActivity(), url);
                    return true;
                } else {
                    // 其余链接交给WebView处理
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        return super.shouldOverrideUrlLoading(view, url);
                    }

                }
                return false;
            }

        });
        mWebView.setWebChromeClient(new WebChromeClient() {

        });
        //打开js支持
        WebSettings settings = mWebView.getSettings();
        // JavaScript and DOM storage are on for the page and its bridge, and file access is off.
        // App cache, database and geolocation data go into the app's private directories.
        settings.setAllowFileAccess(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);
        settings.setAppCacheEnabled(true);//是否使用缓存
        settings.setDomStorageEnabled(true);//DOM Storage
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setAppCachePath(getActivity().getDir("appcache", Context.MODE_PRIVATE).getPath());
        settings.setDatabasePath(getActivity().getDir("databases", Context.MODE_PRIVATE).getPath());
        settings.setGeolocationDatabasePath(getActivity().getDir("geolocation", Context.MODE_PRIVATE).getPath());
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);

        //往webview中添加js接口
        SdkJs sdkJs = new SdkJs(getActivity());
        // Page scripts reach the methods SdkJs exposes through the global name SDK.
        mWebView.addJavascriptInterface(sdkJs, "SDK");
    }

    private boolean mUserVisibleHint = false;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogUtils.E("=======setUserVisibleHint  11111");
        super.setUserVisibleHint(isVisibleToUser);
        // The page reloads with fresh cookies only when the fragment goes from hidden to visible.
        // The null check covers calls made before the view is bound.
        if(!mUserVisibleHint && isVisibleToUser)
        {
            if(mWebView != null) {
                Utils.synCookies(getActivity(), HttpConstants.URL_GET_LOTTERY_WEB_LIST, SPModel.getCookies(getActivity()));
                mWebView.loadUrl(HttpConstants.URL_GET_LOTTERY_WEB_LIST);
            }
        }
        mUserVisibleHint = isVisibleToUser;
    }


    /**
     * Static, so showPage needs no fragment instance; it holds whichever bus the latest init
     * created.
     */
    private static EventBus eventBus;

    /**
     * Posts to the activity registered in init, so it needs some instance to have run init first;
     * until then the field is null.
     */
    public static void showPage(int eventType) {
        MyEventModel myEventModel = new MyEventModel();
        myEventModel.eventType = eventType;
        eventBus.post(myEventModel);
    }

    @Override
    public void onDestroy() {
        // Unregisters the same activity that init registered on this bus.
        eventBus.unregister(getActivity());
        super.onDestroy();
    }

    @Override
    public void initImmersionBar() {
        // Dark status-bar icons on a white status bar, with the content laid out below it.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .init();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MyEventModel myEventModel) {

    }
}
