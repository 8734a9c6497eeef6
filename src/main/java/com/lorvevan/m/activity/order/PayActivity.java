/*
 * Shows an order's payment screen: it reads an order id from the launching intent, asks
 * SelectPayPresenter for payment data in initData, and fills the order number, time, consignee,
 * address, phone and amount when setPaySelect receives a PayMethodBean. That callback then adds a
 * PayMixFragment to the container, and the pay button hands the work to the fragment's managePay.
 * Back presses and the back icon open a full-screen leave-confirmation popup whose quit action
 * opens the order list, posts a pay-cancel event and finishes. While the fragment's payPp popup
 * shows, back and touch input on the activity are ignored, and a pay-button event bus message
 * relabels the button.
 */
package com.lorvevan.m.activity.order;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.lorvevan.m.R;
import com.lorvevan.m.activity.MeDingdanActivity;
import com.lorvevan.m.base.BaseActivity;
import com.lorvevan.m.bean.order_bean.PayMethodBean;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.fragment.BasePayFragment;
import com.lorvevan.m.fragment.PayMixFragment;
import com.lorvevan.m.presenter.SelectPayPresenter;
import com.lorvevan.m.view.SelectPayView;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PayActivity extends BaseActivity<SelectPayView, SelectPayPresenter> implements SelectPayView {
    @BindView(R.id.img_back)
    ImageView mmImgBack;
    @BindView(R.id.tv_title)
    TextView mmTvTitle;
    @BindView(R.id.tv_title_right)
    TextView mmTvTitleRight;
    @BindView(R.id.tv_order_details)
    TextView mTvOrderDetails;
    @BindView(R.id.tv_pay_dingdan)
    TextView mTvPayDingdan;
    @BindView(R.id.tv_pay_time)
    TextView mTvPayTime;
    @BindView(R.id.tv_pay_consignee)
    TextView mTvPayConsignee;
    @BindView(R.id.tv_pay_place)
    TextView mTvPayPlace;
    @BindView(R.id.tv_pay_contact)
    TextView mTvPayContact;
    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;
    @BindView(R.id.bt_advantage_pay)
    Button mBtAdvantagePay;
    @BindView(R.id.container)
    FrameLayout containner;

    private View mInflate;
    private PopupWindow popupWindow;
    /**
     * Starts as the intent's orderid extra and is replaced by the order id in the payment data
     * once setPaySelect runs.
     */
    private String mOrderId;
    FragmentManager fm;
    /**
     * Null until setPaySelect creates it; onClick, onBackPressed and dispatchTouchEvent all check
     * for null, so input before the data arrives does not reach it.
     */
    BasePayFragment fragment;

    @Override
    protected SelectPayPresenter initPresenter() {
        return new SelectPayPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initView() {
        mmTvTitle.setText(R.string.confirm_pay);
        // May be null when the intent has no orderid extra; it is passed to the presenter
        // unchanged.
        mOrderId = getIntent().getStringExtra("orderid");
    }

    @Override
    protected void initData() {
        // fm is assigned before the request because setPaySelect uses it to add the fragment, so
        // that callback must not run before initData.
        fm = getSupportFragmentManager();
        mPresenter.setPay(mOrderId);
    }

    @Override
    public void setPaySelect(PayMethodBean beans) {
        // Without a data body nothing is shown and no fragment is added, leaving the pay button
        // inert.
        if (beans.getData() == null) return;
        String orderNumber = beans.getData().getOrderNumber();
        mTvPayDingdan.setText(orderNumber);
        String stockUpTime = beans.getData().getStockUpTime();
        mTvPayTime.setText(stockUpTime);
        String userName = beans.getData().getUserName();
        mTvPayConsignee.setText(userName);
        String user_address = beans.getData().getUser_address();
        mTvPayPlace.setText(user_address);
        String userPhone = beans.getData().getUserPhone();
        mTvPayContact.setText(userPhone);
        mOrderId = beans.getData().getOrderId();
        // The amount is shown as returned, prefixed with the yuan sign and without formatting.
        tvOrderMoney.setText("￥" + beans.getData().getPayMoney());
        List<PayMethodBean.DataBean.PayTypeBean> payType = beans.getData().getPayType();
        if (payType != null && payType.size() > 0) {
            for (PayMethodBean.DataBean.PayTypeBean integrationDeduct : payType) {
                if (integrationDeduct.getPayType().equals("YouDianBi")) {
                    "1".equals(integrationDeduct.getSelect());
                }
            }
        }

        // The whole bean goes to the fragment, which takes over choosing the payment; each call
        // adds another fragment to the container and points the field at the newest one.
        fragment = PayMixFragment.newInstance(beans);

        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.container, fragment);
        transaction.commit();
    }

    @OnClick({R.id.img_back, R.id.bt_advantage_pay})
    public void onClick(View view) {
        // Both ids reach here through the generated binding's debounced listeners.
        switch (view.getId()) {
            case R.id.img_back:
                backPop();
                break;

            case R.id.bt_advantage_pay:
                // Before setPaySelect has run there is no fragment, so the tap does nothing.
                if (fragment != null)
                    fragment.managePay();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // While the fragment's payment popup is open, back is swallowed and the screen stays as it
        // is until that popup closes.
        if (fragment != null && fragment.payPp != null && fragment.payPp.isShowing())
            return;
        // Otherwise back never finishes the activity directly; it goes through the
        // leave-confirmation popup.
        backPop();
    }

    private void backPop() {
        // A second back while the popup is up just closes it, so back acts as a toggle.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        }
        popupWindow = new PopupWindow();
        mInflate = LayoutInflater.from(this).inflate(R.layout.pop_no_pay, null);
        TextView quit = mInflate.findViewById(R.id.bt_pay_quit);
        TextView ok = mInflate.findViewById(R.id.bt_pay_continue);

        popupWindow.setContentView(mInflate);
        // This second instance is the one shown: it fills the window and is then narrowed to the
        // screen width, and the background drawable with outside touch enabled lets a tap outside
        // dismiss it.
        popupWindow = new PopupWindow(mInflate, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ScreenUtils.getScreenWidth());
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);

        // The continue button only closes the popup; the dismiss listener then restores the
        // window.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quitting opens the order list with extra s, notifies other subscribers with
                // TYPE_PAY_CANCEL and closes this screen.
                Intent intent = new Intent(PayActivity.this, MeDingdanActivity.class);
                intent.putExtra("s", "待付款");
                startActivity(intent);
                EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_PAY_CANCEL));
                finish();
            }
        });
        // Whichever way the popup closes, whether a button, an outside tap or a second back, this
        // listener undoes the dim.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
        // The window is dimmed just before the popup appears.
        bgAlpha(0.7f);
        try {
            popupWindow.showAtLocation(mInflate, Gravity.CENTER, 0, 0);
        } catch (Exception e) {

        }
    }

    /**
     * Changes the alpha of the activity's own window, 1 for fully opaque and 0.7 for the dimmed
     * state behind the popup; FLAG_DIM_BEHIND is added on each call and never cleared here.
     */
    private void bgAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha; //0.0-1.0
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Returning false drops every touch to the activity and its views while the fragment's
        // payment popup is showing.
        if (fragment != null && fragment.payPp != null && fragment.payPp.isShowing())
            return false;
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void showPayFail() {

    }

    @Override
    public void youPaySuccess() {
    }

    @Override
    public void setAliPayResult(Map<String, String> param) {
    }


    @Override
    protected void onDestroy() {
        // A popup still attached when the activity is destroyed would leak its window, so it is
        // dismissed first.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getRootId() {
        return R.id.root;
    }

    @Override
    public void onMainEventBus(BaseEvent event) {
        super.onMainEventBus(event);
        // super runs first so base handling still happens; the data is cast to String, so a
        // non-string payload of this type would throw ClassCastException.
        if (event.typeCode == BaseEvent.TYPE_PAY_BUTTON_MSG) {
            String money = (String) event.data;
            mBtAdvantagePay.setText(money);
        }
    }


}
