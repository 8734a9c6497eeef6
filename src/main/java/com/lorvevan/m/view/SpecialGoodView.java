/*
 * Extends BaseView with one submitOrderSuccess method that takes no arguments.
 */
package com.lorvevan.m.view;

import com.lorvevan.m.base.BaseView;

public interface SpecialGoodView extends BaseView{
    void submitOrderSuccess();
}
