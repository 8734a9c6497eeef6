/*
 * Extends BaseView with one method that takes an InquiryShopping result.
 */
package com.lorvevan.m.view;

import com.lorvevan.m.base.BaseView;
import com.lorvevan.m.bean.shopping_bean.InquiryShopping;

public interface MainView extends BaseView{
    void getGouwuSuccess(InquiryShopping result);
}
