/*
 * Shows one private folder's upload queue as two lists, in progress and finished, and keeps them
 * current from upload callbacks. initData restores saved tasks into the shared UploadManager1 when
 * it holds none, then queues the files passed in. refresh splits the manager's tasks by status (5
 * is finished) into ongoingList and completedList, newest first, and registers this fragment on
 * the unfinished ones. The progress, success and error callbacks find a task by id and update the
 * rows and counts. onDestroyView detaches the fragment from every task.
 */
package com.ixvador.JM_Module.ui;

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

import butterknife.BindView;

import com.ixvador.JM_Module.adapter.UpLoadAdapter;
import com.ixvador.JM_Module.adapter.UpLoadCompleteAdapter;
import com.ixvador.JM_Module.upload.UploadInfo;
import com.ixvador.JM_Module.upload.UploadManager1;
import com.ixvador.JM_Module.upload.UploadTask;
import com.ixvador.JM_Module.upload.UploadTaskListener;
import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.Main_Module.base.BaseFragment;
import com.ixvador.base.BaseModel;
import com.ixvador.interfaces.IPermissionsCallback;
import com.ixvador.network.Appconst.AppConst;
import com.ixvador.utils.ActivityUtils;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.utils.file.FileManager;
import com.ixvador.utils.SPUtil;
import app.storage.SpUtils;
import com.ixvador.utils.alert.TToast;
import com.ixvador.widget.MyLinearLayoutManager;
import com.ixvador.widget.SwipeItemLayout;
import com.ixvador.widget.dialog.CustomDialog;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 功能描述：文件上传列表
 */
public class PrivateUploadFragment extends BaseFragment implements UploadTaskListener {


    /**
     * The target folder id, read from the arguments and set on every newly queued task.
     */
    private String foldId;
    /**
     * Local file paths to upload. The list is emptied once its entries have been turned into
     * tasks.
     */
    private List<String> fileList;

    @BindView(R.id.recycler_upload)
    RecyclerView recyclerView;
    @BindView(R.id.upComplete_recycler_view)
    RecyclerView upCompleteRecyclerView;

    @BindView(R.id.tvContinue)
    TextView tvContinue;
    @BindView(R.id.tvFinish)
    TextView tvFinish;

    /**
     * The list goes into the bundle as Serializable, so the caller must pass a list type that
     * implements it, such as ArrayList, or the cast fails.
     */
    public static PrivateUploadFragment newInstance(String foldId, List<String> fileList){
        Bundle bundle = new Bundle();
        bundle.putString("foldId", foldId);
        bundle.putSerializable("fileList", (Serializable) fileList);

        PrivateUploadFragment fragment = new PrivateUploadFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private UpLoadAdapter upLoadAdapter;
    private UpLoadCompleteAdapter mUpLoadCompleteAdapter;
    private boolean mIsRefreshing;
    public static final int RC_CAMERA = 1;
    private boolean isVoice;
    private boolean isZip;

    private CustomDialog dialog01;
    private CustomDialog dialog02;
    private List<UploadTask> list;
    /**
     * refresh hands ongoingList to the upper adapter and completedList to the lower one. The
     * callbacks use an index in these lists as the adapter position when they notify a single
     * item.
     */
    private List<UploadTask> ongoingList, completedList;

    private UploadManager1 uploadManager;
    /**
     * Tasks saved under the "privateUpload" key, used to rebuild the queue when the manager holds
     * none.
     */
    private List<UploadInfo> mCacheList = new ArrayList<>();  //备份请求数据

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_private_upload;
    }

