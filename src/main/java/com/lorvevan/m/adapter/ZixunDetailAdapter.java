/*
 * Lists replies, showing each one's text prefixed by 回复内容. When a reply has images, they appear in
 * a four-column grid through a nested RefoundImgAdapter. The list given to the constructor is kept
 * by reference and sized directly, so it must not be null.
 */
package com.lorvevan.m.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvevan.m.R;
import com.lorvevan.m.bean.ZixunDetailBean;

import java.util.List;

public class ZixunDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ZixunDetailBean.DataBean.ZixunList> dataBean;
    private Context mContext;
    public ZixunDetailAdapter(Context context, List<ZixunDetailBean.DataBean.ZixunList> dataBean) {
        this.dataBean = dataBean;
        this.mContext = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the row root's XML layout parameters are not resolved against the
        // RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_zixun_detail, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        h.tvContentBack.setText("回复内容："+dataBean.get(position).getReply());
        // A null or empty image list hides the grid. Hiding it matters because a recycled holder
        // may still show a previous row's images.
        if (dataBean.get(position).getImg() != null && dataBean.get(position).getImg().size() > 0) {
            // A fresh layout manager and adapter are built on every bind, replacing whatever the
            // recycled holder had before.
            GridLayoutManager manager = new GridLayoutManager(mContext, 4);
            RefoundImgAdapter adapter = new RefoundImgAdapter(mContext,dataBean.get(position).getImg());
            h.rvResponseImg.setLayoutManager(manager);
            h.rvResponseImg.setAdapter(adapter);
            h.rvResponseImg.setVisibility(View.VISIBLE);
        }else {
            h.rvResponseImg.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return dataBean.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content_back)
        TextView tvContentBack;
        @BindView(R.id.rv_response_img)
        RecyclerView rvResponseImg;
        /**
         * ButterKnife.bind fills both fields from view, so they are usable once the constructor
         * returns.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
