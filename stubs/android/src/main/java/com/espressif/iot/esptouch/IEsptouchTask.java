// Stand-in for the ESPTouch SDK (com.espressif.iot.esptouch), written from the app's callers.
package com.espressif.iot.esptouch;

import java.util.List;

public interface IEsptouchTask {
    void setPackageBroadcast(boolean broadcast);

    List<IEsptouchResult> executeForResults(int expectTaskResultCount);
}
