package com.cy.yyjia.mobilegameh5.m5144.event;

/**
 * 支付完成事件
 */
public class PayCompleteEvent {
}
