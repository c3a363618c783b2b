/*
 * Shows a paged list of videos grouped by time and lets the user select items to delete or move.
 * The refresh layout drives loading: onRefresh and onLoadMore set page, isRefresh and lastPage,
 * then loadData asks the model. The model answers through onMessageResponse, whose tag decides how
 * the result in the model's fields is applied. Choose mode swaps the normal toolbar for a
 * selection bar and an operation bar, and the adapter's file id list holds the selected ids that
 * delete and move use. Tags "2" and "3", and a "video" PrivateFileDelMoveEvent arriving while
 * paused, reset to page 1 and reload.
 */
package com.ixvador.JM_Module.module_video;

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
import com.ixvador.JM_Module.adapter.VideoListAdapter;
import com.ixvador.JM_Module.dialog.PrivateFileMoveDialog;
import com.ixvador.R;
import com.ixvador.activity.search.FileSearchListActivity;
import com.ixvador.annotation.BindEventBus;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.event.PrivateFileDelMoveEvent;
import com.ixvador.network.bean.JMUserInfoBean;
import com.ixvador.network.bean.PicAndVideoBean;
import com.ixvador.network.bean.ProSwitchInfoBean;
import com.ixvador.network.model.JMModel;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.DisplayUtils;
import app.storage.SpUtils;
import com.ixvador.utils.alert.TToast;
import com.ixvador.widget.dialog.CustomDialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives the refresh layout's refresh and load-more callbacks, and onMainEvent receives events
 * from the default EventBus, which onDestroy unregisters from.
 */
