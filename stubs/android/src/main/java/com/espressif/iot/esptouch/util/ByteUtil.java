// Stand-in for the ESPTouch SDK (com.espressif.iot.esptouch.util), written from the app's callers.
package com.espressif.iot.esptouch.util;

import java.nio.charset.StandardCharsets;

public class ByteUtil {
    public static byte[] getBytesByString(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }
}
