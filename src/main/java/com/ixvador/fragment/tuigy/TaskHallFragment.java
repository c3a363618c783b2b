/*
 * Shows a paged list of the newest tasks, loaded through RetrofitTGYUtil, under a row of sort
 * tabs, with pull-to-refresh and pull-up load-more. The first load, a tab selection and a
 * pull-down all go through loadFirstPageData, which resets paging, bumps requestGeneration and
 * clears the list before GetData asks for page 1. onLoadMore advances page and calls GetData for
 * the next page. GetData's callbacks drop any reply whose captured generation is stale, and append
 * results to taskTypeList, the list the adapter is built on. Tapping a row opens
 * TaskDetailActivity with that task's id.
 */
package com.ixvador.fragment.tuigy;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.R;
import com.ixvador.activity.tuigy.TaskDetailActivity;
import com.ixvador.adapter.tgy.TaskHallAdapter;
import com.ixvador.base.BaseImmersionvideoFragment;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.model.tgy.NewestTaskBean;
import com.ixvador.network.model.tgy.TaskSortBean;
import com.ixvador.network.util.DataResultException;
import com.ixvador.network.util.RetrofitTGYUtil;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.ClickUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * 描述：任务大厅
 */
public class TaskHallFragment extends BaseImmersionvideoFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.tablayout_task_sort)
    CommonTabLayout mTabLayoutSort;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout mRefreshView;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private LinearLayoutManager linearLayoutManager;
    private TaskHallAdapter mAdapter;
    private View EmptyView;
    private TextView tvNoData;

    private ArrayList<TaskSortBean> mTaskSorts = new ArrayList<>();//顶部排序分类
    private ArrayList<CustomTabEntity> mTabSorts = new ArrayList<>();
    private List<NewestTaskBean.ListBean> taskTypeList = new ArrayList<>();//当前数据列表集合
    /**
     * Sent as the sort parameter; it starts at "0", the first tab's id, and only onTabSelect
     * changes it.
     */
    private String sortId = "0";//分类id

    /**
     * One-based number of the page last asked for; onLoadMore raises it before the request and
     * onError lowers it again when that page fails.
     */
    private int page = 1;
    /**
     * Set once a successful reply holds an empty list; it blocks onLoadMore until the next
     * first-page load clears it.
     */
    private boolean lastPage = false;
    /**
     * True for first-page loads and false after a load-more; it picks which finish call and which
     * error handling GetData uses.
     */
    private boolean isRefresh = true;
    /**
     * Raised only by first-page loads. For example, switching tabs while page 1 of the old sort is
     * in flight: that request captured 1, the counter is now 2, so its reply is ignored.
     */
    private int requestGeneration = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.task_hall_fragment;
    }

    @Override
    protected boolean setIsRealTimeRefresh() {
        return false;
    }

    @Override
    protected void initView() {
        initTaskSort();
        linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // Inflated with no parent; it becomes the adapter's empty view only after an empty first
        // page or a non-server error.
        EmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_tuigy_recycler_empty, null, false);
        tvNoData = EmptyView.findViewById(R.id.tvNoData);
        tvNoData.setText("暂无最新任务");
        // The adapter is built on taskTypeList, and onNext passes that same list back through
        // setNewData after appending to it.
        mAdapter = new TaskHallAdapter(R.layout.task_hall_recycle_item, taskTypeList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        mRefreshView.setOnRefreshLoadMoreListener(this);
        mRefreshView.setEnableRefresh(true);
        // Load-more starts disabled and is turned on only when a first page returns items.
        mRefreshView.setEnableLoadMore(false);
        mRefreshView.setEnableAutoLoadMore(false);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //防止快速点击
                if (!ClickUtils.isFastClick())
                    return;
                startActivity(new Intent(mContext, TaskDetailActivity.class)
                        .putExtra("id", mAdapter.getData().get(position).getId()));
            }
        });
    }

    private void initTaskSort() {
        // The first field is the id sent as sortId; the tab order here is the position index read
        // in onTabSelect.
        mTaskSorts.add(new TaskSortBean("0", "综合", R.drawable.sort_select_icon, R.drawable.sort_normal_icon));
        mTaskSorts.add(new TaskSortBean("1", "高价", R.drawable.sort_select_icon, R.drawable.sort_normal_icon));
        mTaskSorts.add(new TaskSortBean("3", "剩余数量", R.drawable.sort_select_icon, R.drawable.sort_normal_icon));
        mTaskSorts.add(new TaskSortBean("4", "参与人数", R.drawable.sort_select_icon, R.drawable.sort_normal_icon));
        // Each TaskSortBean is also a CustomTabEntity, so the same objects fill the list that
        // setTabData takes.
        for (int i = 0; i < mTaskSorts.size(); i++) {
            mTabSorts.add(mTaskSorts.get(i));
        }
        mTabLayoutSort.setTabPadding(18);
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
        ImmersionBar.with(this).navigationBarColor(com.ixvador.R.color.default_window_background1)
                .statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f)
                .keyboardEnable(false).navigationBarDarkIcon(true).init();
        this.loadFirstPageData();
    }

    //加载第一页数据
    private void loadFirstPageData() {
        // Paging state is reset before the request, so a new sort or a pull-down never appends to
        // the previous results; a reply to an earlier request is then dropped.
        lastPage = false;
        page = 1;
        isRefresh = true;
        requestGeneration++;

        if (taskTypeList.size() > 0) {
            taskTypeList.clear();
            mAdapter.notifyDataSetChanged();
        }
        GetData(page, sortId);
    }


    /**
     * The page argument shadows the field; the error path compares both to tell whether a newer
     * page was asked for since.
     */
    private void GetData(int page, String sortId) {
        final int generation = requestGeneration;
        if (getActivity() != null) {
            // The loading dialog shows only for page 1 with an attached activity, yet every reply
            // that is not stale dismisses it.
            if (page == 1) LoaddingShow();
        }
        // The first two arguments are fixed; only the page, as a string, and sortId vary.
        RetrofitTGYUtil.getInstance().getNewestTaskList("0", "", String.valueOf(page), sortId, new Subscriber<BaseResponse<NewestTaskBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (generation != requestGeneration) return;
                LoaddingDismiss();
                if (null != mRefreshView) {
                    mRefreshView.finishRefresh();
                }
                // A failed later page finishes load-more and is asked for again on the next one.
                if (!isRefresh && TaskHallFragment.this.page == page) {
                    // For example, if page 3 fails, page drops back to 2 so the next onLoadMore
                    // asks for 3 again; the equality check skips this if a later page was already
                    // asked for.
                    TaskHallFragment.this.page = page - 1;
                    if (null != mRefreshView) {
                        mRefreshView.finishLoadMore(false);
                    }
                }
                // A server-side DataResultException only shows its message and keeps the current
                // list; any other error on a refresh clears the list and shows the empty view.
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                } else {
                    if (isRefresh && taskTypeList.size() > 0) {
                        taskTypeList.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    mAdapter.setEmptyView(EmptyView);
                    mAdapter.notifyDataSetChanged();
                    TToast.show("当前网络环境不稳定，请检查您的网络环境或重新尝试");
                }
            }

            @Override
            public void onNext(BaseResponse<NewestTaskBean> mBean) {
                if (generation != requestGeneration) return;
                LoaddingDismiss();
                // Only a status of "1" touches the list, and the tasks come from
                // getData().getList().
                if (mBean.getStatus().equals("1")) {
                    List<NewestTaskBean.ListBean> mInfos = mBean.getData().getList();
                    if (null != mRefreshView) {
                        if (null != mInfos) {
                            // On page 1 load-more is enabled only if items came back; an empty
                            // first page shows EmptyView.
                            if (page == 1) {
                                if (mInfos.size() > 0) {
                                    mRefreshView.setEnableLoadMore(true);
                                } else {
                                    mRefreshView.setEnableLoadMore(false);
                                    mAdapter.setEmptyView(EmptyView);
                                }
                                mAdapter.notifyDataSetChanged();
                            }
                            // An empty page marks the end; a null list leaves lastPage as it was.
                            if (mInfos.size() > 0) {
                                taskTypeList.addAll(mInfos);
                                mAdapter.setNewData(taskTypeList);
                            } else {
                                lastPage = true;
                            }
                        }
                        // A refresh finishes the header; a load-more shows the no-more-data footer
                        // once lastPage is set, otherwise a normal finish.
                        if (isRefresh) {
                            mRefreshView.finishRefresh();
                        } else if (lastPage) {
                            mRefreshView.finishLoadMoreWithNoMoreData();
                        } else {
                            mRefreshView.finishLoadMore();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The callbacks check mRefreshView for null, so a reply arriving after destroy skips the
        // refresh view.
        mRefreshView = null;
    }

    /**
     * 上拉
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Once lastPage is set, page stays put and no request is sent.
        if (lastPage) return;
        page++;
        isRefresh = false;
        GetData(page, sortId);
    }

    /**
     * 下拉
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadFirstPageData();
    }
}
