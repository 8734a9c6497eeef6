/*
 * Response type extending BaseBean whose data payload stays an untyped Gson JsonObject that
 * callers read by key.
 */
package com.lorvevan.m.bean;

import com.google.gson.JsonObject;
import com.lorvevan.m.base.BaseBean;

public class BaseCommonBean extends BaseBean {
    JsonObject data;

    public JsonObject getData() {
        return data;
    }

    public void setData(JsonObject data) {
        this.data = data;
    }


}
