/*
 * A background thread that owns a looper, the DecodeHandler created on it, and the ZXing hints
 * that handler uses. The constructor builds the hint table: possible formats, a UTF-8 character
 * set and the result-point callback. run prepares the looper, creates the handler, releases the
 * latch and then loops until the handler quits it. getHandler makes callers on other threads wait
 * until run has created the handler.
 */
package app.scan;

import android.os.Handler;
import android.os.Looper;

import com.ixvador.module_scan.CaptureActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultPointCallback;

import java.util.Hashtable;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

/**
 * 独立解码线程：负责在后台构建 {@link DecodeHandler}，并协调 ZXing 解析。
 * <p>
 * 主要特点：
 * <ul>
 *     <li>根据偏好动态构造 {@link DecodeHintType} 集合，控制识别格式；</li>
 *     <li>CountDownLatch 确保解码 Handler 准备完毕后再对外暴露。</li>
 * </ul>
 */
public final class DecodeThread extends Thread {

    public final CaptureActivity activity;
    public final Hashtable<DecodeHintType, Object> hints;
    public Handler handler;
    public final CountDownLatch handlerReady;

    /**
     * 构造解码线程。
     *
     * @param activity       捕获界面，用于回调解码结果
     * @param resultCallback ZXing 结果点回调
     */
    public DecodeThread(CaptureActivity activity, ResultPointCallback resultCallback) {
        this.activity = activity;
        handlerReady = new CountDownLatch(1);

        hints = new Hashtable<>();
        Vector<BarcodeFormat> decodeFormats = new Vector<>();

        // Barcode formats are added only when the activity's config enables them; the common and
        // extra sets are added in every case.
        if (activity.config.isDecodeBarCode()) {
            decodeFormats.addAll(DecodeFormats.BARCODE_FORMATS);
        }

        decodeFormats.addAll(DecodeFormats.COMMON_FORMATS);
        decodeFormats.addAll(DecodeFormats.EXTRA_FORMATS);

        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultCallback);
    }

    public Handler getHandler() {
        try {
            handlerReady.await();
        } catch (InterruptedException ignored) {
            // 忽略中断。
        }
        return handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new DecodeHandler(activity, hints);
        // The latch opens only after the handler field is assigned, so a caller released by it
        // sees the new handler.
        handlerReady.countDown();
        Looper.loop();
    }

}
