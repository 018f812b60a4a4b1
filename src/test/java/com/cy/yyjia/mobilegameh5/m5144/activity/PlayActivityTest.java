/*
 * Robolectric tests of PlayActivity, PlayAdActivity and PlayGameActivity, the screens that show a
 * game in a web view. play() opens PlayActivity with the fixed GAME URL. web() reaches the shadow
 * of the platform WebView inside the Tencent view, where loaded URLs, JavaScript interfaces,
 * history and the client can be read. click is borrowed from GameDetailActivityTest.
 * Globals.FROM_TYPE_ID and OAID feed into the loaded URL, so the first test clears them before its
 * last launch.
 */
package com.cy.yyjia.mobilegameh5.m5144.activity;

import static com.cy.yyjia.mobilegameh5.m5144.activity.GameDetailActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.TestServer;
import com.cy.yyjia.mobilegameh5.m5144.Ui;
import com.cy.yyjia.mobilegameh5.m5144.constants.Constants;
import com.cy.yyjia.mobilegameh5.m5144.constants.Globals;
import com.cy.yyjia.mobilegameh5.m5144.js.SdkJs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {
    /**
     * The URL already has a query string, so the activity appends its parameters with "&".
     */
    private static final String GAME = "http://localhost:8321/play.php?gameId=4";

    @Test
    public void playLoadsTheGameWithItsParametersCookiesAndBridge() throws Exception {
        TestServer.start();
        Ui.login("test01", "123456");
        // Non-empty values make the activity add tgplatform and oaid to the URL.
        Globals.FROM_TYPE_ID = "7";
        Globals.OAID = "oa";
        PlayActivity a = play();
        ShadowWebView web = web(a);
        // versionCode=1 comes first, then tgplatform=7 and oaid=oa from the Globals set above.
        assertEquals(GAME + "&versionCode=1&tgplatform=7&oaid=oa", web.getLastLoadedUrl());
        assertTrue(web.getJavascriptInterface("SDK") instanceof SdkJs);
        // The login session is copied into CookieManager for the game's URL before the page loads.
        assertTrue(CookieManager.getInstance().getCookie(GAME).contains("auth="));
        Globals.FROM_TYPE_ID = "";
        Globals.OAID = null;
        // With an empty type id and a null OAID, both parameters are left out and only versionCode
        // is added.
        assertEquals(GAME + "&versionCode=1", web(play()).getLastLoadedUrl());
    }

    @Test
    public void buttonsRefreshCloseAndShareAndBackGoesBackThenCloses() throws Exception {
        TestServer.start();
        PlayActivity a = play();
        ShadowWebView web = web(a);
        String url = web.getLastLoadedUrl();
        ((WebView) ((com.tencent.smtt.sdk.WebView) a.findViewById(R.id.tencentWebView)).getView()).loadUrl(GAME + "&page=2");
        // Loading a new page hides the view until the page finishes, so it is not shown here.
        assertFalse(a.findViewById(R.id.tencentWebView).isShown());
        // Robolectric does not run page callbacks on its own; this runs the start and finish
        // callbacks for the load.
        web.performSuccessfulPageLoadClientCallbacks();
        click(a, R.id.webview_refresh);
        // Refresh reloads the first URL with its parameters, not the page=2 one loaded last.
        assertEquals(url, web.getLastLoadedUrl());
        assertTrue(a.findViewById(R.id.tencentWebView).isShown());
        click(a, R.id.webview_share);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_qq).performClick();
        // QQ sharing fails under the test runner, and the failure shows as a toast.
        assertEquals("分享失败啦", Ui.toast());
        // Two history entries give the view exactly one step to go back.
        web.pushEntryToHistory(url);
        web.pushEntryToHistory(GAME + "&page=2");
        // The first back press goes back in history and keeps the activity open; the second
        // finishes it.
        back(a);
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(a.isFinishing());
        back(a);
        assertTrue(a.isFinishing());
        // Home and logout each get a fresh activity, and each must close it.
        for (int id : new int[]{R.id.webview_home, R.id.webview_logout}) {
            PlayActivity p = play();
            click(p, id);
            assertTrue(p.isFinishing());
        }
    }

    /** Another site's page opens outside the view that carries the SDK bridge; that view reads no files. */
    @Test
    public void otherSitesOpenOutsideTheBridgedView() throws Exception {
        TestServer.start();
        PlayActivity a = play();
        WebView view = (WebView) ((com.tencent.smtt.sdk.WebView) a.findViewById(R.id.tencentWebView)).getView();
        assertFalse(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, GAME + "&page=2"));
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://example.com/"));
        assertEquals("http://example.com/", shadowOf(a).getNextStartedActivity().getDataString());
        assertFalse(view.getSettings().getAllowFileAccess());
    }

    @Test
    public void adPlayShowsThePageAndBackCloses() {
        // PlayAdActivity puts its WebView as the first child of the content view, which is where
        // the test reads it.
        PlayAdActivity a = Robolectric.buildActivity(PlayAdActivity.class, new Intent().putExtra("play_url", GAME)).setup().get();
        ViewGroup content = a.findViewById(android.R.id.content);
        assertEquals(GAME, shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl());
        a.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void unzipBroadcastOpensTheUnzippedGame() throws Exception {
        TestServer.start();
        // MainActivity answers this broadcast action by starting PlayGameActivity from the
        // application context.
        Robolectric.buildActivity(MainActivity.class).setup().get().sendBroadcast(new Intent("com.info.UNZIP_SUCCESS"));
        Ui.idle();
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlayGameActivity.class.getName(), i.getComponent().getClassName());
        // The queue is empty after that one intent, so the broadcast started exactly one screen.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        PlayGameActivity p = Robolectric.buildActivity(PlayGameActivity.class, i).setup().get();
        WebView web = (WebView) ((com.tencent.smtt.sdk.WebView) p.findViewById(R.id.web_view)).getView();
        assertEquals("file://" + Constants.UNZIP_FILES_PATH + "index.html", shadowOf(web).getLastLoadedUrl());
    }

    static PlayActivity play() {
        return Robolectric.buildActivity(PlayActivity.class, new Intent().putExtra("play_url", GAME)).setup().get();
    }

    static ShadowWebView web(PlayActivity a) {
        return shadowOf((WebView) ((com.tencent.smtt.sdk.WebView) a.findViewById(R.id.tencentWebView)).getView());
    }

    /**
     * Sends a down and then an up event, as a real key press would.
     */
    static void back(PlayActivity a) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
