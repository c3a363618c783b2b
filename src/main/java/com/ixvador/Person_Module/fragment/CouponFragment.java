/*
 * Shows the user's coupons in a pull-to-refresh list, filtered by the id passed through
 * newInstance. initView sets up the empty view, the list and the refresh listener, reads the
 * arguments and starts the first request. loadFirstPageData resets the paging fields and asks the
 * PersonModel for coupons. The model reports back through onMessageResponse with "coupon" or
 * "pageError". There the result in mModel.couponResult is filtered into mCouponData and handed to
 * a CouponListAdapter that is created on first use. Pull-to-refresh and load-more both go through
 * the same request and callback.
 */
package com.ixvador.Person_Module.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.Person_Module.adapter.CouponListAdapter;
import com.ixvador.R;
import com.ixvador.Main_Module.base.BaseFragment;
import com.ixvador.module_benefits.bean.CouponsBean;
import com.ixvador.network.model.PersonModel;
import com.ixvador.utils.ClickUtils;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class CouponFragment extends BaseFragment<PersonModel> implements OnRefreshLoadMoreListener {

    private String title;
    private String id;

    /**
     * Page counter. loadFirstPageData resets it to 1 and onLoadMore raises it. A pageError lowers
     * it again, so a failed load-more does not skip a page. Page 1 is what makes onMessageResponse
     * reset the list and empty views.
     */
    private int page = 1;       //页码
    /**
     * Set once a coupon response comes back empty. While it is true, onLoadMore sends no request
     * and load-more finishes in the no-more-data state.
     */
    private boolean lastPage = false;
    private boolean isRefresh = true;
    private CouponListAdapter mAdapter;

    /**
     * Rows shown by the adapter. For id "0" this field is replaced by the model's list itself; for
     * "1" and "2" matching coupons are appended to it.
     */
    List<CouponsBean.CouponBean> mCouponData =new ArrayList();

    @BindView(R.id.refresh_view)
    SmartRefreshLayout mRefreshView;
    @BindView(R.id.refresh_head)
    MaterialHeader refresh_head;
    @BindView(R.id.recyclerview)
    RecyclerView mRecycleView;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.ivNoFile)
    ImageView ivNoFile;
    @BindView(R.id.tv_empty)
    TextView tv_empty;


    @Override
    protected PersonModel setModel() {
        return new PersonModel(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon;
    }

    @Override
    protected boolean setIsRealTimeRefresh() {
        return false;
    }
    /**
     * Passes title and id through the arguments Bundle, which initView reads back. A fragment
     * built without this factory has no arguments for initView to read.
     */
    public static CouponFragment newInstance(String title,String id) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("id",id);
        CouponFragment fragment = new CouponFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected void initView() {
        super.initView();
        ivNoFile.setBackgroundResource(R.mipmap.icon_coupon_empty);
        tv_empty.setText("你还没有体验券");
        //列表展示样式
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        //刷新器的各种监听
        mRefreshView.setOnRefreshLoadMoreListener(this);
        mRefreshView.setEnableRefresh(true);
        //设置刷新控件颜色
        refresh_head.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.txt_fm_theme));
        id = getArguments().getString("id");
        title = getArguments().getString("title");
        loadFirstPageData();
    }

    /**
     * Takes paging back to the first page before requesting, and clears the rows and the
     * no-more-data footer so a refresh starts from an empty list. The adapter is only notified if
     * it already exists, since it is created on the first non-empty response.
     */
    private void loadFirstPageData() { // 重新加载第一页的数据
        mRefreshView.resetNoMoreData();
        lastPage = false;
        page = 1;
        isRefresh = true;
        if (mCouponData.size() > 0) {
            mCouponData.clear();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
        // The result is read in onMessageResponse, which handles the "coupon" type named here.
        mModel.getCoupon(getActivity(), "coupon");
    }


    /**
     * 设置RecycleView的Item点击事件
     */
    private void setAdapterListener() {
        // Runs only when the adapter is first created, so the RecyclerView gets its adapter once.
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!ClickUtils.isFastClick()) {
                }
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Does nothing after an empty response has set lastPage; otherwise it advances page and
        // repeats the coupon request.
        if (!lastPage) {
            page++;
            mModel.getCoupon(getActivity(), "coupon");
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadFirstPageData();
    }

    @Override
    public void onMessageResponse(String type) {
        // Both indicators are stopped first, so whichever one is spinning ends even on an error or
        // an unrecognised type.
        mRefreshView.finishRefresh();
        mRefreshView.finishLoadMore();

        // On a failure during load-more, the page raised by onLoadMore is taken back. A failure on
        // the very first fetch shows the empty view instead.
        if (type.equals("pageError")) {
            if (page > 1)
                page--;
            else if (isFirstFetchData) {
                mRecycleView.setVisibility(View.GONE);
                ll_empty.setVisibility(View.VISIBLE);
            }
        } else if ("coupon".equals(type)) {
            isFirstFetchData = false;
            if (mModel.couponResult != null) {
                // On the first page, a non-empty result shows the list and turns load-more off.
                // The adapter is built on the first non-empty result, or emptied and scrolled to
                // the top on later refreshes. An empty result shows the empty view.
                if (page == 1) {
                    if (mModel.couponResult.getCoupon().size() > 0) {
                        mRecycleView.setVisibility(View.VISIBLE);
                        ll_empty.setVisibility(View.GONE);
                        mRefreshView.setEnableLoadMore(false);
                        mRefreshView.resetNoMoreData();
                        if (mAdapter == null) {
                            mAdapter = new CouponListAdapter(R.layout.coupon_items,getActivity());
                            setAdapterListener();
                        } else {
                            mAdapter.getData().clear();
                            mRecycleView.scrollToPosition(0);
                        }
                    } else {
                        mRecycleView.setVisibility(View.GONE);
                        ll_empty.setVisibility(View.VISIBLE);
                        mRefreshView.setEnableLoadMore(false);
                    }
                }
                // Filters by id: "0" keeps every coupon, while "1" and "2" keep only coupons whose
                // ctype equals the id. For example, ctypes "1","2","1" with id "1" give two rows.
                // Any other id adds nothing.
                if (mModel.couponResult.getCoupon().size() > 0) {
                    if ("0".equals(id)){
                        mCouponData = mModel.couponResult.getCoupon();
                        mAdapter.setNewData(mCouponData);
                    }else if ("1".equals(id)) {
                        for (int i = 0; i < mModel.couponResult.getCoupon().size(); i++) {
                            if (mModel.couponResult.getCoupon().get(i).getCtype().equals("1")) {
                                mCouponData.add(mModel.couponResult.getCoupon().get(i));
                            }
                        }
                        mAdapter.setNewData(mCouponData);
                    } else if ("2".equals(id)) {
                        for (int i = 0; i < mModel.couponResult.getCoupon().size(); i++) {
                            if (mModel.couponResult.getCoupon().get(i).getCtype().equals("2")) {
                                mCouponData.add(mModel.couponResult.getCoupon().get(i));
                            }
                        }
                        mAdapter.setNewData(mCouponData);
                    }
                    // Filtering can leave nothing even when coupons came back, e.g. id "2" with
                    // only ctype "1" coupons, so the empty view is shown.
                    if (mCouponData.size()==0){
                        mRecycleView.setVisibility(View.GONE);
                        ll_empty.setVisibility(View.VISIBLE);
                    }
                } else {
                    // An empty response marks the end of the list.
                    lastPage = true;
                }


            }
            // isRefresh is set by loadFirstPageData. When it is false, the footer state depends on
            // lastPage.
            if (isRefresh)
                mRefreshView.finishRefresh(); // 刷新完成
            else { // 加载更多完成
                if (lastPage) {
                    mRefreshView.finishLoadMoreWithNoMoreData(); // 将不会再次触发加载更多事件
                } else {
                    mRefreshView.finishLoadMore();
                }
            }
        }
    }
}
