/*
 * Shows one private file's name and size and lets the user download it or, from a more-menu
 * dialog, download, rename, move or recycle it. Each model request is sent with an action key, and
 * onMessageResponse dispatches on that key when the answer arrives. A download runs through a
 * chain of these answers: a storage permission request, a before-action check, an optional
 * identity check in DownloadCheckActivity (request code 806), a permission popup, and then a CDN
 * URL request whose answer queues the download task. accessId carries the identity-check result
 * between these steps and is cleared once the CDN answer arrives or the check fails.
 */
package com.ixvador.module_jmy.ui;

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
import com.ixvador.base.interfaces.IBusinessResponse;
import com.ixvador.base.interfaces.IEditInfoCallback;
import com.ixvador.base.interfaces.IPermissionsCallback;
import com.ixvador.databinding.ActivityPrivateFileDetailBinding;
import com.ixvador.module_jmy.JmyModel;
import com.ixvador.module_jmy.bean.FileListBean;
import com.ixvador.module_jmy.dialog.JmyMoveDialog;
import com.ixvador.module_jmy.dialog.JmyReNameDialog;
import com.ixvador.module_jmy.dialog.OperateJmyFileDetailsDialog;
import com.ixvador.module_login.activity.NewBindPhoneActivity;

import download.DownloadHelper;
import app.util.ActionCheckDialogs;
import com.ixvador.utils.ActivityUtils;
import app.util.DownloadRecordUtil;
import com.ixvador.utils.FileIconUtils;
import app.util.FileRecycleHelper;
import app.permission.PermissionHelper;
import app.util.ToastUtils;
import app.click.ClickFilter;

/**
 * Description: 文件详情页
 */
public class FileDetailActivity extends BaseMvcActivity<ActivityPrivateFileDetailBinding, JmyModel> implements IBusinessResponse {
    /**
     * Intent extra key for the serialized FileListBean; start writes it and init reads it back.
     */
    public static final String BUNDLE_FILE_LIST = "bundle_file_list";//文件
    /**
     * Sent as the last argument of reportUserAction when the page opens.
     */
    public static final String PROFILE_NOTICE = "profileNotice";

    /**
     * The file on screen. checkAndDownload and addTask overwrite it, and a successful rename edits
     * its name in place.
     */
    private FileListBean fileBean;

    /**
     * Menu dialog. The rename and move dialogs below are kept in fields so their model answers can
     * dismiss them.
     */
    private OperateJmyFileDetailsDialog detailsDialog;
    private JmyReNameDialog renameDialog;
    private JmyMoveDialog moveDialog;

    /**
     * Action keys handed to the model with each request and matched again in onMessageResponse.
     */
    private final String renameAction = "jmy_file_rename";
    private final String recycleAction = "file_recycle";
    private final String moveAction = "jmy_file_move";
    private final String cdnUrlAction = "jmy_pro_cdn_url";

    /**
     * Empty until DownloadCheckActivity returns a pass, then passed to getBeforeActionCheck. It is
     * reset to "" after the CDN answer or a check error, so the next download starts without a
     * pass.
     */
    private String accessId = "";

    /**
     * The context is cast to Activity for the open animation, so a non-Activity context throws
     * after startActivity has already been called.
     */
    public static void start(Context context, FileListBean bean) {
        Intent intent = new Intent(context, FileDetailActivity.class);
        intent.putExtra(BUNDLE_FILE_LIST, bean);
        context.startActivity(intent);

        ActivityUtils.overrideOpenAnim((Activity) context);
    }


    @Override
    public JmyModel setModel() {
        return new JmyModel(this);
    }

