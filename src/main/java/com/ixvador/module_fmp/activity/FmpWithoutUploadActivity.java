/*
 * Receives files shared from other apps through ACTION_SEND or ACTION_SEND_MULTIPLE, resolves
 * their URIs to file paths, and queues them for upload. init collects the paths into uploadPaths
 * and shows a count. The upload button asks the model to check phone binding, and the model's
 * replies come back as strings through onMessageResponse. "check_is_bind_phone" leads to an upload
 * token request for uploadType. The uploadType reply restores cached upload records into
 * UploadTaskManager when it is empty, adds the new paths as tasks, and moves to the transfer list
 * in MainActivity. Without a stored token, the login screen is opened.
 */
package com.ixvador.module_fmp.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.activity.main.MainActivity;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.base.LiveDataBus;
import com.ixvador.databinding.ActivityFmpWithoutUploadBinding;
import com.ixvador.module_fmp.FmpModel;
import com.ixvador.module_login.activity.FastLoginActivity;

import app.upload.old.TransferTask;
import app.upload.FileTaskHelper;
import app.upload.old.UploadRecord;
import app.upload.old.UploadTaskManager;
import app.util.ActivityStackManager;
import com.ixvador.utils.ActivityUtils;
import app.storage.CacheUtils;
import app.util.DownloadRecordUtil;
import app.util.ListUtils;
import app.storage.SpUtils;
import app.util.ToastUtils;
import app.click.ClickFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * 接收其他应用分享的文件并上传到飞猫盘
 */
public class FmpWithoutUploadActivity extends BaseMvcActivity<ActivityFmpWithoutUploadBinding, FmpModel> {
    /**
     * Set in init from the MIME type. It controls both which paths are collected and whether a
     * token is requested.
     */
    private boolean isSupportedType;
    /**
     * Filled only in init, and only with non-empty paths; URIs that resolve to nothing are
     * dropped.
     */
    public List<String> uploadPaths = new ArrayList<>();
    /**
     * Sent with the token request and matched against the reply message in onMessageResponse.
     */
    private final String uploadType = "bfup";

    public FmpWithoutUploadActivity() {}

    @Override
    public FmpModel setModel() {
        return new FmpModel(this);
    }

    @NonNull
    @Override
    public ActivityFmpWithoutUploadBinding setViewBinding() {
        return ActivityFmpWithoutUploadBinding.inflate(getLayoutInflater());
    }

