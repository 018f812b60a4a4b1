/*
 * Calls OnLoadMoreListener when the first RecyclerView found under it, searched once on first
 * attach, is at its bottom. Unlike the library, it has no pull-to-refresh, no footer view and no
 * animation.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * 代替 SmartRefreshLayout 1.x（只有加载更多）：包着一个 RecyclerView（中间可以隔着别的布局），
 * 列表滚到底且允许加载更多时回调一次 OnLoadMoreListener，直到 finishLoadMore()。
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private boolean loading;
    private RecyclerView recyclerView;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (recyclerView == null) {
            recyclerView = findRecyclerView(this);
            if (recyclerView != null) {
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView view, int newState) {
                        // 用户拖动结束时在底部（列表不满一屏也算）
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            checkEnd(view);
                        }
                    }

                    @Override
                    public void onScrolled(RecyclerView view, int dx, int dy) {
                        // 内容超过一屏且滚到了底部
                        if (view.canScrollVertically(-1)) {
                            checkEnd(view);
                        }
                    }
                });
            }
        }
    }

    private void checkEnd(RecyclerView view) {
        // A second load waits until finishLoadMore clears the loading flag.
        if (enableLoadMore && !loading && loadMoreListener != null && !view.canScrollVertically(1)) {
            loading = true;
            loadMoreListener.onLoadMore(this);
        }
    }

    private static RecyclerView findRecyclerView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) {
                return (RecyclerView) child;
            }
            if (child instanceof ViewGroup) {
                RecyclerView found = findRecyclerView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        this.enableLoadMore = enabled;
        return this;
    }
}
