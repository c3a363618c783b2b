/*
 * Keeps one wrapper UploadTask per engine UploadInfo and sends page actions to the engine
 * singleton. After each action and each state callback, it recounts the engine's records into the
 * public counters. State and progress callbacks find the wrapper by record id and forward to its
 * listener. These callbacks arrive only after some task has set a listener, which calls listen.
 */
package app.common.transfer.upload;

import android.text.TextUtils;

import com.ixvador.module_transfer.upload.UploadInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import app.upload.FileTaskHelper;
import app.upload.Md5Job;
import app.upload.UploadJobs;
import app.upload.UploadListener;

/**
 * 旧版上传页的任务表：每个任务包着上传引擎（app.upload.UploadManager）的一条记录；开始、暂停、删除交给引擎，
 * 引擎的状态与进度回调转给各任务的 UploadTaskListener。
 */
public class UploadManager implements UploadListener {
    /**
     * Created eagerly, so the engine must be obtainable when this class is first loaded.
     */
    private static final UploadManager INSTANCE = new UploadManager();

    /** 上传中（算 MD5、上传）与进行中（再加排队）的任务数，以及上限（引擎的上传线程数）。 */
    public int uploadingCount;
    public int activeCount;
    public int maxUploadingCount;
    public int maxActiveCount;

    /**
     * Weak keys let a wrapper go away once its record is no longer held. While the record lives,
     * wrap returns the same task, so a listener set on that task keeps receiving events.
     */
    private final Map<UploadInfo, UploadTask> tasks = new WeakHashMap<>();

    private UploadManager() {
        maxUploadingCount = engine().getMPoolSize();
        maxActiveCount = engine().getMPoolSize();
    }

    public static UploadManager getInstance() {
        return INSTANCE;
    }

    private static app.upload.UploadManager engine() {
        return app.upload.UploadManager.getInstance();
    }

    private synchronized UploadTask wrap(UploadInfo info) {
        UploadTask task = tasks.get(info);
        if (task == null) {
            task = new UploadTask(info);
            tasks.put(info, task);
        }
        return task;
    }

    public List<UploadTask> getTasks() {
        List<UploadTask> list = new ArrayList<>();
        for (UploadInfo info : engine().getAllInfos()) {
            list.add(wrap(info));
        }
        return list;
    }

    /** 把引擎里还没有的任务（如由旧记录恢复的）存进上传库与引擎的任务表。 */
    public synchronized void setTasks(List<UploadTask> list) {
        for (UploadTask task : list) {
            // Records already in the engine are skipped, so passing the same list again adds
            // nothing twice.
            if (engine().getInfos().contains(task.info)) continue;
            long rowId = engine().getProvider().insert(task.info);
            // -1 marks a failed insert; that task gets no id and stays out of the engine.
            if (rowId == -1L) continue;
            task.info.setId(String.valueOf(rowId));
            engine().getInfos().add(task.info);
            tasks.put(task.info, task);
        }
    }

    /** 交给引擎：没有 MD5 时先算 MD5，再上传。 */
    public void startTask(String taskId, UploadTask task) {
        engine().startMd5Job(task.info);
        count();
    }

    /** 开始下一个排队中（状态 10）而引擎里还没有作业的任务。 */
    public void startNext() {
        // Starts at most one task: the first waiting record, in the engine's order, that has
        // neither an upload job nor an MD5 job.
        for (UploadInfo info : engine().getAllInfos()) {
            if (info.isWait() && !hasJob(info)) {
                startTask(info.getTaskId(), wrap(info));
                return;
            }
        }
    }

    public void pauseAll() {
        engine().pauseAllJob();
        count();
    }

    /** 删除任务（在传的先取消），之后执行 onRemoved。 */
    public void removeTask(String taskId, Runnable onRemoved) {
        // Iterates over a copy because deleting changes the engine's list. Every record with the
        // id is deleted, and onRemoved runs even when none matched.
        for (UploadInfo info : new ArrayList<>(engine().getAllInfos())) {
            if (TextUtils.equals(taskId, info.getTaskId())) {
                FileTaskHelper.delete(Collections.singletonList(info));
            }
        }
        count();
        if (onRemoved != null) onRemoved.run();
    }

    public void removeTasks(List<UploadTask> list) {
        List<UploadInfo> infos = new ArrayList<>();
        for (UploadTask task : list) {
            infos.add(task.info);
        }
        FileTaskHelper.delete(infos);
        count();
    }

    /** 让引擎的回调经过这里（任务设了监听时）。 */
    void listen() {
        if (engine().getUploadListener() != this) {
            engine().addUploadListener(this);
        }
    }

    private boolean hasJob(UploadInfo info) {
        for (UploadJobs job : engine().getUploadJobs()) {
            // Identity comparison: a job counts only if it holds this very record.
            if (job.getUploadInfo() == info) return true;
        }
        for (Md5Job job : engine().getMd5Jobs()) {
            if (job.getUploadInfo() == info) return true;
        }
        return false;
    }

    private void count() {
        int uploading = 0;
        int active = 0;
        for (UploadInfo info : engine().getAllInfos()) {
            // E.g. one preparing, one uploading and two waiting records give uploadingCount 2 and
            // activeCount 4.
            if (info.isPreparing() || info.isUploading()) uploading++;
            if (info.isPreparing() || info.isUploading() || info.isWait()) active++;
        }
        uploadingCount = uploading;
        activeCount = active;
    }

    private UploadTask find(String id) {
        for (UploadInfo info : engine().getAllInfos()) {
            // Matches the record id that the engine callbacks pass, not the task id.
            if (TextUtils.equals(id, info.getId())) return wrap(info);
        }
        return null;
    }

    @Override
    public void onStateChanged(String id, int state) {
        // The counts are refreshed before the listeners run, so the listeners read the new totals.
        count();
        UploadTask task = find(id);
        if (task == null || task.listener == null) return;
        switch (state) {
            case 10:
                task.listener.onWait(task);
                break;
            case 1:
            case 2:
                task.listener.onStart(task);
                break;
            case 4:
                // The state value itself is passed as the error code, with an empty description.
                // Other states, such as 6 (paused), reach no listener.
                task.listener.onFailure(task, task.category, state, "");
                break;
            case 5:
                task.listener.onComplete(task, task.info.getFolderId());
                break;
        }
    }

    @Override
    public void onProgressChanged(String id, long uploadSize, long uploadSpeed) {
        UploadTask task = find(id);
        if (task != null && task.listener != null) {
            // The last argument is always 0.
            task.listener.onProgress(task, task.category, uploadSize, uploadSpeed, 0);
        }
    }
}
