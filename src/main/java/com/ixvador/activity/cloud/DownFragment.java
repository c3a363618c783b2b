/*
 * Shows the app's downloads in two lists: tasks still in progress on top, finished files below. A
 * shared DownloadManager supplies the task and info lists, and a job listener keeps both lists in
 * step as jobs are created, started and completed. Each in-progress row registers itself as its
 * task's listener and redraws its size text and circular progress from state and progress
 * callbacks. A finished task drops out of the task list, and a successful completion adds its info
 * to the front of the finished list unless an entry with the same key is already there. Tapping a
 * finished row asks for storage permission and then opens the file, and rows in either list can be
 * deleted after a confirmation dialog.
 */
package com.ixvador.activity.cloud;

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

import com.talvetor.download.DownloadInfo;
import com.talvetor.download.DownloadJobListener;
import com.talvetor.download.DownloadListener;
import com.talvetor.download.DownloadManager;
import com.talvetor.download.DownloadTask;
import com.blankj.utilcode.util.NetworkUtils;
import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.activity.file.showOnlineDialog;
import com.ixvador.base.BaseLazyFragment;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.model.SvipDownModel;
import com.ixvador.network.util.DataResultException;
import com.ixvador.network.util.RetrofitUtil;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.widget.dialog.CustomDialog;
import app.storage.SpUtils;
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

/**
 * Lazy-loading fragment that holds the shared task list, the finished list and both adapters. All
 * of its callbacks read and change that shared state.
 */
public class DownFragment extends BaseLazyFragment{

    /**
     * Request code passed to the EasyPermissions annotation on the permission method below.
     */
    public static final int RC_CAMERA = 1;
    private RecyclerView mDownload;
    private RecyclerView mDownloaded;
    /**
     * While either flag is true, touches on the matching list are consumed, so the list cannot be
     * scrolled or tapped.
     */
    private boolean mIsRefreshing, mIsRefreshing1;

    private TextView tvContinue,tvFinish;

    /**
     * Adapter over tasks. Row positions are indexes into tasks, so any add or remove there must be
     * followed by a matching notify call.
     */
    private DownloadAdapter01 mDownLoadadapter;
    /**
     * Adapter over downloads, the finished list.
     */
    private DownloadAdapter02 mDownLoadedAdapter;
    private FileManager fileManager;
    private List<DownloadInfo> mFinishData;
    private NetSpeedTimer mNetSpeedTimer;
    /**
     * Kept in fields so the button listeners inside each confirmation dialog can dismiss the
     * dialog that created them.
     */
    private CustomDialog dialog02,dialog01;
    private boolean isVoice;//是否关闭声音
    private boolean is4G;//是否禁止蜂窝网络下载
    /**
     * When true, zip files are opened directly instead of through showOnlineDialog.
     */
    private boolean isZip;
    private Intent intent;
    /**
     * percent is scratch space for the progress text, sizes holds the last size returned by the
     * link request, and names holds the task name taken on a retry.
     */
    private String percent,sizes,names;
    private long id;


    private DownloadManager manager;
    /**
     * Every info the manager knows about. It is read at bind time to find how much of each task
     * has finished.
     */
    private List<DownloadInfo> infos;
    /**
     * In-progress tasks, taken from the manager and changed in place by the listeners, click
     * handlers and onDestroy. It is null after onDestroy.
     */
    private List<DownloadTask> tasks;
    /**
     * Task from the last tap on an in-progress row. The delete dialog reads it when the user
     * confirms.
     */
    private DownloadTask clickedTask;
    private String key;
    /**
     * Finished infos, newest first, with at most one entry per key when entries are added through
     * onCompleted.
     */
    private ArrayList<DownloadInfo> downloads = new ArrayList<>();

    private boolean isViewPrepared;
    private View rootView;


