/*
 * Lays children out in rows and wraps when the next child would pass the right padding. place does
 * this work for both passes: when measuring, it only sums row heights and records the widest row;
 * during layout, it also positions each child.
 */
package com.lorvevan.m.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.lorvevan.m.utils.SystemUtil;

/**
 * 自动换行布局：子控件从左到右排，放不下就换行，横竖间距各10dp
 */
public class AutoNewLineLayout extends ViewGroup {
    private final int mSpace = SystemUtil.dp2px(10);
    private int mUsedWidth;

    public AutoNewLineLayout(Context context) {
        this(context, null);
    }

    public AutoNewLineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        // An unspecified width becomes half of Integer.MAX_VALUE, which leaves room for x + w
        // without int overflow and never forces a wrap.
        int width = mode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE / 2 : MeasureSpec.getSize(widthMeasureSpec);
        measureChildren(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = place(width, false);
        // Unless the width is exact, the view takes the width of the widest row it used.
        setMeasuredDimension(mode == MeasureSpec.EXACTLY ? width : mUsedWidth, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        place(r - l, true);
    }

    /**
     * 逐个摆放（layout为false时只计算），返回总高度
     */
    private int place(int width, boolean layout) {
        int maxRight = width - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        mUsedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Wrapping only when the row already holds a child lets a child wider than the space
            // sit alone on its row. Example: width 300, no padding, 30px spacing and children 120
            // wide land at x = 0 and 150; the third would reach 420, so it wraps to y = row height
            // + 30.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + mSpace;
                lineHeight = 0;
            }
            if (layout) child.layout(x, y, x + w, y + h);
            mUsedWidth = Math.max(mUsedWidth, x + w + getPaddingRight());
            x += w + mSpace;
            lineHeight = Math.max(lineHeight, h);
        }
        return y + lineHeight + getPaddingBottom();
    }
}
