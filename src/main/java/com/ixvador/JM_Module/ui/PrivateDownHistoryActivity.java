/*
 * Shows the user's private-cloud download history as a paged, three-column grid and lets the user
 * download an item again. init fires three model requests: user info, switch settings and history
 * page 1. Each reply comes back through onMessageResponse under its tag string and fills userInfo,
 * proSwitchInfoBean or the adapter. An item tap opens a bottom dialog built with this activity,
 * which implements OnFileDownCompleted. downSuccess then checks the switch and user info, asks for
 * storage permission, skips ids already known to DownloadPrivateManager, and requests a CDN URL;
 * the PRO_CDN_URL reply creates and starts the task. page, lastPage and isRefresh are shared
 * between the refresh callbacks and the reply handler.
 */
package com.ixvador.JM_Module.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talvetor.privateDownload.DownloadPrivateManager;
import com.talvetor.privateDownload.PrivateDownloadInfo;
import com.talvetor.privateDownload.PrivateDownloadTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.JM_Module.adapter.DownloadHistoryAdapter;
import com.ixvador.Person_Module.activity.VipInfoActivity;
import com.ixvador.R;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.interfaces.OnFileDownCompleted;
import com.ixvador.network.bean.DownloadHistoryBean;
import com.ixvador.network.bean.JMUserInfoBean;
import com.ixvador.network.bean.ProSwitchInfoBean;
import com.ixvador.network.model.JMModel;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.utils.ClickUtils;
import app.storage.SpUtils;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.FileIconUtils;
import com.ixvador.widget.GridSpacesItemDecoration;
import com.ixvador.widget.dialog.OpenProDialog;
import com.ixvador.widget.dialog.showPrivateHistoryBottomDialog;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * com.ixvador.JM_Module.ui
 * describe: 下载历史页面
 */
public class PrivateDownHistoryActivity extends BaseActivity<JMModel> implements OnRefreshLoadMoreListener, OnFileDownCompleted {
    @BindView(R.id.refresh_view)
    SmartRefreshLayout mRefreshView;
    @BindView(R.id.recyclerview)
    RecyclerView mRecycleView;
    private DownloadHistoryAdapter mHistoryAdapter;
    private View EmptyView;
    /**
     * Number of the last requested history page, counting from 1. A failed load-more steps it
     * back, so the next load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * lastPage turns true once a reply carries an empty list, and onLoadMore then stops
     * requesting. isRefresh tells the reply handler whether to finish a refresh or a load-more.
     */
    private boolean lastPage = false, isRefresh = true;
    private showPrivateHistoryBottomDialog dialog;
    private JMUserInfoBean userInfo;
    /**
     * Filled first from the SharedPreferences cache in init, then replaced by the server reply.
     * isDown cannot go on while it is null.
     */
    private ProSwitchInfoBean proSwitchInfoBean;
    /**
     * Tag passed to getCdnDownload and matched in onMessageResponse, so the CDN reply is paired
     * with the pending listBean.
     */
    public final static String PRO_CDN_URL = "procdnurl";
    /**
     * Item waiting for its CDN URL. addTask sets it and the PRO_CDN_URL reply reads it, so a
     * second request made before the reply replaces it.
     */
    private DownloadHistoryBean.ListBean listBean;
    private String key;
    private DownloadPrivateManager controller;
    private List<PrivateDownloadInfo> mFinishData;
    /**
     * Recreated on every addTask call, so it holds only the tasks created since the most recent
     * call.
     */
    private List<PrivateDownloadTask> tasks;
    private OpenProDialog mOpenProDialog;

