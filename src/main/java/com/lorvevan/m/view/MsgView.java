/*
 * Extends BaseView with methods that take a BadBean, a MsgBean or a BaseBean, plus
 * requestListFail, which takes no arguments.
 */
package com.lorvevan.m.view;

import com.lorvevan.m.base.BadBean;
import com.lorvevan.m.base.BaseBean;
import com.lorvevan.m.base.BaseView;
import com.lorvevan.m.bean.MsgBean;

public interface MsgView extends BaseView{
    void getNumSuccess(BadBean data);

    void getMessageSuccess(MsgBean result);

    void requestListFail();

    void readAllSuccess(BaseBean data);
}
