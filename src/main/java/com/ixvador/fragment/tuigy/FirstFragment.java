/*
 * Shows a paged, pull-to-refresh list of tasks fetched with the app token, and opens
 * TaskDetailActivity for a tapped row. initView sets up the list, empty view, adapter and tap
 * handling. initData clears old rows and loads page 1. onRefresh reloads page 1 after 1 s, and
 * onListLoad raises pg and loads the next page after 2 s. GetData shows the loading indicator and
 * handles every reply: page 1 replaces mTuiGYData, later pages append to it, and a failed
 * load-more moves pg back.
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
import com.ixvador.widget.LoaddingDialog;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.ClickUtils;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import rx.Subscriber;

public class FirstFragment extends BaseLazyFragment implements SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener{
    private SwipeRefreshRecyclerView mRecycleView;
    private LinearLayoutManager linearLayoutManager;
    private TextView tvNoData;
    private View EmptyView;
    private LoaddingDialog loaddingDialog;
    private Call call;
    private TuiGYListAdapter mTuiGYListAdapter;
    /**
     * One-based number of the page most recently requested; raised before each load-more and
     * lowered when that load fails with an error.
     */
    private int pg = 1;
    /**
     * Shared with the adapter. A first-page success points this field at the response list and
     * rebinds the adapter to it.
     */
    List<TuiGyListModel> mTuiGYData = new ArrayList<>();

    @Override
    protected int providelayoutId() {
        return R.layout.fragment_first;
    }


    @Override
    protected void initData() {
        // Drops rows from an earlier load before page 1 is asked for again.
        if (mTuiGYData.size() > 0) {
            mTuiGYData.clear();
        }
        pg = 1;
        GetData(pg, false);
    }


    private void GetData(int page, boolean isloadMore) {
        // The loading indicator is shown only when a context is present; both callbacks dismiss
        // it.
        if (mContext != null) {
            LoaddingShow();
        }
        RetrofitTGYUtil.getInstance().getTgylist(MyApplication.getToken(), String.valueOf(page), new Subscriber<BaseResponse<List<TuiGyListModel>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                // Moves back only if pg still names this request's page. Example: pg is 3, the
                // page-3 load-more fails, so pg returns to 2 and the next scroll asks for page 3
                // again.
                if (isloadMore && pg == page) {
                    pg = page - 1;
                }
                // A DataResultException only shows its message; any other error clears the rows,
                // shows the empty view and a network toast.
                if (e instanceof DataResultException) {
                    DataResultException responeThrowable = (DataResultException) e;
                    TToast.show( responeThrowable.getMsg());

                } else {
                    if (mTuiGYData.size() > 0) {
                        mTuiGYData.clear();
                    }
                    if (mRecycleView != null) {
                        mRecycleView.setEmptyView(EmptyView);
                    }
                    mTuiGYListAdapter.notifyDataSetChanged();
                    TToast.show("当前网络环境不稳定，请检查您的网络环境或重新尝试");

                }
            }

            @Override
            public void onNext(BaseResponse<List<TuiGyListModel>> response) {
                LoaddingDismiss();
                // A status other than "1" changes nothing, including pg. Example: a page-3
                // load-more with such a status leaves pg at 3, so the next scroll asks for page 4.
                if (response.getStatus().equals("1")) {
                    List<TuiGyListModel> list = response.getData();
                    if (!isloadMore) {
                        if (list != null && list.size() > 0) {
                            // The field now refers to the response list, so later pages are
                            // appended to it.
                            mTuiGYData=list;
                            mTuiGYListAdapter.setNewData(mTuiGYData);
                            mTuiGYListAdapter.notifyDataSetChanged();
                            linearLayoutManager.scrollToPosition(0);
                        } else {
                            if (mRecycleView != null) {
                                mRecycleView.setEmptyView(EmptyView);
                            }
                            mTuiGYListAdapter.notifyDataSetChanged();
                        }
                    } else {
                        if (list != null && list.size() > 0) {
                            mTuiGYData.addAll(list);
                            mTuiGYListAdapter.setNewData(mTuiGYData);
                        } else {
                            // An empty later page marks the list load-completed; onRefresh clears
                            // the flag.
                            if (mRecycleView != null) {
                                mRecycleView.setLoadCompleted(true);
                            }
                        }
                    }
                }

            }
        });
    }


    @Override
    protected void initView(View view) {
        mRecycleView = view.findViewById(R.id.recycler_view);
        linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecycleView.setLayoutManager(linearLayoutManager);
        // Inflated with no parent and attached through setEmptyView only when page 1 is empty or a
        // load fails with an error other than DataResultException.
        EmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_tuigy_recycler_empty, null, false);
        tvNoData = EmptyView.findViewById(R.id.tvNoData);
        tvNoData.setText("暂无最新任务");
        mRecycleView.setOnListLoadListener(this);
        mRecycleView.setOnRefreshListener(this);
        // The adapter starts on the current mTuiGYData and is rebound whenever that field is
        // replaced.
        mTuiGYListAdapter = new TuiGYListAdapter(R.layout.tuigy_list_items, mTuiGYData);
        mRecycleView.setAdapter(mTuiGYListAdapter);
        mTuiGYListAdapter.notifyDataSetChanged();
        mTuiGYListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
               // Only the llItems area reacts, and only when ClickUtils.isFastClick() returns true.
               if(view.getId()== R.id.llItems){
                   if (ClickUtils.isFastClick()) {
                       // A row with an empty id is ignored. Otherwise the bundle carries the id,
                       // flag "1" and the row's title to TaskDetailActivity.
                       String id = mTuiGYData.get(position).getId();
                       if (!StringUtil.isEmpty(id)) {
                           Bundle bundle = new Bundle();
                           bundle.putString("id", id);
                           bundle.putString("flag", "1");
                           bundle.putString("title", mTuiGYData.get(position).getTitle());
                           toActivity(TaskDetailActivity.class, bundle);
                       }
                   }
               }
            }
        });

    }


    @Override
    public void onListLoad() {
        // The page number goes up at once, and the request waits 2000 ms on the view's handler.
        pg= pg+ 1;
        if (mRecycleView != null) {
            mRecycleView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mTuiGYListAdapter.notifyDataSetChanged();
                    if (mRecycleView != null) {
                        mRecycleView.setLoading(false);
                    }
                    //再次加载数据后所有的数据均加载完毕
                    if (pg == 1) {
                        if (mRecycleView != null) {
                            mRecycleView.setLoadCompleted(true);
                        }
                    } else {
                        // Uses pg as it stands when the delay ends. If a refresh set it back to 1
                        // during the wait, the pg == 1 branch runs instead.
                        GetData(pg,true);
                        if (mRecycleView != null) {
                            mRecycleView.setLoading(false);
                        }
                    }
                }
            }, 2000);
        }
    }

    @Override
    public void onRefresh() {
        // Resets to page 1. The load-completed flag and the delayed reload apply only while the
        // view exists.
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
                    // The refresh indicator is cleared as soon as the request is sent, not when
                    // the reply arrives.
                    GetData(pg,false);
                    mTuiGYListAdapter.notifyDataSetChanged();
                    if (mRecycleView != null) {
                        mRecycleView.setRefreshing(false);
                    }
                }
            }, 1000);
        }
    }

    @Override
    protected boolean setIsRealTimeRefresh() {
        // Returns false here, where AllSubmitFragment returns true.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
