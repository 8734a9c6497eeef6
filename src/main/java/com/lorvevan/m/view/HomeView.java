/*
 * Extends BaseView with methods that take a NewHomeBean, BadBean, CheckShipAddressBean,
 * KefuMsgBean or AdBean, plus finishRefresh, which takes no arguments.
 */
package com.lorvevan.m.view;

import com.lorvevan.m.base.BadBean;
import com.lorvevan.m.base.BaseView;
import com.lorvevan.m.bean.AdBean;
import com.lorvevan.m.bean.KefuMsgBean;
import com.lorvevan.m.bean.NewHomeBean;
import com.lorvevan.m.bean.address_me.CheckShipAddressBean;

public interface HomeView extends BaseView{
    void getHome(NewHomeBean data);

    void getNumSuccess(BadBean data);

    void getAddressSuccess(CheckShipAddressBean data);

    void getKefuSuccess(KefuMsgBean data);

    void finishRefresh();

    void getAdSuccess(AdBean data);
}
