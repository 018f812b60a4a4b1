/*
 * Shows the top of a game ranking as a single RecyclerView row holding up to three game tiles,
 * numbered 1 to 3 in list order. The adapter keeps its own copy of the list, which addData and
 * clearData change before redrawing. onBindViewHolder rebuilds the tiles from scratch on each
 * bind. Tapping a tile opens GameDetailActivity with that game's id.
 */
package com.cy.yyjia.mobilegameh5.m5144.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.activity.GameDetailActivity;
import com.cy.yyjia.mobilegameh5.m5144.bean.GameInfo;
import com.cy.yyjia.mobilegameh5.m5144.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.m5144.widget.glideconfig.GlideTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜头部：前三名排在一行，每个显示名次、图标、名称，点击打开游戏详情
 */
public class RankHeadAdapter extends RecyclerView.Adapter<RankHeadAdapter.HeadHolder> {

    private Activity mActivity;
    /**
     * Holds its own copy, so later changes to the constructor's list do not reach the adapter.
     */
    private List<GameInfo> mList = new ArrayList<>();

    public RankHeadAdapter(Activity activity, List<GameInfo> list) {
        this.mActivity = activity;
        // A null list counts as empty, so no row shows until addData is called.
        if (list != null) {
            mList.addAll(list);
        }
    }

    /**
     * Items past the third are kept but never drawn.
     */
    public void addData(GameInfo gameInfo) {
        mList.add(gameInfo);
        notifyDataSetChanged();
    }

    public void clearData() {
        mList.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HeadHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HeadHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_rank_head, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HeadHolder holder, int position) {
        LinearLayout row = (LinearLayout) holder.itemView;
        // The row view can be rebound, so earlier tiles are removed first; without this, tiles
        // would pile up on every rebind.
        row.removeAllViews();
        // Stops at three or at the end of the list; for example, with two games only ranks 1 and 2
        // are drawn.
        for (int i = 0; i < 3 && i < mList.size(); i++) {
            // final so the click listener below keeps this iteration's game.
            final GameInfo game = mList.get(i);
            View item = LayoutInflater.from(mActivity).inflate(R.layout.item_rank_head_game, row, false);
            ((TextView) item.findViewById(R.id.tv_rank)).setText(String.valueOf(i + 1));
            GlideTool.getInstance().loadImage(mActivity, game.getIcon(), (ImageView) item.findViewById(R.id.iv_icon), 16);
            ((TextView) item.findViewById(R.id.tv_name)).setText(game.getName());
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The id travels under the "game_id" key in the bundle passed to JumpUtils.
                    bundle.putString("game_id", game.getId());
                    JumpUtils.Jump2OtherActivity(mActivity, GameDetailActivity.class, bundle);
                }
            });
            row.addView(item);
        }
    }

    /**
     * 有数据时只有一行
     */
    @Override
    public int getItemCount() {
        // Returns 0 or 1, never the list size. The only position is therefore 0, and tiles are
        // taken from the list rather than from the position.
        return mList.isEmpty() ? 0 : 1;
    }

    static class HeadHolder extends RecyclerView.ViewHolder {
        HeadHolder(View itemView) {
            super(itemView);
        }
    }
}
