/*
 * Extends BaseView to take a PersonalCenterBean, plus upDateSuccess, which takes no arguments.
 */
package com.lorvevan.m.view;

import com.lorvevan.m.base.BaseView;
import com.lorvevan.m.bean.personal.PersonalCenterBean;

public interface PersonalView extends BaseView{
    void getPersonal(PersonalCenterBean result);

    void upDateSuccess();
}
