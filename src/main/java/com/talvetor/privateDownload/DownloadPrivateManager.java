/*
 * Process-wide singleton that fronts a PrivateDownloadEngine held in one field. initialize must
 * run before newTask, createTask or any engine-backed call, and destroy sets the engine back to
 * null. newTask builds a task Builder carrying the stored IAppInfo and a file name made unique
 * against the Download directory on external storage. Name picking keeps its working state in the
 * instance fields names and num rather than in locals.
 */
package com.talvetor.privateDownload;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.List;

/**
 * 下载管理类
 */

public class DownloadPrivateManager {
    /**
     * 下载通知点击的Action
     **/
    public static final String INTENT_ACTION_DOWNLOAD = "com.talvetor.privateDownLoad";
    /**
     * Computed once, when the class loads; only getRelName uses it, to check for name clashes.
     */
    private static final String DOWNLOAD_PATH = Environment.getExternalStorageDirectory().getPath() + File.separator + "Download";
    private PrivateDownloadEngine engine;
    private IAppInfo mAppInfo;

    private String names;
    private int num = 0;


    /**
     * Private, so the holder class creates the only instance.
     */
    private DownloadPrivateManager() {
    }

    /**
     * Calling this again replaces the engine field with a new engine built from the new pool size
     * and info.
     */
    public void initialize(Context cxt, int poolSize, IAppInfo info) {
        mAppInfo = info;
        engine = new PrivateDownloadEngine(poolSize, mAppInfo);
        engine.initialize(cxt);
    }

    /***
     * 获取单例实例
     **/
    public static DownloadPrivateManager getInstance() {
        // The holder class is initialized on first access, and JVM class initialization runs once,
        // so every caller gets the same object.
        return DownloadPrivateManagerHolder.instance;
    }

    /***
     * 销毁
     **/
    public void destroy() {
        // Afterwards, every method that calls a method on the engine throws NullPointerException
        // until initialize runs again.
        engine.destroy();
        engine = null;
    }


    /***
     * 生成下载任务Builder
     **/
    public PrivateDownloadTask.Builder newTask(long id, String url, String iconUrl, String name) {
        // The name handed to the builder can differ from the argument: if that file already exists
        // in DOWNLOAD_PATH, getRelName adds a number before the extension.
        return new PrivateDownloadTask.Builder(engine).info(mAppInfo).id(id).url(url).iconUrl(iconUrl).name(getRelName(DOWNLOAD_PATH, name));
    }


    /***
     * 获取去掉扩展名的文件名
     **/
    public static String getFileNameNoEx(String filename) {
        // Null and empty input come back unchanged, as does a name with no dot.
        if ((filename != null) && (filename.length() > 0)) {
            int dot = filename.lastIndexOf('.');
            if ((dot > -1) && (dot < (filename.length()))) {
                // Cuts at the last dot only: "a.tar.gz" gives "a.tar", and ".bashrc" gives "".
                return filename.substring(0, dot);
            }
        }
        return filename;
    }

    /***
     * 若文件已存在，则在文件名后追加序号以避免重名
     **/
    private String getRelName(String dir, String name) {
        names = name;
        File file = new File(dir + File.separator + name);
        // The last dot and the text after it, lowercased: "Report.PDF" gives ".pdf". With no dot,
        // it is empty.
        String partName = file.getName().lastIndexOf(".") > -1 ? "." + file.getName().substring(file.getName().lastIndexOf(".") + 1, file.getName().length()).toLowerCase() : "";
        // With no clash, the requested name is kept as given, extension case included.
        if (file.exists()) {
            num = num + 1;
            // The extension keeps the lowercased form, so a clash on "Report.PDF" tries
            // "Report(1).pdf".
            File newFile = new File(dir + File.separator + getFileNameNoEx(name) + "(" + num + ")" + partName);
            if (newFile.exists()) {
                // The return value is dropped: the inner call leaves its pick in the names field,
                // and num keeps counting, so if "a(1).txt" also exists the next level tries
                // "a(2).txt".
                getRelName(dir, names);
            } else {
                names = getFileNameNoEx(name) + "(" + num + ")" + partName;
            }
        } else {
            names = name;
        }
        // Resets the counter so the next newTask starts again at (1); inner recursive levels reset
        // it too, but only after the result is already stored in names.
        num = 0;
        return names;
    }


    /***
     * 生成下载任务
     **/
    public PrivateDownloadTask createTask(PrivateDownloadInfo info, PrivateDownloadListener listener) {
        // Uses the info as given, with no check for name clashes.
        return new PrivateDownloadTask(engine, info, listener);
    }

    /***
     * 获取所有任务
     **/
    public List<PrivateDownloadTask> getAllTasks() {
        return engine.getAllTasks();
    }

    /***
     * 获取所有任务信息
     **/
    public List<PrivateDownloadInfo> getAllInfo() {
        return engine.getAllInfo();
    }

    /***
     * 删除下载任务信息和清理数据
     **/
    public void delete(PrivateDownloadInfo info) {
        engine.delete(info);
    }

    /**
     * 添加下载信息拦截器
     *
     * @param interceptor
     */
    public void addInterceptor(Interceptor interceptor) {
        engine.addInterceptor(interceptor);
    }

    /**
     * 增加下载结果监听器
     *
     * @param listener
     */
    public void addDownloadJobListener(PrivateDownloadJobListener listener) {
        engine.addDownloadJobListener(listener);
    }

    /**
     * 移除下载结果监听器
     *
     * @param listener
     */
    public void removeDownloadJobListener(PrivateDownloadJobListener listener) {
        engine.removeDownloadJobListener(listener);
    }

    /***
     * 自定义通知
     **/
    public void setDownloadNotifier(PrivateDownloadNotifier notifier) {
        engine.setDownloadNotifier(notifier);
    }

    /**
     * 是否处于活动状态
     **/
    public boolean isActive() {
        return engine.isActive();
    }

    /***
     * 拦截器
     **/
    public interface Interceptor {
        void updateDownloadInfo(PrivateDownloadInfo info);
    }


    private static class DownloadPrivateManagerHolder {
        private static DownloadPrivateManager instance = new DownloadPrivateManager();
    }

}
