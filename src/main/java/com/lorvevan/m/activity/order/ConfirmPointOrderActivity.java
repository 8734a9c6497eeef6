/*
 * Shows a confirmation screen for an order paid in points, cash or both, and submits it through
 * SubmitPointOrderPresenter. initData picks one of two intent payloads by the "isPoint" extra and
 * renders it. When the user confirms, the presenter's reply arrives in setSubmitOrder, and then
 * either the order list opens at once or a payment dialog appears. The shipping address lives in
 * the address field, which initAddressView renders and which bus events in onMainEventBus may
 * replace or clear. Once orderId is set by a successful submission, both the back arrow and the
 * hardware back key ask before leaving instead of closing directly.
 */
package com.lorvevan.m.activity.order;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ScreenUtils;
import com.lorvevan.m.R;
import com.lorvevan.m.activity.AddressMeActivity;
import com.lorvevan.m.activity.MeDingdanActivity;
import com.lorvevan.m.activity.me.NewShipAddressActivity;
import com.lorvevan.m.activity.me.PayPasswordActivity;
import com.lorvevan.m.adapter.ConfirmOrderShopAdapter;
import com.lorvevan.m.base.BaseActivity;
import com.lorvevan.m.bean.ConfirmPointOrderMsgBean;
import com.lorvevan.m.bean.address_me.CheckShipAddressBean;
import com.lorvevan.m.bean.shopping_bean.SettlementBean;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.presenter.SubmitPointOrderPresenter;
import com.lorvevan.m.utils.Constants;
import com.lorvevan.m.utils.DialogUtil;
import com.lorvevan.m.utils.Logger;
import com.lorvevan.m.utils.SpUtil;
import com.lorvevan.m.utils.SystemUtil;
import com.lorvevan.m.utils.ToastUtil;
import com.lorvevan.m.utils.Tools;
import com.lorvevan.m.view.SubmitPointOrderView;
import com.lorvevan.m.widget.ColorDividerItemDecoration;
import com.lorvevan.m.widget.IdentifyingCodeView;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 确认订单
 */

