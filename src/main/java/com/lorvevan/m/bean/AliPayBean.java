/*
 * Server envelope whose data carries one string field, result, with no parsing done here.
 */
package com.lorvevan.m.bean;

import com.lorvevan.m.base.BaseBean;

public class AliPayBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String result;

        public String getResult() {
            return result;
        }
    }
}
