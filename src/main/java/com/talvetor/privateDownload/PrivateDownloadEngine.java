/*
 * Keeps download infos in memory and in a SQLite table keyed by key, runs each started download as
 * a Job on a fixed thread pool, and reports to tasks, job listeners and the notifier on the main
 * thread. start adds a Job to jobs and posts WAITING; the Job's run calls begin, streams the body
 * to the file from its current length using a Range header, then calls finish, which removes the
 * Job, saves the info and posts finished, paused or error. infos, jobs and states change only
 * inside synchronized methods. initialize must run before the methods that use the pool or
 * database.
 */
package com.talvetor.privateDownload;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载引擎：下载信息存到 SQLite，任务在线程池里用 OkHttp 按 Range 续传到文件，
 * 状态和进度回调到主线程。
 */
class PrivateDownloadEngine {
    /**
     * 下载请求返回 HTTP 错误（如链接过期的403）时发出的广播，附带 key 和 code（状态码）
     **/
    static final String ACTION_DOWNLOAD_ERROR = "android.intent.action.jmdown";

    private final int poolSize;
    private final IAppInfo appInfo;
    /**
     * Bound to the main looper, so every listener, task and notifier callback below runs on the
     * main thread whichever thread posted it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * All known infos, finished or not, in load order and then start order; guarded by the
     * engine's lock.
     */
    private final List<PrivateDownloadInfo> infos = new ArrayList<>();
    /**
     * At most one Job per key, present from start until finish, delete or destroy removes it;
     * waiting, running and cancelled-but-unfinished Jobs all count.
     */
    private final Map<String, Job> jobs = new HashMap<>();
    /**
     * Task-level state codes per key, kept apart from info.state, which this engine sets only to
     * 0, 1 or 2.
     */
    private final Map<String, Integer> states = new HashMap<>();
    /**
     * Copy-on-write so the main-thread loops in setState and progress can iterate while register
     * and unregister run without the lock.
     */
    private final List<PrivateDownloadTask> tasks = new CopyOnWriteArrayList<>();
    private final List<PrivateDownloadJobListener> jobListeners = new CopyOnWriteArrayList<>();
    private final List<DownloadPrivateManager.Interceptor> interceptors = new CopyOnWriteArrayList<>();
    private Context context;
    private ExecutorService executor;
    private OkHttpClient client;
    private InfoDb db;
    private PrivateDownloadNotifier notifier;

    PrivateDownloadEngine(int poolSize, IAppInfo appInfo) {
        // Clamped to at least 1 because newFixedThreadPool rejects a size of 0 or less.
        this.poolSize = Math.max(1, poolSize);
        this.appInfo = appInfo;
    }

    synchronized void initialize(Context cxt) {
        // Application context, so holding it for the engine's lifetime does not keep an activity
        // alive.
        context = cxt.getApplicationContext();
        executor = Executors.newFixedThreadPool(poolSize);
        client = new OkHttpClient();
        db = new InfoDb(context);
        notifier = new PrivateDefaultNotifier(context);
        // Rows come back ordered by create_time, so infos starts oldest first.
        infos.addAll(db.load());
        for (PrivateDownloadInfo info : infos) {
            if (!info.isFinished()) {
                // 上次未完成的任务：已下载的长度以磁盘上的文件为准
                File file = new File(info.path);
                // For example, a row saved with 5000 bytes whose file now holds 3000 is reset to
                // 3000; with the file gone it is 0.
                info.finishedLength = file.exists() ? file.length() : 0;
                // A saved 1 (downloading) drops back to 0, since no Job runs yet.
                info.state = 0;
                // A partial file shows as paused, an empty or missing one as not started.
                states.put(info.key, info.finishedLength > 0 ? PrivateDownloadTask.STATE_PAUSED : PrivateDownloadTask.STATE_NONE);
            }
        }
    }

    synchronized void destroy() {
        // Cancelling first makes running Jobs stop reading; shutdownNow then interrupts pool
        // threads and drops Jobs still queued, so those never reach finish.
        for (Job job : jobs.values()) {
            job.cancel();
        }
        jobs.clear();
        executor.shutdownNow();
        db.close();
        infos.clear();
        states.clear();
        tasks.clear();
        jobListeners.clear();
    }

