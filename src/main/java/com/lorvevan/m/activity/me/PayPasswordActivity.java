/*
 * Drives a six-digit pay-password keypad through three states held in mCurrentType. In the entry
 * state, typing six digits stores them and moves to the confirm state. The button then commits
 * only if the second entry matches the first. In the verify state, the old password is checked
 * first, and success switches back to the entry state. Failed checks decrement a retry counter
 * that is kept in SpUtil with the time of the last failure. The counter resets after two quiet
 * hours and, once it reaches zero, sends the user to AuthenticationActivity.
 */
package com.lorvevan.m.activity.me;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvevan.m.R;
import com.lorvevan.m.base.BaseActivity;
import com.lorvevan.m.base.BaseApp;
import com.lorvevan.m.bean.personal.CheckPayPassBean;
import com.lorvevan.m.bean.personal.PersonalCenterBean;
import com.lorvevan.m.bean.personal.SetPayPassBean;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.presenter.PayPasswordPresenter;
import com.lorvevan.m.utils.SpUtil;
import com.lorvevan.m.view.PayPasswordView;
import com.lorvevan.m.widget.IdentifyingCodeView;

import org.greenrobot.eventbus.EventBus;

//设置支付密码
public class PayPasswordActivity extends BaseActivity<PayPasswordView, PayPasswordPresenter> implements PayPasswordView {
    @BindView(R.id.img_back)
    ImageView mmImgBack;
    @BindView(R.id.tv_title)
    TextView mmTvTitle;
    @BindView(R.id.tv_title_right)
    TextView mmTvTitleRight;
    @BindView(R.id.icv)
    IdentifyingCodeView mIcv;
    @BindView(R.id.btn)
    Button mBtn;
    @BindView(R.id.tv_top)
    TextView mTvTop;
    @BindView(R.id.ll_bottom1)
    LinearLayout mLlBottom1;
    @BindView(R.id.ll_bottom2)
    LinearLayout mLlBottom2;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    /**
     * First six-digit entry; set just before switching to TYPE_CONFIRM, so commit always has a
     * value to compare against.
     */
    private String mFirstPsd;
    /**
     * Current keypad state, one of the three TYPE_ constants; onTextChanged and the button switch
     * on it.
     */
    private int mCurrentType = 0;
    /**
     * Remaining verify attempts; replaced from SpUtil in verify mode.
     */
    private int mTimes = 5;//密码可输入次数

