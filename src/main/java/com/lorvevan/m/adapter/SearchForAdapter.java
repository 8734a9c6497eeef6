/*
 * Displays product search results in a RecyclerView, or a single "not found" row when the result
 * list is empty. getItemCount and getItemViewType both depend on dataBean.size(): an empty list
 * yields one TYPE_EMPTY row, otherwise there is one TYPE_NORMAL row per DataBean. onBindViewHolder
 * fills price, stock, title, image and badges from the DataBean at that position and wires two
 * clicks. A cart-icon tap reports to an OnInsertShopping listener, and a row tap opens
 * ParticularActivity. upData replaces the contents of the list given to the constructor and
 * addList appends to it, changing that list in place.
 */
package com.lorvevan.m.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.lorvevan.m.activity.ParticularActivity;
import com.lorvevan.m.bean.shopping_bean.DataBean;
import com.lorvevan.m.utils.CommonViewUtil;
import com.lorvevan.m.utils.GlideUtil;
import com.lorvevan.m.utils.textView.ColorsTextUtil;

import java.util.List;

public class SearchForAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list is held by reference and changed by upData and addList, so the caller's list
     * changes too, and it must be mutable.
     */
    private List<DataBean> dataBean;
    private Context mContext;
    int TYPE_NORMAL = 0;
    int TYPE_EMPTY = 1;
    /**
     * Overwritten on each bind with the type of the row being bound.
     */
    int holderType;

    public SearchForAdapter(List<DataBean> dataBean, Context mContext) {
        this.dataBean = dataBean;
        this.mContext = mContext;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both views are inflated on every call, but only one is used; any viewType other than
        // TYPE_EMPTY gets a SearchRv.
        View viewEmpty = LayoutInflater.from(mContext).inflate(R.layout.include_empty, null, false);
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_for_rv, null, false);
        SearchRv rv = new SearchRv(view);
        return viewType == TYPE_EMPTY ? new EmptyHolder(viewEmpty) : rv;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type comes from the current list size, so a list that is empty at bind time takes
        // the EmptyHolder branch.
        holderType = getItemViewType(position);

        if (holderType == TYPE_EMPTY) {
            EmptyHolder eHolder = (EmptyHolder) holder;
            eHolder.tvDes.setText("没有找到，换个词试一试");
        } else {
            final SearchRv mHolder = (SearchRv) holder;
            // The price text is the R.string.yuan string with getGoodsPrice appended by string
            // concatenation.
            mHolder.tvSearchPrice.setText(mContext.getResources().getString(R.string.yuan) + dataBean.get(position).getGoodsPrice());
            //商品可售库存
            if (!TextUtils.isEmpty(dataBean.get(position).getCheckStockCount())) {
                mHolder.tvCanSell.setVisibility(View.VISIBLE);
                mHolder.tvCanSell.setText(dataBean.get(position).getCheckStockCount());
            } else {
                mHolder.tvCanSell.setVisibility(View.GONE);
            }
            // With no label, the title is just the goods name. Otherwise it is built as a space,
            // the label, two spaces, then the name, for example label "New" and name "Tea" give "
            // New  Tea". The label padded with one space on each side, " New ", is passed to
            // ColorsTextUtil.setTextCornerBg together with that full title.
            if (TextUtils.isEmpty(dataBean.get(position).getLable())) {
                mHolder.tvSearchTitle.setText(dataBean.get(position).getGoodsName());
            } else {
                String strTitle = " " + dataBean.get(position).getLable() + "  " + dataBean.get(position).getGoodsName();
                String lableTxt = " " + dataBean.get(position).getLable() + " ";
                ColorsTextUtil.setTextCornerBg(mContext, mHolder.tvSearchTitle, lableTxt, strTitle);
            }

            GlideUtil.loadUrlImage(R.mipmap.img_default, R.mipmap.img_default, dataBean.get(position).getGoodsMainImgurl(), mHolder.imgSearchFor, mContext);
            // The market price is hidden when empty. Otherwise it is shown with the yuan prefix
            // and struck through by OR-ing STRIKE_THRU_TEXT_FLAG into the current paint flags,
            // which leaves the other flags set.
            if (TextUtils.isEmpty(dataBean.get(position).getMarketPrice())) {
                mHolder.tvOldPrice.setVisibility(View.GONE);
            } else {
                mHolder.tvOldPrice.setVisibility(View.VISIBLE);
                mHolder.tvOldPrice.setText(mContext.getResources().getString(R.string.yuan) + dataBean.get(position).getMarketPrice());
                mHolder.tvOldPrice.getPaint().setFlags(mHolder.tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            }
            //无规格商品界面隐藏加入购物车图标
            if ("1".equals(dataBean.get(position).getSpecsType())) {
                mHolder.imgShopping.setVisibility(View.GONE);
            } else {
                // Any specs type other than "1", null included, shows the cart icon; comparing
                // against the literal first keeps a null value from throwing.
                mHolder.imgShopping.setVisibility(View.VISIBLE);
            }
            // The badge shows only when getCompanyId is above zero.
            mHolder.imgYoudian.setVisibility(dataBean.get(position).getCompanyId() > 0 && true ? View.VISIBLE : View.GONE);//是否自营
            CommonViewUtil.isGuigeViewGoneOrShowMsg(mHolder.tvGuige, dataBean.get(position).getSpecsName());
            // The fee text is always set, but the view is visible only when the fee is above zero;
            // a fee of 0 leaves it GONE.
            mHolder.tvSprice.setText(String.format("服务费 ¥%s", dataBean.get(position).getServiceFee()));
            mHolder.tvSprice.setVisibility(dataBean.get(position).getServiceFee() > 0 ? View.VISIBLE : View.GONE);

            // Each bind attaches fresh listeners that capture this bind's position, replacing
            // those the recycled view had.
            mHolder.imgShopping.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback fires only when a listener is set and getCheckStockCount is
                    // empty; when a stock count is present, tapping the icon does nothing.
                    if (mItemInsertClickListener != null && TextUtils.isEmpty(dataBean.get(position).getCheckStockCount())) {
                        mItemInsertClickListener.onItemInsert(dataBean.get(position), position, mHolder.imgSearchFor);
                    }
                }
            });

            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /* 跳转至商品详情界面 */
                    Intent intent = new Intent(mContext, ParticularActivity.class);
                    // Passes the goods id, the detail URL and the specs id under "goodsid", "url"
                    // and "format".
                    intent.putExtra("goodsid", dataBean.get(position).getGoodsId());
                    intent.putExtra("url", dataBean.get(position).getGoodsDetails());
                    intent.putExtra("format", dataBean.get(position).getSpecsId());
                    mContext.startActivity(intent);
                }
            });


        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type, so the list shows either all product rows or the
        // single empty row.
        return dataBean.size() == 0 ? TYPE_EMPTY : TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one item so the empty row appears; size 0 gives 1, and size
        // 3 gives 3.
        return dataBean.size() == 0 ? 1 : dataBean.size();
    }

    /**
     * ButterKnife.bind fills the annotated fields by id through the matching
     * SearchForAdapter$SearchRv_ViewBinding.
     */
    static class SearchRv extends RecyclerView.ViewHolder {
        @BindView(R.id.img_search_for)
        ImageView imgSearchFor;
        @BindView(R.id.tv_search_title)
        TextView tvSearchTitle;
        @BindView(R.id.tv_guige)
        TextView tvGuige;
        @BindView(R.id.tv_sprice)
        TextView tvSprice;
        @BindView(R.id.tv_search_price)
        TextView tvSearchPrice;
        @BindView(R.id.tv_old_price)
        TextView tvOldPrice;
        @BindView(R.id.tv_can_sell)
        TextView tvCanSell;
        @BindView(R.id.img_shopping)
        ImageView imgShopping;
        @BindView(R.id.img_youdian)
        ImageView imgYoudian;

        SearchRv(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class EmptyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_des)
        TextView tvDes;

        public EmptyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Optional; while it is null, tapping the cart icon has no effect.
     */
    private OnInsertShopping mItemInsertClickListener;

    public interface OnInsertShopping {
        /**
         * Receives the whole DataBean and the product image view.
         */
        void onItemInsert(DataBean bean, int position, ImageView goodsImg);
    }

    public void setOnItemInsertClickListener(OnInsertShopping mItemInsertClickListener) {
        this.mItemInsertClickListener = mItemInsertClickListener;
    }

    /*下拉刷新填充数据*/
    public void upData(List<DataBean> list) {
        // A null list is ignored and the current rows stay. An empty non-null list clears the
        // data, which switches the view to the empty row.
        if (list != null) {
            dataBean.clear();
            dataBean.addAll(list);
            notifyDataSetChanged();

        }
    }

    /*上拉加载添加数据*/
    public void addList(List<DataBean> list) {
        if (list != null) {
            // Existing rows are kept, but notifyDataSetChanged rebinds every row, not only the new
            // ones; appending to an empty list replaces the empty row with product rows.
            dataBean.addAll(list);
            notifyDataSetChanged();
        }
    }
}
