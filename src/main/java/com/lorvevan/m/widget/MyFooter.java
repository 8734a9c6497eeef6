/*
 * Load-more footer for a SmartRefreshLayout list. Its label is recomputed by show() from three
 * pieces of state: the no-more flag, the next-category flag and the last refresh state. Each
 * setter stores its value and then calls show(), so the text stays current whatever order the
 * calls arrive in.
 */
package com.lorvevan.m.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lorvevan.m.utils.SystemUtil;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 分类商品列表的上拉尾：本分类没有更多时提示上拉切到下一个分类
 */
public class MyFooter extends TextView implements RefreshFooter {
    private boolean mNewText;
    private boolean mNoMore;
    private RefreshState mState = RefreshState.None;

    public MyFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setHeight(SystemUtil.dp2px(50));
        setTextColor(Color.parseColor("#999999"));
        setTextSize(13);
        show();
    }

    /**
     * true：本分类已加载完，提示切到下一个分类
     */
    public void setSetNewText(boolean newText) {
        mNewText = newText;
        show();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        mState = newState;
        show();
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        mNoMore = noMoreData;
        show();
    }

    private void show() {
        // No-more wins over both other flags. Otherwise mNewText selects the next-category
        // prompts, which switch to the release text in ReleaseToLoad; the plain prompts show the
        // loading text only while Loading.
        if (mNoMore) {
            setText("已经到底了");
        } else if (mNewText) {
            setText(mState == RefreshState.ReleaseToLoad ? "释放查看下一个分类" : "上拉查看下一个分类");
        } else {
            setText(mState == RefreshState.Loading ? "正在加载..." : "上拉加载更多");
        }
    }
}
