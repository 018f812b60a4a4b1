/*
 * Shows one of two paged credit-record lists, chosen by a title passed through the newInstance
 * arguments. The credit_goods title uses the goods order request and adapter; credit_reward or any
 * other title uses the reward credit log request and adapter. init reads the title, sets up the
 * list, wires pull-to-refresh, load-more and the empty-view retry, then loads page 1. Every load
 * goes through selectData. indexPage is the next page to fetch: it rises by one only after a
 * non-empty page arrives, and a refresh or retry resets it to 1 and clears the active adapter
 * first.
 */
package com.cy.yyjia.mobilegameh5.m5144.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.adapter.GoodsCreditAdapter;
import com.cy.yyjia.mobilegameh5.m5144.adapter.RewardCreditAdapter;
import com.cy.yyjia.mobilegameh5.m5144.base.BaseFragment;
import com.cy.yyjia.mobilegameh5.m5144.bean.GoodsRecordInfo;
import com.cy.yyjia.mobilegameh5.m5144.bean.RewardCreditInfo;
import com.cy.yyjia.mobilegameh5.m5144.constants.Constants;
import com.cy.yyjia.mobilegameh5.m5144.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.m5144.model.HttpModel;
import com.cy.yyjia.mobilegameh5.m5144.model.SPModel;
import com.cy.yyjia.mobilegameh5.m5144.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.m5144.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.m5144.widget.EmptyLayout;
import com.cy.yyjia.mobilegameh5.m5144.widget.decoration.SpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

