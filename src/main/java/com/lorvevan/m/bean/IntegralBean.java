/*
 * Server envelope whose data holds summary values (integral, overdue, youjiaBi, titleName, imgUrl,
 * url) and integralList, a list of ListData records. Each record gives balance, createTime,
 * integral, orderDetails and type.
 */
package com.lorvevan.m.bean;

import com.lorvevan.m.base.BaseBean;

import java.util.List;

public class IntegralBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String imgUrl;
        /**
         * Numbers arrive as strings here and in each ListData, so totals need parsing before
         * arithmetic.
         */
        private String integral;
        /**
         * Null when the response omits it; an empty array gives an empty list.
         */
        private List<ListData> integralList;
        private String overdue;
        private String titleName;
        private String url;
        private String youjiaBi;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getIntegral() {
            return integral;
        }

        public List<ListData> getIntegralList() {
            return integralList;
        }

        public String getOverdue() {
            return overdue;
        }

        public String getTitleName() {
            return titleName;
        }

        public String getUrl() {
            return url;
        }

        public String getYoujiaBi() {
            return youjiaBi;
        }

        public static class ListData {

            private String balance;
            private String createTime;
            /**
             * A per-record value, separate from DataBean's own integral field.
             */
            private String integral;
            private String orderDetails;
            private String type;

            public String getBalance() {
                return balance;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getIntegral() {
                return integral;
            }

            public String getOrderDetails() {
                return orderDetails;
            }

            public String getType() {
                return type;
            }
        }
    }
}
