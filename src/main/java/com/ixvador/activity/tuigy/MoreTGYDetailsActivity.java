/*
 * Shows a paged list from getAnswer for the id passed in the launching Intent, inside a
 * SwipeRefreshRecyclerView that drives both pull-to-refresh and load-more. initData is the only
 * fetch path: a plain call replaces listAnsBean with the returned page, and a load-more call
 * appends to it. onRefresh resets pg to 1 and onListLoad increments it, and each runs its work
 * after a fixed delay posted on the view. Tapping a row's child view sends that row's id through
 * toTousu. A separate area, shown or hidden according to the "isto" extra, opens
 * ContributeActivity with the screen's id.
 */
package com.ixvador.activity.tuigy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.adapter.TuiGyMoreDetailsAdpter;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.model.TuiGYMoreListModel;
import com.ixvador.network.util.DataResultException;
import com.ixvador.network.util.RetrofitUtil;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.ClickUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class MoreTGYDetailsActivity extends BaseActivity implements SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycler_view)
    SwipeRefreshRecyclerView mRecycleView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.llTouGao)
    LinearLayout llTouGao;
    private TuiGyMoreDetailsAdpter mAdapter;
    private View EmptyView;
    /**
     * Read from the "id" extra. It is sent with every list request and passed on to
     * ContributeActivity.
     */
    private String id;
    /**
     * Read from the "isto" extra. Only the exact value "0" hides llTouGao, and any other string
     * shows it.
     */
    private String isto;
    /**
     * Page used by the next request. It is 1 after a refresh and is raised by onListLoad.
     */
    private int pg = 1;
    /**
     * After a successful first page, this field is reassigned to the server's own list, and that
     * list also becomes the adapter's data through setNewData.
     */
    List<TuiGYMoreListModel> listAnsBean = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_tgydetails);
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this).statusBarColor(R.color.white).init();
        ImmersionBar.with(this).fullScreen(false).navigationBarColor(R.color.default_window_background1).init();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            id = extras.getString("id");
            isto = extras.getString("isto");
        }
        initUI();
    }

    private void initUI() {
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());
        mRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        EmptyView = LayoutInflater.from(MoreTGYDetailsActivity.this).inflate(R.layout.view_message_recycler_empty, null, false);
        mRecycleView.setOnListLoadListener(this);//设置加载监听
        mRecycleView.setOnRefreshListener(this);//设置刷新监听
        mAdapter = new TuiGyMoreDetailsAdpter(R.layout.tuigy_details_items, listAnsBean);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        initData(pg, false);
        if (isto.equals("0")) {
            llTouGao.setVisibility(View.GONE);
        } else {
            llTouGao.setVisibility(View.VISIBLE);
        }
        llTouGao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ContributeActivity is opened only when ClickUtils.isFastClick returns true.
                if (ClickUtils.isFastClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    toActivity(ContributeActivity.class, bundle);
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.tvTousu:// 投诉
                        if (ClickUtils.isFastClick()) {
                            // position indexes listAnsBean, which the first-page success and each
                            // append keep set as the adapter's data, so the id comes from the
                            // tapped row.
                            toTousu(listAnsBean.get(position).getId());
                        }
                        break;
                }
            }
        });
    }


    private void toTousu(String aid) {
        // The loading dialog is dismissed in both onCompleted and onError, whichever ends the
        // request.
        LoaddingShow();
        RetrofitUtil.getInstance().comp(MyApplication.getToken(), aid, new Subscriber<BaseResponse<String>>() {
            @Override
            public void onCompleted() {
                LoaddingDismiss();
            }

            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                }
            }

            @Override
            public void onNext(BaseResponse<String> listAnsBeanBaseResponse) {
                // The server message is toasted only when the status is "1"; any other status
                // shows nothing.
                if (listAnsBeanBaseResponse.getStatus().equals("1")) {
                    TToast.show(listAnsBeanBaseResponse.getMsg());
                }
            }
        });
    }

    private void initData(int Page, boolean isloadmore) {
        // Load-more requests skip the blocking loading dialog.
        if (!isloadmore) {
            LoaddingShow();
        }
        RetrofitUtil.getInstance().getAnswer(MyApplication.getToken(), id, String.valueOf(Page), new Subscriber<BaseResponse<List<TuiGYMoreListModel>>>() {
            @Override
            public void onCompleted() {
                LoaddingDismiss();
            }

            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                } else {
                    // Any failure other than a server-reported one drops every row and shows the
                    // empty view, for refresh and load-more alike.
                    if (listAnsBean.size() > 0) {
                        listAnsBean.clear();
                    }
                    mRecycleView.setEmptyView(EmptyView);
                    mAdapter.notifyDataSetChanged();
                    TToast.show("当前网络环境不稳定，请检查您的网络环境或重新尝试");
                }
            }

            @Override
            public void onNext(BaseResponse<List<TuiGYMoreListModel>> listAnsBeanBaseResponse) {
                LoaddingDismiss();
                if (listAnsBeanBaseResponse.getStatus().equals("1")) {
                    List<TuiGYMoreListModel> Morelist = listAnsBeanBaseResponse.getData();
                    if (!isloadmore) {
                        if (Morelist != null && Morelist.size() > 0) {
                            // The field now points at the returned list itself, so later load-more
                            // pages are appended to that instance.
                            listAnsBean = Morelist;
                            mAdapter.setNewData(listAnsBean);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mRecycleView.setEmptyView(EmptyView);
                            mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        if (Morelist != null && Morelist.size() > 0) {
                            listAnsBean.addAll(Morelist);
                            mAdapter.setNewData(listAnsBean);
                        } else {
                            // A null or empty load-more page marks loading as complete in the
                            // view. onRefresh clears this again with setLoadCompleted(false).
                            mRecycleView.setLoadCompleted(true);//设置加载完成
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // pg is reset straight away, but the list is only cleared and reloaded after one second.
        // The spinner is hidden right after the request is sent, not when the response arrives.
        pg = 1;
        mRecycleView.setLoadCompleted(false);
        mRecycleView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listAnsBean.size() > 0) {
                    listAnsBean.clear();
                    mAdapter.notifyDataSetChanged();
                }
                initData(pg, false);
                mAdapter.notifyDataSetChanged();
                if (mRecycleView != null) {
                    mRecycleView.setRefreshing(false);
                }
            }
        }, 1000);
    }

    @Override
    public void onListLoad() {
        // pg is raised before the two-second delay, so the request inside uses the new value: the
        // first load-more after a refresh goes from 1 to 2 and asks for page 2.
        pg = pg + 1;
        if (mRecycleView != null) {
            mRecycleView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mAdapter.notifyDataSetChanged();
                    if (mRecycleView != null) {
                        mRecycleView.setLoading(false);
                    }
                    if (pg == 1) {
                        if (mRecycleView != null) {
                            mRecycleView.setLoadCompleted(true);
                        }
                    } else {
                        initData(pg, true);
                        if (mRecycleView != null) {
                            mRecycleView.setLoading(false);
                        }
                    }
                }
            }, 2000);
        }
    }

}
