package com.qq.e.ads.hybrid;

/**
 * 代替广点通的 HybridADSetting：网页类型和标题栏高度
 */
public class HybridADSetting {
    private int type;
    private int titleBarHeight;

    public HybridADSetting type(int type) {
        this.type = type;
        return this;
    }

    public HybridADSetting titleBarHeight(int height) {
        this.titleBarHeight = height;
        return this;
    }
}
