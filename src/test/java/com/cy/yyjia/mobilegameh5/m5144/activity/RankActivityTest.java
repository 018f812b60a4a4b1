/*
 * Tests of RankActivity's ranking list against TestServer, on a tall screen so every row becomes a
 * child view. ranking() flattens the visible rows into one string. For the head row at index 0 it
 * reads the rank and name of each of its children; for every other row it reads just the name,
 * each followed by a comma. The result is compared with RANKING. Each test waits with
 * TestServer.waitFor for the asynchronous answers. Loads are made to fail by stopping the
 * ApiServer, and the finally blocks restart it even when a wait fails.
 */
package com.cy.yyjia.mobilegameh5.m5144.activity;

import static com.cy.yyjia.mobilegameh5.m5144.Ui.started;
import static com.cy.yyjia.mobilegameh5.m5144.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.TestServer;
import com.cy.yyjia.mobilegameh5.m5144.Ui;
import com.cy.yyjia.mobilegameh5.m5144.bean.DownloadEvent;
import com.cy.yyjia.mobilegameh5.m5144.server.ApiServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class RankActivityTest {
    /**
     * The first three entries come from the head row with rank and name; the rest are plain rows
     * with the name only.
     */
    private static final String RANKING = "1传奇归来,2星辰传说,3三国霸业,仙剑问情,武侠江湖,消消乐园,合成大西瓜,海岛奇兵,";

    /** Top three in the head, the rest as rows that open games; paging ends, refresh reloads, downloads reach the rows. */
    @Test
    public void rankingHeadRowsPagingRefreshAndDownloads() throws Exception {
        TestServer.start();
        RankActivity activity = Robolectric.buildActivity(RankActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestServer.waitFor(() -> RANKING.equals(ranking(list)));
        ((ViewGroup) list.getChildAt(0)).getChildAt(1).performClick();
        assertEquals("1", started(activity, GameDetailActivity.class).getStringExtra("game_id"));
        // The first plain row opens game 5.
        list.getChildAt(1).performClick();
        assertEquals("5", started(activity, GameDetailActivity.class).getStringExtra("game_id"));

        // Scrolling to the end asks for the next page; the server has none, so only the no-more
        // toast appears and the list is unchanged.
        Ui.scrollToEnd(list);
        TestServer.waitFor(() -> activity.getString(R.string.no_more_data).equals(Ui.toast()));
        assertEquals(RANKING, ranking(list));
        Ui.pull(activity.findViewById(R.id.swipeRefreshLayout));
        // A pull clears the adapter at once, before the reload arrives.
        assertEquals(0, list.getAdapter().getItemCount());
        TestServer.waitFor(() -> RANKING.equals(ranking(list)));

        int[] changes = {0};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        // A DownloadEvent must notify the adapter of a change exactly once.
        EventBus.getDefault().post(new DownloadEvent());
        assertEquals(1, changes[0]);
    }

    /** A failed load, first or later, shows the empty layout; tapping it loads the ranking again, once. */
    @Test
    public void failedLoadShowsEmptyLayoutAndTapRetries() throws Exception {
        ApiServer server = TestServer.start();
        // With the server stopped, the first load fails and the empty layout must show.
        server.stop();
        RankActivity activity = Robolectric.buildActivity(RankActivity.class).setup().get();
        View empty = activity.findViewById(R.id.empty_view);
        try {
            TestServer.waitFor(() -> Ui.emptyShown(empty));
        } finally {
            server.start();
        }
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The failed first load left the adapter with no items.
        assertEquals(0, list.getAdapter().getItemCount());
        empty.performClick();
        TestServer.waitFor(() -> RANKING.equals(ranking(list)));
        assertEquals(false, empty.isShown());
        int items = list.getAdapter().getItemCount();
        // Stopping the server again makes a later page load fail, after rows are already shown.
        server.stop();
        try {
            Ui.scrollToEnd(list);
            TestServer.waitFor(() -> Ui.emptyShown(empty));
        } finally {
            server.start();
        }
        empty.performClick();
        TestServer.waitFor(() -> !empty.isShown());
        // The retry after a later failure neither duplicates nor drops the rows already loaded.
        assertEquals(items, list.getAdapter().getItemCount());
    }

    /** The answer for a screen that was closed meanwhile is dropped. */
    @Test
    public void answerAfterTheScreenClosedIsDropped() throws Exception {
        ApiServer server = TestServer.start();
        // The whole screen lifecycle, from setup to destroy, runs inside a block synchronized on
        // the server object, and the test waits for the answer only after the block ends.
        synchronized (server) {
            Robolectric.buildActivity(RankActivity.class).setup().pause().stop().destroy();
            Ui.idle();
        }
        // the answer reaches the main looper, then runs
        long end = System.currentTimeMillis() + 10000;
        while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        // Running the queued answer must not fail, even though its activity is already destroyed.
        Ui.idle();
    }

    private static String ranking(RecyclerView list) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            // The i == 0 condition limits this inner loop to the head row.
            for (int j = 0; i == 0 && j < row.getChildCount(); j++) {
                names.append(text(row.getChildAt(j), R.id.tv_rank)).append(text(row.getChildAt(j), R.id.tv_name)).append(',');
            }
            names.append(i == 0 ? "" : text(row, R.id.tv_name) + ",");
        }
        return names.toString();
    }
}