    /**
     * Built anew on each call from shared external storage.
     */
    File getDownloadDir() {
        return new File(Environment.getExternalStorageDirectory(), "Download");
    }

    /**
     * True while any Job is waiting, running or cancelled but not yet finished.
     */
    synchronized boolean isActive() {
        return !jobs.isEmpty();
    }

    /*** 未完成的下载信息各生成一个任务，新建的在前 **/
    synchronized List<PrivateDownloadTask> getAllTasks() {
        // Each call builds new task objects with a null listener, one per listed unfinished info.
        List<PrivateDownloadTask> list = new ArrayList<>();
        for (PrivateDownloadInfo info : infos) {
            if (!info.isFinished()) {
                list.add(new PrivateDownloadTask(this, info, null));
            }
        }
        Collections.sort(list);
        return list;
    }

    synchronized List<PrivateDownloadInfo> getAllInfo() {
        // A copy of the list, so callers can iterate while jobs change it; the info objects
        // themselves are shared and running Jobs keep changing their lengths.
        return new ArrayList<>(infos);
    }

    /**
     * Unsynchronized; the copy-on-write list lets start iterate a snapshot while this adds.
     */
    void addInterceptor(DownloadPrivateManager.Interceptor interceptor) {
        interceptors.add(interceptor);
    }

    void addDownloadJobListener(PrivateDownloadJobListener listener) {
        // Null and an already-added listener are ignored.
        if (listener != null && !jobListeners.contains(listener)) {
            jobListeners.add(listener);
        }
    }

    void removeDownloadJobListener(PrivateDownloadJobListener listener) {
        jobListeners.remove(listener);
    }

    /**
     * Replaces the default notifier made in initialize; set before initialize, it is overwritten
     * there. Null is allowed, as notifyChanged checks for it.
     */
    void setDownloadNotifier(PrivateDownloadNotifier notifier) {
        this.notifier = notifier;
    }

    /**
     * Registered tasks get setState and progress callbacks matched by key; several tasks may share
     * a key.
     */
    void register(PrivateDownloadTask task) {
        if (!tasks.contains(task)) {
            tasks.add(task);
        }
    }

    void unregister(PrivateDownloadTask task) {
        tasks.remove(task);
    }

    synchronized int getState(String key) {
        Integer state = states.get(key);
        // Unknown keys, including deleted ones, report STATE_NONE.
        return state == null ? PrivateDownloadTask.STATE_NONE : state;
    }

