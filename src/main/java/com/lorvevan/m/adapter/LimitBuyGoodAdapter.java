/*
 * Lists limited-time goods in a RecyclerView from a list kept by reference, with one fixed layout
 * per row. Each bind fills the title, image and rush price, and shows a struck-through old price
 * when the goods price is non-empty. It also toggles the buy label from the constructor flag, the
 * company badge from companyId, and the spec text through CommonViewUtil. Row clicks go to the
 * listener set by setOnItemClickListener, if any.
 */
package com.lorvevan.m.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvevan.m.R;
import com.lorvevan.m.bean.LimitGoods;
import com.lorvevan.m.listener.OnItemClickListener;
import com.lorvevan.m.utils.CommonViewUtil;
import com.lorvevan.m.utils.GlideUtil;
import com.lorvevan.m.utils.TextStringUtil;

import java.util.List;

public class LimitBuyGoodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    OnItemClickListener<LimitGoods.DataBean.Good> onItemClickListener;
    private List<LimitGoods.DataBean.Good> dataBean;
    private Context mContext;
    /**
     * Fixed at construction; shows or hides the buy label on every row alike.
     */
    boolean showBuy = false;

    public LimitBuyGoodAdapter(Context context, List<LimitGoods.DataBean.Good> modelList, boolean showBuy) {
        this.dataBean = modelList;
        this.mContext = context;
        this.showBuy = showBuy;
    }

    public void setOnItemClickListener(OnItemClickListener<LimitGoods.DataBean.Good> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType is ignored, since all rows share one layout.
        return new ViewHolder(View.inflate(mContext, R.layout.item_limit_buy_good, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        ViewHolder holder1 = (ViewHolder) holder;
        final LimitGoods.DataBean.Good bean = dataBean.get(i);
        holder1.tvTitle.setText(bean.getGoodsName());
        GlideUtil.loadUrlImage(R.mipmap.img_default, R.mipmap.img_default, bean.getGoodsMainImgurl(), holder1.img, mContext);
        holder1.tvPrice.setText(TextStringUtil.getMoneyStr(bean.getRushtobyPrice()));
        // A null or empty goods price hides the old-price view, so a recycled row never keeps a
        // stale price.
        if (TextUtils.isEmpty(bean.getGoodsPrice())) {
            holder1.tvOldPrice.setVisibility(View.GONE);
        } else {
            holder1.tvOldPrice.setVisibility(View.VISIBLE);
            holder1.tvOldPrice.setText(TextStringUtil.getMoneyStr(bean.getGoodsPrice()));
            // ORs the strike-through flag into the existing paint flags, so other flags survive.
            holder1.tvOldPrice.setPaintFlags(holder1.tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        }
        holder1.tvBuy.setVisibility(showBuy ? View.VISIBLE : View.GONE);
        // The badge shows only for a positive company id; zero or below hides it.
        holder1.imgYoudian.setVisibility(bean.getCompanyId() > 0 ? View.VISIBLE : View.GONE);
        CommonViewUtil.isGuigeViewGoneOrShowMsg(holder1.tvGg, bean.getSpecs_name());
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, clicks do nothing; i is the position at bind time, not the
                // current one.
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(bean, i);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list passed in must not be null, since its size is read directly.
        return dataBean.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_buy)
        TextView tvBuy;
        @BindView(R.id.tv_old_price)
        TextView tvOldPrice;
        @BindView(R.id.img_ydb)
        ImageView imgYoudian;
        @BindView(R.id.tv_gg)
        TextView tvGg;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through LimitBuyGoodAdapter$ViewHolder_ViewBinding;
            // before this they are null.
            ButterKnife.bind(this, itemView);
        }
    }
}
