/*
 * Lists saved products in the same row layout used for category items, but without the add button,
 * stock note or service fee. The superclass provides dataS, mContext and mOnItemClickListener, and
 * this class supplies the row layout id, the holder type and the per-row binding in
 * bindDataToHolder.
 */
package com.lorvevan.m.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorvevan.m.R;
import com.lorvevan.m.base.BaseAdapter;
import com.lorvevan.m.base.BaseViewHolder;
import com.lorvevan.m.bean.shopping_bean.DataBean;
import com.lorvevan.m.utils.CommonViewUtil;
import com.lorvevan.m.utils.GlideUtil;
import com.lorvevan.m.utils.textView.ColorsTextUtil;

import java.util.List;

public class SaveGoodsAdapter extends BaseAdapter<DataBean> {


    public SaveGoodsAdapter(Context context, List<DataBean> list) {
        super(context, list);

    }

    @Override
    public BaseViewHolder getNormalViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindDataToHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        DataBean bean = dataS.get(position);
        // The add button is hidden on every bind, since this list attaches no insert handler to
        // it.
        holder.itemClassifyInsert.setVisibility(View.GONE);
        GlideUtil.loadUrlImage(R.mipmap.img_default, R.mipmap.img_default, bean.getGoodsMainImgurl(), holder.img, mContext);

        if (TextUtils.isEmpty(bean.getLable())) {
            holder.itemClassifItemChildTitle.setText(bean.getGoodsName());
        } else {
            String goodName = " " + bean.getLable() + "  " + bean.getGoodsName();
            String goodLabel = " " + bean.getLable() + " ";
            // Labelled titles follow the category list's format: padded label, two spaces, then
            // the name, with the label part styled by setTextCornerBg.
            ColorsTextUtil.setTextCornerBg(mContext, holder.itemClassifItemChildTitle, goodLabel, goodName);
        }

        // The icon appears only for a positive companyId, and is hidden again on recycled rows
        // otherwise.
        holder.imgYoudian.setVisibility(bean.getCompanyId()>0? View.VISIBLE:View.GONE);
        CommonViewUtil.isGuigeViewGoneOrShowMsg(holder.tvGuige, bean.getSpecsName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The listener gets the bean captured at bind time and its position; nothing
                    // happens when no listener is set.
                    mOnItemClickListener.onItemClick(bean, position);
                }

            }
        });


    }

    @Override
    public int getNormalViewId() {
        return R.layout.item_classify_item_child;
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.img_youdian)
        ImageView imgYoudian;
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.item_classif_item_child_title)
        TextView itemClassifItemChildTitle;
        @BindView(R.id.tv_guige)
        TextView tvGuige;
        @BindView(R.id.item_classify_item_child_price)
        TextView itemClassifyItemChildPrice;
        @BindView(R.id.item_classify_item_number)
        TextView itemClassifyItemNumber;

        @BindView(R.id.item_classify_insert)
        ImageView itemClassifyInsert;

        public ViewHolder(View view) {
            super(view);
        }
    }


}
