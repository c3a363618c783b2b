/*
 * Shows a paged, pull-to-refresh list of messages for one category, given by the tid extra, which
 * also picks the toolbar title. loadFirstPageData resets paging and clears the list, then getData
 * requests a page. Each result is copied item by item into shareFanslist, which the adapter
 * displays. Load-more is enabled only once the first page returns rows, and it advances page until
 * a page comes back empty and sets lastPage. Tapping an item's details area opens a screen chosen
 * by the item's mtid, and on start the activity posts a MainMessEvent on the default EventBus.
 */
package com.ixvador.activity.share1;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.Person_Module.activity.CardPackageActivity;
import com.ixvador.activity.MyInfo.VipInfo2Activity;
import com.ixvador.activity.web.LoadWebActivity;
import com.ixvador.adapter.TuiGYAdapter;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.event.MainMessEvent;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.model.ShareMessListModel;
import com.ixvador.network.util.DataResultException;
import com.ixvador.network.util.RetrofitUtil;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.ClickUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class TuiGYActivity extends BaseActivity implements OnRefreshLoadMoreListener {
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
    /**
     * Backing list shared with mAdapter; getData appends to it and loadFirstPageData clears it, so
     * the adapter has to be notified after each change.
     */
    List<ShareMessListModel.MsgsBean> shareFanslist = new ArrayList<>();
    private TuiGYAdapter mAdapter;
    /**
     * The last page requested, starting at 1; onLoadMore advances it, and a failed load-more rolls
     * it back.
     */
    private int page = 1;
    /**
     * Becomes true once a page returns no rows, and then stops any further load-more.
     */
    private boolean lastPage = false;
    /**
     * True for a first-page load and false for load-more; onNext uses it to choose which finish
     * call to make on the refresh layout.
     */
    private boolean isRefresh = true;
    private String tid;
    private View EmptyView;
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tui_gy);
        ImmersionBar.setStatusBarView(TuiGYActivity.this, status_bar_view);
        ImmersionBar.with(this).statusBarColor(R.color.white).navigationBarColor(R.color.default_window_background1).init();
        // The local bundle holds the incoming extras; the bundle field is used only to build
        // extras for the next screen.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            tid = bundle.getString("tid");

        }
        initUI();
    }

    private void initUI() {
        // tid must be set by this point. "0", "1" and "2" each pick a fixed title, and any other
        // value keeps the layout's title.
        if (tid.equals("0")) {
            tvTitle.setText("飞猫盘");
        } else if (tid.equals("1")) {
            tvTitle.setText("橘猫众包");
        } else if (tid.equals("2")) {
            tvTitle.setText("系统通知");
        }
        //返回
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Inflated with no parent; it is attached to the adapter as the empty view only after a
        // load returns no rows or fails with an error other than DataResultException.
        EmptyView = LayoutInflater.from(this).inflate(R.layout.view_message_recycler_empty, null, false);
        mAdapter = new TuiGYAdapter(R.layout.share_mess_fans_items, shareFanslist);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mRefreshView.setOnRefreshLoadMoreListener(this);
        // Refresh is on from the start, but load-more stays off until the first page returns at
        // least one row, so an empty category never offers load-more.
        mRefreshView.setEnableRefresh(true);
        mRefreshView.setEnableLoadMore(false);
        mRefreshView.setEnableAutoLoadMore(false);
        //点击事件
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // A tap is handled only when ClickUtils.isFastClick returns true; any other tap is
                // ignored.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.llDetails:
                        // mtid picks the target: "5" opens the VIP info screen with empty extras,
                        // "6" the card package, "7" the message detail with this item's id and
                        // title, and "30" a web page, but only when both its H5 url and H5 title
                        // are non-empty. Any other value does nothing.
                        String mtid = shareFanslist.get(position).getMtid();
                        if (mtid.equals("5")) {
                            bundle = new Bundle();
                            toActivity(VipInfo2Activity.class, bundle);
                        } else if (mtid.equals("6")) {
                            toActivity(CardPackageActivity.class);
                        } else if (mtid.equals("7")) {
                            bundle = new Bundle();
                            bundle.putString("id", shareFanslist.get(position).getId());
                            bundle.putString("title", shareFanslist.get(position).getTitle());
                            toActivity(SystemMessActivity.class, bundle);
                        } else if (mtid.equals("30")) {
                            if (!TextUtils.isEmpty(mAdapter.getData().get(position).getH5_url()) && !TextUtils.isEmpty(mAdapter.getData().get(position).getH5_title())) {
                                Bundle bundle = new Bundle();
                                bundle.putString("url", mAdapter.getData().get(position).getH5_url());
                                bundle.putString("title", mAdapter.getData().get(position).getH5_title());
                                toActivity(LoadWebActivity.class, bundle);
                            }
                        }
                        break;

                }


            }
        });
        // The first load starts before the event is posted; the event is posted once for each
        // onCreate.
        loadFirstPageData();
        EventBus.getDefault().post(new MainMessEvent("", "0"));


    }

    /**
     * Resets paging before requesting page 1, so a pull-to-refresh discards the rows already
     * loaded. The list is cleared and the adapter notified before the request, so old rows are not
     * shown while it runs.
     */
    private void loadFirstPageData() {
        lastPage = false;
        page = 1;
        isRefresh = true;
        if (shareFanslist.size() > 0) {
            shareFanslist.clear();
            mAdapter.notifyDataSetChanged();
        }
        getData(page);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * page is final so the callbacks see the page of this request and not the field, which
     * onLoadMore may have advanced since. The loading dialog is shown only for page 1; a load-more
     * relies on the refresh layout's own indicator.
     */
    private void getData(final int page) {
        if (page == 1) {
            LoaddingShow();
        }
        RetrofitUtil.getInstance().getMsgList(token, MyApplication.getVersionCode(), tid, String.valueOf(page), new Subscriber<BaseResponse<ShareMessListModel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                // Stops the refresh spinner, and for a load-more also marks that load-more as
                // failed.
                if (mRefreshView != null) {
                    mRefreshView.finishRefresh();
                    if (page > 1) {
                        mRefreshView.finishLoadMore(false);
                    }
                }
                // Rolls back a failed load-more only if no later request has moved the field
                // since: for example, with the field at 3 and page 3 failing, the field drops to
                // 2, so the next load-more asks for 3 again.
                if (page > 1 && TuiGYActivity.this.page == page) {
                    TuiGYActivity.this.page = page - 1;
                }
                // A server-reported error keeps the current rows. Any other error, such as a
                // network failure, clears the list and shows the empty view with a network
                // warning.
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                } else {
                    if (shareFanslist.size() > 0) {
                        shareFanslist.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    mAdapter.setEmptyView(EmptyView);
                    mAdapter.notifyDataSetChanged();
                    TToast.show("当前网络环境不稳定，请检查您的网络环境或重新尝试");
                }

            }

            @Override
            public void onNext(BaseResponse<ShareMessListModel> apiResponse) {
                LoaddingDismiss();
                // Only status "1" is processed; for any other status, only the loading dialog is
                // dismissed.
                if (apiResponse.getStatus().equals("1")) {
                    ShareMessListModel result = apiResponse.getData();
                    List<ShareMessListModel.MsgsBean> userMessages = result.getMsgs();
                    if (mRefreshView != null) {
                        if (userMessages != null) {
                            // On page 1, a non-empty result turns load-more on, and an empty one
                            // attaches the empty view.
                            if (page == 1) {   //刷新
                                if (userMessages.size() > 0) {
                                    mRefreshView.setEnableLoadMore(true);
                                } else {
                                    mAdapter.setEmptyView(EmptyView);
                                }
                                mAdapter.notifyDataSetChanged();
                            }
                            // Each item is copied field by field into a new MsgsBean before it is
                            // appended, and child is copied only when non-empty. An empty page
                            // sets lastPage so that load-more stops.
                            if (userMessages.size() > 0) {
                                for (ShareMessListModel.MsgsBean item : userMessages) {
                                    ShareMessListModel.MsgsBean data = new ShareMessListModel.MsgsBean();
                                    data.setId(item.getId());
                                    data.setAmount(item.getAmount());
                                    data.setFstatus(item.getFstatus());
                                    data.setIn_time(item.getIn_time());
                                    data.setLogo(item.getLogo());
                                    data.setMtid(item.getMtid());
                                    data.setSname(item.getSname());
                                    data.setStatus(item.getStatus());
                                    data.setSuid(item.getSuid());
                                    data.setTitle(item.getTitle());
                                    data.setH5_title(item.getH5_title());
                                    data.setH5_url(item.getH5_url());
                                    data.setTypeid(item.getTypeid());
                                    if (!StringUtil.isEmpty(item.getChild())) {
                                        data.setChild(item.getChild());
                                    }
                                    shareFanslist.add(data);
                                }
                                // setNewData receives the same list the adapter already holds, so
                                // the display refreshes with the appended rows.
                                mAdapter.setNewData(shareFanslist);
                            } else {
                                lastPage = true;
                            }
                        }
                        // Finishes whichever gesture started the request: a refresh, a load-more
                        // that reached the end (which also shows the no-more-data state), or an
                        // ordinary load-more.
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


    /**
     * Does nothing once lastPage is set. Otherwise it advances page before the request, for
     * example from 1 to 2, and clears isRefresh so that onNext finishes load-more instead of
     * refresh.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (!lastPage) {
            isRefresh = false;
            getData(++page);
        }
    }

    /**
     * A pull-to-refresh restarts from page 1 through the same reset path used at start.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadFirstPageData();
    }
}
