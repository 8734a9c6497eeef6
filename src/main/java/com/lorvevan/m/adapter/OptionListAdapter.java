/*
 * Shows a list of submitted opinion entries in a RecyclerView, with a single placeholder row when
 * the list is empty. getItemCount and getItemViewType both check the list size, so an empty list
 * gives one TYPE_EMPTY row, which onBindViewHolder leaves untouched. Each normal row shows the
 * submit time and text, switches between two buttons by status, and forwards row taps to an
 * optional listener. Its delete label removes the entry through OptionListModel when the server
 * answers retcode "200". upData swaps the backing list and addList appends to it, and both refresh
 * every row.
 */
package com.lorvevan.m.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvevan.m.R;
import com.lorvevan.m.base.BaseBean;
import com.lorvevan.m.base.BaseView;
import com.lorvevan.m.bean.MeOptionListBean;
import com.lorvevan.m.model.OptionListModel;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class OptionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    int TYPE_NORMAL = 0;
    int TYPE_EMPTY = 1;
    /**
     * Never null: the constructor substitutes an empty list and upData ignores null. The caller's
     * list is kept by reference, so deletions and addList change that same list.
     */
    private List<MeOptionListBean.DataBean> dataBeans;
    private Context mContext;

    public OptionListAdapter(List<MeOptionListBean.DataBean> dataBeans, Context mContext) {
        this.dataBeans = dataBeans == null ? new ArrayList<>() : dataBeans;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_optionlist, null);
        View empty = LayoutInflater.from(mContext).inflate(R.layout.include_empty, null, false);
        if (viewType == TYPE_EMPTY)
            return new EmptyHolder(empty);
        return new ViewHolder(view);
    }

    int holderType;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        holderType = getItemViewType(position);
        if (holderType == TYPE_EMPTY)
            return;
        ViewHolder viewHolder = (ViewHolder) holder;
        // Status "1" shows the reply button and hides the other; any other status does the
        // reverse. Both branches set both buttons because recycled holders keep the visibility of
        // their previous row.
        if (dataBeans.get(position).getStatus().equals("1")) {
            viewHolder.mBt_commit_reply.setVisibility(View.VISIBLE);
            viewHolder.mBt_commit_crey.setVisibility(View.GONE);
        } else {
            viewHolder.mBt_commit_reply.setVisibility(View.GONE);
            viewHolder.mBt_commit_crey.setVisibility(View.VISIBLE);
        }
        viewHolder.mTv_commit_time.setText("提交时间：" + dataBeans.get(position).getCreateTime());
        viewHolder.mTv_et.setText(dataBeans.get(position).getOpinion());
        viewHolder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClick != null) {
                    // Passes the adapter's list and the position captured when this row was bound;
                    // nothing happens when no listener is set.
                    mItemClick.setItemClick(dataBeans,position);
                }
            }
        });
        final MeOptionListBean.DataBean item = dataBeans.get(position);
        viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mContext must implement BaseView, because it is cast for the callback when
                // delete is tapped. The request carries the entry's id as a string.
                new OptionListModel().deleteOption(new ResultCallBack<BaseBean>((BaseView) mContext) {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if("200".equals(bean.retcode)){
                            ToastUtil.showCenterToast("删除成功");
                            // The row is looked up by item when the reply arrives, so a row
                            // deleted in between does not shift the wrong item out. Remove from
                            // the list before notifying, so the item count already matches the
                            // removal.
                            int index = dataBeans.indexOf(item);
                            if (index < 0) return;
                            dataBeans.remove(index);
                            notifyItemRemoved(index);
                            // After removal, the rows from index onward hold new positions and are
                            // rebound. With five entries and index 2, the size becomes 4 and rows
                            // 2 and 3 are refreshed. Deleting the last entry gives index equal to
                            // size and skips this.
                            if (index != dataBeans.size()) {
                                notifyItemRangeChanged(index, dataBeans.size() - index);
                            }
                        }else{
                            // Any other retcode goes to the callback's failure path with the
                            // server message.
                            onFail(bean.retmsg);
                        }
                    }
                }, String.valueOf(item.getId()));
            }
        });

    }


    @Override
    public int getItemViewType(int position) {
        // Every position is TYPE_EMPTY while the list is empty; together with getItemCount
        // returning 1, this gives exactly one placeholder row.
        if (dataBeans.size() == 0)
            return TYPE_EMPTY;
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        if (dataBeans.size() == 0)
            return 1;
        return dataBeans.size();
    }


    /**
     * Replaces the list reference instead of copying it. A null argument keeps the current data
     * and skips the refresh.
     */
    public void upData(List<MeOptionListBean.DataBean> dataBeans) {
        if (dataBeans != null) {
            this.dataBeans = dataBeans;
            notifyDataSetChanged();
        }
    }


    /**
     * Appends into the current list, which may be the caller's own list from the constructor or
     * from upData.
     */
    public void addList(List<MeOptionListBean.DataBean> dataBeans) {
        if (dataBeans != null) {
            this.dataBeans.addAll(dataBeans);
            notifyDataSetChanged();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bt_commit_reply)
        Button mBt_commit_reply;
        @BindView(R.id.bt_commit_crey)
        Button mBt_commit_crey;
        @BindView(R.id.tv_et)
        TextView mTv_et;
        @BindView(R.id.tv_commit_time)
        TextView mTv_commit_time;
        @BindView(R.id.me_img_back)
        ImageView mMe_img_back;
        @BindView(R.id.rl)
        RelativeLayout rl;
        @BindView(R.id.tv_delete)
        TextView tvDelete;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class EmptyHolder extends RecyclerView.ViewHolder {

        public EmptyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private OnItemClickListener mItemClick;

    /**
     * Receives the adapter's live list, not a copy, together with the position of the tapped row.
     */
    public interface OnItemClickListener {
        void setItemClick(List<MeOptionListBean.DataBean> dataBean,int position);
    }

    public void setOnItemClick(OnItemClickListener listener) {
        this.mItemClick = listener;
    }
}
