/*
 * Server envelope for ads. Its data holds two lists of Ad entries, pop and start. Each Ad carries
 * a name, an image URL, a jump URL and an end date as a long.
 */
package com.lorvevan.m.bean;

import com.lorvevan.m.base.BaseBean;

import java.util.List;

public class AdBean extends BaseBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * Left null if the response has no such key, so each list needs a null check before it is
         * used.
         */
        private List<Ad> pop;
        private List<Ad> start;

        public List<Ad> getPop() {
            return pop;
        }

        public List<Ad> getStart() {
            return start;
        }

        /**
         * Setters are for fastjson, which rebuilds the stored splash ad in SpUtil.getSplashAd.
         */
        public static class Ad {

            /**
             * A primitive long, so a missing value reads as 0 rather than null.
             */
            private long endDate;
            private String imgUrl;
            private String jumpUrl;
            private String name;

            public long getEndDate() {
                return endDate;
            }

            public void setEndDate(long endDate) {
                this.endDate = endDate;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
