/*
 * Lists the goods of an order for display: each row shows image, name, price, quantity and a spec
 * line. This class attaches no click or change handlers.
 */
package com.lorvevan.m.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorvevan.m.R;
import com.lorvevan.m.base.BaseAdapter;
import com.lorvevan.m.base.BaseViewHolder;
import com.lorvevan.m.bean.YXGoodBean;
import com.lorvevan.m.utils.CommonViewUtil;
import com.lorvevan.m.utils.GlideUtil;

import java.util.List;

public class YXConfirmOrderGoodAdapter extends BaseAdapter<YXGoodBean.Data.SetMeals.GoodsDetail> {
    public YXConfirmOrderGoodAdapter(Context mContext, List<YXGoodBean.Data.SetMeals.GoodsDetail> dataS) {
        super(mContext, dataS);
    }

    @Override
    public BaseViewHolder getNormalViewHolder(View view) {
        return new ViewHolder(view);
    }


    @Override
    protected void bindDataToHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        YXGoodBean.Data.SetMeals.GoodsDetail data = dataS.get(position);

        viewHolder.tvConfirm.setText(data.getGoodsName());
        // Calls the loadUrlImage overload without a size type, with the default image as both
        // drawable arguments.
        GlideUtil.loadUrlImage(R.mipmap.img_default, R.mipmap.img_default, data.getGoodsMainImgurl(), viewHolder.imgConfrim, mContext);
        viewHolder.tvConfirmPrice.setText(data.getGoodsPrice());
        // The count is joined to the text, so a count of 2 shows as "X2".
        viewHolder.tvConfirmNumber.setText("X" + data.getNum());
        // The imgYoudian view is hidden on every row of this list.
        viewHolder.imgYoudian.setVisibility(View.GONE);


        // Passes the spec name to CommonViewUtil, which decides whether tvGuige shows it or is
        // hidden.
        CommonViewUtil.isGuigeViewGoneOrShowMsg(viewHolder.tvGuige, data.getSpecsName());
    }


    class ViewHolder extends BaseViewHolder {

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

        public ViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public int getNormalViewId() {
        // item_confirm_order has to contain all six ids the binding class requires.
        return R.layout.item_confirm_order;
    }

}
