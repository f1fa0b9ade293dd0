package com.brivitra.app.bean;

/**
 * A monitor as getdev.cgi describes it, plus ipAddr, the base URL ("http://ip:8484") the app sets
 * after finding it. Every device answers getdev.cgi the same way; the software version sw tells
 * which API the rest of the calls use.
 */
public class PmuInfoBean {

    /**
     * Device type given in typ for a storage (battery) monitor.
     */
    private static final String TYPE_STORAGE = "2";

    private String psn;
    private String typ;
    private String key;
    private String hw;
    private String sw;
    private String wsw;
    private String tim;
    private String node;
    /**
     * Cloud connection status (0 = connected), sent by new-version devices only.
     */
    private int status = -1;
    /**
     * Appended to psn it gives the 16-character AES key of the V1 API.
     */
    private String scrTime;
    private String ipAddr;

    /**
     * New-version (V2) firmware has a software version sw of 2 or higher, e.g. "2.1.05" or
     * "V2.1.05"; older firmware ("1.x") uses the V1 API. A missing or unreadable sw counts as old.
     */
    public boolean isNewVersion() {
        if (sw == null) {
            return false;
        }
        String major = sw.replaceFirst("^[vV]", "").split("\\.")[0].trim();
        try {
            return Integer.parseInt(major) >= 2;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 储能场景
     */
    public boolean isStorage() {
        return TYPE_STORAGE.equals(typ);
    }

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

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getHw() {
        return hw;
    }

    public void setHw(String hw) {
        this.hw = hw;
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

    public String getTim() {
        return tim;
    }

    public void setTim(String tim) {
        this.tim = tim;
    }

    public String getNode() {
        return node;
    }

    public void setNode(String node) {
        this.node = node;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getScrTime() {
        return scrTime;
    }

    public void setScrTime(String scrTime) {
        this.scrTime = scrTime;
    }

    public String getIpAddr() {
        return ipAddr;
    }

    public void setIpAddr(String ipAddr) {
        this.ipAddr = ipAddr;
    }
}
