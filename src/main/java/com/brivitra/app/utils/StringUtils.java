/*
 * Null-safe emptiness test for any CharSequence, used by other helpers before they read text.
 */
package com.brivitra.app.utils;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * null 或长度为 0
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
