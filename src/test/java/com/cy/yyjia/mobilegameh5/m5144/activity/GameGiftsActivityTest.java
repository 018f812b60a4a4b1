/*
 * Robolectric tests for a game's gift list, where each row shows a name, the percent left and a
 * status. A ring button on the row claims a code, and tapping the row opens the gift detail. gifts
 * builds the screen with a game id and name and waits for rows, row reads a laid-out child by
 * position, and texts joins a row's three labels for one assertion. Claim results are read from
 * toasts, the code dialog and started intents.
 */
package com.cy.yyjia.mobilegameh5.m5144.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.TestServer;
import com.cy.yyjia.mobilegameh5.m5144.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GameGiftsActivityTest {

    @Test
    public void ringClaimsACodeAndRowOpensTheDetail() throws Exception {
        TestServer.start();
        Ui.login("test01", "123456");
        GameGiftsActivity a = gifts("1");
        // The title is the game name passed in, followed by 礼包.
        assertEquals("星辰传说礼包", Ui.text(a, R.id.tv_title));
        View row = row(a, 0);
        assertEquals("新手礼包|20%|领取", texts(row));
        row.findViewById(R.id.circleProgressbar).performClick();
        TestServer.waitFor(() -> "领取成功".equals(Ui.toast()));
        // The claimed code is read from the latest dialog's decor view.
        assertEquals("XCCS-NEW-0009", Ui.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_code));
        row.performClick();
        assertEquals("1", Ui.started(a, GiftDetailActivity.class).getStringExtra("gift_id"));
    }

    @Test
    public void rowsShowClaimedAndSoldOutAndClaimsNeedLoginAndStock() throws Exception {
        TestServer.start();
        GameGiftsActivity a = gifts("1");
        assertEquals("豪华礼包|0%|已领完", texts(row(a, 1)));
        // The sold-out row, recycled for a gift with stock, shows that gift's state.
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Rebinding the sold-out row's holder to position 0 checks that binding resets the text
        // and the colour instead of keeping the sold-out gray.
        RecyclerView.ViewHolder soldOut = list.getChildViewHolder(row(a, 1));
        list.getAdapter().onBindViewHolder(soldOut, 0);
        assertEquals("新手礼包|20%|领取", texts(soldOut.itemView));
        assertNotEquals(a.getResources().getColor(R.color.progress_text_gray),
                ((TextView) soldOut.itemView.findViewById(R.id.tv_status)).getCurrentTextColor());
        row(a, 0).findViewById(R.id.circleProgressbar).performClick();
        // The login start may follow a server reply, so waitFor polls until an intent is queued.
        TestServer.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Ui.started(a, LoginActivity.class);
        Ui.login("test01", "123456");
        // After login, game 2's first gift shows 已领取 for this account.
        assertEquals("国战礼包|50%|已领取", texts(row(gifts("2"), 0)));
        row(gifts("1"), 1).findViewById(R.id.circleProgressbar).performClick();
        // Claiming the sold-out gift gives the sold-out toast.
        TestServer.waitFor(() -> "礼包已被领完".equals(Ui.toast()));
    }

    static GameGiftsActivity gifts(String id) throws Exception {
        GameGiftsActivity a = Robolectric.buildActivity(GameGiftsActivity.class,
                new Intent().putExtra("game_id", id).putExtra("game_name", "星辰传说")).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Waits for the first laid-out row. row() reads only laid-out children, so a position past
        // the last visible row returns null.
        TestServer.waitFor(() -> list.getChildCount() > 0);
        return a;
    }

    static View row(GameGiftsActivity a, int i) {
        return ((RecyclerView) a.findViewById(R.id.recyclerView)).getChildAt(i);
    }

    static String texts(View row) {
        return Ui.text(row, R.id.tv_name) + "|" + Ui.text(row, R.id.tv_percent) + "|" + Ui.text(row, R.id.tv_status);
    }
}
