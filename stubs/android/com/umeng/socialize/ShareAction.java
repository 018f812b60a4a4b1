/*
 * share() only reports onStart and then a not-installed onError; the activity and media are
 * ignored.
 */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * 代替友盟的 ShareAction。这里没有装任何平台的客户端，分享总是从 onError 回调“未安装客户端”。
 */
public class ShareAction {
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (listener != null) {
            listener.onStart(platform);
            listener.onError(platform, UMShareAPI.notInstalled(platform));
        }
    }
}
