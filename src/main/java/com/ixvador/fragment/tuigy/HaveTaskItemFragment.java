/*
 * Shows a paged list of the user's task orders, fetched with RetrofitTGYUtil.getHaveTaskList, with
 * pull-to-refresh and load-more from a SmartRefreshLayout. initView sets up the layout manager,
 * the adapter over the shared mTuiGYData list and the click handlers. initData styles the system
 * bars and loads page 1. The page, lastPage and isRefresh fields are shared between
 * onRefresh/onLoadMore and the network callbacks, and they decide whether rows are replaced or
 * appended and how the refresh layout is finished. EventBus messages trigger a reload, and
 * onDestroy unregisters and nulls the views so that late callbacks skip UI work.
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
import com.ixvador.adapter.tgy.TaskOrderAdapter;
import com.ixvador.base.BaseImmersionvideoFragment;
import com.ixvador.event.MessageEventTGY;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.bean.HaveTaskBean;
import com.ixvador.network.util.DataResultException;
import com.ixvador.network.util.RetrofitTGYUtil;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.ClickUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;

public class HaveTaskItemFragment extends BaseImmersionvideoFragment implements OnRefreshLoadMoreListener{


    @BindView(R.id.refresh_view)
    SmartRefreshLayout mRefreshView;
    @BindView(R.id.recyclerview)
     RecyclerView mRecyclerView;


    private LinearLayoutManager linearLayoutManager;
    private TaskOrderAdapter mTaskOrderAdapter;
    private View EmptyView;

    /**
     * Current page sent to the server, starting at 1; onLoadMore increments it before requesting,
     * and onError may roll it back.
     */
    private int page = 1;
    /**
     * Set when a page comes back empty; onLoadMore then requests nothing more until
     * loadFirstPageData clears it.
     */
    private boolean lastPage = false;
    /**
     * True for page-1 loads and false after onLoadMore; the callbacks use it to choose between
     * finishing the refresh and finishing load-more.
     */
    private boolean isRefresh = true;

    /**
     * Backing list given to the adapter, cleared on refresh and appended with each page.
     */
    List<HaveTaskBean.ListBean> mTuiGYData = new ArrayList<>();

    @Override
    protected boolean setIsRealTimeRefresh() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_second;
    }

    @Override
    protected void initView() {
        // Pairs with the unregister in onDestroy, so onEventMainThread receives messages for the
        // fragment's lifetime.
        EventBus.getDefault().register(this);
        linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // Inflated once without a parent and reused; the adapter gets it only when page 1 is empty
        // or a non-server error occurs.
        EmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_tuigy_recycler_empty, null, false);
        ((TextView) EmptyView.findViewById(R.id.tvNoData)).setText("快去探索新世界吧~");


        mTaskOrderAdapter = new TaskOrderAdapter(R.layout.task_order_recycle_item, mTuiGYData);
        mRecyclerView.setAdapter(mTaskOrderAdapter);
        mTaskOrderAdapter.notifyDataSetChanged();


        mRefreshView.setOnRefreshLoadMoreListener(this);
        mRefreshView.setEnableRefresh(true);
        // Load-more stays off until a first page arrives with at least one row (see onNext).
        mRefreshView.setEnableLoadMore(false);
        mRefreshView.setEnableAutoLoadMore(false);

        mTaskOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item opens only when ClickUtils.isFastClick() returns true.
                if (!ClickUtils.isFastClick()){
                    return;
                }

                // Opens the detail screen with the row's pid as the "id" extra.
                startActivity(new Intent(mContext, TaskDetailActivity.class).putExtra("id",mTaskOrderAdapter.getData().get(position).getPid()));
            }
        });
        mTaskOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!ClickUtils.isFastClick()){
                    return;
                }
                // Only the edit button is handled; is_afersale "1" shows a toast instead of
                // opening, and any other value opens the detail screen with the pid.
                if (view.getId() == R.id.tv_task_edit){
                    if ("1".equals(mTaskOrderAdapter.getData().get(position).getIs_afersale())){
                        TToast.show("该投稿已投诉，请等待审核处理");
                    }else{
                        startActivity(new Intent(mContext, TaskDetailActivity.class).putExtra("id",mTaskOrderAdapter.getData().get(position).getPid()));
                    }
                }
            }
        });

    }

    @Override
    protected void initData() {
        ImmersionBar.with(this)
                .navigationBarColor(R.color.default_window_background1)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true,0.2f)
                .keyboardEnable(false)
                .navigationBarDarkIcon(true)
                .init();
        loadFirstPageData();
    }

    /**
     * Resets paging before fetching. For example, after pages 1 to 3 are loaded, a refresh sets
     * page=1, lastPage=false and isRefresh=true, and clears the rows until the response arrives.
     */
    private void loadFirstPageData() {
        lastPage = false;
        page = 1;
        isRefresh = true;
        if (mTuiGYData.size()>0){
            mTuiGYData.clear();
            mTaskOrderAdapter.notifyDataSetChanged();
        }
        GetData(page);
    }

    private void GetData(final int page){

        // The loading dialog appears only for page 1 while attached to an activity; load-more
        // relies on the refresh footer instead.
        if (getActivity()!=null){
            if (page == 1){
                LoaddingShow();
            }
        }
        RetrofitTGYUtil.getInstance().getHaveTaskList("-1",String.valueOf(page), new Subscriber<BaseResponse<HaveTaskBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                if (mRefreshView!=null) {
                    mRefreshView.finishRefresh();
                }
                // A failed later page finishes load-more and is asked for again on the next one.
                if (!isRefresh && HaveTaskItemFragment.this.page == page) {
                    // For example, load-more raises page to 3; if it fails, page returns to 2, so
                    // the next onLoadMore asks for 3 again. The equality check skips the rollback
                    // if the field has already changed.
                    HaveTaskItemFragment.this.page = page - 1;
                    if (mRefreshView!=null) {
                        mRefreshView.finishLoadMore(false);
                    }
                }
                // A DataResultException only shows the server message and keeps the current rows.
                // Any other error on a refresh clears the list and shows the empty view.
                if (e instanceof DataResultException) {
                    DataResultException ex = (DataResultException) e;
                    TToast.show(ex.getMsg());
                } else {
                    if (isRefresh && mTuiGYData.size()>0){
                        mTuiGYData.clear();
                        mTaskOrderAdapter.notifyDataSetChanged();
                    }
                    mTaskOrderAdapter.setEmptyView(EmptyView);
                    mTaskOrderAdapter.notifyDataSetChanged();
                    TToast.show("当前网络环境不稳定，请检查您的网络环境或重新尝试");
                }
            }

            @Override
            public void onNext(BaseResponse<HaveTaskBean> stringBaseResponse2) {
                LoaddingDismiss();
                // Status "1" means success; any other status only ends refresh and load-more and
                // leaves the rows untouched.
                if (stringBaseResponse2.getStatus().equals("1")){
                    List<HaveTaskBean.ListBean> list = stringBaseResponse2.getData().getList();
                    /*视图已被销毁时（mRefreshView 已置空）不再更新界面*/
                    if (mRefreshView!=null) {
                        if (list!=null){
                            // For page 1, a non-empty result enables load-more and an empty one
                            // shows the empty view.
                            if (page==1){
                                if (list.size()>0){
                                    mRefreshView.setEnableLoadMore(true);
                                }else{
                                    mTaskOrderAdapter.setEmptyView(EmptyView);
                                }
                                mTaskOrderAdapter.notifyDataSetChanged();
                            }
                            // Rows are appended to the shared list. An empty page marks the end:
                            // for example, page 4 with 0 rows sets lastPage, so the footer shows
                            // no more data and onLoadMore stops requesting.
                            if (list.size()>0){
                                mTuiGYData.addAll(list);
                                mTaskOrderAdapter.setNewData(mTuiGYData);
                            }else{
                                lastPage = true;
                            }
                        }

                        if (isRefresh){
                            mRefreshView.finishRefresh();
                        }else{
                            if (lastPage){
                                mRefreshView.finishLoadMoreWithNoMoreData();
                            }else{
                                mRefreshView.finishLoadMore();
                            }
                        }

                    }

                }else if (mRefreshView!=null) {
                    mRefreshView.finishRefresh();
                    // Reports load-more as failed; unlike onError, page is not rolled back here.
                    mRefreshView.finishLoadMore(false);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Nulling the views makes later network callbacks see mRefreshView as null and skip UI
        // updates.
        mRefreshView = null;
        mRecyclerView = null;
    }


    @Subscribe
    public void onEventMainThread(MessageEventTGY messageEvent) {
        // Either listed message reloads page 1 through initData, which also reapplies the
        // ImmersionBar styling.
        switch (messageEvent.getMessage()) {
            case "提交任务成功":
            case "领取任务成功":
                initData();
                break;

        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // When lastPage is set, nothing is requested and the footer is not finished here.
        if (!lastPage){
            page++;
            isRefresh = false;
            GetData(page);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadFirstPageData();
    }
}
