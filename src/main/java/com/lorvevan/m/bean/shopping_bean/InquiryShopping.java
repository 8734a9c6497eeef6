/*
 * Models a response envelope with a retcode, a retmsg and a list of Data1 store groups. Each group
 * carries a store id, name and path plus a goodsResult list. Inside this class the simple name
 * DataBean means the nested InquiryShopping.DataBean, not the top-level DataBean of the same
 * package. So each goodsResult entry is a nested DataBean, holding party and express header fields
 * and a result list of ResultBean items. Every class here only stores and returns values. A
 * group's checked flag and its items' flags are not linked by any code here.
 */
package com.lorvevan.m.bean.shopping_bean;

import java.util.List;

public class InquiryShopping {

    /**
     * The code is kept as a String, so any check against an expected value is a string comparison,
     * where "0" and "00" are not equal.
     */
    private String retcode;
    private String retmsg;
    /**
     * The element type is Data1, and the list stays null until setData is called.
     */
    private List<Data1> data;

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

    public List<Data1> getData() {
        return data;
    }

    public void setData(List<Data1> data) {
        this.data = data;
    }

    /**
     * This nested class shadows the top-level DataBean in this package. References such as
     * Data1.goodsResult resolve here, and code outside must write InquiryShopping.DataBean to
     * reach it.
     */
    public static class DataBean
    {
        /**
         * Defaults to false. setChecked changes only this group's flag and never touches the items
         * in result, so a caller that wants them to match must set each one.
         */
        private boolean isChecked;
        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }
        private String partyButton;
        private String partyName;
        private String lable;
        private String partyUrl;
        private String partyType;
        private String expressTitle;
        private String expressDate;
        /**
         * Stays null until setResult is called, so callers reading it must handle null as well as
         * an empty list.
         */
        private List<ResultBean> result;
        /**
         * These three fields have default access, unlike the private fields above, so classes in
         * the same package can read or write them without going through the accessors.
         */
        String storePath;
        String storeName;
        String storeId;

        public String getStorePath() {
            return storePath;
        }

