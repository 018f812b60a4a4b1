/*
 * Robolectric tests that drive LoginActivity against the local TestServer. Each test opens the
 * activity through open(), fills both fields and taps login through submit(), then waits with
 * TestServer.waitFor for the asynchronous answer. Only after that does it read toasts, dialogs,
 * started intents and the values SPModel stored. setUp starts the server and switches the
 * real-name check Globals.IS_AUTHEN off before every test, and tests that need another value set
 * it themselves. The events counter grows only while the test instance is registered on the
 * default EventBus.
 */
package com.cy.yyjia.mobilegameh5.m5144.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.TestServer;
import com.cy.yyjia.mobilegameh5.m5144.Ui;
import com.cy.yyjia.mobilegameh5.m5144.bean.MessageEvent;
import com.cy.yyjia.mobilegameh5.m5144.constants.Globals;
import com.cy.yyjia.mobilegameh5.m5144.model.SPModel;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Counts the MessageEvent posts seen by onMessageEvent; JUnit makes a new instance per test,
     * so each test starts at zero.
     */
    private int events;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // IS_AUTHEN is static and shared by all tests, so a test that sets it to true or null
        // would otherwise change the next one.
        Globals.IS_AUTHEN = false;
    }

    // A wrong password shows the server's message; the right one stores the session, posts MessageEvent and closes.
    @Test
    public void loginStoresSessionOrShowsServerMessage() throws Exception {
        LoginActivity a = open(null);
        submit(a, "test01", "bad");
        // The login answer arrives asynchronously, so the test polls until the toast carries the
        // error message the server returned.
        TestServer.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // One assertion for three conditions: after a failed login the loading dialog is closed,
        // the activity stays open and no login status is stored.
        assertFalse(ShadowDialog.getLatestDialog().isShowing() || a.isFinishing() || SPModel.getLoginStatus(a));
        // Registering only now keeps the failed attempt above out of the count, so events must be
        // exactly 1 after the good login.
        EventBus.getDefault().register(this);
        submit(a, "test01", "123456");
        TestServer.waitFor(a::isFinishing);
        // Unregistering before the asserts keeps the default bus from holding this instance even
        // when one of them fails.
        EventBus.getDefault().unregister(this);
        assertEquals(1, events);
        // The stored cookie must be exactly auth=, word characters, then ";&", and the real-name
        // flag must be set for this user.
        assertTrue(SPModel.getCookies(a).matches("auth=\\w+;&") && SPModel.getRealNameVerified(a));
        // Joining the stored profile values with spaces checks them all at once, in this order:
        // id, user name, nickname, phone, money, credit, experience, message count and login
        // count.
        assertEquals("1 test01 玩家小明 13812345678 120.50 860 1200 2 1", SPModel.getUserId(a) + " " + SPModel.getUserName(a)
                + " " + SPModel.getNickName(a) + " " + SPModel.getTelephone(a) + " " + SPModel.getUserMoney(a) + " "
                + SPModel.getUserCredit(a) + " " + SPModel.getUserExperience(a) + " " + SPModel.getMessageCount(a)
                + " " + SPModel.getLoginNum(a));
    }

    /**
     * EventBus calls this for each MessageEvent posted while the instance is registered.
     */
    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        events++;
    }

    // Empty user name or password: its toast and no request (no loading dialog).
    @Test
    public void emptyFieldsSendNothing() {
        LoginActivity a = open(null);
        submit(a, "", "123456");
        assertEquals(a.getString(R.string.username_can_not_empty), ShadowToast.getTextOfLatestToast());
        submit(a, "test01", "");
        assertEquals(a.getString(R.string.password_can_not_empty), ShadowToast.getTextOfLatestToast());
        // No dialog was shown at any point, so neither submit got as far as sending a request.
        assertNull(ShadowDialog.getLatestDialog());
    }

    // No id card: unverified, real-name screen when the switch is on; each login is counted.
    @Test
    public void userWithoutIdCardIsSentToRealNameAndLoginsCount() throws Exception {
        // With the switch on, a login by a user without an id card must lead to RealNameActivity.
        Globals.IS_AUTHEN = true;
        // Two logins, so the stored login count below must reach 2.
        for (int i = 0; i < 2; i++) {
            LoginActivity a = Ui.login("test02", "abc123");
            assertEquals(RealNameActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
        // A fresh activity serves only as a Context for reading SPModel.
        Context c = open(null);
        assertFalse(SPModel.getRealNameVerified(c));
        assertEquals(2, SPModel.getLoginNum(c));
    }

    // With packageName: after login the authorisation panel shows, and its button starts the game's login screen.
    @Test
    public void packageNameShowsAuthorisationThatStartsTheApp() throws Exception {
        // The packageName extra makes the login one for another app, which changes what happens
        // after success.
        LoginActivity a = open("com.example.game");
        submit(a, "test01", "123456");
        // The authorisation panel becoming visible marks the end of the login.
        TestServer.waitFor(() -> a.findViewById(R.id.ll_shouquan).getVisibility() == View.VISIBLE);
        // A second activity for the same package uses the stored session and shows the panel at
        // once, with the login form hidden.
        LoginActivity b = open("com.example.game");
        assertEquals(View.GONE, b.findViewById(R.id.ll_login).getVisibility());
        // The phone is masked as its first three digits, four stars and its last four, so
        // 13812345678 becomes 138****5678.
        assertEquals("138****5678 玩家小明", text(b, R.id.tv_loginphone) + " " + text(b, R.id.tv_username));
        click(b, R.id.btn_shouquan);
        Intent it = shadowOf(b).getNextStartedActivity();
        // The intent names an explicit component inside the given package, so it starts that app's
        // screen directly.
        assertEquals(new ComponentName("com.example.game", "com.cy.yyjia.sdk.activity.AppLoginActivity"), it.getComponent());
        assertEquals("test01 1 123456 13812345678 张明 35", it.getStringExtra("userName") + " " + it.getStringExtra("userId")
                + " " + it.getStringExtra("password") + " " + it.getStringExtra("phone") + " " + it.getStringExtra("realName")
                + " " + it.getStringExtra("age"));
        // The cookie extra holds "auth" as a quoted key, unlike the plain auth= string SPModel
        // stores, and the activity finishes after handing over.
        assertTrue(it.getStringExtra("cookie").contains("\"auth\"") && b.isFinishing());
    }

    // A WeChat sign-in after another account (start-up data never came): its own uid as password, no old identity.
    @Test
    public void weChatSignInStoresItsOwnPasswordAndIdentity() throws Exception {
        // Another account logs in first, so the test can check that its identity is not carried
        // into the WeChat session.
        Ui.login("test01", "123456");
        Globals.IS_AUTHEN = null;
        LoginActivity a = open(null);
        Map<String, String> data = new HashMap<>();
        data.put("uid", "u9");
        data.put("openid", "o9");
        data.put("name", "微信玩家");
        // Calls the Umeng authorisation callback directly with the data a WeChat sign-in returns,
        // so no real sign-in runs.
        a.umAuthListener.onComplete(SHARE_MEDIA.WEIXIN, 0, data);
        TestServer.waitFor(a::isFinishing);
        // The user name is "wx_" plus the uid and the password is the uid itself: u9 gives "wx_u9
        // u9".
        assertEquals("wx_u9 u9", SPModel.getUserName(a) + " " + SPModel.getPassword(a));
        // The concatenation is empty only if the id card, real name and age are each empty.
        assertTrue(TextUtils.isEmpty(SPModel.getIdCard(a) + SPModel.getRealName(a) + SPModel.getAge(a)));
    }

    // WeChat and QQ end in the Umeng stand-in's error (loading closes); forgot password and register open their screens.
    @Test
    public void otherEntries() {
        LoginActivity a = open(null);
        // Each button starts a sign-in that fails here, so its loading dialog must already be
        // closed after the click.
        for (int id : new int[]{R.id.ll_wx, R.id.ll_qq}) {
            click(a, id);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
        // Two shown dialogs means each button opened its own loading dialog.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        click(a, R.id.tv_forget_password);
        assertEquals(ResetPasswordActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(a, R.id.tv_register_now);
        assertEquals(MobileRegisterActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The extra is added even when packageName is null; setup() takes the activity through create,
     * start and resume.
     */
    private static LoginActivity open(String packageName) {
        return Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("packageName", packageName)).setup().get();
    }

    /**
     * Both fields are always set before the tap, so an empty string is what exercises each empty
     * check.
     */
    private static void submit(LoginActivity a, String user, String password) {
        ((EditText) a.findViewById(R.id.edt_username)).setText(user);
        ((EditText) a.findViewById(R.id.edt_password)).setText(password);
        click(a, R.id.btn_login);
    }

    /**
     * performClick runs the handler at once; idling the main looper then runs what it posted, such
     * as toasts and activity starts.
     */
    private static void click(LoginActivity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(LoginActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
