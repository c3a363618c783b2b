/*
 * Shows one of two paginated lists of subscription accounts, chosen by the "flag" extra: "1" lists
 * the accounts followed by the "uid" extra, and "2" lists hot accounts. init reads the extras and
 * initUI builds the matching adapter and empty view. loadFirstPageData and onLoadMore then call
 * GetData, and the model answers through onMessageResponse with a tag string that says which of
 * its result fields to copy into the adapter. A follow or unfollow tap stores the row index in
 * positions and sends a request; the follow response writes the new status back to that row and
 * restyles the button through refreshFocus. Paging state is kept in page and lastPage.
 */
package com.ixvador.Subscribe_Module.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.Person_Module.activity.JixuanHomeActivity;
import com.ixvador.R;
import com.ixvador.Subscribe_Module.adapter.FocusAdapter;
import com.ixvador.Subscribe_Module.adapter.SubHotListAdapter;
import com.ixvador.annotation.BindEventBus;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.event.DanmuEvent;
import com.ixvador.event.MainMessEvent;
import com.ixvador.network.bean.FocusBean;
import com.ixvador.network.bean.SubHotBean;
import com.ixvador.network.model.SubscribeModel;
import com.ixvador.utils.ActivityUtils;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.widget.dialog.CustomDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的订阅
 */
@BindEventBus
public class MySubscriptionActivity extends BaseActivity<SubscribeModel> implements OnRefreshLoadMoreListener {
    /**
     * Views are filled in by MySubscriptionActivity_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout mRefreshView;
    @BindView(R.id.refresh_head)
    MaterialHeader refresh_head;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.ivNoFile)
    ImageView ivNoFile;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    /**
     * Only the adapter matching flag is created and the other stays null, so each use of an
     * adapter here is guarded by a check on flag.
     */
    private FocusAdapter mFocusAdapter;
    /**
     * Starts as the focus adapter's list, but is reassigned to the model's list each time a
     * follow-list page arrives.
     */
    List<FocusBean> mFansData = new ArrayList<>();

    private SubHotListAdapter mSubHotListAdapter;
    List<SubHotBean> mSubHotBean = new ArrayList<>();

    /**
     * uid and flag come from the launch extras; act and fstatus hold the request action and row
     * status of the latest button tap, with act "1" sent for a row whose status is "0" and act "2"
     * otherwise.
     */
    private String uid, flag, act, fstatus;
    /**
     * Button of the row last tapped; refreshFocus restyles this view when the follow response
     * comes back.
     */
    private TextView tvFocus;
    /**
     * positions is the adapter index the pending follow request targets; page is the last page
     * requested and starts at 1.
     */
    private int positions = 0, page = 1;
    /**
     * lastPage blocks further onLoadMore requests until loadFirstPageData resets it.
     */
    private boolean lastPage = false, isRefresh = true;
    private CustomDialog dialog;

    /**
     * Tags passed to the model with each request and handed back as the message argument of
     * onMessageResponse.
     */
    public final String GET_SUB_FOLLOW_LIST = "get_sub_follow_list";
    public final String GET_DETAIL_FOLLOWS = "getdetails_follow";
    public final String GET_SUBSCRIBE_HOT = "getsubcribe_hot";


