/*
 * Shows a list of image URLs, one per row, loading each into the row's image through GlideUtil
 * with the size type TYPE_M and the default placeholder.
 */
package com.lorvevan.m.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorvevan.m.R;
import com.lorvevan.m.base.BaseAdapter;
import com.lorvevan.m.base.BaseViewHolder;
import com.lorvevan.m.utils.GlideUtil;

import java.util.List;

public class W2HImageAdapter extends BaseAdapter<String> {
    public W2HImageAdapter(Context mContext, List<String> dataS) {
        super(mContext, dataS);
    }

    @Override
    public BaseViewHolder getNormalViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before data arrives.
        return dataS == null ? 0 : dataS.size();
    }


    @Override
    protected void bindDataToHolder(RecyclerView.ViewHolder holder, int position) {
        // Each entry of dataS is used directly as the image URL.
        ViewHolder viewHolder = (ViewHolder) holder;
        // The same default image fills both drawable arguments of loadUrlImage.
        GlideUtil.loadUrlImage(R.mipmap.img_default, R.mipmap.img_default, dataS.get(position), viewHolder.img, GlideUtil.TYPE_M, mContext);
    }


    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.img)
        ImageView img;

        public ViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public int getNormalViewId() {
        // The inflated layout has to contain the img view that the binding class requires.
        return R.layout.item_w_same_h_img;
    }


}
