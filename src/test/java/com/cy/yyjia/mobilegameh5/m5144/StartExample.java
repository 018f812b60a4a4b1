/*
 * Robolectric test that starts the local API server through TestServer and builds and sets up
 * MainActivity. It runs the main looper until Globals.IS_INIT is true, then prints the API address
 * and walks the window's view tree. The walk goes depth first. It prints each visible WebView's
 * last loaded URL and each visible, non-empty TextView's text.
 */
package com.cy.yyjia.mobilegameh5.m5144;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.m5144.activity.MainActivity;
import com.cy.yyjia.mobilegameh5.m5144.constants.Globals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the stand-in server, launches MainActivity under Robolectric and prints what the screen shows.
 * Run it with: mvn -B clean test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        TestServer.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Server answers arrive on other threads, so waitFor idles the main looper until init
        // finishes, or fails after ten seconds.
        TestServer.waitFor(() -> Globals.IS_INIT);
        System.out.println("== MainActivity (API " + Globals.API_URL + ")");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden view ends the walk for its whole subtree, so children of a GONE parent are
        // never printed even if they are visible themselves.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof WebView) {
            System.out.println("[page] " + shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("[text] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
