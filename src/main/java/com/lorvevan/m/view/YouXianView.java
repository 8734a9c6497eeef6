/*
 * Extends BaseView to take a YouXianCardBean, or a YXDetailBean together with a nested
 * YouXianCardBean.Data.YouXian item.
 */
package com.lorvevan.m.view;

import com.lorvevan.m.base.BaseView;
import com.lorvevan.m.bean.YXDetailBean;
import com.lorvevan.m.bean.YouXianCardBean;

public interface YouXianView extends BaseView {

   void getCardsSuccess(YouXianCardBean data);

    void getCardDetailSuccess(YXDetailBean data, YouXianCardBean.Data.YouXian youXian);
}
