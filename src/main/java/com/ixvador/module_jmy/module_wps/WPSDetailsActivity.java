/*
 * Shows a WPS cloud file, passed in through start, in a web view, and offers rename, move, delete
 * and download from the title bar's more button. Each action calls JmyModel with a string tag, and
 * onMessageResponse dispatches on the tag of each response to update the title, close dialogs or
 * go back. Download is a chain of such round trips: a storage permission request, a before-action
 * check, optional pass-code verification in DownloadCheckActivity, a permission dialog, a CDN
 * address request and finally DownloadHelper.startDownload. The file field and accessId carry
 * state between these steps.
 */
package com.ixvador.module_jmy.module_wps;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvador.R;
import com.ixvador.activity.check.DownloadCheckActivity;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.base.LiveDataBus;
import com.ixvador.base.interfaces.IEditInfoCallback;
import com.ixvador.base.interfaces.IPermissionsCallback;
import com.ixvador.databinding.ActivityWPSDetailsBinding;
import com.ixvador.module_jmy.JmyModel;
import com.ixvador.module_jmy.bean.FileListBean;
import com.ixvador.module_jmy.dialog.JmyMoveDialog;
import com.ixvador.module_jmy.dialog.JmyReNameDialog;
import com.ixvador.module_jmy.dialog.OperateJmyFileDetailsDialog;
import com.ixvador.module_login.activity.NewBindPhoneActivity;

import download.DownloadHelper;
import app.util.ActionCheckDialogs;
import com.ixvador.utils.ActivityUtils;
import com.ixvador.utils.FileIconUtils;
import app.util.FileRecycleHelper;
import app.util.DownloadRecordUtil;
import app.permission.PermissionHelper;
import app.util.ToastUtils;
import app.click.ClickFilter;

/**
 * WPS云文档详情页，提供重命名、移动、删除和下载操作
 */
@SuppressLint("ClickableViewAccessibility")
public class WPSDetailsActivity extends BaseMvcActivity<ActivityWPSDetailsBinding, JmyModel> {
    /**
     * Intent key under which start stores the file and init reads it back.
     */
    private static final String EXTRA_FILE_LIST = "bundle_file_list";
    private FileListBean file;
    private final String profileNoticeTag = "profileNotice";
    private final String wpsDetailsTag = "pro_wps_details";
    private final String renameTag = "jmy_file_rename";
    private final String recycleTag = "file_recycle";
    private final String moveTag = "jmy_file_move";
    private final String cdnUrlTag = "jmy_pro_cdn_url";
    private OperateJmyFileDetailsDialog detailsDialog;
    private JmyReNameDialog renameDialog;
    private JmyMoveDialog moveDialog;
    /**
     * Access id sent with the before-action check. It is set only from a successful pass-code
     * result and cleared when the CDN address arrives or the check reports an error, so it is
     * normally empty.
     */
    private String accessId = "";

    /**
     * The action report uses profileNoticeTag, while the details response under wpsDetailsTag is
     * what loads the page URL.
     */
    private void loadDetails(String id) {
        mModel.reportUserAction("", "", "", id, profileNoticeTag);
        mModel.loadWpsDetails(id, wpsDetailsTag);
    }

    private void loadUrl(String url) {
        binding.webView.loadUrl(url);
    }

