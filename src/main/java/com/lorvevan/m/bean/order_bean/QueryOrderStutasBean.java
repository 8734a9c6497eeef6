package com.lorvevan.m.bean.order_bean;

import com.alibaba.fastjson.JSONObject;
import com.lorvevan.m.base.BaseBean;

public class QueryOrderStutasBean extends BaseBean {

    /**
     * Order counts keyed by status; Gson fills it as a map.
     */
    private JSONObject data;

    public JSONObject getData() {
        return data;
    }
}
