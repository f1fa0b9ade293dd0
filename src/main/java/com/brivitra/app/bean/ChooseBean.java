/*
 * Mutable row for a multi-select dialog: a label and a checked flag that starts false until set.
 */
package com.brivitra.app.bean;

/**
 * 多选弹框的一行
 */
public class ChooseBean {
    private String item;
    private boolean select;

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
