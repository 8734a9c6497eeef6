package com.lorvevan.m.model;

import com.lorvevan.m.base.BaseModel;
import com.lorvevan.m.base.BaseObserver;
import com.lorvevan.m.bean.AddressSelectPop;
import com.lorvevan.m.bean.address_me.NewShipAddressBean;
import com.lorvevan.m.bean.address_me.UpdateAddressBean;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.http.HttpUtils;
import com.lorvevan.m.http.InterfaceSeriver;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.utils.RxUtils;

public class NewShipAddressModel extends BaseModel {

    public NewShipAddressModel() {
    }

    /**
     * Creates a shipping address. userId, contact, region, street and coordinates are sent as
     * strings, in this order.
     */
    public void getNewShip(ResultCallBack<NewShipAddressBean> callBack, String userId,String name, String phone, String province, String addr, String lng, String lat, String addressId,String cityCode) {
        HttpUtils.getInstance()
                .getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestNewShipAddress(userId,name,phone,province,addr,lng,lat,addressId)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver(callBack, this));
    }

    /**
     * Updates an existing address by addressId. lng and lat travel as strings and are not parsed
     * here.
     */
    public void getUpdateAddress(ResultCallBack<UpdateAddressBean> callBack,String userId, String addressId, String userName, String userPhone, String add, String addr, String lng, String lat, String cityCode) {
        HttpUtils.getInstance()
                .getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestUpdateAddress(addressId, userName, userPhone, add, addr, lng, lat, cityCode)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver(callBack, this));
    }

    /**
     * Unlike the other two calls, userId here is an int.
     */
    public void getAddress(ResultCallBack<AddressSelectPop> callBack, int userId) {
        HttpUtils.getInstance()
                .getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestAddressSelect(userId)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver(callBack, this));
    }
}
