/*
 * Server envelope whose data is a list of Shop entries, each with storeName, storeLable and
 * storePath as strings.
 */
package com.lorvevan.m.bean;

import com.lorvevan.m.base.BaseBean;

import java.util.List;

public class SaveShopsBean extends BaseBean {

    /**
     * Null when the response omits data; an empty array gives an empty list.
     */
    private List<Shop> data;

    public List<Shop> getData() {
        return data;
    }

    public static class Shop {

        private String storeLable;
        private String storeName;
        private String storePath;

        public String getStoreLable() {
            return storeLable;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStorePath() {
            return storePath;
        }
    }
}
