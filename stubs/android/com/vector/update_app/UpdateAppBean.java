package com.vector.update_app;

/**
 * Stand-in for com.vector.update_app.UpdateAppBean (update-app library, no registry serves it):
 * what UpdateCallback.parseJson reads from the update answer. The download is left to the system
 * (the URL is opened), so the MD5 is kept but not checked here.
 */
public class UpdateAppBean {
    private String update;
    private String newVersion;
    private String apkFileUrl;
    private String updateLog;
    private String targetSize;
    private String newMd5;
    private boolean constraint;

    /** @param update "Yes" when there is a newer version */
    public void setUpdate(String update) {
        this.update = update;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public void setApkFileUrl(String apkFileUrl) {
        this.apkFileUrl = apkFileUrl;
    }

    public void setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
    }

    public void setTargetSize(String targetSize) {
        this.targetSize = targetSize;
    }

    public void setNewMd5(String newMd5) {
        this.newMd5 = newMd5;
    }

    /** @param constraint whether the update is forced (the dialog cannot be dismissed) */
    public void setConstraint(boolean constraint) {
        this.constraint = constraint;
    }

    boolean isUpdate() {
        return "Yes".equals(update);
    }

    String getNewVersion() {
        return newVersion;
    }

    String getApkFileUrl() {
        return apkFileUrl;
    }

    String getUpdateLog() {
        return updateLog;
    }

    String getTargetSize() {
        return targetSize;
    }

    boolean isConstraint() {
        return constraint;
    }
}
