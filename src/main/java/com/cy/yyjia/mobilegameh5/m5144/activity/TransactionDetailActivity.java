/*
 * Shows one small-account sale listing. activityStart stores the id under "roleId"; onCreate reads
 * it back, wires the dispute button and requests the detail. The success callback parses the JSON
 * into SellSubsidiaryInfo and fills the views. The layout replaces activity_page but is still set
 * up by BasePageActivity, so it needs the title and back views. A failed request only shows the
 * message as a toast, and an unparsable reply shows nothing.
 */
package com.cy.yyjia.mobilegameh5.m5144.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.base.BasePageActivity;
import com.cy.yyjia.mobilegameh5.m5144.bean.SellSubsidiaryInfo;
import com.cy.yyjia.mobilegameh5.m5144.dialog.AccountDisputeDialog;
import com.cy.yyjia.mobilegameh5.m5144.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.m5144.model.HttpModel;
import com.cy.yyjia.mobilegameh5.m5144.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.m5144.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.m5144.widget.glideconfig.GlideTool;

/**
 * 小号交易详情：按 "roleId" 取一条出售信息显示
 */
public class TransactionDetailActivity extends BasePageActivity {

    /**
     * The extra key must stay "roleId", the same key onCreate reads.
     */
    public static void activityStart(Context context, String id) {
        Intent intent = new Intent(context, TransactionDetailActivity.class);
        intent.putExtra("roleId", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transaction_detail;
    }

    @Override
    protected int getPageTitle() {
        return R.string.transaction_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each tap builds and shows a new dialog instance.
        findViewById(R.id.tv_dispute).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AccountDisputeDialog(mActivity, null).show();
            }
        });
        // If the extra is missing, null is sent as the id.
        requestDetail(getIntent().getStringExtra("roleId"));
    }

    private void requestDetail(String id) {
        // saleSubsidiary takes its values by position. For the "detail" action only the 18th
        // argument, the id, is filled; the rest are empty strings or null. Adding or reordering an
        // argument here would shift the id into the wrong slot.
        HttpModel.saleSubsidiary(mActivity, "detail", "", "", "", "",
                null, "", "",
                "", "", "", "", "",
                "", "", "", "",
                id, "", "",
                new CodeDataResult() {
                    @Override
                    public void onSuccess(String data) {
                        SellSubsidiaryInfo info = JsonUtils.GsonToBean(data, SellSubsidiaryInfo.class);
                        // When GsonToBean gives null, the views keep their layout defaults and no
                        // error is shown.
                        if (info != null) {
                            showDetail(info);
                        }
                    }

                    @Override
                    public void onError(int code, String msg, Exception e) {
                        // The page stays open with unfilled fields; msg is shown as given.
                        ToastUtils.showShortToast(mActivity, msg);
                    }
                });
    }

    private void showDetail(SellSubsidiaryInfo info) {
        // Views are looked up on every call, not cached. trade_role_name, trade_service and
        // trade_price are format strings that each take one argument.
        GlideTool.getInstance().loadImage(mActivity, info.getGameIcon(), (ImageView) findViewById(R.id.iv_game_icon));
        ((TextView) findViewById(R.id.tv_game_name)).setText(info.getGameName());
        ((TextView) findViewById(R.id.tv_role_name)).setText(getString(R.string.trade_role_name, info.getRoleName()));
        ((TextView) findViewById(R.id.tv_service)).setText(getString(R.string.trade_service, info.getService()));
        ((TextView) findViewById(R.id.tv_sell_title)).setText(info.getTitle());
        ((TextView) findViewById(R.id.tv_description)).setText(info.getDescription());
        ((TextView) findViewById(R.id.tv_price)).setText(getString(R.string.trade_price, info.getSellMoney()));
    }
}
