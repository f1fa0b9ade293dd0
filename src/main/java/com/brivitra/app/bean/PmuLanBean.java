/*
 * Holds eight String settings as a mutable bean, each set and returned as given with no format
 * check, so nothing here rejects a malformed ip, msk or gtw value.
 */
package com.brivitra.app.bean;

public class PmuLanBean {

    /**
     * The field is named DHCP in capitals; by the JavaBeans rule, getDHCP and setDHCP expose a
     * property also named DHCP, so accessor and field names match here.
     */
    private String DHCP;
    private String oia;
    private String ip;
    private String msk;
    private String gtw;
    private String mac;
    private String oda;
    private String dns;

    public String getDHCP() {
        return DHCP;
    }

    public void setDHCP(String DHCP) {
        this.DHCP = DHCP;
    }

    public String getOia() {
        return oia;
    }

    public void setOia(String oia) {
        this.oia = oia;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getMsk() {
        return msk;
    }

    public void setMsk(String msk) {
        this.msk = msk;
    }

    public String getGtw() {
        return gtw;
    }

    public void setGtw(String gtw) {
        this.gtw = gtw;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getOda() {
        return oda;
    }

    public void setOda(String oda) {
        this.oda = oda;
    }

    public String getDns() {
        return dns;
    }

    public void setDns(String dns) {
        this.dns = dns;
    }
}
