/*
 * Shows the private-cloud uploads for one folder as two lists, one for uploads in progress and one
 * for finished uploads. initData reads the folder id and file paths from the arguments. If the
 * shared UploadManager1 has no tasks, it rebuilds them from records saved under "privateUpload",
 * then queues one task per path. refresh then splits the manager's task list into the two adapters
 * and registers this fragment as listener on each unfinished task. The upload callbacks find rows
 * by task id to update them, and onDestroyView detaches the listener again. refresh uses the
 * adapters and counter views, so initView must have run before initData.
 */
package com.ixvador.privatecloud.ui;

import android.Manifest;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.base.BaseLazyFragment;
import com.ixvador.network.Appconst.AppConst;
import com.ixvador.privatecloud.adapter.UpLoadAdapter;
import com.ixvador.privatecloud.adapter.UpLoadCompleteAdapter;
import com.ixvador.JM_Module.upload.UploadInfo;
import com.ixvador.privatecloud.upload.UploadManager1;
import com.ixvador.privatecloud.upload.UploadTask;
import com.ixvador.privatecloud.upload.UploadTaskListener;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.widget.dialog.CustomDialog;
import com.ixvador.utils.SPUtil;
import app.storage.SpUtils;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.file.FileManager;
import com.ixvador.widget.MyLinearLayoutManager;
import com.ixvador.widget.SwipeItemLayout;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class PrivateUploadFragment extends BaseLazyFragment implements UploadTaskListener {
    /**
     * Request code passed to EasyPermissions when the write-storage permission is requested after
     * a successful upload.
     */
    public static final int RC_CAMERA = 1;
    private UploadManager1 uploadManager;
    /**
     * The task list as returned by the manager; refresh splits it into ongoingList and
     * completedList, and onUploadSuccess and onDestroyView iterate it.
     */
    private List<UploadTask> list;
    private List<UploadInfo> mCacheList = new ArrayList<>();
    private RecyclerView recyclerView;
    private RecyclerView upCompleteRecyclerView;
    private CustomDialog dialog01;
    private CustomDialog dialog02;
    private TextView tvContinue, tvFinish;
    /**
     * Read from the "isVoices" preference; when false, a successful upload plays the notification
     * sound.
     */
    private boolean isVoice;
    private boolean isZip;
    private UpLoadAdapter upLoadAdapter;
    private UpLoadCompleteAdapter mUpLoadCompleteAdapter;
    /**
     * While true, both lists consume every touch, so rows cannot be scrolled or swiped.
     */
    private boolean mIsRefreshing;
    private List<UploadTask> completedList;
    private List<UploadTask> ongoingList;
    private String foldId;//文件夹id
    private List<String> fileList;

    /**
     * fileList is cast to Serializable, so the caller must pass a List implementation that is
     * Serializable, such as ArrayList; any other kind throws ClassCastException here.
     */
    public static PrivateUploadFragment newInstance(String foldId, List<String> fileList) {
        final Bundle args = new Bundle();
        final PrivateUploadFragment fragment = new PrivateUploadFragment();
        args.putString("foldId", foldId);
        args.putSerializable("fileList", (Serializable) fileList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int providelayoutId() {
        return R.layout.fragment_private_upload;
    }

    @Override
    protected void initData() {
        foldId = getArguments().getString("foldId");
        fileList = (List<String>) getArguments().getSerializable("fileList");
        //获取上传管理单例
        uploadManager = UploadManager1.getInstance();
        try {
            String url = AppConst.BASE_PRIVATE_UPLOAD_URL + "Home/Index/chunkUpload";
            // Saved upload records are loaded every time, but they are turned into tasks only when
            // the manager holds none, so tasks already running in the manager are never replaced
            // by stale copies.
            mCacheList = SPUtil.getDataList(MyApplication.mContext, "privateUpload", UploadInfo.class);
            if (ArrayUtils.isNullOrEmpty(uploadManager.getmCurrentTaskList()) && !ArrayUtils.isNullOrEmpty(mCacheList)) {
                List<UploadTask> taskList = new ArrayList<>();
                for (UploadInfo info : mCacheList) {
                    UploadTask uploadTask = new UploadTask.Builder().setId(info.getId())
                            .setFoldId(info.getFoldId())
                            .setUrl(info.getUrl())
                            .setChunck(1)
                            .setFileName(info.getFileName())
                            .setExt(info.getExt())
                            .setName(info.getName())
                            .setSize(info.getSize())
                            .setTime(info.getTime())
                            .setUploadStatus(info.getUploadStatus() == 5 ? 5 : 4)
                            .build();
                    taskList.add(uploadTask);
                }
                uploadManager.setmCurrentTaskList(taskList);
            }

            if (!ArrayUtils.isNullOrEmpty(fileList)) {
                for (int i = 0; i < fileList.size(); i++) {
                    String fileName = fileList.get(i);
                    File file = new File(fileName);
                    // Size is stored as the text from StringUtil.byteToMB, not as a byte count,
                    // and is passed on unchanged to the task.
                    String size = StringUtil.byteToMB(file.length());
                    String ext = FileManager.getExtension(fileName);
                    String name = file.getName();
                    // The id is taken from the current timestamp followed by the file's index.
                    // Progress, success and error callbacks use it to find the matching row.
                    String id = StringUtil.Timestamp.getTimestamp(new Date(System.currentTimeMillis())) + "" + i;
                    UploadTask uploadTask = new UploadTask.Builder().setId(id)
                            .setFoldId(foldId)
                            .setUrl(url)
                            .setChunck(1)
                            .setFileName(fileName)
                            .setExt(ext)
                            .setName(name)
                            .setSize(size)
                            .setTime("")
                            .build();
                    uploadManager.addUploadTask(uploadTask);
                }
            }
            // Emptying the list means a later pass over this same list object queues no duplicate
            // tasks. Any exception in this block, including one from reading the saved records, is
            // only printed, and the rest of initData still runs.
            fileList.clear();
        } catch (Exception e) {
            System.out.println("----------" + e.getMessage());
        }
        isVoice = SpUtils.getBoolean(mContext, "isVoices");
        isZip = SpUtils.getBoolean(mContext, "isZips");
        onRefresh();
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Rebuilds both lists from the manager's current tasks. Tasks with status 5 go to the
     * completed list and all others to the ongoing list, and each list is reversed so the
     * manager's last task shows first. For example, manager order A(5), B(4), C(5) gives completed
     * [C, A] and ongoing [B]. Only ongoing tasks get this fragment as listener.
     */
    private void refresh() {
        list = uploadManager.getmCurrentTaskList();
        ongoingList = new ArrayList<>();
        completedList = new ArrayList<>();
        for (UploadTask info : list) {
            if (info.getUploadStatus() == 5) {
                completedList.add(info);
            }
        }
        Collections.reverse(completedList);
        for (UploadTask info : list) {
            if (info.getUploadStatus() != 5) {
                info.setmListener(PrivateUploadFragment.this);
                ongoingList.add(info);
            }
        }
        Collections.reverse(ongoingList);
        upLoadAdapter.setInfoList(ongoingList);
        mUpLoadCompleteAdapter.setInfoList(completedList);
        tvContinue.setText("进行中(" + ongoingList.size() + ")");
        tvFinish.setText("已完成(" + completedList.size() + ")");
    }

    @Override
    protected void initView(View rootView) {
        recyclerView = rootView.findViewById(R.id.recycler_upload);
        upCompleteRecyclerView = rootView.findViewById(R.id.upComplete_recycler_view);
        tvContinue = rootView.findViewById(R.id.tvContinue);
        tvFinish = rootView.findViewById(R.id.tvFinish);
        //正在上传
        recyclerView.setLayoutManager(new MyLinearLayoutManager(getActivity()));
        // Without an item animator, the frequent notifyItemChanged calls from onUploading redraw a
        // row without the default change animation.
        recyclerView.setItemAnimator(null);
        upLoadAdapter = new UpLoadAdapter(getActivity());
        recyclerView.setAdapter(upLoadAdapter);
        recyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mIsRefreshing) {
                    // Returning true consumes the event, so the RecyclerView and its swipe helper
                    // do not see it.
                    return true;
                }
                return false;
            }
        });

        //已完成
        upCompleteRecyclerView.setLayoutManager(new MyLinearLayoutManager(getActivity()));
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

        //正在进行中的点击事件
        upLoadAdapter.setOnItemClickListener(new UpLoadAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                int id = view.getId();
                switch (id) {
                    case R.id.delete://删除
                        // The task is captured when the row is tapped, so the confirm button
                        // removes that same task even if positions shift while the dialog is open.
                        final UploadTask delTask = ongoingList.get(position);
                        dialog01 = new CustomDialog(getActivity()).builder()
                                .setGravity(Gravity.CENTER)
                                .setTitle("提示", (getActivity()).getResources().getColor(R.color.black))
                                .setSubTitle("是否删除该文件")
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog01.dismiss();
                                    }
                                })
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (null != ongoingList && !StringUtil.isEmpty(delTask.getId())) {
                                            // The task tapped is cancelled in the manager first and
                                            // then removed from the displayed list. The counter is
                                            // updated to match.
                                            uploadManager.cancel(delTask.getId(), null);
                                            ongoingList.remove(delTask);
                                            tvContinue.setText("进行中(" + ongoingList.size() + ")");
                                            upLoadAdapter.notifyDataSetChanged();
                                        }
                                        dialog01.dismiss();
                                    }
                                });
                        dialog01.show();
                        break;
                    case R.id.progressbar_download://上传失败

                        // A retry happens only for status 4, which onError sets and which restored
                        // unfinished tasks get. The task is cancelled first and then resumed under
                        // the same id, with the same task object.
                        if (ongoingList.get(position).getUploadStatus() == 4) {
                            uploadManager.cancel(ongoingList.get(position).getId(),null);
                            upLoadAdapter.notifyDataSetChanged();
                            uploadManager.resume(ongoingList.get(position).getId(), ongoingList.get(position));
                        }
                        break;
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });

        //已完成的点击事件
        mUpLoadCompleteAdapter.setOnItemClickListener(new UpLoadAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Rows in the finished list are wired only for deletion, so every tap on one opens
                // the delete dialog.
                final UploadTask delTask = completedList.get(position);
                dialog02 = new CustomDialog(mContext).builder()
                        .setGravity(Gravity.CENTER)
                        .setTitle("提示", (mContext.getResources().getColor(R.color.black)))
                        .setSubTitle("是否删除该文件")
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog02.dismiss();
                            }
                        })
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The manager is given the finished task's id as well, so the
                                // deletion reaches it and is not only a change to this list.
                                uploadManager.cancel(delTask.getId(),null);
                                if (completedList != null) {
                                    completedList.remove(delTask);
                                }
                                tvFinish.setText("已完成(" + completedList.size() + ")");
                                mUpLoadCompleteAdapter.notifyDataSetChanged();
                                dialog02.dismiss();
                            }
                        });
                dialog02.show();
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });

    }

    @Override
    public void onUploading(UploadTask task, String percent, String uploadSize, String totalSize, int requsetId) {
        // Rows are matched by id rather than by position, because the list order is the reversed
        // manager order and can change as tasks finish or are deleted. Only the matching row is
        // redrawn.
        if (!ArrayUtils.isNullOrEmpty(ongoingList)) {
            for (int i = 0; i < ongoingList.size(); i++) {
                if (ongoingList.get(i).getId().equals(task.getId())) {
                    ongoingList.get(i).setPercent(percent);
                    ongoingList.get(i).setUploadSize(uploadSize);
                    if (upLoadAdapter != null) {
                        upLoadAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    @Override
    public void onUploadSuccess(UploadTask task, String data) {
        System.out.println("-------文件id--------" + data);
        //上传成功
        for (UploadTask info : list) {
            if (info.getId().equals(task.getId())) {
                if (ongoingList != null) {
                    ongoingList.remove(task);
                }
                // Reversing, appending and reversing again puts the new task at the front. For
                // example, [C, A] becomes [A, C], then [A, C, T], then [T, C, A], which matches
                // the newest-first order refresh builds.
                Collections.reverse(completedList);
                completedList.add(task);
                Collections.reverse(completedList);
                if(!isVoice){//通知
                    // Despite the method name, this checks the write-external-storage permission.
                    // It plays the notification sound when the permission is granted, and
                    // otherwise requests the permission without playing anything.
                    checkCameraPermissions();
                }
                tvContinue.setText("进行中(" + ongoingList.size() + ")");
                tvFinish.setText("已完成(" + completedList.size() + ")");
                // The adapters are null after onDestroyView, so these checks skip redraws when a
                // callback arrives late.
                if (upLoadAdapter != null) {
                    upLoadAdapter.notifyDataSetChanged();
                }
                if (mUpLoadCompleteAdapter != null) {
                    mUpLoadCompleteAdapter.notifyDataSetChanged();
                }

            }
        }
    }

    @Override
    public void onPause(UploadTask task) {

    }

    @Override
    public void onError(UploadTask taskState, String msg,int requestId,String fileId) {
        Log.d("TAG", "错误：==" + msg);
        Log.d("TAG", "错误111：==" + fileId);
        // A toast appears only when the message is non-empty, but the row below is marked as
        // failed either way.
        if(!TextUtils.isEmpty(msg)){
            TToast.show(msg);
        }
        if (!ArrayUtils.isNullOrEmpty(ongoingList)) {
            for (int i = 0; i < ongoingList.size(); i++) {
                if (ongoingList.get(i).getId().equals(taskState.getId())) {
                    // Status 4 makes the row eligible for the retry tap on its progress bar.
                    ongoingList.get(i).setUploadStatus(4);
                    if (upLoadAdapter != null) {
                        upLoadAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    public void onRefresh() {

    }

    @Override
    protected boolean setIsRealTimeRefresh() {
        return true;
    }

    private void checkCameraPermissions() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        try {
            // Any exception thrown while checking or requesting the permission is swallowed, so a
            // failure here only means no sound is played.
            if (EasyPermissions.hasPermissions(mContext, perms)) {
                openMusic();
            } else {
                EasyPermissions.requestPermissions(this, getString(R.string.permission_write),
                        RC_CAMERA, perms);
            }
        } catch (Exception e) {
        }

    }

    public void openMusic() {
        RingtoneManager rm = new RingtoneManager(getActivity());
        // The default notification sound is looked up, and both null checks cover a device where
        // no sound is set or it cannot be loaded, in which case nothing plays.
        Uri uri = rm.getActualDefaultRingtoneUri(mContext, RingtoneManager.TYPE_NOTIFICATION);
        if (uri != null) {
            Ringtone rt = RingtoneManager.getRingtone(mContext, uri);
            if (rt != null) {
                rt.play();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the adapters lets the callbacks' null checks skip redraws for a view that no
        // longer exists.
        upLoadAdapter = null;
        mUpLoadCompleteAdapter = null;
        if (ongoingList != null) {
            ongoingList.clear();
        }
        if (completedList != null) {
            completedList.clear();
        }
        if (list != null) {
            // Detaching the listener from every task in the manager's list stops upload callbacks
            // from reaching this fragment after its view is gone, while the tasks themselves stay
            // in the manager.
            for (UploadTask task : list) {
                task.setmListener(null);
            }
        }
    }

}
