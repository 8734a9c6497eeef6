/*
 * Shows product items from a shared DataBean list in a RecyclerView, or one full-width placeholder
 * row when the list is null or empty. The view type depends only on whether the list is empty, so
 * every position gets the same type. Each bound row fills its title, prices, stock text, label,
 * spec and service fee from its bean. Clicks on a row and on its cart icon go to listeners set
 * after construction. addData and its two wrappers change the list in place and choose which
 * RecyclerView notification to send.
 */
package com.lorvevan.m.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorvevan.m.R;
import com.lorvevan.m.bean.shopping_bean.DataBean;
import com.lorvevan.m.utils.CommonViewUtil;
import com.lorvevan.m.utils.GlideUtil;
import com.lorvevan.m.utils.TextStringUtil;

import java.util.List;

public class CategaryHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Public and kept by reference: callers and addData change this same list. addData needs it to
     * be non-null and modifiable.
     */
    public List<DataBean> data;
    /**
     * ydImg and activityImg are set only by the first constructor, and showAdd only by the second,
     * so each mode leaves the other fields at null or false.
     */
    String ydImg;
    String activityImg;
    int TYPE_NORMAL = 0;
    int TYPE_EMPTY = 1;
    boolean showAdd;
    private final Context context;

    public CategaryHomeAdapter(List<DataBean> data, Context context,String ydImg,String activityImg) {
        this.data = data;
        this.context = context;
        this.ydImg=ydImg;
        this.activityImg=activityImg;
    }


    /*
    进入搜索展示商品
    */
    public CategaryHomeAdapter(List<DataBean> data, Context context, boolean showAdd) {
        this.data = data;
        this.context = context;
        this.showAdd = showAdd;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //新建一个view
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_home_categary_child_rv, null);
        // Both layouts are inflated on every call, and the view type decides which holder is
        // returned.
        RecyclerView.ViewHolder categary_shuRv = new CategaryShuRv(inflate);

        View empty = LayoutInflater.from(context).inflate(R.layout.include_empty, null, false);
        if (viewType == TYPE_EMPTY) {
            StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            EmptyHolder emptyHolder = new EmptyHolder(empty);
            // Full span makes the placeholder cover every column of a staggered grid, not just one
            // cell.
            params.setFullSpan(true);
            emptyHolder.itemView.setLayoutParams(params);
            categary_shuRv = emptyHolder;
        }

        return categary_shuRv;
    }

    @Override
    public int getItemViewType(int position) {

        // The position is not checked: an empty list always reports one placeholder type, and a
        // non-empty list reports the normal type for every row.
        if (data == null || data.size() == 0) {
            return TYPE_EMPTY;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_EMPTY) {
            ((EmptyHolder) holder).tvDes.setText(showAdd? "没有找到，换个词试一试" : "");
            return;
        }
        CategaryShuRv mHolder = (CategaryShuRv) holder;

        // Only when ydImg is set does the row load that badge icon and use activityImg as the
        // label background. Glide fills in the background later, when loading completes.
        if (!TextUtils.isEmpty(ydImg)) {

            GlideUtil.loadUrlImage(R.mipmap.icon_youdian, R.mipmap.icon_youdian,
                    ydImg, mHolder.imgYoudian, -1, context);
            //换用Drawable资源
            Glide.with(context).asDrawable().load(activityImg).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    mHolder.tvShopName.setBackground(resource);
                }
            });

        }


        // An empty stock-check text hides the view, and any other text is shown as given.
        if (TextUtils.isEmpty(data.get(position).getCheckStockCount())) {
            mHolder.tvCanSell.setVisibility(View.GONE);
        }else{
            mHolder.tvCanSell.setVisibility(View.VISIBLE);
            mHolder.tvCanSell.setText(data.get(position).getCheckStockCount());

        }

        mHolder.itemCategaryChildTitle.setText(data.get(position).getGoodsName());
        mHolder.itemCategaryChildPrice.setText(TextStringUtil.getMoneyStr(data.get(position).getGoodsPrice()));

        GlideUtil.loadUrlImage(R.mipmap.img_default, R.mipmap.img_default, data.get(position).getGoodsMainImgurl(),
                mHolder.img, GlideUtil.TYPE_M, context);


        //搜索返回结果的时候，商品展示购物车按钮
        mHolder.imgShop.setVisibility(showAdd?View.VISIBLE:View.GONE);


        if (TextUtils.isEmpty(data.get(position).getLable())) {
            mHolder.tvShopName.setVisibility(View.GONE);

        } else {
            mHolder.tvShopName.setVisibility(View.VISIBLE);

            mHolder.tvShopName.setText(data.get(position).getLable());
        }

        if (TextUtils.isEmpty(data.get(position).getMarketPrice())) {
            mHolder.tvOldPrice.setVisibility(View.GONE);
        } else {
            mHolder.tvOldPrice.setVisibility(View.VISIBLE);
            mHolder.tvOldPrice.setText(TextStringUtil.getMoneyStr(data.get(position).getMarketPrice(), 11));
            TextPaint tp = mHolder.tvOldPrice.getPaint();
            // The strike-through bit is added to the existing paint flags, so the other flags stay
            // set.
            tp.setFlags(tp.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // The badge icon shows only for a positive company id. This call runs after the badge
        // image is loaded, so it has the final say on visibility.
        mHolder.imgYoudian.setVisibility(data.get(position).getCompanyId() > 0 ? View.VISIBLE : View.GONE);

        CommonViewUtil.isGuigeViewGoneOrShowMsg(mHolder.tvGuige, data.get(position).getSpecsName());

        // The fee is put into a fixed label, for example 5 gives "服务费 ¥5". The label is hidden
        // when the fee is zero or less.
        mHolder.tvSprice.setText(String.format("服务费 ¥%s", data.get(position).getServiceFee()));
        mHolder.tvSprice.setVisibility(data.get(position).getServiceFee() > 0 ? View.VISIBLE : View.GONE);

        // The listener keeps the position it was bound with and passes the whole list, so the
        // receiver looks up the item itself.
        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemClick != null) {
                    mItemClick.setOnItemClick(data, position);
                }
            }
        });

       mHolder.imgShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cart tap is passed on only when the item has no stock-check text, meaning
                // only when the stock view above is hidden. The item image is passed along with
                // the item.
                if(mItemInsertClickListener!=null&&TextUtils.isEmpty(data.get(position).getCheckStockCount())){
                    mItemInsertClickListener.onItemInsert(data.get(position),position,mHolder.img);
                }
            }
        });



    }


    @Override
    public int getItemCount() {
        // One extra row holds the placeholder when the list is empty. For example, 0 items gives 1
        // row and 3 items give 3 rows.
        return data == null || data.size() == 0 ? 1 : data.size();
    }


    /**
     * isClear set to 0 replaces the list contents, and any other value appends to them. Example: 4
     * existing items and 3 new items with isClear 1 give notifyItemRangeInserted(4, 3).
     */
    public void addData(List<DataBean> list, int isClear) {
        // A null list leaves both the data and the display unchanged. An empty list with isClear 0
        // still clears the data, and the placeholder row then shows.
        if (list == null) {
            return;
        }


        if (isClear == 0) {
            data.clear();
        }

        int i = data.size();
        data.addAll(list);
        int seeNum = list.size();

        // The placeholder row of an empty list is replaced, not inserted after.
        if (isClear == 0 || i == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(i, seeNum);
        }
    }

    /**
     * Replaces all items with the given list.
     */
    public void upData(List<DataBean> list) {
        addData(list, 0);
    }

    /**
     * Appends the given list after the current items.
     */
    public void addList(List<DataBean> list) {
        addData(list, 1);
    }

    /**
     * Row holder for one product. ButterKnife fills its fields through the generated binding
     * class.
     */
    static class CategaryShuRv extends RecyclerView.ViewHolder {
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
        @BindView(R.id.tv_sprice)
        TextView tvSprice;
        @BindView(R.id.tv_can_sell)
        TextView tvCanSell;
        @BindView(R.id.img_shopping)
        ImageView imgShop;

        CategaryShuRv(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Placeholder holder. It shows only the description text set in onBindViewHolder.
     */
    class EmptyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_des)
        TextView tvDes;

        public EmptyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    private OnItemClick mItemClick;

    public void setOnItemClick(OnItemClick mItemClick) {
        this.mItemClick = mItemClick;
    }

    /**
     * Receives the full data list and the clicked position.
     */
    public interface OnItemClick {
        void setOnItemClick(List<DataBean> list, int position);
    }

    OnInsertShopping mItemInsertClickListener;

    public void setOnItemInsertClickListener(OnInsertShopping mItemInsertClickListener) {
        this.mItemInsertClickListener = mItemInsertClickListener;
    }

    /**
     * Receives the bean, its position and the row's product image view.
     */
    public interface OnInsertShopping{
        void onItemInsert(DataBean bean,int position,ImageView img);
    }

}
