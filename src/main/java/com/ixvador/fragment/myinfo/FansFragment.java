/*
 * Lists the fans of the user whose uid is passed to newInstance, page by page, in a
 * pull-to-refresh list. loadFirstPageData resets the paging state and calls GetData, and
 * onLoadMore asks for the next page; the fields page, lastPage and isRefresh carry the state
 * between a request and its response. Tapping a row opens that user's home page. Tapping its
 * follow button calls toFollow, which asks for confirmation first when unfollowing, then updates
 * the row and redraws the button through refreshFocus. A DanmuEvent with flag "2" from the
 * EventBus reloads the list from page 1.
 */
package com.ixvador.fragment.myinfo;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.activity.MyInfo.JixuanHomeActivity;
import com.ixvador.adapter.FansAdapter;
import com.ixvador.base.BaseImmersionvideoFragment;
import com.ixvador.event.DanmuEvent;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.model.FansModel;
import com.ixvador.network.model.ModirltModel;
import com.ixvador.network.util.DataResultException;
import com.ixvador.network.util.RetrofitUtil;
import com.ixvador.widget.dialog.CustomDialog;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class FansFragment extends BaseImmersionvideoFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout mRefreshView;
    private View EmptyView;
    private FansAdapter mFansAdapter;
    List<FansModel> mFansData=new ArrayList<>();
    /**
     * One-based page number of the last page requested; GetData compares it with the page of a
     * failed response to roll it back.
     */
    private int page = 1;
    private boolean lastPage = false;//是否是最后一页
    /**
     * True while page 1 is loading, false once onLoadMore starts, and it picks which
     * refresh-layout animation a response finishes.
     */
    private boolean isRefresh = true;
    private String uid,act,fstatus;
    /**
     * The follow button of the last tapped row, kept so refreshFocus can restyle it when the
     * asynchronous follow response arrives.
     */
    private TextView tvFocus;
    private CustomDialog dialog;
    /**
     * The uid goes into the arguments, not a field, so initData reads it back from getArguments.
     */
    public static FansFragment newInstance(String uid) {
        FansFragment fragment=new FansFragment();
        Bundle bundle = new Bundle();
        bundle.putString("uid",uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this)
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(false)
                .navigationBarDarkIcon(true)
                .init();
        // The uid must be read before loadFirstPageData, because GetData sends it with the
        // request.
        Bundle bundle = getArguments();
        if (bundle != null) {
            uid = bundle.getString("uid");
        }
        loadFirstPageData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(DanmuEvent event) {
        // Runs on the main thread, as ThreadMode.MAIN requests, so reloading may touch the adapter
        // directly.
        if (event.getFlag().equals("2")) {
            loadFirstPageData();
        }
    }

    private void loadFirstPageData() {
        // Resetting lastPage lets load-more work again after an earlier page came back empty.
        lastPage = false;
        page = 1;
        isRefresh = true;
        // Old rows are cleared before the request, so a refresh never appends page 1 below the
        // previous list.
        if (mFansData.size() > 0) {
            mFansData.clear();
            mFansAdapter.notifyDataSetChanged();
        }
        GetData(page);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fans;
    }
    @Override
    protected boolean setIsRealTimeRefresh() {
        return true;
    }
    @Override
    protected void initView() {
        // Registration here is paired with unregister in onDestroy; without it onMoonEvent would
        // never be called.
        EventBus.getDefault().register(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The empty view is inflated up front but handed to the adapter only when page 1 comes
        // back empty or a request fails.
        EmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_fans_recycler_empty, null, false);
        mFansAdapter=new FansAdapter(R.layout.layout_fans_items,mFansData);
        mRecyclerView.setAdapter(mFansAdapter);
        mFansAdapter.notifyDataSetChanged();
        mRefreshView.setOnRefreshLoadMoreListener(this);
        mRefreshView.setEnableRefresh(true);
        // Load-more stays off until page 1 returns at least one row, which avoids paging an empty
        // list.
        mRefreshView.setEnableLoadMore(false);
        mRefreshView.setEnableAutoLoadMore(false);
        //点击事件
        mFansAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Repeated taps that ClickUtils.isFastClick rejects are dropped, so one follow
                // request is not sent twice.
                if (!ClickUtils.isFastClick()) return;
                // For the tvFocus case the clicked view is the button itself, and findViewById
                // returns a view whose own id matches, so tvFocus points at that button.
                tvFocus= view.findViewById(R.id.tvFocus);
                fstatus=mFansAdapter.getData().get(position).getFstatus();
                switch (view.getId()){
                    case R.id.llSubscribe:
                        String fansUid = mFansData.get(position).getUid();
                        String face = mFansData.get(position).getLogo();
                        String name = mFansData.get(position).getNickname();
                        Bundle bundle = new Bundle();
                        bundle.putString("uid", fansUid);
                        bundle.putString("type", "app");
                        toActivity(JixuanHomeActivity.class, bundle);
                        break;
                    case R.id.tvFocus://关注|取消关注
                        String uids= mFansAdapter.getData().get(position).getUid();
                        // Status "0" follows at once with act "1"; any other status unfollows with
                        // act "2", but only after the user confirms in the dialog.
                        if (fstatus.equals("0")) {
                            act="1";
                            toFollow(act,uids,position);
                        } else {
                            act="2";
                            // The dialog is kept in a field so its button listeners can dismiss
                            // it.
                            dialog = new CustomDialog(getActivity()).builder()
                                    .setGravity(Gravity.CENTER).setTitle("提示", getResources().getColor(R.color.black))
                                    .setSubTitle("是否确认取消订阅")
                                    .setNegativeButton("取消", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    }).setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            toFollow(act,uids,position);
                                            dialog.dismiss();
                                        }
                                    });
                            dialog.show();
                        }
                        break;
                }
            }
        });

    }

    private void GetData(int page){
        // The loading indicator is shown only for page 1, since load-more has its own footer
        // animation.
        if (getActivity()!=null && page==1){
            LoaddingShow();
        }
        System.out.println("---------fans-->---------"+uid);
        // The parameter page shadows the field, so inside this callback page is the page requested
        // and FansFragment.this.page is the current one.
        RetrofitUtil.getInstance().getFanslist(MyApplication.getToken(),String.valueOf(page),uid, new Subscriber<BaseResponse<List<FansModel>>>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                if (mRefreshView != null)
                    mRefreshView.finishRefresh();
                // A failed later page finishes load-more and is asked for again on the next one.
                if (!isRefresh && FansFragment.this.page == page) {
                    // Rolling back the page makes a retry ask for the same page: if page 3 fails
                    // while the field is 3, it drops to 2 and the next onLoadMore raises it to 3
                    // again.
                    FansFragment.this.page = page - 1;
                    if (mRefreshView != null)
                        mRefreshView.finishLoadMore(false);
                }
                // Server-side errors only show a toast and keep the current rows. Any other
                // failure on a refresh clears the list and shows the empty view.
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException)e).getMsg());
                } else {
                    if (isRefresh && mFansData.size() > 0) {
                        mFansData.clear();
                        mFansAdapter.notifyDataSetChanged();
                    }
                    mFansAdapter.setEmptyView(EmptyView);
                    mFansAdapter.notifyDataSetChanged();
                    TToast.show("当前网络环境不稳定，请检查您的网络环境或重新尝试");
                }
            }

            @Override
            public void onNext(BaseResponse<List<FansModel>> response) {
                LoaddingDismiss();
                // For a status other than "1", the loader is dismissed and the refresh or
                // load-more animation is finished without new rows.
                if (response.getStatus().equals("1")) {
                    List<FansModel> mData = response.getData();
                    if (mRefreshView != null) {
                        if (mData != null ) {
                            if (page == 1) {
                                if (mData.size() > 0) {
                                    // Load-more is switched on only after page 1 brings rows, so
                                    // paging follows a non-empty first page.
                                    mRefreshView.setEnableLoadMore(true);
                                } else {
                                  mFansAdapter.setEmptyView(EmptyView);
                                }
                                mFansAdapter.notifyDataSetChanged();
                            }
                            if (mData.size() > 0) {
                                mFansData.addAll(mData);
                                // The whole accumulated list is passed, so each page is added
                                // after the rows already shown.
                                mFansAdapter.setNewData(mFansData);
                            } else {
                                // An empty later page marks the end, and onLoadMore then stops
                                // sending requests; a null data list leaves lastPage unchanged.
                                lastPage = true;
                            }
                        }
                        if (isRefresh) {
                            mRefreshView.finishRefresh();
                        } else if (lastPage) {
                            mRefreshView.finishLoadMoreWithNoMoreData();//没有更多数据了
                        } else {
                            mRefreshView.finishLoadMore();
                        }
                    }
                } else if (mRefreshView != null) {
                    if (isRefresh) {
                        mRefreshView.finishRefresh();
                    } else {
                        mRefreshView.finishLoadMore(false);
                    }
                }
            }
        });
    }

    /**
     * 关注|取消关注
     * @param uids
     */
    private void toFollow(String acts, String uids, int position) {
        if (getActivity() != null)
            LoaddingShow();
        // act "1" asks to follow and "2" to unfollow; position and uids identify the row to update
        // when the response comes back.
        RetrofitUtil.getInstance().getModirlt(MyApplication.getToken(),MyApplication.getVersionCode(),uids,acts,new Subscriber<BaseResponse<ModirltModel>>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                // Failures other than DataResultException only hide the loader, without a message,
                // and the button keeps its old state.
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                }
            }

            @Override
            public void onNext(BaseResponse<ModirltModel> response) {
                LoaddingDismiss();
                if (response.getStatus().equals("1")) {
                    // The row and button change only when the response carries data; the server
                    // message is shown for any status "1".
                    if (!StringUtil.isEmpty(response.getData())){
                        fstatus = response.getData().getFstatus();
                        // Storing the new status in the row means the next tap reads it and
                        // chooses follow or unfollow correctly.
                        mFansAdapter.getData().get(position).setFstatus(fstatus);
                        refreshFocus(fstatus, uids);
                    }
                    TToast.show(response.getMsg());
                }
            }
        });
    }

    /**
     * 刷新标记（是否关注）的ui
     */
    private void refreshFocus(String status, String uids){
        // Status "0" draws the white subscribe button and "1" the grey subscribed one; both post a
        // DanmuEvent with "2" as third argument and uids to tell others about the change.
        if (status.equals("0")) {
            tvFocus.setText("+ 订阅");
            tvFocus.setTextColor(getActivity().getResources().getColor(R.color.white));
            tvFocus.setBackground(getActivity().getResources().getDrawable(R.drawable.button_shape_gradient_subscribe));
            EventBus.getDefault().post(new DanmuEvent("0", uids, "2"));
        } else if (status.equals("1")) {
            tvFocus.setText("已订阅");
            tvFocus.setTextColor(getActivity().getResources().getColor(R.color.bt_gray));
            tvFocus.setBackground(getActivity().getResources().getDrawable(R.drawable.button_shape_gradient_fans2_5));
            EventBus.getDefault().post(new DanmuEvent("1", uids, "2"));
        }else {
            tvFocus.setText("已订阅");
            tvFocus.setTextColor(getActivity().getResources().getColor(R.color.bt_gray));
            tvFocus.setBackground(getActivity().getResources().getDrawable(R.drawable.button_shape_gradient_fans2_5));
        }
    }
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Once lastPage is set, further load-more gestures send no request.
        if (!lastPage) {
          // The field is raised before the request, so an error callback can compare it with the
          // failed page and roll it back.
          int nextPage = ++page;
          isRefresh = false;
          GetData(nextPage);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadFirstPageData();
    }
}
