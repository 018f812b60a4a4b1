/*
 * Calls initImmersionBar each time the fragment becomes visible: once when its view is created, if
 * it is not hidden, and again whenever it is shown after being hidden.
 */
package com.cy.yyjia.mobilegameh5.m5144.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 沉浸式状态栏的 Fragment：显示时调用 initImmersionBar
 */
public abstract class BaseImmerseFragment extends BaseFragment {

    public abstract void initImmersionBar();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fragment added in the hidden state skips this call; its first call then comes from
        // onHiddenChanged(false).
        if (!isHidden()) {
            initImmersionBar();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initImmersionBar();
        }
    }
}
