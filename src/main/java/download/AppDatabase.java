/*
 * Singleton that exposes one lazily created DownloadEngine under several accessor names and passes
 * it MAX_TASK (3) as the task limit. It also offers delete helpers. Creation is synchronized, so
 * concurrent first calls share one engine. Batch delete copies the list, works on a new thread and
 * posts its callback to the main thread. resetDownloadState detaches the engine and deletes its
 * records by key, so the next accessor builds a new engine.
 */
package download;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 进程内唯一的下载引擎持有者（下载记录存于 DownloadProvider 的 SQLite 表），
 * 外加列表页用到的删除与重置。
 */
public class AppDatabase {
    /** 同时下载的任务数。 */
    private static final int MAX_TASK = 3;

    public static final AppDatabase instance = new AppDatabase();
    /**
     * A second name for the same instance.
     */
    public static final AppDatabase database = instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private DownloadEngine engine;

    public static AppDatabase getInstance() {
        return instance;
    }

    public static AppDatabase get() {
        return instance;
    }

    public synchronized DownloadEngine getDownloadEngine() {
        if (engine == null) {
            // Depends on utilcode's Utils being initialized, since Utils.getApp() supplies the
            // context.
            engine = new DownloadEngine(Utils.getApp(), MAX_TASK);
        }
        return engine;
    }

    public DownloadEngine downloadEngine() {
        return getDownloadEngine();
    }

    public DownloadEngine getEngine() {
        return getDownloadEngine();
    }

    public DownloadEngine downloadDao() {
        return getDownloadEngine();
    }

    /** 删除一条任务及其本地文件。 */
    public void delete(DownloadInfo info, boolean isDeleteComplete) {
        getDownloadEngine().deleteInfo(info, isDeleteComplete);
    }

    /** 后台批量删除，完成后在主线程回调。 */
    public void delete(List<DownloadInfo> infos, Runnable done) {
        // Copied so that changes the caller makes to its list after this returns do not affect the
        // background delete.
        final List<DownloadInfo> copy = new ArrayList<>(infos);
        new Thread(() -> {
            getDownloadEngine().deleteInfosBatch(copy, false);
            // Posted to the main handler so the callback runs on the UI thread and not on the
            // worker thread.
            if (done != null) mainHandler.post(done);
        }).start();
    }

    public void deleteAll(List<DownloadInfo> infos, IDelAllCallback callback) {
        delete(infos, callback == null ? null : callback::onCompleted);
    }

    /** 退出登录：清空下载记录，下次使用时重建引擎。 */
    public void resetDownloadState() {
        DownloadEngine current;
        // The engine is swapped out under the lock and cleaned outside it, so the database work
        // does not block other callers; callers in the meantime get a new engine.
        synchronized (this) {
            current = engine;
            engine = null;
        }
        if (current == null) return;
        List<String> keys = new ArrayList<>();
        for (DownloadInfo info : current.getAllInfo()) {
            keys.add(info.getKey());
        }
        current.getProvider().batchDeleteByKeys(keys);
    }
}
