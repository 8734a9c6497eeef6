/*
 * Starts account deletion. It shows the masked bound phone number and a consent checkbox whose
 * agreement title opens a web page. The delete button goes ahead only when the box is checked: the
 * presenter's checkState either calls checkStateSuccess, which opens the code-confirmation screen,
 * or reports through showDialog.
 */
package com.lorvevan.m.activity;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvevan.m.R;
import com.lorvevan.m.base.BadBean;
import com.lorvevan.m.base.BaseActivity;
import com.lorvevan.m.base.BaseBean;
import com.lorvevan.m.bean.VerityBean;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.presenter.DeleteCodeP;
import com.lorvevan.m.utils.DialogUtil;
import com.lorvevan.m.utils.SpUtil;
import com.lorvevan.m.utils.ToastUtil;
import com.lorvevan.m.view.DeleteCodeV;

public class DeleteCodeActivity extends BaseActivity<DeleteCodeV, DeleteCodeP> implements DeleteCodeV {

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.cb)
    CheckBox cb;

    @BindView(R.id.btn)
    Button btn;

    /**
     * Format template: %s receives the masked phone number.
     */
    String des = "将%s所绑定的账号注销";

    @BindView(R.id.img_back)
    ImageView imgBack;


    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_delete_code;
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

        String phone = SpUtil.getUser().getPhone();
        if (TextUtils.isEmpty(phone)) {

        }else {
            // Only an 11-character number is masked and shown; for example, "12345678901" becomes
            // "123****8901". Any other length leaves the text unset.
            if (phone.length() == 11) {
                String subs = phone.substring(0, 3) + "****" + phone.substring(7, 11);
                tvPhone.setText(String.format(des, subs));
            }
        }
        initCbText();
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without consent, only a toast is shown and the presenter is not called.
                if (!cb.isChecked()) {
                    ToastUtil.showCenterToast("注销账号需要同意示例商城注销须知");
                } else {
                    mPresenter.checkState();
                }
            }
        });
    }


    private void initCbText() {
        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void onClick(View view) {
                // The page url is built from BaseUrl's H5 host plus the logoutAgreement route.
                goH5("示例商城注销须知", BaseUrl.getH5Host() + "/#/logoutAgreement");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.main2));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };
        SpannableString spannableString = new SpannableString("申请注销即表示您自愿放弃账号内所有虚拟资产并同意《示例商城注销须知》");
        // Indexes 24 to 34 cover the bracketed agreement title at the end of the sentence, from
        // the opening 《 through the closing 》, so only the title is tappable.
        spannableString.setSpan(clickableSpan, 24, 34, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        cb.setText(spannableString);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps; the transparent
        // highlight removes the press tint.
        cb.setMovementMethod(LinkMovementMethod.getInstance());
        cb.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }

    private void goH5(String title, String url) {
        Intent intent = new Intent(this, FunctionWebActivity.class);
        intent.putExtra("web_name", title);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @Override
    public void checkStateSuccess(BadBean badBean) {
        // A passed check leads straight on to the SMS-code confirmation screen.
        startActivity(new Intent(this, DeleteCodeConfirmActivity.class));
    }

    @Override
    public void showDialog(String msg) {
        DialogUtil.showNoFunctionSingleNormalDialog(this, msg);
    }

    @Override
    public void getCodeSuccess(VerityBean verityBean) {

    }

    @Override
    public void deleteCodeSuccess(BaseBean resultBean) {

    }
}
