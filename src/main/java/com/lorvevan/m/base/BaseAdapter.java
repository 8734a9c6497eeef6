/*
 * RecyclerView adapter base that keeps its items in dataS and, when showEmpty is set and the list
 * is empty, reports one placeholder row inflated from getEmptyViewId. getItemViewType tells the
 * placeholder from data rows, onCreateViewHolder picks the holder from that type, and
 * onBindViewHolder passes data rows to the subclass's bindDataToHolder. Subclasses supply the row
 * layout and holder, and setDataS, upData and addList replace or extend the list and refresh the
 * whole view.
 */
package com.lorvevan.m.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvevan.m.R;

import java.util.ArrayList;
import java.util.List;

/**
 * <Pre>
 *     简述:RecyclerView的adapter 基类
 *       1.包含换空布局
 *       2.子类须指定 布局和viewHolder
 * </Pre>
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter {
    /**
     * Holds the list reference as given; null only when the single-argument constructor is used
     * and no list is set later.
     */
    public List<T> dataS;
    public Context mContext;

    /**
     * Per-instance view type codes; TYPE_EMPTY marks the placeholder row.
     */
    public int TYPE_NORMAL = 0;
    public int TYPE_EMPTY = 1;


    /**
     * When true, an empty list shows one placeholder row instead of nothing.
     */
    boolean showEmpty = true;


    public BaseAdapter(Context context) {
        this.mContext = context;
    }


    public BaseAdapter(Context context, List<T> list) {
        this.mContext = context;
        this.dataS = list == null ? new ArrayList<>() : list;
    }

    public BaseAdapter(Context context, List<T> list, boolean showEmpty) {
        this.mContext = context;
        this.dataS = list == null ? new ArrayList<>() : list;
        this.showEmpty = showEmpty;
    }

    /**
     * 设置数据并刷新，null 时设为空列表
     *
     * @param dataSNew
     */
    public void setDataS(List<T> dataSNew) {

        this.dataS = dataSNew == null ? new ArrayList<>() : dataSNew;

        notifyDataSetChanged();
    }

    //item 点击事件的回调
    public BaseAdapter.OnItemClickListener<T> mOnItemClickListener;

    public void setOnItemClickListener(BaseAdapter.OnItemClickListener<T> onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    //定义一个item的点击事件
    public interface OnItemClickListener<T> {
        void onItemClick(T t, int pos);
    }

    /**
     * 刷新
     * 刷新请调用此方法，不调用notifyDataSetChanged，防止无提示空白部分
     *
     * @param dataUpdate
     */
    public void upData(List<T> dataUpdate) {
        // Unlike setDataS, a null argument is ignored and the current data stays.
        if (dataUpdate != null) {
            this.dataS = dataUpdate;
            notifyDataSetChanged();
        }
    }

    /**
     * 用于分页加载，添加元素
     *
     * @param listAdd
     */
    public void addList(List<T> listAdd) {
        if (listAdd != null) {
            // Appends into the current list object itself, which may be the same list a caller
            // passed in.
            dataS.addAll(listAdd);
            notifyDataSetChanged();
        }
    }

    /**
     * 修改过的返回行数方法
     *
     * @return
     */
    @Override
    public int getItemCount() {
        // For example, with showEmpty set, 0 items give a count of 1 (the placeholder) and 5 items
        // give 5; without showEmpty an empty or null list gives 0.
        if (showEmpty) {
            if (dataS == null || dataS.size() == 0) {//数据为空，显示一个空布局
                return 1;
            } else {
                return dataS.size();
            }
        } else {
            return dataS == null ? 0 : dataS.size();
        }

    }

    /**
     * 用于区分 item 的分布，不至于写成一个 item 的 viewType 不同导致易写错
     *
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        // Depends only on whether the list is empty, not on position, so an empty list makes every
        // position the placeholder type.
        if (dataS == null || dataS.size() == 0) {
            return TYPE_EMPTY;
        } else {
            return TYPE_NORMAL;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both layouts are inflated on each call, and only the one matching viewType is wrapped in
        // a holder.
        View normalView = LayoutInflater.from(mContext).inflate(getNormalViewId(), parent, false);
        View emptyView = LayoutInflater.from(mContext).inflate(getEmptyViewId(), parent, false);
        if (viewType == TYPE_EMPTY) {
            return new EmptyHolder(emptyView);
        } else {
            BaseViewHolder holder = getNormalViewHolder(normalView);

            return holder;
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int i) {
        // The placeholder row never reaches bindDataToHolder, so subclasses can index dataS by
        // position directly.
        if (dataS != null && dataS.size() > 0) {//有数据才绑定
            bindDataToHolder(h, i);
        }
    }

    /**
     * 带上下文绑定 子类须实现
     *
     * @param h
     * @param i
     */
    protected abstract void bindDataToHolder(RecyclerView.ViewHolder h, int i);

    /**
     * 设置空布局资源id
     * 子类可覆写该方法，更改
     *
     * @return
     */
    public int getEmptyViewId() {
        return R.layout.include_empty;
    }

    /**
     * Holder for the placeholder row; it carries no data and is never bound.
     */
    class EmptyHolder extends RecyclerView.ViewHolder {

        public EmptyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 普通Holder
     *
     * @param normalView
     * @return
     */
    public abstract BaseViewHolder getNormalViewHolder(View normalView);

    /**
     * 设置正常布局
     * 子类实现
     *
     * @return
     */
    public abstract int getNormalViewId();

}
