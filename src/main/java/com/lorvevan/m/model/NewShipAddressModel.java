/*
 * Creates, updates and lists shipping addresses. Each method takes the InterfaceSeriver for
 * BaseUrl.youjia from HttpUtils, applies RxUtils.rxObserableSchedulerHelper() and subscribes a
 * BaseObserver that holds the callback and this model. Every field of an address travels as a
 * string. Only the list request takes an int user id.
 */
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
     * Creates a shipping address. userId, contact, region, street, zipcode and the default flag are
     * sent as strings, in this order; appToken is not sent.
     */
    public void getNewShip(ResultCallBack<NewShipAddressBean> callBack, String userId,String userName, String userPhone, String areaIdPath, String areaPathName, String userAddress, String zipcode, String isDefault,String appToken) {
        // userName and userPhone also go out, between userId and the region fields, in the same
        // order as the parameters.
        HttpUtils.getInstance()
                .getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestNewShipAddress(userId,userName,userPhone,areaIdPath,areaPathName,userAddress,zipcode,isDefault)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver(callBack, this));
    }

    /**
     * Updates an existing address by addressId. appToken is not sent.
     */
    public void getUpdateAddress(ResultCallBack<UpdateAddressBean> callBack,String appToken, String addressId, String userId, String userName, String userPhone, String areaIdPath, String areaPathName, String userAddress, String isDefault) {
        // Unlike the create request, no zipcode is sent here. The update call has no slot for one,
        // so a zipcode change cannot be saved through this method.
        HttpUtils.getInstance()
                .getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestUpdateAddress(addressId, userId, userName, userPhone, areaIdPath, areaPathName, userAddress, isDefault)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver(callBack, this));
    }

    /**
     * userId is an int here, while the create and update methods take it as a String.
     */
    public void getAddress(ResultCallBack<AddressSelectPop> callBack, int userId) {
        HttpUtils.getInstance()
                .getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestAddressSelect(userId)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver(callBack, this));
    }
}
