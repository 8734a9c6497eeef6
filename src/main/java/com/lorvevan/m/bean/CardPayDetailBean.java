/*
 * Server envelope whose data is a list of card payment records, each giving a balance, the amount
 * paid, a time, a type and a user order id.
 */
package com.lorvevan.m.bean;

import com.lorvevan.m.base.BaseBean;

import java.util.List;

public class CardPayDetailBean extends BaseBean {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        /**
         * All values, amounts included, arrive as strings, so any arithmetic or sorting needs
         * parsing first.
         */
        private String blance;
        private String payMoney;
        private String payTime;
        private String type;
        private String userOrderId;

        public String getBlance() {
            return blance;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getType() {
            return type;
        }

        public String getUserOrderId() {
            return userOrderId;
        }
    }
}
