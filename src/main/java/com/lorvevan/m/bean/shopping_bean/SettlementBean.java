/*
 * Holds a settlement response as a tree of plain serializable beans. The outer object pairs a code
 * string and a message string with one DataBean. DataBean carries order-level totals, flags, an
 * address and a list of ResultBeanX groups, and each group holds its own list of ResultBean line
 * items. There is no logic beyond getters, setters and two toString methods: callers fill the
 * fields one by one and read them back. Almost every amount, count and flag is a String, so
 * parsing happens wherever a value is used, and lists are shared by reference rather than copied.
 */
package com.lorvevan.m.bean.shopping_bean;

import java.io.Serializable;
import java.util.List;

/**
 * Top of the tree. It implements Serializable without declaring a serialVersionUID, so Java
 * serialization derives the id from the class shape. Adding, removing or retyping any field
 * changes that id, and a stream written with a different shape then fails to read back with
 * InvalidClassException.
 */
public class SettlementBean implements Serializable {

    /**
     * Kept as text next to retmsg. Nothing here ties its value to whether data is set, so a reader
     * should still test getData() for null before walking the tree.
     */
    private String retcode;
    private String retmsg;
    /**
     * The whole payload; it stays null until setData is called.
     */
    private DataBean data;

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public String getRetmsg() {
        return retmsg;
    }

    public void setRetmsg(String retmsg) {
        this.retmsg = retmsg;
    }

    /**
     * Returns the stored instance itself, so changes made through the returned DataBean change
     * this response too.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Order-level block. Writing a SettlementBean with Java serialization also writes this object
     * and everything reachable through its fields, which is why every nested class here implements
     * Serializable; any non-serializable object stored in a field makes writeObject throw
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {

        /**
         * Every price and fee in this block is a String with no parsing or checks here. Turning
         * one into a number, e.g. new BigDecimal("12.50"), and handling null or blank text is left
         * to the code that reads it.
         */
        private String originalPrice;
        /**
         * Shares its type with the elements of result, so code that shows one ResultBeanX can show
         * this too. It reads null unless setErrorResult was called.
         */
        private ResultBeanX errorResult;
        private String type;
        private String orderId;
        private String orderMoney;
        private String freight;
        private String expressType;
        private String goodsOriginalPrice;
        /**
         * A flag held as text rather than boolean. A check must compare strings, and this class
         * puts no limit on which strings appear.
         */
        private String isExistAddr;
        private String express;
        private String title;
        private UserAddressBean userAddress;
        /**
         * Another text flag that reads null when unset. Call equals on the literal you compare
         * against, not on this field, to avoid a NullPointerException.
         */
        private String success;
        private String goodsTotalPrice;
        private String goodsTotalDiscountPrice;
        /**
         * Gives two levels of nesting: data.getResult().get(i).getResult().get(j) reaches one
         * ResultBean. It is null until set, so check it before iterating.
         */
        private List<ResultBeanX> result;
        /**
         * Both lists are typed List<?>, so their elements come out as Object and need a cast.
         * Nothing here fixes their element type, and serialization fails if an element is not
         * Serializable.
         */
        private List<?> giftList;
        private List<?> sku;
        private String addressLable;
        private String serviceFee;
        /**
         * Like serviceFee just above, a fee kept as unparsed text with its own getter and setter
         * further down.
         */
        private String youDianBiFee;

        public String getServiceFee() {
            return serviceFee;
        }

