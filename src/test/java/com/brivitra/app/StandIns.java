package com.brivitra.app;

import java.io.IOException;

import standin.CloudServer;
import standin.MonitorServer;

/**
 * Starts the stand-in cloud server (127.0.0.1:8090, the app's cloud_host) and two stand-in
 * monitors on port 8484 (V2 at 127.0.0.2, V1 at 127.0.0.3) once per test JVM. A system property
 * marks them as started, since each Robolectric sandbox loads this class anew; the tests share one
 * sandbox (one SDK, one configuration), which holds the servers' references.
 */
public final class StandIns {
    public static final String MONITOR_V2 = "127.0.0.2";
    public static final String MONITOR_V1 = "127.0.0.3";
    public static CloudServer cloud;
    public static MonitorServer monitorV2;
    public static MonitorServer monitorV1;

    private StandIns() {
    }

    public static synchronized void start() throws IOException {
        if (System.getProperty("standins.started") != null) {
            return;
        }
        cloud = new CloudServer();
        cloud.start(CloudServer.DEFAULT_PORT);
        monitorV2 = new MonitorServer();
        monitorV2.start(MONITOR_V2, 8484, true);
        monitorV1 = new MonitorServer();
        monitorV1.start(MONITOR_V1, 8484, false);
        System.setProperty("standins.started", "true");
    }
}
