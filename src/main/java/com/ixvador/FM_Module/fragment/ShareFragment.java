/*
 * Shows the user's shared files a page at a time. A first load or a pull clears the list and asks
 * for page 1, and load-more asks for the next page. onMessageResponse receives each reply by tag,
 * then appends that page's files as FilesModel rows. The loaders and the broadcast receiver share
 * page, lastPage and mShareData. The receiver is registered on the activity in onCreate and
 * removed in onDestroy. A failed page rolls page back so that it is requested again.
 */
package com.ixvador.FM_Module.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvador.FM_Module.adapter.share.ShareAdapter;
import com.ixvador.Main_Module.base.BaseFragment;
import com.ixvador.R;
import com.ixvador.network.bean.ShareListBean;
import com.ixvador.network.bean.file.CloudModel;
import com.ixvador.network.bean.file.FilesModel;
import com.ixvador.network.model.FMModel;
import com.ixvador.utils.ArrayUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of the files the user shares, with pull-to-refresh and load-more. A cancelled share
 * (broadcast "android.intent.action.share" with flag "1") removes its row.
 */
public class ShareFragment extends BaseFragment<FMModel> implements OnRefreshLoadMoreListener {
    @BindView(R.id.refresh_view)
    SmartRefreshLayout mRefreshView;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.ivNoFile)
    ImageView ivNoFile;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    /**
     * Tag passed to the model with each request and handed back to onMessageResponse to identify
     * this list's reply.
     */
    public final String GET_SHARE_LIST = "get_share_list";

    private ShareAdapter mShareAdapter;
    /**
     * The adapter is built on this list; every clear and add mutates it in place.
     */
    private final List<CloudModel> mShareData = new ArrayList<>();
    /**
     * 1-based; it always holds the last page requested.
     */
    private int page = 1;
    /**
     * Set once an empty page arrives, after which onLoadMore asks for nothing more until a reload.
     */
    private boolean lastPage = false;
    private MBroadcastReceiver receiver;

    @Override
    protected FMModel setModel() {
        return new FMModel(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        receiver = new MBroadcastReceiver();
        // Registered on the activity, so onDestroy must unregister it there too.
        getActivity().registerReceiver(receiver, new IntentFilter("android.intent.action.share"));
    }

    @Override
    protected int getLayoutId() {
        // Reuses the star list's layout; initView swaps in this screen's empty icon and text.
        return R.layout.fragment_star;
    }

    @Override
    protected void initView() {
        ivNoFile.setImageResource(R.mipmap.private_nofile);
        tv_empty.setText("你还没有分享文件");
        ll_empty.setBackgroundColor(getResources().getColor(R.color.white));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mShareAdapter = new ShareAdapter(mShareData);
        mRecyclerView.setAdapter(mShareAdapter);
        mRefreshView.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void loadLazyData() {
        // Shows the refresh header without firing onRefresh, so the only request is the one from
        // loadFirstPageData.
        mRefreshView.autoRefreshAnimationOnly();
        loadFirstPageData();
    }

    @Override
    protected boolean setIsRealTimeRefresh() {
        return false;
    }

    private void loadFirstPageData() {
        // Clears a previous no-more-data state so the footer works again after a reload.
        mRefreshView.resetNoMoreData();
        lastPage = false;
        page = 1;
        mShareData.clear();
        // The emptied list is drawn before the request, so old rows do not linger while page 1
        // loads.
        mShareAdapter.notifyDataSetChanged();
        mModel.getsharefiles(getActivity(), "0", String.valueOf(page), GET_SHARE_LIST);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // For example, after page 3 comes back empty, further pulls up leave page at 3 and send
        // nothing.
        if (!lastPage) {
            page++;
            mModel.getsharefiles(getActivity(), "0", String.valueOf(page), GET_SHARE_LIST);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadFirstPageData();
    }

    @Override
    public void onDestroy() {
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    @Override
    public void onMessageResponse(String what) {
        // Both indicators are ended whatever kind of load was running, success or failure.
        mRefreshView.finishRefresh();
        mRefreshView.finishLoadMore();
        if ("pageError".equals(what)) {
            // The failed page is asked for again by the next load-more.
            if (page > 1) {
                // A failed page 3 drops page back to 2, so the next load-more asks for 3 again.
                page--;
            } else if (isFirstFetchData) {
                mRecyclerView.setVisibility(View.GONE);
                ll_empty.setVisibility(View.VISIBLE);
            }
        } else if (GET_SHARE_LIST.equals(what)) {
            // Any successful reply ends the first-fetch state.
            isFirstFetchData = false;
            ShareListBean data = mModel.shareListBean;
            // A missing bean counts the same as a page with no files.
            boolean empty = data == null || ArrayUtils.isNullOrEmpty(data.getFiles());
            // Only page 1 decides whether the list or the empty view shows and whether load-more
            // is allowed.
            if (page == 1) {
                mRefreshView.setEnableLoadMore(!empty);
                mRecyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
                ll_empty.setVisibility(empty ? View.VISIBLE : View.GONE);
            }
            // Paging ends only on an empty reply; a short but non-empty page still allows another
            // load-more.
            if (empty) {
                lastPage = true;
                mRefreshView.finishLoadMoreWithNoMoreData();
            } else {
                // Only the fields listed here reach the row; the others keep FilesModel defaults.
                for (ShareListBean.FilesBean bean : data.getFiles()) {
                    FilesModel model = new FilesModel();
                    model.setBasename(bean.getBasename());
                    model.setExt(bean.getExt());
                    model.setFshort(bean.getFshort());
                    model.setId(bean.getId());
                    model.setIntime(bean.getIntime());
                    model.setName(bean.getName());
                    model.setSize(bean.getSize());
                    mShareData.add(model);
                }
            }
            // Hands the whole accumulated list back, so every page so far is redrawn.
            mShareAdapter.setNewData(mShareData);
        }
    }

    class MBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without extras is ignored.
            Bundle b = intent.getExtras();
            if (b == null) {
                return;
            }
            // getInt returns 0 when "id" is missing, which would target the first row.
            int id = b.getInt("id");
            if ("1".equals(b.getString("flag"))) {
                // Positions outside the current list are ignored, for example a row index from
                // before a reload.
                if (id >= 0 && id < mShareData.size()) {
                    mShareAdapter.remove(id);
                }
                // Removing the last row switches to the empty view.
                if (mShareData.isEmpty()) {
                    mRecyclerView.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                }
            } else {
                // Any flag other than "1", or none, reloads from page 1.
                loadFirstPageData();
            }
        }
    }
}
