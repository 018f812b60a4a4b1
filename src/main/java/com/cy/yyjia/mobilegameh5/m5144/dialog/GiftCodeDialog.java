/*
 * Dialog that shows a gift code with a copy button and a close link. The code is fixed at
 * construction and placed in the text view during init; tapping copy puts it on the system
 * clipboard as plain text labelled "code" and shows a toast while the dialog stays open, and
 * tapping close dismisses it.
 */
package com.cy.yyjia.mobilegameh5.m5144.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.utils.ToastUtils;

/**
 * 领取礼包成功后显示礼包码，可复制
 */
public class GiftCodeDialog extends Dialog implements View.OnClickListener {
    private Activity mActivity;
    private String code;
    private TextView tvCode;
    private Button btnCopy;
    private TextView tvClose;

    public GiftCodeDialog(@NonNull Activity context, String code) {
        super(context, R.style.custom_dialog);
        this.mActivity = context;
        // Kept so the copy button copies exactly the code that is shown.
        this.code = code;
        init();
    }

    private void init() {
        // The title feature must be requested before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(mActivity, R.layout.dialog_gift_code, null);
        setContentView(view);
        tvCode = view.findViewById(R.id.tv_code);
        btnCopy = view.findViewById(R.id.btn_copy);
        tvClose = view.findViewById(R.id.tv_close);
        tvCode.setText(code);
        btnCopy.setOnClickListener(this);
        tvClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_copy) {
            ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("code", code));
            ToastUtils.showShortToast(mActivity, R.string.gift_code_copied);
        } else if (id == R.id.tv_close) {
            dismiss();
        }
    }
}
