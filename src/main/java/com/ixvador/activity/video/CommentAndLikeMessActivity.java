/*
 * Lists like or comment messages in pages: the "mtid" extra chooses the title and is sent with
 * each request. loadFirstPageData resets the paging state and fetches page 1; pull-to-refresh
 * repeats that, and load-more increments page and fetches the next one. The page, lastPage and
 * isRefresh fields are shared by these paths and the network callbacks, which append results, show
 * the empty view, or step page back on failure. Tapping an avatar opens that user's home screen,
 * and tapping an item opens the message's video.
 */
package com.ixvador.activity.video;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.R;
import com.ixvador.activity.MyInfo.JixuanHomeActivity;
import com.ixvador.adapter.message.CommentAndLikeMessAdapter;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.event.MainMessEvent;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.model.video.ComAndLikeMessModel;
import com.ixvador.network.util.DataResultException;
import com.ixvador.network.util.RetrofitUtil;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.ClickUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

//点赞和评论消息
public class CommentAndLikeMessActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout mRefreshView;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Inflated once in initUI and given to the adapter whenever the first page is empty or a
     * refresh fails.
     */
    private View EmptyView;
    private String mtid;
    /**
     * The same list instance backs the adapter, so click positions index it directly.
     */
    List<ComAndLikeMessModel> CommentAndLikeList = new ArrayList<>();
    private CommentAndLikeMessAdapter mAdapter;
    private int page = 1;
    /**
     * Set when a fetch returns an empty list; it stops onLoadMore and makes load-more finish with
     * no more data.
     */
    private boolean lastPage = false;
    /**
     * True for page-1 loads and false once load-more runs; callbacks use it to choose between
     * finishing a refresh and finishing a load-more.
     */
    private boolean isRefresh = true;
    private String ids="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_and_like_mess);
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this).statusBarColor(R.color.white).init();
        ImmersionBar.with(this).fullScreen(false).navigationBarColor(R.color.default_window_background1).init();
        initUI();
    }

    private void initUI() {
        // Posts a MainMessEvent on the default EventBus as soon as this screen is set up.
        EventBus.getDefault().post(new MainMessEvent("","0"));
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mtid = bundle.getString("mtid");
        }
        // "19" titles the screen as likes; any other mtid titles it as comments.
        if(mtid.equals("19")){
            tvTitle.setText("点赞");
        }else {
            tvTitle.setText("评论");
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CommentAndLikeMessActivity.this, OrientationHelper.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        //设置空布局
        EmptyView = LayoutInflater.from(mContext).inflate(R.layout.view_message_recycler_empty, null, false);
        mAdapter = new CommentAndLikeMessAdapter(R.layout.share_mess_fans_items, CommentAndLikeList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mRefreshView.setOnRefreshLoadMoreListener(this);
        mRefreshView.setEnableRefresh(true);
        // Load-more stays off until a first page comes back with at least one item.
        mRefreshView.setEnableLoadMore(false);
        mRefreshView.setEnableAutoLoadMore(false);

        //获取到第一页的数据
        loadFirstPageData();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.ivAvatar://用户头像
                        // The user id is read before the fast-click check, but navigation happens
                        // only when the check passes.
                        String suid = CommentAndLikeList.get(position).getSuid();
                        if (ClickUtils.isFastClick()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("uid", suid);
                            bundle.putString("type", "app");
                            toActivity(JixuanHomeActivity.class,bundle);
                        }
                        break;
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Logs the tapped item's vid, then opens the video player for that vid when the
                // fast-click check passes.
                Log.d("TAGid",CommentAndLikeList.get(position).getVid());
                if (ClickUtils.isFastClick()){
                    TikTokActivity.start(mContext, 0, "", "", "1","","",  CommentAndLikeList.get(position).getVid(),"0");
                }
            }
        });
    }

    /**
     * Resets paging before every first-page fetch, so a refresh after load-more starts again at
     * page 1 with isRefresh true.
     */
    private void loadFirstPageData() {
        lastPage = false;
        page = 1;
        isRefresh = true;
        // Clearing before the request means a refresh briefly shows an empty list until the
        // response arrives.
        if (CommentAndLikeList.size() > 0) {
            CommentAndLikeList.clear();
            mAdapter.notifyDataSetChanged();
        }
        GetMessData(page);
    }

    private void GetMessData(int page) {
        // Only first-page loads show the loading dialog; load-more relies on the refresh layout's
        // footer.
        if (page == 1) {
            LoaddingShow();
        }
        // The page parameter shadows the field here, so the callbacks write the field through
        // CommentAndLikeMessActivity.this.
        RetrofitUtil.getInstance().getLikeComment(mtid, String.valueOf(page), new Subscriber<BaseResponse<List<ComAndLikeMessModel>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                if (mRefreshView != null) {
                    mRefreshView.finishRefresh();
                    // A failed load-more is finished as unsuccessful so the footer can be used
                    // again.
                    if (!isRefresh) {
                        mRefreshView.finishLoadMore(false);
                    }
                }
                if (!isRefresh) {
                    // Undoes onLoadMore's increment: loading page 2 fails, page returns to 1, and
                    // the next load-more asks for page 2 again.
                    CommentAndLikeMessActivity.this.page--;
                }
                // A server error keeps the current list. Any other failure on a refresh clears it
                // and shows the empty view with a network message.
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                } else {
                    if (isRefresh && CommentAndLikeList.size() > 0) {
                        CommentAndLikeList.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    if (mRecyclerView != null) {
                        mAdapter.setEmptyView(EmptyView);
                    }
                    mAdapter.notifyDataSetChanged();
                    TToast.show("当前网络环境不稳定，请检查您的网络环境或重新尝试");
                }
            }

            @Override
            public void onNext(BaseResponse<List<ComAndLikeMessModel>> baseResponse) {
                LoaddingDismiss();
                // A response with any other status closes the loading dialog, steps a load-more's
                // page back and ends the refresh or load-more.
                if (baseResponse.getStatus().equals("1")) {
                    List<ComAndLikeMessModel> list = baseResponse.getData();
                    if (mRefreshView != null) {
                        if (list != null) {
                            // Uses the requested page, not the field, so only page-1 responses
                            // enable load-more or show the empty view.
                            if (page == 1) {
                                if (list.size() > 0) {
                                    mRefreshView.setEnableLoadMore(true);
                                } else {
                                    mAdapter.setEmptyView(EmptyView);
                                }
                                mAdapter.notifyDataSetChanged();
                            }
                            if (list.size() > 0) {
                                CommentAndLikeList.addAll(list);
                                // setNewData receives the list it already holds, after the new
                                // items have been appended.
                                mAdapter.setNewData(CommentAndLikeList);
                            } else {
                                // An empty page marks the end. If that happens on page 1, the
                                // empty view stays and load-more remains off.
                                lastPage = true;
                            }
                        }
                        // isRefresh still reflects the request that produced this response,
                        // because only loadFirstPageData and onLoadMore change it.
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
                    if (!isRefresh) {
                        CommentAndLikeMessActivity.this.page--;
                    }
                    if (mRefreshView != null) {
                        mRefreshView.finishRefresh();
                        mRefreshView.finishLoadMore();
                    }
                }
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Once lastPage is set, load-more does nothing until a refresh resets it.
        if (!lastPage) {
            page++;
            isRefresh = false;
            GetMessData(page);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh follows the same reset-and-fetch path as the first load.
        loadFirstPageData();
    }


}
