/*
 * Hosts a web game in one of two WebViews: the platform WebView when SystemUtils.isHarmonyOs() is
 * true, otherwise the com.tencent.smtt WebView. Both views stay hidden until the first page
 * callback. onCreate reads the play URL, icon and name from the intent extras and appends a
 * versionCode query parameter, plus optional tgplatform and oaid parameters. It then calls
 * initView or initTencentView, which configure settings, sync stored cookies, load the URL and
 * expose an SdkJs object to page scripts as "SDK". The same isHarmonyOs check picks the view in
 * onKeyDown, showView and the refresh button, and the share button builds a link card from the
 * stored url, name and icon.
 */
package com.cy.yyjia.mobilegameh5.m5144.activity;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.m5144.constants.Globals;
import com.cy.yyjia.mobilegameh5.m5144.dialog.ShareGameDialog;
import com.cy.yyjia.mobilegameh5.m5144.js.SdkJs;
import com.cy.yyjia.mobilegameh5.m5144.model.SPModel;
import com.cy.yyjia.mobilegameh5.m5144.utils.LogUtils;
import com.cy.yyjia.mobilegameh5.m5144.utils.SystemUtils;
import com.cy.yyjia.mobilegameh5.m5144.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.m5144.utils.Utils;
import com.cy.yyjia.mobilegameh5.m5144.widget.EmptyLayout;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 *	游戏页（Web）
 *
 *	WEB内核
 * 		harmonyOs：系统WebView
 * 		其它：tencent
 */

public class PlayActivity extends BaseActivity {
	/**
	 * Used only when SystemUtils.isHarmonyOs() returns true; otherwise it stays hidden for the
	 * life of the activity.
	 */
	@BindView(R.id.webView)
	android.webkit.WebView webView;
	/**
	 * Used on every system where isHarmonyOs() is false.
	 */
	@BindView(R.id.tencentWebView)
	com.tencent.smtt.sdk.WebView tencentWebView;
	@BindView(R.id.emptyView)
	EmptyLayout emptyLayout;
	@BindView(R.id.webview_share)
	ImageView share;
	@BindView(R.id.webview_logout)
	ImageView logout;

