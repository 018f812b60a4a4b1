/*
 * Binds one news or notice row: title, a category label with a background chosen by category name,
 * and an optional action tag whose customer-service text opens CustomerActivity. Tapping the row
 * opens NewsDetailActivity with the item's news URL. onBind can change the bound data object by
 * filling in a missing category.
 */
package com.cy.yyjia.mobilegameh5.m5144.adapter.Holder;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.activity.CustomerActivity;
import com.cy.yyjia.mobilegameh5.m5144.activity.NewsDetailActivity;
import com.cy.yyjia.mobilegameh5.m5144.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.m5144.bean.NewsGameInfo;
import com.cy.yyjia.mobilegameh5.m5144.utils.JumpUtils;

public class GameNewsHolder extends IViewHolderImpl<NewsGameInfo> {

    private TextView tvApplytype;
    private TextView tvName;
    private TextView tvCategoryname;
    private ImageView ivCategorybg;

    @Override
    public void initView() {
        tvName = (TextView) findById(R.id.tv_name);
        tvCategoryname = (TextView) findById(R.id.tv_categoryname);
        tvApplytype = (TextView) findById(R.id.tv_applytype);
        ivCategorybg = (ImageView) findById(R.id.iv_categorybg);
    }

    @Override
    public void onBind(final NewsGameInfo data, int position) {
        tvName.setText(data.getTitle());
        // An empty category is written into the data object itself, so the name checks below never
        // see null and the item gets the first background. The label shows different text from the
        // stored value.
        if (TextUtils.isEmpty(data.getCatagoryName())) {
            data.setCatagoryName("活动规则");
            tvCategoryname.setText("活动公告");
        } else {
            tvCategoryname.setText(data.getCatagoryName());
        }
        // Only these four names choose a background image. Any other name leaves the image view as
        // it was, which in a recycled row is whatever an earlier bind set.
        if (data.getCatagoryName().equals("活动规则")) {
            ivCategorybg.setImageResource(R.drawable.btn_bg_1);
        } else if (data.getCatagoryName().equals("转游规则")) {
            ivCategorybg.setImageResource(R.drawable.btn_bg_2);
        } else if (data.getCatagoryName().equals("新游戏攻略")) {
            ivCategorybg.setImageResource(R.drawable.btn_bg_3);
        } else if (data.getCatagoryName().equals("新游上线")) {
            ivCategorybg.setImageResource(R.drawable.btn_bg_4);
        }

        // The tag is hidden when empty. Otherwise its background depends on whether the text is
        // exactly the customer-service text.
        if (TextUtils.isEmpty(data.getSapplyType())) {
            tvApplytype.setVisibility(View.GONE);
        } else {
            tvApplytype.setText(data.getSapplyType());
            if (data.getSapplyType().equals("联系客服")) {
                tvApplytype.setBackgroundResource(R.drawable.shape_corner_3dp_0101ff);
            } else {
                tvApplytype.setBackgroundResource(R.drawable.shape_corner_3dp_c9c9c9);
            }
            tvApplytype.setVisibility(View.VISIBLE);
        }
        // The listener is attached even when the tag is hidden. Because it compares the tag text,
        // only the customer-service tag navigates anywhere.
        tvApplytype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (data.getSapplyType().equals("联系客服")) {
                    JumpUtils.Jump2OtherActivity((Activity) getContext(), CustomerActivity.class);
                }
            }
        });
    }

    @Override
    public void onClick(NewsGameInfo model) {
        super.onClick(model);
        Bundle bundle = new Bundle();
        bundle.putString("news_url", model.getUrl());
        JumpUtils.Jump2OtherActivity((Activity) getContext(), NewsDetailActivity.class, bundle);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_recyclerview_game_news;
    }
}