    /**
     * Closes the screen with no exit animation when a MainMessEvent with flag "6" is posted; any
     * other flag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainMessEvent event) {
        if (event.getFlag().equals("6")) {
            finish();
            overridePendingTransition(0, 0);
        }
    }

    @Override
    protected SubscribeModel setModel() {
        return new SubscribeModel(this);
    }

    @Override
    protected void init() {
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(MySubscriptionActivity.this)
                .statusBarColor(R.color.white) //状态栏颜色，不写默认透明色
                .statusBarDarkFont(true) //状态栏字体是深色，不写默认为亮色
                .navigationBarColor(R.color.white) // 导航栏颜色
                .init();
        // Without extras, uid and flag stay null and initUI matches neither list type, so there is
        // no title, no adapter and no request.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            uid = bundle.getString("uid");
            flag = bundle.getString("flag");
        }
        initUI();
    }

    private void initUI() {
        if ("1".equals(flag)) {
            tvTitle.setText("我的订阅");
        } else if ("2".equals(flag)) {
            tvTitle.setText("热门订阅号");
        }
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRefreshView.setOnRefreshLoadMoreListener(this);
        mRefreshView.setEnableRefresh(true);//是否启用下拉刷新功能
        refresh_head.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.txt_fm_theme));
        // The animation does not fire onRefresh; the first request is sent by loadFirstPageData at
        // the end of initUI, and finishRefresh in onMessageResponse stops the animation.
        mRefreshView.autoRefreshAnimationOnly();//只显示刷新动画

        if ("1".equals(flag)) {
            ivNoFile.setImageResource(R.mipmap.icon_my_sub_empty);
            tv_empty.setText("你还没有关注订阅号");
            ll_empty.setBackgroundColor(getResources().getColor(R.color.default_background));
            mFocusAdapter = new FocusAdapter(R.layout.layout_fans_items, mFansData);
            mRecyclerView.setAdapter(mFocusAdapter);
            // Both clickable children of a row route here; view is the child tapped, either the
            // follow button or the row body.
            mFocusAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter baseAdapter, @NonNull View view, int position) {
                    // When the button itself was tapped, findViewById matches its own id and
                    // returns the tapped view.
                    tvFocus = view.findViewById(R.id.tvFocus);
                    // The status is read from the tapped row, which the follow response updates.
                    fstatus = mFocusAdapter.getData().get(position).getFstatus();
                    switch (view.getId()) {
                        case R.id.tvFocus:
                            String uid = mFocusAdapter.getData().get(position).getUid();
                            // Status "0" sends a follow request at once; any other status asks for
                            // confirmation first and then sends an unfollow.
                            if (fstatus.equals("0")) {
                                act = "1";
                                // Saved before the request so onMessageResponse writes the
                                // returned status back to this same row.
                                positions = position;
                                mModel.toFollow(mContext, GET_DETAIL_FOLLOWS, act, uid);
                            } else {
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
                                        }).setPositiveButton("确定", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The index is stored only on confirm, so cancelling
                                                // leaves any earlier positions value untouched.
                                                positions = position;
                                                mModel.toFollow(mContext, GET_DETAIL_FOLLOWS, act, uid);
                                                dialog.dismiss();
                                            }
                                        });
                                dialog.show();
                            }
                            break;

                        // Opens the account's home screen, passing its uid and type "app".
                        case R.id.llSubscribe:
                            String uids = mFocusAdapter.getData().get(position).getUid();
                            String logo = mFocusAdapter.getData().get(position).getLogo();
                            String nickName = mFocusAdapter.getData().get(position).getNickname();
                            Bundle bundle = new Bundle();
                            bundle.putString("uid", uids);
                            bundle.putString("type", "app");
                            toActivity(JixuanHomeActivity.class, bundle);
                            break;
                    }
                }
            });
        } else if ("2".equals(flag)) {
            ivNoFile.setImageResource(R.mipmap.icon_hot_sub_empty);
            tv_empty.setText("暂无热门订阅号");
            ll_empty.setBackgroundColor(getResources().getColor(R.color.default_background));
            mSubHotListAdapter = new SubHotListAdapter(R.layout.layout_fans_items, mSubHotBean);
            mRecyclerView.setAdapter(mSubHotListAdapter);
            // Same flow as the followed list, except the account id comes from getUserid instead
            // of getUid.
            mSubHotListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter baseAdapter, @NonNull View view, int position) {
                    tvFocus = view.findViewById(R.id.tvFocus);
                    fstatus = mSubHotListAdapter.getData().get(position).getFstatus();
                    switch (view.getId()) {
                        case R.id.tvFocus:
                            String uid = mSubHotListAdapter.getData().get(position).getUserid();
                            if (fstatus.equals("0")) {
                                act = "1";
                                positions = position;
                                mModel.toFollow(mContext, GET_DETAIL_FOLLOWS, act, uid);
                            } else {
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
                                        }).setPositiveButton("确定", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                positions = position;
                                                mModel.toFollow(mContext, GET_DETAIL_FOLLOWS, act, uid);
                                                dialog.dismiss();
                                            }
                                        });
                                dialog.show();
                            }
                            break;

                        case R.id.llSubscribe:
                            String uids = mSubHotListAdapter.getData().get(position).getUserid();
                            String logo = mSubHotListAdapter.getData().get(position).getLogo();
                            String nickName = mSubHotListAdapter.getData().get(position).getNickname();
                            Bundle bundle = new Bundle();
                            bundle.putString("uid", uids);
                            bundle.putString("type", "app");
                            toActivity(JixuanHomeActivity.class, bundle);
                            break;
                    }
                }
            });
        }
        loadFirstPageData();
    }

    /**
     * 请求数据
     */
    private void GetData(int page) {
        // The page number is sent as a string; the tag returned with the response tells
        // onMessageResponse which list to fill.
        if ("1".equals(flag)) {
            mModel.getFollowlist(mContext, String.valueOf(page), uid, "", GET_SUB_FOLLOW_LIST);
        } else if ("2".equals(flag)) {
            mModel.getSubscriptionList(mContext, String.valueOf(page), "0", GET_SUBSCRIBE_HOT);
        }
    }

