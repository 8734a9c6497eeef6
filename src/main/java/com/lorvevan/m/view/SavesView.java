/*
 * Extends BaseView to take a SaveGoodsBean or a SaveShopsBean, with one argument-free
 * requestListFail that does not say which list failed.
 */
package com.lorvevan.m.view;

import com.lorvevan.m.base.BaseView;
import com.lorvevan.m.bean.SaveGoodsBean;
import com.lorvevan.m.bean.SaveShopsBean;

public interface SavesView extends BaseView {
    void getGoodsSuccess(SaveGoodsBean data);

    void getShopsSuccess(SaveShopsBean data);

    void requestListFail();
}
