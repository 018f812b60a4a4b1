package com.cy.yyjia.mobilegameh5.m5144.activity;

import static com.cy.yyjia.mobilegameh5.m5144.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.CookieManager;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.model.SPModel;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class DestinationScreensTest {

    /** Each titled page shows its own title; back closes it. */
    @Test
    public void titledPagesShowTheirTitleAndBackCloses() {
        Class<?>[] pages = {AccountSecurityActivity.class, AllSubsidiaryActivity.class, BindingActivity.class,
                CouponListActivity.class, CustomerActivity.class, MessageActivity.class, MobileRegisterActivity.class,
                MyCollectionActivity.class, MyCouponListActivity.class, MyGiftsActivity.class, MyPlayedActivity.class,
                RealNameActivity.class, RechargeActivity.class, ResetPasswordActivity.class, SettingActivity.class};
        Set<String> titles = new HashSet<>();
        for (Class<?> page : pages) {
            Activity activity = Robolectric.buildActivity(page.asSubclass(Activity.class)).setup().get();
            titles.add(text(activity, R.id.tv_title));
            activity.findViewById(R.id.iv_left).performClick();
            assertEquals(true, activity.isFinishing());
        }
        titles.remove("");
        assertEquals(pages.length, titles.size());
    }

    /** TaskWebActivity: the title given and the URL loaded with the session cookie. */
    @Test
    public void taskWebLoadsItsUrlUnderItsTitle() {
        String url = "http://localhost:8321/index.php?ac=tixian";
        SPModel.setCookies(RuntimeEnvironment.getApplication(), "auth=abc;&");
        TaskWebActivity activity = Robolectric.buildActivity(TaskWebActivity.class,
                new Intent().putExtra("open_url", url).putExtra("open_title", "提现")).setup().get();
        assertEquals("提现", text(activity, R.id.tv_title));
        WebView web = activity.findViewById(R.id.web_view);
        assertEquals(url, shadowOf((android.webkit.WebView) web.getView()).getLastLoadedUrl());
        assertEquals("auth=abc", CookieManager.getInstance().getCookie(url));
    }
}
