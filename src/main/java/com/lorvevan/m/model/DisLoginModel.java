/*
 * Handles the requests for third-party account binding: reading the bound accounts, binding or
 * updating one, reading the user's profile and unbinding. Each call builds a fresh service from
 * HttpUtils with BaseUrl.youjia and passes the result to its own ResultCallBack.
 */
package com.lorvevan.m.model;

import com.lorvevan.m.base.BaseModel;
import com.lorvevan.m.base.BaseObserver;
import com.lorvevan.m.bean.DisLoginBean;
import com.lorvevan.m.bean.personal.BindWxQQBean;
import com.lorvevan.m.bean.personal.PersonalCenterBean;
import com.lorvevan.m.bean.personal.ReleaseWxQQBean;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.http.HttpUtils;
import com.lorvevan.m.http.InterfaceSeriver;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.utils.RxUtils;

public class DisLoginModel extends BaseModel {


    /**
     * 获取第三方绑定信息（微信qq）
     *
     * @param resultCallBack
     */

    public void getDisLogin(final ResultCallBack<DisLoginBean> resultCallBack) {

        // Sends no arguments; the result comes back as a DisLoginBean through the same scheduler
        // helper as the other calls.
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestDisLogin()
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<DisLoginBean>(resultCallBack, this));

    }

    /**
     * 绑定微信qq或更新微信qq 信息
     * @param openId
     * @param unionId
     * @param resultCallBack
     */
    public void bindWechatOrQQ(String openId,String unionId, final ResultCallBack<BindWxQQBean> resultCallBack) {
        // The same request serves both binding and updating, since nothing here branches on
        // whether an account is already bound.
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestBindWxQQ(openId,unionId)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<BindWxQQBean>(resultCallBack, this));
    }

    /**
     * 获取个人信息
     * @param resultCallBack
     */
    public void getPersonal(final ResultCallBack<PersonalCenterBean> resultCallBack) {
        // Sends no arguments of its own; only the headers HttpUtils adds, such as appToken, go
        // along with the request.
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestPersonal()
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<PersonalCenterBean>(resultCallBack, this));
    }

    /**
     * 解除绑定
     */
    public void unBind(String status, final ResultCallBack<ReleaseWxQQBean> resultCallBack) {
        // status is the only argument sent, and the method adds nothing to it.
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestReleaseWxQQ(status)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<ReleaseWxQQBean>(resultCallBack, this));
    }
}
