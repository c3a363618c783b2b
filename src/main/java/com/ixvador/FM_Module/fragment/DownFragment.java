package com.ixvador.FM_Module.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talvetor.download.DownloadInfo;
import com.talvetor.download.DownloadJobListener;
import com.talvetor.download.DownloadListener;
import com.talvetor.download.DownloadManager;
import com.talvetor.download.DownloadTask;
import com.blankj.utilcode.util.NetworkUtils;
import com.ixvador.FM_Module.dialog.ViPDownDialog;
import com.ixvador.FM_Module.dialog.showFileOnlineDialog;
import com.ixvador.Person_Module.activity.VipInfoActivity;
import com.ixvador.R;
import com.ixvador.Main_Module.base.BaseFragment;
import com.ixvador.interfaces.IPermissionsCallback;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.bean.SvipDownBean;
import com.ixvador.network.model.FMModel;
import com.ixvador.network.model.PublicModel;
import com.ixvador.network.util.MyObserver;
import com.ixvador.network.util.RequestUtils;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.utils.ClickUtils;
import app.storage.SpUtils;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.FileIconUtils;
import com.ixvador.utils.download.NetSpeedTimer;
import com.ixvador.utils.file.FileManager;
import com.ixvador.widget.CircleProgressBar;
import com.ixvador.widget.MyLinearLayoutManager;
import com.ixvador.widget.SwipeItemLayout;
import com.ixvador.widget.dialog.CustomDialog;
import com.ixvador.utils.ReceiverUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The fragment's model is an FMModel. The receiver is registered in onCreate, before any view
 * exists, and is unregistered in onDestroy.
 */
