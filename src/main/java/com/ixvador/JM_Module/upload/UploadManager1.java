/*
 * Keeps the app's upload jobs in a lazily created shared instance. That instance owns one OkHttp
 * client with long timeouts, a fixed pool of three worker threads, a map from task id to the
 * Future of its submission, and the list of current tasks. addUploadTask records a task both in
 * that list and in the list persisted by SPUtil under "privateUpload", then submits it to the
 * pool. pause, resume and cancel act on the same tasks through their status field, which
 * UploadTask.run() reads between parts.
 */
package com.ixvador.JM_Module.upload;

import android.content.Context;
import android.util.Log;

import com.ixvador.MyApplication;
import com.ixvador.utils.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class UploadManager1 {
    private Context mContext;
    /**
     * At most three tasks upload at once; further submissions wait in the pool's queue.
     */
    private int mPoolSize = 3;//定义线程池的数量
    private ExecutorService mExecutor;
    private OkHttpClient mClient;
    /**
     * Keyed by task id; resume reads it to see whether a submission is still running, and cancel
     * removes the entry.
     */
    private Map<String, Future> mFutureMap;

    /**
     * Copy of the list stored under "privateUpload", reloaded before each change and written back
     * whole afterwards.
     */
    private List<UploadInfo> mCacheList;
    /**
     * Same list object that UploadTask.changeCurrentTaskList reads through getInstance() and uses
     * to rebuild the stored list.
     */
    private  List<UploadTask> mCurrentTaskList;

    public List<UploadTask> getmCurrentTaskList() {
        return mCurrentTaskList;
    }

    /**
     * Appends rather than replaces, so tasks already held stay in the list.
     */
    public void setmCurrentTaskList(List<UploadTask> list) {
        this.mCurrentTaskList.addAll(list);
    }

    static UploadManager1 manager;

    /**
     * Synchronized with a second null check, so two threads that pass the check in getInstance
     * together still create one instance.
     */
    private synchronized static void init() {
        if (manager == null) {
            manager = new UploadManager1();
        }
    }

    public static final UploadManager1 getInstance() {
        if (manager == null) {
            init();
        }
        return manager;
    }

    /**
     * Stores the context on this object and makes sure the shared instance exists; the two may be
     * different objects.
     */
    public void init(Context context) {
        this.mContext = context;
        getInstance();
    }
    /**
     * Public, so further instances can be made, each with its own client, pool and maps.
     */
    public UploadManager1() {
        //初始化OkHttp对象
        initOkhttpClient();
        //创建线程池
        mExecutor = Executors.newFixedThreadPool(mPoolSize);
        //创建Future集合，每提交一个任务得到一个Future对象
        mFutureMap = new HashMap<>();

        mCurrentTaskList = new ArrayList<>();
    }
    /**
     * 初始化OkHttpClient
     */
    private void initOkhttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connect, read and write timeouts are each 1000 seconds, so a stalled part request holds
        // its worker thread that long before failing.
        builder.connectTimeout(1000, TimeUnit.SECONDS);
        builder.readTimeout(1000, TimeUnit.SECONDS);
        builder.writeTimeout(1000, TimeUnit.SECONDS);

        mClient = builder.build();
    }
    /**
     * 添加上传任务
     */
    public void addUploadTask(UploadTask task) {
        mCacheList = SPUtil.getDataList(MyApplication.getApplication(),
                "privateUpload",
                UploadInfo.class);
        // A null task, or one whose status is UPLOADING, is ignored. No check looks for an
        // existing entry with the same id, so adding such a task again appends a second entry to
        // both lists and replaces its Future in the map.
        if (task == null || isUploading(task)) {
            return;
        }
        // Replaces the client the task built for itself with the shared one configured above.
        task.setClient(mClient);
        task.setTime("");
        // Resetting to INIT clears PAUSE or ERROR, which run() would otherwise treat as a stop at
        // its first check.
        task.setUploadStatus(UploadStatus.UPLOAD_STATUS_INIT);

        UploadInfo info = new UploadInfo(task.getId(),
                                        task.getFileName(),
                                        task.getName(),
                                        task.getSize(),
                                        task.getExt(),
                                        task.getUploadStatus(),
                                        "",
                                         task.getFoldId(),
                                         task.getUrl());
        // The stored entry starts with an empty time; changeCurrentTaskList later rewrites the
        // stored list with each task's own time.
        mCacheList.add(info);
        SPUtil.setDataList(MyApplication.getApplication(),"privateUpload",mCacheList);

        mCurrentTaskList.add(task);


        // Submitting last means the task is already in both lists when run() starts and calls
        // changeCurrentTaskList, which finds it by id.
        Future future = mExecutor.submit(task);
        mFutureMap.put(task.getId(), future);
    }
    /**
     * 如果正在上传则返回true，否则返回false
     */
    private boolean isUploading(UploadTask task) {
        if (task == null) {
            return false;
        }
        return task.getUploadStatus() == UploadStatus.UPLOAD_STATUS_UPLOADING;
    }
    /**
     * 暂停上传
     */
    public void pause(String key) {
        // Marks every matching task in the current list. The upload stops only when run() next
        // checks status before a part, so the part in flight still completes.
        for (UploadTask task : mCurrentTaskList) {
            if (task.getId().equals(key)) {
                task.setUploadStatus(UploadStatus.UPLOAD_STATUS_PAUSE);
            }
        }
    }
    /**
     * 继续上传
     *
     * @param task
     */
    public void resume(String key, UploadTask task) {
        // Resubmits the same object. Its chunck is kept, so run() continues from that chunk
        // instead of chunk one. A paused run still sending its chunk is not resubmitted: it goes on.
        Future future = task == null ? null : mFutureMap.get(task.getId());
        // Only a still-running submission of a paused task is revived by status alone. Every other
        // case goes through addUploadTask, which reloads the stored list and rejects a null task
        // or one already UPLOADING.
        if (future != null && !future.isDone() && task.getUploadStatus() == UploadStatus.UPLOAD_STATUS_PAUSE) {
            task.setUploadStatus(UploadStatus.UPLOAD_STATUS_UPLOADING);
            return;
        }
        addUploadTask(task);
    }

    /**
     * 停止上传，删除任务
     *
     * @param key
     */
    public void cancel(String key, UploadTaskListener listener) {
        // Loaded before the lookup so the removal below works on the stored state.
        mCacheList = SPUtil.getDataList(MyApplication.getApplication(),
                "privateUpload",
                UploadInfo.class);

        UploadTask  uploadTask = getUploadTask(key);
        if(uploadTask==null){
            return;
        }
        if (mCurrentTaskList != null) {
            for (int i = 0; i < mCurrentTaskList.size(); i++) {
                if (mCurrentTaskList.get(i).getId().equals(key)) {
                    // ERROR is set on the object before it leaves the list, so a run() still
                    // working on it returns at its next check. Nothing cancels the Future, so a
                    // request in flight still finishes.
                    mCurrentTaskList.get(i). setUploadStatus(UploadStatus.UPLOAD_STATUS_ERROR);
                    // Decrementing i after removal keeps the loop from skipping the element that
                    // shifts into index i.
                    mCurrentTaskList.remove(i--);
                }
            }
        }

        if (mFutureMap != null) {
            // With the Future gone, a later resume of this id finds none and submits the task
            // again through addUploadTask.
            mFutureMap.remove(key);
        }
        if(mCacheList!=null){
            for (int j = 0; j < mCacheList.size(); j++) {
                if (mCacheList.get(j).getId().equals(key)) {
                    mCacheList.remove(j--);
                }
            }
        }
        // The filtered list replaces the stored one, so every entry carrying the cancelled id is
        // gone from storage.
        SPUtil.setDataList(MyApplication.getApplication(),"privateUpload",mCacheList);
    }

    /**
     * 更新上传任务
     */
    public void updateUploadTask(UploadTask task) {
        //需要做一个task的判空操作
        if (task == null) {
            return;
        }
        getUploadTask(task.getId());
    }
    /**
     * 获取上传任务
     */
    public UploadTask getUploadTask(String key) {
        // Returns a fresh task with default Builder values (status INIT, no id or url), passed
        // through parseEntity2Task.
        Log.d("TAG","UploadTask");
        return parseEntity2Task(new UploadTask.Builder().build());
    }



    /**
     * 解析上传实体类
     */
    private UploadTask parseEntity2Task(UploadTask task) {
        Log.d("TAG","parseEntity2Task");
        //为了方便创建UploadTask，这里我们使用建造者模式创建
        task.setBuilder(new UploadTask.Builder().setUploadStatus(task.getUploadStatus())
                .setFileName(task.getFileName())
                .setUrl(task.getUrl())
                .setId(task.getId()));
        return task;
    }
}
