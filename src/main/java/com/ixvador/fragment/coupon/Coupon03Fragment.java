/*
 * Shows only coupons whose ctype is "2" in a vertically scrolling list with pull-to-refresh, using
 * the same coupct request with the app token and the same layout as the first coupon tab. initView
 * wires up the list and the refresh layout. initData, onRefresh and onLoadMore call
 * loadFirstPageData or GetData, which share the page, lastPage and isRefresh fields. Each response
 * filters the fetched coupons into mCouponData, falls back to the empty view when nothing
 * qualifies, and ends the refresh or load-more animation that isRefresh selects.
 */
package com.ixvador.fragment.coupon;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.adapter.CouponListAdapter;
import com.ixvador.base.BaseLazyFragment;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.model.CouponModel;
import com.ixvador.network.util.DataResultException;
import com.ixvador.network.util.RetrofitUtil;
import com.ixvador.utils.alert.TToast;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class Coupon03Fragment extends BaseLazyFragment implements OnRefreshLoadMoreListener {
    RecyclerView mRecycleView;
    SmartRefreshLayout mRefreshView;
    /**
     * Holds only the filtered coupons; it is handed to the adapter and cleared on each first-page
     * load.
     */
    List<CouponModel.CouponBean> mCouponData = new ArrayList<>();
    private CouponListAdapter mCouponListAdapter;
    private View EmptyView;
    private int page = 1;
    /**
     * Set when a response brings no coupons at all, not when filtering leaves none; onLoadMore
     * then stops sending requests.
     */
    private boolean lastPage = false;
    /**
     * True for a first-page load and false after onLoadMore; onNext uses it to pick which
     * animation to finish.
     */
    private boolean isRefresh = true;
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected int providelayoutId() {
        // Reuses the first coupon tab's layout, so the same refresh_view and recyclerview ids are
        // looked up in initView.
        return R.layout.fragment_coupon01;
    }

    @Override
    protected void initView(View view) {
        mRefreshView = view.findViewById(R.id.refresh_view);
        mRecycleView = view.findViewById(R.id.recyclerview);
        linearLayoutManager = new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false);
        mRecycleView.setLayoutManager(linearLayoutManager);
        // Inflating without a parent lets the adapter attach this view later as its empty view.
        EmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_coupon_recycler_empty, null, false);
        mCouponListAdapter = new CouponListAdapter(R.layout.coupon_items, mCouponData);
        mRecycleView.setAdapter(mCouponListAdapter);
        mCouponListAdapter.notifyDataSetChanged();
        mRefreshView.setOnRefreshLoadMoreListener(this);
        mRefreshView.setEnableRefresh(true);
        // Only pull-down refresh starts enabled; load more stays off here.
        mRefreshView.setEnableLoadMore(false);
        mRefreshView.setEnableAutoLoadMore(false);
    }

    private void GetData(int page) {
        RetrofitUtil.getInstance().coupct(MyApplication.getToken(), new Subscriber<BaseResponse<CouponModel>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A failure always calls finishRefresh. A DataResultException only shows its
                // message, while any other error empties the list, shows the empty view and a
                // network-trouble toast.
                LoaddingDismiss();
                if (mRefreshView != null) mRefreshView.finishRefresh();
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                } else {
                    if (mCouponData.size() > 0) {
                        mCouponData.clear();
                        mCouponListAdapter.notifyDataSetChanged();
                    }
                    mCouponListAdapter.setEmptyView(EmptyView);
                    mCouponListAdapter.notifyDataSetChanged();
                    TToast.show("当前网络环境不稳定，请检查您的网络环境或重新尝试");
                }
            }

            // Adding coupons runs only when the status is "1" and mRefreshView is non-null; any
            // other status finishes the indicator and shows the empty view if the list is empty.
            // Here page is the argument captured when this request was made.
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onNext(BaseResponse<CouponModel> response) {
                LoaddingDismiss();
                if (response.getStatus().equals("1")) {
                    List<CouponModel.CouponBean> coupons = response.getData().getCoupon();
                    if (mRefreshView != null) {
                        if (coupons != null) {
                            // On page 1 a non-empty result keeps load more off and an empty one
                            // installs the empty view, both before the filter runs.
                            if (page == 1) {
                                if (coupons.size() > 0) {
                                    mRefreshView.setEnableLoadMore(false);
                                } else {
                                    mCouponListAdapter.setEmptyView(EmptyView);
                                }
                                mCouponListAdapter.notifyDataSetChanged();
                            }

                            if (coupons.size() > 0) {
                                // keep only coupons of type "2"
                                for (int i = 0; i < coupons.size(); i++) {
                                    if (coupons.get(i).getCtype().equals("2")) {
                                        mCouponData.add(coupons.get(i));
                                    }
                                }
                                // Example: a page with ctypes "1", "2", "2" adds two coupons and
                                // calls setNewData, while a page of only "1" coupons into an empty
                                // list shows the empty view and leaves lastPage false.
                                if (mCouponData.size() > 0) {
                                    mCouponListAdapter.setNewData(mCouponData);
                                } else {
                                    mCouponListAdapter.setEmptyView(EmptyView);
                                    mCouponListAdapter.notifyDataSetChanged();
                                }
                            } else {
                                lastPage = true;
                            }
                        }

                        // Reached even when the coupon list is null, so a status "1" response
                        // always closes the running indicator here.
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
                    if (mRefreshView != null) {
                        if (isRefresh) {
                            mRefreshView.finishRefresh();
                        } else {
                            mRefreshView.finishLoadMore();
                        }
                    }
                    if (mCouponData.isEmpty()) {
                        mCouponListAdapter.setEmptyView(EmptyView);
                        mCouponListAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        loadFirstPageData();
    }

    private void loadFirstPageData() {
        lastPage = false;
        page = 1;
        isRefresh = true;
        // Clearing first makes the new first page replace the shown rows instead of being appended
        // after them.
        if (mCouponData.size() > 0) {
            mCouponData.clear();
            mCouponListAdapter.notifyDataSetChanged();
        }
        GetData(page);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Skips the request once a response has come back with no coupons.
        if (!lastPage) {
            page++;
            isRefresh = false;
            GetData(page);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-down restarts from page 1 and discards the rows already loaded.
        loadFirstPageData();
    }

    @Override
    protected boolean setIsRealTimeRefresh() {
        return true;
    }
}
