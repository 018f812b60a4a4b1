/*
 * Read-only record of one credit entry: title, credit amount and dateline, all kept as strings
 * with getters and no setters.
 */
package com.cy.yyjia.mobilegameh5.m5144.bean;

/**
 * 积分记录
 */
public class RewardCreditInfo {
    private String title;
    private String credit;
    private String dateline;

    public String getTitle() {
        return title;
    }

    public String getCredit() {
        return credit;
    }

    public String getDateline() {
        return dateline;
    }
}
