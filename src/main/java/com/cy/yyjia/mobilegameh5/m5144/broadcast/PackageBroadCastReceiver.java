package com.cy.yyjia.mobilegameh5.m5144.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.cy.yyjia.mobilegameh5.m5144.activity.PlayGameActivity;
import com.cy.yyjia.mobilegameh5.m5144.bean.DownloadEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe: 安装、卸载广播接收
 */
public class PackageBroadCastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // An intent with no data URI throws NullPointerException on the next line, whatever its
        // action, before any branch runs.
        String action = intent.getAction();
        // The package name goes out with the event, so each page reacts only to its own game.
        String packageName = intent.getData().getSchemeSpecificPart();
        if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
            // 安装
            DownloadEvent downloadEvent = new DownloadEvent();
            // Subscribers tell install from uninstall by this status alone: 1001 here, 1002 on
            // removal.
            downloadEvent.setStatus(1001);
            downloadEvent.setPackageName(packageName);
            EventBus.getDefault().post(downloadEvent);
        } else if (Intent.ACTION_PACKAGE_CHANGED.equals(action) || Intent.ACTION_PACKAGE_FULLY_REMOVED.equals(action)) {
            // 变更或完全移除，不处理
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)
                && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            // 卸载
            DownloadEvent downloadEvent = new DownloadEvent();
            // Android also sends PACKAGE_REMOVED during an app update, just before PACKAGE_ADDED,
            // flagged as replacing; that one is no uninstall, so an update posts only 1001.
            downloadEvent.setStatus(1002);
            downloadEvent.setPackageName(packageName);
            EventBus.getDefault().post(downloadEvent);
        }else  if ( "com.info.UNZIP_SUCCESS".equals( action ) )  //解压完成广播
        {
            Log.e("5","===================PackageBroadCastReceiver");
            Intent playIntent = new Intent(context, PlayGameActivity.class);  //新建跳转到PlayGameActivity的意图
            // Needed because the receiver's Context is not an Activity. startActivity from it
            // without this flag throws.
            playIntent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );  //使PlayGameActivity在新的task中跑起来
            context.startActivity(playIntent);
        }
    }

}
