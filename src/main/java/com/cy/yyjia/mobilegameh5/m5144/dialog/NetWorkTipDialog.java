/*
 * Two-button dialog that reports the user's choice through OnSelectClickListener: the confirm
 * button calls sure() and the cancel button calls cancel(), and either one then dismisses the
 * dialog.
 */
package com.cy.yyjia.mobilegameh5.m5144.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.cy.yyjia.mobilegameh5.m5144.R;

/**
 * 非WiFi网络下询问是否用移动数据下载
 */
public class NetWorkTipDialog extends Dialog implements View.OnClickListener {
    private Activity mActivity;
    private Button btnSure, btnCancel;
    private OnSelectClickListener listener;

    public NetWorkTipDialog(@NonNull Activity context, OnSelectClickListener listener) {
        super(context, R.style.custom_dialog);
        this.mActivity = context;
        // Must be non-null, since both buttons call it without a check.
        this.listener = listener;
        init();
    }

    private void init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(mActivity, R.layout.dialog_network_tip, null);
        setContentView(view);
        btnSure = view.findViewById(R.id.btn_sure);
        btnCancel = view.findViewById(R.id.btn_cancel);
        btnSure.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The callback runs before dismiss, so it executes while the dialog is still showing.
        if (id == R.id.btn_sure) {
            listener.sure();
            dismiss();
        } else if (id == R.id.btn_cancel) {
            listener.cancel();
            dismiss();
        }
    }

    /**
     * Caller-supplied handler for the two buttons; a dismissal any other way, such as the back
     * key, calls neither method.
     */
    public interface OnSelectClickListener {
        void sure();

        void cancel();
    }
}
