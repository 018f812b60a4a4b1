/*
 * Generic RecyclerView adapter over a list it owns. Each created row gets a fresh IViewHolderImpl
 * from the subclass; the holder inflates the row, looks up its views once and is kept inside the
 * ViewHolder. Binding hands the item to the holder and routes taps on the whole row to its
 * onClick. listResult builds a network callback that replaces the list with one page of results
 * and switches an EmptyLayout between its two states.
 */
package com.cy.yyjia.mobilegameh5.m5144.base.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yyjia.mobilegameh5.m5144.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.m5144.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.m5144.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 列表适配器：每行由 createViewHolder 给出的 IViewHolderImpl 显示
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<BaseListAdapter.ViewHolder<T>> {

    protected final List<T> mList = new ArrayList<>();

    protected abstract IViewHolderImpl<T> createViewHolder(int viewType);

    @NonNull
    @Override
    public ViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Order matters: createItemView must run before initView, because findById reads the
        // inflated view.
        IViewHolderImpl<T> holder = createViewHolder(viewType);
        View view = holder.createItemView(parent);
        holder.initView();
        return new ViewHolder<>(view, holder);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder<T> holder, int position) {
        final T item = mList.get(position);
        holder.holder.onBind(item, position);
        // A new listener is set on every bind, so a tap passes the item now bound at this
        // position, not the one first bound there.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.holder.onClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void addItem(T item) {
        mList.add(item);
        // The item is appended, so after adding, its position is size minus one.
        notifyItemInserted(mList.size() - 1);
    }

    public void addItems(List<T> items) {
        // start is taken before adding; for example, 10 rows plus 5 new ones give
        // notifyItemRangeInserted(10, 5).
        int start = mList.size();
        mList.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * 一页列表的应答：data 中 list 的内容换掉现有的行；没有内容或出错时 emptyView 显示空状态
     */
    public CodeDataResult listResult(final Class<T> cls, final EmptyLayout emptyView) {
        return new CodeDataResult() {
            @Override
            public void onSuccess(String data) {
                // Clears before parsing, so a reply with no list still removes the existing rows.
                clear();
                List<T> list = JsonUtils.jsonToList(JsonUtils.getObjectJson(data, "list"), cls);
                // Type 4 is set when rows were added; type 5 when none were or the request failed.
                if (list != null && list.size() > 0) {
                    addItems(list);
                    emptyView.setShowType(4);
                } else {
                    emptyView.setShowType(5);
                }
            }

            @Override
            public void onError(int code, String msg, Exception e) {
                // Errors leave the current rows in place, unlike an empty success, which clears
                // them.
                emptyView.setShowType(5);
            }
        };
    }

    public static class ViewHolder<T> extends RecyclerView.ViewHolder {
        final IViewHolderImpl<T> holder;

        ViewHolder(View itemView, IViewHolderImpl<T> holder) {
            super(itemView);
            this.holder = holder;
        }
    }
}
