/*
 * Shows a paged list from getPointlist in a RecyclerView wrapped by a SmartRefreshLayout.
 * Pull-to-refresh runs loadFirstPageData, which resets the paging fields and clears the shared
 * list before it asks for page 1. Load-more advances page and asks for the next page. Both paths
 * end in getData. Its subscriber appends each non-empty page to mJiFenData, the list the adapter
 * was built on, and ends the refresh or load-more gesture that isRefresh says is running.
 * Load-more stays disabled until page 1 returns at least one row.
 */
package com.ixvador.activity.tuigy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.adapter.JiFenDetailsAdapter;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.model.JiFenDetailsListModel;
import com.ixvador.network.util.DataResultException;
import com.ixvador.network.util.RetrofitUtil;
import com.ixvador.utils.alert.TToast;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class JiFenDetailsActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout mRefreshView;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    private JiFenDetailsAdapter mAdapter;
    private View EmptyView;
    /**
     * Handed to the adapter when it is built. It is cleared and appended to in place, so the
     * adapter always holds this same instance.
     */
    List<JiFenDetailsListModel> mJiFenData = new ArrayList<>();
    /**
     * Number of the last page requested. It starts at 1 and drops back by one when a load-more
     * request fails.
     */
    private int page = 1;
    /**
     * Set when a page comes back empty. onLoadMore does nothing while it is true, and
     * loadFirstPageData clears it.
     */
    private boolean lastPage = false;
    /**
     * True when the request in flight came from a refresh or the first load, and false for
     * load-more. The subscriber uses it to pick which finish call to make.
     */
    private boolean isRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ji_fen_details);
        // The placeholder view is registered before the colours are applied. The second chain
        // turns off full-screen and sets the navigation bar colour.
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this).statusBarColor(R.color.white).init();
        ImmersionBar.with(this).fullScreen(false).navigationBarColor(R.color.white).init();
        initUI();
    }

    private void initUI() {
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        EmptyView = LayoutInflater.from(JiFenDetailsActivity.this).inflate(R.layout.view_jifen_recycler_empty, null, false);
        mAdapter = new JiFenDetailsAdapter(R.layout.jifen_details_listitems, mJiFenData);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mRefreshView.setOnRefreshLoadMoreListener(this);
        mRefreshView.setEnableRefresh(true);
        // Load-more starts disabled so an empty or failed first page cannot start paging. onNext
        // turns it on once page 1 has rows.
        mRefreshView.setEnableLoadMore(false);
        mRefreshView.setEnableAutoLoadMore(false);
        loadFirstPageData();
    }

    private void loadFirstPageData() {
        lastPage = false;
        page = 1;
        isRefresh = true;
        // Old rows are removed and the adapter is notified before the request, so they vanish at
        // once instead of sitting beside page 1 when it arrives.
        if (mJiFenData.size() > 0) {
            mJiFenData.clear();
            mAdapter.notifyDataSetChanged();
        }
        getData(page);
    }

    private void getData(int pg) {
        // Only page 1 shows the blocking loading dialog. Load-more relies on the layout's footer
        // indicator.
        if (pg == 1) {
            LoaddingShow();
        }
        RetrofitUtil.getInstance().getPointlist(MyApplication.getToken(), String.valueOf(pg), new Subscriber<BaseResponse<List<JiFenDetailsListModel>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                if (mRefreshView != null) {
                    if (isRefresh) {
                        mRefreshView.finishRefresh();
                    } else {
                        mRefreshView.finishLoadMore();
                    }
                }
                // This undoes the increment made in onLoadMore, so the next pull asks for the same
                // page again. For example, if page 3 fails, page goes back to 2 and the next
                // load-more retries 3. The page == pg check leaves page alone if a later request
                // has already moved it.
                if (!isRefresh && page == pg) {
                    page = pg - 1;
                }
                // A server-reported error only shows its message and keeps the current rows. Any
                // other failure wipes the list, shows the empty view and shows a toast saying the
                // network is unstable.
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                } else {
                    if (mJiFenData.size() > 0) {
                        mJiFenData.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    mAdapter.setEmptyView(EmptyView);
                    mAdapter.notifyDataSetChanged();
                    TToast.show("当前网络环境不稳定，请检查您的网络环境或重新尝试");
                }
            }

            @Override
            public void onNext(BaseResponse<List<JiFenDetailsListModel>> listAnsBeanBaseResponse) {
                LoaddingDismiss();
                // Responses whose status is not "1" change neither the list nor the adapter.
                if (listAnsBeanBaseResponse.getStatus().equals("1")) {
                    List<JiFenDetailsListModel> Detailslist = listAnsBeanBaseResponse.getData();
                    if (mRefreshView != null) {
                        // A null data list skips both the first-page setup and the append, but the
                        // gesture is still finished below.
                        if (Detailslist != null) {
                            // On page 1, a non-empty result enables load-more. An empty one
                            // installs the empty view instead.
                            if (pg == 1) {
                                if (Detailslist.size() > 0) {
                                    mRefreshView.setEnableLoadMore(true);
                                } else {
                                    mAdapter.setEmptyView(EmptyView);
                                }
                                mAdapter.notifyDataSetChanged();
                            }
                            // An empty page marks the end. For example, with pages 1 and 2 filled
                            // and page 3 empty, lastPage becomes true and the footer switches to
                            // its no-more-data state.
                            if (Detailslist.size() > 0) {
                                mJiFenData.addAll(Detailslist);
                                mAdapter.setNewData(mJiFenData);
                            } else {
                                lastPage = true;
                            }
                        }
                        if (isRefresh) {
                            mRefreshView.finishRefresh();
                        } else {
                            if (lastPage) {
                                mRefreshView.finishLoadMoreWithNoMoreData();
                            } else {
                                mRefreshView.finishLoadMore();
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Nothing happens once lastPage is set. Otherwise page is advanced before the request so
        // that onError can compare against it.
        if (!lastPage) {
            page = page + 1;
            isRefresh = false;
            getData(page);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadFirstPageData();
    }
}
