/*
 * Wraps one shared Gson instance to parse JSON text into a bean or a list of beans, or to read one
 * member of an object as a string. Every method catches any exception and logs it through
 * LogUtils.E. Instead of throwing, the methods return null or an empty string, so callers have to
 * check for those results.
 */
package com.cy.yyjia.mobilegameh5.m5144.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson 解析工具
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    /**
     * 解析失败时返回 null
     */
    public static <T> T GsonToBean(String json, Class<T> cls) {
        try {
            return GSON.fromJson(json, cls);
        } catch (Exception e) {
            LogUtils.E("GsonToBean " + e.getMessage());
            return null;
        }
    }

    /**
     * 解析失败时返回 null
     */
    public static <T> List<T> jsonToList(String json, Class<T> cls) {
        try {
            List<T> list = new ArrayList<>();
            // Each array element is parsed to cls on its own. Input that is not an array, or any
            // element that fails, turns the whole result into null; an empty array gives an empty
            // list.
            for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
                list.add(GSON.fromJson(element, cls));
            }
            return list;
        } catch (Exception e) {
            LogUtils.E("jsonToList " + e.getMessage());
            return null;
        }
    }

    /**
     * 取对象的一个成员：字符串返回其文本，其它返回 JSON 文本；没有该成员或解析失败时返回 ""
     */
    public static String getObjectJson(String json, String key) {
        try {
            JsonObject object = JsonParser.parseString(json).getAsJsonObject();
            JsonElement element = object.get(key);
            if (element == null || element.isJsonNull()) {
                return "";
            }
            // For an object with "a":"x" and "b":{"c":1}, key a gives x and key b gives {"c":1}; a
            // number 5 gives 5.
            return element.isJsonPrimitive() ? element.getAsString() : element.toString();
        } catch (Exception e) {
            LogUtils.E("getObjectJson " + e.getMessage());
            return "";
        }
    }
}
