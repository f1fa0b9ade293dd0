// Stand-in for the ESPTouch SDK (com.espressif.iot.esptouch), written from the app's callers.
package com.espressif.iot.esptouch;

public interface IEsptouchResult {
    boolean isSuc();
}
