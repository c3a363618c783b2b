/*
 * Shows the upload tasks held by UploadManager in two RecyclerView lists, one for tasks still in
 * progress and one for finished tasks. fetchData runs on resume, on becoming visible and on a true
 * "transfer_refresh" bus event. When the manager holds no tasks, it first rebuilds them from
 * records cached under "fmpNewUpload". reloadTasks then splits the tasks by state and registers
 * this fragment as the listener of every unfinished task, so the onWait, onFailure, onProgress and
 * onComplete callbacks can update the rows in place. updateViews then removes duplicates and
 * refreshes the counts, the empty view, the pause-all button and the total speed. init must run
 * before addOnclickListener and fetchData, because those use the adapters it creates.
 */
package com.ixvador.module_transfer.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.base.LazyLoadFragment;
import com.ixvador.base.LiveDataBus;
import com.ixvador.databinding.TransferUploadFragmentBinding;
import com.ixvador.module_fmp.activity.FmpFolderActivity;
import com.ixvador.module_jmy.ui.PrivateCloudActivity;
import com.ixvador.module_jmy.ui.PrivateFoldCheckActivity;
import com.ixvador.module_transfer.TransferModel;
import com.ixvador.module_transfer.adapter.UploadAdapter;
import com.ixvador.module_transfer.adapter.UploadCompleteAdapter;
import com.ixvador.module_transfer.dialog.TransferUplaodFileDialog;
import com.ixvador.widget.dialog.IOSDialog;
import com.ixvador.widget.MyLinearLayoutManager;

import app.upload.old.UploadRecord;
import app.common.transfer.upload.UploadManager;
import app.common.transfer.upload.UploadTask;
import app.common.transfer.upload.UploadTaskListener;
import app.storage.CacheUtils;
import com.ixvador.utils.ActivityUtils;
import app.util.ToastUtils;
import app.util.ActivityStackManager;
import app.util.ListUtils;
import app.click.ClickFilter;
import app.util.DensityUtils;
import app.util.DownloadRecordUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 上传
 */
public class UploadFragment extends LazyLoadFragment<TransferUploadFragmentBinding, TransferModel> implements UploadTaskListener {

    /**
     * Same list object returned by uploadManager.getTasks(), not a copy; onComplete walks it to
     * match task ids.
     */
    private List<UploadTask> allTasks;//所有任务
    /**
     * Every task whose state is not 5, newest first because the list is reversed after collecting;
     * each entry has this fragment as its listener.
     */
    private List<UploadTask> ongoingTasks;//正在上传
    /**
     * Tasks in state 5, newest first; onComplete inserts new arrivals at the front.
     */
    private List<UploadTask> completedTasks;//已上传
    /**
     * Receives ongoingTasks through setItems; click positions on its rows are used as indexes into
     * ongoingTasks.
     */
    private UploadAdapter ongoingAdapter;//正在上传
    /**
     * Receives completedTasks through setItems; click positions on its rows are used as indexes
     * into completedTasks.
     */
    private UploadCompleteAdapter completedAdapter;//已上传
    /**
     * Set from UploadManager.getInstance() on every fetchData; the pause, delete and start actions
     * also change its counters directly.
     */
    private UploadManager uploadManager;//上传管理
    public static UploadFragment newInstance() {
        return new UploadFragment();
    }

    /**
     * Set to "1" for "upload_file_fmp" tasks and "2" for every other type on each completed-row
     * click, then passed to requestFolderIdByFileId.
     */
    public String fileType;
    /**
     * Remembered by retry and start so the jmy_check_size response in onMessageResponse knows
     * which task to start; it is null until one of those actions runs.
     */
    private UploadTask currentTask;
    /**
     * Tag passed with the folder lookup request and matched in onMessageResponse to open the
     * folder that holds an uploaded file.
     */
    private final String get_upload_fold = "get_upload_fold";
    /**
     * Tag passed to getCheckSize for types other than "upload_file_fmp"; its response starts
     * currentTask.
     */
    private final String jmy_check_size ="jmy_check_size";
    /**
     * Records read from the "fmpNewUpload" cache; duplicates are pruned from this list before it
     * is written back.
     */
    private List<UploadRecord> cachedUploads = new ArrayList<>();
    @Override
    public TransferModel setModel() {
        return new TransferModel(getActivity());
    }


