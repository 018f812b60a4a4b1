/*
 * Detects the HarmonyOS system by reflection on a vendor build class, so the code runs where that
 * class is absent.
 */
package com.cy.yyjia.mobilegameh5.m5144.utils;

/**
 * 系统判断
 */
public class SystemUtils {

    /**
     * 是否为鸿蒙系统
     */
    public static boolean isHarmonyOs() {
        try {
            Class<?> buildEx = Class.forName("com.huawei.system.BuildEx");
            // The method is called as a static; any reflection failure lands in the catch and
            // gives false.
            return "harmony".equals(buildEx.getMethod("getOsBrand").invoke(buildEx));
        } catch (Exception e) {
            return false;
        }
    }
}
