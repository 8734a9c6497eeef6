/*
 * Adds, edits and lists shipping addresses for NewShipAddressView through one NewShipAddressModel.
 * A "200" reply is passed to the view, and other codes go to onFail with retmsg. Address data is
 * also written through AddressSaveUtil. A new address is stored only when the reply marks it
 * default with "1". An edited address is always saved, and is also stored as the default when
 * flagged. The stored text is the area path name joined directly to the street address.
 */
package com.lorvevan.m.presenter;

import com.lorvevan.m.base.BasePresenter;
import com.lorvevan.m.bean.AddressSelectPop;
import com.lorvevan.m.bean.address_me.NewShipAddressBean;
import com.lorvevan.m.bean.address_me.UpdateAddressBean;
import com.lorvevan.m.model.NewShipAddressModel;
import com.lorvevan.m.utils.AddressSaveUtil;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.view.NewShipAddressView;

public class NewShipAddressPresenter extends BasePresenter<NewShipAddressView> {
    private NewShipAddressModel newShipAddressModel;

    @Override
    protected void initModel() {
        newShipAddressModel = new NewShipAddressModel();
        mModels.add(newShipAddressModel);
    }

    public void getNewShipAddressInsert(String userId, String userName,
                                        String userPhone, String areaIdPath,
                                        String areaPathName, String userAddress,
                                        String zipcode, String isDefault,
                                        String appToken) {
        newShipAddressModel.getNewShip(new ResultCallBack<NewShipAddressBean>(mView) {
            @Override
            public void onSuccess(NewShipAddressBean bean) {
                if (bean != null && mView != null) {
                    if ("200".equals(bean.getRetcode())) {
                        // Only the flag echoed in the reply decides, not the isDefault argument;
                        // "1" saves and any other value, null included, skips the save, and
                        // getData is used as if a 200 reply always carries data.
                        if ("1".equals(bean.getData().getIsdefault())){
                            // The text argument is a plain concatenation with no separator, e.g.
                            // area path "Area1 Area2" plus address "No. 5" gives "Area1 Area2No.
                            // 5"; the reply's address id fills two argument positions.
                            AddressSaveUtil.saveAddressToSp(bean.getData().getAreaidpath(),
                                    bean.getData().getAddressid(),bean.getData().getAreapathname()+bean.getData().getUseraddress(),
                                    bean.getData().getAddressid());
                        }
                        mView.getNewShipAddress(bean);
                    } else {
                        onFail(bean.getRetmsg());
                    }
                }

            }
        }, userId, userName, userPhone, areaIdPath, areaPathName, userAddress, zipcode, isDefault, appToken);
    }

    public void getUpdateAddress(String appToken, final String address_id,
                                 String userId, String userName,
                                 String userPhone, final String area_id_path,
                                 String areaPathName, String userAddress,
                                 String isDefault) {
        newShipAddressModel.getUpdateAddress(new ResultCallBack<UpdateAddressBean>(mView) {
            @Override
            public void onSuccess(UpdateAddressBean bean) {
                if (bean != null && mView != null) {
                    if ("200".equals(bean.getRetcode())) {
                        // Every successful edit is saved before the view is told, using the
                        // caller's area_id_path and address_id; the reply supplies only the text.
                        AddressSaveUtil.saveAddress(area_id_path,
                                address_id,bean.getData().getAreapathname()+bean.getData().getUseraddress(),
                                address_id);
                        mView.getUpdateAddress(bean);
                        // The default copy is written after the view callback and mixes sources:
                        // the area id path and the last id come from the reply, and the second
                        // argument is the caller's address_id.
                        if ("1".equals(bean.getData().getIsdefault())){
                            AddressSaveUtil.saveAddressToSp(bean.getData().getAreaidpath(),address_id,bean.getData().getAreapathname()+bean.getData().getUseraddress(), bean.getData().getAddressid());
                        }
                    } else {
                        onFail(bean.getRetmsg());
                    }
                }
            }
        }, appToken, address_id, userId, userName,
                userPhone, area_id_path, areaPathName, userAddress, isDefault);
    }
    public  void getAddress(final int type) {
        newShipAddressModel.getAddress(new ResultCallBack<AddressSelectPop>(mView) {
            @Override
            public void onSuccess(AddressSelectPop pop) {
                if (pop!=null&&mView!=null){
                    if ("200".equals(pop.getRetcode())){
                        mView.getAddressSelect(pop);
                    }else {
                        onFail(pop.getRetmsg());
                    }
                }
            }
        },type);
    }
}
