/*
 * Base activity. onCreate sets the layout from getLayoutId and binds ButterKnife; onDestroy
 * unbinds it. The hardware back key is routed to keyBack, which subclasses may override. Also
 * offers helpers for status bar colour and icon shade.
 */
package com.cy.yyjia.mobilegameh5.m5144.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 页面基类：设置布局并绑定 ButterKnife，返回键交给 keyBack()
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set to this in onCreate, so it is null until then.
     */
    protected Activity mActivity;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // The content must be set before binding, because ButterKnife looks up views inside it.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
    }

    /**
     * 设置状态栏颜色；只用到窗口，可在 super.onCreate 之前调用
     */
    public void setStatusBarColor(int colorRes) {
        // Without this flag the window does not draw the status bar colour set next.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
    }

    /**
     * 状态栏图标：dark 为 true 时用深色图标（浅色背景）
     */
    public void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            // setSystemUiVisibility replaces the whole flag set rather than adding to it, so other
            // UI flags on the decor view are cleared.
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here. Only keyBack decides what happens, and the default keyBack
        // finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            keyBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void keyBack() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder stays null if onCreate did not reach the bind.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
