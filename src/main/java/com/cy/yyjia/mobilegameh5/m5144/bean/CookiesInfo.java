/*
 * A cookie as a name and value pair, readable only through getters.
 */
package com.cy.yyjia.mobilegameh5.m5144.bean;

/**
 * 登录返回的 cookie
 */
public class CookiesInfo {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
