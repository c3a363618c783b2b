/*
 * Shows a paged list of the user's collected files, with pull-to-refresh and load-more. Both
 * gestures ask FMModel for a page tagged with GET_COLLECT_LIST. The model answers through
 * onMessageResponse, which reads starListBean, copies each entry into a FilesModel and appends it
 * to mStarData, the list the StarAdapter shows. page and lastPage carry the paging state between
 * these calls. A receiver registered in onCreate and removed in onDestroy lets broadcasts remove,
 * rename or reload entries by list position.
 */
package com.ixvador.FM_Module.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvador.FM_Module.adapter.collect.StarAdapter;
import com.ixvador.R;
import com.ixvador.Main_Module.base.BaseFragment;
import com.ixvador.network.bean.StarListBean;
import com.ixvador.network.bean.file.CloudModel;
import com.ixvador.network.bean.file.FilesModel;
import com.ixvador.network.model.FMModel;
import com.ixvador.utils.ArrayUtils;
import app.storage.SpUtils;
import com.ixvador.utils.file.FileManager;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class CollectFragment extends BaseFragment<FMModel> implements OnRefreshLoadMoreListener {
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

    private StarAdapter mStarAdapter;
    private boolean isGetData = false;

    /**
     * The list handed to StarAdapter in initView. Entries are cleared or appended here and the
     * adapter is notified afterwards, so the adapter and this field must keep the same list.
     */
    private List<CloudModel> mStarData = new ArrayList<>();
    /**
     * 1-based number of the last requested page. It is raised before a load-more request and
     * lowered again on pageError.
     */
    private int page = 1;
    /**
     * Set once a page comes back with no files. It blocks load-more requests until a first-page
     * reload clears it.
     */
    private boolean lastPage = false;
    private boolean isRefresh = false;
    private MBroadcastReceiver receiver;
    /**
     * Tag sent with every list request and matched in onMessageResponse to tell list results apart
     * from other responses.
     */
    public final String GET_COLLECT_LIST = "get_collect_list";//获取收藏列表

    @Override
    protected FMModel setModel() {
        return new FMModel(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Resets the stored "star" preference to an empty string. The receiver is registered
        // before super.onCreate, so it listens for the fragment's whole life until onDestroy.
        SpUtils.put(getActivity(), "star", "");
        register();
        super.onCreate(savedInstanceState);
    }

    public void register() {
        receiver = new MBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.star");
        getActivity().registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void initView() {
        super.initView();
        ivNoFile.setImageResource(R.mipmap.private_nofile);
        tv_empty.setText("你还没有收藏文件");
        ll_empty.setBackgroundColor(getResources().getColor(R.color.white));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mStarAdapter = new StarAdapter(mStarData);
        mStarAdapter.setHasStableIds(true);
        mRecyclerView.setAdapter(mStarAdapter);
        mRefreshView.setOnRefreshLoadMoreListener(this);
        // The cast expects the layout's refresh header to be a MaterialHeader; only its spinner
        // colour is set here.
        MaterialHeader header = (MaterialHeader) mRefreshView.getRefreshHeader();
        if (header != null) {
            header.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.txt_fm_theme));
        }
        mRefreshView.setEnableRefresh(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_star;
    }

    @Override
    protected void loadLazyData() {
        // Plays the refresh animation without firing onRefresh, then loads page 1 directly.
        mRefreshView.autoRefreshAnimationOnly();
        loadFirstPageData();
    }

    @Override
    protected boolean setIsRealTimeRefresh() {
        return false;
    }

    private void loadFirstPageData() {
        // An earlier end-of-list or already loaded items may leave the footer in no-more-data
        // state, so it is reset and load-more can work again after the reload.
        if (lastPage || mStarData.size() > 0) {
            mRefreshView.resetNoMoreData();
        }
        lastPage = false;
        page = 1;
        if (mStarData.size() > 0) {
            mStarData.clear();
            mStarAdapter.notifyDataSetChanged();
        }
        mModel.getcltfiles(getActivity(), "0", String.valueOf(page), GET_COLLECT_LIST);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        if (!lastPage) {
            page++;
            mModel.getcltfiles(getActivity(), "0", String.valueOf(page), GET_COLLECT_LIST);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        isRefresh = true;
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
    public void onMessageResponse(final String what) {//获取数据
        // isFirstFetchData comes from the base class. On the first response the refresh and
        // load-more animations stop only after 500 ms, and the runnable checks mRefreshView
        // because the views may be unbound by then.
        if (isFirstFetchData) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mRefreshView != null) {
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
        if (what.equals("pageError")) {
            // A failed load-more rolls page back, so the next load-more asks for the same page
            // again: a failed page 3 leaves page at 2. A failure on page 1 during the first fetch
            // shows the empty view. isFirstFetchData is still true here because the delayed
            // runnable has not run yet.
            if (page > 1) {
                page--;
            } else if (isFirstFetchData) {
                mRecyclerView.setVisibility(View.GONE);
                ll_empty.setVisibility(View.VISIBLE);
            }
        } else if (what.equals(GET_COLLECT_LIST)) {//获取文件列表
            isFirstFetchData = false;
            StarListBean fileListData = mModel.starListBean;
            if (fileListData != null) {
                // Only page 1 chooses between the list and the empty view and switches load-more;
                // later pages only append.
                if (page == 1) {
                    if (ArrayUtils.isNullOrEmpty(fileListData.getFiles())) {
                        if (mRefreshView != null) {
                            mRefreshView.setEnableLoadMore(false);
                        }
                        mRecyclerView.setVisibility(View.GONE);
                        ll_empty.setVisibility(View.VISIBLE);
                    } else {
                        if (mRefreshView != null) {
                            mRefreshView.setEnableLoadMore(true);
                        }
                        mRecyclerView.setVisibility(View.VISIBLE);
                        ll_empty.setVisibility(View.GONE);
                    }
                    mStarAdapter.notifyDataSetChanged();
                }

                // An empty page marks the end. For page 1 this leaves the empty view shown,
                // load-more disabled and the footer in no-more-data state.
                if (ArrayUtils.isNullOrEmpty(fileListData.getFiles())) {
                    lastPage = true;
                    mRefreshView.finishLoadMoreWithNoMoreData();
                } else {
                    if (!ArrayUtils.isNullOrEmpty(fileListData.getFiles())) {
                        for (StarListBean.FilesBean bean : fileListData.getFiles()) {
                            FilesModel model = new FilesModel();
                            model.setBasename(bean.getBasename());
                            model.setExt(bean.getExt());
                            model.setFid(bean.getFid());
                            model.setIn_time(bean.getIn_time());
                            model.setId(bean.getId());
                            model.setIntime(bean.getIntime());
                            model.setName(bean.getName());
                            model.setSize(bean.getSize());
                            model.setFshort(bean.getFshort());
                            mStarData.add(model);
                        }
                    }
                    mStarAdapter.setNewData(mStarData);
                }
            }
        }
    }

    /**
     * Handles "android.intent.action.star" broadcasts whose extras carry a list position "id" and
     * a "flag"; without extras nothing happens. A missing id reads as 0, the default of
     * Bundle.getInt.
     */
    class MBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            Bundle b = intent.getExtras();
            if (b == null) {
                return;
            }
            int id = b.getInt("id");
            String flag = b.getString("flag");
            // Flag "1" removes the item at that position and shows the empty view once the list is
            // empty.
            if ("1".equals(flag)) {
                if (id >= 0 && id < mStarData.size()) {
                    mStarAdapter.remove(id);
                }
                if (mStarData.size() == 0) {
                    mRecyclerView.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                }
            } else if ("0".equals(flag)) {
                // Flag "0" renames the item at that position. The new name is the sent name, a
                // dot, and the extension FileManager.getExtension takes from the old name, so the
                // old extension is kept. Only FilesModel entries are renamed, but the row is
                // redrawn either way.
                String name = b.getString("name");
                if (id >= 0 && id < mStarData.size()) {
                    CloudModel model = mStarData.get(id);
                    if (model instanceof FilesModel) {
                        FilesModel fileModel = (FilesModel) model;
                        fileModel.setName(name + "." + FileManager.getExtension(fileModel.getName()));
                    }
                    mStarAdapter.notifyItemChanged(id);
                }
            } else {
                // Any other flag, or none, reloads from page 1.
                loadFirstPageData();
            }

        }
    }
}
