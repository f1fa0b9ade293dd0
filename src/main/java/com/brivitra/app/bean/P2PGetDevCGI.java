/*
 * Carries thirteen text fields as a mutable bean; every getter returns the stored String as given
 * and every setter overwrites it without checking format or null.
 */
package com.brivitra.app.bean;

public class P2PGetDevCGI {

    /**
     * All fields are Strings and start null; nothing here parses, trims or validates them, so any
     * numeric reading of a value is left to the caller.
     */
    private String psn;
    private String typ;
    private String nam;
    private String mod;
    private String muf;
    private String brd;
    private String hw;
    private String key;
    private String sw;
    private String wsw;
    private String pdk;
    private String ser;
    private String tim;

    public String getPsn() {
        return psn;
    }

    public void setPsn(String psn) {
        this.psn = psn;
    }

    public String getTyp() {
        return typ;
    }

    public void setTyp(String typ) {
        this.typ = typ;
    }

    public String getNam() {
        return nam;
    }

    public void setNam(String nam) {
        this.nam = nam;
    }

    /**
     * Unlike MeterInfoBean, where mod is an int, mod here is a String, so a value cannot pass
     * between the two beans without conversion.
     */
    public String getMod() {
        return mod;
    }

    public void setMod(String mod) {
        this.mod = mod;
    }

    public String getMuf() {
        return muf;
    }

    public void setMuf(String muf) {
        this.muf = muf;
    }

    public String getBrd() {
        return brd;
    }

    public void setBrd(String brd) {
        this.brd = brd;
    }

    public String getHw() {
        return hw;
    }

    public void setHw(String hw) {
        this.hw = hw;
    }

    /**
     * key is stored and returned as a plain String, with no masking or transformation.
     */
    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getSw() {
        return sw;
    }

    public void setSw(String sw) {
        this.sw = sw;
    }

    public String getWsw() {
        return wsw;
    }

    public void setWsw(String wsw) {
        this.wsw = wsw;
    }

    public String getPdk() {
        return pdk;
    }

    public void setPdk(String pdk) {
        this.pdk = pdk;
    }

    public String getSer() {
        return ser;
    }

    public void setSer(String ser) {
        this.ser = ser;
    }

    public String getTim() {
        return tim;
    }

    public void setTim(String tim) {
        this.tim = tim;
    }
}
