/*
 * Singleton that lists download tasks by wrapping each engine DownloadInfo in a fresh DownloadTask
 * on every call. Nothing is cached, so callers must call again to see new progress.
 */
package lib.common.transfer.download;

import java.util.ArrayList;
import java.util.List;

import download.AppDatabase;
import download.DownloadInfo;

/**
 * 下载任务表：每次读取下载引擎（DownloadEngine）中全部任务的当前值。
 */
public class DownloadTaskManager {
    private static final DownloadTaskManager INSTANCE = new DownloadTaskManager();

    public static DownloadTaskManager getInstance() {
        return INSTANCE;
    }

    public List<DownloadTask> getTasks() {
        // A new list is built each time; an engine with no tasks gives an empty list.
        List<DownloadTask> tasks = new ArrayList<>();
        for (DownloadInfo info : AppDatabase.getInstance().getEngine().getAllInfo()) {
            tasks.add(new DownloadTask(info));
        }
        return tasks;
    }
}
