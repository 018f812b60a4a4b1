/*
 * Shows a paged ranking of games from HttpModel.getGamelist in one RecyclerView, with a
 * RankHeadAdapter for the first three results of page one above a GameWithPicAdapter for the rest.
 * indexPage holds the next page to request. Pull-to-refresh and a tap on the empty layout reset it
 * to 1, load-more requests the current value, and each non-empty response advances it. The
 * activity registers with EventBus in onCreate and unregisters in onDestroy, and in between it
 * forwards download events to the item adapter on the main thread.
 */
package com.cy.yyjia.mobilegameh5.m5144.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.MergeAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.adapter.GameWithPicAdapter;
import com.cy.yyjia.mobilegameh5.m5144.adapter.RankHeadAdapter;
import com.cy.yyjia.mobilegameh5.m5144.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.m5144.bean.DownloadEvent;
import com.cy.yyjia.mobilegameh5.m5144.bean.GameInfo;
import com.cy.yyjia.mobilegameh5.m5144.constants.Constants;
import com.cy.yyjia.mobilegameh5.m5144.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.m5144.model.HttpModel;
import com.cy.yyjia.mobilegameh5.m5144.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.m5144.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.m5144.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.m5144.widget.EmptyLayout;
import com.cy.yyjia.mobilegameh5.m5144.widget.decoration.SpacingItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RankActivity extends BaseActivity {
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.refreshLayout)
	RefreshLayout refreshLayout;
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.empty_view)
	EmptyLayout emptyLayout;
	@BindView(R.id.swipeRefreshLayout)
	SwipeRefreshLayout swipeRefreshLayout;

	/**
	 * The page number starts at 1 and is incremented only after a non-empty page, so a failed or
	 * empty load-more asks for the same page again.
	 */
	private int indexPage = 1;
	private RankHeadAdapter headAdapter;
	private GameWithPicAdapter itemAdapter;

	@OnClick(R.id.iv_left)
	public void click(View view) {
			if (view.getId() == R.id.iv_left) {
				JumpUtils.finish(mActivity);
			}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_rank;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStatusBarColor(R.color.white);
		EventBus.getDefault().register(this);

		tvTitle.setText(getResources().getString(R.string.rank));

		headAdapter = new RankHeadAdapter(mActivity, null);
		itemAdapter = new GameWithPicAdapter("ranking");

		// MergeAdapter lists all head-adapter items before the item-adapter items in a single
		// scrolling list.
		MergeAdapter adapter = new MergeAdapter(headAdapter, itemAdapter);

		recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
		recyclerView.setAdapter(adapter);
		recyclerView.addItemDecoration(new SpacingItemDecoration(mActivity, 1,
				getResources().getDimensionPixelSize(R.dimen.item_line), R.color.spacing_line_thick));

		emptyLayout.setShowType(2);

		swipeRefreshLayout.setColorSchemeResources(R.color.base_color);
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

			@Override
			public void onRefresh() {
				// Pull-to-refresh empties both adapters right away, before the request returns.
				indexPage = 1;
				headAdapter.clearData();
				itemAdapter.clear();
				requestData();
			}
		});

		refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				requestData();
			}
		});

		emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A retry from the empty state resets to page 1 without clearing the adapters; the
				// page-1 branch in onSuccess clears them when data arrives.
				emptyLayout.setShowType(2);

				indexPage = 1;
				requestData();
			}
		});

		requestData();
	}


	private void requestData() {
		// Only indexPage changes between calls; the filter arguments are fixed and the page size
		// is Constants.PER_PAGE.
		HttpModel.getGamelist(mActivity, "all", "hot", "yunying", "", "*", "", "", "", indexPage, Constants.PER_PAGE, new CodeDataResult() {

			@Override
			public void onSuccess(String result) {
				// Every success first switches the empty layout to type 4 and stops both the swipe
				// and load-more indicators, before the list is examined.
				emptyLayout.setShowType(4);

				if (swipeRefreshLayout.isRefreshing()) {
					swipeRefreshLayout.setRefreshing(false);
				}

				refreshLayout.finishLoadMore();

				String data = JsonUtils.getObjectJson(result, "list");
				if (!TextUtils.isEmpty(data)) {
					List<GameInfo> itemList = JsonUtils.jsonToList(data, GameInfo.class);
					if (itemList != null && itemList.size() > 0) {
						refreshLayout.setEnableLoadMore(true);
						if (indexPage == 1) {
							headAdapter.clearData();
							itemAdapter.clear();
							// 前三名放入头部
							for (int i = 0; i < 3 && i < itemList.size(); i++) {
								headAdapter.addData(itemList.get(i));
							}

							for (int i = 3; i < itemList.size(); i++) {
								itemAdapter.addItem(itemList.get(i));
							}
						} else {
							itemAdapter.addItems(itemList);
						}
						indexPage++;
					} else {
						// An empty first page shows type 5 and disables load-more; an empty later
						// page only shows a toast and leaves load-more enabled.
						if (indexPage == 1) {
							emptyLayout.setShowType(5);
							refreshLayout.setEnableLoadMore(false);
						} else {
							ToastUtils.showShortToast(mActivity, getResources().getString(R.string.no_more_data));
						}
					}
				} else {
					// A missing "list" field is handled the same way as an empty list.
					if (indexPage == 1) {
						emptyLayout.setShowType(5);
						refreshLayout.setEnableLoadMore(false);
					} else {
						ToastUtils.showShortToast(mActivity, getResources().getString(R.string.no_more_data));
					}
				}
			}

			// An error shows type 5 and stops both indicators; indexPage is left unchanged, so the
			// next attempt repeats the same page.
			@Override
			public void onError(int code, String msg, Exception error) {
				emptyLayout.setShowType(5);

				if (swipeRefreshLayout.isRefreshing()) {
					swipeRefreshLayout.setRefreshing(false);
				}
				refreshLayout.finishLoadMore();
			}
		});
	}


	/**
	 * Unregistering before nulling the adapters stops onDownloadEvent from being delivered after
	 * itemAdapter is gone.
	 */
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		headAdapter = null;
		itemAdapter = null;
		super.onDestroy();
	}
	/**
	 * 更新游戏下载进度
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onDownloadEvent(DownloadEvent downloadEvent) {
		// Null events are ignored; each other event goes to the item adapter only, not to the head
		// adapter.
		if (downloadEvent != null) {
			itemAdapter.updateDownload(downloadEvent);
		}
	}
}