    /**
     * Each callback works on the file given here and stores any dialog it opens in a field, so the
     * matching response can dismiss it.
     */
    private void showOperateDialog(FileListBean file) {
        detailsDialog = new OperateJmyFileDetailsDialog(mContext, file, new OperateJmyFileDetailsDialog.FileActionListener() {

            @Override
            public void onRename() {
                renameDialog = new JmyReNameDialog(mContext, "type_file",
                        file.getRealName(), file.getExt(), file.getIconUrl(),
                        new IEditInfoCallback() {
                            @Override
                            public void onEditValue(String value) {
                                // Empty and over-long names share one toast: a 50-character name
                                // is sent, while a 51-character one is rejected without a request.
                                if (TextUtils.isEmpty(value)) {
                                    ToastUtils.show("名称不能为空，长度50字以内");
                                } else {
                                    if (value.length() <= 50) {
                                        mModel.renameFile(file.getId(), "", value, renameTag);
                                    } else {
                                        ToastUtils.show("名称不能为空，长度50字以内");
                                    }
                                }
                            }
                        }).initView();
                renameDialog.show();
            }

            @Override
            public void onMove() {
                moveDialog = new JmyMoveDialog(mContext, file.getIconUrl(),
                        file.getName(), file.getId(), file.getExt(),
                        new JmyMoveDialog.MoveListener() {
                            @Override
                            public void onMove(String targetId, String targetPath) {
                                // The move dialog stays open until a response tagged moveTag
                                // dismisses it.
                                mModel.moveFile(targetId, targetPath, moveTag);
                            }
                        }).initView();
                moveDialog.show();
            }

            @Override
            public void onDelete() {
                // On success, the recycleTag response posts the model's recycleAdd to the
                // bus_jmy_file_revocation channel and closes this screen.
                FileRecycleHelper.recycleFile(mContext, mModel, "", file.getId(), recycleTag);
            }

            @Override
            public void onDownload() {
                downloadFile(file);
            }

        }).setup();
        detailsDialog.show();
    }

    public static void start(Context context, FileListBean file) {
        Intent intent = new Intent(context, WPSDetailsActivity.class);
        intent.putExtra(EXTRA_FILE_LIST, file);
        context.startActivity(intent);
        ActivityUtils.applyOpenAnimation((Activity) context);
    }