    /***
     * 刷新关注按钮状态
     * @param fstatus
     */
    private void refreshFocus(String fstatus) {
        // Reads the account id from the row at positions, in whichever adapter flag selected.
        String targetUid = "1".equals(flag) ? mFocusAdapter.getData().get(positions).getUid()
                : mSubHotListAdapter.getData().get(positions).getUserid();
        // Status "0" shows the subscribe style and posts DanmuEvent "0", and "1" shows the
        // subscribed style and posts "1"; any other value gets the subscribed style with no event.
        // Example: a response of "1" restyles the tapped button and posts DanmuEvent("1", that
        // row's id, "2").
        if (fstatus.equals("0")) {
            tvFocus.setText("+ 订阅");
            tvFocus.setTextColor(mContext.getResources().getColor(R.color.white));
            tvFocus.setBackground(mContext.getResources().getDrawable(R.drawable.selector_40_blue));
            EventBus.getDefault().post(new DanmuEvent("0",targetUid,"2"));
        } else if (fstatus.equals("1")) {
            tvFocus.setText("已订阅");
            tvFocus.setTextColor(mContext.getResources().getColor(R.color.txt_fm_theme));
            tvFocus.setBackground(mContext.getResources().getDrawable(R.drawable.button_shape_gradient_sub_5));
            EventBus.getDefault().post(new DanmuEvent("1",targetUid,"2"));
        } else {
            tvFocus.setText("已订阅");
            tvFocus.setTextColor(mContext.getResources().getColor(R.color.txt_fm_theme));
            tvFocus.setBackground(mContext.getResources().getDrawable(R.drawable.button_shape_gradient_sub_5));
        }
    }

