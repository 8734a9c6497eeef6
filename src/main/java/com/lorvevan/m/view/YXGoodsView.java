/*
 * Extends BaseView to take a YXGoodBean, or a BadBean in checkAddressSuccess.
 */
package com.lorvevan.m.view;

import com.lorvevan.m.base.BadBean;
import com.lorvevan.m.base.BaseView;
import com.lorvevan.m.bean.YXGoodBean;

public interface YXGoodsView extends BaseView{

    void getGoodSuccess(YXGoodBean data);

    void checkAddressSuccess(BadBean data);
}
