/*
 * A bottom sheet for confirming a sale. It shows the seller tip, the money passed in the "money"
 * argument, a masked copy of the stored phone number, a code field and an agreement toggle.
 * Tapping get-code starts a 60-second countdown and sends a code to the stored number through
 * HttpModel. Tapping confirm works only when the agreement is checked; it passes the raw number
 * and the typed code to onReturnListener and closes the dialog. phoneString carries the unmasked
 * number from initView to sendCode and confirmSale.
 */
package com.cy.yyjia.mobilegameh5.m5144.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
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
import com.cy.yyjia.mobilegameh5.m5144.activity.PurchaseDisplayActivity;
import com.cy.yyjia.mobilegameh5.m5144.constants.Globals;
import com.cy.yyjia.mobilegameh5.m5144.http.result.CodeMsgResult;
import com.cy.yyjia.mobilegameh5.m5144.model.HttpModel;
import com.cy.yyjia.mobilegameh5.m5144.model.SPModel;
import com.cy.yyjia.mobilegameh5.m5144.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.m5144.utils.ScreenUtils;
import com.cy.yyjia.mobilegameh5.m5144.utils.ToastUtils;

public class BuyPhoneTipDialog extends DialogFragment implements View.OnClickListener {

    private TextView tip, moneyTip, getVerifyCode, tvTips;
    private EditText phone, verifyCode;
    private Button cancel, confirm;
    private ImageView checkImage;
    private boolean isCheck = false;
    private String getMoney;
    private onReturnListener returnListener;
    private BuyerTipDialog buyerTipDialog;
    private LinearLayout llGetphonecode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Before the dialog is created, or the style does not apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.custom_dialog);
        // getArguments() must not be null, so the caller has to set arguments before showing the
        // dialog; a missing "money" key leaves getMoney null.
        if (getArguments().getString("money") != null) {
            getMoney = getArguments().getString("money");
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // The dialog window is sized here, once it exists: full width, 300 dp tall, pinned to the
        // bottom.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = ScreenUtils.dp2px(getContext(), 300f);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This must be requested before the inflated view is attached to the dialog.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.shape_corner_gameserver_bg);
        return inflater.inflate(R.layout.dialog_buy_phone_tip, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initView(view);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get_verify_code:
                sendCode();
                break;
            case R.id.confirm_protocol:
                // Flips the agreement flag and swaps its icon to match; confirm_sell reads this
                // flag.
                if (isCheck) {
                    isCheck = false;
                    checkImage.setImageResource(R.drawable.icon_circle_unchecked);
                } else {
                    isCheck = true;
                    checkImage.setImageResource(R.drawable.icon_circle_checked);
                }
                break;
            case R.id.cancel_sell:
                dismiss();
                break;
            case R.id.confirm_sell:
                // If the agreement is not ticked, only a toast is shown and the dialog stays open.
                if (isCheck) {
                    confirmSale();
                } else {
                    ToastUtils.showShortToast(getContext(), getResources().getString(R.string.agree_agreement));
                }
                break;
        }
    }

    private void initView(View view) {

        tip = view.findViewById(R.id.phone_tip_content);
        phone = view.findViewById(R.id.sale_input_phone);
        verifyCode = view.findViewById(R.id.verify_code);
        getVerifyCode = view.findViewById(R.id.get_verify_code);
        moneyTip = view.findViewById(R.id.compute_money_tip);
        cancel = view.findViewById(R.id.cancel_sell);
        confirm = view.findViewById(R.id.confirm_sell);
        checkImage = view.findViewById(R.id.confirm_protocol);
        tip.setText(Globals.SELLER_TIP);
        // getMoney fills the placeholder in compute_money_tip; if it is null, the %s placeholder
        // prints "null".
        moneyTip.setText(getResources().getString(R.string.compute_money_tip, getMoney));
        getVerifyCode.setOnClickListener(this);
        checkImage.setOnClickListener(this);
        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);

        //电话
        String telephone = SPModel.getTelephone(getContext());
        // The raw number is kept here for sending the code, because the field below shows a masked
        // copy.
        phoneString = telephone;
        // SPModel.getTelephone must not return null here. Numbers longer than 8 characters keep
        // the first three characters and everything from index 7, so 12345678901 shows as
        // 123****8901. Shorter numbers are shown unchanged.
        if (telephone.length() > 8) {
            phone.setText(telephone.substring(0, 3) + "****" + telephone.substring(7));
        } else {
            phone.setText(telephone);
        }
        // The field is disabled so the user cannot type a different number.
        phone.setEnabled(false);

        //获取验证码
        llGetphonecode = view.findViewById(R.id.ll_getphonecode);
        //控制验证码显示
        llGetphonecode.setVisibility(View.VISIBLE);

        //关闭弹窗
        view.findViewById(R.id.dialog_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        TextView text4 = view.findViewById(R.id.text4);

        // The fee percentage from Globals.PROFIT_FEE is spliced into the fourth rule.
        text4.setText("4. 出售成功将收取" + Globals.PROFIT_FEE + "%手续费，剩余收益以余额形式发送至您的账号，余额可以买号，兑换平台币，不支持提现！交易24小时后到账！");

        tvTips = view.findViewById(R.id.tv_tips);
        // A transparent highlight stops the tapped span from flashing a background colour.
        tvTips.setHighlightColor(getResources().getColor(android.R.color.transparent));


        String text = "2.接收角色后，请及时核实卖家账号描述是否属实，有任何问题请24小时内与客服联系，购买前请先仔细了解《交易须知》";
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(text);
        // The offsets are fixed character positions. The text is 56 characters long and its last
        // six are the bracketed title, so 0–50 covers the sentence and 50–56 covers the title. If
        // the text is edited without moving these offsets, the spans land in the wrong place, or
        // IndexOutOfBoundsException is thrown when an end passes the length.
        stringBuilder.setSpan(new firstClick(), 0, 50, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(new secondClick(), 50, 56, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is needed for taps to reach the ClickableSpan onClick methods.
        tvTips.setMovementMethod(LinkMovementMethod.getInstance());
        tvTips.setText(stringBuilder);

        // The watcher is added after the initial setText above, so that first write does not
        // trigger it.
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                phoneString = s.toString();
                if (s.length() > 0) {
                    phone.setText(hidePhone(s.toString()));
                }
            }
        });

    }

    /**
     * A black span over the sentence part; tapping it does nothing.
     */
    private class firstClick extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.BLACK);
        }

        @Override
        public void onClick(@NonNull View widget) {

        }
    }

    /**
     * Draws the title blue and opens the trading notice (PurchaseDisplayActivity) on tap.
     */
    private class secondClick extends ClickableSpan {

        @Override
        public void onClick(@NonNull View widget) {
            JumpUtils.Jump2OtherActivity(getActivity(), PurchaseDisplayActivity.class);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.BLUE);
        }
    }

    /**
     * Keeps the first three and last three characters and replaces each character between them
     * with '*'. For example, "12345678901" (11 characters) has indices 3–7 masked, giving
     * "123*****901". Strings of six characters or fewer come back unchanged, and an empty string
     * gives "".
     */
    public static String hidePhone(String phone) {
        int len = phone.length();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < len; i++) {
            if (i >= 3 && i < len - 3) {
                sb.append("*");
            } else {
                sb.append(phone.charAt(i));
            }
        }
        return sb.toString();
    }


    private String phoneString = "";
    /**
     * Counts down 60 s in 1 s steps. The label shows whole seconds left (59000 ms gives "59s"),
     * and the button stays disabled until onFinish restores the label.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            getVerifyCode.setText(millisUntilFinished / 1000 + "s");
            getVerifyCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            getVerifyCode.setEnabled(true);
            getVerifyCode.setText(getResources().getString(R.string.get_verify_code));
        }
    };


    private void sendCode() {
        // This checks the visible field, not phoneString.
        if (TextUtils.isEmpty(phone.getText().toString())) {
            ToastUtils.showShortToast(getContext(), getResources().getString(R.string.mobile_num_can_not_empty));
            return;
        }
        LoadingDialog.startDialog(getActivity());
        // The countdown starts before the request returns, so the button is locked for 60 s
        // whether the send succeeds or fails.
        countDownTimer.start();
        // The country code is fixed to +86, and phoneString is sent rather than the masked field
        // text.
        HttpModel.sendPhoneCode(getContext(), "+86", phoneString, "code", new CodeMsgResult() {
            @Override
            public void onSuccess(String msg) {
                ToastUtils.showLongToast(getContext(), msg);
                // Both callbacks show the server message and close the loading dialog opened
                // above.
                LoadingDialog.stopDialog();
            }

            @Override
            public void onError(int code, String msg, Exception e) {
                ToastUtils.showLongToast(getContext(), msg);
                LoadingDialog.stopDialog();
            }
        });
    }

    private void confirmSale() {
        if (returnListener != null) {
            // The listener receives phoneString and the code exactly as typed; if no listener is
            // set, the dialog just closes.
            returnListener.resultResut(phoneString, verifyCode.getText().toString());
        }
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops its callbacks from touching views after the fragment is
        // destroyed.
        countDownTimer.cancel();
    }

    public void setReturnListener(onReturnListener returnListener) {
        this.returnListener = returnListener;
    }

    /**
     * Set through setReturnListener before confirm is tapped, so confirmSale has somewhere to send
     * the number and code.
     */
    public interface onReturnListener {
        abstract void resultResut(String phone, String code);
    }

}
