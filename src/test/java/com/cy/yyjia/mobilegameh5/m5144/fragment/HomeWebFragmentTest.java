/*
 * Robolectric test that starts the test server and MainActivity, then waits until the static
 * Globals.HOT_KEYWORD becomes 星辰传说.
 */
package com.cy.yyjia.mobilegameh5.m5144.fragment;

import com.cy.yyjia.mobilegameh5.m5144.TestServer;
import com.cy.yyjia.mobilegameh5.m5144.activity.MainActivity;
import com.cy.yyjia.mobilegameh5.m5144.constants.Globals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeWebFragmentTest {

    // The home tab takes the first hot keyword from getHotKey.
    @Test
    public void homeTabSetsHotKeyword() throws Exception {
        TestServer.start();
        // Cleared first because Globals is static and may still hold a value from an earlier test,
        // which would let the wait pass at once.
        Globals.HOT_KEYWORD = "";
        Robolectric.buildActivity(MainActivity.class).setup();
        TestServer.waitFor(() -> "星辰传说".equals(Globals.HOT_KEYWORD));
    }
}
