/*
 * Extends BaseView with methods that take a FenLeiBean or a CategaryFenleiIdBean with an int type,
 * and report a failed list request.
 */
package com.lorvevan.m.view;

import com.lorvevan.m.base.BaseView;
import com.lorvevan.m.base.FenLeiBean;
import com.lorvevan.m.bean.CategaryFenleiIdBean;

public interface ClassifyItemView extends BaseView {

    void getFenLeiSuccess(FenLeiBean fenLeiBean);
    /**
     * Has the same signature as ClassifyItemChildView's method, so a class implementing both
     * interfaces satisfies both with one method.
     */
    void getClassifyChild(CategaryFenleiIdBean data,int type);
    void requestListFail();
}
