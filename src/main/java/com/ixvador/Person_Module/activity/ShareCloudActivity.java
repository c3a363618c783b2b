/*
 * Message list screen that loads message groups from PersonModel, shows them in a RecyclerView
 * with pull-to-refresh, and opens a detail screen by message type on tap. Requests go out through
 * the model with a string tag, and onMessageResponse handles each reply by that tag. "ShareMess"
 * fills the list, "CleanMess" reloads it, and "pageError" shows the empty view. loadFirstPageData
 * is the one place that resets the state and fetches, and it runs on start, on refresh and after
 * clearing.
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
import com.ixvador.Person_Module.adapter.ShareMessAdapter;
import com.ixvador.R;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.event.MainMessEvent;
import com.ixvador.network.bean.ShareMessBean;
import com.ixvador.network.model.PersonModel;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.utils.ClickUtils;
import app.storage.SpUtils;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 共享消息页面
 */
public class ShareCloudActivity extends BaseActivity<PersonModel> implements OnRefreshLoadMoreListener {

    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.mSwipeRefreshLayout)
    SmartRefreshLayout mRefreshView;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.ivNoFile)
    ImageView ivNoFile;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.refresh_head)
    MaterialHeader refresh_head;
    @BindView(R.id.llRightText)
    LinearLayout llRightText;

    /**
     * Read from SpUtils on each list reply, with an empty value replaced by "0".
     */
    private String tgy;
    private boolean isViewPrepared;
    private String other;
    private ShareMessAdapter mAdapter;
    /**
     * Data behind the click handler; it starts as the list the adapter was built with.
     */
    List<ShareMessBean.ListBean> listMessData = new ArrayList<>();
    /**
     * Paging state, reset to the first page by loadFirstPageData.
     */
    private int page = 1;
    private boolean lastPage = false, isRefresh = true;
    private Bundle bundle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_cloud;
    }

    @Override
    protected PersonModel setModel() {
        return new PersonModel(this);
    }

    @Override
    protected void init() {
        setBackView();
        setTitle("消息");
        setImmersionBar(0);
        setRightIcon(R.mipmap.icon_clean_mess);

        ivNoFile.setImageResource(R.mipmap.no_mess_empty);
        tv_empty.setText("你的消息列表为空");
        ll_empty.setBackgroundColor(getResources().getColor(R.color.white));

        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ShareMessAdapter(R.layout.share_mess_list_item, listMessData);
        mRecycleView.setAdapter(mAdapter);
        mRefreshView.setOnRefreshLoadMoreListener(this);
        // Only pull-to-refresh is enabled; load-more stays off here and after each reply, so the
        // empty onLoadMore is not reached.
        mRefreshView.setEnableRefresh(true);
        mRefreshView.setEnableLoadMore(false);

        refresh_head.setColorSchemeColors(ContextCompat.getColor(this, R.color.txt_fm_theme));

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps go on only when isFastClick() returns true.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                if (!ArrayUtils.isNullOrEmpty(listMessData)) {
                    // Tapping clears the item's unread count and redraws that row before
                    // navigating.
                    mAdapter.getItem(position).setNum("0");
                    mAdapter.notifyItemChanged(position);
                    // Types "1", "3" and "4" open TuiGYActivity with tid "0", "1" and "5"; type
                    // "2" opens JxMessageActivity; any other type only clears the count.
                    if("1".equals(listMessData.get(position).getType())){
                        // The badge is also hidden directly on the tapped view, in addition to the
                        // row rebind from notifyItemChanged.
                        view.findViewById(R.id.ivNum).setVisibility(View.GONE);
                        bundle = new Bundle();
                        bundle.putString("tid", "0");
                        toActivity(TuiGYActivity.class, bundle);
                    }else if("2".equals(listMessData.get(position).getType())){
                        toActivity(JxMessageActivity.class);
                    }else if("3".equals(listMessData.get(position).getType())){
                        view.findViewById(R.id.ivNum).setVisibility(View.GONE);
                        bundle = new Bundle();
                        bundle.putString("tid", "1");
                        toActivity(TuiGYActivity.class, bundle);
                    }else if("4".equals(listMessData.get(position).getType())){
                        view.findViewById(R.id.ivNum).setVisibility(View.GONE);
                        bundle = new Bundle();
                        bundle.putString("tid", "5");
                        toActivity(TuiGYActivity.class, bundle);
                    }
                }
            }
        });

        isViewPrepared = true;

        // The right icon sends getReadmsg with the tag "CleanMess"; the reply to that request
        // reloads the list.
        llRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mModel.getReadmsg(mContext, "CleanMess");
            }
        });

        loadFirstPageData();
    }

    /**
     * Resets to page 1 and empties the shown list before fetching, so old rows are not mixed with
     * the reply; the clear and notify are skipped when the list is already empty.
     */
    private void loadFirstPageData() {
        lastPage = false;
        page = 1;
        isRefresh = true;
        if (listMessData.size() > 0) {
            listMessData.clear();
            mAdapter.notifyDataSetChanged();
        }
        mModel.getMsgBase(mContext, "ShareMess");
    }

    /**
     * Besides reloading, posts MainMessEvent with "0" to EventBus subscribers; the clear-messages
     * reply does the same.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadFirstPageData();
        EventBus.getDefault().post(new MainMessEvent("", "0"));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onMessageResponse(String message) {
        // Both spinners are stopped for every reply, errors included.
        if (mRefreshView != null) {
            mRefreshView.finishRefresh();
            mRefreshView.finishLoadMore();
        }

        // On "pageError" the list is hidden and the empty view is shown, whatever was listed
        // before.
        if ("pageError".equals(message)) {
            ll_empty.setVisibility(View.VISIBLE);
            mRecycleView.setVisibility(View.GONE);
        } else {
            if ("ShareMess".equals(message)) {
                if (mRefreshView != null) {
                    mRefreshView.finishRefresh();
                    mRefreshView.setEnableLoadMore(false);
                }
                other = SpUtils.getString(mContext, "other");
                tgy = SpUtils.getString(mContext, "tgy");
                if (TextUtils.isEmpty(other))
                    other = "0";
                if (TextUtils.isEmpty(tgy))
                    tgy = "0";
                // A null or empty list shows the empty view instead of the list.
                if (!ArrayUtils.isNullOrEmpty(mModel.shareMessBean.getList())) {
                    mRecycleView.setVisibility(View.VISIBLE);
                    ll_empty.setVisibility(View.GONE);
                    // The field and the adapter both get the model's list, so positions in the
                    // click handler index the rows the adapter shows.
                    listMessData = mModel.shareMessBean.getList();
                    mAdapter.setNewData(mModel.shareMessBean.getList());
                } else {
                    mRecycleView.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                }
            } else if ("CleanMess".equals(message)) {
                // After the clear request replies, the list reloads from page 1 and MainMessEvent
                // "0" is posted, as on a manual refresh.
                loadFirstPageData();
                EventBus.getDefault().post(new MainMessEvent("", "0"));
            }

        }
    }

}
