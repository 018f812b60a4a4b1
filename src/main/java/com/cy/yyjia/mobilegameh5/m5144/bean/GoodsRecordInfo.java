/*
 * Exchange record read by GoodsCreditAdapter: goods name, credit, and a dateline string counted in
 * seconds.
 */
package com.cy.yyjia.mobilegameh5.m5144.bean;

/**
 * 商品兑换记录
 */
public class GoodsRecordInfo {
    private String goodsName;
    private String credit;
    private String dateline;

    public String getGoodsName() {
        return goodsName;
    }

    public String getCredit() {
        return credit;
    }

    public String getDateline() {
        return dateline;
    }
}
