/*
 * Gson parses the pay-method response into three levels: the inherited retcode and retmsg, one
 * DataBean with order id, number, amounts, stock-up time and contact fields, and a PayTypeBean
 * list of payment choices. Each level implements Parcelable; a level writes its own fields and
 * nests the next with writeParcelable or writeTypedList, and its CREATOR rebuilds it through the
 * matching Parcel constructor. The objects are read-only after parsing, since no setters exist.
 */
package com.lorvevan.m.bean.order_bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvevan.m.base.BaseBean;

import java.util.List;

/**
 * Handed to the pay fragments as a Parcelable argument; the parcel order below is read back in the
 * same order.
 */
public class PayMethodBean extends BaseBean implements Parcelable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * This explicit no-arg constructor is needed because declaring the Parcel constructor removes
     * Java's implicit default one.
     */
    public PayMethodBean() {
    }

    /**
     * Reads retcode, retmsg, then data, mirroring writeToParcel; reading out of order would hand
     * each field the next one's bytes.
     */
    protected PayMethodBean(Parcel in) {
        retcode = in.readString();
        retmsg = in.readString();
        // DataBean's class loader lets readParcelable resolve the nested class; data written as
        // null reads back as null.
        data = in.readParcelable(DataBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(retcode);
        dest.writeString(retmsg);
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so the content mask is 0.
        return 0;
    }

    /**
     * Android finds this static field by name when unparcelling; newArray just allocates an array
     * of the requested size with null slots.
     */
    public static final Creator<PayMethodBean> CREATOR = new Creator<PayMethodBean>() {
        @Override
        public PayMethodBean createFromParcel(Parcel source) {
            return new PayMethodBean(source);
        }

        @Override
        public PayMethodBean[] newArray(int size) {
            return new PayMethodBean[size];
        }
    };

    public static class DataBean implements Parcelable {

        private String jumpFlag;
        private String orderId;
        private String orderNumber;
        private String payMoney;
        private List<PayTypeBean> payType;
        private String stockUpTime;
        /**
         * The only int in DataBean; it is written and read with the int calls at its own place in
         * the sequence.
         */
        private int usableCard;
        private String userName;
        private String userPhone;
        private String user_address;
        private String youDianBiMoney;

        public String getJumpFlag() {
            return jumpFlag;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public List<PayTypeBean> getPayType() {
            return payType;
        }

        public String getStockUpTime() {
            return stockUpTime;
        }

        public int getUsableCard() {
            return usableCard;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public String getUser_address() {
            return user_address;
        }

        public String getYouDianBiMoney() {
            return youDianBiMoney;
        }

        public DataBean() {
        }

        /**
         * Reads eleven values in writeToParcel's exact order, with the typed list fifth and
         * usableCard seventh; adding a field means inserting it at the same position in both
         * methods.
         */
        protected DataBean(Parcel in) {
            jumpFlag = in.readString();
            orderId = in.readString();
            orderNumber = in.readString();
            payMoney = in.readString();
            // createTypedArrayList rebuilds each element through PayTypeBean.CREATOR; a list
            // written as null comes back null.
            payType = in.createTypedArrayList(PayTypeBean.CREATOR);
            stockUpTime = in.readString();
            usableCard = in.readInt();
            userName = in.readString();
            userPhone = in.readString();
            user_address = in.readString();
            youDianBiMoney = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(jumpFlag);
            dest.writeString(orderId);
            dest.writeString(orderNumber);
            dest.writeString(payMoney);
            // writeTypedList stores the size and then each element without its class name, which
            // is why the reader must be given the CREATOR.
            dest.writeTypedList(payType);
            dest.writeString(stockUpTime);
            dest.writeInt(usableCard);
            dest.writeString(userName);
            dest.writeString(userPhone);
            dest.writeString(user_address);
            dest.writeString(youDianBiMoney);
        }

        @Override
        public int describeContents() {
            return 0;
        }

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

        /**
         * One payment option: payName, payType and select, all strings from the response.
         */
        public static class PayTypeBean implements Parcelable {

            private String payName;
            private String payType;
            private String select;

            public String getPayName() {
                return payName;
            }

            public String getPayType() {
                return payType;
            }

            public String getSelect() {
                return select;
            }

            public PayTypeBean() {
            }

            /**
             * The same three-string order as writeToParcel: payName, payType, select.
             */
            protected PayTypeBean(Parcel in) {
                payName = in.readString();
                payType = in.readString();
                select = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(payName);
                dest.writeString(payType);
                dest.writeString(select);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Used by DataBean's createTypedArrayList to rebuild each option.
             */
            public static final Creator<PayTypeBean> CREATOR = new Creator<PayTypeBean>() {
                @Override
                public PayTypeBean createFromParcel(Parcel source) {
                    return new PayTypeBean(source);
                }

                @Override
                public PayTypeBean[] newArray(int size) {
                    return new PayTypeBean[size];
                }
            };
        }
    }
}
