/*
 * Extends BaseView to take an AfterListBean with an int state, or to report a failed list request.
 */
package com.lorvevan.m.view;

import com.lorvevan.m.base.BaseView;
import com.lorvevan.m.bean.after_sales.AfterListBean;

public interface RefoundListView extends BaseView{
    void getListDataSuccess(AfterListBean data, int state);

    void requestListFail();
}
