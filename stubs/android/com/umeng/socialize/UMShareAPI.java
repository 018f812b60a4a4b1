package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 代替友盟的 UMShareAPI（第三方登录）。这里没有装任何平台的客户端，
 * 所以没有平台授权过，获取用户资料总是从 onError 回调“未安装客户端”。
 */
public class UMShareAPI {
    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * Fixed false here; Umeng reports whether the platform was already authorized.
     */
    public boolean isAuthorize(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    /**
     * Ignored here; Umeng applies the config.
     */
    public void setShareConfig(UMShareConfig config) {
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE, notInstalled(platform));
    }

    /**
     * 平台客户端返回的结果；这里没有打开过客户端，没有结果要处理
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    static Throwable notInstalled(SHARE_MEDIA platform) {
        return new Throwable("未安装" + platform.name() + "客户端");
    }
}