public class DownFragment extends BaseFragment<FMModel> {
    @BindView(R.id.download_recycler_view)
    RecyclerView mDownload;
    @BindView(R.id.downloaded_recycler_view)
    RecyclerView mDownloaded;
    @BindView(R.id.tvContinue)
    TextView tvContinue;
    @BindView(R.id.tvFinish)
    TextView tvFinish;
    private String key;
    private String svip, downTotal;
    private String percent;
    /**
     * id and names are set when the user taps a task in the ERROR state. The broadcast receiver
     * later passes names on to getVipDown.
     */
    private String id, codess;
    /**
     * sizes keeps the size string from the last successful link response.
     */
    private String names, sizes;
    private DownloadingAdapter mDownLoadadapter;
    private FinishedAdapter mDownLoadedAdapter;
    /**
     * Finished downloads backing FinishedAdapter. New completions go in at index 0, so the newest
     * appears first.
     */
    private ArrayList<DownloadInfo> downloads = new ArrayList<DownloadInfo>();
    private DownloadManager manager;
    /**
     * downloadTask is the task last touched by an ERROR click or matched by the receiver. taskid
     * is the task of the last clicked in-progress row, and the delete confirmation acts on it.
     */
    private DownloadTask downloadTask, taskid;
    private PublicModel mPublicModel;
    private ViPDownDialog mDialog1;
    private Intent intent;
    private MBroadcastReceiver receiver;
    private boolean isViewPrepared; // 标识fragment视图已经初始化完毕
    /**
     * These flags are read from SpUtils in initData. A true isVoice turns off the completion
     * sound. A true is4G pauses every task while on a 4G connection. A true isZip opens zip files
     * directly instead of showing the online-file dialog.
     */
    private boolean isVoice, is4G, isZip;
    private NetSpeedTimer mNetSpeedTimer;
    private View rootView;
    /**
     * This list backs DownloadingAdapter by index. onDestroy sets it to null, which is why
     * getItemCount checks for null.
     */
    private List<DownloadTask> tasks;
    /**
     * Every DownloadInfo from the manager. It is used to look up the downloaded length of a bound
     * task and to write new URLs by key.
     */
    private List<DownloadInfo> infos;
    private CustomDialog dialog, deleteDownloadingDialog ,deleteFinishedDialog;
    private FileManager fileManager;
    /**
     * While either flag is true, the touch listener of its list consumes every touch event.
     */
    private boolean mIsRefreshing;
    private boolean mIsRefreshing1;
    public final static int RC_CAMERA= 0x01;
    private List<DownloadInfo> mFinishData;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_down;
    }

    @Override
    protected boolean setIsRealTimeRefresh() {
        return true;
    }

    @Override
    protected FMModel setModel() {
        return new FMModel(getActivity());
    }

    @Override
    public  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        register();
    }
    /**
     * Registers the receiver, through ReceiverUtils as not exported, for the single custom action
     * "android.intent.action.fmdown". Only intents with that action reach MBroadcastReceiver.
     */
    public void register() {
        receiver = new MBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.fmdown");
        ReceiverUtils.registerNotExported(getActivity(), receiver, filter);
    }
    @Override
    protected void initData() {
        isViewPrepared = true;
        // The three preference flags are read once here. Changing a preference elsewhere has no
        // effect until initData runs again.
        isVoice = SpUtils.getBoolean(getActivity(), "isVoices");
        is4G = SpUtils.getBoolean(getActivity(), "is4Gs");
        isZip = SpUtils.getBoolean(getActivity(), "isZips");
        fileManager = new FileManager(getActivity());
        // tasks and infos are read once from the manager singleton here. Later, the receiver
        // replaces both with fresh lists.
        manager = DownloadManager.getInstance();
        tasks=manager.getAllTasks();
        infos = manager.getAllInfo();
        downloads = new ArrayList<>();
        // The job listener is added here and removed in onDestroy. Without that pairing, the
        // manager would call back into a destroyed fragment.
        manager.addDownloadJobListener(jobListener);
        // Only finished infos go into the finished list. For example, five infos with two finished
        // give downloads a size of 2.
        for (DownloadInfo info : infos){
            if (info.isFinished()){
                downloads.add(info);
            }
        }
        // Both conditions must hold: the connection is 4G and the stored is4Gs flag is true. Only
        // then is every task paused.
        if (NetworkUtils.is4G()&&is4G){
            TToast.show("当前为蜂窝环境，请在设置里面打开允许蜂窝下载");
            for (DownloadTask task : tasks) {
                    task.pause();
            }
        }
        updateUI();
        updateFinishedUI();
    }
    /**
     * Shows the in-progress list when it has tasks and hides it when empty, and puts the count in
     * tvContinue. For example, 3 tasks give a visible list and "3". Any exception is swallowed,
     * for example a null tasks list.
     */
    private void updateUI(){
        try {
            boolean hasTasks = tasks.size() > 0;
            if (hasTasks) {
                if (mDownload.getVisibility() != View.VISIBLE) {
                    mDownload.setVisibility(View.VISIBLE);
                }
                tvContinue.setText(tasks.size() + "");
            } else {
                if (mDownload.getVisibility() == View.VISIBLE) {
                    mDownload.setVisibility(View.GONE);
                }
                tvContinue.setText("0");
            }
        }catch ( Exception e){

        }
    }
    /**
     * Same logic for the finished list and tvFinish, followed by a refresh of both adapters. The
     * catch repeats the two notifications so that the lists still redraw if the visibility code
     * throws.
     */
    private void updateFinishedUI(){
        try {
            boolean hasDownloads = downloads.size() > 0;
            if (!hasDownloads) {
                if (mDownloaded.getVisibility() == View.VISIBLE) {
                    mDownloaded.setVisibility(View.GONE);
                }
                tvFinish.setText("0");
            } else {
                if (mDownloaded.getVisibility() != View.VISIBLE) {
                    mDownloaded.setVisibility(View.VISIBLE);
                }
                tvFinish.setText(downloads.size() + "");
            }
            mDownLoadadapter.notifyDataSetChanged();
            mDownLoadedAdapter.notifyDataSetChanged();
        }catch ( Exception e){
            mDownLoadadapter.notifyDataSetChanged();
            mDownLoadedAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Receives task lifecycle events from the manager while this fragment is registered.
     */
    private DownloadJobListener jobListener = new DownloadJobListener() {
        @Override
        public void onCreated(DownloadInfo taskInfo) {
            // Builds a task from the new info with no listener and inserts it at index 0. It then
            // notifies the same index so that adapter positions keep matching tasks indexes. When
            // the row is bound, its holder becomes the task's listener.
            tasks.add(0, manager.createTask(taskInfo, null));
            mDownLoadadapter.notifyItemInserted(0);
        }

        @Override
        public void onStarted(DownloadInfo taskInfo) {
            updateUI();
        }
        @Override
        public void onCompleted(boolean success, DownloadInfo taskInfo) {
            updateUI();
            // Only successful completions reach the finished list, and a key already listed is
            // skipped. For example, with keys [a, b], completing b changes nothing, and completing
            // c gives [c, a, b]. A failure only refreshes the in-progress count.
            if (success) {
                String key = taskInfo.key;
                boolean alreadyListed = false;
                if (downloads.size() > 0) {
                    for (int i = 0; i < downloads.size(); i++) {
                        if (downloads.get(i).key.equals(key)) {
                            alreadyListed = true;
                            break;
                        }
                    }
                }
                if (!alreadyListed) {
                    downloads.add(0, taskInfo);
                }
                updateFinishedUI();
            }
        }
    };
    @Override
    protected void initView() {
        // Registered as response listener and view lifecycle observer, so the model's "userInfo"
        // replies reach onMessageResponse while the view lives.
        mPublicModel = new PublicModel(getActivity());
        mPublicModel.addResponseListener(this);
        getViewLifecycleOwner().getLifecycle().addObserver(mPublicModel);
        mDownload.setLayoutManager(new MyLinearLayoutManager(getActivity()));
        mDownLoadadapter = new DownloadingAdapter();
        mDownload.setAdapter(mDownLoadadapter);
        // Attaches SwipeItemLayout's item touch handler so rows in this list respond to swipes.
        mDownload.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));
        mDownload.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mIsRefreshing) {
                    return true;
                }
                return false;
            }
        });
        // The finished list gets the same layout manager, swipe handler and refresh touch guard,
        // but uses mIsRefreshing1.
        mDownloaded.setLayoutManager(new MyLinearLayoutManager(getActivity()));
        mDownLoadedAdapter = new FinishedAdapter();
        mDownloaded.setAdapter(mDownLoadedAdapter);
        mDownloaded.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));
        mDownloaded.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mIsRefreshing1) {
                    return true;
                }
                return false;
            }
        });
        // Runs after both adapters exist, so the notifications inside updateFinishedUI have
        // targets.
        updateFinishedUI();
    }

    /**
     * Asks through checkPermissions for MANAGE_EXTERNAL_STORAGE and plays the notification sound
     * when it is granted. A refusal does nothing.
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
     * Looks up the user's default notification sound and plays it once. It does nothing when the
     * fragment has no activity or no default sound is set.
     */
    public void openMusic() {
        if (getActivity() != null) {
            new RingtoneManager(getActivity());
            Uri uri = RingtoneManager.getActualDefaultRingtoneUri(getActivity(), RingtoneManager.TYPE_NOTIFICATION);
            if (uri != null) {
                Ringtone ringtone = RingtoneManager.getRingtone(getActivity(), uri);
                ringtone.play();
            }
        }
    }

    /**
     * Requests user info again so that svip and downTotal stay current. It also reattaches each
     * task's listener through resumeListener, the counterpart of pauseListener in onPause.
     * Exceptions here are ignored.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mPublicModel != null) {
            mPublicModel.getUserinfo(getActivity(), "userInfo");
        }
        try {
            if (getActivity() != null) {
                if (tasks != null) {
                    for (DownloadTask task : tasks) {
                        task.resumeListener();
                    }
                }
            }
        } catch (Exception e) {} }

    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() != null) {
            if (tasks != null) {
                for (DownloadTask task : tasks) {
                    task.pauseListener();
                }
            }
        }
    }
    /**
     * The job listener is removed first, so no manager callback touches tasks during or after the
     * cleanup. Each task is cleared, then the list is emptied and set to null, and the speed timer
     * is stopped if one was created.
     */
    @Override
    public void onDestroy() {
        if (manager != null && jobListener != null) {
            manager.removeDownloadJobListener(jobListener);
        }
        if (receiver != null){
            getActivity().unregisterReceiver(receiver);
        }
        if (tasks != null) {
            for (DownloadTask downloadTask : tasks) {
                downloadTask.clear();
            }
            tasks.clear();
        }
        tasks = null;
        // 停止网速监控
        if (mNetSpeedTimer != null) {
            mNetSpeedTimer.stopSpeedTimer();
        }
        super.onDestroy();
    }
    public final String GET_DOWN_TASK = "get_down_task";
    public final String GET_DOWN_TASK_RETRY = "get_down_task_retry";
    private void getVipDown(String id, String name, DownloadTask downloadTask) {
            RequestUtils.getVipDown(getActivity(), downloadTask.getUrl(), new MyObserver<SvipDownBean>(getActivity()) {
                @Override
                public void onSuccess(BaseResponse<SvipDownBean> baseResponse) {
                    if (baseResponse.getData() != null) {
                        String url = baseResponse.getData().getLink();
                        String extension = baseResponse.getData().getExtension();
                        sizes = baseResponse.getData().getSize();
                        // The task's URL is set once for each matching info. For example, two
                        // infos with key "7" both get the new link, and the task is set twice with
                        // the same value.
                        for (DownloadInfo downloadInfo : infos) {
                            if (id.equals(downloadInfo.key)) {
                                downloadTask.setUrl(url);
                                downloadInfo.setUrl(url);
                            }
                        }
                        downloadTask.resume();
                        updateUI();
                    }
                }
                @Override
                public void onFailure(String message, int errorCode) {

                        toDownLoad(id, name, downloadTask);

                }
            });
    }

    /**
     * Asks for a download link by id through RequestUtils.svipdown, and success is handled the
     * same way as in getVipDown. On failure, error code 4001 opens the VIP dialog; any other code
     * shows the model's errorMsg.
     */
    private void toDownLoad(String id, String name, DownloadTask downloadTask) {
        RequestUtils.svipdown(getActivity(), id, new MyObserver<SvipDownBean>(getActivity()) {
            @Override
            public void onSuccess(BaseResponse<SvipDownBean> baseResponse) {
                if (baseResponse.getData() != null) {
                    String url = baseResponse.getData().getLink();
                    String extension = baseResponse.getData().getExtension();
                    sizes = baseResponse.getData().getSize();
                    for (DownloadInfo downloadInfo : infos) {
                        if (id.equals(downloadInfo.key)) {
                            downloadTask.setUrl(url);
                            downloadInfo.setUrl(url);
                        }
                    }
                    downloadTask.resume();
                    updateUI();
                }
            }
            @Override
            public void onFailure(String message, int errorCode) {
                if (String.valueOf(errorCode).equals("4001")) {
                    showVipDownDialog();
                } else {
                    TToast.show(mModel.errorMsg);
                }
            }
        });
    }

    /**
     * The title puts in downTotal from the last "userInfo" response. Cancel only closes the
     * dialog, and the positive button opens VipInfoActivity.
     */
    private void showVipDownDialog() {
        mDialog1 = new ViPDownDialog(getActivity()).builder();
        mDialog1.setTitle("VIP青春版每日" + downTotal + "次下载次数用尽")
                .setMsg(getResources().getString(R.string.vip_down_dialog1))
                .setNegativeButton("不了，谢谢", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog1.dismiss();
                    }
                }).setPositiveButton("立即开通", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(VipInfoActivity.class);
            }
        }).show();
    }
    /**
     * Only the "userInfo" key is handled. It stores the VIP flag and the daily download total used
     * in the dialog title.
     */
    @Override
    public void onMessageResponse(String key) {
        if ("userInfo".equals(key)) {
            svip = mPublicModel.userInfoResult.getIsyouvip();
            downTotal = mPublicModel.userInfoResult.getDay_down_total();
        }
    }
    /**
     * recyclerview适配器
     */
    private class DownloadingAdapter extends RecyclerView.Adapter<DownloadingViewHolder> {
        private LayoutInflater inflater = LayoutInflater.from(getActivity());
        @Override
        public DownloadingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.layout_downloading_list_item, parent, false);
            return new DownloadingViewHolder(view);
        }

        @Override
        public void onBindViewHolder(DownloadingViewHolder holder, int position) {
            // finishedLength lives on the adapter and is overwritten by the info whose key matches
            // the task, or 0 if none does. If several infos match, the last one wins.
            DownloadTask task = tasks.get(position);
            holder.setKey(task.key);
            task.setListener(holder);
            holder.name.setText(task.name);
            finishedLength=0;
            if (infos.size()>0){
                for (int i=0;i<infos.size();i++){
                    if (task.key.equals(infos.get(i).key)){
                        finishedLength=infos.get(i).finishedLength;
                    }
                }
            }
            // A size of 0 shows the unknown text. Otherwise the row shows total, then downloaded,
            // in MB with one decimal. For example, 5242880 and 1048576 give "5.0MB / 1.0MB".
            if (task.size == 0) {
                holder.size.setText(R.string.download_unknown);
            } else {
                String size = String.format(Locale.US, "%.1fMB", (float) task.size/ (1024 * 1024));
                String size01 = String.format(Locale.US, "%.1fMB", (float) finishedLength/ (1024 * 1024));
                holder.size.setText(size + " / " + size01);
            }
            // The file icon is chosen by the extension of the task name.
            String extension = FileManager.getExtension(task.name);
            holder.icon.setImageResource(FileIconUtils.GetHeaderImgById(extension));
        }

        @Override
        public int getItemCount() {
            return tasks == null ? 0 : tasks.size();
        }
        long finishedLength;
    }
    /**
     * 自定义viewholder
     */
    private class DownloadingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, DownloadListener {
        String key;
        ImageView icon;
        TextView name;
        TextView size, tvSpeed;
        CircleProgressBar status;
        TextView mDel;
        /**
         * Stays at int default 0 until the first onStateChanged for this key arrives.
         */
        int state;
        private DownloadingViewHolder(View itemView) {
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
        public void onClick(View v) {
            try {
            // With no tasks, a click does nothing. The whole handler is wrapped in a catch that
            // drops any exception.
            if (tasks.size()>0){
                if (tasks==null){
                    return;
                }
                // getAdapterPosition is negative while the holder is not bound to a row, for
                // example during a removal. Returning then avoids reading tasks with a bad index.
                final  int position = getAdapterPosition();
                if (position < 0) {
                    return;
                }
                // Stored in a field so the delete confirmation, which runs later, acts on this
                // task.
                taskid = tasks.get(position);
                if (R.id.download_status == v.getId()) {
                    // Click actions by listened state: NONE starts the task, ERROR and PAUSED resume
                    // it, DOWNLOADING and WAITING pause it. Any other state does nothing.
                    switch (state){
                        case DownloadTask.STATE_NONE:
                            taskid.start();
                            break;
                        case DownloadTask.STATE_ERROR:
                            // STATE_ERROR also records the task's id, name and task object in fields.
                            // The broadcast receiver later passes names to getVipDown.
                            id = String.valueOf(tasks.get(position).getId());
                            names = tasks.get(position).getName();
                            downloadTask = tasks.get(position);
                            downloadTask.resume();
                            break;
                        case DownloadTask.STATE_PAUSED:
                            taskid.resume();
                            break;
                        case DownloadTask.STATE_DOWNLOADING:
                        case DownloadTask.STATE_WAITING:
                            taskid.pause();
                            break;
                        default:
                            break;
                    }
                } else if (R.id.delete == v.getId()) {
                    // Before deleting, the confirmation checks that the task is still in tasks,
                    // since it may have finished and been removed while the dialog was open. It
                    // then removes the task and notifies the position captured at click time.
                    deleteDownloadingDialog = new CustomDialog(getActivity()).builder()
                            .setGravity(Gravity.CENTER)
                            .setTitle("提示", getResources().getColor(R.color.black))
                            .setSubTitle("是否删除该文件")
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    deleteDownloadingDialog.dismiss();
                                }
                            }).setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (tasks.contains(taskid)) {
                                        if (taskid != null) {
                                            taskid.delete();
                                            tasks.remove(taskid);
                                            mDownLoadadapter.notifyItemRemoved(position);
                                            updateUI();
                                        }
                                    }
                                    deleteDownloadingDialog.dismiss();
                                }
                            });
                    deleteDownloadingDialog.show();
                }
            }}catch (Exception e){}
        }
        @Override
        public void onStateChanged(String key, int state) {
            if (!key.equals(this.key)){
                return;
            }
            this.state = state;//The state of the current listening task
            switch (state) {
                // STATE_FINISHED drops the task from the in-progress list. When the RecyclerView is in a
                // layout pass, the removal notice is posted to run afterwards, because notifying
                // an adapter while it computes layout throws IllegalStateException. The finished
                // list is filled separately by the job listener's onCompleted.
                case DownloadTask.STATE_FINISHED:
                    try {
                        status.setStatue(3);
                        if (tasks==null){
                            return;
                        }
                    final   int position = getAdapterPosition();
                    if (position < 0) {
                        return;
                    }
                        if (!ArrayUtils.isNullOrEmpty(tasks)) {
                        // The task to clear is taken by this holder's adapter position. This
                        // relies on adapter positions and tasks indexes staying in step.
                        DownloadTask downloadTask = tasks.get(position);
                        downloadTask.clear();
                            tasks.remove(downloadTask);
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
                    }catch (Exception e){}
                    break;
                case DownloadTask.STATE_NONE:
                case DownloadTask.STATE_ERROR:
                case DownloadTask.STATE_PAUSED:
                case DownloadTask.STATE_WAITING:
                    // NONE, ERROR, PAUSED and WAITING reset the indicator with setStatue(0).
                    // DOWNLOADING has no case here; the indicator switches to 2 from
                    // onProgressChanged instead.
                    status.setStatue(0);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onProgressChanged(String key, long finished, long length) {
            if (!key.equals(this.key)){
                return;
            }
            String size = String.format(Locale.US, "%.1fMB", (float) length / (1024 * 1024));
            String size01 = String.format(Locale.US, "%.1fMB", (float) finished / (1024 * 1024));
            this.size.setText(size + " / " + size01);
            percent = String.format(Locale.US, "%.1f%%", (float) finished * 100f / Math.max(length, 1));
            percent = percent.substring(0, percent.length() - 1);
            status.setProgress(Float.valueOf(percent));
            status.setStatue(2);
            // With an unknown length, the text set above is replaced by the unknown string and no
            // sound plays. Otherwise, the sound plays when finished equals length, unless isVoice
            // is true.
            if (length == 0) {
                this.size.setText(R.string.download_unknown);
            } else {
                this.size.setText(String.format(Locale.US, "%.1fMB", (float) length / (1024 * 1024)) + " / " + String.format(Locale.US, "%.1fMB", (float) finished / (1024 * 1024)));
                percent = String.format(Locale.US, "%.1f%%", (float) finished * 100f / Math.max(length, 1));
                percent = percent.substring(0, percent.length() - 1);
                status.setProgress(Float.valueOf(percent));
                status.setStatue(2);
                if (finished == length) {
                    if (!isVoice) {
                        openMusic();
                    }
                }
            }
        }
    }

    /**
     * recyclerview适配器
     */
    private class FinishedAdapter extends RecyclerView.Adapter<FinishedViewHolder> {
        private LayoutInflater inflater = LayoutInflater.from(getActivity());
        private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        @Override
        public FinishedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.layout_downloaded_list_item, parent, false);
            return new FinishedViewHolder(view);
        }

        @Override
        public void onBindViewHolder(FinishedViewHolder holder, int position) {
            DownloadInfo downloadInfo = downloads.get(position);
            holder.name.setText(downloadInfo.name);
            holder.timestamp.setText(format.format(new Date(downloadInfo.createTime)));
            holder.size.setText(downloadInfo.extras);
            String extension = FileManager.getExtension(downloadInfo.name);
            holder.icon.setImageResource(FileIconUtils.GetHeaderImgById(extension));
        }

        @Override
        public int getItemCount() {
            return downloads == null ? 0 : downloads.size();
        }
    }
    /**
     * 自定义viewholder
     */
    private class FinishedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView icon;
        TextView name;
        TextView timestamp;
        TextView size;
        TextView mDel;
        LinearLayout llItem;
        private FinishedViewHolder(View itemView) {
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
        public void onClick(View v) {
            final   int position = getAdapterPosition();
            if (position < 0) {
                return;
            }
            if (R.id.llItem == v.getId()) {
                // The open flow runs only when ClickUtils.isFastClick() returns true.
                if (ClickUtils.isFastClick()) {
                    // Requests MANAGE_EXTERNAL_STORAGE. Opening goes ahead only when every
                    // requested permission is granted.
                    XXPermissions.with(getActivity())
                            .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (all) {
                                            if (!ArrayUtils.isNullOrEmpty(downloads)) {
                                                // Uses the position captured at click time, inside
                                                // the asynchronous permission callback. A missing
                                                // file on disk shows a toast and stops.
                                                DownloadInfo downloadInfo =downloads.get(position);
                                                File file = new File(downloadInfo.path);
                                                if (!file.exists()) {
                                                    TToast.show("请检查文件是否存在！");
                                                    return;
                                                }
                                                // Takes the text after the last '.', or the whole
                                                // name when there is no dot, because lastIndexOf
                                                // gives -1 and -1 + 1 is 0. For example, "a.tar.ZIP"
                                                // gives "ZIP", which is lowercased to "zip" below.
                                                String extension = file.getName().substring(file.getName().lastIndexOf(".") + 1, file.getName().length());
                                                // A zip opens directly when isZip is true. Otherwise
                                                // it opens showFileOnlineDialog with the info's id,
                                                // path and name. Every other type opens through
                                                // FileManager.
                                                if (extension.toLowerCase().equals("zip")){
                                                    if (isZip){
                                                        fileManager.openFile(getActivity(), downloadInfo.path, downloadInfo.name);
                                                    }else {
                                                        new showFileOnlineDialog(getActivity(), String.valueOf(downloadInfo.id), downloadInfo.path, downloadInfo.name).builder().show();
                                                    }
                                                }else {
                                                    fileManager.openFile(getActivity(), downloadInfo.path, downloadInfo.name);
                                                }
                                            }
                                    }
                                }
                                @Override
                                public void onDenied(@NonNull List<String> permissions, boolean never) {
                                    // A permanent denial shows a toast and opens the permission
                                    // settings. A one-time denial shows only a toast.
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
            }else if (R.id.delete == v.getId()) {
                // The info is captured now and found again by indexOf on confirm. This matters
                // because onCompleted can insert at index 0 while the dialog is open; for example,
                // target index 2 becomes 3 after one insert.
                final DownloadInfo target = downloads.get(position);
                deleteFinishedDialog = new CustomDialog(getActivity()).builder()
                        .setGravity(Gravity.CENTER)
                        .setTitle("提示", getResources().getColor(R.color.black))
                        .setSubTitle("是否删除该文件")
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                deleteFinishedDialog.dismiss();
                            }
                        }).setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int index = downloads.indexOf(target);
                                if (index >= 0) {
                                    DownloadInfo downloadInfo =downloads.get(index);
                                    // Removes the info through the manager, then from the list.
                                    // The removed index is notified before the count refresh.
                                    manager.delete(downloadInfo);
                                    downloads.remove(downloadInfo);
                                    mDownLoadedAdapter.notifyItemRemoved(index);
                                    updateFinishedUI();
                                    deleteFinishedDialog.dismiss();
                                }
                            }
                        });
                deleteFinishedDialog.show();
            }
        }
    }


    /**
     * 广播接收者
     */
    class MBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle b = intent.getExtras();
            if (!TextUtils.isEmpty(b.getString("code")) && !TextUtils.isEmpty(b.getString("key"))) {
                fileManager = new FileManager(getActivity());
                // tasks and infos are replaced by fresh manager lists without an adapter
                // notification. The adapter reads the new tasks list on its next bind or count.
                tasks = manager.getAllTasks();
                infos = manager.getAllInfo();
                for (DownloadTask task : tasks) {
                    if (b.getString("key").equals(task.key)) {
                        downloadTask = task;
                        downloadTask.setCode(b.getString("code"));
                        if ("403".equals(b.getString("code"))) {
                            getVipDown(b.getString("key"), names, downloadTask);
                        }
                    }
                }
            }
        }
    }

}
