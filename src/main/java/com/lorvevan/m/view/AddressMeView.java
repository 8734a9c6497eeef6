/*
 * Extends BaseView with methods that take a CheckShipAddressBean, or a DeleteAddressBean paired
 * with a receiverAddressId string.
 */
package com.lorvevan.m.view;

import com.lorvevan.m.base.BaseView;
import com.lorvevan.m.bean.address_me.CheckShipAddressBean;
import com.lorvevan.m.bean.address_me.DeleteAddressBean;

public interface AddressMeView extends  BaseView {
    void getCheckShipAddress(CheckShipAddressBean data);

    void getDeleteAddress(DeleteAddressBean data,String receiverAddressId);
}
