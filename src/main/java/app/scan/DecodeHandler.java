/*
 * Runs on the decode thread's looper and turns each preview frame into a ZXing decode attempt. A
 * frame arrives as what 1 with width and height in arg1 and arg2. It is rotated a quarter turn
 * into a reused buffer, wrapped as a luminance source by the camera manager, binarized and
 * decoded. The outcome goes back to the activity's handler as what 3 with the Result, or as what 2
 * for any miss or error. what 5 shuts the handler down and quits its looper.
 */
package app.scan;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.ixvador.module_scan.CaptureActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Map;

/**
 * ZXing 解码 Handler：在解码子线程中消费帧并执行 ZXing 解析。
 * <p>
 * 主要职责：
 * <ul>
 *     <li>接收预览帧；</li>
 *     <li>利用 {@link MultiFormatReader} 完成条码/二维码识别；</li>
 *     <li>将识别结果或未命中回传给扫码界面的 Handler。</li>
 * </ul>
 */
public final class DecodeHandler extends Handler {

    public static final String TAG = "c";

    public final CaptureActivity activity;
    public final MultiFormatReader reader;   // 复用的 ZXing Reader
    public byte[] yuvBuffer;
    /**
     * Once false, every later message is ignored, including frames still queued behind the quit
     * message.
     */
    public boolean running = true;

    /**
     * 构造解码 Handler。
     *
     * @param activity 捕获界面
     * @param hints    ZXing 解码提示
     */
    public DecodeHandler(CaptureActivity activity, Map<DecodeHintType, Object> hints) {
        reader = new MultiFormatReader();
        reader.setHints(hints);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        if (!running) {
            return;
        }
        switch (message.what) {
            case 1:
                decodeFrame((byte[]) message.obj, message.arg1, message.arg2);
                break;
            case 5:
                running = false;
                yuvBuffer = null;
                Looper.myLooper().quit();
                break;
        }
    }

    /**
     * 处理一帧数据。
     *
     * @param data 原始帧数据
     * @param width 帧宽
     * @param height 帧高
     */
    public void decodeFrame(byte[] data, int width, int height) {
        Handler handler = activity.getHandler();
        try {
            // Rejects frames with too few bytes for width times height luminance values, and
            // non-positive sizes; for example, a 640×480 frame needs at least 307200 bytes.
            if (data == null || data.length < width * height || width * height <= 0) {
                sendNotFound(handler);
                return;
            }

            // 将亮度数据顺时针旋转 90 度
            byte[] rotated = obtainBuffer(width * height);
            for (int y = 0; y < height; y++) {
                int base = y * width;
                for (int x = 0; x < width; x++) {
                    // Source pixel (x, y) lands at row x, column height−1−y of an image that is
                    // height wide; with width 4 and height 3, pixel (0,0) goes to index 2 and
                    // pixel (3,2) to index 9.
                    rotated[x * height + height - y - 1] = data[base + x];
                }
            }

            // Width and height are passed swapped because the rotated image is height pixels wide
            // and width pixels tall.
            PlanarYUVLuminanceSource source = activity.getCameraManager().buildLuminanceSource(rotated, height, width);
            if (source != null) {
                BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
                try {
                    Result rawResult = reader.decodeWithState(bitmap);
                    if (handler != null) {
                        Message message = Message.obtain(handler, 3, rawResult);
                        message.sendToTarget();
                    }
                } catch (ReaderException ignored) {
                    sendNotFound(handler);
                } finally {
                    // Resetting after every attempt, whether it succeeds or fails, clears reader
                    // state so the next frame starts fresh.
                    reader.reset();
                }
            } else {
                sendNotFound(handler);
            }
        } catch (OutOfMemoryError error) {
            Log.e(TAG, "decode OOM, drop frame", error);
            // Dropping the buffer makes obtainBuffer allocate a new one on the next frame.
            yuvBuffer = null;
            sendNotFound(handler);
        } catch (Exception e) {
            Log.e(TAG, "decode error", e);
            sendNotFound(handler);
        }
    }

    /**
     * 复用内部 Buffer，只有尺寸变化时才重新分配。
     */
    public byte[] obtainBuffer(int length) {
        // Reuse needs an exact length match, so a change in frame size reallocates the buffer.
        if (yuvBuffer == null || yuvBuffer.length != length) {
            yuvBuffer = new byte[length];
        }
        return yuvBuffer;
    }

    /**
     * Posts what 2, which makes CaptureHandler request another frame; does nothing when the
     * activity has no handler.
     */
    public void sendNotFound(Handler handler) {
        if (handler != null) {
            Message message = Message.obtain(handler, 2);
            message.sendToTarget();
        }
    }

}
