/*
 * Shows the user's collected resource posts as a paged two-column grid with pull-to-refresh and
 * load-more. loadFirstPageData resets paging and asks SubscribeModel.getUsercol for page 1 of type
 * "1", and onLoadMore asks for the next page. onMessageResponse handles replies tagged
 * GET_COLLECTION_LIST or "pageError" and reads the page from mModel.collectionBeans. The fields
 * page, lastPage and isFirstFetchData carry paging state from a request to its reply. Tapping an
 * item opens one of two detail screens, chosen by the item's ptype.
 */
package com.ixvador.Subscribe_Module.ui;

import com.ixvador.activity.select.NewProjectDetailsActivity;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.R;
import com.ixvador.Subscribe_Module.adapter.CollectionListAdapter;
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
public class CollectionFragment extends BaseFragment<SubscribeModel> implements OnRefreshLoadMoreListener {

    /**
     * Backing list handed to the adapter at creation; loadFirstPageData empties it when a reload
     * starts.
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
     * 1-based number of the page last requested. It is sent as a string and stepped back by one
     * when a later page fails.
     */
    private int page = 1;
    /**
     * Set once an empty page comes back; while it is true, onLoadMore sends no request.
     * loadFirstPageData resets it.
     */
    private boolean lastPage = false;
    private boolean isRefresh = true;
    /**
     * Tag passed with each list request and matched in onMessageResponse to tell list replies
     * apart from other replies.
     */
    public final String GET_COLLECTION_LIST = "get_collection_list";
    private CollectionListAdapter mCollectionListAdapter;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEvent event) {
        loadFirstPageData();
    }

    public static CollectionFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        CollectionFragment fragment = new CollectionFragment();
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
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(),2));
        ivNoFile.setImageResource(R.mipmap.icon_collection_empty);
        tv_empty.setText("您还没有收藏文件");
        ll_empty.setBackgroundColor(getResources().getColor(R.color.default_background));
        mCollectionListAdapter = new CollectionListAdapter(R.layout.select_type01_items, listCollection);
        mRecyclerView.setAdapter(mCollectionListAdapter);
        mRefreshView.setOnRefreshLoadMoreListener(this);
        refresh_head.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.txt_fm_theme));
        mRefreshView.setEnableRefresh(true);
        // Plays the refresh header animation without firing onRefresh. The request itself is sent
        // by loadFirstPageData at the end of initView, and onMessageResponse stops the animation.
        mRefreshView.autoRefreshAnimationOnly();

        //item点击
        mCollectionListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tap goes through only when ClickUtils.isFastClick() returns true; otherwise
                // it is dropped.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                String type_id = mCollectionListAdapter.getData().get(position).getId();
                String ptype = mCollectionListAdapter.getData().get(position).getPtype();
                // Items with an empty ptype do nothing. ptype "200" opens
                // SubArticleDetailsActivity, and any other value opens NewProjectDetailsActivity.
                // Both paths need a non-empty id and pass the same three extras.
                if (!TextUtils.isEmpty(ptype)) {
                    if ("200".equals(ptype)) {
                        if (!TextUtils.isEmpty(type_id)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", type_id);
                            bundle.putString("flag", "1");
                            bundle.putString("flags", "1");
                            Intent intent = new Intent(mContext, SubArticleDetailsActivity.class);
                            intent.putExtras(bundle);
                            // mContext must be an Activity, since it is cast to one for the slide
                            // transition that follows.
                            mContext.startActivity(intent);
                            ((Activity) mContext).overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                        }
                    } else {
                        if (!TextUtils.isEmpty(type_id)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", type_id);
                            bundle.putString("flag", "1");
                            bundle.putString("flags", "1");
                            Intent intent = new Intent(mContext, NewProjectDetailsActivity.class);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                            ((Activity) mContext).overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                        }
                    }
                }
            }
        });
        this.loadFirstPageData();
    }

    private void loadFirstPageData() {
        // Clears any no-more-data state left by an earlier last page, so load-more works again.
        mRefreshView.resetNoMoreData();
        lastPage = false;
        page = 1;
        isRefresh = true;
        // Old rows disappear right away instead of staying on screen while the new first page
        // loads.
        if (listCollection.size() > 0) {
            listCollection.clear();
            mCollectionListAdapter.notifyDataSetChanged();
        }
        // Type "1" selects this tab's list; CollectionVideoFragment sends "2" for the same call.
        mModel.getUsercol(getActivity(), String.valueOf(page), "1",GET_COLLECTION_LIST);
    }

    /**
     * Unregisters from EventBus before the base teardown, so no MessageEvent reaches a destroyed
     * fragment.
     */
    @Override
    public void onDestroy() {
        // 反注册EventBus
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Once lastPage is set, no request is made and the page number stays where it is.
        if (!lastPage) {
            // The page is advanced before the request, and a "pageError" reply undoes the step.
            // Example: page 2 is loaded, load-more asks for 3, and a failure sets page back to 2,
            // so the next load-more asks for 3 again.
            ++page;
            isRefresh = false;
            mModel.getUsercol(getActivity(), String.valueOf(page), "1",GET_COLLECTION_LIST);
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
            // On the first load the spinner stops only after 500 ms, and isFirstFetchData is
            // cleared inside that delayed task, so the checks below still see it as true for this
            // reply. The view may already be unbound when the task runs, hence its null check.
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

        // For page 1, the empty view replaces the list only while isFirstFetchData is still true;
        // later failures of page 1 leave the current rows on screen.
        if (flag.equals("pageError")) {
            if(this.page > 1){
                this.page--;
            }else if(isFirstFetchData){
                mRecyclerView.setVisibility(View.GONE);
                ll_empty.setVisibility(View.VISIBLE);
            }
        } else if (flag.equals(GET_COLLECTION_LIST)) {
            // A non-empty first page replaces the old rows and turns load-more on; an empty one
            // shows the empty view and turns load-more off.
            if (this.page == 1) {
                if (!ArrayUtils.isNullOrEmpty(mModel.collectionBeans)) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    ll_empty.setVisibility(View.GONE);
                    mRefreshView.setEnableLoadMore(true);
                    mCollectionListAdapter.getData().clear();
                    mCollectionListAdapter.notifyDataSetChanged();
                }else {
                    mRecyclerView.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                    mRefreshView.setEnableLoadMore(false);
                }
            }
            // Rows are appended from the model's latest page. An empty page marks the end, so an
            // empty first page also sets lastPage. Example: pages 1 and 2 hold rows and page 3
            // comes back empty, so lastPage is set and load-more stops.
            if (!ArrayUtils.isNullOrEmpty(mModel.collectionBeans)) {
                mCollectionListAdapter.addData(mModel.collectionBeans);
            } else {
                lastPage = true;
                mRefreshView.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collection;
    }
}
