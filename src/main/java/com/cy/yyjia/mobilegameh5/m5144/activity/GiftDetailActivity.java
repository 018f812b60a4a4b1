/*
 * Fetches one gift's detail by the gift_id extra and writes its name and content into the base
 * page's content text view, or toasts the server message on error.
 */
package com.cy.yyjia.mobilegameh5.m5144.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.base.BasePageActivity;
import com.cy.yyjia.mobilegameh5.m5144.bean.GiftInfo;
import com.cy.yyjia.mobilegameh5.m5144.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.m5144.model.HttpModel;
import com.cy.yyjia.mobilegameh5.m5144.model.SPModel;
import com.cy.yyjia.mobilegameh5.m5144.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.m5144.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.m5144.utils.Utils;

/**
 * 礼包详情（extra: gift_id）：礼包名和内容
 */
public class GiftDetailActivity extends BasePageActivity {

    @Override
    protected int getPageTitle() {
        return R.string.gift_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String giftId = getIntent().getStringExtra("gift_id");
        // Uses the "detail" action with the gift id as the fifth argument, leaving the game-id
        // slot and the paging slots empty.
        HttpModel.getGiftList(mActivity, "detail", SPModel.getUserId(mActivity), "", giftId, "", "", "", new CodeDataResult() {
            @Override
            public void onSuccess(String data) {
                GiftInfo giftInfo = JsonUtils.GsonToBean(data, GiftInfo.class);
                // A null parse result leaves the text view unchanged. The name is HTML-escaped so
                // characters like < show literally, while the content is passed through as markup;
                // for example, the name "A<B" renders as A<B above the content.
                if (giftInfo != null) {
                    // 第一行礼包名，下面是礼包内容（HTML）
                    tvContent.setText(Html.fromHtml(TextUtils.htmlEncode(Utils.checkEmpty(giftInfo.getName()))
                            + "<br/>" + Utils.checkEmpty(giftInfo.getContent())));
                }
            }

            @Override
            public void onError(int code, String msg, Exception e) {
                ToastUtils.showShortToast(mActivity, msg);
            }
        });
    }
}
