/*
 * Extends BaseView with methods that take a List of strings, a MeOptionListBean (the bean
 * OptionListView also takes) or a ZixunDetailBean, plus argument-free submit success and list
 * failure methods.
 */
package com.lorvevan.m.view;

import com.lorvevan.m.base.BaseView;
import com.lorvevan.m.bean.MeOptionListBean;
import com.lorvevan.m.bean.ZixunDetailBean;

import java.util.List;

public interface ZixunView extends BaseView {

    void upPicsSuccess(List<String> result);

    void submitZixunSuccess();

    void getZixunListSuccess(MeOptionListBean data);

    void getZixunDetailSuccess(ZixunDetailBean data);

    void requestListFail();
}
