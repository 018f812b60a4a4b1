/*
 * Persistent download record stored through LitePal and written by the save() it inherits from
 * LitePalSupport. It links a downloader task id to a game id, name, URL, saved path and package
 * name; only task id and path can be read back through getters here.
 */
package com.cy.yyjia.mobilegameh5.m5144.download;

import org.litepal.crud.LitePalSupport;

/**
 * 下载记录（LitePal 表）：下载任务 id、游戏 id、名称、下载地址、路径、包名
 */
public class DownloadInfo extends LitePalSupport {
    /**
     * Task id assigned by the downloader, used to match this record to a running task.
     */
    private int taskId;
    private String appId;
    private String name;
    private String url;
    private String path;
    private String pkgname;

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPkgname(String pkgname) {
        this.pkgname = pkgname;
    }
}
