/*
 * Asks for a verification code sent to the phone number ending in mEndNumber, and opens a
 * verification popup when the row is tapped. The popup's confirm and get-code actions go to
 * AuthenticationPresenter. On verifySuccess the activity clears the stored failure state, opens
 * PayPasswordActivity for input and closes itself.
 */
package com.lorvevan.m.activity.me;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvevan.m.R;
import com.lorvevan.m.base.BaseActivity;
import com.lorvevan.m.base.BaseApp;
import com.lorvevan.m.presenter.AuthenticationPresenter;
import com.lorvevan.m.utils.SpUtil;
import com.lorvevan.m.utils.StringUtil;
import com.lorvevan.m.view.AuthenticationView;
import com.lorvevan.m.widget.VerifyPhonePopupWindow;

public class AuthenticationActivity extends BaseActivity<AuthenticationView, AuthenticationPresenter> implements AuthenticationView {
    @BindView(R.id.img_back)
    ImageView mmImgBack;
    @BindView(R.id.tv_title)
    TextView mmTvTitle;
    @BindView(R.id.tv_title_right)
    TextView mmTvTitleRight;
    @BindView(R.id.mTv_authentication)
    TextView mMTvAuthentication;
    @BindView(R.id.rl)
    RelativeLayout mRl;
    /**
     * Created on the first tap and reused for later ones.
     */
    private VerifyPhonePopupWindow mWindow;
    private String mEndNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authentication;
    }

    @Override
    protected int getRootId() {
        return R.id.root;
    }

    @Override
    protected AuthenticationPresenter initPresenter() {
        return new AuthenticationPresenter();
    }

    @OnClick({R.id.rl, R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl:
                pop();
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    private void pop() {
        // Only one popup instance exists per activity. The end number and listener are still
        // re-applied on every show.
        if (mWindow==null){
            mWindow = new VerifyPhonePopupWindow(this);
        }
        mWindow.setEndNumber(mEndNumber);
        // The title view only supplies the window token. NO_GRAVITY with zero offsets places the
        // popup at the window's top-left.
        mWindow.showAtLocation(mmTvTitle, Gravity.NO_GRAVITY, 0, 0);
        mWindow.setOnClickListener(new VerifyPhonePopupWindow.OnClickListener() {
            @Override
            public void onConfirm(String code) {
                mPresenter.verifyCode(code);
            }

            @Override
            public void onGetCode() {
                mPresenter.getCode();
            }
        });
    }

    @Override
    public void verifySuccess() {
        toastShort(BaseApp.getRes().getString(R.string.verify_success));
        //校验成功
        SpUtil.setParam("veriy_fail_times", 5);//重置失败次数
        SpUtil.setParam("veriy_fail_date", 0L);//重置过期时间
        PayPasswordActivity.startAct(this, PayPasswordActivity.TYPE_INPUT);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The popup may never have been created. A shown popup is dismissed so it does not outlive
        // the activity's window.
        if (mWindow!=null){
            mWindow.dismiss();
        }
    }

    @Override
    protected void initView() {
        mmTvTitle.setText(BaseApp.getRes().getString(R.string.authentication));
        // This must be set before any tap on the row, since pop passes it into the popup.
        mEndNumber = StringUtil.getEndNumber();
        mMTvAuthentication.setText(String.format("输入尾号为%s的短信验证码",mEndNumber));
    }
}
