/*
 * Lists the goods of a settlement in a confirmation pop-up. Each row shows the goods image, its
 * name, and its quantity as "x" followed by the count. PopRv binds its views with ButterKnife.bind
 * in its constructor. The list passed in is kept as given and read again on each bind.
 */
package com.lorvevan.m.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvevan.m.R;
import com.lorvevan.m.bean.shopping_bean.SettlementBean;
import com.lorvevan.m.utils.GlideUtil;

import java.util.List;

public class PopConFirmRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SettlementBean.DataBean.ResultBeanX.ResultBean> pop_con_bean;
    private Context mContext;
    public PopConFirmRvAdapter(List<SettlementBean.DataBean.ResultBeanX.ResultBean> pop_con_bean, Context mContext)
    {
        this.pop_con_bean = pop_con_bean;

        this.mContext = mContext;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with a null parent, so the row root's layout parameters are not
        // resolved against the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_confirm_rv,null);
        return new PopRv(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PopRv rv = (PopRv) holder;
        rv.tvPopTitle. setText(pop_con_bean.get(position).getGoodsName());
        // A count of 3 is shown as "x3".
        rv.tvPopNumber. setText("x"+pop_con_bean.get(position).getGoodsNum());
        GlideUtil.loadUrlImage(R.mipmap.img_default, R.mipmap.img_default, pop_con_bean.get(position).getGoodsMainImgurl(), rv.imgPopCon, mContext);
    }

    @Override
    public int getItemCount() {
        // The list is not null-checked here, so the constructor needs a non-null list.
        return pop_con_bean.size();
    }

    /**
     * This is an inner class, not a static one, so each holder keeps a reference to its adapter.
     */
    class PopRv extends RecyclerView.ViewHolder {
        @BindView(R.id.img_pop_con)
        ImageView imgPopCon;
        @BindView(R.id.tv_pop_title)
        TextView tvPopTitle;
        @BindView(R.id.tv_pop_number)
        TextView tvPopNumber;
        public PopRv(@NonNull View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
