/*
 * Application start-up: initialises LitePal and FileDownloader with the application context, then
 * stores the version code as a string in Globals.VERSION_CODE.
 */
package com.cy.yyjia.mobilegameh5.m5144.base;

import android.app.Application;
import android.content.pm.PackageManager;

import com.cy.yyjia.mobilegameh5.m5144.constants.Globals;
import com.liulishuo.filedownloader.FileDownloader;

import org.litepal.LitePal;

/**
 * 应用：初始化数据库与下载器
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        LitePal.initialize(this);
        FileDownloader.setup(this);
        try {
            // If the package lookup fails, VERSION_CODE keeps its previous value and the error is
            // only printed.
            Globals.VERSION_CODE = String.valueOf(getPackageManager().getPackageInfo(getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
