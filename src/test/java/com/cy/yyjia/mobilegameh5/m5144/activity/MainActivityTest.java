/*
 * Robolectric tests of MainActivity's bottom tabs and its two web pages. click() taps a view and
 * idles the main looper so that fragment transactions commit. shown() then returns the one tab
 * fragment in main_content that is not hidden, and fails if it finds two. The third test logs in
 * first so that the red button opens the task page instead of the login screen. It also reads
 * TaskWebViewFragment's static eventBus by reflection to check that the activity is no longer
 * registered after being destroyed.
 */
package com.cy.yyjia.mobilegameh5.m5144.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.TestServer;
import com.cy.yyjia.mobilegameh5.m5144.Ui;
import com.cy.yyjia.mobilegameh5.m5144.fragment.CustomSortFragment;
import com.cy.yyjia.mobilegameh5.m5144.fragment.HomeWebFragment;
import com.cy.yyjia.mobilegameh5.m5144.fragment.MineFragment;
import com.cy.yyjia.mobilegameh5.m5144.fragment.TaskWebViewFragment;
import com.cy.yyjia.mobilegameh5.m5144.fragment.TransactionFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void bottomButtonsShowTheirTabsAndTaskAsksForLogin() throws Exception {
        TestServer.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(HomeWebFragment.class, shown(activity));

        click(activity, R.id.btn_game);
        assertEquals(CustomSortFragment.class, shown(activity));
        click(activity, R.id.btn_news);
        assertEquals(TransactionFragment.class, shown(activity));
        click(activity, R.id.btn_mine);
        assertEquals(MineFragment.class, shown(activity));
        click(activity, R.id.btn_home);
        assertEquals(HomeWebFragment.class, shown(activity));

        // Without a login, the task button starts LoginActivity and the home tab stays shown.
        click(activity, R.id.iv_red);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(HomeWebFragment.class, shown(activity));
    }

    /** Recreated with its saved state: the restored tabs are used again, one of each, on the tab that was shown. */
    @Test
    public void recreatedActivityKeepsItsTabs() throws Exception {
        TestServer.start();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        click(controller.get(), R.id.btn_mine);
        // recreate() saves state, destroys the activity and builds a new instance; because shown()
        // fails on two visible tabs, a restored fragment added twice would be caught.
        MainActivity activity = controller.recreate().get();
        assertEquals(MineFragment.class, shown(activity));
        // Switching tabs after recreation checks that the restored fragments still answer the
        // buttons.
        click(activity, R.id.btn_news);
        assertEquals(TransactionFragment.class, shown(activity));
    }

    /** The task and home pages open other sites outside their bridged views; the task page lets go of the activity at its end. */
    @Test
    public void taskAndHomePagesKeepToTheirSiteAndTheTaskPageLetsGo() throws Exception {
        TestServer.start();
        Ui.login("test01", "123456");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        click(activity, R.id.iv_red);
        int pages = 0;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TaskWebViewFragment || fragment instanceof HomeWebFragment) {
                // The Tencent WebView wraps a platform WebView; getView() returns that view, whose
                // shadow holds the WebViewClient.
                WebView view = (WebView) ((com.tencent.smtt.sdk.WebView) fragment.getView().findViewById(R.id.web_view)).getView();
                // A page on the app's own server, localhost:8321, stays in the view, so loading is
                // not overridden.
                assertFalse(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://localhost:8321/news.php?id=1"));
                // Another site is overridden and handed to an outside activity, whose intent data
                // is that URL.
                assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://example.com/"));
                assertEquals("http://example.com/", shadowOf(activity).getNextStartedActivity().getDataString());
                assertFalse(view.getSettings().getAllowFileAccess());
                pages++;
            }
        }
        // Both pages must be found, so the loop cannot pass without checking anything.
        assertEquals(2, pages);
        // Taking the activity through destroy is what must unregister it from the task page's bus.
        controller.pause().stop().destroy();
        // The field is static, so it is read with a null target.
        Field bus = TaskWebViewFragment.class.getDeclaredField("eventBus");
        bus.setAccessible(true);
        assertFalse(((EventBus) bus.get(null)).isRegistered(activity));
    }

    static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The one tab fragment in main_content that is not hidden. */
    static Class<?> shown(MainActivity activity) {
        Class<?> shown = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // getId() is the id of the fragment's container, so only fragments placed in
            // main_content count as tabs.
            if (fragment.getId() == R.id.main_content && !fragment.isHidden()) {
                assertEquals(null, shown);
                shown = fragment.getClass();
            }
        }
        return shown;
    }
}
