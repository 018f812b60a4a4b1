/*
 * Listens for the custom unzip-complete action and answers it by opening PlayGameActivity; any
 * other action reaching this receiver is ignored.
 */
package com.cy.yyjia.mobilegameh5.m5144.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.cy.yyjia.mobilegameh5.m5144.activity.PlayGameActivity;

/**
 * @describe: 解压完成的广播
 */
public class UnzipBroadCastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        if ( "com.info.UNZIP_SUCCESS".equals( action ) )  //解压完成广播
        {
            Log.e("5","===================PackageBroadCastReceiver");
            Intent playIntent = new Intent(context, PlayGameActivity.class);  //新建跳转到PlayGameActivity的意图
            // The context handed to a receiver need not be an Activity, and Android rejects
            // startActivity from a non-Activity context unless the intent carries this flag.
            playIntent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );  //使PlayGameActivity在新的task中跑起来
            context.startActivity(playIntent);
        }
    }

}
