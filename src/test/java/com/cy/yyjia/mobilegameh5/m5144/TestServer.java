package com.cy.yyjia.mobilegameh5.m5144;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cy.yyjia.mobilegameh5.m5144.constants.Globals;
import com.cy.yyjia.mobilegameh5.m5144.server.ApiServer;

import java.util.function.BooleanSupplier;

/**
 * The in-process stand-in server on the manifest's port, and waiting for its answers on the main looper.
 */
public final class TestServer {
    private static ApiServer server;

    /** Starts the server once, or resets it to the seed data, and points the app at it. */
    public static ApiServer start() throws Exception {
        if (server == null) {
            server = new ApiServer(8321);
            server.start();
        } else {
            server.reset();
        }
        Globals.API_URL = "http://localhost:8321/";
        return server;
    }

    /** Runs the main looper until the condition holds (answers arrive from other threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }
}
