/*
 * Pull-down header for a SmartRefreshLayout list that prompts the user to view the previous
 * category. It keeps no state of its own; onStateChanged picks one of two labels from the new
 * state alone.
 */
package com.lorvevan.m.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lorvevan.m.utils.SystemUtil;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 分类商品列表的下拉头：下拉切到上一个分类
 */
public class MyHeader extends TextView implements RefreshHeader {

    public MyHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setHeight(SystemUtil.dp2px(50));
        setTextColor(Color.parseColor("#999999"));
        setTextSize(13);
        setText("下拉查看上一个分类");
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        // ReleaseToRefresh and Refreshing both show the release prompt. Every other state,
        // including None after a refresh ends, restores the pull prompt.
        setText(newState == RefreshState.ReleaseToRefresh || newState == RefreshState.Refreshing
                ? "释放查看上一个分类" : "下拉查看上一个分类");
    }
}
