/*
 * Message list response with public fields: id, title, content, image, target URL, type and status
 * codes, creation time and user id.
 */
package com.lorvevan.m.bean;

import com.lorvevan.m.base.BaseBean;

import java.util.List;

public class MsgBean extends BaseBean {
    public List<DataBean> data;

    public static class DataBean {
        /**
         * Boxed Long and Integer fields stay null when unset instead of defaulting to 0.
         */
        public Long createTime;
        public String id;
        public String img;
        public String infoContent;
        public String infoTitle;
        public Integer infoType;
        public Integer pushStatus;
        public Integer pushType;
        public Integer status;
        public String toUrl;
        public Long userId;
    }
}
