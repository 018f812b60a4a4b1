/*
 * Robolectric tests of the trading list behind the btn_news tab. They cover price ordering,
 * paging, refresh, opening listings, the sell entry, and recovery after failed or empty loads.
 * openTradingTab starts the test server and MainActivity, then waits for the default order.
 * waitForListings compares the visible rows as one 'name¥price,' string, so order and content are
 * checked together. The h1000dp qualifier gives a 1000dp-high screen for the checks that read
 * child views.
 */
package com.cy.yyjia.mobilegameh5.m5144.fragment;

import static com.cy.yyjia.mobilegameh5.m5144.Ui.started;
import static com.cy.yyjia.mobilegameh5.m5144.Ui.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.TestServer;
import com.cy.yyjia.mobilegameh5.m5144.Ui;
import com.cy.yyjia.mobilegameh5.m5144.activity.BindingActivity;
import com.cy.yyjia.mobilegameh5.m5144.activity.CustomerActivity;
import com.cy.yyjia.mobilegameh5.m5144.activity.LoginActivity;
import com.cy.yyjia.mobilegameh5.m5144.activity.MainActivity;
import com.cy.yyjia.mobilegameh5.m5144.activity.SellSubsidiaryActivity;
import com.cy.yyjia.mobilegameh5.m5144.activity.TransactionDetailActivity;
import com.cy.yyjia.mobilegameh5.m5144.model.SPModel;
import com.cy.yyjia.mobilegameh5.m5144.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class SubsidiaryTransactionFragmentTest {
    /**
     * Rows in descending price, 300 then 128 then 88, each written as name, price and a comma.
     */
    private static final String BY_PRICE_DESC = "三国霸业¥300,星辰传说¥128,传奇归来¥88,";
    private ApiServer server;
    private MainActivity activity;
    private RecyclerView list;

    /** Listings newest first; the order control reloads by price; paging ends; refresh keeps the order. */
    @Test
    public void listingsReloadInTheChosenOrderPageAndRefresh() throws Exception {
        openTradingTab();
        activity.findViewById(R.id.tv_price_order).performClick();
        assertEquals(activity.getString(R.string.price_order_asc), text(activity, R.id.tv_price_order));
        waitForListings("传奇归来¥88,星辰传说¥128,三国霸业¥300,");
        // A second click flips the order from ascending to descending.
        activity.findViewById(R.id.tv_price_order).performClick();
        waitForListings(BY_PRICE_DESC);
        // Scrolling to the end asks for the next page; the no_more_data toast shows that paging
        // has ended.
        Ui.scrollToEnd(list);
        TestServer.waitFor(() -> activity.getString(R.string.no_more_data).equals(Ui.toast()));
        Ui.pull(activity.findViewById(R.id.swipeRefreshLayout));
        // Checked right after the pull with no wait, so the refresh must empty the adapter before
        // the new rows arrive.
        assertEquals(0, list.getAdapter().getItemCount());
        // The reload keeps descending price rather than going back to the default order.
        waitForListings(BY_PRICE_DESC);
    }

    /** A row or its buy button opens the listing (logged out: login) with its dispute notice; "go sell" needs a bound phone. */
    @Test
    public void rowsOpenTheListingAndGoSellNeedsAPhone() throws Exception {
        openTradingTab();
        // Logged out, both the row and its buy button open LoginActivity instead of the listing.
        list.getChildAt(0).performClick();
        started(activity, LoginActivity.class);
        list.getChildAt(1).findViewById(R.id.btn_purchase).performClick();
        started(activity, LoginActivity.class);
        // Only the stored login flag is set; no real login takes place.
        SPModel.setLoginStatus(activity, true);
        list.getChildAt(0).performClick();
        // In the default order, row 0 is 传奇归来, and the test expects its listing to carry roleId 3.
        assertEquals("3", started(activity, TransactionDetailActivity.class).getStringExtra("roleId"));
        list.getChildAt(1).findViewById(R.id.btn_purchase).performClick();
        // The intent from row 1's buy button builds a real TransactionDetailActivity, which must
        // then show 三国霸业's listing.
        Activity detail = Robolectric.buildActivity(TransactionDetailActivity.class,
                started(activity, TransactionDetailActivity.class)).setup().get();
        TestServer.waitFor(() -> text(detail, R.id.tv_game_name).equals("三国霸业"));
        assertEquals("VIP5 国战主力|角色名：赵子龙|区服：国战1区|售价：¥300", text(detail, R.id.tv_sell_title) + "|"
                + text(detail, R.id.tv_role_name) + "|" + text(detail, R.id.tv_service) + "|" + text(detail, R.id.tv_price));
        // The dispute notice's confirm button must open customer service and also close the
        // dialog.
        detail.findViewById(R.id.tv_dispute).performClick();
        Dialog dispute = ShadowDialog.getLatestDialog();
        dispute.findViewById(R.id.dialog_common_confirm).performClick();
        started(detail, CustomerActivity.class);
        assertEquals(false, dispute.isShowing());

        // With no stored phone, "go sell" starts BindingActivity with _type phone and binding_type
        // true.
        activity.findViewById(R.id.go_sale_subsidiary).performClick();
        Intent binding = started(activity, BindingActivity.class);
        assertEquals("phone true", binding.getStringExtra("_type") + " " + binding.getBooleanExtra("binding_type", false));
        // Storing a phone and idling is enough for the next click to start SellSubsidiaryActivity;
        // the tab is not reopened.
        SPModel.setTelephone(activity, "13812345678");
        Ui.idle();
        activity.findViewById(R.id.go_sale_subsidiary).performClick();
        started(activity, SellSubsidiaryActivity.class);
    }

    /** A failed load ends on the empty layout, whose tap loads again; after an empty first page, listings page again. */
    @Test
    public void failedAndEmptyLoadsRecover() throws Exception {
        openTradingTab();
        View empty = activity.findViewById(R.id.empty_view);
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeRefreshLayout);
        // Stopping the server makes the refresh fail. The finally block restarts it even if the
        // wait times out, so the later steps still have a server.
        server.stop();
        try {
            Ui.pull(swipe);
            TestServer.waitFor(() -> Ui.emptyShown(empty));
        } finally {
            server.start();
        }
        // A failed load must also stop the refresh indicator.
        assertEquals(false, swipe.isRefreshing());
        empty.performClick();
        // Tapping the empty layout reloads in the default order.
        waitForListings("传奇归来¥88,三国霸业¥300,星辰传说¥128,");
        // After TestServer.clear for listings, the next reload is expected to end on the empty
        // layout.
        TestServer.clear(server, "listings");
        activity.findViewById(R.id.tv_price_order).performClick();
        TestServer.waitFor(() -> Ui.emptyShown(empty));
        server.reset();
        // This is the test's second price click, so the order is descending. After reset the
        // listings return, and scrolling can still request a next page, ending with no_more_data.
        activity.findViewById(R.id.tv_price_order).performClick();
        waitForListings(BY_PRICE_DESC);
        Ui.scrollToEnd(list);
        TestServer.waitFor(() -> activity.getString(R.string.no_more_data).equals(Ui.toast()));
    }

    private void openTradingTab() throws Exception {
        server = TestServer.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The trading tab sits behind btn_news.
        activity.findViewById(R.id.btn_news).performClick();
        Ui.idle();
        list = activity.findViewById(R.id.recyclerView);
        // The default order is 88, 300, 128, which matches neither price order, so later checks
        // can tell all three orders apart.
        waitForListings("传奇归来¥88,三国霸业¥300,星辰传说¥128,");
    }

    private void waitForListings(String listings) throws Exception {
        TestServer.waitFor(() -> {
            StringBuilder rows = new StringBuilder();
            // Reads only attached children, so rows that are not laid out are not counted.
            for (int i = 0; i < list.getChildCount(); i++) {
                rows.append(text(list.getChildAt(i), R.id.rt_game_name)).append(text(list.getChildAt(i), R.id.rt_role_price)).append(',');
            }
            // The match must be exact, so a missing, extra or reordered row keeps the wait going.
            return rows.toString().equals(listings);
        });
    }
}
