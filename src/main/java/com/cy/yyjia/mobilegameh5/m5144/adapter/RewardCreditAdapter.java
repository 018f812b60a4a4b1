/*
 * Lists reward credit records. Each row binds a RewardCreditInfo's title, credit and time into
 * item_credit_record.
 */
package com.cy.yyjia.mobilegameh5.m5144.adapter;

import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.m5144.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.m5144.bean.RewardCreditInfo;
import com.cy.yyjia.mobilegameh5.m5144.utils.DateUtils;
import com.cy.yyjia.mobilegameh5.m5144.utils.Utils;

/**
 * 奖励积分记录：每行 标题、积分、时间
 */
public class RewardCreditAdapter extends BaseListAdapter<RewardCreditInfo> {

    @Override
    protected IViewHolderImpl<RewardCreditInfo> createViewHolder(int viewType) {
        return new RewardCreditHolder();
    }

    /**
     * Caches the three TextViews once in initView; onBind rewrites all of them, so recycled rows
     * never show stale text.
     */
    static class RewardCreditHolder extends IViewHolderImpl<RewardCreditInfo> {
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
         * The dateline string is checked, parsed as a long and multiplied by 1000, turning seconds
         * into milliseconds; for example, "5" becomes 5000. A non-integer value makes Long.valueOf
         * throw NumberFormatException.
         */
        @Override
        public void onBind(RewardCreditInfo data, int position) {
            tvTitle.setText(data.getTitle());
            // credit is a String, so it is shown as text, not read as a resource id.
            tvCredit.setText(data.getCredit());
            // dateline 为秒
            tvTime.setText(DateUtils.formatTimeMonth(Long.valueOf(Utils.checkValue(data.getDateline())) * 1000L));
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_credit_record;
        }
    }
}