    @NonNull
    @Override
    public ActivityPrivateFileDetailBinding setViewBinding() {
        return ActivityPrivateFileDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void addOnclickListener() {
        binding.includeTitle.ivMore.setOnClickListener(this);

        binding.llDownload.setOnClickListener(this);
    }

    @Override
    public void init() {
        // Without a bean the page shows a toast and backs out; the return skips the view setup,
        // which would dereference the null bean.
        fileBean = (FileListBean) getIntent().getSerializableExtra(BUNDLE_FILE_LIST);
        if (ActivityUtils.isNull(fileBean)) {
            ToastUtils.show("文件获取失败");
            onBackPressed();
            return;
        }

        setStatusAndNavigateBarColor(0, R.color.white);

        binding.includeTitle.tvTitle.setText(fileBean.getName());
        binding.includeTitle.ivMore.setVisibility(View.VISIBLE);
        binding.includeTitle.ivMore.setImageResource(R.drawable.icon_jmy_more);

        binding.tvName.setText(fileBean.getName());
        binding.tvSize.setText(fileBean.getSize());


        // Logs the view of this file by its id; the other arguments are left empty.
        mModel.reportUserAction("", "", "", fileBean.getId(), PROFILE_NOTICE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 806 is the request code passed to DownloadCheckActivity.start in the check_pass_index
        // branch. On a pass, the returned access id is stored and the user-message request is made
        // again for the download action type.
        if (requestCode == 806) {
            if (resultCode == DownloadCheckActivity.RESULT_CHECK_PASS) {
                accessId = data.getStringExtra("callback_accessid");
                if (!TextUtils.isEmpty(accessId))
                    mModel.getUserMsg(FileIconUtils.getActionType("down"));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // A second tap on the same view id within the filter window is ignored.
        if (ClickFilter.isFastClick(v.getId())) return;
        switch (v.getId()) {
            case R.id.iv_more:
                if (!ActivityUtils.isNull(fileBean))
                    showDetailsDialog(fileBean);
                break;
            case R.id.ll_download:
                if (!ActivityUtils.isNull(fileBean))
                    checkAndDownload(fileBean);
                break;
        }
    }

    @Override
    public void onMessageResponse(String msg) {
        // Posts mModel.recycleAdd on the revocation bus so observers can drop the file, then
        // closes this page because the file is gone.
        if (recycleAction.equals(msg)) {
            //文件回收
            LiveDataBus.getInstance().with("bus_jmy_file_revocation").setValue(mModel.recycleAdd);
            onBackPressed();
        }  else if (moveAction.equals(msg)) {
            //文件移动
            if (moveDialog != null)
                moveDialog.dismiss();
        } else if (renameAction.equals(msg)) {
            //重命名成功
            binding.includeTitle.tvTitle.setText(mModel.renameResult.getNew_name());
            // Both views and the bean take the server's new_name; realName takes mModel.newName
            // instead.
            binding.tvName.setText(mModel.renameResult.getNew_name());

            fileBean.setName(mModel.renameResult.getNew_name());
            fileBean.setRealName(mModel.newName);

            if (renameDialog != null)
                renameDialog.dismiss();
        } else if (cdnUrlAction.equals(msg)) {
            //加入任务
            accessId = "";
            // accessId is cleared before this check, so even an early return leaves the next
            // download to pass the identity check again.
            if (mModel.cdnDownload == null || fileBean == null) return;

            // The task is filed under the same id and "download_file_jmy" category that
            // checkAndDownload looks up, so a second tap reports that the task exists.
            DownloadHelper.addDownloadTask(mContext, binding.getRoot(),
                    fileBean.getId(),
                    mModel.cdnDownload.getCdnUrl(), fileBean.getIconUrl(),
                    fileBean.getName(), fileBean.getSize(), "download_file_jmy",
                    "", "", "");
        } else if ("jmy_permissions_pop_info".equals(msg) ||
                "jmy_permissions_look".equals(msg)) {
            //身份验证弹窗
            ActionCheckDialogs.showPermissionPop(mContext, mModel.userMsgBean, mModel.proType,
                    "", fileBean, "", "", new ActionCheckDialogs.ActionResultCallback() {

                        @Override
                        public void onResult(String action) {
                            // "1" goes on to fetch the CDN URL. "2" calls getUseFunctionality with
                            // the file id, or with "" when the bean is null.
                            if ("1".equals(action)) {
                                //继续操作
                                addTask(FileDetailActivity.this.fileBean);
                            } else if ("2".equals(action)) {
                                if (FileDetailActivity.this.fileBean != null)
                                    mModel.getUseFunctionality(FileDetailActivity.this.fileBean.getId(),
                                            mModel.proType, mModel.userMsgBean.getMsgType());
                                else
                                    mModel.getUseFunctionality("", mModel.proType,
                                            mModel.userMsgBean.getMsgType());
                            }
                        }
                    });
        } else if ("before_action_check".equals(msg)) {
            //操作前校验
            ActionCheckDialogs.showBeforeActionCheck(mContext, mModel.mBeforeActionCheckBean, new ActionCheckDialogs.ActionResultCallback() {

                        @Override
                        public void onResult(String action) {
                            // "3" asks again for user info for the download action type; "4"
                            // starts the identity check.
                            if ("3".equals(action)) {
                                //获取用户信息
                                mModel.getUserMsg(FileIconUtils.getActionType("down"));
                            } else if ("4".equals(action)) {
                                //校验身份
                                mModel.checkPassIndex();
                            }
                        }
            });
        } else if ("check_pass_index".equals(msg)) {
            //身份验证：已绑定手机则进入验证页，否则去绑定手机
            if (!TextUtils.isEmpty(mModel.mCheckPassBean.getRealPhone())) {
                // A bound phone leads to the verification page, whose result returns through
                // onActivityResult with code 806.
                DownloadCheckActivity.start(mContext, "", mModel.mCheckPassBean, 806);
            } else {
                mContext.startActivity(new Intent(mContext, NewBindPhoneActivity.class));
            }
        } else if ("before_action_check_error".equals(msg)) {
            // A failed check drops any earlier pass.
            accessId = "";
        }
    }

    /**
     * If the id is already in the download list, only a notice is shown. Otherwise storage
     * permission is requested on the UI thread, and a grant calls the before-action check with the
     * current accessId and "2". A refusal does nothing.
     */
    private void checkAndDownload(FileListBean bean) {
        fileBean = bean;

        if (DownloadRecordUtil.isInTaskList(String.valueOf(bean.getId()),
                "download_file_jmy")) {
            //文件已在任务列表中
            DownloadHelper.showTaskExists(mContext, binding.getRoot());
        } else {
            mContext.runOnUiThread(() -> {
                //获取存储权限
                PermissionHelper.request(mContext, new IPermissionsCallback() {
                    @Override
                    public void permissionsSuccess() {
                        //操作前校验
                        mModel.getBeforeActionCheck(accessId, "2");
                    }

                    @Override
                    public void permissionsRefuse() {

                    }
                }, "android.permission.MANAGE_EXTERNAL_STORAGE");
            });
        }
    }

    /**
     * Requests the CDN URL for the file with "0" and ""; the answer returns as cdnUrlAction and
     * queues the download.
     */
    private void addTask(FileListBean bean) {
        fileBean = bean;

        if (!TextUtils.isEmpty(String.valueOf(bean.getId())))
            mModel.loadCdnDownload(fileBean.getId(), "0", "", cdnUrlAction);
    }

    /**
     * Builds a new menu dialog on each call. Rename and move each build their own dialog and store
     * it in a field, so the matching answer in onMessageResponse can dismiss it.
     */
    private void showDetailsDialog(FileListBean file) {
        detailsDialog = new OperateJmyFileDetailsDialog(mContext, file, new OperateJmyFileDetailsDialog.FileActionListener() {
            @Override
            public void onDownload() {
                //下载文件
                downloadFile(FileDetailActivity.this, file);
            }

            @Override
            public void onRename() {
                //重命名
                renameDialog = new JmyReNameDialog(mContext, "type_file", file.getRealName(), file.getExt(),
                        file.getIconUrl(), new IEditInfoCallback() {
                    @Override
                    public void onEditValue(String newName) {
                        // Names of 1 to 50 characters are sent; an empty or 51-character name only
                        // shows the toast and leaves the dialog open.
                        if (!TextUtils.isEmpty(newName) && newName.length() <= 50) {
                            mModel.renameFile(file.getId(), "", newName, renameAction);
                        } else {
                            ToastUtils.show("名称不能为空，长度50字以内");
                        }
                    }
                }).initView();
                renameDialog.show();
            }

            @Override
            public void onMove() {
                //移动
                moveDialog = new JmyMoveDialog(mContext, file.getIconUrl(), file.getName(),
                        file.getId(), file.getExt(), new JmyMoveDialog.MoveListener() {
                    @Override
                    public void onMove(String folderId, String moveId) {
                        // The answer returns as moveAction, which only dismisses the dialog; the
                        // bean and this page stay unchanged.
                        mModel.moveFile(folderId, moveId, moveAction);
                    }
                }).initView();
                moveDialog.show();
            }

            @Override
            public void onDelete() {
                //到回收站
                FileRecycleHelper.moveToRecycle(mContext, mModel, "", file.getId(), recycleAction);
            }

        }).setup();
        detailsDialog.show();
    }

    /**
     * Static entry point into checkAndDownload for the given activity.
     */
    public static void downloadFile(FileDetailActivity context, FileListBean fileList) {
        context.checkAndDownload(fileList);
    }
}
