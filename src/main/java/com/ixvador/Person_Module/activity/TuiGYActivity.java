/*
 * Shows one category of messages as a paged list with pull-to-refresh and load-more. init picks
 * the title and header colour from the "tid" extra, sets up the adapter and its click routing,
 * then requests page 1 from PersonModel under the tag "Mess_classify_list". onRefresh resets to
 * page 1 and onLoadMore asks for the next page. The model answers through onMessageResponse: page
 * 1 replaces the list, later pages are appended, and an empty page marks the end. "pageError"
 * rolls the page number back, or shows the empty view if nothing has loaded yet.
 */
package com.ixvador.Person_Module.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.Person_Module.adapter.TuiGYAdapter;
import com.ixvador.R;
import com.ixvador.activity.LoadWebActivity;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.event.MainMessEvent;
import com.ixvador.network.bean.ShareMessListBean;
import com.ixvador.network.model.PersonModel;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.utils.ClickUtils;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TuiGYActivity extends BaseActivity<PersonModel> implements OnRefreshLoadMoreListener {
    @BindView(R.id.refresh_view) SmartRefreshLayout mRefreshView;
    @BindView(R.id.refresh_head) MaterialHeader refresh_head;
    @BindView(R.id.recyclerview) RecyclerView mRecyclerView;
    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.ll_empty) LinearLayout ll_empty;
    @BindView(R.id.ivNoFile) ImageView ivNoFile;
    @BindView(R.id.tv_empty) TextView tv_empty;
    private TuiGYAdapter mAdapter;
    private Bundle bundle;
    private String tid, svipid, endtime;
    /**
     * Scratch buffer for one response: cleared before each page is copied in, so addData receives
     * only that page's messages.
     */
    List<ShareMessListBean.MsgsBean> shareFanslist = new ArrayList<>();
    /**
     * 1-based page number, sent to the model as a string.
     */
    private int page = 1;
    /**
     * Set once a response brings no messages; onLoadMore then stops asking for pages until a
     * refresh resets it.
     */
    private boolean lastPage = false;
    private boolean isRefresh = true;

    @Override
    protected PersonModel setModel() {
        return new PersonModel(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tui_gy;
    }

    @Override
    protected void init() {
        setBackView();
        setImmersionBar(0);

        bundle = this.getIntent().getExtras();
        if (bundle != null) {
            tid = bundle.getString("tid");
        }
        // Category "0" and "2" use the first theme colour, "1" and "5" the other; any other tid
        // keeps the default title and header colour.
        if (tid.equals("0")) {
            setTitle("飞猫盘");
            refresh_head.setColorSchemeColors(ContextCompat.getColor(this, R.color.txt_fm_theme));
        } else if (tid.equals("1")) {
            setTitle("橘猫众包");
            refresh_head.setColorSchemeColors(ContextCompat.getColor(this, R.color.txt_jm_theme));
        } else if (tid.equals("2")) {
            setTitle("系统通知");
            refresh_head.setColorSchemeColors(ContextCompat.getColor(this, R.color.txt_fm_theme));
        } else if (tid.equals("5")) {
            setTitle("橘猫游戏");
            refresh_head.setColorSchemeColors(ContextCompat.getColor(this, R.color.txt_jm_theme));
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // The empty view is prepared here but shown only when page 1 comes back empty or the first
        // load fails.
        ivNoFile.setImageResource(R.mipmap.no_mess_empty);
        tv_empty.setText("你的消息列表为空");
        ll_empty.setBackgroundColor(getResources().getColor(R.color.white));
        mAdapter = new TuiGYAdapter(R.layout.tuigy_items, tid);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshView.setOnRefreshLoadMoreListener(this);
        mRefreshView.setEnableRefresh(true);
        // autoRefreshAnimationOnly plays the header animation without firing onRefresh, so the
        // request from loadFirstPageData is the only first-page request.
        mRefreshView.autoRefreshAnimationOnly();

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // The click is handled only when ClickUtils.isFastClick() returns true; otherwise
                // it is dropped.
                if (!ClickUtils.isFastClick()) {//防止暴力点击
                    return;
                }
                if (view.getId() == R.id.llDetails) {
                    // Routing by the message's mtid: "5" opens VIP info, "6" the card package, "7"
                    // the message detail (with id and title), "30" a web page; any other mtid is
                    // ignored.
                    String mtid = mAdapter.getData().get(i).getMtid();
                    if (mtid.equals("5")) {
                        bundle = new Bundle();
                        toActivity(VipInfoActivity.class, bundle);
                    } else if (mtid.equals("6")) {
                        toActivity(CardPackageActivity.class);
                    } else if (mtid.equals("7")) {
                        bundle = new Bundle();
                        bundle.putString("id", mAdapter.getData().get(i).getId());
                        bundle.putString("title", mAdapter.getData().get(i).getTitle());
                        toActivity(SystemMessActivity.class, bundle);
                    }else if(mtid.equals("30")){
                        // The web page opens only when both the H5 url and the H5 title are
                        // non-empty.
                        if(!TextUtils.isEmpty(mAdapter.getData().get(i).getH5_url()) && !TextUtils.isEmpty(mAdapter.getData().get(i).getH5_title())){
                            Bundle bundle = new Bundle();
                            bundle.putString("url", mAdapter.getData().get(i).getH5_url());
                            bundle.putString("title", mAdapter.getData().get(i).getH5_title());
                            toActivity(LoadWebActivity.class, bundle);
                        }
                    }
                }
            }
        });
        loadFirstPageData();
    }

    /**
     * Resets the paging state before asking for page 1, so a refresh after the last page was
     * reached can load more pages again.
     */
    private void loadFirstPageData() {
        lastPage = false;
        page = 1;
        isRefresh = true;

        mModel.getMsgList(mContext, tid, String.valueOf(page), "Mess_classify_list");
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Once lastPage is set, no request is made, so page does not grow past the last page.
        if (!lastPage) {
            page++;

            mModel.getMsgList(mContext, tid, String.valueOf(page), "Mess_classify_list");
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadFirstPageData();
    }

    @Override
    public void onMessageResponse(String s) {
        // Both spinners are stopped on every reply, whichever one started the request.
        mRefreshView.finishRefresh();
        mRefreshView.finishLoadMore();

        if (s.equals("pageError")) {
            // Rolling back lets the next load-more retry the same page: if page 3 fails, page
            // becomes 2 and the next onLoadMore asks for 3 again.
            if (page > 1) {
                page = page - 1;
            } else {
                // On page 1 the empty view replaces the list only if nothing has been loaded yet;
                // a failed refresh after a success keeps the old list.
                if (isFirstFetchData) {
                    mRecyclerView.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                }
            }
        } else if (s.equals("Mess_classify_list")) {

            // Posts a MainMessEvent to EventBus subscribers after each successful list reply.
            EventBus.getDefault().post(new MainMessEvent("", "0"));

            if(shareFanslist.size()>0){
                shareFanslist.clear();
            }

            // Cleared after the first success so later page-1 errors no longer swap the list for
            // the empty view.
            isFirstFetchData = false;
            // On page 1 the adapter is emptied before the new messages are appended, which turns a
            // refresh into a replacement. An empty page 1 shows the empty view and turns off
            // load-more.
            if (page == 1) {
                if (!ArrayUtils.isNullOrEmpty(mModel.shareMessListBean.getMsgs())) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    ll_empty.setVisibility(View.GONE);
                    mRefreshView.setEnableLoadMore(true);
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                    mRefreshView.setEnableLoadMore(false);
                }
            }
            // Each message is copied field by field into a new bean; the child list is carried
            // over only when it is present.
            if (!ArrayUtils.isNullOrEmpty(mModel.shareMessListBean.getMsgs())) {
                List<ShareMessListBean.MsgsBean> list = mModel.shareMessListBean.getMsgs();
                if (list.size() > 0) {
                    for (ShareMessListBean.MsgsBean m : list) {
                        ShareMessListBean.MsgsBean msgsBean = new ShareMessListBean.MsgsBean();
                        msgsBean.setId(m.getId());
                        msgsBean.setAmount(m.getAmount());
                        msgsBean.setFstatus(m.getFstatus());
                        msgsBean.setIn_time(m.getIn_time());
                        msgsBean.setLogo(m.getLogo());
                        msgsBean.setLogo2(m.getLogo2());
                        msgsBean.setMtid(m.getMtid());
                        msgsBean.setSname(m.getSname());
                        msgsBean.setStatus(m.getStatus());
                        msgsBean.setSuid(m.getSuid());
                        msgsBean.setTitle(m.getTitle());

                        msgsBean.setH5_title(m.getH5_title());
                        msgsBean.setH5_url(m.getH5_url());
                        msgsBean.setTypeid(m.getTypeid());

                        if (m.getChild() != null) {
                            msgsBean.setChild(m.getChild());
                        }
                        shareFanslist.add(msgsBean);
                    }
                    // Appends this page after the rows already shown; on page 1 the adapter was
                    // just cleared, so it holds only this page.
                    mAdapter.addData(shareFanslist);
                } else {
                    // A response whose message list is empty marks the last page and shows the
                    // no-more-data footer.
                    lastPage = true;
                    mRefreshView.finishLoadMoreWithNoMoreData();
                }
            } else {
                // A null or empty message list also ends paging; after a page-1 response it
                // follows the empty-view handling above.
                lastPage = true;
                mRefreshView.finishLoadMoreWithNoMoreData();
            }
        }
    }
}
