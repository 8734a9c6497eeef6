/*
 * Shows a list of after-sale reasons as rows of text plus a checkbox, with one row selected at a
 * time, tracked by index rather than by checkbox state. Tapping anywhere on a row, checkbox
 * included, stores that row's position and redraws the whole list, so onBindViewHolder re-derives
 * every checkbox from the stored index. Callers read the choice back through getSelectReason.
 */
package com.lorvevan.m.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvevan.m.R;
import com.lorvevan.m.bean.after_sales.AfterSaleBean;
import com.lorvevan.m.listener.OnItemClickListener;

import java.util.List;

public class ReasonAdapter extends RecyclerView.Adapter<ReasonAdapter.ViewHolder> {


    private List<AfterSaleBean.DataBean.Reason> listData;
    private Context mContext;
    /**
     * Index of the selected row; starting at 0 means the first reason counts as selected before
     * any tap.
     */
    int seletcPosition = 0;
    AfterSaleBean.DataBean.Reason selectReson = null;

    public ReasonAdapter(Context context, List<AfterSaleBean.DataBean.Reason> listItem) {
        this.listData = listItem;
        this.mContext = context;
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_reason, null, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AfterSaleBean.DataBean.Reason b = listData.get(position);
        holder.tv.setText(b.getDict_value());

        //设置选择
        holder.checkbox.setChecked(position == seletcPosition);
        // Touches on the checkbox are handed to the row view, so the checkbox does not toggle on
        // its own and a tap on it runs the row's click handler instead; the checked state always
        // comes from seletcPosition.
        holder.checkbox.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return holder.itemView.onTouchEvent(event);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                seletcPosition = position;
                // A full refresh is used so the previously selected row is rebound and unchecked
                // as well.
                notifyDataSetChanged();
            }
        });
    }

    public AfterSaleBean.DataBean.Reason getSelectReason(){
        // Checks the index against the current list size; with an empty list the default 0 fails
        // the check and null is returned.
        if (seletcPosition >= 0 && seletcPosition < listData.size()) {
            return listData.get(seletcPosition);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return listData == null ? 0 : listData.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv)
        TextView tv;

        @BindView(R.id.checkbox)
        CheckBox checkbox;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
