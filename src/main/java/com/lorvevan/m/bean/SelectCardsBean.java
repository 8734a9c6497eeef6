/*
 * Bundles a list of card ids with two money totals so they can travel between Android components
 * as a Parcelable; the parcel constructor reads the fields back in the exact order writeToParcel
 * writes them.
 */
package com.lorvevan.m.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SelectCardsBean implements Parcelable {

    public List<String> cardIds = new ArrayList<>();
    public double sumMoney = 0;
    public double orderMoney = 0;

    public SelectCardsBean() {
    }

    /**
     * Reads must mirror writeToParcel: list first, then sumMoney, then orderMoney. A list written
     * as null comes back null here, not as an empty list.
     */
    protected SelectCardsBean(Parcel in) {
        cardIds = in.createStringArrayList();
        sumMoney = in.readDouble();
        orderMoney = in.readDouble();

    }

    public static final Creator<SelectCardsBean> CREATOR = new Creator<SelectCardsBean>() {
        @Override
        public SelectCardsBean createFromParcel(Parcel in) {
            return new SelectCardsBean(in);
        }

        @Override
        public SelectCardsBean[] newArray(int size) {
            return new SelectCardsBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(cardIds);
        dest.writeDouble(sumMoney);
        dest.writeDouble(orderMoney);

    }
}
