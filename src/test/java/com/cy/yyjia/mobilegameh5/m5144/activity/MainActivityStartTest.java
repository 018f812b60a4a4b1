/*
 * Robolectric tests of how MainActivity reacts at start-up: the init request that fills Globals,
 * intent extras that route to other screens, and the real-name check. setUp starts TestServer and
 * marks init as done with the real-name switch off, so most tests need no init answer. The first
 * test clears these flags so that the activity asks the server. Each test builds the activity with
 * launch() and reads the screen it started with next(), which waits for Globals.IS_INIT before
 * looking.
 */
package com.cy.yyjia.mobilegameh5.m5144.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.TestServer;
import com.cy.yyjia.mobilegameh5.m5144.constants.Globals;
import com.cy.yyjia.mobilegameh5.m5144.dialog.UpdateDialog;
import com.cy.yyjia.mobilegameh5.m5144.model.SPModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // With IS_INIT already true, next() returns without waiting for an init answer.
        Globals.IS_INIT = true;
        Globals.IS_AUTHEN = false;
    }

    // Start-up: the init answer fills Globals, then the game_id extra opens the game's screen.
    @Test
    public void initFillsGlobalsThenOpensGameDetail() throws Exception {
        // Clearing the flag and the values leaves the init answer as the only source of what is
        // asserted below.
        Globals.IS_INIT = false;
        Globals.IS_AUTHEN = null;
        Globals.DOWNLOAD_APP_QR = Globals.PROFIT_FEE = Globals.PROFIT_FEE_LOW = Globals.MONEY_MIN = Globals.SELLER_TIP = "";
        Globals.DISPUTE = "";
        Intent it = next(launch("game_id", "3"));
        // The expected string holds the QR URL, profit fee, low fee, minimum price and real-name
        // switch, joined by spaces.
        assertEquals("http://localhost:8321/static/download_qr.png 5 5 6 false", Globals.DOWNLOAD_APP_QR + " " + Globals.PROFIT_FEE
                + " " + Globals.PROFIT_FEE_LOW + " " + Globals.MONEY_MIN + " " + Globals.IS_AUTHEN);
        assertTrue(Globals.SELLER_TIP.startsWith("出售的角色") && Globals.DISPUTE.startsWith("买家收到角色"));
        assertEquals(GameDetailActivity.class.getName(), it.getComponent().getClassName());
        assertEquals("3", it.getStringExtra("game_id"));
    }

    // role_id, action and packageName extras (at start or in a new intent) open their screens; isUpdate shows UpdateDialog.
    @Test
    public void extrasOpenTheirScreens() {
        Intent it = next(launch("role_id", "2"));
        assertEquals(TransactionDetailActivity.class.getName() + " 2", it.getComponent().getClassName() + " " + it.getStringExtra("roleId"));
        assertEquals(RechargeActivity.class.getName(), next(launch("action", "pay")).getComponent().getClassName());
        // A null action opens nothing, which leaves a running activity that can receive a new
        // intent.
        ActivityController<MainActivity> c = launch("action", null);
        // newIntent hands the extras to the already running instance, which tests the path for
        // intents that arrive after start.
        c.newIntent(new Intent().putExtra("packageName", "com.example.game"));
        it = next(c);
        assertEquals(LoginActivity.class.getName() + " com.example.game", it.getComponent().getClassName() + " " + it.getStringExtra("packageName"));
        Intent update = new Intent().putExtra("isUpdate", true).putExtra("updateVersion", "2.0").putExtra("updateDesc", "新版本");
        // The update intent also carries game_id; next() here is used for its wait and to take
        // that started screen off the queue.
        next(Robolectric.buildActivity(MainActivity.class, update.putExtra("game_id", "3")).setup());
        UpdateDialog dialog = (UpdateDialog) ShadowDialog.getLatestDialog();
        assertEquals("新版本", ((TextView) dialog.findViewById(R.id.tv_desc)).getText().toString());
    }

    // With the real-name switch on, a logged-in user without an id card is sent to RealNameActivity.
    @Test
    public void realNameSwitchSendsUnverifiedUserToRealName() {
        SPModel.setLoginStatus(RuntimeEnvironment.getApplication(), true);
        // Logged in, but with the switch off no screen is started.
        assertNull(next(launch(null, null)));
        Globals.IS_AUTHEN = true;
        assertEquals(RealNameActivity.class.getName(), next(launch(null, null)).getComponent().getClassName());
        SPModel.setRealNameVerified(RuntimeEnvironment.getApplication(), true);
        // Once the user is marked verified, nothing is started even with the switch on.
        assertNull(next(launch(null, null)));
    }

    private static ActivityController<MainActivity> launch(String key, String value) {
        // A null key is replaced by "x", an extra the activity does not act on, so every launch
        // goes through the same builder.
        return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra(key == null ? "x" : key, value)).setup();
    }

    /** Waits for the next screen MainActivity starts (null if none once the server has answered). */
    private static Intent next(ActivityController<MainActivity> c) {
        try {
            TestServer.waitFor(() -> Globals.IS_INIT);
        } catch (InterruptedException e) {
            // Wrapping the interruption lets callers use next() without declaring
            // InterruptedException.
            throw new AssertionError(e);
        }
        // getNextStartedActivity takes the intent off the queue, so each call sees a new one, or
        // null when nothing was started.
        return shadowOf(c.get()).getNextStartedActivity();
    }
}
