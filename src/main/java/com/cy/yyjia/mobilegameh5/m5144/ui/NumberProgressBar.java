/*
 * Horizontal progress bar with no text. setProgress clamps the value to 0..100 and invalidates the
 * view. onDraw fills the whole view with the unreached colour and then paints over its left part
 * with the reached colour. Both paints are plain fill paints created once in the constructor.
 */
package com.cy.yyjia.mobilegameh5.m5144.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.cy.yyjia.mobilegameh5.m5144.R;

/**
 * 下载进度条：已完成部分用主题色，其余用浅灰色，进度 0..100。
 */
public class NumberProgressBar extends View {
    private int progress;
    private Paint reachedPaint;
    private Paint unreachedPaint;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        reachedPaint.setColor(ContextCompat.getColor(context, R.color.base_color));
        unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unreachedPaint.setColor(ContextCompat.getColor(context, R.color.spacing_line_thick));
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The width is scaled by progress: in a 300px view, 40 gives 120px, and the 100f divisor
        // keeps the fraction.
        float reached = getWidth() * progress / 100f;
        // The background is drawn first so the reached rectangle drawn next covers it.
        canvas.drawRect(0, 0, getWidth(), getHeight(), unreachedPaint);
        canvas.drawRect(0, 0, reached, getHeight(), reachedPaint);
    }
}
