/*
 * Shows a paged list of zip archive files from the private cloud, loaded through JMModel requests
 * whose results come back to onMessageResponse keyed by a flag string. Pull-to-refresh and
 * load-more drive the page, lastPage and isRefresh fields, which onMessageResponse reads to merge
 * each page into mCloudData and to finish the refresh layout. Tapping a row opens online
 * decompression or a pro-upsell dialog, depending on cached user info and switch settings. The
 * row's more button opens a file dialog whose move, rename, delete and download actions return
 * through the OnFileMoreCompleted callbacks. Download checks the switches, then a storage
 * permission, then fetches a CDN URL before it creates and starts a download task.
 */
package com.ixvador.JM_Module.module_zip;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvetor.privateDownload.DownloadPrivateManager;
import com.talvetor.privateDownload.PrivateDownloadInfo;
import com.talvetor.privateDownload.PrivateDownloadTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.JM_Module.adapter.ZipAdapter;
import com.ixvador.JM_Module.dialog.PrivateFileMoreDialog;
import com.ixvador.JM_Module.dialog.PrivateFileMoveDialog;
import com.ixvador.JM_Module.dialog.PrivateZipOnlineDialog;
import com.ixvador.JM_Module.ui.PrivateDownLoadActivity;
import com.ixvador.Person_Module.activity.VipInfoActivity;
import com.ixvador.R;
import com.ixvador.activity.search.FileSearchListActivity;
import com.ixvador.annotation.BindEventBus;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.event.PrivateFileDelMoveEvent;
import com.ixvador.interfaces.OnFileMoreCompleted;
import com.ixvador.network.bean.JMUserInfoBean;
import com.ixvador.network.bean.PicAndVideoBean;
import com.ixvador.network.bean.PrivateCloudBean;
import com.ixvador.network.bean.PrivateCloudListBean;
import com.ixvador.network.bean.PrivateFileBean;
import com.ixvador.network.bean.ProSwitchInfoBean;
import com.ixvador.network.model.JMModel;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.utils.ClickUtils;
import app.storage.SpUtils;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.FileIconUtils;
import com.ixvador.widget.dialog.NewFoldOrRenameFileDialog;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//压缩包
@BindEventBus
public class ZipListActivity extends BaseActivity<JMModel> implements OnRefreshLoadMoreListener, OnFileMoreCompleted {
    /**
     * Flag used both as the request tag for the CDN download lookup and as the branch in
     * onMessageResponse that builds and starts the download task.
     */
    public static final String PRO_CDN_URL = "procdnurl";
    /**
     * Flag matched in onMessageResponse for a returned page of the zip list.
     */
    public static final String FUN_ZIP_LIST = "1";
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    //标题
    @BindView(R.id.tvTitle)
    TextView tvTitleCenter;
    //刷新容器
    @BindView(R.id.refresh_view)
    SmartRefreshLayout mRefreshView;
    //列表
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    //为空容器
    @BindView(R.id.ll_empty)
    LinearLayout emptyView;

    /**
     * Current page number, starting at 1. onLoadMore increments it before requesting, and a
     * pageError during load-more decrements it, so it stays on the last page that loaded.
     */
    private int page = 1;
    /**
     * Set once a page comes back empty. It blocks further onLoadMore requests and makes the layout
     * finish load-more with no more data; loadFirstPageData resets it to false.
     */
    private boolean lastPage = false;
    /**
     * True for a first-page load and false for load-more. onMessageResponse uses it to choose
     * between finishRefresh and finishLoadMore, and on pageError between showing the empty view
     * and rolling back page.
     */
    private boolean isRefresh = true;
    /**
     * Backing list shared with the adapter. Page 1 results clear it, later pages append to it, and
     * it is then handed to setNewData.
     */
    private List<PrivateCloudBean> mCloudData = new ArrayList<>();
    private ZipAdapter mAdapter;
    /**
     * Passed to the adapter at construction and not changed anywhere in this class.
     */
    private boolean isChoose = false;
    private PrivateZipOnlineDialog dialogZipOnline;
    private NewFoldOrRenameFileDialog dialogRename;
    private PrivateFileMoveDialog dialogMove;
    private PrivateFileMoreDialog fileDialog;
    /**
     * Switch settings. init seeds them from the cached JSON in SpUtils, and the provipKaiguan
     * response replaces them. While null, tapping a row shows the upsell dialog and download does
     * nothing.
     */
    private ProSwitchInfoBean proSwitchInfoBean;
    /**
     * User info from the prouserinfo response; null until that response arrives.
     */
    private JMUserInfoBean mUserInfoBean;
    private OpenProDialog mOpenProDialog;
    /**
     * File whose CDN URL is being fetched. addTask sets it, and the PRO_CDN_URL response reads it
     * to build the download task.
     */
    private PrivateFileBean listBean;
    /**
     * Tasks built from the CDN response. addTask recreates this list empty on each call, so only
     * the latest request's task is started.
     */
    private List<PrivateDownloadTask> tasks;
    private DownloadPrivateManager controller;
    private List<PrivateDownloadInfo> mFinishData;
    /**
     * IDs chosen for download in downSuccess; cleared once the download task has been started.
     */
    private List<String> fileIdList = new ArrayList<>();

