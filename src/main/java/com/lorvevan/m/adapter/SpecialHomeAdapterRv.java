/*
 * Shows one entry's goods as small cells, each with the good's main image and its price after a
 * yuan sign. SpecialHomeAdapter creates one of these adapters per row for its four-column goods
 * grid. A null goods list counts as zero cells, so no cell is ever bound from it.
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
import com.lorvevan.m.bean.HomeBean;
import com.lorvevan.m.utils.GlideUtil;

import java.util.List;

public class SpecialHomeAdapterRv extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<HomeBean.DataBean.SpecialBeanX.GoodsBeanXXX> dataBeans;
    private Context mContext;

    public SpecialHomeAdapterRv(List<HomeBean.DataBean.SpecialBeanX.GoodsBeanXXX> dataBeans, Context mContext) {
        this.dataBeans = dataBeans;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates each goods cell with no parent view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_special_rv_rv, null);
        return new SpecialHomeRv(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        SpecialHomeRv view = (SpecialHomeRv) viewHolder;
        // The price is appended as returned by getGoodsPrice, with no money formatting applied.
        view.tv.setText("¥" + dataBeans.get(i).getGoodsPrice());
        GlideUtil.loadUrlImage(R.mipmap.img_default, R.mipmap.img_default, dataBeans.get(i).getGoodsMainImgurl(), view.img, GlideUtil.TYPE_L, mContext);
    }

    @Override
    public int getItemCount() {

        // A null list yields zero cells instead of an exception.
        return dataBeans == null ? 0 : dataBeans.size();
    }


    /**
     * Holds the image and text view of one goods cell. ButterKnife.bind fills both fields through
     * the generated binding.
     */
    static class SpecialHomeRv extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tv)
        TextView tv;

        SpecialHomeRv(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
