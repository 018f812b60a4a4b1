/*
 * Forwards each method it overrides to one ConcatAdapter built from the constructor's adapters.
 * Unlike the library's MergeAdapter, this stub has no addAdapter or removeAdapter, so the child
 * adapters are fixed at construction.
 */
package androidx.recyclerview.widget;

import android.view.ViewGroup;

/**
 * 代替 recyclerview 1.2.0 alpha 的 MergeAdapter（正式版改名为 ConcatAdapter）。
 * ConcatAdapter 是 final 类，不能继承，所以这里把所有工作转给一个 ConcatAdapter。
 */
public class MergeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ConcatAdapter concatAdapter;

    @SafeVarargs
    public MergeAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder>... adapters) {
        concatAdapter = new ConcatAdapter(adapters);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return concatAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        concatAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return concatAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return concatAdapter.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return concatAdapter.getItemId(position);
    }

    @Override
    public int findRelativeAdapterPositionIn(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter,
                                             RecyclerView.ViewHolder holder, int localPosition) {
        return concatAdapter.findRelativeAdapterPositionIn(adapter, holder, localPosition);
    }

    // 各个子 Adapter 的数据变化经 ConcatAdapter 直接通知到 RecyclerView
    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        concatAdapter.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        concatAdapter.unregisterAdapterDataObserver(observer);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        concatAdapter.onViewRecycled(holder);
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        return concatAdapter.onFailedToRecycleView(holder);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        concatAdapter.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        concatAdapter.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        concatAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        concatAdapter.onDetachedFromRecyclerView(recyclerView);
    }
}
