/*
 * Shows an order confirmation screen built from a JSON string passed in the "data" intent extra.
 * That string becomes a map, which is later sent back as the order payload; its "address" entry
 * seeds the shipping address and its "goods" array fills the goods list. Confirming needs an
 * address, adds addrId and remark to the map, then asks for a six-digit payment password in a
 * popup, or opens the password setup screen when the stored user flag is not "1". Six digits go
 * with the JSON to the presenter's pickUpGoods, and a bottom status popup then waits for
 * youPaySuccess or showPayFail to replace its loading state.
 */
package com.lorvevan.m.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.lorvevan.m.R;
import com.lorvevan.m.activity.me.PayPasswordActivity;
import com.lorvevan.m.adapter.YXConfirmOrderGoodAdapter;
import com.lorvevan.m.base.BaseActivity;
import com.lorvevan.m.bean.YXGoodBean;
import com.lorvevan.m.bean.address_me.CheckShipAddressBean;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.listener.NoDoubleClickListener;
import com.lorvevan.m.presenter.YXPayPresenter;
import com.lorvevan.m.utils.Logger;
import com.lorvevan.m.utils.SpUtil;
import com.lorvevan.m.utils.ToastUtil;
import com.lorvevan.m.utils.Tools;
import com.lorvevan.m.view.YXPayView;
import com.lorvevan.m.widget.IdentifyingCodeView;
import com.lorvevan.m.widget.payview.CustomStatusView;
import com.zyyoona7.popup.EasyPopup;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class YXConfirmOrderActivity extends BaseActivity<YXPayView, YXPayPresenter> implements YXPayView {

    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    /**
     * Order request map parsed in initData; confirm clicks put addrId and remark into it, so a
     * second confirm overwrites the earlier values instead of adding keys.
     */
    Map<String, Object> param;
    YXConfirmOrderGoodAdapter mAdapter;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.ll_addr)
    LinearLayout llAddr;
    /**
     * Currently selected shipping address; null or an empty id makes initAddress show the
     * add-address prompt and makes confirm refuse to submit.
     */
    CheckShipAddressBean.DataBean address;
    /**
     * Raw extra kept so initData can parse it a second time for the goods array.
     */
    String paramStr;
    @BindView(R.id.et_remark)
    EditText et;

    @Override
    protected YXPayPresenter initPresenter() {
        return new YXPayPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        mTvTitle.setText("确认订单");
    }

    @Override
    protected void initListener() {
        super.initListener();
        mImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A debouncing listener suppresses rapid repeated taps, so one burst of clicks opens one
        // password popup.
        tvConfirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Example: an address with id "" is treated like no address and only shows the
                // toast; nothing is put into param.
                if (address != null && !TextUtils.isEmpty(address.getAddressId())) {
                    param.put("addrId", address.getAddressId());
                    param.put("remark", et.getText().toString().trim());
                    String s = JSON.toJSONString(param);
                    payPwdPop(s);
                } else {
                    ToastUtil.showCenterToast("请选择收货地址");
                }
            }
        });
        tvAdd.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onClick() {
                // Both the prompt and the filled address block open the address list with sendMsg
                // set; this screen learns of a new choice only through onMainEventBus.
                startActivity(new Intent(YXConfirmOrderActivity.this, AddressMeActivity.class).putExtra("sendMsg", true));
            }
        });
        llAddr.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onClick() {
                startActivity(new Intent(YXConfirmOrderActivity.this, AddressMeActivity.class).putExtra("sendMsg", true));
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        paramStr = getIntent().getStringExtra("data");
        // fastjson turns nested objects into JSONObject values inside the map, which is why the
        // address entry is cast to JSONObject below.
        param = JSON.parseObject(paramStr, Map.class);
        Logger.logE("param", paramStr);
        // A missing or non-object "address" entry throws here; the exception is swallowed and
        // address stays null, so the screen falls back to the add-address prompt.
        try {
            address = ((JSONObject) param.get("address")).toJavaObject(CheckShipAddressBean.DataBean.class);
        } catch (Exception e) {
        }
        initAddress();
        // Goods are read from a fresh parse of paramStr and converted element by element into
        // GoodsDetail beans for the adapter.
        List<YXGoodBean.Data.SetMeals.GoodsDetail> list = JSONArray.parseArray(JSON.parseObject(paramStr).get("goods").toString(), YXGoodBean.Data.SetMeals.GoodsDetail.class);
        mAdapter = new YXConfirmOrderGoodAdapter(YXConfirmOrderActivity.this, list);
        rvGoods.setAdapter(mAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvGoods.setLayoutManager(layoutManager);
    }

    /**
     * Toggles between the add-address prompt and the filled name/phone/address block; called on
     * load and after every address event.
     */
    void initAddress() {
        if (address == null || TextUtils.isEmpty(address.getAddressId())) {
            tvAdd.setVisibility(View.VISIBLE);
            llAddr.setVisibility(View.GONE);
        } else {//有默认地址
            tvAdd.setVisibility(View.GONE);
            llAddr.setVisibility(View.VISIBLE);
            tvName.setText(address.getUserName());
            tvPhone.setText(address.getUserPhone());
            // Full address is the area path followed directly by the street text, with no
            // separator.
            tvAddr.setText(address.getAreaPathName() + address.getUserAddress());
        }
    }

    /*-----------------------------订单信息确认和密码提交弹窗-----------------------------------*/
    EasyPopup pwdPop;

    /**
     * 提交，弹窗密码输入
     */
    public void payPwdPop(String json) {
        // A pay-password flag of "1" means a password exists; any other value, including null,
        // redirects to password setup.
        if ("1".equals(SpUtil.getUser().getPayPassword())) {
            View view = View.inflate(YXConfirmOrderActivity.this, R.layout.pop_pay_input_pwd, null);
            IdentifyingCodeView icv = view.findViewById(R.id.icv);
            ImageView imgClose = view.findViewById(R.id.img_close);
            // Full-screen-width popup dimming the background to 0.7.
            pwdPop = EasyPopup.create().setContentView(view).setBackgroundDimEnable(true)
                    .setDimValue(0.7f).setWidth(ScreenUtils.getScreenWidth());
            pwdPop.showAtLocation(view, Gravity.CENTER, 0, 0);
            icv.requestFocus();
            // The code view wraps an EditText; the keyboard is opened on it so digits can be typed
            // immediately.
            Tools.openKeybord(icv.et);
            icv.setOnEditorActionListener(new IdentifyingCodeView.OnEditorActionListener() {
                @Override
                public void onTextChanged(String s) {
                    // Fires only when the sixth character arrives; five digits do nothing, and the
                    // request is sent without waiting for any extra confirmation.
                    if (s.length() == 6) {
                        icv.clearFocus();
                        Tools.closeKeyBoard(YXConfirmOrderActivity.this, icv);
                        pwdPop.dismiss();
                        // The password popup closes before the request, and showPayPp then creates
                        // payPp, whose views the presenter's result callbacks update.
                        mPresenter.pickUpGoods(json, s);
                        showPayPp();
                    }
                }

                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    return false;
                }
            });
            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pwdPop.dismiss();
                }
            });
        } else {//跳到密码设置
            startActivity(new Intent(YXConfirmOrderActivity.this, PayPasswordActivity.class));
        }
    }

    /*------------------------------支付弹窗----------------------------------*/
    private void showPayPp() {
        Tools.closeKeyBoard(YXConfirmOrderActivity.this);
        View view = View.inflate(YXConfirmOrderActivity.this, R.layout.pop_pay_success, null);
        customStatusView = view.findViewById(R.id.csv);
        TextView tv = view.findViewById(R.id.tv_result);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label reads 成功 only after youPaySuccess; tapping it then closes the popup
                // and opens the orders screen, while any other text only closes it.
                if ("成功".equals(tv.getText().toString().trim())) {
                    payPp.dismiss();
                    paySuccess();
                } else {
                    payPp.dismiss();
                }
            }
        });
        customStatusView.loadLoading();
        payPp = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() * 3 / 5);
        payPp.setBackgroundDrawable(YXConfirmOrderActivity.this.getResources().getDrawable(R.drawable.pp_corner_bg));
        // Outside touches do not dismiss, so the user must tap the result label.
        payPp.setOutsideTouchable(false);
        payPp.showAtLocation(YXConfirmOrderActivity.this.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // Dims the activity window while the popup is up; the dismiss listener restores full
        // opacity.
        bgAlpha(0.7f);
        payPp.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1.0f);
            }
        });
    }

    public PopupWindow payPp;
    public CustomStatusView customStatusView;

    /**
     * Opens the order list with extra "s" set to 待发货 and broadcasts TYPE_PAY_SUCCESS on EventBus.
     */
    void paySuccess() {
        Intent intent = new Intent(this, MeDingdanActivity.class);
        intent.putExtra("s", "待发货");
        startActivity(intent);
        EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_PAY_SUCCESS));
    }

    @Override
    public void youPaySuccess() {
        // No-op when the result popup was never shown.
        if (payPp != null) {
            CustomStatusView customStatusView = payPp.getContentView().findViewById(R.id.csv);
            customStatusView.loadSuccess();
            ((TextView) payPp.getContentView().findViewById(R.id.tv_result)).setText("成功");
        }
    }

    @Override
    public void showPayFail() {
        if (payPp != null) {
            CustomStatusView customStatusView = payPp.getContentView().findViewById(R.id.csv);
            customStatusView.loadFailure();
            ((TextView) payPp.getContentView().findViewById(R.id.tv_result)).setText("失败");
        }
    }

    /**
     * Sets the whole window's alpha and adds FLAG_DIM_BEHIND; 1.0 makes the window opaque again.
     */
    private void bgAlpha(float f) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /*--------------------------支持切换地址----------------------------------*/
    void changeAddressMsg(CheckShipAddressBean.DataBean dataBean) {
        address = dataBean;
        initAddress();
    }

    @Override
    public void onMainEventBus(BaseEvent event) {
        super.onMainEventBus(event);
        // A change event replaces the address; a delete clears it only when the deleted id equals
        // the current one; code 401 refreshes it only when the incoming id matches, so events
        // about other addresses leave the screen unchanged.
        switch (event.typeCode) {
            case BaseEvent.TYPE_CHANGE_ADDRESS:
                CheckShipAddressBean.DataBean b = (CheckShipAddressBean.DataBean) event.data;
                if (b != null) changeAddressMsg(b);
                break;
            case BaseEvent.TYPE_DELETE_ADDRESS://删除地址
                String id = (String) event.data;
                if (address != null) {
                    if (id.equals(address.getAddressId())) {
                        changeAddressMsg(null);
                    }
                }
                break;
            case 401:
                CheckShipAddressBean.DataBean data = (CheckShipAddressBean.DataBean) event.data;
                if (address != null && data != null)
                    if (data.getAddressId().equals(address.getAddressId())) {
                        changeAddressMsg(data);
                    }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_y_x_confirm_order;
    }

    @Override
    protected int getRootId() {
        return R.id.root;
    }
}
