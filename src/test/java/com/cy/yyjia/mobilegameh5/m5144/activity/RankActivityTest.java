package com.cy.yyjia.mobilegameh5.m5144.activity;

import static com.cy.yyjia.mobilegameh5.m5144.Ui.started;
import static com.cy.yyjia.mobilegameh5.m5144.Ui.text;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class RankActivityTest {
    private static final String RANKING = "1传奇归来,2星辰传说,3三国霸业,仙剑问情,武侠江湖,消消乐园,合成大西瓜,海岛奇兵,";

    /** Top three in the head, the rest as rows; rows open games; paging ends, refresh reloads, downloads reach the rows. */
    @Test
    public void rankingHeadRowsPagingRefreshAndDownloads() throws Exception {
        TestServer.start();
        ActivityController<RankActivity> controller = Robolectric.buildActivity(RankActivity.class).setup();
        RankActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestServer.waitFor(() -> list.getChildCount() > 1);
        assertEquals(RANKING, ranking(list));
        ((ViewGroup) list.getChildAt(0)).getChildAt(1).performClick();
        assertEquals("1", started(activity, GameDetailActivity.class).getStringExtra("game_id"));
        list.getChildAt(1).performClick();
        assertEquals("5", started(activity, GameDetailActivity.class).getStringExtra("game_id"));

        Ui.scrollToEnd(list);
        TestServer.waitFor(() -> activity.getString(R.string.no_more_data).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(RANKING, ranking(list));
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeRefreshLayout);
        Ui.pull(swipe);
        assertEquals(0, list.getAdapter().getItemCount());
        TestServer.waitFor(() -> !swipe.isRefreshing() && list.getChildCount() > 1);
        assertEquals(RANKING, ranking(list));

        boolean[] changed = {false};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changed[0] = true;
            }
        });
        EventBus.getDefault().post(new DownloadEvent());
        assertEquals(true, changed[0]);
        controller.destroy();
        EventBus.getDefault().post(new DownloadEvent());
    }

    /** A failed load shows the empty layout; tapping it loads again. */
    @Test
    public void failedLoadShowsEmptyLayoutAndTapRetries() throws Exception {
        ApiServer server = TestServer.start();
        server.stop();
        RankActivity activity = Robolectric.buildActivity(RankActivity.class).setup().get();
        View empty = activity.findViewById(R.id.empty_view);
        try {
            TestServer.waitFor(() -> Ui.emptyShown(empty));
        } finally {
            server.start();
        }
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(0, list.getAdapter().getItemCount());
        empty.performClick();
        TestServer.waitFor(() -> list.getChildCount() > 1);
        assertEquals(RANKING, ranking(list));
        assertEquals(View.GONE, empty.getVisibility());
    }

    private static String ranking(RecyclerView list) {
        ViewGroup head = (ViewGroup) list.getChildAt(0);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < head.getChildCount(); i++) {
            names.append(text(head.getChildAt(i), R.id.tv_rank)).append(text(head.getChildAt(i), R.id.tv_name)).append(',');
        }
        for (int i = 1; i < list.getChildCount(); i++) {
            names.append(text(list.getChildAt(i), R.id.tv_name)).append(',');
        }
        return names.toString();
    }
}
