/*
 * Runs uploads on a shared two-thread pool with one OkHttpClient, tracking each task and its
 * Future by task id in concurrent maps. Pause, resume and cancel act mainly by writing the task's
 * status, which the task's run loop reads before each chunk, so they take effect between chunks.
 * Resuming either lets a still-running loop carry on or submits the same task object again. Cancel
 * also interrupts the Future.
 */
package com.ixvador.utils.video.upload;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Runs video uploads ({@link UploadTask}) on a small pool, keyed by task id.
 */
public class UploadManager1 {

    private static volatile UploadManager1 instance;

    /**
     * At most two uploads run at once; further tasks wait in the pool's queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .build();
    private final Map<String, UploadTask> tasks = new ConcurrentHashMap<>();
    /**
     * The Futures serve two purposes: resume checks whether a task's run has returned, and cancel
     * interrupts it.
     */
    private final Map<String, Future<?>> futures = new ConcurrentHashMap<>();

    public static UploadManager1 getInstance() {
        if (instance == null) {
            synchronized (UploadManager1.class) {
                if (instance == null) {
                    instance = new UploadManager1();
                }
            }
        }
        return instance;
    }

    /** Starts {@code task}; a running task with the same id is cancelled first. */
    public void addUploadTask(UploadTask task) {
        if (task == null || task.getId() == null) {
            return;
        }
        // The same id is cancelled first, so an earlier run sees CANCEL, stops at its next check
        // and reports nothing more.
        cancel(task.getId(), null);
        task.setClient(client);
        // Resets the status so a task object that has been used before starts fresh. Its chunk
        // position is kept.
        task.setUploadStatus(UploadStatus.UPLOAD_STATUS_INIT);
        tasks.put(task.getId(), task);
        futures.put(task.getId(), executor.submit(task));
    }

    /** Pauses after the chunk in flight; the task reports onPause. */
    public void pause(String key) {
        UploadTask task = tasks.get(key);
        if (task != null && task.getUploadStatus() == UploadStatus.UPLOAD_STATUS_UPLOADING) {
            task.setUploadStatus(UploadStatus.UPLOAD_STATUS_PAUSE);
        }
    }

    /** Continues a paused task from the chunk it stopped at. */
    public void resume(String key) {
        UploadTask task = tasks.get(key);
        if (task != null && task.getUploadStatus() == UploadStatus.UPLOAD_STATUS_PAUSE) {
            Future<?> running = futures.get(key);
            // If the Future is not done, the run loop is still inside a chunk and has not yet seen
            // PAUSE. Switching back to UPLOADING lets that same run continue without submitting
            // the task a second time.
            if (running != null && !running.isDone()) {
                task.setUploadStatus(UploadStatus.UPLOAD_STATUS_UPLOADING);
                return;
            }
            // Here the run has already returned after reporting onPause. Resubmitting it continues
            // from the task's chunk field, which pausing does not reset.
            task.setUploadStatus(UploadStatus.UPLOAD_STATUS_INIT);
            futures.put(key, executor.submit(task));
        }
    }

    /** Stops and forgets the task; it reports nothing more. */
    public void cancel(String key, UploadTaskListener listener) {
        if (key == null) {
            return;
        }
        UploadTask task = tasks.remove(key);
        if (task != null) {
            // The CANCEL status makes the task's fail and progress posts stay silent from now on.
            task.setUploadStatus(UploadStatus.UPLOAD_STATUS_CANCEL);
        }
        Future<?> future = futures.remove(key);
        if (future != null) {
            // cancel(true) interrupts the worker if the task is running; a task still waiting in
            // the queue never starts.
            future.cancel(true);
        }
    }

    public UploadTask getUploadTask(String key) {
        return key == null ? null : tasks.get(key);
    }
}
