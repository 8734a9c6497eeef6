/*
 * Gson target for a list of entries, each describing one goods line with apply and goods price,
 * goodsIntegral, image, name, number, spec name, reply id, type and status.
 */
package com.lorvevan.m.bean.after_sales;

import com.lorvevan.m.base.BaseBean;

import java.util.List;

public class AfterListBean extends BaseBean {

    /**
     * Null when data is absent; each element maps one JSON object.
     */
    private List<Databean> data;

    public List<Databean> getData() {
        return data;
    }

    public static class Databean {

        private String applyPrice;
        /**
         * companyId and status are ints, so a missing or null key parses as 0 rather than null.
         */
        private int companyId;
        private String goodsIntegral;
        private String goodsPrice;
        private String goods_Img;
        private String goods_name;
        /**
         * goods_number is a string here, while other order beans parse the count as an int.
         */
        private String goods_number;
        private String id;
        private String replyId;
        private String specsName;
        private int status;
        private String type;

        public String getApplyPrice() {
            return applyPrice;
        }

        public int getCompanyId() {
            return companyId;
        }

        public String getGoodsIntegral() {
            return goodsIntegral;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public String getGoods_Img() {
            return goods_Img;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_number() {
            return goods_number;
        }

        public String getId() {
            return id;
        }

        public String getReplyId() {
            return replyId;
        }

        public String getSpecsName() {
            return specsName;
        }

        public int getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }
    }
}
