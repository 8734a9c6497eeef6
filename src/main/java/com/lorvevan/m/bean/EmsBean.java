/*
 * Response holding a list of shipment-tracking entries. Each DataBean has a carrier name, goods
 * images, a tracking number, a check flag, a boolean and two lists of ListData time/content steps.
 * DataBean and ListData implement Parcelable so they can be put in Intents or Bundles.
 * writeToParcel, readFromParcel and each Parcel constructor must handle the fields in exactly the
 * same order, or the values read back land in the wrong fields.
 */
package com.lorvevan.m.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvevan.m.base.BaseBean;

import java.util.List;

public class EmsBean extends BaseBean {

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Parcelable {

        String logisticsName;
        List<String> goodsImg;
        String ischeck;
        String expresNno;
        List<ListData> logistics;
        boolean notShowAll;
        List<ListData> notAllList;

        public String getLogisticsName() {
            return logisticsName;
        }

        public void setLogisticsName(String logisticsName) {
            this.logisticsName = logisticsName;
        }

        public List<String> getGoodsImg() {
            return goodsImg;
        }

        public void setGoodsImg(List<String> goodsImg) {
            this.goodsImg = goodsImg;
        }

        public String getIscheck() {
            return ischeck;
        }

        public void setIscheck(String ischeck) {
            this.ischeck = ischeck;
        }

        public String getExpresNno() {
            return expresNno;
        }

        public void setExpresNno(String expresNno) {
            this.expresNno = expresNno;
        }

        public List<ListData> getLogistics() {
            return logistics;
        }

        public void setLogistics(List<ListData> logistics) {
            this.logistics = logistics;
        }

        public List<ListData> getNotAllList() {
            return notAllList;
        }

        public void setNotAllList(List<ListData> notAllList) {
            this.notAllList = notAllList;
        }

        public boolean isNotShowAll() {
            return notShowAll;
        }

        public void setNotShowAll(boolean notShowAll) {
            this.notShowAll = notShowAll;
        }

        /**
         * One tracking step: a time string and a content string, parceled in that order.
         */
        public static class ListData implements Parcelable {
            String msgTime;
            String content;

            public String getMsgTime() {
                return msgTime;
            }

            public void setMsgTime(String msgTime) {
                this.msgTime = msgTime;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes msgTime first, then content. Both readers below read in that same order.
                dest.writeString(this.msgTime);
                dest.writeString(this.content);
            }

            /**
             * Not part of the Parcelable interface. A caller uses it explicitly to refill an
             * existing instance from a parcel positioned at its data.
             */
            public void readFromParcel(Parcel source) {
                this.msgTime = source.readString();
                this.content = source.readString();
            }

            public ListData() {
            }

            /**
             * Used only by CREATOR to rebuild an instance, mirroring writeToParcel.
             */
            protected ListData(Parcel in) {
                this.msgTime = in.readString();
                this.content = in.readString();
            }

            /**
             * Android looks this field up by the exact name CREATOR to unparcel ListData,
             * including through createTypedArrayList below.
             */
            public static final Creator<ListData> CREATOR = new Creator<ListData>() {
                @Override
                public ListData createFromParcel(Parcel source) {
                    return new ListData(source);
                }

                @Override
                public ListData[] newArray(int size) {
                    return new ListData[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.logisticsName);
            // A null list is written as length -1 and read back as null, so null survives the
            // round trip while an empty list comes back empty.
            dest.writeStringList(this.goodsImg);
            dest.writeString(this.ischeck);
            dest.writeString(this.expresNno);
            // Each element is written through ListData.writeToParcel and read back with
            // createTypedArrayList(ListData.CREATOR).
            dest.writeTypedList(this.logistics);
            // The boolean travels as one byte, 1 for true and 0 for false. The readers treat any
            // non-zero byte as true.
            dest.writeByte(this.notShowAll ? (byte) 1 : (byte) 0);
            dest.writeTypedList(this.notAllList);
        }

        /**
         * Same steps as the Parcel constructor, but fills this existing object instead of a new
         * one.
         */
        public void readFromParcel(Parcel source) {
            this.logisticsName = source.readString();
            this.goodsImg = source.createStringArrayList();
            this.ischeck = source.readString();
            this.expresNno = source.readString();
            this.logistics = source.createTypedArrayList(ListData.CREATOR);
            this.notShowAll = source.readByte() != 0;
            this.notAllList = source.createTypedArrayList(ListData.CREATOR);
        }

        public DataBean() {
        }

        /**
         * Used by CREATOR. Its reads match writeToParcel step for step.
         */
        protected DataBean(Parcel in) {
            this.logisticsName = in.readString();
            this.goodsImg = in.createStringArrayList();
            this.ischeck = in.readString();
            this.expresNno = in.readString();
            this.logistics = in.createTypedArrayList(ListData.CREATOR);
            this.notShowAll = in.readByte() != 0;
            this.notAllList = in.createTypedArrayList(ListData.CREATOR);
        }

        /**
         * Required under this exact name for Bundle and Intent unparceling, and for any list of
         * DataBean created from a Parcel.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
