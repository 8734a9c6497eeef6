/*
 * Gson target for a version-check response: the BaseBean fields plus one data object with app
 * version, update type, url and description, all kept as raw strings.
 */
package com.lorvevan.m.bean;

import com.lorvevan.m.base.BaseBean;

public class VersionBean extends BaseBean {

    /**
     * Null when the response has no data key, so check it before reading.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String appVersion;
        private String updateType;
        private String url;
        private String versionDescription;

        public String getAppVersion() {
            return appVersion;
        }

        public String getUpdateType() {
            return updateType;
        }

        public String getUrl() {
            return url;
        }

        public String getVersionDescription() {
            return versionDescription;
        }
    }
}
