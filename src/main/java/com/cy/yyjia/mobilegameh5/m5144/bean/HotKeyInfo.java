/*
 * Hot search keyword holding only a name, read through its getter.
 */
package com.cy.yyjia.mobilegameh5.m5144.bean;

/**
 * 热门搜索关键词
 */
public class HotKeyInfo {
    private String name;

    public String getName() {
        return name;
    }
}
