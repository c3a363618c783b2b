/*
 * Shows the signed-in user's fans in a pull-to-refresh list and lets the user follow or unfollow
 * each one. onCreate calls initUI, which sets up the list and calls loadFirstPageData, and that
 * starts getData; onRefresh restarts from page 1, while onLoadMore asks for the next page. The
 * fields page, isRefresh and lastPage are shared between the refresh listener and the request
 * callbacks, and they decide which indicator is finished and whether more pages are requested. A
 * tap on a row's follow button records that row's button and status, then calls toFollow, whose
 * reply updates the list item and repaints the button through refreshFocus.
 */
package com.ixvador.activity.share1;

import android.os.Bundle;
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
import com.ixvador.activity.MyInfo.JixuanHomeActivity;
import com.ixvador.adapter.FansMessAdapter;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.event.MainMessEvent;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.model.ModirltModel;
import com.ixvador.network.model.ShareMessList01Model;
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

/**
 * 我的粉丝
 */
public class FansActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    /**
     * These four fields are filled by FansActivity_ViewBinding from the same ids.
     */
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.recyclerview)
    RecyclerView mRecycleView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout mRefreshView;
    /**
     * Built over shareFanslist, so clearing or adding to that list changes what the adapter shows
     * once it is notified.
     */
    private FansMessAdapter mAdapter;
    /**
     * The follow button of the row tapped last; refreshFocus repaints only this view.
     */
    private TextView tvFocus;
    private String act;
    /**
     * Cached follow status of the row tapped last. "0" means not followed, and toFollow overwrites
     * it with the server's answer.
     */
    private String fstatus;
    private View EmptyView;
    /**
     * Owned by the activity and shared with the adapter; getData appends to it, and
     * loadFirstPageData or a failed refresh clears it.
     */
    List<ShareMessList01Model.MsgsBean> shareFanslist = new ArrayList<>();
    /**
     * Starts at 1. onLoadMore raises it before each request, and a failed load-more lowers it
     * again so the same page is asked for next time.
     */
    private int page = 1;
    /**
     * Set when a page comes back with no items; from then on onLoadMore does nothing until
     * loadFirstPageData resets it.
     */
    private boolean lastPage = false;
    /**
     * True for page-1 loads and false for load-more, which decides whether the refresh or the
     * load-more indicator is finished.
     */
    private boolean isRefresh = true;
    /**
     * Row index of the last follow request; initUI's click handler compares it with the tapped row
     * to decide whether the cached fstatus can be reused.
     */
    private int positions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans);
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this).statusBarColor(R.color.white)
                .navigationBarColor(R.color.default_window_background1).init();
        positions = 0;
        initUI();
    }

    private void initUI() {
        //隐藏小数点消息
        EventBus.getDefault().post(new MainMessEvent("", "0"));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mRecycleView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Inflated once and attached to the adapter only when the first page is empty or a request
        // fails.
        EmptyView = LayoutInflater.from(this).inflate(R.layout.view_message_recycler_empty, null, false);
        mAdapter = new FansMessAdapter(R.layout.share_mess_fans_items, shareFanslist);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mRefreshView.setOnRefreshLoadMoreListener(this);
        mRefreshView.setEnableRefresh(true);
        // Load-more stays off until the first page returns at least one item (see onNext), so an
        // empty list cannot trigger paging.
        mRefreshView.setEnableLoadMore(false);
        mRefreshView.setEnableAutoLoadMore(false);
        loadFirstPageData();

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                tvFocus = view.findViewById(R.id.tvFocus);
                // Reuses the cached status only for the row of the last follow request, and only
                // if it is set. Example: after following row 3, fstatus holds the server's value;
                // tapping row 3 again keeps it, while tapping row 5 reads row 5's own status from
                // the list.
                if(positions==position){
                    if(StringUtil.isEmpty(fstatus)){
                        fstatus =shareFanslist.get(position).getFstatus();
                    }
                }else{
                    fstatus =shareFanslist.get(position).getFstatus();
                }
                switch (view.getId()) {
                    case R.id.tvFocus:     //关注
                        // The follow request is sent only when ClickUtils.isFastClick() returns
                        // true; other taps are dropped.
                        if (ClickUtils.isFastClick()) {
                            String suid = shareFanslist.get(position).getSuid();
                            // Status "0" sends action "1"; any other status sends action "2".
                            if (fstatus.equals("0")) {
                                act = "1";
                            } else {
                                act = "2";
                            }
                            toFollow(act, suid, position);
                        }
                        break;
                    case R.id.ivAvatar:
                        String uid = shareFanslist.get(position).getSuid();
                        String logo = shareFanslist.get(position).getLogo();
                        String sname = shareFanslist.get(position).getSname();
                        // The screen opens only when ClickUtils.isFastClick() returns true; taps that
                        // fail the check are ignored.
                        if (ClickUtils.isFastClick()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("uid", uid);
                            // The profile screen receives the tapped fan's id under "uid", and
                            // "type" is always "app".
                            bundle.putString("type", "app");
                            toActivity(JixuanHomeActivity.class,bundle);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Resets the paging state and drops the cached status, so the next tap reads from fresh data.
     * Stale rows are cleared and shown as gone before the page-1 request starts.
     */
    private void loadFirstPageData() {
        lastPage = false;
        page = 1;
        isRefresh = true;
        fstatus = null;
        if (shareFanslist.size() > 0) {
            shareFanslist.clear();
            mAdapter.notifyDataSetChanged();
        }
        getData(page);
    }

    //列表数据
    private void getData(int page) {
        LoaddingShow();
        // Requests message list type "3" for the given page. Inside the callbacks, page means this
        // method's parameter, the page that was asked for, not the field.
        RetrofitUtil.getInstance().getMsgList01(token, MyApplication.getVersionCode(), "3", String.valueOf(page), new Subscriber<BaseResponse<ShareMessList01Model>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                // The null check guards against callbacks that arrive after the views were
                // released. finishRefresh runs on every error; load-more is also marked as failed
                // when that was the active request.
                if (mRefreshView != null) {
                    mRefreshView.finishRefresh();
                    if (!isRefresh) {
                        mRefreshView.finishLoadMore(false);
                    }
                }
                if (!isRefresh) {
                    // Undoes onLoadMore's increment. Example: a failed request for page 3 sets the
                    // field back to 2, and the next load-more asks for page 3 again.
                    FansActivity.this.page--;
                }
                // A DataResultException only shows the server message and keeps the list. Any
                // other error on a refresh empties the list and shows the empty view.
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                } else {
                    if (isRefresh && shareFanslist.size() > 0) {
                        shareFanslist.clear();
                    }
                    if (mRecycleView != null) {
                        mAdapter.setEmptyView(EmptyView);
                    }
                    mAdapter.notifyDataSetChanged();
                    TToast.show("当前网络环境不稳定，请检查您的网络环境或重新尝试");
                }
            }

            @Override
            public void onNext(BaseResponse<ShareMessList01Model> shareMessList01ModelBaseResponse) {
                LoaddingDismiss();
                // Only status "1" loads data. Any other status shows the server message and
                // finishes the active indicator.
                if (shareMessList01ModelBaseResponse.getStatus().equals("1")) {
                    ShareMessList01Model data = shareMessList01ModelBaseResponse.getData();
                    if (mRefreshView != null) {
                        List<ShareMessList01Model.MsgsBean> msgs = data.getMsgs();
                        // A null item list leaves the data untouched, but the active indicator is
                        // still finished below.
                        if (msgs != null) {
                            // Compares the requested page, so this branch runs only for the first
                            // page. It turns load-more on when items exist, or shows the empty
                            // view when none do.
                            if (page == 1) {              //第1页
                                if (msgs.size() > 0) {
                                    mRefreshView.setEnableLoadMore(true);
                                } else {
                                    mAdapter.setEmptyView(EmptyView);
                                }
                                mAdapter.notifyDataSetChanged();
                            }
                            if (msgs.size() > 0) {                   //追加数据
                                // Copies the twelve fields of each item into a new object and
                                // appends it, so the list holds its own objects rather than those
                                // in the response.
                                for (ShareMessList01Model.MsgsBean act : msgs) {
                                    ShareMessList01Model.MsgsBean msg = new ShareMessList01Model.MsgsBean();
                                    msg.setId(act.getId());
                                    msg.setAmount(act.getAmount());
                                    msg.setFstatus(act.getFstatus());
                                    msg.setIn_time(act.getIn_time());
                                    msg.setLogo(act.getLogo());
                                    msg.setMtid(act.getMtid());
                                    msg.setSname(act.getSname());
                                    msg.setStatus(act.getStatus());
                                    msg.setSuid(act.getSuid());
                                    msg.setTitle(act.getTitle());
                                    msg.setTypeid(act.getTypeid());
                                    msg.setChild(act.getChild());
                                    shareFanslist.add(msg);
                                }
                                // Hands the same shared list back to the adapter so it redraws
                                // with the appended rows.
                                mAdapter.setNewData(shareFanslist);
                            } else {
                                // An empty page ends paging: the indicator shows no more data, and
                                // onLoadMore stops making requests.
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
                } else {
                    TToast.show(shareMessList01ModelBaseResponse.getMsg());
                    if (mRefreshView != null) {
                        if (isRefresh) {
                            mRefreshView.finishRefresh();
                        } else {
                            mRefreshView.finishLoadMore(false);
                        }
                    }
                }
            }
        });
    }

    /**
     * Saves the row index before the request so the next tap on this row can reuse the status that
     * the reply stores.
     */
    private void toFollow(String act, String suid, int position) {
        positions = position;
        LoaddingShow();
        RetrofitUtil.getInstance().getModirlt(MyApplication.getToken(), MyApplication.getVersionCode(), suid, act, new Subscriber<BaseResponse<ModirltModel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                } else {
                    TToast.show("当前网络环境不稳定，请检查您的网络环境或重新尝试");
                }
            }

            @Override
            public void onNext(BaseResponse<ModirltModel> modirltModelBaseResponse) {
                LoaddingDismiss();
                if (modirltModelBaseResponse.getStatus().equals("1")) {
                    // Only when StringUtil.isEmpty reports the data as not empty is the returned
                    // status stored and shown; otherwise the row keeps its old status.
                    if (!StringUtil.isEmpty(modirltModelBaseResponse.getData())) {
                        fstatus =modirltModelBaseResponse.getData().getFstatus();
                        // The list may have been refreshed or shortened while the request was in
                        // flight, so the returned status is written only if the index still
                        // exists.
                        if (position < shareFanslist.size()) {
                            shareFanslist.get(position).setFstatus(fstatus);
                        }
                        // Repaints the button directly rather than rebinding the row, so the row
                        // and the list item stay in step only through the line above.
                        refreshFocus(fstatus);
                    }
                } else {
                    TToast.show(modirltModelBaseResponse.getMsg());
                }
            }
        });
    }

    //刷新
    private void refreshFocus(String fstatus) {
        // "0" shows the subscribe button; "1" and every other value show the subscribed style.
        if (fstatus.equals("0")) {
            tvFocus.setText("+ 订阅");
            tvFocus.setTextColor(getResources().getColor(R.color.white));
            tvFocus.setBackground(getResources().getDrawable(R.drawable.button_shape_gradient_subscribe));
        } else if (fstatus.equals("1")) {
            tvFocus.setText("已订阅");
            tvFocus.setTextColor(getResources().getColor(R.color.bt_gray));
            tvFocus.setBackground(getResources().getDrawable(R.drawable.button_shape_gradient_fans2_5));
        } else {
            tvFocus.setText("已订阅");
            tvFocus.setTextColor(getResources().getColor(R.color.bt_gray));
            tvFocus.setBackground(getResources().getDrawable(R.drawable.button_shape_gradient_fans2_5));
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Does nothing once lastPage is set, so the page number never moves past the first empty
        // page.
        if (!lastPage) {
            page++;
            isRefresh = false;
            getData(page);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-to-refresh always starts over from page 1 and discards the rows already loaded.
        loadFirstPageData();
    }


}
