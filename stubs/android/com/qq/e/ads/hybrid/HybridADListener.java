package com.qq.e.ads.hybrid;

import com.qq.e.comm.util.AdError;

/**
 * 代替广点通的 HybridADListener：网页的关闭、展示、出错和加载完成
 */
public interface HybridADListener {
    void onClose();

    void onPageShow();

    void onError(AdError adError);

    void onLoadFinished();
}
