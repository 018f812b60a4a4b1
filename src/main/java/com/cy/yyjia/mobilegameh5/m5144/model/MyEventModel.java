/*
 * Plain holder pairing an event type number with a text payload.
 */
package com.cy.yyjia.mobilegameh5.m5144.model;

/**
 * 页面切换事件
 */
public class MyEventModel {
    public int eventType;
    public String data;
}
