/*
 * Drives a shopping-cart list grouped by store. Each row shows a store name and a nested list
 * whose adapter is built on each bind from the group's items and the shared cardIds list. Nested
 * check changes call manageData, which rebuilds the total price and the selected cart ids and
 * tells the outer listener whether everything eligible is checked. Long-presses send a delete
 * request through the model; on success the matching items are removed locally, totals are
 * recomputed and the list redraws. Callers read mData, mAllPrice and cardIds directly after these
 * updates.
 */
package com.lorvevan.m.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvevan.m.R;
import com.lorvevan.m.activity.FunctionWebActivity;
import com.lorvevan.m.bean.shopping_bean.DeleteShoppingBean;
import com.lorvevan.m.bean.shopping_bean.InquiryShopping;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.model.GouWuModel;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.utils.StringUtil;
import com.lorvevan.m.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GouwuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<InquiryShopping.DataBean> mData = new ArrayList<>();
    private OnAllPriceChangeListener mListener;
    private Context mContext;
    /**
     * Sum of price times quantity over the counted checked items, rebuilt from zero by each
     * manageData variant.
     */
    public double mAllPrice = 0;
    /**
     * Handed to every nested adapter as the same list object, so parent and children work on one
     * list of selected ids.
     */
    public List<String> cardIds = new ArrayList<>();


    private GouWuModel mGouWuModel;

    public GouwuAdapter(Context context) {
        mContext = context;
        mGouWuModel = new GouWuModel();
    }

    public interface OnAllPriceChangeListener {
        void onCheckedChanged(boolean isAllSelect);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_purchase, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final InquiryShopping.DataBean dataBean = mData.get(position);
        // A fresh nested adapter is made on every bind, so the listeners below must be attached
        // again each time.
        final GouwuItemAdapter psShopcarItemAdapter = new GouwuItemAdapter(mContext, dataBean, cardIds);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.mRlv.setLayoutManager(new LinearLayoutManager(mContext));
        viewHolder.mRlv.setAdapter(psShopcarItemAdapter);

        viewHolder.tvName.setText(TextUtils.isEmpty(dataBean.getStoreName())?"":dataBean.getStoreName());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Store headers show only where the store changes. At position 0 the name shows if it is
        // non-empty, with a 10dp top margin. Later rows: a non-empty name that differs from the
        // previous row shows with 10dp, the same non-empty name hides with 5dp, and an empty name
        // hides with 10dp. For example, names A, A, B give visible/10, hidden/5, visible/10.
        if (position > 0) {
            if (!TextUtils.isEmpty(dataBean.getStoreName()) && !dataBean.getStoreName().equals(mData.get(position - 1).getStoreName())) {
                viewHolder.tvName.setVisibility(View.VISIBLE);
                layoutParams.setMargins(0, SystemUtil.dp2px(10f), 0, 0);
            } else {
                viewHolder.tvName.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(dataBean.getStoreName()) && dataBean.getStoreName().equals(mData.get(position - 1).getStoreName())) {
                    layoutParams.setMargins(0, SystemUtil.dp2px(5f), 0, 0);
                } else {
                    layoutParams.setMargins(0, SystemUtil.dp2px(10f), 0, 0);
                }
            }
        } else {
            viewHolder.tvName.setVisibility(TextUtils.isEmpty(dataBean.getStoreName()) ? View.GONE : View.VISIBLE);
            layoutParams.setMargins(0, SystemUtil.dp2px(10f), 0, 0);
        }
        viewHolder.ll.setLayoutParams(layoutParams);


        psShopcarItemAdapter.setOnCheckChangeListener(new GouwuItemAdapter.OnCheckChangeListener() {

            @Override
            public void onCheckedChanged(View buttonView) {
                // A check change in any one store recomputes totals across all stores.
                manageData();
            }
        });
        psShopcarItemAdapter.setOnLongListener(new GouwuItemAdapter.OnLongListener() {
            @Override
            public void onLongListener(String mCartIds) {
                // Local removal happens only after the server replies to this delete request.
                modifyDelete(mCartIds);
            }

            @Override
            public void reFreshFatherAdapter() {
                GouwuAdapter.this.notifyDataSetChanged();
            }
        });


        viewHolder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the store page in the web activity, passing the store name under web_name
                // and its path under url.
                Intent intent = new Intent(mContext, FunctionWebActivity.class);
                intent.putExtra("web_name",  dataBean.getStoreName());
                intent.putExtra("url",  dataBean.getStorePath());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Recomputes state from the items' own checked flags. cardIds is cleared and mAllPrice zeroed
     * before the early return, so with no listener or no data both end up empty. Only items
     * carrying the label literal count, and any such item left unchecked makes isAllCheck false.
     * Example: checked items priced "12.5"×2 and "3"×1 give mAllPrice 28.0 and two ids. A zero
     * total also forces false, so a cart with nothing counted never reports all-selected.
     */
    public void manageData() {
        mAllPrice = 0;
        if (cardIds != null) {
            cardIds.clear();
        }

        if (mListener == null || mData == null || mData.size() <= 0) {
            return;
        }

        boolean isAllCheck = true;
        for (int i = 0; i < mData.size(); i++) {
            List<InquiryShopping.DataBean.ResultBean> result = mData.get(i).getResult();
            if (result != null && result.size() > 0) {
                for (int j = 0; j < result.size(); j++) {
                    InquiryShopping.DataBean.ResultBean resultBean = result.get(j);
                    if ("上架".equals(resultBean.getLable())) {
                        if (resultBean.isChecked()) {
                            mAllPrice += StringUtil.parseString2Double(resultBean.getGoodsPrice()) * resultBean.getGoodsNum();
                            if (!cardIds.contains(String.valueOf(resultBean.getCartId()))) {
                                cardIds.add(String.valueOf(resultBean.getCartId()));
                            }
                        } else {
                            isAllCheck = false;
                            continue;
                        }
                    }

                }
            }
        }

        if (mAllPrice == 0) {
            isAllCheck = false;
        }

        mListener.onCheckedChanged(isAllCheck);
    }


    /**
     * Variant that decides whether an item is checked by looking up its cart id in allCheckList
     * instead of reading the item's flag. It returns before touching mAllPrice when that list is
     * null or empty. It leaves cardIds unchanged.
     */
    public void manageData(List<String> allCheckList) {
        if (allCheckList == null || allCheckList.size() == 0) {
            return;
        }
        mAllPrice = 0;

        if (mListener == null) {
            return;
        }

        boolean isAllCheck = true;
        if (mData != null && mData.size() > 0) {
            for (int i = 0; i < mData.size(); i++) {
                List<InquiryShopping.DataBean.ResultBean> result = mData.get(i).getResult();
                if (result != null && result.size() > 0) {
                    for (int j = 0; j < result.size(); j++) {
                        InquiryShopping.DataBean.ResultBean resultBean = result.get(j);
                        if ("上架".equals(resultBean.getLable())) {
                            if (allCheckList.contains(String.valueOf(resultBean.getCartId()))) {
                                mAllPrice += StringUtil.parseString2Double(resultBean.getGoodsPrice()) * resultBean.getGoodsNum();
                            } else {
                                isAllCheck = false;
                                continue;
                            }
                        }

                    }
                }
            }
        }

        if (mAllPrice == 0) {
            isAllCheck = false;
        }

        mListener.onCheckedChanged(isAllCheck);
    }


    /**
     * Joins cardIds with commas and no trailing separator, e.g. [7, 9] becomes "7,9"; an empty or
     * null list gives an empty string.
     */
    public String getCardIds() {
        String ids = "";
        if (cardIds != null) {
            for (int i = 0; i < cardIds.size(); i++) {
                if (i == cardIds.size() - 1) {
                    ids += cardIds.get(i);
                } else {
                    ids += cardIds.get(i) + ",";
                }
            }
        }
        return ids;
    }

    /**
     * Counts checked items carrying the label literal into two buckets: index 0 holds items with
     * companyId above zero, index 1 the rest. No data yields {0, 0}.
     */
    public int[] getYouDianPayCanAndNo() {
        int[] counts = new int[2];
        int youNum = 0;
        int noNum = 0;
        if (mData == null || mData.size() <= 0) {

        } else {
            for (int i = 0; i < mData.size(); i++) {
                List<InquiryShopping.DataBean.ResultBean> result = mData.get(i).getResult();
                if (result != null && result.size() > 0) {
                    for (int j = 0; j < result.size(); j++) {
                        InquiryShopping.DataBean.ResultBean resultBean = result.get(j);
                        if ("上架".equals(resultBean.getLable())) {
                            if (resultBean.isChecked()) {
                                if (resultBean.getCompanyId()>0) {
                                    youNum++;
                                } else {
                                    noNum++;
                                }
                            }
                        }

                    }
                }
            }
        }
        counts[0] = youNum;
        counts[1] = noNum;
        return counts;
    }

    private void modifyDelete(final String mCartIds) {
        mGouWuModel.modifyDelete(mCartIds, new ResultCallBack<DeleteShoppingBean>() {
            @Override
            public void onSuccess(DeleteShoppingBean deleteShoppingBean) {
                // Only retcode "200" counts as success. Anything else, including a null reply,
                // goes to onFail with the reply's message, or null.
                if (deleteShoppingBean != null && "200".equals(deleteShoppingBean.getRetcode())) {
                    refreshAdapter(mCartIds);
                } else {
                    onFail(deleteShoppingBean == null ? null : deleteShoppingBean.getRetmsg());
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                // Show and hide loading events are posted through EventBus around the request, for
                // whichever screen listens.
                EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_SHOW_LOAD));
            }

            @Override
            public void onComplete() {
                super.onComplete();
                EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_HIDE_LOAD));
            }

            @Override
            public void onFail(String errMsg) {
                super.onFail(errMsg);
            }
        });
    }


    /**
     * Takes the same comma-separated ids that were sent for deletion, e.g. "3,5" removes items 3
     * and 5 locally. Each id is dropped from cardIds, then manageData recomputes the totals from
     * the remaining items and the list redraws.
     */
    private void refreshAdapter(String mCartIds) {
        if (TextUtils.isEmpty(mCartIds)) {
            return;
        }

        String[] cardids = mCartIds.split(",");
        for (int i = 0; i < cardids.length; i++) {
            deleteGoods(cardids[i]);
            if (cardIds.contains(cardids[i])) {
                cardIds.remove(cardids[i]);
            }
        }
        manageData();
        GouwuAdapter.this.notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        if (mData != null) {
            return mData.size();
        }
        return 0;
    }

    /**
     * Keeps the caller's list by reference. Passing null skips the redraw and makes the adapter
     * report zero rows.
     */
    public void setData(List<InquiryShopping.DataBean> data) {
        this.mData = data;
        if (data != null) {
            this.notifyDataSetChanged();
        }
    }

    /**
     * 删除购买的商品
     *
     * @param car_ids
     */
    public void deleteGoods(String car_ids) {
        // Removes only the first item whose cart id equals car_ids, then returns. If that empties
        // the store's group, the group is removed from mData too. Either way, a delete-success
        // event carrying the item's specs id is posted.
        for (int i = 0; i < mData.size(); i++) {
            List<InquiryShopping.DataBean.ResultBean> result = mData.get(i).getResult();
            for (int j = 0; j < result.size(); j++) {
                InquiryShopping.DataBean.ResultBean resultBean = result.get(j);
                if (resultBean.getCartId().equals(car_ids)) {
                    result.remove(resultBean);
                    if (result.size() == 0) {
                        mData.remove(i);
                    }
                    EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_DELETE_SHOP_SUCCESS, resultBean.getSpecsId()));
                    return;
                }
            }
        }
    }

    /**
     * Empties the existing list in place, so a caller still holding the list passed to setData
     * sees it cleared. mAllPrice and cardIds are not reset here.
     */
    public void clearAll() {
        if (mData != null) {
            mData.clear();
        }
        GouwuAdapter.this.notifyDataSetChanged();
    }

    /**
     * 更新价格，选中，全选等状态
     */
    public void setOnAllPriceChangeListener(OnAllPriceChangeListener l) {
        mListener = l;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.rlv)
        RecyclerView mRlv;
        @BindView(R.id.ll)
        LinearLayout ll;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
