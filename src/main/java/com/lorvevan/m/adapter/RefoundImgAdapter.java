/*
 * Shows a list of image URLs as thumbnails and opens a full-screen pager on tap. Each bound row
 * loads its URL through GlideUtil, using the default mipmap as placeholder and error image. Its
 * click handler starts ImagePagerActivity with the whole URL list and the tapped index, so the
 * pager opens on that image.
 */
package com.lorvevan.m.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.lorvevan.m.R;
import com.lorvevan.m.utils.GlideUtil;
import com.lorvevan.m.utils.ImagePager.ImagePagerActivity;

import java.util.ArrayList;
import java.util.List;

public class RefoundImgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<String> dataList;


    public RefoundImgAdapter(Context context, List<String> data) {
        this.mContext = context;
        // A null list is replaced by an empty one, so getItemCount and onBindViewHolder need no
        // null checks.
        this.dataList = data == null ? new ArrayList<>() : data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_refound_img, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String imgUrl = dataList.get(position);

        RefoundImgAdapter.ViewHolder vh = (RefoundImgAdapter.ViewHolder) holder;
        GlideUtil.loadUrlImage(R.mipmap.img_default, R.mipmap.img_default, imgUrl, vh.img, mContext);
        vh.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The cast requires the stored list to actually be an ArrayList; the empty default
                // created in the constructor is one.
                ArrayList<String> mlist = (ArrayList<String>) dataList;

                intent.setClass(mContext, ImagePagerActivity.class);
                // Index and list together let the pager start at the tapped thumbnail; for
                // example, tapping the third of five images sends index 2 along with all five
                // URLs.
                intent.putExtra("image_index", position);
                intent.putExtra("image_urls", mlist);
                ActivityUtils.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img)
        ImageView img;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
