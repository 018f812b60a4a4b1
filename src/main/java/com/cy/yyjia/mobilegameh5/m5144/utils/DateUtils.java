/*
 * Formats epoch milliseconds as month-day hour:minute text in the device's default time zone.
 */
package com.cy.yyjia.mobilegameh5.m5144.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public class DateUtils {

    /**
     * 毫秒转为 月-日 时:分，如 03-15 08:30
     */
    public static String formatTimeMonth(long ms) {
        // A new formatter is built on each call because SimpleDateFormat keeps mutable state.
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(ms));
    }
}
