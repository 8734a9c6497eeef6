package com.lorvevan.m.model;

import com.lorvevan.m.base.BaseModel;
import com.lorvevan.m.base.BaseObserver;
import com.lorvevan.m.bean.address_me.CheckShipAddressBean;
import com.lorvevan.m.bean.address_me.DeleteAddressBean;
import com.lorvevan.m.bean.address_me.UpdateAddressBean;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.http.HttpUtils;
import com.lorvevan.m.http.InterfaceSeriver;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.utils.RxUtils;

/**
 * Address requests. Each call uses the current HttpUtils instance and hands the result to the
 * callback through BaseObserver, which also receives this model.
 */
public class AddressMeModel extends BaseModel {

    /**
     * 获取更多地址
     * @param mResultCallBack
     */
    public void getAddressMe(final ResultCallBack<CheckShipAddressBean> mResultCallBack)
    {
        // Takes no arguments; the caller is identified only by the headers that CommonInterceptor
        // adds.
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia,InterfaceSeriver.class)
                .requestCheckShip()
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<CheckShipAddressBean>(mResultCallBack,this));

    }

    /**
     * 删除地址
     * @param mResultCallBack
     * @param id
     */
    public void getDelete(final ResultCallBack<DeleteAddressBean> mResultCallBack,String id)
    {
        // id is forwarded unchanged to requestDeleteAddress.
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestDeleteAddress(id)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<DeleteAddressBean>(mResultCallBack,this));
    }

    /**
     * 修改
     * @param mResultCallBack
     * @param appToken
     * @param addressId
     * @param userId
     * @param userName
     * @param userPhone
     * @param areaIdPath
     * @param areaPathName
     * @param userAddress
     * @param isDefault
     */
    public void getUpdateAddress(final ResultCallBack<UpdateAddressBean> mResultCallBack,String appToken,String addressId,String userId, String userName,String userPhone,String areaIdPath,String areaPathName,String userAddress,String isDefault)
    {
        // Arguments are passed positionally, so their order must match requestUpdateAddress.
        // isDefault is sent as the string it was given.
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestUpdateAddress(addressId, userId, userName, userPhone, areaIdPath, areaPathName, userAddress, isDefault)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<UpdateAddressBean>(mResultCallBack,this));
    }
}
