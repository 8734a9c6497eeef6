/*
 * Extends BaseView with three methods, each taking one bean: NewShipAddressBean, UpdateAddressBean
 * or AddressSelectPop.
 */
package com.lorvevan.m.view;

import com.lorvevan.m.base.BaseView;
import com.lorvevan.m.bean.AddressSelectPop;
import com.lorvevan.m.bean.address_me.NewShipAddressBean;
import com.lorvevan.m.bean.address_me.UpdateAddressBean;

public interface NewShipAddressView extends BaseView{
    void getNewShipAddress(NewShipAddressBean data);

    void getUpdateAddress(UpdateAddressBean data);

    void getAddressSelect(AddressSelectPop data);
}
