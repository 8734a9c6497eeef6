/*
 * Extends BaseView with a getter for a name string and returnName, which takes no arguments.
 */
package com.lorvevan.m.view;

import com.lorvevan.m.base.BaseView;

public interface NameView extends BaseView{
    String getName();

    void returnName();
}
