/*
 * Holds the detail of one after-sale request: the inherited BaseBean part plus a DataBean with
 * amounts, times, reasons, numbers, images and a status code. DataBean in turn nests a DataBean2
 * that describes the goods order the request refers to. Every member is a field with a plain
 * getter and setter, with no checks, copies or computed values. Nearly all amounts and times are
 * kept as strings, so any arithmetic, comparison or date handling needs parsing in the calling
 * code. status and the two goods_number fields are the only ints, and companyId is the other int.
 */
package com.lorvevan.m.bean.after_sales;

import com.lorvevan.m.base.BaseBean;

import java.util.List;

public class AfterSaleDetailsBaen extends BaseBean {

    /**
     * Null until setData runs; every read through getData needs a null check first.
     */
    DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Fields are package-private and hold null for objects and 0 for ints when never set.
     */
    public static class DataBean {

        /**
         * actualPrice and applyPrice are strings, so comparing them as text can mislead: "10.50"
         * and "10.5" are unequal strings but the same number once parsed.
         */
        String actualPrice;
        String applyPrice;
        String audit_why;
        String auditTime;
        String businessName;
        String createTime;
        /**
         * Declared as DataBean.DataBean2, which is the same type as DataBean2 in getGoodsOrder and
         * setGoodsOrder. It is null when never set.
         */
        DataBean.DataBean2 goodsOrder;
        String order_no;
        String note;
        /**
         * refundFreight and refundServiceFee are text too. A total such as "3" plus "1.5" only
         * comes to 4.5 after both are parsed; joining the strings gives "31.5".
         */
        String refundFreight;
        String refundServiceFee;
        String return_no;
        String type;
        /**
         * The capital W sets this field apart from the others; getWarehouse and setWarehouse are
         * its accessors.
         */
        String Warehouse;
        String why;
        String refundPath;
        /**
         * Separate from goodsOrder's own goods_number, and nothing here keeps the two counts
         * equal.
         */
        int goods_number;

        /**
         * Null when never set. getImgs returns this same list, so changes made through it alter
         * the bean.
         */
        List<String> imgs;

        public String getRefundFreight() {
            return refundFreight;
        }

        public void setRefundFreight(String refundFreight) {
            this.refundFreight = refundFreight;
        }

        public String getRefundServiceFee() {
            return refundServiceFee;
        }

        public void setRefundServiceFee(String refundServiceFee) {
            this.refundServiceFee = refundServiceFee;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getBusinessName() {
            return businessName;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }

        public String getWarehouse() {
            return Warehouse;
        }

        public void setWarehouse(String warehouse) {
            // The parameter differs from the field only by the case of its first letter. Because
            // Java is case-sensitive, this line writes the field. Giving the parameter the field's
            // exact name would turn the line into a self-assignment and leave the field unchanged.
            Warehouse = warehouse;
        }

        public String getReturn_no() {
            return return_no;
        }

        public void setReturn_no(String return_no) {
            this.return_no = return_no;
        }

        public int getGoods_number() {
            return goods_number;
        }

        public void setGoods_number(int goods_number) {
            this.goods_number = goods_number;
        }

        public String getActualPrice() {
            return actualPrice;
        }

        public void setActualPrice(String actualPrice) {
            this.actualPrice = actualPrice;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getWhy() {
            return why;
        }

        public void setWhy(String why) {
            this.why = why;
        }

        public String getApplyPrice() {
            return applyPrice;
        }

        public void setApplyPrice(String applyPrice) {
            this.applyPrice = applyPrice;
        }

        public String getRefundPath() {
            return refundPath;
        }

        public void setRefundPath(String refundPath) {
            this.refundPath = refundPath;
        }

        public String getAudit_why() {
            return audit_why;
        }

        public void setAudit_why(String audit_why) {
            this.audit_why = audit_why;
        }

        /**
         * Declared after the other accessors but still part of each instance. It reads 0 when
         * never set, so an unset status cannot be told apart from a status of 0.
         */
        int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public DataBean2 getGoodsOrder() {
            return goodsOrder;
        }

        public void setGoodsOrder(DataBean2 goodsOrder) {
            this.goodsOrder = goodsOrder;
        }

        /**
         * Here goods_deal_price and freight are strings, whereas AfterSaleBean.DataBean holds
         * goods_deal_price as a double. Copying between the two types needs an explicit
         * conversion.
         */
        public static class DataBean2 {

            /**
             * A string like the amounts, so it must be parsed before any arithmetic.
             */
            String goodsIntegral;
            /**
             * An int defaulting to 0, matching the type of companyId in AfterSaleBean.DataBean.
             */
            int companyId;
            String businessId;//商家id
            String goods_Img;
            String goods_id;
            String goods_name;
            String replyId;
            String goodsDetails;
            String goodsWeight;
            String areaIdPath;//地址
            String businessOrderId;//订单编号
            int goods_number;//购买该商品的数量
            String goods_deal_price;//提交订单时的金额
            String order_status;//订单状态
            String goods_specsId;
            String specsName;
            String id;//订单id
            String freight;

            public String getGoodsIntegral() {
                return goodsIntegral;
            }

            public void setGoodsIntegral(String goodsIntegral) {
                this.goodsIntegral = goodsIntegral;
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

            public String getReplyId() {
                return replyId;
            }

            public void setReplyId(String replyId) {
                this.replyId = replyId;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoodsDetails() {
                return goodsDetails;
            }

            public void setGoodsDetails(String goodsDetails) {
                this.goodsDetails = goodsDetails;
            }

            public String getGoods_specsId() {
                return goods_specsId;
            }

            public void setGoods_specsId(String goods_specsId) {
                this.goods_specsId = goods_specsId;
            }

            public String getFreight() {
                return freight;
            }

            public void setFreight(String freight) {
                this.freight = freight;
            }

            public String getBusinessId() {
                return businessId;
            }

            public void setBusinessId(String businessId) {
                this.businessId = businessId;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_deal_price() {
                return goods_deal_price;
            }

            public void setGoods_deal_price(String goods_deal_price) {
                this.goods_deal_price = goods_deal_price;
            }

            public String getGoodsWeight() {
                return goodsWeight;
            }

            public void setGoodsWeight(String goodsWeight) {
                this.goodsWeight = goodsWeight;
            }

            public String getOrder_status() {
                return order_status;
            }

            public void setOrder_status(String order_status) {
                this.order_status = order_status;
            }

            public String getBusinessOrderId() {
                return businessOrderId;
            }

            public void setBusinessOrderId(String businessOrderId) {
                this.businessOrderId = businessOrderId;
            }

            public int getGoods_number() {
                return goods_number;
            }

            public void setGoods_number(int goods_number) {
                this.goods_number = goods_number;
            }

            public String getAreaIdPath() {
                return areaIdPath;
            }

            public void setAreaIdPath(String areaIdPath) {
                this.areaIdPath = areaIdPath;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getGoods_Img() {
                return goods_Img;
            }

            public void setGoods_Img(String goods_Img) {
                this.goods_Img = goods_Img;
            }
        }
    }
}
