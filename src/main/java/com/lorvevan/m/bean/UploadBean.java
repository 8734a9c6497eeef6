/*
 * Server envelope carrying storage upload settings: an access key id and secret, a security token,
 * a bucket name and a folder.
 */
package com.lorvevan.m.bean;

import com.lorvevan.m.base.BaseBean;

public class UploadBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * These values come only from the response; the class has no setters, so nothing here
         * changes them after parsing.
         */
        private String accessKeyId;
        private String accessKeySecret;
        private String bucketName;
        private String folder;
        private String securityToken;

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public String getBucketName() {
            return bucketName;
        }

        public String getFolder() {
            return folder;
        }

        public String getSecurityToken() {
            return securityToken;
        }
    }
}
