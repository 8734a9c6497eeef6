/*
 * Swipe-to-reveal row. Child 0 is sized to the layout, and the remaining children are laid out one
 * after another to its right, beyond the visible width. Their combined width becomes mMenuWidth,
 * and horizontal drags scroll the whole layout between 0 and that value, so the menu slides in
 * from the right. onInterceptTouchEvent decides when a gesture becomes a swipe and onTouchEvent
 * tracks it, sharing mDownX and mLastX; on release the row snaps fully open or closed.
 */
package com.lorvevan.m.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 侧滑菜单：第一个子控件是内容，其余依次排在它右边作菜单，左滑露出
 */
public class SwipeMenuLayout extends ViewGroup {
    private final int mTouchSlop;
    private int mMenuWidth;
    private float mDownX;
    private float mLastX;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        View content = getChildAt(0);
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(content.getMeasuredWidth(), widthMeasureSpec);
        int height = content.getMeasuredHeight();
        // The content is re-measured at exactly the resolved width and its own height so it fills
        // the row. That height is then forced on every menu child.
        content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            // An UNSPECIFIED width lets each menu child take its natural width.
            menu.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
        // Total laid-out width minus the visible width gives the menu width. For example, a 1080px
        // content with two 200px menus gives 1480 − 1080 = 400.
        mMenuWidth = left - getWidth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // mDownX anchors the touch-slop check; mLastX is the reference point for
                // incremental scrolling in onTouchEvent.
                mDownX = mLastX = ev.getX();
                // 菜单开着时点内容区：收起并拦下这次点击
                if (getScrollX() > 0 && ev.getX() < getWidth() - getScrollX()) {
                    // Returning true keeps this tap from reaching the content child and sends the
                    // rest of the gesture to onTouchEvent.
                    quickClose();
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    // Once horizontal movement passes the touch slop, ancestors such as a
                    // scrolling list are told not to take the gesture. Returning true moves it to
                    // onTouchEvent.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // A finger moving left lowers getX, which raises the scroll and reveals more menu.
                // The result is clamped to the range 0 to mMenuWidth.
                int x = (int) (getScrollX() + mLastX - ev.getX());
                scrollTo(Math.max(0, Math.min(mMenuWidth, x)), 0);
                mLastX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps open when past half the menu width. For example, with mMenuWidth 400, a
                // release at 201 opens fully and a release at 200 closes.
                scrollTo(getScrollX() > mMenuWidth / 2 ? mMenuWidth : 0, 0);
                break;
        }
        // Always consumes, so every event of a gesture that reaches this method stays with this
        // view.
        return true;
    }

    /**
     * 立即收起菜单
     */
    public void quickClose() {
        scrollTo(0, 0);
    }
}
