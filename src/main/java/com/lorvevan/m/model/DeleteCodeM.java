/*
 * Runs the account-deletion requests: fetching a verification code, confirming deletion with the
 * mobile number and code, and checking the user's state. All three go through HttpUtils with
 * BaseUrl.youjia and report to the given ResultCallBack.
 */
package com.lorvevan.m.model;

import android.content.Context;

import com.lorvevan.m.base.BadBean;
import com.lorvevan.m.base.BaseBean;
import com.lorvevan.m.base.BaseModel;
import com.lorvevan.m.base.BaseObserver;
import com.lorvevan.m.bean.VerityBean;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.http.HttpUtils;
import com.lorvevan.m.http.InterfaceSeriver;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.utils.RxUtils;
import com.lorvevan.m.utils.StringUtil;

public class DeleteCodeM extends BaseModel {
    private Context context;

    /**
     * 获取验证码
     * @param backW
     * @param mobile
     */
    public void getCodde(final ResultCallBack<VerityBean> backW, String mobile)
    {
        // The form derived by StringUtil.getPhoneMd5Content travels alongside the plain number, as
        // in AuthenticationModel.getCode.
        String phoneMd5Content = StringUtil.getPhoneMd5Content(mobile);
        // Unlike AuthenticationModel.getCode, the second and third arguments are both fixed here,
        // sent as the strings "6" and "1".
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestVerity(mobile, String.valueOf(6), String.valueOf(1), phoneMd5Content)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<VerityBean>(backW,this));
    }

    /**
     * 注销账号请求
     * @param backW
     * @param mobile
     * @param code
     */
    public void deleteCode(final ResultCallBack<BaseBean> backW,String mobile,String code)
    {
        // mobile and code go out as given; nothing here checks that code came from getCodde.
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .confirmDeleteCode(mobile,code)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<BaseBean>(backW,this));
    }

    /**
     * 校验用户状态
     * @param backW
     */
    public  void checkState(final ResultCallBack<BadBean> backW)
    {
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia,InterfaceSeriver.class)
                .checkUserState()
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<BadBean>(backW,this));
    }
}
