/*
 * Shared base for payment screens: it collects the six-digit pay password, starts wallet or
 * third-party payments, and shows the result popup. A subclass sets mOrderId and jumpFlag and
 * implements managePay, which runs when a TYPE_PAY_BUTTON_CLICK event arrives. Wallet payments go
 * through payPop: the password popup, then, for non-mixed payments, a status popup (payPp) that
 * the presenter's youPaySuccess or showPayFail callbacks turn green or red. Every success path
 * ends in paySuccess. That posts TYPE_PAY_SUCCESS, and onMainEventBus answers it by opening a
 * result page and finishing the host activity.
 */
package com.lorvevan.m.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.lorvevan.m.R;
import com.lorvevan.m.activity.FunctionWebActivity;
import com.lorvevan.m.activity.MeDingdanActivity;
import com.lorvevan.m.activity.me.PayPasswordActivity;
import com.lorvevan.m.base.BaseApp;
import com.lorvevan.m.base.BaseFragment;
import com.lorvevan.m.bean.PayResult;
import com.lorvevan.m.bean.order_bean.PayMethodBean;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.presenter.SelectPayPresenter;
import com.lorvevan.m.utils.Constants;
import com.lorvevan.m.utils.SpUtil;
import com.lorvevan.m.utils.ToastUtil;
import com.lorvevan.m.utils.Tools;
import com.lorvevan.m.view.SelectPayView;
import com.lorvevan.m.widget.IdentifyingCodeView;
import com.lorvevan.m.widget.payview.CustomStatusView;
import com.zyyoona7.popup.EasyPopup;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public abstract class BasePayFragment extends BaseFragment<SelectPayView, SelectPayPresenter> implements SelectPayView {
    /**
     * Empty by default, which sends a successful payment to the order list. When it is "1" or "2",
     * the user goes to the web result page instead.
     */
    public String jumpFlag="";
    /**
     * aliPay and wechatPay refuse to start while this is empty. payPop hands it to the presenter
     * without checking it.
     */
    public String mOrderId;
    /**
     * Holds the password popup. It is replaced each time payPop runs, and only the latest popup is
     * dismissed through this field.
     */
    public EasyPopup pp;
    /**
     * Created only by showPayPp. youPaySuccess and showPayFail do nothing while it is still null.
     */
    public PopupWindow payPp;
    public CustomStatusView customStatusView;
    @Override
    protected SelectPayPresenter initPresenter() {
        return new SelectPayPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_old_pay;
    }




    @Override
    public void toastShort(String msg) {
        ToastUtil.showCenterToast(msg);
    }

    @Override
    public void setPaySelect(PayMethodBean bean) {
    }


    /**
     * Fills the two placeholders of R.string.pay_btn with the pay method and the amount, then
     * posts the text as the payload of TYPE_PAY_BUTTON_MSG.
     */
    void managePayButtonMsg(String selectPay, String limitMoney){
        EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_PAY_BUTTON_MSG,String.format(getResources().getString(R.string.pay_btn),selectPay,limitMoney)));
    }
    /**
     * Runs when a TYPE_PAY_BUTTON_CLICK event arrives. The subclass decides here which of pay,
     * mixPay or payPop to call.
     */
    public abstract void managePay();
    /**
     * Switches the clickable, enabled and focusable states together, so a disabled button also
     * cannot take focus.
     */
    private void setRbCanSelect(RadioButton rb,boolean b) {
        rb.setClickable(b);
        rb.setEnabled(b);
        rb.setFocusable(b);
    }

    @Override
    public void onMainEventBus(BaseEvent event) {
        super.onMainEventBus(event);
        switch (event.typeCode) {
            case BaseEvent.TYPE_PAY_BUTTON_CLICK:
                managePay();
                break;
            case BaseEvent.TYPE_PAY_SUCCESS:
                Intent intent = new Intent();
                // Example: with jumpFlag "2" the page URL is the H5 host plus
                // "/#/cardPayResult?flag=2". Any other value, including empty, opens the order
                // list filtered with "s" set to "待发货".
                if (!TextUtils.isEmpty(jumpFlag) && ("1".equals(jumpFlag)||"2".equals(jumpFlag))){
                    intent.setClass(getActivity(), FunctionWebActivity.class);
                    intent.putExtra("web_name","支付结果");
                    intent.putExtra("url", BaseUrl.getH5Host()+"/#/cardPayResult?flag="+jumpFlag);
                }else {
                    intent.setClass(getActivity(), MeDingdanActivity.class);
                    intent.putExtra("s","待发货");
                }
                startActivity(intent);
                // The host activity closes after navigating, so the payment screen is not left on
                // the back stack.
                getActivity().finish();
                break;
        }
    }

    /**
     * Maps a Constants pay type to its flow. A wallet-coin payment goes to payPop as a non-mixed
     * payment with amount 0 and no card. An unlisted type does nothing.
     */
    void pay(int payType){
        switch (payType){
            case Constants.TYPE_WECHAT:
                wechatPay();
                break;
            case Constants.TYPE_ALIPAY:
                aliPay();
                break;
            case Constants.TYPE_YOUDIAN_COIN:
                payPop(false,"YouDianBi",0,"");
                break;
        }
    }

    void payPop(boolean isMix,String youPayType,double pay, String cardId) {
        //"1" 表示已设置支付密码
        if ("1".equals(SpUtil.getUser().getPayPassword())){
            View topView = View.inflate(getActivity(), R.layout.pop_pay_input_pwd, null);
            IdentifyingCodeView icv = topView.findViewById(R.id.icv);
            ImageView imgClose = topView.findViewById(R.id.img_close);
            pp= EasyPopup.create()
                    .setContentView(topView)
                    .setBackgroundDimEnable(true)
                    .setDimValue(0.7f)
                    .setWidth(ScreenUtils.getScreenWidth());
            // The keyboard is opened and focus requested around showing the popup, so the code
            // field can be typed into at once.
            Tools.openKeybord(icv.et);
            pp.showAtLocation(getView(), Gravity.CENTER, 0, 0);
            icv.requestFocus();
            icv.setOnEditorActionListener(new IdentifyingCodeView.OnEditorActionListener() {
                @Override
                public void onTextChanged(String content) {
                    // The payment starts on the sixth character and no sooner. Keyboard and popup
                    // are closed first. For a non-mixed payment the status popup opens before
                    // mPresenter.pay, so the result callbacks can find payPp. A mixed payment
                    // opens no status popup here.
                    if (content.length()==6){
                        icv.clearFocus();
                        Tools.closeKeyBoard(getActivity(),icv);
                        pp.dismiss();
                        if (!isMix){
                            showPayPp();
                        }
                        mPresenter.pay(content,youPayType,mOrderId,pay,isMix,cardId);
                    }
                }

                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Returning false leaves the editor action unhandled, so input submits only
                    // through the six-digit check above.
                    return false;
                }
            });

            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pp.dismiss();
                }
            });
        }else {
            Intent intent = new Intent(getActivity(), PayPasswordActivity.class);
            startActivity(intent);
        }


    }

    /**
     * Builds a new status popup each time, 3/5 of the screen high (2000 px gives 1200), and starts
     * its loading animation. Tapping the result text acts only on "成功" (close, then paySuccess) or
     * "失败" (close). During loading the text matches neither, so taps are ignored.
     */
    private void showPayPp(){
        Tools.closeKeyBoard(getActivity());
        View topView = View.inflate(getActivity(), R.layout.pop_pay_success, null);
        customStatusView=topView.findViewById(R.id.csv);
        TextView tv=topView.findViewById(R.id.tv_result);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("成功".equals(tv.getText().toString().trim())){
                    payPp.dismiss();
                    paySuccess();
                }else if ("失败".equals(tv.getText().toString().trim())){
                    payPp.dismiss();
                }
            }
        });
        customStatusView.loadLoading();
        payPp = new PopupWindow(topView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.getScreenHeight()*3/5);
        payPp.setBackgroundDrawable(getResources().getDrawable(R.drawable.pp_corner_bg));
        // Touches outside do not close the popup, so it waits for a tap on the result text.
        payPp.setOutsideTouchable(false);
        payPp.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0 ,0);
        //设置背景透明度
        bgAlpha(0.7f);
        // Restores full window opacity after any dismissal, undoing the 0.7 dim set just above.
        payPp.setOnDismissListener(new PopupWindow.OnDismissListener(){
            @Override
            public void onDismiss() {
                //隐藏时，背景透明度还原
                bgAlpha(1.0f);
            }
        });
    }


    /**
     * 支付宝支付
     */
    void aliPay(){
        // Without an order id, the user sees a toast and no request reaches the presenter.
        if (TextUtils.isEmpty(mOrderId)){
            toastShort(BaseApp.getRes().getString(R.string.orderid_not_null));
            return;
        }
        mPresenter.aliPay(mOrderId);
    }
    /**
     * 微信支付
     */
    void wechatPay(){
        if (TextUtils.isEmpty(mOrderId)){
            toastShort(BaseApp.getRes().getString(R.string.orderid_not_null));
            return;
        }
        mPresenter.wechatPay(mOrderId);
    }

    /**
     * isYouDian becomes payPop's isMix flag. When it is true no status popup opens, so the result
     * callbacks only reach a payPp left over from an earlier non-mixed payment.
     */
    void mixPay(boolean isYouDian,String youPayType,double pay, String cardId){
        payPop(isYouDian,youPayType,pay,cardId);
    }

    @Override
    public void setAliPayResult(final Map<String,String> result) {
        // The result can arrive off the main thread, so handling moves to the UI thread before any
        // toast or navigation.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PayResult payResult = new PayResult(result);
               payResult.getResult();
               String resultStatus = payResult.getResultStatus();
               // 判断resultStatus 为9000则代表支付成功
               if (TextUtils.equals(resultStatus, "9000")) {
                   paySuccess();
               } else if(TextUtils.equals(resultStatus, "6001")){
                   // 用户取消支付
                   toastShort(BaseApp.getRes().getString(R.string.pay_cacel));
               }else {
                   toastShort(BaseApp.getRes().getString(R.string.pay_fail));
               }
            }
        });
    }

    /**
     * 设置窗口背景透明度
     * @param bgAlpha 值为1时是不透明
     */
    private void bgAlpha(float bgAlpha){
        // The parameters are read, changed and written back with setAttributes, because changing
        // the copy alone does not update the window.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }


    @Override
    public void youPaySuccess() {
        // The views are looked up again inside the popup's content. Setting the text to "成功" is
        // what makes the next tap in showPayPp call paySuccess.
        if (payPp!=null){
            ((CustomStatusView) payPp.getContentView().findViewById(R.id.csv)).loadSuccess();
            ((TextView)payPp.getContentView().findViewById(R.id.tv_result)).setText("成功");
        }
    }

    @Override
    public void showPayFail() {
        // Setting "失败" means the next tap on the result text only closes the popup, and no
        // navigation happens.
        if (payPp!=null){
            ((CustomStatusView) payPp.getContentView().findViewById(R.id.csv)).loadFailure();
            ((TextView)payPp.getContentView().findViewById(R.id.tv_result)).setText("失败");
        }
    }

    public void paySuccess() {
        // The event goes to the default bus. onMainEventBus above handles this code by navigating
        // to the result screen and finishing the activity.
        EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_PAY_SUCCESS));
    }
}