    @Override
    protected void initData() {

        // The arguments must be set here, so the fragment is expected to be created through
        // newInstance.
        foldId = getArguments().getString("foldId");
        fileList = (List<String>)getArguments().getSerializable("fileList");

        uploadManager = UploadManager1.getInstance();
        // Any exception thrown in this block is swallowed, so the settings are still read and
        // refresh still runs.
        try {
            // The chunked-upload endpoint, given to each new task.
            String url = AppConst.BASE_PRIVATE_UPLOAD_URL + "Home/Index/chunkUpload";
            mCacheList = SPUtil.getDataList(MyApplication.getApplication(), "privateUpload", UploadInfo.class);
            // Cached tasks fill the queue only when the manager is empty, so a queue still alive
            // in the process is not replaced by older saved state.
            if (ArrayUtils.isNullOrEmpty(uploadManager.getmCurrentTaskList()) && !ArrayUtils.isNullOrEmpty(mCacheList)) {
                List<UploadTask> uploadTasks = new ArrayList<>();
                for (UploadInfo uploadInfo : mCacheList) {
                    // A restored task keeps its saved fields, but any status other than 5 becomes
                    // 4. An upload cut off midway therefore shows as stopped and can be resumed
                    // from its progress bar.
                    uploadTasks.add(new UploadTask.Builder().setId(uploadInfo.getId())
                            .setFoldId(uploadInfo.getFoldId())
                            .setUrl(uploadInfo.getUrl())
                            .setChunck(1)
                            .setFileName(uploadInfo.getFileName())
                            .setExt(uploadInfo.getExt())
                            .setName(uploadInfo.getName())
                            .setSize(uploadInfo.getSize())
                            .setTime(uploadInfo.getTime())
                            .setUploadStatus(uploadInfo.getUploadStatus()==5? 5 : 4)
                            .build());
                }
                uploadManager.setmCurrentTaskList(uploadTasks);
            }
            // New files are added after any restored tasks. Each one gets a fresh timestamp id,
            // followed by its index in the list, and an empty time.
            if (!ArrayUtils.isNullOrEmpty(fileList)) {
                for (int i = 0; i < fileList.size(); i++) {
                    String filePath = fileList.get(i);
                    File tempFile = new File(filePath);
                    String size = ActivityUtils.byteToMB(tempFile.length());
                    String ext = FileManager.getExtension(filePath);
                    String name = tempFile.getName();
                    String id = ActivityUtils.Timestamp.getTimestamp(new Date(System.currentTimeMillis())) + "" + i;
                    UploadTask task = new UploadTask.Builder().setId(id).setFoldId(foldId).setUrl(url).setChunck(1).setFileName(filePath).setExt(ext).setName(name).setSize(size).setTime("").build();
                    uploadManager.addUploadTask(task);
                }
            }
            fileList.clear();
        } catch (Exception e) {
        }
        // When isVoice is true, onUploadSuccess stays silent; otherwise it plays the notification
        // sound.
        isVoice = SpUtils.getBoolean(getActivity(), "isVoices");
        isZip = SpUtils.getBoolean(getActivity(), "isZips");
        refresh();
    }

