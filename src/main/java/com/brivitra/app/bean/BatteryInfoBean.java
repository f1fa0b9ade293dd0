/*
 * Six public int fields with no accessors, each starting at 0.
 */
package com.brivitra.app.bean;

public class BatteryInfoBean {
    public int mod;
    public int muf;
    public int num ;
    public int mod_r;
    public int stu_r;
    public int type;

}
