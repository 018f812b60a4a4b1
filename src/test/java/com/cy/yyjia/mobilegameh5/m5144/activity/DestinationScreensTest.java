/*
 * Robolectric tests for screens reached from elsewhere in the app: pages with a title bar and a
 * back button, the task web page, and the account info page. Each test builds its activity with
 * setup() and keeps it in the activity field, where choose reads it to click the avatar and
 * inspect the dialog and the started intent. The account test logs in against the test server
 * first, so the screen shows what login stored.
 */
package com.cy.yyjia.mobilegameh5.m5144.activity;

import static com.cy.yyjia.mobilegameh5.m5144.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.webkit.CookieManager;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.TestServer;
import com.cy.yyjia.mobilegameh5.m5144.Ui;
import com.cy.yyjia.mobilegameh5.m5144.model.SPModel;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class DestinationScreensTest {
    private Activity activity;

    /** Each titled page shows a title of its own; back closes it. */
    @Test
    public void titledPagesShowTheirTitleAndBackCloses() {
        // Fifteen screens, each of which must have tv_title and iv_left views, or the lookups
        // below throw.
        Class<?>[] pages = {AccountSecurityActivity.class, AllSubsidiaryActivity.class, BindingActivity.class,
                CouponListActivity.class, CustomerActivity.class, MessageActivity.class, MobileRegisterActivity.class,
                MyCollectionActivity.class, MyCouponListActivity.class, MyGiftsActivity.class, MyPlayedActivity.class,
                RealNameActivity.class, RechargeActivity.class, ResetPasswordActivity.class, SettingActivity.class};
        // A set collapses duplicates, so the final size check proves that each page's title
        // differs from all the others.
        Set<String> titles = new HashSet<>();
        for (Class<?> page : pages) {
            activity = Robolectric.buildActivity(page.asSubclass(Activity.class)).setup().get();
            titles.add(text(activity, R.id.tv_title));
            // The left icon works as the back button, and clicking it must finish the activity.
            activity.findViewById(R.id.iv_left).performClick();
            assertEquals(true, activity.isFinishing());
        }
        // An empty title is dropped, so a blank title lowers the count and fails the check. For
        // example, fifteen pages with one blank title leave fourteen.
        titles.remove("");
        assertEquals(pages.length, titles.size());
    }

    /** TaskWebActivity: the title given, the URL loaded with the session cookie. */
    @Test
    public void taskWebLoadsItsUrlUnderItsTitle() {
        String url = "http://localhost:8321/index.php?ac=tixian";
        // The test expects the cookie manager to hold only auth=abc for the URL, so the screen has
        // to turn this stored string into that cookie.
        SPModel.setCookies(RuntimeEnvironment.getApplication(), "auth=abc;&");
        activity = Robolectric.buildActivity(TaskWebActivity.class,
                new Intent().putExtra("open_url", url).putExtra("open_title", "提现")).setup().get();
        assertEquals("提现", text(activity, R.id.tv_title));
        WebView web = activity.findViewById(R.id.web_view);
        // The SDK view wraps a platform WebView, reached through getView(). Robolectric's shadow
        // of that view records the last URL it loaded.
        assertEquals(url, shadowOf((android.webkit.WebView) web.getView()).getLastLoadedUrl());
        assertEquals("auth=abc", CookieManager.getInstance().getCookie(url));
    }

    /** AccountInfoActivity: the account stored at login; the avatar offers camera, album and cancel. */
    @Test
    public void accountInfoShowsTheStoredAccountAndAvatarOffersCameraAlbumCancel() throws Exception {
        TestServer.start();
        Ui.login("test01", "123456");
        activity = Robolectric.buildActivity(AccountInfoActivity.class).setup().get();
        // Five fields are joined with | so one assertion reports them all. The values are those
        // the test server returns for test01.
        assertEquals("UID：1|账号：test01|昵称：玩家小明|手机号：13812345678|真实姓名：张明", text(activity, R.id.tv_uid) + "|"
                + text(activity, R.id.tv_user_name) + "|" + text(activity, R.id.tv_nick_name) + "|"
                + text(activity, R.id.tv_phone) + "|" + text(activity, R.id.tv_real_name));
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, choose(R.id.tv_take_photos).getAction());
        Intent album = choose(R.id.tv_album);
        assertEquals(Intent.ACTION_PICK + " image/*", album.getAction() + " " + album.getType());
        // Cancel starts nothing, so the next started intent is null.
        assertEquals(null, choose(R.id.tv_cancel));
    }

    /**
     * Opens the avatar dialog, taps one option, requires the dialog to close, and returns the
     * intent that option started, or null if it started none.
     */
    private Intent choose(int id) {
        activity.findViewById(R.id.iv_avatar).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        assertEquals(false, dialog.isShowing());
        return shadowOf(activity).getNextStartedActivity();
    }
}
