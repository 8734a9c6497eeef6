/*
 * Runs phone and third-party login for LoginView. getVerityLogin requests a verification code, and
 * getPhoneLogin submits the login. On a "200" reply it either finishes login or sends the view to
 * the bind flow, depending on loginType and the returned bindPhone flag. Finishing login stores
 * the address fields and the user through SpUtil, then uploads any cart rows saved in the local
 * DataBean table through ClassifyItemChildModel. After that it calls the view and moves to the
 * main activity. LoginModel serves both login requests.
 */
package com.lorvevan.m.presenter;

import com.lorvevan.m.base.BaseApp;
import com.lorvevan.m.base.BasePresenter;
import com.lorvevan.m.bean.VerityBean;
import com.lorvevan.m.bean.personal.PersonalCenterBean;
import com.lorvevan.m.bean.shopping_bean.DataBean;
import com.lorvevan.m.bean.shopping_bean.InsertShoppingBean;
import com.lorvevan.m.model.ClassifyItemChildModel;
import com.lorvevan.m.model.LoginModel;
import com.lorvevan.m.utils.Logger;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.utils.SpUtil;
import com.lorvevan.m.view.LoginView;

import java.util.List;

public class LoginPresenter extends BasePresenter<LoginView> {
    private LoginModel mPhoneModel;
    private ClassifyItemChildModel mClassifyItemChildModel;

    @Override
    protected void initModel() {
        mPhoneModel = new LoginModel();
        mModels.add(mPhoneModel);
        mClassifyItemChildModel = new ClassifyItemChildModel();
        mModels.add(mClassifyItemChildModel);
    }

    /**
     * Requests a login verification code for phone. type, appIp and sign are passed through with
     * the request.
     */
    public void getVerityLogin(String phone, String type, String appIp,String sign) {
        // The callback is passed first; phone, type, appIp and sign follow in that order.
        mPhoneModel.getPhoneLoginNoteData(new ResultCallBack<VerityBean>(mView) {
            @Override
            public void onSuccess(VerityBean bean) {
                if (bean != null && mView != null) {
                    if ("200".equals(bean.getRetcode())) {
                        mView.getPhoneLoginNoteDatas(bean);
                        saveVerity(bean);
                    } else {
                        onFail(bean.getRetmsg());
                    }
                }
            }
        }, phone, type, appIp,sign);
    }
    /**
     * @param phone       电话号码
     * @param smsCode     验证码
     * @param loginType   登录类型：提交认证码验证码一致：提交为1
     * @param wxCode      微信登录的授权码
     * @param equipment
     * @param imei
     * @param appVersion
     */
    public void getPhoneLogin(String phone, final String smsCode, final String loginType, final String wxCode, final String equipment, final String imei, final String appVersion) {
        mPhoneModel.getUserLoginDatas(new ResultCallBack<PersonalCenterBean>(mView) {
            @Override
            public void onSuccess(PersonalCenterBean bean) {
                if (bean != null && mView != null) {
                    if ("200".equals(bean.getRetcode())) {
                        saveUserData(bean);
                        // loginType "1" finishes login straight away without checking bindPhone,
                        // in this order: address, user, cart upload, then the view callbacks.
                        if (loginType.equals("1")) {//校验
                            PersonalCenterBean.DataBean data = bean.getData();
                            saveAddressMsg(data);
                            SpUtil.putUser(data);
                            queryAndAddShoping();
                            mView.getUserLoginDatas(bean);
                            mView.go2MainActivity();
                            Logger.logD("bind", bean.getData().getBindPhone());
                        } else {
                            PersonalCenterBean.DataBean data = bean.getData();
                            if (data != null) {
                                //校验是否绑定过
                                if ("1".equals(data.getBindPhone())) {
                                    saveAddressMsg(data);
                                    SpUtil.putUser(data);
                                    queryAndAddShoping();
                                    mView.getUserLoginDatas(bean);
                                    mView.go2MainActivity();


                                } else {
                                    mView.go2BindActivity(loginType, data.getAppToken());
                                }
                                // These flags are written whether or not bindPhone was "1", as
                                // long as data is non-null: type "3" marks QQ as bound and "2"
                                // marks WeChat.
                                if (loginType.equals("3")) {
                                    //保存qq登录的时候qq绑定了
                                    SpUtil.setParam("is_bind_qq", true);
                                } else if (loginType.equals("2")) {
                                    //保存微信登录的时候wechat绑定了
                                    SpUtil.setParam("is_bind_wechat", true);
                                }
                            }
                        }
                    } else {
                        onFail(bean.getRetmsg());
                    }
                }
            }
        }, phone, smsCode, loginType, wxCode, equipment, imei, appVersion);
    }



    //保存地址信息
    private void saveAddressMsg(PersonalCenterBean.DataBean data) {
        // Copies areaIdPath, areaPathName and areaId into the same keys that
        // HomePresenter.getAddress resets when no token is stored.
        SpUtil.setParam("areaidpath", data.getAreaIdPath());
        SpUtil.setParam("address_detail", data.getAreaPathName());
        SpUtil.setParam("addressid", data.getAreaId());
    }


    //查询购物车表中的数据看是否有数据，网络接口添加购物项
    private void queryAndAddShoping() {
        // Every locally stored cart row is read; with none, nothing is sent or deleted.
        final List<DataBean> dataBeans = BaseApp.getDaoSession().getDataBeanDao().loadAll();
        if (dataBeans != null && dataBeans.size() > 0) {
            // The upload is only started here; deleteAllGoods runs right after, without waiting
            // for the reply.
            mClassifyItemChildModel.addShopping(dataBeans, new ResultCallBack<InsertShoppingBean>(mView) {
                @Override
                public void onSuccess(InsertShoppingBean bean) {
                    if (bean != null && mView != null) {
                        // Only a non-"200" reply is acted on, by passing retmsg to onFail; a
                        // success makes no view call.
                        if (!"200".equals(bean.getRetcode())) {
                            onFail(bean.getRetmsg());
                        }
                        //这里提交成功与否都要清除表中的数据
                    }
                }
            });
            //删除购物车表中的所有数据
            deleteAllGoods();
        }
    }

    private void deleteAllGoods() {
        // Removes every row from the local DataBean table.
        BaseApp.getDaoSession().getDataBeanDao().deleteAll();
    }

    private void saveUserData(PersonalCenterBean bean) {
        bean.getData();
    }

    private void saveVerity(VerityBean bean) {
    }
}
