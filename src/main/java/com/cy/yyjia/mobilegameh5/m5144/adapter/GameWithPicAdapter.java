/*
 * Game list adapter in which every row is a GameHolder built with the type given to the
 * constructor.
 */
package com.cy.yyjia.mobilegameh5.m5144.adapter;

import com.cy.yyjia.mobilegameh5.m5144.adapter.Holder.GameHolder;
import com.cy.yyjia.mobilegameh5.m5144.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.m5144.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.m5144.bean.DownloadEvent;
import com.cy.yyjia.mobilegameh5.m5144.bean.GameInfo;

/**
 * 游戏列表，每行一个 GameHolder(type)
 */
public class GameWithPicAdapter extends BaseListAdapter<GameInfo> {

    /**
     * Set only in the constructor and passed to each new GameHolder.
     */
    private String type;

    public GameWithPicAdapter(String type) {
        this.type = type;
    }

    @Override
    protected IViewHolderImpl<GameInfo> createViewHolder(int viewType) {
        return new GameHolder(type);
    }

    /**
     * 下载状态变化：GameHolder 不显示下载状态，只刷新各行
     */
    public void updateDownload(DownloadEvent downloadEvent) {
        // The event is not read, so any download event triggers a full rebind of all rows.
        notifyDataSetChanged();
    }
}
