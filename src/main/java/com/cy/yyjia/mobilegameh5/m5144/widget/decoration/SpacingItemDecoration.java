/*
 * Adds a gap below every item of a RecyclerView and paints that gap in a given colour.
 * getItemOffsets reserves the bottom space, and onDraw fills the same band under each visible
 * child. Both therefore rely on the one spacing value.
 */
package com.cy.yyjia.mobilegameh5.m5144.widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 行间距，间距在每行下方，用指定颜色填充。调用处都传 LinearLayoutManager.VERTICAL(1)。
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    private Paint paint;

    public SpacingItemDecoration(Context context, int orientation, int px, int colorRes) {
        this.spacing = px;
        paint = new Paint();
        paint.setColor(ContextCompat.getColor(context, colorRes));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Every item gets the gap, the last one included.
        outRect.set(0, 0, 0, spacing);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The band starts below the child's bottom margin, where the reserved offset begins: a
            // child with bottom 200, margin 8 and spacing 10 fills 208 to 218.
            int top = child.getBottom() + params.bottomMargin;
            c.drawRect(child.getLeft(), top, child.getRight(), top + spacing, paint);
        }
    }
}
