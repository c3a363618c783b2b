/*
 * Shows a paged list of benefit-point records with pull-to-refresh and load-more, fetching pages
 * through BenefitsHallModel and reacting to its string messages. loadFirstPageData resets to page
 * 1 and requests data, and onLoadMore asks for the next page until a page comes back empty.
 * Results land in onMessageResponse: "bh_jifen_list" appends the model's list and toggles the
 * empty view, while "pageError" rolls the page counter back, or shows the empty view on page 1
 * while isFirstFetchData is still set.
 */
package com.ixvador.BenefitsHall_Module;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvador.BenefitsHall_Module.adapter.JiFenDetailsAdapter;
import com.ixvador.R;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.network.bean.JiFenDetailsListBean;
import com.ixvador.network.model.BenefitsHallModel;
import com.ixvador.utils.ArrayUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 福利大厅 积分明细
 */
public class JiFenDetailsActivity extends BaseActivity<BenefitsHallModel> implements OnRefreshLoadMoreListener {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout mRefreshView;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.ivNoFile)
    ImageView ivNoFile;

    /**
     * Backing list shared with the adapter; it is cleared on every first-page load.
     */
    List<JiFenDetailsListBean> mJiFenData = new ArrayList<>();
    private JiFenDetailsAdapter mAdapter;
    /**
     * One-based page number, sent to the model as a string.
     */
    private int page = 1;
    /**
     * Set when an empty page arrives; from then on onLoadMore sends no requests.
     */
    private boolean lastPage = false;
    private boolean isRefresh = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ji_fen_details;
    }

    @Override
    protected BenefitsHallModel setModel() {
        return new BenefitsHallModel(this);
    }

    @Override
    protected void init() {
        setTitle("福利点明细");
        setBackView();
        isHideLine();
        setImmersionBar(0);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ivNoFile.setImageResource(R.mipmap.icon_jifen_empty);
        tv_empty.setText("暂无积分明细");
        ll_empty.setBackgroundColor(getResources().getColor(R.color.default_background));
        mAdapter = new JiFenDetailsAdapter(R.layout.jifen_details_listitems, mJiFenData);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshView.setOnRefreshLoadMoreListener(this);
        // Plays only the refresh animation without calling onRefresh, so the explicit
        // loadFirstPageData call below is the single first request.
        mRefreshView.autoRefreshAnimationOnly();
        loadFirstPageData();
    }

    private void loadFirstPageData() {
        lastPage = false;
        page = 1;
        isRefresh = true;
        if (mJiFenData.size() > 0) mJiFenData.clear();
        mModel.getPointlist(mContext, String.valueOf(page), "bh_jifen_list");
    }

    @Override
    public void onMessageResponse(String msg) {
        mRefreshView.finishRefresh();
        mRefreshView.finishLoadMore();
        // A failed load-more of page 3 rolls page back to 2, so the next load-more asks for page 3
        // again.
        if (msg.equals("pageError")) {
            if (page > 1) {
                page--;
            } else {
                if (isFirstFetchData) {
                    mRecyclerView.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                }
            }
        } else if (msg.equals("bh_jifen_list")) {
            isFirstFetchData = false;
            // After the first successful response, pull-to-refresh is switched off for the rest of
            // the screen's life.
            mRefreshView.setEnableRefresh(false);
            if (page == 1) {
                if (!ArrayUtils.isNullOrEmpty(mModel.jiFenDetailsListBeans)) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    ll_empty.setVisibility(View.GONE);
                    mRefreshView.setEnableLoadMore(true);
                    // Clearing the adapter's data on page 1 keeps a reload from duplicating rows.
                    mAdapter.getData().clear();
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                    mRefreshView.setEnableLoadMore(false);
                }
            }
            if (!ArrayUtils.isNullOrEmpty(mModel.jiFenDetailsListBeans)) {
                mAdapter.addData(mModel.jiFenDetailsListBeans);
            } else {
                // An empty page, including an empty first page, ends paging and shows the
                // no-more-data footer.
                lastPage = true;
                mRefreshView.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (!lastPage) {
            // The counter only advances while lastPage is false, and a pageError reply rolls it
            // back.
            page += 1;
            mModel.getPointlist(mContext, String.valueOf(page), "bh_jifen_list");
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadFirstPageData();
    }
}
