/*
 * Robolectric tests of the btn_mine tab in MainActivity, logged in, logged out, and with a stored
 * session the server rejects. Each test opens a fresh MainActivity through open() and reads views
 * by id. texts() joins their text with '|', and values() appends the three balance fields, so one
 * assertEquals covers a whole row of figures. click() idles the main looper after every click, so
 * started activities, toasts and dialogs are recorded before the checks run.
 */
package com.cy.yyjia.mobilegameh5.m5144.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.TestServer;
import com.cy.yyjia.mobilegameh5.m5144.Ui;
import com.cy.yyjia.mobilegameh5.m5144.activity.*;
import com.cy.yyjia.mobilegameh5.m5144.constants.Globals;
import com.cy.yyjia.mobilegameh5.m5144.event.CreditEvent;
import com.cy.yyjia.mobilegameh5.m5144.event.PayCompleteEvent;
import com.cy.yyjia.mobilegameh5.m5144.model.SPModel;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    /**
     * Replaced by each call to open(), so the helpers act on the most recently built activity.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // Globals fields are static and shared between tests, so both flags are fixed before each
        // one.
        Globals.IS_INIT = true;
        Globals.IS_AUTHEN = false;
    }

    // Logged in: the refreshed values, masked phone, coloured badge; CreditEvent and PayCompleteEvent update the tab.
    @Test
    public void loggedInShowsRefreshedValuesAndFollowsEvents() throws Exception {
        Ui.login("test01", "123456");
        open();
        // The wait ends when tv_my_trade_money shows 35.00, and the fields read next are expected
        // to be filled by then as well.
        TestServer.waitFor(() -> text(R.id.tv_my_trade_money).equals("35.00"));
        // texts gives 'UID: 1|账号: test01|绑定手机：138****5678|2'. values then adds '|120.50|860|1200',
        // which is platform coins, points and binding coins.
        assertEquals("UID: 1|账号: test01|绑定手机：138****5678|2|120.50|860|1200",
                texts(R.id.tv_uid, R.id.tv_name, R.id.bind_phone_tip, R.id.message_num) + values());
        assertNull(((ImageView) main.findViewById(R.id.guangfangrenzheng)).getColorFilter());
        click(R.id.bind_phone_tip);
        assertEquals(main.getString(R.string.complete_bind_tip), ShadowToast.getTextOfLatestToast());
        // Only storage is changed here; after CreditEvent, points and binding coins must show 900
        // and 1300, while platform coins stay at 120.50.
        SPModel.setUserCredit(main, "900");
        SPModel.setUserExperience(main, "1300");
        EventBus.getDefault().post(new CreditEvent());
        // This check runs right after post with no wait, so the tab must already show the new
        // values when post returns.
        assertEquals("|120.50|900|1300", values());
        EventBus.getDefault().post(new PayCompleteEvent());
        // This time a wait is needed, because the figures go back to the server's 860 and 1200 and
        // replace the stored 900 and 1300.
        TestServer.waitFor(() -> values().equals("|120.50|860|1200"));
    }

    // Logged out: zeros, 未登录 and a grey badge; each entry opens its screen, or LoginActivity when it needs a login.
    @Test
    public void loggedOutShowsZerosAndEntriesOpenTheirScreens() throws Exception {
        open();
        // texts gives '未登录|0' for the name and trade money, and values adds '|0|0|0'.
        assertEquals("未登录|0|0|0|0", texts(R.id.tv_name, R.id.tv_my_trade_money) + values());
        assertEquals(View.GONE, main.findViewById(R.id.tv_uid).getVisibility());
        assertNotNull(((ImageView) main.findViewById(R.id.guangfangrenzheng)).getColorFilter());
        // ids and screens are parallel arrays. screens[i] is the activity ids[i] opens when logged
        // in; null, at tv_name's index 12, means no activity.
        int[] ids = {R.id.iv_avatar, R.id.scan_user_info, R.id.imv_account, R.id.mine_coupon, R.id.task_lobby,
                R.id.imv_subsidiary, R.id.ll_wallet, R.id.ll_gifts, R.id.ll_collection, R.id.ll_played, R.id.ll_trademoney,
                R.id.message_icon, R.id.tv_name, R.id.imv_customer, R.id.imv_setting, R.id.guangfangrenzheng};
        Class<?>[] screens = {AccountInfoActivity.class, AccountInfoActivity.class, AccountSecurityActivity.class,
                MyCouponListActivity.class, TaskWebActivity.class, AllSubsidiaryActivity.class, RechargeActivity.class,
                MyGiftsActivity.class, MyCollectionActivity.class, MyPlayedActivity.class, TaskWebActivity.class,
                MessageActivity.class, null, CustomerActivity.class, SettingActivity.class, RealNameActivity.class};
        for (int i = 0; i < ids.length; i++) {
            // Logged out, indexes 0 to 12 (through tv_name) must open LoginActivity. The last
            // three entries, customer service, settings and the badge, open their own screens
            // anyway.
            assertEquals(i < 13 ? LoginActivity.class.getName() : screens[i].getName(), clickOpens(ids[i]));
        }
        Ui.login("test02", "abc123");
        open();
        // Waiting for tv_my_points to read 20 confirms that test02's data has loaded before the
        // clicks.
        TestServer.waitFor(() -> text(R.id.tv_my_points).equals("20"));
        for (int i = 0; i < ids.length; i++) {
            // Logged in, each entry opens its own screen, and tv_name opens nothing.
            assertEquals(screens[i] == null ? null : screens[i].getName(), clickOpens(ids[i]));
        }
        // For test02, bind_phone_tip opens a dialog instead of the toast seen for test01. The
        // dialog's OK button starts BindingActivity.
        click(R.id.bind_phone_tip);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        Intent it = shadowOf(main).getNextStartedActivity();
        assertEquals(BindingActivity.class.getName(), it.getComponent().getClassName());
        assertEquals("true phone", it.getBooleanExtra("binding_type", false) + " " + it.getStringExtra("_type"));
    }

    // Code 1003 (no valid session) clears the stored session and opens LoginActivity.
    @Test
    public void expiredSessionLogsOut() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        // Stores a login with an old cookie, so the tab's first request gets the expired-session
        // answer.
        SPModel.setLoginStatus(c, true);
        SPModel.setUserId(c, "1");
        SPModel.setUserName(c, "test01");
        SPModel.setCookies(c, "auth=old;&");
        open();
        // The name falling back to 未登录 marks the logout; only after that are the started activity
        // and storage checked.
        TestServer.waitFor(() -> text(R.id.tv_name).equals("未登录"));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Expects status false, user id 0, an empty user name and empty cookies, joined by single
        // spaces, which gives 'false 0  '.
        assertEquals("false 0  ", SPModel.getLoginStatus(c) + " " + SPModel.getUserId(c) + " " + SPModel.getUserName(c) + " "
                + SPModel.getCookies(c));
    }

    /**
     * Each call builds a new MainActivity and switches to the mine tab; activities built earlier
     * are left alone.
     */
    private void open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(R.id.btn_mine);
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        // Idling the main looper runs the posted work, so whatever the click starts is visible to
        // the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the next started intent from the shadow, so each call consumes one. It returns null
     * when the click started nothing.
     */
    private String clickOpens(int id) {
        click(id);
        Intent it = shadowOf(main).getNextStartedActivity();
        return it == null ? null : it.getComponent().getClassName();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private String texts(int... ids) {
        // Needs at least one id; ids[0] starts the string so no separator comes first.
        StringBuilder s = new StringBuilder(text(ids[0]));
        for (int i = 1; i < ids.length; i++) {
            s.append('|').append(text(ids[i]));
        }
        return s.toString();
    }

    private String values() {
        // Begins with '|' so it can be appended straight to texts(), for example
        // '|120.50|860|1200'.
        return "|" + texts(R.id.tv_my_platform_coins, R.id.tv_my_points, R.id.tv_my_binding_coins);
    }
}
