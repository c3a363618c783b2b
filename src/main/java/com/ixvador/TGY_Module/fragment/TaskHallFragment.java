/*
 * Shows a paged, sortable task list with pull-to-refresh and load-more, and opens a task's detail
 * screen when a row is tapped. Choosing a sort tab or refreshing resets paging through
 * loadFirstPageData, and load-more asks for the next page. Both paths call
 * mModel.getNewestTaskList with the current page and sortId. Replies arrive in onMessageResponse
 * as a tag string, and the handler then shows, appends or replaces with the empty view the list
 * held in mModel.newestTaskBean. The fields page, lastPage and sortId hold the paging state that
 * every request and reply reads.
 */
package com.ixvador.TGY_Module.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.R;
import com.ixvador.TGY_Module.activity.TaskDetailActivity;
import com.ixvador.TGY_Module.adapter.TaskHallAdapter;
import com.ixvador.Main_Module.base.BaseFragment;
import com.ixvador.network.bean.NewestTaskBean;
import com.ixvador.network.bean.TaskSortBean;
import com.ixvador.network.model.TGYModel;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.utils.ClickUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class TaskHallFragment extends BaseFragment<TGYModel> implements OnRefreshLoadMoreListener {
    @BindView(R.id.tablayout_task_sort)
    CommonTabLayout mTabLayoutSort;//排序
    @BindView(R.id.refresh_view)
    SmartRefreshLayout mRefreshView;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.ivNoFile)
    ImageView ivNoFile;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    /**
     * Sort definitions in tab order; a tab's position indexes this list to get the sort id sent
     * with each request.
     */
    private ArrayList<TaskSortBean> mTaskSorts = new ArrayList<>();//任务分类列表
    private ArrayList<CustomTabEntity> mTabSorts = new ArrayList<>();//顶部分类列表
    private LinearLayoutManager linearLayoutManager;
    private TaskHallAdapter mAdapter;
    private List<NewestTaskBean.ListBean> taskTypeList = new ArrayList<>();//任务详细列表
    /**
     * Sort id of the selected tab; it starts at "0", the id of the first tab, so the first load
     * uses that ordering.
     */
    private String sortId = "0";
    /**
     * 1-based number of the page last requested; onLoadMore raises it before asking, and a
     * "pageError" reply lowers it again.
     */
    private int page = 1;
    /**
     * Set once a page comes back empty; while it is true onLoadMore sends nothing, until
     * loadFirstPageData clears it.
     */
    private boolean lastPage = false;
    private boolean isRefresh = true;

    @Override
    protected TGYModel setModel() {
        return new TGYModel(getActivity());
    }

    @Override
    protected boolean setIsRealTimeRefresh() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        initTaskSort();

        linearLayoutManager = new LinearLayoutManager(getActivity());//传入上下文
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置是水平显示还是垂直显示
        mRecyclerView.setLayoutManager(linearLayoutManager);

        ivNoFile.setImageResource(R.mipmap.nodata_icon);
        tv_empty.setText("暂无任务~");
        ll_empty.setBackgroundColor(getResources().getColor(R.color.default_background));

        mAdapter = new TaskHallAdapter(R.layout.task_hall_recycle_item, taskTypeList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        mRefreshView.setOnRefreshLoadMoreListener(this);
        mRefreshView.setEnableRefresh(true);
        // Load-more stays off until a first page with items arrives; onMessageResponse turns it on
        // or off for each first-page reply.
        mRefreshView.setEnableLoadMore(false);
        mRefreshView.setEnableAutoLoadMore(false);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {//点击进去任务详情
                // The detail screen opens only when ClickUtils.isFastClick() returns true;
                // otherwise the tap is dropped.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // The tapped row's task id goes to TaskDetailActivity under the extra key "id".
                startActivity(new Intent(getActivity(), TaskDetailActivity.class)
                        .putExtra("id", mAdapter.getData().get(position).getId()));
            }
        });
    }

    private void initTaskSort() {
        mTaskSorts.add(new TaskSortBean("0", "综合", R.drawable.sortdown_orange_icon, R.drawable.sortdown_gray_icon));
        mTaskSorts.add(new TaskSortBean("1", "高价", R.drawable.sortdown_orange_icon, R.drawable.sortdown_gray_icon));
        mTaskSorts.add(new TaskSortBean("3", "剩余数量", R.drawable.sortdown_orange_icon, R.drawable.sortdown_gray_icon));
        mTaskSorts.add(new TaskSortBean("4", "参与人数", R.drawable.sortdown_orange_icon, R.drawable.sortdown_gray_icon));
        mTaskSorts.add(new TaskSortBean("5", "高通过率", R.drawable.sortdown_orange_icon, R.drawable.sortdown_gray_icon));
        // mTabSorts receives the same beans in the same order, so tab position i matches
        // mTaskSorts.get(i); for example, the third tab (position 2) gives sort id "3".
        for (int i = 0; i < mTaskSorts.size(); i++) {//分类
            mTabSorts.add(mTaskSorts.get(i));
        }
        mTabLayoutSort.setTabPadding(12);
        mTabLayoutSort.setTabData(mTabSorts);
        mTabLayoutSort.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                sortId = mTaskSorts.get(position).getTabId();
                loadFirstPageData();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        loadFirstPageData();
    }

    /**
     * Resets paging to page 1 and empties the shown list at once, so rows from another sort don't
     * stay on screen while the new request runs; the last argument is the tag that
     * onMessageResponse matches.
     */
    private void loadFirstPageData() {//加载第一页数据
        lastPage = false;
        page = 1;
        isRefresh = true;
        if (taskTypeList.size() > 0) {
            taskTypeList.clear();
            mAdapter.notifyDataSetChanged();
        }
        mModel.getNewestTaskList(getActivity(), "", "", String.valueOf(page), sortId, "jm_task_hall");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mRefreshView = null;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Once the last page is known, no request is sent. Otherwise page is raised first, so
        // after page 1 the request asks for page 2.
        if (!lastPage) {
            page++;
            mModel.getNewestTaskList(getActivity(), "", "", String.valueOf(page), sortId, "jm_task_hall");
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadFirstPageData();
    }

    @Override
    public void onMessageResponse(String originalData) {
        mRefreshView.finishRefresh();
        mRefreshView.finishLoadMore();

        // A "pageError" reply undoes the step made by onLoadMore, so page 3 goes back to 2. On
        // page 1 it shows the empty view, but only if no list reply has arrived yet.
        if (originalData.equals("pageError")) {//页数错误
            if (page > 1) {
                page--;
            } else {
                if (isFirstFetchData) {
                    mRecyclerView.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                }
            }
            return;
        } else if (originalData.equals("jm_task_hall")) {//任务大厅列表数据
            // Records that a list reply has come, so a later page-1 "pageError" no longer replaces
            // the list with the empty view.
            isFirstFetchData = false;
            // Only a first-page reply decides between the list and the empty view and whether
            // load-more is on; when it has items, old rows are dropped before the new ones are
            // appended below.
            if (page == 1) {
                if (!ArrayUtils.isNullOrEmpty(mModel.newestTaskBean.getList())) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    ll_empty.setVisibility(View.GONE);
                    mRefreshView.setEnableLoadMore(true);
                    mAdapter.getData().clear();
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                    mRefreshView.setEnableLoadMore(false);
                }
            }
            // Items are appended for any page. An empty or null list ends paging: later load-more
            // calls send nothing and the footer shows that no more data is left, and an empty
            // first page ends paging this way too.
            if (!ArrayUtils.isNullOrEmpty(mModel.newestTaskBean.getList())) {
                mAdapter.addData(mModel.newestTaskBean.getList());
            } else {
                lastPage = true;
                mRefreshView.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_hall;
    }

}
