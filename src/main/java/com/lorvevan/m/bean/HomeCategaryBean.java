/*
 * Category response that holds retcode, retmsg and a list of items itself instead of extending
 * BaseBean. The list element type is the DataBean from the shopping_bean package, not the nested
 * DataBean declared below. The nested class, with goods, price, spec, warehouse, label, company
 * and service-fee fields, therefore does not describe this class's own data. Every field has a
 * getter and a setter.
 */
package com.lorvevan.m.bean;

import java.util.List;

public class HomeCategaryBean {

    private String retcode;
    private String retmsg;
    /**
     * The fully qualified name is required because inside this class the simple name DataBean
     * resolves to the nested class below.
     */
    private List<com.lorvevan.m.bean.shopping_bean.DataBean> data;

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public String getRetmsg() {
        return retmsg;
    }

    public void setRetmsg(String retmsg) {
        this.retmsg = retmsg;
    }

    public List<com.lorvevan.m.bean.shopping_bean.DataBean> getData() {
        return data;
    }

    public void setData(List<com.lorvevan.m.bean.shopping_bean.DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so code outside refers to it as HomeCategaryBean.DataBean and can
     * create it without an outer instance.
     */
    public static class DataBean {
        private String goodsDetails;
        private String goodsId;
        private String goodsMainImgurl;
        private String goodsName;
        /**
         * Prices are stored as text, so a caller must parse them before comparing or adding.
         */
        private String  goodsPrice;
        private String  marketPrice;
        private String  partyName;
        private String  specsId;

        /**
         * The getter sits above the field it returns. Member order in the source has no effect.
         */
        public String getSpecsName() {
            return specsName;
        }

        public void setSpecsName(String specsName) {
            this.specsName = specsName;
        }

        private String  specsName;
        private String wareQD;
        private String lable;
        /**
         * Primitive fields default to 0 and 0.0 when never set, unlike the String fields, which
         * stay null.
         */
        private int companyId;
        private double serviceFee;

        public double getServiceFee() {
            return serviceFee;
        }

        public void setServiceFee(double serviceFee) {
            this.serviceFee = serviceFee;
        }

        public int getCompanyId() {
            return companyId;
        }

        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        public String getGoodsDetails() {
            return goodsDetails;
        }

        public void setGoodsDetails(String goodsDetails) {
            this.goodsDetails = goodsDetails;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String  getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public String getPartyName() {
            return partyName;
        }

        public void setPartyName(String partyName) {
            this.partyName = partyName;
        }

        public String getGoodsMainImgurl() {
            return goodsMainImgurl;
        }

        public void setGoodsMainImgurl(String goodsMainImgurl) {
            this.goodsMainImgurl = goodsMainImgurl;
        }

        public String getSpecsId() {
            return specsId;
        }

        public void setSpecsId(String specsId) {
            this.specsId = specsId;
        }

        public String getWareQD() {
            return wareQD;
        }

        public void setWareQD(String wareQD) {
            this.wareQD = wareQD;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getLable() {
            return lable;
        }

        public void setLable(String lable) {
            this.lable = lable;
        }
    }
}
