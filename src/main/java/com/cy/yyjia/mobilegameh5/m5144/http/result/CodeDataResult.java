package com.cy.yyjia.mobilegameh5.m5144.http.result;

/**
 * 请求结果：code 为 1 时返回 data（JSON 文本，或 data 本身是字符串时的文本）
 */
public interface CodeDataResult {
    void onSuccess(String data);

    void onError(int code, String msg, Exception e);
}
