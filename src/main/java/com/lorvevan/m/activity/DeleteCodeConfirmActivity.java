/*
 * Finishes account deletion with an SMS code. Tapping send asks the presenter for a code. On
 * success, a 60-second countdown on the handler blocks resending. The confirm button is
 * highlighted when exactly six characters are typed, and confirmDelete sends the trimmed code. On
 * a successful delete, the stored user is cleared, an exit event is broadcast, and the login
 * screen opens. If no phone is stored, no listeners are attached, so the screen only shows its
 * title.
 */
package com.lorvevan.m.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvevan.m.R;
import com.lorvevan.m.base.BadBean;
import com.lorvevan.m.base.BaseActivity;
import com.lorvevan.m.base.BaseBean;
import com.lorvevan.m.bean.VerityBean;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.presenter.DeleteCodeP;
import com.lorvevan.m.utils.SpUtil;
import com.lorvevan.m.utils.ToastUtil;
import com.lorvevan.m.view.DeleteCodeV;

import org.greenrobot.eventbus.EventBus;

public class DeleteCodeConfirmActivity extends BaseActivity<DeleteCodeV, DeleteCodeP> implements DeleteCodeV {

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.et)
    EditText et;

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.img_back)
    ImageView imgBack;


    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * False while a countdown runs; send taps are ignored until the countdown reaches zero.
     */
    boolean canClickSendCode = true;
    /**
     * Tracks the six-character state for the button colour; confirmDelete checks the length again
     * itself.
     */
    boolean canFirm = false;
    /**
     * Each message carries the seconds left in arg1. It is decremented, shown, and sent again
     * after 1000 ms, until it reaches 0.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int arg1 = msg.arg1;
            arg1 -= 1;
            msg.arg1 = arg1;
            // At 0, sending is unlocked and the label switches to the resend text; no further
            // message is queued.
            if (arg1 == 0) {
                canClickSendCode = true;
                setText(arg1);
            } else {
                setText(arg1);
                Message message = Message.obtain();
                message.what = 0;
                message.arg1 = arg1;
                sendMessageDelayed(message, 1000);
            }
        }
    };
    String phone;
    String phoneDes = "短信验证码已发送至绑定手机  %s  ，请输入验证码以验证您的身份";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_delete_code_confirm;
    }

    @Override
    protected DeleteCodeP initPresenter() {
        return new DeleteCodeP();
    }

    @Override
    protected int getRootId() {
        return R.id.root;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("注销账号");
        phone = SpUtil.getUser().getPhone();
        if (TextUtils.isEmpty(phone)) {

        } else {
            // Shorter numbers are shown in full. Otherwise characters 4 to 7 are replaced by ****,
            // and anything past the eleventh character is dropped.
            String subs = phone.length() < 11 ? phone : phone.substring(0, 3) + "****" + phone.substring(7, 11);
            tvPhone.setText(String.format(phoneDes, subs));
            tvSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (canClickSendCode) {
                        mPresenter.getCode(phone);
                    }
                }
            });
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    confirmDelete();
                }
            });

            et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Counts raw characters, untrimmed, so spaces count toward the six.
                    if (s.toString().length() == 6) {
                        canFirm = true;
                        tvConfirm.setBackground(getResources().getDrawable(R.drawable.co_8_so_main2));
                    } else {
                        canFirm = false;
                        tvConfirm.setBackground(getResources().getDrawable(R.drawable.co_8_so_ccc));
                    }
                }
            });
            imgBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    private void confirmDelete() {
        String verit = et.getText().toString().trim();
        if (TextUtils.isEmpty(verit)) {
            ToastUtil.showCenterToast("请输入正确的验证码");
        } else {
            // Only a trimmed code of exactly six characters is sent; an empty or other-length code
            // gets the same error toast.
            if (verit.length() == 6) {
                mPresenter.deleteCode(phone, verit);
            } else {
                ToastUtil.showCenterToast("请输入正确的验证码");
            }
        }

    }

    @Override
    public void getCodeSuccess(VerityBean verityBean) {
        ToastUtil.showCenterToast("发送成功");
        // Shows "60s" at once. The first handler message then arrives a second later as 59, so the
        // labels run 60s down to 1s before resend is offered.
        setText(60);
        startTime();
    }

    private void startTime() {
        canClickSendCode = false;
        Message message = Message.obtain();
        message.what = 0;
        message.arg1 = 60;
        handler.sendMessageDelayed(message, 1000);
    }

    public void setText(int countTime) {
        if (countTime == 0) {
            tvSend.setText("重新发送");
            tvSend.setBackground(getResources().getDrawable(R.drawable.co_8_so_main2));
        } else {
            tvSend.setText(countTime + "s");
            tvSend.setBackground(getResources().getDrawable(R.drawable.co_8_so_ccc));
        }

    }

    @Override
    public void deleteCodeSuccess(BaseBean resultBean) {
        ToastUtil.showCenterToast("注销成功");
        // The user is cleared before TYPE_EXIT is posted and the login screen opens, so later
        // readers see no logged-in user.
        SpUtil.putUser(null);
        EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_EXIT));
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending what=0 message stops the countdown from running after the screen is
        // destroyed.
        if (handler != null) {
            handler.removeMessages(0);
            handler = null;
        }
    }

    @Override
    public void checkStateSuccess(BadBean badBean) {

    }

    @Override
    public void showDialog(String msg) {

    }
}
