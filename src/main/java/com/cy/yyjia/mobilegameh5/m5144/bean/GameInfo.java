/*
 * Game record whose fields are all strings, read through getters. androidSize is the only field
 * with a setter, so it is the only value that code outside the class can change after
 * construction.
 */
package com.cy.yyjia.mobilegameh5.m5144.bean;

/**
 * 游戏信息
 */
public class GameInfo {
    private String id;
    private String name;
    private String icon;
    private String type;
    /**
     * Counts such as playNum, giftNum and yhqNum are strings; numeric use needs parsing, which
     * fails on empty or non-digit text.
     */
    private String playNum;
    private String androidSize;
    private String androidPackage;
    private String versionName;
    /**
     * Field names such as catagoryName and showDisscount are spelled as they stand;
     * reflection-based filling matches them by exact name, so renaming them breaks that.
     */
    private String catagoryName;
    private String shortDesc;
    private String description;
    private String download;
    private String play;
    private String favorite;
    private String gameDetailBackground;
    private String video;
    private String giftNum;
    private String yhqNum;
    private String serviceTips;
    private String showDisscount;
    private String showxcdiscount;
    private String tagsStrs;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getType() {
        return type;
    }

    public String getPlayNum() {
        return playNum;
    }

    public String getAndroidSize() {
        return androidSize;
    }

    /**
     * The only setter in the class; no other field can be changed from outside.
     */
    public void setAndroidSize(String androidSize) {
        this.androidSize = androidSize;
    }

    public String getAndroidPackage() {
        return androidPackage;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getCatagoryName() {
        return catagoryName;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public String getDescription() {
        return description;
    }

    public String getDownload() {
        return download;
    }

    public String getPlay() {
        return play;
    }

    public String getFavorite() {
        return favorite;
    }

    public String getGameDetailBackground() {
        return gameDetailBackground;
    }

    public String getVideo() {
        return video;
    }

    public String getGiftNum() {
        return giftNum;
    }

    public String getYhqNum() {
        return yhqNum;
    }

    public String getServiceTips() {
        return serviceTips;
    }

    public String getShowDisscount() {
        return showDisscount;
    }

    public String getShowxcdiscount() {
        return showxcdiscount;
    }

    public String getTagsStrs() {
        return tagsStrs;
    }
}
