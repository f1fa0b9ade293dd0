package com.brivitra.app;

import java.io.IOException;

import standin.CloudServer;
import standin.MonitorServer;

/**
 * Starts the stand-in cloud server (127.0.0.1:8090, the app's cloud_host) and two stand-in
 * monitors on port 8484 (V2 at 127.0.0.2, V1 at 127.0.0.3) once per Robolectric sandbox. Each
 * sandbox (one per configuration, e.g. graphics mode) loads this class anew, so the servers another
 * sandbox started are stopped first, through a stopper kept in the system properties; a sandbox
 * whose servers another one stopped starts its own again.
 */
public final class StandIns {
    public static final String MONITOR_V2 = "127.0.0.2";
    public static final String MONITOR_V1 = "127.0.0.3";
    public static CloudServer cloud;
    public static MonitorServer monitorV2;
    public static MonitorServer monitorV1;
    private static Runnable stopAll;

    private StandIns() {
    }

    public static synchronized void start() throws IOException {
        if (cloud != null && System.getProperties().get("standins.stop") == stopAll) {
            return;
        }
        // servers another sandbox started: stopped, so that this sandbox holds its own
        Object stop = System.getProperties().get("standins.stop");
        if (stop instanceof Runnable) {
            ((Runnable) stop).run();
        }
        cloud = new CloudServer();
        cloud.start(CloudServer.DEFAULT_PORT);
        monitorV2 = new MonitorServer();
        monitorV2.start(MONITOR_V2, 8484, true);
        monitorV1 = new MonitorServer();
        monitorV1.start(MONITOR_V1, 8484, false);
        stopAll = () -> {
            cloud.stop();
            monitorV2.stop();
            monitorV1.stop();
        };
        System.getProperties().put("standins.stop", stopAll);
    }
}
