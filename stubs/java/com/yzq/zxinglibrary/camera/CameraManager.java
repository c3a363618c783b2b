// Stand-in for the yzq zxing scanner (com.github.yuzhiqiang1993:zxing): CameraManager. The camera is a device; this stand-in
// hands CaptureActivity the preview frames that are offered to it (none unless some are), one at a time.
package com.yzq.zxinglibrary.camera;

import android.graphics.Bitmap;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class CameraManager {
    private static final CameraManager INSTANCE = new CameraManager();
    private final ConcurrentLinkedQueue<Bitmap> frames = new ConcurrentLinkedQueue<>();

    private CameraManager() {
    }

    public static CameraManager get() {
        return INSTANCE;
    }

    /** A preview frame, as the camera would deliver it. */
    public void offerFrame(Bitmap frame) {
        frames.add(frame);
    }

    /** The next preview frame, or null while there is none. */
    public Bitmap requestPreviewFrame() {
        return frames.poll();
    }
}
