/*
 * Drives the camera for scanning. openDriver opens it once and attaches the preview surface, and
 * startPreview and stopPreview toggle the preview. Each requestPreviewFrame arms a one-shot
 * callback that sends a single frame to a Handler. The methods synchronize on the instance to
 * share the handler field with the callback.
 */
package camera;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;

/**
 * 扫码用的后置相机：打开、预览，按请求把下一帧（NV21 数据，宽高放在 arg1、arg2）发给解码 Handler。
 */
@SuppressWarnings("deprecation")
public final class CameraManager {

    private Camera camera;
    private boolean previewing;
    private Handler previewHandler;
    private int previewMessage;

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            // Camera.open returns the first back-facing camera, or null when there is none; that
            // case is raised as an IOException.
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no camera");
            }
        }
        camera.setPreviewDisplay(holder);
        // Rotates only the on-screen preview for portrait; the frame bytes given to the callback
        // keep the sensor orientation.
        camera.setDisplayOrientation(90);
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            // The one-shot callback is cleared before stopping, so no frame request is left
            // pending after stop.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
        previewHandler = null;
    }

    /** 下一帧到来时发 what 消息给 handler。 */
    public synchronized void requestPreviewFrame(Handler handler, int what) {
        previewHandler = handler;
        previewMessage = what;
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera cam) {
                    Handler target;
                    synchronized (CameraManager.this) {
                        target = previewHandler;
                        // Taking and clearing the handler under the lock means each request
                        // delivers at most one message, and none after stopPreview.
                        previewHandler = null;
                    }
                    Camera.Size size = cam.getParameters().getPreviewSize();
                    if (target != null && size != null) {
                        // arg1 and arg2 carry the width and height, e.g. 1280 and 720, and obj
                        // carries the frame bytes.
                        Message.obtain(target, previewMessage, size.width, size.height, data).sendToTarget();
                    }
                }
            });
        }
    }

    /** 整帧的亮度数据源（取景框之外的部分也参与识别）。 */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        return new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
    }
}
