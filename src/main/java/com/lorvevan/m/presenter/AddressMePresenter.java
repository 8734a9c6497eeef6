/*
 * Connects the address screen to AddressMeModel for three requests: reading the ship-to addresses,
 * deleting one and updating one. Each method hands the model a ResultCallBack bound to mView. Its
 * onSuccess acts only when both the reply and the view are non-null and the retcode string equals
 * "200"; any other retcode sends the reply's retmsg to onFail. Deletion and update also write
 * through AddressSaveUtil. An update reports back by posting a TYPE_CHANGE_ADDRESS event on the
 * default EventBus rather than by calling the view. initModel must run before any request, since
 * it creates the model the methods use.
 */
package com.lorvevan.m.presenter;

import com.lorvevan.m.base.BasePresenter;
import com.lorvevan.m.bean.address_me.CheckShipAddressBean;
import com.lorvevan.m.bean.address_me.DeleteAddressBean;
import com.lorvevan.m.bean.address_me.UpdateAddressBean;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.model.AddressMeModel;
import com.lorvevan.m.utils.AddressSaveUtil;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.view.AddressMeView;

import org.greenrobot.eventbus.EventBus;

public class AddressMePresenter extends BasePresenter<AddressMeView> {

    private AddressMeModel addressMeModel;

    @Override
    protected void initModel() {

        addressMeModel = new AddressMeModel();

        // The model is added to the inherited mModels list as well as kept in the field that the
        // request methods use.
        mModels.add(addressMeModel);

    }

    /**
     * 获取收货人地址信息
     */
    public void getCheckShipAddress() {

        addressMeModel.getAddressMe(new ResultCallBack<CheckShipAddressBean>(mView) {
            @Override
            public void onSuccess(CheckShipAddressBean addressBean) {
                // A null reply, or a view that is already gone, ends the callback silently:
                // neither the view nor onFail is called.
                if (addressBean != null && mView != null) {
                    if ("200".equals(addressBean.getRetcode())) {

                        mView.getCheckShipAddress(addressBean);

                    } else {

                        onFail(addressBean.getRetmsg());

                    }
                }


            }



        });
    }

    /**
     * 删除收货地址
     * @param addressId 收货地址id
     */
    public void getDeleteAddress(final String addressId, final int position) {

        addressMeModel.getDelete(new ResultCallBack<DeleteAddressBean>(mView) {
            @Override
            public void onSuccess(DeleteAddressBean deleteAddressBean) {

                if (deleteAddressBean != null && mView != null) {

                    if ("200".equals(deleteAddressBean.getRetcode())) {

                        // Before the view hears of the deletion, the saved address is rewritten.
                        // The slots that getUpdateAddress fills with the area path and the address
                        // id get empty strings, the text slot gets "0", and addressId goes last as
                        // in the update.
                        AddressSaveUtil.saveAddress("","","0",addressId);

                        mView.getDeleteAddress(deleteAddressBean, addressId);

                    } else {

                        onFail(deleteAddressBean.getRetmsg());

                    }

                }


            }

        }, addressId);
    }

    /**
     * 更改收货人地址信息
     * @param address_id 地址id
     * @param area_id_path 地区id路径
     * @param is_default 0 表示不设置默认 1表示设置默认
     */
    public void getUpdateAddress(final String appToken, final String address_id, String userId, String userName,
                                 String userPhone, final String area_id_path, String areaPathName, String userAddress,
                                 final String is_default) {

        addressMeModel.getUpdateAddress(new ResultCallBack<UpdateAddressBean>(mView) {
            @Override
            public void onSuccess(UpdateAddressBean data) {

                if (data != null && mView != null) {
                    if ("200".equals(data.getRetcode())) {

                        // The stored address text is the area path name followed directly by the
                        // street address with no separator, so "A" and "B" give "AB". getData() is
                        // read without a null check, so a "200" reply must carry data.
                        AddressSaveUtil.saveAddress(area_id_path,address_id,data.getData().getAreapathname() +
                                data.getData().getUseraddress(),address_id);

                        // Only the exact string "1" also makes this the default address; "0" or
                        // any other value leaves the default as it was.
                        if ("1".equals(is_default)) {
                            AddressSaveUtil.changeDefaultAddress(area_id_path,address_id,data.getData().getAreapathname() +
                                    data.getData().getUseraddress(),address_id);
                        }

                        // This method never calls mView, so screens learn of the change only
                        // through this event.
                        EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_CHANGE_ADDRESS));

                    } else {

                        onFail(data.getRetmsg());

                    }

                }


            }



        }, appToken, address_id, userId, userName, userPhone, area_id_path, areaPathName, userAddress, is_default);
    }



}
