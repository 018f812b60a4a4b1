package com.umeng.socialize;

/**
 * 代替友盟的 UMShareConfig：获取用户资料前是否要先授权
 */
public class UMShareConfig {
    /**
     * Ignores the flag, while Umeng records it for later profile requests.
     */
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        return this;
    }
}
