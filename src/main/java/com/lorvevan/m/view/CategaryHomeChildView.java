/*
 * Extends BaseView with methods that take a HomeCategaryBean, report a failed list request, and
 * finish a load-more.
 */
package com.lorvevan.m.view;

import com.lorvevan.m.base.BaseView;
import com.lorvevan.m.bean.HomeCategaryBean;

public interface CategaryHomeChildView extends BaseView {

    void getHomeCategaryChild(HomeCategaryBean homeCategaryBean);

    void requestListFail();

    void finishLoadMore();
}
