/*
 * Binds one game row: icon, name, player count, optional size, category, discount badge and short
 * description, plus a button whose use depends on the list type given to the constructor. The type
 * is fixed for the holder's lifetime. "sort" hides the category label, while "collection" and
 * "played" show the button as a check button that opens the game's detail page. For any other type
 * the button text is set but the button is hidden. Tapping the row opens GameDetailActivity with
 * the game id in both cases.
 */
package com.cy.yyjia.mobilegameh5.m5144.adapter.Holder;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.activity.GameDetailActivity;
import com.cy.yyjia.mobilegameh5.m5144.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.m5144.bean.GameInfo;
import com.cy.yyjia.mobilegameh5.m5144.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.m5144.utils.Utils;
import com.cy.yyjia.mobilegameh5.m5144.widget.glideconfig.GlideTool;

public class GameHolder extends IViewHolderImpl<GameInfo> {

    private ImageView ivIcon;
    private TextView tvName;
    private Button btnDownload;
    private TextView tvAppSort;
    private TextView tvCompany;
    private TextView tvAppSize;
    private TextView tvDownloadCount;
    private TextView gameDiscount;
    /**
     * This is compared with equals in every bind, so a null type makes onBind throw.
     */
    private String type;

    public GameHolder(String type) {
        this.type = type;
    }

    @Override
    public void initView() {
        ivIcon = (ImageView) findById(R.id.iv_icon);
        tvName = (TextView) findById(R.id.tv_name);
        btnDownload = (Button) findById(R.id.btn_order);
        tvAppSort = (TextView) findById(R.id.tv_app_sort);
        tvCompany = (TextView) findById(R.id.tv_company);
        tvAppSize = (TextView) findById(R.id.tv_app_size);
        tvDownloadCount = (TextView) findById(R.id.tv_download_count);
        gameDiscount = (TextView) findById(R.id.game_discount);
    }

    @Override
    public void onBind(final GameInfo data, int position) {
        GlideTool.getInstance().loadImage(getContext(), data.getIcon(), ivIcon, 16);
        tvName.setText(data.getName());
        // The raw play count is formatted by Utils.parseDownCount and then given the people
        // suffix.
        tvDownloadCount.setText(Utils.parseDownCount(data.getPlayNum()) + "人");
        // The size label appears only for a non-empty string that parses to a positive float. For
        // example, "0" hides it and "12.5" is formatted as megabytes, while a non-numeric string
        // throws NumberFormatException.
        if (!TextUtils.isEmpty(data.getAndroidSize()) && Float.parseFloat(data.getAndroidSize()) > 0) {
            tvAppSize.setText(Utils.formatMBSize(Float.parseFloat(data.getAndroidSize())));
            tvAppSize.setVisibility(View.VISIBLE);
        } else {
            tvAppSize.setVisibility(View.GONE);
        }
        // The category label is hidden in the "sort" list even when the game has a category.
        if (!TextUtils.isEmpty(data.getCatagoryName()) && !type.equals("sort")) {
            tvAppSort.setText(Utils.checkEmpty(data.getCatagoryName()));
            tvAppSort.setVisibility(View.VISIBLE);
        } else {
            tvAppSort.setVisibility(View.GONE);
        }
        // The comparison is on text, so only an empty value or exactly "0.0" hides the badge, and
        // "0" would still show it.
        if (!TextUtils.isEmpty(data.getShowDisscount()) && !data.getShowDisscount().equals("0.0")) {
            gameDiscount.setVisibility(View.VISIBLE);
            // The discount text is inserted into the R.string.game_discount format string.
            gameDiscount.setText(getContext().getResources().getString(R.string.game_discount, data.getShowDisscount()));
        } else {
            gameDiscount.setVisibility(View.GONE);
        }

        tvCompany.setText(data.getShortDesc());
        // Only these two list types make the button visible and give it a click listener, which
        // leads to the same detail page as tapping the row.
        if (type.equals("collection") || type.equals("played")) {
            btnDownload.setText(R.string.check);
            btnDownload.setVisibility(View.VISIBLE);
            btnDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("game_id", data.getId());
                    JumpUtils.Jump2OtherActivity((Activity) getContext(), GameDetailActivity.class, bundle);
                }
            });
        } else {
            // Games typed "gameapp" get the download text and all others get the start text,
            // although the button is then hidden.
            if (!TextUtils.isEmpty(data.getType()) && data.getType().equals("gameapp")) {
                btnDownload.setText(R.string.status_download);
            } else {
                btnDownload.setText(R.string.status_start);
            }
            btnDownload.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(GameInfo model) {
        super.onClick(model);
        Bundle bundle = new Bundle();
        bundle.putString("game_id", model.getId());
        JumpUtils.Jump2OtherActivity((Activity) getContext(), GameDetailActivity.class, bundle);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_recyclerview_game;
    }
}
