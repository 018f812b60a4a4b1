package com.cy.yyjia.mobilegameh5.m5144.event;

/**
 * 积分、经验变化事件（新值已存入 SPModel）
 */
public class CreditEvent {
}
