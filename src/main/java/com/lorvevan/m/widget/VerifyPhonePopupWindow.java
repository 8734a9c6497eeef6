/*
 * Shows a full-screen popup where the user requests an SMS verification code and types it in. Taps
 * on the three buttons go through onClick to a caller-supplied OnClickListener. Requesting a code
 * starts a 60-second countdown on the get-code button and then calls onGetCode. Confirming passes
 * the trimmed input to onConfirm. setOnClickListener must be called first, because no button does
 * anything until a listener is set.
 */
package com.lorvevan.m.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorvevan.m.R;
import com.lorvevan.m.base.BaseApp;
import com.lorvevan.m.utils.RxUtils;
import com.lorvevan.m.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * @description 验证手机号弹出窗
 */
public class VerifyPhonePopupWindow extends PopupWindow implements View.OnClickListener {

    private View mPopView;
    private TextView mTvCancel, mTvConfirm, mTvGetCode, mTvTop;
    private EditText mEtVerifyCode;
    private OnClickListener mListener;
    /**
     * Countdown length in seconds; it is both the number of ticks and the value the last tick is
     * compared against.
     */
    private int mTime = 60;
    /**
     * Set while a countdown runs, so repeated taps cannot start a second timer or send a second
     * request.
     */
    private boolean mIsStarted = false;

    public VerifyPhonePopupWindow(Context context) {
        super(context);
        initView(context);
        setPopupWindow();
    }

    private void initView(Context context) {
        mPopView = LayoutInflater.from(context).inflate(R.layout.pop_authentication, null);
        mTvTop = mPopView.findViewById(R.id.tv_top);
        mTvGetCode = mPopView.findViewById(R.id.tv_get_code);
        mTvCancel = mPopView.findViewById(R.id.tv_cancel);
        mTvConfirm = mPopView.findViewById(R.id.tv_confirm);
        mEtVerifyCode = mPopView.findViewById(R.id.et_verify_code);
        mTvCancel.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);
        mTvGetCode.setOnClickListener(this);
    }

    private void setPopupWindow() {
        this.setContentView(mPopView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        // Outside taps can only dismiss a PopupWindow that has a background on older Android
        // versions, so an empty ColorDrawable is set here.
        this.setBackgroundDrawable(new ColorDrawable());
        this.setOutsideTouchable(true);
    }

    @Override
    public void onClick(View v) {
        // With no listener, every button does nothing, including cancel.
        if (mListener == null) {
            return;
        }
        switch (v.getId()) {
            //获取验证码
            case R.id.tv_get_code:
                getCode();
                break;
            //取消
            case R.id.tv_cancel:
                cancel();
                break;
            //提交
            case R.id.tv_confirm:
                confirm();
                break;
            default:
                break;
        }
    }


    private void getCode() {
        if (!mIsStarted) {
            mIsStarted = true;
            // Emits 1 through mTime, first after one second and then once per second. With mTime
            // 60, tick 1 shows 59 and tick 59 shows 1. Tick 60 sets the "send again" label and
            // clears mIsStarted.
            Observable
                    .intervalRange(1, mTime, 1, 1, TimeUnit.SECONDS)
                    .compose(RxUtils.rxObserableSchedulerHelper())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long count) throws Exception {
                            mTvGetCode.setText((mTime - count) + BaseApp.getRes().getString(R.string.s_send_again));
                            mTvGetCode.setTextColor(getContentView().getContext().getResources().getColor(R.color.colorB8B8B8));
                            if (count == mTime) {
                                mTvGetCode.setText(BaseApp.getRes().getString(R.string.send_again));
                                mTvGetCode.setTextColor(getContentView().getContext().getResources().getColor(R.color.colorFE5E5E));
                                mIsStarted = false;
                            }
                        }
                    });
            // The listener is not null here, because onClick returns early when it is null.
            mListener.onGetCode();
        } else {
            ToastUtil.showShort(BaseApp.getRes().getString(R.string.code_sended));
        }
    }

    private void cancel() {
        dismiss();
    }

    private void confirm() {
        // Trimmed so that input made only of spaces is treated as empty.
        String code = mEtVerifyCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showShort(BaseApp.getRes().getString(R.string.please_input_code));
            return;
        }
        // The popup stays open after confirming; the caller decides when to dismiss it.
        mListener.onConfirm(code);
    }

    /**
     * 手机号尾号
     *
     * @param endNumber
     */
    public void setEndNumber(String endNumber) {
        // A null or empty value keeps the prompt text from the layout.
        if (TextUtils.isEmpty(endNumber)) {
            return;
        }
        // Puts the given tail digits into the fixed prompt text.
        mTvTop.setText(String.format("输入尾号为%s的短信验证码", endNumber));
    }

    public void setOnClickListener(OnClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Callbacks for the two actions the caller handles; cancel is handled inside the popup.
     */
    public interface OnClickListener {
        //获取验证码
        void onGetCode();

        //确定
        void onConfirm(String code);
    }
}
