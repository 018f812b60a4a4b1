/*
 * Read-only profile record of a user: id, nickname and contact fields, avatar, balances, credit
 * and experience totals, message count and real-name details. Every field is a string with only a
 * getter, so numeric values such as money, message count or age must be parsed by the caller and
 * may be null if absent.
 */
package com.cy.yyjia.mobilegameh5.m5144.bean;

/**
 * 用户信息
 */
public class UserInfo {
    private String uid;
    private String nickName;
    private String email;
    private String telphone;
    private String avatar;
    /**
     * Balance values are strings; compare or add them only after parsing.
     */
    private String money;
    private String tradeMoney;
    private String allCredit;
    private String allExperience;
    /**
     * Message count is a string too, so any unread check must parse it first.
     */
    private String messageCount;
    private String qq;
    private String address;
    private String realName;
    private String idCard;
    private String age;

    public String getUid() {
        return uid;
    }

    public String getNickName() {
        return nickName;
    }

    public String getEmail() {
        return email;
    }

    public String getTelphone() {
        return telphone;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMoney() {
        return money;
    }

    public String getTradeMoney() {
        return tradeMoney;
    }

    public String getAllCredit() {
        return allCredit;
    }

    public String getAllExperience() {
        return allExperience;
    }

    public String getMessageCount() {
        return messageCount;
    }

    public String getQq() {
        return qq;
    }

    public String getAddress() {
        return address;
    }

    public String getRealName() {
        return realName;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getAge() {
        return age;
    }
}