	/**
	 * After onCreate this holds the full URL with the appended parameters; the URL-override checks
	 * use it as the reference site, and it is the link that gets shared.
	 */
	private String url;
	private String name;
	private String icon;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_play;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStatusBarColor(R.color.white);
		// Between HONEYCOMB and KITKAT (both exclusive) the bars are hidden without the sticky
		// flag; from KITKAT on, IMMERSIVE_STICKY is added so the bars return only briefly after a
		// swipe. At or below HONEYCOMB no flags are set.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB
				&& Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			View v = this.getWindow().getDecorView();
			v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			//for new api versions.
			View decorView = getWindow().getDecorView();
			int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
			decorView.setSystemUiVisibility(uiOptions);
		}

		// Both views start hidden and the empty layout shows type 2 until showView runs from a
		// page callback.
		webView.setVisibility(View.GONE);
		tencentWebView.setVisibility(View.GONE);
		emptyLayout.setShowType(2);

		if (getIntent() != null) {
			url = getIntent().getStringExtra("play_url");
			icon = getIntent().getStringExtra("game_icon");
			name = getIntent().getStringExtra("game_name");
		}

		// The parameter is joined with "&", so the play URL is expected to already carry a query
		// string; for example "...?gid=7" becomes "...?gid=7&versionCode=N".
		url = url + "&versionCode=" + Globals.VERSION_CODE;

		// tgplatform and then oaid are appended only when their globals are non-empty, so the
		// order is always versionCode, tgplatform, oaid.
		if (Globals.FROM_TYPE_ID != null && !TextUtils.isEmpty(Globals.FROM_TYPE_ID)) {
			url += "&tgplatform="+Globals.FROM_TYPE_ID;
		}

		if (Globals.OAID != null && !TextUtils.isEmpty(Globals.OAID)) {
			url += "&oaid="+Globals.OAID;
		}

		LogUtils.E("PlayActivity url ==>" + url);

		// The same check is repeated in onKeyDown, showView and onViewClicked, so all of them act
		// on the view chosen here.
		if (SystemUtils.isHarmonyOs()) {
			initView();
		} else {
			initTencentView();
		}
	}

	/**
	 * Sets up the platform WebView, loads url and attaches the SDK bridge; initTencentView does
	 * the same for the other view, so any change to settings or routing belongs in both.
	 */
	private void initView() {
		// Page-start, page-finish and URL-override callbacks all call showView, so the view is
		// revealed as soon as any navigation begins.
		WebViewClient webViewClient = new WebViewClient() {

			@Override
			public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				showView();
			}

			@Override
			public void onPageFinished(android.webkit.WebView view, String url) {
				super.onPageFinished(view, url);
				showView();
			}

			// Routing order: weixin pay URLs always go to an external app; alipays:/alipay URLs go
			// out only if the package com.eg.android.AlipayGphone is installed, otherwise they
			// fall through to the other-site check; URLs on another site also open externally.
			// Returning false lets the WebView load the URL itself.
			@Override
			public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
				showView();
				Log.e("tag", "---url-------" + url);
				if (url.startsWith("weixin://wap/pay?")) {    //微信
					Utils.startThirdPartyApp(mActivity, url);
					return true;
				} else if ((url.startsWith("alipays:") || url.startsWith("alipay"))            //支付宝
						&& Utils.isInstallApp(mActivity, "com.eg.android.AlipayGphone")) {
					Utils.startThirdPartyApp(mActivity, url);
					return true;
				} else if (Utils.isOtherSite(url, PlayActivity.this.url)) {    //其他站点不在带 SDK 桥的页面里打开
					Utils.startThirdPartyApp(mActivity, url);
					return true;
				}
				return false;
			}
		};
		webView.setWebViewClient(webViewClient);
		WebChromeClient webChromeClient = new WebChromeClient();
		webView.setWebChromeClient(webChromeClient);
		WebSettings webSettings = webView.getSettings();
		webSettings.setAllowFileAccess(false);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		//禁止缩放
		webSettings.setSupportZoom(false);
		//设置内置的缩放控件
		webSettings.setBuiltInZoomControls(true);
		//设置是否使用广泛的视口
		webSettings.setUseWideViewPort(true);
		webSettings.setSupportMultipleWindows(false);
		//开启 Application Caches 功能
		webSettings.setAppCacheEnabled(true);
		//启用 DOM storage
		webSettings.setDomStorageEnabled(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);

		//启用地理定位
		webSettings.setGeolocationEnabled(true);
		webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
		webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
		// Cookies saved in SPModel are written for url before loadUrl, so the first request
		// already carries them.
		Utils.synCookies(mActivity, url, SPModel.getCookies(mActivity));

		webView.loadUrl(url);

		SdkJs sdkJs = new SdkJs(mActivity);
		// Page scripts reach the SdkJs methods through the global object name "SDK".
		webView.addJavascriptInterface(sdkJs, "SDK");
	}

	private void initTencentView() {
		// Same routing rules as initView: weixin pay always goes out, alipay schemes only when the
		// app is installed, other sites go out, and everything else loads here.
		com.tencent.smtt.sdk.WebViewClient webViewClient = new com.tencent.smtt.sdk.WebViewClient() {

			@Override
			public void onPageStarted(com.tencent.smtt.sdk.WebView webView, String url, Bitmap bitmap) {
				super.onPageStarted(webView, url, bitmap);
				showView();
			}

			@Override
			public void onPageFinished(WebView webView, String url) {
				super.onPageFinished(webView, url);
				showView();
			}

			@Override
			public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, String url) {
				showView();
				Log.e("tag", "---url-------" + url);
				if (url.startsWith("weixin://wap/pay?")) {    //微信
					Utils.startThirdPartyApp(mActivity, url);
					return true;
				} else if ((url.startsWith("alipays:") || url.startsWith("alipay"))            //支付宝
						&& Utils.isInstallApp(mActivity, "com.eg.android.AlipayGphone")) {
					Utils.startThirdPartyApp(mActivity, url);
					return true;
				} else if (Utils.isOtherSite(url, PlayActivity.this.url)) {    //其他站点不在带 SDK 桥的页面里打开
					Utils.startThirdPartyApp(mActivity, url);
					return true;
				}
				return false;
			}
		};
		tencentWebView.setWebViewClient(webViewClient);
		com.tencent.smtt.sdk.WebChromeClient webChromeClient = new com.tencent.smtt.sdk.WebChromeClient();
		tencentWebView.setWebChromeClient(webChromeClient);
		com.tencent.smtt.sdk.WebSettings webSettings = tencentWebView.getSettings();
		webSettings.setAllowFileAccess(false);
		webSettings.setLayoutAlgorithm(com.tencent.smtt.sdk.WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		//禁止缩放
		webSettings.setSupportZoom(false);
		//设置内置的缩放控件
		webSettings.setBuiltInZoomControls(true);
		//设置是否使用广泛的视口
		webSettings.setUseWideViewPort(true);
		webSettings.setSupportMultipleWindows(false);
		//开启 Application Caches 功能
		webSettings.setAppCacheEnabled(true);
		//启用 DOM storage
		webSettings.setDomStorageEnabled(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);

		//启用地理定位
		webSettings.setGeolocationEnabled(true);
		webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
		webSettings.setPluginState(com.tencent.smtt.sdk.WebSettings.PluginState.ON_DEMAND);
		Utils.synCookies(mActivity, url, SPModel.getCookies(mActivity));

		tencentWebView.loadUrl(url);

		SdkJs sdkJs = new SdkJs(mActivity);
		tencentWebView.addJavascriptInterface(sdkJs, "SDK");
	}

	/**
	 * On the back key, the active view goes back through its history, or the activity finishes
	 * when there is no history; the method returns false for every key.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (SystemUtils.isHarmonyOs()) {
				originKeyDown();
			} else {
				tencentKeyDown();
			}
		}
		return false;
	}

	private void originKeyDown() {
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			finish();
		}
	}

	private void tencentKeyDown() {
		if (tencentWebView.canGoBack()) {
			tencentWebView.goBack();
		} else {
			finish();
		}
	}

	/**
	 * Reveals the view that is active on this system and switches the empty layout to type 4; it
	 * runs on every page event, so repeated calls must stay harmless.
	 */
	private void showView() {
		if (SystemUtils.isHarmonyOs()) {
			webView.setVisibility(View.VISIBLE);
		} else {
			tencentWebView.setVisibility(View.VISIBLE);
		}
		emptyLayout.setShowType(4);
	}

	/**
	 * Home and logout both just finish the activity; refresh reruns the init method, which
	 * reapplies settings, syncs cookies and loads url again.
	 */
	@OnClick({R.id.webview_share, R.id.webview_home, R.id.webview_refresh, R.id.webview_logout})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.webview_share:
				shareGame();
				break;

			case R.id.webview_home:
			case R.id.webview_logout:
				finish();
				break;

			case R.id.webview_refresh:
				if (SystemUtils.isHarmonyOs()) {
					initView();
				} else {
					initTencentView();
				}
				break;
		}
	}

	/**
	 * The description is "好游戏一起玩\r\n我正在玩[name]" passed through Utils.checkEmpty, the thumbnail
	 * comes from the icon extra, and the link is the full url including the appended parameters.
	 */
	private void shareGame() {
		String text = "好游戏一起玩\r\n我正在玩[" + name + "]";

		String desc = Utils.checkEmpty(text);
		final UMImage image = new UMImage(mActivity, icon);

		UMWeb mWeb = new UMWeb(url);
		mWeb.setTitle(name);
		mWeb.setDescription(desc);
		mWeb.setThumb(image);

		ShareGameDialog mShareGameDialog = new ShareGameDialog(mActivity);
		mShareGameDialog.share(mWeb, umShareListener);
		mShareGameDialog.show();
	}

	/**
	 * Success and error each show a toast, and error also logs the throwable's message when one is
	 * given; start and cancel do nothing.
	 */
	private UMShareListener umShareListener = new UMShareListener() {
		@Override
		public void onStart(SHARE_MEDIA platform) {

		}

		@Override
		public void onResult(SHARE_MEDIA platform) {
			ToastUtils.showShortToast(mActivity, "分享成功了");
		}

		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			ToastUtils.showShortToast(mActivity, "分享失败啦");
			if (t != null) {
				LogUtils.E("throw:" + t.getMessage());
			}
		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {
		}
	};
}
