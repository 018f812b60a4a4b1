package com.umeng.socialize.media;

/**
 * 代替友盟的 UMWeb：分享的网页链接，带标题、描述和缩略图
 */
public class UMWeb {
    /**
     * Each setter in this class ignores its argument, unlike Umeng, which stores it.
     */
    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
