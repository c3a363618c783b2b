/*
 * Receives files shared from other apps through ACTION_SEND or ACTION_SEND_MULTIPLE and uploads
 * them. init turns each shared URI into a file path, drops paths inside this app's data directory,
 * and collects the rest in selectedPaths. Tapping upload calls isBindPhone, whose answer triggers
 * a storage-size check. If the size check allows an upload, saved upload records are restored into
 * the empty UploadTaskManager, the selected paths are queued, and the app returns to MainActivity
 * and posts bus events that open and refresh the upload transfer list.
 */
package com.ixvador.module_jmy.ui;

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
import com.ixvador.databinding.ActivityJuMaoUploadBinding;
import com.ixvador.module_jmy.JmyModel;
import com.ixvador.module_login.activity.FastLoginActivity;

import app.upload.old.UploadTaskManager;
import app.upload.old.TransferTask;
import app.upload.old.UploadRecord;
import app.upload.FileTaskHelper;
import app.util.ActivityStackManager;
import com.ixvador.utils.ActivityUtils;
import app.storage.CacheUtils;
import app.util.DownloadRecordUtil;
import app.util.ListUtils;
import app.log.LogUtil;
import app.storage.SpUtils;
import app.click.ClickFilter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 接收其他应用分享的文件并上传
 */
public class JmyWithoutUploadActivity extends BaseMvcActivity<ActivityJuMaoUploadBinding, JmyModel> {

    /**
     * Filled by init and handed as a whole to FileTaskHelper.addUploadTask.
     */
    public List<String> selectedPaths = new ArrayList<>();

    private final String checkSizeAction = "jmy_check_size";

    @Override
    public JmyModel setModel() {
        return new JmyModel(this);
    }

    @NonNull
    @Override
    public ActivityJuMaoUploadBinding setViewBinding() {
        return ActivityJuMaoUploadBinding.inflate(getLayoutInflater());
    }

