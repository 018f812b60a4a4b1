/*
 * Update prompt dialog: shows the version through a formatted string resource and the description
 * text. Tapping update opens the given download address with an ACTION_VIEW intent and closes the
 * dialog; tapping cancel only closes it.
 */
package com.cy.yyjia.mobilegameh5.m5144.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cy.yyjia.mobilegameh5.m5144.R;

/**
 * 版本更新提示：更新用浏览器打开下载地址，取消关闭
 */
public class UpdateDialog extends Dialog implements View.OnClickListener {
    private Activity mActivity;
    private String url;
    private TextView tvVersion, tvDesc;
    private Button btnUpdate, btnCancel;

    public UpdateDialog(@NonNull Activity context, String url, String version, String desc) {
        super(context, R.style.custom_dialog);
        this.mActivity = context;
        // Only the URL is kept as a field; version and description are used once, while the view
        // is built.
        this.url = url;
        init(version, desc);
    }

    private void init(String version, String desc) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(mActivity, R.layout.dialog_update, null);
        setContentView(view);
        tvVersion = view.findViewById(R.id.tv_version);
        tvDesc = view.findViewById(R.id.tv_desc);
        btnUpdate = view.findViewById(R.id.btn_update);
        btnCancel = view.findViewById(R.id.btn_cancel);
        // The version fills the placeholder in the update_version string resource.
        tvVersion.setText(mActivity.getString(R.string.update_version, version));
        tvDesc.setText(desc);
        btnUpdate.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_update) {
            // Whichever app handles the URL's scheme opens it; if none exists, startActivity
            // throws ActivityNotFoundException before dismiss runs.
            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            dismiss();
        } else if (id == R.id.btn_cancel) {
            dismiss();
        }
    }
}
