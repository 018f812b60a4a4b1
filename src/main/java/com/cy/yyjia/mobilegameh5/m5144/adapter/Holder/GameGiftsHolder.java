/*
 * Binds one gift row: it shows the name, an HTML description, a ring showing the percent remaining
 * and a status label, and it lets the user claim a code or open the gift's detail page. initView
 * must run before onBind, because onBind writes to the views that initView looks up. Tapping the
 * ring requests a code for this gift and the stored user id through HttpModel and shows it in a
 * GiftCodeDialog. If that request fails while the user is logged out, the user is sent to
 * LoginActivity instead. Tapping the row opens GiftDetailActivity with the gift id.
 */
package com.cy.yyjia.mobilegameh5.m5144.adapter.Holder;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.activity.GiftDetailActivity;
import com.cy.yyjia.mobilegameh5.m5144.activity.LoginActivity;
import com.cy.yyjia.mobilegameh5.m5144.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.m5144.bean.GiftInfo;
import com.cy.yyjia.mobilegameh5.m5144.dialog.GiftCodeDialog;
import com.cy.yyjia.mobilegameh5.m5144.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.m5144.model.HttpModel;
import com.cy.yyjia.mobilegameh5.m5144.model.SPModel;
import com.cy.yyjia.mobilegameh5.m5144.ui.CircularProgressView;
import com.cy.yyjia.mobilegameh5.m5144.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.m5144.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.m5144.utils.ToastUtils;

public class GameGiftsHolder extends IViewHolderImpl<GiftInfo> {

    private TextView tvPercent;
    private TextView tvName;
    private TextView tvStaus;
    private TextView tvDesc;
    private CircularProgressView circleProgressbar;

    @Override
    public void initView() {
        tvPercent = (TextView) findById(R.id.tv_percent);
        tvName = (TextView) findById(R.id.tv_name);
        tvStaus = (TextView) findById(R.id.tv_status);
        tvDesc = (TextView) findById(R.id.tv_desc);
        circleProgressbar = (CircularProgressView) findById(R.id.circleProgressbar);
    }

    @Override
    public void onBind(final GiftInfo data, int position) {
        tvName.setText(data.getName());
        // A recycled row may still show another gift's state, so start from the layout's.
        tvStaus.setText(R.string.gift_receive);
        tvStaus.setTextColor(getContext().getResources().getColor(R.color.base_color));
        tvPercent.setTextColor(getContext().getResources().getColor(R.color.base_color));
        // The percent string must parse as an integer, so a null or non-numeric value throws
        // NumberFormatException here.
        int progress = Integer.parseInt(data.getPercent());
        // A non-empty code means this user already claimed the gift. The label then says so and
        // keeps the base colour, and a percent of zero or less is shown as 0 in gray.
        if (!TextUtils.isEmpty(data.getCode())) {
            tvStaus.setText("已领取");
            if (progress <= 0) {
                tvPercent.setTextColor(getContext().getResources().getColor(R.color.progress_text_gray));
                progress = 0;
            }
        } else {
            // With no code and nothing left, the percent and the status both turn gray and the
            // status shows the all-claimed text. For example, "-3" is shown as 0%.
            if (progress <= 0) {
                tvPercent.setTextColor(getContext().getResources().getColor(R.color.progress_text_gray));
                progress = 0;
                tvStaus.setText("已领完");
                tvStaus.setTextColor(getContext().getResources().getColor(R.color.progress_text_gray));
            }
        }
        // Progress is only clamped from below, so a value above 100 reaches the ring and the label
        // unchanged.
        circleProgressbar.setProgress(progress);
        tvPercent.setText(progress + "%");
        // The gift content is HTML markup and is rendered as styled text, not shown raw.
        tvDesc.setText(Html.fromHtml(data.getContent()));

        // The listener is set again on each bind so that it captures the gift now bound, not a
        // gift shown earlier in this recycled row.
        circleProgressbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the "gift" request type, the stored user id and this gift's id are filled
                // in, and the remaining string arguments are passed empty.
                HttpModel.getGiftList(getContext(), "gift",
                        SPModel.getUserId(getContext()), "", data.getId(), "", "", "", new CodeDataResult() {
                            @Override
                            public void onSuccess(String data) {
                                // A non-null response is read as JSON, and its "code" field is
                                // shown in the dialog. A null response only shows the failure
                                // toast.
                                if (data != null) {
                                    String code = JsonUtils.getObjectJson(data, "code");
                                    // The cast assumes the holder's context is an Activity,
                                    // because the dialog needs one.
                                    new GiftCodeDialog((Activity) getContext(), code).show();
                                    ToastUtils.showShortToast(getContext(), R.string.receive_successful);
                                } else {
                                    ToastUtils.showShortToast(getContext(), R.string.receive_failure);
                                }
                            }

                            @Override
                            public void onError(int code, String msg, Exception e) {
                                // The login flag is read when the error arrives. A logged-in user
                                // sees the server message, and anyone else is sent to log in.
                                if (SPModel.getLoginStatus(getContext())) {
                                    ToastUtils.showShortToast(getContext(), msg);
                                } else {
                                    JumpUtils.Jump2OtherActivity((Activity) getContext(), LoginActivity.class);
                                }
                            }
                        });
            }
        });
    }

    @Override
    public void onClick(GiftInfo model) {
        super.onClick(model);
        Bundle bundle = new Bundle();
        bundle.putString("gift_id", model.getId());
        JumpUtils.Jump2OtherActivity((Activity) getContext(), GiftDetailActivity.class, bundle);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_recyclerview_game_gift;
    }
}