    private void downloadFile(FileListBean file) {
        this.file = file;
        // The record is keyed by the file id and download_file_jmy, the same key startDownload
        // later receives, so a file already fetched only shows a tip.
        if (DownloadRecordUtil.isDownloaded(String.valueOf(file.getId()), "download_file_jmy")) {
            DownloadHelper.showDownloadedTip(mContext, binding.getRoot());
        } else {
            // The storage permission must be granted before the before-action check is requested.
            // A refusal ends the chain with no message.
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PermissionHelper.request(mContext, new IPermissionsCallback() {
                        @Override
                        public void permissionsSuccess() {
                            mModel.getBeforeActionCheck(accessId, "2");
                        }

                        @Override
                        public void permissionsRefuse() {

                        }
                    }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                }
            });
        }
    }

    /**
     * Requests the file's CDN download address. Nothing downloads until the response tagged
     * cdnUrlTag arrives.
     */
    private void addTask(FileListBean file) {
        this.file = file;
        if (!TextUtils.isEmpty(String.valueOf(file.getId()))) {
            mModel.loadCdnDownload(this.file.getId(), "0", "", cdnUrlTag);
        }
    }

    @Override
    public JmyModel setModel() {
        return new JmyModel(this);
    }

    @Override
    public void addOnclickListener() {
        binding.includeTitle.ivMore.setOnClickListener(this);
    }

    @NonNull
    @Override
    public ActivityWPSDetailsBinding setViewBinding() {
        return ActivityWPSDetailsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        // A missing file shows a toast and leaves. The return keeps the rest of init from reading
        // a null file.
        file = (FileListBean) getIntent().getSerializableExtra(EXTRA_FILE_LIST);
        if (ActivityUtils.isEmpty(file)) {
            ToastUtils.show("文件获取失败");
            onBackPressed();
            return;
        }
        setStatusAndNavigateBarColor(R.color.white, 0);
        binding.includeTitle.llTitle.setBackgroundColor(getResColor(R.color.white));
        binding.includeTitle.tvTitle.setText(file.getName());
        binding.includeTitle.ivMore.setVisibility(View.VISIBLE);
        binding.includeTitle.ivMore.setImageResource(R.drawable.icon_jmy_more);

        loadDetails(file.getId());
    }

    @Override
    public void onClick(View v) {
        // Repeated fast clicks on the same view are dropped, so the operation dialog is not opened
        // twice.
        if (ClickFilter.isFastClick(v.getId())) return;
        if (v.getId() == R.id.iv_more) {
            if (ActivityUtils.isEmpty(file)) return;
            showOperateDialog(file);
        }
    }

    /**
     * Request code linking the DownloadCheckActivity launch in onMessageResponse to its result in
     * onActivityResult.
     */
    private static final int REQUEST_CHECK_PASS_CODE = 814;

    @Override
    public void onMessageResponse(String params) {
        if (wpsDetailsTag.equals(params)) {
            loadUrl(mModel.wpsBean.getUrl());
        } else if (recycleTag.equals(params)) {
            LiveDataBus.getInstance().with("bus_jmy_file_revocation").setValue(mModel.recycleAdd);
            onBackPressed();
        } else if (moveTag.equals(params)) {
            if (moveDialog != null) moveDialog.dismiss();
        } else if (renameTag.equals(params)) {
            // The title and the in-memory file take the new display name, and the real name comes
            // from the model, so a later rename or download uses the updated names.
            binding.includeTitle.tvTitle.setText(mModel.renameResult.getNew_name());
            file.setName(mModel.renameResult.getNew_name());
            file.setRealName(mModel.newName);
            if (renameDialog != null) renameDialog.dismiss();
        } else if (cdnUrlTag.equals(params)) {
            // Clears the access id once it has served its download, so the next download starts
            // its check without it.
            accessId = "";
            if (mModel.cdnDownload != null && file != null) {
                DownloadHelper.startDownload(mContext, binding.getRoot(), file.getId(), mModel.cdnDownload.getCdnUrl(),
                        file.getIconUrl(), file.getName(), file.getSize(), "download_file_jmy", "", "", "");
            }
        } else if ("jmy_permissions_pop_info".equals(params) || "jmy_permissions_look".equals(params)) {
            // Result 1 starts the CDN request for this file. Result 2 calls getUseFunctionality
            // with the file id, or with an empty id when no file is held.
            ActionCheckDialogs.showPermissionDialog(mContext, mModel.userMsgBean, mModel.proType, "", file, "", "", new ActionCheckDialogs.ActionResultCallback() {
                @Override
                public void onResult(String result) {
                    if ("1".equals(result)) {
                        addTask(file);
                    } else if ("2".equals(result)) {
                        if (file == null) {
                            mModel.getUseFunctionality("", mModel.proType, mModel.userMsgBean.getMsgType());
                        } else {
                            mModel.getUseFunctionality(file.getId(), mModel.proType, mModel.userMsgBean.getMsgType());
                        }
                    }
                }
            });
        } else if ("before_action_check".equals(params)) {
            // Result 3 asks for user messages for the download function type directly. Result 4
            // first checks whether pass-code verification is needed.
            ActionCheckDialogs.showBeforeActionCheck(mContext, mModel.mBeforeActionCheckBean, new ActionCheckDialogs.ActionResultCallback() {
                @Override
                public void onResult(String result) {
                    if ("3".equals(result)) {
                        mModel.getUserMsg(FileIconUtils.getFunctionType("down"));
                    } else if ("4".equals(result)) {
                        mModel.checkPassIndex();
                    }
                }
            });
        } else if ("before_action_check_error".equals(params)) {
            accessId = "";
        } else if ("check_pass_index".equals(params)) {
            // A user with a real phone number goes to pass-code verification and returns through
            // onActivityResult. One without is sent to bind a phone instead, and the chain stops
            // here.
            if (!TextUtils.isEmpty(mModel.mCheckPassBean.getRealPhone())) {
                DownloadCheckActivity.start(mContext, "", mModel.mCheckPassBean, REQUEST_CHECK_PASS_CODE);
            } else {
                mContext.startActivity(new Intent(mContext, NewBindPhoneActivity.class));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9000: result code returned by the download check page on success
        if (requestCode == REQUEST_CHECK_PASS_CODE && resultCode == DownloadCheckActivity.RESULT_CHECK_PASS) {
            // The returned access id is kept for later before-action checks. When it is non-empty,
            // the chain resumes at the same user-message step that result 3 reaches.
            accessId = data.getStringExtra("callback_accessid");
            if (!TextUtils.isEmpty(accessId)) {
                mModel.getUserMsg(FileIconUtils.getFunctionType("down"));
            }
        }
    }

    @Override
    public void onDestroy() {
        // The web view is stopped and destroyed before the superclass teardown.
        binding.webView.stopLoading();
        binding.webView.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // On each pause the page is reloaded and the web view paused, and onResume resumes it.
        binding.webView.reload();
        binding.webView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.webView.onResume();
    }
}
