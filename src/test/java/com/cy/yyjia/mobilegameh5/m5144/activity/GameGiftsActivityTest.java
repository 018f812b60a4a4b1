package com.cy.yyjia.mobilegameh5.m5144.activity;

import static com.cy.yyjia.mobilegameh5.m5144.activity.GameDetailActivityTest.login;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameGiftsActivityTest {

    @Test
    public void ringClaimsACodeAndRowOpensTheDetail() throws Exception {
        TestServer.start();
        login();
        GameGiftsActivity a = gifts("1");
        assertEquals("星辰传说礼包", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        View row = row(a, 0);
        assertEquals("新手礼包|20%|领取", texts(row));
        row.findViewById(R.id.circleProgressbar).performClick();
        TestServer.waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("XCCS-NEW-0009", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_code)).getText().toString());
        row.performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(GiftDetailActivity.class.getName() + "1", i.getComponent().getClassName() + i.getStringExtra("gift_id"));
    }

    @Test
    public void rowsShowClaimedAndSoldOutAndClaimsNeedLoginAndStock() throws Exception {
        TestServer.start();
        GameGiftsActivity a = gifts("1");
        assertEquals("豪华礼包|0%|已领完", texts(row(a, 1)));
        row(a, 0).findViewById(R.id.circleProgressbar).performClick();
        TestServer.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), GameDetailActivityTest.next(a));
        login();
        assertEquals("国战礼包|50%|已领取", texts(row(gifts("2"), 0)));
        row(gifts("1"), 1).findViewById(R.id.circleProgressbar).performClick();
        TestServer.waitFor(() -> "礼包已被领完".equals(ShadowToast.getTextOfLatestToast()));
    }

    static GameGiftsActivity gifts(String id) throws Exception {
        GameGiftsActivity a = Robolectric.buildActivity(GameGiftsActivity.class,
                new Intent().putExtra("game_id", id).putExtra("game_name", "星辰传说")).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        TestServer.waitFor(() -> list.getChildCount() > 0);
        return a;
    }

    static View row(GameGiftsActivity a, int i) {
        return ((RecyclerView) a.findViewById(R.id.recyclerView)).getChildAt(i);
    }

    static String texts(View row) {
        return ((TextView) row.findViewById(R.id.tv_name)).getText() + "|" + ((TextView) row.findViewById(R.id.tv_percent)).getText()
                + "|" + ((TextView) row.findViewById(R.id.tv_status)).getText();
    }
}
