// Stand-in for SmartRefreshLayout 1.x: a view shown below the content while loading more.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshFooter {
    View getView();

    /** Called on every state change of the layout. */
    default void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
    }

    /** Called by setNoMoreData / resetNoMoreData. */
    default void setNoMoreData(boolean noMoreData) {
    }
}
