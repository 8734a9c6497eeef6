/*
 * Gson target for a detail response: one data object with creation time, opinion text, order id,
 * phone, status, an img string list and a replayHander list of replies.
 */
package com.lorvevan.m.bean;

import com.lorvevan.m.base.BaseBean;

import java.util.List;

public class ZixunDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String createTime;
        private List<String> img;
        private String opinion;
        private String orderId;
        private String phone;
        /**
         * Each ZixunList entry holds one reply text with its own img list; lists are null, not
         * empty, when their key is absent.
         */
        private List<ZixunList> replayHander;
        private String status;

        public String getCreateTime() {
            return createTime;
        }

        public List<String> getImg() {
            return img;
        }

        public String getOpinion() {
            return opinion;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getPhone() {
            return phone;
        }

        public List<ZixunList> getReplayHander() {
            return replayHander;
        }

        public String getStatus() {
            return status;
        }

        public static class ZixunList {

            /**
             * Separate from the outer img list, so images stay attached to the reply they came
             * with.
             */
            private List<String> img;
            private String reply;

            public List<String> getImg() {
                return img;
            }

            public String getReply() {
                return reply;
            }
        }
    }
}
