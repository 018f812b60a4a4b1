/*
 * Mutable event carrying a download or install status, a progress fraction, the task id and a
 * package name. Every field has a getter and a setter, and unset fields keep 0, 0f or null.
 */
package com.cy.yyjia.mobilegameh5.m5144.bean;

/**
 * 下载状态事件：status 为 FileDownloader 的状态（1001 已安装，1002 已卸载），progress 为 0..1；
 * taskId 是下载任务的 id，packageName 是安装或卸载的包名
 */
public class DownloadEvent {
    private int status;
    /**
     * A fraction, not a percent: 0.5f means half done.
     */
    private float progress;
    private int taskId;
    private String packageName;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
