/*
 * Shows the user's collected video posts in a two-column staggered grid with pull-to-refresh and
 * load-more. It follows the same paging flow as CollectionFragment: loadFirstPageData asks
 * SubscribeModel.getUsercol for page 1 of type "2", onLoadMore asks for the next page, and
 * onMessageResponse reads mModel.collectionBeans to fill or end the list. Tapping an item joins
 * the ids of every loaded item into one string and opens TikTokActivity at the tapped position.
 */
package com.ixvador.Subscribe_Module.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.R;
import com.ixvador.Subscribe_Module.adapter.TikTokListAdapter;
import com.ixvador.Subscribe_Module.ui.video.TikTokActivity;
import com.ixvador.annotation.BindEventBus;
import com.ixvador.Main_Module.base.BaseFragment;
import com.ixvador.event.MessageEvent;
import com.ixvador.network.bean.CollectionBean;
import com.ixvador.network.model.SubscribeModel;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.utils.ClickUtils;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class CollectionVideoFragment extends BaseFragment<SubscribeModel> implements OnRefreshLoadMoreListener {
    /**
     * Backing list handed to the adapter at creation; it is emptied when a reload starts.
     */
    List<CollectionBean> listCollection = new ArrayList<>();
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
     * 1-based page last requested; it is stepped back by one when a later page fails.
     */
    private int page = 1;
    /**
     * Set when an empty page arrives; it blocks onLoadMore until loadFirstPageData resets it.
     */
    private boolean lastPage = false;
    private boolean isRefresh = true;
    public final String GET_COLLECTION_LIST = "get_collection_list";

    private TikTokListAdapter mCollectionListAdapter;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent event) {
        loadFirstPageData();
    }

    public static CollectionVideoFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        CollectionVideoFragment fragment = new CollectionVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean setIsRealTimeRefresh() {
        return false;
    }

    @Override
    protected SubscribeModel setModel() {
        return new SubscribeModel(getActivity());
    }

    @Override
    protected void initView() {
        ivNoFile.setImageResource(R.mipmap.icon_collection_empty);
        tv_empty.setText("您还没有收藏文件");
        ll_empty.setBackgroundColor(getResources().getColor(R.color.default_background));
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        // GAP_HANDLING_NONE stops the layout manager from moving items around to close gaps
        // between columns of uneven height.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

        //给RecyclerView设置布局管理器
        mRecyclerView.setLayoutManager(layoutManager);
        mCollectionListAdapter = new TikTokListAdapter(R.layout.item_tiktok_list, listCollection);
        mRecyclerView.setAdapter(mCollectionListAdapter);
        mRefreshView.setOnRefreshLoadMoreListener(this);
        refresh_head.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.txt_fm_theme));
        mRefreshView.setEnableRefresh(true);
        // Plays the animation only; the request itself comes from loadFirstPageData at the end of
        // initView.
        mRefreshView.autoRefreshAnimationOnly();

        //item点击
        mCollectionListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // ids is a field, so it is reset first; without this, each tap would append to the
                // previous tap's list.
                if (!TextUtils.isEmpty(ids)) {
                    ids = "";
                }
                // Joins every loaded id with a trailing comma, then the last comma is cut.
                // Example: ids 7, 9 and 12 give "7,9,12".
                for(CollectionBean bean:mCollectionListAdapter.getData()){
                    ids = ids + bean.getId() + ",";
                }
                // With no items loaded the string stays empty and nothing opens.
                if (ids.length() > 0){
                    ids = ids.substring(0, ids.length() - 1);
                    TikTokActivity.start(getActivity(),position,"","","","","",ids,"0","1");
                }
            }
        });
        this.loadFirstPageData();
    }

    private void loadFirstPageData() {
        mRefreshView.resetNoMoreData();
        lastPage = false;
        page = 1;
        isRefresh = true;
        if (listCollection.size() > 0) {
            listCollection.clear();
            mCollectionListAdapter.notifyDataSetChanged();
        }
        // Type "2" selects the video list.
        mModel.getUsercol(getActivity(), String.valueOf(page), "2",GET_COLLECTION_LIST);
    }

    @Override
    public void onDestroy() {
        // 反注册EventBus
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (!lastPage) {
            // Advanced before the request; a "pageError" reply steps it back, so the next
            // load-more retries the same page.
            ++page;
            isRefresh = false;
            mModel.getUsercol(getActivity(), String.valueOf(page), "2",GET_COLLECTION_LIST);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        this.loadFirstPageData();
    }

    @Override
    public void onMessageResponse(String flag) {
        //首次加载时延迟结束刷新
        if (isFirstFetchData) {
            // On the first load the spinner stops 500 ms later, and isFirstFetchData is cleared
            // only then, so the checks below still see it as true for this reply.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //完成刷新
                    if (null != mRefreshView) {
                        mRefreshView.finishRefresh();
                        mRefreshView.finishLoadMore();
                        isFirstFetchData = false;
                    }
                }
            }, 500);
        } else {
            mRefreshView.finishRefresh();
            mRefreshView.finishLoadMore();
        }

        // A failed page 1 shows the empty view only while isFirstFetchData is still true.
        if (flag.equals("pageError")) {
            if(this.page > 1){
                this.page--;
            }else if(isFirstFetchData){
                mRecyclerView.setVisibility(View.GONE);
                ll_empty.setVisibility(View.VISIBLE);
            }
        } else if (flag.equals(GET_COLLECTION_LIST)) {
            // A non-empty first page clears the old rows and enables load-more; an empty one shows
            // the empty view and disables it.
            if (this.page == 1) {
                if (!ArrayUtils.isNullOrEmpty(mModel.collectionBeans)) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    ll_empty.setVisibility(View.GONE);
                    mRefreshView.setEnableLoadMore(true);
                    mCollectionListAdapter.getData().clear();
                }else {
                    mRecyclerView.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                    mRefreshView.setEnableLoadMore(false);
                }
            }
            // Rows from the model's latest page are appended. An empty page sets lastPage and
            // tells the layout there is no more data. Example: page 4 comes back empty after three
            // full pages, which ends paging.
            if (!ArrayUtils.isNullOrEmpty(mModel.collectionBeans)) {
                mCollectionListAdapter.addData(mModel.collectionBeans);
            } else {
                lastPage = true;
                mRefreshView.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * Comma-joined ids of all loaded items, rebuilt on each tap and passed to TikTokActivity.
     */
    private String ids = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collection;
    }
}