    @Override
    protected JMModel setModel() {
        return new JMModel(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zip_list;
    }

    /**
     * Sets up the bars, dialogs, adapter and refresh listener, then starts three requests: user
     * info, switch info and the first page. The cached switch JSON is read before its request so
     * that taps can be gated before the network answers.
     */
    @Override
    protected void init() {
        ImmersionBar.setStatusBarView(ZipListActivity.this, status_bar_view);
        ImmersionBar.with(ZipListActivity.this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        ImmersionBar.with(ZipListActivity.this)
                .fullScreen(false)
                .navigationBarColor(R.color.white)
                .init();
        tvTitleCenter.setText("压缩包");
        dialogZipOnline = new PrivateZipOnlineDialog();
        dialogRename = new NewFoldOrRenameFileDialog();
        dialogMove = new PrivateFileMoveDialog();
        fileDialog = new PrivateFileMoreDialog(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mAdapter = new ZipAdapter(mCloudData, isChoose);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshView.setOnRefreshLoadMoreListener(this);
        // Plays the refresh animation only, without calling onRefresh; the first page itself is
        // requested by loadFirstPageData below.
        mRefreshView.autoRefreshAnimationOnly();

        mModel.getjmuserinfo(mContext, "prouserinfo");
        String setting = SpUtils.getString(mContext, "private_cloud_kaiguan");
        if (!TextUtils.isEmpty(setting)) {
            // A malformed cached value is only logged. proSwitchInfoBean then stays null until the
            // network result arrives.
            try {
                Gson gson = new Gson();
                proSwitchInfoBean = gson.fromJson(setting, ProSwitchInfoBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mModel.getProSwitchInfo(mContext, "provipKaiguan");
        loadFirstPageData();

        //条目点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Continues only when ClickUtils.isFastClick returns true; the same check guards
                // each click handler in this class.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                if (!ArrayUtils.isNullOrEmpty(mCloudData)) {
                    // Every item in mCloudData is built as a PrivateFileBean in onMessageResponse,
                    // so the cast holds for rows from this list.
                    PrivateFileBean fileBean = (PrivateFileBean) mCloudData.get(position);
                    // Copies the row's fields into a ListBean; only its id is used below, and it
                    // is passed to the online decompression dialog.
                    PicAndVideoBean.FileListBean.ListBean listBean1 = new PicAndVideoBean.FileListBean.ListBean();
                    listBean1.setId(fileBean.getId());
                    listBean1.setCreate_time(fileBean.getCreate_time());
                    listBean1.setDir(fileBean.getDir());
                    listBean1.setDownloadUrl(fileBean.getDownloadUrl());
                    listBean1.setExt(fileBean.getExt());
                    listBean1.setIconUrl(fileBean.getIconUrl());
                    listBean1.setName(fileBean.getName());
                    listBean1.setSize(fileBean.getSize());
                    listBean1.setType(fileBean.getType());
                    listBean1.setUrl(fileBean.getUrl());
                    listBean1.setRealName(fileBean.getRealName());
                    // Both info objects must have loaded; otherwise the upsell dialog is shown
                    // with the row's own icon and messages.
                    if (mUserInfoBean != null && proSwitchInfoBean != null) {
                        // Decides whether decompression is allowed from the user info, the VIP
                        // switch and the online-decompress switch parsed as an integer; false
                        // leads to the upsell dialog.
                        boolean kaiguanLanjie = FileIconUtils.isKaiguanLanjie(mUserInfoBean, proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(proSwitchInfoBean.getPrivate_online_decompress()), "");
                        if (kaiguanLanjie) {
                            if (dialogZipOnline == null) {
                                dialogZipOnline = new PrivateZipOnlineDialog();
                            }
                            // A flag 9 response hides this dialog and reloads page 1.
                            dialogZipOnline.BottomDialog(mContext,listBean1.getId(), mModel);
                        } else {
                            showOpenProDialog(fileBean.getIconInfo(), fileBean.getMsg1(), fileBean.getMsg2(), fileBean.getMsg3());
                        }
                    } else {
                        showOpenProDialog(fileBean.getIconInfo(), fileBean.getMsg1(), fileBean.getMsg2(), fileBean.getMsg3());
                    }
                }

            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                int i = view.getId();
                if (i == R.id.iv_more) {
                    if (!ArrayUtils.isNullOrEmpty(mCloudData)) {
                        if (fileDialog == null) {
                            fileDialog = new PrivateFileMoreDialog(ZipListActivity.this);
                        }
                        // The dialog receives this activity as its OnFileMoreCompleted, whose
                        // callbacks below handle move, download, rename and delete.
                        fileDialog.BottomDialog(mContext, (PrivateFileBean) mCloudData.get(position), position);
                    }
                }
            }
        });
    }

    /**
     * Builds a new upsell dialog on each call and keeps it in mOpenProDialog so the button handler
     * can dismiss it. The button opens VipInfoActivity when the click check passes and dismisses
     * the dialog either way.
     */
    private void showOpenProDialog(String icon, String content, String msg2, String msg3) {
        mOpenProDialog = new OpenProDialog(mContext)
                .builder()
                .setIcon(icon)
                .setContent(content)
                .setBuyOneFree(msg2)
                .setBtName(msg3)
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

    /**
     * ivClose and ivMore both just go back; rlSearch opens the file search screen with flag
     * privateZip.
     */
    @OnClick({R.id.rlSearch, R.id.ivClose, R.id.ivMore})
    public void onClick(View view) {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivClose:
            case R.id.ivMore:
                onBackPressed();
                break;
            case R.id.rlSearch:
                Bundle bundle = new Bundle();
                bundle.putString("flag", "privateZip");
                toActivity(FileSearchListActivity.class, bundle);
                overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Once lastPage is set, no request is sent.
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
    public void selectSuccess() {

    }

    /**
     * This screen posts the event after flag 2, 3 and 4 responses, so those actions reload the
     * list from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(PrivateFileDelMoveEvent event) {
        if (event != null) {
            //刷新页面
            page = 1;
            loadFirstPageData();
        }
    }

    /**
     * Resets paging to the first page before requesting, so the response clears mCloudData and
     * ends with finishRefresh.
     */
    private void loadFirstPageData() {
        lastPage = false;
        page = 1;
        isRefresh = true;
        loadData(page);
    }

    /**
     * Requests the given page, sent as a string; the response arrives in onMessageResponse.
     */
    private void loadData(int page) {
        mModel.getPrivateFileSearch(mContext, "0", String.valueOf(page), "", "0", "", "5", "1");
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus so that posted events no longer reach onMainEvent after
        // destruction.
        super.onDestroy();
        EventBus.getDefault().unregister(ZipListActivity.this);
    }

    @Override
    public void moveSuccess(List<String> idList, List<Integer> positionList) {
        if (!ArrayUtils.isNullOrEmpty(idList)) {
            if (dialogMove == null) {
                dialogMove = new PrivateFileMoveDialog();
            }
            dialogMove.BottomDialog(mContext, ArrayUtils.listToString(idList, ""), positionList, mModel);
        }
    }

    @Override
    public void downSuccess(String type, List<String> idList) {
        // 下载
        fileIdList = idList;
        isDown();
    }

    @Override
    public void renameSuccess(String type, PrivateCloudBean cloudBean, List<String> idList, List<Integer> positionList) {
        if (dialogRename == null) {
            dialogRename = new NewFoldOrRenameFileDialog();
        }
        dialogRename.BottomDialog(mContext, type, "", cloudBean, mModel);
    }

    @Override
    public void delSuccess(List<String> idList, List<Integer> positionList, String type) {
        System.out.println();
        if (!ArrayUtils.isNullOrEmpty(idList)) {
            mModel.toDelFile(mContext, "", ArrayUtils.listToString(idList, ""), "2");
        }
    }

    // 下载
    /**
     * 判断是否开关是否拦截
     */
    private void isDown() {
        // Does nothing until user info and switch info have loaded. Assumes private_down holds an
        // integer string.
        if (mUserInfoBean == null || proSwitchInfoBean == null) {
            return;
        }
        // Uses the download switch with the extra argument "ext". When download is allowed, the
        // permission check runs on the UI thread; otherwise the upsell dialog uses messages from
        // the user info rather than from a row.
        boolean kaiguanLanjie = FileIconUtils.isKaiguanLanjie(mUserInfoBean, proSwitchInfoBean.getPrivate_vip_switch(),
                Integer.parseInt(proSwitchInfoBean.getPrivate_down()), "ext");
        if (kaiguanLanjie){
            ZipListActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    checkPermission("down");
                }
            });
        }else {
            showOpenProDialog(mUserInfoBean.getIconInfo(), mUserInfoBean.getMsg1(),mUserInfoBean .getMsg2(), mUserInfoBean.getMsg3());
        }
    }

    /**
     * Requests MANAGE_EXTERNAL_STORAGE. Once it is granted, only the "down" type does anything,
     * calling addTask with the stored fileIdList. A permanent denial shows a toast and opens the
     * permission settings screen.
     */
    private void checkPermission(final String type) {
        XXPermissions.with(this)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (type.equals("down")) {
                            addTask(fileIdList, "");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            TToast.show("被永久拒绝授权，请手动文件读写权限，否则无法正常使用本应用");
                            XXPermissions.startPermissionActivity(ZipListActivity.this, permissions);
                        } else {
                            TToast.show("请允许文件读写权限，否则无法正常使用本应用");
                        }
                    }
                });
    }

    /**
     * Matches the requested IDs against the PrivateFileBean items in the adapter, then checks only
     * the first match against the download manager's existing entries. If that file is new, it is
     * saved in listBean and its CDN URL is requested; the task is created when the PRO_CDN_URL
     * response arrives. Example: idList ["12"], a row whose id is "12" and no manager entry with
     * id 12 lead to getCdnDownload for "12".
     */
    private void addTask(List<String> idList, String extra) {
        // tasks is reset before the early returns, so a call that matches nothing still clears
        // pending tasks.
        controller = DownloadPrivateManager.getInstance();
        tasks = new ArrayList<>();
        if (ArrayUtils.isNullOrEmpty(idList)) {
            return;
        }
        if (mAdapter == null) {
            return;
        }
        //下载对象选中的
        List<PrivateFileBean> selectIdList = new ArrayList<>();
        //适配器列表上的
        List<PrivateFileBean> adapterList = new ArrayList<>();
        List<?> allAdapterData = mAdapter.getData();
        for (int i = 0; i < allAdapterData.size(); i++) {
            if (allAdapterData.get(i) instanceof PrivateFileBean) { //如果item数据是PrivateFileBean类型，就放到集合中
                adapterList.add((PrivateFileBean) allAdapterData.get(i));
            }
        }
        // The nested loop keeps adapter order and adds a row once for each matching ID, so a
        // duplicate ID in idList adds that row twice.
        for (PrivateFileBean fileBean : adapterList) {
            for (String s : idList) {
                if (fileBean.getId().equals(s))
                    selectIdList.add(fileBean);
            }

        }
        if (ArrayUtils.isNullOrEmpty(selectIdList)) {
            return;
        }
        mFinishData = controller.getAllInfo();
        boolean isExist = false;
        // Only the first selected file is checked, and the first match anywhere in the manager's
        // list stops the search.
        for (int i = 0; i < mFinishData.size(); i++) {
            if (String.valueOf(mFinishData.get(i).id).equals(String.valueOf(selectIdList.get(0).getId()))) {
                isExist = true;
                break;
            }
        }
        if (isExist) {
            TToast.show("该文件已经在下载列表中");
        } else {
            if (null != mModel && !ArrayUtils.isNullOrEmpty(selectIdList)) {
                listBean = selectIdList.get(0);
                mModel.getCdnDownload(mContext, selectIdList.get(0).getId(), "", PRO_CDN_URL);
            }
        }
    }

    /**
     * Dispatches on the flag of the finished model request and reads results from public fields on
     * JMModel; nothing runs once the activity is destroyed.
     */
    @Override
    public void onMessageResponse(String flag) {
        if (isDestroy(ZipListActivity.this)) {
            return;
        }
        if ("provipKaiguan".equals(flag)) {
            // A non-null result is cached as JSON under private_cloud_kaiguan, the same key init
            // reads on the next launch.
            if (((JMModel) mModel).proSwitchInfoResult != null) {
                Gson gson = new Gson();
                String str = gson.toJson(((JMModel) mModel).proSwitchInfoResult);
                SpUtils.put(mContext, "private_cloud_kaiguan", str);
                proSwitchInfoBean = ((JMModel) mModel).proSwitchInfoResult;
            }

        } else if ("prouserinfo".equals(flag)) {
            if (((JMModel) mModel).UserInfoResult != null) {
                mUserInfoBean = ((JMModel) mModel).UserInfoResult;
            }
        } else if (FUN_ZIP_LIST.equals(flag)) {
            PrivateCloudListBean cloudBean = mModel.privateCloudListBean;
            if (cloudBean != null) {
                // On page 1 this toggles the list and the empty view and re-enables load-more; the
                // data itself is replaced further down.
                if (page == 1) {
                    if (cloudBean.getFileList().size() == 0) {
                        mRecyclerView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                        if (mRefreshView != null) {
                            mRefreshView.setEnableLoadMore(true);
                            mRefreshView.resetNoMoreData();//恢复上拉状态
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }

                // An empty page marks the end. Example: page 3 returns nothing, so lastPage
                // becomes true, mCloudData keeps pages 1 and 2, and because isRefresh is false the
                // layout finishes with no more data.
                if (cloudBean.getFileList().size() == 0) {
                    lastPage = true;
                } else {
                    if (page == 1) {
                        // Page 1 replaces the old items, and later pages append to them.
                        mCloudData.clear();
                    }
                    if (cloudBean.getFileList().size() > 0) {
                        for (PrivateCloudListBean.FileListBean data : cloudBean.getFileList()) {
                            // Rows are copied into PrivateFileBean so that the tap handler can
                            // cast them and read the upsell messages.
                            PrivateFileBean cloudFile = new PrivateFileBean();
                            cloudFile.setCreate_time(data.getCreate_time());
                            cloudFile.setDir(data.getDir());
                            cloudFile.setExt(data.getExt());
                            cloudFile.setId(data.getId());
                            cloudFile.setName(data.getName());
                            cloudFile.setSize(data.getSize());
                            cloudFile.setType(data.getType());
                            cloudFile.setRealName(data.getRealName());
                            cloudFile.setUrl(data.getUrl());
                            cloudFile.setIconUrl(data.getIconUrl());
                            cloudFile.setDownloadUrl(data.getDownloadUrl());
                            cloudFile.setIconInfo(data.getIconInfo());
                            cloudFile.setMsg1(data.getMsg1());
                            cloudFile.setMsg2(data.getMsg2());
                            cloudFile.setMsg3(data.getMsg3());
                            mCloudData.add(cloudFile);
                        }

                    }
                    mAdapter.setNewData(mCloudData);
                }
            }
            // Finishes whichever gesture started the load, chosen by isRefresh and lastPage.
            if (mRefreshView != null) {
                if (isRefresh) mRefreshView.finishRefresh();
                else {
                    if (lastPage) mRefreshView.finishLoadMoreWithNoMoreData();
                    else mRefreshView.finishLoadMore();
                }
            }
        } else if ("pageError".equals(flag)) {
            // A failed first page shows the empty view. A failed load-more steps page back: 2
            // becomes 3, the request fails, page returns to 2, and the next load-more asks for 3
            // again.
            if (isRefresh) {
                if (mRefreshView != null) {
                    mRefreshView.finishRefresh();
                }
                mRecyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                page--;
                if (mRefreshView != null) {
                    mRefreshView.finishLoadMore();
                }
            }
        } else if (PRO_CDN_URL.equals(flag)) {
            if (mModel.cdnDownLoadBean != null) {
                // The task is built from listBean, which addTask sets; spaces and slashes are
                // removed from the name given to the task.
                if(listBean==null)return;
                // The file id is parsed as an integer for the download manager, and the size is
                // passed as the task's extras.
                tasks.add(controller.newTask(Integer.parseInt(listBean.getId()),
                        mModel.cdnDownLoadBean.getCdnUrl(),
                        listBean.getIconUrl(), listBean.getName()
                                .replaceAll(" ", "")
                                .replaceAll("/", ""))
                        .extras(listBean.getSize())
                        .create());
                // Starts the tasks on the UI thread, then opens the download screen with Tag 0 and
                // clears fileIdList.
                ZipListActivity.this.runOnUiThread(new Runnable() {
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
                fileIdList.clear();
            }
        } else if ("2".equals(flag)) {
            EventBus.getDefault().post(new PrivateFileDelMoveEvent("", 0));
            if (fileDialog != null) {
                fileDialog.hide();
            }
        } else if ("3".equals(flag)) {
            EventBus.getDefault().post(new PrivateFileDelMoveEvent("", 0));
            if (dialogMove != null) {
                dialogMove.hide();
            }
        } else if ("4".equals(flag)) {
            EventBus.getDefault().post(new PrivateFileDelMoveEvent("", 0));
            if (dialogRename != null) {
                dialogRename.dismiss();
            }
        } else if ("9".equals(flag)) {
            if (dialogZipOnline != null) {
                dialogZipOnline.hide();
            }
            loadFirstPageData();
        }
    }
}
