/*
 * Gson target for one order's detail: a single data object with business name, cancel reason, time
 * fields, money, integral, freight and fee amounts, pay type, remarks, delivery contact and a
 * result list of goods lines. Every order-level value, status included, is kept as a raw string,
 * so parsing numbers or dates falls to callers. Only the goods line type is Serializable, so one
 * line can travel in a Bundle or Intent on its own; the enclosing order is not Serializable.
 */
package com.lorvevan.m.bean.order_bean;

import com.lorvevan.m.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class QueryOrderDetailBean extends BaseBean {

    /**
     * Null when the response has no data key.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String businessName;
        private String cancelReason;
        private String createTime;
        private String deliveryType;
        /**
         * Snake case names like discount_price sit beside camel case ones; each must equal its
         * JSON key exactly or the field stays null.
         */
        private String discount_price;
        private String endTime;
        private String finishTime;
        private String freight;
        private String integral;
        private String orderNumber;
        private String original_integral;
        /**
         * original_price and original_integral sit beside payMoney and payIntegral as separate
         * strings; nothing here derives one from another.
         */
        private String original_price;
        private String payIntegral;
        private String payMoney;
        private String payType;
        private String remarks;
        /**
         * Goods lines of the order; null when the key is absent.
         */
        private List<ResultBean> result;
        private String serviceFee;
        /**
         * A string here, while the list bean parses order status as an int, so values from the two
         * cannot be compared directly.
         */
        private String status;
        private String type;
        private String userAddress;
        private String userName;
        private String userPhone;

        public String getBusinessName() {
            return businessName;
        }

        public String getCancelReason() {
            return cancelReason;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDeliveryType() {
            return deliveryType;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public String getFreight() {
            return freight;
        }

        public String getIntegral() {
            return integral;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getOriginal_integral() {
            return original_integral;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public String getPayIntegral() {
            return payIntegral;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public String getPayType() {
            return payType;
        }

        public String getRemarks() {
            return remarks;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public String getServiceFee() {
            return serviceFee;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public String getUserAddress() {
            return userAddress;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        /**
         * No serialVersionUID is declared, so one is computed from the class shape, and changing
         * the fields makes earlier serialized copies unreadable.
         */
        public static class ResultBean implements Serializable {

            private int companyId;
            private String deliverTime;
            private String goodsDealPrice;
            private String goodsDetails;
            /**
             * goodsId and goods_specsId are strings here, while the list bean holds goods ids as
             * longs.
             */
            private String goodsId;
            private String goodsImg;
            private String goodsName;
            /**
             * goodsNumber and companyId are ints, so a missing key parses as 0.
             */
            private int goodsNumber;
            private String goods_integral;
            private String goods_specsId;
            private String id;
            private String replyId;
            private String specsName;
            /**
             * Line status is a string separate from the order-level status.
             */
            private String status;

            public int getCompanyId() {
                return companyId;
            }

            public String getDeliverTime() {
                return deliverTime;
            }

            public String getGoodsDealPrice() {
                return goodsDealPrice;
            }

            public String getGoodsDetails() {
                return goodsDetails;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public String getGoodsImg() {
                return goodsImg;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public int getGoodsNumber() {
                return goodsNumber;
            }

            public String getGoods_integral() {
                return goods_integral;
            }

            public String getGoods_specsId() {
                return goods_specsId;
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

            public String getStatus() {
                return status;
            }
        }
    }
}
