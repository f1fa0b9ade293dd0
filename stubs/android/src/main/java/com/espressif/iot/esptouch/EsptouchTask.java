// Stand-in for the ESPTouch SDK (com.espressif.iot.esptouch): sends nothing on any network; a run
// returns at once with one result that found no device, so the app looks for the device by its
// own LAN sweep.
package com.espressif.iot.esptouch;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class EsptouchTask implements IEsptouchTask {
    private final byte[] mApSsid;
    private final byte[] mApBssid;
    private final byte[] mApPassword;
    private boolean mBroadcast;

    public EsptouchTask(byte[] apSsid, byte[] apBssid, byte[] apPassword, Context context) {
        mApSsid = apSsid;
        mApBssid = apBssid;
        mApPassword = apPassword;
    }

    @Override
    public void setPackageBroadcast(boolean broadcast) {
        mBroadcast = broadcast;
    }

    @Override
    public List<IEsptouchResult> executeForResults(int expectTaskResultCount) {
        List<IEsptouchResult> results = new ArrayList<>();
        results.add(new NoDeviceResult());
        return results;
    }

    public static class NoDeviceResult implements IEsptouchResult {
        @Override
        public boolean isSuc() {
            return false;
        }
    }
}
