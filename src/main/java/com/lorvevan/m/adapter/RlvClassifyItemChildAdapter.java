/*
 * Renders a category's product list. Each row shows an image, a title with an optional label, a
 * spec, a price, a struck-through market price, a stock note and a service fee. onBindViewHolder
 * reads everything from the DataBean at the row's position and sets each optional view visible or
 * gone on every bind, because recycled rows keep their earlier state. Two optional callbacks, set
 * through the setters at the bottom, receive taps: one for the add button and one for the whole
 * row. With no callback set, those taps do nothing.
 */
package com.lorvevan.m.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvevan.m.R;
import com.lorvevan.m.bean.shopping_bean.DataBean;
import com.lorvevan.m.utils.CommonViewUtil;
import com.lorvevan.m.utils.GlideUtil;
import com.lorvevan.m.utils.TextStringUtil;
import com.lorvevan.m.utils.textView.ColorsTextUtil;

import java.util.List;

public class RlvClassifyItemChildAdapter extends RecyclerView.Adapter {
    private RecyclerView.ViewHolder viewHolder;
    private final Context mContext;
    private final List<DataBean> mList;


     public RlvClassifyItemChildAdapter(Context mContext, List<DataBean> list) {
        this.mContext = mContext;
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_classify_item_child, null, false);
        return new ClassifyItemVh(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ClassifyItemVh holders = (ClassifyItemVh) holder;
        GlideUtil.loadUrlImage(R.mipmap.img_default, R.mipmap.img_default, mList.get(position).getGoodsMainImgurl(), holders.img, mContext);
        if (TextUtils.isEmpty(mList.get(position).getLable())) {
            holders.itemClassifItemChildTitle.setText(mList.get(position).getGoodsName());
        } else {
            // With a label, the title becomes the space-padded label, then two spaces, then the
            // name, so goodLabel is a prefix of goodName. For example, label "New" and name "Tea"
            // give " New " and " New  Tea", and ColorsTextUtil draws the label part with its
            // corner background.
            String goodName = " " + mList.get(position).getLable() + "  " + mList.get(position).getGoodsName();
            String goodLabel = " " + mList.get(position).getLable() + " ";

            ColorsTextUtil.setTextCornerBg11(mContext, holders.itemClassifItemChildTitle, goodLabel, goodName);
        }

            // Rows whose specsType is the string "1" hide the add button; any other value, null
            // included, shows it.
            if("1".equals(mList.get(position).getSpecsType())){//为1时不显示加号
            holders.imgAdd.setVisibility(View.GONE);
        }else {
            holders.imgAdd.setVisibility(View.VISIBLE);
        }
        // A non-empty stock text is shown as is, and the add button handler below also treats it
        // as blocking inserts for that row.
        if(!TextUtils.isEmpty(mList.get(position).getCheckStockCount())) {
            holders.tvCanSell.setVisibility(View.VISIBLE);
            holders.tvCanSell.setText(mList.get(position).getCheckStockCount());
        }else{
            //为空时不显示
            holders.tvCanSell.setVisibility(View.GONE);
        }

        holders.itemClassifyItemChildPrice.setText(TextStringUtil.getMoneyStr(mList.get(position).getGoodsPrice(), 13));
       if( TextUtils.isEmpty(mList.get(position).getMarketPrice())){
           holders.itemClassifyItemNumber.setVisibility(View.GONE);
       }else {
           holders.itemClassifyItemNumber.setVisibility(View.VISIBLE);
           holders.itemClassifyItemNumber.setText(TextStringUtil.getMoneyStr(mList.get(position).getMarketPrice(), 13));
           // The strike-through flag is OR'd into the paint's existing flags so the other text
           // settings are kept.
           holders.itemClassifyItemNumber.getPaint().setFlags(holders.itemClassifyItemNumber.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
       }
        holders.imgYoudian.setVisibility(mList.get(position).getCompanyId()>0?View.VISIBLE:View.GONE);//判断是不是友店
        CommonViewUtil.isGuigeViewGoneOrShowMsg(holders.tvGuige, mList.get(position).getSpecsName());
        // The fee text and its visibility both come from getServiceFee; a value of 0 or below
        // hides the line.
        holders.tvSprice.setText(String.format("服务费 ¥%s", mList.get(position).getServiceFee()));
        holders.tvSprice.setVisibility(mList.get(position).getServiceFee()>0? View.VISIBLE:View.GONE);
        holders.imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The insert callback fires only when the row has no stock text, and it receives
                // the product, its position and the row's image view.
                if (mItemInsertClickListener != null && TextUtils.isEmpty(mList.get(position).getCheckStockCount())) {
                    mItemInsertClickListener.onItemInsert(mList.get(position), position, holders.img);
                }
            }
        });

        holders.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemListener(mList.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
    class ClassifyItemVh extends RecyclerView.ViewHolder {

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
        ImageView imgAdd;
        @BindView(R.id.tv_can_sell)
        TextView tvCanSell;
        @BindView(R.id.tv_sprice)
        TextView tvSprice;

        public ClassifyItemVh(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Both callback fields stay null until their setters run, and the click handlers check for
     * null before using them.
     */
    private OnInsertShopping mItemInsertClickListener;

    public interface OnInsertShopping {
         void onItemInsert(DataBean dataBean, int position, ImageView img);
    }

    public void setOnItemInsertClickListener(OnInsertShopping mItemInsertClickListener) {
        this.mItemInsertClickListener = mItemInsertClickListener;
    }

    private OnItemListener mItemClickListener;

    public interface OnItemListener {
         void onItemListener(DataBean dataBean, int position);
    }

    public void setOnItemClickListener(OnItemListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
}
