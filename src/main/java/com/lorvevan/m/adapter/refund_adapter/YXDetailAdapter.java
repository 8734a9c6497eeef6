/*
 * Lists pay records in a RecyclerView, and provides a separate layout for the adapter's empty
 * state. Each row shows the order id through the card_order format string and the pay time. The
 * divider below a row is hidden on the last row, so nothing trails the list.
 */
package com.lorvevan.m.adapter.refund_adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvevan.m.R;
import com.lorvevan.m.base.BaseAdapter;
import com.lorvevan.m.base.BaseViewHolder;
import com.lorvevan.m.bean.YXDetailBean;

import java.util.List;

public class YXDetailAdapter extends BaseAdapter<YXDetailBean.Data> {
    public YXDetailAdapter(Context context, List<YXDetailBean.Data> data) {
        // Unlike RefoundListAdapter, the list is handed straight to the base constructor.
        super(context, data);
    }

    @Override
    public BaseViewHolder getNormalViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getNormalViewId() {
        return R.layout.item_card_pay_money;
    }

    @Override
    public int getEmptyViewId() {
        return R.layout.item_empty_card_detail;
    }


    @Override
    protected void bindDataToHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        YXDetailBean.Data data = dataS.get(position);

        viewHolder.tvOrder.setText(String.format(mContext.getString(R.string.card_order), data.getUserOrderId()));
        viewHolder.tvTime.setText(data.getPayTime());

        // The divider is hidden only on the final row. For example, with 3 records position 2
        // hides its line, while positions 0 and 1 keep theirs.
        viewHolder.line.setVisibility(position == dataS.size() - 1 ? View.GONE : View.VISIBLE);
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_order)
        TextView tvOrder;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_yu)
        TextView tvYu;
        @BindView(R.id.line)
        View line;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    class EmptyHolder extends RecyclerView.ViewHolder {
        public EmptyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
