/*
 * Server envelope whose data, Pj, holds content, a goodsScore, a userName with headportrait, a
 * list of images, a long time and an optional Reply with its own content, name, head image and
 * time.
 */
package com.lorvevan.m.bean;

import com.lorvevan.m.base.BaseBean;

import java.util.List;

public class PjDetailBean extends BaseBean {

    private Pj data;

    public Pj getData() {
        return data;
    }

    public static class Pj {

        private String content;
        /**
         * A float, so a fractional score such as 4.5 survives parsing; a missing score reads as 0.
         */
        private float goodsScore;
        private String headportrait;
        private List<String> images;
        /**
         * Null when absent, so it must be checked before the reply fields are read.
         */
        private Reply reply;
        /**
         * A primitive long that reads as 0 when missing; this class does not fix its unit.
         */
        private long time;
        private String userName;

        public String getContent() {
            return content;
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

        public Reply getReply() {
            return reply;
        }

        public long getTime() {
            return time;
        }

        public String getUserName() {
            return userName;
        }

        public static class Reply {

            private String content;
            private String replyHead;
            private String replyName;
            private long time;

            public String getContent() {
                return content;
            }

            public String getReplyHead() {
                return replyHead;
            }

            public String getReplyName() {
                return replyName;
            }

            public long getTime() {
                return time;
            }
        }
    }
}