public class IntegralDetailFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    EmptyLayout emptyLayout;

    /**
     * Holds the page number sent with the next request, starting at 1. For example, after pages 1
     * and 2 arrive with items, it is 3.
     */
    private int indexPage = 1;
    /**
     * Only one of mAdapter and goodsAdapter is created, depending on the title, and the other
     * stays null. Every branch on the title must therefore match selectAdapter.
     */
    private RewardCreditAdapter mAdapter;
    private String title;
    private GoodsCreditAdapter goodsAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void init() {
        selectAdapter();

        // EmptyLayout show types are numeric codes. 2 is set before the first load and on retry, 4
        // after any successful response, and 5 when page 1 is empty or fails.
        emptyLayout.setShowType(2);
        swipeRefreshLayout.setColorSchemeResources(R.color.base_color);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reset comes before clearing, so the request fetches page 1 and its items
                // replace the old list instead of being appended to it.
                indexPage = 1;
                selectClearAdapter();
                selectData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more does not reset indexPage, so it fetches the page after the last
                // non-empty one.
                selectData();
            }
        });
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                emptyLayout.setShowType(2);
                indexPage = 1;
                selectClearAdapter();
                selectData();
            }
        });
        selectData();
    }

    private void selectAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new SpacingItemDecoration(mContext, 1,
                getResources().getDimensionPixelSize(R.dimen.item_line), R.color.spacing_line_thick));
        // title is compared with localized strings and must equal one of them to select the goods
        // path; any other value falls to the reward path. A null title makes equals throw
        // NullPointerException.
        if (title.equals(getString(R.string.credit_reward))) {
            mAdapter = new RewardCreditAdapter();
            recyclerView.setAdapter(mAdapter);
        } else if (title.equals(getString(R.string.credit_goods))) {
            goodsAdapter = new GoodsCreditAdapter();
            recyclerView.setAdapter(goodsAdapter);
        }else {
            mAdapter = new RewardCreditAdapter();
            recyclerView.setAdapter(mAdapter);
        }
    }

    /**
     * Uses the same three-way choice as selectAdapter, so the request type always matches the
     * adapter that exists.
     */
    private void selectData() {
        if (title.equals(getString(R.string.credit_reward))) {
            requestCreditList();
        } else if (title.equals(getString(R.string.credit_goods))) {
            requstGoodsCredit();
        }else {
            requestCreditList();
        }
    }

    /**
     * Uses the same choice again, so only the adapter created in selectAdapter is cleared.
     */
    private void selectClearAdapter() {
        if (title.equals(getString(R.string.credit_reward))) {
            mAdapter.clear();
        } else if (title.equals(getString(R.string.credit_goods))) {
            goodsAdapter.clear();
        }else {
            mAdapter.clear();
        }
    }

    /**
     * Stores the type under "integralTypeFragment", the same key init reads back.
     */
    public static IntegralDetailFragment newInstance(String typeFragment) {
        IntegralDetailFragment integralTypeFragment = new IntegralDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("integralTypeFragment", typeFragment);
        integralTypeFragment.setArguments(bundle);
        return integralTypeFragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        title = getArguments().getString("integralTypeFragment");
        init();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.activity_integral_detail, container, false);
    }

    /**
     * 请求奖励积分记录
     */
    private void requestCreditList() {
        // Sends the user id, the page as a string and Constants.PER_PAGE; the response's "list"
        // field is parsed into RewardCreditInfo items.
        HttpModel.getCreditLogList(mContext, SPModel.getUserId(mContext), indexPage + "", Constants.PER_PAGE, new CodeDataResult() {
            @Override
            public void onSuccess(String data) {
                // Both refresh indicators are stopped before any branch, so the spinners end
                // whatever the result.
                emptyLayout.setShowType(4);
                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);

                refreshLayout.finishLoadMore();
                String listJson = JsonUtils.getObjectJson(data, "list");
                if (listJson != null && !TextUtils.isEmpty(listJson)) {
                    List<RewardCreditInfo> logList = JsonUtils.jsonToList(listJson, RewardCreditInfo.class);
                    // Load-more is enabled again after each non-empty page. A short last page
                    // still allows one more request, which gets the no-more-data toast.
                    if (logList != null && logList.size() > 0) {
                        refreshLayout.setEnableLoadMore(true);
                        mAdapter.addItems(logList);
                        indexPage++;
                    } else {
                        // An empty page 1 means no records, so the empty view shows and load-more
                        // is turned off. On a later page only a toast appears and load-more stays
                        // on.
                        if (indexPage == 1) {
                            emptyLayout.setShowType(5);
                            refreshLayout.setEnableLoadMore(false);
                        } else {
                            ToastUtils.showShortToast(mContext, getResources().getString(R.string.no_more_data));
                        }
                    }
                } else {
                    // A missing or empty "list" field is handled the same way as an empty page.
                    if (indexPage == 1) {
                        emptyLayout.setShowType(5);
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        ToastUtils.showShortToast(mContext, getResources().getString(R.string.no_more_data));
                    }
                }
            }

            @Override
            public void onError(int code, String msg, Exception e) {
                // A page-1 failure shows the empty view, which can be tapped to retry. A later
                // page shows the server message as a toast and keeps the items already loaded.
                if (indexPage == 1) {
                    emptyLayout.setShowType(5);
                } else {
                    ToastUtils.showShortToast(mContext, msg);
                }
                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * 请求商品积分记录
     */
    private void requstGoodsCredit() {
        // Follows the same paging flow as requestCreditList, sending the "list" action with four
        // empty-string parameters and parsing GoodsRecordInfo items.
        HttpModel.getgoodsOrder(mContext,
                "list",
                SPModel.getUserId(mContext),
                "",
                "",
                "",
                "",
                indexPage + "",
                Constants.PER_PAGE,
                new CodeDataResult() {
                    @Override
                    public void onSuccess(String data) {
                        emptyLayout.setShowType(4);
                        if (swipeRefreshLayout.isRefreshing())
                            swipeRefreshLayout.setRefreshing(false);

                        refreshLayout.finishLoadMore();
                        String listJson = JsonUtils.getObjectJson(data, "list");
                        if (listJson != null && !TextUtils.isEmpty(listJson)) {
                            List<GoodsRecordInfo> recordList = JsonUtils.jsonToList(listJson, GoodsRecordInfo.class);
                            // As with reward logs, only a non-empty page advances indexPage and
                            // re-enables load-more.
                            if (recordList != null && recordList.size() > 0) {
                                refreshLayout.setEnableLoadMore(true);
                                goodsAdapter.addItems(recordList);
                                indexPage++;
                            } else {
                                if (indexPage == 1) {
                                    emptyLayout.setShowType(5);
                                    refreshLayout.setEnableLoadMore(false);
                                } else {
                                    ToastUtils.showShortToast(mContext, getResources().getString(R.string.no_more_data));
                                }
                            }
                        } else {
                            if (indexPage == 1) {
                                emptyLayout.setShowType(5);
                                refreshLayout.setEnableLoadMore(false);
                            } else {
                                ToastUtils.showShortToast(mContext, getResources().getString(R.string.no_more_data));
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg, Exception e) {
                        // Failure handling matches requestCreditList: the empty view on page 1,
                        // otherwise a toast with the message.
                        if (indexPage == 1) {
                            emptyLayout.setShowType(5);
                        } else {
                            ToastUtils.showShortToast(mContext, msg);
                        }
                        if (swipeRefreshLayout.isRefreshing())
                            swipeRefreshLayout.setRefreshing(false);
                        refreshLayout.finishLoadMore();
                    }
                });
    }

}
