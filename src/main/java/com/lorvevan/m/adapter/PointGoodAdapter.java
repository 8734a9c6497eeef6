/*
 * Shows goods priced in points in a RecyclerView, with BaseAdapter asking this class for the row
 * layout and holder and then calling bindDataToHolder for each row. Each row shows the name, a
 * points price and an image loaded through GlideUtil. A struck-through market price appears only
 * for some goods. The shop name, tvGuige text and imgYoudian image in the row layout are always
 * hidden. Tapping a row opens CardGoodDetailActivity with a web page URL built from the goods id,
 * the stored user id and the specs id, marked as coming from the points list.
 */
package com.lorvevan.m.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorvevan.m.R;
import com.lorvevan.m.activity.CardGoodDetailActivity;
import com.lorvevan.m.base.BaseAdapter;
import com.lorvevan.m.base.BaseViewHolder;
import com.lorvevan.m.bean.PointShopBean;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.utils.GlideUtil;
import com.lorvevan.m.utils.SpUtil;
import com.lorvevan.m.utils.TextStringUtil;

import java.util.List;

public class PointGoodAdapter extends BaseAdapter<PointShopBean.PointGood> {


    public PointGoodAdapter(Context context, List<PointShopBean.PointGood> dataS) {
        super(context, dataS);
    }


    @Override
    public int getNormalViewId() {
        return R.layout.item_home_categary_child_rv;
    }

    @Override
    public BaseViewHolder getNormalViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindDataToHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder h = (ViewHolder) holder;
        final PointShopBean.PointGood good = dataS.get(position);
        h.itemCategaryChildTitle.setText(good.getGoodsName());
        // The points value is printed as an integer followed by the points suffix, so 200 becomes
        // "200积分".
        h.itemCategaryChildPrice.setText(String.format("%d积分", good.getGoodsIntegralPrice()));

        GlideUtil.loadUrlImage(R.mipmap.img_default, R.mipmap.img_default, good.getGoodsMainImgurl(), h.img, GlideUtil.TYPE_M, mContext);
        // These are hidden on every bind, not once, so a recycled holder can never show them.
        h.tvShopName.setVisibility(View.GONE);
        h.imgYoudian.setVisibility(View.GONE);
        h.tvGuige.setVisibility(View.GONE);
        // The old price needs both a non-empty market price and an integral type that parses to 0.
        // The && short-circuits, so parseInt runs only when a market price exists. A type that is
        // not numeric makes parseInt throw NumberFormatException.
        if (!TextUtils.isEmpty(good.getMarketPrice()) && Integer.parseInt(good.getGoodsIntegralType()) == 0) {
            h.tvOldPrice.setVisibility(View.VISIBLE);
            h.tvOldPrice.setText(TextStringUtil.getMoneyStr(good.getMarketPrice(), 11));
            // The strike-through flag is ORed into the existing paint flags, so the text's other
            // paint settings are kept.
            h.tvOldPrice.getPaint().setFlags(h.tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//横线
        } else {
            h.tvOldPrice.setVisibility(View.GONE);
        }


        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user id is read from SpUtil when the row is tapped, not when it is bound.
                // The areaIdPath parameter is sent with an empty value.
                String url = String.format("%s?goodsId=%s&userId=%s&specsId=%s&areaIdPath=", BaseUrl.getH5Host(), good.getGoodsId(), SpUtil.getUserId(), good.getSpecsId());
                Intent intent = new Intent(mContext, CardGoodDetailActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("fromPoint", true);
                mContext.startActivity(intent);
            }
        });
    }


    /**
     * The fields are package-private so the generated ViewHolder_ViewBinding in the same package
     * can assign and clear them.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tv_shop_name)
        TextView tvShopName;
        @BindView(R.id.item_categary_child_title)
        TextView itemCategaryChildTitle;
        @BindView(R.id.item_categary_child_price)
        TextView itemCategaryChildPrice;
        @BindView(R.id.tv_old_price)
        TextView tvOldPrice;
        @BindView(R.id.img_youdian)
        ImageView imgYoudian;
        @BindView(R.id.tv_guige)
        TextView tvGuige;

        public ViewHolder(View view) {
            super(view);
        }
    }


}
