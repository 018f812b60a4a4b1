/*
 * Asks the user to bind a phone number. The OK button opens BindingActivity with a bundle that
 * requests phone binding and then closes the dialog. The close icon only closes it.
 */
package com.cy.yyjia.mobilegameh5.m5144.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.activity.BindingActivity;
import com.cy.yyjia.mobilegameh5.m5144.activity.MyGiftsActivity;
import com.cy.yyjia.mobilegameh5.m5144.utils.JumpUtils;

/**
 * 显示绑定手机号的Dialog
 */
public class BindPhoneDialog extends Dialog implements View.OnClickListener {
    private Activity mActivity;
    private Button btnOK;
    private ImageView closeDialog;
    public BindPhoneDialog(@NonNull Activity context) {
        super(context, R.style.custom_dialog);
        this.mActivity = context;
        init();
    }


    private void init() {
        // This must be requested before setContentView, which the framework requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(mActivity, R.layout.dialog_bind_phone, null);
        setContentView(view);
        btnOK= view.findViewById(R.id.btn_ok);
        closeDialog= view.findViewById(R.id.close_gift_dialog);
        closeDialog.setOnClickListener(this);
        btnOK.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id==R.id.btn_ok){
            Bundle bundle=new Bundle();
            // BindingActivity receives these two extras, so the key names link the two screens:
            // binding_type is true and _type is "phone".
            bundle.putBoolean("binding_type",true);
            bundle.putString("_type","phone");
            JumpUtils.Jump2OtherActivity(mActivity,BindingActivity.class,bundle);
            dismiss();
        }else if(id==R.id.btn_cancel){
            JumpUtils.Jump2OtherActivity(mActivity,MyGiftsActivity.class);
        }else if(id==R.id.close_gift_dialog){
            dismiss();
        }
    }
}
