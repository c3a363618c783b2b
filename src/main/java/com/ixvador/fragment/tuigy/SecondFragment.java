/*
 * A lazily loaded fragment that lists submissions fetched with getComtask, using the user's token
 * and a page number. It uses a SwipeRefreshRecyclerView for pull-to-refresh and end-of-list
 * loading. initData and onRefresh restart from page 1, and onListLoad requests the next page.
 * GetData's isLoadMore flag decides whether a response replaces or extends mTuiGYData. Both the
 * refresh and the load callbacks delay their work with postDelayed, and tapping a row's llItems
 * opens TaskDetailActivity with id, flag and title.
 */
package com.ixvador.fragment.tuigy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.activity.tuigy.TaskDetailActivity;
import com.ixvador.adapter.TuiGYListAdapter;
import com.ixvador.base.BaseLazyFragment;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.model.TuiGyListModel;
import com.ixvador.network.util.DataResultException;
import com.ixvador.network.util.RetrofitTGYUtil;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.ClickUtils;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class SecondFragment extends BaseLazyFragment implements SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshRecyclerView mRecycleView;
    private LinearLayoutManager linearLayoutManager;
    private TuiGYListAdapter mTuiGYListAdapter;
    /**
     * Page counter: initData and onRefresh reset it to 1, and onListLoad increments it.
     */
    private int pg = 1;

    /**
     * Backing list for the adapter; a successful first page replaces this reference with the
     * server's list, so later appends go into that list.
     */
    List<TuiGyListModel> mTuiGYData = new ArrayList<>();
    private View EmptyView;


    @Override
    protected void initData() {
        if (mTuiGYData.size()>0){
            mTuiGYData.clear();
        }
        pg = 1;
        GetData(1, false);
    }

    private void GetData(int page, final boolean isLoadMore) {

        // The loading dialog appears only for first-page loads; onCompleted and the other
        // callbacks dismiss it.
        if (!isLoadMore) {
            LoaddingShow();
        }
        RetrofitTGYUtil.getInstance().getComtask(MyApplication.getToken(), String.valueOf(page), new Subscriber<BaseResponse<List<TuiGyListModel>>>() {
            @Override
            public void onCompleted() {
                LoaddingDismiss();
            }

            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                if (e instanceof DataResultException) {
                    DataResultException ex = (DataResultException) e;
                    TToast.show(ex.getMsg());
                } else {
                    // A non-server error clears the rows for first-page and load-more requests
                    // alike; a DataResultException only shows its message.
                    if (mTuiGYData.size()>0){
                        mTuiGYData.clear();
                    }
                    if (mRecycleView!=null) {
                        mRecycleView.setEmptyView(EmptyView);
                    }
                    mTuiGYListAdapter.notifyDataSetChanged();
                    TToast.show("当前网络环境不稳定，请检查您的网络环境或重新尝试");
                }
            }

            @Override
            public void onNext(BaseResponse<List<TuiGyListModel>> stringBaseResponse) {
                LoaddingDismiss();
                if(stringBaseResponse.getStatus().equals("1")){
                    List<TuiGyListModel> list = stringBaseResponse.getData();
                    // A status other than "1" is ignored. A first page with rows replaces the data
                    // and scrolls to the top, and an empty first page shows the empty view.
                    if (!isLoadMore) {
                        //如果有数据的话则进行赋值操作
                        if (list!=null && list.size() > 0) {
                            mTuiGYData = list;
                            mTuiGYListAdapter.setNewData(mTuiGYData);
                            mTuiGYListAdapter.notifyDataSetChanged();
                            linearLayoutManager.scrollToPosition(0);
                        } else {
                            if (mRecycleView!=null) {
                                mRecycleView.setEmptyView(EmptyView);
                            }
                            mTuiGYListAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // An empty load-more result marks loading complete, so the list stops
                        // asking for more.
                        if (list != null && list.size() > 0) {
                            mTuiGYData.addAll(list);
                            mTuiGYListAdapter.setNewData(mTuiGYData);

                        } else {
                            if (mRecycleView!=null) {
                                mRecycleView.setLoadCompleted(true);

                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    protected boolean setIsRealTimeRefresh() {
        return false;
    }

    @Override
    protected int providelayoutId() {
        return R.layout.fragment_second;
    }

    @Override
    protected void initView(View view) {
        mRecycleView = view.findViewById(R.id.recycler_view);
        linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecycleView.setLayoutManager(linearLayoutManager);

        // Inflated once without a parent and shown when a first page is empty or a request fails.
        EmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_tuigy_recycler_empty, null, false);
        ((TextView) EmptyView.findViewById(R.id.tvNoData)).setText("暂未投稿任务，快去任务大厅做任务赚佣金");

        mRecycleView.setOnListLoadListener(this);
        mRecycleView.setOnRefreshListener(this);

        mTuiGYListAdapter = new TuiGYListAdapter(R.layout.tuigy_list_items, mTuiGYData);
        mRecycleView.setAdapter(mTuiGYListAdapter);
        mTuiGYListAdapter.notifyDataSetChanged();
        mTuiGYListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.llItems:     //点击条目监听
                        if (!ClickUtils.isFastClick()){
                            return;
                        }
                        // position indexes mTuiGYData, and the size check avoids reading from an
                        // empty list.
                        if (mTuiGYData.size()>0){
                            String id = mTuiGYData.get(position).getId();
                            // Rows without an id do not open the detail screen.
                            if (!StringUtil.isEmpty(id)) {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", id);
                                bundle.putString("flag", "1");
                                bundle.putString("title", mTuiGYData.get(position).getTitle());
                                toActivity(TaskDetailActivity.class, bundle);
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * 加载更多的监听
     */
    @Override
    public void onListLoad() {
        // The counter rises at once, but the request waits 2000 ms. For example, pg goes from 1 to
        // 2, and after two seconds GetData(2, true) runs.
        pg = pg + 1;
        if (mRecycleView != null) {

            mRecycleView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mTuiGYListAdapter.notifyDataSetChanged();
                    if (mRecycleView != null) {
                        mRecycleView.setLoading(false);
                    }
                    if (pg == 1) {
                        if (mRecycleView != null) {
                            mRecycleView.setLoadCompleted(true);
                        }
                    } else {
                        GetData(pg, true);
                        if (mRecycleView != null) {
                            mRecycleView.setLoading(false);
                        }
                    }
                }
            }, 2000);
        }
    }

    /**
     * 刷新回调
     */
    @Override
    public void onRefresh() {
        // Resets to page 1 and re-enables end-of-list loading, then after 1000 ms clears the rows
        // and requests page 1. The spinner is stopped right after the request is sent, before any
        // response arrives.
        pg = 1;
        if (mRecycleView != null) {
            mRecycleView.setLoadCompleted(false);
            mRecycleView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mTuiGYData.size() > 0) {
                        mTuiGYData.clear();
                        mTuiGYListAdapter.notifyDataSetChanged();
                    }
                    GetData(pg, false);
                    mTuiGYListAdapter.notifyDataSetChanged();
                    if (mRecycleView != null) {
                        mRecycleView.setRefreshing(false);
                    }
                }
            }, 1000);
        }
    }
}
