/*
 * Builds a centred, untitled dialog that shows the dispute notice from Globals.DISPUTE as HTML and
 * is 85% of the screen width wide. The constructor calls init, which sets up the window, inflates
 * the layout and wires two buttons. The confirm button opens CustomerActivity and closes the
 * dialog, and the close button only closes it.
 */
package com.cy.yyjia.mobilegameh5.m5144.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.activity.CustomerActivity;
import com.cy.yyjia.mobilegameh5.m5144.constants.Globals;
import com.cy.yyjia.mobilegameh5.m5144.utils.JumpUtils;

public class AccountDisputeDialog extends Dialog implements View.OnClickListener {

    private Activity mActivity;
    private TextView dialogCommonContent;

    private OnSelectClickListener onSelectClickListener;
    private TextView iosText;
    private TextView androidText;

    public AccountDisputeDialog(@NonNull Activity context, OnSelectClickListener onSelectClickListener) {
        super(context, R.style.custom_dialog);
        this.mActivity = context;
        this.onSelectClickListener = onSelectClickListener;
        init();
    }

    private void init() {
        Window window = getWindow();
        // Window features must be requested before setContentView below, or the framework throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);

        View view = View.inflate(mActivity, R.layout.dialog_common, null);
        setContentView(view);

        window.setGravity(Gravity.CENTER);
        Display display = mActivity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The width is cast to an int from the display width, so a 1080 px display gives 918 px;
        // the height wraps the content.
        attributes.width = (int) (display.getWidth() * .85);
        window.setAttributes(attributes);

        dialogCommonContent = view.findViewById(R.id.dialog_common_content);
        // When the text is empty, the content view keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(Globals.DISPUTE)) {
            dialogCommonContent.setText(Html.fromHtml(Globals.DISPUTE));
        }


        view.findViewById(R.id.dialog_common_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The customer screen is started first, with the activity given to the constructor
                // as context, and then the dialog is closed.
                JumpUtils.Jump2OtherActivity(mActivity, CustomerActivity.class);
                dismiss();
            }
        });

        //关闭弹窗
        view.findViewById(R.id.dialog_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    public interface OnSelectClickListener {
        void sure(String content);
    }

}
