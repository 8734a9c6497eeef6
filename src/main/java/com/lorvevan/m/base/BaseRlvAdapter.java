/*
 * Abstract RecyclerView adapter base that holds one item-click listener, which receives the
 * clicked item and its position. Subclasses must invoke the listener themselves.
 */
package com.lorvevan.m.base;

import androidx.recyclerview.widget.RecyclerView;

/**
 * @desc 封装一下OnItemClickListener
 */

public abstract class BaseRlvAdapter<T> extends RecyclerView.Adapter {

    public OnItemClickListener<T> mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener<T> {
        public void onItemClick(T data, int position);
    }
}
