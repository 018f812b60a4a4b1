/*
 * News item with title, category, type and link strings. catagoryName is the only field with a
 * setter, so it can be changed after construction.
 */
package com.cy.yyjia.mobilegameh5.m5144.bean;

/**
 * 游戏资讯
 */
public class NewsGameInfo {
    private String title;
    private String catagoryName;
    private String sapplyType;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getCatagoryName() {
        return catagoryName;
    }

    public void setCatagoryName(String catagoryName) {
        this.catagoryName = catagoryName;
    }

    public String getSapplyType() {
        return sapplyType;
    }

    public String getUrl() {
        return url;
    }
}
