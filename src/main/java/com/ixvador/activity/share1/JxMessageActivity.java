/*
 * Shows a short list of message-category rows (comm, like, fans and jxm) built from one server
 * call, and opens the matching detail screen when a row is tapped. onCreate sets the layout and
 * status bar, then initUI wires the toolbar, the list and its adapter and calls loadFirstPageData.
 * loadFirstPageData empties the shared list listMessData and calls getData. getData sends the
 * request through RetrofitUtil with the app token and version code. Its Subscriber, kept in
 * mSubscriber so onDestroy can unsubscribe it, turns each present section of the response into a
 * ShareMess01Model row and hands the list to the adapter.
 */
package com.ixvador.activity.share1;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.activity.video.CommentAndLikeMessActivity;
import com.ixvador.adapter.ShareMessAdapter;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.model.JxMessModel;
import com.ixvador.network.model.ShareMess01Model;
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

import rx.Subscriber;

public class JxMessageActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.mSwipeRefreshLayout)
    SmartRefreshLayout mRefreshView;
    @BindView(R.id.mRecycleView)
    RecyclerView mRecyclerView;
    private ShareMessAdapter mAdapter;
    /**
     * Inflated once in initUI; it is attached to the adapter only when onError sees a failure that
     * is not a DataResultException.
     */
    private View EmptyView;

    /**
     * The adapter is built on this same list object, so getData appends to it directly and
     * loadFirstPageData clears it.
     */
    List<ShareMess01Model> listMessData = new ArrayList<>();
    /**
     * Holds the subscriber of the latest getData call; each call replaces it, so onDestroy
     * unsubscribes only the most recent request.
     */
    private Subscriber<BaseResponse<JxMessModel>> mSubscriber;
    private int page = 1;
    private boolean lastPage = false;
    private boolean isRefresh = true;
    /**
     * Rebuilt on each tap that needs extras and passed to toActivity for the target screen.
     */
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jx_message);
        // Runs after setContentView so the layout exists; fits status_bar_view to the status bar
        // area and colours the bar white.
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this).statusBarColor(R.color.white).init();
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
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Inflated with no parent; it becomes visible only once onError passes it to setEmptyView.
        EmptyView = LayoutInflater.from(this).inflate(R.layout.view_message_recycler_empty, null, false);
        // The adapter wraps listMessData itself, so changing the list and then calling a notify
        // method is enough to redraw rows.
        mAdapter = new ShareMessAdapter(R.layout.select_type01_items, listMessData);
        mAdapter.openLoadAnimation();//设置动画
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        // Pull-to-refresh, load-more and auto load-more are all switched off, since the whole list
        // comes from a single request.
        mRefreshView.setEnableRefresh(false);
        mRefreshView.setEnableLoadMore(false);
        mRefreshView.setEnableAutoLoadMore(false);
        loadFirstPageData();

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps are ignored unless ClickUtils.isFastClick() returns true.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                ShareMess01Model item = mAdapter.getItem(position);
                // Sets the row's count to "0" locally and redraws only that row; no request is
                // sent to change the count on the server.
                item.getFm().setNum("0");
                mAdapter.notifyItemChanged(position);//更新单个item
                // The target is chosen by row name, since a section the server omits leaves no
                // row. comm and like open CommentAndLikeMessActivity with mtid "20" and "19", fans
                // opens FansActivity, jxm opens TuiGYActivity with tid "2".
                if ("comm".equals(item.getName())) {
                    bundle = new Bundle();
                    bundle.putString("mtid", "20");
                    toActivity(CommentAndLikeMessActivity.class, bundle);
                } else if ("like".equals(item.getName())) {
                    bundle = new Bundle();
                    bundle.putString("mtid", "19");
                    toActivity(CommentAndLikeMessActivity.class, bundle);
                } else if ("fans".equals(item.getName())) {
                    // The fans and jxm rows also hide the badge view directly on the tapped view.
                    view.findViewById(R.id.ivNum).setVisibility(View.GONE);
                    toActivity(FansActivity.class);
                } else if ("jxm".equals(item.getName())) {
                    view.findViewById(R.id.ivNum).setVisibility(View.GONE);
                    bundle = new Bundle();
                    bundle.putString("tid", "2");
                    toActivity(TuiGYActivity.class, bundle);
                }
            }
        });
    }

    /**
     * 加载首页数据
     */
    private void loadFirstPageData() {
        lastPage = false;
        page = 1;
        isRefresh = true;
        // The list is emptied before the fetch, so onNext appends to an empty list.
        if (listMessData.size() > 0) {
            listMessData.clear();
            // Notifies right away so the RecyclerView stops showing rows whose data was just
            // cleared while the new request runs.
            mAdapter.notifyDataSetChanged();
        }
        getData();
    }

    private void getData() {
        // Each path through onError and onNext calls LoaddingDismiss first, so the loader is
        // closed on both success and failure.
        LoaddingShow();
        RetrofitUtil.getInstance().getJxbase(MyApplication.getToken(), MyApplication.getVersionCode(), mSubscriber = new Subscriber<BaseResponse<JxMessModel>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                // mRefreshView is checked for null because unbind in the binding class sets the
                // view fields to null, and the callback can arrive after that.
                if (mRefreshView != null) {
                    mRefreshView.finishRefresh();
                }
                // A DataResultException only shows its server message and keeps the current rows.
                // Any other error empties the list, shows EmptyView and shows the network toast.
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                } else {
                    if (listMessData.size() > 0) {
                        listMessData.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    mAdapter.setEmptyView(EmptyView);
                    mAdapter.notifyDataSetChanged();
                    TToast.show("当前网络环境不稳定，请检查您的网络环境或重新尝试");
                }
            }

            @Override
            public void onNext(BaseResponse<JxMessModel> response) {
                LoaddingDismiss();
                if (mRefreshView != null) {
                    mRefreshView.finishRefresh();
                    // Load-more is switched off again after each response because this screen
                    // never pages.
                    mRefreshView.setEnableLoadMore(false);
                }
                // Only status "1" counts as success; any other status leaves the list as it was
                // and shows no message.
                if (response.getStatus().equals("1")) {
                    // Each section is optional: a section that StringUtil.isEmpty reports as empty
                    // adds no row. For example, a response with only like and jx yields two rows,
                    // [like, jxm].
                    if (!StringUtil.isEmpty(response.getData())) {
                        if (!StringUtil.isEmpty(response.getData().getComm())){
                            ShareMess01Model bean = new ShareMess01Model();
                            ShareMess01Model.FmsBean fmbean = new ShareMess01Model.FmsBean();
                            fmbean.setMsg(response.getData().getComm().getMsg());
                            fmbean.setNum(response.getData().getComm().getNum());
                            fmbean.setTime(response.getData().getComm().getTime());
                            bean.setFm(fmbean);
                            bean.setName("comm");
                            // Each present section is appended in order: comm, like, fans, jx.
                            listMessData.add(0, bean);
                        }
                        if (!StringUtil.isEmpty(response.getData().getLike())){
                            ShareMess01Model bean = new ShareMess01Model();
                            ShareMess01Model.FmsBean fmbean = new ShareMess01Model.FmsBean();
                            fmbean.setMsg(response.getData().getLike().getMsg());
                            fmbean.setNum(response.getData().getLike().getNum());
                            fmbean.setTime(response.getData().getLike().getTime());
                            bean.setFm(fmbean);
                            bean.setName("like");
                            listMessData.add(bean);
                        }

                        if (!StringUtil.isEmpty(response.getData().getFans())){
                            ShareMess01Model bean = new ShareMess01Model();
                            ShareMess01Model.FmsBean fmbean = new ShareMess01Model.FmsBean();
                            fmbean.setMsg(response.getData().getFans().getMsg());
                            fmbean.setNum(response.getData().getFans().getNum());
                            fmbean.setTime(response.getData().getFans().getTime());
                            bean.setFm(fmbean);
                            bean.setName("fans");
                            listMessData.add(bean);
                        }

                        if (!StringUtil.isEmpty(response.getData().getJx())){
                            ShareMess01Model bean = new ShareMess01Model();
                            ShareMess01Model.FmsBean fmbean = new ShareMess01Model.FmsBean();
                            fmbean.setMsg(response.getData().getJx().getMsg());
                            fmbean.setNum(response.getData().getJx().getNum());
                            fmbean.setTime(response.getData().getJx().getTime());
                            bean.setFm(fmbean);
                            // The row name must match the "jxm" string the click handler tests, or
                            // taps on this row open nothing.
                            bean.setName("jxm");
                            listMessData.add(bean);
                        }
                    }
                    // Passes the same list the adapter was built with, refreshing every row; this
                    // also runs when no section was present, leaving the list empty with no empty
                    // view.
                    mAdapter.setNewData(listMessData);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops delivery of a response that arrives after the screen is destroyed, so no callback
        // touches released views.
        if (mSubscriber != null) {
            mSubscriber.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarts from a cleared list and a fresh request, the same path initUI uses.
        loadFirstPageData();
    }

}
