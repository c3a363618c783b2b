/*
 * Shows a text file's content fetched from the model in pages, appending each returned chunk to
 * one growing string in tvContent. Pull-to-refresh starts again from page 1, and load-more asks
 * for the next page until an empty chunk marks the last one. Every model request carries a tag
 * string, and onMessageResponse branches on that tag to handle the result. The top-right button
 * opens a more-dialog whose move, download, rename and delete callbacks return here. A download
 * needs user info and switch info already loaded, then a permission grant, a duplicate check, a
 * CDN URL request and finally a started task.
 */
package com.ixvador.JM_Module.module_txt;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvetor.privateDownload.DownloadPrivateManager;
import com.talvetor.privateDownload.PrivateDownloadInfo;
import com.talvetor.privateDownload.PrivateDownloadTask;
import com.ixvador.JM_Module.dialog.PrivateFileMoveDialog;
import com.ixvador.JM_Module.dialog.WpsMoreDialog;
import com.ixvador.JM_Module.dialog.WpsRenameDialog;
import com.ixvador.JM_Module.ui.PrivateDownLoadActivity;
import com.ixvador.Person_Module.activity.VipInfoActivity;
import com.ixvador.R;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.event.PrivateFileDelMoveEvent;
import com.ixvador.interfaces.IPermissionsCallback;
import com.ixvador.interfaces.OnWpsMoreCompleted;
import com.ixvador.network.bean.JMUserInfoBean;
import com.ixvador.network.bean.PicAndVideoBean;
import com.ixvador.network.bean.ProSwitchInfoBean;
import com.ixvador.network.bean.TxtOnlineBean;
import com.ixvador.network.model.JMModel;
import com.ixvador.utils.ActivityUtils;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.FileIconUtils;
import com.ixvador.utils.alert.TToast;
import com.ixvador.widget.dialog.OpenProDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TxtOnlineActivity extends BaseActivity<JMModel> implements OnRefreshLoadMoreListener, OnWpsMoreCompleted {
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout mRefreshView;
    @BindView(R.id.tvContent)
    TextView tvContent;
    private View EmptyView;
    /**
     * Set only by the "prouserinfo" and "provipKaiguan" branches of onMessageResponse; isDown
     * refuses to proceed while either is still null.
     */
    private JMUserInfoBean userInfo;
    private ProSwitchInfoBean proSwitchInfoBean;
    private WpsMoreDialog moreDialog;
    private PrivateFileMoveDialog fileDialog;
    private WpsRenameDialog dialogRename;
    /**
     * The file whose CDN URL request is pending; the PRO_CDN_URL branch reads it to build the
     * download task.
     */
    private PicAndVideoBean.FileListBean.ListBean listBean;
    /**
     * Both controller and tasks are assigned in addTask, which must run before a PRO_CDN_URL
     * response arrives, since that branch adds to tasks.
     */
    private DownloadPrivateManager controller;
    private List<PrivateDownloadTask> tasks;
    private List<PrivateDownloadInfo> mFinishData;

    private PicAndVideoBean.FileListBean.ListBean item;
    /**
     * Paging state: page is the next page number requested, lastPage stops load-more, isRefresh
     * selects which indicator to finish, and textContent holds all chunks received so far.
     */
    private int page = 1;
    private boolean lastPage = false;
    private boolean isRefresh = true;
    private String textContent = "";
    /**
     * Tags passed to model calls and matched again in onMessageResponse.
     */
    public static final String PRO_CDN_URL = "procdnurl";
    public static final String PRO_FILE_NOTICE = "profileNotice";
    private String key;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_txt_online;
    }

    @Override
    protected JMModel setModel() {
        return new JMModel(this);
    }

    @Override
    protected void init() {
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        ImmersionBar.with(this)
                .fullScreen(false)
                .navigationBarColor(R.color.white)
                .init();
        // The file passed in the intent; its id is used by every later content, notice and
        // download request.
        item = (PicAndVideoBean.FileListBean.ListBean) getIntent().getSerializableExtra("item");
        tv_title.setText(item.getName());
        tv_title.setSingleLine(true);
        tv_title.setSelected(true);
        tv_title.setFocusable(true);
        tv_title.setFocusableInTouchMode(true);
        ivRight.setVisibility(View.VISIBLE);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        EmptyView = LayoutInflater.from(mContext).inflate(R.layout.private_cloud_empty, null, false);
        ImageView ivNoFile = EmptyView.findViewById(R.id.ivNoFile);
        TextView tvEmpty = EmptyView.findViewById(R.id.tv_empty);
        // The empty-state icon and text start hidden.
        ivNoFile.setVisibility(View.INVISIBLE);
        tvEmpty.setVisibility(View.INVISIBLE);
        mRefreshView.setOnRefreshLoadMoreListener(this);
        mRefreshView.setEnableRefresh(true);
        // Load-more stays off until page 1 returns non-empty content, which turns it on.
        mRefreshView.setEnableLoadMore(false);
        mRefreshView.setEnableAutoLoadMore(true);

        // These three requests answer asynchronously through onMessageResponse under their tags,
        // so userInfo and proSwitchInfoBean stay null until their responses arrive.
        mModel.getjmuserinfo(mContext, "prouserinfo");//获取会员信息
        mModel.getProSwitchInfo(mContext, "provipKaiguan");//判断是否开启功能
        mModel.getUserActionNotice(mContext, "", "", "", item.getId(), PRO_FILE_NOTICE);
        loadFirstPageData();
    }

    @OnClick({R.id.ivRight})
    public void onClick(View view) {
        // The click is handled only when ClickUtils.isFastClick returns true.
        if (ClickUtils.isFastClick()) {
            int id = view.getId();
            if (id == R.id.ivRight) {
                // Created once and reused on later clicks.
                if (moreDialog == null) {
                    moreDialog = new WpsMoreDialog(this);
                }
                moreDialog.BottomDialog(mContext, item);
            }
        }
    }

    /**
     * Resets paging to page 1 and clears the accumulated text, so the first response is appended
     * to an empty string instead of the old content.
     */
    private void loadFirstPageData() {
        lastPage = false;
        page = 1;
        isRefresh = true;
        if (!TextUtils.isEmpty(textContent)) {
            textContent = "";
        }
        loadData(page);
    }

    private void loadData(int page) {
        // Requests one page of content for the current file; the result comes back under the
        // "pro_txt_details" tag.
        mModel.getTxtRead(mContext, item.getId(), String.valueOf(page), "5000", "pro_txt_details");
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (!lastPage) {
            // The page is advanced before the request and is rolled back on pageError, so a failed
            // page is requested again on the next load-more.
            page++;
            // Marks this request as a load-more so the response finishes the load-more indicator
            // rather than the refresh one.
            isRefresh = false;
            loadData(page);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadFirstPageData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only drops this field's reference; the view itself is left as it is.
        if (mRefreshView != null) {
            mRefreshView = null;
        }
    }

    /**
     * Skips files already known to the download manager, comparing each stored numeric id as a
     * string with the bean's id (stored 42 becomes "42", which equals bean id "42"). A duplicate
     * shows a toast and stops; otherwise the bean is kept and its CDN URL is requested.
     */
    private void addTask(PicAndVideoBean.FileListBean.ListBean bean) {
        controller = DownloadPrivateManager.getInstance();
        // The task list is replaced on every call, before the null check, so only tasks created
        // after this call are started.
        tasks = new ArrayList<>();

        if (bean == null) {
            return;
        }
        boolean flag = false;//是否已经在下载列表中
        mFinishData = controller.getAllInfo();
        for (int k = 0; k < mFinishData.size(); k++) {
            if (String.valueOf(mFinishData.get(k).id).equals(bean.getId())) {
                flag = true;
                break;
            }
        }
        if (flag) {
            TToast.show("该文件已经在下载列表中");
            return;
        }

        if (mModel != null && bean != null) {
            this.listBean = bean;
            mModel.getCdnDownload(mContext, listBean.getId(), "", PRO_CDN_URL);
        }
    }

    /**
     * 申请权限
     */
    private void checkPermission(String type, final PicAndVideoBean.FileListBean.ListBean item) {
        // Asks for MANAGE_EXTERNAL_STORAGE; when granted and type is "down" it starts addTask, and
        // a refusal does nothing.
        checkPermissions(new IPermissionsCallback() {
            @Override
            public void permissionsSuccess() {
                if (type.equals("down")) {
                    addTask(item);
                }
            }

            @Override
            public void permissionsRefuse() {

            }
        }, "android.permission.MANAGE_EXTERNAL_STORAGE");
    }

    private OpenProDialog mOpenProDialog;

    /**
     * 开通Pro会对话框
     */
    private void showOpenProDialog(String icon, String content, String buyOneFree, String btName) {
        // The open button goes to VipInfoActivity only when isFastClick passes, but it dismisses
        // the dialog either way.
        mOpenProDialog = new OpenProDialog(mContext).builder()
                .setIcon(icon)
                .setContent(content)
                .setBuyOneFree(buyOneFree)
                .setBtName(btName)
                .setOpenPro(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ClickUtils.isFastClick()) {
                            toActivity(VipInfoActivity.class);
                        }
                        mOpenProDialog.dismiss();
                    }
                });
        mOpenProDialog.show();
    }

    @Override
    public void moveSuccess(PicAndVideoBean.FileListBean.ListBean item) {
        // A new move dialog is made for each move; it receives mModel, and the move result is
        // handled in the "3" branch.
        fileDialog = new PrivateFileMoveDialog();//移动
        fileDialog.BottomDialog(this, item.getId(), null, mModel);
    }

    @Override
    public void downSuccess(PicAndVideoBean.FileListBean.ListBean item) {
        if (item != null) {
            isDown(item);
        }
    }

    @Override
    public void renameSuccess(PicAndVideoBean.FileListBean.ListBean item) {
        // The rename dialog is reused; the rename result is handled in the "4" branch, which also
        // dismisses it.
        if (dialogRename == null) {
            dialogRename = new WpsRenameDialog();
        }
        dialogRename.BottomDialog(mContext, "file", "", item, mModel);
    }

    @Override
    public void delSuccess(String type) {
        // Sends the delete request with the type supplied by the more-dialog.
        mModel.toDelFile(mContext, "", type, "2");
    }

    private void isDown(final PicAndVideoBean.FileListBean.ListBean item) {
        // If either bean has not arrived yet, both are requested again and nothing is downloaded;
        // the user has to choose download again once they are loaded.
        if (userInfo == null || proSwitchInfoBean == null) {
            mModel.getjmuserinfo(mContext, "prouserinfo");
            mModel.getProSwitchInfo(mContext, "provipKaiguan");
            return;
        }
        // Integer.parseInt throws NumberFormatException if the private_down value is not numeric.
        // When the check passes, the permission flow begins; otherwise the Pro dialog opens with
        // texts taken from userInfo.
        if (FileIconUtils.isKaiguanLanjie(userInfo, proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(proSwitchInfoBean.getPrivate_down()), "ext")) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    checkPermission("down", item);
                }
            });
        } else {
            showOpenProDialog(userInfo.getIconInfo(), userInfo.getMsg1(), userInfo.getMsg2(), userInfo.getMsg3());
        }
    }

    @Override
    public void onMessageResponse(String message) {
        if ("2".equals(message)) {//2、wps删除
            // The event lets other screens refresh their file lists, and this screen closes
            // because its file was deleted.
            EventBus.getDefault().post(new PrivateFileDelMoveEvent("", 0));
            onBackPressed();
        } else if ("3".equals(message)) {//3、wps移动成功
            EventBus.getDefault().post(new PrivateFileDelMoveEvent("", 0));
            if (fileDialog != null) {
                fileDialog.hide();
            }
        } else if ("4".equals(message)) {//4、wps重命名成功
            // Title and item both take the new name so later dialogs and requests see it.
            tv_title.setText(mModel.RenameFileResult.getNewName());
            item.setName(mModel.RenameFileResult.getNewName());
            item.setRealName(mModel.name);
            EventBus.getDefault().post(new PrivateFileDelMoveEvent("", 0));
            if (dialogRename != null) {
                dialogRename.dismiss();
            }
        } else if ("provipKaiguan".equals(message)) {
            if (mModel.proSwitchInfoResult != null) {
                proSwitchInfoBean = mModel.proSwitchInfoResult;
            }
        } else if ("prouserinfo".equals(message)) {
            if (mModel.UserInfoResult != null) {
                userInfo = mModel.UserInfoResult;
            }
        } else if ("pro_txt_details".equals(message)) {
            // Page 1 with content enables load-more and clears any earlier no-more state. Every
            // non-empty chunk is appended: page 1 "abc" then page 2 "def" shows "abcdef", and an
            // empty page 3 sets lastPage. An empty bean leaves lastPage unchanged.
            TxtOnlineBean txtOnlineBean = mModel.txtOnlineBean;
            if (!ActivityUtils.isEmpty(txtOnlineBean)) {
                if (page == 1) {
                    if (!ActivityUtils.isEmpty(txtOnlineBean.getInfo())) {
                        if (mRefreshView != null) {
                            mRefreshView.setEnableLoadMore(true);
                            mRefreshView.resetNoMoreData();
                        }
                    }
                }
                if (!ActivityUtils.isEmpty(txtOnlineBean.getInfo())) {
                    textContent = textContent + txtOnlineBean.getInfo();
                    tvContent.setText(textContent);
                } else {
                    lastPage = true;
                }
            }
            // A refresh finishes the refresh indicator; a load-more finishes as no-more-data once
            // lastPage is set, and as a normal finish otherwise.
            if (mRefreshView != null) {
                if (isRefresh) {
                    mRefreshView.finishRefresh();
                } else {
                    if (lastPage) {
                        mRefreshView.finishLoadMoreWithNoMoreData();
                    } else {
                        mRefreshView.finishLoadMore();
                    }
                }
            }
        } else if ("pageError".equals(message)) {
            // On pageError the refresh indicator is closed, and a pending load-more is closed with
            // its page rolled back.
            if (mRefreshView != null) {
                // The refresh indicator is finished unconditionally; finishing it when no refresh
                // is running is expected to do nothing.
                mRefreshView.finishRefresh();
                if (!isRefresh && mRefreshView.isLoading()) {
                    page--;
                    mRefreshView.finishLoadMore(false);
                }
            }
        } else if (PRO_CDN_URL.equals(message)) {//查询下载cdn动态地址
            if (mModel.cdnDownLoadBean != null) {
                if (listBean != null) {
                    // Integer.parseInt throws if the id is not numeric. Spaces and slashes are
                    // removed from the name, so "My/Notes 1.txt" becomes "MyNotes1.txt", and the
                    // file size goes in as extras.
                    tasks.add(controller.newTask(Integer.parseInt(listBean.getId())
                            , mModel.cdnDownLoadBean.getCdnUrl(), listBean.getIconUrl(), listBean.getName().replaceAll(" ", "").replaceAll("/", ""))
                            .extras(listBean.getSize())
                            .create());
                    // Tasks are started on the UI thread, and the download list screen opens with
                    // Tag "0".
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            for (PrivateDownloadTask task : tasks) {
                                task.start();
                            }
                        }
                    });
                    Bundle bundle = new Bundle();
                    bundle.putString("Tag", "0");
                    toActivity(PrivateDownLoadActivity.class, bundle);
                }
            }
        }
    }
}
