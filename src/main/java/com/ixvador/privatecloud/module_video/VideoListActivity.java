/*
 * Shows the user's private cloud videos as a paged list grouped by time, and lets the user select,
 * move or delete them. loadData fetches one page through RetrofitSYYNewUtil into mAdapter. It uses
 * the shared page, lastPage and isRefresh fields, which onLoadMore, onMainEvent and refreshUI set
 * before each call. Delete, move, user info and switch settings go through FunctionModel, whose
 * replies come back by key to onMessageResponse. Selection state lives in the adapter's check
 * flags and its file ID list, which the toolbar, the select-all button and the bottom actions all
 * read.
 */
package com.ixvador.privatecloud.module_video;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.R;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.event.PrivateFileDelMoveEvent;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.bean.ProSwitchInfoBean;
import com.ixvador.network.model.UserInfoModel;
import com.ixvador.network.util.DataResultException;
import com.ixvador.network.util.RetrofitSYYNewUtil;
import com.ixvador.network.bean.PicAndVideoBean;
import com.ixvador.privatecloud.interfaces.BusinessResponse;
import com.ixvador.privatecloud.model.FunctionModel;
import com.ixvador.privatecloud.ui.FileSearchActivity;
import com.ixvador.privatecloud.ui.dialog.PrivateFileMoveDialog;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.widget.dialog.CustomDialog;
import com.ixvador.utils.DensityUtil;
import app.storage.SpUtils;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.ClickUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

/**
 * 私密视频
 */

