/*
 * Shows the user's coupons in a vertically scrolling list with pull-to-refresh, fetched through
 * RetrofitUtil's coupct call with the app token. initView builds the list and registers this
 * fragment with the refresh layout. initData, onRefresh and onLoadMore then send requests through
 * loadFirstPageData and GetData, which share the page, lastPage and isRefresh fields. A response
 * appends coupons to mCouponData, switches to the empty view when nothing arrives, and ends
 * whichever refresh or load-more animation isRefresh points to.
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

public class Coupon01Fragment extends BaseLazyFragment implements OnRefreshLoadMoreListener {
    RecyclerView mRecycleView;
    SmartRefreshLayout mRefreshView;
    /**
     * Backing list handed to the adapter in initView; each first-page load clears it and each
     * successful response appends to it.
     */
    List<CouponModel.CouponBean> mCouponData = new ArrayList<>();
    private CouponListAdapter mCouponListAdapter;
    private View EmptyView;
    /**
     * Page counter starting at 1: loadFirstPageData resets it to 1 and onLoadMore raises it.
     */
    private int page = 1;
    /**
     * Set when a response returns an empty coupon list, which stops onLoadMore from asking for
     * more pages until the next refresh resets it.
     */
    private boolean lastPage = false;
    /**
     * Chooses which indicator onNext closes: true for a first-page load, false after onLoadMore.
     */
    private boolean isRefresh = true;
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected int providelayoutId() {
        return R.layout.fragment_coupon01;
    }

    @Override
    protected void initView(View view) {
        mRefreshView = view.findViewById(R.id.refresh_view);
        mRecycleView = view.findViewById(R.id.recyclerview);
        linearLayoutManager = new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false);
        mRecycleView.setLayoutManager(linearLayoutManager);
        // Inflated without a parent so the adapter can attach it later as its empty view, from
        // onNext or onError.
        EmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_coupon_recycler_empty, null, false);
        mCouponListAdapter = new CouponListAdapter(R.layout.coupon_items, mCouponData);
        mRecycleView.setAdapter(mCouponListAdapter);
        mCouponListAdapter.notifyDataSetChanged();
        mRefreshView.setOnRefreshLoadMoreListener(this);
        mRefreshView.setEnableRefresh(true);
        // Only pull-down refresh starts enabled, and onNext's first-page branch turns load more
        // off again.
        mRefreshView.setEnableLoadMore(false);
        mRefreshView.setEnableAutoLoadMore(false);
    }

    @Override
    protected void initData() {
        loadFirstPageData();
    }

    private void loadFirstPageData() {
        lastPage = false;
        page = 1;
        isRefresh = true;
        // Clearing before the request makes the first page replace the shown rows rather than
        // follow them; the notify keeps the list view in step with the emptied data.
        if (mCouponData.size() > 0) {
            mCouponData.clear();
            mCouponListAdapter.notifyDataSetChanged();
        }
        GetData(page);
    }

    private void GetData(int page) {
        RetrofitUtil.getInstance().coupct(MyApplication.getToken(), new Subscriber<BaseResponse<CouponModel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failure always ends the refresh animation. A DataResultException only shows
                // its message and leaves the current rows, while any other error clears the list,
                // shows the empty view and a network-trouble toast.
                LoaddingDismiss();
                if (mRefreshView != null) mRefreshView.finishRefresh();
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                } else {
                    if (mCouponData.size() > 0) {
                        mCouponData.clear();
                    }
                    mCouponListAdapter.setEmptyView(EmptyView);
                    mCouponListAdapter.notifyDataSetChanged();
                    TToast.show("当前网络环境不稳定，请检查您的网络环境或重新尝试");
                }
            }

            // Only status "1" loads coupons; any other status finishes the indicator and shows the
            // empty view if the list is empty. Here page is the argument captured when the request was made, not the
            // field.
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onNext(BaseResponse<CouponModel> response) {
                LoaddingDismiss();
                if (response.getStatus().equals("1")) {
                    List<CouponModel.CouponBean> coupons = response.getData().getCoupon();
                    if (coupons != null) {
                        // On page 1 a non-empty result turns load more off and an empty one
                        // installs the empty view; either way the adapter is redrawn before the
                        // append below.
                        if (page == 1) {
                            if (coupons.size() > 0) {
                                if (mRefreshView != null) mRefreshView.setEnableLoadMore(false);
                            } else {
                                mCouponListAdapter.setEmptyView(EmptyView);
                            }
                            mCouponListAdapter.notifyDataSetChanged();
                        }

                        // Example: a refresh returning three coupons adds all three and passes the
                        // list to setNewData, while a later page returning zero leaves the list as
                        // it is and sets lastPage.
                        if (coupons.size() > 0) {
                            mCouponData.addAll(coupons);
                            mCouponListAdapter.setNewData(mCouponData);
                        } else {
                            lastPage = true;
                        }
                    }

                    if (mRefreshView != null) {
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
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Once lastPage is set, further load-more gestures send no request.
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
    protected boolean setIsRealTimeRefresh() {
        return true;
    }
}