    @Override
    protected void initView() {

        MyLinearLayoutManager manager = new MyLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(null);
        upLoadAdapter = new UpLoadAdapter(getActivity());
        recyclerView.setAdapter(upLoadAdapter);
        //自定义 OnItemTouchListener 实现侧滑
        recyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));
        // While mIsRefreshing is true, returning true consumes every touch, so rows cannot be
        // swiped or tapped during a refresh.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mIsRefreshing) return true;
                return false;
            }
        });

        upCompleteRecyclerView.setLayoutManager(new MyLinearLayoutManager(getActivity()));
        mUpLoadCompleteAdapter = new UpLoadCompleteAdapter(getActivity());
        upCompleteRecyclerView.setAdapter(mUpLoadCompleteAdapter);
        //自定义 OnItemTouchListener 实现侧滑
        upCompleteRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));
        upCompleteRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mIsRefreshing) return true;
                return false;
            }
        });

        upLoadAdapter.setOnItemClickListener(new UpLoadAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, final int position) {
                int id = itemView.getId();
                switch (id) {
                    // Delete asks for confirmation first. On confirm, the task is cancelled in the
                    // manager by id, removed from the adapter's list, and the in-progress count is
                    // reset from that list's size.
                    case R.id.delete:
                        dialog01 = new CustomDialog(getActivity()).builder()
                                .setGravity(Gravity.CENTER)
                                .setTitle("提示", getActivity().getResources().getColor(R.color.black))
                                .setSubTitle("是否删除该文件")
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog01.dismiss();
                                    }
                                }).setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Nothing happens if the list is null or the row's task
                                        // has an empty id, since the manager is addressed by id.
                                        if( !(upLoadAdapter.getInfoList() == null ||
                                                TextUtils.isEmpty(upLoadAdapter.getInfoList().get(position).getId())) ) {
                                            UploadManager1.getInstance().cancel(upLoadAdapter.getInfoList().get(position).getId(),null);
                                            upLoadAdapter.getInfoList().remove(upLoadAdapter.getInfoList().get(position));
                                            tvContinue.setText(upLoadAdapter.getInfoList().size() + "");
                                            upLoadAdapter.notifyDataSetChanged();
                                        }
                                    }
                                });
                        dialog01.show();
                        break;
                    // A tap on the progress bar acts only on a stopped task (status 4, set by
                    // onError or by restoring). It cancels any remaining work, redraws, then
                    // resumes by id with the task at the same position in ongoingList.
                    case R.id.progressbar_download:
                        if (upLoadAdapter.getInfoList().get(position).getUploadStatus() == 4) {
                            UploadManager1.getInstance().cancel(upLoadAdapter.getInfoList().get(position).getId(), null);
                            upLoadAdapter.notifyDataSetChanged();
                            UploadManager1.getInstance().resume(upLoadAdapter.getInfoList().get(position).getId(),ongoingList.get(position));
                        }
                        break;
                }
            }

            @Override
            public void onItemLongClick(View itemView, int position) {

            }
        });

        // The finished list reuses the UpLoadAdapter click interface, and a tap on any view of a
        // row offers deletion.
        mUpLoadCompleteAdapter.setOnItemClickListener(new UpLoadAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, final int position) {
                dialog02 = new CustomDialog(getActivity()).builder()
                        .setGravity(Gravity.CENTER)
                        .setTitle("提示", getActivity().getResources().getColor(R.color.black))
                        .setSubTitle("是否删除该文件")
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog02.dismiss();
                            }
                        }).setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Cancel is still sent by id for a finished task before its row is
                            // removed from the adapter's list and the count is updated.
                            UploadManager1.getInstance().cancel(mUpLoadCompleteAdapter.getInfoList().get(position).getId(), null);
                            if (mUpLoadCompleteAdapter.getInfoList() != null){
                                mUpLoadCompleteAdapter.getInfoList().remove(mUpLoadCompleteAdapter.getInfoList().get(position));
                            }
                            tvFinish.setText(mUpLoadCompleteAdapter.getInfoList().size() + "");
                            mUpLoadCompleteAdapter.notifyDataSetChanged();
                            dialog02.dismiss();
                        }
                    });
                dialog02.show();
            }

            @Override
            public void onItemLongClick(View itemView, int position) {

            }
        });
    }

    @Override
    protected BaseModel setModel() {
        return null;
    }

    @Override
    protected boolean setIsRealTimeRefresh() {
        return true;
    }


    @Override
    public void onMessageResponse(String msg) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Rebuilds both lists from the manager's tasks in two passes. For example, tasks added as A, B
     * (finished), C give completedList [B] and ongoingList [C, A], because each list is reversed
     * so the newest comes first. Only unfinished tasks get this fragment as their listener.
     */
    private void refresh() {
        list = UploadManager1.getInstance().getmCurrentTaskList();
        //给控件显示数据
        ongoingList = new ArrayList<>();
        completedList = new ArrayList<>();
        for (UploadTask uploadInfo : list) {
            //上传完成
            if (uploadInfo.getUploadStatus() == 5) {
                completedList.add(uploadInfo);
                continue;
            }
        }
        Collections.reverse(completedList);
        for (UploadTask uploadInfo : list) {
            //上传完成
            if (uploadInfo.getUploadStatus() == 5) {
                continue;
            }
            uploadInfo.setmListener(this);
            ongoingList.add(uploadInfo);
        }
        Collections.reverse(ongoingList);

        // New lists are built on each call, so the adapters always receive fresh lists and the two
        // counters show their sizes.
        upLoadAdapter.setInfoList(ongoingList);
        mUpLoadCompleteAdapter.setInfoList(completedList);
        tvContinue.setText(ongoingList.size() + "");
        tvFinish.setText(completedList.size() + "");
    }

    @Override
    public void onUploading(UploadTask uploadInfo, final String progress, final String speed, String time, int progressWidth) {
        // Finds the row by id rather than by reference, stores the progress text (and the speed,
        // through setUploadSize) on it, and redraws only that row.
        if (!ArrayUtils.isNullOrEmpty(ongoingList)) {
            for (int i = 0; i < ongoingList.size(); i++) {
                if (ongoingList.get(i).getId().equals(uploadInfo.getId())) {
                    ongoingList.get(i).setPercent(progress);
                    ongoingList.get(i).setUploadSize(speed);
                    if(upLoadAdapter!=null){
                        upLoadAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    @Override
    public void onPause(UploadTask uploadInfo) {
    }

    @Override
    public void onUploadSuccess(UploadTask uploadInfo, String filePath) {
        // Searches the full task list by id. The matching task is removed from ongoingList and put
        // at the front of completedList, then both counts and both adapters are refreshed.
        for (UploadTask uploadTask : list) {
            if (uploadTask.getId().equals(uploadInfo.getId())) {
                if(ongoingList!=null)
                ongoingList.remove(uploadInfo);
                // Reverse, append, reverse puts the new task first: [C, B] becomes [B, C], then
                // [B, C, D], then [D, C, B]. This matches refresh's newest-first order.
                Collections.reverse(completedList);
                completedList.add(uploadInfo);
                Collections.reverse(completedList);
                if (!isVoice) {
                    openMusic();
                }
                tvContinue.setText(ongoingList.size() + "");
                tvFinish.setText(completedList.size() + "");
                if(upLoadAdapter!=null)upLoadAdapter.notifyDataSetChanged();
                if(mUpLoadCompleteAdapter!=null)mUpLoadCompleteAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onError(UploadTask uploadInfo, String errorInfo, int errorCode, String responseString) {
        Log.d("TAG", "错误：==" + errorInfo);
        Log.d("TAG", "错误111：==" + responseString);
        // The error text is shown only when it is non-empty; the log lines keep both the message
        // and the server response.
        if(!TextUtils.isEmpty(errorInfo))TToast.show(errorInfo);
        if (!ArrayUtils.isNullOrEmpty(ongoingList)) {
            for (int i = 0; i < ongoingList.size(); i++) {
                if (ongoingList.get(i).getId().equals(uploadInfo.getId())) {
                    // Status 4 marks the task as stopped, which is the only status the
                    // progress-bar tap will resume.
                    ongoingList.get(i).setUploadStatus(4);
                    if (upLoadAdapter != null) {
                        upLoadAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    /**
     * Asks for the storage-management permission and plays the notification sound once it is
     * granted; a refusal does nothing.
     */
    private void checkCameraPermissions() {
        checkPermissions(new IPermissionsCallback() {
            @Override
            public void permissionsSuccess() {
                openMusic();
            }

            @Override
            public void permissionsRefuse() {

            }
        }, "android.permission.MANAGE_EXTERNAL_STORAGE");
    }

    /**
     * Plays the device's default notification sound. Returns at once if the fragment has no
     * activity, and plays nothing when no default sound is set.
     */
    public void openMusic() {
        if(getActivity()== null) return;
        RingtoneManager mRingtoneManager = new RingtoneManager(getActivity());
        Uri uri = mRingtoneManager.getActualDefaultRingtoneUri(getActivity(), RingtoneManager.TYPE_NOTIFICATION);
        if (uri != null) {
            Ringtone rt = mRingtoneManager.getRingtone(getActivity(), uri);
            rt.play();
        }
    }


    /**
     * Runs when the views go away, while the tasks may keep uploading in the shared manager.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With the adapters null, the progress, success and error callbacks skip their notify
        // calls.
        upLoadAdapter = null;
        mUpLoadCompleteAdapter = null;
        if(ongoingList!=null){
            ongoingList.clear();
        }
        if(completedList!=null){
            completedList.clear();
        }
        // Clearing this fragment as the listener on every task, finished or not, stops those tasks
        // from calling back into a fragment whose views are gone.
        if(list!=null){
            for(UploadTask uploadTask : list){
                uploadTask.setmListener(null);
            }
        }
    }
}
