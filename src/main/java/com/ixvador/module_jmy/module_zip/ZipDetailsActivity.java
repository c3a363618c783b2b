/*
 * Shows the details of one archive file passed in by intent and lets the user rename, move, delete
 * or download it, or ask for an online extraction preview. Each action calls JmyModel with a key
 * string, and onMessageResponse branches on that key, or on fixed keys such as
 * before_action_check, to run the next step. A download goes from requestDownload through a
 * permission request, the before-action check, an optional phone check in DownloadCheckActivity
 * and a user-message dialog, then to addTask and the CDN URL. The shared fields fileListBean,
 * accessId and password carry state between these steps.
 */
package com.ixvador.module_jmy.module_zip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ixvador.R;
import com.ixvador.activity.check.DownloadCheckActivity;
import com.ixvador.activity.main.MainActivity;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.base.LiveDataBus;
import com.ixvador.base.interfaces.IEditInfoCallback;
import com.ixvador.base.interfaces.IPermissionsCallback;
import com.ixvador.databinding.ActivityZipDetailsBinding;
import com.ixvador.module_jmy.JmyModel;
import com.ixvador.module_jmy.bean.FileListBean;
import com.ixvador.module_jmy.dialog.JmyMoveDialog;
import com.ixvador.module_jmy.dialog.JmyReNameDialog;
import com.ixvador.module_jmy.dialog.JmyZipOnlineDialog;
import com.ixvador.module_jmy.dialog.OperateJmyFileDetailsDialog;
import com.ixvador.module_login.activity.NewBindPhoneActivity;
import com.ixvador.module_vip.activity.VipActivity;
import com.ixvador.network.NetworkConstant;
import com.ixvador.utils.alert.ClickTToast;
import com.ixvador.widget.dialog.IOSDialog;

import download.DownloadHelper;
import app.util.ActionCheckDialogs;
import app.util.ActivityStackManager;
import com.ixvador.utils.ActivityUtils;
import app.util.DownloadRecordUtil;
import com.ixvador.utils.FileIconUtils;
import app.util.FileRecycleHelper;
import app.permission.PermissionHelper;
import app.util.ToastUtils;
import app.click.ClickFilter;

/**
 * 压缩包详情页
 */

public class ZipDetailsActivity extends BaseMvcActivity<ActivityZipDetailsBinding, JmyModel> {

    /**
     * 启动页面
     */
    public static void start(Context context, FileListBean fileListBean) {
        // The bean travels as a serializable extra under BUNDLE_FILE_LIST, which init reads back.
        // The context must be an Activity because of the cast below.
        Intent intent = new Intent(context, ZipDetailsActivity.class);
        intent.putExtra(BUNDLE_FILE_LIST, fileListBean);
        context.startActivity(intent);
        ActivityUtils.startTransition((Activity) context);
    }

    public static final String BUNDLE_FILE_LIST = "bundle_file_list";// 文件信息
    public static final String PROFILE_NOTICE = "profileNotice";// 进入文件上报临时profile_notice参数
    /**
     * Passed with every createZipPreview request. The matching branch in onMessageResponse closes
     * the online dialog and moves on to the user-message check.
     */
    public static final String CREATE_ZIP_QUERY_INFO_TASK = "create_zip_query_info_task";// 创建在线解压缩-获取预览结果

    /**
     * Request keys: each is passed with one model call and matched in onMessageResponse to handle
     * that call's result.
     */
    private final String renameKey = "jmy_file_rename";// 重命名
    private final String fileRecycleKey = "file_recycle";// 删除(移动回收站)
    private final String moveKey = "jmy_file_move";// 移动
    private final String cdnUrlKey = "jmy_pro_cdn_url";// 获取下载地址

    private JmyReNameDialog renameDialog;// 重命名对话框
    private JmyMoveDialog moveDialog;// 移动对话框
    private OperateJmyFileDetailsDialog fileDetailsDialog;// 操作对话框
    private IOSDialog iosDialog;// 提示对话框
    private FileListBean fileListBean;// 文件信息

