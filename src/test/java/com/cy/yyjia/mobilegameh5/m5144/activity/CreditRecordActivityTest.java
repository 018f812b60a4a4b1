/*
 * Robolectric tests of the credit record screen, which has three tabs, each backed by a pager
 * fragment holding a RecyclerView. The tests log in through Ui, open the screen, and use two
 * helpers: page finds a tab's fragment view by the tag the fragment pager gives it, and list waits
 * for rows, then checks the count and the first row. open stores the activity in the field that
 * the helpers read, so it must run first.
 */
package com.cy.yyjia.mobilegameh5.m5144.activity;

import static com.cy.yyjia.mobilegameh5.m5144.Ui.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.TestServer;
import com.cy.yyjia.mobilegameh5.m5144.Ui;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CreditRecordActivityTest {
    private CreditRecordActivity activity;

    /** Reward, gift and goods tabs list the user's records, page to the end and refresh. */
    @Test
    public void tabsListRecordsPageAndRefresh() throws Exception {
        TestServer.start();
        Ui.login("test01", "123456");
        TabLayout tabs = open().findViewById(R.id.tab_layout);
        // Joining the three tab titles checks both their text and their order in one assertion.
        assertEquals("每日奖励参与礼包兑换商品", "" + tabs.getTabAt(0).getText() + tabs.getTabAt(1).getText() + tabs.getTabAt(2).getText());
        RecyclerView list = list(0, 6, "兑换商品：10元话费-1000");
        Ui.scrollToEnd(list);
        // Scrolling past the last of six rows asks for another page, and the no-more-data toast
        // shows there was none.
        TestServer.waitFor(() -> activity.getString(R.string.no_more_data).equals(Ui.toast()));
        Ui.pull(activity.findViewById(R.id.swipeRefreshLayout));
        // Right after the pull the adapter holds no rows, so the refresh clears the list before
        // reloading. list() then waits for the same six rows to return.
        assertEquals(0, list.getAdapter().getItemCount());
        list(0, 6, "兑换商品：10元话费-1000");
        tabs.getTabAt(2).select();
        list(2, 3, "10元话费1000");
        // Tab 1 is checked without ever being selected. Its page loaded because a view pager also
        // creates the pages next to the selected one.
        list(1, 6, "兑换商品：10元话费-1000");
    }

    /** Logged out the load fails: the empty layout, and after login a tap loads; no goods records: the empty layout. */
    @Test
    public void failedAndEmptyLoadsShowTheEmptyLayout() throws Exception {
        TestServer.start();
        ((TabLayout) open().findViewById(R.id.tab_layout)).getTabAt(2).select();
        // Lets the tab selection create the goods page, so page(2) can find it.
        Ui.idle();
        View empty = page(0).findViewById(R.id.empty_view);
        View goods = page(2).findViewById(R.id.empty_view);
        // Logged out, both the reward and the goods loads fail and show the no-data layout.
        TestServer.waitFor(() -> Ui.emptyShown(goods) && Ui.emptyShown(empty));
        Ui.login("test02", "abc123");
        // Tapping each empty layout retries its load, now as test02.
        goods.performClick();
        empty.performClick();
        list(0, 1, "每日签到10");
        // The reward tab now has a row and hides its empty layout. The goods tab stays empty
        // because test02 has no goods records.
        TestServer.waitFor(() -> Ui.emptyShown(goods) && !Ui.emptyShown(empty));
    }

    private CreditRecordActivity open() {
        return activity = Robolectric.buildActivity(CreditRecordActivity.class).setup().get();
    }

    private View page(int i) {
        // FragmentPagerAdapter tags its fragments as android:switcher:<pager id>:<position>. A
        // page not yet created makes this throw NullPointerException.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + i).getView();
    }

    private RecyclerView list(int i, int count, String first) throws Exception {
        // Runs queued work, then waits for a first row to be laid out before checking the item
        // count and the first row's title followed by its credit.
        Ui.idle();
        RecyclerView list = page(i).findViewById(R.id.recyclerView);
        TestServer.waitFor(() -> list.getChildCount() > 0);
        assertEquals(count, list.getAdapter().getItemCount());
        assertEquals(first, text(list.getChildAt(0), R.id.tv_title) + text(list.getChildAt(0), R.id.tv_credit));
        return list;
    }
}
