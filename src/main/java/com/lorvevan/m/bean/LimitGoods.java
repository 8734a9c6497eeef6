/*
 * Server envelope whose data holds goodsData, a list of Good items, and a single sceneInformation
 * carrying only a status. Each Good has ids for the goods, the spec and the company, a name,
 * details, a main image, a regular price and a rushtoby price.
 */
package com.lorvevan.m.bean;

import com.lorvevan.m.base.BaseBean;

import java.util.List;

public class LimitGoods extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<Good> goodsData;
        /**
         * A single object here, unlike LimitBuyTabBean where sceneInformation is a list; this
         * nested class is a separate type with no activityScene.
         */
        private SceneInformation sceneInformation;

        public List<Good> getGoodsData() {
            return goodsData;
        }

        public SceneInformation getSceneInformation() {
            return sceneInformation;
        }

        public static class Good {

            /**
             * companyId is a primitive int, so a missing value reads as 0; the other ids are
             * strings and read as null.
             */
            private int companyId;
            private String goodsDetails;
            private String goodsId;
            private String goodsMainImgurl;
            private String goodsName;
            private String goodsPrice;
            /**
             * Both prices are strings, so comparing rushtobyPrice with goodsPrice needs parsing
             * first.
             */
            private String rushtobyPrice;
            private String specsId;
            private String specs_name;

            public int getCompanyId() {
                return companyId;
            }

            public String getGoodsDetails() {
                return goodsDetails;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public String getGoodsMainImgurl() {
                return goodsMainImgurl;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }

            public String getRushtobyPrice() {
                return rushtobyPrice;
            }

            public String getSpecsId() {
                return specsId;
            }

            public String getSpecs_name() {
                return specs_name;
            }
        }

        public static class SceneInformation {

            private String status;

            public String getStatus() {
                return status;
            }
        }
    }
}
