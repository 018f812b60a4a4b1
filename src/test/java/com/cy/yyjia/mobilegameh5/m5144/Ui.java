/*
 * Helpers that drive screens as a user would under Robolectric: logging in through the login form,
 * pulling to refresh, scrolling a list to its end, and reading back view texts, toasts and started
 * intents. Most of them run queued main-looper work with idle(), so that posted callbacks have run
 * before the caller checks anything. login instead waits through the test server's waitFor until
 * the login screen closes.
 */
package com.cy.yyjia.mobilegameh5.m5144;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cy.yyjia.mobilegameh5.m5144.activity.LoginActivity;
import com.cy.yyjia.mobilegameh5.m5144.constants.Globals;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** Steps a user takes, shared by the tests. */
public final class Ui {

    /**
     * Runs every task already due on the main looper. Without this, checks made right after a
     * click or a load can still see the state from before it.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in through the login screen against the server (real-name switch off unless a test set it); returns the closed screen. */
    public static LoginActivity login(String user, String password) throws Exception {
        // Globals is static and outlives a single test, so a value set here or by an earlier test
        // carries over to later tests in the same JVM.
        if (Globals.IS_AUTHEN == null) {
            Globals.IS_AUTHEN = false;
        }
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.edt_username)).setText(user);
        ((TextView) login.findViewById(R.id.edt_password)).setText(password);
        // Returning before isFinishing holds would let the caller act while still logged out.
        login.findViewById(R.id.btn_login).performClick();
        TestServer.waitFor(login::isFinishing);
        return login;
    }

    /** A pull released past the trigger (no frames are drawn to end the spinner's animation). */
    public static void pull(View layout) throws Exception {
        // The listener field is private, so it is read by reflection. setRefreshing(true) first
        // puts the layout in the refreshing state a real release would leave, so code that clears
        // it later finds it set.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout) layout).setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    public static void scrollToEnd(RecyclerView list) {
        // Jumping to the last item first means the drag below starts from the end of the list.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        // Down at y=300, move to y=100 over 500 ms, then up: a 200-pixel upward drag that scrolls
        // the content further toward its end through real touch handling.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 50, 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 50, 100, 0));
        // Runs the work the gesture posted before the caller checks the result.
        idle();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * True only when the view is on screen and its first child is a TextView showing the no-data
     * string. The casts require a ViewGroup whose first child is a TextView.
     */
    public static boolean emptyShown(View empty) {
        return empty.isShown() && ((TextView) ((ViewGroup) empty).getChildAt(0)).getText().toString()
                .equals(empty.getContext().getString(R.string.empty_no_data));
    }

    public static Intent started(Activity from, Class<?> cls) {
        // Takes the next started intent off Robolectric's queue, so repeated calls check
        // successive starts in order. The class name must match exactly.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
