/*
 * Shows one order's details and offers the actions its status allows. initView reads the order id
 * and status from the intent, and initData asks the presenter for the detail. The presenter
 * answers through getOrderDetail, which fills the views, starts a payment countdown for unpaid
 * orders and then calls initTopView to set the status header and the button labels. Button clicks
 * are routed by their label text to delete, cancel, pay, buy-again, review, logistics or
 * confirm-receipt actions on OrderModel; most of these post a refresh event and close the screen
 * on success. Customer-service contact data is fetched on demand, cached in two fields and shown
 * in a popup.
 */
package com.lorvevan.m.activity.order;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.lorvevan.m.R;
import com.lorvevan.m.activity.EmsActivity;
import com.lorvevan.m.activity.LoginActivity;
import com.lorvevan.m.activity.SameToFragmentActivity;
import com.lorvevan.m.activity.me.KeFuActivity;
import com.lorvevan.m.adapter.OrderGoodAdapter;
import com.lorvevan.m.base.BaseActivity;
import com.lorvevan.m.base.BaseBean;
import com.lorvevan.m.bean.AddShopParamBean;
import com.lorvevan.m.bean.KefuMsgBean;
import com.lorvevan.m.bean.order_bean.PayMethodBean;
import com.lorvevan.m.bean.order_bean.QueryOrderDetailBean;
import com.lorvevan.m.bean.shopping_bean.InsertShoppingBean;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.model.OrderModel;
import com.lorvevan.m.model.SelectPayModel;
import com.lorvevan.m.presenter.ConfirmOrderDetailPresenter;
import com.lorvevan.m.utils.DateUtil;
import com.lorvevan.m.utils.DialogUtil;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.utils.SpUtil;
import com.lorvevan.m.utils.SystemUtil;
import com.lorvevan.m.utils.TextStringUtil;
import com.lorvevan.m.utils.ToastUtil;
import com.lorvevan.m.view.ConfirmOrderDetailView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ConfirmOrderDetailActivity extends BaseActivity<ConfirmOrderDetailView, ConfirmOrderDetailPresenter> implements ConfirmOrderDetailView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rv_confirm_order)
    RecyclerView rvConfirmOrder;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_shoping_price)
    TextView tvShopingPrice;


    @BindView(R.id.tv_send_time)
    TextView tvSendTime;
    @BindView(R.id.tv_over_time)
    TextView tvOverTime;
    @BindView(R.id.ll_send)
    LinearLayout llSend;
    @BindView(R.id.ll_over)
    LinearLayout llOver;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_pay_method)
    TextView tvOrderPayMethod;
    @BindView(R.id.tv_receive_grade)
    TextView tvReceiveGrade;
    @BindView(R.id.tv_order_ems)
    TextView tvOrderEms;
    @BindView(R.id.tv_goos_from)
    TextView tvGoodFrom;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_order_offer)
    TextView tvOrderOffer;
    @BindView(R.id.tv_order_fare)
    TextView tvOrderFare;
    @BindView(R.id.tv_service_price)
    TextView tvService;
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.img_status)
    ImageView imgStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_status_des)
    TextView tvStatusDes;
    @BindView(R.id.ll_status_des)
    LinearLayout llStatusDes;

    @BindView(R.id.tv_require_pay)
    TextView tvRequirePay;
    @BindView(R.id.tv_status_des2)
    TextView tvStatusDes2;
    /**
     * Order id from the "orderid" intent extra; it is passed to every order request and to the
     * screens opened from here.
     */
    String orderId;
    /**
     * Starts as the "status" intent extra (default 0) and is replaced by the server status when
     * that parses as an integer; it indexes the status arrays and selects the buttons.
     */
    int orderStatus;
    @BindView(R.id.ll_shop)
    LinearLayout llShop;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.btn_del)
    Button btnDel;
    @BindView(R.id.btn_right)
    Button btnRight;
    @BindView(R.id.btn_left)
    Button btnLeft;


    /**
     * Set from the detail's type ("2" means a points order); it switches prices to points, hides
     * buy-again and sends payment to the pay dialog.
     */
    boolean isPointOrder;//true积分
    /**
     * Null until the first detail arrives; buyMore returns early in that case, while the review
     * and pay branches read it without a check.
     */
    private QueryOrderDetailBean.DataBean dataBean;
    private OrderModel mOrderModel;
    /**
     * Rebuilt with the goods list each time detail data arrives.
     */
    OrderGoodAdapter mAdapter;


    //客服view
    private PopupWindow popupWindow;
    /**
     * Created lazily on the first tap of the phone link and reused afterwards.
     */
    private PopupWindow mPopCall;//拨打电话界面
    /**
     * Both stay empty until getKefuSuccess fills them; clickKf treats either one being empty as
     * "not loaded yet".
     */
    String keFuMsg = "";
    String keFuPhone = "";
    @BindView(R.id.btn_kf)
    Button btnKf;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirmorderdetail;
    }

    @Override
    protected int getRootId() {
        return R.id.root;
    }

    @Override
    protected ConfirmOrderDetailPresenter initPresenter() {
        return new ConfirmOrderDetailPresenter();
    }

    @Override
    protected void initView() {
        mTvTitle.setText(R.string.order_delatil);
        orderId = getIntent().getStringExtra("orderid");
        orderStatus = getIntent().getIntExtra("status", 0);
    }

    /**
     * Sets the status header and the three buttons from orderStatus and isPointOrder, so it must
     * run after getOrderDetail has set both. The labels written here are the keys manageBtnClick
     * switches on.
     */
    private void initTopView() {
        // topText, bottomText and imgRes are indexed directly by orderStatus, so the status must
        // be a valid index into all three to be read. imgRes is the shortest at 12 entries, which
        // allows 0 to 11.
        if (orderStatus >= 0 && orderStatus < imgRes.length) {
            tvStatus.setText(topText[orderStatus]);
            tvStatusDes.setText(bottomText[orderStatus]);
            imgStatus.setImageResource(imgRes[orderStatus]);
        }
        // Statuses 0 and 1, and also -1, show the extra line (cancel reason or countdown) in place
        // of the plain description.
        if (orderStatus <= 1) {
            tvStatusDes.setVisibility(View.GONE);
            llStatusDes.setVisibility(View.VISIBLE);
        } else {
            tvStatusDes.setVisibility(View.VISIBLE);
            llStatusDes.setVisibility(View.GONE);
        }
        // The separate delete button appears only for statuses 4 and 5; its label routes it into
        // the same delete flow as btnLeft.
        btnDel.setVisibility(5 == orderStatus || 4 == orderStatus ? View.VISIBLE : View.GONE);
        btnDel.setText("删除订单");
        switch (orderStatus) {
            // -1 has no entry in the status arrays, so the header keeps its layout defaults, but
            // it still gets the delete and buy-again buttons.
            case -1:
            case 10://关闭
            case 0://取消
                btnLeft.setVisibility(View.VISIBLE);
                btnLeft.setText("删除订单");
                btnRight.setText("再次购买");
                btnRight.setVisibility(isPointOrder ? View.GONE : View.VISIBLE);
                break;
            case 1://待支付
                btnLeft.setVisibility(View.VISIBLE);
                btnLeft.setText("取消订单");
                btnRight.setVisibility(View.VISIBLE);
                btnRight.setText("立即支付");
                break;
            case 2://待发货
                btnLeft.setVisibility(View.VISIBLE);
                btnRight.setVisibility(View.GONE);
                btnLeft.setText("查看物流");
                btnRight.setText("");
                break;
            case 3://待收货
                btnLeft.setVisibility(View.VISIBLE);
                btnRight.setVisibility(View.VISIBLE);
                btnLeft.setText("查看物流");
                btnRight.setText("确认收货");
                break;
            case 4://已签收
            case 5://已签收
            case 6:
            case 7://退款中
            case 8://已退款
            case 9://拒绝退款
                btnLeft.setVisibility(View.VISIBLE);
                btnRight.setVisibility(isPointOrder ? View.GONE : View.VISIBLE);
                btnLeft.setText("查看物流");
                // Only status 4 offers a review on the right button; statuses 5 to 9 offer
                // buy-again with the same label as closed orders.
                btnRight.setText(4 == orderStatus ? "评价" : "再次购买");
                break;
            default:
                // Only btnRight is changed here, so btnLeft keeps whatever visibility and label
                // the layout or an earlier call left on it.
                btnRight.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void initData() {
        // The model is created after the request starts; the action methods below check it for
        // null before use.
        mPresenter.getOrderDetail(orderId, orderStatus);
        mOrderModel = new OrderModel();
    }

    @OnClick({R.id.img_back, R.id.btn_del, R.id.btn_kf, R.id.tv_copy, R.id.btn_right, R.id.btn_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_del:
                manageBtnClick(btnDel);
                break;
            case R.id.tv_copy:
                // Copies the displayed order number, not orderId, so it copies nothing useful
                // until the detail has loaded.
                SystemUtil.copyToClipBoard(this, tvOrderNum.getText().toString().trim());
                break;
            case R.id.btn_right:
                manageBtnClick(btnRight);
                break;
            case R.id.btn_left:
                manageBtnClick(btnLeft);
                break;
            case R.id.btn_kf:
                clickKf();
                break;
        }
    }
    //点击咨询客服

    private void clickKf() {
        if (TextUtils.isEmpty(keFuMsg) || TextUtils.isEmpty(keFuPhone)) {
            mPresenter.getKefu();
        } else {
            pop_kefu();
        }
    }

    /**
     * Chooses the action from the button's current label, not its id, so one button can mean
     * different actions per status. A label that matches no case does nothing, so any text change
     * in initTopView must be made here as well. Delete, cancel and confirm-receipt first ask for
     * confirmation in a dialog and run only from its positive button.
     */
    private void manageBtnClick(Button btn) {
        String text = btn.getText().toString().trim();
        switch (text) {
            case "删除订单":
                DialogUtil.showDialog(this, "确定删除此订单?", "删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteOrder();
                    }
                }, "", null, false);
                break;
            case "再次购买":
                buyMore();
                break;
            case "评价":
                // Hands the goods list to the review screen as a Serializable extra, with fromList
                // false.
                startActivity(new Intent(this, PjActivity.class).putExtra("goods", (Serializable) dataBean.getResult()).putExtra("orderId", orderId).putExtra("fromList", false));
                break;
            case "取消订单":
                DialogUtil.showDialog(this, "确定取消此订单?", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelOrder();
                    }
                }, "", null, false);
                break;
            case "立即支付":
                payOrder();
                break;
            case "查看物流":
                lookSendGoodDetail();
                break;
            case "确认收货":
                DialogUtil.showDialog(this, "是否确认收货?", "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        receiveOrderGoods();
                    }
                }, "", null, false);

                break;
        }
    }

    private void lookSendGoodDetail() {
        startActivity(new Intent(this, EmsActivity.class).putExtra("orderid", orderId));
    }

    /**
     * Sends the receipt confirmation, with a loading indicator between onStart and onComplete. A
     * "200" retcode posts TYPE_REFRESH_ORDER so other order screens reload, then closes this one.
     * Any other retcode is passed to onFail as a toast, and a null response is ignored.
     */
    private void receiveOrderGoods() {
        if (mOrderModel != null) {
            mOrderModel.confirmReceiveGoods(orderId, new ResultCallBack<BaseBean>() {
                @Override
                public void onSuccess(BaseBean baseBean) {
                    if (baseBean != null) {
                        if ("200".equals(baseBean.getRetcode())) {
                            EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_REFRESH_ORDER));
                            finish();
                        } else {
                            this.onFail(baseBean.getRetmsg());
                        }
                    }
                }

                @Override
                public void onFail(String msg) {
                    ToastUtil.showCenterToast(msg);
                }

                @Override
                public void onStart() {
                    super.onStart();
                    showLoading();
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    hideLoading();
                }
            });
        }
    }


    //1.支付
    private void payOrder() {
        // Points orders open the pay dialog straight away with the pay amount; other orders first
        // call SelectPayModel and open PayActivity only when it returns "200".
        if (isPointOrder) {
            DialogUtil.showPayDialog(this, orderId, String.valueOf(dataBean.getPayMoney()), null);
        } else {
            new SelectPayModel().setSelectPay(new ResultCallBack<PayMethodBean>(this) {
                @Override
                public void onSuccess(PayMethodBean payMethodBean) {
                    if (payMethodBean != null) {
                        if ("200".equals(payMethodBean.getRetcode())) {
                            startActivity(new Intent(ConfirmOrderDetailActivity.this, PayActivity.class).putExtra("orderid", orderId));
                            //调PayActivity
                        } else {
                            // Routes the server message into this callback's own onFail handling.
                            onFail(payMethodBean.getRetmsg());
                        }
                    }
                }
            }, orderId);
        }

    }


    //1.取消
    private void cancelOrder() {
        // Same request pattern as confirm-receipt: loading indicator, "200" posts the refresh
        // event and finishes, any other code shows the server message.
        if (mOrderModel != null) {
            mOrderModel.cancelOrder(orderId, new ResultCallBack<BaseBean>() {
                @Override
                public void onSuccess(BaseBean baseBean) {
                    if (baseBean != null) {
                        if ("200".equals(baseBean.getRetcode())) {
                            EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_REFRESH_ORDER));
                            finish();
                        } else {
                            this.onFail(baseBean.getRetmsg());
                        }
                    }
                }

                @Override
                public void onFail(String msg) {
                    ToastUtil.showCenterToast(msg);
                }

                @Override
                public void onStart() {
                    super.onStart();
                    showLoading();
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    hideLoading();
                }
            });
        }
    }

    //1.再次购买
    private void buyMore() {
        // Puts every line of the order back into the cart in one request and opens the cart
        // fragment on success.
        if (dataBean == null) {
            return;
        }
        List<AddShopParamBean> dataList = new ArrayList();
        String userId = String.valueOf(SpUtil.getUser().getId());
        // One AddShopParamBean per ordered item, keeping its quantity, goods id, deal price and
        // spec id. For example, two items give a two-element JSON array in the request.
        for (QueryOrderDetailBean.DataBean.ResultBean resultBean : dataBean.getResult()) {
            AddShopParamBean param = new AddShopParamBean();
            param.userid = userId;
            param.cartnum = resultBean.getGoodsNumber();
            param.goodsid = String.valueOf(resultBean.getGoodsId());
            param.goodsprice = String.valueOf(resultBean.getGoodsDealPrice());
            param.goodsspecid = String.valueOf(resultBean.getGoods_specsId());
            dataList.add(param);
        }
        String data = JSON.toJSONString(dataList);
        mOrderModel.addShopping(data, new ResultCallBack<InsertShoppingBean>() {
            @Override
            public void onStart() {
                super.onStart();
                showLoading();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                hideLoading();
            }

            @Override
            public void onSuccess(InsertShoppingBean result) {
                if (result != null) {
                    if ("200".equals(result.getRetcode())) {
                        Intent intent = new Intent();
                        // Opens SameToFragmentActivity with the "GouwuFragment" extra after the
                        // items are added.
                        intent.setClass(ConfirmOrderDetailActivity.this, SameToFragmentActivity.class);
                        intent.putExtra("fragment", "GouwuFragment");
                        startActivity(intent);
                    } else {
                        onFail(result.getRetmsg());
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.showCenterToast(msg);
            }
        });
    }


    //1.删除
    private void deleteOrder() {
        // Same pattern as cancel and confirm-receipt, but deletes the order; success posts the
        // refresh event and closes the screen.
        if (mOrderModel != null) {
            mOrderModel.deleteOrder(orderId, new ResultCallBack<BaseBean>() {
                @Override
                public void onSuccess(BaseBean baseBean) {
                    if (baseBean != null) {
                        if ("200".equals(baseBean.getRetcode())) {
                            EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_REFRESH_ORDER));
                            finish();
                        } else {
                            this.onFail(baseBean.getRetmsg());
                        }
                    }
                }

                @Override
                public void onFail(String msg) {
                    ToastUtil.showCenterToast(msg);
                }

                @Override
                public void onStart() {
                    super.onStart();
                    showLoading();
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    hideLoading();
                }
            });
        }
    }


    /**
     * Presenter callback that copies the loaded detail into every view, then calls initTopView
     * last so the header and buttons use the server status and the points flag set here.
     */
    @Override
    public void getOrderDetail(QueryOrderDetailBean queryOrderDetailBean) {
        if (queryOrderDetailBean == null) {
            return;
        }
        dataBean = queryOrderDetailBean.getData();
        isPointOrder = "2".equals(dataBean.getType());

        try {
            // A missing or non-numeric status keeps the previous value, which at first is the
            // status from the intent.
            orderStatus = Integer.parseInt(dataBean.getStatus());
        } catch (Exception e) {
        }
        // The ship time is shown only for statuses 3 to 5 (awaiting receipt and the two received
        // states); the finish time only for 5.
        boolean showSend = (orderStatus >= 3 && orderStatus <= 5);
        //时间
        String sendTime = showSend ? getShopSendTime(dataBean.getResult()) : "";
        String overTime = dataBean == null || dataBean.getFinishTime() == null ? "" : dataBean.getFinishTime();
        tvOrderNum.setText(dataBean.getOrderNumber());
        tvOrderTime.setText("" + dataBean.getCreateTime());
        tvSendTime.setText(sendTime);
        tvOverTime.setText(overTime);
        llSend.setVisibility(showSend ? View.VISIBLE : View.GONE);
        llOver.setVisibility(orderStatus == 5 ? View.VISIBLE : View.GONE);
        //other
        tvOrderPayMethod.setText(dataBean.getPayType());
        tvReceiveGrade.setText("" + dataBean.getIntegral());
        tvOrderEms.setText(dataBean.getDeliveryType());
        tvGoodFrom.setText(dataBean.getBusinessName() == null ? "" : dataBean.getBusinessName());
        llShop.setVisibility(TextUtils.isEmpty(dataBean.getBusinessName()) ? View.GONE : View.VISIBLE);
        tvGoodFrom.setVisibility(TextUtils.isEmpty(dataBean.getBusinessName()) ? View.GONE : View.VISIBLE);

        // Points orders show both the goods total and the deduction in points, with the deduction
        // in a highlight color. Cash orders show money amounts, using the discount price as the
        // goods total and the original price as the discount line.
        if (isPointOrder) {
            tvShopingPrice.setText(dataBean.getOriginal_integral() + "积分");
            tvOrderOffer.setText("- " + dataBean.getPayIntegral() + "积分");
            tvSave.setText("积分抵扣");
            tvOrderOffer.setTextColor(getResources().getColor(R.color.colorFE5E5E));
        } else {
            tvSave.setText("订单优惠");
            tvOrderOffer.setTextColor(getResources().getColor(R.color.color767676));
            tvShopingPrice.setText(TextStringUtil.getMoneyStr(dataBean.getDiscount_price() + ""));
            tvOrderOffer.setText(TextStringUtil.getMoneyStr("-¥", dataBean.getOriginal_price() + "", 9));
        }
        tvOrderFare.setText(TextStringUtil.getMoneyStr("+¥", dataBean.getFreight() + "", 9));
        tvService.setText(TextStringUtil.getMoneyStr("+¥", dataBean.getServiceFee(), 9));
        tvOrderAmount.setText(TextStringUtil.getMoneyStr(dataBean.getPayMoney() + ""));
        tvAddress.setText(dataBean.getUserAddress());
        tvName.setText(dataBean.getUserName());
        tvPhone.setText(dataBean.getUserPhone());
        tvRequirePay.setText(TextStringUtil.getMoneyStr(dataBean.getPayMoney() + ""));
        // For a cancelled order the extra status line holds the cancel reason; for an unpaid order
        // the countdown below writes to the same view.
        if (orderStatus == 0) {
            tvStatusDes2.setText("取消原因: " + dataBean.getCancelReason());
        }
        if (TextUtils.isEmpty(dataBean.getRemarks())) {
            llRemark.setVisibility(View.GONE);
        } else {
            llRemark.setVisibility(View.VISIBLE);
            tvRemark.setText(dataBean.getRemarks());
        }
        // Clears any countdown from an earlier load, for example when a review success reloads the
        // detail, so two timers never tick on the same text.
        if (handler != null) {
            handler.removeMessages(0);
        }
        // For an unpaid order, the end time is parsed as yyyy-MM-dd HH:mm:ss and compared with the
        // current clock.
        if (orderStatus == 1) {
            long ct = System.currentTimeMillis();
            long et = 0;
            if (!TextUtils.isEmpty(dataBean.getEndTime())) {
                Date endTime = DateUtil.parseStrToDate(dataBean.getEndTime(), "yyyy-MM-dd HH:mm:ss");
                et = endTime.getTime();
            }
            // canPayTime is the time left until the deadline. If endTime is missing (et stays 0) or
            // already past, it is 0, and no countdown starts.
            canPayTime = Math.max(et - ct, 0);
            // Divided by 1000 because the formatter takes seconds. For example, 90000 ms left
            // shows as 90 seconds.
            tvStatusDes2.setText(DateUtil.formatLongToTimeStr(canPayTime / 1000));
            if (canPayTime > 0) {
                // counts the remaining payment time down once per second
                handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        // The remaining milliseconds travel in msg.obj as a boxed Long; each tick
                        // subtracts 1000 and, while time remains, posts a fresh message with the
                        // same what one second later. With 3000 ms left, the ticks show 2 and 1
                        // seconds and then 0, and the loop stops.
                        msg.obj = ((long) msg.obj) - 1000;
                        if (((long) msg.obj) <= 0) {
                            tvStatusDes2.setText(DateUtil.formatLongToTimeStr(0l));
                        } else {
                            tvStatusDes2.setText(DateUtil.formatLongToTimeStr(((long) msg.obj) / 1000));
                            Message message = Message.obtain();
                            message.what = msg.what;
                            message.obj = msg.obj;
                            sendMessageDelayed(message, 1000);
                        }
                    }
                };
                // The first tick is delayed by one second because the current value was already
                // written above.
                Message message = Message.obtain();
                message.what = 0;
                message.obj = canPayTime;
                handler.sendMessageDelayed(message, 1000);
            }
        }
        //recycle
        if (dataBean.getResult() != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            mAdapter = new OrderGoodAdapter(this, dataBean.getResult(), "2".equals(dataBean.getType()));
            rvConfirmOrder.setLayoutManager(layoutManager);
            rvConfirmOrder.setAdapter(mAdapter);
        }
        initTopView();
    }


    //3.获取客服信息成功
    @Override
    public void getKefuSuccess(KefuMsgBean keFuBean) {
        keFuMsg = keFuBean.getData().getCustomerService();
        keFuPhone = keFuBean.getData().getServicePhone();
        if (!(TextUtils.isEmpty(keFuMsg) || TextUtils.isEmpty(keFuPhone))) {
            pop_kefu();
        }
    }

    //2.咨询客服
    private void pop_kefu() {
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (popupWindow != null) popupWindow.dismiss();
                View viewth = LayoutInflater.from(ConfirmOrderDetailActivity.this).inflate(R.layout.pop_back, null);

                // The call popup is built and wired only once; later taps reuse it, so its phone
                // text is the value keFuPhone had on the first tap.
                if (mPopCall == null) {
                    mPopCall = new PopupWindow();
                    mPopCall = new PopupWindow(viewth, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    TextView title = (TextView) viewth.findViewById(R.id.tv_call);
                    title.setText(keFuPhone);
                    TextView giveUp = (TextView) viewth.findViewById(R.id.give);
                    TextView continues = (TextView) viewth.findViewById(R.id.continues);
                    continues.setText("拨打");
                    mPopCall.setContentView(viewth);
                    mPopCall.setWidth((int) (ScreenUtils.getScreenWidth() * 0.7));
                    mPopCall.setHeight(ConvertUtils.dp2px(150));
                    mPopCall.setBackgroundDrawable(new BitmapDrawable());
                    mPopCall.setOutsideTouchable(true);
                    giveUp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mPopCall.dismiss();
                        }
                    });
                    continues.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mPopCall.dismiss();
                            callKeFuPhone();
                        }
                    });
                }
                // The dismiss listener is set on every tap, so full brightness comes back however
                // the popup closes.
                mPopCall.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        bgAlpha(1f);
                    }
                });
                mPopCall.showAtLocation(viewth, Gravity.CENTER, 0, 0);
                bgAlpha(0.7f);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xFF3CDCA9);
                //去掉下划线
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };

        View view = LayoutInflater.from(this).inflate(R.layout.pop_kefu, null);
        Button bt_kefu = view.findViewById(R.id.bt_kefu);
        TextView tv_kefu_name = view.findViewById(R.id.tv_kefu_name);
        SpannableString spannableString = new SpannableString(keFuMsg);
        String subStr = keFuPhone;
        // The span covers the first place the phone number appears in the message; if it does not
        // appear, the text is shown with no link.
        int start = keFuMsg.indexOf(subStr);
        if (start >= 0) {
            spannableString.setSpan(clickSpan, start, start + subStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tv_kefu_name.setText(spannableString);
        // LinkMovementMethod is needed for the ClickableSpan to get taps; the transparent
        // highlight hides the tap highlight.
        tv_kefu_name.setMovementMethod(LinkMovementMethod.getInstance());
        tv_kefu_name.setHighlightColor(getResources().getColor(android.R.color.transparent));
        popupWindow = new PopupWindow(view, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(view);
        popupWindow.setWidth((int) (ScreenUtils.getScreenWidth() * 0.7));
        popupWindow.setHeight(ConvertUtils.dp2px(330));
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        bt_kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // A non-empty app token counts as logged in; chat then opens with the displayed
                // order number as its "id" extra.
                if (!TextUtils.isEmpty(SpUtil.getUser().getAppToken())) {
                    startActivity(new Intent(ConfirmOrderDetailActivity.this, KeFuActivity.class).putExtra("id", tvOrderNum.getText().toString().trim()));
                } else {
                    startActivity(new Intent(ConfirmOrderDetailActivity.this, LoginActivity.class));
                }
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
        bgAlpha(0.7f);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Returns the latest deliverTime string among the goods. Each time is parsed to milliseconds,
     * an empty one counts as 0, and the strict greater-than keeps the first item on ties. If every
     * time is empty, the first item's string is returned.
     */
    private String getShopSendTime(List<QueryOrderDetailBean.DataBean.ResultBean> dataList) {
        if (dataList == null || dataList.size() == 0) {
            return "";
        }
        Long[] timeArr = new Long[dataList.size()];
        int index = 0;
        long max = 0;
        int maxIndex = 0;
        for (QueryOrderDetailBean.DataBean.ResultBean shop : dataList) {
            timeArr[index] = TextUtils.isEmpty(shop.getDeliverTime()) ? 0 : DateUtil.parseStrToDate(shop.getDeliverTime(), "yyyy-MM-dd HH:mm:ss").getTime();
            if (timeArr[index] > max) {
                max = timeArr[index];
                maxIndex = index;
            }
            index++;
        }
        return dataList.get(maxIndex).getDeliverTime();
    }


    /**
     * Indexed by status code: 4 and 5 share labels and an image, 6 to 9 reuse the status-4 image,
     * and index 6 has no text.
     */
    String[] topText = {"已取消", "待支付", "待发货", "待收货", "已签收", "已签收", "", "退款中", "已退款", "拒绝退款", "已关闭", "", ""};
    String[] bottomText = {"", "", "等待商家发货", "等待买家收货", "买家已收货", "买家已收货", "", "", "", "", "交易关闭", "", ""};
    int[] imgRes = {R.mipmap.order_status0, R.mipmap.order_status1, R.mipmap.order_status2, R.mipmap.order_status3, R.mipmap.order_status4, R.mipmap.order_status4, R.mipmap.order_status4, R.mipmap.order_status4, R.mipmap.order_status4, R.mipmap.order_status4, R.mipmap.order_status10, R.mipmap.order_status10};
    /**
     * Replaced on every load of an unpaid order; null when no countdown has been started.
     */
    Handler handler;
    /**
     * Milliseconds left to pay at the last detail load; the running countdown keeps its own copy
     * in the message.
     */
    long canPayTime = 0;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending ticks so the countdown stops writing to views after the activity is
        // destroyed.
        if (handler != null) {
            handler.removeMessages(0);
            handler = null;
        }
    }

    private void callKeFuPhone() {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + keFuPhone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Changes the window's alpha to dim it while a popup shows (0.7) and restores it on dismiss
     * (1).
     */
    private void bgAlpha(float f) {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.alpha = f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(attributes);
    }

    @Override
    public void onMainEventBus(BaseEvent event) {
        super.onMainEventBus(event);
        // Pay success or an explicit finish event closes this screen; a review success reloads the
        // detail so status and buttons update.
        switch (event.typeCode) {
            case BaseEvent.TYPE_PAY_SUCCESS:
            case BaseEvent.TYPE_FINISH_ORDER_DETAIL:
            finish();
            break;
            case BaseEvent.TYPE_PJ_SUCCESS:
            mPresenter.getOrderDetail(orderId, orderStatus);
            break;
        }
    }
}