public class ConfirmPointOrderActivity extends BaseActivity<SubmitPointOrderView, SubmitPointOrderPresenter> implements SubmitPointOrderView {

    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_addr)
    LinearLayout llAddr;
    @BindView(R.id.tv_jf_money)
    TextView tvJfMoney;

    @BindView(R.id.rv)
    RecyclerView rv;


    @BindView(R.id.tv_ems_price)
    TextView tvEmsPrice;
    @BindView(R.id.tv_save_price)
    TextView tvSavePrice;



    @BindView(R.id.tv_price)
    TextView tvGoodPrice;

    @BindView(R.id.tv_price_yuan)
    TextView tvPriceYuan;
    @BindView(R.id.tv_yuan)
    TextView tvYuan;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;


    @BindView(R.id.tv_point)
    TextView tvPoint;


    @BindView(R.id.ll_ems)
    LinearLayout llEms;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.tv_service_price)
    TextView tvServicePrice;
    @BindView(R.id.tv_tips)
    TextView tvJdTips;
    @BindView(R.id.ll_point)
    LinearLayout llPoint;

    @BindView(R.id.tv_point_money)
    TextView tvPointMoney;
    @BindView(R.id.ll_point_money)
    LinearLayout llPointMoney;
    @BindView(R.id.ll_save)
    LinearLayout llSave;
    @BindView(R.id.tv_user_point)
    TextView tvUserPoint;
    @BindView(R.id.tv_use_point)
    TextView tvUsePoint;



    private PopupWindow mPop;

    private View view;
    private PopupWindow mPopupWindow;

    /**
     * Guards addressPop so the new-address prompt is shown at most once per screen; it turns true
     * only when the delayed popup actually appears.
     */
    boolean hasShowAddressPp = false;

    /**
     * Settlement payload, set only when the intent's "isPoint" extra is false; in the point flow
     * it stays null.
     */
    private SettlementBean.DataBean dataBean;

    /**
     * Point-order payload from the "data" extra; getConfirmData may later replace it with fresh
     * data from the presenter.
     */
    private ConfirmPointOrderMsgBean.Data pointData;

    private ConfirmOrderShopAdapter shopAdapter;
    /**
     * Empty until the presenter reports a successful submission; a non-empty value makes back
     * navigation go through backPop rather than finishing.
     */
    String orderId = "";
    /**
     * Text taken from the reply's original price; showPayPop parses it to choose between finishing
     * and showing the payment dialog.
     */
    String needPayMoney = "";


    boolean isPoint = false;

    /**
     * Starts as an empty object so initAddressView can copy the first payload address into it; set
     * to null when the shown address is deleted, and replaced outright when the address changes.
     */
    CheckShipAddressBean.DataBean address = new CheckShipAddressBean.DataBean();

    /**
     * Every goods line from all store groups of the settlement payload, flattened by setViewData.
     */
    List<SettlementBean.DataBean.ResultBeanX.ResultBean> allGoods = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirmorder;
    }

    @Override
    protected SubmitPointOrderPresenter initPresenter() {
        return new SubmitPointOrderPresenter();
    }
    @Override
    protected int getRootId() {
        return R.id.root;
    }


    /**
     * Fixes the static layout: hides the freight, saving and tips rows, shows the points row, and
     * spaces list items with a transparent 10 dp divider.
     */
    @Override
    protected void initView() {
        mTvTitle.setText(R.string.confirmorder);
        llEms.setVisibility(View.GONE);
        llPoint.setVisibility(View.VISIBLE);
        llSave.setVisibility(View.GONE);
        tvJdTips.setVisibility(View.GONE);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv.addItemDecoration(new ColorDividerItemDecoration(getResources().getColor(R.color.transparent), SystemUtil.dp2px(10)));
        rv.setLayoutManager(linearLayoutManager);
    }

    /**
     * Only one of dataBean or pointData is read, chosen by the boolean "isPoint" extra, and the
     * matching render method is called; the other payload stays null.
     */
    @Override
    protected void initData() {

       isPoint = getIntent().getBooleanExtra("isPoint", false);
        if(isPoint) {
            pointData = (ConfirmPointOrderMsgBean.Data) getIntent().getSerializableExtra("data");
            Logger.logE("pointData", JSON.toJSONString(pointData));
            setPointViewData();
        }else {
            dataBean = (SettlementBean.DataBean) getIntent().getSerializableExtra("databean");
            Logger.logE("databean", JSON.toJSONString(dataBean));
            setViewData();
        }

    }

    /**
     * Renders the settlement payload: address, store groups into the adapter, and the money
     * fields; returns at once when dataBean is null.
     */
    public void setViewData() {
        if (dataBean == null) {
            return;
        }

        //填充地址信息
        initAddressView(dataBean.getUserAddress());

        List<SettlementBean.DataBean.ResultBeanX> storeList = dataBean.getResult();
        if (storeList == null) {
            storeList = new ArrayList<>();
        }


        // allGoods is cleared before refilling so a repeated call does not duplicate lines.
        if(storeList.size() > 0) {
            allGoods.clear();
            for (SettlementBean.DataBean.ResultBeanX resultBeanX : storeList) {
                List<SettlementBean.DataBean.ResultBeanX.ResultBean> resultList = resultBeanX.getResult();
                for(SettlementBean.DataBean.ResultBeanX.ResultBean bean:resultList){
                    allGoods.add(bean);
                }
            }
        }

        tvJdTips.setVisibility(View.GONE);
        // The adapter receives the grouped storeList, not the flattened allGoods.
        shopAdapter = new ConfirmOrderShopAdapter(this,storeList);

        rv.setAdapter(shopAdapter);
        String orderMoney = dataBean.getOrderMoney();
        tvOrderPrice .setText(orderMoney);

        String freight = dataBean.getFreight();
        tvEmsPrice.setText(freight);
        // Empty discount or service fee values are shown as "0" rather than left blank.
        tvSavePrice.setText(TextUtils.isEmpty(dataBean.getGoodsTotalDiscountPrice())?"0":dataBean.getGoodsTotalDiscountPrice());

        String goodsTotalPrice = dataBean.getGoodsTotalPrice();
        tvServicePrice.setText(TextUtils.isEmpty(dataBean.getServiceFee())?"0":dataBean.getServiceFee());
        tvGoodPrice.setText(goodsTotalPrice);

        //需要补填地址
        if("0".equals(dataBean.getAddressLable()) && !hasShowAddressPp){
            // An address label of "0" asks the user to create an address; hasShowAddressPp keeps
            // the prompt from reappearing once it has been shown.
            addressPop();
        }

    }

    /**
     * Renders the point payload by wrapping its single item in a one-item store group, so
     * ConfirmOrderShopAdapter can show it like a settlement store; returns at once when pointData
     * is null.
     */
    public void setPointViewData() {
        if (pointData == null) {
            return;
        }

        //填充地址信息
        initAddressView(pointData.getUserAddress());

        List<SettlementBean.DataBean.ResultBeanX> storeList = new ArrayList<>();

        // Only the listed fields are copied; the jfPrice slot receives the goods' integral price.
        SettlementBean.DataBean.ResultBeanX.ResultBean resultBean = new SettlementBean.DataBean.ResultBeanX.ResultBean();
        resultBean.setGoodsId(pointData.getGoodId());
        resultBean.setSpecsId(pointData.getGgId());
        resultBean.setGoodsName(pointData.getGoodsName());
        resultBean.setGoodsNum(pointData.getGoodsNum());
        resultBean.setSpecsName(pointData.getSpecsName());
        resultBean.setJfPrice(pointData.getGoodsIntegralPrice());
        resultBean.setGoodsMainImgurl(pointData.getGoodsMainImgurl());

        SettlementBean.DataBean.ResultBeanX resultBeanX = new SettlementBean.DataBean.ResultBeanX();
        resultBeanX.setStoreName("积分商城");

        List<SettlementBean.DataBean.ResultBeanX.ResultBean> resultList = new ArrayList<>();
        resultList.add(resultBean);
        resultBeanX.setResult(resultList);
        storeList.add(resultBeanX);

        tvJdTips.setVisibility(View.GONE);
        shopAdapter = new ConfirmOrderShopAdapter(this,storeList);
        rv.setAdapter(shopAdapter);



        // Point orders have no freight or saving here, so both fields show a fixed "0".
        tvEmsPrice.setText("0");
        tvSavePrice.setText("0");

        String orderMoney = pointData.getGoodsIntegralPrice()+"积分";

        tvPriceYuan.setVisibility(View.GONE);
        // The goods line combines both prices; for example, 300 points and a total of 30 give
        // "300积分(30元)".
        tvGoodPrice.setText(orderMoney+"("+pointData.getGoodsPriceTotal()+"元)");

        llPoint.setVisibility(View.VISIBLE);
        // %d needs an integer value from getIntegral, otherwise String.format throws
        // IllegalFormatConversionException.
        tvUserPoint.setText(String.format("当前%d积分", pointData.getIntegral()));
        tvPoint.setText(pointData.getOrderIntegral()+"积分");

        // A cash part that is empty or parses to zero hides the cash amount and the
        // point-deduction rows; TextUtils.isEmpty is checked first, so parseDouble never sees null
        // or an empty string.
        if(TextUtils.isEmpty(pointData.getOrderMoney()) || Double.parseDouble(pointData.getOrderMoney())==0) {
            tvYuan.setVisibility(View.GONE);
            tvOrderPrice.setVisibility(View.GONE);

            llPointMoney.setVisibility(View.GONE);
            tvJfMoney.setVisibility(View.GONE);
        }else {
            tvYuan.setVisibility(View.VISIBLE);
            tvOrderPrice.setVisibility(View.VISIBLE);

            llPointMoney.setVisibility(View.VISIBLE);
            tvPointMoney.setText(pointData.getOrderMoney());
            // The deduction text is shown only when the order actually spends points.
            tvJfMoney.setVisibility(pointData.getOrderIntegral()==0?View.GONE:View.VISIBLE);

        }

        if(pointData.getOrderIntegral()==0) {
            tvUsePoint.setVisibility(View.GONE);
        } else {
            tvUsePoint.setVisibility(View.VISIBLE);
        }

        // When orderMoney is null this sets the text "null", but the branch above has already
        // hidden the view in that case.
        tvOrderPrice.setText(""+pointData.getOrderMoney());

        // Must run after the visibility block: with orderMoney "15.5" and 200 points the price
        // shows "15.5" and this shows " + 200积分"; with orderMoney "0" the price is hidden and this
        // shows "200积分".
        tvUsePoint.setText(tvOrderPrice.getVisibility()==View.VISIBLE?" + "+pointData.getOrderIntegral()+"积分"
                :pointData.getOrderIntegral()+"积分");

        tvJfMoney.setText("积分抵扣 ¥"+pointData.getOrderIntegralToMoney());
    }

    /**
     * When the address field already holds an id it wins and bean is ignored. Otherwise a bean
     * with an id is copied into address and shown, while a null or id-less bean shows the add
     * button instead. Callers pass null to re-render after replacing or clearing address.
     */
    private void initAddressView(SettlementBean.DataBean.UserAddressBean bean) {
        if(address!=null&&!TextUtils.isEmpty(address.getAddressId())){
            llAddr.setVisibility(View.VISIBLE);
            tvAdd.setVisibility(View.GONE);
            tvPhone.setText(address.getUserPhone());
            tvName.setText(address.getUserName());
            tvAddr.setText(address.getAreaPathName()+address.getUserAddress());
            return;
        }
        // Reached with address null after a deletion; the null bean passed then shows only the add
        // button.
        if (bean == null || TextUtils.isEmpty(bean.getAddressid())) {
            llAddr.setVisibility(View.GONE);
            tvAdd.setVisibility(View.VISIBLE);
        } else {
            address.setAddressId(String.valueOf(bean.getAddressid()));
            address.setUserName(bean.getUsername());
            address.setUserPhone(bean.getUserphone());
            address.setAreaPathName(bean.getAreapathname());
            address.setUserAddress(bean.getUseraddress());
            address.setAreaIdPath(bean.getAreaidpath());

            llAddr.setVisibility(View.VISIBLE);
            tvAdd.setVisibility(View.GONE);
            tvPhone.setText(address.getUserPhone());
            tvName.setText(address.getUserName());
            tvAddr.setText(address.getAreaPathName()+address.getUserAddress());
        }
    }

    /**
     * The back arrow finishes directly only while no order has been submitted; both address views
     * open the address list.
     */
    @OnClick({R.id.img_back, R.id.ll_addr, R.id.tv_confirm, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:

                if(TextUtils.isEmpty(orderId)){
                    finish();
                }else {
                    backPop();
                }
                break;
            case R.id.ll_addr:
            case R.id.tv_add:
                startActivity(new Intent(this, AddressMeActivity.class).putExtra("sendMsg",true));
                break;
            case R.id.tv_confirm:
                commitOrderCheck();
                break;
        }
    }

    /**
     * Submission requires an address whose id is neither empty nor "0", a non-empty adapter and a
     * presenter, and each failed check shows a toast. Orders that spend points go through the
     * pay-password popup first; otherwise an empty password is sent.
     */
    void commitOrderCheck(){
        if (address == null ||
                TextUtils.isEmpty(address.getAddressId()) || "0".equals(address.getAddressId())) {
            ToastUtil.showCenterToast("您还未添加地址, 请添加");
            return;
        }

        if (shopAdapter==null||shopAdapter.getItemCount() <= 0||mPresenter == null) {
            ToastUtil.showCenterToast("您还未添加商品, 请返回添加");
            return;
        }
        //使用积分时需要输入支付密码
        if(pointData.getOrderIntegral() > 0){
            showPwdPp();
        }else{
            commitOrder("");
        }

    }

    /**
     * Sends the point item, the chosen address id, the password, the adapter's remark for index 0
     * (in the point flow the only store group) and the item's spec id.
     */
    private void commitOrder(String payPassword){
        if (mPresenter != null) {

        mPresenter.setSubmitOrderWeb(pointData.getGoodId(),1,
                address.getAddressId(),payPassword,
                shopAdapter.getRemarkByIndex(0), pointData.getGgId());
        }
    }

    /**
     * Only a reply whose success field is "1" stores orderId and the amount due and moves on to
     * showPayPop; any other reply leaves the screen unchanged.
     */
    @Override
    public void setSubmitOrder(SettlementBean bean) {
        if (bean.getData() == null) {
            return;
        }
        if("1".equals(bean.getData().getSuccess())){
            orderId = bean.getData().getOrderId();
            needPayMoney = bean.getData().getOriginalPrice();

            showPayPop();
        }
    }

    @Override
    public void getConfirmData(ConfirmPointOrderMsgBean bean) {

        // A reply without data keeps the order already shown.
        if(bean!=null&&bean.getData()!=null){
            pointData = bean.getData();
            setPointViewData();
        }

    }

    /**
     * 显示支付密码框
     */
    void showPwdPp() {
        // A pay-password flag of "1" on the stored user shows a six-digit entry popup; any other
        // value sends the user to set a password and submits nothing.
        if ("1".equals(SpUtil.getUser().getPayPassword())) {
            View v = View.inflate(this, R.layout.pop_pay_input_pwd, null);
                IdentifyingCodeView icv = v.findViewById(R.id.icv);
                ImageView imgClose = v.findViewById(R.id.img_close);
                EasyPopup pp = EasyPopup.create()
                        .setContentView(v)
                        .setBackgroundDimEnable(true)
                        .setDimValue(0.7f)
                        .setWidth(ScreenUtils.getScreenWidth());
                // The keyboard is opened for icv.et before the popup is shown, and focus is then
                // requested so typing can start at once.
                Tools.openKeybord(icv.et);
                pp.showAtLocation(root,
                        Gravity.CENTER, 0, 0);
                //弹出键盘
                icv.requestFocus();
                icv.setOnEditorActionListener(new IdentifyingCodeView.OnEditorActionListener() {
                    @Override
                    public void onTextChanged(String text) {
                        // Submission fires as soon as the sixth character arrives; focus, keyboard
                        // and popup are released first so nothing stays on screen over the next
                        // step.
                        if(text.length()==6){
                            icv.clearFocus();//清除焦点
                            Tools.closeKeyBoard(ConfirmPointOrderActivity.this, icv);
                            pp.dismiss();

                            commitOrder(text);
                        }
                    }

                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        return false;
                    }
                });

                // Closing the popup abandons the submission; commitOrder is not called.
                imgClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pp.dismiss();
                    }
                });

        } else {
            // 设置支付密码
            startActivity(new Intent(ConfirmPointOrderActivity.this, PayPasswordActivity.class));
        }
    }

    /**
     * Opens the address editor in modify mode, prefilled from the settlement payload's address;
     * "再等等" only closes the dialog.
     */
    @Override
    public void showChangeAddressDialog(String message) {
        DialogUtil.showDialog(this, message, "去修改", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ConfirmPointOrderActivity.this, NewShipAddressActivity.class);
                intent.putExtra("type", Constants.TYPE_MODIFY);
                intent.putExtra("addressid", dataBean.getUserAddress().getAddressid());
                intent.putExtra("userids", dataBean.getUserAddress().getUserid());
                intent.putExtra("user_name", dataBean.getUserAddress().getUsername());
                intent.putExtra("user_phone", dataBean.getUserAddress().getUserphone());
                intent.putExtra("isdefault", dataBean.getUserAddress().getIsdefault());
                startActivity(intent);
            }
        }, "再等等", null, true);
    }

    /**
     * Builds the prompt that asks the user to create a new shipping address; "去新建" closes it and
     * opens the address editor, and the other button only closes it.
     */
    private void addressPop() {
        mPopupWindow = new PopupWindow();
        view = LayoutInflater.from(this).inflate(R.layout.pop_back, null);
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvMsg = (TextView) view.findViewById(R.id.tv_call);
        tvMsg.setText("您在浏览器商品过程中选择了新的地址，是否新建一个收货地址？");
        TextView give = (TextView) view.findViewById(R.id.give);
        TextView continues = (TextView) view.findViewById(R.id.continues);
        continues.setText("去新建");
        mPopupWindow.setContentView(view);
        mPopupWindow.setWidth((int) (ScreenUtils.getScreenWidth() * 0.7));
        // A background drawable together with setOutsideTouchable lets a touch outside the popup
        // dismiss it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        give.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
        continues.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                Intent intent = new Intent(ConfirmPointOrderActivity.this, NewShipAddressActivity.class);
                startActivity(intent);
            }
        });
        // Every dismissal restores full window opacity, undoing the 0.7 dim applied when the popup
        // is shown.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
        // Shown after a 1000 ms delay. The flag is set only when the popup actually appears, so
        // calls made within that second are not blocked. Nothing shows if the screen has been left
        // by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing() || isDestroyed()) return;
                mPopupWindow.showAtLocation(getWindow().getDecorView(),
                        Gravity.CENTER, 0, 0);
                bgAlpha(0.7f);

                hasShowAddressPp = true;
            }
        }, 1000);

    }

    @Override
    public void getMineAddressSuccess(List<CheckShipAddressBean.DataBean> data) {

    }


    /**
     * Sets the alpha of the whole activity window, 1 for opaque and lower for more see-through,
     * which the popup uses to dim the screen behind it.
     */
    private void bgAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }


    /**
     * 支付弹框
     */
    PopupWindow payPop;

    /**
     * A needPayMoney that fails to parse leaves m at 0, so it is treated like a zero amount. "0"
     * or an empty string finishes the order with a success toast and opens the order list on the
     * "待发货" tab, while "12.00" shows the payment dialog.
     */
    public void showPayPop() {
        double m=0;
        try {
            m = Double.parseDouble(needPayMoney);
        } catch (Exception e) {
            Logger.logE("", e.getMessage());
        }

        if (m <= 0) {
            ToastUtil.showCenterToast("下单成功");
            Intent intent = new Intent(ConfirmPointOrderActivity.this, MeDingdanActivity.class);
            intent.putExtra("s", "待发货");
            startActivity(intent);
            finish();
            return;
        }

        // The listener given to the payment dialog opens backPop, the same leave confirmation used
        // by back navigation.
        payPop = DialogUtil.showPayDialog(ConfirmPointOrderActivity.this, orderId, needPayMoney, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backPop();
            }
        });

    }

    /**
     * A PopupWindow still showing when its activity is destroyed leaks its window, so the payment
     * popup is dismissed before super.onDestroy.
     */
    @Override
    protected void onDestroy() {//如果有弹窗,销毁时销毁弹窗
        if (payPop != null && payPop.isShowing()) {
            payPop.dismiss();
            payPop = null;
        }
        super.onDestroy();
    }
    /**
     * Handles the back key like the back arrow and returns true so the system does not also finish
     * the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(TextUtils.isEmpty(orderId)){
                finish();
            }else {
                backPop();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Rebuilt on every backPop call; the newest popup replaces the field.
     */
    EasyPopup backPop;
    /**
     * Full-screen confirmation shown when the user tries to leave after an order exists. Quitting
     * opens the order list on "待付款", posts TYPE_PAY_CANCEL and finishes; continuing only closes
     * the popup.
     */
    private void backPop() {
        // 创建弹窗，指定宽度和高度
        View popView = LayoutInflater.from(this)
                .inflate(R.layout.pop_no_pay, null);
        TextView bt_pay_quit = (TextView) popView.findViewById(R.id.bt_pay_quit);
        TextView bt_pay_continue = (TextView) popView.findViewById(R.id.bt_pay_continue);
        backPop = EasyPopup.create()
                .setContentView(popView)

                .setHeight(ScreenUtils.getScreenHeight())
                .setWidth(ScreenUtils.getScreenWidth())
                .setBackgroundDimEnable(false)
                .apply();
        bt_pay_quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//退出
                Intent intent = new Intent(ConfirmPointOrderActivity.this, MeDingdanActivity.class);
                intent.putExtra("s", "待付款");
                startActivity(intent);
                EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_PAY_CANCEL));

                backPop.dismiss();
                finish();
            }
        });
        bt_pay_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//继续
                backPop.dismiss();
            }
        });


        // 显示在屏幕中央
        backPop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }


    /**
     * Applies address and payment events while the screen is open, on top of the base class
     * handling.
     */
    @Override
    public void onMainEventBus(BaseEvent event) {
        super.onMainEventBus(event);
        switch (event.typeCode) {
            case BaseEvent.TYPE_DELETE_ADDRESS://地址被删除,如果是当前所选地址,清空
                String id = (String)event.data;
                // Only the address currently shown is cleared; afterward commitOrderCheck refuses
                // to submit until another address is chosen.
                if(address != null && address.getAddressId() != null && address.getAddressId().equals(id)) {
                    address = null;
                    initAddressView(null);
                }
                break;
            // Same outcome as the zero-amount path of showPayPop.
            case BaseEvent.TYPE_PAY_SUCCESS://下单成功
                ToastUtil.showCenterToast("下单成功");
                Intent intent = new Intent(ConfirmPointOrderActivity.this, MeDingdanActivity.class);
                intent.putExtra("s", "待发货");
                startActivity(intent);
                finish();
                break;
            case BaseEvent.TYPE_CHANGE_ADDRESS://更换地址
                /**
                 * {
                 *   "addressId": "",//int 地址id
                 *   "userName": "",//String 收货人
                 *   "areaIdPath": "",//String 地址码
                 *   "areaPathName": "",//String 地址
                 *   "userAddress": "",//String 详细地址
                 *   "userPhone": ""//String 手机号
                 * },
                 */
                CheckShipAddressBean.DataBean changeAddress =
                        (CheckShipAddressBean.DataBean) event.data;
                // The new address replaces the field outright; if it has no id, the add button is
                // shown.
                if(changeAddress != null) {
                    changeAddressMsg(changeAddress);
                }
                break;

            // Applied only when the edited id matches the settlement address; in the point flow
            // dataBean is null, so these events are ignored here.
            case 401://地址被修改,如果是当前地址,更新
                CheckShipAddressBean.DataBean updateAddress =
                        (CheckShipAddressBean.DataBean) event.data;
                if(dataBean != null && updateAddress != null && dataBean.getUserAddress()!=null) {
                    if(updateAddress.getAddressId() .equals(dataBean.getUserAddress().getAddressid())){
                        changeAddressMsg(updateAddress);
                    }

                }

                break;
        }
    }

    /**
     * Stores the address first so the following initAddressView(null) renders it through its first
     * branch.
     */
    private void changeAddressMsg(CheckShipAddressBean.DataBean changeAddress) {
        address = changeAddress;
        initAddressView(null);

    }
}
