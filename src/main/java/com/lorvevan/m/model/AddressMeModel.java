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
     * @param id
     * @param userName
     * @param userMobile
     * @param province
     * @param city
     * @param millTown
     * @param address
     * @param postcode
     * @param sfMrdz
     */
    public void getUpdateAddress(final ResultCallBack<UpdateAddressBean> mResultCallBack,String id,String userName,String userMobile, String province,String city,String millTown,String address,String postcode,String sfMrdz)
    {
        // Arguments are passed positionally, so their order must match requestUpdateAddress.
        // sfMrdz is sent as the string it was given.
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestUpdateAddress(userName, userMobile, province, city, millTown, address, postcode, sfMrdz)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<UpdateAddressBean>(mResultCallBack,this));
    }
}
