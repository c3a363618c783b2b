/*
 * Keeps one shared upload manager that runs UploadTask objects on a three-thread pool with one
 * shared OkHttp client. addUploadTask records each task in two places. One is the in-memory list,
 * which changeCurrentTaskList in UploadTask reads back through getInstance. The other is the
 * persisted list under the key privateUpload. It then submits the task and keeps its Future by id.
 * pause and cancel only change status or remove entries, and a running task notices PAUSE or ERROR
 * at its next chunk boundary and returns. resume either revives a paused run that is still alive
 * or submits the task again.
 */
package com.ixvador.privatecloud.upload;

import android.content.Context;
import android.util.Log;

import com.ixvador.JM_Module.upload.UploadInfo;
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
    /**
     * Created lazily by getInstance through the synchronized static init.
     */
    static UploadManager1 manager;

    /**
     * addUploadTask and cancel reload this from storage before each change, so edits start from
     * the last saved state.
     */
    private List<UploadInfo> mCacheList;

    private Context mContext;

    private OkHttpClient mClient;

    //设置可同时执行的任务数量
    private int mPoolSize = 3;

    //线程池
    private ExecutorService mExecutor;

    //存放任务的集合-> key:id,value:Future
    private Map<String, Future> mFutureMap;

    //当前任务集合
    private List<UploadTask> mCurrentTaskList;

    public UploadManager1() {

        // The client must exist before any task is added, because addUploadTask hands it to each
        // task. The pool runs at most three uploads at once, and later submissions wait in the
        // executor's queue.
        initOkhttpClient();

        //提供指定线程数量的线程池
        mExecutor = Executors.newFixedThreadPool(mPoolSize);

        mFutureMap = new HashMap<>();

        mCurrentTaskList = new ArrayList<>();
    }

    private static synchronized void init() {
        if (manager == null) {
            manager = new UploadManager1();
        }
    }

    public List<UploadTask> getmCurrentTaskList() {
        return mCurrentTaskList;
    }
    /**
     * Appends to the existing list rather than replacing it.
     */
    public void setmCurrentTaskList(List<UploadTask> list) {
        this.mCurrentTaskList.addAll(list);
    }

    public static final UploadManager1 getInstance() {
        if (manager == null) {
            init();
        }
        return manager;
    }

    /**
     * Stores the context on this instance. The persistence calls in this class use
     * MyApplication.mContext instead.
     */
    public void init(Context context) {
        this.mContext = context;
        UploadManager1.getInstance();
    }

    /**
     * 初始化okhttp
     */
    private void initOkhttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //设置超时时间
        builder.connectTimeout(1000, TimeUnit.SECONDS);
        builder.readTimeout(1000, TimeUnit.SECONDS);
        builder.writeTimeout(1000, TimeUnit.SECONDS);
        mClient = builder.build();
    }


    /**
     * 添加上传任务
     *
     * @param task 上传任务
     */
    public void addUploadTask(UploadTask task) {
        mCacheList = SPUtil.getDataList(MyApplication.mContext, "privateUpload", UploadInfo.class);
        // A task already in UPLOADING status is not submitted a second time.
        if (task == null || isUploading(task)) {
            return;
        }
        task.setClient(mClient);
        task.setTime("");
        // 1 is UPLOAD_STATUS_INIT. This also clears a PAUSE or ERROR left by pause or cancel, so
        // the resubmitted run passes its first chunk check.
        task.setUploadStatus(1);
        UploadInfo info = new UploadInfo(task.getId(), task.getFileName(), task.getName(), task.getSize(),
                task.getExt(), task.getUploadStatus(), "", task.getFoldId(), task.getUrl());
        // Walking backwards lets remove(i) drop every saved entry with this id without skipping a
        // neighbour, so the list ends with exactly one entry for the task.
        for (int i = mCacheList.size() - 1; i >= 0; i--) {
            if (task.getId().equals(mCacheList.get(i).getId())) {
                mCacheList.remove(i);
            }
        }
        mCacheList.add(info);
        SPUtil.setDataList(MyApplication.mContext, "privateUpload", mCacheList);
        for (int i = mCurrentTaskList.size() - 1; i >= 0; i--) {
            if (task.getId().equals(mCurrentTaskList.get(i).getId())) {
                mCurrentTaskList.remove(i);
            }
        }
        mCurrentTaskList.add(task);
        // put replaces any Future kept for an earlier run under the same id.
        Future future = mExecutor.submit(task);
        mFutureMap.put(task.getId(), future);
    }

    /**
     * 判断任务是否正在上传
     *
     * @param task 任务
     * @return
     */
    private boolean isUploading(UploadTask task) {
        return (task != null && task.getUploadStatus() == UploadStatus.UPLOAD_STATUS_UPLOADING);
    }

    /**
     * 暂停上传任务
     *
     * @param id 任务标识
     */
    public void pause(String id) {
        for (UploadTask uploadTask : mCurrentTaskList) {
            if (uploadTask.getId().equals(id)) {
                uploadTask.setUploadStatus(UploadStatus.UPLOAD_STATUS_PAUSE);
            }
        }
    }

    /**
     * 重新上传任务
     *
     * @param id 任务标识
     */
    public void resume(String id, UploadTask task) {
        // The id is not used. A task still in UPLOADING status is skipped by addUploadTask, and a
        // paused run still sending its chunk is not resubmitted: it goes on.
        Future future = task == null ? null : mFutureMap.get(task.getId());
        if (future != null && !future.isDone() && task.getUploadStatus() == UploadStatus.UPLOAD_STATUS_PAUSE) {
            task.setUploadStatus(UploadStatus.UPLOAD_STATUS_UPLOADING);
            return;
        }
        // The task keeps its chunck field, so a resubmitted run starts at the chunk where its last
        // run stopped, not at the first chunk.
        addUploadTask(task);
    }

    /**
     * 取消退出移除任务
     *
     * @param id
     */
    public void cancel(String id, UploadTaskListener listener) {
        System.out.println("-------cancelId----"+id);
        mCacheList = SPUtil.getDataList(MyApplication.mContext, "privateUpload", UploadInfo.class);
        // getUploadTask returns a newly built task, never null, so this branch runs for every id.
        UploadTask uploadTask = getUploadTask(id);
        if (uploadTask != null) {
            if (mCurrentTaskList != null) {
                for (int i = 0; i < mCurrentTaskList.size(); i++) {
                    if (mCurrentTaskList.get(i).getId().equals(id)) {
                        // The ERROR status reaches the running task when this entry is that same
                        // object, and the task returns at its next chunk check. Removing the
                        // Future from the map below does not interrupt the task.
                        mCurrentTaskList.get(i).setUploadStatus(UploadStatus.UPLOAD_STATUS_ERROR);
                        // i-- keeps the index on the element that slid into the removed slot.
                        mCurrentTaskList.remove(i--);
                    }
                }
            }

            if (mFutureMap != null) {
                mFutureMap.remove(id);
            }
            if (mCacheList != null) {
                for (int j = 0; j < mCacheList.size(); j++) {
                    if (mCacheList.get(j).getId().equals(id)) {
                        mCacheList.remove(j--);
                    }
                }
            }
            SPUtil.setDataList(MyApplication.mContext, "privateUpload", mCacheList);

        }
    }

    /**
     * 查询任务，不做修改
     *
     * @param task 任务
     */
    public void updateUploadTask(UploadTask task) {
        if (task != null) {
            getUploadTask(task.getId());
        }
    }

    /**
     * 返回一个新建的空任务（不使用id）
     *
     * @param id 任务标识
     * @return 新建的任务
     */
    public UploadTask getUploadTask(String id) {
        Log.d("TAG","UploadTask");
        return parseEntity2Task(new UploadTask.Builder().build());
    }

    /**
     * 根据任务属性生成Builder并设置给任务
     *
     * @param task 任务
     * @return 同一个任务对象
     */
    private UploadTask parseEntity2Task(UploadTask task) {
        Log.d("TAG","parseEntity2Task");
        //获取到创建者类Builder对象
        UploadTask.Builder builder = new UploadTask.Builder();
        builder.setUploadStatus(task.getUploadStatus())
                .setFileName(task.getFileName())
                .setUrl(task.getUrl())
                .setId(task.getId());
        task.setBuilder(builder);
        return task;
    }
}
