/*
 * Shows a paged list of like or comment messages, chosen by the "mtid" intent extra.
 * loadFirstPageData resets paging and asks PersonModel for page 1, and onLoadMore asks for the
 * next page. Each result returns through onMessageResponse with a tag, and the handler reads
 * mModel.comAndLikeMessBeans. A first page replaces the list, later pages are appended, and an
 * empty page marks the end of the list. Tapping an item opens TikTokActivity with that item's vid.
 */
package com.ixvador.Person_Module.activity;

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
import com.ixvador.Person_Module.adapter.CommentAndLikeMessAdapter;
import com.ixvador.R;
import com.ixvador.Subscribe_Module.ui.video.TikTokActivity;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.event.MainMessEvent;
import com.ixvador.network.model.PersonModel;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.utils.ClickUtils;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;

public class CommentAndLikeMessActivity extends BaseActivity<PersonModel> implements OnRefreshLoadMoreListener {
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

    private Bundle bundle;
    private CommentAndLikeMessAdapter mAdapter;
    /**
     * page is the 1-based index of the latest request. lastPage becomes true once an empty page
     * arrives and stops further load-more requests.
     */
    private int page = 1;
    private boolean lastPage = false;
    private boolean isRefresh = true;
    private String ids = "";

    @Override
    protected PersonModel setModel() {
        return new PersonModel(this);
    }

    private String mtid;

    @Override
    protected void init() {
        setBackView();
        setImmersionBar(0);
        // Posts a MainMessEvent to EventBus subscribers as soon as the screen starts.
        EventBus.getDefault().post(new MainMessEvent("", "0"));
        bundle = getIntent().getExtras();
        if (bundle != null) {
            mtid = bundle.getString("mtid");
        }
        // An mtid of "19" gives the likes title; any other value gives the comments title. The
        // same mtid is sent with every list request.
        if (mtid.equals("19")) {
            setTitle("点赞");
        } else {
            setTitle("评论");
        }
        // 1 is LinearLayoutManager.VERTICAL, so this is a vertical list that is not reversed.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        ivNoFile.setImageResource(R.mipmap.no_mess_empty);
        tv_empty.setText("你的消息列表为空");
        ll_empty.setBackgroundColor(getResources().getColor(R.color.white));

        mAdapter = new CommentAndLikeMessAdapter(R.layout.share_mess_fans_items);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshView.setOnRefreshLoadMoreListener(this);
        mRefreshView.setEnableRefresh(true);
        refresh_head.setColorSchemeColors(ContextCompat.getColor(this, R.color.txt_fm_theme));
        loadFirstPageData();

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The screen is opened only when ClickUtils.isFastClick() returns true. The tapped
                // message's vid is passed along with fixed values for the other arguments.
                if (ClickUtils.isFastClick()) {
                    TikTokActivity.start(mContext, 0, "", "", "1", "", "", mAdapter.getData().get(position).getVid(), "0", "0");
                }
            }
        });
    }

    /**
     * 首次请求消息列表
     */
    private void loadFirstPageData() {
        // Resetting page to 1 makes the next response take the first-page branch, which replaces
        // the list instead of appending to it.
        lastPage = false;
        page = 1;
        isRefresh = true;
        // The tag "comment_and_like_mess_list" comes back in onMessageResponse to mark a list
        // result.
        mModel.getLikeComment(mContext, mtid, String.valueOf(page), "comment_and_like_mess_list");
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // page is increased before the request, for example from 1 to 2. Once lastPage is true,
        // nothing is requested.
        if (!lastPage) {
            page++;
            mModel.getLikeComment(mContext, mtid, String.valueOf(page), "comment_and_like_mess_list");
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        loadFirstPageData();
    }

    @Override
    public void onMessageResponse(String message) {
        // One handler serves both refresh and load-more, so both indicators are finished on every
        // response.
        mRefreshView.finishRefresh();//结束刷新
        mRefreshView.finishLoadMore();//结束加载
        if (message.equals("pageError")) {
            // A failed later page rolls the counter back, for example from 3 to 2, so the next
            // load-more asks for page 3 again. A failed first page shows the empty view only while
            // isFirstFetchData is still set.
            if (page > 1) {
                page--;
            } else {
                if (isFirstFetchData) {
                    mRecyclerView.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                }
            }
        } else if (message.equals("comment_and_like_mess_list")) {
            isFirstFetchData = false;
            if (page == 1) {
                if (!ArrayUtils.isNullOrEmpty(mModel.comAndLikeMessBeans)) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    ll_empty.setVisibility(View.GONE);
                    mRefreshView.setEnableLoadMore(true);
                    // The old items are cleared only when the new first page has data. An empty
                    // first page hides the list and turns off load-more instead.
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                    mRefreshView.setEnableLoadMore(false);
                }
            }
            // New items are appended after any clearing. An empty page sets lastPage and makes the
            // footer show that there is no more data; page keeps its value, for example 3.
            if (!ArrayUtils.isNullOrEmpty(mModel.comAndLikeMessBeans)) {
                mAdapter.addData(mModel.comAndLikeMessBeans);
            } else {
                lastPage = true;
                mRefreshView.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_and_like_mess;
    }
}
