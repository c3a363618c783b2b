/*
 * Shows the user's claimed tasks as a paged, pull-to-refresh list backed by TaskOrderAdapter.
 * initData calls loadFirstPageData, which resets paging and asks TGYModel for page 1; onLoadMore
 * asks for the next page. Results come in through onMessageResponse as "jm_have_task", with the
 * data in mModel.haveTaskBean, or as "pageError". The handler then replaces or appends rows,
 * toggles the empty view and tracks the last page. Item taps open TaskDetailActivity, and two
 * MessageEventTGY messages trigger a reload from page 1.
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
import com.ixvador.TGY_Module.adapter.TaskOrderAdapter;
import com.ixvador.annotation.BindEventBus;
import com.ixvador.Main_Module.base.BaseFragment;
import com.ixvador.event.MessageEventTGY;
import com.ixvador.network.bean.HaveTaskBean;
import com.ixvador.network.model.TGYModel;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.alert.TToast;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@BindEventBus
public class HaveTaskItemFragment extends BaseFragment<TGYModel> implements OnRefreshLoadMoreListener {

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

    private LinearLayoutManager linearLayoutManager;
    /**
     * page is the number of the last page requested, starting at 1. lastPage is set once a
     * response brings an empty list and stops onLoadMore from requesting more.
     */
    private int page = 1;
    private boolean lastPage = false; // 是否是最后一页
    private boolean isRefresh = true;
    /**
     * This same list instance is handed to the adapter, so clearing it clears the adapter's rows.
     */
    List<HaveTaskBean.ListBean> mTuiGYData = new ArrayList<>();
    private TaskOrderAdapter mTaskOrderAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_have_task;
    }

    @Override
    protected boolean setIsRealTimeRefresh() {
        return false;
    }

    @Override
    protected TGYModel setModel() {
        return new TGYModel(getActivity());
    }

    /**
     * Either of the two success messages reloads from page 1 so the claimed or submitted task
     * shows up; other messages are ignored.
     */
    @Subscribe
    public void onEventMainThread(MessageEventTGY event) {
        switch (event.getMessage()) {
            case "提交任务成功":
            case "领取任务成功":
                initData();
                break;
            default:
                break;
        }
    }
    @Override
    protected void initView() {
        super.initView();

        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        ivNoFile.setImageResource(R.mipmap.nodata_icon);
        tv_empty.setText("暂无任务~");
        ll_empty.setBackgroundColor(getResources().getColor(R.color.default_background));

        mTaskOrderAdapter = new TaskOrderAdapter(R.layout.task_order_recycle_item, mTuiGYData);
        mRecyclerView.setAdapter(mTaskOrderAdapter);
        mTaskOrderAdapter.notifyDataSetChanged();

        mRefreshView.setOnRefreshLoadMoreListener(this);
        mRefreshView.setEnableRefresh(true);
        // Load-more stays off until a non-empty first page arrives in onMessageResponse, so an
        // empty list cannot start paging.
        mRefreshView.setEnableLoadMore(false);
        mRefreshView.setEnableAutoLoadMore(false);

        mTaskOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // The task's pid is passed as the "id" extra to the detail screen.
                startActivity(new Intent(getActivity(), TaskDetailActivity.class)
                        .putExtra("id",mTaskOrderAdapter.getData().get(position).getPid()));
            }
        });

        mTaskOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // Only the edit button is registered for child clicks, and only on status "2"
                // rows. When is_afersale is "1" a toast is shown instead of opening the detail
                // screen.
                switch (view.getId()){
                    case R.id.tv_task_edit:
                        if("1".equals(mTaskOrderAdapter.getData().get(position).getIs_afersale())){
                            TToast.show("该投稿已投诉，请等待审核处理");
                        }else {
                            startActivity(new Intent(getActivity(), TaskDetailActivity.class)
                                    .putExtra("id",mTaskOrderAdapter.getData().get(position).getPid()));
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        loadFirstPageData();
    }

    /**
     * Resets paging before the request so the response is handled as page 1. Clearing the rows
     * first keeps stale entries from showing while the request runs.
     */
    private void loadFirstPageData() {
        lastPage = false;
        page = 1;
        isRefresh = true;
        if (mTuiGYData.size() > 0) {
            mTuiGYData.clear();
            mTaskOrderAdapter.notifyDataSetChanged();
        }
        // The last argument is the same string onMessageResponse checks to handle a returned page.
        mModel.getHaveTaskList(getActivity(),"-1", String.valueOf(page), "jm_have_task");
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Once a response has come back empty no further page is requested. For example, after
        // page 2 comes back empty, onLoadMore does nothing until a refresh resets lastPage.
        if (!lastPage) {
            page += 1;
            mModel.getHaveTaskList(getActivity(),"-1", String.valueOf(page), "jm_have_task");
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadFirstPageData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the event subscription and drops the view references when the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this);
        mRefreshView = null;
        mRecyclerView = null;
    }

    @Override
    public void onMessageResponse(String methodName) {
        // Both the refresh and load-more indicators are stopped on every response, since either
        // one may have started the request.
        mRefreshView.finishRefresh();
        mRefreshView.finishLoadMore();
        if (methodName.equals("pageError")) {
            // On failure the page counter is rolled back so the next load-more retries the same
            // page; a failed request for page 3 leaves page at 2. A failure on the very first
            // fetch shows the empty view instead.
            if (page > 1) {
                page = page - 1;
            } else if (isFirstFetchData) {
                mRecyclerView.setVisibility(View.GONE);
                ll_empty.setVisibility(View.VISIBLE);
            }
        } else if (methodName.equals("jm_have_task")) {
            // isFirstFetchData is inherited and cleared after the first successful response, so a
            // later page-1 failure leaves the existing rows as they are.
            isFirstFetchData = false;
            if (page == 1) {
                if (!ArrayUtils.isNullOrEmpty(mModel.haveTaskBean.getList())) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    ll_empty.setVisibility(View.GONE);
                    mRefreshView.setEnableLoadMore(true);
                    // A non-empty first page replaces the existing rows, which is how a refresh
                    // discards old data before addData appends the new list.
                    mTaskOrderAdapter.getData().clear();
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                    mRefreshView.setEnableLoadMore(false);
                }
            }
            // A null or empty list ends paging, including a page 1 that came back empty; the
            // footer then shows that there is no more data.
            if (!ArrayUtils.isNullOrEmpty(mModel.haveTaskBean.getList())) {
                mTaskOrderAdapter.addData(mModel.haveTaskBean.getList());
            } else {
                lastPage = true;
                mRefreshView.finishLoadMoreWithNoMoreData();
            }
        }
    }


}
