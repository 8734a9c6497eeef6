/*
 * Server envelope whose data is a list of shopping_bean DataBean items.
 */
package com.lorvevan.m.bean;

import com.lorvevan.m.base.BaseBean;
import com.lorvevan.m.bean.shopping_bean.DataBean;

import java.util.List;

public class CategaryFenleiIdBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }
}
