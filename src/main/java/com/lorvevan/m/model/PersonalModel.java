/*
 * Loads the personal-center data with a requestPersonal call on the InterfaceSeriver client for
 * BaseUrl.youjia. The response is parsed into a PersonalCenterBean and handed to the caller's
 * ResultCallBack by BaseObserver, which also receives this model.
 */
package com.lorvevan.m.model;

import com.lorvevan.m.base.BaseModel;
import com.lorvevan.m.base.BaseObserver;
import com.lorvevan.m.bean.personal.PersonalCenterBean;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.http.HttpUtils;
import com.lorvevan.m.http.InterfaceSeriver;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.utils.RxUtils;

public class PersonalModel extends BaseModel {
    public void getPersonal(ResultCallBack<PersonalCenterBean> callBack,String id) {
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestPersonal()
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<PersonalCenterBean>(callBack,this));
    }
}
