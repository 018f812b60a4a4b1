/*
 * Read-only record of one account on sale: id, game name and icon, dateline, role and server
 * names, title, description, two prices and a list of pictures. Every value except the picture
 * list is a string, and the class has getters only, so nothing here converts or checks the values.
 */
package com.cy.yyjia.mobilegameh5.m5144.bean;

import java.util.List;

/**
 * 出售中的小号
 */
public class SellSubsidiaryInfo {
    private String id;
    private String gameName;
    private String gameIcon;
    private String dateline;
    /**
     * Picture list that stays null until something fills it, so callers should check before
     * iterating.
     */
    private List<String> pic;
    private String roleName;
    private String service;
    private String title;
    private String description;
    /**
     * Prices are strings, so any comparison or arithmetic on them needs parsing by the caller.
     */
    private String sellMoney;
    private String totalMoney;

    public String getId() {
        return id;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public String getDateline() {
        return dateline;
    }

    public List<String> getPic() {
        return pic;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getService() {
        return service;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getSellMoney() {
        return sellMoney;
    }

    public String getTotalMoney() {
        return totalMoney;
    }
}
