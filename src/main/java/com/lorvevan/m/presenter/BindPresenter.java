/*
 * Binds a phone number to an account that signed in with a token, then finishes the login on the
 * device. executeGetVerity asks LoginModel to send an SMS code. bindPhone checks the phone and
 * code read from the view, then sends them with the token and login type. A successful bind stores
 * the address fields and the user in SpUtil, uploads any cart rows kept in the local database,
 * posts TYPE_GET_USER and sends the view to the main screen. The cart upload runs on its own
 * callback, and navigation does not wait for it.
 */
package com.lorvevan.m.presenter;

import android.text.TextUtils;

import com.lorvevan.m.base.BaseApp;
import com.lorvevan.m.base.BasePresenter;
import com.lorvevan.m.bean.VerityBean;
import com.lorvevan.m.bean.personal.PersonalCenterBean;
import com.lorvevan.m.bean.shopping_bean.DataBean;
import com.lorvevan.m.bean.shopping_bean.InsertShoppingBean;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.model.ClassifyItemChildModel;
import com.lorvevan.m.model.LoginModel;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.utils.SpUtil;
import com.lorvevan.m.utils.StringUtil;
import com.lorvevan.m.utils.SystemUtil;
import com.lorvevan.m.view.BindPhoneView;

import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class BindPresenter extends BasePresenter<BindPhoneView> {

    private LoginModel mPhoneModel;
    private String mIp = "";
    private int mTime = 60;
    private Runnable mR;
    private String mPhone;
    private ClassifyItemChildModel mClassifyItemChildModel;

    @Override
    protected void initModel() {
        mPhoneModel = new LoginModel();
        // This model serves only the cart upload after a bind, and unlike mPhoneModel it is not
        // added to mModels.
        mClassifyItemChildModel = new ClassifyItemChildModel();
        mModels.add(mPhoneModel);
    }

    /**
     * 获取手机验证码
     */
    public void executeGetVerity() {
        if (TextUtils.isEmpty(mIp)) {
            mIp = SystemUtil.getHostIp();
        }
        // The request carries the phone read from the view, the literal "3", the cached IP and a
        // value that StringUtil.getPhoneMd5Content derives from the same phone. Unlike bindPhone,
        // this method does no format check on the phone.
        mPhoneModel.getPhoneLoginNoteData(new ResultCallBack<VerityBean>(mView) {
            @Override
            public void onSuccess(VerityBean verityBean) {
                if (verityBean != null && mView != null) {
                    if ("200".equals(verityBean.getRetcode())) {
                        mView.toastShort("验证码已发送，请注意查收！");
                    } else {
                        onFail(verityBean.getRetmsg());
                    }
                }
            }
        }, mView.getPhone(), "3", mIp, StringUtil.getPhoneMd5Content(mView.getPhone()));
    }

    /**
     * 绑定手机号
     *
     * @param loginType  登录类型
     * @param appToken   绑定时一块传给后台的token
     */
    public void bindPhone(String loginType, String appToken) {
        mPhone = mView.getPhone();
        // The pattern accepts exactly eleven digits starting with 1: "13800000000" passes, while a
        // ten-digit number or one starting with 2 fails. The phone is checked before the code, so
        // at most one toast appears, and no request is sent if either check fails.
        Pattern p = Pattern.compile("^1[0-9]{10}$");
        if (TextUtils.isEmpty(mPhone) || !p.matcher(mPhone).matches()) {
            mView.toastShort("请输入正确的手机号码");
            return;
        }
        String verifyCode = mView.getVerifyCode();
        if (TextUtils.isEmpty(verifyCode)) {
            mView.toastShort("验证码不能为空");
            return;
        }
        mPhoneModel.bindPhone(mPhone, verifyCode, appToken, loginType, new ResultCallBack<PersonalCenterBean>(mView) {

            @Override
            public void onSuccess(PersonalCenterBean bean) {
                if (bean != null && mView != null) {
                    if ("200".equals(bean.getRetcode())) {

                        // The address fields and the user are stored before the cart upload
                        // starts, the event is posted and the main screen opens.
                        PersonalCenterBean.DataBean data = bean.getData();

                        //保存地址
                        saveAddressMsg(data);

                        SpUtil.putUser(data);

                        //查询本地购物车数据并添加到购物车
                        queryAndAddShoping();

                        EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_GET_USER));

                        mView.go2MainActivity();

                    } else {

                        onFail(bean.getRetmsg());

                    }
                }
            }
        });
    }

    /**
     * The key "addressid" receives the area id, not an address id, and "address_detail" receives
     * the area path name.
     */
    private void saveAddressMsg(PersonalCenterBean.DataBean data) {
        SpUtil.setParam("areaidpath", data.getAreaIdPath());
        SpUtil.setParam("address_detail", data.getAreaPathName());
        SpUtil.setParam("addressid", data.getAreaId());
    }

    /**
     * 查询购物车数据和插入购物车数据
     */
    private void queryAndAddShoping() {
        // Loads every cart row saved locally; when there are none, no request is made.
        List<DataBean> dataBeans = BaseApp.getDaoSession().getDataBeanDao().loadAll();

        if (dataBeans != null && dataBeans.size() > 0) {
            mClassifyItemChildModel.addShopping(dataBeans, new ResultCallBack<InsertShoppingBean>(mView) {
                @Override
                public void onSuccess(InsertShoppingBean bean) {
                    if (bean != null && mView != null) {
                        if ("200".equals(bean.getRetcode())) {
                            // Local rows are deleted only after the server accepts them, so after
                            // any failure they stay in the database.
                            deleteAllGoods();
                        } else {
                            onFail(bean.getRetmsg());
                        }
                    }
                }

                // The empty body swallows every failure, including the non-200 replies routed here
                // from onSuccess, so the user sees no message.
                @Override
                public void onFail(String msg) {

                }
            });
        }
    }

    /**
     * 清空购物车数据库
     */
    private void deleteAllGoods() {
        BaseApp.getDaoSession().getDataBeanDao().deleteAll();
    }


}
