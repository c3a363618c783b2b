/*
 * Shows a remote text file page by page and offers rename, move, recycle and download through a
 * details dialog. init reads the FileListBean extra and loads the first page. Each JmyModel
 * request carries an action string, and onMessageResponse routes the reply by that string.
 * pageIndex, contentBuffer and loadingDetails hold the paging state shared by initPage and the
 * detailsAction branch. Downloads go through a chain of steps: permission, a before-action check,
 * an optional verification screen whose result returns through onActivityResult, permission
 * dialogs, then a CDN URL request that starts the download.
 */
package com.ixvador.module_jmy.module_txt;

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
import com.ixvador.databinding.ActivityTxtOnlineBinding;
import com.ixvador.module_jmy.JmyModel;
import com.ixvador.module_jmy.bean.FileListBean;
import com.ixvador.module_jmy.dialog.JmyMoveDialog;
import com.ixvador.module_jmy.dialog.JmyReNameDialog;
import com.ixvador.module_jmy.dialog.OperateJmyFileDetailsDialog;
import com.ixvador.module_login.activity.NewBindPhoneActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.ixvador.widget.dialog.FileItemHelper;
import download.DownloadHelper;
import app.util.ActionCheckDialogs;
import com.ixvador.utils.ActivityUtils;
import app.util.DownloadRecordUtil;
import com.ixvador.utils.FileIconUtils;
import app.util.FileRecycleHelper;
import app.permission.PermissionHelper;
import app.util.ToastUtils;
import app.click.ClickFilter;

public class TxtOnlineActivity extends BaseMvcActivity<ActivityTxtOnlineBinding, JmyModel> implements OnRefreshLoadMoreListener {
    /**
     * Key for the Serializable FileListBean extra; start writes it and init reads it.
     */
    public static final String fileListExtraKey = "bundle_file_list";

    private FileListBean fileInfo;
    /**
     * Action tags like these are passed to JmyModel calls and compared in onMessageResponse to
     * tell which request answered.
     */
    private final String renameAction = "jmy_file_rename";
    private final String recycleAction = "file_recycle";
    private final String moveAction = "jmy_file_move";
    private OperateJmyFileDetailsDialog detailsDialog;
    private JmyReNameDialog renameDialog;
    private JmyMoveDialog moveDialog;
    private FileItemHelper fileItemHelper;
    private final String cdnUrlAction = "jmy_pro_cdn_url";
    private final String noticeAction = "profileNotice";
    private final String detailsAction = "pro_txt_details";
    /**
     * Holds the text of every page loaded since the last first-page load; the whole buffer is set
     * on tvContent after each new page.
     */
    private String contentBuffer = "";
    /**
     * 1-based number of the next page to request; it rises after every detailsAction reply,
     * including empty ones.
     */
    private int pageIndex = 1;
    /**
     * True while a page request is pending; only the detailsAction and "pageError" replies clear
     * it.
     */
    private boolean loadingDetails = false;

    /**
     * Verification id from DownloadCheckActivity, passed to getBeforeActionCheck; cleared after
     * the CDN reply or a check error so the next download starts without it.
     */
    private String accessId = "";

    @Override
    public JmyModel setModel() {
        return new JmyModel(this);
    }

    @NonNull
    @Override
    public ActivityTxtOnlineBinding setViewBinding() {
        return ActivityTxtOnlineBinding.inflate(getLayoutInflater());
    }

    @Override
    public void addOnclickListener() {
        binding.includeTitle.ivMore.setOnClickListener(this);
    }

