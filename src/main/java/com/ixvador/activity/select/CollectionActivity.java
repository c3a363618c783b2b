/*
 * Shows the user's collected items in a two-column grid, paged from the server through getUsercol,
 * with pull-to-refresh and load-more. loadFirstPageData resets the paging state, empties the list,
 * raises requestGeneration and asks for page 1. getData sends each request with the generation it
 * saw, and both callbacks drop a result whose generation is no longer current. Any MessageEvent
 * posted on the default EventBus also triggers a reload, so the activity must stay registered from
 * onCreate until onDestroy. Tapping an item opens NewProjectDetailsActivity with that item's id.
 */
package com.ixvador.activity.select;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.adapter.CollectionListAdapter;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.event.MessageEvent;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.model.CollectionModel;
import com.ixvador.network.model.JxDetailsModel;
import com.ixvador.network.util.DataResultException;
import com.ixvador.network.util.RetrofitUtil;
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
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

/**
 * 精选模块
 */
public class CollectionActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.refresh_view)
    SmartRefreshLayout mRefreshView;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    private CollectionListAdapter mCollectionListAdapter;
    /**
     * The same list instance is handed to the adapter, so rows change only through clear/addAll
     * here followed by a notify or setNewData call.
     */
    List<CollectionModel> listCollection = new ArrayList<>();
    /**
     * One-based number of the last page requested. onLoadMore raises it before the request, and
     * onError lowers it again when a later page fails.
     */
    private int page = 1;
    /**
     * Set when a page comes back empty. While it is true, load-more stops asking the server.
     */
    private boolean lastPage = false;
    /**
     * Chooses how a successful response closes the refresh layout: finishRefresh for a reload,
     * finishLoadMore for a later page.
     */
    private boolean isRefresh = true;
    /**
     * Raised by each reload so that responses to requests made before it are ignored.
     */
    private int requestGeneration;


    private boolean isloadmore;
    /**
     * Inflated once in initUI. It becomes the adapter's empty view when page 1 is empty or a
     * non-server error occurs.
     */
    private View EmptyView;

    private JxDetailsModel jxDetailsModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this).statusBarColor(R.color.white).init();
        // Registration must come before initUI so that a MessageEvent arriving during the first
        // load is not missed.
        EventBus.getDefault().register(this); //注册
        initUI();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)  //消息处理
    public void onMoonEvent(MessageEvent event) {
        // The event's content is never read. Every MessageEvent restarts the list from page 1.
        loadFirstPageData();
    }

    private void initUI() {
        tvTitle.setText("收藏");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Inflated without a parent, so its own layout parameters come from the adapter that later
        // hosts it.
        EmptyView = LayoutInflater.from(mContext).inflate(R.layout.view_collection_recycler_empty, null, false);

        // The layout for grid items is shared with the select screens. The adapter keeps a
        // reference to listCollection.
        mCollectionListAdapter = new CollectionListAdapter(R.layout.select_type01_items, listCollection);
        mRecyclerView.setAdapter(mCollectionListAdapter);
        mCollectionListAdapter.notifyDataSetChanged();
        mRefreshView.setOnRefreshLoadMoreListener(this); //是刷新或加载
        mRefreshView.setEnableRefresh(true); //是否启用下拉刷新功能
        // Load-more stays off until the first page returns at least one item, so an empty list
        // cannot trigger page 2.
        mRefreshView.setEnableLoadMore(false); //是否启用上拉加载功能
        mRefreshView.setEnableAutoLoadMore(false); //是否启用列表惯性滑动到底部时自动加载更多

        mCollectionListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item's id is read from listCollection at the clicked position. Navigation
                // happens only when ClickUtils.isFastClick() returns true.
                String id = listCollection.get(position).getId();
                if (ClickUtils.isFastClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    // Both extras are fixed at "1" for every item opened from this screen.
                    bundle.putString("flag", "1");
                    bundle.putString("flags", "1");
                    Intent intent = new Intent(mContext, NewProjectDetailsActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

        loadFirstPageData();
    }

    private void loadFirstPageData() {
        // Any request still in flight now holds an older number and will be ignored. For example,
        // a page 2 request taken at generation 3 returns after a pull-to-refresh moved the count
        // to 4, and it is dropped because 3 != 4.
        requestGeneration++;
        lastPage = false;
        page = 1;
        isRefresh = true;
        // The old rows are cleared before the request so they do not stay visible under the
        // loading indicator.
        if (listCollection.size() > 0) {
            listCollection.clear();
            mCollectionListAdapter.notifyDataSetChanged();
        }
        getData(page);

    }

    private void getData(int page) {
        // The loading dialog is shown only for page 1, and only when the activity is not
        // finishing.
        if (!mContext.isFinishing()) {
            if (page == 1) {
                LoaddingShow();
            }
        }
        // Captured so that the callbacks below can compare against the count at the time of the
        // request.
        final int generation = requestGeneration;
        // Inside the callbacks, page is this method's parameter, which is the page actually
        // requested. CollectionActivity.this.page is the field.
        RetrofitUtil.getInstance().getUsercol(MyApplication.getToken(), String.valueOf(page), new Subscriber<BaseResponse<List<CollectionModel>>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                //取消动画
                LoaddingDismiss();
                // LoaddingDismiss runs before this check, so a stale failure still hides the
                // loading dialog.
                if (generation != requestGeneration) {
                    return;
                }
                if (mRefreshView != null) {
                    // Page 1 ends the refresh animation. Later pages end load-more and mark it as
                    // failed.
                    if (page == 1) {
                        mRefreshView.finishRefresh();
                    } else {
                        mRefreshView.finishLoadMore(false);
                    }
                }
                // This rolls back the increment made in onLoadMore, so the next load-more asks for
                // the same page again. For example, the field goes 2 → 3, the request fails, the
                // field returns to 2, and the next attempt asks for 3 again.
                if (page > 1) {
                    CollectionActivity.this.page--;
                }
                //显示具体错误信息
                if (e instanceof DataResultException) {
                    // Errors raised by the server's own answer show its message and leave the list
                    // as it is.
                    TToast.show(((DataResultException) e).getMsg());
                } else {
                    // For other failures on page 1, any rows are removed and the empty view is
                    // shown with a network warning.
                    if (page == 1 && listCollection.size() > 0) {
                        listCollection.clear();
                        mCollectionListAdapter.notifyDataSetChanged();
                    }
                    mCollectionListAdapter.setEmptyView(EmptyView);
                    //刷新适配器
                    mCollectionListAdapter.notifyDataSetChanged();
                    TToast.show("当前网络环境不稳定，请检查您的网络环境或重新尝试");
                }
            }

            @Override
            public void onNext(BaseResponse<List<CollectionModel>> json) {
                //取消动画
                LoaddingDismiss();
                // A response from before the latest reload is thrown away, so its rows never mix
                // into the new list.
                if (generation != requestGeneration) {
                    return;
                }
                String status = json.getStatus();
                // Only status "1" is handled. Any other status leaves the list and the refresh
                // layout as they are.
                if (status.equals("1")) {
                    List<CollectionModel> communication = json.getData();
                    if (mRefreshView != null) {
                        if (communication != null) {
                            // On the first page, a non-empty result turns load-more on. An empty
                            // result installs the empty view.
                            if (page == 1) {    //下拉刷新最新解析数据
                                if (communication.size() > 0) {
                                    mRefreshView.setEnableLoadMore(true); //是否启用上拉加载功能
                                } else {
                                    mCollectionListAdapter.setEmptyView(EmptyView);
                                }
                                //刷新适配器
                                mCollectionListAdapter.notifyDataSetChanged();
                            }

                            // Rows are appended to the shared list, and an empty page marks the
                            // end. For example, page 3 returns [], so lastPage becomes true and
                            // load-more finishes with the no-more-data state.
                            if (communication.size() > 0) {
                                listCollection.addAll(communication);
                                mCollectionListAdapter.setNewData(listCollection);
                            } else {
                                lastPage = true;
                            }
                        }
                        // A reload always closes as a refresh. Only load-more requests check
                        // lastPage.
                        if (isRefresh) {
                            mRefreshView.finishRefresh();  //完成刷新
                        } else {
                            if (lastPage) {
                                mRefreshView.finishLoadMoreWithNoMoreData(); //完成加载并标记没有更多数据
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
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate. Without it, EventBus would keep delivering
        // events to this destroyed activity.
        EventBus.getDefault().unregister(this);     //解除注册
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The pre-increment keeps the field and the request in step. For example, with page at 1,
        // this call sets the field to 2 and requests page 2.
        if (!lastPage) {
            isRefresh = false;
            getData(++page);
        } else {
            // Once the end is known, the layout is closed at once without a server call.
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh goes through the same reset as events do, including the generation bump.
        loadFirstPageData();
    }
}
