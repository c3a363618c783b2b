/*
 * Shows private downloads in two lists, one of tasks still in progress and one of finished
 * downloads, both filled from DownloadPrivateManager in initData. Each in-progress row holder
 * registers itself as the listener of its task, so state and progress callbacks update that row
 * directly, drop it from the list when the task reports state 2, and may play the notification
 * sound. A job listener on the manager inserts newly created tasks and adds successful downloads
 * to the finished list. A broadcast receiver reacts to a "403" code by fetching a CDN link and
 * resuming the matching task. The lists tasks, infos and downloads are shared fields that the
 * adapters, holders, job listener and receiver all read and change.
 */
package com.ixvador.JM_Module.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talvetor.privateDownload.DownloadPrivateManager;
import com.talvetor.privateDownload.PrivateDownloadInfo;
import com.talvetor.privateDownload.PrivateDownloadJobListener;
import com.talvetor.privateDownload.PrivateDownloadListener;
import com.talvetor.privateDownload.PrivateDownloadTask;
import com.blankj.utilcode.util.NetworkUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ixvador.FM_Module.dialog.showFileOnlineDialog;
import com.ixvador.JM_Module.module_music.MusicPlayerActivity;
import com.ixvador.JM_Module.module_photo.PhotoDetailActivity;
import com.ixvador.JM_Module.module_video.VideoPreviewActivity;
import com.ixvador.R;
import com.ixvador.Main_Module.base.BaseFragment;
import com.ixvador.base.BaseModel;
import com.ixvador.file.OfficeActivity;
import com.ixvador.file.TxtActivity;
import com.ixvador.interfaces.IPermissionsCallback;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.bean.CDNDownLoadBean;
import com.ixvador.network.bean.PicAndVideoBean;
import com.ixvador.network.util.MyObserver;
import com.ixvador.network.util.RequestUtils;
import com.ixvador.utils.ActivityUtils;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.FileIconUtils;
import com.ixvador.utils.file.FileManager;
import app.storage.SpUtils;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.download.NetSpeedTimer;
import com.ixvador.widget.CircleProgressBar_Pro;
import com.ixvador.widget.MyLinearLayoutManager;
import com.ixvador.widget.SwipeItemLayout;
import com.ixvador.widget.dialog.CustomDialog;
import com.ixvador.utils.ReceiverUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PrivateDownFragment extends BaseFragment{

    @BindView(R.id.download_recycler_view)
    RecyclerView mDownload;

    @BindView(R.id.downloaded_recycler_view)
    RecyclerView mDownloaded;

    /**
     * Every download info from the manager, finished or not. The in-progress adapter searches it
     * by key for the finished length, and getVipDown updates the URL of matching entries.
     */
    private List<PrivateDownloadInfo> infos;
    private Intent intent;

    private DownloadAdapter01 mDownLoadadapter;
    private DownloadAdapter02  mDownLoadedAdapter;

    private boolean mIsRefreshing;
    private boolean mIsDownloadedRefreshing;

    private View rootView;
    private String sizes,names;

    private DownloadPrivateManager manager;
    /**
     * Task of the row last clicked in the in-progress list. The delete dialog captures it in a
     * final local, so a later click cannot change which task gets deleted.
     */
    private PrivateDownloadTask taskid;
    /**
     * Task whose key matched the last broadcast; it is handed to getVipDown.
     */
    private PrivateDownloadTask downloadTask;
    private String percent;
    private boolean is4G;
    /**
     * isViewPrepared is set in initData. isVoice, isZip and is4G are read from preferences there.
     */
    private boolean isViewPrepared,isVoice,isZip;
    private String key;

    private List<PrivateDownloadInfo> mFinishData;
    /**
     * Backing list of the in-progress adapter. It is taken from the manager in initData and again
     * in the receiver, and set to null in onDestroy.
     */
    private List<PrivateDownloadTask> tasks;//下载中
    /**
     * Backing list of the finished adapter. It is rebuilt in initData from finished infos, and
     * onCompleted prepends to it.
     */
    private ArrayList<PrivateDownloadInfo> downloads = new ArrayList<PrivateDownloadInfo>();//完成

    private NetSpeedTimer mNetSpeedTimer;

    private FileManager fileManager;

    @BindView(R.id.tvContinue)
    TextView tvContinue;
    @BindView(R.id.tvFinish)
    TextView tvFinish;

    /**
     * Created and registered in onCreate, unregistered in onDestroy.
     */
    private MBroadcastReceiver receiver;

    /**
     * Set together with names when a task in state 3 is resumed from its row.
     */
    private long id;

    /**
     * Held in a field so the dialog's own button listeners can dismiss it.
     */
    private CustomDialog dialog01;

    private CustomDialog dialog02;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The receiver is registered here, before the view exists, so it runs for the fragment's
        // whole life; onDestroy undoes this.
        super.onCreate(savedInstanceState);
        //注册
        register();
    }

    //注册广播方法
    public void register()
    {
        receiver = new MBroadcastReceiver(); // 创建BroadcastReceiver
        IntentFilter intentFilter = new IntentFilter(); // 创建IntentFilter对象
        //注册广播
        intentFilter.addAction("android.intent.action.jmdown");
        // Only broadcasts with the action above reach MBroadcastReceiver. Registration goes
        // through ReceiverUtils and is reversed by unregisterReceiver in onDestroy.
        ReceiverUtils.registerNotExported(getActivity(), receiver, intentFilter);
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("TAG","执行了onStart");
    }

    @Override
    public void onMessageResponse(String event) {

    }

    @Override
    protected boolean setIsRealTimeRefresh() {
        return true;
    }

    @Override
    protected BaseModel setModel() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_private_down;
    }

    @Override
    protected void initData() {
        isViewPrepared=true;
        // When isVoices is false, a finished download plays the notification sound. isZips chooses
        // between opening a zip locally and showing the online dialog. is4Gs combined with a
        // cellular connection pauses every task below.
        isVoice = SpUtils.getBoolean(getActivity(),"isVoices");
        is4G = SpUtils.getBoolean(getActivity(),"is4Gs");
        isZip = SpUtils.getBoolean(getActivity(),"isZips");

        fileManager = new FileManager(getActivity());

        // tasks and infos come from this manager; the job listener registered on it keeps tasks
        // current afterwards.
        manager = DownloadPrivateManager.getInstance();

        if (manager != null) {
            if (manager.getAllTasks() != null) {
                tasks = manager.getAllTasks();
            }
            infos = manager.getAllInfo();
            downloads = new ArrayList<PrivateDownloadInfo>();

            if (jobListener != null) {
                manager.addDownloadJobListener(jobListener);
            }

            // Only finished infos go to the finished list, kept in the manager's order.
            for (PrivateDownloadInfo info : infos) {
                if (!info.isFinished())
                    continue;
                downloads.add(info);
            }

            //非WiFi情况下同步显示暂停状态
            if (NetworkUtils.is4G() && is4G){
                TToast.show("当前为蜂窝环境，请在设置里面打开允许蜂窝下载");
                for (PrivateDownloadTask task : tasks){
                    task.pause();
                }
            }
        }

        // Sets both counts and visibilities once the lists are filled.
        updateUI();
        updateUI1();
    }

    /**
     * Shows the in-progress list and its count when tasks has rows and hides it otherwise; for
     * example three tasks show "3". Any exception is swallowed, leaving the views as they were.
     */
    private void updateUI(){
        try {
            if (tasks.size()>0){
                if (mDownload.getVisibility()!=View.VISIBLE){
                    mDownload.setVisibility(View.VISIBLE);
                }
                tvContinue.setText(tasks.size() + "");
            }else {
                if (mDownload.getVisibility()==View.VISIBLE){
                    mDownload.setVisibility(View.GONE);
                }
                tvContinue.setText("0");
            }
        }catch (Exception e){

        }
    }

    /**
     * Does the same for the finished list, then asks both adapters to redraw every row. This makes
     * it serve as a full refresh after either list changes.
     */
    private void updateUI1(){
        try {
            if (downloads.size()>0){
                if (mDownloaded.getVisibility()!=View.VISIBLE){
                    mDownloaded.setVisibility(View.VISIBLE);
                }
                tvFinish.setText(downloads.size() + "");
            }else {
                if (mDownloaded.getVisibility()==View.VISIBLE){
                    mDownloaded.setVisibility(View.GONE);
                }
                tvFinish.setText("0");
            }
            mDownLoadadapter.notifyDataSetChanged();
            mDownLoadedAdapter.notifyDataSetChanged();
        }catch (Exception e){

        }
    }

    @Override
    protected void initView() {
        // Both lists use the same layout manager and swipe touch listener, each bound to its own
        // adapter and list.
        mDownload.setLayoutManager(new MyLinearLayoutManager(getActivity()));
        mDownLoadadapter = new DownloadAdapter01();
        mDownload.setAdapter(mDownLoadadapter);
        mDownload.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));
        mDownload.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While mIsRefreshing is true, the touch is consumed and the list does not react
                // to it. Otherwise the touch passes on as usual.
                if (mIsRefreshing) {
                    return true;
                }
                return false;
            }
        });

        mDownloaded.setLayoutManager(new MyLinearLayoutManager(getActivity()));
        mDownLoadedAdapter = new DownloadAdapter02();
        mDownloaded.setAdapter(mDownLoadedAdapter);
        mDownloaded.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));
        mDownloaded.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Same rule for the finished list, driven by mIsDownloadedRefreshing.
                if (mIsDownloadedRefreshing) {
                    return true;
                }
                return false;
            }
        });

        // Sets the initial count and visibility for the finished list now that its adapter exists.
        updateUI1();
    }

    /**
     * Requests MANAGE_EXTERNAL_STORAGE and plays the sound only if it is granted; a refusal does
     * nothing.
     */
    private void checkCameraPermissions() {
        //检测权限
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
     * Plays the device's default notification sound once. With no attached activity or no default
     * sound set, nothing happens.
     */
    public void openMusic() {
        Log.d("TAG","bofang...00");
        if (getActivity()!=null){
            RingtoneManager mRingtoneManager = new RingtoneManager(getActivity());
            int ringtoneType = RingtoneManager.TYPE_NOTIFICATION;
            Uri uri = RingtoneManager.getActualDefaultRingtoneUri(getActivity(), ringtoneType);
            if (uri != null) {
                Ringtone ringtone = RingtoneManager.getRingtone(getActivity(), uri);
                ringtone.play();
            }
        }
    }

    /**
     * Row of the in-progress list that is also the listener of its task. onBindViewHolder sets key
     * and listener, and every callback with a different key is ignored, because a recycled holder
     * may still hear from an earlier task.
     */
    private class DownloadViewHolder01 extends RecyclerView.ViewHolder
            implements View.OnClickListener, PrivateDownloadListener {
        ImageView            icon;
        TextView name;
        TextView            size;
        TextView tvSpeed;
        CircleProgressBar_Pro status01;
        TextView mDel;
        String key;
        View             line;
        /**
         * Last state reported by onStateChanged. onClick uses it to decide whether the status
         * button pauses, resumes or starts the task.
         */
        int state;

        private DownloadViewHolder01(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.download_icon);
            name = itemView.findViewById(R.id.download_name);
            size = itemView.findViewById(R.id.download_size);
            tvSpeed = itemView.findViewById(R.id.tvSpeed);
            status01 = itemView.findViewById(R.id.download_status);
            mDel = itemView.findViewById(R.id.delete);
            line = itemView.findViewById(R.id.line);

            itemView.setOnClickListener(this);
            mDel.setOnClickListener(this);
            status01.setOnClickListener(this);
        }

        void setKey(String key) {
            this.key = key;
        }

        @Override
        public void onClick(View v) {
            try {
                if (tasks.size()>0){
                    if (tasks == null)
                        return;
                    // Adapter position maps straight to an index of tasks, since the adapter binds
                    // row i to tasks.get(i). A negative value means the row has no current
                    // position.
                    final int position = getAdapterPosition();
                    if (position < 0)
                        return;
                    taskid  = tasks.get(position);
                    if (R.id.download_status == v.getId()) {
                        // States 1 and 5 pause, 3 and 4 resume, and 0 starts; other states do
                        // nothing. State 3 also stores the task's id and name in the fragment
                        // fields.
                        switch (state) {
                            case 1:
                            case 5://暂停
                                taskid.pause();
                                break;
                            case 3:
                                PrivateDownFragment.this.id = tasks.get(position).getId();
                                names = tasks.get(position).getName();
                                tasks.get(position).resume();
                                break;
                            case 4:
                                taskid.resume();
                                break;
                            case 0:
                                taskid.start();//开始
                                break;
                            default:
                                break;
                        }
                    } else if (R.id.delete == v.getId()) {
                        // Captured now so the confirm button deletes the task chosen by this
                        // click, even if taskid changes before the dialog is confirmed.
                        final PrivateDownloadTask delTask = taskid;
                        dialog01 = new CustomDialog(getActivity()).builder().setGravity(Gravity.CENTER)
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
                                        // The task may already be gone, for example after a
                                        // state-2 callback removed it. In that case nothing is
                                        // deleted and the dialog just closes.
                                        if (tasks.contains(delTask) && delTask != null){
                                            // The index is read before removal so that
                                            // notifyItemRemoved points at the row that was shown.
                                            int index = tasks.indexOf(delTask);
                                            delTask.delete();
                                            tasks.remove(delTask);
                                            mDownLoadadapter.notifyItemRemoved(index);
                                            updateUI();
                                        }
                                        dialog01.dismiss();
                                    }
                                });
                        dialog01.show();
                    }
                }
            }catch (Exception e){}

        }

        @Override
        public void onStateChanged(String tasks, final int state) {
            if (!tasks.equals(key))
                return;
            this.state = state;
            // States 0, 3, 4 and 5 put the progress widget in status 1. State 2 sets status 3 and
            // takes the task out of the list.
            switch (state) {
                case 0:
                case 3:
                case 4:
                case 5:
                    status01.setStatue(1);
                    break;
                case 2:
                    try {
                        status01.setStatue(3);
                        if (PrivateDownFragment.this.tasks == null)
                            return;
                        final int position = getAdapterPosition();
                        if (position < 0)
                            return;
                        if (!ArrayUtils.isNullOrEmpty(PrivateDownFragment.this.tasks)) {
                            PrivateDownloadTask task = PrivateDownFragment.this.tasks.get(position);
                            // Clearing the task and removing it at this row's position drops the
                            // row from the in-progress list.
                            task.clear();
                            PrivateDownFragment.this.tasks.remove(task);
                            Log.d("TAG","state-->2");
                            // RecyclerView throws if it is notified while computing a layout. In
                            // that case the removal is posted to run after the layout pass.
                            if (mDownload.isComputingLayout()){
                                mDownload.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mDownLoadadapter.notifyItemRemoved(position);
                                    }
                                });
                            }else {
                                mDownLoadadapter.notifyItemRemoved(position);
                            }
                        }
                    }catch (Exception e){

                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onProgressChanged(String tasks, long finishedLength, long totalLength) {
            if (!tasks.equals(key))
                return;

            // Sizes divide by 1048576, the number of bytes in a MB, and show the total first, then
            // the finished amount. For example, 5242880 total and 1048576 finished give "5.0MB /
            // 1.0MB".
            size.setText(String.format(Locale.US,"%.1fMB",totalLength / 1048576f )+ " / "
                    + String.format(Locale.US,"%.1fMB",finishedLength / 1048576f));

            // Math.max guards against division by zero. For example, 1048576 of 5242880 formats as
            // "20.0%", and cutting the last character leaves "20.0", which parses as a float.
            percent = String.format(Locale.US,"%.1f%%",(finishedLength * 100f)/Math.max(totalLength,1));
            percent = percent.substring(0, percent.length()-1);
            status01.setProgress(Float.valueOf(percent));

            status01.setStatue(2);
            // A zero total replaces the size text set above with the unknown string and skips the
            // completion check.
            if (totalLength==0){
                size.setText(R.string.download_unknown);
            }else{
                size.setText( String.format(Locale.US,"%.1fMB",totalLength / 1048576f) + " / "+ String.format(Locale.US,"%.1fMB",finishedLength / 1048576f));
                percent = String.format(Locale.US,"%.1f%%",(finishedLength * 100f)/Math.max(totalLength,1));
                percent = percent.substring(0, percent.length()-1);
                status01.setProgress(Float.valueOf(percent));
                status01.setStatue(2);

                //下载完成播放提示音
                if (finishedLength == totalLength){
                    if (!isVoice){
                        openMusic();
                    }
                }
            }
        }
    }

    /**
     * Row of the finished list. Tapping the row body opens the file, and the delete button asks
     * for confirmation.
     */
    private class DownloadViewHolder02 extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView            icon;
        TextView             name;
        TextView             timestamp;
        TextView             size;
        TextView             mDel;
        LinearLayout llItem;
        View                 line;

        DownloadViewHolder02(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.download_icon);
            name = itemView.findViewById(R.id.download_name);
            timestamp = itemView.findViewById(R.id.download_timestamp);
            size = itemView.findViewById(R.id.download_size);
            mDel = itemView.findViewById(R.id.delete);
            llItem = itemView.findViewById(R.id.llItem);
            line = itemView.findViewById(R.id.line);

            itemView.setOnClickListener(this);
            mDel.setOnClickListener(this);
            llItem.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The clicked info is captured now and used inside the asynchronous permission and
            // dialog callbacks.
            final int position = getAdapterPosition();
            if (position<0){
                return;
            }
            // downloads.get(position) relies on the row index equalling the list index, which
            // holds because onBindViewHolder reads the same list.
            final PrivateDownloadInfo clickedInfo = downloads.get(position);

            if (R.id.llItem == v.getId()) {
                // Nothing happens when ClickUtils.isFastClick returns false; the file opens only
                // when it returns true.
                if (!ClickUtils.isFastClick()) {
                } else {
                    // Opening the file needs MANAGE_EXTERNAL_STORAGE, and the file is handled only
                    // when every requested permission is granted.
                    XXPermissions.with(getActivity())
                            .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (all) {
                                        PrivateDownloadInfo info = clickedInfo;
                                        File file = new File(info.path);
                                        if (file.exists()) {
                                            // The extension is the text after the last dot,
                                            // lowercased, so "Report.PDF" gives "pdf". With no
                                            // dot, lastIndexOf returns -1 and the whole lowercased
                                            // name is used.
                                            String goalFileFormat = file.getName().substring(file.getName().lastIndexOf(".") + 1, file.getName().length()).toLowerCase();
                                            if (goalFileFormat.equals("zip")){
                                                // With the isZips preference set, the zip is opened
                                                // locally through FileManager. Otherwise the online
                                                // dialog receives the info's id, path and name.
                                                if (isZip){
                                                    fileManager.openFile(getActivity(), info.path, info.name);
                                                }else {
                                                    showFileOnlineDialog builder = new showFileOnlineDialog(getActivity(),String.valueOf(info.id),info.path,info.name).builder();
                                                    builder.show();
                                                }
                                            }else {
                                                // The info is copied into the bean type the viewer
                                                // activities accept. extras carries the size, and
                                                // the local path is passed as the URL.
                                                PicAndVideoBean.FileListBean.ListBean mFileBean =  new PicAndVideoBean.FileListBean.ListBean();
                                                mFileBean.setCreate_time(String.valueOf(info.createTime));
                                                mFileBean.setIconUrl(info.iconUrl);
                                                mFileBean.setName(info.name);
                                                mFileBean.setUrl(info.path);
                                                mFileBean.setSize(info.extras);

                                                // Glide's memory cache is cleared on the main
                                                // thread, while its disk cache must be cleared off
                                                // the main thread, hence the new thread.
                                                Glide.get(getActivity()).clearMemory();
                                                new Thread() {
                                                    @Override
                                                    public void run() {
                                                        Glide.get(getActivity()).clearDiskCache();
                                                    }
                                                }.start();
                                                // The extension picks the viewer, checked in this
                                                // order: image, video, music, office, text, and then
                                                // a generic detail page for anything else.
                                                if(FileIconUtils.isImage(goalFileFormat)){
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("from","download");
                                                    bundle.putInt("position", 0);
                                                    bundle.putSerializable("fileBean",mFileBean);
                                                    toActivity(PhotoDetailActivity.class,bundle);
                                                    getActivity().overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                                                }else if(FileIconUtils.isVideo(goalFileFormat)){
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("from","download");
                                                    bundle.putSerializable("item",mFileBean);
                                                    bundle.putBoolean("local",true);
                                                    toActivity(VideoPreviewActivity.class,bundle);
                                                    getActivity().overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                                                }else if(FileIconUtils.isMusic(goalFileFormat)){
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("from","download");
                                                    bundle.putInt("position", 0);
                                                    bundle.putSerializable("fileBean",mFileBean);
                                                    toActivity(MusicPlayerActivity.class,bundle);
                                                }else if(FileIconUtils.isOffice(goalFileFormat)){
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("uri",mFileBean.getUrl());
                                                    bundle.putString("name", mFileBean.getName());
                                                    toActivity(OfficeActivity.class,bundle);
                                                }else if (FileIconUtils.isTxt(goalFileFormat)){
                                                    File txtFile=new File(mFileBean.getUrl());
                                                    long fileS = txtFile.length();
                                                    // The limit is 10 * 1024 * 1024 = 10485760 bytes.
                                                    // Larger text files go to OfficeActivity instead of
                                                    // TxtActivity.
                                                    if (fileS > 10 * 1024 * 1024) {//大于10M
                                                        Bundle bundle = new Bundle();
                                                        bundle.putString("uri",mFileBean.getUrl());
                                                        bundle.putString("name", mFileBean.getName());
                                                        toActivity(OfficeActivity.class,bundle);
                                                    }else {
                                                        Bundle bundle = new Bundle();
                                                        bundle.putString("uri",mFileBean.getUrl());
                                                        bundle.putString("name", mFileBean.getName());
                                                        toActivity(TxtActivity.class,bundle);
                                                    }
                                                }else{
                                                    Bundle bundle = new Bundle();
                                                    bundle.putSerializable("file",mFileBean);
                                                    toActivity(FileDownloadDetailActivity.class,bundle);
                                                }
                                            }
                                        } else {
                                            TToast.show("请检查文件是否存在！");
                                        }
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    if (never) {
                                        TToast.show("被永久拒绝授权，请手动授予文件读写权限，否则无法正常使用本应用");
                                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                        XXPermissions.startPermissionActivity(PrivateDownFragment.this, permissions);
                                    } else {
                                        TToast.show("请允许文件读写权限，否则无法正常使用本应用");
                                    }
                                }
                            });
                }
            } else if (R.id.delete == v.getId()) {
                // The confirm button works on clickedInfo, the row tapped now, not on whatever
                // occupies that position by the time the dialog is confirmed.
                dialog02 = new CustomDialog(getActivity()).builder().setGravity(Gravity.CENTER)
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
                                // The info is deleted through the manager and then dropped from
                                // the local list. Both steps run only while the info is still in the list.
                                int index = downloads.indexOf(clickedInfo);
                                if (index >= 0) {
                                    PrivateDownloadInfo info = clickedInfo;
                                    manager.delete(info);
                                    downloads.remove(index);
                                    mDownLoadedAdapter.notifyItemRemoved(index);
                                    updateUI1();
                                    dialog02.dismiss();
                                }
                            }
                        });
                dialog02.show();
            }
        }
    }

    /**
     * Binds each task to a row and makes that row's holder the task's listener, so later state and
     * progress updates go straight to the row.
     */
    private class DownloadAdapter01  extends RecyclerView.Adapter<DownloadViewHolder01> {
        private LayoutInflater inflater;

        private RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(4));

        /**
         * Scratch value reused across binds and reset to 0 before each lookup.
         */
        long finishedLength;

        DownloadAdapter01() {
            this.inflater = LayoutInflater.from(getActivity());
        }

        @Override
        public DownloadViewHolder01 onCreateViewHolder(ViewGroup parent, int viewType) {
            View            itemView = inflater.inflate(R.layout.layout_downloading_list_item_pro, parent, false);
            return new DownloadViewHolder01(itemView);
        }

        @Override
        public void onBindViewHolder(DownloadViewHolder01 holder, int position) {
            final PrivateDownloadTask task = PrivateDownFragment.this.tasks.get(position);
            holder.setKey(task.key);
            task.setListener(holder);
            holder.name.setText(task.name);

            // The finished length comes from the info with the same key as the task, since the
            // task alone does not provide it here. With no such info it is 0.
            finishedLength = 0;
            if (infos.size()>0){
                for (int i = 0;i<infos.size();i++){
                    // The loop does not stop at a match, so with duplicate keys the last matching
                    // info's length is shown.
                    if (task.key.equals(infos.get(i).key)){
                        finishedLength = infos.get(i).finishedLength;
                    }
                }
            }

            // task.size is the total in bytes. A total of zero shows the unknown string instead of
            // "total / finished".
            if (task.size==0){
                holder.size.setText(R.string.download_unknown);
            }else {
                holder.size.setText(String.format(Locale.US,"%.1fMB",task.size / 1048576f )+ " / "
                        + String.format(Locale.US,"%.1fMB",finishedLength / 1048576f));
            }

            // Without an icon URL, a bundled icon is chosen from the extension. Otherwise Glide
            // loads the URL with corners rounded by 4 pixels.
            String suffix = fileManager.getExtension(task.name);
            if (TextUtils.isEmpty(task.getIconUrl())) {
                holder.icon.setImageResource(FileIconUtils.GetPrivateHeaderImgById(suffix));
            } else {
                Glide.with(getActivity())
                        .load(task.getIconUrl())
                        .apply(options)
                        .into(holder.icon);
            }
            holder.line.setVisibility(View.INVISIBLE);
        }

        @Override
        public int getItemCount() {
            // Reports zero rows once onDestroy has set tasks to null.
            return  tasks == null ? 0 : tasks.size();
        }
    }

    /**
     * Binds finished infos from downloads, showing name, creation time, size and icon.
     */
    private class DownloadAdapter02  extends RecyclerView.Adapter<DownloadViewHolder02> {
        private LayoutInflater inflater;
        private SimpleDateFormat format;
        private RequestOptions   options = RequestOptions.bitmapTransform(new RoundedCorners(4));

        DownloadAdapter02() {
            this.inflater = LayoutInflater.from(getActivity());
            this.format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        }

        @Override
        public DownloadViewHolder02 onCreateViewHolder(ViewGroup parent, int viewType) {
            View            itemView = inflater.inflate(R.layout.layout_downloaded_list_item_pro, parent, false);
            return new DownloadViewHolder02(itemView);
        }

        @Override
        public void onBindViewHolder(DownloadViewHolder02 holder, int position) {
            PrivateDownloadInfo info = downloads.get(position);
            holder.name.setText(info.name);
            // createTime is treated as epoch milliseconds and shown with the pattern set in the
            // constructor.
            holder.timestamp.setText(format.format(new Date(info.createTime)));
            // extras holds the size in bytes, converted for display by ActivityUtils.byteToMB.
            holder.size.setText(ActivityUtils.byteToMB(info.extras));
            String suffix = fileManager.getExtension(info.name);
            if (TextUtils.isEmpty(info.iconUrl)) {
                holder.icon.setImageResource(FileIconUtils.GetPrivateHeaderImgById(suffix));
            } else {
                Glide.with(getActivity())
                        .load(info.iconUrl)
                        .apply(options)
                        .into(holder.icon);
            }
            holder.line.setVisibility(View.INVISIBLE);
        }

        @Override
        public int getItemCount() {
            return  downloads == null ? 0 :  downloads.size();
        }
    }

    /**
     * Asks the server for a CDN link for the given key, sending the code argument; the receiver
     * passes the task's current URL as that code.
     */
    private void getVipDown(String key, PrivateDownloadTask downloadTask, String code) {
        RequestUtils.getCdnDownload(getActivity(),key,code, new MyObserver<CDNDownLoadBean>(getActivity()) {
            @Override
            public void onSuccess(BaseResponse<CDNDownLoadBean> response) {
                if (response.getData()!=null){
                    String code = response.getData().getCdnUrl();
                    // Every info whose key matches gets the new link, and the task's URL is set on
                    // each match. Then the task resumes and the counts refresh.
                    for (PrivateDownloadInfo info : infos){
                        if (key.equals(info.key)){
                            downloadTask.setUrl(code);//修改下载链接
                            info.setUrl(code);
                        }
                    }
                    downloadTask.resume();//重新下载
                    updateUI();
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                // A 501 failure repeats the request with an empty code; any other failure shows
                // the server's message.
                if (501 == code){
                    getVipDown(key,downloadTask,"");
                }else {
                    TToast.show(msg);
                }
            }
        });
    }

    /**
     * Calls resumeListener on every task, reversing onPause. Any exception is swallowed.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (getActivity()!=null){
                if (tasks != null){
                    for (PrivateDownloadTask t : tasks) {
                        t.resumeListener();
                    }
                }
            }
        }catch (Exception e){

        }
    }

    @Override
    public void onPause() {
        // Calls pauseListener on every task while the fragment is not in the foreground; onResume
        // calls resumeListener on the same list.
        super.onPause();
        if (getActivity()!=null){
            if (tasks != null){
                for (PrivateDownloadTask t : tasks) {
                    t.pauseListener();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // The job listener is removed first, because its callbacks add to tasks, which is set to
        // null below.
        if (manager != null && jobListener != null) {
            manager.removeDownloadJobListener(jobListener);
        }

        if (tasks != null) {
            // Each task is cleared before the list itself is emptied and dropped.
            for (PrivateDownloadTask t : tasks) {
                t.clear();
            }
            tasks.clear();
        }
        tasks = null;

        if (mNetSpeedTimer!=null){
            mNetSpeedTimer.stopSpeedTimer();
        }
        // Unregisters only while an activity is still attached, then nulls receiver so this runs
        // at most once.
        if (receiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(receiver);
            receiver = null;
        }
        super.onDestroy();
    }

    //广播接收获取cdn地址
    class MBroadcastReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            if (!TextUtils.isEmpty(extras.getString("code"))&&!TextUtils.isEmpty(extras.getString("key"))){
                manager = DownloadPrivateManager.getInstance();
                // Replacing tasks and infos here swaps the lists that the adapters and holders
                // read.
                tasks = manager.getAllTasks();
                infos = manager.getAllInfo();
                for (PrivateDownloadTask t : tasks) {
                    if (extras.getString("key").equals(t.key)){
                        downloadTask = t;
                        downloadTask.setCode(extras.getString("code"));
                        // Only the exact string "403" triggers a CDN request; other codes are just
                        // stored on the task.
                        if ("403".equals(extras.getString("code"))){
                            getVipDown(extras.getString("key"),downloadTask,downloadTask.getUrl());
                        }
                    }
                }
            }
        }
    }

    //下载列表更新监听器
    private PrivateDownloadJobListener jobListener = new PrivateDownloadJobListener() {
        @Override
        public void onCreated(PrivateDownloadInfo info) {
            // New tasks are inserted at the head and the list is then sorted by the tasks' own
            // ordering, so the head insert may not fix the final position. The whole list is
            // redrawn afterwards.
            PrivateDownFragment.this.tasks.add(0, manager.createTask(info, null));
            Collections.sort(tasks);
            mDownLoadadapter.notifyDataSetChanged();
        }

        @Override
        public void onStarted(PrivateDownloadInfo info) {
            updateUI();
        }

        @Override
        public void onCompleted(boolean success, PrivateDownloadInfo info) {
            updateUI();
            mDownLoadadapter.notifyDataSetChanged();

            // Only successful completions enter the finished list, and they are added at the top.
            if (success) {
                downloads.add(0, info);
                updateUI1();
            }
        }
    };

}
