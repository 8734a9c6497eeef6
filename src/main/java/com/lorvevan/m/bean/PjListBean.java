/*
 * Server envelope whose data is a list of entries shaped like PjDetailBean.Pj, but with an
 * evaluationId and without a reply.
 */
package com.lorvevan.m.bean;

import com.lorvevan.m.base.BaseBean;

import java.util.List;

public class PjListBean extends BaseBean {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        private String content;
        private String evaluationId;
        /**
         * The float score and long time are primitives, so missing values read as 0.
         */
        private float goodsScore;
        private String headportrait;
        /**
         * May be null when absent; an empty array gives an empty list.
         */
        private List<String> images;
        private long time;
        private String userName;

        public String getContent() {
            return content;
        }

        public String getEvaluationId() {
            return evaluationId;
        }

        public float getGoodsScore() {
            return goodsScore;
        }

        public String getHeadportrait() {
            return headportrait;
        }

        public List<String> getImages() {
            return images;
        }

        public long getTime() {
            return time;
        }

        public String getUserName() {
            return userName;
        }
    }
}
