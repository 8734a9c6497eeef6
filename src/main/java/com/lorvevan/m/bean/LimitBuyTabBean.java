/*
 * Server envelope whose data lists scene entries, each an activityScene string with a status
 * string.
 */
package com.lorvevan.m.bean;

import com.lorvevan.m.base.BaseBean;

import java.util.List;

public class LimitBuyTabBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Wrapped in DataBean, so callers go through getData().getSceneInformation(), and either
         * step can be null.
         */
        private List<SceneInformation> sceneInformation;

        public List<SceneInformation> getSceneInformation() {
            return sceneInformation;
        }

        public static class SceneInformation {

            private String activityScene;
            private String status;

            public String getActivityScene() {
                return activityScene;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