    private JmyZipOnlineDialog zipOnlineDialog;// 在线解压缩对话框
    /**
     * Set from the DownloadCheckActivity result and passed to getBeforeActionCheck. It is cleared
     * when the CDN URL arrives or the check type is not recognised, so the next download starts
     * without it.
     */
    private String accessId = "";// 自动获取下载地址参数
    /**
     * Starts empty and is replaced by every online-dialog callback. Each later createZipPreview
     * call and the ZipPreviewActivity launch use this value.
     */
    private String password = "";// 文件解压密码

    @Override
    public JmyModel setModel() {
        return new JmyModel(this);
    }

    @NonNull
    @Override
    public ActivityZipDetailsBinding setViewBinding() {
        return ActivityZipDetailsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void addOnclickListener() {
        binding.includeTitle.ivMore.setOnClickListener(this);
        binding.llOnLine.setOnClickListener(this);// 在线解压预览
    }

    @Override
    public void init() {
        setStatusAndNavigateBarColor(0, R.color.white);
        //文件参数获取
        fileListBean = (FileListBean) getIntent().getSerializableExtra(BUNDLE_FILE_LIST);
        // Without the bean there is nothing to show, so the page shows a toast and closes,
        // returning before any view or model call reads it.
        if (ActivityUtils.isNull(fileListBean)) {
            ToastUtils.show("文件获取失败");
            onBackPressed();
            return;
        }

        // Built here as a default; the preview-error branches replace it with a freshly built
        // dialog each time.
        iosDialog = new IOSDialog(mContext).builder();

        // 标题/文件信息
        binding.includeTitle.tvTitle.setText(fileListBean.getName());
        binding.includeTitle.ivMore.setVisibility(View.VISIBLE);
        binding.includeTitle.ivMore.setImageResource(R.drawable.icon_jmy_more);
        binding.tvName.setText(fileListBean.getName());
        binding.tvFileSize.setText(fileListBean.getSize());
        // Placeholder and error both use the local icon for the extension, so the server icon
        // replaces it only when it loads. The corners are rounded with radius 10.
        Glide.with(mContext).asBitmap().load(fileListBean.getIconUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(10))
                        .placeholder(FileIconUtils.getIconRes(fileListBean.getExt()))
                        .error(FileIconUtils.getIconRes(fileListBean.getExt()))).into(binding.ivFileIcon);

        // 上报临时profile_notice参数
        mModel.reportUserAction("", "", "", fileListBean.getId(), PROFILE_NOTICE);

        // The subscription is tied to this activity's lifecycle and defaults to false. Only a true
        // value shows the toast whose button leads to the extraction list.
        LiveDataBus.getInstance().with("BUS_ZIP_ADD_SUCCESS", boolean.class, false).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isSuccess) {
                if (isSuccess) {
                    ClickTToast toast = new ClickTToast(mContext, binding.getRoot()).build().setContent("文件已开始解压");
                    toast.setButtonText("去查看");
                    toast.setButtonClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 回到主页面
                            ActivityStackManager.getInstance().backTo(MainActivity.class);
                            // 切换至文件解压tab
                            LiveDataBus.getInstance().with("bus_goto_transfer_decompress").setValue(2);
                            // Runs after the stack has been unwound to MainActivity and the tab
                            // switch value 2 has been posted.
                            ZipDetailsActivity.this.overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                        }
                    });
                    toast.show();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 806 is the request code used when DownloadCheckActivity is started in the
        // check_pass_index branch.
        if (requestCode == 806) {
            if (resultCode == DownloadCheckActivity.RESULT_CHECK_PASS) {
                // Only a non-empty access id continues the download path, by running the
                // user-message check again with the "down" type.
                accessId = data.getStringExtra("callback_accessid");
                if (!TextUtils.isEmpty(accessId)) {
                    mModel.getUserMsg(FileIconUtils.toProType("down"));// 去处理下载
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Repeated fast clicks on the same view id are dropped.
        if (ClickFilter.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_more:// 下方操作弹窗
                if (!ActivityUtils.isNull(fileListBean)) {
                    showFileActions(fileListBean);
                }
                break;
            case R.id.ll_on_line:// 打开预览
                // Uses the current password, which is empty on first use, and an empty path array.
                // The result returns under CREATE_ZIP_QUERY_INFO_TASK, or as jmy_zip_preview_error
                // when the preview fails.
                mModel.createZipPreview(fileListBean.getId(), password, new String[]{}, CREATE_ZIP_QUERY_INFO_TASK);
                break;
        }
    }

    /**
     * 展示文件-单文件操作弹窗
     *
     * @param bean 参数
     */
    private void showFileActions(final FileListBean bean) {
        // A new action dialog is built on every tap. Each callback either opens its own dialog or
        // calls the model with a key whose result is handled in onMessageResponse.
        fileDetailsDialog = new OperateJmyFileDetailsDialog(mContext, bean, new OperateJmyFileDetailsDialog.FileActionListener() {
            @Override
            public void onMove() {
                //文件移动
                moveDialog = new JmyMoveDialog(mContext, bean.getIconUrl(), bean.getName(), bean.getId(), bean.getExt(), new JmyMoveDialog.MoveListener() {
                    @Override
                    public void onMove(String idResult, String dirResult) {
                        // The moveKey branch dismisses moveDialog once the move succeeds.
                        mModel.moveFile(idResult, dirResult, moveKey);// 文件移动
                    }
                }).initView();
                moveDialog.show();
            }

            @Override
            public void onDelete() {
                // 删除-移入回收站
                FileRecycleHelper.recycle(mContext, mModel, "", bean.getId(), fileRecycleKey);
            }

            @Override
            public void onDownload() {
                requestDownload(bean);
            }

            @Override
            public void onRename() {
                //重命名
                renameDialog = new JmyReNameDialog(mContext, "type_file", bean.getRealName(), bean.getExt(), bean.getIconUrl(), new IEditInfoCallback() {
                    @Override
                    public void onEditValue(String value) {
                        // Accepts 1 to 50 characters: a 51-character name shows the toast. The
                        // dialog stays open either way, since only the renameKey branch dismisses
                        // it.
                        if (!TextUtils.isEmpty(value) && value.length() <= 50) {
                            mModel.renameFile(bean.getId(), "", value, renameKey);
                        } else {
                            ToastUtils.show("名称不能为空，长度50字以内");
                        }
                    }
                }).initView();
                renameDialog.show();
            }
        }).setup();
        fileDetailsDialog.show();
    }

    /**
     * 请求下载文件 弹窗
     */
    private void requestDownload(final FileListBean fileListBean) {
        // Stored so that later steps in the chain, such as addTask and the CDN branch, act on this
        // bean.
        this.fileListBean = fileListBean;
        // If the file is already recorded under the "download_file_jmy" tag, which startDownload
        // also uses, a notice is shown and nothing else happens.
        boolean isRecord = DownloadRecordUtil.isDownloaded(String.valueOf(fileListBean.getId()), "download_file_jmy");
        if (isRecord) {
            // 已下载过
            DownloadHelper.showDownloaded(mContext, binding.getRoot());
            return;
        }

        // The permission request runs on the UI thread. On success it starts the before-action
        // check with the current accessId and type "2"; refusal does nothing.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PermissionHelper.request(mContext, new IPermissionsCallback() {
                    @Override
                    public void permissionsSuccess() {
                        // 权限处理完后续操作
                        mModel.getBeforeActionCheck(accessId, "2");
                    }

                    @Override
                    public void permissionsRefuse() {

                    }
                }, "android.permission.MANAGE_EXTERNAL_STORAGE");
            }
        });
    }

    /**
     * 添加下载任务
     */
    private void addTask(FileListBean fileListBean) {
        this.fileListBean = fileListBean;
        if (!TextUtils.isEmpty(String.valueOf(fileListBean.getId()))) {
            // The result is handled in the cdnUrlKey branch, which starts the actual download.
            mModel.loadCdnDownload(this.fileListBean.getId(), "0", "", cdnUrlKey);
        }
    }

    /**
     * 展示在线解压对话框
     *
     * @param fileCode 文件code
     * @param pass     解压密码
     * @param fileName 文件名
     */
    private void showZipOnlineDialog(String fileCode, String pass, String fileName) {
        // The dialog gets both the passed pass and the stored password. Every callback saves
        // newPass, but only onUnzip asks the server for the preview again.
        zipOnlineDialog = new JmyZipOnlineDialog(mContext, fileCode, pass, fileName, password, new JmyZipOnlineDialog.ZipOnlineListener() {
            @Override
            public void onUnzip(String fileCode, String pass, String newPass) {
                // 确认解压
                password = newPass;
                mModel.createZipPreview(fileListBean.getId(), newPass, new String[]{}, CREATE_ZIP_QUERY_INFO_TASK);
            }

            @Override
            public void onUnzipWithoutPassword(String fileCode, String pass, String newPass) {
                // 记录解压密码
                password = newPass;
            }

            @Override
            public void onSavePassword(String fileCode, String pass, String newPass) {
                // 记录解压密码
                password = newPass;
            }
        }).setup();
        zipOnlineDialog.show();
    }

    @Override
    public void onMessageResponse(String key) {
        // Each branch handles one key. A key that matches no branch is ignored.
        if (fileRecycleKey.equals(key)) {
            // 移入回收站成功
            LiveDataBus.getInstance().with("bus_jmy_file_revocation").setValue(mModel.recycleAdd);
            onBackPressed();
        } else if (moveKey.equals(key)) {
            // 移动成功
            if (moveDialog != null) {
                moveDialog.dismiss();
            }
        } else if (renameKey.equals(key)) {
            // 返回 重命名文件信息
            binding.includeTitle.tvTitle.setText(mModel.renameResult.getNew_name());
            binding.tvName.setText(mModel.renameResult.getNew_name());
            fileListBean.setName(mModel.renameResult.getNew_name());
            fileListBean.setRealName(mModel.newName);
            if (renameDialog != null) {
                renameDialog.dismiss();
            }
        } else if (cdnUrlKey.equals(key)) {
            // 获取cdnUrl
            accessId = "";
            if (mModel.cdnDownload != null) {
                if (fileListBean != null) {
                    // Nothing starts if the model has no cdnDownload result or the bean is null.
                    DownloadHelper.startDownload(mContext, binding.getRoot(), fileListBean.getId(), mModel.cdnDownload.getCdnUrl(), fileListBean.getIconUrl(), fileListBean.getName(), fileListBean.getSize(), "download_file_jmy", "", "", "");
                }
            }
        } else if ("jmy_permissions_pop_info".equals(key) || "jmy_permissions_look".equals(key)) {
            // The online dialog is closed before the check result dialog is shown.
            if (zipOnlineDialog != null) {
                zipOnlineDialog.dismiss();
            }
            ActionCheckDialogs.showUserMsgDialog(mContext, mModel.userMsgBean, mModel.proType, "", fileListBean, "", "", new ActionCheckDialogs.ActionResultCallback() {
                @Override
                public void onResult(String clickActionCode) {
                    // "1" downloads through addTask, "2" calls getUseFunctionality, and "8" opens
                    // ZipPreviewActivity with the stored password. Any other code does nothing
                    // here.
                    if ("1".equals(clickActionCode)) {
                        // 下载
                        addTask(fileListBean);
                    } else if ("2".equals(clickActionCode)) {
                        // 使用功能
                        if (fileListBean != null) {
                            mModel.getUseFunctionality(fileListBean.getId(), mModel.proType, mModel.userMsgBean.getMsgType());
                        } else {
                            mModel.getUseFunctionality("", mModel.proType, mModel.userMsgBean.getMsgType());
                        }
                    } else if ("8".equals(clickActionCode)) {
                        // 使用在线预览功能
                        if (!ActivityUtils.isNull(fileListBean)) {
                            ZipPreviewActivity.start(mContext, password, fileListBean.getId(), fileListBean.getName(), fileListBean, null, TAG, false);
                        }
                    }
                }
            });
        } else if ("before_action_check".equals(key)) {
            ActionCheckDialogs.showBeforeActionCheck(mContext, mModel.mBeforeActionCheckBean, new ActionCheckDialogs.ActionResultCallback() {
                @Override
                public void onResult(String clickActionCode) {
                    // "3" runs the user-message check with the "down" type. "4" calls
                    // checkPassIndex, whose result comes back under check_pass_index.
                    if ("3".equals(clickActionCode)) {
                        // 去校验条件去查看文件地址
                        mModel.getUserMsg(FileIconUtils.toProType("down"));
                    } else if ("4".equals(clickActionCode)) {
                        // 去校验条件
                        mModel.checkPassIndex();
                    }
                }
            });
        } else if ("check_pass_index".equals(key)) {
            // A bound phone leads to the verification screen with request code 806, which
            // onActivityResult handles. Without one, the user is sent to bind a phone first.
            if (!TextUtils.isEmpty(mModel.mCheckPassBean.getRealPhone())) {
                // 去下载校验
                DownloadCheckActivity.start(mContext, "", mModel.mCheckPassBean, 806);
            } else {
                // 去绑定手机号
                mContext.startActivity(new Intent(mContext, NewBindPhoneActivity.class));
            }
        } else if ("before_action_check_error".equals(key)) {
            // 去校验条件-校验条件类型无法识别
            accessId = "";
        } else if (CREATE_ZIP_QUERY_INFO_TASK.equals(key)) {
            // 关闭解压设置弹窗
            if (zipOnlineDialog != null) {
                // After a preview is created, the user-message check runs with a type derived from
                // the file extension. Its dialog's code "8" then opens the preview page.
                zipOnlineDialog.dismiss();
            }
            mModel.getUserMsg(FileIconUtils.toProType(fileListBean.getExt()));
        } else if ("jmy_zip_preview_error".equals(key)) {
            // 错误弹窗提示
            if (NetworkConstant.CHECK_ZIP_ISPASS_ERROR == mModel.errorCode) {
                // 重新输入密码
                showZipOnlineDialog(fileListBean.getId(), "", fileListBean.getName());
            } else if (22003 == mModel.errorCode) {
                // The wrong-password case reopens the online dialog with an empty pass so the user
                // can type it again. This branch instead closes that dialog and shows an upgrade
                // prompt; other error codes show nothing.
                if (zipOnlineDialog != null) {
                    zipOnlineDialog.dismiss();
                }
                if (mContext != null) {
                    // 升级会员提醒
                    iosDialog = new IOSDialog(mContext).builder();
                    // The prompt cannot be cancelled by tapping outside, and its negative button
                    // has no listener, so it only closes the dialog.
                    iosDialog.setGone().setTitle("提示").setMsg(mModel.errorMsg).setCancelable(false).setNegativeButton("暂不升级", null)
                            .setPositiveButton("升级会员", R.color.theme_orange, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The same "123" value is logged and then passed to the member
                                    // page.
                                    mModel.logWayRecord("123", "");
                                    VipActivity.start(mContext, "123", "", false);// 进入会员页
                                }
                            }).show();
                }
            } else if (22004 == mModel.errorCode) {
                // Like the branch above, it closes the online dialog, but it shows the server
                // message with only a single acknowledge button.
                if (zipOnlineDialog != null) {
                    zipOnlineDialog.dismiss();
                }
                if (mContext != null) {
                    iosDialog = new IOSDialog(mContext).builder();
                    iosDialog.setGone().setTitle("提示").setMsg(mModel.errorMsg).setCancelable(false)
                            .setPositiveButton("知道啦", R.color.theme_orange, null).show();
                }
            }
        }
    }
}
