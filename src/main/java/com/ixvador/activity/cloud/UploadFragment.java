/*
 * Lists upload tasks in two lists, ongoing and completed, drawn from UploadManager's task list and
 * from a list of UploadMyInfo records saved through SPUtil under the key "upload". initData reads
 * the sound flag and calls onRefresh, which registers the saved records with the manager, before
 * refresh splits the manager's tasks by state and hands the two lists to the adapters. Each bound
 * ongoing row attaches an UploadListener. On finish or error the listener rewrites the saved
 * record for that task id and calls refresh again. A delete in either list removes the saved
 * record and the manager task for that id, and refresh relies on the adapters and counter views
 * that initView creates.
 */
package com.ixvador.activity.cloud;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvador.R;
import com.ixvador.base.BaseLazyFragment;
import com.ixvador.event.FeiMaoCloudEvent;
import com.ixvador.widget.dialog.CustomDialog;
import com.ixvador.utils.SPUtil;
import app.storage.SpUtils;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.FileIconUtils;
import com.ixvador.utils.file.FileManager;
import com.ixvador.utils.okhttp.okhttpsever.listener.UploadListener;
import com.ixvador.utils.okhttp.okhttpsever.upload.UploadInfo;
import com.ixvador.utils.okhttp.okhttpsever.upload.UploadManager;
import com.ixvador.utils.okhttp.okhttpsever.upload.UploadMyInfo;
import com.ixvador.utils.okhttp.okhttputils.OkHttpUtils;
import com.ixvador.utils.okhttp.okhttputils.request.PostRequest;
import com.ixvador.widget.CircleProgressBar;
import com.ixvador.widget.MyLinearLayoutManager;
import com.ixvador.widget.SwipeItemLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

public class UploadFragment extends BaseLazyFragment {
    private View rootView;
    // 进行中的
    private RecyclerView recyclerView;
    // 已完成
    private RecyclerView upCompleteRecyclerView;
    private UpLoadAdapter upLoadAdapter;
    private UpLoadCompleteAdapter mUpLoadCompleteAdapter;
    private FileManager fileManager;
    private TextView tvContinue, tvFinish;


    private UploadManager uploadManager;
    //全部任务
    private List<UploadInfo> uploadList; //所有任务列表
    private List<UploadInfo> ongoingList; //进行中任务列表
    private List<UploadInfo> completedList; //已完成的任务列表

    /**
     * Shared by the binding code and every listener, and it holds the last percentage formatted
     * with the trailing percent sign cut off.
     */
    private String percent; // 进度
    private CustomDialog dialog01, dialog02;
    private boolean flag1;
    private boolean isVoice;

    private boolean isZip;

    /**
     * Read by both lists' touch listeners, and while it is true each touch on either list is
     * consumed.
     */
    private boolean mIsRefreshing;

    /**
     * Request code passed to EasyPermissions.requestPermissions when the write-storage permission
     * is asked for after an upload finishes.
     */
    public static final int RC_CAMERA = 1;
    /**
     * Working copy of the saved records, and it is read again from SPUtil after most writes so it
     * matches what was stored.
     */
    private List<UploadMyInfo> list = new ArrayList<>();
    /**
     * Set in onRefresh to 0 when the manager already holds tasks and to 1 when it holds none, and
     * it decides whether saved records in states other than 0 and 3 are added back.
     */
    private int tag;


    @Override
    protected int providelayoutId() {
        return R.layout.fragment_upload;
    }


    @Override
    protected void initData() {

        // The same manager instance is fetched again by both adapters, so every part of the
        // fragment works on one task list.
        uploadManager = UploadManager.getInstance();//得到上传管理
        fileManager = new FileManager(getActivity());
        // isVoice decides later whether the finish sound is played, since the tone is only tried
        // when it is false.
        isVoice = SpUtils.getBoolean(mContext, "isVoices");
        isZip = SpUtils.getBoolean(mContext, "isZips");
        // onRefresh runs first so that saved records are already in the manager when refresh calls
        // getAllTask.
        onRefresh();

        refresh();


    }

