/*
 * Start-up data: an update flag and link, plus nested BaseInfo and AccountConfig groups. No class
 * here has setters or constructors, so only reflection or the class itself can fill the fields.
 */
package com.cy.yyjia.mobilegameh5.m5144.bean;

/**
 * 应用初始化信息
 */
public class AppInitInfo {
    /**
     * Kept as a string even though it reads as a flag; any comparison must be done on text.
     */
    private String isUpdate;
    private String updateUrl;
    private BaseInfo baseInfo;
    private AccountConfig accountConfig;

    public String getIsUpdate() {
        return isUpdate;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public BaseInfo getBaseInfo() {
        return baseInfo;
    }

    public AccountConfig getAccountConfig() {
        return accountConfig;
    }

    public static class BaseInfo {
        private String download_qr;
        private String authentication;

        public String getDownload_qr() {
            return download_qr;
        }

        public String getAuthentication() {
            return authentication;
        }
    }

    /**
     * Fees, minimum amount and tips are all strings, so numeric use needs parsing first.
     */
    public static class AccountConfig {
        private String profitfee;
        private String profitfee_low;
        private String moneymin;
        private String tips;
        private String dispute;

        public String getProfitfee() {
            return profitfee;
        }

        public String getProfitfee_low() {
            return profitfee_low;
        }

        public String getMoneymin() {
            return moneymin;
        }

        public String getTips() {
            return tips;
        }

        public String getDispute() {
            return dispute;
        }
    }
}
