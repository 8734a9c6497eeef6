/*
 * Draws a vertical timeline of logistics events, one row per ListData with its time and text. The
 * first row is highlighted in colorFE5E5E and the rest are in colorBABABA. The upper connector is
 * hidden on the first row, the lower connector on the last row, and the divider after the last
 * row. A null list is replaced by an empty one, so the adapter shows nothing instead of failing.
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
import com.lorvevan.m.bean.EmsBean;

import java.util.ArrayList;
import java.util.List;

public class EmsBottomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<EmsBean.DataBean.ListData> dataList;

    public EmsBottomAdapter(Context mContext, List<EmsBean.DataBean.ListData> dataList) {
        this.mContext = mContext;
        this.dataList = dataList == null ? new ArrayList<EmsBean.DataBean.ListData>() : dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_ems_bottom, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EmsBean.DataBean.ListData listData = dataList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvTime.setText(listData.getMsgTime());
        viewHolder.tvContent.setText(listData.getContent());
        // Every row except the last gets a divider below it.
        if (position == dataList.size() - 1) {
            viewHolder.line.setVisibility(View.GONE);
        } else {
            viewHolder.line.setVisibility(View.VISIBLE);
        }
        // With 3 rows: row 0 is highlighted, with lineTop invisible and lineBottom visible. Row 1
        // is grey with both connectors shown. Row 2 is grey, lineTop is visible, lineBottom is
        // invisible and there is no divider. With a single row, both connectors are invisible.
        if (position == 0) {
            viewHolder.tvTime.setTextColor(mContext.getResources().getColor(R.color.colorFE5E5E));
            viewHolder.tvContent.setTextColor(mContext.getResources().getColor(R.color.colorFE5E5E));
            // INVISIBLE rather than GONE keeps the connector's space in the layout, so the row's
            // layout does not shift.
            viewHolder.lineTop.setVisibility(View.INVISIBLE);
            if (dataList.size() == 1) {
                viewHolder.lineBottom.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.lineBottom.setVisibility(View.VISIBLE);
            }
        } else {

            // Each branch sets the colors and both connectors explicitly, so a recycled first row
            // loses its highlight when it is rebound elsewhere.
            viewHolder.tvTime.setTextColor(mContext.getResources().getColor(R.color.colorBABABA));
            viewHolder.tvContent.setTextColor(mContext.getResources().getColor(R.color.colorBABABA));
            viewHolder.lineTop.setVisibility(View.VISIBLE);
            if (position == dataList.size() - 1) {
                viewHolder.lineBottom.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.lineBottom.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.line_top)
        View lineTop;
        @BindView(R.id.line_bottom)
        View lineBottom;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.line)
        View line;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