    /**
     * Reads the saved records and registers each with the manager by state. For example, with an
     * empty manager (tag 1), a record in state 3 goes to addFinishTask, one in state 0 to addTask
     * and one in state 2 to addWatingTask. If the manager already had tasks (tag 0), records in
     * states other than 0 and 3 are skipped.
     */
    public void onRefresh() {
        list = SPUtil.getDataList(mContext, "upload", UploadMyInfo.class);
        List<UploadInfo> uploadInfoList = uploadManager.getAllTask();
        // tag is fixed before the loop, so tasks that the loop adds do not change which branch
        // later records take.
        if (uploadInfoList.size() > 0) {
            tag = 0;
        } else {
            tag = 1;
        }

        if (list.size() > 0) {

            for (int i = 0; i < list.size(); i++) {
                UploadMyInfo info = list.get(i);

                // Each record gets a new POST to the URL saved under "upurl", with the uid and
                // token from SpUtils and the record's task key opened as the file to send.
                PostRequest postRequest = OkHttpUtils.post(SpUtils.getString(mContext, "upurl"))
                        .mediaType(MediaType.parse(info.getType()))
                        .params("name", "file")
                        .params("filename", info.getName())
                        .params("upuid", SpUtils.getString(mContext, "upuid"))
                        .params("uptoken", SpUtils.getString(mContext, "uptoken"))
                        .params("file", new File(info.getTaskKey()));

                // State 3 and state 0 each go to their own add call and then skip the rest of the
                // loop body.
                if (info.getState() == 3) {
                    uploadManager.addFinishTask(info.getTime(), info.getId(), info.getType(), info.getState(), info.getTotalLength(), info.getName(), info.getTaskKey(), postRequest, null);
                    continue;
                } else if (info.getState() == 0) {
                    uploadManager.addTask(info.getTime(), info.getId(), info.getType(), info.getState(), info.getTotalLength(), info.getName(), info.getTaskKey(), postRequest, null);
                    continue;
                }
                // Reached only for states other than 0 and 3, and these are added as waiting tasks
                // only when the manager was empty on entry.
                if (tag != 0) {
                    uploadManager.addWatingTask(info.getTime(), info.getId(), info.getType(), info.getState(), info.getTotalLength(), info.getName(), info.getTaskKey(), postRequest, null);
                }


            }
        }

    }

    /**
     * 刷新界面
     */
    private void refresh() {
        //拿到所有的
        uploadList = uploadManager.getAllTask();
        // New lists are built on every call, so each adapter is handed a fresh list object and not
        // a changed old one.
        ongoingList = new ArrayList<>();
        completedList = new ArrayList<>();

        // First pass collects the state 3 tasks, which are the only ones shown as completed.
        for (UploadInfo uploadInfo : uploadList) {
            if (uploadInfo.getState() != 3) {
                continue;
            }
            completedList.add(uploadInfo);
        }
        // Reversing shows the last task in manager order first. For example, manager order A, B, C
        // is shown as C, B, A.
        Collections.reverse(completedList);
        // Second pass takes every task not in state 3, so each task lands in exactly one of the
        // two lists.
        for (UploadInfo uploadInfo : uploadList) {
            if (uploadInfo.getState() == 3) {
                continue;
            }
            ongoingList.add(uploadInfo);
        }

        Collections.reverse(ongoingList);     //倒序排列
        // setInfoList on each adapter already calls notifyDataSetChanged.
        upLoadAdapter.setInfoList(ongoingList);
        mUpLoadCompleteAdapter.setInfoList(completedList);
        // The headers show the list sizes. Two ongoing tasks give "进行中(2)".
        tvContinue.setText("进行中(" + ongoingList.size() + ")");
        tvFinish.setText("已完成(" + completedList.size() + ")");
    }

    @Override
    protected boolean setIsRealTimeRefresh() {
        // Returns true to the base class for every call.
        return true;
    }


