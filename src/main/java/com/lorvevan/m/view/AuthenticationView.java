/*
 * Extends BaseView with a single verifySuccess method that takes no arguments.
 */
package com.lorvevan.m.view;

import com.lorvevan.m.base.BaseView;

public interface AuthenticationView extends BaseView{

    void verifySuccess();
}
