// Stand-in for SmartRefreshLayout 1.x: the spinner-and-text row behind ClassicsHeader and ClassicsFooter.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public abstract class ClassicsView extends LinearLayout {
    protected final ProgressBar mProgress;
    protected final TextView mTitle;
    protected RefreshState mState = RefreshState.None;

    public ClassicsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setMinimumHeight(dp(60));
        mProgress = new ProgressBar(context);
        addView(mProgress, new LayoutParams(dp(20), dp(20)));
        mTitle = new TextView(context);
        mTitle.setTextSize(14);
        mTitle.setPadding(dp(10), 0, 0, 0);
        addView(mTitle);
        show();
    }

    protected int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    public View getView() {
        return this;
    }

    public void setAccentColor(int color) {
        mTitle.setTextColor(color);
    }

    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        mState = newState;
        show();
    }

    protected void show() {
        mProgress.setVisibility(mState == RefreshState.Refreshing || mState == RefreshState.Loading ? VISIBLE : GONE);
        mTitle.setText(text(mState));
    }

    protected abstract String text(RefreshState state);
}
