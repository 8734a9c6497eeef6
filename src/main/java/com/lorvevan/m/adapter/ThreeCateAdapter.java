/*
 * Shows each category child as a title row, with a nested three-column grid listing its own
 * children through a CateAdapter. Rows whose sub-list is null or empty hide the grid and skip
 * building it.
 */
package com.lorvevan.m.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorvevan.m.R;
import com.lorvevan.m.base.BaseAdapter;
import com.lorvevan.m.base.BaseViewHolder;
import com.lorvevan.m.bean.ThreeCateBean;

import java.util.List;

public class ThreeCateAdapter extends BaseAdapter<ThreeCateBean.Children> {
    public ThreeCateAdapter(Context mContext, List<ThreeCateBean.Children> dataS) {
        super(mContext, dataS);
    }

    public ThreeCateAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public BaseViewHolder getNormalViewHolder(View view) {
        return new ViewHolder(view);
    }


    @Override
    protected void bindDataToHolder(RecyclerView.ViewHolder holder, int position) {
        ThreeCateBean.Children children = dataS.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.tv.setText(children.getName());

        // Checking null before size avoids a NullPointerException. The early return means no
        // layout manager or adapter is attached for a row without children.
        if (children.getChildren() != null && children.getChildren().size() != 0) {
            viewHolder.rv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.rv.setVisibility(View.GONE);
            return;
        }


        // A new GridLayoutManager and a new CateAdapter are created on every bind. They replace
        // whatever a recycled holder showed before, so no inner state carries between rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        viewHolder.rv.setLayoutManager(gridLayoutManager);


        CateAdapter cateAdapter = new CateAdapter(mContext, children.getChildren());
        viewHolder.rv.setAdapter(cateAdapter);

        // Turning off nested scrolling makes scroll gestures started inside the grid move the
        // outer list.
        viewHolder.rv.setNestedScrollingEnabled(false);
    }


    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv)
        TextView tv;

        @BindView(R.id.rv)
        RecyclerView rv;

        public ViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public int getNormalViewId() {
        return R.layout.item_three_cate;
    }


}
