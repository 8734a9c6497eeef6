/*
 * Lists ThreeCateBean.Children categories, showing each one's name and image, and opens
 * GoodsActivity for the tapped category. Binding reads the item at the row's position from dataS.
 * It loads the image through GlideUtil, passing img_default for both resource arguments, and sets
 * a click listener on the whole row.
 */
package com.lorvevan.m.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorvevan.m.R;
import com.lorvevan.m.activity.GoodsActivity;
import com.lorvevan.m.base.BaseAdapter;
import com.lorvevan.m.base.BaseViewHolder;
import com.lorvevan.m.bean.ThreeCateBean;
import com.lorvevan.m.utils.GlideUtil;

import java.util.List;

public class CateAdapter extends BaseAdapter<ThreeCateBean.Children> {

    public CateAdapter(Context context, List<ThreeCateBean.Children> dataS) {
        super(context, dataS);
    }

    /**
     * Takes no list, so what dataS holds afterwards depends on BaseAdapter's one-argument
     * constructor.
     */
    public CateAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder getNormalViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindDataToHolder(RecyclerView.ViewHolder holder, int p) {
        ThreeCateBean.Children children = dataS.get(p);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tv.setText(children.getName());
        GlideUtil.loadUrlImage(R.mipmap.img_default, R.mipmap.img_default, children.getImg(), viewHolder.img, mContext);
        // The listener is set on itemView, so a tap anywhere in the row opens the goods screen.
        // Rebinding replaces the previous listener.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // GoodsActivity receives the category id under the key "id" and the name under
                // "name". These keys must match what that activity reads.
                mContext.startActivity(new Intent(mContext, GoodsActivity.class).putExtra("id", children.getCategoryId()).putExtra("name", children.getName()));
            }
        });
    }

    @Override
    public int getNormalViewId() {
        return R.layout.item_cate;
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.img)
        ImageView img;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

}
