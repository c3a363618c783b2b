/*
 * Loads the given user's videos page by page into a two-column staggered grid. initData and
 * onRefresh reset to page 1, and onListLoad advances the page; getData sends the request and
 * either replaces the list on page 1 or appends to it. Tapping a video opens the player with the
 * ids of every loaded video and the tapped index.
 */
package com.ixvador.fragment.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.activity.video.TikTokActivity;
import com.ixvador.adapter.video.HomeVideoListAdapter;
import com.ixvador.base.BaseLazyFragment;
import com.ixvador.jingfile_module.bean.VideoBean;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.util.DataResultException;
import com.ixvador.network.util.RetrofitUtil;
import com.ixvador.utils.alert.TToast;
import com.mylhyl.crlayout.SwipeRefreshAdapterView;
import com.mylhyl.crlayout.SwipeRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * 用户主页的短视频页：uid 发布的视频两列瀑布流，下拉刷新、上拉加载；点一项从该项起播放这批视频。
 */
public class VideoHomeFragment extends BaseLazyFragment implements SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshRecyclerView mRecycleView;
    private HomeVideoListAdapter mAdapter;
    private View emptyView;
    private String uid;
    /**
     * Page to request next. It starts at 1, grows before each load-more, and is rolled back when
     * that load fails.
     */
    private int pg = 1;

    public static VideoHomeFragment newInstance(String uid) {
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        VideoHomeFragment fragment = new VideoHomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int providelayoutId() {
        return R.layout.fragment_jxhome;
    }

    @Override
    protected void initView(View rootView) {
        // With no arguments the uid is an empty string, and it is still sent in the request.
        uid = getArguments() != null ? getArguments().getString("uid") : "";
        mRecycleView = rootView.findViewById(R.id.mSwipeRefreshLayout);
        mRecycleView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Inflated once and attached only when the first page comes back empty.
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_selectjx_recycler_empty, null, false);
        mRecycleView.setOnListLoadListener(this);
        mRecycleView.setOnRefreshListener(this);
        mAdapter = new HomeVideoListAdapter(R.layout.item_tiktok_list1, new ArrayList<>());
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Joins the ids of all loaded videos with commas; ids 7, 9 and 12 give "7,9,12". The
            // tapped position indexes into that list.
            StringBuilder ids = new StringBuilder();
            for (VideoBean bean : mAdapter.getData()) {
                if (ids.length() > 0) ids.append(",");
                ids.append(bean.getId());
            }
            TikTokActivity.start(getActivity(), position, "", "", "", uid, "", ids.toString(), "0");
        });
    }

    @Override
    protected void initData() {
        pg = 1;
        getData(false);
    }

    @Override
    protected boolean setIsRealTimeRefresh() {
        return false;
    }

    private void getData(boolean isLoadMore) {
        // The loading indicator is shown only for first-page loads, not for load-more.
        if (!isLoadMore) LoaddingShow();
        // Captures the page this request is for, so its callbacks act on that page even if pg
        // changes while the request is in flight.
        final int page = pg;
        RetrofitUtil.getInstance().getVideoList(MyApplication.getToken(), "", uid, String.valueOf(page), "", "",
                new Subscriber<BaseResponse<List<VideoBean>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoaddingDismiss();
                        mRecycleView.setRefreshing(false);
                        mRecycleView.setLoading(false);
                        // Rolls back only a failed load-more whose page is still current. If page
                        // 3 fails while pg is 3, pg drops to 2, so the next scroll asks for page 3
                        // again.
                        if (page > 1 && pg == page) pg--;
                        if (e instanceof DataResultException) {
                            TToast.show(((DataResultException) e).getMsg());
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<List<VideoBean>> model) {
                        LoaddingDismiss();
                        mRecycleView.setRefreshing(false);
                        mRecycleView.setLoading(false);
                        // A status other than "1" counts as a failure and gets the same page
                        // rollback, but no toast.
                        if (!"1".equals(model.getStatus())) {
                            if (page > 1 && pg == page) pg--;
                            return;
                        }
                        // Null data is treated as an empty list.
                        List<VideoBean> list = model.getData() != null ? model.getData() : new ArrayList<>();
                        // Page 1 replaces everything, which is how a refresh clears earlier pages.
                        if (page == 1) {
                            mAdapter.setNewData(list);
                            if (list.isEmpty()) mAdapter.setEmptyView(emptyView);
                        } else if (list.isEmpty()) {
                            // An empty later page marks loading as complete; pg stays advanced
                            // until the next refresh resets it.
                            mRecycleView.setLoadCompleted(true);
                        } else {
                            mAdapter.addData(list);
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Resets the page and clears the completed flag so load-more works again after a refresh.
        pg = 1;
        mRecycleView.setLoadCompleted(false);
        getData(false);
    }

    @Override
    public void onListLoad() {
        // Advances the page before requesting it; getData rolls it back if the request fails.
        pg++;
        getData(true);
    }
}
