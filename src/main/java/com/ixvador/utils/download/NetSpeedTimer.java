/*
 * Reports this app's receive speed once per PERIOD on the main thread. It samples TrafficStats for
 * the app's uid and reports the difference from the previous sample.
 */
package com.ixvador.utils.download;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;

/**
 * 下载页的网速计：每隔 PERIOD 毫秒按本应用收到的字节数算出速度（字节/秒）回调。
 */
public class NetSpeedTimer {
    private static final long PERIOD = 1000;

    public interface OnSpeedListener {
        void onSpeed(long bytesPerSecond);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int uid = android.os.Process.myUid();
    private OnSpeedListener listener;
    private long lastBytes;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long bytes = TrafficStats.getUidRxBytes(uid);
            // The first sample after a start only sets the baseline, because lastBytes is 0. A
            // counter that went down is skipped, and an unsupported counter (-1) never passes
            // lastBytes > 0.
            if (listener != null && lastBytes > 0 && bytes >= lastBytes) {
                // Bytes over the period scaled to one second; for example, 250000 bytes in 1000 ms
                // gives 250000 B/s.
                listener.onSpeed((bytes - lastBytes) * 1000 / PERIOD);
            }
            lastBytes = bytes;
            // Each tick schedules the next one. stopSpeedTimer clears running and removes the
            // pending tick.
            if (running) handler.postDelayed(this, PERIOD);
        }
    };

    public NetSpeedTimer setOnSpeedListener(OnSpeedListener listener) {
        this.listener = listener;
        return this;
    }

    public void startSpeedTimer() {
        if (running) return;
        running = true;
        // Reset so that a restart does not compare against a stale count.
        lastBytes = 0;
        handler.post(tick);
    }

    public void stopSpeedTimer() {
        running = false;
        handler.removeCallbacks(tick);
    }
}
