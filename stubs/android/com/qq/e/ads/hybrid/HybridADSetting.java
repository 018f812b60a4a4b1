/*
 * Both setters ignore their value and just return this.
 */
package com.qq.e.ads.hybrid;

/**
 * 代替广点通的 HybridADSetting：网页类型和标题栏高度
 */
public class HybridADSetting {
    public HybridADSetting type(int type) {
        return this;
    }

    public HybridADSetting titleBarHeight(int height) {
        return this;
    }
}
