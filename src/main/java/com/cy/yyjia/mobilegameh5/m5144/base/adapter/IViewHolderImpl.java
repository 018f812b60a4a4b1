/*
 * Row logic for BaseListAdapter. createItemView inflates getItemLayoutId into the parent and
 * remembers the view and its context, after which findById and getContext work. initView, onBind
 * and onClick are the hooks that subclasses fill.
 */
package com.cy.yyjia.mobilegameh5.m5144.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 列表行：BaseListAdapter 为每行建立一个，initView 找控件，onBind 填数据，onClick 为整行点击
 */
public abstract class IViewHolderImpl<T> {
    private View view;
    private Context context;

    public View createItemView(ViewGroup parent) {
        context = parent.getContext();
        view = LayoutInflater.from(context).inflate(getItemLayoutId(), parent, false);
        return view;
    }

    public abstract void initView();

    public abstract void onBind(T data, int position);

    /**
     * Empty by default, so rows ignore taps unless a subclass overrides this.
     */
    public void onClick(T data) {
    }

    protected abstract int getItemLayoutId();

    /**
     * Only works after createItemView; before that, view is null and this throws
     * NullPointerException.
     */
    protected View findById(int id) {
        return view.findViewById(id);
    }

    protected Context getContext() {
        return context;
    }
}
