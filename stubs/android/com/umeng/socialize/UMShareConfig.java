package com.umeng.socialize;

/**
 * 代替友盟的 UMShareConfig：获取用户资料前是否要先授权
 */
public class UMShareConfig {
    private boolean needAuthOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        this.needAuthOnGetUserInfo = need;
        return this;
    }
}
