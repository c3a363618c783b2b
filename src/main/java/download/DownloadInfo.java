/*
 * Holds one download task. Some fields are saved with the row, such as link, save path, sizes,
 * state and link options; others live only in memory, such as speed, retry count and list flags.
 * Identity is the key alone: equals, hashCode and the tiebreak in compareTo use it, and setKey
 * turns null into an empty key, so none of them meets a null key. The state constants drive the
 * is* checks and getItemType, and many getters are aliases that return the same field under
 * another name.
 */
package download;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 一条下载任务（DownloadProvider 的一行）。state：1 下载中，2 已完成，3 失败，4 暂停，5 等待。
 * 同一个 key 即同一个任务。
 */
public class DownloadInfo implements MultiItemEntity, Comparable<DownloadInfo> {
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_COMPLETED = 2;
    public static final int STATE_FAILED = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_WAITING = 5;

    /**
     * Starts empty and is never null, because its only setter maps null to an empty string.
     */
    private String key = "";
    /**
     * When this is blank, DownloadJob fetches a new link before transferring.
     */
    private String url;
    private String code;
    private String name;
    private String iconUrl;
    private String path;
    private String source;
    private String extras;
    private String fileType;
    private String type;
    /**
     * DownloadJob sets this to failure when it gives up, and clears it when downloading starts or
     * completes.
     */
    private String failureTag;
    private String downloadId;
    /**
     * Milliseconds since the epoch. It decides sort order and the list group.
     */
    private long createTime;
    /**
     * Set when a transfer completes. Zero means unset, which getTime relies on.
     */
    private long finishTime;
    /**
     * Total bytes expected. It may be zero until a response gives a length, and when the server
     * gives none it becomes the number of bytes written.
     */
    private long contentLength;
    /**
     * Bytes written so far. A resume starts from the smaller of this value and the file's length
     * on disk.
     */
    private long finishedLength;
    /**
     * New tasks begin in the waiting state.
     */
    private int state = STATE_WAITING;

    private String fshort;
    private String downId;
    private String downLabel;
    private String isVipDown;
    private String downCount;
    private String downToken;
    private String downType;
    private String rebateModel;
    private String rebateModelVoucher;
    private String logId;
    private String downloadLinkType;
    private String downloadLinkPartPagesize;
    private String downloadLinkPartThread;
    private String partDownRetryNum;
    /**
     * Grows by the length of each transfer session that reaches the end of the body.
     */
    private long accumulatedDownloadTimeMs;
    /**
     * Set to the resume offset at the start of each transfer session.
     */
    private long sessionStartFinishedLength;
    /**
     * Highest one-second speed measured by DownloadJob, in bytes per second.
     */
    private long peakDownloadSpeed;
    private String partManifestJson;
    private String batchCode;
    /**
     * True when the task was stored without a link. DownloadJob fetches a link before transferring
     * and then clears this flag.
     */
    private boolean needFetchUrl;

    /* 以下只在内存中 */
    private long speed;
    private boolean needRetry;
    /**
     * DownloadJob.canDownload sets this at the start of each run. A value of false there makes the
     * job fetch a new link.
     */
    private boolean canDownload = true;
    /**
     * Counts the automatic retries granted by canRetry. Only resetRetryCount clears it.
     */
    private int retryCount;
    private boolean suspended;
    private boolean decrypting;
    private boolean selected;
    /**
     * DownloadJob sets this from its slow-speed detector and tells listeners when it changes.
     */
    private boolean slowSpeed;

