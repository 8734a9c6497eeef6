/*
 * Extends BaseView with one method that takes an AdBean.
 */
package com.lorvevan.m.view;

import com.lorvevan.m.base.BaseView;
import com.lorvevan.m.bean.AdBean;

public interface SplashView extends BaseView{

    void getAdSuccess(AdBean data);
}
