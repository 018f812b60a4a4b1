/*
 * Keeps app-wide state in public static fields that any class can read or reassign, with no
 * synchronization, next to a few final values. Most strings start empty. ROOT_DIR is fixed once,
 * at class load, from the external storage root plus APP_NAME.
 */
package com.cy.yyjia.mobilegameh5.m5144.constants;

import android.os.Environment;

/**
 * 全局变量
 */
public class Globals {
    /**
     * 版本号
     */
    public static String VERSION_CODE = "";

    /**
     * 热门关键词
     */
    public static String HOT_KEYWORD = "";

    /**
     * 保存dispute
     */
    public static String DISPUTE = "";

    /**
     * 最低金额
     */
    public static String MONEY_MIN = "0";

    /**
     * 保存profitFee
     */
    public static String PROFIT_FEE = "";

    /**
     * 保存profitFee
     */
    public static String PROFIT_FEE_LOW = "0";

    /**
     * 保存sellerTip
     */
    public static String SELLER_TIP = "";

    /**
     * 下载二维码
     */
    public static String DOWNLOAD_APP_QR = "";

    /**
     * 是否认证
     */
    public static Boolean IS_AUTHEN = null;
    /**
     * 渠道ID
     */
    public static String CHANNEL_ID = "0";
    /**
     * 推广来源ID
     */
    public static String FROM_TYPE_ID = "";
    /**
     * 是否已初始化
     */
    public static Boolean IS_INIT = false;

    /**
     * IMEI
     */
    public static String IMEI = "";


    /**
     * oaid
     */
    public static String OAID = "";

    /**
     * 应用名称
     */
    public static final String APP_NAME = "手游H5";

    /**
     * 应用推广地址
     */
    public static final String APP_URL = "";

    //cache目录名称
    public static final String CACHE_NAME_DIR = "image_cache";

    //根目录
    public static final String ROOT_DIR = Environment
            .getExternalStorageDirectory().getAbsolutePath()
            + "/" + APP_NAME + "/";

    /**
     * API_URL below stays blank until assigned. HttpConstants joins it with API_Version and
     * API_From, both starting with "&" so they extend an existing query; for example,
     * "api.php?ac=login" becomes "api.php?ac=login&apiVersion=1&apiType=app".
     */
    public static String API_From = "&apiType=app";
    public static String API_URL = "";
    public static String API_Version = "&apiVersion=1";
}
