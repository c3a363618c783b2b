/*
 * Shows one video category as a two-column staggered grid with pull-to-refresh and paged loading.
 * The category id comes from the arguments set by newInstance. Each page is requested from
 * VideoModel, which keeps the page in its videoList field and calls onMessageResponse with the
 * request name or "pageError". Tapping a video opens the player with the ids of every video loaded
 * so far and the tapped position.
 */
package com.ixvador.jingfile_module.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.R;
import com.ixvador.activity.video.TikTokActivity;
import com.ixvador.base.BaseImmersionvideoFragment;
import com.ixvador.jingfile_module.adapter.TikTokListAdapter;
import com.ixvador.jingfile_module.bean.VideoBean;
import com.ixvador.jingfile_module.model.VideoModel;
import com.ixvador.privatecloud.interfaces.BusinessResponse;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.utils.DensityUtil;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.ClickUtils;
import com.ixvador.widget.GridSpaceItemDecoration;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * @description 视频列表Fragment
 **/
public class VideoListFragment extends BaseImmersionvideoFragment implements OnRefreshLoadMoreListener, BusinessResponse {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout mRefreshView;
    @BindView(R.id.ll_empty)
    RelativeLayout ll_empty;

    /**
     * Request name passed to VideoModel and matched in onMessageResponse.
     */
    public final String GET_VIDEO_LIST = "getVideoList";

    /**
     * Category id from the arguments; every page request uses it.
     */
    private String id;

    private TikTokListAdapter mAdapter = null;
    private int page = 1;
    private boolean isRefresh = false;
    /**
     * Set when a page returns no videos; onLoadMore sends nothing more until a first-page load
     * clears it.
     */
    private boolean lastPage = false;

    private VideoModel mModel;

    /**
     * Both values are stored as arguments. initView reads "id" back, so it needs a fragment built
     * by this factory.
     */
    public static VideoListFragment newInstance(String title, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("id", id);
        VideoListFragment fragment = new VideoListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).navigationBarColor(R.color.white)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true)
                .keyboardEnable(false)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.jfile_fragment_video_list;
    }

    @Override
    protected boolean setIsRealTimeRefresh() {
        return false;
    }

    @Override
    protected void initView() {
        id = getArguments().getString("id");
        mRecyclerView.setHasFixedSize(true);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE keeps items in their columns instead of moving them to fill gaps when
        // the layout changes.
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        //设置布局管理器
        mRecyclerView.setLayoutManager(manager);
        // 15 dp is converted to pixels for the spacing across the 2 columns.
        mRecyclerView.addItemDecoration(new GridSpaceItemDecoration(DensityUtil.dip2px(getActivity(), 15), 2));
        // With no item animator, adding or clearing pages does not animate items.
        mRecyclerView.setItemAnimator(null);
        mAdapter = new TikTokListAdapter(R.layout.item_tiktok_list);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshView.setOnRefreshLoadMoreListener(this);
        mRefreshView.setEnableRefresh(true);
        mRefreshView.setEnableLoadMore(false);
        // Load-more stays off until a non-empty first page arrives; after that, reaching the end
        // loads the next page on its own.
        mRefreshView.setEnableAutoLoadMore(true);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtils.isFastClick()) {
                    // ids is a field reused between taps, so it is reset before being rebuilt.
                    if (!StringUtil.isEmpty(ids))
                        ids = "";

                    // Joins the id of every loaded video with commas, then trims the trailing
                    // comma. Example: ids 7, 9 and 12 give "7,9,12," and then "7,9,12". With no
                    // videos loaded, nothing is opened.
                    for (VideoBean bean : mAdapter.getData()) {
                        ids += bean.getId() + ",";
                    }

                    if (ids.length() > 0) {
                        ids = ids.substring(0, ids.length() - 1);
                        // Passes the tapped position, the category id and the joined ids; the
                        // other arguments are fixed values.
                        TikTokActivity.start(getActivity(),
                                position,
                                id, "",
                                "", "", "",
                                ids, "1");
                    }
                }
            }
        });
        mModel = new VideoModel(getActivity());
        mModel.addResponseListener(this);
    }

    @Override
    protected void initData() {
        loadFirstPageData();
    }

    /**
     * Restarts paging at page 1 and allows load-more requests again.
     */
    private void loadFirstPageData() {
        lastPage = false;
        page = 1;
        mModel.getVideoList(GET_VIDEO_LIST, id, page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raising page before the request makes the reply handler see a page above 1, so it
        // appends instead of clearing.
        if (!lastPage) {
            page++;
            mModel.getVideoList(GET_VIDEO_LIST, id, page);
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        loadFirstPageData();
    }

    String ids = "";

    /**
     * Both spinners are stopped first, so no reply leaves them running.
     */
    @Override
    public void onMessageResponse(String method) {
        mRefreshView.finishRefresh();
        mRefreshView.finishLoadMore();
        if (method.equals("pageError")) {
            // A failed later page is undone so the next load-more asks for it again; a failed
            // first page shows the empty view unless isRefresh is set.
            if (page > 1) {
                page--;
            } else if (!isRefresh) {
                mRecyclerView.setVisibility(View.GONE);
                ll_empty.setVisibility(View.VISIBLE);
            }
        } else if (method.equals(GET_VIDEO_LIST)) {
            // A non-empty first page clears the old items before the new ones are appended below
            // and enables load-more; an empty first page shows the empty view and disables it.
            if (page == 1) {
                if (!ArrayUtils.isNullOrEmpty(mModel.videoList)) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    ll_empty.setVisibility(View.GONE);
                    mRefreshView.setEnableLoadMore(true);
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                    mRefreshView.setEnableLoadMore(false);
                }
            }
            // Any non-empty page is appended. An empty page marks the end, so onLoadMore stops and
            // the footer shows no more data. Example: page 1 with 20 videos gives 20 items, and an
            // empty page 2 sets lastPage.
            if (!ArrayUtils.isNullOrEmpty(mModel.videoList)) {
                mAdapter.addData(mModel.videoList);
            } else {
                lastPage = true;
                mRefreshView.finishLoadMoreWithNoMoreData();
            }
        }
    }
}
