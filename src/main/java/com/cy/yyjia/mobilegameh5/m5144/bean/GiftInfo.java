/*
 * Gift pack record of id, name, percent, code and content, all strings read through getters.
 */
package com.cy.yyjia.mobilegameh5.m5144.bean;

/**
 * 礼包
 */
public class GiftInfo {
    private String id;
    private String name;
    /**
     * percent is a string, not a number.
     */
    private String percent;
    private String code;
    private String content;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPercent() {
        return percent;
    }

    public String getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }
}
