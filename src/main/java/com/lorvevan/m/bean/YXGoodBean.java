/*
 * Models a goods payload: an Address plus a list of SetMeals groups, each holding GoodsDetail
 * items. SetMeals and GoodsDetail are Parcelable, so a group and its items can be passed between
 * Android components; YXGoodBean, Data and Address are plain holders with no parceling. Each
 * Parcelable writes its fields in one fixed order and reads them back in that same order, both in
 * its Parcel constructor and in readFromParcel. GoodsDetail also carries a quantity and a selected
 * flag set by the app, and both survive the parcel round trip.
 */
package com.lorvevan.m.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvevan.m.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class YXGoodBean extends BaseBean {
    /**
     * Null until setData is called, and getData returns it as it is, so callers must check for
     * null.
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
         * Both fields start null. The list getter hands out the stored reference, so changes made
         * through it alter this Data.
         */
        Address address;
        List<SetMeals> setMeals;

        public Address getAddress() {
            return address;
        }

        public void setAddress(Address address) {
            this.address = address;
        }

        public List<SetMeals> getSetMeals() {
            return setMeals;
        }

        public void setSetMeals(List<SetMeals> setMeals) {
            this.setMeals = setMeals;
        }

        /**
         * One group of GoodsDetail items with integer flags and counts; writeToParcel covers all
         * five fields, so none are lost across a parcel.
         */
        public static class SetMeals implements Parcelable{

            /**
             * These three are kept as raw ints; nothing here checks their range or how they relate
             * to each other.
             */
            private int isSelLess;
            private int selNums;
            private int isRepeat;
            private List<GoodsDetail> goodsDetail;
            private String tableName;

            public void setIsSelLess(int isSelLess) {
                this.isSelLess = isSelLess;
            }

            public int getIsSelLess() {
                return isSelLess;
            }

            public void setSelNums(int selNums) {
                this.selNums = selNums;
            }

            public int getSelNums() {
                return selNums;
            }

            public void setIsRepeat(int isRepeat) {
                this.isRepeat = isRepeat;
            }

            public int getIsRepeat() {
                return isRepeat;
            }

            public void setGoodsDetail(List<GoodsDetail> goodsDetail) {
                this.goodsDetail = goodsDetail;
            }

            public List<GoodsDetail> getGoodsDetail() {
                return goodsDetail;
            }

            public void setTableName(String tableName) {
                this.tableName = tableName;
            }

            public String getTableName() {
                return tableName;
            }

            /**
             * Returns 0 because no file descriptors are written; the nested items hold only
             * strings, ints and a byte.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The order is isSelLess, selNums, isRepeat, goodsDetail, tableName, and both readers
             * depend on it. writeList stores each GoodsDetail with its class name and its own
             * writeToParcel output.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.isSelLess);
                dest.writeInt(this.selNums);
                dest.writeInt(this.isRepeat);
                dest.writeList(this.goodsDetail);
                dest.writeString(this.tableName);
            }

            /**
             * Overwrites this object in writeToParcel order. goodsDetail is always replaced by a
             * fresh ArrayList before readList fills it, so a null list on the writing side arrives
             * as an empty list, not null.
             */
            public void readFromParcel(Parcel source) {
                this.isSelLess = source.readInt();
                this.selNums = source.readInt();
                this.isRepeat = source.readInt();
                this.goodsDetail = new ArrayList<GoodsDetail>();
                // The GoodsDetail class loader lets the framework resolve the class name stored
                // with each element.
                source.readList(this.goodsDetail, GoodsDetail.class.getClassLoader());
                this.tableName = source.readString();
            }

            /**
             * Leaves the ints at 0 and the list and tableName null.
             */
            public SetMeals() {
            }

            /**
             * Repeats the reads in readFromParcel by hand; any change to the field order must be
             * made here, in readFromParcel and in writeToParcel together.
             */
            protected SetMeals(Parcel in) {
                this.isSelLess = in.readInt();
                this.selNums = in.readInt();
                this.isRepeat = in.readInt();
                this.goodsDetail = new ArrayList<GoodsDetail>();
                in.readList(this.goodsDetail, GoodsDetail.class.getClassLoader());
                this.tableName = in.readString();
            }

            /**
             * Lets the framework rebuild a SetMeals from a parcel, for example when a list of
             * groups is read back.
             */
            public static final Creator<SetMeals> CREATOR = new Creator<SetMeals>() {
                @Override
                public SetMeals createFromParcel(Parcel source) {
                    return new SetMeals(source);
                }

                @Override
                public SetMeals[] newArray(int size) {
                    return new SetMeals[size];
                }
            };

            /**
             * One item in a group. num and select are state the app sets on the item, and both are
             * parceled, so an item selected with num 3 is still selected with num 3 after a round
             * trip.
             */
            public static class GoodsDetail implements Parcelable{

                private String specsName;
                private String isJDSupport;
                private String goodsId;
                /**
                 * The price stays a String, so any arithmetic needs parsing by the caller.
                 */
                private String goodsPrice;
                private String name;
                private String goodsMainImgurl;
                private String specsId;
                /**
                 * id is an int while goodsId and specsId are strings, so they cannot be used in
                 * place of each other.
                 */
                private int id;
                private String goodsName;
                /**
                 * Starts at 1 rather than 0, so a new item counts as one unit before setNum runs;
                 * setNum accepts any int, including zero or a negative number.
                 */
                private int num = 1; //添加数量
                private boolean select = false; //是否选择

                public int getNum() {
                    return num;
                }

                public void setNum(int num) {
                    this.num = num;
                }

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }

                public void setSpecsName(String specsName) {
                    this.specsName = specsName;
                }

                public String getSpecsName() {
                    return specsName;
                }

                public void setIsJDSupport(String isJDSupport) {
                    this.isJDSupport = isJDSupport;
                }

                public String getIsJDSupport() {
                    return isJDSupport;
                }

                public void setGoodsId(String goodsId) {
                    this.goodsId = goodsId;
                }

                public String getGoodsId() {
                    return goodsId;
                }

                public void setGoodsPrice(String goodsPrice) {
                    this.goodsPrice = goodsPrice;
                }

                public String getGoodsPrice() {
                    return goodsPrice;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getName() {
                    return name;
                }

                public void setGoodsMainImgurl(String goodsMainImgurl) {
                    this.goodsMainImgurl = goodsMainImgurl;
                }

                public String getGoodsMainImgurl() {
                    return goodsMainImgurl;
                }

                public void setSpecsId(String specsId) {
                    this.specsId = specsId;
                }

                public String getSpecsId() {
                    return specsId;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getId() {
                    return id;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public String getGoodsName() {
                    return goodsName;
                }


                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes seven strings, then id, goodsName, num and select, in a sequence both
                 * readers follow exactly. select is written as one byte: 1 for true and 0 for
                 * false.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.specsName);
                    dest.writeString(this.isJDSupport);
                    dest.writeString(this.goodsId);
                    dest.writeString(this.goodsPrice);
                    dest.writeString(this.name);
                    dest.writeString(this.goodsMainImgurl);
                    dest.writeString(this.specsId);
                    dest.writeInt(this.id);
                    dest.writeString(this.goodsName);
                    dest.writeInt(this.num);
                    dest.writeByte(this.select ? (byte) 1 : (byte) 0);
                }

                /**
                 * Refills this instance in writeToParcel order; any nonzero byte reads as
                 * selected, so 1 gives true and 0 gives false.
                 */
                public void readFromParcel(Parcel source) {
                    this.specsName = source.readString();
                    this.isJDSupport = source.readString();
                    this.goodsId = source.readString();
                    this.goodsPrice = source.readString();
                    this.name = source.readString();
                    this.goodsMainImgurl = source.readString();
                    this.specsId = source.readString();
                    this.id = source.readInt();
                    this.goodsName = source.readString();
                    this.num = source.readInt();
                    this.select = source.readByte() != 0;
                }

                /**
                 * Takes num 1 and select false from the field initializers; every other field
                 * stays null or 0.
                 */
                public GoodsDetail() {
                }

                /**
                 * Mirrors readFromParcel field for field. The initializer values for num and
                 * select are overwritten by what the parcel holds.
                 */
                protected GoodsDetail(Parcel in) {
                    this.specsName = in.readString();
                    this.isJDSupport = in.readString();
                    this.goodsId = in.readString();
                    this.goodsPrice = in.readString();
                    this.name = in.readString();
                    this.goodsMainImgurl = in.readString();
                    this.specsId = in.readString();
                    this.id = in.readInt();
                    this.goodsName = in.readString();
                    this.num = in.readInt();
                    this.select = in.readByte() != 0;
                }

                /**
                 * Rebuilds a GoodsDetail from a parcel; readList in SetMeals goes through this to
                 * turn each stored element back into an object.
                 */
                public static final Creator<GoodsDetail> CREATOR = new Creator<GoodsDetail>() {
                    @Override
                    public GoodsDetail createFromParcel(Parcel source) {
                        return new GoodsDetail(source);
                    }

                    @Override
                    public GoodsDetail[] newArray(int size) {
                        return new GoodsDetail[size];
                    }
                };
            }
        }

        /**
         * Plain holder for an address record in which every field is a String. It is not
         * Parcelable, so it cannot be put into a parcel the way SetMeals can.
         */
        public static class Address {

            private String addressid;
            private String userid;
            private String username;
            private String userphone;
            private String areaidpath;
            private String areapathname;
            private String useraddress;
            /**
             * isdefault is a String, so checks against it compare text, not a boolean.
             */
            private String isdefault;

            public void setAddressid(String addressid) {
                this.addressid = addressid;
            }

            public String getAddressid() {
                return addressid;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public String getUserid() {
                return userid;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getUsername() {
                return username;
            }

            public void setUserphone(String userphone) {
                this.userphone = userphone;
            }

            public String getUserphone() {
                return userphone;
            }

            public void setAreaidpath(String areaidpath) {
                this.areaidpath = areaidpath;
            }

            public String getAreaidpath() {
                return areaidpath;
            }

            public void setAreapathname(String areapathname) {
                this.areapathname = areapathname;
            }

            public String getAreapathname() {
                return areapathname;
            }

            public void setUseraddress(String useraddress) {
                this.useraddress = useraddress;
            }

            public String getUseraddress() {
                return useraddress;
            }

            public void setIsdefault(String isdefault) {
                this.isdefault = isdefault;
            }

            public String getIsdefault() {
                return isdefault;
            }
        }
    }
}
