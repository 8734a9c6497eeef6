/*
 * Extends BaseView to take a BaseBean, or a string-to-Object map in upPicsSuccess where other
 * views take a List of strings.
 */
package com.lorvevan.m.view;

import com.lorvevan.m.base.BaseBean;
import com.lorvevan.m.base.BaseView;

import java.util.Map;

public interface SendPjView extends BaseView {
    void pjSendSuccess(BaseBean data);

    void upPicsSuccess(Map<String,Object> map);
}
