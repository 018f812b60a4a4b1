/*
 * Hosts the account trading list as a child fragment and drives a price sort label; each tap flips
 * the order, updates the label and posts the new order on EventBus for the list.
 */
package com.cy.yyjia.mobilegameh5.m5144.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.base.BaseFragment;
import com.cy.yyjia.mobilegameh5.m5144.event.SubsidiarySelectEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 交易页：小号交易列表，上方的价格排序每点一次在升序、降序间切换
 */
public class TransactionFragment extends BaseFragment {

    private View mView;
    private TextView tvPriceOrder;
    /**
     * Starts false, so the first tap gives ascending, the second descending, and so on.
     */
    private boolean priceAsc = false;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        mView = inflater.inflate(R.layout.fragment_transaction, container, false);
        return mView;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The list fragment goes into fl_transaction and receives the sort events posted below.
        getChildFragmentManager().beginTransaction()
                .add(R.id.fl_transaction, new SubsidiaryTransactionFragment()).commit();

        tvPriceOrder = mView.findViewById(R.id.tv_price_order);
        tvPriceOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipped before the label and the event are built so both use the new order.
                priceAsc = !priceAsc;
                tvPriceOrder.setText(priceAsc ? R.string.price_order_asc : R.string.price_order_desc);
                // SubsidiaryTransactionFragment 收到 type 0 后按此顺序重新加载
                EventBus.getDefault().post(new SubsidiarySelectEvent(0, "", "price", priceAsc ? "asc" : "desc"));
            }
        });
    }
}
