/*
 * Probes a caller-given inclusive address range for an open TCP port by queuing one task per
 * address on a fixed pool, then reports each result to the Handler. A volatile flag shared with
 * cancel stops queued and running tasks from reporting once cancelled. execute scans whatever
 * range setNetwork last stored.
 */
package com.brivitra.app.utils.scan;

import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 局域网扫描：在 start..end 的每个地址上试连监控器端口 8484。
 * 每个地址回一条消息给 handler：连得上 what=110，obj 为该 IP 字符串；连不上 what=120。
 * 地址范围由调用方按手机 WiFi 地址给出，这里不写死任何地址。
 */
public class DefaultDiscovery {

    public static final int MSG_FOUND = 110;
    public static final int MSG_NOT_FOUND = 120;

    private static final int PORT = 8484;
    private static final int TIMEOUT = 500;
    /**
     * At most 32 probes run at once; with the 500 ms timeout, 254 silent addresses take eight
     * rounds, about four seconds.
     */
    private static final int THREADS = 32;

    private Handler mHandler;
    /** 本机地址（只作记录，本机也在扫描范围内） */
    private long mIp;
    private long mStart;
    private long mEnd;
    private ExecutorService mPool;
    private volatile boolean mCancelled;

    public DefaultDiscovery(Handler handler) {
        mHandler = handler;
    }

    /**
     * 地址都是按字节大端拼成的 long，如 192.168.1.2 即 0xC0A80102
     */
    public void setNetwork(long ip, long start, long end) {
        mIp = ip;
        mStart = start;
        mEnd = end;
    }

    public void execute() {
        mCancelled = false;
        // Each execute makes a new pool and resets the flag, so a scan can be run again after a
        // cancel.
        mPool = Executors.newFixedThreadPool(THREADS);
        for (long i = mStart; i <= mEnd; i++) {
            final String host = longToIp(i);
            mPool.execute(new Runnable() {
                @Override
                public void run() {
                    // The flag is checked before probing, so tasks still queued at cancel time
                    // return without touching the network. It is checked again afterwards, so a
                    // probe that finishes late sends nothing.
                    if (mCancelled) {
                        return;
                    }
                    boolean open = probe(host);
                    if (!mCancelled) {
                        Message.obtain(mHandler, open ? MSG_FOUND : MSG_NOT_FOUND, host).sendToTarget();
                    }
                }
            });
        }
        mPool.shutdown();
    }

    /**
     * 停止扫描，已发出的消息不受影响
     */
    public void cancel(boolean mayInterruptIfRunning) {
        mCancelled = true;
        if (mPool != null) {
            if (mayInterruptIfRunning) {
                mPool.shutdownNow();
            } else {
                mPool.shutdown();
            }
        }
    }

    private static boolean probe(String host) {
        try (Socket socket = new Socket()) {
            // Any IOException, whether a timeout or a refusal, counts as nothing listening at that
            // address.
            socket.connect(new InetSocketAddress(host, PORT), TIMEOUT);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static String longToIp(long ip) {
        // Shifts of 24, 16, 8 and 0 bits with 0xFF masks give the four bytes, highest first; any
        // higher bits of the long are ignored.
        return ((ip >> 24) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + (ip & 0xFF);
    }
}
