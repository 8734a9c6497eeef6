/*
 * Shows a list of shipping addresses in a RecyclerView, one row per CheckShipAddressBean.DataBean
 * in the list given to the constructor. onCreateViewHolder inflates item_address_me, and the
 * nested ViewHolder looks up its six views. onBindViewHolder fills those views and wires four
 * click handlers. A tap on the row goes to the listener inherited from BaseRlvAdapter, while the
 * default box, modify and delete go to the three listeners set through their setters. Each handler
 * skips its call while its listener is null.
 */
package com.lorvevan.m.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvevan.m.R;
import com.lorvevan.m.base.BaseRlvAdapter;
import com.lorvevan.m.base.BaseViewHolder;
import com.lorvevan.m.bean.address_me.CheckShipAddressBean;

import java.util.ArrayList;

/**
 * 我的收货地址列表：点条目、设默认、编辑、删除各有回调
 */
public class AddressMeAdapter extends BaseRlvAdapter<CheckShipAddressBean.DataBean> {
    /**
     * Held by reference, not copied, so changes the caller makes to the list show up once the
     * adapter is notified.
     */
    private final ArrayList<CheckShipAddressBean.DataBean> mList;
    private final Context mContext;
    private OnItemCheckListener mCheckListener;
    private OnItemDeleteClickListener mDeleteListener;
    private OnItemModifyClickListener mModifyListener;

    public AddressMeAdapter(ArrayList<CheckShipAddressBean.DataBean> list, Context context) {
        mList = list;
        mContext = context;
    }

    /**
     * A later call replaces the earlier listener, and passing null turns the callback off.
     */
    public void setOnItemCheckListener(OnItemCheckListener listener) {
        mCheckListener = listener;
    }

    public void setOnItemDeleteClickListener(OnItemDeleteClickListener listener) {
        mDeleteListener = listener;
    }

    public void setOnItemModifyClickListener(OnItemModifyClickListener listener) {
        mModifyListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_address_me, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder vh = (ViewHolder) holder;
        final CheckShipAddressBean.DataBean bean = mList.get(position);
        vh.tvName.setText(bean.getUserName());
        vh.tvPhone.setText(bean.getUserPhone());
        // Null parts become empty text, so a null area path with address "Room 5" shows "Room 5",
        // not "nullRoom 5".
        vh.tvAddress.setText((bean.getAreaPathName() == null ? "" : bean.getAreaPathName()) + (bean.getUserAddress() == null ? "" : bean.getUserAddress()));
        // Only the exact string "1" checks the box; null or any other value leaves it unchecked.
        vh.cbDefault.setChecked("1".equals(bean.getIsDefault()));
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so moves after binding are taken into
                // account; during a removal it can be RecyclerView.NO_POSITION (-1).
                if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(bean, vh.getAdapterPosition());
            }
        });
        vh.cbDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 勾选状态以服务端结果为准，刷新列表后再显示
                vh.cbDefault.setChecked("1".equals(bean.getIsDefault()));
                if (mCheckListener != null) mCheckListener.onItemCheck(v, vh.getAdapterPosition());
            }
        });
        vh.tvModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mModifyListener != null) mModifyListener.onItemModify(v, vh.getAdapterPosition());
            }
        });
        vh.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDeleteListener != null) mDeleteListener.onItemDelete(v, vh.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving 0 rows.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends BaseViewHolder {
        TextView tvName;
        TextView tvPhone;
        TextView tvAddress;
        CheckBox cbDefault;
        TextView tvModify;
        TextView tvDelete;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPhone = itemView.findViewById(R.id.tv_phone);
            tvAddress = itemView.findViewById(R.id.tv_address);
            cbDefault = itemView.findViewById(R.id.cb_default);
            tvModify = itemView.findViewById(R.id.tv_modify);
            tvDelete = itemView.findViewById(R.id.tv_delete);
        }
    }

    public interface OnItemCheckListener {
        void onItemCheck(View view, int position);
    }

    public interface OnItemDeleteClickListener {
        void onItemDelete(View view, int position);
    }

    public interface OnItemModifyClickListener {
        void onItemModify(View view, int position);
    }
}
