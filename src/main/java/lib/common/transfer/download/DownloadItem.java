/*
 * A download row that passes engine callbacks on to a UI holder. One engine listener per row is
 * registered under taskId, and events are dropped while no holder is bound.
 */
package lib.common.transfer.download;

import download.AppDatabase;

/**
 * 下载中列表的一行：按 taskId（下载引擎的 key）把引擎的进度与状态回调转给绑定的行。
 */
public class DownloadItem {
    public String taskId;
    public String name;
    public String thumbUrl;
    /** 点击时交给调用方的类别 */
    public int type;
    /** 来源列表，如 "download_file_fmp" */
    public String source;
    private DownloadListener holder;

    private final download.DownloadListener engineListener = new download.DownloadListener() {
        @Override
        public void onStateChanged(String key, int state, String downLabel, boolean isVip) {
            // downLabel and isVip are not passed on to the holder.
            if (holder != null) holder.onStatusChanged(key, state);
        }

        @Override
        public void onProgressChanged(String key, long finished, long length, long speed) {
            // Speed is passed on as its decimal string, in bytes per second.
            if (holder != null) holder.onProgress(key, finished, length, String.valueOf(speed));
        }
    };

    /**
     * Returns source, not the int type field.
     */
    public String getType() {
        return source;
    }

    public void bindHolder(DownloadListener holder) {
        this.holder = holder;
        // Removing first means a repeated bind does not add a second registration of the same
        // listener.
        AppDatabase.getInstance().getEngine().removeDownloadListener(taskId, engineListener);
        AppDatabase.getInstance().getEngine().addDownloadListener(taskId, engineListener);
    }

    /** 不再接收这个任务的回调 */
    public void cancel() {
        // The holder is cleared before unregistering, so a callback already in flight finds no
        // holder and does nothing.
        holder = null;
        AppDatabase.getInstance().getEngine().removeDownloadListener(taskId, engineListener);
    }
}
