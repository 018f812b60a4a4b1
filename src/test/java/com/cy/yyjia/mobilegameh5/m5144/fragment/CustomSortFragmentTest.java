/*
 * Robolectric test of the game-category screen behind btn_game. It checks which category in the
 * ListView is highlighted, which games the RecyclerView lists for it, and that tapping a game row
 * starts GameDetailActivity with that game's id. assertGames is the shared check and runs after
 * each category change.
 */
package com.cy.yyjia.mobilegameh5.m5144.fragment;

import static com.cy.yyjia.mobilegameh5.m5144.Ui.started;
import static com.cy.yyjia.mobilegameh5.m5144.Ui.text;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.TestServer;
import com.cy.yyjia.mobilegameh5.m5144.Ui;
import com.cy.yyjia.mobilegameh5.m5144.activity.GameDetailActivity;
import com.cy.yyjia.mobilegameh5.m5144.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomSortFragmentTest {

    /** The chosen sort is marked, its games are listed as "sort" rows, and a row opens the game. */
    @Test
    public void sortListPicksTheGamesShownAndARowOpensItsDetail() throws Exception {
        TestServer.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.btn_game).performClick();
        Ui.idle();
        ListView sorts = activity.findViewById(R.id.listView);
        RecyclerView games = activity.findViewById(R.id.recyclerView);
        assertGames(sorts, games, 0, "星辰传说", "三国霸业", "消消乐园");
        // A null view with position 1 and id 1 selects the second category, which the next check
        // then expects to be highlighted.
        sorts.performItemClick(null, 1, 1);
        assertGames(sorts, games, 1, "传奇归来", "仙剑问情", "合成大西瓜");
        // Child 1 is 仙剑问情, the second row of the second category; the test expects its game_id
        // extra to be 5.
        games.getChildAt(1).performClick();
        assertEquals("5", started(activity, GameDetailActivity.class).getStringExtra("game_id"));
    }

    private static void assertGames(ListView sorts, RecyclerView games, int sort, String... names) throws Exception {
        // The wait is on the first row's name, not just a non-empty list, so the previous
        // category's rows cannot pass while the new page loads.
        TestServer.waitFor(() -> games.getChildCount() > 0 && text(games.getChildAt(0), R.id.tv_name).equals(names[0]));
        for (int i = 0; i < sorts.getCount(); i++) {
            TextView name = sorts.getAdapter().getView(i, null, sorts).findViewById(R.id.tv_sort_name);
            // Exactly one row, the selected index, may use base_color, so a highlight left on an
            // old row also fails.
            assertEquals(i == sort, name.getCurrentTextColor() == sorts.getContext().getColor(R.color.base_color));
        }
        // Uses the adapter's count, not the child count, so extra items beyond the laid-out rows
        // would also fail.
        assertEquals(names.length, games.getAdapter().getItemCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], text(games.getChildAt(i), R.id.tv_name));
            assertEquals(View.GONE, games.getChildAt(i).findViewById(R.id.tv_app_sort).getVisibility());
        }
    }
}
