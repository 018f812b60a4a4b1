package com.qq.e.comm.util;

/**
 * 代替广点通的 AdError：广告出错的信息。这里的 HybridAD 不报告出错，所以没有内容。
 */
public class AdError {
}
