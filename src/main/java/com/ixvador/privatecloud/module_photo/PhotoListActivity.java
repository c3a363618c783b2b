/*
 * Shows the user's cloud photos as time-stamped groups in a RecyclerView, fetching them page by
 * page and merging a new page's first group into the last shown group when their times match. A
 * selection mode lets the user select or clear all entries, then move or delete the ids the
 * adapter collects; both actions go through FunctionModel. FunctionModel reports every result by a
 * flag string to onMessageResponse. Successful deletes and moves call refreshUI, which broadcasts
 * a PrivateFileDelMoveEvent and reloads from page 1. The switch info is cached through SpUtils so
 * the adapter has a copy before the fresh one arrives.
 */
package com.ixvador.privatecloud.module_photo;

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

import com.talvetor.privateDownload.PrivateDownloadInfo;
import com.talvetor.privateDownload.PrivateDownloadTask;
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

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

/**
 * 云相册
 */
public class PhotoListActivity extends BaseActivity implements OnRefreshLoadMoreListener, BusinessResponse {
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTitleCenter)
    TextView tvTitleCenter;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout mRefreshView;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.llMove)
    LinearLayout llMove;
    @BindView(R.id.llDown)
    LinearLayout llDown;
    @BindView(R.id.llDel)
    LinearLayout llDel;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_view)
    LinearLayout toolbar_view;
    @BindView(R.id.toolbar_choose_view)
    LinearLayout toolbar_choose_view;
    @BindView(R.id.operation_view)
    LinearLayout operation_view;
    @BindView(R.id.ll_empty)
    LinearLayout emptyView;
    private PhotoListAdapter mAdapter;
    /**
     * One-based page number sent to the server. onLoadMore increments it, onError rolls a failed
     * later page back, and refreshUI and onMainEvent reset it to 1.
     */
    private int page = 1;
    /**
     * Set when a page returns no file groups. It blocks further onLoadMore requests and makes
     * onNext end load-more with the no-more-data state.
     */
    private boolean lastPage = false;
    /**
     * Chooses whether onNext finishes a refresh or a load-more. It starts true, and nothing shown
     * sets it back after onLoadMore clears it.
     */
    private boolean isRefresh = true;
    private UserInfoModel userInfo;
    private CustomDialog delDialog;
    /**
     * True while selection mode is active, so the back key leaves selection mode instead of
     * closing the screen.
     */
    private boolean isChoose = false;
    /**
     * Tracks which way the tvRight button toggles: select every entry, or clear them all.
     */
    private boolean allChoose = false;
    private FunctionModel mFunctionModel;
    private PrivateFileMoveDialog fileDialog;
    private ProSwitchInfoBean proSwitchInfoBean;
    /**
     * True between onResume and onPause; onMainEvent reloads only while this is false.
     */
    private boolean isShow;
    private List<PrivateDownloadInfo> mFinishData;
    private List<PrivateDownloadTask> tasks;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_list);
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this).statusBarColor(R.color.white).init();
        ImmersionBar.with(this).fullScreen(false).navigationBarColor(R.color.white).init();
        // Matched by the unregister call in onDestroy, so events stop reaching this activity once
        // it is destroyed.
        EventBus.getDefault().register(this);
        mFunctionModel = new FunctionModel(this);
        // FunctionModel reports its results back through onMessageResponse. It is also added as a
        // lifecycle observer so it receives this activity's lifecycle callbacks.
        mFunctionModel.addResponseListener(this);
        getLifecycle().addObserver(mFunctionModel);
        initUI();
    }


    private void initUI() {
        tvTitle.setText("云看图");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new PhotoListAdapter(R.layout.item_private_photo, mContext, isChoose, tvTitleCenter);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mRefreshView.setOnRefreshLoadMoreListener(this);
        // Pull-to-refresh stays off. Load-more is enabled only after a non-empty first page
        // arrives in onNext.
        mRefreshView.setEnableRefresh(false);
        mRefreshView.setEnableLoadMore(false);
        mRefreshView.setEnableAutoLoadMore(true);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });


        mFunctionModel.getUserInfo();
        // Cached switch info from an earlier run is applied at once, before getProSwitchInfo
        // returns. If parsing fails, the error is only logged and the bean stays null until the
        // network result arrives.
        String switchInfo = SpUtils.getString(mContext, "private_cloud_kaiguan");
        if (!TextUtils.isEmpty(switchInfo)) {
            try {
                proSwitchInfoBean = new Gson().fromJson(switchInfo, ProSwitchInfoBean.class);
                mAdapter.setProSwitchInfoBean(proSwitchInfoBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mFunctionModel.getProSwitchInfo();

        loadData();
    }


    private void loadData() {

        // Requests the current page. The reply arrives as a list of groups, each with a time and a
        // list of entries, in onNext or onError.
        RetrofitSYYNewUtil.getInstance().getVideoList("0", String.valueOf(page), "100"
                , "0", "", "2", new Subscriber<BaseResponse<PicAndVideoBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The refresh layout is null after onDestroy, so it is touched only when
                        // still present.
                        if (mRefreshView != null) {
                            mRefreshView.finishRefresh();
                            if (page > 1) {
                                // Only a load-more (page greater than 1) has a pending footer to
                                // close as failed.
                                mRefreshView.finishLoadMore(false);
                            }
                        }
                        // A failed later page is asked for again on the next load-more; a failed
                        // first page hides the list and shows the empty view.
                        if (page > 1) {
                            page--;
                        } else {
                            mRecyclerView.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        }
                        if (e instanceof DataResultException) {
                            TToast.show(((DataResultException) e).getMsg());
                        } else {
                            TToast.show("当前网络环境不稳定，请检查您的网络环境或重新尝试");
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<PicAndVideoBean> response) {
                        // A reply that arrives after onDestroy dropped the adapter is ignored.
                        if (mAdapter == null) return;
                        PicAndVideoBean data = response.getData();
                        if (data != null) {
                            // Only the first page decides between the list and the empty view. An
                            // empty later page leaves the current list on screen.
                            if (page == 1) {
                                if (ArrayUtils.isNullOrEmpty(data.getFileList())) {
                                    mRecyclerView.setVisibility(View.GONE);
                                    emptyView.setVisibility(View.VISIBLE);
                                } else {
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                    emptyView.setVisibility(View.GONE);
                                    if (mRefreshView != null)
                                        mRefreshView.setEnableLoadMore(true);
                                }
                            }
                            // A page with groups is shown. A page without groups marks the end of
                            // the data.
                            if (!ArrayUtils.isNullOrEmpty(data.getFileList())) {
                                mRecyclerView.setVisibility(View.VISIBLE);
                                emptyView.setVisibility(View.GONE);
                                if (page == 1) {
                                    // The first page replaces all adapter data instead of
                                    // appending to it.
                                    mAdapter.setNewData(data.getFileList());
                                } else {
                                    // Merging needs an existing last group to compare against, so
                                    // a later page is only added when the adapter already holds
                                    // data.
                                    if (mAdapter.getData().size() > 0) {
                                        PicAndVideoBean.FileListBean lastGroup = mAdapter.getData().get(mAdapter.getData().size() - 1);
                                        // 分页数据的第一个位子
                                        PicAndVideoBean.FileListBean firstNewGroup = data.getFileList().get(0);
                                        // Example: shown groups [A, T] and a new page [T2, B]
                                        // where T2 has the same time as T. T2's entries are
                                        // appended to T, that row is redrawn, and only B is added
                                        // as a new group.
                                        if (lastGroup.getTime().equals(firstNewGroup.getTime())) {
                                            // 将前面的数据时间相同的加入
                                            if (!ArrayUtils.isNullOrEmpty(firstNewGroup.getList())) {
                                                mAdapter.getData().get(mAdapter.getData().size() - 1).getList().addAll(data.getFileList().get(0).getList());
                                                mAdapter.notifyItemChanged(mAdapter.getData().size() - 1);
                                            }
                                            // 然后新加入时间不同的
                                            for (int i = 0; i < data.getFileList().size(); i++) {
                                                // Index 0 is skipped because its entries were
                                                // already merged into the last shown group.
                                                if (i > 0) {
                                                    mAdapter.addData(data.getFileList().get(i));
                                                }
                                            }

                                        } else {
                                            // Different times: every new group is appended
                                            // unchanged.
                                            mAdapter.addData(data.getFileList());
                                        }
                                    }
                                }

                            } else {
                                lastPage = true;
                            }
                        }
                        if (mRefreshView != null) {
                            // Closes whichever indicator this load opened. Once lastPage is set,
                            // the footer switches to the no-more-data state.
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
                    }
                });

    }


    @OnClick({R.id.ivClose, R.id.ivMore, R.id.tvLeft, R.id.tvRight, R.id.llMove, R.id.llDown, R.id.llDel, R.id.rlSearch})
    public void onClick(View view) {
        // The click is handled only when ClickUtils.isFastClick() returns true; otherwise it is
        // dropped.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivClose:
            // The close and more icons both behave like the back key.
            case R.id.ivMore:
                onBackPressed();
                break;
            case R.id.tvLeft:   // 取消
                cancelChoose();
                break;
            case R.id.tvRight:  // 全选
                // The selection id list is rebuilt from scratch on each press. Selecting marks
                // every entry and adds every id, for example 3 groups of 4 entries give 12 ids.
                // Clearing unchecks every entry and leaves the list empty.
                mAdapter.getFileIdList().clear();
                if (!allChoose) {
                    if (mAdapter != null) {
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
                // The centre title shows the selected count, formatted through the choose_file
                // string.
                tvTitleCenter.setText(String.format(getString(R.string.choose_file), "" + mAdapter.getFileIdList().size()));
                break;
            case R.id.llMove:
                String toMove1 = "";
                // Selected ids are joined by StringUtil.listToString. An empty selection shows a
                // toast and returns before any dialog opens.
                if (mAdapter.getFileIdList().size() > 0)
                    toMove1 = StringUtil.listToString(mAdapter.getFileIdList());
                if (TextUtils.isEmpty(toMove1)) {
                    TToast.show("请选择文件");
                    return;
                }

                fileDialog = new PrivateFileMoveDialog();
                // The dialog receives mFunctionModel, whose move result comes back as flag "3" in
                // onMessageResponse.
                fileDialog.BottomDialog(mContext, toMove1, null, mFunctionModel);


                break;
            case R.id.llDown:
                String toDown = "";
                if (mAdapter.getFileIdList().size() > 0)
                    toDown = StringUtil.listToString(mAdapter.getFileIdList());
                // Same empty-selection check as move and delete.
                if (TextUtils.isEmpty(toDown)) {
                    TToast.show("请选择文件");
                    return;
                }
                break;
            case R.id.llDel:
                String toDel = "";
                if (mAdapter.getFileIdList().size() > 0)
                    toDel = StringUtil.listToString(mAdapter.getFileIdList());
                if (TextUtils.isEmpty(toDel)) {
                    TToast.show("请选择文件");
                    return;
                }

                // The anonymous click listener below can capture only an effectively final
                // variable, and toDel is reassigned above, so a final copy is made.
                String finalToDel = toDel;
                delDialog = new CustomDialog(mContext).builder()
                        .setGravity(Gravity.CENTER)
                        .setTitle("提示", mContext.getResources().getColor(R.color.black))
                        .setSubTitle("是否删除该文件")
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                delDialog.dismiss();
                            }
                        }).setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The delete result comes back as flag "2" in onMessageResponse.
                                mFunctionModel.toDelFile("", finalToDel);
                                delDialog.dismiss();
                            }
                        });
                delDialog.show();

                break;
            case R.id.rlSearch:
                Bundle bundle = new Bundle();
                // The flag tells FileSearchActivity to search private pictures.
                bundle.putString("flag", "privatePic");
                toActivity(FileSearchActivity.class, bundle);
                break;
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }




    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Once lastPage is set, further load-more requests are ignored. The page is advanced
        // before loading, and onError undoes the increment if the load fails.
        if (!lastPage) {
            page++;
            isRefresh = false;
            loadData();
        }
    }

    private void intoChoose() {
        // The count is read before anything is cleared, so the title reflects the current
        // selection.
        tvTitleCenter.setText(String.format(getString(R.string.choose_file), "" + mAdapter.getFileIdList().size()));
        isChoose = true;
        if (mAdapter != null) {
            mAdapter.setChoose(true);
            mAdapter.notifyDataSetChanged();
        }

        // The 110dp bottom padding keeps the last rows clear of the operation bar made visible
        // below.
        mRecyclerView.setPadding(0, 0, 0, DensityUtil.dip2px(mContext, 110));


        // INVISIBLE rather than GONE keeps the toolbar's space, so the choose toolbar swaps in
        // without shifting the layout.
        toolbar_view.setVisibility(View.INVISIBLE);
        toolbar_choose_view.setVisibility(View.VISIBLE);
        operation_view.setVisibility(View.VISIBLE);
    }

    private void cancelChoose() {
        isChoose = false;
        // Leaving selection mode drops every selected id and unchecks every entry, so the title
        // count shown below falls to 0.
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
        toolbar_view.setVisibility(View.VISIBLE);

        // Removes the padding intoChoose added for the operation bar.
        mRecyclerView.setPadding(0, 0, 0, 0);


        toolbar_choose_view.setVisibility(View.INVISIBLE);
        tvTitleCenter.setText(String.format(getString(R.string.choose_file), "" + mAdapter.getFileIdList().size()));
        operation_view.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // In selection mode, back only leaves selection and the key is consumed; otherwise the
            // default handling closes the screen.
            if (isChoose) {
                cancelChoose();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the references lets late network callbacks see null and skip UI work after the
        // activity is gone.
        mAdapter = null;
        EventBus.getDefault().unregister(this);
        if (mRefreshView != null) {
            mRefreshView = null;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(PrivateFileDelMoveEvent event) {
        if (event != null) {
            //判断当前界面是否在显示中
            if (!isShow) {
                page = 1;
                lastPage = false;
                if (mRefreshView != null) {
                    mRefreshView.setNoMoreData(false);
                }
                loadData();
            }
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

    /**
     * 刷新列表
     */
    private void refreshUI() {
        // The event also reaches this activity's own onMainEvent, which reloads only if isShow is
        // false. The loadData call below reloads here in any case.
        EventBus.getDefault().post(new PrivateFileDelMoveEvent("", 0));
        cancelChoose();
        // Restarts paging so loadData replaces the list instead of appending to it.
        page = 1;
        loadData();
    }



    @Override
    public void onMessageResponse(String flag) {
        // Results arriving after the activity is destroyed are dropped, since the views and
        // adapter are gone.
        if (isDestroy(this)) return;

        // Flag "2" is a delete result and flag "3" is a move result. Each shows the server message
        // and then reloads through refreshUI.
        if ("2".equals(flag)) {
            TToast.show(mFunctionModel.delFileResult.getMsg());
            refreshUI();
        } else if ("3".equals(flag)) {
            TToast.show(mFunctionModel.moveFileResult.getMsg());
            refreshUI();
            if (fileDialog != null)
                fileDialog.hide();
        } else if ("provipKaiguan".equals(flag)) {
            if (mFunctionModel.proSwitchInfoResult.getData() != null) {
                // Stored under the same key initUI reads, so the next start can apply it before
                // the network answers.
                SpUtils.put(mContext, "private_cloud_kaiguan", new Gson().toJson(mFunctionModel.proSwitchInfoResult.getData()));
                proSwitchInfoBean = mFunctionModel.proSwitchInfoResult.getData();
                mAdapter.setProSwitchInfoBean(proSwitchInfoBean);
            }
        } else if ("prouserinfo".equals(flag)) {
            // User info is passed to the adapter only when the response carries data.
            if (mFunctionModel.UserInfoResult.getData() != null) {
                userInfo = mFunctionModel.UserInfoResult.getData();
                mAdapter.setUserInfo(userInfo);
            }
        }

    }

    private void addTask(List<String> urls) {
    }
}