        public void setStorePath(String storePath) {
            this.storePath = storePath;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getPartyButton() {
            return partyButton;
        }

        public void setPartyButton(String partyButton) {
            this.partyButton = partyButton;
        }

        public String getPartyName() {
            return partyName;
        }

        public void setPartyName(String partyName) {
            this.partyName = partyName;
        }

        public String getLable() {
            return lable;
        }

        public void setLable(String lable) {
            this.lable = lable;
        }

        public String getPartyUrl() {
            return partyUrl;
        }

        public void setPartyUrl(String partyUrl) {
            this.partyUrl = partyUrl;
        }

        public String getPartyType() {
            return partyType;
        }

        public void setPartyType(String partyType) {
            this.partyType = partyType;
        }

        public String getExpressTitle() {
            return expressTitle;
        }

        public void setExpressTitle(String expressTitle) {
            this.expressTitle = expressTitle;
        }

        public String getExpressDate() {
            return expressDate;
        }

        public void setExpressDate(String expressDate) {
            this.expressDate = expressDate;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * One item inside a group. It mixes String prices with int counts and a double fee, and it
         * keeps its own partyName, partyType and lable fields, separate from the group's fields of
         * the same names.
         */
        public static class ResultBean {

            /**
             * Starts false and is independent of the enclosing group's flag.
             */
            private boolean isChecked;

            public boolean isChecked() {
                return isChecked;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            /**
             * This field is public, so any class can change it directly as well as through
             * setGoodsDetails.
             */
            public String goodsDetails;
            private String cartId;
            private String discountPrice;
            private String partyName;
            private String partyType;
            private String wareQD;
            private String goodsId;
            private String goodsName;
            private String goodsMainImgurl;
            private String goodsPrice;
            /**
             * goodsNum and goodsSum both default to 0. No code here relates them to each other or
             * to any price field.
             */
            private int goodsNum;
            private int goodsSum;
            private String partyStatus;
            /**
             * fullPrice, activityPrice, bigCustomerPrice and the other prices are Strings, so they
             * need parsing before any arithmetic.
             */
            private String fullPrice;
            private String activityPrice;
            private String youdianType;
            private String bigCustomerPrice;
            private String actStatus;
            private String marketPrice;
            private String logisticsId;
            private String specsId;
            String specsName;
            /**
             * The explicit 0 equals Java's default for int. Like specsName and serviceFee, this
             * field has default access and can be set by same-package code without the setter.
             */
            int companyId = 0;
            double serviceFee;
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

            public String getSpecsName() {
                return specsName;
            }

            public void setSpecsName(String specsName) {
                this.specsName = specsName;
            }

            public String getGoodsDetails() {
                return goodsDetails;
            }

            public void setGoodsDetails(String goodsDetails) {
                this.goodsDetails = goodsDetails;
            }

            public String getLogisticsId() {
                return logisticsId;
            }

            public void setLogisticsId(String logisticsId) {
                this.logisticsId = logisticsId;
            }

            public String getMarketPrice() {
                return marketPrice;
            }

            public void setMarketPrice(String marketPrice) {
                this.marketPrice = marketPrice;
            }

            /**
             * Declared between accessors, but it is still an ordinary private field of ResultBean.
             */
            private String status;

            public String getActStatus() {
                return actStatus;
            }

            public void setActStatus(String actStatus) {
                this.actStatus = actStatus;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getCartId() {
                return cartId;
            }

            public void setCartId(String cartId) {
                this.cartId = cartId;
            }

            public String getGoodsMainImgurl() {
                return goodsMainImgurl;
            }

            public void setGoodsMainImgurl(String goodsMainImgurl) {
                this.goodsMainImgurl = goodsMainImgurl;
            }

            public String getDiscountPrice() {
                return discountPrice;
            }

            public void setDiscountPrice(String discountPrice) {
                this.discountPrice = discountPrice;
            }

            public String getPartyType() {
                return partyType;
            }

            public void setPartyType(String partyType) {
                this.partyType = partyType;
            }

            public String getWareQD() {
                return wareQD;
            }

            public void setWareQD(String wareQD) {
                this.wareQD = wareQD;
            }

            public String getFullPrice() {
                return fullPrice;
            }

            public void setFullPrice(String fullPrice) {
                this.fullPrice = fullPrice;
            }

            public String getPartyStatus() {
                return partyStatus;
            }

            public void setPartyStatus(String partyStatus) {
                this.partyStatus = partyStatus;
            }

            public String getActivityPrice() {
                return activityPrice;
            }

            public void setActivityPrice(String activityPrice) {
                this.activityPrice = activityPrice;
            }

            public String getGoodsPrice() {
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

            public int getGoodsSum() {
                return goodsSum;
            }

            public void setGoodsSum(int goodsSum) {
                this.goodsSum = goodsSum;
            }

            public String getLable() {
                return lable;
            }

            public void setLable(String lable) {
                this.lable = lable;
            }

            /**
             * Declared after the getLable and setLable methods that use it, which Java allows.
             * This field is distinct from the lable of the enclosing group.
             */
            private String lable;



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

            public String getBigCustomerPrice() {
                return bigCustomerPrice;
            }

            public void setBigCustomerPrice(String bigCustomerPrice) {
                this.bigCustomerPrice = bigCustomerPrice;
            }

            public int getGoodsNum() {
                return goodsNum;
            }

            public void setGoodsNum(int goodsNum) {
                this.goodsNum = goodsNum;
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
        }
    }

    /**
     * Groups goods by store and is the element type of InquiryShopping.data. All four fields have
     * default access, so same-package code can bypass the accessors.
     */
    public static class Data1 {
        String storeId;
        String storeName;
        String storePath;
        /**
         * Because Data1 sits inside InquiryShopping, DataBean here means the nested class. The
         * store fields above repeat the store fields on that nested class, and no code here keeps
         * them equal.
         */
        List<DataBean> goodsResult;

        public String getStorePath() {
            return storePath;
        }

        public void setStorePath(String storePath) {
            this.storePath = storePath;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        /**
         * Returns the stored list itself, not a copy. Adding or removing entries through the
         * returned list changes what this object holds.
         */
        public List<DataBean> getGoodsResult() {
            return goodsResult;
        }

        public void setGoodsResult(List<DataBean> goodsResult) {
            this.goodsResult = goodsResult;
        }
    }
}
