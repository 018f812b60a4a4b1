/*
 * Turns JSON text into an AppInitInfo through JsonUtils.GsonToBean; it parses nothing else.
 */
package com.cy.yyjia.mobilegameh5.m5144.model;

import com.cy.yyjia.mobilegameh5.m5144.bean.AppInitInfo;
import com.cy.yyjia.mobilegameh5.m5144.utils.JsonUtils;

/**
 * 解析接口返回的数据
 */
public class HttpResultModel {

    public static AppInitInfo parseSdkInitResult(String json) {
        return JsonUtils.GsonToBean(json, AppInitInfo.class);
    }
}
