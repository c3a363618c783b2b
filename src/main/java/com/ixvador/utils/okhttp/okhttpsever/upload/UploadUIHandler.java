/*
 * Moves upload events from pool threads to the main looper and fans each out, first to the info's
 * own listener and then to the global one. Every event carries the live UploadInfo, not a copy, so
 * listeners read its fields as they are at delivery.
 */
package com.ixvador.utils.okhttp.okhttpsever.upload;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ixvador.utils.okhttp.okhttpsever.listener.UploadListener;

/**
 * Delivers upload events on the main thread to the task's listener (read at delivery time, since
 * the list screen attaches it after the task starts) and to an optional global listener.
 */
public class UploadUIHandler extends Handler {

    static final int WHAT_PROGRESS = 1;
    static final int WHAT_FINISH = 2;
    static final int WHAT_ERROR = 3;

    /** What one message carries. */
    static final class Event {
        final UploadInfo info;
        final String errorMsg;
        final Exception exception;

        Event(UploadInfo info, String errorMsg, Exception exception) {
            this.info = info;
            this.errorMsg = errorMsg;
            this.exception = exception;
        }
    }

    private UploadListener globalListener;

    public UploadUIHandler() {
        // Bound to the main looper, so callbacks run on the main thread whichever thread built the
        // handler.
        super(Looper.getMainLooper());
    }

    public void setGlobalUploadListener(UploadListener listener) {
        globalListener = listener;
    }

    void send(int what, UploadInfo info, String errorMsg, Exception e) {
        obtainMessage(what, new Event(info, errorMsg, e)).sendToTarget();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(Message msg) {
        Event event = (Event) msg.obj;
        // Messages not built by send, with no Event or no info, are dropped.
        if (event == null || event.info == null) {
            return;
        }
        // A listener set both on the task and globally gets every event twice.
        UploadListener[] listeners = {event.info.getListener(), globalListener};
        for (UploadListener l : listeners) {
            if (l == null) {
                continue;
            }
            switch (msg.what) {
                case WHAT_PROGRESS:
                    l.onProgress(event.info);
                    break;
                case WHAT_FINISH:
                    // Finish and error also call onProgress first, so the final progress and state
                    // reach onProgress before onFinish or onError.
                    l.onProgress(event.info);
                    // Receives whatever parseNetworkResponse returned, or null if no listener was
                    // attached when the response came in.
                    l.onFinish(event.info.getServerResult());
                    break;
                case WHAT_ERROR:
                    l.onProgress(event.info);
                    l.onError(event.info, event.errorMsg, event.exception);
                    break;
                default:
                    break;
            }
        }
    }
}
