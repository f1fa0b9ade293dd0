/*
 * Plain item for the letter-sorted list. PinyinComparator and TitleItemDecoration read its letters
 * to order the items and to find where each group starts.
 */
package com.brivitra.app.customview.sortrecyclerview;

/**
 * 按首字母排序的列表项：context 是显示的名称，letters 是它的首字母（非英文字母开头的为 "#"）。
 */
public class SortModel {

    private String context;
    private String letters;

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }
}
