/*
 * Extends BaseView to take settings as a string map, or an int switchs value when setting fails.
 */
package com.lorvevan.m.view;

import com.lorvevan.m.base.BaseView;

import java.util.Map;

public interface NoticeManagerV extends BaseView {
    void getSettingSuccess(Map<String, String> map);

    void setSettingFail(int switchs);
}
