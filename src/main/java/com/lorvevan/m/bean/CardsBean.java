/*
 * Server envelope for cards. Its data wraps cardList, and each Card has a name, a number, a
 * balance, a face value, dates, a front image, a remark and a status.
 */
package com.lorvevan.m.bean;

import com.lorvevan.m.base.BaseBean;

import java.util.List;

public class CardsBean extends BaseBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * Wrapped one level down, so reading the cards goes through getData().getCardList(), and
         * either step can return null.
         */
        private List<Card> cardList;

        public List<Card> getCardList() {
            return cardList;
        }

        public static class Card {

            /**
             * Every Card field is a String, balance, parValue and the dates included, so they are
             * shown as given and need parsing before any comparison.
             */
            private String balance;
            private String cardName;
            private String cartNo;
            private String createTime;
            private String expiryDate;
            private String frontImg;
            private String parValue;
            private String remark;
            private String status;

            public String getBalance() {
                return balance;
            }

            public String getCardName() {
                return cardName;
            }

            public String getCartNo() {
                return cartNo;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getExpiryDate() {
                return expiryDate;
            }

            public String getFrontImg() {
                return frontImg;
            }

            public String getParValue() {
                return parValue;
            }

            public String getRemark() {
                return remark;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
