/*
 * Holds one set of values as a mutable bean: each private field has a getter and setter that store
 * and return it as given, with no checks, conversion or links between fields.
 */
package com.brivitra.app.bean;

public class MeterInfoBean {

    /**
     * The int and double fields (mod, regulate, enb_PF, target_PF) read 0 until set, so an unset
     * value cannot be told apart from a stored zero; the String fields read null instead.
     */
    private int mod;
    private String enb;
    private int regulate;
    private int enb_PF;
    private double target_PF;
    private String exp_m;
    private String target;
    private String total_pac;
    private String total_fac;
    private String meter_pac;

    public int getMod() {
        return mod;
    }

    public void setMod(int mod) {
        this.mod = mod;
    }

    public String getEnb() {
        return enb;
    }

    public void setEnb(String enb) {
        this.enb = enb;
    }

    public int getRegulate() {
        return regulate;
    }

    public void setRegulate(int regulate) {
        this.regulate = regulate;
    }

    /**
     * Accessor names keep the field's underscore, as in getEnb_PF, so any code that binds by name
     * must use that exact spelling.
     */
    public int getEnb_PF() {
        return enb_PF;
    }

    public void setEnb_PF(int enb_PF) {
        this.enb_PF = enb_PF;
    }

    public double getTarget_PF() {
        return target_PF;
    }

    public void setTarget_PF(double target_PF) {
        this.target_PF = target_PF;
    }

    public String getExp_m() {
        return exp_m;
    }

    public void setExp_m(String exp_m) {
        this.exp_m = exp_m;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getTotal_pac() {
        return total_pac;
    }

    public void setTotal_pac(String total_pac) {
        this.total_pac = total_pac;
    }

    public String getTotal_fac() {
        return total_fac;
    }

    public void setTotal_fac(String total_fac) {
        this.total_fac = total_fac;
    }

    public String getMeter_pac() {
        return meter_pac;
    }

    public void setMeter_pac(String meter_pac) {
        this.meter_pac = meter_pac;
    }
}
