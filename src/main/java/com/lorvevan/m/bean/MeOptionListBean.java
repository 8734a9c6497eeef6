/*
 * Server envelope whose data is a list of entries with id, problemNo, opinion, reply, status and
 * createTime.
 */
package com.lorvevan.m.bean;

import com.lorvevan.m.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class MeOptionListBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable, so an entry can be put into an Intent or Bundle as is; all its fields are
     * strings, which serialize without extra work.
     */
    public static class DataBean implements Serializable {

        private String createTime;
        private String id;
        private String opinion;
        private String problemNo;
        private String reply;
        private String status;

        public String getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        public String getOpinion() {
            return opinion;
        }

        public String getProblemNo() {
            return problemNo;
        }

        public String getReply() {
            return reply;
        }

        public String getStatus() {
            return status;
        }
    }
}
