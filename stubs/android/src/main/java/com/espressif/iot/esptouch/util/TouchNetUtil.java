// Stand-in for the ESPTouch SDK (com.espressif.iot.esptouch.util): "aa:bb:cc:dd:ee:ff" to six
// bytes; an unknown BSSID (null) gives six zero bytes.
package com.espressif.iot.esptouch.util;

public class TouchNetUtil {
    public static byte[] parseBssid2bytes(String bssid) {
        byte[] bytes = new byte[6];
        if (bssid == null) {
            return bytes;
        }
        String[] parts = bssid.split(":");
        for (int i = 0; i < parts.length && i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return bytes;
    }
}
