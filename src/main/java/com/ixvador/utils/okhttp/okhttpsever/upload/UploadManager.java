/*
 * Keeps the app's upload tasks in one shared manager: an in-memory list of UploadInfo entries,
 * plus a saved copy of their details as UploadMyInfo entries written through SPUtil under the key
 * "upload". Each add method builds a new entry, drops any entry with the same id from both lists,
 * then appends the new one, so one id keeps one entry and re-adding moves it to the end. Only
 * addTask attaches an UploadTask; waiting and finished entries are recorded without one. Removing
 * and stopping act on the in-memory list alone and leave the saved copy as it is.
 */
package com.ixvador.utils.okhttp.okhttpsever.upload;

import com.ixvador.MyApplication;
import com.ixvador.utils.SPUtil;
import com.ixvador.utils.okhttp.okhttpsever.listener.UploadListener;
import com.ixvador.utils.okhttp.okhttputils.OkHttpUtils;
import com.ixvador.utils.okhttp.okhttputils.request.BaseBodyRequest;
import com.ixvador.utils.okhttp.okhttputils.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class UploadManager {
    /**
     * State codes stored on both UploadInfo and UploadMyInfo through setState; addWatingTask
     * always stores WAITING, and addFinishTask does nothing unless given FINISH.
     */
    public static final int NONE = 0;//无状态
    public static final int WAITING = 1;//等待
    public static final int UPLOADING = 2;//上传中
    public static final int FINISH = 3;//上传完成
    public static final int ERROR = 4;//上传错误

    /**
     * Marked volatile so the double-checked locking in getInstance hands other threads a fully
     * built instance.
     */
    private static volatile UploadManager mInstance;                         //上传管理类
    private List<UploadInfo> mUploadInfoList;                  //保存的上传对象集合
    private UploadUIHandler mUploadUIHandler;                       //UI刷新Handler
    private UploadThreadPool threadPool;
    /**
     * These three fields are overwritten by every addTask and addWatingTask call, so they hold
     * only the objects from the latest call; addFinishTask reuses just list.
     */
    private UploadInfo uploadInfo = null;
    private UploadMyInfo info = null;
    private List<UploadMyInfo> list = new ArrayList<>();

    private UploadManager() {
        threadPool = new UploadThreadPool();
        mUploadUIHandler = new UploadUIHandler();
        // The wrapper makes single add and remove calls synchronized, since the pool and UI
        // handler threads share this list.
        mUploadInfoList = Collections.synchronizedList(new ArrayList<UploadInfo>());

    }

    public static UploadManager getInstance() {
        // The first check skips the lock once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each building an instance.
        if (mInstance == null) {
            synchronized (UploadManager.class) {
                if (mInstance == null) {
                    mInstance = new UploadManager();
                }
            }
        }
        return mInstance;
    }

    @Deprecated
    public <T> void addTask(String foldId, String time, String id, String type, int state, long totalLength, String name, String taskKey, File file, String params, UploadListener<T> listener) {
        // The request is built here and handed to the main addTask, so both forms store the same
        // kind of entry.
        PostRequest request = (PostRequest) OkHttpUtils.post(taskKey).params(params, file);
        addTask(foldId, time, id, type, state, totalLength, name, taskKey, request, listener);
    }

    public <T> void addTask(String foldId, String time, String id, String type, int state, long totalLength, String name, String taskKey, BaseBodyRequest request, UploadListener<T> listener) {
        uploadInfo = new UploadInfo();

        uploadInfo.setTaskKey(taskKey);
        uploadInfo.setName(name);
        uploadInfo.setId(id);
        uploadInfo.setTime(time);
        uploadInfo.setTotalLength(totalLength);
        uploadInfo.setState(state);
        uploadInfo.setFoldId(foldId);
        uploadInfo.setType(type);
        uploadInfo.setRequest(request);

        // Both branches append the entry and attach a task; this branch first removes every entry
        // with the same id, so re-adding replaces it. For example, with [A, B] in the list, adding
        // B again gives [A, B'], and the old B with its task leaves the list.
        if (mUploadInfoList.size() > 0) {
            Iterator<UploadInfo> iterator = mUploadInfoList.iterator();
            while (iterator.hasNext()) {
                UploadInfo upInfo = iterator.next();
                // Every stored entry needs a non-null id, or this equals call throws
                // NullPointerException.
                if (upInfo.getId().equals(id)) {
                    //存在把原本的删除，再添加上去
                    iterator.remove();
                }

            }
            mUploadInfoList.add(uploadInfo);
            //创建task
            com.ixvador.utils.okhttp.okhttpsever.upload.UploadTask<T> task = new com.ixvador.utils.okhttp.okhttpsever.upload.UploadTask<>(uploadInfo, null);
            // The task is created only after the entry is in the list, and is then linked back to
            // the entry with setTask.
            uploadInfo.setTask(task);

        } else {
            //多任务或单任务第一次添加，走此程序
            mUploadInfoList.add(uploadInfo);
            //创建task
            com.ixvador.utils.okhttp.okhttpsever.upload.UploadTask<T> task = new com.ixvador.utils.okhttp.okhttpsever.upload.UploadTask<>(uploadInfo, null);
            uploadInfo.setTask(task);
        }

        info = new UploadMyInfo();
        info.setId(id);
        info.setName(name);
        info.setTime(time);
        info.setFoldId(foldId);
        info.setTotalLength(totalLength);
        info.setTaskKey(taskKey);
        info.setType(type);
        info.setState(state);


        //获取本地缓存，并判断是否已存在，存在则删除，重新添加
        list = SPUtil.getDataList(MyApplication.getApplication(), "upload", UploadMyInfo.class);

        Iterator<UploadMyInfo> iterator = list.iterator();
        while (iterator.hasNext()) {
            UploadMyInfo upInfo = iterator.next();
            if (upInfo.getId().equals(id)) {
                //存在把原本的删除，再添加上去
                iterator.remove();
                SPUtil.setDataList(MyApplication.getApplication(), "upload", list);
            }

        }
        list = SPUtil.getDataList(MyApplication.getApplication(), "upload", UploadMyInfo.class);
        list.add(info);
        SPUtil.setDataList(MyApplication.getApplication(), "upload", list);
    }

    public <T> void addWatingTask(String foldId, String time, String id, String type, int state, long totalLength, String name, String taskKey, BaseBodyRequest request, UploadListener<T> listener) {
        // Works like addTask, except that the state argument is ignored in favour of WAITING and
        // no UploadTask is made, so the entry has no task.
        uploadInfo = new UploadInfo();

        uploadInfo.setTaskKey(taskKey);
        uploadInfo.setName(name);
        uploadInfo.setId(id);
        uploadInfo.setFoldId(foldId);
        uploadInfo.setTime(time);
        uploadInfo.setTotalLength(totalLength);
        uploadInfo.setState(WAITING);
        uploadInfo.setType(type);
        uploadInfo.setRequest(request);

        // Same replace-by-id step as addTask: old entries with this id are removed before the new
        // one is appended.
        if (mUploadInfoList.size() > 0) {
            Iterator<UploadInfo> iterator = mUploadInfoList.iterator();
            while (iterator.hasNext()) {
                UploadInfo upInfo = iterator.next();
                if (upInfo.getId().equals(id)) {
                    //存在把原本的删除，再添加上去
                    iterator.remove();
                }

            }
            mUploadInfoList.add(uploadInfo);

        } else {
            //多任务或单任务第一次添加，走此程序
            mUploadInfoList.add(uploadInfo);
        }

        info = new UploadMyInfo();
        info.setId(id);
        info.setName(name);
        info.setTime(time);
        info.setTotalLength(totalLength);
        info.setFoldId(foldId);
        info.setTaskKey(taskKey);
        info.setType(type);
        info.setState(WAITING);


        //获取本地缓存，并判断是否已存在，存在则删除，重新添加
        list = SPUtil.getDataList(MyApplication.getApplication(), "upload", UploadMyInfo.class);

        Iterator<UploadMyInfo> iterator = list.iterator();
        while (iterator.hasNext()) {
            UploadMyInfo upInfo = iterator.next();
            if (upInfo.getId().equals(id)) {
                //存在把原本的删除，再添加上去
                iterator.remove();
                SPUtil.setDataList(MyApplication.getApplication(), "upload", list);
            }

        }
        list = SPUtil.getDataList(MyApplication.getApplication(), "upload", UploadMyInfo.class);
        list.add(info);
        SPUtil.setDataList(MyApplication.getApplication(), "upload", list);
    }

    public <T> void addFinishTask(String foldId, String time, String id, String type, int state, long totalLength, String name, String taskKey, BaseBodyRequest request, UploadListener<T> listener) {
        // Any state other than FINISH returns without changing either list.
        if (state == FINISH) {
            // These locals hide the uploadInfo and info fields, so this method leaves those fields
            // as they were; only list is overwritten.
            UploadInfo uploadInfo = new UploadInfo();
            uploadInfo.setTaskKey(taskKey);
            uploadInfo.setName(name);
            uploadInfo.setId(id);
            uploadInfo.setFoldId(foldId);
            uploadInfo.setTime(time);
            uploadInfo.setTotalLength(totalLength);
            uploadInfo.setState(state);
            uploadInfo.setType(type);
            uploadInfo.setRequest(request);

            //删除原本数据
            Iterator<UploadInfo> iterator = mUploadInfoList.iterator();
            while (iterator.hasNext()) {
                UploadInfo upInfo = iterator.next();
                if (upInfo.getId().equals(id)) {
                    //存在把原本的删除，再添加上去
                    iterator.remove();
                }

            }
            mUploadInfoList.add(uploadInfo);

            UploadMyInfo info = new UploadMyInfo();
            info.setId(id);
            info.setName(name);
            info.setTime(time);
            info.setTaskKey(taskKey);
            info.setFoldId(foldId);
            info.setType(type);
            info.setTotalLength(totalLength);
            info.setState(state);


            //获取本地缓存，并判断是否已存在，存在则删除，重新添加
            list = SPUtil.getDataList(MyApplication.getApplication(), "upload", UploadMyInfo.class);

            Iterator<UploadMyInfo> savedIterator = list.iterator();
            while (savedIterator.hasNext()) {
                UploadMyInfo upInfo = savedIterator.next();
                if (upInfo.getId().equals(id)) {
                    //存在把原本的删除，再添加上去
                    savedIterator.remove();
                    SPUtil.setDataList(MyApplication.getApplication(), "upload", list);
                }

            }
            list = SPUtil.getDataList(MyApplication.getApplication(), "upload", UploadMyInfo.class);
            list.add(info);
            SPUtil.setDataList(MyApplication.getApplication(), "upload", list);

        }
    }

    /** The older upload list's form, without a folder id. */
    public <T> void addTask(String time, String id, String type, int state, long totalLength, String name, String taskKey, BaseBodyRequest request, UploadListener<T> listener) {
        // An empty string stands in for the folder id, so both the list entry and the saved copy
        // carry "" as foldId.
        addTask("", time, id, type, state, totalLength, name, taskKey, request, listener);
    }

    /** The older upload list's form, without a folder id. */
    public <T> void addWatingTask(String time, String id, String type, int state, long totalLength, String name, String taskKey, BaseBodyRequest request, UploadListener<T> listener) {
        addWatingTask("", time, id, type, state, totalLength, name, taskKey, request, listener);
    }

    /** The older upload list's form, without a folder id. */
    public <T> void addFinishTask(String time, String id, String type, int state, long totalLength, String name, String taskKey, BaseBodyRequest request, UploadListener<T> listener) {
        addFinishTask("", time, id, type, state, totalLength, name, taskKey, request, listener);
    }

    /**
     * The pool and the UI handler are each created once in the constructor and shared by all
     * callers.
     */
    public UploadThreadPool getThreadPool() {
        return threadPool;
    }

    public UploadUIHandler getHandler() {
        return mUploadUIHandler;
    }

    public List<UploadInfo> getAllTask() {
        // Returns the live synchronized list, not a copy, so changes made by the caller change the
        // manager's own state.
        return mUploadInfoList;
    }

    /**
     * 删除一个上传任务
     *
     * @param id
     */
    public void removeTaskByKey(String id) {
        // Every entry with this id is removed, after its listener is detached and its request's
        // call is cancelled; the saved "upload" list is not changed.
        Iterator<UploadInfo> iterator = mUploadInfoList.iterator();
        while (iterator.hasNext()) {
            UploadInfo file = iterator.next();
            if (file.getId().equals(id)) {
                file.removeListener();
                file.getRequest().getCall().cancel();
                iterator.remove();
            }
        }
    }

    /**
     * 停止一个上传任务
     *
     * @param id
     */
    public void StopTaskByKey(UploadInfo uploadInfo, String id) {
        // Unlike removeTaskByKey, this does not cancel the request's call; it only detaches
        // listeners and takes matching entries out of the list.
        Iterator<UploadInfo> iterator = mUploadInfoList.iterator();
        while (iterator.hasNext()) {
            UploadInfo file = iterator.next();
            if (file.getId().equals(id)) {
                file.removeListener();
                iterator.remove();
            }
        }
        // The given entry loses its task and is appended at the end, so stopping B in [A, B, C]
        // leaves [A, C, B] with B holding no task.
        uploadInfo.setTask(null);
        mUploadInfoList.add(uploadInfo);
    }

}
