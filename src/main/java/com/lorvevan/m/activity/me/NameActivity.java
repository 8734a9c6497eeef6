/*
 * Lets the user edit a nickname and returns it to the caller as an activity result. initView fills
 * the field from the "nickName" extra. The right title button trims and checks the text, puts it
 * back into the same intent under "nickName" and finishes with RESULT_OK. Back finishes without
 * setting a result.
 */
package com.lorvevan.m.activity.me;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvevan.m.R;
import com.lorvevan.m.base.BaseActivity;
import com.lorvevan.m.presenter.NamePresenter;
import com.lorvevan.m.utils.ToastUtil;
import com.lorvevan.m.view.NameView;

public class NameActivity extends BaseActivity<NameView, NamePresenter> implements NameView {

    private static final int TYPE_NAME = 0;
    private static final int TYPE_UPDATE = 1;
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.et_name)
    EditText etName;

    private String mNickName;

    /**
     * Kept from initView so returnName can send the launching intent back as the result data.
     */
    private Intent intent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_name;
    }

    @Override
    protected void initData() {

    }


    @Override
    protected int getRootId() {
        return R.id.root;
    }

    @Override
    protected NamePresenter initPresenter() {
        return new NamePresenter();
    }


    @Override
    protected void initView() {
        intent = getIntent();
        mNickName = intent.getStringExtra("nickName");
        // A null or empty extra leaves the field blank.
        if (!TextUtils.isEmpty(mNickName)) {
            etName.setText(mNickName);
        }
        mTvTitle.setText(R.string.string_nickname);

        mTvTitleRight.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.img_back, R.id.tv_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_title_right:
                returnName();
                break;
        }
    }

    @Override
    public String getName() {
        // Trimming makes whitespace-only input count as empty, e.g. "  " becomes "".
        String name = etName.getText().toString().trim();
        return name;
    }

    @Override
    public void returnName() {
        String name = getName();
        // An empty name shows a toast and keeps the screen open, with no result set.
        if (TextUtils.isEmpty(name)){
            ToastUtil.showCenterToast("用户名不能为空");
            return;
        }
        // Because the incoming intent is reused, any other extras it carried go back together with
        // the new nickname.
        intent.putExtra("nickName", name);
        setResult(RESULT_OK, intent);
        finish();
    }
}
