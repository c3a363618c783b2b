/*
 * Shows a private-cloud text file fetched page by page, appending each page's text as the user
 * pulls to load more, and offers a menu to move, rename, delete or download the file. The file
 * comes from the "item" intent extra; FunctionModel performs file and account requests and reports
 * results as string events through onMessageResponse. Paging state in page, lastPage, isRefresh
 * and textContent is set by loadFirstPageData and onLoadMore before each request and read by the
 * loadData callbacks. Downloading needs the user info and pro switch answers to have arrived, then
 * storage permission, then a duplicate check and a membership check.
 */
package com.ixvador.privatecloud.module_txt;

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
import com.ixvador.R;
import com.ixvador.activity.MyInfo.VipInfo2Activity;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.event.PrivateFileDelMoveEvent;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.bean.ProSwitchInfoBean;
import com.ixvador.network.model.UserInfoModel;
import com.ixvador.network.util.DataResultException;
import com.ixvador.network.util.RetrofitSYYUtil;
import com.ixvador.network.bean.PicAndVideoBean;
import com.ixvador.network.bean.TxtOnlineBean;
import com.ixvador.privatecloud.interfaces.BusinessResponse;
import com.ixvador.privatecloud.interfaces.OnWpsMoreCompleted;
import com.ixvador.privatecloud.model.FunctionModel;
import com.ixvador.privatecloud.module_wps.WpsMoreDialog;
import com.ixvador.privatecloud.module_wps.WpsRenameDialog;
import com.ixvador.privatecloud.ui.PrivateDownLoadActivity;
import com.ixvador.privatecloud.ui.dialog.PrivateFileMoveDialog;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.FileIconUtils;
import com.ixvador.widget.dialog.OpenProDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * Implements the refresh layout's listener, FunctionModel's response callback and the more-menu's
 * completion callbacks, so all three kinds of result land in this one activity.
 */
public class TxtOnlineActivity extends BaseActivity implements OnRefreshLoadMoreListener, BusinessResponse, OnWpsMoreCompleted {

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
    /**
     * 1-based index of the last requested page; onLoadMore increments it and a failed load-more
     * decrements it back, so the next attempt asks for the same page.
     */
    private int page = 1;
    /**
     * Set once a page comes back with empty info; after that onLoadMore sends nothing until a
     * refresh resets it.
     */
    private boolean lastPage = false;
    /**
     * True while the current request is a refresh of page 1, false for load-more; decides which
     * indicator onNext and onError finish.
     */
    private boolean isRefresh = true;
    private View EmptyView;
    /**
     * Concatenation of every page's info received since the last refresh; tvContent is set to this
     * whole string after each non-empty page.
     */
    private String textContent = "";

