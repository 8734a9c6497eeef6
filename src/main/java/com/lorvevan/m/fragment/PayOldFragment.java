/*
 * Lets the user pick one of three payment channels (WeChat, Alipay and a coin balance) for an
 * order, and hands the choice to the inherited pay flow. `newInstance` stores a PayMethodBean in
 * the arguments. `initView` installs check listeners that uncheck the other two boxes, record the
 * type and channel name, and post the pay-button text over EventBus. `initData` reads the bean,
 * labels and enables or dims each row, and checks a default box, which fires those listeners. Row
 * clicks check a box only when its channel is usable, and `managePay` passes the recorded type to
 * `pay`.
 */
package com.lorvevan.m.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvevan.m.R;
import com.lorvevan.m.bean.order_bean.PayMethodBean;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.utils.Constants;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PayOldFragment extends BasePayFragment {


    @BindView(R.id.tv_pay_method)
    TextView tvPayMethod;
    @BindView(R.id.img_youdian)
    ImageView imgYoudian;
    @BindView(R.id.tv_youdianbi)
    TextView tvYoudianbi;
    @BindView(R.id.cb_youdian)
    RadioButton cbYoudian;
    @BindView(R.id.rl_youdianbi)
    RelativeLayout rlYoudianbi;
    @BindView(R.id.wechat_img)
    ImageView wechatImg;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.cb_wechat)
    RadioButton cbWechat;
    @BindView(R.id.rl_wx)
    RelativeLayout rlWx;
    @BindView(R.id.zhifubao_img)
    ImageView zhifubaoImg;
    @BindView(R.id.tv_ali)
    TextView tvAli;
    @BindView(R.id.cb_zhifubao)
    RadioButton cbZhifubao;
    @BindView(R.id.rl_ali)
    RelativeLayout rlAli;

    /**
     * Bean read back from the arguments in `initData`; stays null if none was stored.
     */
    PayMethodBean paySelect;

    /**
     * Changed only by the check listeners and `initData`; `managePay` sends whatever value it
     * holds at that moment.
     */
    int mCurrentPayType = Constants.TYPE_WECHAT;//0微信，1支付宝，2优点币

    //当前通道名称
    private String nowPayChannel = "";
    //支付的钱
    private String payMoney = "";
    //是否可用
    boolean wxCanPay = true;
    boolean aliCanPay = true;
    boolean youdianCanPay = true;
    //可用支付通道
    List<String> canPayChannel = new ArrayList<>();

    /**
     * Stores the bean under "data", the key `initData` reads it back from.
     */
    public static PayOldFragment newInstance(PayMethodBean payMethodBean) {
        Bundle args = new Bundle();
        args.putParcelable("data", payMethodBean);
        PayOldFragment fragment = new PayOldFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_old_pay;
    }

    @Override
    protected void initView() {
        super.initView();

        // Each listener acts only on becoming checked; the `setChecked(false)` calls on the other
        // boxes re-enter their listeners with false, which return at once, so there is no
        // recursion.
        cbWechat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbZhifubao.setChecked(false);
                    cbYoudian.setChecked(false);
                    mCurrentPayType = Constants.TYPE_WECHAT;
                    // The label text is the server's pay name, set in `initData`, so the button
                    // message shows that name.
                    nowPayChannel = tvWx.getText().toString().trim();
                    managePayButtonMsg();
                }
            }
        });
        cbZhifubao.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbWechat.setChecked(false);
                    cbYoudian.setChecked(false);
                    mCurrentPayType = Constants.TYPE_ALIPAY;
                    nowPayChannel = tvAli.getText().toString().trim();
                    managePayButtonMsg();
                }
            }
        });
        cbYoudian.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbZhifubao.setChecked(false);
                    cbWechat.setChecked(false);
                    mCurrentPayType = Constants.TYPE_YOUDIAN_COIN;
                    nowPayChannel = tvYoudianbi.getText().toString().trim();
                    managePayButtonMsg();
                }
            }
        });
    }

    /**
     * Fills the pay_btn format with the channel name as the first argument and `payMoney` as the
     * second. `initData` sets `payMoney` before checking any box, so messages fired from there
     * already carry the amount.
     */
    void managePayButtonMsg() {
        EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_PAY_BUTTON_MSG, String.format(getResources().getString(R.string.pay_btn), nowPayChannel, payMoney)));
    }

    @Override
    protected void initData() {
        super.initData();
        // Reached only through arguments set by `newInstance`. If no bean was stored, the method
        // returns and leaves all rows usable with WeChat as the type.
        paySelect = getArguments().getParcelable("data");
        if (paySelect == null) {
            return;
        }
        // `mOrderId` is inherited from BasePayFragment and is read there by the pay flow.
        mOrderId = paySelect.getData().getOrderId();
        this.payMoney = paySelect.getData().getPayMoney();
        List<PayMethodBean.DataBean.PayTypeBean> payTypes = paySelect.getData().getPayType();
        if (payTypes != null && payTypes.size() > 0) {
            // Example: for [Alipay usable, WeChat usable], the loop checks Alipay first because it
            // is the first usable entry. The final step then checks WeChat, whose listener
            // unchecks Alipay and sets the type to WeChat.
            boolean isFristIn = true;
            boolean youdianOffered = false;
            boolean wxOffered = false;
            for (PayMethodBean.DataBean.PayTypeBean type : payTypes) {
                // The string "1" in select marks a usable channel. An entry with an unrecognised
                // payType still lands in `canPayChannel` and clears `isFristIn` without checking
                // any box.
                if ("1".equals(type.getSelect())) {    //可用支付通道
                    canPayChannel.add(type.getPayName());
                    // A switch on a String throws NullPointerException if `getPayType()` returns
                    // null.
                    switch (type.getPayType()) {
                        case "WeChat":
                            tvWx.setText(type.getPayName());
                            wxCanPay = true;
                            wxOffered = true;
                            // Restores full opacity and enables the box, in case the row was
                            // dimmed earlier.
                            rlWx.setAlpha(1f);
                            setRbCanSelect(cbWechat, true);
                            if (isFristIn) {
                                cbWechat.setChecked(true);
                                mCurrentPayType = Constants.TYPE_WECHAT;
                                nowPayChannel = type.getPayName();
                            }
                            break;
                        case "Alipay":
                            tvAli.setText(type.getPayName());
                            aliCanPay = true;
                            rlAli.setAlpha(1f);
                            setRbCanSelect(cbZhifubao, true);
                            if (isFristIn) {
                                // `mCurrentPayType` is not set here; the `cbZhifubao` listener
                                // sets it to TYPE_ALIPAY when this check fires.
                                cbZhifubao.setChecked(true);
                                nowPayChannel = type.getPayName();
                            }
                            break;
                        case "YouDianBi":
                            tvYoudianbi.setText(type.getPayName());
                            youdianCanPay = true;
                            youdianOffered = true;
                            rlYoudianbi.setAlpha(1f);
                            setRbCanSelect(cbYoudian, true);
                            if (isFristIn) {
                                cbYoudian.setChecked(true);
                                mCurrentPayType = Constants.TYPE_YOUDIAN_COIN;
                                nowPayChannel = type.getPayName();
                            }
                            break;
                    }
                    isFristIn = false;
                } else {
                    switch (type.getPayType()) {
                        case "WeChat":
                            tvWx.setText(type.getPayName());
                            wxCanPay = false;
                            rlWx.setAlpha(0.5f);
                            setRbCanSelect(cbWechat, false);
                            break;
                        case "Alipay":
                            tvAli.setText(type.getPayName());
                            aliCanPay = false;
                            rlAli.setAlpha(0.5f);
                            setRbCanSelect(cbZhifubao, false);
                            break;
                        case "YouDianBi":
                            tvYoudianbi.setText(type.getPayName());
                            youdianCanPay = false;
                            rlYoudianbi.setAlpha(0.5f);
                            setRbCanSelect(cbYoudian, false);
                            break;
                    }
                }
            }
            // This overrides the first-usable pick above. YouDianBi is chosen whenever the list
            // offers it as usable, otherwise WeChat if offered; else the first-usable pick stands.
            if (youdianOffered) {
                cbYoudian.setChecked(true);
            } else if (wxOffered) {
                cbWechat.setChecked(true);
            }
        }
    }

    /**
     * Switches clickable, enabled and focusable together, so a disabled box ignores touch and
     * cannot take focus.
     */
    private void setRbCanSelect(RadioButton rb, boolean canSelectBool) {
        rb.setClickable(canSelectBool);
        rb.setEnabled(canSelectBool);
        rb.setFocusable(canSelectBool);
    }

    @Override
    public void onMainEventBus(BaseEvent baseEvent) {
        super.onMainEventBus(baseEvent);
        int typeInt = baseEvent.typeCode;
    }

    /**
     * Invoked through the base class; hands over the type recorded by the last checked box.
     */
    @Override
    public void managePay() {
        pay(mCurrentPayType);
    }


    /**
     * Clicking anywhere on a row checks its box, but only when that channel's flag is set. The
     * box's listener then does the rest of the work.
     */
    @OnClick({R.id.rl_youdianbi, R.id.rl_wx, R.id.rl_ali})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_youdianbi:
                if (this.youdianCanPay) {
                    cbYoudian.setChecked(true);
                }
                break;
            case R.id.rl_wx:
                if (this.wxCanPay) {
                    cbWechat.setChecked(true);
                }
                break;
            case R.id.rl_ali:
                if (this.aliCanPay) {
                    cbZhifubao.setChecked(true);
                }
                break;
        }
    }
}
