/*
 * Shows the video watch history as a two-column paged grid with pull-to-refresh and load-more.
 * init configures the list and requests page 1. onRefresh restarts from page 1, and onLoadMore
 * asks for the next page while lastPage is false. Replies arrive through onMessageResponse, which
 * reads the list held by the model, replaces or appends adapter data, and switches between the
 * grid and the empty view. Tapping an item opens TikTokActivity with the tapped position and the
 * ids of every loaded video.
 */
package com.ixvador.jingfile_module.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.R;
import com.ixvador.activity.video.TikTokActivity;
import com.ixvador.jingfile_module.adapter.TikTokListAdapter;
import com.ixvador.jingfile_module.base.BaseActivity;
import com.ixvador.jingfile_module.bean.VideoBean;
import com.ixvador.jingfile_module.model.VideoModel;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.utils.DensityUtil;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.ClickUtils;
import com.ixvador.widget.GridSpaceItemDecoration;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class VideoHistoryActivity extends BaseActivity<VideoModel> implements OnRefreshLoadMoreListener {

    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout mRefreshView;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    RelativeLayout ll_empty;

    private TikTokListAdapter mAdapter;
    /**
     * Tag passed with each request and matched in onMessageResponse to recognise the history
     * reply.
     */
    private final String GET_VIDEO_HISTORY_LIST = "getVideoHistoryList";
    private int page = 1;
    private boolean lastPage = false;
    private boolean isRefresh = false;
    /**
     * Rebuilt on every item tap as the comma-joined ids of all loaded videos.
     */
    private String ids = "";

    @Override
    protected VideoModel setModel() {
        return new VideoModel(this);
    }

    @Override
    protected void init() {
        ImmersionBar.setStatusBarView(this, status_bar_view);
        mToolbar.setNavigationOnClickListener(v -> {
            finish();
        });
        // Two vertical columns; GAP_HANDLING_NONE stops the manager from moving items between
        // columns to fill gaps.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new GridSpaceItemDecoration(DensityUtil.dip2px(mContext, 15), 2));
        mRecyclerView.setItemAnimator(null);
        mAdapter = new TikTokListAdapter(R.layout.item_tiktok_list);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshView.setOnRefreshLoadMoreListener(this);
        mRefreshView.setEnableRefresh(true);
        // Load more stays off until page 1 returns data, so an empty history cannot trigger page
        // requests.
        mRefreshView.setEnableLoadMore(false);
        mRefreshView.setEnableAutoLoadMore(true);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The click is handled only when ClickUtils.isFastClick() returns true.
                if (ClickUtils.isFastClick()) {
                    if (!StringUtil.isEmpty(ids)) {
                        ids = "";
                    }
                    // Join all loaded video ids into a comma-separated list
                    for (VideoBean bean : mAdapter.getData()) {
                        ids += (bean.getId() + ",");
                    }
                    if (ids.length() > 0) {
                        // Drops the trailing comma, e.g. ids 5 and 9 give "5,9," and then "5,9";
                        // with no loaded items nothing is launched.
                        ids = ids.substring(0, ids.length() - 1);
                        TikTokActivity.start(mContext, i, "", "", "", "", "1", ids, "0");
                    }
                }
            }
        });

        loadFirstPageData();
    }

    private void loadFirstPageData() {
        // Resets paging state so a refresh after reaching the end can load more pages again.
        lastPage = false;
        page = 1;
        mModel.getVideoHistoryList(GET_VIDEO_HISTORY_LIST, page);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.jfile_activity_video_history;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (!lastPage) {
            // page is advanced before the request, and a pageError reply rolls it back.
            page++;
            mModel.getVideoHistoryList(GET_VIDEO_HISTORY_LIST, page);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        loadFirstPageData();
    }

    @Override
    public void onMessageResponse(String msg) {
        // Both indicators are stopped on every reply, whichever action started the request.
        mRefreshView.finishRefresh();
        mRefreshView.finishLoadMore();
        if (msg.equals("pageError")) {
            // A failed later page undoes the increment from onLoadMore, so the next load-more
            // retries the same page; a failed first load outside a pull-to-refresh shows the empty
            // view.
            if (page > 1) {
                page--;
            } else if (!isRefresh) {
                mRecyclerView.setVisibility(View.GONE);
                ll_empty.setVisibility(View.VISIBLE);
            }
        } else if (msg.equals(GET_VIDEO_HISTORY_LIST)) {
            if (page == 1) {
                if (!ArrayUtils.isNullOrEmpty(mModel.videoHistoryList)) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    ll_empty.setVisibility(View.GONE);
                    mRefreshView.setEnableLoadMore(true);
                    // Page 1 with data replaces whatever was shown, so a refresh does not
                    // duplicate items; the new items are then appended below.
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                    mRefreshView.setEnableLoadMore(false);
                }
            }
            if (!ArrayUtils.isNullOrEmpty(mModel.videoHistoryList)) {
                mAdapter.addData(mModel.videoHistoryList);
            } else {
                // An empty result on any page marks the end: further onLoadMore calls send no
                // request and the footer shows no more data.
                lastPage = true;
                mRefreshView.finishLoadMoreWithNoMoreData();
            }
        }
    }
}