    private FunctionModel mFunctionModel;
    private PicAndVideoBean.FileListBean.ListBean item;
    private WpsMoreDialog moreDialog;
    private WpsRenameDialog dialogRename;
    private PrivateFileMoveDialog fileDialog;
    private OpenProDialog mOpenProDialog;
    /**
     * Stays null until the 'prouserinfo' event delivers data; addTask returns silently while it or
     * proSwitchInfoBean is null.
     */
    private UserInfoModel userInfo;
    private ProSwitchInfoBean proSwitchInfoBean;
    /**
     * Id of the most recently built download task as text, compared against the ids the download
     * manager already holds.
     */
    private String key;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_txt_online);
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this).statusBarColor(R.color.white).init();
        ImmersionBar.with(this).fullScreen(false).navigationBarColor(R.color.white).init();
        // The model gets this activity as its response listener and is registered as a lifecycle
        // observer before initUI triggers any request, so its results can reach onMessageResponse.
        mFunctionModel = new FunctionModel(this);
        mFunctionModel.addResponseListener(this);
        getLifecycle().addObserver(mFunctionModel);
        // item must be present: initUI reads its name at once and would throw a
        // NullPointerException without it.
        item = (PicAndVideoBean.FileListBean.ListBean) getIntent().getSerializableExtra("item");
        initUI();
    }

    private void initUI() {
        // 设置标题
        tv_title.setText(item.getRealName());
        tv_title.setEllipsize(TextUtils.TruncateAt.MARQUEE);//跑马灯模式
        tv_title.setSingleLine(true);//单行
        tv_title.setSelected(true);//选中后跑马灯才会滚动
        tv_title.setFocusable(true);
        tv_title.setFocusableInTouchMode(true);

        ivRight.setVisibility(View.VISIBLE);

        // 返回
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // 自定义空文件
        EmptyView = LayoutInflater.from(mContext).inflate(R.layout.private_cloud_empty, null, false);
        ImageView ivNoFile = EmptyView.findViewById(R.id.ivNoFile);
        TextView tv_empty = EmptyView.findViewById(R.id.tv_empty);
        ivNoFile.setVisibility(View.INVISIBLE);
        tv_empty.setVisibility(View.INVISIBLE);

        mRefreshView.setOnRefreshLoadMoreListener(this);
        mRefreshView.setEnableRefresh(true);
        // Load-more stays off until page 1 returns non-empty text, so an empty file offers only
        // pull-to-refresh.
        mRefreshView.setEnableLoadMore(false);
        //AutoLoadMore 启用控制下一页是否自执行
        mRefreshView.setEnableAutoLoadMore(true);

        // These two requests run alongside the first page load; their answers arrive as
        // 'prouserinfo' and 'provipKaiguan' events and fill the fields addTask needs.
        mFunctionModel.getUserInfo();
        mFunctionModel.getProSwitchInfo();
        loadFirstPageData();
    }

    @OnClick({R.id.ivRight})
    public void onClick(View view) {
        // ClickUtils.isFastClick() gates repeated taps. The menu opens only when it returns true.
        if (!ClickUtils.isFastClick()) return;
        if (view.getId() == R.id.ivRight) {
            // The menu dialog is created once and reused; its choices come back through
            // moveSuccess, downSuccess, renameSuccess and delSuccess.
            if (moreDialog == null) moreDialog = new WpsMoreDialog(this);
            moreDialog.BottomDialog(mContext, item);
        }
    }

    /**
     * Resets the paging state so the next response is treated as a fresh first page and its text
     * starts a new accumulation.
     */
    private void loadFirstPageData() {
        lastPage = false;
        page = 1;
        isRefresh = true;
        if (!StringUtil.isEmpty(textContent)) {
            textContent = "";
        }
        loadData(page);
    }

    /**
     * Fetches one page of the file's text; pageInt is captured by the callbacks so they can
     * compare the answer with the current page.
     */
    private void loadData(int pageInt) {
        LoaddingShow();
        RetrofitSYYUtil.getInstance().getTxtRead(item.getId(), String.valueOf(pageInt), "5000", new Subscriber<BaseResponse<TxtOnlineBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                // The refresh indicator is finished here, and a failed later page finishes
                // load-more and is asked for again on the next one.
                if (mRefreshView != null) mRefreshView.finishRefresh();
                // Only a load-more request that is still the current page rolls page back; for
                // example page 3 fails, page becomes 2, and the next onLoadMore asks for 3 again.
                if (!isRefresh && pageInt == page) {
                    page--;
                    if (mRefreshView != null) mRefreshView.finishLoadMore(false);
                }
                // DataResultException carries a server message that is shown as is; any other
                // failure gets the generic network message.
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                } else {
                    TToast.show("当前网络环境不稳定，请检查您的网络环境或重新尝试");
                }
            }

            @Override
            public void onNext(BaseResponse<TxtOnlineBean> response) {
                LoaddingDismiss();
                TxtOnlineBean data = response.getData();
                if (data != null) {
                    // A non-empty first page is what turns load-more on, and resetNoMoreData
                    // clears a no-more-data state left from an earlier pass.
                    if (pageInt == 1 && !StringUtil.isEmpty(data.getInfo())) {
                        if (mRefreshView != null) {
                            mRefreshView.setEnableLoadMore(true);
                            mRefreshView.resetNoMoreData();
                        }
                    }
                    if (!StringUtil.isEmpty(data.getInfo()))
                    {
                        // Pages are appended in arrival order; page 1 "abc" then page 2 "def"
                        // shows "abcdef".
                        textContent = textContent + data.getInfo();
                        tvContent.setText(textContent);;
                    }
                    else
                    {
                        // Empty info marks the end of the file; the indicator below then reports
                        // no more data.
                        lastPage = true;
                    }
                }
                // Runs whether or not data came back, so the pull or load-more indicator started
                // by the gesture is finished.
                if (mRefreshView != null) {
                    if (isRefresh) {
                        mRefreshView.finishRefresh();
                    } else {
                        if (lastPage)
                            mRefreshView.finishLoadMoreWithNoMoreData();
                        else
                            mRefreshView.finishLoadMore();
                    }
                }
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Once lastPage is set, load-more gestures send no request.
        if (!lastPage) {
            page++;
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
        // Clearing the reference makes callbacks that arrive after destruction skip their
        // null-checked refresh-layout calls.
        if (mRefreshView != null) mRefreshView = null;
    }

    @Override
    public void onMessageResponse(String event) {
        // Results that arrive after the activity is destroyed are dropped.
        if (isDestroy(this)) return;
        // '2' is the delete result: a PrivateFileDelMoveEvent is posted and this page closes,
        // since the file it shows is gone.
        if ("2".equals(event)) {
            TToast.show(mFunctionModel.delFileResult.getMsg());
            EventBus.getDefault().post(new PrivateFileDelMoveEvent("", 0));
            onBackPressed();

        } else if ("3".equals(event)) {
            // '3' is the move result: the message is shown, the same event is posted and the move
            // dialog is hidden.
            TToast.show(mFunctionModel.moveFileResult.getMsg());
            EventBus.getDefault().post(new PrivateFileDelMoveEvent("", 0));
            if (fileDialog != null) fileDialog.hide();
        } else if ("4".equals(event)) {
            // '4' is the rename result: the title shows the server's new name, the item takes it
            // as its name and the model's name field as its real name, then the rename dialog
            // closes.
            TToast.show(mFunctionModel.RenameFileResult.getMsg());
            tv_title.setText(mFunctionModel.RenameFileResult.getData().getNewName());
            item.setName(mFunctionModel.RenameFileResult.getData().getNewName());
            item.setRealName(mFunctionModel.name);
            EventBus.getDefault().post(new PrivateFileDelMoveEvent("", 0));
            if (dialogRename != null) dialogRename.dismiss();
        } else if ("provipKaiguan".equals(event)) {
            // Settings are replaced only when the response carries data, so an earlier value
            // survives an empty answer.
            if (mFunctionModel.proSwitchInfoResult.getData() != null) {
                proSwitchInfoBean = mFunctionModel.proSwitchInfoResult.getData();
            }
        }else if ("prouserinfo".equals(event)) {
            if (mFunctionModel.UserInfoResult.getData() != null) {
                userInfo = mFunctionModel.UserInfoResult.getData();
            }
        }
    }

    private List<PrivateDownloadTask> tasks;
    private List<PrivateDownloadInfo> mFinishData;

    /**
     * Builds one download task for the file and starts it only if the manager holds no entry with
     * the same id and the membership check passes; otherwise it shows a message or the upgrade
     * dialog.
     */
    private void addTask(PicAndVideoBean.FileListBean.ListBean item) {
        DownloadPrivateManager mManager = DownloadPrivateManager.getInstance();
        tasks = new ArrayList<>();
        if (StringUtil.isEmpty(item)) return;
        // Integer.parseInt throws NumberFormatException for a non-numeric id; the saved name drops
        // every space and slash, so "my notes/a.txt" becomes "mynotesa.txt".
        tasks.add(mManager.newTask(Integer.parseInt(item.getId()), item.getDownloadUrl(), item.getIconUrl(), item.getName().replaceAll(" ", "").replaceAll("/", ""))
                .extras(item.getSize())
                .create());
        key = String.valueOf(tasks.get(0).id);
        boolean isAdd = true;
        // Any stored entry whose id equals key means the file is already known to the manager, and
        // nothing is started.
        mFinishData = mManager.getAllInfo();
        for (int i = 0; i < mFinishData.size(); i++) {
            if (String.valueOf(mFinishData.get(i).id).equals(key)) {
                isAdd = false;
                break;
            }
        }
        if (!isAdd) {
            TToast.show("该文件已经在下载列表中");
            return;
        }

        // Without both the user info and pro switch answers, the request ends here with no
        // message.
        if (userInfo == null || proSwitchInfoBean == null) return;
        // getPrivate_down must be a numeric string for parseInt; when the check returns true the
        // task starts, otherwise the upgrade dialog is shown.
        boolean isVip = FileIconUtils.isKaiguanLanjie(userInfo, proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(proSwitchInfoBean.getPrivate_down()), "ext");
        if (isVip) {
            TToast.show("已添加下载列表");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The task is started on the UI thread and the download list is then opened
                    // with Tag "0".
                    tasks.get(0).start();
                }
            });
            Bundle bundle = new Bundle();
            bundle.putString("Tag", "0");
            toActivity(PrivateDownLoadActivity.class, bundle);
        } else {
            showOpenProDialog(userInfo.getIconInfo(), userInfo.getMsg1(), userInfo.getMsg2(), userInfo.getMsg3());
        }
    }

    /**
     * Asks for MANAGE_EXTERNAL_STORAGE; only the "down" type acts on a grant, by calling addTask.
     */
    private void checkPermission(String type, PicAndVideoBean.FileListBean.ListBean item) {
        XXPermissions.with(this).permission("android.permission.MANAGE_EXTERNAL_STORAGE").request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                if (type.equals("down")) addTask(item);
            }

            @Override
            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                // A permanent denial sends the user to the system permission page, since the
                // request dialog can no longer appear.
                if (doNotAskAgain) {
                    TToast.show("被永久拒绝授权，请手动文件读写权限，否则无法正常使用本应用");
                    XXPermissions.startPermissionActivity(TxtOnlineActivity.this, permissions);
                } else {
                    TToast.show("请允许文件读写权限，否则无法正常使用本应用");
                }
            }
        });
    }

    // 未开通会员弹窗
    private void showOpenProDialog(String url, String msg1, String msg2, String msg3) {
        mOpenProDialog = new OpenProDialog(mContext).builder().setIcon(url).setContent(msg1).setBuyOneFree(msg2).setBtName(msg3)
                .setOpenPro(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed on every tap, but the membership page opens only
                        // when the click gate lets it through.
                        if (ClickUtils.isFastClick()) toActivity(VipInfo2Activity.class);
                        mOpenProDialog.dismiss();
                    }
                });
        mOpenProDialog.show();
    }
    // 移动文件
    @Override
    public void moveSuccess(PicAndVideoBean.FileListBean.ListBean item) {
        // A new move dialog is built for each request; its result comes back as event '3'.
        fileDialog = new PrivateFileMoveDialog();
        fileDialog.BottomDialog(this, item.getId(), null, mFunctionModel);
    }

    // 下载
    @Override
    public void downSuccess(PicAndVideoBean.FileListBean.ListBean item) {
        if (!StringUtil.isEmpty(item)) checkPermission("down", item);
    }

    // 重命名
    @Override
    public void renameSuccess(PicAndVideoBean.FileListBean.ListBean item) {
        // The rename dialog is kept and reused; its result arrives as event '4', which also
        // dismisses it.
        if (dialogRename == null) dialogRename = new WpsRenameDialog();
        dialogRename.BottomDialog(mContext, "file", "", item, mFunctionModel);
    }

    // 删除
    @Override
    public void delSuccess(String item) {
        // The deletion result comes back as event '2' in onMessageResponse, which closes this
        // page.
        mFunctionModel.toDelFile("", item);
    }

}
