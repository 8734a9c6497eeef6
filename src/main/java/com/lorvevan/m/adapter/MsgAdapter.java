/*
 * Shows the user's messages in swipeable rows backed by the list dataS. Each bind sets the unread
 * dot from status, then the time, title, text, and an icon picked from infoType and toUrl. Tapping
 * a row first jumps through MessageActivity.manageMsgJump, then reports the message read to the
 * server. On retcode "200" it marks the message read locally and posts a message-count refresh
 * event. The swipe menu's delete button asks the server to remove the message and drops it from
 * the list on success. readAll and readSingleById change status only in memory.
 */
package com.lorvevan.m.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.utils.RxUtils;
import com.lorvevan.m.utils.TimeUtils;
import com.lorvevan.m.widget.SwipeMenuLayout;

import java.sql.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MsgAdapter extends BaseAdapter<MsgBean.DataBean> {

    public MsgAdapter(Context mContext, List<MsgBean.DataBean> dataS) {
        super(mContext, dataS);
    }

    public MsgAdapter(Context mContext) {
        super(mContext);
    }


    @Override
    public BaseViewHolder getNormalViewHolder(View view) {
        return new ViewHolder(view);
    }


    @Override
    public int getNormalViewId() {
        return R.layout.item_msg;
    }


    @Override
    protected void bindDataToHolder(RecyclerView.ViewHolder holder, int i) {

        final MsgBean.DataBean data = dataS.get(i);
        final ViewHolder mHolder = (ViewHolder) holder;
        // Status 2 is the read state, the value readAll and readSingleById set; any other value
        // shows the red dot.
        mHolder.red.setVisibility(2 == data.status ? View.GONE : View.VISIBLE);
        // createTime is taken as epoch milliseconds by java.sql.Date.
        mHolder.tvTime.setText(TimeUtils.parseDate(new Date(data.createTime)));
        mHolder.tvTitle.setText(data.infoTitle);
        mHolder.tvDes.setText(data.infoContent);
        // Closes any swipe menu left open, since the holder may be reused from another row.
        mHolder.sl.quickClose();

        // Default icon, kept for any infoType other than 1, 2 or 3.
        int ic = R.mipmap.msg_ac;

        switch (data.infoType) {
            case 1:
                // Example: infoType 1 with a toUrl containing "goodsDetail" gets msg_go; a null or
                // empty toUrl gets msg_ac.
                ic = (!TextUtils.isEmpty(data.toUrl) && data.toUrl.contains("goodsDetail")) ?   R.mipmap.msg_go : R.mipmap.msg_ac;
                break;
            case 2:
                // Likewise, an order message links to an order detail only if toUrl contains
                // "orderDetail"; otherwise it gets msg_ro.
                ic = (!TextUtils.isEmpty(data.toUrl) && data.toUrl.contains("orderDetail")) ? R.mipmap.msg_or : R.mipmap.msg_ro;
                break;
            case 3:
                ic = R.mipmap.msg_sv;
                break;
        }
        mHolder.img.setImageResource(ic);
        mHolder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext must be an Activity here, and a BaseActivity for the delete flow; the
                // jump happens before the read request is answered.
                MessageActivity.manageMsgJump((Activity) mContext, data.toUrl);
                HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                        .postMsgDetail(data.id)
                        .compose(RxUtils.rxObserableSchedulerHelper())
                        .subscribe(new BaseObserver<BaseBean>(new ResultCallBack<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean bean) {
                                // The code is compared as a string; any other code goes to onFail
                                // with the server message.
                                if ("200".equals(bean.getRetcode())) {
                                    // Looks the message up by id, so rows shifted since bind do
                                    // not mark the wrong item.
                                    readSingleById(data.id);
                                    EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_REFRESH_MSG_NUM));
                                } else {
                                    onFail(bean.retmsg);
                                }
                            }
                        }, null));
            }
        });

        mHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                        .removeMsg(data.id)
                        .compose(RxUtils.rxObserableSchedulerHelper())
                        .subscribe(new BaseObserver<BaseBean>(new ResultCallBack<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean bean) {
                                if ("200".equals(bean.getRetcode())) {
                                    // The position is looked up by item when the reply arrives, so
                                    // rows removed or refreshed in between do not shift the wrong
                                    // item out.
                                    int position = dataS.indexOf(data);
                                    // indexOf returns -1 when the item is already gone; then
                                    // nothing is removed, but the count event is still posted.
                                    if (position >= 0) {
                                        dataS.remove(position);
                                        notifyItemRemoved(position);
                                    }
                                    EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_REFRESH_MSG_NUM));

                                } else {
                                    onFail(bean.retmsg);
                                }
                            }

                            // Shows a loading view while the delete runs; onComplete hides it
                            // after the base handling.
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
        });

    }


    /**
     * Fields are filled by MsgAdapter$ViewHolder_ViewBinding; red is a plain View used only as the
     * unread dot.
     */
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_des)
        TextView tvDes;
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.red)
        View red;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.rl)
        RelativeLayout rl;
        @BindView(R.id.sl)
        SwipeMenuLayout sl;

        public ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Marks every loaded message read in memory only; it sends nothing to the server and redraws
     * all rows.
     */
    public void readAll() {
        for (MsgBean.DataBean data : dataS) {
            data.status = 2;
        }
        notifyDataSetChanged();
    }

    public void readSingleById(String id) {
        // n counts the rows passed, so at the first matching id it is that row's index and the
        // loop stops.
        int n = 0;
        for (MsgBean.DataBean data : dataS) {
            if (data.id.equals(id)) {
                data.status = 2;
                break;
            }
            n++;
        }
        // Redraws only row n, so its red dot hides on rebind.
        notifyItemChanged(n);
    }

}
