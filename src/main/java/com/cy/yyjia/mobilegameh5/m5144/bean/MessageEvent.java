package com.cy.yyjia.mobilegameh5.m5144.bean;

/**
 * 登录状态变化事件
 */
public class MessageEvent {
}
