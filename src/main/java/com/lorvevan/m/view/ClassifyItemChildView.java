/*
 * Extends BaseView with one method that takes a CategaryFenleiIdBean plus an int type.
 */
package com.lorvevan.m.view;

import com.lorvevan.m.base.BaseView;
import com.lorvevan.m.bean.CategaryFenleiIdBean;

public interface ClassifyItemChildView extends BaseView {

    void getClassifyChild(CategaryFenleiIdBean data, int type);

}
