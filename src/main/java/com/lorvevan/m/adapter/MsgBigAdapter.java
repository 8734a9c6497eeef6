/*
 * Binds server message records to rows of a message list and keeps their read state in step with
 * the server. Each row shows a title, content, a time taken from createTime, a picture and a
 * category label chosen from infoType and toUrl, with a red dot until status is 2. Tapping a row
 * posts the message id to the server, marks the row read on a "200" reply and posts a refresh
 * event on EventBus, and it opens toUrl at once. The read methods change status only locally,
 * while deleteByIndex removes a row only after the server confirms.
 */
package com.lorvevan.m.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorvevan.m.R;
import com.lorvevan.m.activity.me.MessageActivity;
import com.lorvevan.m.base.BaseActivity;
import com.lorvevan.m.base.BaseAdapter;
import com.lorvevan.m.base.BaseBean;
import com.lorvevan.m.base.BaseObserver;
import com.lorvevan.m.base.BaseViewHolder;
import com.lorvevan.m.bean.MsgBean;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.http.HttpUtils;
import com.lorvevan.m.http.InterfaceSeriver;
import com.lorvevan.m.utils.GlideUtil;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.utils.RxUtils;
import com.lorvevan.m.utils.TimeUtils;

import java.sql.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MsgBigAdapter extends BaseAdapter<MsgBean.DataBean> {

    public MsgBigAdapter(Context mContext, List<MsgBean.DataBean> datas) {
        super(mContext, datas);
    }

    public MsgBigAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public BaseViewHolder getNormalViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindDataToHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // dataS, mContext and mOnItemClickListener come from BaseAdapter; position and data are
        // final so the click handlers below keep the index and record this row was bound with.
        final MsgBean.DataBean data = dataS.get(position);
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.tvName.setText(data.infoTitle);
        holder.tvDes.setText(data.infoContent);
        // createTime is read as epoch milliseconds and wrapped in java.sql.Date, a subclass of
        // java.util.Date, before formatting.
        holder.tvTime.setText(TimeUtils.parseDate(new Date(data.createTime)));
        if (!TextUtils.isEmpty(data.img)) {
            // img may list several URLs separated by commas and only the first is shown, e.g.
            // "a.jpg,b.jpg" loads a.jpg, with img_default as both placeholder and error image.
            GlideUtil.loadUrlImage(R.mipmap.img_default, R.mipmap.img_default, data.img.split(",")[0], holder.img, mContext);
        } else {
            // Without a picture, service notices (infoType 3) get the msg_set icon and every other
            // type the default image.
            if (data.infoType == 3) {
                holder.img.setImageResource(R.mipmap.msg_set);
            } else {
                holder.img.setImageResource(R.mipmap.img_default);
            }
        }
        // msg_ac stays as the label icon for type 1 links without goodsDetail and for any infoType
        // other than 1, 2 or 3.
        int imgId = R.mipmap.msg_ac;
        // Type 1 branches on whether toUrl contains goodsDetail, type 2 on orderDetail; e.g. type
        // 2 with an orderDetail link gets msg_or and without one msg_ro, both under the same label
        // text.
        switch (data.infoType) {
            case 1:
                if (!TextUtils.isEmpty(data.toUrl) && data.toUrl.contains("goodsDetail")) {
                    imgId = R.mipmap.msg_go;
                    holder.tvActive.setText("每日推荐");
                } else {
                    holder.tvActive.setText("乐享活动汇");
                }
                break;
            case 2:
                if (!TextUtils.isEmpty(data.toUrl) && data.toUrl.contains("orderDetail")) {
                    imgId = R.mipmap.msg_or;
                } else {
                    imgId = R.mipmap.msg_ro;
                }
                holder.tvActive.setText("交易物流");
                break;
            case 3:
                imgId = R.mipmap.msg_sv;
                holder.tvActive.setText("服务通知");
                break;
            default:
                break;
        }
        // Status 2 means read: only that value hides the red dot, so any other value, 0 included,
        // shows it.
        holder.red.setVisibility(2 == data.status ? View.GONE : View.VISIBLE);
        holder.imgLabel.setImageResource(imgId);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports this message as opened; only a "200" retcode in the reply marks the row
                // read, any other code goes to onFail with retmsg.
                HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class).postMsgDetail(data.id).compose(RxUtils.rxObserableSchedulerHelper())
                        .subscribe(new BaseObserver(new ResultCallBack<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean result) {
                                if ("200".equals(result.getRetcode())) {
                                    // Marks the row read locally, then posts TYPE_REFRESH_MSG so
                                    // EventBus subscribers can refresh.
                                    readSingleByIndex(position);
                                    EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_REFRESH_MSG));
                                } else {
                                    onFail(result.retmsg);
                                }
                            }
                        }, null));
                // The jump runs right after subscribing rather than in onSuccess, so it happens
                // whatever the server replies.
                MessageActivity.manageMsgJump(mContext, data.toUrl);
            }
        });
        holder.llDo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // llDo taps go to the listener held by the base adapter, with the bound record and
                // position.
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(data, position);
            }
        });
    }

    /**
     * Marks every loaded message read with no server call, redraws all rows and posts the same
     * refresh event as a single read.
     */
    public void readAll() {
        for (MsgBean.DataBean msg : dataS) {
            msg.status = 2;
        }
        notifyDataSetChanged();
        EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_REFRESH_MSG));
    }

    /**
     * Marks the first message whose id equals orderId as read; position counts the rows passed
     * before the match. Unlike readAll, no event is posted.
     */
    public void readSingleById(String orderId) {
        int position = 0;
        for (MsgBean.DataBean msg : dataS) {
            if (msg.id.equals(orderId)) {
                msg.status = 2;
                break;
            }
            position++;
        }
        notifyItemChanged(position);
    }

    /**
     * Indexes outside the list, such as one captured before the list shrank, are ignored; a range
     * of one item redraws only that row.
     */
    public void readSingleByIndex(int position) {
        if (position >= 0 && position < dataS.size()) {
            dataS.get(position).status = 2;
            notifyItemRangeChanged(position,1);
        }
    }

    /**
     * msg supplies the id and the row to remove; it is removed only after the server returns
     * "200". mContext must be a BaseActivity because of the loading casts below.
     */
    public void deleteByIndex(final MsgBean.DataBean msg, final int position) {
        // removeMsg asks the server to delete the message by id; the local list stays unchanged
        // until the reply arrives.
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class).removeMsg(msg.id).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver(new ResultCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        if ("200".equals(result.getRetcode())) {
                            // Removes by object, not by position, so the right record goes even if
                            // rows shifted after the tap; all rows are redrawn because later
                            // positions move up.
                            dataS.remove(msg);
                            notifyDataSetChanged();
                            EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_REFRESH_MSG));
                        } else {
                            onFail(result.retmsg);
                        }
                    }

                    // Shows the activity's loading indicator when the request starts; onComplete
                    // hides it, which is why mContext must be a BaseActivity.
                    @Override
                    public void onStart() {
                        ((BaseActivity) mContext).showLoading();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        ((BaseActivity) mContext).hideLoading();
                    }
                }, null));
    }

    @Override
    public int getNormalViewId() {
        // Every normal row inflates item_msg_big, whose ids the ViewHolder fields are bound to.
        return R.layout.item_msg_big;
    }

    /**
     * Field names and ids must match those assigned in MsgBigAdapter$ViewHolder_ViewBinding, so
     * renaming one means changing the other.
     */
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_active)
        TextView tvActive;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.img_label)
        ImageView imgLabel;
        @BindView(R.id.tv_des)
        TextView tvDes;
        @BindView(R.id.red)
        View red;
        @BindView(R.id.ll_do)
        LinearLayout llDo;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
