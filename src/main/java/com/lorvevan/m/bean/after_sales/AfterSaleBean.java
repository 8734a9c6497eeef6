/*
 * Holds an after-sale response: the part inherited from BaseBean plus one DataBean that carries a
 * single ordered item's goods, price and order fields and a list of Reason entries. Every member
 * is a plain field behind a getter and setter pair. There is no validation, copying or derived
 * value anywhere, so whatever a setter stores is exactly what the matching getter returns. Reading
 * the label and value pairs, the amounts or the status text is left to the code that uses these
 * types.
 */
package com.lorvevan.m.bean.after_sales;

import com.lorvevan.m.base.BaseBean;

import java.util.List;

public class AfterSaleBean extends BaseBean {

    /**
     * Package-private and null until setData runs, so callers must check it before reading any
     * item field.
     */
    DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an enclosing AfterSaleBean. Numeric fields
     * start at 0 and object fields start at null until a setter changes them.
     */
    public static class DataBean {

        /**
         * Null when never set. getAftersale returns this same list object, so adding or removing
         * entries through the getter changes the bean's own list.
         */
        List<Reason> aftersale;
        String businessOrderId;
        int companyId;
        /**
         * Stored as text, unlike price and goods_deal_price, which are doubles. It has to be
         * parsed before it can be added to them.
         */
        String freight;
        String goodsDetails;
        String goodsWeight;
        String goods_Img;
        double goods_deal_price;
        String goods_id;
        String goods_name;
        /**
         * goods_number is an int while number is a double. Moving number into goods_number needs a
         * cast that drops any fraction, so 2.5 becomes 2.
         */
        int goods_number;
        String goods_specsId;
        String id;
        double number;
        String order_status;
        /**
         * Doubles hold decimal amounts only approximately, so adding 0.1 and 0.2 gives
         * 0.30000000000000004 rather than 0.3.
         */
        double price;
        String specsName;

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public String getSpecsName() {
            return specsName;
        }

        public void setSpecsName(String specsName) {
            this.specsName = specsName;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoodsDetails() {
            return goodsDetails;
        }

        public void setGoodsDetails(String goodsDetails) {
            this.goodsDetails = goodsDetails;
        }

        public String getGoods_specsId() {
            return goods_specsId;
        }

        public void setGoods_specsId(String goods_specsId) {
            this.goods_specsId = goods_specsId;
        }

        public String getFreight() {
            return freight;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public double getGoods_deal_price() {
            return goods_deal_price;
        }

        public void setGoods_deal_price(double goods_deal_price) {
            this.goods_deal_price = goods_deal_price;
        }

        public String getGoodsWeight() {
            return goodsWeight;
        }

        public void setGoodsWeight(String goodsWeight) {
            this.goodsWeight = goodsWeight;
        }

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public String getBusinessOrderId() {
            return businessOrderId;
        }

        public void setBusinessOrderId(String businessOrderId) {
            this.businessOrderId = businessOrderId;
        }

        public int getGoods_number() {
            return goods_number;
        }

        public void setGoods_number(int goods_number) {
            this.goods_number = goods_number;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoods_Img() {
            return goods_Img;
        }

        public void setGoods_Img(String goods_Img) {
            this.goods_Img = goods_Img;
        }

        public double getNumber() {
            return number;
        }

        public void setNumber(double number) {
            this.number = number;
        }

        public List<Reason> getAftersale() {
            return aftersale;
        }

        public void setAftersale(List<Reason> aftersale) {
            this.aftersale = aftersale;
        }

        /**
         * Each entry pairs a dict_label with a dict_value. Both setters accept null, and nothing
         * keeps the two values consistent with each other.
         */
        public static class Reason {
            String dict_label;
            String dict_value;

            public String getDict_value() {
                return dict_value;
            }

            public void setDict_value(String dict_value) {
                this.dict_value = dict_value;
            }

            public String getDict_label() {
                return dict_label;
            }

            public void setDict_label(String dict_label) {
                this.dict_label = dict_label;
            }
        }
    }
}