    @Override
    public void addOnclickListener() {
        binding.tvUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickFilter.isFastClick(v.getId())) return;
                // Starts the chain that continues in onMessageResponse with "check_is_bind_phone".
                mModel.isBindPhone("upload");
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void init() {
        binding.includeTitle.tvTitle.setText("上传橘猫云");
        // With no saved token the login page opens and finish is requested, but finish does not
        // return, so the share intent below is still parsed.
        if (TextUtils.isEmpty(SpUtils.getString(mContext, "token"))) {
            Intent intent = new Intent(mContext, FastLoginActivity.class);
            intent.putExtra("flag", "1");
            startActivity(intent);
            JmyWithoutUploadActivity.this.finish();
        }
        Intent intent = getIntent();
        if (intent == null) return;
        String action = intent.getAction();
        String type = intent.getType();
        // A share without an action or a MIME type closes the page.
        if (action == null || type == null) {
            finish();
            return;
        }
        LogUtil.d(TAG, type);
        // Only these MIME prefixes are read; for example "image/png" passes, while "font/ttf"
        // leaves selectedPaths empty.
        boolean isCommonType = type.startsWith("text/") || type.startsWith("image/") || type.startsWith("video/") ||
                type.startsWith("audio/") || type.startsWith("application/") || type.startsWith("*/*");

        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if (isCommonType) {
                Uri uri = (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM);
                if (!ActivityUtils.isNull(uri)) {
                    String path = DownloadRecordUtil.getPathFromUri(mContext, uri);
                    // A single share shows a count of 1 only when its path resolves and lies
                    // outside the app data directory.
                    if (!TextUtils.isEmpty(path) && !isAppDataPath(path)) {
                        binding.tvNum.setText("已选"+1+"个文件");
                        selectedPaths.add(path);
                    }
                }
            }

        } else if (Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null) {
            if (isCommonType) {

                // The count is set after the loop. For example, three URIs with one unresolved
                // path show 2 files; an empty list leaves the label unchanged.
                ArrayList<Uri> uriList = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                if (!ListUtils.isEmpty(uriList)) {
                    for (Uri u : uriList) {
                        String path = DownloadRecordUtil.getPathFromUri(mContext, u);
                        if (!TextUtils.isEmpty(path) && !isAppDataPath(path)) {
                            selectedPaths.add(path);
                        }
                    }
                    binding.tvNum.setText("已选"+ selectedPaths.size()+"个文件");
                }
            }
        }
    }

    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved first. With
     * dataDir "/data/data/app", "/data/data/app/files/a" returns true, while "/data/data/app2/x"
     * returns false because of the separator check. If a path cannot be made canonical, the method
     * returns true and the file is skipped.
     */
    private boolean isAppDataPath(String path) {
        if (TextUtils.isEmpty(path)) return false;
        try {
            String dataDir = new File(getApplicationInfo().dataDir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.equals(dataDir) || target.startsWith(dataDir + File.separator);
        } catch (IOException e) {
            return true;
        }
    }

    @Override
    public void onMessageResponse(String msg) {
        if ("check_is_bind_phone".equals(msg)) {
            // A bind-phone answer leads to the storage-size request, whose answer returns as
            // checkSizeAction.
            mModel.getCheckSize(checkSizeAction);
        } else if (checkSizeAction.equals(msg)) {
            //存储空间验证
            if (ActivityUtils.canUpload(mContext)) {
                UploadTaskManager mTransferController = UploadTaskManager.getInstance();

                try {
                    // Saved records under "fmpNewUpload" are restored only when the manager has no
                    // tasks and the saved list is not empty.
                    List<UploadRecord> records = CacheUtils.getList(MyApplication.getSharedInstance(), "fmpNewUpload", UploadRecord.class);

                    if (ListUtils.isEmpty(mTransferController.getTasks()) && !ListUtils.isEmpty(records)) {
                        List<TransferTask> tasks = new ArrayList<>();

                        // The loop runs over a copy because records.remove below changes the
                        // original list; removing from the list being iterated would throw
                        // ConcurrentModificationException.
                        for (UploadRecord upload_model : new ArrayList<>(records)) {

                            TransferTask model = new TransferTask.Builder()
                                    .ext(upload_model.getExt())
                                    .fileSize(upload_model.getFileSize())
                                    .userId(upload_model.getUserId())
                                    .id(upload_model.getId())
                                    .token(upload_model.getToken())
                                    .md5(upload_model.getMd5())
                                    .isUpload(1)
                                    .fileName(upload_model.getFileName())
                                    .type(upload_model.getType())
                                    .iconUrl(upload_model.getIconUrl())
                                    .filePath(upload_model.getFilePath())
                                    .folderId(upload_model.getFolderId())
                                    .uploadUrl(upload_model.getUploadUrl())
                                    .uploadedSize(upload_model.getUploadedSize())
                                    .progress(upload_model.getProgress())
                                    .errorMsg(upload_model.getErrorMsg())
                                    .partCount(upload_model.getPartCount())
                                    .speed(upload_model.getSpeed())
                                    .partSize(upload_model.getPartSize())
                                    .updateTime(upload_model.getUpdateTime())
                                    .createTime(upload_model.getCreateTime())
                                    .build();

                            // Statuses 6 and 5 are kept and any other status becomes 4; for
                            // example, a saved status of 2 is restored as 4.
                            if (6 == upload_model.getStatus()) {
                                model.setStatus(6);
                            } else {
                                model.setStatus(5 == upload_model.getStatus() ? 5 : 4);
                            }

                            // When an equal task is already collected, the earlier one is replaced
                            // by this one and the record is removed from records, so the last
                            // equal record wins.
                            if (tasks.contains(model)) {
                                tasks.remove(model);
                                records.remove(upload_model);
                            }

                            tasks.add(model);
                        }

                        mTransferController.setTasks(tasks);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // On any failure both the in-memory task list and the saved list are cleared,
                    // so the next restore starts empty.
                    mTransferController.setTasks(new ArrayList<>());
                    CacheUtils.putList(MyApplication.getSharedInstance(), "fmpNewUpload", new ArrayList<>());
                }

                //加入任务
                FileTaskHelper.addUploadTask(selectedPaths, "0",
                        "", "upload_file_jmy");

                //回到首页
                startActivity(MainActivity.class);
                // Closes every other activity so that MainActivity is left to receive the bus
                // events below; the value 2 asks it to show the upload transfer list.
                ActivityStackManager.getInstance().finishOthers(MainActivity.class);
                //跳转传输列表
                LiveDataBus.getInstance().with("bus_goto_transfer_upload").setValue(2);

                //刷新传输列表
                LiveDataBus.getInstance().with("transfer_refresh").setValue(true);

                finish();
                // Overrides the close animation for this finish.
                overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
            }
        } else if ("jmy_upload_url".equals(msg)) {

        }
    }
}