    @Override
    protected void initView(View view) {

        recyclerView = view.findViewById(R.id.recycler_upload);
        upCompleteRecyclerView = view.findViewById(R.id.upComplete_recycler_view);
        tvContinue = view.findViewById(R.id.tvContinue);
        tvFinish = view.findViewById(R.id.tvFinish);

        //进度中的
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        upLoadAdapter = new UpLoadAdapter(getActivity());
        recyclerView.setAdapter(upLoadAdapter);
        // Both lists get the same swipe touch listener, which goes with the SwipeItemLayout rows
        // that hold the delete button.
        recyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));
        // Returning true consumes the event while mIsRefreshing is set, and returning false lets
        // the RecyclerView handle the touch as usual.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mIsRefreshing) {
                    return true;
                }
                return false;
            }
        });

        //已完成的
        MyLinearLayoutManager layoutManager1 = new MyLinearLayoutManager(getActivity());



        upCompleteRecyclerView.setLayoutManager(layoutManager1);
        mUpLoadCompleteAdapter = new UpLoadCompleteAdapter(getActivity());
        upCompleteRecyclerView.setAdapter(mUpLoadCompleteAdapter);
        upCompleteRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));
        upCompleteRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mIsRefreshing) {
                    return true;
                }
                return false;
            }
        });
    }

    /*
        上传完成后权限检查
    */
    private void checkCameraPermissions() {
        // Only the write-storage permission is checked before the sound is played.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Any exception from the check or the request is caught and dropped, so a failure here
        // only means no sound.
        try {
            // With the permission held the tone plays at once, and otherwise the user is asked
            // with the permission_write string as the rationale and RC_CAMERA as the request code.
            if (EasyPermissions.hasPermissions(mContext, perms)) {
                openMusic();
            } else {
                EasyPermissions.requestPermissions(this, getString(R.string.permission_write), RC_CAMERA, perms);
            }
        } catch (Exception e) {
        }
    }


    /**
     * 上传完成的提示音
     */
    public void openMusic() {
        Uri notification;
        RingtoneManager ringtoneManager = new RingtoneManager(getActivity());
        // The default notification sound can be null when none is set, and then nothing is played.
        notification = RingtoneManager.getActualDefaultRingtoneUri(mContext, RingtoneManager.TYPE_NOTIFICATION);
        if (notification != null) {
            Ringtone r = RingtoneManager.getRingtone(mContext, notification);
            r.play();
        }

    }


    /**
     * Takes the text after the last dot, in lower case. For example, "Report.PDF" gives "pdf",
     * while "notes." and "README" both give "unknown" because the dot is missing or last. A null
     * name throws from lastIndexOf.
     */
    public static String getExtension(String file_name) {
        int point = file_name.lastIndexOf(".");
        if (point != -1 && point != file_name.length() - 1) {
            return file_name.substring(point + 1).toLowerCase();
        } else {
            return "unknown";
        }
    }


    //上传进行中适配器
    public class UpLoadAdapter extends RecyclerView.Adapter<UpLoadAdapter.ViewHplder> {

        /**
         * Stays null until setInfoList is first called, and getItemCount returns 0 for that case.
         */
        private List<UploadInfo> infoList;
        private Activity mContext;
        private UploadManager mUploadManager;

        /**
         * Overwritten on every bind, so it holds whichever item was bound last.
         */
        UploadInfo uploadInfo;

        public UpLoadAdapter(Activity activity) {
            mContext = activity;
            mUploadManager = UploadManager.getInstance();
        }

        /**
         * Keeps the given list itself and redraws all rows.
         */
        public void setInfoList(List<UploadInfo> infoList) {
            this.infoList = infoList;
            notifyDataSetChanged();
        }


        @Override
        public UpLoadAdapter.ViewHplder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHplder(LayoutInflater.from(mContext).inflate(R.layout.item_download_file, parent, false));
        }

        @Override
        public void onBindViewHolder(final UpLoadAdapter.ViewHplder holder, final int position) {
            final UploadInfo uploadInfo = infoList.get(position);
            UpLoadAdapter.this.uploadInfo = uploadInfo;
            // The listener below compares against boundInfo to tell whether this holder still
            // shows the task.
            holder.boundInfo = uploadInfo;
            String key = uploadInfo.getTaskKey();
            // With a null task key the name and icon are left as the recycled holder last showed
            // them.
            if (null != key) {
                String extension = getExtension(key);
                holder.textViewName.setText(uploadInfo.getName());
                holder.imageViewFileIcon.setImageResource(FileIconUtils.GetHeaderImgById(extension));
            }
            String current = StringUtil.byteToMB(uploadInfo.getUploadLength());
            String total = StringUtil.byteToMB(uploadInfo.getTotalLength());
            holder.textViewFileProgress.setText(current + "/" + total);
            String networkSpeed = StringUtil.byteToMB(uploadInfo.getNetworkSpeed());
            holder.textViewSpeed.setText(networkSpeed + "/s");


            // Math.max keeps the divisor at least 1, so a total of 0 cannot divide by zero. For
            // example, 512 of 2048 bytes formats as "25.0%", becomes "25.0" and sets the bar to
            // 25.0. Locale.US keeps the decimal point a dot so that Float.valueOf can parse it.
            percent = String.format(Locale.US, "%.1f%%", (uploadInfo.getUploadLength() * 100f) / Math.max(uploadInfo.getTotalLength(), 1));
            //去掉百分号
            percent = percent.substring(0, percent.length() - 1);
            holder.progressBar.setProgress(Float.valueOf(percent));
            // At bind time states 0, 1 and 4 set bar status 5, and 2 and 3 pass through as they
            // are. Any other state leaves the bar's status as it was.
            switch (uploadInfo.getState()) {

                case 0:
                case 1:
                    holder.progressBar.setStatue(5);
                    break;
                case 2:
                    holder.progressBar.setStatue(2);
                    break;
                case 3:
                    holder.progressBar.setStatue(3);
                    break;

                case 4:
                    holder.progressBar.setStatue(5);
                    break;
            }

            // The listener captures this holder; progress is shown only while the holder still
            // shows this task, since a recycled holder may be bound to another one.
            UploadListener listener = new UploadListener() {

                @Override
                public void onProgress(UploadInfo uploadInfo) {
                    if (holder.boundInfo != uploadInfo) {
                        return;
                    }
                    String key = uploadInfo.getTaskKey();
                    if (null != key) {
                        String extension = getExtension(key);
                        holder.textViewName.setText(uploadInfo.getName());
                        holder.imageViewFileIcon.setImageResource(FileIconUtils.GetHeaderImgById(extension));
                    }
                    String current = StringUtil.byteToMB(uploadInfo.getUploadLength());
                    String total = StringUtil.byteToMB(uploadInfo.getTotalLength());
                    holder.textViewFileProgress.setText(current + "/" + total);
                    String networkSpeed = StringUtil.byteToMB(uploadInfo.getNetworkSpeed());
                    holder.textViewSpeed.setText(networkSpeed + "/s");
                    percent = String.format(Locale.US, "%.1f%%", (uploadInfo.getUploadLength() * 100f) / Math.max(uploadInfo.getTotalLength(), 1));
                    //去掉百分号
                    percent = percent.substring(0, percent.length() - 1);
                    holder.progressBar.setProgress(Float.valueOf(percent));
                    // Unlike the bind mapping, progress updates set status 1 for states 0, 1 and
                    // 4.
                    switch (uploadInfo.getState()) {
                        case 0:
                        case 1:
                            holder.progressBar.setStatue(1);
                            break;
                        case 2:
                            holder.progressBar.setStatue(2);
                            break;
                        case 3:
                            holder.progressBar.setStatue(3);
                            break;
                        case 4:
                            holder.progressBar.setStatue(1);
                            break;
                    }
                }

                @Override
                public void onFinish(Object data) {
                    // The finish time is the current clock formatted as "yyyy-MM-dd HH:mm:ss" in
                    // the default locale, and it is stored as the record's time.
                    long id = System.currentTimeMillis();
                    @SuppressLint("SimpleDateFormat")
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    String time = sdf.format(id);
                    holder.progressBar.setStatue(3);

                    // The replacement record is marked state 3, and its size is read from the file
                    // on disk at finish, which is 0 if the file no longer exists.
                    UploadMyInfo info1 = new UploadMyInfo();
                    info1.setTaskKey(uploadInfo.getTaskKey());
                    info1.setId(uploadInfo.getId());
                    info1.setName(uploadInfo.getName());
                    info1.setType(uploadInfo.getType());
                    info1.setTime(time);
                    info1.setTotalLength(new File(uploadInfo.getTaskKey()).length());
                    info1.setState(3);
                    // Reads the stored list fresh, then drops every record with this task's id and
                    // writes the list back after each removal.
                    list = SPUtil.getDataList(mContext, "upload", UploadMyInfo.class);
                    Iterator<UploadMyInfo> iterator = list.iterator();

                    while (iterator.hasNext()) {
                        UploadMyInfo info = iterator.next();
                        if (info.getId().equals(uploadInfo.getId())) {
                            iterator.remove();
                            SPUtil.setDataList(mContext, "upload", list);
                        }
                    }
                    // After reading again and appending, the record for this id ends up last in
                    // the stored list.
                    list = SPUtil.getDataList(mContext, "upload", UploadMyInfo.class);
                    list.add(info1);

                    SPUtil.setDataList(mContext, "upload", list);
                    list = SPUtil.getDataList(mContext, "upload", UploadMyInfo.class);

                    // refresh sorts by the manager's task state and not by the saved record, so
                    // the row moves to the completed list only if the manager reports state 3.
                    refresh();
                    notifyDataSetChanged();

                    // Posts a FeiMaoCloudEvent with an empty string and 0 on the default EventBus.
                    EventBus.getDefault().post(new FeiMaoCloudEvent("", 0));

                    // isVoice 为 false 时播放提示音
                    if (!isVoice) {
                        //检查权限
                        checkCameraPermissions();
                    }
                }

                @Override
                public void onError(UploadInfo uploadInfo, String errorMsg, Exception e) {
                    // On error the bar is reset to status 1 and zero progress.
                    holder.progressBar.setStatue(1);
                    holder.progressBar.setProgress(0);

                    // The failed record is stored in state 4 with no time set, so onRefresh later
                    // treats it as neither finished nor state 0.
                    UploadMyInfo info1 = new UploadMyInfo();
                    info1.setTaskKey(uploadInfo.getTaskKey());
                    info1.setId(uploadInfo.getId());
                    info1.setName(uploadInfo.getName());
                    info1.setType(uploadInfo.getType());
                    info1.setTotalLength(new File(uploadInfo.getTaskKey()).length());
                    info1.setState(4);
                    // All records with this id are removed first and the list is written once, and
                    // then the new record is appended and written again.
                    list = SPUtil.getDataList(mContext, "upload", UploadMyInfo.class);
                    Iterator<UploadMyInfo> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        UploadMyInfo info = iterator.next();
                        if (info.getId().equals(uploadInfo.getId())) {
                            iterator.remove();
                        }
                    }
                    SPUtil.setDataList(mContext, "upload", list);
                    list = SPUtil.getDataList(mContext, "upload", UploadMyInfo.class);
                    list.add(info1);

                    SPUtil.setDataList(mContext, "upload", list);
                    // Redraws both lists so that the counters match the manager after the failure.
                    refresh();
                    notifyDataSetChanged();

                }

                @Override
                public Object parseNetworkResponse(Response response) throws Exception {

                    // Returns null without reading the response.
                    return null;
                }
            };
            // Setting the listener on every bind means the task reports to the holder bound to it
            // most recently.
            uploadInfo.setListener(listener);
        }

        @Override
        public int getItemCount() {
            return infoList == null ? 0 : infoList.size();
        }

        public class ViewHplder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView textViewName;
            TextView textViewFileProgress;
            CircleProgressBar progressBar;
            ImageView imageViewFileIcon;
            ImageView imageViewDownloadStatus;
            TextView textViewSpeed;
            TextView textViewStatus;
            TextView mDel;
            SwipeItemLayout itemDownload;
            /**
             * Task this holder was last bound to, checked by the listener before it touches any
             * views.
             */
            UploadInfo boundInfo;

            public ViewHplder(View itemView) {
                super(itemView);
                textViewFileProgress = itemView.findViewById(R.id.textview_progress);
                progressBar = itemView.findViewById(R.id.progressbar_download);
                imageViewFileIcon = itemView.findViewById(R.id.imageview_fileicon);
                imageViewDownloadStatus = itemView.findViewById(R.id.imageview_download_status);
                textViewSpeed = itemView.findViewById(R.id.textview_speed);
                itemDownload = itemView.findViewById(R.id.item_download);
                mDel = itemView.findViewById(R.id.delete);
                textViewName = itemView.findViewById(R.id.textview_filename);
                textViewStatus = itemView.findViewById(R.id.textview_download_status);

                // The row, delete button and progress bar all go to one onClick, and a tap on the
                // row itself matches neither branch.
                itemView.setOnClickListener(this);
                mDel.setOnClickListener(this);
                progressBar.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // getAdapterPosition is negative while the row is not in the adapter, and such
                // taps are ignored.
                final int currentPosition = getAdapterPosition();
                if (currentPosition < 0) return;
                // 重新上传
                if (R.id.progressbar_download == v.getId()) {
                    // Tapping the bar adds the task again with a new request only in states 0, 1
                    // and 4, while states 2 and 3 do nothing.
                    switch (infoList.get(currentPosition).getState()) {
                        case 0:
                        case 1:
                        case 4:
                            UploadInfo info = infoList.get(currentPosition);
                            PostRequest postRequest = OkHttpUtils.post(SpUtils.getString(mContext, "upurl"))
                                    .mediaType(MediaType.parse(info.getType()))
                                    .params("name", "file")
                                    .params("filename", info.getName())
                                    .params("upuid", SpUtils.getString(mContext, "upuid"))
                                    .params("uptoken", SpUtils.getString(mContext, "uptoken"))
                                    .params("file", new File(info.getTaskKey()));

                            // The new task keeps the item's current state, time, id and file path,
                            // and is then redrawn through refresh.
                            uploadManager.addTask(info.getTime(), info.getId(), info.getType(), info.getState(), info.getTotalLength(), info.getName(), info.getTaskKey(), postRequest, null);
                            refresh();
                            notifyDataSetChanged();
                            break;
                    }
                } else if (R.id.delete == v.getId()) {

                    // The item is read when delete is tapped, so the dialog acts on that task even
                    // if the list changes before confirming.
                    final UploadInfo delInfo = infoList.get(currentPosition);
                    dialog01 = new CustomDialog(mContext).builder()
                            .setGravity(Gravity.CENTER)
                            .setTitle("提示", getResources().getColor(R.color.black))
                            .setSubTitle("是否删除该文件")
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog01.dismiss();
                                }
                            }).setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String id = delInfo.getId();
                                    // With an empty id nothing is removed and the dialog only
                                    // closes.
                                    if (!StringUtil.isEmpty(id)) {
                                        // The id is saved under "delId" before the running task,
                                        // if any, is cancelled with cancel(true).
                                        SpUtils.put(mContext, "delId", id);
                                        if (delInfo.getTask() != null) {
                                            delInfo.getTask().cancel(true);
                                        }

                                        // Every stored record with this id is dropped and the list
                                        // written back before the manager task is removed.
                                        list = SPUtil.getDataList(mContext, "upload", UploadMyInfo.class);
                                        Iterator<UploadMyInfo> iterator = list.iterator();
                                        while (iterator.hasNext()) {
                                            UploadMyInfo info = iterator.next();
                                            if (info.getId().equals(id)) {
                                                iterator.remove();
                                            }
                                        }
                                        SPUtil.setDataList(mContext, "upload", list);
                                        list = SPUtil.getDataList(mContext, "upload", UploadMyInfo.class);
                                        // The manager task is removed by passing the id to
                                        // removeTaskByKey.
                                        uploadManager.removeTaskByKey(id);//删除当前项
                                        refresh();
                                        notifyDataSetChanged();
                                    }
                                    dialog01.dismiss();
                                }
                            });
                    dialog01.show();
                }

            }
        }
    }

    //上传完成的适配器
    private class UpLoadCompleteAdapter extends RecyclerView.Adapter<UpLoadCompleteAdapter.UpCompleteViewHolder> {

        /**
         * Stays null until setInfoList is first called, and getItemCount returns 0 for that case.
         */
        private List<UploadInfo> infoList;
        private Activity mContext;
        private UploadManager mUploadManager;

        public UpLoadCompleteAdapter(Activity activity) {
            mContext = activity;
            mUploadManager = UploadManager.getInstance();
        }

        public void setInfoList(List<UploadInfo> infoList) {
            this.infoList = infoList;
            notifyDataSetChanged();
        }

        @Override
        public UpCompleteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new UpCompleteViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.layout_downloaded_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(UpCompleteViewHolder holder, int position) {
            // Rows show the name, an icon chosen by the file extension, the total size in MB and
            // the task's stored time.
            UploadInfo info = infoList.get(position);

            String key = info.getTaskKey();

            // With a null task key the name and icon keep whatever the recycled holder last
            // showed.
            if (null != key) {
                String extension = getExtension(key);
                holder.name.setText(info.getName());
                holder.icon.setImageResource(FileIconUtils.GetHeaderImgById(extension));

            }
            String total = StringUtil.byteToMB(info.getTotalLength());
            holder.size.setText(total);
            // The time shown comes from the manager task, which onRefresh fills from the saved
            // record.
            holder.timestamp.setText(info.getTime());

        }

        @Override
        public int getItemCount() {
            return infoList == null ? 0 : infoList.size();
        }

        public class UpCompleteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            ImageView icon;
            TextView name;
            TextView timestamp;
            TextView size;
            LinearLayout llItem;
            TextView mDel;

            UpCompleteViewHolder(View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.download_icon);
                name = itemView.findViewById(R.id.download_name);
                timestamp = itemView.findViewById(R.id.download_timestamp);
                size = itemView.findViewById(R.id.download_size);
                mDel = itemView.findViewById(R.id.delete);
                llItem = itemView.findViewById(R.id.llItem);
                // The row and llItem share this listener, but only the delete button leads to an
                // action.
                itemView.setOnClickListener(this);
                mDel.setOnClickListener(this);
                llItem.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {

                final int position = getAdapterPosition();

                // The click continues only when ClickUtils.isFastClick returns true. Otherwise it is
                // ignored.
                if (!ClickUtils.isFastClick()) {
                    return;
                }


                // 删除已完成文件
                if (R.id.delete == v.getId()) {
                    // As in the ongoing list, the task is taken when delete is tapped.
                    final UploadInfo delInfo = infoList.get(position);
                    dialog02 = new CustomDialog(getActivity()).builder()
                            .setGravity(Gravity.CENTER)
                            .setTitle("提示", getResources().getColor(R.color.black))
                            .setSubTitle("是否删除该文件")
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog02.dismiss();
                                }
                            }).setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The task is the one read when the delete icon was
                                    // tapped, not when the dialog is confirmed.
                                    String id = delInfo.getId();

                                    // Drops every stored record with this id, writes the list,
                                    // then removes the manager task by the same id.
                                    list = SPUtil.getDataList(mContext, "upload", UploadMyInfo.class);
                                    Iterator<UploadMyInfo> iterator = list.iterator();
                                    while (iterator.hasNext()) {
                                        UploadMyInfo info = iterator.next();
                                        if (info.getId().equals(id)) {
                                            iterator.remove();
                                        }
                                    }
                                    SPUtil.setDataList(mContext, "upload", list);
                                    list = SPUtil.getDataList(mContext, "upload", UploadMyInfo.class);
                                    uploadManager.removeTaskByKey(id);//删除当前项
                                    //刷新界面
                                    refresh();
                                    // refresh rebuilds both lists and counters, so the ongoing
                                    // header count also updates.
                                    notifyDataSetChanged();
                                    dialog02.dismiss();
                                }
                            });
                    dialog02.show();
                }
            }
        }
    }


}
