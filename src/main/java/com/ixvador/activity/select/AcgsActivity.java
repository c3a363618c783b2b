/*
 * Shows a two-column grid of resources of one type, taken from the "atypes" extra, under a title
 * from the "title" extra, with pull-to-refresh and paging on scroll. The page number pg is shared
 * by onRefresh, onListLoad and loadListPage: a refresh resets it to 1 and replaces the list, a
 * load-more raises it and appends, and a failed load-more lowers it again. Each onResume fetches a
 * count and shows it as a badge on the collection icon, which opens CollectionActivity.
 */
package com.ixvador.activity.select;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.adapter.SelectListAdapter;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.jingfile_module.bean.ResourceListBean;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.util.DataResultException;
import com.ixvador.network.util.RetrofitUtil;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.ClickUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

import rx.Subscriber;

public class AcgsActivity extends BaseActivity implements SwipeRefreshAdapterView.OnListLoadListener,
        SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivCollection)
    ImageView ivCollection;
    private QBadgeView badge;
    private String title;
    private int flags;
    private String atypes;
    private SwipeRefreshRecyclerView mRecycleView;
    private SelectListAdapter mAdapter;
    private View EmptyView;
    /**
     * Backing list for the adapter: a first-page load replaces the reference and a load-more
     * appends to it.
     */
    List<ResourceListBean> mResourceListBeanList = new ArrayList<>();
    /**
     * One-based page number of the page most recently requested.
     */
    private int pg = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acgs);
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(AcgsActivity.this).statusBarColor(R.color.white).init();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            flags = bundle.getInt("flags");
            atypes = bundle.getString("atypes");
            title = bundle.getString("title");
        }
        initUI();
        // The first load is not a load-more, so the loading indicator is shown.
        loadListPage(pg, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs after onCreate, so the collection count is fetched on first display
        // and again after every return, for example from CollectionActivity.
        refresh();
    }

    private void refresh() {
        // On status "1" with a non-empty count, shows it on the badge and replaces the icon's
        // click listener with one that opens CollectionActivity only when ClickUtils.isFastClick()
        // returns true.
        RetrofitUtil.getInstance().ucolct(MyApplication.getToken(), new Subscriber<BaseResponse<String>>() {
            @Override
            public void onError(Throwable e) {
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                }
            }

            @Override
            public void onNext(BaseResponse<String> reslut) {
                if (reslut.getStatus().equals("1")) {
                    String data = reslut.getData();
                    if (!StringUtil.isEmpty(data)) {
                        updateCollection(data);
                        ivCollection.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (ClickUtils.isFastClick()) {
                                    toActivity(CollectionActivity.class);
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    /**
     * count must be a decimal integer string, or Integer.parseInt throws NumberFormatException.
     * The badge is created once and reused; for example "3" shows 3 on the icon.
     */
    public void updateCollection(String count) {
        int counts = Integer.parseInt(count);
        if (badge == null) {
            badge = new QBadgeView(mContext);
        }
        if (ivCollection != null) {
            badge.bindTarget(ivCollection);
            badge.setBadgeNumber(counts);
            badge.setBadgeTextColor(Color.WHITE);
            badge.setBadgeBackgroundColor(mContext.getResources().getColor(R.color.color_red));
            // A count of zero removes the badge view from its parent, so no "0" badge is left
            // showing.
            if (counts == 0) ((ViewGroup) badge.getParent()).removeView(badge);
        }
    }


    private void initUI() {
        tvTitle.setText(title);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        mRecycleView = findViewById(R.id.recycler_view);
        mRecycleView.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Inflated once and attached as the grid's empty view whenever a load produces no rows.
        EmptyView = LayoutInflater.from(mContext).inflate(R.layout.view_select_recycler_empty, null, false);
        mRecycleView.setOnListLoadListener(this);
        mRecycleView.setOnRefreshListener(this);
        // The adapter starts on the empty list; later loads hand it the current list through
        // setNewData.
        mAdapter = new SelectListAdapter(mResourceListBeanList);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        // This first listener has no click guard and stays in place until refresh receives a
        // non-empty count.
        ivCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(CollectionActivity.class);
            }
        });
    }


    /**
     * 获取内容列表
     */
    private void loadListPage(int page, boolean isloadmore) {
        // The loading indicator is shown only for first-page loads; during load-more the grid
        // shows its own progress.
        if (!isloadmore) LoaddingShow();
        RetrofitUtil.getInstance().getJxFile(MyApplication.getToken(), MyApplication.getVersionCode(), String.valueOf(page), atypes,
                "0", "0", "0", "", "", new Subscriber<BaseResponse<List<ResourceListBean>>>() {
                    @Override
                    public void onError(Throwable e) {
                        LoaddingDismiss();
                        if (e instanceof DataResultException) {
                            // Lowers pg only for a load-more that is still the latest request, so
                            // the next scroll asks for the same page again; for example, a failed
                            // page 3 sets pg to 2, and the next onListLoad requests 3.
                            if (isloadmore && page == pg) pg--;
                            TToast.show(((DataResultException) e).getMsg());
                        } else {
                            if (mResourceListBeanList.size() > 0) {
                                mResourceListBeanList.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            mRecycleView.setEmptyView(EmptyView);
                            mAdapter.notifyDataSetChanged();
                            TToast.show("当前网络环境不稳定，请检查您的网络环境或重新尝试");
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(BaseResponse<List<ResourceListBean>> data) {
                        LoaddingDismiss();
                        if (data.getStatus().equals("1")) {
                            List<ResourceListBean> rows = data.getData();
                            // For a first page, a non-empty result becomes the list itself, and an
                            // empty one shows the empty view.
                            if (!isloadmore) {//刷新
                                if (rows != null && rows.size() > 0) {
                                    mResourceListBeanList = rows;
                                    mAdapter.setNewData(mResourceListBeanList);
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    mRecycleView.setEmptyView(EmptyView);
                                    mAdapter.notifyDataSetChanged();
                                }
                            } else {//是否有更多
                                // An empty later page marks loading complete, so scrolling stops
                                // asking for more until onRefresh clears that.
                                if (rows != null && rows.size() > 0) {
                                    mResourceListBeanList.addAll(rows);
                                    mAdapter.setNewData(mResourceListBeanList);
                                } else {
                                    mRecycleView.setLoadCompleted(true);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Resets paging and re-enables load-more, then after one second clears the grid, requests page
     * 1 and hides the refresh spinner without waiting for the reply.
     */
    @Override
    public void onRefresh() {
        pg = 1;
        mRecycleView.setLoadCompleted(false);
        mRecycleView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mResourceListBeanList.size() > 0) {
                    mResourceListBeanList.clear();
                    mAdapter.notifyDataSetChanged();
                }
                loadListPage(pg + 0, false);
                mAdapter.notifyDataSetChanged();
                if (mRecycleView != null) {
                    mRecycleView.setRefreshing(false);
                }
            }
        }, 1000);
    }

    /**
     * Raises pg at once, then requests that page two seconds later as a load-more.
     */
    @Override
    public void onListLoad() {
        pg++;
        mRecycleView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mAdapter.notifyDataSetChanged();
                if (mRecycleView != null) {
                    mRecycleView.setLoading(false);
                }
                // pg is 1 here when onRefresh reset it during the delay; then nothing is appended
                // and load-more is marked complete.
                if (pg == 1) {
                    if (mRecycleView != null) mRecycleView.setLoadCompleted(true);
                } else {
                    loadListPage(pg + 0, true);
                    if (mRecycleView != null) {
                        mRecycleView.setLoading(false);
                    }
                }
            }
        }, 2000);
    }
}
