/*
 * Lists plain strings, one text row each, on top of the project's BaseAdapter. This class supplies
 * the row layout id, the holder type, a single view type and the per-row binding. A tap sends the
 * row's string and position to the click listener held in the base class.
 */
package com.lorvevan.m.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorvevan.m.R;
import com.lorvevan.m.base.BaseAdapter;
import com.lorvevan.m.base.BaseViewHolder;

import java.util.List;

public class CenterStringAdapter extends BaseAdapter<String> {

    public CenterStringAdapter(Context mContext, List<String> dataS) {
        super(mContext, dataS);
    }

    @Override
    public BaseViewHolder getNormalViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Counts exactly the strings, with no placeholder row, so an empty list shows nothing.
        return dataS.size();
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_NORMAL;
    }

    @Override
    protected void bindDataToHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder mholder = (ViewHolder) holder;
        mholder.tv.setText(dataS.get(position));
        mholder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called with no null check, so a listener must be set before any
                // row can be tapped.
                mOnItemClickListener.onItemClick(dataS.get(position), position);
            }
        });
    }


    @Override
    public int getNormalViewId() {
        return R.layout.item_name;
    }


    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv)
        TextView tv;

        public ViewHolder(View view) {
            super(view);
        }


    }
}
