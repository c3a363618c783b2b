/*
 * Runs one upload. Constructing the task marks its UploadInfo WAITING and submits it to
 * UploadManager's pool at once, so the info's request should be set before construction. run()
 * executes the request with its body wrapped in CountingBody, which writes progress and speed into
 * the info and posts progress events. The upload ends as FINISH with the listener's parsed result,
 * or as ERROR with a message. The cancelled flag is checked before start, after the response
 * arrives and on every body write.
 */
package com.ixvador.utils.okhttp.okhttpsever.upload;

import android.os.SystemClock;

import com.ixvador.utils.okhttp.okhttpsever.listener.UploadListener;
import com.ixvador.utils.okhttp.okhttputils.request.BaseBodyRequest;
import com.ixvador.utils.okhttp.okhttputils.request.BaseRequest;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Sends one {@link UploadInfo}'s request on the manager's thread pool as soon as it is made,
 * reporting bytes sent, speed and the result through the manager's UI handler.
 */
public class UploadTask<T> implements Runnable {

    /**
     * Minimum gap between progress messages, which limits how often the main thread is woken
     * during a large upload.
     */
    private static final long REFRESH_MILLIS = 200;

    private final UploadInfo info;
    /**
     * Volatile because cancel is called from another thread than the one running run and the body
     * writes.
     */
    private volatile boolean cancelled;

    public UploadTask(UploadInfo uploadInfo, UploadListener<T> listener) {
        this.info = uploadInfo;
        // A null listener leaves whatever listener the info already has.
        if (listener != null) {
            uploadInfo.setListener(listener);
        }
        uploadInfo.setState(UploadManager.WAITING);
        UploadManager.getInstance().getThreadPool().execute(this);
    }

    /** Stops the upload (the request in flight is cancelled). */
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Returns true even when the task already finished.
        cancelled = true;
        BaseBodyRequest request = info.getRequest();
        // With mayInterruptIfRunning false, only the flag is set. A queued task then never starts
        // and a running one stops at its next body write, but a wait for the response is not
        // aborted.
        if (request != null && mayInterruptIfRunning) {
            request.getCall().cancel();
        }
        return true;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        // A task cancelled while queued exits silently, and no event is posted.
        if (cancelled) {
            return;
        }
        BaseBodyRequest request = info.getRequest();
        if (request == null) {
            fail("no request", null);
            return;
        }
        // Counters are reset and a progress event is posted so the UI shows UPLOADING at zero
        // before any bytes flow.
        info.setState(UploadManager.UPLOADING);
        info.setUploadLength(0);
        info.setNetworkSpeed(0);
        post(UploadUIHandler.WHAT_PROGRESS, null, null);
        try {
            // The wrapper lets the request build its call around a CountingBody. execute blocks
            // this pool thread until the response or a failure.
            Response response = request.getCall(new BaseRequest.BodyWrapper() {
                @Override
                public RequestBody wrap(RequestBody body) {
                    return new CountingBody(body);
                }
            }).execute();
            // Cancelled during the call: the response is closed, and no finish or error event
            // follows.
            if (cancelled) {
                response.close();
                return;
            }
            // A non-2xx answer becomes an error; a 413, for example, gives the message "HTTP 413".
            if (!response.isSuccessful()) {
                int code = response.code();
                response.close();
                fail("HTTP " + code, null);
                return;
            }
            UploadListener listener = info.getListener();
            Object result = null;
            // The response is closed even if parsing throws. A parse exception then reaches the
            // catch below and becomes an error.
            try {
                if (listener != null) {
                    result = listener.parseNetworkResponse(response);
                }
            } finally {
                response.close();
            }
            info.setServerResult(result);
            info.setProgress(1f);
            // Lifts the final length to the known total. For example, a chunked body (length -1)
            // last counted at 4096 with totalLength preset to 5000 ends at 5000.
            info.setUploadLength(Math.max(info.getUploadLength(), info.getTotalLength()));
            info.setNetworkSpeed(0);
            info.setState(UploadManager.FINISH);
            post(UploadUIHandler.WHAT_FINISH, null, null);
        } catch (Exception e) {
            // Exceptions after cancel, such as the "Canceled" IOException from the write loop, are
            // dropped without an event.
            if (!cancelled) {
                fail(e.getMessage() != null ? e.getMessage() : e.toString(), e);
            }
        } finally {
            // a retry needs a fresh call
            request.resetCall();
        }
    }

    /**
     * Keeps progress and lengths as they were, so the UI can show where the upload stopped.
     */
    private void fail(String msg, Exception e) {
        info.setNetworkSpeed(0);
        info.setState(UploadManager.ERROR);
        post(UploadUIHandler.WHAT_ERROR, msg, e);
    }

    private void post(int what, String msg, Exception e) {
        // Goes through the manager's handler, which delivers the event on the main thread.
        UploadManager.getInstance().getHandler().send(what, info, msg, e);
    }

    /** Counts the bytes written and reports progress and speed at most every 200 ms. */
    private final class CountingBody extends RequestBody {
        private final RequestBody delegate;

        CountingBody(RequestBody delegate) {
            this.delegate = delegate;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // Is -1 when the body's length is unknown, which is why every use checks for total >
            // 0.
            final long total = contentLength();
            if (total > 0 && info.getTotalLength() <= 0) {
                info.setTotalLength(total);
            }
            Sink counting = new ForwardingSink(sink) {
                private long written;
                private long lastTime;
                private long lastWritten;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    // Throwing aborts the body write and makes the call fail. run then ignores
                    // that failure because cancelled is set.
                    if (cancelled) {
                        throw new IOException("Canceled");
                    }
                    super.write(source, byteCount);
                    written += byteCount;
                    long now = SystemClock.elapsedRealtime();
                    // The first write only starts the clock, so the first report waits 200 ms
                    // unless that write completes the body.
                    if (lastTime == 0) {
                        lastTime = now;
                    }
                    // Reports after 200 ms or when the body is complete. For example, 65536 bytes
                    // written 250 ms after the last report gives 65536*1000/250 = 262144 bytes per
                    // second.
                    if (now - lastTime >= REFRESH_MILLIS || (total > 0 && written == total)) {
                        // At least 1 ms, so a final write in the same millisecond cannot divide by
                        // zero.
                        long dt = Math.max(1, now - lastTime);
                        info.setNetworkSpeed((written - lastWritten) * 1000 / dt);
                        lastTime = now;
                        lastWritten = written;
                        info.setUploadLength(written);
                        // Progress stays 0 when the length is unknown.
                        info.setProgress(total > 0 ? written * 1f / total : 0f);
                        post(UploadUIHandler.WHAT_PROGRESS, null, null);
                    }
                }
            };
            // Flushing pushes the buffered bytes through the counting sink, so they are counted
            // and sent before writeTo returns.
            BufferedSink buffered = Okio.buffer(counting);
            delegate.writeTo(buffered);
            buffered.flush();
        }
    }
}
