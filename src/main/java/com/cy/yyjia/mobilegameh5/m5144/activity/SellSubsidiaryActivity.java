/*
 * Lets the user list an alt account for sale. The six form fields are checked, the price is tested
 * against Globals.MONEY_MIN, and the seller's share after Globals.PROFIT_FEE is computed and shown
 * in BuyPhoneTipDialog. The phone and code entered in that dialog then trigger the sell request. A
 * buyer-tip dialog appears each time the page is created, and the page finishes only after the
 * server reports success.
 */
package com.cy.yyjia.mobilegameh5.m5144.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.base.BasePageActivity;
import com.cy.yyjia.mobilegameh5.m5144.constants.Globals;
import com.cy.yyjia.mobilegameh5.m5144.dialog.BuyPhoneTipDialog;
import com.cy.yyjia.mobilegameh5.m5144.dialog.BuyerTipDialog;
import com.cy.yyjia.mobilegameh5.m5144.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.m5144.model.HttpModel;
import com.cy.yyjia.mobilegameh5.m5144.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.m5144.utils.Utils;

/**
 * 卖号：先显示卖家须知，填好出售信息后经手机验证码提交
 */
public class SellSubsidiaryActivity extends BasePageActivity {

    private EditText etGameName, etService, etRoleName, etTitle, etDescription, etPrice;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sell_subsidiary;
    }

    @Override
    protected int getPageTitle() {
        return R.string.sales_account;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        etGameName = findViewById(R.id.et_game_name);
        etService = findViewById(R.id.et_service);
        etRoleName = findViewById(R.id.et_role_name);
        etTitle = findViewById(R.id.et_title);
        etDescription = findViewById(R.id.et_description);
        etPrice = findViewById(R.id.et_price);
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        // Shown on every onCreate, so it appears again whenever the activity is recreated.
        new BuyerTipDialog().show(getSupportFragmentManager(), "buyer_tip");
    }

    private void submit() {
        // The values are trimmed and final so that the dialog callback later sends exactly what
        // was validated now, even if the fields change while the dialog is open.
        final String gameName = etGameName.getText().toString().trim();
        final String service = etService.getText().toString().trim();
        final String roleName = etRoleName.getText().toString().trim();
        final String title = etTitle.getText().toString().trim();
        final String description = etDescription.getText().toString().trim();
        final String price = etPrice.getText().toString().trim();
        // If any field is empty after trimming, submission stops, so spaces alone count as empty.
        if (TextUtils.isEmpty(gameName) || TextUtils.isEmpty(service) || TextUtils.isEmpty(roleName)
                || TextUtils.isEmpty(title) || TextUtils.isEmpty(description) || TextUtils.isEmpty(price)) {
            ToastUtils.showShortToast(mActivity, R.string.sell_info_incomplete);
            return;
        }
        // 售价不能低于初始化得到的最低金额 MONEY_MIN
        if (Double.parseDouble(price) < Double.parseDouble(Utils.checkValue(Globals.MONEY_MIN))) {
            // An equal price passes: with MONEY_MIN "10", a price of 10 is accepted and 9.99 shows
            // this toast.
            ToastUtils.showShortToast(mActivity, getString(R.string.sell_price_min, Globals.MONEY_MIN));
            return;
        }
        // 卖家所得：售价扣除 PROFIT_FEE% 手续费
        double fee = Double.parseDouble(Utils.checkValue(Globals.PROFIT_FEE));
        // For example, price 100 with PROFIT_FEE 5 gives 100 * 95 / 100 = "95.00"; %.2f uses the
        // default locale, so the decimal mark may differ by device.
        String money = String.format("%.2f", Double.parseDouble(price) * (100 - fee) / 100);

        // The computed amount goes only to the dialog, and the request sends the raw price, so the
        // fee here is used only for display.
        BuyPhoneTipDialog dialog = new BuyPhoneTipDialog();
        Bundle bundle = new Bundle();
        bundle.putString("money", money);
        dialog.setArguments(bundle);
        // The listing is sent only when this dialog returns a phone and code, and nothing is sent
        // if it is closed another way.
        dialog.setReturnListener(new BuyPhoneTipDialog.onReturnListener() {
            @Override
            public void resultResut(String phone, String code) {
                sell(gameName, service, roleName, title, description, price, phone, code);
            }
        });
        dialog.show(getSupportFragmentManager(), "buy_phone_tip");
    }

    /**
     * Fills only the values this form collects, sending the other positions as empty strings and
     * one as null.
     */
    private void sell(String gameName, String service, String roleName, String title, String description,
                      String price, String phone, String code) {
        HttpModel.saleSubsidiary(mActivity, "sell", "", service, roleName, title,
                null, description, price,
                "", "", "", "", "",
                "", "", phone, code,
                "", gameName, "",
                new CodeDataResult() {
                    @Override
                    public void onSuccess(String data) {
                        ToastUtils.showShortToast(mActivity, R.string.sell_success);
                        // Closing the page on success keeps the user from submitting the same
                        // listing twice.
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg, Exception e) {
                        ToastUtils.showShortToast(mActivity, msg);
                    }
                });
    }
}
