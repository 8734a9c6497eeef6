/*
 * Lists point records, with each row showing the record's type, signed amount, time and balance.
 * The icon and amount color depend on whether the amount text contains a plus sign. upData
 * replaces the list and addAll appends to it, and both redraw the whole list. An optional click
 * listener receives the tapped record and its position.
 */
package com.lorvevan.m.adapter.me_adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvevan.m.R;
import com.lorvevan.m.bean.IntegralBean;
import com.lorvevan.m.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class IntegralAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<IntegralBean.DataBean.ListData> listData;
    private Context mContext;
    private OnItemClickListener<IntegralBean.DataBean.ListData> itemClickListener;



    public IntegralAdapter(List<IntegralBean.DataBean.ListData> data, Context context) {
        // A null list becomes an empty ArrayList, so getItemCount and addAll never see null. A
        // given list is kept, not copied, and addAll later writes into it.
        listData = data == null ? new ArrayList<>() : data;
        mContext = context;
    }

    public void setItemClickListener(OnItemClickListener<IntegralBean.DataBean.ListData> Listener) {
        itemClickListener = Listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_integral, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final IntegralBean.DataBean.ListData data = listData.get(position);
        ViewHolder h = (ViewHolder) holder;
        h.tvGetIntegral.setText(data.getType());
        h.tvGetNumber.setText(data.getIntegral());
        h.tvTime.setText(data.getCreateTime());
        h.tvNow.setText("剩余 " + data.getBalance());
        // An amount such as "+20" selects point_add and color #ED5C31; "-5", or any text without a
        // plus, selects point_minus and #50C2FF. A null amount throws here.
        h.img.setImageResource(data.getIntegral().contains("+") ? R.mipmap.point_add : R.mipmap.point_minus);
        h.tvGetNumber.setTextColor(data.getIntegral().contains("+")?Color.parseColor("#ED5C31"):Color.parseColor("#50C2FF"));

        // Attached on every bind so it captures this row's record and position. With no listener
        // set, taps do nothing.
        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(data, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_get_integral)
        TextView tvGetIntegral;
        @BindView(R.id.tv_get_number)
        TextView tvGetNumber;//获取积分
        @BindView(R.id.tv_time)
        TextView tvTime;//时间
        @BindView(R.id.tv_now)
        TextView tvNow;//现在
        @BindView(R.id.img)
        ImageView img;

        public ViewHolder(View item) {
            super(item);
            ButterKnife.bind(this, item);
        }
    }

    /**
     * Replaces the list outright; passing null empties the adapter.
     */
    public void upData(List<IntegralBean.DataBean.ListData> data) {
        listData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void addAll(List<IntegralBean.DataBean.ListData> data) {
        // Null adds nothing. Otherwise the items go into the current list, which is the caller's
        // own list when one was supplied, so that list must allow adding.
        List<IntegralBean.DataBean.ListData> tem = data == null ? new ArrayList<>() : data;
        listData.addAll(tem);
        notifyDataSetChanged();
    }
}
