package com.brivitra.app.bean;

/**
 * Wi-Fi settings of the monitor: the station reply (stainfo.cgi / wlanget.cgi?info=2) gives sid
 * and signal srh, the access point reply (apinfo.cgi / wlanget.cgi?info=1) gives sid and pwd.
 */
public class StaInfo {

    private String sid;
    private String srh;
    private String pwd;

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getSrh() {
        return srh;
    }

    public void setSrh(String srh) {
        this.srh = srh;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
