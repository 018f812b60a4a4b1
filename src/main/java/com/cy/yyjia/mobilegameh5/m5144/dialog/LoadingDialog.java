/*
 * Keeps at most one loading dialog app-wide in a static field: starting closes any previous one
 * first, and stopping dismisses and forgets it. Touching outside does not close it.
 */
package com.cy.yyjia.mobilegameh5.m5144.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import com.cy.yyjia.mobilegameh5.m5144.R;

/**
 * 全局共用的一个加载框
 */
public class LoadingDialog {
    private static Dialog mDialog;

    public static void startDialog(Activity activity) {
        // 同一时间只显示一个
        stopDialog();
        mDialog = new Dialog(activity, R.style.custom_dialog);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_loading);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    public static void stopDialog() {
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            // Cleared so repeated stop calls do nothing.
            mDialog = null;
        }
    }
}
