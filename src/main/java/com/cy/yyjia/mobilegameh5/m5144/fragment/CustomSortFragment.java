/*
 * Game category page: a child ListViewFragment shows category names on the left, and a
 * RecyclerView shows the hot games of the selected category on the right. init adds the child
 * fragment, sets up the list and its empty view, and loads the first category. selectSort changes
 * the index and reloads, and MyEventModel events 1 and 2 pick a category from outside. Each
 * request remembers the index it was made for and drops its reply if the selection has changed
 * since, so only the latest category's games reach the adapter. The empty view shows loading (2),
 * content (4) or empty/failed (5), and tapping it retries.
 */
package com.cy.yyjia.mobilegameh5.m5144.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.adapter.GameWithPicAdapter;
import com.cy.yyjia.mobilegameh5.m5144.adapter.SortNameAdapter;
import com.cy.yyjia.mobilegameh5.m5144.base.BaseFragment;
import com.cy.yyjia.mobilegameh5.m5144.bean.GameInfo;
import com.cy.yyjia.mobilegameh5.m5144.constants.Constants;
import com.cy.yyjia.mobilegameh5.m5144.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.m5144.model.HttpModel;
import com.cy.yyjia.mobilegameh5.m5144.model.MyEventModel;
import com.cy.yyjia.mobilegameh5.m5144.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.m5144.widget.EmptyLayout;
import com.cy.yyjia.mobilegameh5.m5144.widget.decoration.SpacingItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 游戏分类页：左边 ListViewFragment 列出分类名称，右边是选中分类的游戏
 */
public class CustomSortFragment extends BaseFragment {

    // 顺序同 Constants.SORTS：手游、H5游戏
    private static final String[] SORT_CATES = {Constants.GAMEAPP, Constants.GAMEH5};

    private View mView;
    private EmptyLayout emptyLayout;
    private ListViewFragment listViewFragment;
    private GameWithPicAdapter mAdapter;
    /**
     * Index into SORT_CATES, so only 0 and 1 are valid; a larger position makes requestData throw
     * ArrayIndexOutOfBoundsException.
     */
    private int sortIndex = 0;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        mView = inflater.inflate(R.layout.fragment_custom_sort, container, false);
        return mView;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        listViewFragment = new ListViewFragment();
        // The child fragment is committed asynchronously, so its list view may not exist yet when
        // an event arrives; markSort checks for that.
        getChildFragmentManager().beginTransaction().add(R.id.fl_sort_name, listViewFragment).commit();

        mAdapter = new GameWithPicAdapter("sort");
        RecyclerView recyclerView = mView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new SpacingItemDecoration(mContext, 1,
                getResources().getDimensionPixelSize(R.dimen.item_line), R.color.spacing_line_thick));
        recyclerView.setAdapter(mAdapter);

        emptyLayout = mView.findViewById(R.id.empty_view);
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData();
            }
        });
        requestData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // 分类可能在列表建立前由事件选定，这时左边的选中项跟上
        markSort();
    }

    /**
     * 选中第 position 个分类并加载它的游戏（ListViewFragment 点击时调用）
     */
    public void selectSort(int position) {
        sortIndex = position;
        // Before init the adapter is null, so only the index is stored and init's own request
        // loads that category.
        if (mAdapter != null) {
            requestData();
        }
    }

    private void markSort() {
        // Does nothing until the child's list view exists; the cast requires that list to use a
        // SortNameAdapter.
        if (listViewFragment != null && listViewFragment.listView != null) {
            ((SortNameAdapter) listViewFragment.listView.getAdapter()).changeSelected(sortIndex);
        }
    }

    /**
     * MainActivity 的事件：1、2 分别选中第一、第二个分类
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyEventModel event) {
        if (event.eventType == 1 || event.eventType == 2) {
            // Event 1 maps to index 0 and event 2 to index 1; every other type is ignored.
            selectSort(event.eventType - 1);
            markSort();
        }
    }

    private void requestData() {
        // Old items are cleared and loading shown before the reply arrives, so the list is empty
        // while switching.
        mAdapter.clear();
        emptyLayout.setShowType(2);
        // Captured per request: if category 1 is picked while category 0 is loading, the reply for
        // 0 finds index 0 != sortIndex 1 and is dropped.
        final int index = sortIndex;
        // Always requests page 1 with PER_PAGE items in hot order for the selected category; the
        // other arguments are passed blank or as fixed values.
        HttpModel.getGamelist(mContext, SORT_CATES[index], Constants.ORDER_HOT, "", "", "*", "", "", "", 1,
                Constants.PER_PAGE, new CodeDataResult() {
                    @Override
                    public void onSuccess(String data) {
                        // 已换了分类时丢弃旧分类的应答
                        if (index != sortIndex) {
                            return;
                        }
                        // The games sit under the "list" key; a missing or empty value gives a
                        // null list and the empty view.
                        String listJson = JsonUtils.getObjectJson(data, "list");
                        List<GameInfo> list = TextUtils.isEmpty(listJson) ? null : JsonUtils.jsonToList(listJson, GameInfo.class);
                        if (list != null && list.size() > 0) {
                            mAdapter.addItems(list);
                            emptyLayout.setShowType(4);
                        } else {
                            emptyLayout.setShowType(5);
                        }
                    }

                    @Override
                    public void onError(int code, String msg, Exception e) {
                        // Errors for a category that is no longer selected are ignored too, so
                        // they cannot overwrite the new category's view.
                        if (index == sortIndex) {
                            emptyLayout.setShowType(5);
                        }
                    }
                });
    }
}
