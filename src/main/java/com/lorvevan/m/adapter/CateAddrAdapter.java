/*
 * Shows HomeBean category names as a row of selectable labels. The label at selectIndex gets the
 * filled background and white text, and the rest get the outlined background and color666 text. A
 * tap reports only its position to the item click listener.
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
import com.lorvevan.m.bean.HomeBean;

import java.util.List;

public class CateAddrAdapter extends BaseAdapter<HomeBean.DataBean.CategoryBean> {

    /**
     * Position drawn as selected. Nothing here changes it on tap, so the highlight moves only when
     * this field is updated and the rows are rebound.
     */
    int selectIndex = 0;

    public CateAddrAdapter(Context context, List<HomeBean.DataBean.CategoryBean> dataS, int index) {
        super(context, dataS);
        this.selectIndex = index;
    }

    @Override
    public BaseViewHolder getNormalViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindDataToHolder(RecyclerView.ViewHolder holder, int p) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tv.setText(dataS.get(p).getPartyName());
        // The same comparison drives background and text color, so exactly one row looks selected
        // when selectIndex is a valid position, and none when it is out of range.
        viewHolder.tv.setBackground(mContext.getResources().getDrawable(selectIndex == p ? R.drawable.c_12_sl_ff6b3d_f55047 : R.drawable.c_12_sl_fff_st_666));
        viewHolder.tv.setTextColor(mContext.getResources().getColor(selectIndex == p ? R.color.white : R.color.color666));
        viewHolder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes null as the item, so the receiver must work from the position alone.
                mOnItemClickListener.onItemClick(null,p);
            }
        });
    }

    @Override
    public int getNormalViewId() {
        return R.layout.item_cate_addr;
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv)
        TextView tv;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
