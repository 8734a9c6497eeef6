/*
 * Extends BaseView to take a PointShopBean or a list of HomeBean banner beans, plus requestFail,
 * which takes no arguments.
 */
package com.lorvevan.m.view;

import com.lorvevan.m.base.BaseView;
import com.lorvevan.m.bean.HomeBean;
import com.lorvevan.m.bean.PointShopBean;

import java.util.List;

public interface PointShopView extends BaseView {
    void getDataSuccess(PointShopBean data);
    void getBannerSuccess(List<HomeBean.DataBean.BannerBean> data);
    void requestFail();
}
