/*
 * Static helpers used across the app. They read manifest meta-data, supply defaults for null and
 * empty strings, and format sizes and counts. They check the network and installed packages, and
 * launch other apps or the package installer. They decide whether a URL leaves the current page's
 * host, and push saved cookies into the SDK WebView's cookie store. The methods share no state;
 * each reads what it needs from the Context or arguments it is given.
 */
package com.cy.yyjia.mobilegameh5.m5144.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.tencent.smtt.sdk.CookieManager;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 通用工具
 */
public class Utils {

    /**
     * 渠道ID（清单 meta-data）
     */
    public static String getChannelId(Context context, String key) {
        return getMetaData(context, key);
    }

    /**
     * 推广来源ID（清单 meta-data）
     */
    public static String getFromTypeId(Context context, String key) {
        return getMetaData(context, key);
    }

    /**
     * Reads one manifest meta-data value by key. A non-string value such as an integer comes back
     * as its text. A missing bundle, a missing key or an unknown package all give an empty string.
     */
    private static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = appInfo.metaData == null ? null : appInfo.metaData.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * null 转为 ""
     */
    public static String checkEmpty(String str) {
        return str == null ? "" : str;
    }

    /**
     * 空串转为 "0"
     */
    public static String checkValue(String str) {
        // Unlike checkEmpty, both null and "" become "0".
        return TextUtils.isEmpty(str) ? "0" : str;
    }

    /**
     * 以 MB 为单位的大小，如 25.5 显示为 25.5M
     */
    public static String formatMBSize(float size) {
        // The pattern 0.# keeps at most one decimal and drops a trailing zero: 120.0 shows 120M
        // and 3.14 shows 3.1M.
        return new DecimalFormat("0.#").format(size) + "M";
    }

    /**
     * 游玩人数，一万以上显示为 1.2万；不是数字时为 0
     */
    public static String parseDownCount(String count) {
        try {
            long num = Long.parseLong(count);
            // 12345 becomes 1.2345 and shows as 1.2万, while 9999 stays 9999; a null or non-numeric
            // string throws NumberFormatException and gives 0.
            return num >= 10000 ? new DecimalFormat("0.#").format(num / 10000f) + "万" : String.valueOf(num);
        } catch (NumberFormatException e) {
            return "0";
        }
    }

    public static boolean isWifi(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // True only when the active network is connected and is Wi-Fi; no active network gives
        // false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isInstallApp(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // Flags of 0 are enough because only existence matters; NameNotFoundException means
            // the package is not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 已安装应用的版本名，未安装时为 ""
     */
    public static String getVerName(Context context, String packageName) {
        try {
            // checkEmpty covers a package that declares no version name.
            return checkEmpty(context.getPackageManager().getPackageInfo(packageName, 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static void openApp(Context context, String packageName) {
        // This is null when the package is missing or has no launcher activity, and then nothing
        // is started.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            // NEW_TASK lets a non-activity Context start the app.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void installApk(Context context, String path) {
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        // The authority is the package name plus .fileprovider. getUriForFile throws if no
        // provider with that authority covers the file's path.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /**
     * 打开第三方应用的链接（如微信、支付宝支付）
     */
    public static void startThirdPartyApp(Context context, String url) {
        // Any scheme is accepted; if no app handles it, startActivity throws
        // ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * url 是否是 page 所在主机以外的网页；带 SDK 桥的 WebView 不打开它们，交给系统浏览器
     */
    public static boolean isOtherSite(String url, String page) {
        Uri uri = Uri.parse(url);
        // Only schemes starting with http count. A url on host b with a page on host a is true.
        // The same host, or a non-web scheme, is false.
        return uri.getScheme() != null && uri.getScheme().startsWith("http")
                && !TextUtils.equals(uri.getHost(), Uri.parse(page).getHost());
    }

    /**
     * 把登录保存的 cookie（"name=value;&..."）写入 WebView
     */
    public static void synCookies(Context context, String url, String cookies) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Pieces are split on the two characters ;&, so n1=v1;&n2=v2 sets two cookies; null sets
        // none and empty pieces are skipped.
        for (String cookie : checkEmpty(cookies).split(";&")) {
            if (!TextUtils.isEmpty(cookie)) {
                cookieManager.setCookie(url, cookie);
            }
        }
        // flush writes the cookie store to storage so the cookies are kept.
        cookieManager.flush();
    }
}
