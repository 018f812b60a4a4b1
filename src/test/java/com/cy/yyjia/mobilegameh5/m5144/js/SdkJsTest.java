package com.cy.yyjia.mobilegameh5.m5144.js;

import static com.cy.yyjia.mobilegameh5.m5144.Ui.started;
import static com.cy.yyjia.mobilegameh5.m5144.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.TestServer;
import com.cy.yyjia.mobilegameh5.m5144.activity.CreditRecordActivity;
import com.cy.yyjia.mobilegameh5.m5144.activity.GameDetailActivity;
import com.cy.yyjia.mobilegameh5.m5144.activity.MainActivity;
import com.cy.yyjia.mobilegameh5.m5144.activity.PlayActivity;
import com.cy.yyjia.mobilegameh5.m5144.activity.PlayAdActivity;
import com.cy.yyjia.mobilegameh5.m5144.activity.RankActivity;
import com.cy.yyjia.mobilegameh5.m5144.event.PayCompleteEvent;
import com.cy.yyjia.mobilegameh5.m5144.fragment.CustomSortFragment;
import com.cy.yyjia.mobilegameh5.m5144.fragment.TransactionFragment;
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
    private int payments;

    @Subscribe
    public void onPay(PayCompleteEvent event) {
        payments++;
    }

    /** The home page's links: tabs, screens, credit and payment reports. */
    @Test
    public void homePageLinksSwitchTabsOpenScreensAndReport() throws Exception {
        TestServer.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SdkJs sdk = (SdkJs) shadowOf((android.webkit.WebView) ((WebView) activity.findViewById(R.id.web_view)).getView())
                .getJavascriptInterface("SDK");
        showPage(sdk, 2, "传奇归来");
        sdk.showPage(9);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TransactionFragment.class, shown());
        showPage(sdk, 1, "星辰传说");

        sdk.openGameDetail("3");
        assertEquals("3", started(activity, GameDetailActivity.class).getStringExtra("game_id"));
        sdk.openRank();
        started(activity, RankActivity.class);
        sdk.playGame("http://localhost:8321/play.php?gameId=4");
        assertEquals("http://localhost:8321/play.php?gameId=4", started(activity, PlayActivity.class).getStringExtra("play_url"));
        sdk.playAdGame("http://localhost:8321/play.php?gameId=5");
        assertEquals("http://localhost:8321/play.php?gameId=5", started(activity, PlayAdActivity.class).getStringExtra("play_url"));
        sdk.openCreditRecord();
        started(activity, CreditRecordActivity.class);

        activity.findViewById(R.id.btn_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        sdk.creditChanged("999", "77");
        assertEquals("999", text(activity, R.id.tv_my_points));
        assertEquals("77", text(activity, R.id.tv_my_binding_coins));
        EventBus.getDefault().register(this);
        sdk.payComplete();
        EventBus.getDefault().unregister(this);
        assertEquals(1, payments);
    }

    /** Switches to the games tab with that sort marked and its games listed first by play count. */
    private void showPage(SdkJs sdk, int type, String firstGame) throws Exception {
        sdk.showPage(type);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CustomSortFragment.class, shown());
        ListView sorts = activity.findViewById(R.id.listView);
        TextView sort = sorts.getAdapter().getView(type - 1, null, sorts).findViewById(R.id.tv_sort_name);
        assertEquals(activity.getColor(R.color.base_color), sort.getCurrentTextColor());
        RecyclerView games = activity.findViewById(R.id.recyclerView);
        TestServer.waitFor(() -> games.getChildCount() > 0 && text(games.getChildAt(0), R.id.tv_name).equals(firstGame));
    }

    private Class<?> shown() {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.main_content && !fragment.isHidden()) {
                return fragment.getClass();
            }
        }
        return null;
    }
}