    @Override
    public void init() {
        // One dialog builder shared by every confirmation prompt; each use starts with setGone()
        // before setting a new title and message.
        dialog = new IOSDialog(mContext).builder();
        MyLinearLayoutManager ongoingLayoutManager = new MyLinearLayoutManager(getActivity());
        binding.recyclerviewOngoing.setLayoutManager(ongoingLayoutManager);
        // With no item animator, the frequent notifyItemChanged calls from progress updates redraw
        // a row without running a change animation.
        binding.recyclerviewOngoing.setItemAnimator(null);
        ongoingAdapter = new UploadAdapter(getActivity());
        binding.recyclerviewOngoing.setAdapter(ongoingAdapter);
        MyLinearLayoutManager completedLayoutManager = new MyLinearLayoutManager(getActivity());
        binding.recyclerviewCompleted.setLayoutManager(completedLayoutManager);
        completedAdapter = new UploadCompleteAdapter(getActivity());
        binding.recyclerviewCompleted.setAdapter(completedAdapter);

        //前台监听上传任务状态
        LiveDataBus.getInstance().with("transfer_refresh", boolean.class, false).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isRefresh) {
                // Only a true value reloads; fetchData re-reads the cache if needed and rebuilds
                // both lists.
                if (isRefresh) {
                    fetchData();
                }
            }
        });
        //网络不稳定
        LiveDataBus.getInstance().with("当前网络环境不稳定，请检查网络环境或尝试刷新", boolean.class, false).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isChanged) {
                if (isChanged) {
                    // The channel key is the warning text itself; a true value shows the
                    // no-network banner, and nothing here hides it again except a reconnection
                    // event, the close icon or fetchData.
                    binding.llNoNetwork.setVisibility(View.VISIBLE);
                }
            }
        });
        //网络重连
        LiveDataBus.getInstance().with("network_reconnection", boolean.class, false).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isChangeWifi) {
                if (isChangeWifi) {
                    // A true reconnection event hides the banner that the unstable-network channel
                    // showed.
                    binding.llNoNetwork.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void fetchData() {
        // The banner follows the current connection only while the host activity is not destroyed;
        // the task loading below runs either way.
        if (!(ActivityStackManager.getInstance().isActivityDestroyed(getActivity()))) {
            if (ActivityUtils.isNetworkConnected(getActivity())) {
                binding.llNoNetwork.setVisibility(View.GONE);
            } else {
                binding.llNoNetwork.setVisibility(View.VISIBLE);
            }
        }
        uploadManager = UploadManager.getInstance();
        try {
            // Cached records are used only when the manager holds no tasks, so a live task list is
            // never replaced by the cache.
            cachedUploads = CacheUtils.getList(MyApplication.getSharedInstance(), "fmpNewUpload", UploadRecord.class);
            if (ListUtils.isEmpty(uploadManager.getTasks()) && !ListUtils.isEmpty(cachedUploads)) {
                List<UploadTask> tasks = new ArrayList();
                Iterator<UploadRecord> iterator = cachedUploads.iterator();
                while (iterator.hasNext()) {
                    UploadRecord e = iterator.next();
                    // Every stored field is copied into a new task, and origin is fixed to 1 for
                    // all restored tasks.
                    UploadTask task = new UploadTask.Builder()
                            .fileName(e.getFileName())
                            .filePath(e.getFilePath())
                            .fileSize(e.getFileSize())
                            .folderId(e.getFolderId())
                            .folderName(e.getFolderName())
                            .fileMd5(e.getFileMd5())
                            .origin(1)
                            .createTime(e.getCreateTime())
                            .type(e.getType())
                            .userId(e.getUserId())
                            .fileSuffix(e.getFileSuffix())
                            .bucket(e.getBucket())
                            .objectKey(e.getObjectKey())
                            .uploadUrl(e.getUploadUrl())
                            .uploadToken(e.getUploadToken())
                            .recordId(e.getRecordId())
                            .partSize(e.getPartSize())
                            .partCount(e.getPartCount())
                            .partIndex(e.getPartIndex())
                            .totalSize(e.getTotalSize())
                            .savePath(e.getSavePath())
                            .build();
                    // Restored states are normalised: 6 and 5 stay as they are, and every other
                    // state becomes 4. For example, a record cached in state 2 comes back as state
                    // 4 and needs a retry or start.
                    if (6 == e.getState()) {//缓存中的等待上传
                        task.setState(6);
                    } else {
                        task.setState(e.getState() == 5 ? 5 : 4);
                    }
                    // Equality here comes from UploadTask.equals. The earlier equal task is
                    // replaced by the one built from this record, while this record itself is
                    // removed from cachedUploads.
                    if (tasks.contains(task)) {//如果上传列表中包含任务缓存中的某个任务，则移除上传列表缓存
                        tasks.remove(task);
                        iterator.remove();
                    }
                    tasks.add(task);
                }
                // Writes the pruned record list back so the removed duplicates are not restored
                // again.
                CacheUtils.putList(MyApplication.getSharedInstance(), "fmpNewUpload", cachedUploads);
                uploadManager.setTasks(tasks);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while reading or rebuilding clears both the manager's task list and the
            // cache, so the same bad data is not read on the next load.
            uploadManager.setTasks(new ArrayList<>());
            CacheUtils.putList(MyApplication.getSharedInstance(), "fmpNewUpload", new ArrayList<>());
        }
        // Runs whether or not a restore happened, so the lists always reflect the manager's
        // current tasks.
        reloadTasks();
    }

    @NonNull
    @Override
    public TransferUploadFragmentBinding setViewBinding(LayoutInflater inflater, ViewGroup container) {
        return TransferUploadFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    public void addOnclickListener() {
        // These three views are handled by onClick below.
        binding.ivClose.setOnClickListener(this);
        binding.tvCompletedDelAll.setOnClickListener(this);
        binding.tvOngpingPauseAll.setOnClickListener(this);
        //正在上传
        ongoingAdapter.setOnItemClickListener(new UploadAdapter.UploadItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The key combines the view id with the row position, so taps on different rows
                // are filtered separately.
                if (ClickFilter.isRepeatClick(String.valueOf(view.getId()) + position)) {
                    return;
                }
                if (view.getId() == R.id.ll_down) {
                    if (ListUtils.isEmpty(ongoingTasks)) {
                        return;
                    }
                    // Dialog actions find their task by task id, so a row without one has nothing
                    // to act on.
                    if (TextUtils.isEmpty(ongoingAdapter.getItems().get(position).getTaskId())) {
                        return;
                    }
                    // The fileId argument of showTaskDialog receives the row's task id, and
                    // ongoingTasks is the list its actions search.
                    showTaskDialog(ongoingTasks, ongoingAdapter.getItems().get(position).getTaskId(), ongoingAdapter.getItems().get(position).getState(), position);
                }
            }

            @Override
            public void onItemAction(View view, int position) {

            }
        });
        //已上传
        completedAdapter.setOnItemClickListener(new UploadCompleteAdapter.CompleteItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (ClickFilter.isRepeatClick(String.valueOf(view.getId()) + position)) {
                    return;
                }
                // Rows are looked up by position in completedTasks, which is the list given to
                // completedAdapter.
                if (!ListUtils.isEmpty(completedTasks)) {
                    // Kept as a final reference so the delete confirmation removes this exact task
                    // even if the list changes first.
                    final UploadTask clicked = completedTasks.get(position);
                    String fileId = completedTasks.get(position).getFileId();
                    String location = completedTasks.get(position).getLocation();
                    if ("upload_file_fmp".equals(completedTasks.get(position).getType())) {
                        fileType = "1";
                    } else {
                        fileType = "2";
                    }
                    if (view.getId() == R.id.llItem) {
                        if (TextUtils.isEmpty(fileId)) {
                            return;
                        }
                        // Built with action "open"; in this dialog only the open and delete
                        // callbacks do anything.
                        TransferUplaodFileDialog builder = new TransferUplaodFileDialog(UploadFragment.this.mContext, "open", new TransferUplaodFileDialog.UploadListener() {
                            @Override
                            public void open() {
                                // A non-empty location selects "2" and an empty one selects "1" as
                                // the third argument; the result comes back in onMessageResponse
                                // under get_upload_fold.
                                if (!TextUtils.isEmpty(location)) {
                                    mModel.requestFolderIdByFileId(fileId, fileType, "2", get_upload_fold);
                                } else {
                                    mModel.requestFolderIdByFileId(fileId, fileType, "1", get_upload_fold);
                                }
                            }

                            @Override
                            public void pause() {

                            }

                            @Override
                            public void delete() {
                                dialog.setGone()
                                        .setTitle("提示")
                                        .setMsg("确定要删除该记录？")
                                        .setNegativeButton("取消", R.color.theme_orange, null)
                                        .setPositiveButton("确定删除", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // The task is the one tapped, so an upload that
                                                // completes meanwhile cannot shift the row deleted.
                                                if (!ListUtils.isEmpty(completedAdapter.getItems())
                                                        && completedAdapter.getItems().contains(clicked)
                                                        && !TextUtils.isEmpty(clicked.getTaskId())) {
                                                    // The task is removed from the manager by id first,
                                                    // then the same object is removed from the adapter's
                                                    // list.
                                                    UploadManager.getInstance().removeTask(clicked.getTaskId(), null);
                                                    completedAdapter.getItems().remove(clicked);
                                                    completedAdapter.notifyDataSetChanged();
                                                }
                                                // Runs even when nothing was removed, so the counts
                                                // and empty view stay current.
                                                updateViews();
                                            }
                                        }).show();
                            }

                            @Override
                            public void retry() {

                            }

                            @Override
                            public void start() {

                            }
                        });
                        // 显示对话框
                        builder.applyStatus().show();
                    }
                }
            }

            @Override
            public void onItemAction(View view, int position) {

            }
        });
    }

    /**
     * Makes two passes over the manager's tasks. The first collects state 5 into completedTasks;
     * the second collects every other state into ongoingTasks and attaches this listener. Each
     * list is then reversed, so the last task added shows first. Example: tasks [A(5), B(2), C(5)]
     * give completed [C, A] and ongoing [B]. Finished tasks get no listener from here.
     */
    private void reloadTasks() {
        allTasks = uploadManager.getTasks();
        ongoingTasks = new ArrayList<>();
        completedTasks = new ArrayList<>();
        for (UploadTask task : allTasks) {
            if (task.getState() == 5) {
                completedTasks.add(task);
            }
        }
        Collections.reverse(completedTasks);
        for (UploadTask task : allTasks) {
            if (task.getState() != 5) {
                task.setListener(UploadFragment.this);
                ongoingTasks.add(task);
            }
        }
        Collections.reverse(ongoingTasks);

        ongoingAdapter.setItems(ongoingTasks);
        completedAdapter.setItems(completedTasks);
        updateViews();
    }

    /**
     * Matches by task id and sets each matching ongoing entry to state 10, redrawing only that
     * row; it does nothing once the activity is destroyed or when no tasks are ongoing.
     */
    @Override
    public void onWait(UploadTask task) {
        if (ActivityStackManager.getInstance().isActivityDestroyed(getActivity())) {
            return;
        }
        if (ListUtils.isEmpty(ongoingTasks)) {
            return;
        }
        for (int i = 0; i < ongoingTasks.size(); i++) {
            if (ongoingTasks.get(i).getTaskId().equals(task.getTaskId())) {//等待上传
                ongoingTasks.get(i).setState(10);
                if (null != ongoingAdapter) {
                    ongoingAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Left empty; a task that starts shows its new state on the next progress or state callback.
     */
    @Override
    public void onStart(UploadTask task) {
    }

    /**
     * Copies state 4, progress and location into the matching list entry, which may be a different
     * object from the callback's task. updateViews then hides pause-all and the speed label if no
     * other task is in state 2.
     */
    @Override
    public void onFailure(UploadTask task, String category, int errCode, String errDesc) {
        if (ActivityStackManager.getInstance().isActivityDestroyed(getActivity())) {
            return;
        }
        if (!ListUtils.isEmpty(ongoingTasks)) {
            for (int i = 0; i < ongoingTasks.size(); i++) {
                if (ongoingTasks.get(i).getTaskId().equals(task.getTaskId())) {
                    ongoingTasks.get(i).setState(4);//上传失败
                    ongoingTasks.get(i).setProgress(task.getProgress());
                    ongoingTasks.get(i).setLocation(task.getLocation());
                    if (null != ongoingAdapter) {
                        ongoingAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
        updateViews();
    }

    /**
     * For each task in allTasks with the same id, the task is removed from ongoingTasks using
     * equals and placed at the front of completedTasks. The reverse, add, reverse steps give that
     * order: [C, A] becomes [A, C], then [A, C, B], then [B, C, A].
     */
    @Override
    public void onComplete(UploadTask task, String dir) {
        if (ActivityStackManager.getInstance().isActivityDestroyed(getActivity())) {
            return;
        }
        for (UploadTask item : allTasks) {
            if (item.getTaskId().equals(task.getTaskId())) {
                if (null != ongoingTasks) {
                    ongoingTasks.remove(task);
                }
                Collections.reverse(completedTasks);
                completedTasks.add(task);//上传完成
                Collections.reverse(completedTasks);
                if (ongoingAdapter != null) {
                    ongoingAdapter.notifyDataSetChanged();
                }
                if (completedAdapter != null) {
                    completedAdapter.notifyDataSetChanged();
                }
            }
        }
        // Also removes any duplicate that a repeated completion callback would add to
        // completedTasks.
        updateViews();
    }

    /**
     * The cost value is stored as the task's progress and bandwidth as its speed. The speeds of
     * all state-2 entries are summed; for example, 300 and 200 give 500, formatted with
     * DownloadRecordUtil.formatSize.
     */
    @Override
    public void onProgress(UploadTask task, String category, long cost, long bandwidth, int file) {
        if (ActivityStackManager.getInstance().isActivityDestroyed(getActivity())) {
            return;
        }
        if (ListUtils.isEmpty(ongoingTasks)) {
            return;
        }
        for (int i = 0; i < ongoingTasks.size(); i++) {
            if (task.getTaskId().equals(ongoingTasks.get(i).getTaskId())) {
                ongoingTasks.get(i).setCategory(category);
                ongoingTasks.get(i).setProgress(cost);
                ongoingTasks.get(i).setSpeed(bandwidth);
                if (ongoingAdapter != null) {
                    ongoingAdapter.notifyItemChanged(i);
                }
            }
        }
        boolean isShow = false;
        long downloadSpeed = 0;
        for (UploadTask onGoingtask : ongoingTasks) {
            if (2 == onGoingtask.getState()) {
                downloadSpeed += onGoingtask.getSpeed();
            }
        }
        for (UploadTask onGoingtask : ongoingTasks) {
            if (onGoingtask.getState() == 2) {
                isShow = true;
                break;
            }
        }
        // The buttons change only while the fragment is visible, but the speed text is updated
        // every time; with no state-2 task the sum is reset to 0.
        if (isVisibleToUser) {
            if (isShow) {
                binding.tvOngpingPauseAll.setVisibility(View.VISIBLE);
                binding.tvTotalSpeed.setVisibility(View.VISIBLE);
            } else {
                binding.tvOngpingPauseAll.setVisibility(View.GONE);
                binding.tvTotalSpeed.setVisibility(View.GONE);
                downloadSpeed = 0;
            }
        }
        binding.tvTotalSpeed.setText("极速上传中" + DownloadRecordUtil.formatSize(downloadSpeed) + "/s");
    }


    /**
     * 显示更多点击菜单
     */
    private void showTaskDialog(List<UploadTask> allTask, String fileId, int downloadState, int po) {
        // Picks the dialog action from the state: 1, 2, 9 and 10 give "pause", 4 gives "failure",
        // 6 gives "start", and any other state leaves an empty action. The fileId parameter holds
        // a task id.
        String action = "";
        switch (downloadState) {
            case 1:
            case 2://上传中
                action = "pause";
                break;
            case 4://上传失败
                action = "failure";
                break;
            case 9:
            case 10:
                action = "pause";
                break;
            case 6:
                action = "start";
                break;
        }
        TransferUplaodFileDialog builder = new TransferUplaodFileDialog(mContext, action, new TransferUplaodFileDialog.UploadListener() {
            @Override
            public void open() {

            }

            @Override
            public void pause() {
                // Finds the task by id. uploadingCount is lowered only when the task is not in
                // state 10, and activeCount is lowered as well; neither is lowered below 1 here.
                // startNext runs before this task is paused. Example: activeCount 3 with
                // maxActiveCount 3 becomes 2, then startNext is called.
                for (int i = 0; i < allTask.size(); i++) {
                    if (fileId.equals(allTask.get(i).getTaskId())) {
                        int hasPauseTask = 0;
                        if (10 != allTask.get(i).getState()) {
                            if (uploadManager.uploadingCount >= 2) {
                                uploadManager.uploadingCount--;
                            }
                        }
                        if (uploadManager.activeCount >= 2) {
                            uploadManager.activeCount--;
                        }
                        if (uploadManager.activeCount <= uploadManager.maxActiveCount) {
                            uploadManager.startNext();//继续下一任务
                        }
                        allTask.get(i).pause();
                        if (ongoingAdapter != null) {
                            // The index i comes from allTask, which is the ongoingTasks list
                            // passed from the row click, so it matches the adapter row.
                            ongoingAdapter.notifyItemChanged(i);
                        }
                        // After the pause, the pause-all button and speed label stay visible only
                        // if some task is still in state 2.
                        for (UploadTask task : allTask) {
                            if (task.getState() == 2) {
                                hasPauseTask = 1;
                                break;
                            }
                        }
                        if (hasPauseTask == 1) {
                            binding.tvOngpingPauseAll.setVisibility(View.VISIBLE);
                            binding.tvTotalSpeed.setVisibility(View.VISIBLE);
                        } else {
                            binding.tvOngpingPauseAll.setVisibility(View.GONE);
                            binding.tvTotalSpeed.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void delete() {
                // One confirmation is built for each task whose id matches, and it captures that
                // task for the click handler.
                try {
                    for (UploadTask task : allTask) {
                        if (fileId.equals(task.getTaskId())) {
                            dialog.setGone()
                                    .setTitle("提示")
                                    .setMsg("确定要删除该传输任务")
                                    .setNegativeButton("取消", R.color.theme_orange, null)
                                    .setPositiveButton("确定删除", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (!ListUtils.isEmpty(ongoingAdapter.getItems()) && !TextUtils.isEmpty(fileId)) {
                                                // Counters are lowered as in pause, except that
                                                // uploadingCount depends on the task being in state
                                                // 2 rather than not in state 10.
                                                if(2==task.getState()){
                                                    if(uploadManager.uploadingCount>=2){
                                                        uploadManager.uploadingCount--;
                                                    }
                                                }
                                                if (uploadManager.activeCount >= 2) {
                                                    uploadManager.activeCount--;
                                                }
                                                if (uploadManager.activeCount<=uploadManager.maxActiveCount) {
                                                    uploadManager.startNext();//继续下一任务
                                                }
                                                // The task is dropped from the manager by id and
                                                // from the adapter's list, and then the model is
                                                // asked to cancel the upload using its upload id and
                                                // location.
                                                uploadManager.removeTask(fileId, null);
                                                ongoingAdapter.getItems().remove(task);
                                                mModel.cancelUpload(task.getUploadId(),task.getLocation());
                                                ongoingAdapter.notifyDataSetChanged();
                                            }
                                            updateViews();
                                        }
                                    }).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Remembers the task in currentTask and stops with a toast if the file is invalid or
            // the network is down. "upload_file_fmp" tasks start at once when uploadingCount is at
            // most maxUploadingCount; for example, 2 of 2 still starts. Otherwise the task is set
            // to state 10. Other types wait for the size check response.
            @Override
            public void retry() {
                for (UploadTask task : allTask) {
                    if (fileId.equals(task.getTaskId())) {
                        currentTask = task;
                        if (task.isFileInvalid()) {
                            ToastUtils.show("上传失败，请重新选择文件上传");
                            return;
                        }
                        if (!ActivityUtils.isNetworkConnected(getActivity())) {
                            ToastUtils.show("当前网络环境不稳定，请检查网络环境或尝试刷新");
                            return;
                        }
                        if ("upload_file_fmp".equals(task.getType())) {
                            if (uploadManager.uploadingCount <= uploadManager.maxUploadingCount) {
                                // Progress and state are set to their current values; only the
                                // speed is reset to 0 before starting.
                                task.setProgress(task.getProgress());
                                task.setSpeed(0);
                                task.setState(task.getState());
                                uploadManager.startTask(task.getTaskId(), task);
                                ongoingAdapter.notifyDataSetChanged();
                            } else {
                                task.setProgress(task.getProgress());
                                task.setSpeed(0);
                                task.setState(10);
                                ongoingAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // The task starts later, in onMessageResponse, when the response
                            // tagged jmy_check_size arrives.
                            mModel.getCheckSize(jmy_check_size);
                        }
                    }
                }
            }

            // Same flow as retry: validity and network checks, then an immediate start, state 10,
            // or a size check depending on type and uploadingCount.
            @Override
            public void start() {
                for (UploadTask task : allTask) {
                    if (fileId.equals(task.getTaskId())) {
                        currentTask = task;
                        if (task.isFileInvalid()) {
                            ToastUtils.show("上传失败，请重新选择文件上传");
                            return;
                        }
                        if (!ActivityUtils.isNetworkConnected(getActivity())) {
                            ToastUtils.show("当前网络环境不稳定，请检查网络环境或尝试刷新");
                            return;
                        }
                        if ("upload_file_fmp".equals(task.getType())) {
                            if (uploadManager.uploadingCount <= uploadManager.maxUploadingCount) {
                                task.setProgress(task.getProgress());
                                task.setSpeed(0);
                                task.setState(task.getState());
                                uploadManager.startTask(task.getTaskId(), task);
                                ongoingAdapter.notifyDataSetChanged();
                            } else {
                                task.setProgress(task.getProgress());
                                task.setSpeed(0);
                                task.setState(10);
                                ongoingAdapter.notifyDataSetChanged();
                            }
                        } else {
                            mModel.getCheckSize(jmy_check_size);
                        }
                    }
                }
            }

        });
        // 显示对话框
        builder.applyStatus().show();
    }

    /**
     * Rapid repeat taps on the same view id are ignored before dispatching.
     */
    @Override
    public void onClick(View v) {
        if (ClickFilter.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_close://关闭
                // Hides the no-network banner until the next fetchData or unstable-network event.
                binding.llNoNetwork.setVisibility(View.GONE);
                break;
            case R.id.tv_completed_delAll://清除全部
                dialog.setGone()
                        .setTitle("提示")
                        .setMsg("确定要删除全部记录？")
                        .setNegativeButton("取消", R.color.theme_orange, null)
                        .setPositiveButton("确定删除", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Removes the finished tasks from the manager, then clears the
                                // local list the adapter shows.
                                if (!ListUtils.isEmpty(completedTasks)) {
                                    uploadManager.removeTasks(completedTasks);
                                    completedTasks.clear();
                                    completedAdapter.notifyDataSetChanged();
                                }
                                updateViews();
                            }
                        }).show();
                break;
            case R.id.tv_ongping_pauseAll://暂停全部
                dialog.setGone()
                        .setTitle("提示")
                        .setMsg("确认要暂停全部上传中任务？")
                        .setNegativeButton("取消", R.color.theme_orange, null)
                        .setPositiveButton("确认暂停", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The buttons are hidden at once and pauseAll is left to the
                                // manager; the counters are not adjusted here.
                                binding.tvOngpingPauseAll.setVisibility(View.GONE);
                                binding.tvTotalSpeed.setVisibility(View.GONE);
                                uploadManager.pauseAll();
                                ongoingAdapter.notifyDataSetChanged();
                            }
                        }).show();
                break;
            default:
                break;
        }
    }

    /**
     * Created in init and reused by every confirmation prompt in this fragment.
     */
    private IOSDialog dialog;


    /**
     * 缓存刷新
     */
    private void updateViews() {
        //过滤重复任务
        if (ongoingTasks.size() > 0) {
            // Removes an element when an equal one appears later, so the last copy survives: [A,
            // B, A] becomes [B, A]. Equality comes from UploadTask.equals.
            for (Iterator<UploadTask> it = ongoingTasks.iterator(); it.hasNext(); ) {
                UploadTask task = it.next();
                if (ongoingTasks.indexOf(task) != ongoingTasks.lastIndexOf(task)) {
                    it.remove();
                }
            }
        }
        if (completedTasks.size() > 0) {
            // The same duplicate filter as for ongoing tasks, so the last equal copy stays.
            for (Iterator<UploadTask> it = completedTasks.iterator(); it.hasNext(); ) {
                UploadTask task = it.next();
                if (completedTasks.indexOf(task) != completedTasks.lastIndexOf(task)) {
                    it.remove();
                }
            }
        }
        // The section header shows the count, capped as "99+": 120 ongoing tasks show "上传中（99+）".
        if (0 < ongoingTasks.size()) {
            binding.llUploadOngoing.setVisibility(View.VISIBLE);
            binding.recyclerviewOngoing.setVisibility(View.VISIBLE);
            ongoingAdapter.setItems(ongoingTasks);
            //更新上传中或上传数量更新
            if (ongoingTasks.size() > 99) {
                binding.tvOngoing.setText("上传中（99+）");
            } else {
                binding.tvOngoing.setText("上传中（" + ongoingTasks.size() + "）");
            }
            // 调整布局（上传中、已上传）
            if (completedTasks.size() > 0) {
                // Bottom padding is 12dp when the completed section follows and 32dp when the
                // ongoing list is the last section.
                binding.recyclerviewOngoing.setPadding(0, 0, 0, DensityUtils.dp2px(getActivity(), 12f));
            } else {
                binding.recyclerviewOngoing.setPadding(0, 0, 0, DensityUtils.dp2px(getActivity(), 32f));
            }
        } else {
            binding.llUploadOngoing.setVisibility(View.GONE);
            binding.recyclerviewOngoing.setVisibility(View.GONE);
        }
        //已上传
        if (completedTasks.size() > 0) {
            binding.rlUploadCompleted.setVisibility(View.VISIBLE);
            binding.recyclerviewCompleted.setVisibility(View.VISIBLE);
            completedAdapter.setItems(completedTasks);
            //更新已上传数量
            if (completedTasks.size() > 99) {
                binding.tvCompleted.setText("已上传（99+）");
            } else {
                binding.tvCompleted.setText("已上传（" + completedTasks.size() + "）");
            }
            // The completed list is always the last section, so it always gets 32dp bottom
            // padding.
            binding.recyclerviewCompleted.setPadding(0, 0, 0, DensityUtils.dp2px(getActivity(), 32f));
        } else {
            binding.rlUploadCompleted.setVisibility(View.GONE);
            binding.recyclerviewCompleted.setVisibility(View.GONE);
        }
        // 如果正在上传的任务为空且已上传的任务为空，则显示空界面
        if (0 == ongoingTasks.size() && 0 == completedTasks.size()) {
            // Only when both lists are empty is the list container hidden and the empty image and
            // message shown.
            binding.csUploadList.setVisibility(View.GONE);
            binding.rlEmpty.setVisibility(View.VISIBLE);
            binding.includeEmpty.ivEmptyImg.setImageResource(R.drawable.empty_img_fmp);
            binding.includeEmpty.tvEmptyMsg.setText("暂无上传记录");
        } else {
            binding.csUploadList.setVisibility(View.VISIBLE);
            binding.rlEmpty.setVisibility(View.GONE);
        }
        //控制暂停全部与等待上传按钮和部分状态数据
        boolean isShow = false;
        // Same total-speed and pause-all rule as onProgress, but applied whether or not the
        // fragment is visible.
        long speed = 0;
        for (UploadTask ongoingTask : ongoingTasks) {
            if (ongoingTask.getState() == 2) {
                speed += ongoingTask.getSpeed();
            }
        }
        for (UploadTask ongoingTask : ongoingTasks) {
            if (ongoingTask.getState() == 2) {
                isShow = true;
                break;
            }
        }
        if (isShow) {
            binding.tvOngpingPauseAll.setVisibility(View.VISIBLE);
            binding.tvTotalSpeed.setVisibility(View.VISIBLE);
        } else {
            binding.tvOngpingPauseAll.setVisibility(View.GONE);
            binding.tvTotalSpeed.setVisibility(View.GONE);
            speed = 0;
        }
        binding.tvTotalSpeed.setText("极速上传中" + DownloadRecordUtil.formatSize(speed) + "/s");
    }


    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the tasks, so state changes made while away are picked up.
        fetchData();
    }
    /**
     * 对用户可见且视图已创建时重新加载数据
     *
     * @param isVisibleToUser 是否显示出来了
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Loading runs only when the fragment becomes visible after its view exists;
        // prepareFetchData(true) is the base class hook.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isViewInitiated) {
            prepareFetchData(true);
        }
    }

    @Override
    public void onMessageResponse(String tag) {
        // Dispatches on the request tag. Folder lookups open a screen by origin: "1" opens
        // FmpFolderActivity; "2" opens PrivateCloudActivity for dirId "0" and
        // PrivateFoldCheckActivity otherwise. An empty dirId or any other origin opens nothing.
        if(get_upload_fold.equals(tag)){
            String dirId = mModel.uploadFoldPath.getDirId();
            String origin = mModel.uploadFoldPath.getOrigin();
            if (!TextUtils.isEmpty(dirId)) {
                if ("1".equals(origin)) {
                    FmpFolderActivity.startFolderPage(mContext, dirId, mModel.uploadFoldPath.getDirName(), "1", null, true);
                } else if ("2".equals(origin)) {
                    if ("0".equals(dirId)) {
                        startActivity(PrivateCloudActivity.class);
                    } else {
                        PrivateFoldCheckActivity.start(mContext, dirId, mModel.uploadFoldPath.getDirName(), TAG, null, true);
                    }
                }
            }
        }else if(jmy_check_size.equals(tag)){
            // Starts currentTask under the same uploadingCount rule as retry and start; over the
            // limit, the task is put in state 10.
            if (uploadManager.uploadingCount <= uploadManager.maxUploadingCount) {
                currentTask.setProgress(currentTask.getProgress());
                currentTask.setState(currentTask.getState());
                currentTask.setSpeed(0);
                uploadManager.startTask(currentTask.getTaskId(), currentTask);
                ongoingAdapter.notifyDataSetChanged();
            } else {
                currentTask.setState(10);
                currentTask.setSpeed(0);
                ongoingAdapter.notifyDataSetChanged();
            }
        }
    }


}
