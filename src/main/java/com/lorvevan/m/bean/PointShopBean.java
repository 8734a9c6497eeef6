/*
 * Points-shop goods list response: BaseBean plus a list of PointGood items. Each item is a plain
 * holder of ids, name, image, prices, a points price, a spec and several type or status strings.
 * Every field has a getter and a setter. All values are text except goodsIntegralPrice, an int
 * that reads 0 when unset, so prices and goodsIntegral must be parsed before any arithmetic.
 */
package com.lorvevan.m.bean;

import com.lorvevan.m.base.BaseBean;

import java.util.List;

public class PointShopBean extends BaseBean {
    /**
     * No access modifier, so other classes in this package can read the list directly as well as
     * through the getter.
     */
    List<PointGood> data;

    public List<PointGood> getData() {
        return data;
    }

    public void setData(List<PointGood> data) {
        this.data = data;
    }

    /**
     * Static nested class, created on its own without a PointShopBean instance.
     */
    public static class PointGood {
      private String   bigCustomerPrice;
      private String  goodsId;
      /**
       * goodsIntegral is a String and goodsIntegralPrice is an int. They are separate fields with
       * separate accessors and are never derived from each other here.
       */
      private String  goodsIntegral;
      private int goodsIntegralPrice;
      private String goodsIntegralType;
      private String goodsMainImgurl;
      private String goodsName;
      private String goodsPrice;
      private String  marketPrice;
      private String  specsId;

        /**
         * The accessors for specsName appear above its declaration. Member order does not matter
         * in Java.
         */
        public String getSpecsName() {
            return specsName;
        }

        public void setSpecsName(String specsName) {
            this.specsName = specsName;
        }

        private String  specsName;
      private String  specsType;
      private String  status;
      private String  youdianType;

        /**
         * The accessors below follow no field order. Each one only reads or assigns its own field.
         */
        public String getGoodsIntegralType() {
            return goodsIntegralType;
        }

        public void setGoodsIntegralType(String goodsIntegralType) {
            this.goodsIntegralType = goodsIntegralType;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        public int getGoodsIntegralPrice() {
            return goodsIntegralPrice;
        }

        public void setGoodsIntegralPrice(int goodsIntegralPrice) {
            this.goodsIntegralPrice = goodsIntegralPrice;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public String getSpecsType() {
            return specsType;
        }

        public void setSpecsType(String specsType) {
            this.specsType = specsType;
        }

        public String getSpecsId() {
            return specsId;
        }

        public void setSpecsId(String specsId) {
            this.specsId = specsId;
        }

        public String getYoudianType() {
            return youdianType;
        }

        public void setYoudianType(String youdianType) {
            this.youdianType = youdianType;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getGoodsIntegral() {
            return goodsIntegral;
        }

        public void setGoodsIntegral(String goodsIntegral) {
            this.goodsIntegral = goodsIntegral;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsMainImgurl() {
            return goodsMainImgurl;
        }

        public void setGoodsMainImgurl(String goodsMainImgurl) {
            this.goodsMainImgurl = goodsMainImgurl;
        }

        public String getBigCustomerPrice() {
            return bigCustomerPrice;
        }

        public void setBigCustomerPrice(String bigCustomerPrice) {
            this.bigCustomerPrice = bigCustomerPrice;
        }

    }

}
