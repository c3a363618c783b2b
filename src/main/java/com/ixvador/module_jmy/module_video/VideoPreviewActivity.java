/*
 * Shows a single video file's cover and title from intent extras, and opens the player when the
 * cover is tapped. The more button opens a local file directly, or for a remote file shows a
 * details dialog offering delete, rename, download and move. Each remote action calls JmyModel
 * with a tag, and onMessageResponse dispatches on the flag the model reports back. Downloading
 * runs as a chain of such responses: an already-downloaded check, the storage permission, a
 * pre-action check, optional permission and verification steps that may fill accessId, and finally
 * a CDN URL request whose response queues the download. currentFile and accessId carry state
 * across that chain.
 */
package com.ixvador.module_jmy.module_video;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.ixvador.R;
import com.ixvador.activity.check.DownloadCheckActivity;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.base.LiveDataBus;
import com.ixvador.base.interfaces.IEditInfoCallback;
import com.ixvador.base.interfaces.IPermissionsCallback;
import com.ixvador.databinding.ActivityVideoPreviewBinding;
import com.ixvador.module_jmy.JmyModel;
import com.ixvador.module_jmy.bean.FileListBean;
import com.ixvador.module_jmy.dialog.JmyMoveDialog;
import com.ixvador.module_jmy.dialog.JmyReNameDialog;
import com.ixvador.module_jmy.dialog.OperateJmyFileDetailsDialog;
import com.ixvador.module_login.activity.NewBindPhoneActivity;
import com.ixvador.widget.dialog.IOSDialog;

import download.DownloadHelper;
import app.util.ActionCheckDialogs;
import com.ixvador.utils.ActivityUtils;
import app.util.ToastUtils;
import app.util.FileRecycleHelper;
import app.click.ClickFilter;
import com.ixvador.utils.FileIconUtils;
import app.util.FileOpenUtil;
import app.util.DownloadRecordUtil;
import app.permission.PermissionHelper;

import java.util.ArrayList;
import java.util.List;

public class VideoPreviewActivity extends BaseMvcActivity<ActivityVideoPreviewBinding, JmyModel> {

    public static final String EXTRA_LOCAL = "local";
    public static final String EXTRA_CURRENT_TIME = "currentTime";
    public static final String EXTRA_TOTAL_TIME = "totalTime";
    /**
     * Despite its name, this key carries one serialized FileListBean, which init reads back as
     * currentFile.
     */
    public static final String EXTRA_FILE_LIST = "bundle_file_list";
    /**
     * Matched in onActivityResult to pick up the playback position the player returns.
     */
    public static final int REQUEST_PLAY = 10001;

    /**
     * Position strings passed to the player and replaced by what it returns, so a later tap on the
     * cover hands over the latest values.
     */
    private String currentTime, totalTime;
    private boolean isLocal;
    private FileListBean currentFile;
    private List<FileListBean> fileList = new ArrayList<>();

    private OperateJmyFileDetailsDialog detailsDialog;
    private IOSDialog iosDialog;
    private JmyMoveDialog moveDialog;
    private JmyReNameDialog renameDialog;
    /**
     * These tags are passed with each model request and compared in onMessageResponse to tell
     * which request has finished.
     */
    private final String renameTag = "jmy_file_rename";
    private final String recycleTag = "file_recycle";
    private final String moveTag = "jmy_file_move";
    private final String cdnTag = "jmy_pro_cdn_url";
    /**
     * Empty until the verification screen returns an id; it is sent with the pre-action check and
     * cleared again after the CDN response or a pre-check error.
     */
    private String accessId = "";

    @Override
    public JmyModel setModel() {
        return new JmyModel(this);
    }

    @NonNull
    @Override
    public ActivityVideoPreviewBinding setViewBinding() {
        return ActivityVideoPreviewBinding.inflate(getLayoutInflater());
    }

