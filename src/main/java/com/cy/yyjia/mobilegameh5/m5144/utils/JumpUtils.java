/*
 * Thin helpers that start an activity of a given class from another activity, optionally carrying
 * a Bundle as extras, and that finish an activity.
 */
package com.cy.yyjia.mobilegameh5.m5144.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 页面跳转
 */
public class JumpUtils {

    public static void Jump2OtherActivity(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    public static void Jump2OtherActivity(Activity activity, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    public static void finish(Activity activity) {
        activity.finish();
    }
}
