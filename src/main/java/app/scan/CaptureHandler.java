/*
 * Runs on the UI side of the scan screen and drives a request–reply loop with the decode thread.
 * It asks the camera for one preview frame addressed to the decoder's handler with what 1. The
 * decoder answers with what 2 (no code found) or what 3 (a decoded Result). A miss immediately
 * requests the next frame, while a hit sets SUCCESS and stops requests until restartPreview runs.
 * quitSynchronously ends the loop by stopping the preview and sending what 5 to the decoder.
 */
package app.scan;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import camera.CameraManager;

import com.ixvador.module_scan.CaptureActivity;
import com.google.zxing.Result;

import viewfinder.ViewfinderResultPointCallback;

/**
 * 扫码 Handler：协调预览解码任务与 UI，处理解码成功/失败及重启预览等流程。
 * <p>
 * 该类作为解码子线程与主线程之间的消息桥梁：
 * <ul>
 *     <li>解码成功后通过 {@link CaptureActivity} 回调上层；</li>
 *     <li>解码失败时重新请求预览帧。</li>
 * </ul>
 */
public final class CaptureHandler extends Handler {

    public static final String TAG = "a";

    public final CaptureActivity activity;
    public final DecodeThread decodeThread;
    public final CameraManager cameraManager;
    public State state;

    /**
     * 解码流程状态。
     * <ul>
     *     <li>{@link #PREVIEW}：预览中</li>
     *     <li>{@link #SUCCESS}：刚完成一次成功解码</li>
     *     <li>{@link #DONE}：流程已终止</li>
     * </ul>
     */
    public enum State {
        PREVIEW, SUCCESS, DONE
    }

    /**
     * 创建并启动解码子线程，负责消息协调与生命周期管理。
     *
     * @param activity      捕获界面
     * @param cameraManager 相机管理器
     */
    public CaptureHandler(CaptureActivity activity, CameraManager cameraManager) {
        this.activity = activity;
        // The decode thread is started here because every frame request calls its getHandler,
        // which blocks until that thread has created its handler.
        decodeThread = new DecodeThread(activity, new ViewfinderResultPointCallback(activity.getViewfinderView()));
        decodeThread.start();
        // Starting in SUCCESS lets the restartPreview call below pass its guard and request the
        // first frame.
        state = State.SUCCESS;
        this.cameraManager = cameraManager;
        // The preview has to be running before restartPreview asks the camera for a frame.
        cameraManager.startPreview();
        restartPreview();
    }

    /**
     * 同步结束解码线程，并等待线程退出。
     */
    public void quitSynchronously() {
        state = State.DONE;
        cameraManager.stopPreview();
        // what 5 makes DecodeHandler ignore further messages and quit its looper, which lets the
        // join below return.
        Message quit = Message.obtain(decodeThread.getHandler(), 5);
        quit.sendToTarget();
        try {
            // 最多等待 500ms 让线程退出。
            decodeThread.join(500L);
        } catch (InterruptedException ignored) {
            // 忽略中断。
        }
        // Discards found and not-found replies still queued so they aren't handled after shutdown.
        removeMessages(3);
        removeMessages(2);
    }

    /**
     * 重新请求帧数据并恢复预览。
     */
    public void restartPreview() {
        // The guard keeps at most one frame request outstanding from here; calls made in PREVIEW
        // or DONE do nothing.
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), 1);
            activity.drawViewfinder();
        }
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 2:
                // 解码尝试完成但失败，需要再次请求帧数据。
                state = State.PREVIEW;
                cameraManager.requestPreviewFrame(decodeThread.getHandler(), 1);
                break;
            case 3:
                // 解码成功，交给上层处理并暂停继续请求帧。
                state = State.SUCCESS;
                activity.handleDecode((Result) message.obj);
                break;
            case 6:
                // UI 层要求重新开启预览。
                restartPreview();
                break;
            case 7:
                // 返回结果并结束 Activity。
                activity.setResult(Activity.RESULT_OK, (android.content.Intent) message.obj);
                activity.finish();
                break;
            case 8:
                // Codes 8 and 9 are forwarded to the activity unchanged.
                activity.handleScanMessage(8);
                break;
            case 9:
                activity.handleScanMessage(9);
                break;
            default:
                // 未识别的消息忽略。
                break;
        }
    }
}
