/*
 * Backs the order list: each row shows one order's status label, price, goods list and up to three
 * action buttons, and a single placeholder row appears when there are no orders. upData replaces
 * the list and restarts a one-second Handler tick, and addList appends a page and stamps its
 * orders with the current tick time. onBindViewHolder registers balance-payment rows in payList so
 * the tick keeps redrawing their countdown. Button labels double as action keys for
 * clickOrderButton, which confirms, calls OrderModel and posts a refresh event on success.
 * clearHandler stops the tick, and mContext must be a BaseActivity for the loading calls.
 */
package com.lorvevan.m.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.lorvevan.m.R;
import com.lorvevan.m.activity.EmsActivity;
import com.lorvevan.m.activity.FunctionWebActivity;
import com.lorvevan.m.activity.SameToFragmentActivity;
import com.lorvevan.m.activity.order.ConfirmOrderDetailActivity;
import com.lorvevan.m.activity.order.PayActivity;
import com.lorvevan.m.activity.order.PjActivity;
import com.lorvevan.m.base.BaseActivity;
import com.lorvevan.m.base.BaseBean;
import com.lorvevan.m.base.BaseRlvAdapter;
import com.lorvevan.m.bean.AddShopParamBean;
import com.lorvevan.m.bean.order_bean.PayMethodBean;
import com.lorvevan.m.bean.order_bean.QueryOrderBean.DataBean;
import com.lorvevan.m.bean.order_bean.QueryOrderBean.DataBean.ResultBean;
import com.lorvevan.m.bean.shopping_bean.InsertShoppingBean;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.listener.OnItemClickListener;
import com.lorvevan.m.model.OrderModel;
import com.lorvevan.m.model.SelectPayModel;
import com.lorvevan.m.utils.DialogUtil;
import com.lorvevan.m.utils.NumUtli;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.utils.SpUtil;
import com.lorvevan.m.utils.TimeUtils;
import com.lorvevan.m.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderItemAdapter extends BaseRlvAdapter {

    private Context mContext;
    private List<DataBean> orderList;
    /**
     * Type of the last bound position; only onBindViewHolder writes it.
     */
    int holderType;
    int TYPE_NORMAL = 0;
    int TYPE_EMPTY = 1;
    private OrderModel mOrderModel;
    OnItemClickListener payListener;
    /**
     * Status labels indexed by order status, so getStatus() must lie in 0..12; tabs[1] is the
     * pending-payment label and tabs[12] the pending-balance label that the countdown applies to.
     */
    String[] tabs = new String[]{"已取消", "待支付", "待发货", "待收货", "待评价", "已完成", "申请售后", "退款中", "已退款", "拒绝退款", "已关闭", "退款审核中", "待付尾款"};
    /**
     * Created on first use by upData and nulled by clearHandler; while it exists it reposts itself
     * every second.
     */
    Handler handler;
    /**
     * Milliseconds elapsed since the last upData, advanced by 1000 per tick; countdowns subtract
     * it from countDown + startTime.
     */
    int sumTime = 0;
    /**
     * Value of sumTime when the latest page was appended; countdowns of orders in that page are
     * measured from it.
     */
    int loadNewPageTime = 0;
    /**
     * Rows whose balance countdown is running; filled in onBindViewHolder, read on every tick, and
     * emptied only by upData.
     */
    List<TimerData> payList = new ArrayList<>();


    public OrderItemAdapter(Context context) {
        this.mContext = context;
        orderList = new ArrayList<>();
        mOrderModel = new OrderModel();
    }

    public OrderItemAdapter(Context context, List<DataBean> orderList) {
        this.mContext = context;
        // A null list becomes an empty one so getItemCount and the binding code can rely on
        // orderList.
        this.orderList = orderList == null ? new ArrayList<>() : orderList;
        mOrderModel = new OrderModel();
    }

    /**
     * Each message carries the elapsed time in arg1. Handling it advances sumTime by 1000, redraws
     * every registered row whose remaining time is still non-negative, and posts the next message
     * one second later, so the tick never stops on its own. Example: countDown 5000 and startTime
     * 0 keep a row refreshing at sumTime 1000 through 5000, but not at 6000.
     */
    void initHandler() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Message msg1 = Message.obtain();
                msg1.what = 0;
                sumTime = msg.arg1 + 1000;
                msg1.arg1 = sumTime;
                for (TimerData timerData : payList) {
                    /**
                     * 需要倒计时的条目数据获取出来
                     */
                    DataBean order = orderList.get(timerData.position);
                    // The row is redrawn only while countDown + startTime - sumTime >= 0, the same
                    // remaining value onBindViewHolder formats.
                    if (order.getCountDown() + order.startTime - sumTime >= 0) {
                        notifyItemChanged(timerData.position);
                    }
                }

                // Posting from inside the handler keeps one self-renewing chain; upData and
                // clearHandler break it by removing the pending messages.
                sendMessageDelayed(msg1, 1000);
            }
        };
    }

    @Override
    public int getItemViewType(int position) {
        // With no orders, every position is the placeholder type.
        if (orderList.size() == 0) {
            return TYPE_EMPTY;
        }
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // One slot is reported for an empty list so the order_empty layout can be shown.
        if (orderList.size() == 0) {
            return 1;
        }
        return orderList.size();
    }

    public DataBean getItemData(int position) {
        return orderList.get(position);
    }

    /**
     * A null list is ignored entirely, leaving the old rows and the running tick as they are.
     * Otherwise elapsed time, the page stamp and the countdown registry are reset, any pending
     * tick is dropped (or the handler is created on first use), and a fresh chain starts with arg1
     * 0, so sumTime reads 1000 after the first second.
     */
    public void upData(List<DataBean> list) {
        if (list != null) {
            sumTime = 0;
            loadNewPageTime = 0;
            payList.clear();
            if (handler != null) {
                handler.removeMessages(0);
                handler.removeCallbacksAndMessages(null);
            } else {
                initHandler();
            }
            // The caller's list is kept by reference, so later addList calls append to it.
            orderList = list;
            notifyDataSetChanged();
            Message msg = Message.obtain();
            msg.what = 0;
            sumTime += 0;
            msg.arg1 = sumTime;
            handler.sendMessageDelayed(msg, 1000);

        }
    }

    /**
     * Orders in the new page whose startTime is still 0 get the current sumTime, so their
     * countdown runs from when they arrived. Example: a page added at sumTime 30000 with countDown
     * 60000 shows 60000 + 30000 - sumTime remaining, which is 60000 at that moment.
     */
    public void addList(List<DataBean> orderList) {
        if (orderList != null) {
            loadNewPageTime = sumTime;
            /**
             * 记录下 每次加载的时间 作为计算item剩余时间基数
             */
            for (DataBean order : orderList) {
                // Orders that already have a base keep it, so adding one again does not restart
                // its countdown.
                if (order.startTime == 0) {
                    order.startTime = loadNewPageTime;
                }
            }
            this.orderList.addAll(orderList);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both layouts are inflated on every call, and only the one matching viewType is used.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_list, null, false);
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.order_empty, null, false);
        RecyclerView.ViewHolder viewHolder;
        if (viewType == TYPE_EMPTY) {
            viewHolder = new EmptyHolder(emptyView);
        } else {
            viewHolder = new ViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        holderType = getItemViewType(position);
        // The placeholder has nothing to bind.
        if (holderType == TYPE_EMPTY) return;
        ViewHolder holder = (ViewHolder) holder1;
        DataBean order = orderList.get(position);
        // Order type "2" is the points order. It shows a points price, hides freight, hides the
        // buy-again and review buttons, and pays through payListener.
        boolean isJfOrder = "2".equals(order.getType());

        // Rows are recycled, so every bind starts from left hidden and right shown before the
        // status switch adjusts them.
        holder.tvLeft.setVisibility(View.GONE);
        holder.tvRight.setVisibility(View.VISIBLE);

        holder.tvTime.setText(order.getCreateTime());
        holder.tvLabel.setText(tabs[order.getStatus()]);
        holder.tvNum.setText(String.format(mContext.getResources().getString(R.string.order_num), order.getGoodsNumber()));
        // The points-order price joins a money part and a points part. For example, pay_money "10"
        // with payIntegral "200" gives the yuan string + "10 + 200积分", and payIntegral alone gives
        // "200积分". If neither is above zero as read by NumUtli.strToInt, the text is empty.
        if ("2".equals(order.getType())) {
            String pMoeny = "";
            String reMoeny = "";
            if (NumUtli.strToInt(order.getPay_money()) > 0) {
                pMoeny = mContext.getResources().getString(R.string.yuan) + order.getPay_money();
            }
            if (NumUtli.strToInt(order.getPayIntegral()) > 0) {
                if (TextUtils.isEmpty(pMoeny)) {
                    reMoeny = order.getPayIntegral() + "积分";
                } else {
                    reMoeny = " + " + order.getPayIntegral() + "积分";
                }
            }
            holder.tvPrive.setText(pMoeny + reMoeny);
            holder.tvSms.setVisibility(View.GONE);
        } else {
            holder.tvPrive.setText(mContext.getResources().getString(R.string.yuan) + order.getPay_money());
            holder.tvSms.setVisibility(View.VISIBLE);
            holder.tvSms.setText(String.format(mContext.getResources().getString(R.string.order_sms_price), order.getFreight() + ""));
        }
        // Button texts set here are matched literally in clickOrderButton, so a changed label
        // needs its matching case changed too. Status 11 ends with both buttons hidden, and status
        // 12 gets its left text below.
        switch (order.getStatus()) {
            case 1:
                holder.tvLeft.setVisibility(View.VISIBLE);
                holder.tvLeft.setText("取消订单");
                holder.tvRight.setText("立即支付");
                break;
            case 2:
                holder.tvLeft.setVisibility(View.VISIBLE);
                holder.tvRight.setVisibility(View.GONE);
                holder.tvLeft.setText("查看物流");
                break;
            case 3:
                holder.tvLeft.setVisibility(View.VISIBLE);
                holder.tvLeft.setText("查看物流");
                holder.tvRight.setText("确认收货");
                break;
            case 11:
                holder.tvRight.setVisibility(View.GONE);
                break;
            case 12:
                holder.tvLeft.setVisibility(View.VISIBLE);
                holder.tvRight.setVisibility(View.GONE);
                break;
            case 10:
            case 0:

                // specsType is copied from the first goods item onto the order; the same copy runs
                // in the row click handler.
                if (order.getResult().size() > 0) {
                    order.setSpecsType(order.getResult().get(0).getSpecsType());
                }
                // Buy-again shows only when the order is neither specsType "1" nor a points order.
                if (!"1".equals(order.getSpecsType()) && !isJfOrder) {
                    holder.tvRight.setVisibility(View.VISIBLE);
                } else {
                    holder.tvRight.setVisibility(View.GONE);
                }

                holder.tvLeft.setVisibility(View.VISIBLE);
                holder.tvLeft.setText("删除订单");
                holder.tvRight.setText("再次购买");

                break;
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                if (isJfOrder) {
                    holder.tvRight.setVisibility(View.GONE);
                } else {
                    holder.tvRight.setVisibility(View.VISIBLE);
                }
                holder.tvLeft.setVisibility(View.VISIBLE);
                holder.tvLeft.setText("查看物流");
                // Status 4 offers a review, and statuses 5 to 9 offer buy-again.
                holder.tvRight.setText(4 == order.getStatus() ? "评价" : "再次购买");
                break;
            default:
                holder.tvRight.setVisibility(View.GONE);
                break;
        }
        // countDown comes from the first goods item and is stored on the order so the tick can
        // read getCountDown. A positive value registers the row in payList and shows the remaining
        // time in the muted style; that prefixed label matches no case in clickOrderButton, so
        // tapping it does nothing. Zero, or no goods at all, shows the plain 支付尾款 label in the
        // highlighted style, and tapping that pays.
        if (order.getStatus() == 12) {
            long countTime = 0;
            if (order.getResult().size() > 0) {
                countTime = order.getResult().get(0).getCountDown();
                order.setCountDown(countTime);
            }
            if (countTime > 0) {
                payList.add(new TimerData(position, loadNewPageTime));
            }
            if (countTime > 0) {
                holder.tvLeft.setText("支付尾款时间 " + TimeUtils.parseTimeToHMS(countTime + order.startTime - sumTime));
                holder.tvLeft.setBackground(mContext.getResources().getDrawable(R.drawable.corner_10_solid_ed));
                holder.tvLeft.setTextColor(mContext.getResources().getColor(R.color.color767676));
            } else {
                holder.tvLeft.setText("支付尾款");
                holder.tvLeft.setBackground(mContext.getResources().getDrawable(R.drawable.corner_10_solid_fe5e5e_ff8163));
                holder.tvLeft.setTextColor(mContext.getResources().getColor(R.color.white));
            }
        } else {
            holder.tvLeft.setBackground(mContext.getResources().getDrawable(R.drawable.corner_10_solid_ed));
            holder.tvLeft.setTextColor(mContext.getResources().getColor(R.color.color767676));
        }
        // The extra delete button appears only for statuses 4 and 5.
        holder.tvDel.setVisibility(5 == order.getStatus() || 4 == order.getStatus() ? View.VISIBLE : View.GONE);
        holder.tvDel.setText("删除订单");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        List<ResultBean> result = order.getResult();
        // A new goods adapter is built on every bind; it is told whether the status is 2 or 3 and
        // whether this is a points order.
        OrderGoodsAdapter orderGoodsAdapter = new OrderGoodsAdapter(mContext, result,
                String.valueOf(order.getId()), order.getStatus() == 2 || order.getStatus() == 3, isJfOrder);
        holder.rv.setLayoutManager(linearLayoutManager);
        holder.rv.setAdapter(orderGoodsAdapter);
        holder.tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickOrderButton(holder.tvLeft, order);
            }
        });
        holder.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickOrderButton(holder.tvRight, order);
            }
        });
        // Touches on the nested list are handed to ll, which is clickable through its click
        // listener below, so a tap on the goods opens the order detail; returning ll's result
        // consumes the event before the nested list handles it.
        holder.rv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return holder.ll.onTouchEvent(event);
            }
        });

        holder.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickOrderButton(holder.tvDel, order);
            }
        });


        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (order.getResult().size() > 0) {
                    order.setSpecsType(order.getResult().get(0).getSpecsType());
                }
                Intent intent;
                // Status 12 orders, and specsType "1" orders that are unpaid, cancelled or closed,
                // open the H5 detail page with the order id, status and the user's app token in
                // the URL; all other orders open the native detail screen.
                if (order.getStatus() == 12 || ("1".equals(order.getSpecsType()) && (order.getStatus() == 1 || order.getStatus() == 0 || order.getStatus() == 10))) {
                    intent = new Intent(mContext, FunctionWebActivity.class);
                    intent.putExtra("web_name", "订单详情");
                    intent.putExtra("url", BaseUrl.getH5Host() + "/#/orderDetails?orderId=" + order.getId() + "&orderStatus=" + order.getStatus() + "&appToken=" + SpUtil.getUser().getAppToken());

                } else {
                    intent = new Intent(mContext, ConfirmOrderDetailActivity.class);
                    intent.putExtra("orderid", order.getId());
                    intent.putExtra("status", order.getStatus());


                }
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Removes pending ticks and drops the handler, so the chain stops and the next upData builds a
     * new one.
     */
    public void clearHandler() {
        if (handler != null) {
            handler.removeMessages(0);
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Hidden buttons are ignored. The trimmed label picks the action, and unmatched labels, such
     * as the running countdown text, fall through to default. Cancel, delete and confirm-receipt
     * ask in a dialog first and act only from its confirm button.
     */
    private void clickOrderButton(TextView view, DataBean order) {
        if (view.getVisibility() != View.VISIBLE) return;
        String content = view.getText().toString().trim();
        switch (content) {
            case "取消订单":
                DialogUtil.showDialog(mContext, "确定取消此订单?", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cancelOrder(order);
                    }
                }, "", null, false);
                break;
            case "删除订单":
                DialogUtil.showDialog(mContext, "确定删除此订单?", "删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteOrder(order);
                    }
                }, "", null, false);
                break;
            case "立即支付":
            case "支付尾款":
                payOrder(order);
                break;
            case "确认收货":
                DialogUtil.showDialog(mContext, "是否确认收货?", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        receiveOrderGoods(order);
                    }
                }, "", null, false);
                break;
            case "查看物流":
                lookSendGoodDetail(order);
                break;
            case "再次购买":
                buyMore(order);
                break;
            case "评价":
                // The cast throws ClassCastException unless getResult returns an ArrayList of
                // Parcelable goods.
                mContext.startActivity(new Intent(mContext, PjActivity.class).putParcelableArrayListExtra("goods", (ArrayList<? extends Parcelable>) order.getResult()).putExtra("orderId", order.getId()).putExtra("fromList", true));
                break;
            default:
                break;
        }
    }

    private void lookSendGoodDetail(DataBean order) {
        mContext.startActivity(new Intent(mContext, EmsActivity.class).putExtra("orderid", String.valueOf(order.getId())));
    }

    /**
     * Retcode "200" posts TYPE_REFRESH_ORDER on EventBus so listeners reload; any other code goes
     * to onFail as a centered toast, and a null result is ignored. The loading overlay is shown in
     * onStart and hidden in onComplete through a cast to BaseActivity.
     */
    private void receiveOrderGoods(DataBean order) {
        if (mOrderModel != null) {
            mOrderModel.confirmReceiveGoods(String.valueOf(order.getId()), new ResultCallBack<BaseBean>() {
                @Override
                public void onSuccess(BaseBean result) {
                    if (result != null) {
                        if ("200".equals(result.getRetcode())) {
                            EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_REFRESH_ORDER));
                        } else {
                            onFail(result.getRetmsg());
                        }
                    }
                }

                @Override
                public void onFail(String message) {
                    ToastUtil.showCenterToast(message);
                }

                @Override
                public void onStart() {
                    super.onStart();
                    ((BaseActivity) mContext).showLoading();
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    ((BaseActivity) mContext).hideLoading();
                }
            });
        }
    }

    /**
     * Points orders go to payListener with position -1, and nothing happens if no listener is set.
     * Other orders first go through SelectPayModel with the order id and open PayActivity only on
     * retcode 200.
     */
    private void payOrder(DataBean order) {
        if ("2".equals(order.getType())) {
            if (payListener != null) {
                payListener.onItemClick(order, -1);
            }
        } else {
            new SelectPayModel().setSelectPay(new ResultCallBack<PayMethodBean>((BaseActivity) mContext) {
                @Override
                public void onSuccess(PayMethodBean result) {
                    if (result != null) {
                        if ("200".equals(result.getRetcode())) {
                            mContext.startActivity(new Intent(mContext, PayActivity.class).putExtra("orderid", order.getId()));
                        } else {
                            onFail(result.getRetmsg());
                        }
                    }
                }
            }, order.getId());
        }

    }

    /**
     * Same result handling as receiveOrderGoods, applied to OrderModel.cancelOrder.
     */
    private void cancelOrder(DataBean order) {
        if (mOrderModel != null) {
            mOrderModel.cancelOrder(String.valueOf(order.getId()), new ResultCallBack<BaseBean>() {
                @Override
                public void onSuccess(BaseBean result) {
                    if (result != null) {
                        if ("200".equals(result.getRetcode())) {
                            EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_REFRESH_ORDER));
                        } else {
                            onFail(result.getRetmsg());
                        }
                    }
                }

                @Override
                public void onFail(String message) {
                    ToastUtil.showCenterToast(message);
                }

                @Override
                public void onStart() {
                    super.onStart();
                    ((BaseActivity) mContext).showLoading();
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    ((BaseActivity) mContext).hideLoading();
                }
            });
        }
    }

    /**
     * 再次购买，调用加入购物车直接移到购物车
     */
    private void buyMore(DataBean order) {
        // One cart entry is built per goods item, copying quantity, goods id, deal price and spec
        // id; an order without goods sends an empty JSON array.
        List<AddShopParamBean> carShoppings = new ArrayList<>();
        String userId = String.valueOf(SpUtil.getUser().getId());

        for (ResultBean result : order.getResult()) {
            AddShopParamBean bean = new AddShopParamBean();
            bean.userid = userId;
            bean.cartnum = result.getGoods_number();
            bean.goodsid = String.valueOf(result.getGoods_id());
            bean.goodsprice = String.valueOf(result.getGoods_deal_price());
            bean.goodsspecid = String.valueOf(result.getGoods_specsId());
            carShoppings.add(bean);
        }
        // fastjson turns the list into a JSON array string, which addShopping receives as its
        // parameter.
        String param = JSON.toJSONString(carShoppings);
        mOrderModel.addShopping(param, new ResultCallBack<InsertShoppingBean>() {
            @Override
            public void onStart() {
                super.onStart();
                ((BaseActivity) mContext).showLoading();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                ((BaseActivity) mContext).hideLoading();
            }

            @Override
            public void onSuccess(InsertShoppingBean result) {
                if (result != null) {
                    // On retcode 200 the cart screen opens through SameToFragmentActivity with
                    // fragment "GouwuFragment"; other codes show a toast.
                    if ("200".equals(result.getRetcode())) {
                        Intent intentActivity = new Intent();
                        intentActivity.setClass(mContext, SameToFragmentActivity.class);
                        intentActivity.putExtra("fragment", "GouwuFragment");
                        mContext.startActivity(intentActivity);
                    } else {
                        onFail(result.getRetmsg());
                    }
                }

            }

            @Override
            public void onFail(String message) {
                ToastUtil.showCenterToast(message);
            }
        });
    }

    /**
     * 删除订单
     */
    private void deleteOrder(DataBean order) {
        // Same result handling as receiveOrderGoods; on success the refresh event makes listeners
        // reload.
        if (mOrderModel != null) {
            mOrderModel.deleteOrder(String.valueOf(order.getId()), new ResultCallBack<BaseBean>() {
                @Override
                public void onSuccess(BaseBean result) {
                    if (result != null) {
                        if ("200".equals(result.getRetcode())) {
                            EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_REFRESH_ORDER));
                        } else {
                            onFail(result.getRetmsg());
                        }
                    }
                }

                @Override
                public void onFail(String message) {
                    ToastUtil.showCenterToast(message);
                }

                @Override
                public void onStart() {
                    super.onStart();
                    ((BaseActivity) mContext).showLoading();
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    ((BaseActivity) mContext).hideLoading();
                }
            });
        }
    }

    /**
     * The fields stay package-private because OrderItemAdapter$ViewHolder_ViewBinding assigns them
     * directly; ButterKnife.bind fills them from the row view.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_label)
        TextView tvLabel;
        @BindView(R.id.rv)
        RecyclerView rv;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_prive)
        TextView tvPrive;
        @BindView(R.id.tv_sms)
        TextView tvSms;
        @BindView(R.id.tv_delete)
        Button tvDel;
        @BindView(R.id.tv_left)
        Button tvLeft;
        @BindView(R.id.tv_right)
        Button tvRight;
        @BindView(R.id.ll)
        LinearLayout ll;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }


    }

    /**
     * Holds the order_empty view and declares no bound fields.
     */
    class EmptyHolder extends RecyclerView.ViewHolder {
        public EmptyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Receives only points-order payments from payOrder, with the order as the item and -1 as the
     * position.
     */
    public void setOnPayClickListener(OnItemClickListener payClickListener) {
        this.payListener = payClickListener;
    }

}
