/*
 * Shows a row of goods thumbnails from a list of image URLs, loading each one through GlideUtil
 * into an item_ems_img view. A null list becomes an empty one, so the item count is zero rather
 * than a failure. EmsAdapter creates a new instance for each shipment row that has images.
 */
package com.lorvevan.m.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvevan.m.R;
import com.lorvevan.m.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class EmsImgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<String> dataList;


    public EmsImgAdapter(Context mContext, List<String> dataList) {
        this.mContext = mContext;
        this.dataList = dataList == null ? new ArrayList<String>() : dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_ems_img, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String url = dataList.get(position);
        // R.mipmap.img_default is passed as both of the first two arguments, and the URL is passed
        // as-is even if it is empty.
        GlideUtil.loadUrlImage(R.mipmap.img_default, R.mipmap.img_default,
                url, ((ViewHolder) holder).img, mContext);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView img;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
