/*
 * Lists after-sales methods, showing each SalesMethod's dict_value as the name and its remark as
 * the description. BaseAdapter inflates item_after_sales_method through getNormalViewId and wraps
 * it with getNormalViewHolder. bindDataToHolder then fills the row from dataS and reports taps to
 * the inherited item click listener.
 */
package com.lorvevan.m.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvevan.m.R;
import com.lorvevan.m.base.BaseAdapter;
import com.lorvevan.m.base.BaseViewHolder;
import com.lorvevan.m.bean.SalesMethodBean;

import java.util.List;

/**
 * 售后方式列表：方式名和说明，点击回调所选方式
 */
public class AfterSalesMethodAdapter extends BaseAdapter<SalesMethodBean.SalesMethod> {

    public AfterSalesMethodAdapter(Context context, List<SalesMethodBean.SalesMethod> list) {
        super(context, list);
    }

    @Override
    protected void bindDataToHolder(RecyclerView.ViewHolder h, final int i) {
        final SalesMethodBean.SalesMethod method = dataS.get(i);
        ViewHolder holder = (ViewHolder) h;
        holder.tvName.setText(method.getDict_value());
        holder.tvDes.setText(method.getRemark());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the index given at bind time, not the current adapter position, so it
                // matches dataS only while the list has not shifted since the row was bound.
                if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(method, i);
            }
        });
    }

    @Override
    public BaseViewHolder getNormalViewHolder(View normalView) {
        return new ViewHolder(normalView);
    }

    @Override
    public int getNormalViewId() {
        return R.layout.item_after_sales_method;
    }

    /**
     * Views are found by id after BaseViewHolder's constructor has run ButterKnife.bind on this
     * holder.
     */
    static class ViewHolder extends BaseViewHolder {
        TextView tvName;
        TextView tvDes;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvDes = itemView.findViewById(R.id.tv_des);
        }
    }
}
