/*
 * Shows a subscription message list in a RecyclerView, with an empty-state panel when the list is
 * empty or loading fails. init sets the empty view's text and image, creates the adapter over
 * listMessData and turns off pull-to-refresh and load-more. It then requests the first page
 * through the PersonModel. The result arrives in onMessageResponse, which reads
 * mModel.shareMessBean and hands its list to the adapter. Tapping a row clears its unread count
 * and opens a screen chosen by the row's type.
 */
package com.ixvador.Person_Module.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.Person_Module.adapter.ShareMessAdapter;
import com.ixvador.R;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.network.bean.ShareMessBean;
import com.ixvador.network.model.PersonModel;
import com.ixvador.utils.ClickUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class JxMessageActivity extends BaseActivity<PersonModel> implements OnRefreshLoadMoreListener {


    @BindView(R.id.mSwipeRefreshLayout)
    SmartRefreshLayout mRefreshView;
    @BindView(R.id.mRecycleView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.ivNoFile)
    ImageView ivNoFile;
    @BindView(R.id.tv_empty)
    TextView tv_empty;


    /**
     * Backing list for the adapter. onMessageResponse replaces it with the model's list, so item
     * clicks read the same reference the adapter was last given.
     */
    List<ShareMessBean.ListBean> listMessData = new ArrayList<>();
    private ShareMessAdapter mAdapter;
    private Bundle bundle;
    private int page = 1;//初始化页码
    private boolean lastPage = false;
    private boolean isRefresh = true;

    @Override
    protected PersonModel setModel() {
        return new PersonModel(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_jx_message;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void init() {
        setBackView();
        setImmersionBar(0);
        setTitle("订阅号");
        ivNoFile.setImageResource(R.mipmap.no_mess_empty);
        tv_empty.setText("你的消息列表为空");
        ll_empty.setBackgroundColor(getResources().getColor(R.color.white));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ShareMessAdapter(R.layout.share_mess_list_item, listMessData);
        mAdapter.openLoadAnimation();
        mRecyclerView.setAdapter(mAdapter);

        mRefreshView.setOnRefreshLoadMoreListener(this);
        // With both gestures disabled, the user cannot trigger onRefresh or onLoadMore from this
        // layout, so the first page is requested directly below instead.
        mRefreshView.setEnableRefresh(false);
        mRefreshView.setEnableLoadMore(false);
        mRefreshView.setEnableAutoLoadMore(false);

        loadFirstPageData();

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Continues only when ClickUtils.isFastClick() returns true and ignores taps it
                // rejects.
                if (!ClickUtils.isFastClick()) return;
                ShareMessBean.ListBean listBean = mAdapter.getItem(i);
                // Setting num to "0" and rebinding the row clears its unread badge for every type,
                // including types with no branch below.
                listBean.setNum("0");
                mAdapter.notifyItemChanged(i);
                // The row type picks the destination. "5" and "6" open CommentAndLikeMessActivity
                // with mtid "20" and "19", "7" opens FansActivity, and "8" opens TuiGYActivity
                // with tid "2". Any other type opens nothing.
                if ("5".equals(listMessData.get(i).getType())) {
                    bundle = new Bundle();
                    bundle.putString("mtid", "20");
                    toActivity(CommentAndLikeMessActivity.class, bundle);
                } else if ("6".equals(listMessData.get(i).getType())) {
                    bundle = new Bundle();
                    bundle.putString("mtid", "19");
                    toActivity(CommentAndLikeMessActivity.class, bundle);
                } else if ("7".equals(listMessData.get(i).getType())) {
                    // Also hides the ivNum view in the tapped row directly, on top of the rebind
                    // above.
                    view.findViewById(R.id.ivNum).setVisibility(View.GONE);
                    toActivity(FansActivity.class);
                } else if ("8".equals(listMessData.get(i).getType())) {
                    view.findViewById(R.id.ivNum).setVisibility(View.GONE);
                    bundle = new Bundle();
                    bundle.putString("tid", "2");
                    toActivity(TuiGYActivity.class, bundle);
                }
            }
        });
    }


    /**
     * Resets the paging state to the first page and requests data under the "Sub_mess" tag, which
     * onMessageResponse matches to handle the result.
     */
    private void loadFirstPageData() {
        lastPage = false;
        page = 1;
        isRefresh = true;
        mModel.getJxbase(mContext, "Sub_mess");
    }

    @Override
    public void onMessageResponse(String event) {
        // Both finish calls run before any branch, so an active indicator stops on success and on
        // error alike.
        mRefreshView.finishRefresh();
        mRefreshView.finishLoadMore();
        // On "pageError" the empty panel replaces the list, and the previous list data stays in
        // the adapter.
        if ("pageError".equals(event)) {
            ll_empty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            switch (event) {
                case "Sub_mess":
                    // This class only ever sets page to 1, so this branch runs on every Sub_mess
                    // response.
                    if (page == 1) {
                        listMessData.clear();
                        // A null or empty list shows the empty view and keeps load-more off.
                        if (mModel.shareMessBean.getList() != null && !mModel.shareMessBean.getList().isEmpty()) {
                            mRecyclerView.setVisibility(View.VISIBLE);
                            ll_empty.setVisibility(View.GONE);
                        } else {
                            mRecyclerView.setVisibility(View.GONE);
                            ll_empty.setVisibility(View.VISIBLE);
                            mRefreshView.setEnableLoadMore(false);
                        }
                    }
                    // Replaces the adapter's data with the model's list instead of appending to
                    // it, so each response shows one page.
                    listMessData = mModel.shareMessBean.getList();
                    mAdapter.setNewData(listMessData);
                    break;
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh restarts from page 1 with the same request init makes.
        loadFirstPageData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }
}