public class VideoListActivity extends BaseActivity implements OnRefreshLoadMoreListener, BusinessResponse {

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.toolbar_view)
    LinearLayout toolbar_view;
    @BindView(R.id.toolbar_choose_view)
    LinearLayout toolbar_choose_view;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTitleCenter)
    TextView tvTitleCenter;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout mRefreshView;
    @BindView(R.id.operation_view)
    LinearLayout operation_view;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.llDown)
    LinearLayout llDown;
    @BindView(R.id.llMove)
    LinearLayout llMove;
    @BindView(R.id.llDel)
    LinearLayout llDel;
    @BindView(R.id.ll_empty)
    LinearLayout emptyView;

    //适配器
    private VideoListAdapter mAdapter;

    /**
     * Filled from the "prouserinfo" reply and handed to the adapter.
     */
    private UserInfoModel userInfo;

    /**
     * Kept so that the move reply under key "3" can hide the dialog.
     */
    private PrivateFileMoveDialog fileDialog;

    /**
     * Read first from the SpUtils cache in initUI, then replaced by the server reply under
     * "provipKaiguan".
     */
    private ProSwitchInfoBean proSwitchInfoBean;

    /**
     * Page number of the latest request, starting at 1. onLoadMore raises it, a failed later page
     * lowers it again, and every full reload resets it to 1.
     */
    private int page = 1;
    /**
     * Set when a page comes back with no files; from then on onLoadMore sends no request until a
     * reload clears it.
     */
    private boolean lastPage = false;
    private boolean isRefresh = true;
    /**
     * True while the list is in selection mode; the back key leaves that mode before it closes the
     * screen.
     */
    private boolean isChoose = false;
    /**
     * Decides what the next tap on tvRight does: select every item, or clear every check.
     */
    private boolean allChoose = false;
    private FunctionModel mFunctionModel;
    private CustomDialog delDialog;
    /**
     * Holds the latest page request so that onDestroy can unsubscribe it.
     */
    private Subscriber<BaseResponse<PicAndVideoBean>> mSubscriber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this).statusBarColor(R.color.white).init();
        ImmersionBar.with(this).fullScreen(false).navigationBarColor(R.color.white).init();
        // Paired with the unregister in onDestroy; while registered, onMainEvent receives
        // PrivateFileDelMoveEvent posts.
        EventBus.getDefault().register(this);
        mFunctionModel = new FunctionModel(this);
        // FunctionModel replies arrive in onMessageResponse, and as a lifecycle observer the model
        // follows this activity's lifecycle.
        mFunctionModel.addResponseListener(this);
        getLifecycle().addObserver(mFunctionModel);
        initUI();
    }

    private void initUI() {
        tvTitle.setText("云视频");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mAdapter = new VideoListAdapter(R.layout.item_private_video, mContext, isChoose, tvTitleCenter);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mRefreshView.setOnRefreshLoadMoreListener(this);
        // Pull-to-refresh stays off, and load-more stays off until onNext sees a non-empty first
        // page.
        mRefreshView.setEnableRefresh(false);
        mRefreshView.setEnableLoadMore(false);
        mRefreshView.setEnableAutoLoadMore(true);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        // initUI starts three requests: user info and switch settings through FunctionModel, then
        // the first video page.
        mFunctionModel.getUserInfo();

        // Cached switch settings are applied at once, so the adapter has them before
        // getProSwitchInfo replies. Broken JSON is printed and leaves proSwitchInfoBean null.
        String proSwitch = SpUtils.getString(mContext, "private_cloud_kaiguan");
        if (!TextUtils.isEmpty(proSwitch)) {
            try {
                Gson gson = new Gson();
                proSwitchInfoBean = gson.fromJson(proSwitch, ProSwitchInfoBean.class);
                mAdapter.setProSwitchInfoBean(proSwitchInfoBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mFunctionModel.getProSwitchInfo();
        loadData();
    }

    private void loadData() {
        // The page number goes as a string in the second argument, and the other arguments are the
        // same on every call. The subscriber is stored in mSubscriber while the arguments are
        // built, before the request starts.
        RetrofitSYYNewUtil.getInstance().getVideoList("0", page + "", "100", "0", "", "3", mSubscriber = new Subscriber<BaseResponse<PicAndVideoBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (mRefreshView != null) {
                    // Every failure ends the refresh state, and a failed later page also ends
                    // load-more as failed.
                    mRefreshView.finishRefresh();
                    if (page > 1) {
                        mRefreshView.finishLoadMore(false);
                    }
                }
                // A failed later page is asked for again on the next load-more; a failed first
                // page hides the list and shows the empty view.
                if (page > 1) {
                    page--;
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
                // Server errors show their own message; any other error shows a generic network
                // message.
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                } else {
                    TToast.show("当前网络环境不稳定，请检查您的网络环境或重新尝试");
                }
            }

            @Override
            public void onNext(BaseResponse<PicAndVideoBean> response) {
                // A null data body leaves the list as it is, but the code below still ends the
                // refresh or load-more.
                PicAndVideoBean videoList = response.getData();
                if (videoList != null) {
                    // Only page 1 chooses between the list and the empty view, and only a
                    // non-empty page 1 turns load-more on.
                    if (page == 1) {
                        if (ArrayUtils.isNullOrEmpty(videoList.getFileList())) {
                            mRecyclerView.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            mRecyclerView.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);
                            if (mRefreshView != null) {
                                mRefreshView.setEnableLoadMore(true);
                            }
                        }
                    }
                    // Any page with files shows the list. An empty page sets lastPage, so an empty
                    // first page both shows the empty view and stops load-more.
                    if (!ArrayUtils.isNullOrEmpty(videoList.getFileList())) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                        if (page == 1) {
                            // Page 1 replaces all of the adapter's data, dropping the groups from
                            // earlier loads.
                            mAdapter.setNewData(videoList.getFileList());
                        } else {
                            // If the adapter is empty when a later page arrives, that page is not
                            // shown.
                            if (mAdapter.getData().size() > 0) {
                                // same date group continues across pages: merge into the last group
                                if (mAdapter.getData().get(mAdapter.getData().size() - 1).getTime().equals(videoList.getFileList().get(0).getTime())) {
                                    // Example: the adapter holds groups A and B, and the next page
                                    // returns B2 and C, where B2 has B's time. B2's items are
                                    // appended to B's list and row B is redrawn, then the loop
                                    // skips index 0 and adds only C. If B2's list is empty,
                                    // nothing is appended, but C is still added.
                                    if (!ArrayUtils.isNullOrEmpty(videoList.getFileList().get(0).getList())) {
                                        mAdapter.getData().get(mAdapter.getData().size() - 1).getList().addAll(videoList.getFileList().get(0).getList());
                                        mAdapter.notifyItemChanged(mAdapter.getData().size() - 1);
                                    }
                                    for (int i = 0; i < videoList.getFileList().size(); i++) {
                                        if (i > 0) {
                                            mAdapter.addData(videoList.getFileList().get(i));
                                        }
                                    }
                                } else {
                                    // No shared time, so every group of the page is appended as a
                                    // new row.
                                    mAdapter.addData(videoList.getFileList());
                                }
                            }
                        }
                    } else {
                        lastPage = true;
                    }
                }

                if (mRefreshView != null) {
                    // `isRefresh` is true for a load of page 1 and becomes false on a load-more,
                    // whose reply ends the load-more state instead.
                    if (isRefresh) {
                        mRefreshView.finishRefresh();
                    } else {
                        if (lastPage) {
                            // Closes load-more for good; setNoMoreData(false) in onMainEvent and
                            // refreshUI opens it again.
                            mRefreshView.finishLoadMoreWithNoMoreData();
                        } else {
                            mRefreshView.finishLoadMore();
                        }
                    }
                }
            }
        });
    }

    @OnClick({R.id.rlSearch, R.id.tvLeft, R.id.tvRight, R.id.ivClose, R.id.ivMore, R.id.llDown, R.id.llMove, R.id.llDel})
    public void onClick(View view) {
        // Taps that `ClickUtils.isFastClick` rejects are dropped before any case runs.
        if (!ClickUtils.isFastClick()) return;
        Bundle bundle;
        switch (view.getId()) {
            case R.id.rlSearch:
                bundle = new Bundle();
                bundle.putString("flag", "privateVideo");
                toActivity(FileSearchActivity.class, bundle);
                break;
            case R.id.tvLeft:
                cancelChoose();
                break;
            case R.id.tvRight:
                // The ID list is emptied first on both branches, so select-all rebuilds it from
                // scratch and clear-all leaves it empty.
                mAdapter.getFileIdList().clear();
                if (!allChoose) {
                    if (mAdapter != null) {
                        // Example: two groups of 2 and 3 videos give 5 checked items and 5 IDs, so
                        // the title shows 5; tapping again unchecks them all and the title shows
                        // 0.
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            for (int j = 0; j < mAdapter.getData().get(i).getList().size(); j++) {
                                mAdapter.getData().get(i).getList().get(j).setCheck(true);
                                mAdapter.getFileIdList().add(mAdapter.getData().get(i).getList().get(j).getId());
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                    tvRight.setText("取消全选");
                    allChoose = true;
                } else {
                    if (mAdapter != null) {
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            for (int j = 0; j < mAdapter.getData().get(i).getList().size(); j++) {
                                mAdapter.getData().get(i).getList().get(j).setCheck(false);
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                    tvRight.setText("全选");
                    allChoose = false;
                }
                // The selected count fills the choose_file format string.
                tvTitleCenter.setText(String.format(getString(R.string.choose_file), "" + mAdapter.getFileIdList().size()));
                break;
            case R.id.ivClose:
            // Both the close icon and the more icon leave the screen.
            case R.id.ivMore:
                onBackPressed();
                break;
            case R.id.llDown:
                // Each file action first joins the selected IDs with StringUtil.listToString, and
                // stops with a toast when nothing is selected.
                String fileList = "";
                if (mAdapter.getFileIdList().size() > 0) {
                    fileList = StringUtil.listToString(mAdapter.getFileIdList());
                }
                if (TextUtils.isEmpty(fileList)) {
                    TToast.show("请选择文件");
                    return;
                }
                break;
            case R.id.llMove:
                fileList = "";
                if (mAdapter.getFileIdList().size() > 0) {
                    fileList = StringUtil.listToString(mAdapter.getFileIdList());
                }
                if (TextUtils.isEmpty(fileList)) {
                    TToast.show("请选择文件");
                    return;
                }
                // The dialog gets the joined IDs and mFunctionModel; the move reply comes back
                // under key "3".
                fileDialog = new PrivateFileMoveDialog();
                fileDialog.BottomDialog(mContext, fileList, null, mFunctionModel);
                break;
            case R.id.llDel:
                fileList = "";
                if (mAdapter.getFileIdList().size() > 0) {
                    fileList = StringUtil.listToString(mAdapter.getFileIdList());
                }
                if (TextUtils.isEmpty(fileList)) {
                    TToast.show("请选择文件");
                    return;
                }
                // The anonymous listener needs an effectively final copy, because fileList is
                // assigned more than once in this method.
                String finalIds = fileList;
                delDialog = new CustomDialog(mContext).builder()
                        .setGravity(Gravity.CENTER)
                        .setTitle("提示", mContext.getResources().getColor(R.color.black))
                        .setSubTitle("是否删除该文件")
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                delDialog.dismiss();
                            }
                        })
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The delete reply comes back under key "2", which reloads the
                                // list.
                                mFunctionModel.toDelFile("", finalIds);
                                delDialog.dismiss();
                            }
                        });
                delDialog.show();
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Once lastPage is set, further scrolls do nothing. isRefresh turns false, so the reply
        // ends the load-more instead of a refresh.
        if (!lastPage) {
            page++;
            isRefresh = false;
            loadData();
        }
    }

    //进入编辑状态
    private void intoChoose() {
        // Enters selection mode: shows the selected count, switches the adapter into choose mode,
        // adds 110dp of bottom padding, and swaps the normal toolbar for the selection toolbar and
        // the action bar.
        tvTitleCenter.setText(String.format(getString(R.string.choose_file), "" + mAdapter.getFileIdList().size()));
        isChoose = true;
        if (mAdapter != null) {
            mAdapter.setChoose(true);
            mAdapter.notifyDataSetChanged();
        }
        mRecyclerView.setPadding(0, 0, 0, DensityUtil.dip2px(mContext, 110));
        toolbar_view.setVisibility(View.INVISIBLE);
        toolbar_choose_view.setVisibility(View.VISIBLE);
        operation_view.setVisibility(View.VISIBLE);
    }

    //取消编辑状态
    private void cancelChoose() {
        // Undoes intoChoose: every item is unchecked, the ID list is emptied, the padding is
        // removed and the normal toolbar is shown again, so the title count ends at 0.
        isChoose = false;
        mAdapter.getFileIdList().clear();
        if (mAdapter != null) {
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                for (int j = 0; j < mAdapter.getData().get(i).getList().size(); j++) {
                    mAdapter.getData().get(i).getList().get(j).setCheck(false);
                }
            }
            mAdapter.setChoose(false);
            mAdapter.notifyDataSetChanged();
        }
        tvRight.setText("全选");
        mRecyclerView.setPadding(0, 0, 0, 0);
        toolbar_view.setVisibility(View.VISIBLE);
        toolbar_choose_view.setVisibility(View.INVISIBLE);
        tvTitleCenter.setText(String.format(getString(R.string.choose_file), "" + mAdapter.getFileIdList().size()));
        operation_view.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In selection mode the back key only leaves that mode, and reports the key as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK && isChoose) {
            cancelChoose();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        // A page reply still on its way is dropped, as the views and the adapter are gone.
        if (mSubscriber != null) {
            mSubscriber.unsubscribe();
        }
        super.onDestroy();
        // The adapter and refresh view references are cleared here, and the EventBus registration
        // from onCreate ends.
        mAdapter = null;
        EventBus.getDefault().unregister(this);
        if (mRefreshView != null) {
            mRefreshView = null;
        }
    }

    /**
     * True between onResume and onPause; onMainEvent reloads only while it is false.
     */
    private boolean isShow;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(PrivateFileDelMoveEvent event) {
        // An event flagged "video" that arrives while this screen is not resumed reloads from page
        // 1 with paging reset, so the list is current when the screen returns.
        if (event != null && event.getFlag().equals("video") && !isShow) {

            page = 1;
            isRefresh = true;
            lastPage = false;
            if (mRefreshView != null) {
                mRefreshView.setNoMoreData(false);
            }
            loadData();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isShow = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isShow = true;
    }

    private void refreshUI() {
        // Other screens hear about the change through this event. While this screen is resumed,
        // isShow makes its own onMainEvent skip it, so the reload below runs once.
        EventBus.getDefault().post(new PrivateFileDelMoveEvent("", 0));
        cancelChoose();
        page = 1;
        isRefresh = true;
        lastPage = false;
        if (mRefreshView != null) {
            mRefreshView.setNoMoreData(false);
        }
        loadData();
    }

    @Override
    public void onMessageResponse(String key) {
        // Each key names which FunctionModel result field was just filled, and only that field is
        // read.
        if ("2".equals(key)) {
            BaseResponse<Object> baseResult = mFunctionModel.delFileResult;
            TToast.show(baseResult.getMsg());
            refreshUI();
        } else if ("3".equals(key)) {
            TToast.show(mFunctionModel.moveFileResult.getMsg());
            refreshUI();
            // The move dialog is hidden after the list reload has started.
            if (fileDialog != null) {
                fileDialog.hide();
            }
        } else if ("provipKaiguan".equals(key)) {
            if (mFunctionModel.proSwitchInfoResult.getData() != null) {
                // The new switch settings are cached for the next initUI, then handed to the
                // adapter.
                SpUtils.put(mContext, "private_cloud_kaiguan", new Gson().toJson(mFunctionModel.proSwitchInfoResult.getData()));
                proSwitchInfoBean = mFunctionModel.proSwitchInfoResult.getData();
                mAdapter.setProSwitchInfoBean(proSwitchInfoBean);
            }
        } else if ("prouserinfo".equals(key)) {
            if (mFunctionModel.UserInfoResult.getData() != null) {
                userInfo = mFunctionModel.UserInfoResult.getData();
                mAdapter.setUserInfo(userInfo);
            }
        }
    }

}
