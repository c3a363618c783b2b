/*
 * Shows the user's private-cloud downloads in two lists: tasks still in progress and infos that
 * have finished. initData takes the task list and every info from DownloadPrivateManager, keeps
 * the finished infos in downloads and registers jobListener so later creations and completions
 * reach both lists. Each in-progress row's holder is also its task's listener. It redraws
 * progress, and when its task reports state 2 it removes the task from tasks and deletes the row.
 * onResume and onPause switch the task listeners on and off. onDestroy unregisters jobListener and
 * clears the tasks. Tapping a finished row asks for storage permission, then opens the local file
 * in a viewer chosen by its extension.
 */
package com.ixvador.privatecloud.ui;

import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvetor.privateDownload.DownloadPrivateManager;
import com.talvetor.privateDownload.PrivateDownloadInfo;
import com.talvetor.privateDownload.PrivateDownloadJobListener;
import com.talvetor.privateDownload.PrivateDownloadListener;
import com.talvetor.privateDownload.PrivateDownloadTask;
import com.blankj.utilcode.util.NetworkUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.file.OfficeActivity;
import com.ixvador.file.TxtActivity;
import com.ixvador.activity.file.showOnlineDialog;
import com.ixvador.base.BaseLazyFragment;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.model.SvipDownModel;
import com.ixvador.network.util.DataResultException;
import com.ixvador.network.util.RetrofitUtil;
import com.ixvador.network.bean.PicAndVideoBean;
import com.ixvador.JM_Module.module_music.MusicPlayerActivity;
import com.ixvador.privatecloud.module_photo.PhotoDetailActivity;
import com.ixvador.privatecloud.module_video.VideoPreviewActivity;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.widget.dialog.CustomDialog;
import app.storage.SpUtils;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.FileIconUtils;
import com.ixvador.utils.download.NetSpeedTimer;
import com.ixvador.utils.file.FileManager;
import com.ixvador.widget.CircleProgressBar;
import com.ixvador.widget.MyLinearLayoutManager;
import com.ixvador.widget.SwipeItemLayout;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import pub.devrel.easypermissions.AfterPermissionGranted;

import rx.Subscriber;

public class PrivateDownFragment extends BaseLazyFragment {
    private View rootView;
    private FileManager fileManager;
    private TextView tvContinue;
    private TextView tvFinish;
    private RecyclerView mDownload;
    private RecyclerView mDownloaded;
    private DownloadAdapter01 mDownLoadadapter;
    private DownloadAdapter02 mDownLoadedAdapter;
    /**
     * While true, the touch listener set in initView swallows every touch on the in-progress list.
     */
    private boolean mIsRefreshing;
    /**
     * Same role as mIsRefreshing, but for the finished list.
     */
    private boolean mIsDownloadedRefreshing;
    private NetSpeedTimer mNetSpeedTimer;

