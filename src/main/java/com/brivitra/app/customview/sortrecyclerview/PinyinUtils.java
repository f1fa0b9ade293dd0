/*
 * Builds a sort key one character at a time: Han characters become "#" and everything else is
 * upper-cased, so "北京 Hub" becomes "## HUB".
 */
package com.brivitra.app.customview.sortrecyclerview;

/**
 * 取排序用的拼音。没有拼音库：英文等拉丁字母名称转成大写，汉字一律记为 "#"（排在字母之后）。
 */
public class PinyinUtils {

    public static String getPingYin(String inputString) {
        StringBuilder sb = new StringBuilder();
        for (char c : inputString.toCharArray()) {
            if (Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) {
                sb.append('#');
            } else {
                sb.append(Character.toUpperCase(c));
            }
        }
        return sb.toString();
    }
}