    @Override
    public void addOnclickListener() {
        binding.ivCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeated taps on the same view within the filter's interval are dropped.
                if (ClickFilter.isFastClick(view.getId())) {
                    return;
                }
                VideoPlayerActivity.start(mContext, isLocal, currentTime, totalTime, currentFile);
                overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
            }
        });
        binding.includeTitle.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickFilter.isFastClick(view.getId())) {
                    return;
                }
                // Local files go straight to the system opener, while remote files get the
                // operations dialog.
                if (isLocal) {
                    // Failures opening the local file are reported to the user with a toast.
                    try {
                        FileOpenUtil.open(mContext, currentFile.getUrl());
                    } catch (Exception e) {
                        ToastUtils.show("文件打开失败");
                    }
                } else {
                    // No dialog is shown when there is no file data.
                    if (ActivityUtils.isEmpty(currentFile)) {
                        return;
                    }
                    showDetailsDialog(currentFile);
                }
            }
        });
    }

    @Override
    public void init() {
        // A missing file extra ends setup with a toast and a back press, so the title, more button
        // and cover are never set up.
        isLocal = getIntent().getBooleanExtra(EXTRA_LOCAL, false);
        currentTime = getIntent().getStringExtra(EXTRA_CURRENT_TIME);
        totalTime = getIntent().getStringExtra(EXTRA_TOTAL_TIME);
        currentFile = (FileListBean) getIntent().getSerializableExtra(EXTRA_FILE_LIST);
        if (ActivityUtils.isEmpty(currentFile)) {
            ToastUtils.show("文件获取失败");
            onBackPressed();
            return;
        }
        fileList.add(currentFile);
        setStatusAndNavigateBarColor(0, R.color.bg_black);
        binding.includeTitle.tvTitle.setText(currentFile.getName());
        binding.includeTitle.ivMore.setVisibility(View.VISIBLE);
        binding.includeTitle.ivMore.setImageResource(R.drawable.icon_jmy_more);
        iosDialog = new IOSDialog(mContext).builder();

        // Target.SIZE_ORIGINAL makes Glide decode the cover at its full size rather than the
        // view's size.
        Glide.with(mContext).load(currentFile.getThumburl()).override(Target.SIZE_ORIGINAL).into(binding.ivCover);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a play result carrying the player's result code updates the stored position.
        if (requestCode == REQUEST_PLAY && resultCode == VideoPlayerActivity.RESULT_CODE) {
            currentTime = data.getStringExtra(EXTRA_CURRENT_TIME);
            totalTime = data.getStringExtra(EXTRA_TOTAL_TIME);
        } else if (requestCode == 811 && resultCode == DownloadCheckActivity.RESULT_CHECK_PASS) {
            accessId = data.getStringExtra("callback_accessid");
            if (!TextUtils.isEmpty(accessId)) {
                mModel.getUserMsg(FileIconUtils.getTypeCode("down"));
            }
        }
    }

    /**
     * Each action callback stores its sub-dialog in a field so that onMessageResponse can dismiss
     * it once the model confirms the change.
     */
    private void showDetailsDialog(FileListBean file) {
        detailsDialog = new OperateJmyFileDetailsDialog(mContext, file, new OperateJmyFileDetailsDialog.FileActionListener() {
            @Override
            public void onDelete() {
                // Answered with recycleTag, whose handler publishes the result and closes this
                // screen.
                FileRecycleHelper.recycle(mContext, mModel, "", file.getId(), recycleTag);
            }

            @Override
            public void onRename() {
                renameDialog = new JmyReNameDialog(mContext, "type_file", file.getRealName(), file.getExt(), file.getIconUrl(), new IEditInfoCallback() {
                    @Override
                    public void onEditValue(String value) {
                        // A name of 1 to 50 characters is sent; an empty value or one of 51
                        // characters only shows the toast and makes no request.
                        if (!TextUtils.isEmpty(value) && value.length() <= 50) {
                            mModel.renameFile(file.getId(), "", value, renameTag);
                        } else {
                            ToastUtils.show("名称不能为空，长度50字以内");
                        }
                    }
                }).initView();
                renameDialog.show();
            }

            @Override
            public void onDownload() {
                startDownload(file);
            }

            @Override
            public void onMove() {
                moveDialog = new JmyMoveDialog(mContext, file.getIconUrl(), file.getName(), file.getId(), file.getExt(),
                        new JmyMoveDialog.MoveListener() {
                            @Override
                            public void onMove(String fileIds, String folderIds) {
                                mModel.moveFile(fileIds, folderIds, moveTag);
                            }
                        }).initView();
                moveDialog.show();
            }
        }).setup();
        detailsDialog.show();
    }

    private void startDownload(FileListBean file) {
        // Storing the file here lets the later steps of the download chain, which run in
        // onMessageResponse, act on it.
        currentFile = file;
        // already downloaded: show the existing record instead of downloading again
        if (DownloadRecordUtil.isDownloaded(String.valueOf(file.getId()), "download_file_jmy")) {
            DownloadHelper.showDownloaded(mContext, binding.getRoot());
        } else {
            // On grant, the permission request starts the pre-action check with the current
            // accessId, which answers with before_action_check or before_action_check_error. A
            // refusal ends the chain silently.
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PermissionHelper.request(mContext, new IPermissionsCallback() {
                                @Override
                                public void permissionsSuccess() {
                                    ((JmyModel) mModel).getBeforeActionCheck(accessId, "2");
                                }

                                @Override
                                public void permissionsRefuse() {

                                }
                            },
                            Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                }
            });
        }
    }

    /**
     * The last step of the download chain, reached when the permission dialog reports state "1":
     * it requests the file's CDN URL, and the cdnTag response queues the task.
     */
    private void addTask(FileListBean file) {
        currentFile = file;
        if (!TextUtils.isEmpty(String.valueOf(file.getId()))) {
            mModel.loadCdnDownload(currentFile.getId(), "0", "", cdnTag);
        }
    }

    @Override
    public void onMessageResponse(String flag) {
        // Posts the model's recycle result on the LiveDataBus channel before leaving, because the
        // file shown here has been removed.
        if (recycleTag.equals(flag)) {
            LiveDataBus.getInstance().with("bus_jmy_file_revocation").setValue(mModel.recycleAdd);
            onBackPressed();
        } else if(moveTag.equals(flag)){
            if(moveDialog!=null){
                moveDialog.dismiss();
            }
        }else if (renameTag.equals(flag)) {
            // The title and display name take the server's new name, while the real name takes the
            // value kept in the model.
            binding.includeTitle.tvTitle.setText(mModel.renameResult.getNew_name());
            currentFile.setName(mModel.renameResult.getNew_name());
            currentFile.setRealName(mModel.newName);
            if(renameDialog!=null){
                renameDialog.dismiss();
            }
        } else if (cdnTag.equals(flag)) {
            // accessId is cleared first so that the next download starts without the previous
            // verification. The task is queued only when both the CDN result and the file exist.
            accessId = "";
            if (mModel.cdnDownload != null && currentFile != null) {
                DownloadHelper.addDownloadTask(mContext, binding.getRoot(), currentFile.getId(), mModel.cdnDownload.getCdnUrl(),
                        currentFile.getIconUrl(), currentFile.getName(),
                        currentFile.getSize(), "download_file_jmy", "","","");
            }
        } else if ("jmy_permissions_pop_info".equals(flag) || "jmy_permissions_look".equals(flag)) {
            // The dialog's state "1" proceeds to the CDN request, and state "2" asks the model to
            // use the functionality. That request uses the file id, or an empty id when no file is
            // set.
            ActionCheckDialogs.showPermissionDialog(mContext, ((JmyModel) mModel).userMsgBean, ((JmyModel) mModel).proType,
                    "", currentFile, "", "", new ActionCheckDialogs.ActionResultCallback() {
                        @Override
                        public void onResult(String state) {
                            if ("1".equals(state)) {
                                addTask(currentFile);
                            } else if ("2".equals(state)) {
                                if (null != currentFile) {
                                    ((JmyModel) mModel).getUseFunctionality(currentFile.getId(), ((JmyModel) mModel).proType,
                                            ((JmyModel) mModel).userMsgBean.getMsgType());
                                } else {
                                    ((JmyModel) mModel).getUseFunctionality("", ((JmyModel) mModel).proType,
                                            ((JmyModel) mModel).userMsgBean.getMsgType());
                                }
                            }
                        }
                    });
        } else if ("before_action_check".equals(flag)) {
            // State "3" fetches the user info for the download type, which leads to the permission
            // dialog branch; state "4" asks for the check-pass info, answered as check_pass_index.
            ActionCheckDialogs.showBeforeActionCheck(mContext, ((JmyModel) mModel).mBeforeActionCheckBean, new ActionCheckDialogs.ActionResultCallback() {
                @Override
                public void onResult(String state) {
                    if ("3".equals(state)) {
                        mModel.getUserMsg(FileIconUtils.getTypeCode("down"));
                    }else if("4".equals(state)){
                        ((JmyModel) mModel).checkPassIndex();
                    }
                }
            });
        } else if ("check_pass_index".equals(flag)) {
            // A known real phone number opens the verification screen with request code 811, whose
            // pass result fills accessId; otherwise the user is sent to bind a phone instead.
            if (!TextUtils.isEmpty(((JmyModel) mModel).mCheckPassBean.getRealPhone())) {
                DownloadCheckActivity.start(mContext, "", ((JmyModel) mModel).mCheckPassBean, 811);
            } else {
                mContext.startActivity(new Intent(mContext, NewBindPhoneActivity.class));
            }
        } else if("before_action_check_error".equals(flag)){
            // A failed pre-action check discards any access id, so the next attempt starts without
            // it.
            accessId = "";
        }
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Fills the extras that init reads.
     */
    public static void startActivityFor(Context from, boolean local, String currentTime, String totalTime, FileListBean fileList) {
        Intent intent = new Intent(from, VideoPreviewActivity.class);
        intent.putExtra(EXTRA_LOCAL, local);
        intent.putExtra(EXTRA_CURRENT_TIME, currentTime);
        intent.putExtra(EXTRA_TOTAL_TIME, totalTime);
        intent.putExtra(EXTRA_FILE_LIST, fileList);
        from.startActivity(intent);
        // The open animation casts from to Activity, so this must be called with an Activity
        // context or the cast throws ClassCastException.
        ActivityUtils.applyOpenAnim((Activity) from);
    }
}
