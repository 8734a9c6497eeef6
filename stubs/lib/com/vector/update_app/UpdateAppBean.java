// Stand-in for update-app: what the update check answers (passed as JSON through HttpManager.Callback).
package com.vector.update_app;

public class UpdateAppBean {
    /** "Yes" when there is an update. */
    String update;
    String newVersion;
    String updateLog;
    String apkFileUrl;
    /** A forced update: no cancel, no ignore. */
    boolean constraint;

    public UpdateAppBean setUpdate(String update) {
        this.update = update;
        return this;
    }

    public UpdateAppBean setNewVersion(String newVersion) {
        this.newVersion = newVersion;
        return this;
    }

    public UpdateAppBean setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
        return this;
    }

    public UpdateAppBean setApkFileUrl(String apkFileUrl) {
        this.apkFileUrl = apkFileUrl;
        return this;
    }

    public UpdateAppBean setConstraint(boolean constraint) {
        this.constraint = constraint;
        return this;
    }
}
