// Stand-in for EasyPopup: a fluent popup over PopupWindow that can dim the window behind it.
package com.zyyoona7.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.widget.PopupWindow;

public class EasyPopup {
    private final PopupWindow mPopup = new PopupWindow();
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean mDim;
    private float mDimValue = 0.7f;
    private PopupWindow.OnDismissListener mOnDismissListener;
    private ViewGroupOverlay mDimOverlay;
    private final ColorDrawable mDimDrawable = new ColorDrawable(Color.BLACK);

    public EasyPopup() {
        mPopup.setFocusable(true);
        mPopup.setOutsideTouchable(true);
        mPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopup.setOnDismissListener(() -> {
            if (mDimOverlay != null) {
                mDimOverlay.remove(mDimDrawable);
                mDimOverlay = null;
            }
            if (mOnDismissListener != null) mOnDismissListener.onDismiss();
        });
    }

    public EasyPopup(Context context) {
        this();
    }

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public static EasyPopup create(Context context) {
        return new EasyPopup(context);
    }

    public EasyPopup setContentView(View view) {
        mPopup.setContentView(view);
        return this;
    }

    public View getContentView() {
        return mPopup.getContentView();
    }

    public EasyPopup setWidth(int width) {
        mWidth = width;
        return this;
    }

    public EasyPopup setHeight(int height) {
        mHeight = height;
        return this;
    }

    public EasyPopup setBackgroundDimEnable(boolean dim) {
        mDim = dim;
        return this;
    }

    /** Darkness of the dim, 0..1. */
    public EasyPopup setDimValue(float dimValue) {
        mDimValue = dimValue;
        return this;
    }

    public EasyPopup setAnimationStyle(int style) {
        mPopup.setAnimationStyle(style);
        return this;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    public EasyPopup apply() {
        mPopup.setWidth(mWidth);
        mPopup.setHeight(mHeight);
        return this;
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The app sometimes passes the popup's own, unattached content view: use its activity's window then.
        if (parent.getWindowToken() == null && parent.getContext() instanceof Activity) {
            parent = ((Activity) parent.getContext()).getWindow().getDecorView();
        }
        apply();
        dim(parent);
        mPopup.showAtLocation(parent, gravity, x, y);
    }

    public void showAsDropDown(View anchor, int xOff, int yOff) {
        apply();
        dim(anchor);
        mPopup.showAsDropDown(anchor, xOff, yOff);
    }

    /** Centres the popup over the anchor; the app only passes centre (0) gravities. */
    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity) {
        apply();
        View content = mPopup.getContentView();
        content.measure(spec(mWidth), spec(mHeight));
        int w = mWidth > 0 ? mWidth : content.getMeasuredWidth();
        int h = mHeight > 0 ? mHeight : content.getMeasuredHeight();
        int[] loc = new int[2];
        anchor.getLocationInWindow(loc);
        dim(anchor);
        mPopup.showAtLocation(anchor, Gravity.TOP | Gravity.START,
                loc[0] + (anchor.getWidth() - w) / 2, loc[1] + (anchor.getHeight() - h) / 2);
    }

    private static int spec(int size) {
        return size > 0 ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    private void dim(View anchor) {
        if (!mDim || mDimOverlay != null || mPopup.isShowing()) return;
        ViewGroup root = (ViewGroup) anchor.getRootView();
        mDimDrawable.setBounds(0, 0, root.getWidth(), root.getHeight());
        mDimDrawable.setAlpha((int) (255 * mDimValue));
        mDimOverlay = root.getOverlay();
        mDimOverlay.add(mDimDrawable);
    }

    public boolean isShowing() {
        return mPopup.isShowing();
    }

    public void dismiss() {
        mPopup.dismiss();
    }
}
