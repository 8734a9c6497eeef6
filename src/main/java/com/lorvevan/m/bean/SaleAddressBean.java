/*
 * Server envelope whose data holds three strings: collectStatus, lable and specsType.
 */
package com.lorvevan.m.bean;

import com.lorvevan.m.base.BaseBean;

public class SaleAddressBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * All three are strings, so any flag values are compared as text.
         */
        private String collectStatus;
        private String lable;
        private String specsType;

        public String getCollectStatus() {
            return collectStatus;
        }

        public String getLable() {
            return lable;
        }

        public String getSpecsType() {
            return specsType;
        }
    }
}