    /**
     * Shared by every in-progress holder. It holds the last percent text built in
     * onProgressChanged, without the percent sign.
     */
    private String percent;
    private List<PrivateDownloadInfo> mFinishData;
    private DownloadPrivateManager manager;
    /**
     * In-progress tasks that back DownloadAdapter01, so an adapter position is an index into this
     * list. New tasks go in at index 0. onDestroy sets it to null, and getItemCount treats null as
     * an empty list.
     */
    private List<PrivateDownloadTask> tasks;
    /**
     * Every info the manager returned in initData, finished or not. DownloadAdapter01 searches it
     * by key to find how many bytes a task has already downloaded.
     */
    private List<PrivateDownloadInfo> infos;
    /**
     * Finished infos that back DownloadAdapter02. Newly completed downloads are inserted at index
     * 0, so the newest appears first.
     */
    private ArrayList<PrivateDownloadInfo> downloads = new ArrayList<>();
    private CustomDialog dialog01;
    private CustomDialog dialog02;
    private boolean isViewPrepared;
    /**
     * Request code that the AfterPermissionGranted annotation on checkCameraPermissions refers to.
     */
    public static final int RC_CAMERA = 1;
    /**
     * Read from the "isVoices" preference. While false, a finished download calls
     * checkCameraPermissions, which plays the notification sound.
     */
    private boolean isVoice;
    /**
     * Read from the "isZips" preference. While true, a finished zip is opened directly; while
     * false, showOnlineDialog is shown instead.
     */
    private boolean isZip;
    /**
     * Read from the "is4Gs" preference. While true on a 4G network, initData pauses every task.
     */
    private boolean is4G;
    private Intent intent;
    private String key;
    /**
     * The task of the in-progress row clicked most recently. It is overwritten on every click in
     * that list.
     */
    private PrivateDownloadTask taskid;
    private long id;
    private String names;
    private String sizes;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("TAG", "执行了onCreate");
    }


    @Override
    public void onStart() {
        super.onStart();
        Log.d("TAG", "执行了onStart");
    }

    @Override
    protected void initData() {
        Log.d("TAG", "执行了initData");
        isViewPrepared = true;
        // Reads the three switches from SpUtils each time initData runs, so a change made in
        // settings takes effect on the next initData.
        isVoice = SpUtils.getBoolean(mContext, "isVoices");
        is4G = SpUtils.getBoolean(mContext, "is4Gs");
        Log.d("TAGis4G", is4G + "");
        Log.d("TAGisisVoice", isVoice + "");//true是开关没开，false是开了，反正就是反着来的
        isZip = SpUtils.getBoolean(mContext, "isZips");
        fileManager = new FileManager(mContext);
        manager = DownloadPrivateManager.getInstance();
        if (manager != null) {

            // If getAllTasks returns null, tasks keeps whatever value it had before.
            if (manager.getAllTasks() != null) {
                tasks = manager.getAllTasks();

            }

            infos = manager.getAllInfo();
            // Rebuilt on each initData, so finished infos are not added twice when the data is
            // loaded again.
            downloads = new ArrayList<PrivateDownloadInfo>();
            if (jobListener != null) {
                manager.addDownloadJobListener(jobListener);
            }
            // Keeps only the finished infos, in the order the manager returned them.
            for (PrivateDownloadInfo info : infos) {
                if (info.isFinished()) {

                    downloads.add(info);
                }
            }
            // Pauses only when the current network is 4G and the stored is4G switch is true. On
            // other networks the tasks keep running.
            if (NetworkUtils.is4G()) {
                if (is4G) {
                    TToast.show("当前为蜂窝环境，请在设置里面打开允许蜂窝下载");
                    for (PrivateDownloadTask task : tasks) {
                        task.pause();
                    }

                }
            }

        }

        // Refreshes the headers of both sections. updateUI1 also redraws both adapters.
        updateUI();
        updateUI1();
    }

    /**
     * Keeps the lists in step with the manager. A created download becomes a task at the top of
     * the in-progress list. A successful completion puts its info at the top of the finished list.
     * The in-progress row is removed by its holder's onStateChanged, not here.
     */
    private PrivateDownloadJobListener jobListener = new PrivateDownloadJobListener() {
        @Override
        public void onCreated(PrivateDownloadInfo info) {
            // createTask is given a null listener; the holder attaches itself as listener when row
            // 0 is bound.
            tasks.add(0, manager.createTask(info, null));
            mDownLoadadapter.notifyItemInserted(0);
        }


        @Override
        public void onStarted(PrivateDownloadInfo info) {
            updateUI();
        }

        @Override
        public void onCompleted(boolean success, PrivateDownloadInfo info) {
            updateUI();
            // A failed completion only refreshes the in-progress header, so nothing is added to
            // downloads.
            if (success) {
                System.out.println("------finished------");
                downloads.add(0, info);
                updateUI1();
            }
        }
    };

    /**
     * Shows or hides the in-progress list and sets its header from the task count, for example
     * three tasks give "进行中(3)". Any exception is ignored silently, such as a null view before
     * initView runs or a null tasks after onDestroy.
     */
    private void updateUI() {
        try {
            boolean has = tasks.size() > 0;
            if (has) {
                if (mDownload.getVisibility() != View.VISIBLE) {
                    mDownload.setVisibility(View.VISIBLE);
                }
                tvContinue.setText("进行中(" + tasks.size() + ")");
            } else {
                if (mDownload.getVisibility() == View.VISIBLE) {
                    mDownload.setVisibility(View.GONE);
                }
                tvContinue.setText("进行中(0)");

            }
        } catch (Exception e) {

        }
    }

    /**
     * Shows or hides the finished list and sets its header from downloads, then redraws both
     * adapters in full. updateUI changes only the in-progress header and visibility. Exceptions
     * are ignored silently in the same way.
     */
    private void updateUI1() {
        try {
            if (downloads.size() > 0) {
                if (mDownloaded.getVisibility() != View.VISIBLE) {
                    mDownloaded.setVisibility(View.VISIBLE);
                }
                tvFinish.setText("已完成(" + downloads.size() + ")");
            } else {
                if (mDownloaded.getVisibility() == View.VISIBLE) {
                    mDownloaded.setVisibility(View.GONE);
                }
                tvFinish.setText("已完成(0)");
            }
            mDownLoadadapter.notifyDataSetChanged();
            mDownLoadedAdapter.notifyDataSetChanged();

        } catch (Exception e) {

        }
    }

    @Override
    protected void initView(View rootView) {
        tvContinue = rootView.findViewById(R.id.tvContinue);
        tvFinish = rootView.findViewById(R.id.tvFinish);
        //下载中
        mDownload = rootView.findViewById(R.id.download_recycler_view);
        mDownload.setLayoutManager(new MyLinearLayoutManager(mContext));
        mDownLoadadapter = new DownloadAdapter01();
        mDownload.setAdapter(mDownLoadadapter);
        // Lets rows be swiped sideways to reveal their delete button.
        mDownload.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(mContext));
        // Returning true consumes the touch, so the list cannot be scrolled or tapped while
        // mIsRefreshing is set.
        mDownload.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 刷新中时拦截触摸事件
                if (mIsRefreshing) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        //已下载
        mDownloaded = rootView.findViewById(R.id.downloaded_recycler_view);
        mDownloaded.setLayoutManager(new MyLinearLayoutManager(mContext));
        mDownLoadedAdapter = new DownloadAdapter02();
        mDownloaded.setAdapter(mDownLoadedAdapter);
        mDownloaded.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(mContext));
        mDownloaded.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 刷新中时拦截触摸事件
                if (mIsDownloadedRefreshing) {
                    return true;
                } else {
                    return false;
                }
            }
        });

        // Sets the finished header and visibility as soon as the views exist, from whatever
        // downloads holds at this point.
        updateUI1();
    }

    @Override
    protected int providelayoutId() {
        return R.layout.fragment_private_down;
    }

    @Override
    protected boolean setIsRealTimeRefresh() {
        return true;
    }


    /**
     * Asks XXPermissions for the all-files storage permission. Once it is granted, openMusic plays
     * the notification sound. onProgressChanged calls it when a download reaches its full size and
     * isVoice is false.
     */
    @AfterPermissionGranted(RC_CAMERA)
    private void checkCameraPermissions() {
        Log.d("TAG", "bofang");
        XXPermissions.with(this)

                // 申请单个权限
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        //实现音频播放
                        openMusic();

                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // When never is true the user has blocked the request for good, so the
                        // app's permission settings screen is opened instead of asking again.
                        if (never) {
                            TToast.show("被永久拒绝授权，请手动授予文件读写权限，否则无法正常使用本应用");
                            XXPermissions.startPermissionActivity(PrivateDownFragment.this, permissions);
                        } else {
                            TToast.show("请允许文件读写权限，否则无法正常使用本应用");
                        }
                    }
                });
    }


    /**
     * Plays the device's default notification sound. If no default is set, or no Ringtone can be
     * made from its URI, it plays nothing.
     */
    public void openMusic() {
        Log.d("TAG", "bofang...00");
        RingtoneManager rm = new RingtoneManager(getActivity());
        Uri uri = rm.getActualDefaultRingtoneUri(mContext, RingtoneManager.TYPE_NOTIFICATION);
        if (uri != null) {
            Ringtone rt = RingtoneManager.getRingtone(mContext, uri);
            if (rt != null) {
                rt.play();
            }
        }


    }

    //onResume：
    @Override
    public void onResume() {
        super.onResume();
        try {


            if (mContext != null) {
                if (null != tasks) {
                    // Re-attaches each task's listener, undoing pauseListener from onPause, so
                    // rows get progress again once the fragment is visible.
                    for (PrivateDownloadTask task : tasks) {
                        task.resumeListener();
                    }
                }
            }

        } catch (Exception e) {
        }
    }

    //onPause：
    @Override
    public void onPause() {
        super.onPause();
        if (mContext != null) {
            if (null != tasks) {
                // Detaches the task listeners while the fragment is not in the foreground;
                // onResume attaches them again.
                for (PrivateDownloadTask task : tasks) {
                    task.pauseListener();
                }
            }
        }
    }

    //onDestory：
    @Override
    public void onDestroy() {
        // jobListener is removed first, so no later onCreated can insert into tasks after it is
        // cleared.
        if (manager != null && jobListener != null) {
            manager.removeDownloadJobListener(jobListener);
        }
        if (tasks != null) {
            for (PrivateDownloadTask task : tasks) {
                // Each task is cleared before the list is emptied and set to null. Code that reads
                // tasks checks for null or catches the exception.
                task.clear();
            }
            tasks.clear();
        }

        tasks = null;
        if (mNetSpeedTimer != null) {
            mNetSpeedTimer.stopSpeedTimer();
        }
        super.onDestroy();
    }

    /**
     * Asks the server, through svipdown with the user's token, for a download link for fileId. On
     * status "1" it sets the link on downloadTask, starts it and refreshes the in-progress header.
     * The loading view is dismissed on both success and error.
     */
    private void toDownLoad(long fileId, String name, final PrivateDownloadTask downloadTask) {
        LoaddingShow();
        RetrofitUtil.getInstance().svipdown(MyApplication.getToken(), String.valueOf(fileId), new Subscriber<BaseResponse<SvipDownModel>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                // Only a DataResultException carries a message for the user; any other error just
                // closes the loading view.
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                }
            }

            @Override
            public void onNext(BaseResponse<SvipDownModel> response) {
                LoaddingDismiss();
                if (response.getStatus().equals("1")) {
                    String link = response.getData().getLink();
                    response.getData().getExtension();
                    // Stores the size string from the response in sizes.
                    sizes = response.getData().getSize();
                    downloadTask.setUrl(link);
                    downloadTask.start();
                    updateUI();
                }
                // The server's message is shown for every response, whatever its status.
                TToast.show(response.getMsg());
            }
        });
    }


    private class DownloadAdapter01 extends RecyclerView.Adapter<DownloadViewHolder01> {
        /**
         * Rounds icon corners with a radius of 15 pixels.
         */
        private RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(15));
        private LayoutInflater inflater = LayoutInflater.from(mContext);
        long finishedLength;

        @Override
        public DownloadViewHolder01 onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.layout_downloading_list_item, parent, false);
            return new DownloadViewHolder01(view);
        }

        @Override
        public void onBindViewHolder(final DownloadViewHolder01 holder, int position) {
            // The holder takes the task's key and becomes its listener. A recycled holder then
            // ignores callbacks from the task it showed before, because it compares keys.
            PrivateDownloadTask task = tasks.get(position);
            holder.setKey(task.key);
            task.setListener(holder);
            holder.name.setText(task.name);

            // finishedLength is a field of the adapter, not of the holder. When no info key
            // matches, it is 0 for this row. When keys repeat, the last match wins.
            finishedLength = 0;
            if (infos.size() > 0) {
                for (int i = 0; i < infos.size(); i++) {
                    if (task.key.equals(infos.get(i).key)) {
                        finishedLength = infos.get(i).finishedLength;
                    }

                }

            }

            // A size of 0 means the total is not known, so the size line shows the unknown text.
            if (task.size == 0) {
                holder.size.setText(R.string.download_unknown);
            } else {
                //用來顯示info的大小換算成MB為單位的值.
                float sizeNum = task.size / 1024f / 1024f;
                float downloadedNum = finishedLength / 1024f / 1024f;
                String sizestr = String.format(Locale.US, "%.1fMB", sizeNum) + ' ' + '/' + ' ' + String.format(Locale.US, "%.1fMB", downloadedNum);
                //設置給size
                holder.size.setText(sizestr);
            }
            // With no icon URL, the icon is chosen from the file name's extension.
            String type = fileManager.getExtension(task.name);
            if (StringUtil.isEmpty(task.getIconUrl())) {
                holder.icon.setImageResource(FileIconUtils.GetPrivateHeaderImgById(type));
            } else {
                Glide.with(mContext).load(task.getIconUrl()).apply(options).into(holder.icon);
            }
            holder.line.setVisibility(View.INVISIBLE);

        }

        @Override
        public int getItemCount() {
            return null == tasks ? 0 : tasks.size();
        }
    }

    private class DownloadAdapter02 extends RecyclerView.Adapter<DownloadViewHolder02> {
        private RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(15));
        private LayoutInflater inflater = LayoutInflater.from(mContext);
        /**
         * Formats createTime, taken as epoch milliseconds, as local date and time. The CHINA
         * locale sets the formatting rules.
         */
        private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

        @Override
        public DownloadViewHolder02 onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.layout_downloaded_list_item, parent, false);
            return new DownloadViewHolder02(view);
        }

        @Override
        public void onBindViewHolder(DownloadViewHolder02 holder, int position) {
            PrivateDownloadInfo info = downloads.get(position);
            holder.name.setText(info.name);
            holder.timestamp.setText(format.format(new Date(info.createTime)));
            // extras holds the byte size as a decimal string. Long.valueOf throws
            // NumberFormatException if it is not a number.
            holder.size.setText(StringUtil.byteToMB(Long.valueOf(info.extras)));
            String type = fileManager.getExtension(info.name);
            if (StringUtil.isEmpty(info.iconUrl)) {
                holder.icon.setImageResource(FileIconUtils.GetPrivateHeaderImgById(type));
            } else {
                Glide.with(mContext).load(info.iconUrl).apply(options).into(holder.icon);
            }
            holder.line.setVisibility(View.INVISIBLE);

        }

        @Override
        public int getItemCount() {
            return null == downloads ? 0 : downloads.size();
        }

    }


    /**
     * A holder for one in-progress row and the listener of the task bound to it. state holds the
     * last state that onStateChanged accepted, 0 before any callback. key filters out callbacks
     * that belong to other tasks.
     */
    private class DownloadViewHolder01 extends RecyclerView.ViewHolder implements View.OnClickListener, PrivateDownloadListener {
        ImageView icon;
        TextView name;
        TextView size;
        TextView tvSpeed;
        CircleProgressBar status;
        TextView mDel;
        View line;
        int state;
        String key;

        private DownloadViewHolder01(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.download_icon);
            name = itemView.findViewById(R.id.download_name);
            size = itemView.findViewById(R.id.download_size);
            tvSpeed = itemView.findViewById(R.id.tvSpeed);
            status = itemView.findViewById(R.id.download_status);
            mDel = itemView.findViewById(R.id.delete);
            line = itemView.findViewById(R.id.line);

            // The row, the delete button and the progress circle share onClick, which tells them
            // apart by view id. A click on the row itself matches neither branch and only records
            // taskid.
            itemView.setOnClickListener(this);
            mDel.setOnClickListener(this);
            status.setOnClickListener(this);
        }

        void setKey(String key) {
            this.key = key;
        }

        @Override
        public void onClick(final View v) {
            try {
                if (tasks.size() > 0) {

                    if (null == tasks) return;
                    final int position = getAdapterPosition();
                    // getAdapterPosition is negative (NO_POSITION) while the row is being removed
                    // or is not yet laid out. Such clicks are dropped.
                    if (position < 0) return;
                    taskid = tasks.get(position);
                    if (R.id.download_status == v.getId()) {
                        // The action follows the last state: 0 starts, 1 and 5 pause, 3 sets the
                        // task's own url again and restarts it, 4 resumes. Any other state does
                        // nothing.
                        switch (state) {
                            case 0:
                                taskid.start();

                                break;
                            case 1:
                                taskid.pause();
                                break;
                            case 3:
                                // Records the clicked task's id and name in fields before the
                                // restart.
                                id = tasks.get(position).getId();
                                names = tasks.get(position).getName();
                                PrivateDownloadTask task = tasks.get(position);
                                task.setUrl(task.url);
                                task.start();
                                updateUI();

                                break;
                            case 4:
                                taskid.resume();
                                break;
                            case 5:
                                taskid.pause();
                                break;
                        }
                    } else if (R.id.delete == v.getId()) {
                        // Captured now so the dialog deletes this row's task even if another click
                        // overwrites taskid while the dialog is open.
                        final PrivateDownloadTask delTask = taskid;

                        //是否删除
                        dialog01 = new CustomDialog(mContext).builder()
                                .setGravity(Gravity.CENTER)
                                .setTitle("提示", getResources().getColor(R.color.black))
                                .setSubTitle("是否删除该文件").setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        dialog01.dismiss();
                                    }
                                }).setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {


                                        // The task may have completed and been removed since the
                                        // dialog opened. If so, nothing is deleted and the dialog
                                        // just closes.
                                        if (tasks.contains(delTask) && delTask != null) {
                                            // The index is read before removal so
                                            // notifyItemRemoved names the row's old position.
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
            } catch (Exception e) {
            }
        }


        @Override
        public void onStateChanged(String key, int state) {
            // A holder receives only the callbacks of the task it was last bound to; calls for any
            // other key return here.
            if (!key.equals(this.key)) return;
            this.state = state;
            // States 0, 3, 4 and 5 all show the same idle look (statue 1). State 2 ends the task's
            // life in the list. Other states leave the row as it is.
            switch (state) {

                case 0:
                case 3:
                case 4:
                case 5:
                    status.setStatue(1);
                    break;
                case 2:
                    try {
                        // State 2 shows statue 3. The task is then cleared and removed from tasks,
                        // so the completion is handled once, here.
                        status.setStatue(3);
                        if (null == tasks) return;
                        final int position = getAdapterPosition();
                        if (position < 0) return;
                        if (!ArrayUtils.isNullOrEmpty(tasks)) {
                            PrivateDownloadTask object = tasks.get(position);
                            object.clear();
                            tasks.remove(object);
                            Log.d("TAG", "state-->2");
                            // RecyclerView throws if notified while it is computing a layout, so
                            // the removal notice is posted to run after the layout pass.
                            if (mDownload.isComputingLayout()) {
                                // 正在计算布局时延后通知
                                mDownload.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mDownLoadadapter.notifyItemRemoved(position);
                                    }
                                });
                            } else {
                                mDownLoadadapter.notifyItemRemoved(position);
                            }
                        }
                        break;
                    } catch (Exception e) {
                        return;
                    }

            }

        }

        /**
         * Draws the size text and percent for this row's task, then plays the finish sound once
         * the byte count reaches the total.
         */
        @Override
        public void onProgressChanged(String key, long downloaded, long size) {
            if (!key.equals(this.key)) return;
            //用來顯示info的大小換算成MB為單位的值.
            float sizeNum = size / 1024f / 1024f;
            float downloadedNum = downloaded / 1024f / 1024f;


            this.size.setText(String.format(Locale.US, "%.1fMB", sizeNum) + ' ' + '/' + ' ' + String.format(Locale.US, "%.1fMB", downloadedNum));
            // Math.max keeps the divisor at 1 or more when size is 0. For example, 512 of 2048
            // bytes gives "25.0%". The next line drops the "%" to leave "25.0", which
            // Float.valueOf parses to 25.0. Locale.US keeps the decimal point as a dot, so the
            // parse does not depend on the device language.
            percent = String.format(Locale.US, "%.1f%%", downloaded * 100f / Math.max(size, 1));
            percent = percent.substring(0, percent.length() - 1);
            status.setProgress(Float.valueOf(percent));
            status.setStatue(2);


            // When size is 0, the unknown text replaces the size text written above.
            if (size == 0) {
                this.size.setText(R.string.download_unknown);
            } else {
                this.size.setText(String.format(Locale.US, "%.1fMB", sizeNum) + ' ' + '/' + ' ' + String.format(Locale.US, "%.1fMB", downloadedNum));
                percent = String.format(Locale.US, "%.1f%%", downloaded * 100f / Math.max(size, 1));
                percent = percent.substring(0, percent.length() - 1);
                status.setProgress(Float.valueOf(percent));
                status.setStatue(2);
                if (isVoice == false) {
                    // Checked only for a known size, so a download whose total is unknown never
                    // plays the sound.
                    if (downloaded == size) {
                        checkCameraPermissions();
                    }
                }
            }
        }

    }

    /**
     * A holder for one finished row. The row area opens the file, and the delete button removes
     * the record after confirmation.
     */
    private class DownloadViewHolder02 extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView icon;
        TextView name;
        TextView timestamp;
        TextView size;
        TextView mDel;
        LinearLayout llItem;
        View line;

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
        public void onClick(final View v) {

            // The clicked info is captured before the asynchronous permission and dialog
            // callbacks, which use it.
            final int position = getAdapterPosition();
            if (position < 0) return;
            final PrivateDownloadInfo clickedInfo = downloads.get(position);

            if (R.id.llItem == v.getId()) {
                // The permission request and opening the file go ahead only when
                // ClickUtils.isFastClick() returns true.
                if (ClickUtils.isFastClick()) {


                    XXPermissions.with(getActivity())

                            // 申请单个权限
                            .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    // Acts only when every requested permission is granted; a
                                    // partial grant does nothing.
                                    if (all) {
                                        PrivateDownloadInfo info = clickedInfo;
                                        File file = new File(info.path);
                                        if (!file.exists()) {
                                            TToast.show("请检查文件是否存在！");
                                            return;
                                        }

                                        // The extension is the text after the last dot, in lower
                                        // case. For example "Report.PDF" gives "pdf". A name with
                                        // no dot gives the whole name, because lastIndexOf returns
                                        // -1.
                                        String type = file.getName().substring(file.getName().lastIndexOf(".") + 1, file.getName().length()).toLowerCase();
                                        if (type.equals("zip")) {
                                            if (isZip) {
                                                FileManager.openFile(mContext, info.path, info.name);
                                            } else {
                                                new showOnlineDialog().CenterDialog(mContext, String.valueOf(info.id), info.path, info.name, downloads.indexOf(info));
                                            }
                                        } else {
                                            // Copies the info into a list bean. Its url holds the
                                            // local path, and its size holds extras.
                                            PicAndVideoBean.FileListBean.ListBean bean = new PicAndVideoBean.FileListBean.ListBean();
                                            bean.setCreate_time(String.valueOf(info.createTime));
                                            bean.setIconUrl(info.iconUrl);
                                            bean.setName(info.name);
                                            bean.setUrl(info.path);
                                            bean.setSize(info.extras);
                                            System.out.println("--------完成path------" + bean.getUrl());
                                            System.out.println("--------完成name------" + bean.getName());
                                            //在主线程中
                                            Glide.get(getActivity()).clearMemory();
                                            //开启子线程中
                                            new Thread() {
                                                @Override
                                                public void run() {
                                                    //在子线程中
                                                    Glide.get(getActivity()).clearDiskCache();
                                                }
                                            }.start();

                                            // The viewer is chosen from the extension: image,
                                            // video, music, office or text. Any other type opens
                                            // FileDownloadDetailActivity.
                                            if (FileIconUtils.isImage(type)) {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("from", "download");
                                                bundle.putInt("position", 0);
                                                bundle.putSerializable("fileBean", bean);
                                                toActivity(PhotoDetailActivity.class, bundle);

                                            } else if (FileIconUtils.isVideo(type)) {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("from", "download");
                                                bundle.putSerializable("item", bean);
                                                bundle.putBoolean("local", true);
                                                toActivity(VideoPreviewActivity.class, bundle);

                                            } else if (FileIconUtils.isMusic(type)) {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("from", "download");
                                                bundle.putInt("position", 0);
                                                bundle.putSerializable("fileBean", bean);
                                                toActivity(MusicPlayerActivity.class, bundle);

                                            } else if (FileIconUtils.isOffice(type)) {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("uri", bean.getUrl());
                                                bundle.putString("name", bean.getName());
                                                toActivity(OfficeActivity.class, bundle);

                                            } else if (FileIconUtils.isTxt(type)) {
                                                // Text files larger than 10 MiB (10,485,760 bytes)
                                                // open in OfficeActivity; smaller ones open in
                                                // TxtActivity.
                                                if (new File(bean.getUrl()).length() > 10 * 1024 * 1024) {
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("uri", bean.getUrl());
                                                    bundle.putString("name", bean.getName());
                                                    toActivity(OfficeActivity.class, bundle);
                                                } else {
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("uri", bean.getUrl());
                                                    bundle.putString("name", bean.getName());
                                                    toActivity(TxtActivity.class, bundle);
                                                }

                                            } else {
                                                Bundle bundle = new Bundle();
                                                bundle.putSerializable("file", bean);
                                                toActivity(FileDownloadDetailActivity.class, bundle);
                                            }
                                        }
                                    }

                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    // A permanent refusal opens the app's permission settings; a
                                    // plain refusal only shows a toast.
                                    if (never) {
                                        TToast.show("被永久拒绝授权，请手动授予文件读写权限，否则无法正常使用本应用");
                                        XXPermissions.startPermissionActivity(PrivateDownFragment.this, permissions);
                                    } else {
                                        TToast.show("请允许文件读写权限，否则无法正常使用本应用");
                                    }
                                }
                            });


                }
            } else if (R.id.delete == v.getId()) {
                //是否删除
                dialog02 = new CustomDialog(mContext).builder()
                        .setGravity(Gravity.CENTER)
                        .setTitle("提示", getResources().getColor(R.color.black))
                        .setSubTitle("是否删除该文件").setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                dialog02.dismiss();
                            }
                        }).setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The manager deletes the record before the row leaves the list.
                                // The dialog only dismisses while the info is still in the list.
                                int index = downloads.indexOf(clickedInfo);
                                if (index >= 0) {
                                    manager.delete(clickedInfo);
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

}
