/*
 * Reads and writes user and settings values in one private SharedPreferences file through four
 * private helpers. Strings default to "" when absent and booleans to the default each getter
 * passes, so the string getters never return null; every setter writes with apply, one edit per
 * call.
 */
package com.cy.yyjia.mobilegameh5.m5144.model;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存的用户信息与设置（SharedPreferences）
 */
public class SPModel {
    /**
     * Every key in this class lives in this one file; clearing the file clears all of them.
     */
    private static final String SP_NAME = "user_info";

    /**
     * Android returns the same SharedPreferences instance for a given name within a process, so
     * calling this on every access does not reload the file.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private static String getString(Context context, String key) {
        // Missing keys read as "", so a never-set value and an empty one look the same to callers.
        return sp(context).getString(key, "");
    }

    private static void putString(Context context, String key, String value) {
        // apply updates the in-memory map at once and writes to disk in the background, so a get
        // right after a set sees the new value; passing null removes the key, which then reads
        // back as "".
        sp(context).edit().putString(key, value).apply();
    }

    /**
     * Each boolean getter supplies its own default: false for all of them here except delete_apk,
     * which defaults to true.
     */
    private static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    private static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static String getAge(Context context) {
        return getString(context, "age");
    }

    public static void setAge(Context context, String value) {
        putString(context, "age", value);
    }

    public static String getAvatarUrl(Context context) {
        return getString(context, "avatar_url");
    }

    public static void setAvatarUrl(Context context, String value) {
        putString(context, "avatar_url", value);
    }

    public static String getCookies(Context context) {
        // HttpModel turns each ";&" in this value into "; " before sending it as the Cookie
        // header, and MessageFragment passes it unchanged to Utils.synCookies.
        return getString(context, "cookies");
    }

    public static void setCookies(Context context, String value) {
        putString(context, "cookies", value);
    }

    public static String getCookiesStr(Context context) {
        // Stored under its own key, separate from "cookies"; setting one does not change the
        // other.
        return getString(context, "cookies_str");
    }

    public static void setCookiesStr(Context context, String value) {
        putString(context, "cookies_str", value);
    }

    public static String getIdCard(Context context) {
        return getString(context, "id_card");
    }

    public static void setIdCard(Context context, String value) {
        putString(context, "id_card", value);
    }

    public static String getMessageCount(Context context) {
        return getString(context, "message_count");
    }

    public static void setMessageCount(Context context, String value) {
        putString(context, "message_count", value);
    }

    public static String getNickName(Context context) {
        return getString(context, "nick_name");
    }

    public static void setNickName(Context context, String value) {
        putString(context, "nick_name", value);
    }

    public static String getPassword(Context context) {
        return getString(context, "password");
    }

    public static void setPassword(Context context, String value) {
        putString(context, "password", value);
    }

    public static String getRealName(Context context) {
        return getString(context, "real_name");
    }

    public static void setRealName(Context context, String value) {
        putString(context, "real_name", value);
    }

    public static String getTelephone(Context context) {
        return getString(context, "telephone");
    }

    public static void setTelephone(Context context, String value) {
        putString(context, "telephone", value);
    }

    public static String getTradeMoney(Context context) {
        return getString(context, "trade_money");
    }

    public static void setTradeMoney(Context context, String value) {
        putString(context, "trade_money", value);
    }

    public static String getUserCredit(Context context) {
        return getString(context, "user_credit");
    }

    public static void setUserCredit(Context context, String value) {
        // SdkJs.creditChanged calls this and setUserExperience as two separate edits before
        // posting CreditEvent.
        putString(context, "user_credit", value);
    }

    public static String getUserExperience(Context context) {
        return getString(context, "user_experience");
    }

    public static void setUserExperience(Context context, String value) {
        putString(context, "user_experience", value);
    }

    public static String getUserId(Context context) {
        return getString(context, "user_id");
    }

    public static void setUserId(Context context, String value) {
        putString(context, "user_id", value);
    }

    public static String getUserMoney(Context context) {
        return getString(context, "user_money");
    }

    public static void setUserMoney(Context context, String value) {
        putString(context, "user_money", value);
    }

    public static String getUserName(Context context) {
        return getString(context, "user_name");
    }

    public static void setUserName(Context context, String value) {
        putString(context, "user_name", value);
    }

    public static void setAddress(Context context, String value) {
        putString(context, "address", value);
    }

    public static void setEmail(Context context, String value) {
        putString(context, "email", value);
    }

    public static void setQq(Context context, String value) {
        putString(context, "qq", value);
    }

    public static boolean getLoginStatus(Context context) {
        return getBoolean(context, "login_status", false);
    }

    public static void setLoginStatus(Context context, boolean value) {
        putBoolean(context, "login_status", value);
    }

    public static boolean getRealNameVerified(Context context) {
        return getBoolean(context, "real_name_verified", false);
    }

    public static void setRealNameVerified(Context context, boolean value) {
        putBoolean(context, "real_name_verified", value);
    }

    public static boolean isThirdLogin(Context context) {
        return getBoolean(context, "third_login", false);
    }

    public static void setThirdLogin(Context context, boolean value) {
        putBoolean(context, "third_login", value);
    }

    public static boolean isCanUseMobileNetWork(Context context) {
        return getBoolean(context, "can_use_mobile_network", false);
    }

    public static void setCanUseMobileNetWork(Context context, boolean value) {
        putBoolean(context, "can_use_mobile_network", value);
    }

    //下载的游戏安装后是否删除安装包，默认删除
    public static boolean isDeleteApk(Context context) {
        return getBoolean(context, "delete_apk", true);
    }

    public static int getLoginNum(Context context) {
        // Kept as an int rather than through the string helpers; an absent value reads as 0.
        return sp(context).getInt("login_num", 0);
    }

    public static void setLoginNum(Context context, int value) {
        sp(context).edit().putInt("login_num", value).apply();
    }
}
