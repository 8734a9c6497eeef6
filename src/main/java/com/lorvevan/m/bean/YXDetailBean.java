/*
 * Holds a list of Data records on top of BaseBean; each record keeps a card number, an enable
 * count, a pay time and a user order id, all as strings, with no parsing or checks.
 */
package com.lorvevan.m.bean;

import com.lorvevan.m.base.BaseBean;

import java.util.List;

public class YXDetailBean extends BaseBean {
    List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data {
        /**
         * enableNums is a String here, while the matching count in YouXianCardBean is an int, so
         * callers must parse it themselves.
         */
        String cardNo, enableNums, payTime, userOrderId;

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getEnableNums() {
            return enableNums;
        }

        public void setEnableNums(String enableNums) {
            this.enableNums = enableNums;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getUserOrderId() {
            return userOrderId;
        }

        public void setUserOrderId(String userOrderId) {
            this.userOrderId = userOrderId;
        }
    }
}
