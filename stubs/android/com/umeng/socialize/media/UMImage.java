package com.umeng.socialize.media;

import android.content.Context;

/**
 * 代替友盟的 UMImage：分享用的网络图片
 */
public class UMImage {
    /**
     * Keeps nothing, while Umeng's UMImage holds the image for sharing.
     */
    public UMImage(Context context, String url) {
    }
}
