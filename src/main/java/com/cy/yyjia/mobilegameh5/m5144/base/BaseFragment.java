/*
 * Base fragment. Subclasses build the view in createView; ButterKnife then binds to it, and init
 * runs with the saved state. The binding is undone in onDestroyView. mContext is set when the
 * fragment attaches.
 */
package com.cy.yyjia.mobilegameh5.m5144.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类：createView 建立视图，绑定 ButterKnife 后调用 init
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set in onAttach. Nothing in this class clears it on detach.
     */
    protected Context mContext;
    private Unbinder unbinder;

    public abstract View createView(LayoutInflater inflater, ViewGroup container);

    public abstract void init(Bundle savedInstanceState);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = createView(inflater, container);
        // Binding comes before init, so ButterKnife fields are ready inside init.
        unbinder = ButterKnife.bind(this, view);
        init(savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view that was never created, in which case no binding exists.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
