/*
 * Gson target for an order list: data holds orders, each with countdown, creation time, freight,
 * goods number, payIntegral and money totals, spec type, status, type and a result list of goods
 * lines. Only the goods line type is Parcelable, so one line can be passed on by itself while
 * orders stay in memory. After parsing, setters let screens change an order's countdown and spec
 * type, and a line's goods id, spec id, name, image and review inputs.
 */
package com.lorvevan.m.bean.order_bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvevan.m.base.BaseBean;
import com.lorvevan.m.bean.ImageItemBean;

import java.util.List;

public class QueryOrderBean extends BaseBean {

    /**
     * Null when the data key is absent.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A long, so a missing key parses as 0; setCountDown lets a caller replace the parsed
         * value.
         */
        private long countDown;
        private String createTime;
        private String freight;
        private String goodsNumber;
        private String id;
        private String payIntegral;
        /**
         * pay_money and payIntegral are strings and are left unparsed.
         */
        private String pay_money;
        /**
         * Goods lines of this order, null when the key is absent; each element is its own
         * Parcelable, but the list itself is not parcelled here.
         */
        private List<ResultBean> result;
        private String specsType;
        /**
         * status is an int here, so a missing value reads as 0, not null.
         */
        private int status;
        private String type;
        /**
         * Not from the server: the list adapter's clock value when this order's countdown began.
         */
        public int startTime;

        public long getCountDown() {
            return countDown;
        }

        public void setCountDown(long countDown) {
            this.countDown = countDown;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getFreight() {
            return freight;
        }

        public String getGoodsNumber() {
            return goodsNumber;
        }

        public String getId() {
            return id;
        }

        public String getPayIntegral() {
            return payIntegral;
        }

        public String getPay_money() {
            return pay_money;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public String getSpecsType() {
            return specsType;
        }

        /**
         * The order's specsType can be replaced after parsing, separately from each line's own
         * specsType, which has no setter.
         */
        public void setSpecsType(String specsType) {
            this.specsType = specsType;
        }

        public int getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        /**
         * One goods line. editContent, pjLevel, hideName and selectImgs are filled on the review
         * screen; selectImgs is not parcelled.
         */
        public static class ResultBean implements Parcelable {

            private int companyId;
            /**
             * Each line has its own long countDown, separate from the order's, and it is
             * parcelled.
             */
            private long countDown;
            private String editContent;
            private String goodsIntegral;
            private String goodsMainImgurl;
            private String goods_deal_price;
            /**
             * A long here, while the detail bean keeps goodsId as a string.
             */
            private long goods_id;
            private String goods_name;
            private int goods_number;
            private long goods_specsId;
            private String lable;
            private int order_status;
            private int pjLevel;
            private List<ImageItemBean> selectImgs;
            private String specsName;
            private String specsType;
            private boolean hideName;

            public int getCompanyId() {
                return companyId;
            }

            public long getCountDown() {
                return countDown;
            }

            public String getEditContent() {
                return editContent;
            }

            public void setEditContent(String editContent) {
                this.editContent = editContent;
            }

            public String getGoodsIntegral() {
                return goodsIntegral;
            }

            public String getGoodsMainImgurl() {
                return goodsMainImgurl;
            }

            public void setGoodsMainImgurl(String goodsMainImgurl) {
                this.goodsMainImgurl = goodsMainImgurl;
            }

            public String getGoods_deal_price() {
                return goods_deal_price;
            }

            public long getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(long goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public int getGoods_number() {
                return goods_number;
            }

            public long getGoods_specsId() {
                return goods_specsId;
            }

            public void setGoods_specsId(long goods_specsId) {
                this.goods_specsId = goods_specsId;
            }

            public String getLable() {
                return lable;
            }

            public int getOrder_status() {
                return order_status;
            }

            public int getPjLevel() {
                return pjLevel;
            }

            /**
             * Stores the level as given; no range is checked here.
             */
            public void setPjLevel(int pjLevel) {
                this.pjLevel = pjLevel;
            }

            public List<ImageItemBean> getSelectImgs() {
                return selectImgs;
            }

            /**
             * Stores the caller's list by reference, so later changes to that list show here too.
             */
            public void setSelectImgs(List<ImageItemBean> selectImgs) {
                this.selectImgs = selectImgs;
            }

            public String getSpecsName() {
                return specsName;
            }

            public String getSpecsType() {
                return specsType;
            }

            public boolean isHideName() {
                return hideName;
            }

            public void setHideName(boolean hideName) {
                this.hideName = hideName;
            }

            /**
             * This explicit no-arg constructor is needed because the Parcel constructor removes
             * the implicit default one.
             */
            public ResultBean() {
            }

            /**
             * Reads sixteen values in writeToParcel's order; selectImgs is in neither method, so a
             * rebuilt copy has selectImgs null.
             */
            protected ResultBean(Parcel in) {
                companyId = in.readInt();
                // countDown, goods_id and goods_specsId are longs and use readLong; reading one as
                // an int would shift every later field.
                countDown = in.readLong();
                editContent = in.readString();
                goodsIntegral = in.readString();
                goodsMainImgurl = in.readString();
                goods_deal_price = in.readString();
                goods_id = in.readLong();
                goods_name = in.readString();
                goods_number = in.readInt();
                goods_specsId = in.readLong();
                lable = in.readString();
                order_status = in.readInt();
                pjLevel = in.readInt();
                specsName = in.readString();
                specsType = in.readString();
                // hideName comes back from a byte: 1 means true, 0 false, and any nonzero byte
                // reads as true.
                hideName = in.readByte() != 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(companyId);
                dest.writeLong(countDown);
                dest.writeString(editContent);
                dest.writeString(goodsIntegral);
                dest.writeString(goodsMainImgurl);
                dest.writeString(goods_deal_price);
                dest.writeLong(goods_id);
                dest.writeString(goods_name);
                dest.writeInt(goods_number);
                dest.writeLong(goods_specsId);
                dest.writeString(lable);
                dest.writeInt(order_status);
                dest.writeInt(pjLevel);
                dest.writeString(specsName);
                dest.writeString(specsType);
                dest.writeByte(hideName ? (byte) 1 : (byte) 0);
            }

            @Override
            public int describeContents() {
                // No file descriptors are carried, so the content mask is 0.
                return 0;
            }

            /**
             * Android finds this static field by name to rebuild a ResultBean; newArray allocates
             * an array of null slots.
             */
            public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
                @Override
                public ResultBean createFromParcel(Parcel source) {
                    return new ResultBean(source);
                }

                @Override
                public ResultBean[] newArray(int size) {
                    return new ResultBean[size];
                }
            };
        }
    }
}
