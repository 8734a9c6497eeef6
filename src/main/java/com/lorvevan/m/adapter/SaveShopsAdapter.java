/*
 * Shows saved shops as rows, each with a shop image and name, and opens a web page for the shop
 * when a row is tapped. getNormalViewId names the row layout and getNormalViewHolder wraps an
 * inflated row. bindDataToHolder fills a row from the inherited dataS list and mContext.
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
import com.lorvevan.m.activity.FunctionWebActivity;
import com.lorvevan.m.base.BaseAdapter;
import com.lorvevan.m.base.BaseViewHolder;
import com.lorvevan.m.bean.SaveShopsBean;
import com.lorvevan.m.utils.GlideUtil;

import java.util.List;

/**
 * 收藏的店铺适配器
 */

public class SaveShopsAdapter extends BaseAdapter<SaveShopsBean.Shop> {
    public SaveShopsAdapter(Context context, List<SaveShopsBean.Shop> data) {
        super(context, data);
    }

    @Override
    public BaseViewHolder getNormalViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * The constructor does no binding itself; img and tv are set by
     * SaveShopsAdapter$ViewHolder_ViewBinding using the ids R.id.img and R.id.tv.
     */
    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tv)
        TextView tv;


        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    protected void bindDataToHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder mViewHolder = (ViewHolder) holder;
        // data is final so the click listener below can capture it; each bind sets a new listener
        // that replaces the one a recycled row had.
        final SaveShopsBean.Shop data = dataS.get(position);

        // getStoreLable is passed as the image URL, and img_default is given for both drawable
        // arguments.
        GlideUtil.loadUrlImage(R.mipmap.img_default, R.mipmap.img_default, data.getStoreLable(), mViewHolder.img, mContext);

        mViewHolder.tv.setText(data.getStoreName());
        mViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens FunctionWebActivity with the shop name under "web_name" and getStorePath
                // under "url".
                Intent intent = new Intent(mContext, FunctionWebActivity.class);
                intent.putExtra("web_name", data.getStoreName());
                intent.putExtra("url", data.getStorePath());
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getNormalViewId() {
        return R.layout.item_shops;
    }

}
