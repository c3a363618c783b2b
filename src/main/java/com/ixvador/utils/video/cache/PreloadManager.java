package com.ixvador.utils.video.cache;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads the feed videos next to the one playing, so that they start from disk:
 * {@link #getPlayUrl} hands out the local copy once it is complete. While the user scrolls,
 * {@link #pausePreload} stops the downloads; {@link #resumePreload} restarts those in the
 * scrolling direction within {@link #PRELOAD_COUNT} pages.
 */
public class PreloadManager {

    /** Pages ahead of the current one that are downloaded. */
    public static final int PRELOAD_COUNT = 2;
    /** Videos larger than this are not preloaded. */
    private static final long MAX_FILE_BYTES = 60L * 1024 * 1024;

    private static volatile PreloadManager instance;

    private final Context context;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Map<String, Task> tasks = new LinkedHashMap<>();

    private PreloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static PreloadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PreloadManager.class) {
                if (instance == null) {
                    instance = new PreloadManager(context);
                }
            }
        }
        return instance;
    }

    /** Registers the video of page {@code position}; it downloads right away. */
    public synchronized void addPreloadTask(String rawUrl, int position) {
        if (TextUtils.isEmpty(rawUrl) || tasks.containsKey(rawUrl) || isCached(rawUrl)) {
            return;
        }
        Task task = new Task(rawUrl, position);
        tasks.put(rawUrl, task);
        task.start();
    }

    public synchronized void removePreloadTask(String rawUrl) {
        Task task = tasks.remove(rawUrl);
        if (task != null) {
            task.cancel();
        }
    }

    public synchronized void removeAllPreloadTask() {
        for (Task task : tasks.values()) {
            task.cancel();
        }
        tasks.clear();
    }

    /** Scrolling: stops the downloads that are not right next to {@code position}. */
    public synchronized void pausePreload(int position, boolean isReverseScroll) {
        for (Task task : tasks.values()) {
            if (!isNear(task.position, position, isReverseScroll)) {
                task.cancel();
            }
        }
    }

    /** Settled on {@code position}: (re)starts the downloads ahead in the scrolling direction. */
    public synchronized void resumePreload(int position, boolean isReverseScroll) {
        for (Task task : tasks.values()) {
            if (isNear(task.position, position, isReverseScroll) && !isCached(task.url)) {
                task.start();
            }
        }
    }

    /** The local copy of {@code rawUrl} when it is complete, else {@code rawUrl} itself. */
    public String getPlayUrl(String rawUrl) {
        if (TextUtils.isEmpty(rawUrl)) {
            return rawUrl;
        }
        File file = ProxyVideoCacheManager.getCacheFile(context, rawUrl);
        if (file.isFile() && file.length() > 0) {
            //noinspection ResultOfMethodCallIgnored
            file.setLastModified(System.currentTimeMillis());
            return file.getAbsolutePath();
        }
        return rawUrl;
    }

    public boolean isCached(String rawUrl) {
        File file = ProxyVideoCacheManager.getCacheFile(context, rawUrl);
        return file.isFile() && file.length() > 0;
    }

    private static boolean isNear(int taskPosition, int position, boolean isReverseScroll) {
        int d = isReverseScroll ? position - taskPosition : taskPosition - position;
        return d >= 1 && d <= PRELOAD_COUNT;
    }

    private final class Task implements Runnable {
        final String url;
        final int position;
        private volatile boolean cancelled;
        private boolean queued;

        Task(String url, int position) {
            this.url = url;
            this.position = position;
        }

        void start() {
            if (!url.startsWith("http")) {
                return;
            }
            // A task still queued or running goes on with the cancel taken back.
            cancelled = false;
            if (queued) {
                return;
            }
            queued = true;
            executor.execute(this);
        }

        void cancel() {
            cancelled = true;
        }

        @Override
        public void run() {
            File target = ProxyVideoCacheManager.getCacheFile(context, url);
            File part = new File(target.getPath() + ".part");
            HttpURLConnection conn = null;
            boolean done = false;
            try {
                if (cancelled || target.isFile()) {
                    return;
                }
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(8000);
                conn.setReadTimeout(15000);
                if (conn.getResponseCode() / 100 != 2) {
                    return;
                }
                long length = conn.getContentLength();
                if (length > MAX_FILE_BYTES) {
                    return;
                }
                InputStream in = conn.getInputStream();
                FileOutputStream out = new FileOutputStream(part);
                try {
                    byte[] buf = new byte[16 * 1024];
                    long total = 0;
                    for (int n; (n = in.read(buf)) != -1; ) {
                        if (cancelled || total > MAX_FILE_BYTES) {
                            return;
                        }
                        out.write(buf, 0, n);
                        total += n;
                    }
                    done = length < 0 || total == length;
                } finally {
                    out.close();
                    in.close();
                }
                if (done && part.renameTo(target)) {
                    ProxyVideoCacheManager.trim(context);
                }
            } catch (Exception ignored) {
                // network trouble: the video simply streams
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
                if (!done) {
                    //noinspection ResultOfMethodCallIgnored
                    part.delete();
                }
                synchronized (PreloadManager.this) {
                    queued = false;
                }
            }
        }
    }
}
