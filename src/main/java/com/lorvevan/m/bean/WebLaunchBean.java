/*
 * Packs four strings into a Parcelable so they can be handed to another Android component, writing
 * and reading them in one fixed order.
 */
package com.lorvevan.m.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WebLaunchBean implements Parcelable {
    public String Url;
    public String goodsId;
    public String specsId;
    public String webUrl;

    public WebLaunchBean(String url, String goodsId, String specsId, String webUrl) {
        Url = url;
        this.goodsId = goodsId;
        this.specsId = specsId;
        this.webUrl = webUrl;
    }

    /**
     * Reads Url, goodsId, specsId and webUrl in that order to match writeToParcel. All four are
     * strings, so reordering either side would swap values with no error.
     */
    protected WebLaunchBean(Parcel in) {
        Url = in.readString();
        goodsId = in.readString();
        specsId = in.readString();
        webUrl = in.readString();

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Url);
        dest.writeString(goodsId);
        dest.writeString(specsId);
        dest.writeString(webUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by the platform to rebuild instances and to size typed arrays; it delegates to the
     * parcel constructor.
     */
    public static final Creator<WebLaunchBean> CREATOR = new Creator<WebLaunchBean>() {
        @Override
        public WebLaunchBean createFromParcel(Parcel in) {
            return new WebLaunchBean(in);
        }

        @Override
        public WebLaunchBean[] newArray(int size) {
            return new WebLaunchBean[size];
        }
    };


}