    /*** 开始或继续下载；第一次开始的任务加入下载列表并通知 onCreated **/
    synchronized void start(PrivateDownloadTask task) {
        // Lookup by key, not identity: a task built anew for a listed key is attached to the
        // listed info.
        PrivateDownloadInfo known = find(task.key);
        if (known == null) {
            final PrivateDownloadInfo info = task.info;
            // Interceptors may change the info before it is added to infos and saved.
            for (DownloadPrivateManager.Interceptor interceptor : interceptors) {
                interceptor.updateDownloadInfo(info);
            }
            infos.add(info);
            db.save(info);
            // onCreated fires when the key becomes listed, not on later starts of the same key.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (PrivateDownloadJobListener l : jobListeners) {
                        l.onCreated(info);
                    }
                }
            });
        } else if (known != task.info) {
            // The listed info keeps its progress and state and takes only the new url; the task is
            // repointed at it.
            known.url = task.info.url;
            task.info = known;
        }
        PrivateDownloadInfo info = task.info;
        Job queued = jobs.get(info.key);
        // A paused Job no thread has begun yet is revived in place: clearing cancelled lets begin
        // accept it when its turn comes, instead of queueing a second Job.
        if (queued != null && queued.cancelled && !queued.started) {
            queued.cancelled = false;
            setState(info, PrivateDownloadTask.STATE_WAITING);
            return;
        }
        // A finished info is not restarted; a cancelled Job that has begun is still in jobs, so
        // this start is ignored until its finish removes it.
        if (info.isFinished() || jobs.containsKey(info.key)) return;
        // The task's app info takes precedence over the engine's and supplies the token header.
        Job job = new Job(info, task.appInfo != null ? task.appInfo : appInfo);
        jobs.put(info.key, job);
        // WAITING is posted before the Job is queued, so on the handler's queue it comes ahead of
        // the Job's DOWNLOADING.
        setState(info, PrivateDownloadTask.STATE_WAITING);
        notifyChanged();
        executor.execute(job);
    }

    synchronized void pause(PrivateDownloadInfo info) {
        // Only cancels; the Job stays in jobs until finish, which then posts PAUSED. With no Job
        // for the key, nothing changes.
        Job job = jobs.get(info.key);
        if (job != null) {
            job.cancel();
        }
    }

    /*** 删除下载信息和已下载的文件 **/
    synchronized void delete(PrivateDownloadInfo info) {
        // Removing the Job before cancelling makes begin refuse it and makes its finish skip jobs;
        // with the info also dropped from infos below, finish saves and reports nothing.
        Job job = jobs.remove(info.key);
        if (job != null) {
            job.cancel();
        }
        PrivateDownloadInfo known = find(info.key);
        if (known != null) {
            infos.remove(known);
        }
        states.remove(info.key);
        db.delete(info.key);
        if (!TextUtils.isEmpty(info.path)) {
            new File(info.path).delete();
        }
        notifyChanged();
    }

    synchronized void update(PrivateDownloadInfo info) {
        // Only listed infos are saved, so an unstarted task's info is not written until start
        // lists it.
        if (infos.contains(info)) {
            db.save(info);
        }
    }

    /**
     * Linear scan over infos; callers must hold the lock, as start and delete do.
     */
    private PrivateDownloadInfo find(String key) {
        for (PrivateDownloadInfo info : infos) {
            if (info.key != null && info.key.equals(key)) {
                return info;
            }
        }
        return null;
    }

    /**
     * The map changes at once under the caller's lock; tasks hear it later on the main thread,
     * with state captured so later changes do not alter this event.
     */
    private void setState(final PrivateDownloadInfo info, final int state) {
        states.put(info.key, state);
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (PrivateDownloadTask task : tasks) {
                    if (info.key.equals(task.key)) {
                        task.dispatchState(state);
                    }
                }
            }
        });
    }

    private void progress(final PrivateDownloadInfo info) {
        // Lengths are copied now because the Job keeps changing info while the post waits.
        final long finished = info.finishedLength;
        final long length = info.contentLength;
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (PrivateDownloadTask task : tasks) {
                    if (info.key.equals(task.key)) {
                        task.dispatchProgress(finished, length);
                    }
                }
            }
        });
    }

    /*** 通知栏显示正在下载和等待中的任务，没有时清除 **/
    private void notifyChanged() {
        // The list is built under the caller's lock and handed to the main thread, so the notifier
        // never sees jobs mid-change.
        final List<PrivateDownloadInfo> active = new ArrayList<>();
        for (Job job : jobs.values()) {
            active.add(job.info);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (notifier != null) {
                    notifier.notify(active);
                }
            }
        });
    }

    private void postJobEvent(final PrivateDownloadInfo info, final boolean started, final boolean success) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (PrivateDownloadJobListener l : jobListeners) {
                    if (started) {
                        l.onStarted(info);
                    } else {
                        l.onCompleted(success, info);
                    }
                }
            }
        });
    }

    private synchronized boolean begin(Job job) {
        // Refuses a Job that was paused while queued or removed by delete or destroy; run then
        // calls finish, which posts PAUSED if the info is still listed.
        if (job.cancelled || jobs.get(job.info.key) != job) return false;
        // Marks that a later start must not revive this Job by clearing cancelled.
        job.started = true;
        job.info.state = 1;
        setState(job.info, PrivateDownloadTask.STATE_DOWNLOADING);
        postJobEvent(job.info, true, false);
        notifyChanged();
        return true;
    }

    private synchronized void finish(Job job, boolean success, int httpCode) {
        PrivateDownloadInfo info = job.info;
        // Removes only its own entry, so after a delete and new start under the same key, the old
        // Job's finish leaves the new Job in place.
        if (jobs.get(info.key) == job) {
            jobs.remove(info.key);
        }
        // An info removed by delete is neither saved back nor reported.
        boolean listed = infos.contains(info);
        if (success) {
            info.state = 2;
            info.finishTime = System.currentTimeMillis();
        } else {
            // Pause and error both leave info.state at 0, so after a restart initialize tells them
            // apart only by file length.
            info.state = 0;
        }
        if (listed) {
            db.save(info);
            // Final lengths are posted before the state, so a listener sees full progress before
            // FINISHED.
            progress(info);
            if (success) {
                setState(info, PrivateDownloadTask.STATE_FINISHED);
                postJobEvent(info, false, true);
            } else if (job.cancelled) {
                setState(info, PrivateDownloadTask.STATE_PAUSED);
            } else {
                setState(info, PrivateDownloadTask.STATE_ERROR);
                postJobEvent(info, false, false);
                // httpCode is set only when a response was unsuccessful or had no body; I/O errors
                // and cancels keep 0 and send no broadcast.
                if (httpCode > 0) {
                    Intent intent = new Intent(ACTION_DOWNLOAD_ERROR);
                    // Restricted to this app's package, so only its own receivers get the
                    // broadcast.
                    intent.setPackage(context.getPackageName());
                    intent.putExtra("key", info.key);
                    // The code is sent as a String, so receivers must read it with getStringExtra.
                    intent.putExtra("code", String.valueOf(httpCode));
                    context.sendBroadcast(intent);
                }
            }
        }
        // Runs for every outcome, so the notifier gets the list without this Job.
        notifyChanged();
    }

    /**
     * 一次下载：从文件已有长度处续传，服务器不支持 Range 时从头写
     */
    private class Job implements Runnable {
        final PrivateDownloadInfo info;
        final IAppInfo appInfo;
        /**
         * Set from pause, delete or destroy on other threads and read by the pool thread in the
         * read loop, hence volatile.
         */
        volatile boolean cancelled;
        /**
         * Touched only under the engine's lock, in begin and start, so it needs no volatile.
         */
        boolean started;
        /**
         * Published so cancel can abort a blocked execute or read from another thread.
         */
        volatile Call call;

        Job(PrivateDownloadInfo info, IAppInfo appInfo) {
            this.info = info;
            this.appInfo = appInfo;
        }

        void cancel() {
            cancelled = true;
            // Read once into a local so the null check and the cancel act on the same Call.
            Call c = call;
            if (c != null) {
                c.cancel();
            }
        }

        @Override
        public void run() {
            // A refused Job still runs finish so it leaves jobs and, if its info is listed, posts
            // PAUSED.
            if (!begin(this)) {
                finish(this, false, 0);
                return;
            }
            boolean success = false;
            int httpCode = 0;
            try {
                File file = new File(info.path);
                File dir = file.getParentFile();
                if (dir != null && !dir.exists()) {
                    dir.mkdirs();
                }
                // The resume point is the file's length on disk, not info.finishedLength: 3000
                // bytes on disk sends Range: bytes=3000-.
                long start = file.exists() ? file.length() : 0;
                Request.Builder builder = new Request.Builder().url(info.url);
                if (start > 0) {
                    builder.header("Range", "bytes=" + start + "-");
                }
                String token = appInfo == null ? null : appInfo.getToken();
                if (!TextUtils.isEmpty(token)) {
                    builder.header("token", token);
                }
                call = client.newCall(builder.build());
                // Covers a cancel that came before call was set, which cancel() could not reach;
                // OkHttp's execute on a cancelled call throws IOException.
                if (cancelled) {
                    call.cancel();
                }
                // try-with-resources closes the response on every path, including failures.
                try (Response response = call.execute()) {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        httpCode = response.code();
                    } else {
                        // 206 Partial Content means the server honoured Range; any other success
                        // resends the whole file, so it is written from byte 0, truncating the old
                        // content.
                        boolean append = response.code() == 206;
                        if (!append) {
                            start = 0;
                        }
                        long length = body.contentLength();
                        // body.contentLength is the remaining bytes, so the total is start plus
                        // it: 3000 on disk and 7000 remaining give 10000. An unknown length (-1)
                        // is stored as 0.
                        info.contentLength = length < 0 ? 0 : start + length;
                        info.finishedLength = start;
                        progress(info);
                        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                            byte[] buffer = new byte[8192];
                            long last = SystemClock.uptimeMillis();
                            int n;
                            // cancelled is checked before each read, so a pause stops after at
                            // most one more 8192-byte buffer, or sooner if call.cancel makes read
                            // throw.
                            while (!cancelled && (n = in.read(buffer)) != -1) {
                                out.write(buffer, 0, n);
                                info.finishedLength += n;
                                long now = SystemClock.uptimeMillis();
                                // Progress is posted at most about every 300 ms rather than per
                                // buffer, keeping the main-thread queue short.
                                if (now - last >= 300) {
                                    last = now;
                                    progress(info);
                                }
                            }
                        }
                        // A cancel during the loop ends it without an exception, so this check is
                        // what keeps a paused download from being marked finished.
                        if (!cancelled) {
                            // With an unknown length, the total becomes the bytes actually
                            // received.
                            if (info.contentLength == 0) {
                                info.contentLength = info.finishedLength;
                            }
                            success = true;
                        }
                    }
                }
            } catch (IOException | RuntimeException e) {
                // 网络错误、链接无效或被暂停取消
            }
            // Always reached: an exception leaves success false and httpCode at 0 unless a failed
            // response had already set it.
            finish(this, success, httpCode);
        }
    }

    /**
     * 下载信息表
     */
    private static class InfoDb extends SQLiteOpenHelper {
        private static final String TABLE = "download_info";

        InfoDb(Context context) {
            super(context, "private_download.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // key is the primary key, which save relies on to replace the row for the same key.
            db.execSQL("CREATE TABLE " + TABLE + " (key TEXT PRIMARY KEY, code TEXT, id INTEGER, icon_url TEXT, url TEXT, name TEXT, path TEXT,"
                    + " content_length INTEGER, finished_length INTEGER, source TEXT, extras TEXT, state INTEGER, create_time INTEGER, finish_time INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

        List<PrivateDownloadInfo> load() {
            List<PrivateDownloadInfo> list = new ArrayList<>();
            // Sorted by create_time ascending, so older downloads load first.
            try (Cursor c = getReadableDatabase().query(TABLE, null, null, null, null, null, "create_time")) {
                while (c.moveToNext()) {
                    PrivateDownloadInfo info = new PrivateDownloadInfo(c.getString(c.getColumnIndexOrThrow("code")), c.getLong(c.getColumnIndexOrThrow("id")),
                            c.getString(c.getColumnIndexOrThrow("key")), c.getString(c.getColumnIndexOrThrow("url")), c.getString(c.getColumnIndexOrThrow("icon_url")),
                            c.getString(c.getColumnIndexOrThrow("name")), c.getString(c.getColumnIndexOrThrow("path")), c.getString(c.getColumnIndexOrThrow("source")),
                            c.getString(c.getColumnIndexOrThrow("extras")));
                    info.contentLength = c.getLong(c.getColumnIndexOrThrow("content_length"));
                    info.finishedLength = c.getLong(c.getColumnIndexOrThrow("finished_length"));
                    info.state = c.getInt(c.getColumnIndexOrThrow("state"));
                    info.createTime = c.getLong(c.getColumnIndexOrThrow("create_time"));
                    info.finishTime = c.getLong(c.getColumnIndexOrThrow("finish_time"));
                    list.add(info);
                }
            }
            return list;
        }

        void save(PrivateDownloadInfo info) {
            ContentValues values = new ContentValues();
            values.put("key", info.key);
            values.put("code", info.code);
            values.put("id", info.id);
            values.put("icon_url", info.iconUrl);
            values.put("url", info.url);
            values.put("name", info.name);
            values.put("path", info.path);
            values.put("content_length", info.contentLength);
            values.put("finished_length", info.finishedLength);
            values.put("source", info.source);
            values.put("extras", info.extras);
            values.put("state", info.state);
            values.put("create_time", info.createTime);
            values.put("finish_time", info.finishTime);
            // CONFLICT_REPLACE makes each save an upsert on key: the first start inserts and later
            // saves overwrite every column.
            getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        void delete(String key) {
            // The key is passed as a bound argument rather than built into the SQL text.
            getWritableDatabase().delete(TABLE, "key = ?", new String[]{key});
        }
    }
}
