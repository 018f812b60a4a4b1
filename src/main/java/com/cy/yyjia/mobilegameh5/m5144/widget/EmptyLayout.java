/*
 * Builds its single centred TextView in code and starts in the loading state with the loading
 * text. setShowType stores the current type and switches the text and visibility. The layout's own
 * click handler reads that stored type, so the outside listener is reached only while the empty
 * state is showing.
 */
package com.cy.yyjia.mobilegameh5.m5144.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.m5144.R;

/**
 * 列表的空白页：2 加载中，4 隐藏，5 无数据/出错。
 * 无数据时点击整个布局回调 setOnLayoutClickListener 设置的监听。
 */
public class EmptyLayout extends FrameLayout implements View.OnClickListener {
    private static final int TYPE_LOADING = 2;
    private static final int TYPE_HIDE = 4;
    private static final int TYPE_EMPTY = 5;

    private TextView tvTip;
    /**
     * Starts as loading, matching the constructor's text, so clicks are ignored until
     * setShowType(5).
     */
    private int showType = TYPE_LOADING;
    private View.OnClickListener layoutClickListener;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tvTip = new TextView(context);
        tvTip.setTextColor(getResources().getColor(R.color.progress_text_gray));
        addView(tvTip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        tvTip.setText(R.string.empty_loading);
        // The layout is its own click listener, so callers attach theirs through
        // setOnLayoutClickListener; calling setOnClickListener would replace this one.
        setOnClickListener(this);
    }

    public void setShowType(int type) {
        showType = type;
        switch (type) {
            case TYPE_LOADING:
                tvTip.setText(R.string.empty_loading);
                setVisibility(VISIBLE);
                break;
            case TYPE_EMPTY:
                tvTip.setText(R.string.empty_no_data);
                setVisibility(VISIBLE);
                break;
            // Any type other than 2 or 5, including 4, hides the layout; showType still takes that
            // value, so clicks stay ignored.
            default:
                setVisibility(GONE);
                break;
        }
    }

    public void setOnLayoutClickListener(View.OnClickListener listener) {
        this.layoutClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // 只有无数据时可以点击重试
        if (showType == TYPE_EMPTY && layoutClickListener != null) {
            layoutClickListener.onClick(v);
        }
    }
}
