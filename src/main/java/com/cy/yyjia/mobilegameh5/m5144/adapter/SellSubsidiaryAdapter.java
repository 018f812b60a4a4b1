/*
 * Small-account sale list in which every row is a GameTransactionHolder showing one
 * SellSubsidiaryInfo. List storage, binding and row taps come from BaseListAdapter.
 */
package com.cy.yyjia.mobilegameh5.m5144.adapter;

import com.cy.yyjia.mobilegameh5.m5144.adapter.Holder.GameTransactionHolder;
import com.cy.yyjia.mobilegameh5.m5144.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.m5144.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.m5144.bean.SellSubsidiaryInfo;

/**
 * 小号交易列表，每行一个 GameTransactionHolder
 */
public class SellSubsidiaryAdapter extends BaseListAdapter<SellSubsidiaryInfo> {

    @Override
    protected IViewHolderImpl<SellSubsidiaryInfo> createViewHolder(int viewType) {
        return new GameTransactionHolder();
    }
}
