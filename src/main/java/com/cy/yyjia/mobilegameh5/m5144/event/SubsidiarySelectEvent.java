/*
 * Immutable EventBus payload carrying a filter choice for the account trade list: a type code plus
 * category, sort-type and sort-order strings, all set once in the constructor.
 */
package com.cy.yyjia.mobilegameh5.m5144.event;

/**
 * 小号交易列表的筛选事件，type 0 为重新加载
 */
public class SubsidiarySelectEvent {
    private int type;
    private String subCategory;
    private String orderType;
    private String orderfollow;

    public SubsidiarySelectEvent(int type, String subCategory, String orderType, String orderfollow) {
        this.type = type;
        this.subCategory = subCategory;
        this.orderType = orderType;
        this.orderfollow = orderfollow;
    }

    public int getType() {
        return type;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderfollow() {
        return orderfollow;
    }
}
