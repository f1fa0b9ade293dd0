/*
 * Mutable holder for the latest app release: an integer build number, a display version string and
 * the download address.
 */
package com.brivitra.app.bean;

/**
 * 应用最新版本。versionCode 大于当前版本号时提示升级，installUrl 是安装包地址。
 */
public class AppVersionBean {
    /**
     * Compared as an int, so 12 ranks above 9 even though the text "12" sorts before "9".
     */
    private int versionCode;
    private String version;
    private String installUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getInstallUrl() {
        return installUrl;
    }

    public void setInstallUrl(String installUrl) {
        this.installUrl = installUrl;
    }
}