    @Override
    protected JMModel setModel() {
        return new JMModel(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_private_down_history;
    }

    @Override
    protected void init() {
        setTitle("下载历史");
        setBackView();
        setImmersionBar(0);
        initUI();
        mModel.getjmuserinfo(mContext, "prouserinfo");
        // The cached switch JSON is parsed before the fresh request is sent, so isDown can work
        // before the reply arrives. A malformed cache is caught and leaves the field null.
        String kaiguan = SpUtils.getString(mContext, "private_cloud_kaiguan");
        if (!TextUtils.isEmpty(kaiguan)) {
            try {
                proSwitchInfoBean = new Gson().fromJson(kaiguan, ProSwitchInfoBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mModel.getProSwitchInfo(mContext, "provipKaiguan");
        loadFirstPageData();
    }

    private void initUI() {
        // Three columns; the decoration is given the same column count so its spacing matches the
        // grid.
        mRecycleView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecycleView.addItemDecoration(new GridSpacesItemDecoration(3, 0, 20, mContext));
        mRecycleView.setItemAnimator(null);
        // Inflated once and reused both for an empty first page and for a failed first load.
        EmptyView = LayoutInflater.from(mContext).inflate(R.layout.private_cloud_empty, null, false);
        mHistoryAdapter = new DownloadHistoryAdapter(R.layout.private_cloud_files_item, mContext);
        mHistoryAdapter.setHasStableIds(true);
        mRecycleView.setAdapter(mHistoryAdapter);
        mRefreshView.setOnRefreshLoadMoreListener(this);
        mRefreshView.setEnableRefresh(true);
        // Plays only the refresh header animation without calling onRefresh; init requests page 1
        // directly through loadFirstPageData.
        mRefreshView.autoRefreshAnimationOnly();
        mHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {//条目点击
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The dialog opens only when ClickUtils.isFastClick() returns true, the same gate
                // used on the Pro dialog button.
                if (!ClickUtils.isFastClick()) return;
                dialog = new showPrivateHistoryBottomDialog(PrivateDownHistoryActivity.this);
                dialog.BottomDialog(mContext, mHistoryAdapter.getData().get(position), "0", position);
            }
        });
    }

    /**
     * describe：获取第一页数据
     */
    private void loadFirstPageData() {
        // Resetting all three fields makes the reply be handled as a page-1 refresh, which also
        // re-enables load-more.
        lastPage = false;
        page = 1;
        isRefresh = true;
        GetData(page);
    }


    /**
     * describe:请求网络
     */
    private void GetData(int page) {
        // The page goes out as a string. The answer returns to onMessageResponse as "pro_file_his"
        // on success or "pageError" on failure.
        mModel.getHisfiles(mContext, String.valueOf(page), "pro_file_his");
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: after pages 1 and 2 have loaded, page is 2 and load-more asks for 3. If page 3
        // comes back empty, lastPage is set, and the next pull only finishes with no more data.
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
        // Pull-to-refresh starts over at page 1, whose reply replaces the adapter data instead of
        // appending to it.
        loadFirstPageData();

    }

    /**
     * describe: 下载成功后通知
     */
    @Override
    public void downSuccess(DownloadHistoryBean.ListBean listBean) {
        if (listBean != null) {
            isDown(listBean);
        }
    }

    private void isDown(DownloadHistoryBean.ListBean listBean) {
        // Without switch settings the tap is dropped and the settings are fetched again; the user
        // must tap again after they arrive.
        if (proSwitchInfoBean == null) {
            mModel.getProSwitchInfo(mContext, "provipKaiguan");
            return;
        }
        // private_down must parse as an integer, or parseInt throws. If the check fails and
        // userInfo is still null, nothing is shown.
        if (FileIconUtils.isKaiguanLanjie(userInfo, proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(proSwitchInfoBean.getPrivate_down()), "ext")) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    checkPermission("down", listBean);
                }
            });
        } else if (userInfo != null) {
            showOpenProDialog(userInfo.getIconInfo(), userInfo.getMsg1(), userInfo.getMsg2(), userInfo.getMsg3());
        }
    }


    private void checkPermission(String type, DownloadHistoryBean.ListBean listBean) {
        // Only the "down" type leads on to addTask once permission is granted.
        XXPermissions.with(this)
                // 申请单个权限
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
                        // never means the permission was permanently denied, so the only way
                        // forward is the system settings page.
                        if (never) {
                            TToast.show("被永久拒绝授权，请手动文件读写权限，否则无法正常使用本应用");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(PrivateDownHistoryActivity.this, permissions);
                        } else {
                            TToast.show("请允许文件读写权限，否则无法正常使用本应用");
                        }

                    }
                });
    }


    /**
     * describe: 添加下载任务
     */
    private void addTask(DownloadHistoryBean.ListBean listBean) {
        controller = DownloadPrivateManager.getInstance();
        tasks = new ArrayList<>();
        boolean exist = false;
        // This null check runs after controller and tasks have already been reset.
        if (listBean == null) return;
        // 查询已有的下载记录
        mFinishData = controller.getAllInfo();
        // 遍历下载记录
        for (int i = 0; i < mFinishData.size(); i++) {
            // Stored numeric ids are compared as strings: a record with id 42 matches the item id
            // "42" but not "042".
            if (String.valueOf(mFinishData.get(i).id).equals(listBean.getId())) {
                exist = true;
                break;
            }
        }
        // 判断该文件是否已经在下载列表中
        if (exist) {
            TToast.show("该文件已经在下载列表中");
        } else {
            if (mModel != null && listBean != null) {
                this.listBean = listBean;
                // The task itself is created in onMessageResponse when this request's PRO_CDN_URL
                // reply arrives.
                mModel.getCdnDownload(mContext, this.listBean.getId(), "", PRO_CDN_URL);
            }
        }
    }


    /**
     * describe: 不是pro用户
     */
    private void showOpenProDialog(String icon_url, String msg1, String msg2, String msg3) {
        // Fills the Pro-upgrade dialog with the icon and three texts taken from userInfo; its
        // button can lead to VipInfoActivity.
        mOpenProDialog = new OpenProDialog(mContext).builder().setIcon(icon_url).
                setContent(msg1).setBuyOneFree(msg2).setBtName(msg3)
                .setOpenPro(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtils.isFastClick()) {
                            toActivity(VipInfoActivity.class);
                        }
                        // The dialog is dismissed whether or not the click gate let the navigation
                        // through.
                        mOpenProDialog.dismiss();
                    }
                });
        mOpenProDialog.show();
    }


    @Override
    public void onMessageResponse(String msg) {
        // Replies that arrive after the activity is destroyed are ignored.
        if (isDestroy(PrivateDownHistoryActivity.this)) return;
        if ("provipKaiguan".equals(msg)) {
            if (mModel.proSwitchInfoResult != null) {
                // Saved under the same key that init reads, so the next launch starts with these
                // settings.
                SpUtils.put(mContext, "private_cloud_kaiguan", new Gson().toJson(mModel.proSwitchInfoResult));
                proSwitchInfoBean = mModel.proSwitchInfoResult;
            }
        } else if ("prouserinfo".equals(msg)) {
            if (mModel.UserInfoResult != null) {
                userInfo = mModel.UserInfoResult;
            }
        } else if ("pro_file_his".equals(msg)) {
            // Once a page has loaded, a later page-1 error keeps the list visible instead of
            // switching to the empty view.
            isFirstFetchData = false;
            mRecycleView.setVisibility(View.VISIBLE);
            DownloadHistoryBean mData = mModel.downloadHistoryBean;
            if (mRefreshView != null) {
                if (mData != null) {
                    // An empty page 1 clears the list and shows the empty view. A non-empty page 1
                    // turns load-more back on and clears any earlier no-more-data state, so paging
                    // can resume after a refresh.
                    if (page == 1) {
                        if (ArrayUtils.isNullOrEmpty(mData.getList())) {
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
                    // Page 1 replaces the data and later pages are appended. Any empty list, on
                    // any page, marks the end.
                    if (!ArrayUtils.isNullOrEmpty(mData.getList())) {
                        if (page == 1) {
                            mHistoryAdapter.setNewData(mData.getList());
                        } else {
                            mHistoryAdapter.addData(mData.getList());
                        }
                    } else {
                        lastPage = true;
                    }
                }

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
        } else if ("pageError".equals(msg)) {
            // Both animations are finished because the handler does not track which one was
            // running.
            mRefreshView.finishRefresh();
            mRefreshView.finishLoadMore();
            // Example: a load-more moved page from 2 to 3. On failure it returns to 2, so the next
            // load-more retries page 3.
            if (page > 1) {
                page--;
            } else {
                // Only a failure on the very first fetch hides the grid and shows the empty view.
                if (isFirstFetchData) {
                    mRecycleView.setVisibility(View.GONE);
                    mHistoryAdapter.setEmptyView(EmptyView);
                    mHistoryAdapter.getData().clear();
                    mHistoryAdapter.notifyDataSetChanged();
                }
            }
        } else if (PRO_CDN_URL.equals(msg)) {
            if (mModel.cdnDownLoadBean != null && listBean != null) {
                // The item id must parse as an int. Spaces and slashes are stripped from the file
                // name, so "a b/c.mp4" becomes "abc.mp4", and the size is stored as extras.
                tasks.add(controller.newTask(Integer.parseInt(listBean.getId()), mModel.cdnDownLoadBean.getCdnUrl(), listBean.getIconUrl(), listBean.getName().replaceAll(" ", "").replaceAll("/", "")).extras(listBean.getSize()).create());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        for (PrivateDownloadTask task : tasks) {
                            task.start();
                        }
                    }
                });
                // Tag "0" makes the transfer list open on its download tab.
                Bundle bundle = new Bundle();
                bundle.putString("Tag", "0");
                toActivity(PrivateDownLoadActivity.class, bundle);
            }

        }
    }
}
