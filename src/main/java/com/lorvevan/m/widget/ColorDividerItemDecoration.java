/*
 * Draws a solid-colour band under rows of a vertical RecyclerView. getItemOffsets reserves mHeight
 * pixels below each row that hasDivider accepts, and onDraw paints a rectangle of that height into
 * the gap, so both rely on the same hasDivider test to agree. When mShowLast is false, the last
 * adapter item gets neither the offset nor the band.
 */
package com.lorvevan.m.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 竖向列表条目下方的纯色分隔
 */
public class ColorDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();
    private final int mHeight;
    private final boolean mShowLast;

    public ColorDividerItemDecoration(int color, int height) {
        this(color, height, true);
    }

    /**
     * @param showLast false时最后一条下面不画
     */
    public ColorDividerItemDecoration(int color, int height, boolean showLast) {
        mPaint.setColor(color);
        mHeight = height;
        mShowLast = showLast;
    }

    private boolean hasDivider(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        // Compares the adapter position, not the child index, so with 5 items and mShowLast false
        // only positions 0 to 3 get a divider.
        return mShowLast || position < parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, hasDivider(view, parent) ? mHeight : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDivider(child, parent)) {
                // The band starts below the child's bottom margin so it fills the reserved offset
                // rather than the margin. Horizontally it spans the parent's width minus its left
                // and right padding.
                int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mHeight, mPaint);
            }
        }
    }
}
