/*
 * Item in a single-choice list. The two-argument constructor leaves count at 0 and params null, so
 * only items built with the four-argument form carry a parameter group.
 */
package com.brivitra.app.bean;

import com.alibaba.fastjson.JSONObject;

/**
 * 单选列表的一项
 */
public class CommonSelectBean {
    private String item;
    private boolean select;
    private int count;
    /**
     * Both the constructor and the setter store the reference they are given. Items built from the
     * same parameter file therefore share one JSONObject, and a change made through one item is
     * seen by all of them.
     */
    private JSONObject params;

    public CommonSelectBean(String item, boolean select) {
        this.item = item;
        this.select = select;
    }

    /**
     * count 是这一组参数的个数，params 是整份参数文件
     */
    public CommonSelectBean(String item, boolean select, int count, JSONObject params) {
        this.item = item;
        this.select = select;
        this.count = count;
        this.params = params;
    }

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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public JSONObject getParams() {
        return params;
    }

    public void setParams(JSONObject params) {
        this.params = params;
    }
}
