/*
 * Sends error and debug messages to Logcat under one shared tag.
 */
package com.cy.yyjia.mobilegameh5.m5144.utils;

import android.util.Log;

/**
 * 日志
 */
public class LogUtils {
    private static final String TAG = "m5144";

    public static void E(String msg) {
        // String.valueOf turns a null message into the text null.
        Log.e(TAG, String.valueOf(msg));
    }

    public static void D(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
