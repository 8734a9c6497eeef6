/*
 * Lists categories with a name and an image. It highlights the row whose category id equals the id
 * passed to the constructor. BaseAdapter supplies layout inflation and holder creation through
 * getNormalViewId and getNormalViewHolder. Row taps are forwarded to the base class's
 * mOnItemClickListener with the item and its position. Nothing in this class changes the selected
 * id after construction.
 */
package com.lorvevan.m.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorvevan.m.R;
import com.lorvevan.m.base.BaseAdapter;
import com.lorvevan.m.base.BaseViewHolder;
import com.lorvevan.m.base.FenLeiBean;
import com.lorvevan.m.utils.GlideUtil;

import java.util.List;

public class PopCateAdapter extends BaseAdapter<FenLeiBean.FenLei> {
    /**
     * Category id to highlight, compared with each item's getCategoryId. A value that matches no
     * item leaves every row plain.
     */
    int selectId;


    public PopCateAdapter(Context context, List<FenLeiBean.FenLei> dataS, int selectId) {
        super(context, dataS, false);
        this.selectId = selectId;
    }

    @Override
    public int getNormalViewId() {
        return R.layout.item_pop_cate;

    }

    @Override
    public BaseViewHolder getNormalViewHolder(View view) {
        return new MyHolder(view);
    }

    @Override
    protected void bindDataToHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyHolder h = ((MyHolder) holder);

        h.tv.setText(dataS.get(position).getName());
        GlideUtil.loadUrlImage(R.mipmap.img_default, R.mipmap.img_default, dataS.get(position).getImg(), h.img, GlideUtil.TYPE_NO_DO, mContext);
        if (selectId == dataS.get(position).getCategoryId()) {
            h.fl.setBackground(mContext.getResources().getDrawable(R.drawable.c_21_st_main));
            h.tv.setBackground(mContext.getResources().getDrawable(R.drawable.c_9_mian));
            h.tv.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            // Both branches set the frame background, the text background and the text colour. A
            // recycled holder therefore never keeps the highlight of the row it showed before.
            h.fl.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            h.tv.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            h.tv.setTextColor(Color.parseColor("#666666"));
        }
        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up when the row is tapped, so a listener set after
                // binding still receives the click.
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(dataS.get(position), position);
            }
        });
    }


    static class MyHolder extends BaseViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.fl)
        FrameLayout fl;

        MyHolder(View view) {
            super(view);
        }
    }
}