    /**
     * Manager-wide job events. They may arrive while the fragment is shown, so each one refreshes
     * the counts and lists.
     */
    private DownloadJobListener jobListener = new DownloadJobListener() {
        @Override
        public void onCreated(DownloadInfo job) {
            System.out.println("“-------onCreated--------”");
            // Inserting at 0 keeps the newest job first and matches the single-item insert
            // notification at position 0.
            tasks.add(0, manager.createTask(job, null));
            mDownLoadadapter.notifyItemInserted(0);
        }

        @Override
        public void onStarted(DownloadInfo job) {
            System.out.println("“-------onStarted--------”");
            updateUI();
        }

        @Override
        public void onCompleted(boolean success, DownloadInfo job) {
            System.out.println("“-------onCompleted--------”");
            updateUI();
            if(success){
                System.out.println("----downloadsd11------"+downloads.size());
                boolean isContrans = false;
                String Id = job.key;
                if(downloads.size()>0){
                    for(int i = 0; i<downloads.size(); i++){
                        if(downloads.get(i).key.equals(Id)){
                            isContrans = true;
                            break;
                        }
                    }
                }
                if(!isContrans){
                    downloads.add(0,job);
                }
                System.out.println("----downloadsddd------"+downloads.size());
                updateUI1();
            }

        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Loads the saved sound, cellular and zip preferences, binds to the shared manager and
        // rebuilds the finished list from scratch.
        isViewPrepared = true;
        isVoice = SpUtils.getBoolean(mContext, "isVoices");
        is4G = SpUtils.getBoolean(mContext, "is4Gs");
        Log.d("TAGis4G",is4G+"" );
        isZip = SpUtils.getBoolean(mContext, "isZips");
        fileManager = new FileManager(mContext);
        manager = DownloadManager.getInstance();
        tasks=manager.getAllTasks();
        infos=manager.getAllInfo();
        // Replaced with a new list so finished entries are rebuilt only from the manager's current
        // infos.
        downloads=new ArrayList<>();
        System.out.println("---tasks----"+tasks.size());
        System.out.println("---infos----"+infos.size());
        System.out.println("---downloads----"+downloads.size());
        // Registered before the lists are drawn, so later job events update this fragment.
        // onDestroy removes it again.
        manager.addDownloadJobListener(jobListener);
        for (DownloadInfo d : infos) {
            if (d.isFinished()) {
                downloads.add(d);
            }
        }
        // Only on a cellular connection, and only when the saved "is4Gs" flag is true, every task
        // is paused and the user is told to allow cellular downloads in settings.
        if(NetworkUtils.is4G()){
            if(is4G){
                TToast.show("当前为蜂窝环境，请在设置里面打开允许蜂窝下载");
                for (DownloadTask t : tasks) {
                    t.pause();
                }
            }
        }
        // Both refreshes run here. Any failure inside them, such as views not yet bound, is caught
        // within each method.
        updateUI();
        updateUI1();




    }



    /**
     * Shows the in-progress list only when tasks has entries and writes the count into the label,
     * for example "进行中(3)" for three tasks. Exceptions are caught and ignored.
     */
    private void updateUI() {
        try {
            boolean flag = tasks.size() > 0;
            if (flag) {//有下载任务
                if (mDownload.getVisibility() != View.VISIBLE) {
                    mDownload.setVisibility(View.VISIBLE);
                }
                tvContinue.setText("进行中(" + tasks.size() + ")");
            } else {//没有下载任务
                if (mDownload.getVisibility() == View.VISIBLE) {
                    mDownload.setVisibility(View.GONE);
                }
                tvContinue.setText("进行中(0)");
            }
        }catch (Exception e){

        }

    }

    /**
     * Same visibility and count logic for the finished list, then redraws both adapters. The
     * redraw also happens in the catch block, so the lists refresh even if the label update
     * throws.
     */
    private void updateUI1() {
        try {
            boolean flags = downloads.size() > 0;
            if (!flags) {//没有已完成的下载
                if (mDownloaded.getVisibility() == View.VISIBLE) {
                    mDownloaded.setVisibility(View.GONE);
                }
                tvFinish.setText("已完成(0)");
            }else{
                if (mDownloaded.getVisibility() != View.VISIBLE) {
                    mDownloaded.setVisibility(View.VISIBLE);
                }

                tvFinish.setText("已完成(" + downloads.size() + ")");
            }

            // Full redraws here cover changes that had no item-level notify, such as an entry
            // added to downloads in onCompleted.
            mDownLoadadapter.notifyDataSetChanged();
            mDownLoadedAdapter.notifyDataSetChanged();
        }catch (Exception e){
            mDownLoadadapter.notifyDataSetChanged();
            mDownLoadedAdapter.notifyDataSetChanged();
        }


    }

    @Override
    protected void initView(View view) {
        tvContinue = view.findViewById(R.id.tvContinue);
        tvFinish = view.findViewById(R.id.tvFinish);

        mDownload = view.findViewById(R.id.download_recycler_view);
        mDownload.setLayoutManager(new MyLinearLayoutManager(mContext));
        mDownLoadadapter = new DownloadAdapter01();
        mDownload.setAdapter(mDownLoadadapter);
        // Swipe handling lets a row slide aside to show its delete button.
        mDownload.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(mContext));
        mDownload.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (mIsRefreshing) {
                    return true;
                }
                return false;
            }
        });

        mDownloaded = view.findViewById(R.id.downloaded_recycler_view);
        mDownloaded.setLayoutManager(new MyLinearLayoutManager(mContext));
        mDownLoadedAdapter = new DownloadAdapter02();
        mDownloaded.setAdapter(mDownLoadedAdapter);
        mDownloaded.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(mContext));
        mDownloaded.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (mIsRefreshing1) {
                    return true;
                }
                return false;
            }
        });

        updateUI1();
    }

    @AfterPermissionGranted(RC_CAMERA)
    private void checkCameraPermissions() {
        XXPermissions.with(this)
                // 申请单个权限
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        openMusic();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            TToast.show("被永久拒绝授权，请手动授予文件读写权限，否则无法正常使用本应用");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(DownFragment.this, permissions);
                        } else {
                            TToast.show("请允许文件读写权限，否则无法正常使用本应用");
                        }
                    }
                });


    }

    /**
     * Plays the device's default notification ringtone. Nothing happens if no default is set or it
     * cannot be loaded.
     */
    public void openMusic() {
        RingtoneManager ringtoneManager = new RingtoneManager(getActivity());
        Uri uri = ringtoneManager.getActualDefaultRingtoneUri(mContext, RingtoneManager.TYPE_NOTIFICATION);
        if (uri != null) {
            Ringtone rt = RingtoneManager.getRingtone(mContext, uri);
            if (rt != null) {
                rt.play();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (mContext != null && tasks != null) {
                for (DownloadTask task : tasks) {
                    task.resumeListener();
                }
            }
        }catch (Exception e){

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mContext != null&&tasks !=null) {
            for (DownloadTask task : tasks) {
                task.pauseListener();
            }
        }

    }

    @Override
    public void onDestroy() {
        if (manager != null && jobListener != null) {
            manager.removeDownloadJobListener(jobListener);
        }

        if (tasks != null) {
            for (DownloadTask task : tasks) {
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

    private class DownloadAdapter01 extends RecyclerView.Adapter<DownloadViewHolder01> {

        private LayoutInflater inflater = LayoutInflater.from(mContext);
        /**
         * Adapter-level scratch value, reset for each bind.
         */
        long finishedLength;
        @Override
        public DownloadViewHolder01 onCreateViewHolder(ViewGroup parent, int viewType) {
            View view=inflater.inflate(R.layout.layout_downloading_list_item,parent,false);
            return new DownloadViewHolder01(view);
        }

        @Override
        public void onBindViewHolder(DownloadViewHolder01 holder, int position) {
            DownloadTask task = tasks.get(position);
            holder.setKey(task.key);
            task.setListener(holder);
            holder.name.setText(task.name);

            // Takes finishedLength from the info whose key matches this task, or 0 if none does.
            // If several match, the last one wins.
            finishedLength=0;
            if(infos.size()>0){
                for(int i=0;i<infos.size();i++){
                    if(task.key.equals(infos.get(i).key)){
                        finishedLength=infos.get(i).finishedLength;
                    }
                }
            }

            // A size of 0 is shown as unknown. Otherwise the text shows total then finished in MB
            // to one decimal, for example size 5242880 and finished 1048576 show "5.0MB / 1.0MB".
            if(task.size==0){
                holder.size.setText(R.string.download_unknown);
            }else{
                holder.size.setText(String.format(Locale.US, "%.1fMB", task.size/1024.0f/1024.0f) + " / " + String.format(Locale.US, "%.1fMB", finishedLength/1024.0f/1024.0f));
            }
            // The file icon is chosen from the name's extension.
            String extension = FileManager.getExtension(task.name);
            holder.icon.setImageResource(FileIconUtils.GetHeaderImgById(extension));


        }

        @Override
        public int getItemCount() {
            // Tasks is null after onDestroy, and an empty count keeps the list from reading it.
            return tasks == null ? 0 : tasks.size();
        }
    }

    @Override
    protected int providelayoutId() {
        return R.layout.fragment_down;
    }

    /**
     * In-progress row that also receives its task's download events. The key field filters out
     * events for other tasks, since a recycled row may still be registered with an earlier task.
     */
    private class DownloadViewHolder01 extends RecyclerView.ViewHolder implements View.OnClickListener, DownloadListener {
        ImageView icon;
        TextView name;
        TextView size;
        TextView tvSpeed;
        CircleProgressBar status;
        TextView mDel;
        String key;
        /**
         * Last state received for this row's key. The status button uses it to decide whether to
         * start, pause, resume or retry.
         */
        int state;

        private DownloadViewHolder01(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.download_icon);
            name = itemView.findViewById(R.id.download_name);
            size = itemView.findViewById(R.id.download_size);
            tvSpeed = itemView.findViewById(R.id.tvSpeed);
            status = itemView.findViewById(R.id.download_status);
            mDel = itemView.findViewById(R.id.delete);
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
                    if (tasks == null) return;
                    final int position = getAdapterPosition();
                    if (position < 0) return;
                    clickedTask = tasks.get(position);

                    if (R.id.download_status == v.getId()) {
                        switch (state) {
                            // In the error state, a fresh download link is requested for this task
                            // before it starts again.
                            case DownloadTask.STATE_ERROR://重新获取下载地址后再下载
                                id = tasks.get(position).getId();
                                names = tasks.get(position).getName();
                                DownloadTask task = tasks.get(position);
                                toDownLoad(id,names,task);
                                break;
                            case DownloadTask.STATE_NONE:
                                clickedTask.start();
                                break;
                            // Downloading and waiting both pause, so a second tap on the same
                            // button toggles between paused and running.
                            case DownloadTask.STATE_DOWNLOADING:
                            case DownloadTask.STATE_WAITING:
                                clickedTask.pause();
                                break;
                            case DownloadTask.STATE_PAUSED:
                                clickedTask.resume();
                                break;
                            default:
                                break;
                        }
                    } else if (R.id.delete == v.getId()) {
                        // Builds a confirmation dialog. Deletion happens only when the user taps
                        // the positive button.
                        dialog01 = new CustomDialog(mContext).builder().setGravity(Gravity.CENTER)
                                .setTitle("提示", getResources().getColor(R.color.black))
                                .setSubTitle("是否删除该文件").setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog01.dismiss();
                                    }
                                }).setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The contains check stops a task that was removed
                                        // meanwhile (for example by completing) from being deleted
                                        // again. The row index is looked up again at confirm time.
                                        if(tasks.contains(clickedTask)){
                                            if(clickedTask!=null){
                                                int index = tasks.indexOf(clickedTask);
                                                clickedTask.delete();
                                                tasks.remove(clickedTask);
                                                mDownLoadadapter.notifyItemRemoved(index);
                                                updateUI();
                                            }
                                        }
                                        dialog01.dismiss();
                                    }
                                });
                        dialog01.show();
                    }
                }
            }catch (Exception e){

            }
        }

        @Override
        public void onStateChanged(String key, int state) {
            if (!key.equals(this.key)) {
                return;
            }
            this.state = state;
            switch (state) {
                case DownloadTask.STATE_NONE:
                case DownloadTask.STATE_ERROR:
                case DownloadTask.STATE_PAUSED:
                case DownloadTask.STATE_WAITING:
                    status.setStatue(0);
                    break;
                // The finished list is updated separately through the job listener's onCompleted.
                // This branch only removes the task from the in-progress list.
                case DownloadTask.STATE_FINISHED://下载完成，从进行中列表移除
                    try {
                        status.setStatue(3);
                        if (tasks == null) return;
                        final int position = getAdapterPosition();
                        if (position < 0) return;
                        // The task is taken by adapter position, cleared and removed from the
                        // shared list before the adapter is told.
                        if(!(ArrayUtils.isNullOrEmpty(tasks))){
                            DownloadTask task = tasks.get(position);
                            task.clear();
                            tasks.remove(task);
                            // RecyclerView rejects adapter change notifications while it is
                            // computing layout, so in that case the removal notice is posted to
                            // run afterwards.
                            if (mDownload.isComputingLayout()) {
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
                    }catch (Exception e){

                    }

                    break;
                default:
                    break;
            }
        }

        @Override
        public void onProgressChanged(String key, long finished, long length) {
            if (!key.equals(this.key)) {
                return;
            }

            size.setText(String.format(Locale.US, "%.1fMB", length/1024.0f/1024.0f) + " / " + String.format(Locale.US, "%.1fMB", finished/1024.0f/1024.0f));
            // Progress is formatted to one decimal and the trailing percent sign is cut off so it
            // can be parsed as a float. Example: finished 512 of length 1024 gives "50.0%", then
            // "50.0", then 50.0. The max with 1 avoids dividing by zero when length is 0.
            percent = String.format(Locale.US, "%.1f%%", finished * 100.0f / Math.max(length, 1));
            percent = percent.substring(0, percent.length() - 1);

            status.setProgress(Float.valueOf(percent));
            status.setStatue(2);

            // Unknown length shows the unknown-size text. Otherwise the text and progress are
            // drawn again from the same values.
            if(length==0){
                size.setText(R.string.download_unknown);
            }else{
                this.size.setText(String.format(Locale.US, "%.1fMB", length/1024.0f/1024.0f) + " / " + String.format(Locale.US, "%.1fMB", finished/1024.0f/1024.0f));

                percent =String.format(Locale.US, "%.1f%%", finished * 100.0f / Math.max(length, 1));
                percent = percent.substring(0, percent.length() - 1);
                status.setProgress(Float.valueOf(percent));
                status.setStatue(2);

                // When finished equals length and sound is not switched off, the permission
                // request runs, and the notification sound plays once the permission is granted.
                if(finished==length){
                    if(!isVoice){
                        checkCameraPermissions();
                    }
                }
            }


        }
    }

    /**
     * Requests a fresh link for the task id with the user's token and starts the task from that
     * link. A loading indicator is shown until the response or error arrives.
     */
    private void toDownLoad(long id, String names, DownloadTask task) {
        LoaddingShow();
        RetrofitUtil.getInstance().svipdown(MyApplication.getToken(),String.valueOf(id),new Subscriber<BaseResponse<SvipDownModel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                // Only DataResultException carries a message that is shown to the user. Other
                // errors just close the loading indicator.
                if(e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                }
            }

            @Override
            public void onNext(BaseResponse<SvipDownModel> rootBean) {
                LoaddingDismiss();
                // A status of "1" means a link was returned. The task gets the new URL and starts,
                // while the server message is shown either way.
                if(rootBean.getStatus().equals("1")) {
                    String url= rootBean.getData().getLink();
                    rootBean.getData().getExtension();
                    sizes= rootBean.getData().getSize();
                    task.setUrl(url);
                    task.start();
                    updateUI();
                }
                TToast.show(rootBean.getMsg());
            }


        });
    }

    /**
     * Adapter over the finished list, showing name, creation time, the extras text in the size
     * field, and an icon chosen from the extension.
     */
    private class DownloadAdapter02 extends RecyclerView.Adapter<DownloadViewHolder02>{

        private LayoutInflater inflater = LayoutInflater.from(mContext);
        /**
         * Creation times are shown as local date and time, for example "2024-01-05 09:30:00".
         */
        private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

         @Override
         public DownloadViewHolder02 onCreateViewHolder(ViewGroup parent, int viewType) {
            View view=inflater.inflate(R.layout.layout_downloaded_list_item,parent,false);
            return new DownloadViewHolder02(view);
        }

        @Override
        public void onBindViewHolder(DownloadViewHolder02 holder, int position) {
            DownloadInfo info = downloads.get(position);
            holder.name.setText(info.name);
            holder.timestamp.setText(format.format(new Date(info.createTime)));
            holder.size.setText(info.extras);
            String extension = FileManager.getExtension(info.name);
            holder.icon.setImageResource(FileIconUtils.GetHeaderImgById(extension));
        }

        @Override
        public int getItemCount() {
            return downloads == null ? 0 : downloads.size();
        }
    }

    /**
     * Finished row. Tapping the body opens the file, and the delete button removes the download
     * through the manager after confirmation.
     */
    private class DownloadViewHolder02 extends RecyclerView.ViewHolder implements View.OnClickListener{
        ImageView icon;
        TextView name;
        TextView timestamp;
        TextView size;
        TextView mDel;
        LinearLayout llItem;

        DownloadViewHolder02(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.download_icon);
            name = itemView.findViewById(R.id.download_name);
            timestamp = itemView.findViewById(R.id.download_timestamp);
            size = itemView.findViewById(R.id.download_size);
            mDel = itemView.findViewById(R.id.delete);
            llItem = itemView.findViewById(R.id.llItem);
            itemView.setOnClickListener(this);
            mDel.setOnClickListener(this);
            llItem.setOnClickListener(this);
        }

        @Override
        public void onClick(final View v) {
            // The clicked info is kept as an object rather than a position, so the permission
            // callback and dialog still act on the same entry if the list changes meanwhile.
            final int position = getAdapterPosition();
            if (position < 0) return;
            final DownloadInfo clicked = downloads.get(position);

            if (R.id.llItem == v.getId()) {
                // The open action runs only when ClickUtils.isFastClick() returns true.
                if (ClickUtils.isFastClick()) {
                    XXPermissions.with(getActivity())
                            // 申请单个权限
                            .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                            .request(new OnPermissionCallback() {

                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (all) {
                                        // The entry must still be in the list, and the file must
                                        // still exist on disk, before it is opened.
                                        if(!ArrayUtils.isNullOrEmpty(downloads) && downloads.contains(clicked)){
                                            DownloadInfo info = clicked;
                                            int index = downloads.indexOf(info);
                                            File file=new File(info.path);
                                            if(!file.exists()){
                                                TToast.show("请检查文件是否存在！");
                                                return;
                                            }
                                            String name=file.getName();
                                            // The extension is the text after the last dot,
                                            // lowercased. For example "Report.ZIP" gives "zip",
                                            // and a name with no dot gives the whole name.
                                            String extName = name.substring(name.lastIndexOf(".")+1,name.length()).toLowerCase();
                                            if (extName.equals("zip")){
                                                if(isZip){
                                                    FileManager.openFile(mContext,info.path,info.name);
                                                }else {
                                                    // Zip files go to showOnlineDialog with the id,
                                                    // path, name and list index when direct opening of
                                                    // zips is switched off.
                                                    new showOnlineDialog().CenterDialog(mContext,String.valueOf(info.id),info.path,info.name,index);
                                                }
                                            }else {
                                                FileManager.openFile(mContext,info.path,info.name);
                                            }

                                        }
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    if (never) {
                                        TToast.show("被永久拒绝授权，请手动授予文件读写权限，否则无法正常使用本应用");
                                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                        XXPermissions.startPermissionActivity(DownFragment.this, permissions);
                                    } else {
                                        TToast.show("请允许文件读写权限，否则无法正常使用本应用");
                                    }
                                }
                            });

                }
            } else if(R.id.delete == v.getId()) {
                // Confirmation dialog for removing a finished download.
                dialog02 = new CustomDialog(mContext).builder().setGravity(Gravity.CENTER).setTitle("提示", getResources().getColor(R.color.black)).setSubTitle("是否删除该文件").setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog02.dismiss();
                    }
                }).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The containment check skips entries already removed. The index is taken
                        // at confirm time so the removal notice matches the current list.
                        if(!ArrayUtils.isNullOrEmpty(downloads) && downloads.contains(clicked)){
                            DownloadInfo info = clicked;
                            int index = downloads.indexOf(info);
                            // The manager deletes the download first, then the entry leaves the
                            // local list and the count label is refreshed.
                            manager.delete(info);
                            downloads.remove(info);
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




    @Override
    protected boolean setIsRealTimeRefresh() {
        return true;
    }







}
