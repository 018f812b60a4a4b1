/*
 * Draws a ring progress indicator. setProgress clamps the value and invalidates the view. onDraw
 * then strokes a full grey circle and draws a rounded arc over it, starting from the top. Both
 * paints share one stroke width, which the constructor sets once. onDraw insets its drawing square
 * by half that width so the stroke stays inside the view.
 */
package com.cy.yyjia.mobilegameh5.m5144.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.cy.yyjia.mobilegameh5.m5144.R;

/**
 * 圆环进度：灰色底环上从顶部顺时针画出 progress(0..100) 的主题色圆弧。
 */
public class CircularProgressView extends View {
    private int progress;
    private Paint backPaint;
    private Paint progressPaint;
    private RectF rect = new RectF();

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke width is 3dp in pixels; at density 2.0 that is 6px.
        float stroke = 3 * getResources().getDisplayMetrics().density;
        backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeWidth(stroke);
        backPaint.setColor(ContextCompat.getColor(context, R.color.spacing_line_thick));
        // Copying backPaint gives the arc the same stroke style and width, so only the cap and
        // colour are set differently below.
        progressPaint = new Paint(backPaint);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.base_color));
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the stroke is inset because a stroke is centred on the path; without it the outer
        // half would be clipped at the view edges.
        float half = backPaint.getStrokeWidth() / 2;
        // The square uses the shorter side, so in a 200x100 view the ring is 100px wide and sits
        // at the left.
        float size = Math.min(getWidth(), getHeight());
        rect.set(half, half, size - half, size - half);
        canvas.drawArc(rect, 0, 360, false, backPaint);
        // An angle of -90 starts at twelve o'clock; progress 25 sweeps 90 degrees clockwise, and
        // dividing by 100f keeps fractional degrees.
        canvas.drawArc(rect, -90, 360 * progress / 100f, false, progressPaint);
    }
}
