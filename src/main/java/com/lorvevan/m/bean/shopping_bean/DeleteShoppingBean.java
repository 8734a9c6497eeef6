/*
 * Response whose data object has no fields, so parsing records only whether data was present.
 */
package com.lorvevan.m.bean.shopping_bean;

import com.lorvevan.m.base.BaseBean;

public class DeleteShoppingBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {}
}