    @Override
    public void init() {
        fileInfo = (FileListBean) getIntent().getSerializableExtra(fileListExtraKey);
        // Without the file the screen has nothing to load, so it shows a toast and closes; the
        // return stops later lines from dereferencing null.
        if (ActivityUtils.isNull(fileInfo)) {
            ToastUtils.show("\u6587\u4ef6\u52a0\u8f7d\u5931\u8d25");
            onBackPressed();
            return;
        }

        setStatusAndNavigateBarColor(R.color.white, R.color.white);

        binding.includeTitle.tvTitle.setText(fileInfo.getName());
        binding.includeTitle.llTitle.setBackgroundColor(getResColor(R.color.white));
        binding.includeTitle.ivMore.setVisibility(View.VISIBLE);
        binding.includeTitle.ivMore.setImageResource(R.drawable.icon_jmy_more);

        binding.refreshView.setOnRefreshLoadMoreListener(this);
        binding.refreshView.setEnableRefresh(true);
        // Load-more stays off until a first page arrives with content (see onMessageResponse).
        binding.refreshView.setEnableLoadMore(false);
        binding.refreshView.setEnableAutoLoadMore(true);

        // Reports the view of this file id under noticeAction before the first page request.
        mModel.reportUserAction("", "", "", fileInfo.getId(), noticeAction);
        initPage(true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        initPage(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        initPage(false);
    }

    /**
     * 加载文本分页
     *
     * @param firstPage 是否从第一页重新加载
     */
    private void initPage(boolean firstPage) {
        // Text selection is turned off during a load and turned back on when the detailsAction or
        // pageError reply arrives.
        binding.tvContent.clearFocus();
        binding.tvContent.setTextIsSelectable(false);
        // Drops overlapping requests; a pull-to-refresh during a pending load-more is ignored, and
        // the pending reply still closes both indicators.
        if (loadingDetails)
            return;
        loadingDetails = true;
        if (firstPage) {
            pageIndex = 1;
            if (!TextUtils.isEmpty(contentBuffer)) {
                contentBuffer = "";
            }
        }
        // Requests page pageIndex of this file; the reply comes back as detailsAction.
        mModel.loadTxtPage(fileInfo.getId(), String.valueOf(pageIndex), "5000", detailsAction);
    }


    @Override
    public void onMessageResponse(String action) {
        // Every reply closes both refresh and load-more indicators, whichever one started the
        // request.
        binding.refreshView.finishRefresh();
        binding.refreshView.finishLoadMore();
        if (recycleAction.equals(action)) {
            // Posts the model's recycleAdd on the bus before leaving, since the recycled file can
            // no longer be shown here.
            LiveDataBus.getInstance().with("bus_jmy_file_revocation").setValue(mModel.recycleAdd);
            onBackPressed();
        } else if (moveAction.equals(action)) {
            if (moveDialog != null)
                moveDialog.dismiss();
        } else if (renameAction.equals(action)) {
            // The title shows the server's new name, while realName keeps model.newName, which the
            // rename dialog uses as its starting text.
            binding.includeTitle.tvTitle.setText(mModel.renameResult.getNew_name());
            fileInfo.setName(mModel.renameResult.getNew_name());
            fileInfo.setRealName(mModel.newName);
            if (renameDialog != null)
                renameDialog.dismiss();
        } else if (detailsAction.equals(action)) { //文本展示
            loadingDetails = false;
            binding.tvContent.setTextIsSelectable(true);
            if (!ActivityUtils.isNull(mModel.txtOnline)) {
                // A reload re-enables load-more and clears any "no more data" state left from the
                // previous pass.
                if (pageIndex == 1) {
                    binding.refreshView.setEnableLoadMore(true);
                    binding.refreshView.resetNoMoreData();
                }
                // Empty info means the end: if pages 1 and 2 return text and page 3 returns empty,
                // the buffer holds pages 1+2, load-more shows no more data, and pageIndex becomes
                // 4.
                if (!ActivityUtils.isEmpty(mModel.txtOnline.getInfo())) { // 获取成功
                    contentBuffer += mModel.txtOnline.getInfo();
                    binding.tvContent.setText(contentBuffer);
                } else {
                    binding.refreshView.finishLoadMoreWithNoMoreData();
                }
            } else {
                // A null result on page 1 disables load-more; on a later page it marks the end.
                if (pageIndex == 1) {
                    binding.refreshView.setEnableLoadMore(false);
                } else {
                    binding.refreshView.finishLoadMoreWithNoMoreData();
                }
            }
            pageIndex++;
        } else if ("pageError".equals(action)) {
            binding.refreshView.finishRefresh();
            loadingDetails = false;
            binding.tvContent.setTextIsSelectable(true);
        } else if (cdnUrlAction.equals(action)) {
            accessId = "";
            if (mModel.cdnDownload != null && fileInfo != null) {
                DownloadHelper.startDownload(mContext, binding.getRoot(), fileInfo.getId(), mModel.cdnDownload.getCdnUrl(), fileInfo.getIconUrl(), fileInfo.getName(), fileInfo.getSize(), "download_file_jmy", "", "", "");
            }
        } else if ("jmy_permissions_pop_info".equals(action) || "jmy_permissions_look".equals(action)) {
            // Result "1" starts the CDN download through addTask; "2" asks for the functionality,
            // using "" as the id when no file is set.
            ActionCheckDialogs.showPermissionsDialog(mContext, mModel.userMsgBean, mModel.proType, "", fileInfo, "", "", result -> {
                if ("1".equals(result)) {
                    addTask(fileInfo);
                } else if ("2".equals(result)) {
                    if (fileInfo != null)
                        mModel.getUseFunctionality(fileInfo.getId(), mModel.proType, mModel.userMsgBean.getMsgType());
                    else
                        mModel.getUseFunctionality("", mModel.proType, mModel.userMsgBean.getMsgType());
                }
            });
        } else if ("before_action_check".equals(action)) {
            // Result "3" fetches the user message for the "down" type; "4" calls checkPassIndex,
            // whose reply is handled as "check_pass_index".
            ActionCheckDialogs.showBeforeActionCheck(mContext, mModel.mBeforeActionCheckBean, result -> {
                if ("3".equals(result)) {
                    mModel.getUserMsg(FileIconUtils.getType("down"));
                } else if ("4".equals(result)) {
                    mModel.checkPassIndex();
                }
            });
        } else if ("check_pass_index".equals(action)) {
            // With a real phone on record, the verification screen opens with request code 808,
            // which onActivityResult matches; otherwise the phone-binding screen opens.
            if (!TextUtils.isEmpty(mModel.mCheckPassBean.getRealPhone())) {
                DownloadCheckActivity.start(mContext, "", mModel.mCheckPassBean, 808);
            } else {
                mContext.startActivity(new Intent(mContext, NewBindPhoneActivity.class));
            }
        } else if ("before_action_check_error".equals(action)) {
            accessId = "";
        }
    }

    /**
     * 界面跳转
     */
    public static void start(Context context, FileListBean fileListBean) {
        Intent intent = new Intent(context, TxtOnlineActivity.class);
        intent.putExtra(fileListExtraKey, fileListBean);
        context.startActivity(intent);
        ActivityUtils.afterStartActivity((Activity) context);
    }

    private void showFileDetailsDialog(FileListBean fileInfo) {
        detailsDialog = new OperateJmyFileDetailsDialog(mContext, fileInfo, new OperateJmyFileDetailsDialog.FileActionListener() {
            @Override
            public void onRename() {
                renameDialog = new JmyReNameDialog(mContext, "type_file", fileInfo.getRealName(), fileInfo.getExt(), fileInfo.getIconUrl(), new IEditInfoCallback() {
                    @Override
                    public void onEditValue(String value) {
                        // Accepts 1 to 50 characters; a 51-character name only shows the toast and
                        // sends nothing.
                        if (!TextUtils.isEmpty(value) && value.length() <= 50)
                            mModel.renameFile(fileInfo.getId(), "", value, renameAction);
                        else
                            ToastUtils.show("\u540d\u79f0\u4e0d\u80fd\u4e3a\u7a7a\uff0c\u957f\u5ea650\u5b57\u4ee5\u5185");
                    }
                }).initView();
                renameDialog.show();
            }

            @Override
            public void onDownload() {
                // Stores the file so the later addTask and CDN reply use it.
                TxtOnlineActivity.this.fileInfo = fileInfo;
                // A download already recorded for this id under "download_file_jmy" only shows a
                // notice and starts nothing.
                if (DownloadRecordUtil.isDownloaded(String.valueOf(fileInfo.getId()), "download_file_jmy")) {
                    DownloadHelper.showDownloaded(mContext, binding.getRoot());
                } else {
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // On grant, the before-action check is sent with the current accessId,
                            // which is empty on a first attempt; a refusal does nothing.
                            PermissionHelper.request(mContext, new IPermissionsCallback() {
                                @Override
                                public void permissionsSuccess() {
                                    mModel.getBeforeActionCheck(accessId, "2");
                                }

                                @Override
                                public void permissionsRefuse() {

                                }
                            }, "android.permission.MANAGE_EXTERNAL_STORAGE");
                        }
                    });
                }
            }

            @Override
            public void onDelete() {
                // The recycle reply arrives as recycleAction, which closes this screen.
                FileRecycleHelper.recycle(mContext, mModel, "", fileInfo.getId(), recycleAction);
            }

            @Override
            public void onMove() {
                moveDialog = new JmyMoveDialog(mContext, fileInfo.getIconUrl(), fileInfo.getName(), fileInfo.getId(), fileInfo.getExt(), new JmyMoveDialog.MoveListener() {
                    @Override
                    public void onMove(String oldParentId, String newParentId) {
                        // The move reply dismisses moveDialog; the text view is left unchanged.
                        mModel.moveFile(oldParentId, newParentId, moveAction);
                    }
                }).initView();
                moveDialog.show();
            }
        }).setup();
        detailsDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Taps repeated too quickly on the same view id are ignored.
        if (ClickFilter.isFastClick(v.getId())) {
            return;
        }

        if (v.getId() == R.id.iv_more && !ActivityUtils.isNull(fileInfo)) {
            showFileDetailsDialog(fileInfo);
        }
    }

    private void addTask(FileListBean fileInfo) {
        this.fileInfo = fileInfo;
        if (!TextUtils.isEmpty(String.valueOf(fileInfo.getId()))) {
            // Asks for the CDN URL; the cdnUrlAction reply starts the download with this file's
            // name, icon and size.
            mModel.loadCdnDownload(fileInfo.getId(), "0", "", cdnUrlAction);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 808 with RESULT_CHECK_PASS continues the download; a non-empty returned
        // accessId fetches the user message again, this time with the verification id available.
        if (requestCode == 808 && resultCode == DownloadCheckActivity.RESULT_CHECK_PASS) {
            accessId = data.getStringExtra("callback_accessid");
            if (!TextUtils.isEmpty(accessId)) {
                mModel.getUserMsg(FileIconUtils.getType("down"));
            }
        }
    }
}
