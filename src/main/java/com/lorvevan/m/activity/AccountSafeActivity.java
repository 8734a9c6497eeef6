/*
 * Shows the account and security screen: it sets the title, closes on the back icon, fills in the
 * stored user's nickname and a masked phone number, and opens DeleteCodeActivity when the rl row
 * is tapped. All shown data comes from SpUtil.getUser(), and no presenter call is made.
 */
package com.lorvevan.m.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvevan.m.R;
import com.lorvevan.m.base.BaseActivity;
import com.lorvevan.m.listener.NoDoubleClickListener;
import com.lorvevan.m.presenter.EmptyPresenter;
import com.lorvevan.m.utils.SpUtil;
import com.lorvevan.m.view.EmptyView;

/**
 * 账号与安全页面
 */
public class AccountSafeActivity extends BaseActivity<EmptyView, EmptyPresenter> implements EmptyView {
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @Override
    protected int getRootId() {
        return R.id.root;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_safe;
    }

    @Override
    protected EmptyPresenter initPresenter() {
        return new EmptyPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        mTvTitle.setText("账号与安全");
        mImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Any exception while reading the stored user is caught and ignored, so both text views
        // keep their layout text; a failure on the phone line also skips the nickname line.
        try {
            String phone = SpUtil.getUser().getPhone();
            // Only 11-character numbers are masked and shown. The first three and last four
            // characters are kept, so 12345678901 becomes 123****8901; any other length leaves
            // tvPhone unchanged.
            if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                String mPhone = phone.substring(0, 3) + "****" + phone.substring(7, 11);
                tvPhone.setText(mPhone);
            }
            tvName.setText(SpUtil.getUser().getNickname());
        } catch (Exception e) {

        }
        // Tapping the rl container opens DeleteCodeActivity; NoDoubleClickListener calls this
        // no-argument onClick().
        rl.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onClick() {
                startActivity(new Intent(AccountSafeActivity.this,DeleteCodeActivity.class));
            }
        });
    }
}
