/*
 * Shows a paged list of SellSubsidiaryInfo items fetched with HttpModel.saleSubsidiary, with a
 * floating sell button above it. init wires up the RecyclerView, pull-to-refresh, load-more and
 * the empty-layout retry. Each of these, along with filter events from EventBus and the fragment
 * turning visible in a pager, ends in requestData using the shared category and ordering fields.
 * page is the shared cursor: every full reload sets it to 1 and clears the adapter first, and only
 * a response that has items moves it forward. emptyViewStatus switches the screen between the list
 * container and the EmptyLayout.
 */
package com.cy.yyjia.mobilegameh5.m5144.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.activity.BindingActivity;
import com.cy.yyjia.mobilegameh5.m5144.activity.SellSubsidiaryActivity;
import com.cy.yyjia.mobilegameh5.m5144.adapter.SellSubsidiaryAdapter;
import com.cy.yyjia.mobilegameh5.m5144.base.BaseFragment;
import com.cy.yyjia.mobilegameh5.m5144.bean.SellSubsidiaryInfo;
import com.cy.yyjia.mobilegameh5.m5144.constants.Constants;
import com.cy.yyjia.mobilegameh5.m5144.event.SubsidiarySelectEvent;
import com.cy.yyjia.mobilegameh5.m5144.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.m5144.model.HttpModel;
import com.cy.yyjia.mobilegameh5.m5144.model.SPModel;
import com.cy.yyjia.mobilegameh5.m5144.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.m5144.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.m5144.utils.LogUtils;
import com.cy.yyjia.mobilegameh5.m5144.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.m5144.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubsidiaryTransactionFragment extends BaseFragment {

    @BindView(R.id.go_sale_subsidiary)
    TextView goSaleSubsidiary;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    EmptyLayout emptyView;

    private SellSubsidiaryAdapter mAdapter;
    /**
     * Next page number to request; 1 means a full reload. Setting it back to 1 always goes with
     * mAdapter.clear(), so the list starts again from the top. It moves forward only after a page
     * arrives with items, so a failed or empty load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Filter and ordering values from the last type-0 SubsidiarySelectEvent. They are empty until
     * one arrives and are reused by every refresh, load-more and retry request.
     */
    private String categoryId = "";
    private String orderStr = "";
    private String orderType = "";
    private String subType;

    /**
     * Puts the type into the arguments under "sub_type", where onCreate reads it back, so it
     * survives the system recreating the fragment.
     */
    public static SubsidiaryTransactionFragment newInstance(String type){
        SubsidiaryTransactionFragment fragment = new SubsidiaryTransactionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("sub_type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so filter events reach the fragment for
        // its whole lifetime.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            this.subType = this.getArguments().getString("sub_type");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubsidiaryEvent(SubsidiarySelectEvent selectEvent){

        // Only type 0 events are handled: the new filters replace the stored ones and the list
        // reloads from page 1. For example, an event with sub-category "5" clears the adapter,
        // sets page to 1 and requests page "1" with category "5".
        if(selectEvent.getType() == 0){
            page = 1;
            mAdapter.clear();
            categoryId = selectEvent.getSubCategory();
            orderStr = selectEvent.getOrderType();
            orderType = selectEvent.getOrderfollow();

            requestData(categoryId,orderStr,orderType);
        }

    }

    @Override
    public void init(Bundle savedInstanceState) {

        mAdapter = new SellSubsidiaryAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        // Starts in EmptyLayout state 2, with the list hidden until the first response arrives.
        emptyViewStatus(2);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
                // A negative dy (content moving back toward the top) shows the sell button and a
                // positive dy hides it. A dy of 0, as sent after a layout pass, leaves it
                // unchanged.
                if (dy < 0)
                {
                    goSaleSubsidiary.setVisibility(View.VISIBLE);

                }
                else if (dy > 0)
                {
                    goSaleSubsidiary.setVisibility(View.GONE);
                }
            }
        });

        swipeRefreshLayout.setColorSchemeResources(R.color.base_color);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Pull-to-refresh reloads page 1 with the current filters.
                page = 1;
                mAdapter.clear();

                requestData(categoryId,orderStr,orderType);

            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // Load-more does not reset page, so it asks for the page after the last one that
                // returned items.
                requestData(categoryId,orderStr,orderType);
            }
        });

        emptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty layout retries from page 1 and shows state 2 again while the
                // request runs.
                emptyViewStatus(2);
                page = 1;
                mAdapter.clear();
                requestData(categoryId,orderStr,orderType);

            }
        });

        // The first request uses whatever filter values are stored, which are still the initial
        // ones unless an event arrived earlier.
        requestData(categoryId,orderStr,orderType);




    }

    @OnClick(R.id.go_sale_subsidiary)
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.go_sale_subsidiary:
                //未绑定手机时跳到绑定手机页面
                if(TextUtils.isEmpty(SPModel.getTelephone(mContext))) {
                    Bundle mBundle = new Bundle();
                    mBundle.putBoolean("binding_type", true);
                    mBundle.putString("_type", "phone");
                    JumpUtils.Jump2OtherActivity(getActivity(), BindingActivity.class, mBundle);
                } else {
                    JumpUtils.Jump2OtherActivity(getActivity(), SellSubsidiaryActivity.class);
                }
                break;
        }
    }

    /**
     * Holds the previous visibility hint, so a reload happens only on the change from hidden to
     * visible and not on every repeated true.
     */
    private boolean mUserVisibleHint = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogUtils.E("=======setUserVisibleHint  11111");
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible, page 1 is reloaded and the sell button is shown
        // again, since scrolling may have hidden it.
        if(!mUserVisibleHint && isVisibleToUser)
        {
            reloaddata();

            // Guarded because a pager can report visibility before the views are bound.
            if(goSaleSubsidiary != null){

                goSaleSubsidiary.setVisibility(View.VISIBLE);
            }
        }
        mUserVisibleHint = isVisibleToUser;
    }

    public void reloaddata(){

        // With no adapter yet nothing happens; init makes its own first request once the views
        // exist.
        if(mAdapter != null){

            page = 1;
            mAdapter.clear();
            requestData(categoryId,orderStr,orderType);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_subsidiarytransaction,container,false);
    }

    /*
     * 请求小号交易列表
     * */
    private void requestData(String category,String orderStr,String orderType) {

        // 加载更多时列表留在原处
        if (page == 1) {
            emptyViewStatus(2);
        }

        // Sends page as a string with Constants.PER_PAGE as the page size, and passes the given
        // category and ordering through. Both the refresh spinner and the load-more footer rely on
        // this callback to stop.
        HttpModel.saleSubsidiary(mContext, "list", "", "", "", "",
                null, "", "",
                "0", "0",category,orderStr,orderType,
                page + "", Constants.PER_PAGE, "", "",
                "", "", "",
                new CodeDataResult() {
                    @Override
                    public void onSuccess(String data) {

                        // Shows the list first; the branches below switch back to state 5 when
                        // page 1 comes back empty. Both refresh indicators are stopped, whichever
                        // gesture started the request.
                        emptyViewStatus(4);
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        refreshLayout.finishLoadMore();
                        String dataJson = JsonUtils.getObjectJson(data,"list");

                        // A missing "list" key and a literal "null" value are treated the same as
                        // an empty list.
                        if (!TextUtils.isEmpty(dataJson) && !dataJson.equals("null")) {

                            List<SellSubsidiaryInfo> list = JsonUtils.jsonToList(dataJson, SellSubsidiaryInfo.class);

                            // Items are appended and page moves forward. For example, page 1 with
                            // items makes the next load-more request page "2". Load-more is turned
                            // back on here because an empty first page turns it off.
                            if(list != null && list.size() > 0){

                                refreshLayout.setEnableLoadMore(true);
                                mAdapter.addItems(list);
                                page++;
                            } else {

                                // An empty first page means there are no results: state 5 is shown
                                // and load-more is turned off. An empty later page only shows the
                                // no-more-data toast and leaves page unchanged.
                                if (page == 1) {
                                    emptyViewStatus(5);
                                    refreshLayout.setEnableLoadMore(false);
                                } else {
                                    ToastUtils.showShortToast(mContext,getResources().getString(R.string.no_more_data));
                                }
                            }


                        } else {

                            if (page == 1) {
                                emptyViewStatus(5);
                                refreshLayout.setEnableLoadMore(false);
                            } else {
                                ToastUtils.showShortToast(mContext,getResources().getString(R.string.no_more_data));
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg, Exception e) {
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        refreshLayout.finishLoadMore();
                        // A failed first page shows state 5 with the list hidden, where tapping
                        // retries. A failed later page keeps the loaded items and only shows the
                        // server message as a toast. Load-more stays on so it can be tried again.
                        if (page == 1) {
                            emptyViewStatus(5);
                        } else {
                            ToastUtils.showShortToast(mContext, msg);
                        }
                    }

                });




     }

    /**
     * Types 2, 3 and 5 hide the list container and show EmptyLayout with that type; type 4 shows
     * the list and hides EmptyLayout. Any other value changes nothing.
     */
    private void emptyViewStatus(int type) {
        switch (type) {
            case 2:
            case 3:
            case 5:
                refreshLayout.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setShowType(type);
                break;
            case 4:
                refreshLayout.setVisibility(View.VISIBLE);
                emptyView.setShowType(type);
                emptyView.setVisibility(View.GONE);
                break;
            default:
                break;

        }
    }


}
