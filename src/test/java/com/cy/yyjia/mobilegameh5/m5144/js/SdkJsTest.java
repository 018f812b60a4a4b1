/*
 * Robolectric test that calls the SdkJs bridge directly, as a page's JavaScript would, and checks
 * the effects on MainActivity. It covers tab switches, started screens, the mine tab's figures and
 * a posted PayCompleteEvent. sdk() fetches the object registered as "SDK" on the Android WebView
 * inside a com.tencent.smtt WebView, through Robolectric's shadow. showGames checks showPage with
 * a 1-based category number, and showTrading checks it with 9, the trading tab.
 */
package com.cy.yyjia.mobilegameh5.m5144.js;

import static com.cy.yyjia.mobilegameh5.m5144.Ui.started;
import static com.cy.yyjia.mobilegameh5.m5144.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.TestServer;
import com.cy.yyjia.mobilegameh5.m5144.Ui;
import com.cy.yyjia.mobilegameh5.m5144.activity.CreditRecordActivity;
import com.cy.yyjia.mobilegameh5.m5144.activity.GameDetailActivity;
import com.cy.yyjia.mobilegameh5.m5144.activity.MainActivity;
import com.cy.yyjia.mobilegameh5.m5144.activity.PlayActivity;
import com.cy.yyjia.mobilegameh5.m5144.activity.PlayAdActivity;
import com.cy.yyjia.mobilegameh5.m5144.activity.RankActivity;
import com.cy.yyjia.mobilegameh5.m5144.event.PayCompleteEvent;
import com.cy.yyjia.mobilegameh5.m5144.model.SPModel;
import com.tencent.smtt.sdk.WebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SdkJsTest {
    private MainActivity activity;
    /**
     * Counts the PayCompleteEvent posts received while this test object is registered with
     * EventBus.
     */
    private int payments;

    @Subscribe
    public void onPay(PayCompleteEvent event) {
        payments++;
    }

    /**
     * The home page's links switch tabs, open screens, report credit and payment; a play page's switch tabs before the
     * task tab was ever opened; the task page's switch tabs too.
     */
    @Test
    public void pageLinksSwitchTabsOpenScreensAndReport() throws Exception {
        TestServer.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SdkJs sdk = sdk(activity.findViewById(R.id.web_view));
        // showPage 2 and then 1 select the second and first categories. The 9 in between moves to
        // the trading tab, so each call must change the visible tab.
        showGames(sdk, 2);
        showTrading(sdk);
        showGames(sdk, 1);

        sdk.openGameDetail("3");
        assertEquals("3", started(activity, GameDetailActivity.class).getStringExtra("game_id"));
        sdk.openRank();
        started(activity, RankActivity.class);
        String url = "http://localhost:8321/play.php?gameId=4";
        sdk.playGame(url);
        Intent play = started(activity, PlayActivity.class);
        assertEquals(url, play.getStringExtra("play_url"));
        // A PlayActivity built from the started intent has its own SDK object on tencentWebView.
        // That object must switch MainActivity to the trading tab before the task tab has ever
        // been opened.
        showTrading(sdk(Robolectric.buildActivity(PlayActivity.class, play).setup().get().findViewById(R.id.tencentWebView)));
        sdk.playAdGame(url);
        assertEquals(url, started(activity, PlayAdActivity.class).getStringExtra("play_url"));
        sdk.openCreditRecord();
        started(activity, CreditRecordActivity.class);

        // The mine tab is opened first so creditChanged has views to update; its two arguments go
        // to points and binding coins.
        activity.findViewById(R.id.btn_mine).performClick();
        Ui.idle();
        sdk.creditChanged("999", "77");
        assertEquals("999|77", text(activity, R.id.tv_my_points) + "|" + text(activity, R.id.tv_my_binding_coins));
        // Registered only around payComplete, so exactly one event is counted.
        EventBus.getDefault().register(this);
        sdk.payComplete();
        EventBus.getDefault().unregister(this);
        assertEquals(1, payments);

        // With the login flag set, iv_red opens the task tab. The fragment in main_content has its
        // own web_view and SDK object.
        SPModel.setLoginStatus(activity, true);
        activity.findViewById(R.id.iv_red).performClick();
        Ui.idle();
        showTrading(sdk(activity.getSupportFragmentManager().findFragmentById(R.id.main_content).getView().findViewById(R.id.web_view)));
    }

    private static SdkJs sdk(View web) {
        // getView() is cast to the Android WebView so that its Robolectric shadow can return the
        // interface registered as SDK.
        return (SdkJs) shadowOf((android.webkit.WebView) ((WebView) web).getView()).getJavascriptInterface("SDK");
    }

    private void showTrading(SdkJs sdk) {
        sdk.showPage(9);
        Ui.idle();
        // tv_price_order being shown is taken as proof that the trading tab is visible.
        assertEquals(true, activity.findViewById(R.id.tv_price_order).isShown());
    }

    private void showGames(SdkJs sdk, int type) {
        sdk.showPage(type);
        Ui.idle();
        ListView sorts = activity.findViewById(R.id.listView);
        assertEquals(true, sorts.isShown());
        // showPage types are 1-based but adapter positions are 0-based, so type 2 checks row 1.
        TextView sort = sorts.getAdapter().getView(type - 1, null, sorts).findViewById(R.id.tv_sort_name);
        assertEquals(activity.getColor(R.color.base_color), sort.getCurrentTextColor());
    }
}
