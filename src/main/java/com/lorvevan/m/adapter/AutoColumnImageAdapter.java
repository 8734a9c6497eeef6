/*
 * Shows one review as a list: a header row, one row per review image and, when a reply exists, one
 * reply row at the end. getItemCount and getItemViewType both derive the layout from the same
 * review object, and onBindViewHolder uses the type to pick a holder and its data. For example,
 * three images and a reply give five rows with types 1, 2, 2, 2, 3.
 */
package com.lorvevan.m.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.lorvevan.m.R;
import com.lorvevan.m.base.BaseRlvAdapter;
import com.lorvevan.m.base.BaseViewHolder;
import com.lorvevan.m.bean.PjDetailBean;
import com.lorvevan.m.utils.GlideUtil;
import com.lorvevan.m.utils.Tools;

public class AutoColumnImageAdapter extends BaseRlvAdapter {

    Context mContext;
    PjDetailBean.Pj pj;

    public AutoColumnImageAdapter(Context c,PjDetailBean.Pj d) {
        mContext = c;
        pj = d;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header (type 1), positions 1 to images.size() are images (type 2), and
        // anything after is the reply (type 3). getImages() must not return null.
        if (position == 0) {
            return 1;
        }else if (position>0&&position<=pj.getImages().size()){
            return 2;
        }
        return 3;
    }

    @Override
    public int getItemCount() {
        // The reply row is counted only when getReply() is non-null, so without a reply type 3 is
        // never reached. For example, two images and no reply give three rows.
        return pj.getImages().size()+1+(pj.getReply()==null?0:1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All three layouts are inflated on every call, but only the one that matches viewType is
        // used. With a null parent, the root layout parameters of each layout are not applied
        // against the list.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_pj_detail_top, null);
        View v2 = LayoutInflater.from(mContext).inflate(R.layout.item_pj_detail_bottom, null);
        View v3 = LayoutInflater.from(mContext).inflate(R.layout.item_auto_img, null);
        return viewType == 1 ? new TopHolder(v) : (viewType == 2 ? new ViewHolder(v3) : new BottomHolder(v2));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 2) {
            ViewHolder vh = (ViewHolder) holder;
            // Subtracting one skips the header row. The URL gets a resize query for the current
            // screen width, so a width of 1080 appends w_1080.
            GlideUtil.loadUrlImageNoAddType(0,0,pj.getImages().get(position - 1)+String.format("?x-oss-process=image/resize,w_%d,limit_0", ScreenUtils.getScreenWidth()),vh.img,mContext);
        } else if (getItemViewType(position) == 1) {
            TopHolder vh = (TopHolder) holder;
            // A null or empty user name shows a fixed placeholder instead.
            vh.tvName.setText(TextUtils.isEmpty(pj.getUserName())?"匿名":pj.getUserName());
            GlideUtil.loadUrlImageNoAddType(R.mipmap.head_default,R.mipmap.head_default,pj.getHeadportrait(),vh.img,mContext);
            vh.tvTime.setText(Tools.getDate(pj.getTime()));
            vh.tvContent.setText(pj.getContent());
            vh.star.setRating(pj.getGoodsScore());
        } else {
            // This branch runs only for type 3, which getItemCount adds only when getReply() is
            // non-null.
            BottomHolder bh = (BottomHolder) holder;
            GlideUtil.loadUrlImageNoAddType(R.mipmap.head_default,R.mipmap.head_default,pj.getReply().getReplyHead(),bh.img,mContext);
            bh.tvTime.setText(Tools.getDate(pj.getReply().getTime()));
            bh.tvName.setText(pj.getReply().getReplyName());
            bh.tvContent.setText(pj.getReply().getContent());
        }
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.img)
        ImageView img;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    class TopHolder extends BaseViewHolder {

        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.star)
        RatingBar star;

        public TopHolder(View itemView) {
            super(itemView);
        }
    }

    class BottomHolder extends BaseViewHolder {

        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;

        public BottomHolder(View itemView) {
            super(itemView);
        }
    }
}
