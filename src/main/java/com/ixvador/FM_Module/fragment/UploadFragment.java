/*
 * Shows file uploads in two lists, ongoing and completed, backed by the shared UploadManager
 * singleton and by upload records saved as a list under the preference key "upload". When the view
 * is set up, onRefresh reads the saved records and re-registers them with the manager, and refresh
 * then splits the manager's tasks into the two adapters. The ongoing adapter puts a listener on
 * each task it binds. The listener updates the row while the upload runs and, on finish or error,
 * rewrites the saved record and rebuilds both lists. Tapping a row's progress bar restarts a
 * stopped upload, and the delete buttons remove both the saved record and the manager task after a
 * confirm dialog.
 */
package com.ixvador.FM_Module.fragment;

import android.Manifest;
import android.app.Activity;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvador.R;
import com.ixvador.Main_Module.base.BaseFragment;
import com.ixvador.base.BaseModel;
import com.ixvador.interfaces.IPermissionsCallback;
import com.ixvador.utils.ActivityUtils;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.FileIconUtils;
import com.ixvador.utils.SPUtil;
import app.storage.SpUtils;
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
import com.ixvador.widget.dialog.CustomDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.Response;

public class UploadFragment extends BaseFragment {
    @BindView(R.id.recycler_upload)
    RecyclerView recyclerView;
    @BindView(R.id.upComplete_recycler_view)
    RecyclerView upCompleteRecyclerView;
    /**
     * Displays the size of the ongoing list; refresh writes it.
     */
    @BindView(R.id.tvContinue)
    TextView tvContinue;
    /**
     * Displays the size of the completed list; refresh writes it.
     */
    @BindView(R.id.tvFinish)
    TextView tvFinish;

    /**
     * Set in initView before onRefresh and refresh run; both of them and every click handler
     * dereference it.
     */
    private UploadManager uploadManager;
    private FileManager fileManager;

    /**
     * uploadList is the manager's task list as of the last refresh. The other two are new lists
     * built on each refresh and handed to the adapters.
     */
    private List<UploadInfo> uploadList;
    private List<UploadInfo> ongoingList;
    private List<UploadInfo> completedList;

    private UpLoadAdapter upLoadAdapter;
    private UpLoadCompleteAdapter mUpLoadCompleteAdapter;
    /**
     * Both list touch listeners return this value, so touches on either list are consumed while it
     * is true.
     */
    private boolean mIsRefreshing;
    /**
     * Scratch value shared by every bind and progress callback. It holds the formatted percentage
     * with the trailing % sign removed.
     */
    private String percent;
    /**
     * Read from preferences once per initView. In onFinish, a false isVoice makes the notification
     * sound play.
     */
    private boolean isVoice, isZip;

