// Stand-in for the fogcloud EasyLink SDK (io.fogcloud.sdk.easylink.helper): the router's
// credentials and how long to send them.
package io.fogcloud.sdk.easylink.helper;

public class EasyLinkParams {
    public String ssid;
    public String password;
    public int runSecond;
    public int sleeptime;
}
