/*
 * Lets a user bind a phone number: the screen collects an 11-character phone number and a
 * 6-character code, asks the presenter to send a code, then asks it to bind using the login type
 * and token read from the launching Intent. Text watchers on the two inputs set the canClick and
 * canFirm flags and recolour the send and confirm buttons, and onClick and getVerity check those
 * flags before calling the presenter. Sending a code starts a 60-second countdown driven by
 * handler messages, which keeps canClickSendCode false until it reaches zero. The presenter reads
 * the inputs back through getPhone and getVerifyCode and calls setText and go2MainActivity on this
 * view.
 */
package com.lorvevan.m.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvevan.m.R;
import com.lorvevan.m.base.BaseActivity;
import com.lorvevan.m.presenter.BindPresenter;
import com.lorvevan.m.view.BindPhoneView;

import java.util.regex.Pattern;

public class BindPhoneActivity extends BaseActivity<BindPhoneView, BindPresenter> implements BindPhoneView {


    /**
     * Login type from the launching Intent, passed unchanged to the presenter's bindPhone; it is
     * null when the extra is absent.
     */
    private String mLoginType;
    //绑定手机时需要一块传给后台的token
    private String token;
    /**
     * False while a countdown runs; only the handler sets it back to true, on the tick that
     * reaches zero, so further send taps are ignored for 60 seconds.
     */
    boolean canClickSendCode = true;
    @BindView(R.id.tv_)
    TextView mTv;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_verify_code)
    EditText mEtVerifyCode;
    @BindView(R.id.tv_verift)
    TextView mTvVerift;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    /**
     * Set by the phone watcher: true only while the trimmed phone text is exactly 11 characters.
     */
    boolean canClick = false;
    /**
     * Set by the code watcher: true only while the trimmed code is exactly 6 characters; confirm
     * does nothing otherwise.
     */
    boolean canFirm = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected int getRootId() {
        return R.id.root;
    }

    @Override
    protected BindPresenter initPresenter() {
        return new BindPresenter();
    }

    @Override
    protected void initView() {
        mLoginType = getIntent().getStringExtra("loginBindType");//登录类型
        token = getIntent().getStringExtra("appToken");
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the trimmed length is tested here, so eleven letters also enable the
                // button; digits are checked later by the pattern in getVerity.
                if (mEtPhone.getText().toString().trim().length() == 11) {
                    canClick = true;
                    mTvVerift.setBackground(getResources().getDrawable(R.drawable.co_8_so_main2));
                } else {
                    canClick = false;
                    mTvVerift.setBackground(getResources().getDrawable(R.drawable.co_8_so_ccc));
                }
            }
        });
        mEtVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mEtVerifyCode.getText().toString().trim().length() == 6) {
                    canFirm = true;
                    mTvConfirm.setBackground(getResources().getDrawable(R.drawable.co_8_so_main2));
                } else {
                    canFirm = false;
                    mTvConfirm.setBackground(getResources().getDrawable(R.drawable.co_8_so_ccc));
                }
            }
        });
    }

    @OnClick({R.id.img_back, R.id.tv_verift, R.id.tv_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_verift:
                getVerity();
                break;
            case R.id.tv_confirm:
                // The phone field is not rechecked on confirm; the presenter reads both inputs
                // through getPhone and getVerifyCode.
                if (!canFirm) return;
                mPresenter.bindPhone(mLoginType, token);
                break;
        }
    }

    /**
     * Does nothing while a countdown runs or the phone length is not 11; otherwise it validates,
     * requests the code, shows 60s and schedules the first tick.
     */
    public void getVerity() {
        if (canClickSendCode && canClick) {
            String phone = mEtPhone.getText().toString().trim();

            // Requires a leading 1 followed by exactly ten digits, 11 in all; an 11-character
            // input starting with 2 passes the watcher but fails here and shows a toast.
            Pattern pattern = Pattern.compile("^1[0-9]{10}$");

            if (TextUtils.isEmpty(phone) || !pattern.matcher(phone).matches()) {
                toastShort("请输入正确手机号码");
                return;
            }
            mPresenter.executeGetVerity();
            // The label shows 60s at once because the first tick arrives only after a one-second
            // delay.
            setText(60);
            startTime();
        }
    }

    @Override
    public String getPhone() {
        return mEtPhone.getText().toString().trim();
    }

    @Override
    public String getVerifyCode() {
        return mEtVerifyCode.getText().toString().trim();
    }

    @Override
    public void go2MainActivity() {
        finish();
    }

    /**
     * Sending is blocked before the first message is queued; arg1 carries the remaining seconds,
     * starting at 60.
     */
    private void startTime() {
        canClickSendCode = false;
        Message message = Message.obtain();
        message.what = 0;
        message.arg1 = 60;
        handler.sendMessageDelayed(message, 1000);
    }


    //每秒递减倒计时，到0时允许重新发送验证码
    Handler handler = new Handler() {
        // Each tick decrements arg1 and, unless it hits zero, posts a fresh message one second
        // later: 60 becomes 59 and shows 59s, and so on down to the tick that reaches 0, which
        // shows the resend label and re-enables sending. A new Message is obtained because the
        // handled one is recycled after dispatch.
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            int time = msg.arg1 - 1;
            msg.arg1 = time;
            if (msg.arg1 == 0) {
                canClickSendCode = true;
                setText(time);
            } else {
                setText(time);
                Message message = Message.obtain();
                message.what = 0;
                message.arg1 = time;
                sendMessageDelayed(message, 1000);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Drops pending ticks so no queued message touches the views after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void setText(int seconds) {
        // Zero shows the resend label instead of "0s".
        if (seconds == 0) {
            mTvVerift.setText("重新发送");
            return;
        }
        mTvVerift.setText(seconds + "s");
    }

    /**
     * Stores the login type and token under the same keys that initView reads back.
     */
    public static void startAct(Context context, String s, String token) {
        Intent i = new Intent(context, BindPhoneActivity.class);
        i.putExtra("loginBindType", s);
        i.putExtra("appToken", token);
        context.startActivity(i);
    }

}
