package com.cy.yyjia.mobilegameh5.m5144.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.TestServer;
import com.cy.yyjia.mobilegameh5.m5144.fragment.CustomSortFragment;
import com.cy.yyjia.mobilegameh5.m5144.fragment.HomeWebFragment;
import com.cy.yyjia.mobilegameh5.m5144.fragment.MineFragment;
import com.cy.yyjia.mobilegameh5.m5144.fragment.TransactionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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

        click(activity, R.id.iv_red);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(HomeWebFragment.class, shown(activity));
    }

    static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The one tab fragment in main_content that is not hidden. */
    static Class<?> shown(MainActivity activity) {
        Class<?> shown = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.main_content && !fragment.isHidden()) {
                assertEquals(null, shown);
                shown = fragment.getClass();
            }
        }
        return shown;
    }
}
