package com.cy.yyjia.mobilegameh5.m5144.http.result;

/**
 * 请求结果：code 为 1 时返回 msg
 */
public interface CodeMsgResult {
    void onSuccess(String msg);

    void onError(int code, String msg, Exception e);
}