@BindEventBus
public class VideoListActivity extends BaseActivity<JMModel> implements OnRefreshLoadMoreListener {
    @BindView(R.id.toolbar_view)
    LinearLayout toolbar_view;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.ivClose)
    ImageView ivClose;

    @BindView(R.id.toolbar_choose_view)
    LinearLayout toolbar_choose_view;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvTitleCenter)
    TextView tvTitleCenter;
    @BindView(R.id.tvRight)
    TextView tvRight;

    @BindView(R.id.refresh_view)
    SmartRefreshLayout mRefreshView;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.operation_view)
    LinearLayout operation_view;
    @BindView(R.id.llDown)
    LinearLayout llDown;
    @BindView(R.id.llMove)
    LinearLayout llMove;
    @BindView(R.id.llDel)
    LinearLayout llDel;

    @BindView(R.id.ll_empty)
    LinearLayout emptyView;

    private VideoListAdapter mAdapter;
    private JMUserInfoBean userInfo;
    private ProSwitchInfoBean proSwitchInfoBean;

    /**
     * 1-based page number sent with each list request. It resets to 1 on refresh and steps back by
     * one when a load-more request fails.
     */
    private int page = 1;

    /**
     * Set when a page arrives with no groups. After that, onLoadMore sends nothing and the footer
     * finishes with no more data.
     */
    private boolean lastPage = false;
    /**
     * Tells onMessageResponse whether the pending reply answers a refresh, which finishes the
     * header, or a load-more, which finishes the footer.
     */
    private boolean isRefresh = true;
    /**
     * True while the selection bar is shown. The back key then leaves choose mode instead of
     * closing the screen.
     */
    private boolean isChoose = false;
    /**
     * State of the select-all toggle on tvRight. cancelChoose and deselect-all reset it to false.
     */
    private boolean allChoose = false;
    private CustomDialog delDialog;
    private PrivateFileMoveDialog fileDialog;
    /**
     * True between onResume and onPause. onMainEvent reloads only while this is false, so events
     * that arrive while the screen is in front are ignored.
     */
    private boolean isShow;

    @Override
    protected JMModel setModel() {
        return new JMModel(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_list;
    }

    @Override
    protected void init() {
        // Places the status bar placeholder under a white status bar with dark icons, then sets a
        // white navigation bar without full screen.
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar
                .with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        //虚拟导航键
        ImmersionBar
                .with(this)
                .fullScreen(false)
                .navigationBarColor(R.color.white)
                .init();
        tvTitle.setText("云视频");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // isChoose is still false here, so rows start outside choose mode.
        mAdapter = new VideoListAdapter(R.layout.item_private_video, mContext, isChoose, tvTitleCenter);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshView.setOnRefreshLoadMoreListener(this);
        // autoRefresh fires onRefresh, which sends the first page request.
        mRefreshView.autoRefresh();

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        mModel.getjmuserinfo(mContext, "prouserinfo");
        // A switch config cached earlier is applied at once, so the adapter has it before the
        // network reply. A malformed cached value is only logged. The reply to the request below
        // overwrites the cache.
        String proSwitchStr = SpUtils.getString(mContext, "private_cloud_kaiguan");
        if (!TextUtils.isEmpty(proSwitchStr)) {
            try {
                proSwitchInfoBean = new Gson().fromJson(proSwitchStr, ProSwitchInfoBean.class);
                mAdapter.setProSwitchInfoBean(proSwitchInfoBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mModel.getProSwitchInfo(mContext, "provipKaiguan");
    }

    private void loadData() {
        // Requests the page held in page. The reply arrives in onMessageResponse under the tag
        // "pro_video_list". All other arguments are fixed.
        mModel.getPrivateVideoList(mContext, "0", page + "", "100", "0", "", "3", "pro_video_list");
    }

    @OnClick({R.id.ivClose, R.id.ivMore, R.id.tvLeft, R.id.tvRight, R.id.llDown, R.id.llMove, R.id.llDel, R.id.rlSearch})
    public void onClick(View v) {
        // Ignores the click when ClickUtils.isFastClick returns false. This check runs on top of
        // the debouncing listener that the binding installs.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            // The close icon leaves the screen and the more icon enters choose mode.
            case R.id.ivClose:
                onBackPressed();
                break;
            case R.id.ivMore:
                intoChoose();
                break;
            case R.id.rlSearch:
                //跳转搜索页面
                Bundle bundle = new Bundle();
                bundle.putString("flag", "privateVideo");
                toActivity(FileSearchListActivity.class, bundle);
                overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                break;
            case R.id.llDel:
                // Selected ids are joined with an empty separator. An empty result means nothing
                // is selected, so a toast is shown instead of the dialog.
                String ids = "";
                if (mAdapter.getFileIdList().size() > 0) {
                    ids = ArrayUtils.listToString(mAdapter.getFileIdList(), "");
                }
                if (TextUtils.isEmpty(ids)) {
                    TToast.show("请选择文件");
                    return;
                }
                // Copied into an effectively final local so the anonymous listener can capture it.
                String finalIds = ids;
                delDialog = new CustomDialog(mContext).builder().setGravity(Gravity.CENTER)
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
                                // Only the confirm button sends the delete request. Cancel just
                                // dismisses the dialog.
                                mModel.toDelFile(mContext, "", finalIds, "2");
                                delDialog.dismiss();
                            }
                        });
                delDialog.show();
                break;
            case R.id.llDown:
                String downIds = "";
                if (mAdapter.getFileIdList().size() > 0) {
                    downIds = ArrayUtils.listToString(mAdapter.getFileIdList(), "");
                }
                if (TextUtils.isEmpty(downIds)) {
                    TToast.show("请选择文件");
                    return;
                }
                break;
            case R.id.llMove:
                String moveIds = "";
                if (mAdapter.getFileIdList().size() > 0) {
                    moveIds = ArrayUtils.listToString(mAdapter.getFileIdList(), "");
                }
                if (TextUtils.isEmpty(moveIds)) {
                    TToast.show("请选择文件");
                    return;
                }
                // A new move dialog is built on each click and kept in fileDialog so tag "3" can
                // hide it. It gets the joined ids and the shared model.
                fileDialog = new PrivateFileMoveDialog();
                fileDialog.BottomDialog(mContext, moveIds, null, mModel);
                break;
            case R.id.tvLeft:
                cancelChoose();
                break;
            case R.id.tvRight:
                // The id list is cleared first, so select-all rebuilds it from scratch and
                // deselect-all leaves it empty. Example: with two groups of 3 and 2 videos,
                // select-all checks all 5 items and the list holds 5 ids.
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
                // The count comes from the id list after the toggle, so deselect-all shows 0.
                tvTitleCenter.setText(String.format(getString(R.string.choose_file), mAdapter.getFileIdList().size() + ""));
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Once lastPage is set, no request is sent. page is incremented before loading, and
        // pageError steps it back if the request fails.
        if (!lastPage) {
            page++;
            isRefresh = false;
            loadData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting page to 1 makes the reply replace the adapter data instead of appending to it.
        page = 1;
        isRefresh = true;
        lastPage = false;
        loadData();
    }

    private void intoChoose() {
        tvTitleCenter.setText(String.format(getString(R.string.choose_file), mAdapter.getFileIdList().size() + ""));
        isChoose = true;
        if (mAdapter != null) {
            mAdapter.setChoose(true);
            mAdapter.notifyDataSetChanged();
        }
        // A bottom padding of 110dp keeps the last rows from being hidden under the operation bar
        // shown below.
        mRecyclerView.setPadding(0, 0, 0, DisplayUtils.dip2px(mContext, 110));
        // INVISIBLE rather than GONE keeps the toolbar's space, so the choose bar can take its
        // place without the layout shifting.
        toolbar_view.setVisibility(View.INVISIBLE);
        toolbar_choose_view.setVisibility(View.VISIBLE);
        operation_view.setVisibility(View.VISIBLE);
    }

    /**
     * Clears every check mark and the id list, resets the select-all toggle, and restores the
     * normal toolbar and padding. The left button, the back key and refreshUI all call this.
     */
    private void cancelChoose() {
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
        allChoose = false;
        mRecyclerView.setPadding(0, 0, 0, 0);
        toolbar_view.setVisibility(View.VISIBLE);
        toolbar_choose_view.setVisibility(View.INVISIBLE);
        tvTitleCenter.setText(String.format(getString(R.string.choose_file), mAdapter.getFileIdList().size() + ""));
        operation_view.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In choose mode, back is consumed here so it only leaves selection.
        if (keyCode == KeyEvent.KEYCODE_BACK && isChoose) {
            cancelChoose();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        mAdapter = null;
        // Unregisters from the default bus so onMainEvent stops receiving events after the screen
        // is destroyed.
        EventBus.getDefault().unregister(this);
        if (mRefreshView != null) {
            mRefreshView = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(PrivateFileDelMoveEvent mainActivityEntity) {
        // Only events flagged "video" count, and only while the screen is paused. The reload
        // repeats onRefresh's reset and also clears the no-more-data footer state.
        if (mainActivityEntity != null && mainActivityEntity.getFlag().equals("video")) {
            if (!isShow) {
                page = 1;
                isRefresh = true;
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
     * Posts a PrivateFileDelMoveEvent to the default bus, leaves choose mode, and reloads from
     * page 1 with the no-more-data state cleared.
     */
    private void refreshUI() {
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

    /**
     * Single callback for every model reply. The tag names the finished request, and the results
     * are read from mModel's fields.
     */
    @Override
    public void onMessageResponse(String tag) {
        if ("2".equals(tag)) {
            refreshUI();
        } else if ("3".equals(tag)) {
            refreshUI();
            if (fileDialog != null) {
                fileDialog.hide();
            }
        } else if ("provipKaiguan".equals(tag)) {
            if (mModel.proSwitchInfoResult != null) {
                // The fresh switch config is cached as JSON under the key that init reads, then
                // handed to the adapter.
                SpUtils.put(mContext, "private_cloud_kaiguan", new Gson().toJson(mModel.proSwitchInfoResult));
                proSwitchInfoBean = mModel.proSwitchInfoResult;
                mAdapter.setProSwitchInfoBean(proSwitchInfoBean);
            }
        } else if ("prouserinfo".equals(tag)) {
            if (mModel.UserInfoResult != null) {
                userInfo = mModel.UserInfoResult;
                mAdapter.setUserInfo(userInfo);
            }
        } else if ("pro_video_list".equals(tag)) {
            PicAndVideoBean picAndVideoBean = mModel.picAndVideoBean;
            // Skips the whole reply, including finishing the header or footer, when the view field
            // has been cleared.
            if (mRecyclerView != null) {
                if (picAndVideoBean != null) {
                    // On page 1, a null or empty list shows the empty view. A non-empty list shows
                    // the list and enables load-more again.
                    if (page == 1) {
                        if (ArrayUtils.isNullOrEmpty(picAndVideoBean.getFileList())) {
                            mRecyclerView.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            mRecyclerView.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);
                            if (mRefreshView != null)
                                mRefreshView.setEnableLoadMore(true);
                        }
                    }

                    // A non-empty page is applied. An empty one only marks lastPage.
                    if (!ArrayUtils.isNullOrEmpty(picAndVideoBean.getFileList())) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                        if (page == 1) {
                            mAdapter.setNewData(picAndVideoBean.getFileList());
                        } else {
                            // The append path is skipped when the adapter holds no groups.
                            if (mAdapter.getData().size() > 0) {
                                // merge the first new group into the last shown group when they share the same time
                                if (mAdapter.getData().get(mAdapter.getData().size() - 1).getTime().equals(picAndVideoBean.getFileList().get(0).getTime())) {
                                    if (!ArrayUtils.isNullOrEmpty(picAndVideoBean.getFileList().get(0).getList())) {
                                        mAdapter.getData().get(mAdapter.getData().size() - 1).getList().addAll(picAndVideoBean.getFileList().get(0).getList());
                                        mAdapter.notifyItemChanged(mAdapter.getData().size() - 1);
                                    }
                                    // Groups after the first are appended one by one, because the
                                    // first was merged above. Example: the last shown group has
                                    // time T and the new page has groups T, U and V. T's items
                                    // join the shown T group, and U and V are added as new groups.
                                    for (int i = 0; i < picAndVideoBean.getFileList().size(); i++) {
                                        if (i > 0) {
                                            mAdapter.addData(picAndVideoBean.getFileList().get(i));
                                        }
                                    }
                                } else {
                                    // The times differ, so all new groups are appended as they
                                    // are.
                                    mAdapter.addData(picAndVideoBean.getFileList());
                                }
                            }
                        }
                    } else {
                        lastPage = true;
                    }
                }
                // The header finishes on refresh and the footer on load-more. After a load-more
                // that set lastPage, the footer shows no more data. A refresh that returns nothing
                // still finishes normally but sets lastPage, so the next onLoadMore sends nothing.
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
            }
        } else if ("pageError".equals(tag)) {
            // A failed refresh replaces the list with the empty view. A failed load-more finishes
            // the footer and steps the page number back.
            if (isRefresh) {
                if (mRefreshView != null) {
                    mRefreshView.finishRefresh();
                }
                mRecyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                if (mRefreshView != null) {
                    mRefreshView.finishLoadMore(false);
                }
                // Undoes the increment from onLoadMore, so the next load-more asks for the same
                // page again.
                page--;
            }
        }
    }
}
