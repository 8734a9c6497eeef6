/*
 * Serializable response for confirming a points order: BaseBean plus a Data payload. The payload
 * carries goods id and name, spec, quantity, image, money totals, points amounts and the shipping
 * address. Serializable lets the whole object be stored in an Intent or Bundle as a single extra.
 */
package com.lorvevan.m.bean;

import com.lorvevan.m.base.BaseBean;
import com.lorvevan.m.bean.shopping_bean.SettlementBean;

import java.io.Serializable;

public class ConfirmPointOrderMsgBean extends BaseBean implements Serializable {
    Data data;


    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {

        /**
         * ggId and goodsPriceTotal are declared together. Money amounts here are Strings, so a
         * caller must parse them before doing arithmetic.
         */
        String ggId,
                goodsPriceTotal;


        String goodId;
        String specsName;
        String orderMoney;
        /**
         * These three points values are int, so an unset value reads as 0 rather than null.
         */
        int goodsIntegralPrice;
        int orderIntegral;
        int integral;
        String goodsName;
        int goodsNum;
        String goodsMainImgurl;
        /**
         * Kept as text like the other money amounts, even though it is derived from points.
         */
        String orderIntegralToMoney;

        public String getOrderIntegralToMoney() {
            return orderIntegralToMoney;
        }

        public void setOrderIntegralToMoney(String orderIntegralToMoney) {
            this.orderIntegralToMoney = orderIntegralToMoney;
        }

        public String getGoodsPriceTotal() {
            return goodsPriceTotal;
        }

        public void setGoodsPriceTotal(String goodsPriceTotal) {
            this.goodsPriceTotal = goodsPriceTotal;
        }

        public int getGoodsIntegralPrice() {
            return goodsIntegralPrice;
        }

        public void setGoodsIntegralPrice(int goodsIntegralPrice) {
            this.goodsIntegralPrice = goodsIntegralPrice;
        }

        public String getGoodId() {
            return goodId;
        }

        public void setGoodId(String goodId) {
            this.goodId = goodId;
        }

        public String getGgId() {
            return ggId;
        }

        public void setGgId(String ggId) {
            this.ggId = ggId;
        }


        public String getSpecsName() {
            return specsName;
        }

        public void setSpecsName(String specsName) {
            this.specsName = specsName;
        }

        public String getOrderMoney() {
            return orderMoney;
        }

        public void setOrderMoney(String orderMoney) {
            this.orderMoney = orderMoney;
        }

        public int getOrderIntegral() {
            return orderIntegral;
        }

        public void setOrderIntegral(int orderIntegral) {
            this.orderIntegral = orderIntegral;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        /**
         * Java serialization writes this field too, so its type must be Serializable, or writing a
         * Data object throws NotSerializableException.
         */
        SettlementBean.DataBean.UserAddressBean userAddress;

        public SettlementBean.DataBean.UserAddressBean getUserAddress() {
            return userAddress;
        }

        public void setUserAddress(SettlementBean.DataBean.UserAddressBean userAddress) {
            this.userAddress = userAddress;
        }

        public String getGoodsMainImgurl() {
            return goodsMainImgurl;
        }

        public void setGoodsMainImgurl(String goodsMainImgurl) {
            this.goodsMainImgurl = goodsMainImgurl;
        }
    }
}
