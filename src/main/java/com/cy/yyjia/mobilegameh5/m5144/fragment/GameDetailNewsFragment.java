/*
 * Lists news for one game id in a RecyclerView through a BaseListAdapter whose rows are
 * GameNewsHolder views. init builds the list and loads the first page; the empty view shows
 * loading before each request and retries the load when tapped. The adapter's listResult callback
 * receives the reply together with the empty view, so filling rows and switching the empty view
 * happen there rather than in this class.
 */
package com.cy.yyjia.mobilegameh5.m5144.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.adapter.Holder.GameNewsHolder;
import com.cy.yyjia.mobilegameh5.m5144.base.BaseFragment;
import com.cy.yyjia.mobilegameh5.m5144.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.m5144.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.m5144.bean.NewsGameInfo;
import com.cy.yyjia.mobilegameh5.m5144.constants.Constants;
import com.cy.yyjia.mobilegameh5.m5144.model.HttpModel;
import com.cy.yyjia.mobilegameh5.m5144.widget.EmptyLayout;

/**
 * 游戏详情：游戏资讯
 */
public class GameDetailNewsFragment extends BaseFragment {

    private View rootView;
    private EmptyLayout emptyView;
    private BaseListAdapter<NewsGameInfo> mAdapter;
    private String gameId;

    /**
     * Game id is fixed at construction and used for every request.
     */
    public GameDetailNewsFragment(String gameId) {
        this.gameId = gameId;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragment_game_detail_news, container, false);
        return rootView;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        emptyView = rootView.findViewById(R.id.empty_view);
        mAdapter = new BaseListAdapter<NewsGameInfo>() {
            @Override
            protected IViewHolderImpl<NewsGameInfo> createViewHolder(int viewType) {
                return new GameNewsHolder();
            }
        };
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

    private void requestData() {
        emptyView.setShowType(2);
        // Always asks for page "1" with PER_PAGE items; nothing here loads further pages, so a
        // retry reloads that same first page.
        HttpModel.getNewsList(mContext, gameId, "1", Constants.PER_PAGE, mAdapter.listResult(NewsGameInfo.class, emptyView));
    }
}
