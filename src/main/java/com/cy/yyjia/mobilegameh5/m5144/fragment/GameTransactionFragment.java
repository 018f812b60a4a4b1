/*
 * Lists the accounts on sale for one game using SellSubsidiaryAdapter. init builds the list and
 * empty view and makes the first request, and tapping the empty view repeats it. The request sends
 * the "list" action with the game id, page 1 and PER_PAGE, leaving the other filters blank, and
 * the adapter's listResult callback parses SellSubsidiaryInfo rows and drives the empty view.
 */
package com.cy.yyjia.mobilegameh5.m5144.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.adapter.SellSubsidiaryAdapter;
import com.cy.yyjia.mobilegameh5.m5144.base.BaseFragment;
import com.cy.yyjia.mobilegameh5.m5144.bean.SellSubsidiaryInfo;
import com.cy.yyjia.mobilegameh5.m5144.constants.Constants;
import com.cy.yyjia.mobilegameh5.m5144.model.HttpModel;
import com.cy.yyjia.mobilegameh5.m5144.widget.EmptyLayout;

/**
 * 游戏详情：这个游戏在售的小号
 */
public class GameTransactionFragment extends BaseFragment {

    private View rootView;
    private EmptyLayout emptyView;
    private SellSubsidiaryAdapter mAdapter;
    private String gameId;

    public GameTransactionFragment(String gameId) {
        this.gameId = gameId;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragment_game_transaction, container, false);
        return rootView;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        emptyView = rootView.findViewById(R.id.empty_view);
        mAdapter = new SellSubsidiaryAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        emptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData();
            }
        });
        requestData();
    }

    /*
     * 请求这个游戏的小号交易列表
     * */
    private void requestData() {
        // Loading state is shown before every request, retries included.
        emptyView.setShowType(2);
        // Arguments are positional, with one null and the rest blank strings, "0" or paging
        // values, so any new filter must keep its slot in the same order HttpModel.saleSubsidiary
        // expects.
        HttpModel.saleSubsidiary(mContext, "list", gameId, "", "", "",
                null, "", "",
                "0", "0", "", "", "",
                "1", Constants.PER_PAGE, "", "",
                "", "", "",
                mAdapter.listResult(SellSubsidiaryInfo.class, emptyView));
    }
}
