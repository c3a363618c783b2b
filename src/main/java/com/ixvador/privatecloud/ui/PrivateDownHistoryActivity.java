/*
 * Shows the user's download history in a paged, pull-to-refresh list and lets an entry be queued
 * for download again. Pages come from RetrofitSYYNewUtil.getHisfiles, and page, lastPage and
 * isRefresh decide whether a response replaces the list, appends to it, or ends loading with no
 * more data. When downSuccess is called, it asks for storage permission and rejects an id the
 * download manager already holds. It then starts the task only if the user info and feature
 * switches allow it, and otherwise offers the Pro upgrade dialog. FunctionModel results arrive
 * through onMessageResponse, which fills those two fields.
 */
package com.ixvador.privatecloud.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talvetor.privateDownload.DownloadPrivateManager;
import com.talvetor.privateDownload.PrivateDownloadInfo;
import com.talvetor.privateDownload.PrivateDownloadTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.R;
import com.ixvador.activity.MyInfo.VipInfo2Activity;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.bean.ProSwitchInfoBean;
import com.ixvador.network.model.UserInfoModel;
import com.ixvador.network.util.DataResultException;
import com.ixvador.network.util.RetrofitSYYNewUtil;
import com.ixvador.privatecloud.adapter.DownloadHistoryAdapter;
import com.ixvador.privatecloud.data.DownloadHistoryModel;
import com.ixvador.privatecloud.interfaces.BusinessResponse;
import com.ixvador.privatecloud.interfaces.OnFileDownCompleted;
import com.ixvador.privatecloud.model.FunctionModel;
import com.ixvador.widget.dialog.showPrivateHistoryBottomDialog;
import com.ixvador.utils.ArrayUtils;
import app.storage.SpUtils;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.FileIconUtils;
import com.ixvador.widget.dialog.OpenProDialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class PrivateDownHistoryActivity extends BaseActivity implements OnRefreshLoadMoreListener, OnFileDownCompleted, BusinessResponse {

    @BindView(R.id.refresh_view)
    SmartRefreshLayout mRefreshView;
    @BindView(R.id.recyclerview)
    RecyclerView mRecycleView;

    private DownloadHistoryAdapter mHistoryAdapter;
    /**
     * Number of the page most recently requested, starting at 1; onLoadMore raises it before the
     * request, and a failed later page lowers it again.
     */
    private int page = 1;
    /**
     * Becomes true once a response carries no entries and stays so until loadFirstPageData resets
     * it; while it is true, onLoadMore requests nothing.
     */
    private boolean lastPage = false;

    private boolean isRefresh = true;//是否下拉刷新

    private ProSwitchInfoBean proSwitchInfoBean;//功能开关
    private UserInfoModel userInfo;//用户信息

    private OpenProDialog mOpenProDialog;
    private FunctionModel mFunctionModel;

    /**
     * String form of the id of the task just built by addTask, compared with the ids the download
     * manager already holds.
     */
    private String key;
    private List<PrivateDownloadInfo> mFinishData;
    private List<PrivateDownloadTask> tasks;
    /**
     * Inflated once in initUI without a parent, then handed to the adapter each time the list must
     * show as empty.
     */
    private View EmptyView;

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private showPrivateHistoryBottomDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_down_history);
        //设置状态栏颜色
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(PrivateDownHistoryActivity.this)
                .statusBarColor(R.color.white)
                .init();
        // The listener is registered before getUserInfo and getProSwitchInfo are called, so their
        // results reach onMessageResponse; as a lifecycle observer the model also receives this
        // activity's lifecycle events.
        mFunctionModel = new FunctionModel(this);
        mFunctionModel.addResponseListener(this);
        getLifecycle().addObserver(mFunctionModel);
        initUI();
        //获取用户信息
        mFunctionModel.getUserInfo();
        //获取功能开关
        String pirvateKaiguanjson = SpUtils.getString(mContext, "private_cloud_kaiguan");
        // The switches stored by an earlier onMessageResponse are read first, so addTask has a
        // value before the network answers. Bad JSON is only printed and leaves proSwitchInfoBean
        // null until the fresh response arrives.
        if (!TextUtils.isEmpty(pirvateKaiguanjson)) {
            try {
                Gson gson = new Gson();
                proSwitchInfoBean = gson.fromJson(pirvateKaiguanjson, ProSwitchInfoBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //获取功能开关
        mFunctionModel.getProSwitchInfo();
        loadFirstPageData();
    }

    private void initUI() {
        tvTitle.setText("下载历史");
        //添加toolbar
        mToolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.icon_back));
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());
        //设置RecyclerView
        mRecycleView.setLayoutManager(new LinearLayoutManager(this.mContext, LinearLayoutManager.VERTICAL, false));
        EmptyView = LayoutInflater.from(mContext).inflate(R.layout.private_cloud_empty, null, false);
        mHistoryAdapter = new DownloadHistoryAdapter(R.layout.private_cloud_files_item, mContext);
        mRecycleView.setAdapter(mHistoryAdapter);
        mHistoryAdapter.notifyDataSetChanged();
        //设置 智能刷新
        mRefreshView.setOnRefreshLoadMoreListener(this);
        mRefreshView.setEnableRefresh(true);
        // Load-more starts off and is switched on only when a first page comes back with entries.
        mRefreshView.setEnableLoadMore(false);
        mRefreshView.setEnableAutoLoadMore(false);
        mHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // ClickUtils.isFastClick() gates opening the dialog, so a repeated tap can be dropped
                // instead of stacking bottom dialogs.
                if (ClickUtils.isFastClick()) {
                    dialog = new showPrivateHistoryBottomDialog(PrivateDownHistoryActivity.this);
                    // The clicked entry is taken from the adapter's current data by position and
                    // passed on with "0" and that position.
                    dialog.BottomDialog(mContext, mHistoryAdapter.getData().get(position),"0",position);
                }
            }
        });
    }

    /**
     * Resetting page, lastPage and isRefresh together makes the next response replace the list,
     * and re-enables paging after a page that ended with no more data.
     */
    private void loadFirstPageData() {
        lastPage = false;
        page = 1;
        isRefresh = true;
        GetData(page);
    }

    /**
     * The parameter page shadows the field, so the callbacks below see the page number this
     * request was made for. The loading indicator is shown only for page 1, and both callbacks
     * dismiss it.
     */
    private void GetData(final int page) {
        if (page == 1) {
            LoaddingShow();
        }
        RetrofitSYYNewUtil.getInstance().getHisfiles(String.valueOf(page), new Subscriber<BaseResponse<DownloadHistoryModel>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                if (mRefreshView != null) {
                    mRefreshView.finishRefresh();
                }
                // A failed later page finishes load-more and is asked for again on the next one.
                if (!isRefresh) {
                    // Example: if page 3 fails to load, the field goes back to 2, so the next
                    // onLoadMore raises it to 3 and asks for the same page again.
                    PrivateDownHistoryActivity.this.page = page - 1;
                    if (mRefreshView != null) {
                        mRefreshView.finishLoadMore(false);
                    }
                }
                // A DataResultException only shows its message and keeps the current list. Any
                // other error on a first page clears the list and shows the empty view.
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                } else {
                    if (isRefresh && mRecycleView != null) {
                        mHistoryAdapter.setEmptyView(EmptyView);
                        mHistoryAdapter.getData().clear();
                    }
                    mHistoryAdapter.notifyDataSetChanged();
                    TToast.show("当前网络环境不稳定，请检查您的网络环境或重新尝试");
                }
            }

            @Override
            public void onNext(BaseResponse<DownloadHistoryModel> Result) {
                LoaddingDismiss();
                DownloadHistoryModel dataBean = Result.getData();
                // If the refresh view is null, the response is dropped apart from dismissing the
                // loading indicator.
                if (mRefreshView != null) {
                    // With a null data object the list is left as it is, and only the refresh or
                    // load-more indicator is finished below.
                    if (dataBean != null) {
                        if (page == 1) {
                            // An empty first page clears the list and shows EmptyView while
                            // load-more stays as it was. A non-empty one enables load-more and
                            // clears an earlier no-more-data state.
                            if (ArrayUtils.isNullOrEmpty(dataBean.getList())) {
                                mHistoryAdapter.getData().clear();
                                mHistoryAdapter.setEmptyView(EmptyView);
                                mHistoryAdapter.notifyDataSetChanged();
                            } else {
                                if (mRefreshView != null) {
                                    mRefreshView.setEnableLoadMore(true);
                                    mRefreshView.resetNoMoreData();
                                }
                            }
                        }
                        // Example: page 1 with 20 entries replaces the data and page 2 with 20
                        // appends them. Page 3 with none sets lastPage, so that request ends with
                        // no more data.
                        if (dataBean.getList() != null && dataBean.getList().size() > 0) {
                            if (page == 1) {
                                mHistoryAdapter.setNewData(dataBean.getList());
                            } else {
                                mHistoryAdapter.addData(dataBean.getList());
                            }
                        } else {
                            lastPage = true;
                        }
                    }
                    if (isRefresh) {
                        mRefreshView.finishRefresh();
                    } else if (lastPage) {
                        mRefreshView.finishLoadMoreWithNoMoreData();
                    } else {
                        mRefreshView.finishLoadMore();
                    }
                }
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Once lastPage is set, no request is made and the footer is told there is no more data;
        // otherwise the next page is fetched as a load-more.
        if (!lastPage) {
            page++;
            isRefresh = false;
            GetData(page);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadFirstPageData();
    }

    /**
     * 启动下载
     */
    @Override
    public void downSuccess(DownloadHistoryModel.ListBean item) {
        // A null item is ignored; any other goes through the permission request before a download
        // task is built.
        if (item != null) {
            checkPermission("down", item);
        }
    }

    /**
     * Only the type "down" leads to addTask once storage access is granted. On a denial, never
     * marks a permanent refusal; in that case the permission settings screen is opened after the
     * message.
     */
    private void checkPermission(String type, final DownloadHistoryModel.ListBean listBean) {
        XXPermissions.with(this)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (type.equals("down")) {
                            addTask(listBean);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            TToast.show("被永久拒绝授权，请手动文件读写权限，否则无法正常使用本应用");
                            XXPermissions.startPermissionActivity(PrivateDownHistoryActivity.this, permissions);
                        } else {
                            TToast.show("请允许文件读写权限，否则无法正常使用本应用");
                        }
                    }
                });
    }

    private void addTask(DownloadHistoryModel.ListBean item) {
        DownloadPrivateManager manager = DownloadPrivateManager.getInstance();
        // tasks is recreated on each call and holds only the one task built here, so tasks.get(0)
        // below always refers to it.
        tasks = new ArrayList<>();
        //如果是空直接跳过
        if (StringUtil.isEmpty(item)) return;
        // A non-numeric id makes Integer.parseInt throw. Spaces and slashes are removed from the
        // file name, so "my report/v1.pdf" becomes "myreportv1.pdf", and the size goes in as the
        // task's extras.
        PrivateDownloadTask task = manager.newTask(Integer.parseInt(item.getId()), item.getDownloadUrl(), item.getIconUrl(), item.getName().replaceAll(" ", "").replaceAll("/", ""))
                .extras(item.getSize())
                .create();
        tasks.add(task);
        key = String.valueOf(tasks.get(0).id);
        mFinishData = manager.getAllInfo();
        boolean empty = false;
        // The new id is compared against every entry the manager already knows. A match means the
        // file is already listed, and the task is neither started nor is the download list opened.
        for (int j = 0; j < mFinishData.size(); j++) {
            if (String.valueOf(mFinishData.get(j).id).equals(key)) {
                empty = true;
                break;
            }
        }
        if (empty) {
            TToast.show("该文件已经在下载列表中");
        } else {
            // Until both the user info and the switches are set, from the network or from the
            // cached switch JSON, nothing happens after the duplicate check.
            if (userInfo != null && proSwitchInfoBean != null) {
                // isKaiguanLanjie decides, from the user, the private VIP switch and the
                // private_down value parsed to int, whether this download may proceed; a
                // non-numeric private_down throws here.
                boolean isVaild = FileIconUtils.isKaiguanLanjie(userInfo, proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(proSwitchInfoBean.getPrivate_down()), "ext");
                if (isVaild) {
                    TToast.show("已添加下载列表");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tasks.get(0).start();
                        }
                    });
                    // After the task is started, PrivateDownLoadActivity is opened with Tag "0".
                    Bundle bundle = new Bundle();
                    bundle.putString("Tag", "0");
                    toActivity(PrivateDownLoadActivity.class, bundle);
                } else {
                    //提示开通Pro会员
                    showOpenProDialog(userInfo.getIconInfo(), userInfo.getMsg1(), userInfo.getMsg2(), userInfo.getMsg3());
                }
            }
        }
    }

    //提示Pro用户升级
    private void showOpenProDialog(String icon, String content, String buyOneFree, String btName) {
        // The dialog texts come from the caller; the built dialog is kept in mOpenProDialog so the
        // button's click handler can dismiss it.
        mOpenProDialog =
                new OpenProDialog(mContext).builder()
                        .setIcon(icon)
                        .setContent(content)
                        .setBuyOneFree(buyOneFree)
                        .setBtName(btName)
                        .setOpenPro(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (ClickUtils.isFastClick()) {
                                    toActivity(VipInfo2Activity.class);
                                }
                                // The dialog is dismissed on every press of the button, even when
                                // ClickUtils.isFastClick returns false and VipInfo2Activity is not
                                // opened.
                                mOpenProDialog.dismiss();
                            }
                        });
        mOpenProDialog.show();
    }

    @Override
    public void onMessageResponse(String url) {
        // Responses that arrive after the activity is destroyed are ignored.
        if (isDestroy(PrivateDownHistoryActivity.this)) {
            return;
        }
        /* 获取功能开关是否解锁 */
        if ("provipKaiguan".equals(url)) {
            // A non-null switch result is saved as JSON under the key that onCreate reads, then
            // used at once; a null result leaves the previous value.
            if (mFunctionModel.proSwitchInfoResult.getData() != null) {
                Gson gson = new Gson();
                SpUtils.put(mContext, "private_cloud_kaiguan", gson.toJson(mFunctionModel.proSwitchInfoResult.getData()));
                proSwitchInfoBean = mFunctionModel.proSwitchInfoResult.getData();
            }
        } else if ("prouserinfo".equals(url)) {
            // The user info is replaced only by a non-null result, so a null result keeps the
            // earlier value.
            if (mFunctionModel.UserInfoResult.getData() != null) {
                userInfo = mFunctionModel.UserInfoResult.getData();
            }
        }
    }
}
