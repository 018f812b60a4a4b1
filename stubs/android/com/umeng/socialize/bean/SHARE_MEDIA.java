package com.umeng.socialize.bean;

/**
 * 代替友盟的 SHARE_MEDIA：登录和分享用到的平台
 */
public enum SHARE_MEDIA {
    /**
     * Only three platforms here, while Umeng's enum lists many more.
     */
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ
}