    private void loadFirstPageData() {
        // Resets paging and empties the current list, notifying the adapter so old rows disappear
        // before page 1 arrives.
        lastPage = false;
        page = 1;
        isRefresh = true;
        if ("1".equals(flag)) {
            if (mFansData.size() > 0) { mFansData.clear(); mFocusAdapter.notifyDataSetChanged(); }
        } else if ("2".equals(flag)) {
            if (mSubHotBean.size() > 0) { mSubHotBean.clear(); mSubHotListAdapter.notifyDataSetChanged(); }
        }
        GetData(page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadFirstPageData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: after page 2 loads, a pull up sets page to 3 and requests it; once an empty
        // page has set lastPage, pulls do nothing until a refresh.
        if (!lastPage) {
            page++;
            isRefresh = false;
            GetData(page);
        }
    }

    @Override
    public void onMessageResponse(String message) {
        // The status is applied only when the model returned a non-empty value; the row at
        // positions is updated first so later taps read the new state, then the button is redrawn.
        if (GET_DETAIL_FOLLOWS.equals(message) && !ActivityUtils.isEmpty(mModel.modirltModel.getFstatus())) {
            fstatus = mModel.modirltModel.getFstatus();
            if ("1".equals(flag)) {
                mFocusAdapter.getData().get(positions).setFstatus(fstatus);
            } else if ("2".equals(flag)) {
                mSubHotListAdapter.getData().get(positions).setFstatus(fstatus);
            }
            refreshFocus(fstatus);
        } else if (GET_SUBSCRIBE_HOT.equals(message)) {
            // Either kind of request may have been in flight, so both indicators are stopped for
            // every page.
            mRefreshView.finishRefresh();
            mRefreshView.finishLoadMore();
            mSubHotBean = mModel.subHotBean;
            // 下拉刷新
            if (page == 1) {
                // On page 1 an empty result shows the empty view and turns load-more off, while a
                // non-empty one shows the list and turns load-more back on.
                if (!ArrayUtils.isNullOrEmpty(mModel.subHotBean)) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    ll_empty.setVisibility(View.GONE);
                    mRefreshView.setEnableLoadMore(true);//是否启用上拉加载功能
                    mSubHotListAdapter.getData().clear();
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                    mRefreshView.setEnableLoadMore(false);//是否启用上拉加载功能
                }
            }
            // An empty page of any number ends paging. Page 1 replaces the adapter's list with
            // this response's list; later pages are appended.
            if (!ArrayUtils.isNullOrEmpty(mModel.subHotBean)) {
                if (page == 1) {
                    mSubHotListAdapter.setNewData(mModel.subHotBean);
                } else {
                    mSubHotListAdapter.addData(mModel.subHotBean);
                }
            } else {
                // 没有更多数据了
                lastPage = true;
                mRefreshView.finishLoadMoreWithNoMoreData();
            }
        }

        // This check runs for both list types, since pageError matches neither tag above. A failed
        // later page rolls page back so the next pull asks for it again; for example, page 3
        // failing leaves page at 2. A failed first page shows the empty view only while the
        // inherited isFirstFetchData is still true.
        if ("pageError".equals(message)) {
            mRefreshView.finishRefresh();
            mRefreshView.finishLoadMore();
            if (page > 1) {
                page--;
            } else {
                if (isFirstFetchData) {
                    mRecyclerView.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                }
            }
        } else if (message.equals(GET_SUB_FOLLOW_LIST)) {
            mRefreshView.finishRefresh();
            mRefreshView.finishLoadMore();
            mFansData = mModel.focusBeans;
            // Once a follow-list page has arrived, a later page-1 error keeps the current list on
            // screen instead of the empty view.
            isFirstFetchData = false;
            // 下拉刷新
            if (page == 1) {
                if (!ArrayUtils.isNullOrEmpty(mModel.focusBeans)) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    ll_empty.setVisibility(View.GONE);
                    mRefreshView.setEnableLoadMore(true);//是否启用上拉加载功能
                    mFocusAdapter.getData().clear();
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                    mRefreshView.setEnableLoadMore(false);//是否启用上拉加载功能
                }
            }
            // Same paging rule as the hot list: page 1 replaces the adapter data, later pages
            // append, and an empty page ends paging.
            if (!ArrayUtils.isNullOrEmpty(mModel.focusBeans)) {
                if (page == 1) {
                    mFocusAdapter.setNewData(mModel.focusBeans);
                } else {
                    mFocusAdapter.addData(mModel.focusBeans);
                }
            } else {
                // 没有更多数据了
                lastPage = true;
                mRefreshView.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_subscription;
    }
}