    public String getKey() { return key; }
    public void setKey(String key) { this.key = key == null ? "" : key; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getIconUrl() { return iconUrl; }
    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getSource() { return source; }
    public void setSource(String source) { this.source = source; }
    public String getExtras() { return extras; }
    public void setExtras(String extras) { this.extras = extras; }
    public String getFileType() { return fileType; }
    public void setFileType(String fileType) { this.fileType = fileType; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getFailureTag() { return failureTag; }
    public void setFailureTag(String failureTag) { this.failureTag = failureTag; }
    public String getDownloadId() { return downloadId; }
    public void setDownloadId(String downloadId) { this.downloadId = downloadId; }
    public long getCreateTime() { return createTime; }
    public void setCreateTime(long createTime) { this.createTime = createTime; }
    public long getFinishTime() { return finishTime; }
    public void setFinishTime(long finishTime) { this.finishTime = finishTime; }
    public long getContentLength() { return contentLength; }
    public void setContentLength(long contentLength) { this.contentLength = contentLength; }
    public long getFinishedLength() { return finishedLength; }
    public void setFinishedLength(long finishedLength) { this.finishedLength = finishedLength; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }

    public String getFshort() { return fshort; }
    public void setFshort(String fshort) { this.fshort = fshort; }
    public String getDownId() { return downId; }
    public void setDownId(String downId) { this.downId = downId; }
    public String getDownLabel() { return downLabel; }
    public void setDownLabel(String downLabel) { this.downLabel = downLabel; }
    public String getIsVipDown() { return isVipDown; }
    public void setIsVipDown(String isVipDown) { this.isVipDown = isVipDown; }
    public String getDownCount() { return downCount; }
    public void setDownCount(String downCount) { this.downCount = downCount; }
    public String getDownToken() { return downToken; }
    public void setDownToken(String downToken) { this.downToken = downToken; }
    public String getDownType() { return downType; }
    public void setDownType(String downType) { this.downType = downType; }
    public String getRebateModel() { return rebateModel; }
    public void setRebateModel(String rebateModel) { this.rebateModel = rebateModel; }
    public String getRebateModelVoucher() { return rebateModelVoucher; }
    public void setRebateModelVoucher(String rebateModelVoucher) { this.rebateModelVoucher = rebateModelVoucher; }
    public String getLogId() { return logId; }
    public void setLogId(String logId) { this.logId = logId; }
    public String getDownloadLinkType() { return downloadLinkType; }
    public void setDownloadLinkType(String downloadLinkType) { this.downloadLinkType = downloadLinkType; }
    public String getDownloadLinkPartPagesize() { return downloadLinkPartPagesize; }
    public void setDownloadLinkPartPagesize(String v) { this.downloadLinkPartPagesize = v; }
    public String getDownloadLinkPartThread() { return downloadLinkPartThread; }
    public void setDownloadLinkPartThread(String v) { this.downloadLinkPartThread = v; }
    public String getPartDownRetryNum() { return partDownRetryNum; }
    public void setPartDownRetryNum(String partDownRetryNum) { this.partDownRetryNum = partDownRetryNum; }
    public long getAccumulatedDownloadTimeMs() { return accumulatedDownloadTimeMs; }
    public void setAccumulatedDownloadTimeMs(long v) { this.accumulatedDownloadTimeMs = v; }
    public long getSessionStartFinishedLength() { return sessionStartFinishedLength; }
    public void setSessionStartFinishedLength(long v) { this.sessionStartFinishedLength = v; }
    public long getPeakDownloadSpeed() { return peakDownloadSpeed; }
    public void setPeakDownloadSpeed(long peakDownloadSpeed) { this.peakDownloadSpeed = peakDownloadSpeed; }
    public String getPartManifestJson() { return partManifestJson; }
    public void setPartManifestJson(String partManifestJson) { this.partManifestJson = partManifestJson; }
    public String getBatchCode() { return batchCode; }
    public void setBatchCode(String batchCode) { this.batchCode = batchCode; }
    public boolean getNeedFetchUrl() { return needFetchUrl; }
    public void setNeedFetchUrl(boolean needFetchUrl) { this.needFetchUrl = needFetchUrl; }

    public long getSpeed() { return speed; }
    public void setSpeed(long speed) { this.speed = speed; }
    public boolean getNeedRetry() { return needRetry; }
    public void setNeedRetry(boolean needRetry) { this.needRetry = needRetry; }
    public boolean isSuspended() { return suspended; }
    public void setSuspended(boolean suspended) { this.suspended = suspended; }
    public boolean isDecrypting() { return decrypting; }
    public void setDecrypting(boolean decrypting) { this.decrypting = decrypting; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
    public boolean isSlowSpeed() { return slowSpeed; }
    public void setSlowSpeed(boolean slowSpeed) { this.slowSpeed = slowSpeed; }

    /**
     * isDownloading and isRunning test the same single state, so waiting, paused and failed tasks
     * do not count as running here.
     */
    public boolean isDownloading() { return state == STATE_DOWNLOADING; }
    public boolean isRunning() { return state == STATE_DOWNLOADING; }
    public boolean isCompleted() { return state == STATE_COMPLETED; }
    public boolean isFailed() { return state == STATE_FAILED; }
    public boolean isPaused() { return state == STATE_PAUSED; }
    public boolean isWaiting() { return state == STATE_WAITING; }

    public boolean getCanDownload() { return canDownload; }
    public void setCanDownload(boolean canDownload) { this.canDownload = canDownload; }

    /**
     * Another name for setFinishedLength.
     */
    public void setDownloadedBytes(long bytes) { this.finishedLength = bytes; }

    /** 按 part_down_retry_num（缺省 3 次）判断还能否自动重试，每问一次计一次。 */
    public boolean canRetry() {
        // For example, with partDownRetryNum 2 the first two calls return true and the third
        // returns false. A value such as abc keeps the default of 3, and 0 or a negative number
        // allows no retry.
        int max = 3;
        try {
            if (partDownRetryNum != null && !partDownRetryNum.isEmpty()) max = Integer.parseInt(partDownRetryNum.trim());
        } catch (NumberFormatException ignored) {
        }
        if (retryCount >= max) return false;
        // The count rises on every granted call, so asking is the same as using up one retry.
        retryCount++;
        return true;
    }

    /**
     * switchVipSession calls this so a newly applied link gets the full retry allowance.
     */
    public void resetRetryCount() { retryCount = 0; }

    public void setFailureReason(String reason) { this.failureTag = reason; }

    /** 没有 key 的行无法寻址，DownloadProvider.query 不返回它。 */
    public String getRemark() { return key; }

    /* 列表与通知用的别名 */
    public String getId() { return key; }
    /**
     * Never null: a missing downloadId gives an empty string.
     */
    public String getTaskId() { return downloadId == null ? "" : downloadId; }
    public String getTaskType() { return "download"; }
    public String getUserId() { return logId; }
    public String getDownloadType() { return source; }
    public String getDisplayName() { return name; }
    public String getFileName() { return name; }
    public String getFilePath() { return path; }
    /**
     * A null path becomes File(""), which does not exist, so an exists() check treats it as
     * missing.
     */
    public File getFile() { return new File(path == null ? "" : path); }
    public String getLocalPath() { return path; }
    public String getThumbnail() { return iconUrl; }
    public String getIsVip() { return isVipDown; }
    public long getTotalSize() { return contentLength; }
    public long getFileSize() { return contentLength; }
    public long getDownloadedSize() { return finishedLength; }
    public long getCreatedAt() { return createTime; }
    /**
     * Finished tasks report their finish time and others their creation time, because an unset
     * finishTime is 0.
     */
    public long getTime() { return finishTime > 0 ? finishTime : createTime; }
    public int getStatus() { return state; }
    public int getStateCode() { return state; }

    /** 列表分组标题：按创建日期。 */
    public String getGroupTitle() {
        // A new formatter is made on each call. It uses the default time zone, so a task created
        // just after local midnight is grouped under the new day.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(createTime));
    }

    /** 1 已完成，2 进行中（NewDownloadPendingAdapter 的两种行）。 */
    @Override
    public int getItemType() { return isCompleted() ? 1 : 2; }

    /** 按创建时间，再按 key。 */
    @Override
    public int compareTo(DownloadInfo o) {
        // For example, two tasks that both have createTime 1000 are ordered by key, so key a comes
        // before key b.
        int c = Long.compare(createTime, o.createTime);
        return c != 0 ? c : key.compareTo(o.key);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DownloadInfo)) return false;
        // Two objects for the same task are equal even when their state or progress differ.
        return key.equals(((DownloadInfo) o).key);
    }

    @Override
    public int hashCode() { return key.hashCode(); }
}
