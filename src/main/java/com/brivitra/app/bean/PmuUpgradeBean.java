package com.brivitra.app.bean;

/**
 * One row of the upgrade list: the part (type), its local version and, when known, the online
 * version and its download url.
 */
public class PmuUpgradeBean {

    private String type;
    private String oldVersion;
    private String onlineVersion;
    private String url;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOldVersion() {
        return oldVersion;
    }

    public void setOldVersion(String oldVersion) {
        this.oldVersion = oldVersion;
    }

    public String getOnlineVersion() {
        return onlineVersion;
    }

    public String getUrl() {
        return url;
    }
}
