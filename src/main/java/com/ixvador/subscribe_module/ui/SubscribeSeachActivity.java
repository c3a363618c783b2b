/*
 * Shows search results for subscription accounts that match a query passed in the launching
 * intent, with pull-to-refresh and paging, and lets the user open an account's home page or
 * subscribe and unsubscribe from a row. Every request goes through SubscribeModel, which reports
 * completion by calling onMessageResponse with a tag string. That callback reads the results from
 * the model's public fields and updates the list, the empty view and the paging state. The page,
 * lastPage and isRefresh fields are set before each request and read in the callback, while
 * positions, tvFocus and uid remember the tapped row so the subscribe response can update that
 * row's button.
 */
package com.ixvador.subscribe_module.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.R;
import com.ixvador.activity.MyInfo.JixuanHomeActivity;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.event.DanmuEvent;
import com.ixvador.privatecloud.interfaces.BusinessResponse;
import com.ixvador.Subscribe_Module.adapter.SubscribeSearchAdapter;
import com.ixvador.subscribe_module.model.SubscribeModel;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.widget.dialog.CustomDialog;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.ClickUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives pull-to-refresh and load-more callbacks from SmartRefreshLayout, and request results
 * from the model through BusinessResponse.
 */
public class SubscribeSeachActivity extends BaseActivity implements OnRefreshLoadMoreListener, BusinessResponse {
    @BindView(R.id.refresh_view)
    SmartRefreshLayout mRefreshView;
    @BindView(R.id.recyclerview)
    RecyclerView mRecycleView;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.edit_query)
    TextView mSearch;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.ll_empty)
    RelativeLayout ll_empty;
    @BindView(R.id.ivNoFile)
    ImageView ivNoFile;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    private SubscribeModel mSubscribeModel;
    private SubscribeSearchAdapter mSubscribeSearchAdapter;
    /**
     * Tags passed with each model request; onMessageResponse compares the returned message against
     * them, and against "pageError", to decide how to handle it.
     */
    public final String GET_SUBSCRIBELIST = "getSubScribeList";
    public final String GET_SUBSCRIBE = "getSubScribe";

    private String flag;
    private String content = "";
    private CustomDialog dialog;
    /**
     * Current page number. It is reset to 1 by loadFirstPageData, incremented by onLoadMore and
     * decremented again when a later page fails.
     */
    private int page = 1;
    /**
     * Set once a page comes back empty; after that onLoadMore stops requesting.
     */
    private boolean lastPage = false;
    /**
     * True for first-page loads and false for load-more. It is read only in the pageError branch.
     */
    private boolean isRefresh = true;
    private String act;
    private String uid;
    private String fstatus;
    /**
     * Index of the last tapped row. It is written before the fast-click check, and the
     * GET_SUBSCRIBE response uses it to update that row's data.
     */
    public int positions;
    /**
     * Button of the last tapped row, which refreshFocus restyles when the subscribe response
     * arrives.
     */
    private TextView tvFocus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_search);
        // Extras are optional; without them content keeps its empty default and the search runs
        // with "".
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            flag = bundle.getString("flag");
            content = bundle.getString("content");
        }
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this).statusBarColor(R.color.white).init();

        // The model is registered as listener and lifecycle observer before initUI, because initUI
        // ends by issuing the first request.
        mSubscribeModel = new SubscribeModel(this);
        mSubscribeModel.addResponseListener(this);
        getLifecycle().addObserver(mSubscribeModel);
        initUI();
    }

    private void initUI() {
        mSearch.setText(content);
        tv_empty.setText("没有搜到相关订阅号~");

        // Both the cancel label and the search bar close this screen through the back action.
        tvCancel.setOnClickListener(v -> onBackPressed());
        llSearch.setOnClickListener(v -> onBackPressed());

        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mSubscribeSearchAdapter = new SubscribeSearchAdapter(R.layout.layout_fans_items);
        mRecycleView.setAdapter(mSubscribeSearchAdapter);
        mSubscribeSearchAdapter.notifyDataSetChanged();
        mRefreshView.setOnRefreshLoadMoreListener(this);
        mRefreshView.setEnableRefresh(true);
        // Load-more starts disabled and is turned on only when the first page returns results.
        mRefreshView.setEnableLoadMore(false);
        mRefreshView.setEnableAutoLoadMore(true);

        //订阅点击
        mSubscribeSearchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                positions = position;
                // A click rejected by ClickUtils.isFastClick is dropped here, but positions has
                // already been overwritten.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // For a tvFocus click this resolves to the clicked view itself, since findViewById
                // also matches the view's own id. For an llSubscribe click it searches that row
                // container's children.
                tvFocus = view.findViewById(R.id.tvFocus);
                fstatus = mSubscribeSearchAdapter.getData().get(position).getFstatus();
                switch (view.getId()) {
                    case R.id.llSubscribe:
                        String uid = mSubscribeSearchAdapter.getData().get(position).getUserid();
                        String avatar = mSubscribeSearchAdapter.getData().get(position).getLogo();
                        String name = mSubscribeSearchAdapter.getData().get(position).getNickname();
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("uid", uid);
                        bundle2.putString("type", "app");
                        toActivity(JixuanHomeActivity.class, bundle2);
                        break;
                    //订阅/取消订阅
                    case R.id.tvFocus:
                        String uid1 = mSubscribeSearchAdapter.getData().get(position).getUserid();
                        // Stored in the field so refreshFocus can include the account id in the
                        // posted event.
                        SubscribeSeachActivity.this.uid = uid1;
                        if (fstatus.equals("0")) {//未订阅，直接订阅
                            act = "1";
                            if (mSubscribeModel != null) {
                                mSubscribeModel.toFollow(GET_SUBSCRIBE, act, uid1);
                            }
                        } else {//已订阅，确认后取消订阅
                            // The confirm button reads the act field when it is clicked, not when
                            // the dialog is built.
                            act = "2";
                            dialog = new CustomDialog(mContext).builder()
                                    .setGravity(Gravity.CENTER)
                                    .setTitle("提示", getResources().getColor(R.color.black))
                                    .setSubTitle("是否确认取消订阅")
                                    .setNegativeButton("取消", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (mSubscribeModel != null) {
                                                // Uses the uid captured for this dialog rather than
                                                // the uid field.
                                                mSubscribeModel.toFollow(GET_SUBSCRIBE, act, uid1);
                                            }
                                            dialog.dismiss();
                                        }
                                    });
                            dialog.show();
                        }
                        break;
                }
            }
        });
        loadFirstPageData();
    }

    /**
     * Resets paging so the response handler treats the result as page 1, which clears the list
     * before adding.
     */
    private void loadFirstPageData() {
        lastPage = false;
        page = 1;
        isRefresh = true;
        if (mSubscribeModel != null)
            mSubscribeModel.getSubscribeList(GET_SUBSCRIBELIST, 1, content);
    }

    /**
     * Restyles the button of the last tapped row to match the new status. For "0" and "1" it also
     * posts a DanmuEvent carrying the status, the account uid and "2"; any other status only gets
     * the subscribed look.
     */
    @SuppressLint("SetTextI18n")
    private void refreshFocus(String fstatus) {
        if (fstatus.equals("0")) {//未订阅
            tvFocus.setText("+ 订阅");
            tvFocus.setTextColor(getResources().getColor(R.color.white));
            tvFocus.setBackground(getResources().getDrawable(R.drawable.button_shape_gradient_subscribe));
            //用户订阅页改变
            EventBus.getDefault().post(new DanmuEvent("0", uid, "2"));

        } else if (fstatus.equals("1")) {//已订阅
            tvFocus.setText("已订阅");
            tvFocus.setTextColor(getResources().getColor(R.color.bt_gray));
            tvFocus.setBackground(getResources().getDrawable(R.drawable.button_shape_gradient_fans2_5));
            //用户订阅页改变
            EventBus.getDefault().post(new DanmuEvent("1", uid, "2"));

        } else {//其他状态
            tvFocus.setText("已订阅");
            tvFocus.setTextColor(getResources().getColor(R.color.bt_gray));
            tvFocus.setBackground(getResources().getDrawable(R.drawable.button_shape_gradient_fans2_5));
        }
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Once lastPage is set, a load-more gesture sends no request.
        if (!lastPage) {
            page++;
            isRefresh = false;
            if (mSubscribeModel != null)
                mSubscribeModel.getSubscribeList(GET_SUBSCRIBELIST, page, content);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadFirstPageData();
    }

    @Override
    public void onMessageResponse(String message) {
        // Both indicators are stopped whatever kind of request just finished.
        mRefreshView.finishRefresh();
        mRefreshView.finishLoadMore();

        if (message.equals("pageError")) {
            // Rolls the page back so the next load-more retries it. For example, a failure on page
            // 3 leaves page at 2, and the next onLoadMore asks for 3 again.
            if (page > 1) page--;
            else {
                if (!isRefresh) {
                    mRecycleView.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                }
            }
        } else if (message.equals(GET_SUBSCRIBELIST)) {
            // On page 1 the adapter data is cleared before new results are appended, so a refresh
            // replaces the list instead of extending it.
            if (page == 1) {//获取订阅号列表
                if (!ArrayUtils.isNullOrEmpty(mSubscribeModel.subscribeSearchBeans)) {
                    mRecycleView.setVisibility(View.VISIBLE);
                    ll_empty.setVisibility(View.GONE);
                    mRefreshView.setEnableLoadMore(true);
                    mSubscribeSearchAdapter.getData().clear();
                } else {
                    mRecycleView.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                    mRefreshView.setEnableLoadMore(false);
                }
            }
            // A non-empty result is appended on any page. An empty one marks the end and shows the
            // no-more-data footer, including on page 1.
            if (!ArrayUtils.isNullOrEmpty(mSubscribeModel.subscribeSearchBeans))
                mSubscribeSearchAdapter.addData(mSubscribeModel.subscribeSearchBeans);
            else {
                lastPage = true;
                mRefreshView.finishLoadMoreWithNoMoreData();
            }
        } else if (message.equals(GET_SUBSCRIBE)) {//订阅
            // Only a non-empty status from the model is applied. It is written into the tapped
            // row's data and the button is restyled directly, without notifying the adapter.
            if (!StringUtil.isEmpty(mSubscribeModel.modirltModel.getFstatus())) {
                fstatus = mSubscribeModel.modirltModel.getFstatus();
                mSubscribeSearchAdapter.getData().get(positions).setFstatus(fstatus);
                refreshFocus(fstatus);
            }
        }
    }
}
