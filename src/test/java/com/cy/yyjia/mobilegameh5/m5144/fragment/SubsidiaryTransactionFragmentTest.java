package com.cy.yyjia.mobilegameh5.m5144.fragment;

import static com.cy.yyjia.mobilegameh5.m5144.Ui.started;
import static com.cy.yyjia.mobilegameh5.m5144.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.TestServer;
import com.cy.yyjia.mobilegameh5.m5144.Ui;
import com.cy.yyjia.mobilegameh5.m5144.activity.BindingActivity;
import com.cy.yyjia.mobilegameh5.m5144.activity.LoginActivity;
import com.cy.yyjia.mobilegameh5.m5144.activity.MainActivity;
import com.cy.yyjia.mobilegameh5.m5144.activity.SellSubsidiaryActivity;
import com.cy.yyjia.mobilegameh5.m5144.activity.TransactionDetailActivity;
import com.cy.yyjia.mobilegameh5.m5144.model.SPModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class SubsidiaryTransactionFragmentTest {
    private MainActivity activity;
    private RecyclerView list;

    /** Listings newest first; the order control reloads by price; paging ends; refresh keeps the order. */
    @Test
    public void listingsReloadInTheChosenOrderPageAndRefresh() throws Exception {
        openTradingTab();
        activity.findViewById(R.id.tv_price_order).performClick();
        assertEquals(activity.getString(R.string.price_order_asc), text(activity, R.id.tv_price_order));
        waitForListings("传奇归来¥88,星辰传说¥128,三国霸业¥300,");
        activity.findViewById(R.id.tv_price_order).performClick();
        waitForListings("三国霸业¥300,星辰传说¥128,传奇归来¥88,");
        Ui.scrollToEnd(list);
        TestServer.waitFor(() -> activity.getString(R.string.no_more_data).equals(ShadowToast.getTextOfLatestToast()));
        Ui.pull(activity.findViewById(R.id.swipeRefreshLayout));
        assertEquals(0, list.getAdapter().getItemCount());
        waitForListings("三国霸业¥300,星辰传说¥128,传奇归来¥88,");
    }

    /** A row or its buy button opens the listing, logged out the login; "go sell" asks for a bound phone first. */
    @Test
    public void rowsOpenTheListingAndGoSellNeedsAPhone() throws Exception {
        openTradingTab();
        list.getChildAt(0).performClick();
        started(activity, LoginActivity.class);
        list.getChildAt(1).findViewById(R.id.btn_purchase).performClick();
        started(activity, LoginActivity.class);
        SPModel.setLoginStatus(activity, true);
        list.getChildAt(0).performClick();
        assertEquals("3", started(activity, TransactionDetailActivity.class).getStringExtra("roleId"));
        list.getChildAt(1).findViewById(R.id.btn_purchase).performClick();
        assertEquals("2", started(activity, TransactionDetailActivity.class).getStringExtra("roleId"));

        activity.findViewById(R.id.go_sale_subsidiary).performClick();
        Intent binding = started(activity, BindingActivity.class);
        assertEquals("phone", binding.getStringExtra("_type"));
        assertEquals(true, binding.getBooleanExtra("binding_type", false));
        SPModel.setTelephone(activity, "13812345678");
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.go_sale_subsidiary).performClick();
        started(activity, SellSubsidiaryActivity.class);
    }

    private void openTradingTab() throws Exception {
        TestServer.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.btn_news).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        list = activity.findViewById(R.id.recyclerView);
        waitForListings("传奇归来¥88,三国霸业¥300,星辰传说¥128,");
    }

    /** Game and price of each row, in order. */
    private void waitForListings(String listings) throws Exception {
        TestServer.waitFor(() -> {
            StringBuilder rows = new StringBuilder();
            for (int i = 0; i < list.getChildCount(); i++) {
                rows.append(text(list.getChildAt(i), R.id.rt_game_name)).append(text(list.getChildAt(i), R.id.rt_role_price)).append(',');
            }
            return rows.toString().equals(listings);
        });
    }
}
