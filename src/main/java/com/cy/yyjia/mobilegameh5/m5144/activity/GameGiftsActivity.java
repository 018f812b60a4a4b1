/*
 * Lists the gifts of one game named by the extras, fetching a single response from HttpModel and
 * showing it through a BaseListAdapter with GameGiftsHolder rows. onCreate reads the game id, sets
 * the title, builds the list and wires the empty view so that a tap repeats the request.
 * requestData sets the empty view's show type and hands the adapter's listResult callback to the
 * request, which fills the rows or the empty view.
 */
package com.cy.yyjia.mobilegameh5.m5144.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.adapter.Holder.GameGiftsHolder;
import com.cy.yyjia.mobilegameh5.m5144.base.BasePageActivity;
import com.cy.yyjia.mobilegameh5.m5144.base.adapter.BaseListAdapter;
import com.cy.yyjia.mobilegameh5.m5144.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.m5144.bean.GiftInfo;
import com.cy.yyjia.mobilegameh5.m5144.constants.Constants;
import com.cy.yyjia.mobilegameh5.m5144.model.HttpModel;
import com.cy.yyjia.mobilegameh5.m5144.model.SPModel;
import com.cy.yyjia.mobilegameh5.m5144.utils.Utils;
import com.cy.yyjia.mobilegameh5.m5144.widget.EmptyLayout;

/**
 * 游戏的礼包列表（extras: game_id, game_name）
 */
public class GameGiftsActivity extends BasePageActivity {

    private EmptyLayout emptyView;
    private BaseListAdapter<GiftInfo> mAdapter;
    /**
     * Set once from the game_id extra and reused by every retry.
     */
    private String gameId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_gifts;
    }

    @Override
    protected int getPageTitle() {
        return R.string.gift;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameId = getIntent().getStringExtra("game_id");
        // Replaces the generic page title text with one that includes the game name.
        tvTitle.setText(getString(R.string.game_gifts_title, Utils.checkEmpty(getIntent().getStringExtra("game_name"))));

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        emptyView = findViewById(R.id.empty_view);
        mAdapter = new BaseListAdapter<GiftInfo>() {
            @Override
            protected IViewHolderImpl<GiftInfo> createViewHolder(int viewType) {
                return new GameGiftsHolder();
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(mAdapter);
        // Tapping the empty view sends the same request again, so a failed or empty load can be
        // reloaded without leaving the page.
        emptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData();
            }
        });
        requestData();
    }

    private void requestData() {
        // The show type is reset before every request, including retries started from the empty
        // view.
        emptyView.setShowType(2);
        // It always sends "1" and Constants.PER_PAGE, and nothing here makes further calls, so the
        // list shows only what this one response returns.
        HttpModel.getGiftList(mActivity, "list", SPModel.getUserId(mActivity), gameId, "", "1", Constants.PER_PAGE, "",
                mAdapter.listResult(GiftInfo.class, emptyView));
    }
}
