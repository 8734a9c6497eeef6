/*
 * Shows one card per shop on an order confirmation list, built from
 * SettlementBean.DataBean.ResultBeanX items. Each card shows the shop name, discount, freight, a
 * nested list of the shop's items and an editable remark. Typing in the remark box writes the
 * trimmed text straight back into the matching bean in dataS, so the data list itself stores the
 * remarks. getRemarks and getRemarkByIndex read those remarks back out later. Each bind swaps out
 * the holder's previous text watcher before setting the text.
 */
package com.lorvevan.m.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvevan.m.R;
import com.lorvevan.m.base.BaseAdapter;
import com.lorvevan.m.base.BaseViewHolder;
import com.lorvevan.m.bean.shopping_bean.SettlementBean;
import com.lorvevan.m.utils.NumUtli;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfirmOrderShopAdapter extends BaseAdapter<SettlementBean.DataBean.ResultBeanX> {

    public ConfirmOrderShopAdapter(Context mContext, List<SettlementBean.DataBean.ResultBeanX> dataS) {
        super(mContext, dataS);
    }


    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.rv)
        RecyclerView rv;
        @BindView(R.id.tv_shop_name)
        TextView tvShopName;
        @BindView(R.id.et_remark)
        EditText etRemark;
        @BindView(R.id.ll_save)
        LinearLayout llSave;
        @BindView(R.id.tv_save_price)
        TextView tvSavePrice;
        @BindView(R.id.tv_ems_price)
        TextView tvEmsPrice;
        @BindView(R.id.tv_ems_money_label)
        TextView emsMoneyLabel;
        /**
         * The watcher currently attached to etRemark, kept so the next bind can detach it before
         * the row is reused.
         */
        TextWatcher remarkWatcher;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    @Override
    public BaseViewHolder getNormalViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getNormalViewId() {
        return R.layout.item_confirm_order_shop;
    }

    @Override
    protected void bindDataToHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final ViewHolder mHolder = (ViewHolder) viewHolder;
        // Row data is looked up by the holder's adapter position rather than by the position
        // argument.
        final SettlementBean.DataBean.ResultBeanX bean = dataS.get(viewHolder
                .getAdapterPosition());
        mHolder.tvShopName.setText(TextUtils.isEmpty(bean.getStoreName()) ? "" : bean
                .getStoreName());
        // A null or empty store name hides the name view entirely instead of leaving a blank line.
        mHolder.tvShopName.setVisibility(TextUtils.isEmpty(bean.getStoreName()) ?
                View.GONE : View.VISIBLE);
        // The discount text and the llSave row appear only when NumUtli.isRightDouble accepts the
        // discount string; otherwise the text is emptied and the row is GONE.
        mHolder.tvSavePrice.setText(NumUtli.isRightDouble(bean.getBusinessTotalDiscount()) ?
                bean.getBusinessTotalDiscount() : "");

        mHolder.llSave.setVisibility(NumUtli.isRightDouble(bean.getBusinessTotalDiscount()) ?
                View.VISIBLE : View.GONE);

        // When NumUtli.isRightDouble accepts the freight string, it is shown with its money label.
        // Otherwise the text becomes 包邮 and emsMoneyLabel is hidden.
        mHolder.tvEmsPrice.setText(NumUtli.isRightDouble(bean.getFreight()) ?
                bean.getFreight() : "包邮");
        mHolder.emsMoneyLabel.setVisibility(NumUtli.isRightDouble(bean.getFreight()) ?
                View.VISIBLE : View.GONE);

        // A new layout manager and ConfirmOrderItemAdapter are created on every bind for this
        // shop's item list from bean.getResult().
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mHolder.rv.setLayoutManager(manager);
        ConfirmOrderItemAdapter adapter = new ConfirmOrderItemAdapter(bean.getResult(), mContext);
        mHolder.rv.setAdapter(adapter);

        // Detaching first keeps one watcher per row. Without it, watchers would pile up on
        // recycled rows and the setText below would trigger them.
        if (mHolder.remarkWatcher != null) {
            mHolder.etRemark.removeTextChangedListener(mHolder.remarkWatcher);
        }
        // The stored remark is set before the new watcher is attached, so loading it does not call
        // setRemark.
        mHolder.etRemark.setText(bean.getRemark());
        mHolder.remarkWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable charSequence) {
                // The text is trimmed before saving, so typing " fast " stores "fast".
                String remark = mHolder.etRemark.getText().toString().trim();
                // The position is resolved when the edit happens, so the remark goes to whichever
                // bean this row shows at that moment.
                dataS.get(viewHolder
                        .getAdapterPosition()).setRemark(remark);
            }
        };
        mHolder.etRemark.addTextChangedListener(mHolder.remarkWatcher);
    }

    /**
     * Builds a businessId-to-remark map over every shop. If two shops share a businessId, the
     * later one's remark wins, because HashMap.put replaces the earlier value.
     */
    public Map<String, String> getRemarks() {
        Map<String, String> map = new HashMap<>();
        for (SettlementBean.DataBean.ResultBeanX bean : dataS) {
            map.put(bean.getBusinessId(), bean.getRemark());
        }
        return map;
    }


    /**
     * Returns the remark at index, or "" when index is outside 0..size-1. For example, index 3 on
     * a list of 3 shops returns "".
     */
    public String getRemarkByIndex(int index) {
        if (index >= 0 && index <= dataS.size() - 1) {
            return dataS.get(index).getRemark();
        }
        return "";
    }

}
