/*
 * Variant of BaseAdapter with no placeholder row: the count is the list size (0 for null), and
 * every row uses the normal type and holder.
 */
package com.lorvevan.m.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseNoEmptyAdapter<T> extends BaseAdapter<T> {

    public BaseNoEmptyAdapter(Context context, List<T> list) {
        super(context);
        // Stored as given, null included; getItemCount then reports 0.
        this.dataS = list;
    }

    public BaseNoEmptyAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return dataS == null ? 0 : dataS.size();
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the normal layout is inflated, and without a parent view.
        View normalView = LayoutInflater.from(mContext).inflate(getNormalViewId(), null, false);
        BaseViewHolder holder = getNormalViewHolder(normalView);
        return holder;

    }
}
