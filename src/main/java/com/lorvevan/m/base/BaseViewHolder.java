/*
 * RecyclerView holder base whose constructor calls ButterKnife.bind on the holder and its item
 * view, so any ButterKnife-bound subclass fields are set before the subclass constructor body
 * runs.
 */
package com.lorvevan.m.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * ViewHolder基类，构造时用ButterKnife绑定子类的控件
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
