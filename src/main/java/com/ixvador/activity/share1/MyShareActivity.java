/*
 * Shows the user's shared files as a paged list with pull-to-refresh and load-more, and reacts to
 * broadcasts that either remove one row or reload the list. initUI wires the toolbar, the search
 * button, the adapter and the refresh layout, then calls loadFirstPageData, which resets the
 * paging fields and fetches page 1 through GetData. GetData's subscriber copies each returned file
 * into a FilesModel and appends it to mShareData, the list the adapter was built on. onLoadMore
 * asks for the next page until an empty page sets lastPage. onCreate writes an empty string under
 * "share" and registers the receiver; onDestroy unregisters it and writes an empty string under
 * "cloud".
 */
package com.ixvador.activity.share1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.adapter.ShareAdapter;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.bean.file.CloudModel;
import com.ixvador.network.bean.file.FilesModel;
import com.ixvador.network.model.share.ShareListModel;
import com.ixvador.network.util.DataResultException;
import com.ixvador.network.util.RetrofitUtil;
import com.ixvador.privatecloud.ui.FileSearchActivity;
import app.storage.SpUtils;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.ClickUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class MyShareActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.recyclerview)
    RecyclerView mRecycleView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout mRefreshView;
    @BindView(R.id.action_search)
    ImageView action_search;
    private List<CloudModel> mShareData = new ArrayList<>();
    private ShareAdapter mShareAdapter;
    /**
     * page is the last page requested; lastPage turns true once a page comes back empty; isRefresh
     * is true for a first-page load and false for load-more, and decides which indicator a
     * response finishes.
     */
    private int page = 1;
    private boolean lastPage = false;
    private boolean isRefresh = true;
    private View EmptyView;
    /**
     * Kept so onDestroy can unregister the same receiver instance.
     */
    private MBroadcastReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_share);
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this).statusBarColor(R.color.white).init();
        SpUtils.put(mContext,"share","");
        // Registered before initUI starts the first load, so a broadcast sent during that load is
        // still received.
        register();
        initUI();
    }

    //初始化视图
    private void initUI() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        EmptyView = LayoutInflater.from(mContext).inflate(R.layout.view_share_recycler_empty, null, false);
        mShareAdapter = new ShareAdapter(mShareData);
        mRecycleView.setAdapter(mShareAdapter);
        mShareAdapter.notifyDataSetChanged();
        // The activity itself receives the refresh and load-more callbacks.
        mRefreshView.setOnRefreshLoadMoreListener(this);
        mRefreshView.setEnableRefresh(true);
        // Load-more stays off until a first page arrives with at least one file.
        mRefreshView.setEnableLoadMore(false);
        mRefreshView.setEnableAutoLoadMore(false);
        action_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search opens only when ClickUtils.isFastClick() returns true, and is told it was
                // opened from here with flag "fenxiang".
                if (ClickUtils.isFastClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("flag", "fenxiang");
                    toActivity(FileSearchActivity.class, bundle);
                }
            }
        });
        loadFirstPageData();
    }

    /**
     * 加载首页数据
     */
    private void loadFirstPageData() {
        // Reset so that the next load-more asks for page 2 and is not blocked by a lastPage left
        // over from an earlier pass.
        lastPage = false;
        page = 1;
        isRefresh = true;
        if (mShareData.size() > 0) {
            mShareData.clear();
            mShareAdapter.notifyDataSetChanged();
        }
        GetData(page);
    }

    /**
     * 获取分享列表数据
     */
    private void GetData(int page) {
        // Only a first-page load shows the full-screen loader; a load-more relies on the refresh
        // layout's own indicator.
        if (page == 1) {
            LoaddingShow();
        }
        // The second argument is sent as an empty string; only the page number varies between
        // calls.
        RetrofitUtil.getInstance().getsharefiles(MyApplication.getToken(), "", page, new Subscriber<BaseResponse<ShareListModel>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                if (mRefreshView != null) {
                    mRefreshView.finishRefresh();
                    // finishLoadMore(false) ends the load-more indicator as a failure.
                    if (!isRefresh) {
                        mRefreshView.finishLoadMore(false);
                    }
                }
                // Rolls the page counter back so the next load-more retries the failed page: if
                // page 3 fails, page returns to 2 and the next onLoadMore asks for 3 again.
                if (!isRefresh) {
                    MyShareActivity.this.page--;
                }
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                } else {
                    // A failure that is not a DataResultException empties the whole list and shows
                    // EmptyView, even when only a later page failed.
                    if (mShareData.size() > 0) {
                        mShareData.clear();
                        mShareAdapter.notifyDataSetChanged();
                    }
                    mShareAdapter.setEmptyView(EmptyView);
                    mShareAdapter.notifyDataSetChanged();
                    TToast.show("当前网络环境不稳定，请检查您的网络环境或重新尝试");
                }
            }

            @Override
            public void onNext(BaseResponse<ShareListModel> response) {
                LoaddingDismiss();
                if (response.getStatus().equals("1")) {
                    // When the views have been unbound, the whole update is skipped, including
                    // adding the new rows.
                    if (mRefreshView != null) {
                        ShareListModel data = response.getData();
                        if (data != null) {
                            // Here page is GetData's parameter, the page this request asked for,
                            // not the field.
                            if (page == 1) {
                                // An empty first page shows EmptyView; a non-empty one turns
                                // load-more on.
                                if (data.getFiles().size() == 0) {
                                    mShareAdapter.setEmptyView(EmptyView);
                                } else {
                                    mRefreshView.setEnableLoadMore(true);
                                }
                                mShareAdapter.notifyDataSetChanged();
                            }
                            // An empty page marks the end. For example, if pages 1 and 2 return
                            // files and page 3 returns none, lastPage becomes true, the footer
                            // shows no more data, and onLoadMore stops asking.
                            if (data.getFiles().size() == 0) {
                                lastPage = true;
                            } else {
                                for (ShareListModel.FilesBean bean : data.getFiles()) {
                                    // Each FilesBean is copied field by field into a FilesModel,
                                    // which the list of CloudModel accepts.
                                    FilesModel item = new FilesModel();
                                    item.setExt(bean.getExt());
                                    item.setId(bean.getId());
                                    item.setIntime(bean.getIntime());
                                    item.setName(bean.getName());
                                    item.setSize(bean.getSize());
                                    item.setLink(bean.getLink());
                                    item.setShare_link(bean.getShare_link());
                                    item.setShare_link2(bean.getShare_link2());
                                    item.setBasename(bean.getBasename());
                                    item.setGo_url(bean.getGo_url());
                                    item.setGood_count(bean.getGood_count());
                                    item.setFile_downs(bean.getFile_downs());
                                    item.setFile_views(bean.getFile_views());
                                    mShareData.add(item);
                                }
                                // Hands back the same list the adapter already holds, so new rows
                                // appear after the existing ones.
                                mShareAdapter.setNewData(mShareData);
                                mShareAdapter.notifyDataSetChanged();
                            }
                        }
                        // A first-page load finishes the refresh header; a load-more finishes the
                        // footer, with "no more data" once lastPage is set.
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

    /**
     * 注册广播
     */
    public void register() {
        receiver = new MBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        // Only broadcasts with this action reach the receiver.
        filter.addAction("android.intent.action.share");
        registerReceiver(receiver, filter);
    }

    /**
     * 监听广播
     */
    class MBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                return;
            }
            // Bundle.getInt returns 0 when "id" is absent, so a removal broadcast without an id
            // removes the first row.
            int posion = bundle.getInt("id");
            String flag = bundle.getString("flag");
            // Flag "1" removes one row, and the bounds check ignores an out-of-range id, for
            // example id 5 when there are 3 rows. Any other flag, or none, reloads from page 1.
            if ("1".equals(flag)) {
                if (mShareData.size() > 0 && posion >= 0 && posion < mShareAdapter.getData().size()) {
                    mShareAdapter.remove(posion);
                }
            } else {
                loadFirstPageData();
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Once lastPage is set, further load-more gestures neither change page nor send a request.
        if (!lastPage) {
            page++;
            isRefresh = false;
            GetData(page);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadFirstPageData();
    }

    @Override
    public void onDestroy() {
        if (receiver != null) {
            // Unregisters the receiver registered in onCreate so it receives no broadcasts after
            // the screen is destroyed.
            unregisterReceiver(receiver);
        }
        SpUtils.put(mContext, "cloud", "");
        super.onDestroy();
    }
}
