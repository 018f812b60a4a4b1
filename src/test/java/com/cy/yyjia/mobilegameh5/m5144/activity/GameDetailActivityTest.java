package com.cy.yyjia.mobilegameh5.m5144.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameDetailActivityTest {

    @Test
    public void showsTheGame() throws Exception {
        TestServer.start();
        GameDetailActivity a = open("1");
        assertEquals("星辰传说|5.2万人玩过|56.3M|仙侠|MMO|福利|5.0|续充7.0折|每日10:00开新服|角色扮演|2|2", show(a,
                R.id.tv_game_name, R.id.tv_download_count, R.id.tv_size, R.id.game_tag1, R.id.game_tag2, R.id.game_tag3,
                R.id.game_discount, R.id.tv_xctext, R.id.tv_serviceTips, R.id.tv_app_catagoryname, R.id.coupon_num, R.id.gift_num));
    }

    @Test
    public void tagsDiscountAndTipsFollowTheData() throws Exception {
        TestServer.start();
        assertEquals("三国|策略|国战|-|-|暂无", show(open("2"), R.id.game_tag1, R.id.game_tag2, R.id.game_tag3,
                R.id.game_discount, R.id.tv_xctext, R.id.tv_serviceTips));
        assertEquals("消除|休闲|-|3.5|首充/续充", show(open("3"), R.id.game_tag1, R.id.game_tag2, R.id.game_tag3,
                R.id.game_discount, R.id.tv_xctext));
    }

    @Test
    public void favouriteAddsAndRemovesAfterLogin() throws Exception {
        TestServer.start();
        GameDetailActivity a = open("1");
        click(a, R.id.iv_collection);
        assertEquals(LoginActivity.class.getName(), next(a));
        login();
        click(a, R.id.iv_collection);
        TestServer.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        a = open("1");
        assertEquals(R.drawable.icon_collection_press, shadowOf(((ImageView) a.findViewById(R.id.iv_collection)).getDrawable()).getCreatedFromResId());
        click(a, R.id.iv_collection);
        TestServer.waitFor(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.icon_collection, shadowOf(((ImageView) open("1").findViewById(R.id.iv_collection)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void shareEndsInTheErrorToast() throws Exception {
        TestServer.start();
        click(open("1"), R.id.iv_share);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_weixin).performClick();
        assertEquals("分享失败啦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playOnlineOpensThePlayUrlAfterLogin() throws Exception {
        TestServer.start();
        GameDetailActivity a = open("4");
        click(a, R.id.play_online);
        assertEquals(LoginActivity.class.getName(), next(a));
        login();
        click(a, R.id.play_online);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName() + " http://localhost:8321/play.php?gameId=4",
                i.getComponent().getClassName() + " " + i.getStringExtra("play_url"));
    }

    @Test
    public void openServerPopupListsTheServers() throws Exception {
        TestServer.start();
        click(open("2"), R.id.ll_opentime);
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_server);
        TestServer.waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(list.getAdapter().getItem(0).toString().startsWith("国战1区"));
    }

    @Test
    public void couponAndGiftIconsOpenTheirLists() throws Exception {
        TestServer.start();
        GameDetailActivity a = open("1");
        click(a, R.id.iv_game_coupon);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(CouponListActivity.class.getName() + "1", i.getComponent().getClassName() + i.getStringExtra("game_id"));
        click(a, R.id.iv_game_gift);
        i = shadowOf(a).getNextStartedActivity();
        assertEquals(GameGiftsActivity.class.getName() + "1星辰传说", i.getComponent().getClassName()
                + i.getStringExtra("game_id") + i.getStringExtra("game_name"));
    }

    static GameDetailActivity open(String id) throws Exception {
        GameDetailActivity a = Robolectric.buildActivity(GameDetailActivity.class,
                new Intent().putExtra("game_id", id)).setup().get();
        TestServer.waitFor(() -> ((TextView) a.findViewById(R.id.tv_game_name)).length() > 0);
        return a;
    }

    /** The texts of the views, "-" for one not shown. */
    static String show(Activity a, int... ids) {
        StringBuilder s = new StringBuilder();
        for (int id : ids) {
            View v = a.findViewById(id);
            s.append(s.length() > 0 ? "|" : "").append(v.isShown() ? ((TextView) v).getText() : "-");
        }
        return s.toString();
    }

    static String next(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    static void login() throws Exception {
        LoginActivity l = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) l.findViewById(R.id.edt_username)).setText("test01");
        ((TextView) l.findViewById(R.id.edt_password)).setText("123456");
        click(l, R.id.btn_login);
        TestServer.waitFor(l::isFinishing);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
