/*
 * Shows paged results for one search term in a two-column grid, with pull-to-refresh and
 * load-more. init reads the term from the launch intent, wires the views and asks SearchModel for
 * page 1. Each model reply arrives in onMessageResponse as a message key: "pageError" rolls the
 * page counter back, and the result key fills or clears the adapter from mModel.resourceList. The
 * page, lastPage and isRefresh fields are shared between the request methods and that callback, so
 * each request sets them before its reply is handled.
 */
package com.ixvador.jingfile_module.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvador.R;
import com.ixvador.adapter.SelectListAdapter;
import com.ixvador.jingfile_module.base.BaseActivity;
import com.ixvador.jingfile_module.model.SearchModel;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.widget.MyGridLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class SearchResourceListActivity extends BaseActivity<SearchModel> implements OnRefreshLoadMoreListener {
    /**
     * Intent extra key written by start and read by init; if the two ever used different keys,
     * content would be null.
     */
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
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    /**
     * Sent to the model with each request and compared in onMessageResponse to recognise a result
     * reply.
     */
    private final String GET_RESOURCE_SEARCH_RESULT = "getResourceSearchResult";
    private String content;//搜索内容
    private int page = 1;//当前页数
    private boolean lastPage = false;//是否是最后一页
    private boolean isRefresh = false;//是否是下拉刷新

    private SelectListAdapter mAdapter;

    /**
     * The term passed here becomes the search content that init reads back and shows in the search
     * field.
     */
    public static void start(Context context, String content) {
        Intent intent = new Intent(context, SearchResourceListActivity.class);
        intent.putExtra(SEARCH_CONTENT, content);
        context.startActivity(intent);
    }

    @Override
    protected SearchModel setModel() {
        return new SearchModel(this);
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

        tv_empty.setText("暂无该类型文件，检索一下其它类型吧");

        mRecyclerView.setLayoutManager(new MyGridLayoutManager(mContext, 2));
        mAdapter = new SelectListAdapter();
        mRecyclerView.setAdapter(mAdapter);

        //下拉刷新，上拉加载
        mRefreshView.setOnRefreshLoadMoreListener(this);
        mRefreshView.setEnableRefresh(true);//启用刷新
        // Load-more stays off until onMessageResponse gets a non-empty first page, so an empty
        // search offers no load-more gesture.
        mRefreshView.setEnableLoadMore(false);//禁用加载
        mRefreshView.setEnableAutoLoadMore(false);//禁用自动加载

        loadFirstPageData();
    }

    /**
     * Resets lastPage and page before asking for page 1, so a refresh after the end was reached
     * lets load-more work again.
     */
    private void loadFirstPageData() {//加载第一页数据
        lastPage = false;
        page = 1;
        mModel.getResourceSearchResult(GET_RESOURCE_SEARCH_RESULT, content, page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Once an empty reply has set lastPage, further gestures send nothing. page is incremented
        // before the request so the reply handler sees the page being loaded; for example, after
        // page 2 the next gesture asks for page 3.
        if (!lastPage) {
            page++;
            mModel.getResourceSearchResult(GET_RESOURCE_SEARCH_RESULT, content, page);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Marks the request as a refresh, so a first-page error does not replace the visible list
        // with the empty view.
        isRefresh = true;
        loadFirstPageData();
    }

    @Override
    public void onMessageResponse(String message) {
        // Both indicators are stopped on every reply, whichever gesture started the request.
        mRefreshView.finishRefresh();
        mRefreshView.finishLoadMore();
        if (message.equals("pageError")) {//数据加载失败
            // A failed later page steps the counter back, so the next gesture asks for the same
            // page again: if page 3 fails, page returns to 2 and the next load-more requests 3.
            if (page > 1) {
                page--;
            } else if (!isRefresh) {//首次加载第一页出错
                mRecyclerView.setVisibility(View.GONE);
                ll_empty.setVisibility(View.VISIBLE);
            }
        } else if (message.equals(GET_RESOURCE_SEARCH_RESULT)) {
            // On a first-page reply the old rows are dropped only when new rows exist; with no
            // rows the list is hidden and load-more is turned off instead.
            if (page == 1) {
                if (!ArrayUtils.isNullOrEmpty(mModel.resourceList)) {//列表数据不为空
                    mRecyclerView.setVisibility(View.VISIBLE);
                    ll_empty.setVisibility(View.GONE);
                    mRefreshView.setEnableLoadMore(true);
                    // Clearing here, before the addData below, makes a refresh replace the list
                    // rather than append to it.
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                } else {//列表数据为空
                    mRecyclerView.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                    mRefreshView.setEnableLoadMore(false);
                }
            }

            // Runs for every page: rows are appended, or an empty reply sets lastPage so
            // onLoadMore stops requesting and shows the no-more-data footer.
            if (!ArrayUtils.isNullOrEmpty(mModel.resourceList)) {
                mAdapter.addData(mModel.resourceList);
            } else {
                lastPage = true;
                mRefreshView.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    protected int setLayoutId() {
        // The same layout is used by SearchVideoListActivity.
        return R.layout.jfile_activity_search_list;
    }
}