        public void setServiceFee(String serviceFee) {
            this.serviceFee = serviceFee;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getGoodsTotalDiscountPrice() {
            return goodsTotalDiscountPrice;
        }

        public void setGoodsTotalDiscountPrice(String goodsTotalDiscountPrice) {
            this.goodsTotalDiscountPrice = goodsTotalDiscountPrice;
        }

        public ResultBeanX getErrorResult() {
            return errorResult;
        }

        public void setErrorResult(ResultBeanX errorResult) {
            this.errorResult = errorResult;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderMoney() {
            return orderMoney;
        }

        public void setOrderMoney(String orderMoney) {
            this.orderMoney = orderMoney;
        }

        public String getFreight() {
            return freight;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public String getExpressType() {
            return expressType;
        }

        public void setExpressType(String expressType) {
            this.expressType = expressType;
        }

        public String getGoodsOriginalPrice() {
            return goodsOriginalPrice;
        }

        public void setGoodsOriginalPrice(String goodsOriginalPrice) {
            this.goodsOriginalPrice = goodsOriginalPrice;
        }

        public String getIsExistAddr() {
            return isExistAddr;
        }

        public void setIsExistAddr(String isExistAddr) {
            this.isExistAddr = isExistAddr;
        }

        public String getExpress() {
            return express;
        }

        public void setExpress(String express) {
            this.express = express;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getGoodsTotalPrice() {
            return goodsTotalPrice;
        }

        public void setGoodsTotalPrice(String goodsTotalPrice) {
            this.goodsTotalPrice = goodsTotalPrice;
        }

        /**
         * Returns null when no address was set, so callers reading the name, phone or address
         * lines must check first.
         */
        public UserAddressBean getUserAddress() {
            return userAddress;
        }

        public void setUserAddress(UserAddressBean userAddress) {
            this.userAddress = userAddress;
        }

        public String getYouDianBiFee() {
            return youDianBiFee;
        }

        public void setYouDianBiFee(String youDianBiFee) {
            this.youDianBiFee = youDianBiFee;
        }

        public String getSuccess() {
            return success;
        }

        public void setSuccess(String success) {
            this.success = success;
        }

        public String getAddressLable() {
            return addressLable;
        }

        public void setAddressLable(String addressLable) {
            this.addressLable = addressLable;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing items through it
         * changes this bean.
         */
        public List<ResultBeanX> getResult() {
            return result;
        }

        /**
         * Keeps the caller's reference. Later changes the caller makes to that list show up here,
         * and a null argument clears the field.
         */
        public void setResult(List<ResultBeanX> result) {
            this.result = result;
        }

        public List<?> getGiftList() {
            return giftList;
        }

        public void setGiftList(List<?> giftList) {
            this.giftList = giftList;
        }

        public List<?> getSku() {
            return sku;
        }

        public void setSku(List<?> sku) {
            this.sku = sku;
        }

        /**
         * One group of line items with group-level text and totals. The same class is reused for
         * DataBean.errorResult.
         */
        public static class ResultBeanX implements Serializable {

            private String partyButton;
            private String partyName;
            private String businessId;
            private String lable;
            private String partyUrl;
            private String expressDate;
            private String manjian;
            private String partyType;
            private String expressTitle;
            /**
             * Items of this group, shared by reference in the same way as DataBean.result.
             */
            private List<ResultBean> result;
            private String remark;
            /**
             * The only int in this group. It reads 0 when never set, so an unset value cannot be
             * told apart from a stored 0.
             */
            private int storeId;
            private String storeName;
            /**
             * A second freight field, separate from DataBean.freight. Nothing here relates the
             * two, for example by summing group values into the order total.
             */
            private String freight;
            private String businessTotalDiscount;

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public int getStoreId() {
                return storeId;
            }

            public void setStoreId(int storeId) {
                this.storeId = storeId;
            }

            public String getBusinessTotalDiscount() {
                return businessTotalDiscount;
            }

            public void setBusinessTotalDiscount(String businessTotalDiscount) {
                this.businessTotalDiscount = businessTotalDiscount;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public String getFreight() {
                return freight;
            }

            public void setFreight(String freight) {
                this.freight = freight;
            }

            public String getPartyButton() {
                return partyButton;
            }

            public void setPartyButton(String partyButton) {
                this.partyButton = partyButton;
            }

            public String getPartyName() {
                return partyName;
            }

            public void setPartyName(String partyName) {
                this.partyName = partyName;
            }

            public String getBusinessId() {
                return businessId;
            }

            public void setBusinessId(String businessId) {
                this.businessId = businessId;
            }

            public String getLable() {
                return lable;
            }

            public void setLable(String lable) {
                this.lable = lable;
            }

            public String getPartyUrl() {
                return partyUrl;
            }

            public void setPartyUrl(String partyUrl) {
                this.partyUrl = partyUrl;
            }

            public String getExpressDate() {
                return expressDate;
            }

            public void setExpressDate(String expressDate) {
                this.expressDate = expressDate;
            }

            public String getManjian() {
                return manjian;
            }

            public void setManjian(String manjian) {
                this.manjian = manjian;
            }

            public String getPartyType() {
                return partyType;
            }

            public void setPartyType(String partyType) {
                this.partyType = partyType;
            }

            public String getExpressTitle() {
                return expressTitle;
            }

            public void setExpressTitle(String expressTitle) {
                this.expressTitle = expressTitle;
            }

            public List<ResultBean> getResult() {
                return result;
            }

            public void setResult(List<ResultBean> result) {
                this.result = result;
            }

            /**
             * Builds a debug string from partyButton through expressTitle plus the result list.
             * remark, storeId, storeName, freight and businessTotalDiscount are not printed. Null
             * fields appear as the text null, and result is expanded by List.toString, which calls
             * each ResultBean's own toString.
             */
            @Override
            public String toString() {
                return "ResultBeanX{" +
                        "partyButton='" + partyButton + '\'' +
                        ", partyName='" + partyName + '\'' +
                        ", businessId='" + businessId + '\'' +
                        ", lable='" + lable + '\'' +
                        ", partyUrl='" + partyUrl + '\'' +
                        ", expressDate='" + expressDate + '\'' +
                        ", manjian='" + manjian + '\'' +
                        ", partyType='" + partyType + '\'' +
                        ", expressTitle='" + expressTitle + '\'' +
                        ", result=" + result +
                        '}';
            }

            /**
             * One line item. Three fields, goodsNum, companyId and jfPrice, are ints that default
             * to 0; the rest are Strings that default to null.
             */
            public static class ResultBean implements Serializable {

                private String logisticsId;
                private String marketPrice;
                private String actStatus;
                private String goodsId;
                private String cartId;
                private String goodsMainImgurl;
                private String discountPrice;
                private String partyType;
                private String wareQD;
                private String fullPrice;
                private String partyStatus;
                private String activityPrice;
                /**
                 * Under JavaBeans naming, getParty_id and setParty_id expose a property called
                 * party_id, and goods_weight below works the same way. Renaming a field or
                 * accessor changes that property name.
                 */
                private String party_id;
                private String goodsPrice;
                private String partyName;
                /**
                 * A String, while goodsNum is an int. They are separate fields and nothing here
                 * keeps them in step.
                 */
                private String goodsSum;
                private String lable;
                private String specsId;
                private String youdianType;
                private String bigCustomerPrice;
                private int goodsNum;
                private String goodsName;
                private String goods_weight;
                private String status;
                private String specsName;
                private int companyId;
                private String isJDSupport;
                /**
                 * Unlike the other prices, an int: it holds whole numbers only and reads 0 when
                 * unset.
                 */
                private int jfPrice;

                /**
                 * Returns 0 both when jfPrice was set to 0 and when it was never set.
                 */
                public int getJfPrice() {
                    return jfPrice;
                }

                public void setJfPrice(int jfPrice) {
                    this.jfPrice = jfPrice;
                }

                public String getIsJDSupport() {
                    return isJDSupport;
                }

                public void setIsJDSupport(String isJDSupport) {
                    this.isJDSupport = isJDSupport;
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

                public String getLogisticsId() {
                    return logisticsId;
                }

                public void setLogisticsId(String logisticsId) {
                    this.logisticsId = logisticsId;
                }

                public String getMarketPrice() {
                    return marketPrice;
                }

                public void setMarketPrice(String marketPrice) {
                    this.marketPrice = marketPrice;
                }

                public String getActStatus() {
                    return actStatus;
                }

                public void setActStatus(String actStatus) {
                    this.actStatus = actStatus;
                }

                public String getGoodsId() {
                    return goodsId;
                }

                public void setGoodsId(String goodsId) {
                    this.goodsId = goodsId;
                }

                public String getCartId() {
                    return cartId;
                }

                public void setCartId(String cartId) {
                    this.cartId = cartId;
                }

                public String getGoodsMainImgurl() {
                    return goodsMainImgurl;
                }

                public void setGoodsMainImgurl(String goodsMainImgurl) {
                    this.goodsMainImgurl = goodsMainImgurl;
                }

                public String getDiscountPrice() {
                    return discountPrice;
                }

                public void setDiscountPrice(String discountPrice) {
                    this.discountPrice = discountPrice;
                }

                public String getPartyType() {
                    return partyType;
                }

                public void setPartyType(String partyType) {
                    this.partyType = partyType;
                }

                public String getWareQD() {
                    return wareQD;
                }

                public void setWareQD(String wareQD) {
                    this.wareQD = wareQD;
                }

                public String getFullPrice() {
                    return fullPrice;
                }

                public void setFullPrice(String fullPrice) {
                    this.fullPrice = fullPrice;
                }

                public String getPartyStatus() {
                    return partyStatus;
                }

                public void setPartyStatus(String partyStatus) {
                    this.partyStatus = partyStatus;
                }

                public String getActivityPrice() {
                    return activityPrice;
                }

                public void setActivityPrice(String activityPrice) {
                    this.activityPrice = activityPrice;
                }

                public String getParty_id() {
                    return party_id;
                }

                public void setParty_id(String party_id) {
                    this.party_id = party_id;
                }

                public String getGoodsPrice() {
                    return goodsPrice;
                }

                public void setGoodsPrice(String goodsPrice) {
                    this.goodsPrice = goodsPrice;
                }

                public String getPartyName() {
                    return partyName;
                }

                public void setPartyName(String partyName) {
                    this.partyName = partyName;
                }

                public String getGoodsSum() {
                    return goodsSum;
                }

                public void setGoodsSum(String goodsSum) {
                    this.goodsSum = goodsSum;
                }

                public String getLable() {
                    return lable;
                }

                public void setLable(String lable) {
                    this.lable = lable;
                }

                public String getSpecsId() {
                    return specsId;
                }

                public void setSpecsId(String specsId) {
                    this.specsId = specsId;
                }

                public String getYoudianType() {
                    return youdianType;
                }

                public void setYoudianType(String youdianType) {
                    this.youdianType = youdianType;
                }

                public String getBigCustomerPrice() {
                    return bigCustomerPrice;
                }

                public void setBigCustomerPrice(String bigCustomerPrice) {
                    this.bigCustomerPrice = bigCustomerPrice;
                }

                /**
                 * An unset count and a real zero count both return 0, so callers cannot tell them
                 * apart from this value alone.
                 */
                public int getGoodsNum() {
                    return goodsNum;
                }

                public void setGoodsNum(int goodsNum) {
                    this.goodsNum = goodsNum;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public String getGoods_weight() {
                    return goods_weight;
                }

                public void setGoods_weight(String goods_weight) {
                    this.goods_weight = goods_weight;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                /**
                 * Prints most fields, but goodsId, cartId, specsId and goods_weight appear without
                 * quotes even though they are Strings. companyId, isJDSupport and jfPrice are left
                 * out. For example, goodsId "A1" with goodsNum 2 prints as goodsId=A1 …
                 * goodsNum=2.
                 */
                @Override
                public String toString() {
                    return "ResultBean{" +
                            "logisticsId='" + logisticsId + '\'' +
                            ", marketPrice='" + marketPrice + '\'' +
                            ", actStatus='" + actStatus + '\'' +
                            ", goodsId=" + goodsId +
                            ", cartId=" + cartId +
                            ", goodsMainImgurl='" + goodsMainImgurl + '\'' +
                            ", discountPrice='" + discountPrice + '\'' +
                            ", partyType='" + partyType + '\'' +
                            ", wareQD='" + wareQD + '\'' +
                            ", fullPrice='" + fullPrice + '\'' +
                            ", partyStatus='" + partyStatus + '\'' +
                            ", activityPrice='" + activityPrice + '\'' +
                            ", party_id='" + party_id + '\'' +
                            ", goodsPrice='" + goodsPrice + '\'' +
                            ", partyName='" + partyName + '\'' +
                            ", goodsSum='" + goodsSum + '\'' +
                            ", lable='" + lable + '\'' +
                            ", specsId=" + specsId +
                            ", youdianType='" + youdianType + '\'' +
                            ", bigCustomerPrice='" + bigCustomerPrice + '\'' +
                            ", goodsNum=" + goodsNum +
                            ", goodsName='" + goodsName + '\'' +
                            ", goods_weight=" + goods_weight +
                            ", status='" + status + '\'' +
                            '}';
                }

            }
        }

        /**
         * Address record attached to DataBean. Every field except params is a String, including
         * isdefault and delFlag, which therefore need string comparison rather than boolean tests.
         */
        public static class UserAddressBean implements Serializable {

            private String addressid;
            private String userid;
            private String username;
            private String useraddress;
            private String zipcode;
            private String isdefault;
            private String delFlag;
            private String userphone;
            /**
             * areaidpath and areapathname are stored independently, and no code here checks that
             * they agree.
             */
            private String areaidpath;
            private String areapathname;
            /**
             * Refers to ParamsBean, which declares no fields, so whatever is stored here carries
             * no data.
             */
            private ParamsBean params;

            public ParamsBean getParams() {
                return params;
            }

            public void setParams(ParamsBean params) {
                this.params = params;
            }

            public String getAddressid() {
                return addressid;
            }

            public void setAddressid(String addressid) {
                this.addressid = addressid;
            }

            public String getUserid() {
                return userid;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getUserphone() {
                return userphone;
            }

            public void setUserphone(String userphone) {
                this.userphone = userphone;
            }

            public String getAreaidpath() {
                return areaidpath;
            }

            public void setAreaidpath(String areaidpath) {
                this.areaidpath = areaidpath;
            }

            public String getAreapathname() {
                return areapathname;
            }

            public void setAreapathname(String areapathname) {
                this.areapathname = areapathname;
            }

            public String getUseraddress() {
                return useraddress;
            }

            public void setUseraddress(String useraddress) {
                this.useraddress = useraddress;
            }

            public String getZipcode() {
                return zipcode;
            }

            public void setZipcode(String zipcode) {
                this.zipcode = zipcode;
            }

            public String getIsdefault() {
                return isdefault;
            }

            public void setIsdefault(String isdefault) {
                this.isdefault = isdefault;
            }

            public String getDelFlag() {
                return delFlag;
            }

            public void setDelFlag(String delFlag) {
                this.delFlag = delFlag;
            }

            /**
             * Declares no fields or methods. It serves only as a Serializable type for params, and
             * its instances hold no state.
             */
            public static class ParamsBean implements Serializable  {
            }
        }
    }
}