    public static final int TYPE_INPUT = 0;
    public static final int TYPE_CONFIRM = 1;
    public static final int TYPE_VERIFY_OLD_PSD = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paypassword;
    }

    @Override
    protected PayPasswordPresenter initPresenter() {

        return new PayPasswordPresenter();
    }

    @Override
    protected int getRootId() {
        return R.id.root;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            // Only a non-null intent is read; the type defaults to TYPE_INPUT.
            mCurrentType = intent.getIntExtra("data", TYPE_INPUT);
        }
        mmTvTitle.setText(R.string.string_pay_pass);
        if (mCurrentType == TYPE_INPUT) {
            mTvTop.setText(R.string.string_pay_pass);
        } else if (mCurrentType == TYPE_VERIFY_OLD_PSD) {
            // Example: with no stored failure the date is 0, so the elapsed time exceeds 7200000
            // ms (2 h) and the counter resets to 5; a failure one hour ago (3600000 ms) keeps the
            // stored count.
            long date= (long) SpUtil.getParam("veriy_fail_date",0L);
            long currentTimeMillis = System.currentTimeMillis();
           //两小时不输入，将可输次数设置初始值
            if(currentTimeMillis-date>7200000L){
                SpUtil.setParam("veriy_fail_times",5);
                mTimes=5;
            }else{
                int times= (int) SpUtil.getParam("veriy_fail_times",0);
                mTimes=times;
            }
            mTvTop.setText(R.string.verify_old_psd);
            mLlBottom1.setVisibility(View.GONE);
            mLlBottom2.setVisibility(View.GONE);
            mBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.img_back, R.id.btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn:
                // The button does nothing in TYPE_INPUT; that state advances automatically once
                // six digits are typed.
                if (mCurrentType == TYPE_CONFIRM) {
                    commit();
                }else if(mCurrentType==TYPE_VERIFY_OLD_PSD){
                   verify();
                }

                break;
        }
    }

    private void verify() {
        String content = mIcv.getTextContent();
        // Only exactly six digits go to the presenter; the result arrives in verifySuccess or
        // verifyFail.
        if (content.length() == 6) {
            mPresenter.verifyPsd(content);
        } else {
            toastShort(BaseApp.getRes().getString(R.string.length_error));
        }
    }

    private void commit() {
        String content = mIcv.getTextContent();
        // Both entries must be six digits and equal; otherwise a mismatch toast is shown and the
        // user may edit and press again.
        if (content.length() == 6 && mFirstPsd.equals(content)) {
            mPresenter.commitPsd(mFirstPsd);
        } else {
            toastShort(BaseApp.getRes().getString(R.string.psd_is_difference));
        }
    }


    @Override
    protected void initListener() {
        mIcv.setOnEditorActionListener(new IdentifyingCodeView.OnEditorActionListener() {
            @Override
            public void onTextChanged(String content) {
                // Every non-empty change is handled by the current state; clearing the keypad
                // fires with empty content and is ignored here.
                if (!TextUtils.isEmpty(content)) {
                    if (mCurrentType == TYPE_INPUT) {
                        if (content.length() == 6) {
                            // The first six-digit entry is saved and the keypad is cleared for the
                            // confirmation entry; the button starts grey until six digits are
                            // typed again.
                            mFirstPsd = content;
                            mCurrentType = TYPE_CONFIRM;
                            mIcv.clearAllText();
                            mBtn.setVisibility(View.VISIBLE);
                            mBtn.setBackgroundResource(R.drawable.shape_ccc_r5);
                            mTvTop.setText(R.string.confirm_pay_psd);
                            mLlBottom1.setVisibility(View.GONE);
                            mLlBottom2.setVisibility(View.GONE);

                        }
                    } else if (mCurrentType == TYPE_CONFIRM) {
                        // The button turns red only at exactly six digits, but its enabled state
                        // does not change; commit checks the length again.
                        if (content.length() == 6) {
                            mBtn.setBackgroundResource(R.drawable.shape_fe5e5e_r5);

                        } else {
                            mBtn.setBackgroundResource(R.drawable.shape_ccc_r5);
                        }
                    } else {
                        mTvTop.setText(R.string.verify_old_psd);
                        mLlBottom1.setVisibility(View.GONE);
                        mLlBottom2.setVisibility(View.GONE);
                        if (content.length() == 6) {
                            mBtn.setBackgroundResource(R.drawable.shape_fe5e5e_r5);
                        } else {
                            mBtn.setBackgroundResource(R.drawable.shape_ccc_r5);
                        }
                    }
                }
            }

            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                return false;
            }
        });
    }

    @Override
    public void setData(SetPayPassBean success) {
        toastShort(BaseApp.getRes().getString(R.string.set_success));
        finish();
        // Marks the cached user as having a pay password so later reads of SpUtil.getUser see it.
        // The event tells other screens that a password was set.
        PersonalCenterBean.DataBean user = SpUtil.getUser();
        user.setPayPassword("1");
        SpUtil.putUser(user);
        EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_SET_PAYWORD_SUCCESS));

    }

    @Override
    public void verifySuccess(CheckPayPassBean bean) {
        toastShort(BaseApp.getRes().getString(R.string.verify_success));
        // A correct old password restores the full five attempts before switching to new-password
        // entry.
        SpUtil.setParam("veriy_fail_times",5);
        //如果密码验证成功，切换状态为输入新密码状态
        mCurrentType = TYPE_INPUT;
        mIcv.clearAllText();
        mBtn.setVisibility(View.GONE);
        mmTvTitle.setText(R.string.string_pay_pass);
        mTvTop.setText(R.string.string_pay_pass);
        mLlBottom1.setVisibility(View.VISIBLE);
        mLlBottom2.setVisibility(View.VISIBLE);
        mTvTips.setVisibility(View.GONE);
    }

    @Override
    public void verifyFail(String message) {
        toastShort(BaseApp.getRes().getString(R.string.verify_fail));
        mIcv.clearAllText();
        mTvTips.setVisibility(View.VISIBLE);
        // Example: the first failure from 5 leaves 4, and the tip reads that four tries remain; at
        // 0 the user is sent to authentication and this screen closes.
        mTimes--;
        if(mTimes>0){
            mTvTips.setText(String.format("密码错误,您还可以输入%d次,%d次错误后密码将锁定2小时",mTimes,mTimes));
        }else{
            //密码输入次数用完，进行身份验证
            Intent it = new Intent(this, AuthenticationActivity.class);
            startActivity(it);
            finish();
        }
        //SpUtil存储密码可输次数
        SpUtil.setParam("veriy_fail_times",mTimes);
        //存储验证错误时间，便于长时间未输入重置输入次数
        long l = System.currentTimeMillis();
        SpUtil.setParam("veriy_fail_date",l);
    }


    /**
     * Opens the screen in the given state; the "data" extra is the key initView reads.
     */
    public static void startAct(Context context, int type) {
        Intent it = new Intent(context, PayPasswordActivity.class);
        it.putExtra("data", type);
        context.startActivity(it);
    }
}
