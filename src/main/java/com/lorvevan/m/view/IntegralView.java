/*
 * Extends BaseView to take an IntegralBean or to report a failed list request.
 */
package com.lorvevan.m.view;

import com.lorvevan.m.base.BaseView;
import com.lorvevan.m.bean.IntegralBean;

public interface IntegralView extends BaseView {
    void getIntegral(IntegralBean data);

    void requestListFail();
}
