/*
 * Extends BaseView with methods that take a VerityBean, a BaseBean or a BadBean, or a message
 * string for showDialog.
 */
package com.lorvevan.m.view;

import com.lorvevan.m.base.BadBean;
import com.lorvevan.m.base.BaseBean;
import com.lorvevan.m.base.BaseView;
import com.lorvevan.m.bean.VerityBean;

public interface DeleteCodeV extends BaseView {
    void getCodeSuccess(VerityBean data);

    void deleteCodeSuccess(BaseBean data);

    void showDialog(String msg);

    void checkStateSuccess(BadBean data);
}
