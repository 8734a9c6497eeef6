/*
 * Server envelope whose data is a list of spec entries, each with a goods id, an id, an image, a
 * price, a spec name and a stock count.
 */
package com.lorvevan.m.bean;

import com.lorvevan.m.base.BaseBean;

import java.util.List;

public class CheckProductBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Only goods_id and id have setters, so code can fill in just those two; the other fields keep
     * whatever parsing gave them.
     */
    public static class DataBean {

        private String goods_id;
        private String goods_img;
        /**
         * Price and stock are strings, so stock checks and price arithmetic need parsing first.
         */
        private String goods_price;
        private String id;
        private String specs_name;
        private String stock;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSpecs_name() {
            return specs_name;
        }

        public String getStock() {
            return stock;
        }
    }
}
