/*
 * Response extending BaseBean whose data is a list of DataBean items from the shopping_bean
 * package. The type is written fully qualified because it is not imported here.
 */
package com.lorvevan.m.bean;

import com.lorvevan.m.base.BaseBean;

import java.util.List;

public class SaveGoodsBean extends BaseBean {

    private List<com.lorvevan.m.bean.shopping_bean.DataBean> data;

    public List<com.lorvevan.m.bean.shopping_bean.DataBean> getData() {
        return data;
    }

    public void setData(List<com.lorvevan.m.bean.shopping_bean.DataBean> data) {
        this.data = data;
    }
}
