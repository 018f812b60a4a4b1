/*
 * Lists exchanged-goods records. Each row binds a GoodsRecordInfo's name, credit and time into the
 * shared item_credit_record layout.
 */
package com.cy.yyjia.mobilegameh5.m5144.adapter;

import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.m5144.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.m5144.bean.GoodsRecordInfo;
import com.cy.yyjia.mobilegameh5.m5144.utils.DateUtils;
import com.cy.yyjia.mobilegameh5.m5144.utils.Utils;

/**
 * 兑换商品记录：每行 商品名、积分、时间
 */
public class GoodsCreditAdapter extends BaseListAdapter<GoodsRecordInfo> {

    @Override
    protected IViewHolderImpl<GoodsRecordInfo> createViewHolder(int viewType) {
        return new GoodsCreditHolder();
    }

    /**
     * initView runs once per created row to cache the three TextViews. onBind fills them on every
     * bind, including rebinds of recycled rows.
     */
    static class GoodsCreditHolder extends IViewHolderImpl<GoodsRecordInfo> {
        private TextView tvTitle;
        private TextView tvCredit;
        private TextView tvTime;

        @Override
        public void initView() {
            tvTitle = (TextView) findById(R.id.tv_title);
            tvCredit = (TextView) findById(R.id.tv_credit);
            tvTime = (TextView) findById(R.id.tv_time);
        }

        /**
         * The dateline string passes through Utils.checkValue, then Long.valueOf, then is scaled
         * from seconds to milliseconds; for example, "60" becomes 60000. Long.valueOf throws
         * NumberFormatException if the checked value is not a plain integer.
         */
        @Override
        public void onBind(GoodsRecordInfo data, int position) {
            tvTitle.setText(data.getGoodsName());
            // credit is a String, so setText shows it as text rather than treating it as a
            // resource id.
            tvCredit.setText(data.getCredit());
            // dateline 为秒
            tvTime.setText(DateUtils.formatTimeMonth(Long.valueOf(Utils.checkValue(data.getDateline())) * 1000L));
        }

        /**
         * The same layout is used by RewardCreditAdapter, so both adapters need the same three
         * view ids.
         */
        @Override
        protected int getItemLayoutId() {
            return R.layout.item_credit_record;
        }
    }
}
