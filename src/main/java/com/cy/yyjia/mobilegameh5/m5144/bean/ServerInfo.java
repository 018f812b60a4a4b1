/*
 * Read-only record of one server opening: server name and start time in seconds, both kept as
 * strings.
 */
package com.cy.yyjia.mobilegameh5.m5144.bean;

/**
 * 开服信息：区服名与开服时间（秒）
 */
public class ServerInfo {
    private String server;
    private String startTime;

    public String getServer() {
        return server;
    }

    public String getStartTime() {
        return startTime;
    }
}
