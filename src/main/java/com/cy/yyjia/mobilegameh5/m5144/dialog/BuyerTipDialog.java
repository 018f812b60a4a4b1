/*
 * A full-screen dialog fragment that shows Globals.SELLER_TIP as HTML under a bottom-gravity
 * window with a rounded background. The close, cancel and confirm views each just dismiss it. The
 * style is set in onCreate, the window feature and background in onCreateView, and the size in
 * onStart, following the dialog's creation order.
 */
package com.cy.yyjia.mobilegameh5.m5144.dialog;

import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.constants.Globals;

public class BuyerTipDialog extends DialogFragment implements View.OnClickListener {
    private TextView tip, moneyTip, getVerifyCode, tipContent;
    private EditText phone, verifyCode;
    private Button cancel, confirm;
    private ImageView checkImage;
    private boolean isCheck = false;
    private String getMoney=null;
    private onReturnListener returnListener;

    private LinearLayout llGetphonecode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Before the dialog is created, or the style does not apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.custom_dialog);
    }


    @Override
    public void onStart() {
        super.onStart();
        // The size is set in onStart, once the dialog window exists; both dimensions match the
        // parent, so the dialog fills the screen.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This must be requested before the inflated view is attached to the dialog.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.shape_corner_gameserver_bg);
        return inflater.inflate(R.layout.dialog_buyer_tip, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initView(view);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        // Both ids handled here close the dialog.
        switch (v.getId()) {
            case R.id.cancel_sell:
                dismiss();
                break;
            case R.id.confirm_sell:
                dismiss();
                break;
        }
    }

    private void initView(View view) {
        cancel = view.findViewById(R.id.cancel_sell);
        confirm = view.findViewById(R.id.confirm_sell);
        tipContent = view.findViewById(R.id.tip_content);

        // Html.fromHtml turns the tags in the shared tip text into styled spans.
        tipContent.setText(Html.fromHtml(Globals.SELLER_TIP));

        //关闭弹窗
        view.findViewById(R.id.dialog_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // These listeners are attached to the cancel and confirm buttons, so both buttons only
        // close the dialog.
        view.findViewById(R.id.cancel_sell).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.confirm_sell).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Stores the callback, which has the same shape as the listener in BuyPhoneTipDialog.
     */
    public void setReturnListener(onReturnListener returnListener) {
        this.returnListener = returnListener;
    }

    public interface onReturnListener {
        abstract void resultResut(String phone, String code);
    }

}
