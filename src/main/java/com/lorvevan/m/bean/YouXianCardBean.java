/*
 * Holds a card count and a list of YouXian card records on top of BaseBean. Each record mixes
 * string fields, such as dates, a card number and an image, with int counters and a status.
 * Nothing here computes or checks values: getters return the stored fields and setters overwrite
 * them.
 */
package com.lorvevan.m.bean;

import com.lorvevan.m.base.BaseBean;

import java.util.List;

public class YouXianCardBean extends BaseBean {
    /**
     * Null until setData runs.
     */
    Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * cardNum is stored apart from cardList and nothing ties it to the list size, so the two
         * can disagree, for example cardNum 3 alongside two entries.
         */
        int cardNum;
        List<YouXian> cardList;

        public int getCardNum() {
            return cardNum;
        }

        public void setCardNum(int cardNum) {
            this.cardNum = cardNum;
        }

        public List<YouXian> getCardList() {
            return cardList;
        }

        public void setCardList(List<YouXian> cardList) {
            this.cardList = cardList;
        }

        public static class YouXian {
            /**
             * The dates stay raw strings with no parsing or format check, and every string field
             * is null until it is set.
             */
            String activiteDate, card_name, expiryDate, frontImg, goodsId, specsId, card_no;
            /**
             * The int counters start at 0 and take any value a setter passes; no rule keeps
             * enableNums at or below totalNUms.
             */
            int confId, enableNums, status, totalNUms;

            /**
             * card_no and totalNUms keep their spellings in getCard_no and getTotalNUms, so
             * renaming a field means renaming its accessors too.
             */
            public String getCard_no() {
                return card_no;
            }

            public void setCard_no(String card_no) {
                this.card_no = card_no;
            }

            public String getActiviteDate() {
                return activiteDate;
            }

            public void setActiviteDate(String activiteDate) {
                this.activiteDate = activiteDate;
            }

            public String getCard_name() {
                return card_name;
            }

            public void setCard_name(String card_name) {
                this.card_name = card_name;
            }

            public int getConfId() {
                return confId;
            }

            public void setConfId(int confId) {
                this.confId = confId;
            }

            public int getEnableNums() {
                return enableNums;
            }

            public void setEnableNums(int enableNums) {
                this.enableNums = enableNums;
            }

            public String getExpiryDate() {
                return expiryDate;
            }

            public void setExpiryDate(String expiryDate) {
                this.expiryDate = expiryDate;
            }

            public String getFrontImg() {
                return frontImg;
            }

            public void setFrontImg(String frontImg) {
                this.frontImg = frontImg;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getSpecsId() {
                return specsId;
            }

            public void setSpecsId(String specsId) {
                this.specsId = specsId;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getTotalNUms() {
                return totalNUms;
            }

            public void setTotalNUms(int totalNUms) {
                this.totalNUms = totalNUms;
            }
        }
    }
}