    /**
     * Kept in fields so that the dialogs' own button listeners can dismiss them.
     */
    private CustomDialog deleteUploadingDialog, deleteCompletedDialog;
    /**
     * 0 when the manager already held tasks at the start of onRefresh, 1 otherwise; only 1 lets
     * waiting records be restored.
     */
    private int tag;
    /**
     * Working copy of the saved upload records. Each edit reloads it first, writes it back, then
     * reloads it again, so it ends each edit matching what was stored.
     */
    private List<UploadMyInfo> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_upload;
    }

    @Override
    protected boolean setIsRealTimeRefresh() {
        return true;
    }

    @Override
    public void onMessageResponse(String event) {

    }

    @Override
    protected BaseModel setModel() {
        return null;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Called from initView after uploadManager is set and before refresh. It rebuilds a manager
     * task for each saved record, so that uploads saved earlier appear again in the lists.
     */
    public void onRefresh() {
        // 获取保存的数据
        list = SPUtil.getDataList(getActivity(), "upload", UploadMyInfo.class);
        // tag is taken from the task count before this loop adds anything, e.g. 3 existing tasks
        // give tag 0 and an empty manager gives tag 1.
        List<UploadInfo> allTasks = uploadManager.getAllTask();
        if (allTasks.size() > 0) {
            tag = 0;
        } else {
            tag = 1;
        }
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                UploadMyInfo mineMyInfo = list.get(i);
                // A fresh request is built for every record, finished ones included, from the
                // current upurl, upuid and uptoken preferences and the local file at the record's
                // task key path.
                PostRequest post = OkHttpUtils.
                        post(SpUtils.getString(getActivity(), "upurl"))
                        .mediaType(MediaType.parse(mineMyInfo.getType()))
                        .params("name", "file")
                        .params("filename", mineMyInfo.getName())
                        .params("folderid", mineMyInfo.getFoldId())
                        .params("upuid", SpUtils.getString(getActivity(), "upuid"))
                        .params("uptoken", SpUtils.getString(getActivity(), "uptoken"))
                        .params("file", new File(mineMyInfo.getTaskKey()));
                // FINISH is the completed state here: it goes to the finished tasks. NONE is
                // re-added as an active task. Any other state falls to the branch below.
                if (mineMyInfo.getState() == UploadManager.FINISH) {
                    uploadManager.addFinishTask(
                            mineMyInfo.getFoldId(),
                            mineMyInfo.getTime(),
                            mineMyInfo.getId(),
                            mineMyInfo.getType(),
                            mineMyInfo.getState(),
                            mineMyInfo.getTotalLength(),
                            mineMyInfo.getName(),
                            mineMyInfo.getTaskKey(),
                            post,
                            null);
                } else if (mineMyInfo.getState() == UploadManager.NONE) {
                    uploadManager.addTask(
                            mineMyInfo.getFoldId(),
                            mineMyInfo.getTime(),
                            mineMyInfo.getId(),
                            mineMyInfo.getType(),
                            mineMyInfo.getState(),
                            mineMyInfo.getTotalLength(),
                            mineMyInfo.getName(),
                            mineMyInfo.getTaskKey(),
                            post,
                            null);
                } else {
                    // Waiting tasks are only restored when the manager has no tasks yet
                    if (tag != 0) {
                        uploadManager.addWatingTask(
                                mineMyInfo.getFoldId(),
                                mineMyInfo.getTime(),
                                mineMyInfo.getId(),
                                mineMyInfo.getType(),
                                mineMyInfo.getState(),
                                mineMyInfo.getTotalLength(),
                                mineMyInfo.getName(),
                                mineMyInfo.getTaskKey(),
                                post,
                                null);
                    }
                }
            }
        }
    }

    /**
     * Rebuilds both lists from the manager. FINISH goes to the completed list and every other
     * state to the ongoing list. Each list is reversed, so rows appear in the opposite of the
     * manager's order. The two counters show the list sizes.
     */
    private void refresh() {
        uploadList = uploadManager.getAllTask();
        ongoingList = new ArrayList<>();
        completedList = new ArrayList<>();
        // Example: manager order A(FINISH), B(UPLOADING), C(FINISH) yields completedList [C, A]
        // and ongoingList [B].
        for (UploadInfo info : uploadList) {
            if (info.getState() == UploadManager.FINISH) {
                completedList.add(info);
            }
        }
        Collections.reverse(completedList);
        for (UploadInfo info : uploadList) {
            if (info.getState() != UploadManager.FINISH) {
                ongoingList.add(info);
            }
        }
        Collections.reverse(ongoingList);
        // Both adapters and counters must already exist, so refresh may only run after initView
        // has built them; setInfoList notifies the adapter itself.
        upLoadAdapter.setInfoList(ongoingList);
        mUpLoadCompleteAdapter.setInfoList(completedList);
        tvContinue.setText(ongoingList.size() + "");
        tvFinish.setText(completedList.size() + "");
    }


    @Override
    protected void initView() {
        super.initView();

        MyLinearLayoutManager uploadingLayoutManager = new MyLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(uploadingLayoutManager);
        upLoadAdapter = new UpLoadAdapter(getActivity());
        recyclerView.setAdapter(upLoadAdapter);
        // Adds the swipe touch handling that the rows' SwipeItemLayout relies on.
        recyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));
        // Returning true consumes the touch, so the list ignores input while mIsRefreshing is set.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return mIsRefreshing;
            }
        });

        MyLinearLayoutManager completedLayoutManager = new MyLinearLayoutManager(getActivity());
        upCompleteRecyclerView.setLayoutManager(completedLayoutManager);
        mUpLoadCompleteAdapter = new UpLoadCompleteAdapter(getActivity());
        upCompleteRecyclerView.setAdapter(mUpLoadCompleteAdapter);
        upCompleteRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));

        upCompleteRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return mIsRefreshing;
            }
        });

        uploadManager = UploadManager.getInstance();
        fileManager = new FileManager(getActivity());

        // Reading these once means a preference change takes effect on the next initView.
        isVoice = SpUtils.getBoolean(getActivity(), "isVoices");
        isZip = SpUtils.getBoolean(getActivity(), "isZips");

        onRefresh();
        refresh();
    }

    /**
     * Requests MANAGE_EXTERNAL_STORAGE and plays the notification sound when it is granted; a
     * refusal does nothing.
     */
    private void checkCameraPermissions() {
        if (getActivity() != null)
            checkPermissions(new IPermissionsCallback() {

                @Override
                public void permissionsSuccess() {
                    openMusic();
                }

                @Override
                public void permissionsRefuse() {

                }

            }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    /**
     * Looks up the user's default notification ringtone and plays it. Nothing plays when the
     * fragment is detached or no default is set.
     */
    public void openMusic() {
        if (getActivity() != null) {
            RingtoneManager manager = new RingtoneManager(getActivity());
            Uri uri = manager.getActualDefaultRingtoneUri(getActivity(), RingtoneManager.TYPE_NOTIFICATION);
            if (uri != null)
                RingtoneManager.getRingtone(getActivity(), uri).play();
        }
    }

    /**
     * Returns the lowercased text after the last dot, e.g. "Song.MP3" gives "mp3" and ".bashrc"
     * gives "bashrc". "README" (no dot) and "archive." (dot at the end) both give "unknown".
     */
    public static String getExtension(String filename) {
        int dotPos = filename.lastIndexOf(".");
        if (dotPos != -1 && dotPos != filename.length() - 1)
            return filename.substring(dotPos + 1).toLowerCase();
        return "unknown";
    }

    /**
     * Binds the tasks that are not finished. Each bind creates a listener that keeps the row
     * current and, when the upload ends, persists the result.
     */
    public class UpLoadAdapter extends RecyclerView.Adapter<UpLoadAdapter.ViewHplder> {

        private Activity mContext;
        private UploadManager mUploadManager;
        private List<com.ixvador.utils.okhttp.okhttpsever.upload.UploadInfo> infoList;
        /**
         * Overwritten on every bind. The listener captures the final local boundInfo instead, so
         * it keeps pointing at its own task.
         */
        com.ixvador.utils.okhttp.okhttpsever.upload.UploadInfo uploadInfo;

        public UpLoadAdapter(Activity context) {
            this.mContext = context;
            mUploadManager = UploadManager.getInstance();
        }

        /**
         * @param values 刷新后的数据源
         */
        public void setInfoList(List<com.ixvador.utils.okhttp.okhttpsever.upload.UploadInfo> values) {
            // Stores the given list by reference; refresh passes a newly built list each time.
            this.infoList = values;
            notifyDataSetChanged();
        }

        @Override
        public ViewHplder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with the parent for layout params but not attached, since RecyclerView
            // attaches the view itself.
            return new ViewHplder(LayoutInflater.from(getActivity()).inflate(R.layout.item_download_file
                    , parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHplder holder, int position) {
            // Recording the task on the holder lets the listener check later that the holder still
            // shows the same task.
            uploadInfo = infoList.get(position);
            final UploadInfo boundInfo = uploadInfo;
            holder.boundInfo = boundInfo;
            String tempKey = uploadInfo.getTaskKey();

            // Name and icon are set only when the task key exists; the icon is chosen from the
            // key's extension.
            if (tempKey != null) {
                holder.textViewName.setText(uploadInfo .getName());
                holder.imageViewFileIcon.setImageResource(FileIconUtils.GetHeaderImgById(getExtension(tempKey)));
            }
            // byteToMB takes the byte count as a string.
            String pro = ActivityUtils.byteToMB("" + uploadInfo.getUploadLength());
            String total = ActivityUtils.byteToMB("" + uploadInfo.getTotalLength());
            holder.textViewFileProgress.setText(pro + "/" + total);

            String speed = ActivityUtils.byteToMB("" + uploadInfo.getNetworkSpeed());
            holder.textViewSpeed.setText(speed + "/s");
            // Example: 512 of 2048 bytes gives "25.0%", then "25.0", then 25.0f. Math.max keeps a
            // zero total from dividing by zero, so 0 of 0 gives "0.0". Locale.US keeps the '.'
            // decimal separator that Float.valueOf needs.
            percent = String.format(Locale.US, "%.1f%%", uploadInfo.getUploadLength() * 100f / Math.max(uploadInfo.getTotalLength(), 1));
            percent = percent.substring(0, percent.length() - 1);
            holder.progressBar.setProgress(Float.valueOf(percent));//setProgress进行赋值
            // When binding, states NONE, WAITING and ERROR all show progress-bar state 5. The listener below
            // maps those same states to 1.
            switch (uploadInfo.getState()) {
                case UploadManager.NONE:
                case UploadManager.WAITING:
                    holder.progressBar.setStatue(5);
                    break;

                case UploadManager.UPLOADING:
                    holder.progressBar.setStatue(2);
                    break;

                case UploadManager.FINISH:
                    holder.progressBar.setStatue(3);
                    break;

                case UploadManager.ERROR:
                    holder.progressBar.setStatue(5);
                    break;
            }
            // A new listener is made on each bind and captures this holder and boundInfo.
            UploadListener<Object> listener = new UploadListener<Object>() {
                @Override
                public void onProgress(com.ixvador.utils.okhttp.okhttpsever.upload.UploadInfo progress) {
                    //更新中状态
                    if (holder.boundInfo != boundInfo) {
                        // The holder has been rebound to a different task since this listener was
                        // made, so this callback must not repaint it.
                        return;
                    }
                    String tempKey = progress.getTaskKey();

                    if (tempKey != null) {
                        holder.textViewName.setText(progress.getName());
                        holder.imageViewFileIcon.setImageResource(FileIconUtils.GetHeaderImgById(getExtension(tempKey)));
                    }
                    String pro = ActivityUtils.byteToMB("" + progress.getUploadLength());
                    String total = ActivityUtils.byteToMB("" + progress.getTotalLength());
                    holder.textViewFileProgress.setText(pro + "/" + total);

                    String speed = ActivityUtils.byteToMB("" + progress.getNetworkSpeed());
                    holder.textViewSpeed.setText(speed + "/s");
                    // Same percentage steps as in onBindViewHolder, using the progress snapshot
                    // passed to the callback.
                    percent = String.format(Locale.US, "%.1f%%", progress.getUploadLength() * 100f / Math.max(progress.getTotalLength(), 1));
                    percent = percent.substring(0, percent.length() - 1);
                    holder.progressBar.setProgress(Float.valueOf(percent));//setProgress进行赋值

                    switch (progress.getState()) {
                        case UploadManager.NONE:
                        case UploadManager.WAITING:
                            holder.progressBar.setStatue(1);
                            break;

                        case UploadManager.UPLOADING:
                            holder.progressBar.setStatue(2);
                            break;

                        case UploadManager.FINISH:
                            holder.progressBar.setStatue(3);
                            break;

                        case UploadManager.ERROR:
                            holder.progressBar.setStatue(1);
                            break;
                    }
                }

                @Override
                public void onFinish(Object t) {
                    // Skipped when the fragment is detached, since the preferences, the sound and
                    // the file lookup all need the Activity.
                    if (getActivity() != null) {
                        // The finish time is the local wall-clock time in "yyyy-MM-dd HH:mm:ss"
                        // form and is saved with the record.
                        long currentTimeMillis = System.currentTimeMillis();
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale
                                .getDefault());
                        String time = dateFormat.format(currentTimeMillis);

                        //上传完成状态
                        holder.progressBar.setStatue(3);
                        UploadMyInfo info = new UploadMyInfo();
                        info.setTaskKey(boundInfo.getTaskKey());
                        info.setId(boundInfo.getId());
                        info.setName(boundInfo.getName());
                        info.setType(boundInfo.getType());
                        info.setFoldId(boundInfo.getFoldId());
                        info.setTime(time);
                        // The size stored is the file's current length on disk, which File.length
                        // reports as 0 when the file is missing.
                        File file = new File(boundInfo.getTaskKey());
                        info.setTotalLength(file.length());
                        info.setState(3);
                        list = SPUtil.getDataList(getActivity(), "upload", UploadMyInfo.class);
                        // The saved list is rewritten only when the loaded list passes this check;
                        // otherwise no record is written for this upload.
                        if (!ArrayUtils.isNullOrEmpty(list)) {
                            Iterator<UploadMyInfo> iterator = list.iterator();
                            while (iterator.hasNext()) {
                                UploadMyInfo uploadMyInfo = iterator.next();
                                // Every saved record with this id is removed, and the list is
                                // saved after each removal.
                                if (uploadMyInfo.getId().equals(boundInfo.getId())) {
                                    iterator.remove();
                                    SPUtil.setDataList(getActivity(), "upload", list);
                                }
                            }
                            // The finished record is appended at the end, so it replaces any
                            // earlier record for the same id.
                            list = SPUtil.getDataList(getActivity(), "upload", UploadMyInfo.class);
                            list.add(info);
                            SPUtil.setDataList(getActivity(), "upload", list);
                            list = SPUtil.getDataList(getActivity(), "upload", UploadMyInfo.class);
                        }
                        // Rebuilding the lists moves this task from the ongoing list to the
                        // completed list.
                        refresh();
                        notifyDataSetChanged();
                        // A false isVoice plays the sound; a true one keeps the finish silent.
                        if (!isVoice) {
                            openMusic();
                        }
                    }
                }

                @Override
                public void onError(com.ixvador.utils.okhttp.okhttpsever.upload.UploadInfo progress, String errmsg, Exception e) {
                    // Same detach guard as in onFinish. Here the task's id and key come from the
                    // progress argument rather than from boundInfo.
                    if (getActivity() != null) {
                        // The bar is reset to empty and the row's stored record is replaced with
                        // one that has state 4 and no time.
                        holder.progressBar.setStatue(1);
                        holder.progressBar.setProgress(0);
                        UploadMyInfo info = new UploadMyInfo();
                        info.setTaskKey(progress.getTaskKey());
                        info.setId(progress.getId());
                        info.setName(progress.getName());
                        info.setType(progress.getType());
                        info.setFoldId(progress.getFoldId());
                        File file = new File(progress.getTaskKey());
                        info.setTotalLength(file.length());
                        info.setState(4);
                        list = SPUtil.getDataList(getActivity(), "upload", UploadMyInfo.class);
                        // Removes all saved records with this id before the new one is appended,
                        // so each id keeps a single entry.
                        Iterator<UploadMyInfo> iterator = list.iterator();
                        while (iterator.hasNext()) {
                            UploadMyInfo uploadMyInfo = iterator.next();
                            if (uploadMyInfo.getId().equals(progress.getId())) {
                                iterator.remove();
                            }
                        }
                        SPUtil.setDataList(getActivity(), "upload", list);
                        list = SPUtil.getDataList(getActivity(), "upload", UploadMyInfo.class);
                        list.add(info);
                        SPUtil.setDataList(getActivity(), "upload", list);
                        // After refresh the task stays in the ongoing list, where tapping its bar
                        // can restart it.
                        refresh();
                        notifyDataSetChanged();
                    }
                }

                @Override
                public Object parseNetworkResponse(Response response) throws Exception {
                    return null;
                }
            };
            uploadInfo.setListener(listener);
        }

        @Override
        public int getItemCount() {
            // Returns 0 until setInfoList has been called at least once.
            return infoList == null ? 0 : infoList.size();
        }

        public class ViewHplder extends RecyclerView.ViewHolder implements View.OnClickListener {

            TextView textViewName, textViewFileProgress, textViewSpeed;
            TextView textViewStatus;
            ImageView imageViewFileIcon;
            ImageView imageViewDownloadStatus;
            CircleProgressBar progressBar;
            SwipeItemLayout itemDownload;
            TextView mDel;
            /**
             * The task this holder was last bound to; the listener compares against it.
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
                // The item view, the delete button and the progress bar all use the onClick below,
                // which branches on the view id.
                itemView.setOnClickListener(this);
                mDel.setOnClickListener(this);
                progressBar.setOnClickListener(this);
            }

            @Override
            public void onClick(final View v) {
                // pos is taken when the click happens. The delete dialog below uses the task
                // found at pos at that moment.
                final int pos = getAdapterPosition();
                if (R.id.progressbar_download == v.getId()) {
                    int state = infoList.get(pos).getState();
                    // Only states NONE, WAITING and ERROR restart. The task is re-added with a new PostRequest
                    // built from the current upurl, upuid and uptoken preferences.
                    if (state == UploadManager.NONE || state == UploadManager.WAITING || state == UploadManager.ERROR) {
                        // The task is passed back with its current state and sizes; refresh then
                        // redraws the lists from the manager.
                        UploadInfo uploadInfo = infoList.get(pos);
                        PostRequest post = OkHttpUtils.
                                post(SpUtils.getString(getActivity(), "upurl"))
                                .mediaType(MediaType.parse(uploadInfo.getType()))
                                .params("name", "file")
                                .params("filename", uploadInfo.getName())
                                .params("folderid", uploadInfo.getFoldId())
                                .params("upuid", SpUtils.getString(getActivity(), "upuid"))
                                .params("uptoken", SpUtils.getString(getActivity(), "uptoken"))
                                .params("file", new File(uploadInfo.getTaskKey()));
                        uploadManager.addTask(uploadInfo.getFoldId(),
                                uploadInfo.getTime(),
                                uploadInfo.getId(),
                                uploadInfo.getType(),
                                uploadInfo.getState(),
                                uploadInfo.getTotalLength(),
                                uploadInfo.getName(),
                                uploadInfo.getTaskKey(),
                                post, null);
                        refresh();
                        notifyDataSetChanged();
                    }
                } else if (R.id.delete == v.getId()) {
                    // The task is captured now, so the confirm button acts on the row that was
                    // tapped even if the list changes while the dialog is open.
                    final UploadInfo delInfo = infoList.get(pos);
                    deleteUploadingDialog = new CustomDialog(getActivity()).builder()
                            .setGravity(Gravity.CENTER)
                            .setTitle("提示", getResources().getColor(R.color.black))
                            .setSubTitle("是否删除该文件")
                            .setNegativeButton("取消", new android.view.View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    deleteUploadingDialog.dismiss();
                                }
                            }).setPositiveButton("确定", new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only a non-empty id deletes anything; the dialog is dismissed either
                            // way.
                            String id = delInfo.getId();
                            if (!TextUtils.isEmpty(id)) {
                                // The id is stored under the preference key "delId" before the
                                // running task, if any, is cancelled.
                                SpUtils.put(getActivity(), "delId", id);
                                if (delInfo.getTask() != null) {
                                    delInfo.getTask().cancel(true);
                                }
                                // Removes every saved record with this id, so the upload is not
                                // restored by the next onRefresh.
                                list = SPUtil.getDataList(getActivity(), "upload", UploadMyInfo.class);
                                Iterator<UploadMyInfo> iterator = list.iterator();
                                while (iterator.hasNext()) {
                                    UploadMyInfo uploadMyInfo = iterator.next();
                                    if (uploadMyInfo.getId().equals(id)) {
                                        iterator.remove();
                                    }
                                }
                                SPUtil.setDataList(getActivity(), "upload", list);
                                list = SPUtil.getDataList(getActivity(), "upload", UploadMyInfo.class);
                                // The manager task is removed by the id, the same key passed to
                                // removeTaskByKey in the completed list's delete.
                                uploadManager.removeTaskByKey(id);
                                refresh();
                                notifyDataSetChanged();
                            }
                            deleteUploadingDialog.dismiss();
                        }
                    });
                    deleteUploadingDialog.show();
                }
            }
        }

    }

    /**
     * Shows finished tasks with name, icon, size and time. It sets no listener, since these tasks
     * don't change any more.
     */
    private class UpLoadCompleteAdapter extends RecyclerView.Adapter<UpLoadCompleteAdapter.UpCompleteViewHolder> {
        private Activity mContext;
        private UploadManager mUploadManager;
        private List<com.ixvador.utils.okhttp.okhttpsever.upload.UploadInfo> infoList;

        public UpLoadCompleteAdapter(Activity context) {
            this.mContext = context;
            mUploadManager = UploadManager.getInstance();
        }

        /**
         * @param values 刷新后的数据源
         */
        public void setInfoList(List<com.ixvador.utils.okhttp.okhttpsever.upload.UploadInfo> values) {
            this.infoList = values;
            notifyDataSetChanged();
        }

        @Override
        public UpCompleteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Uses a separate row layout from the ongoing list, with a time field and no progress
            // bar.
            return new UpCompleteViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.layout_downloaded_list_item
                    , parent, false));
        }

        @Override
        public void onBindViewHolder(UpLoadCompleteAdapter.UpCompleteViewHolder holder, int position) {
            com.ixvador.utils.okhttp.okhttpsever.upload.UploadInfo uploadInfo = infoList.get(position);
            String tempKey = uploadInfo.getTaskKey();

            if (tempKey != null) {
                holder.name.setText(uploadInfo.getName());
                holder.icon.setImageResource(FileIconUtils.GetHeaderImgById(getExtension(tempKey)));
            }
            String total = ActivityUtils.byteToMB("" + uploadInfo.getTotalLength());
            holder.size.setText(total);
            // For finished records restored by onRefresh, this is the time that onFinish stamped.
            holder.timestamp.setText(uploadInfo.getTime());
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
            TextView mDel;
            LinearLayout llItem;

            UpCompleteViewHolder(View view) {
                super(view);
                icon = view.findViewById(R.id.download_icon);
                name = view.findViewById(R.id.download_name);
                timestamp = view.findViewById(R.id.download_timestamp);
                size = view.findViewById(R.id.download_size);
                mDel = view.findViewById(R.id.delete);
                llItem = view.findViewById(R.id.llItem);

                view.setOnClickListener(this);
                mDel.setOnClickListener(this);
                llItem.setOnClickListener(this);

            }

            @Override
            public void onClick(View v) {
                // The position is read before the fast-click check and is used later by the
                // confirm button.
                final int pos = getAdapterPosition();
                // The handler goes on only when isFastClick returns true.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                if (R.id.llItem == v.getId()) {

                } else if (R.id.delete == v.getId()) {
                    deleteCompletedDialog = new CustomDialog(getActivity()).builder()
                            .setGravity(Gravity.CENTER)
                            .setTitle("提示", getResources().getColor(R.color.black))
                            .setSubTitle("是否删除该文件")
                            .setNegativeButton("取消", new android.view.View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    deleteCompletedDialog.dismiss();
                                }
                            }).setPositiveButton("确定", new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The id is looked up at pos when confirm is pressed, in whatever list
                            // the adapter holds at that moment.
                            String id = infoList.get(pos).getId();
                            list = SPUtil.getDataList(getActivity(), "upload", UploadMyInfo.class);
                            Iterator<UploadMyInfo> iterator = list.iterator();
                            while (iterator.hasNext()) {
                                UploadMyInfo uploadMyInfo = iterator.next();
                                if (uploadMyInfo.getId().equals(id)) {
                                    iterator.remove();
                                }
                            }
                            // Rewriting the saved list without this id keeps onRefresh from
                            // re-adding the finished task.
                            SPUtil.setDataList(getActivity(), "upload", list);
                            list = SPUtil.getDataList(getActivity(), "upload", UploadMyInfo.class);
                            // A finished task has nothing to cancel, so the task is only removed
                            // from the manager before the lists are rebuilt.
                            uploadManager.removeTaskByKey(id);
                            refresh();
                            notifyDataSetChanged();
                            deleteCompletedDialog.dismiss();
                        }
                    });
                    deleteCompletedDialog.show();
                }
            }
        }
    }
}
