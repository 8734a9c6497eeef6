/*
 * Shows home-page goods in a RecyclerView in one of two layouts, chosen once by the type passed to
 * the constructor. getNormalViewId and getNormalViewHolder both test type == 133, so the inflated
 * layout and the holder class match, and bindDataToHolder casts the holder on the same test. The
 * large layout shows name, price and image. The other shows name and image over a background that
 * cycles with position. Tapping any row hands its good to RouterUtil.managerHomeGood.
 */
package com.lorvevan.m.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorvevan.m.R;
import com.lorvevan.m.base.BaseAdapter;
import com.lorvevan.m.base.BaseViewHolder;
import com.lorvevan.m.bean.HomeBean;
import com.lorvevan.m.utils.GlideUtil;
import com.lorvevan.m.utils.RouterUtil;
import com.lorvevan.m.utils.TextStringUtil;

import java.util.List;

public class HotGoodAdapter extends BaseAdapter<HomeBean.DataBean.SpecialBeanX.GoodsBeanXXX> {
    /**
     * Four backgrounds used in turn by the small layout, indexed by position modulo 4.
     */
    int[] drawables = {R.drawable.hot_good_more1, R.drawable.hot_good_more2, R.drawable.hot_good_more3, R.drawable.hot_good_more4};
    /**
     * Replaced by the constructor's argument, so every row of one adapter uses the same layout;
     * any value other than 133 selects the small one.
     */
    int type = 132;

    public HotGoodAdapter(Context context, List<HomeBean.DataBean.SpecialBeanX.GoodsBeanXXX> list, int type
    ) {
        super(context, list);
        this.type = type;
    }


    @Override
    public BaseViewHolder getNormalViewHolder(View view) {
        // type 133 uses the large item layout
        if (type == 133) {

            return new ViewHolder65(view);
        } else {
            return new ViewHolder(view);
        }
    }

    @Override
    public int getNormalViewId() {
        // Must keep the same test as getNormalViewHolder, or the casts in bindDataToHolder fail.
        return type == 133 ? R.layout.item_home_hot_good_big : R.layout.item_home_hot_good;
    }

    @Override
    protected void bindDataToHolder(RecyclerView.ViewHolder holder, final int i) {
        // Captured as final so each row's click listener routes the good bound to that row.
        final HomeBean.DataBean.SpecialBeanX.GoodsBeanXXX good = dataS.get(i);
        if (type == 133) {
            ViewHolder65 holder1 = (ViewHolder65) holder;
            holder1.tvName.setText(good.getGoodsName());
            holder1.tvPrice.setText(TextStringUtil.getMoneyStr(good.getGoodsPrice()));
            GlideUtil.loadUrlImage(R.mipmap.img_default, R.mipmap.img_default, good.getGoodsMainImgurl(), holder1.img, mContext);
            holder1.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    RouterUtil.managerHomeGood(mContext, good);

                }
            });
        } else {
            ViewHolder holder1 = (ViewHolder) holder;
            // Position 5 gives 5 % 4 = 1, the second background; rows 1, 5 and 9 share it.
            holder1.root.setBackground(mContext.getResources().getDrawable(drawables[(i % 4)]));
            holder1.tvName.setText(good.getGoodsName());
            GlideUtil.loadUrlImage(R.mipmap.img_default, R.mipmap.img_default, good.getGoodsMainImgurl(), holder1.img, mContext);
            holder1.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    RouterUtil.managerHomeGood(mContext, good);

                }
            });

        }
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.root)
        RelativeLayout root;

        public ViewHolder(View view) {
            super(view);
        }


    }

    static class ViewHolder65 extends BaseViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        public ViewHolder65(View view) {
            super(view);
        }


    }
}
