/*
 * Runs tasks on a shared cached thread pool, or on the main looper through one static Handler.
 */
package app.util2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 主线程与后台线程的任务投递：execute 在后台线程池跑，runOnMain/postDelayed 投到主线程。
 */
public class MainExecutor {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Starts a new thread whenever none is idle, so the number of concurrent tasks is not capped.
     */
    private static final ExecutorService background = Executors.newCachedThreadPool();

    public static void execute(Runnable task) {
        background.execute(task);
    }

    /** 已在主线程时直接运行。 */
    public static void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        // Always queued, even on the main thread; removeCallbacks cancels it only when given the
        // same Runnable instance.
        mainHandler.postDelayed(task, delayMillis);
    }

    public static void removeCallbacks(Runnable task) {
        mainHandler.removeCallbacks(task);
    }
}
