/*
 * Lists card payment records on top of BaseAdapter, which supplies dataS, mContext and the row and
 * empty layouts through getNormalViewId and getEmptyViewId. bindDataToHolder formats one record
 * into its row's order, amount, time and balance fields.
 */
package com.lorvevan.m.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvevan.m.R;
import com.lorvevan.m.base.BaseAdapter;
import com.lorvevan.m.base.BaseViewHolder;
import com.lorvevan.m.bean.CardPayDetailBean;

import java.util.List;

public class CardPayAdapter extends BaseAdapter<CardPayDetailBean.Data> {

    public CardPayAdapter(Context context, List<CardPayDetailBean.Data> m) {
        super(context, m);
    }

    @Override
    public BaseViewHolder getNormalViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindDataToHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder mHolder = (ViewHolder) holder;
        CardPayDetailBean.Data data = dataS.get(position);
        // The order id and balance are each inserted into a string resource with String.format, so
        // each resource needs a matching placeholder.
        mHolder.tvOrder.setText(String.format(mContext.getString(R.string.card_order),data.getUserOrderId()));
        mHolder.tvYu.setText(String.format(mContext.getString(R.string.card_yu),data.getBlance()));
        mHolder.tvTime.setText(data.getPayTime());
        // A type of "1" shows a minus sign, and every other type, including null, shows a plus.
        // For example, type "1" with amount 20 gives "- 20".
        mHolder.tvMoney.setText(("1".equals(data.getType()) ? "- " : "+ ")+data.getPayMoney());
        // Only the last row hides its divider, so the list does not end with a line.
        mHolder.line.setVisibility(position==dataS.size()-1?View.GONE:View.VISIBLE);
    }


    @Override
    public int getNormalViewId() {
        return R.layout.item_card_pay_money;
    }

    @Override
    public int getEmptyViewId() {
        return R.layout.item_empty_card_detail;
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

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    class EmptyHolder extends RecyclerView.ViewHolder {

        public EmptyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
