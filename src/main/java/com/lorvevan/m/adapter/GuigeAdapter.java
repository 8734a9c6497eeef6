/*
 * Shows every specification of a product as tappable chips inside one wrapping layout, with the
 * chosen one highlighted. The adapter always reports a single row, and each bind rebuilds all
 * chips from dataList. A tap on an unselected chip updates checkData, redraws the row and notifies
 * the optional listener.
 */
package com.lorvevan.m.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvevan.m.R;
import com.lorvevan.m.bean.CheckProductBean;
import com.lorvevan.m.listener.OnItemClickListener;
import com.lorvevan.m.widget.AutoNewLineLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：规格adapter
 */
public class GuigeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CheckProductBean.DataBean> dataList;
    private Context mContext;
    private OnItemClickListener<CheckProductBean.DataBean> onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener<CheckProductBean.DataBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * A null list becomes empty. When no selection is passed, the first entry becomes selected if
     * the list has any entries; otherwise checkData keeps the passed value, which may be null.
     */
    public GuigeAdapter(Context context, List<CheckProductBean.DataBean> list, CheckProductBean.DataBean checkData) {
        if (list == null) {
            list = new ArrayList<>();
        }
        this.dataList = list;
        this.mContext = context;
        if (checkData == null && list.size() > 0) {
            this.checkData = list.get(0);
        }else {
            this.checkData = checkData;
        }
    }

    /**
     * Public so callers can read the current selection after a tap.
     */
    public CheckProductBean.DataBean checkData;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_guige, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Clears the chips from the previous bind first, otherwise they would pile up on each
        // redraw.
        viewHolder.all.removeAllViews();
        for (final CheckProductBean.DataBean data : dataList) {
            TextView tv = (TextView) View.inflate(mContext, R.layout.item_guige_tv, null);
            tv.setText(data.getSpecs_name());
            // Selection is matched by id, not by object identity, so a checkData taken from
            // another list still highlights the entry with the same id.
            if (checkData != null && checkData.getId().equals(data.getId())) {
                tv.setTextColor(mContext.getResources().getColor(R.color.white));
                tv.setBackground(mContext.getResources().getDrawable(R.drawable.corner_4_solide_fe5e5e));
            } else {
                tv.setTextColor(mContext.getResources().getColor(R.color.color767676));
                tv.setBackground(mContext.getResources().getDrawable(R.drawable.corner_4_solide_eaeaea));
            }
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the already selected chip does nothing. The listener always gets
                    // position 0 because all chips sit in one row.
                    if (checkData == null || !checkData.getId().equals(data.getId())) {
                        checkData = data;
                        notifyDataSetChanged();
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(data, 0);
                        }
                    }
                }
            });

            viewHolder.all.addView(tv);
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at one row, so the whole spec set renders in a single holder.
        return 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.all)
        AutoNewLineLayout all;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
