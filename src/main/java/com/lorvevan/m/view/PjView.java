/*
 * Extends BaseView with methods that take a PjListBean, a PjDetailBean or a PjNumBean, plus
 * requestFail, which takes no arguments.
 */
package com.lorvevan.m.view;

import com.lorvevan.m.base.BaseView;
import com.lorvevan.m.bean.PjDetailBean;
import com.lorvevan.m.bean.PjListBean;
import com.lorvevan.m.bean.PjNumBean;

public interface PjView extends BaseView {
    void pjListSuccess(PjListBean data);

    void pjDetailSuccess(PjDetailBean data);

    void pjNumSuccess(PjNumBean data);

    void requestFail();
}
