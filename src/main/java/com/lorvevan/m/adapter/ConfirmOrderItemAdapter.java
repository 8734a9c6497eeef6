/*
 * Shows the line items of an order being confirmed, with one row per ResultBean in the list passed
 * in. Each row shows the goods name, main image, price, quantity, spec text and a badge icon. The
 * list is kept by reference and counted directly, so it must be non-null, and it has no empty
 * placeholder row.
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
import com.lorvevan.m.utils.CommonViewUtil;
import com.lorvevan.m.utils.GlideUtil;

import java.util.List;

public class ConfirmOrderItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SettlementBean.DataBean.ResultBeanX.ResultBean> dataBean;
    private Context mContext;

    public ConfirmOrderItemAdapter(List<SettlementBean.DataBean.ResultBeanX.ResultBean> dataBeans, Context mContext) {
        this.dataBean = dataBeans;
        this.mContext = mContext;

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_confirm_order, null);
        return new ConfirmRv(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ConfirmRv holder1 = (ConfirmRv) holder;
        holder1.tvConfirm.setText(dataBean.get(position).getGoodsName());

        GlideUtil.loadUrlImage(R.mipmap.img_default, R.mipmap.img_default,
                dataBean.get(position).getGoodsMainImgurl(), holder1.imgConfrim, mContext);
        // A points price of zero means the row shows the normal goods price. Any other value shows
        // points instead, for example 200 gives "200积分".
        holder1.tvConfirmPrice.setText(dataBean.get(position).getJfPrice()==0?
                dataBean.get(position).getGoodsPrice()
                :dataBean.get(position).getJfPrice()+"积分");

        // Quantity is prefixed with "X", for example 2 gives "X2".
        holder1.tvConfirmNumber.setText("X"+dataBean.get(position).getGoodsNum());
        // The badge icon shows only for a positive company id.
        holder1.imgYoudian.setVisibility(dataBean.get(position).getCompanyId()>0?View.VISIBLE:View.GONE);

        CommonViewUtil.isGuigeViewGoneOrShowMsg(holder1.tvGuige, dataBean.get(position).getSpecsName());
    }

    @Override
    public int getItemCount() {
        return dataBean.size();
    }

    /**
     * ButterKnife fills these fields through the generated ConfirmRv binding when the holder is
     * created.
     */
    class ConfirmRv extends RecyclerView.ViewHolder {
        @BindView(R.id.img_confrim)
        ImageView imgConfrim;
        @BindView(R.id.tv_confirm)
        TextView tvConfirm;
        @BindView(R.id.tv_confirm_price)
        TextView tvConfirmPrice;
        @BindView(R.id.tv_confirm_number)
        TextView tvConfirmNumber;
        @BindView(R.id.img_youdian)
        ImageView imgYoudian;
        @BindView(R.id.tv_guige)
        TextView tvGuige;

        public ConfirmRv(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