    @Override
    public void addOnclickListener() {
        binding.tvUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickFilter.isFastClick(v.getId())) {
                    return;
                }
                mModel.isBindPhone("upload");
            }
        });
    }

    @Override
    public void init() {
        setStatusAndNavigateBarColor(R.color.white, R.color.white);
        binding.includeTitle.tvTitle.setText("上传飞猫盘");
        String twelveToken = SpUtils.getString(mContext, "token");
        // finish() only schedules closing, so the shared intent below is still parsed.
        if (TextUtils.isEmpty(twelveToken)) {
            //未登录->跳登录页面
            Intent loginIntent = new Intent(mContext, FastLoginActivity.class);
            loginIntent.putExtra("flag", "1");
            startActivity(loginIntent);
            finish();
        }
        Intent intent = getIntent();
        if (intent != null) {
            String action = intent.getAction();
            String type = intent.getType();
            // A missing action or MIME type closes the screen.
            if (action != null && type != null) {
                //目前支持这三种类型的分享：文本，图片，应用
                isSupportedType = type.startsWith("text/") || type.startsWith("image/") || type.startsWith("application/");
                if (Intent.ACTION_SEND.equals(action) && type != null) {
                    if (isSupportedType) {
                        Uri fileUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                        // A null URI gives a null path, so nothing is added and the count keeps
                        // its layout text.
                        String path = ActivityUtils.isNull(fileUri) ? null : DownloadRecordUtil.getPathFromUri(mContext, fileUri);
                        if (!TextUtils.isEmpty(path)) {
                            binding.tvNum.setText("已选1个文件");
                            uploadPaths.add(path);
                        }
                    }
                } else if (Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null) {
                    ArrayList<Uri> fileUris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                    // The count shows every URI received. For example, 3 shared videos still show
                    // 3 while uploadPaths stays empty, and failed resolves likewise leave fewer
                    // paths than the count.
                    binding.tvNum.setText("已选" + (fileUris == null ? 0 : fileUris.size()) + "个文件");
                    if (isSupportedType) {
                        if (!ListUtils.isEmpty(fileUris)) {
                            for (Uri uri : fileUris) {
                                String path = DownloadRecordUtil.getPathFromUri(mContext, uri);
                                if (!TextUtils.isEmpty(path)) uploadPaths.add(path);
                            }
                        }
                    }
                }
            } else {
                finish();
            }
        }
    }

    @Override
    public void onMessageResponse(String msg) {
        if ("check_is_bind_phone".equals(msg)) {
            if (isSupportedType) {
                mModel.getUploadToken(uploadType);
            } else {
                ToastUtils.showToast("目前飞猫盘不支持视频上传");
            }
        } else if (uploadType.equals(msg)) {
            // Everything below runs only when ActivityUtils.canUpload allows it.
            if (ActivityUtils.canUpload(mContext)) {
                UploadTaskManager transferFMPUtils = UploadTaskManager.getInstance();
                try {
                    List<UploadRecord> beans = CacheUtils.getList(MyApplication.getSharedInstance(), "fmpNewUpload", UploadRecord.class);
                    // Cached records are restored only when the manager holds no tasks and the
                    // cache has entries, so tasks already loaded are never overwritten.
                    if (ListUtils.isEmpty(transferFMPUtils.getTasks()) && !ListUtils.isEmpty(beans)) {
                        List<TransferTask> data = new ArrayList<>();
                        // Loops over a copy because beans is modified inside the loop.
                        for (UploadRecord bean : new ArrayList<>(beans)) {
                            TransferTask model = new TransferTask.Builder()
                                    .setProgress(bean.getProgress())
                                    .setUploadedSize(bean.getUploadedSize())
                                    .setUploadId(bean.getUploadId())
                                    .setTaskId(bean.getTaskId())
                                    .setFileId(bean.getFileId()).setToken(bean.getToken())
                                    .setSource(1)
                                    .setFilePath(bean.getFilePath())
                                    .setType(bean.getType())
                                    .setUploadUrl(bean.getUploadUrl())
                                    .setFileSize(bean.getFileSize())
                                    .setFileName(bean.getFileName())
                                    .setFolderId(bean.getFolderId())
                                    .setMimeType(bean.getMimeType())
                                    .setMd5(bean.getMd5())
                                    .setPartNumber(bean.getPartNumber())
                                    .setSpeed(bean.getSpeed())
                                    .setCreateTime(bean.getCreateTime())
                                    .setUpdateTime(bean.getUpdateTime())
                                    .setUserId(bean.getUserId())
                                    .setErrorMessage(bean.getErrorMessage())
                                    .build();
                            // State 6 and state 5 are kept, and any other state becomes 4. For
                            // example, a record saved with state 2 comes back as 4.
                            if (6 == bean.getState()) {
                                model.setState(6);
                            } else {
                                model.setState(bean.getState() == 5 ? 5 : 4);
                            }
                            // Relies on TransferTask equality: an earlier equal task is removed
                            // and this one is appended, so the last record wins.
                            if (data.contains(model)) {
                                data.remove(model);
                                beans.remove(bean);
                            }
                            data.add(model);
                        }
                        //在这里处理任务数据
                        transferFMPUtils.setTasks(data);
                    }
                } catch (Exception e) {
                    // Any failure while reading or converting the cache empties both the manager's
                    // tasks and the cached list.
                    e.printStackTrace();
                    transferFMPUtils.setTasks(new ArrayList<>());
                    CacheUtils.putList(MyApplication.getSharedInstance(), "fmpNewUpload", new ArrayList<>());
                }

                // New paths are queued after the restore step, so they join any restored tasks.
                FileTaskHelper.addUploadTask(uploadPaths, "0", "",
                        "upload_file_fmp");
                //进任务列表
                startActivity(MainActivity.class);
                // Closes every other activity, then posts 2 on "bus_goto_transfer_upload" and true
                // on "transfer_refresh" for listeners in MainActivity.
                ActivityStackManager.getInstance().finishAllExcept(MainActivity.class);
                LiveDataBus.getInstance().with("bus_goto_transfer_upload").setValue(2);
                LiveDataBus.getInstance().with("transfer_refresh").setValue(true);
                finish();
                overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
            }
        }
    }

    @Override
    public void onClick(View v) {

    }
}
