/*
 * Shows paged video search results in a two-column staggered grid with pull-to-refresh and
 * load-more, and opens a player screen on tap. Paging follows the same pattern as
 * SearchResourceListActivity: init reads the term and asks SearchModel for page 1, and
 * onMessageResponse handles "pageError" or the result key, reading mModel.videoList. A tap joins
 * the ids of every loaded video into one comma-separated string and passes it, with the tapped
 * position, to TikTokActivity.start.
 */
package com.ixvador.jingfile_module.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.R;
import com.ixvador.activity.video.TikTokActivity;
import com.ixvador.jingfile_module.adapter.TikTokListAdapter;
import com.ixvador.jingfile_module.base.BaseActivity;
import com.ixvador.jingfile_module.bean.VideoBean;
import com.ixvador.jingfile_module.model.SearchModel;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.utils.DensityUtil;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.ClickUtils;
import com.ixvador.widget.GridSpaceItemDecoration;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class SearchVideoListActivity extends BaseActivity<SearchModel> implements OnRefreshLoadMoreListener {
    private static final String SEARCH_CONTENT = "searchContent";

    @BindView(R.id.edit_query)
    TextView mSearch;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout mRefreshView;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.ll_empty)
    RelativeLayout ll_empty;

    /**
     * Sent with each request and compared in onMessageResponse to recognise a result reply.
     */
    private final String GET_VIDEO_SEARCH_RESULT = "getVideoSearchResult";
    private TikTokListAdapter mAdapter;
    private String content;//搜索内容
    private int page = 1;//当前页数
    /**
     * Rebuilt from the adapter's data on each tap, as ids joined by commas.
     */
    private String ids = "";
    private boolean lastPage = false;//是否是最后一页
    private boolean isRefresh = false;//是否是下拉刷新

    public static void start(Context context, String content) {
        Intent intent = new Intent(context, SearchVideoListActivity.class);
        intent.putExtra(SEARCH_CONTENT, content);
        context.startActivity(intent);
    }

    @Override
    protected SearchModel setModel() {
        return new SearchModel(mContext);
    }

    @Override
    protected void init() {
        ImmersionBar.setStatusBarView(this, status_bar_view);
        content = getIntent().getStringExtra(SEARCH_CONTENT);
        mSearch.setText(content);

        tvCancel.setOnClickListener(v -> {
            finish();
        });
        llSearch.setOnClickListener(v -> {
            finish();
        });

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the layout manager from moving items between columns to close
        // gaps.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);
        // Spacing is given as 15.0F through DensityUtil.dip2px, for a two-column grid.
        mRecyclerView.addItemDecoration(new GridSpaceItemDecoration(DensityUtil.dip2px(mContext, 15.0F), 2));
        // With no item animator, changes to the data show without animation.
        mRecyclerView.setItemAnimator(null);
        mAdapter = new TikTokListAdapter(R.layout.item_tiktok_list);
        mRecyclerView.setAdapter(mAdapter);

        //下拉刷新，上拉加载
        mRefreshView.setOnRefreshLoadMoreListener(this);
        mRefreshView.setEnableRefresh(true);//启用刷新
        mRefreshView.setEnableLoadMore(false);//禁用加载
        // Auto load-more is on here, but load-more itself stays off until a non-empty first page
        // arrives.
        mRefreshView.setEnableAutoLoadMore(true);//启用自动加载

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the player only when ClickUtils.isFastClick() returns true.
                if (ClickUtils.isFastClick()) {
                    // Clears the ids left from an earlier tap, so the loop below does not append
                    // to them.
                    if (!StringUtil.isEmpty(ids)) {
                        ids = "";
                    }
                    // For loaded ids 7, 9 and 12 this builds "7,9,12,", and the trailing comma is
                    // cut below to give "7,9,12".
                    for (VideoBean datasBean : mAdapter.getData()) {
                        ids += datasBean.getId() + ",";
                    }
                    // With no loaded videos ids stays empty and nothing opens.
                    if (ids.length() > 0) {
                        ids = ids.substring(0, ids.length() - 1);
                        // position indexes the same adapter list the ids were built from, so it
                        // matches their order.
                        TikTokActivity.start(mContext, position, "", content, "1", "", "", ids, "0");
                    }
                }
            }
        });

        loadFirstPageData();
    }

    /**
     * Resets lastPage and page before asking for page 1, so a refresh re-enables paging after the
     * end was reached.
     */
    private void loadFirstPageData() {//加载第一页数据
        lastPage = false;
        page = 1;
        mModel.getVideoSearchResult(GET_VIDEO_SEARCH_RESULT, content, page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (!lastPage) {
            page++;
            // Marks this request as a load-more, not a refresh.
            isRefresh = false;
            mModel.getVideoSearchResult(GET_VIDEO_SEARCH_RESULT, content, page);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Marks the request as a refresh, so a first-page error keeps the current list visible.
        isRefresh = true;
        loadFirstPageData();
    }

    @Override
    public void onMessageResponse(String message) {
        mRefreshView.finishRefresh();
        mRefreshView.finishLoadMore();
        if (message.equals("pageError")) {//数据加载失败
            // A failed later page steps the counter back: if page 3 fails, page returns to 2 and
            // the next load-more asks for 3 again.
            if (page > 1) {
                page--;
            } else if (!isRefresh) {//非下拉刷新时第一页出错
                mRecyclerView.setVisibility(View.GONE);
                ll_empty.setVisibility(View.VISIBLE);
            }
        } else if (message.equals(GET_VIDEO_SEARCH_RESULT)) {
            // The old rows are dropped only when the first page has rows; otherwise the list is
            // hidden and load-more is turned off.
            if (page == 1) {
                if (!ArrayUtils.isNullOrEmpty(mModel.videoList)) {//列表数据不为空
                    mRecyclerView.setVisibility(View.VISIBLE);
                    ll_empty.setVisibility(View.GONE);
                    mRefreshView.setEnableLoadMore(true);
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                } else {//列表数据为空
                    mRecyclerView.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                    mRefreshView.setEnableLoadMore(false);
                }
            }

            // An empty reply on any page sets lastPage, so onLoadMore stops requesting, and shows
            // the no-more-data footer.
            if (!ArrayUtils.isNullOrEmpty(mModel.videoList)) {
                mAdapter.addData(mModel.videoList);
            } else {
                lastPage = true;
                mRefreshView.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    protected int setLayoutId() {
        // Shares its layout with SearchResourceListActivity; this screen does not set the
        // empty-view text, unlike that one.
        return R.layout.jfile_activity_search_list;
    }
}
