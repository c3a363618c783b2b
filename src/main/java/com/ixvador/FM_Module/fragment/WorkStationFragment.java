/*
 * Shows the work-station folders and files a page at a time. A first load or a pull clears the
 * list and asks for page 1, and load-more asks for the next page. onMessageResponse receives each
 * reply by tag and appends that page's folders first, then its files, as rows for
 * WorkStationAdapter. page, lastPage and mWorkStationData are shared by the loaders and the
 * broadcast receiver. The receiver is registered on the activity in onCreate and removed in
 * onDestroy. A failed page rolls page back so it is requested again.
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

import com.ixvador.FM_Module.adapter.work.WorkStationAdapter;
import com.ixvador.Main_Module.base.BaseFragment;
import com.ixvador.R;
import com.ixvador.network.bean.file.CloudModel;
import com.ixvador.network.bean.file.FilesModel;
import com.ixvador.network.bean.file.FolderModel;
import com.ixvador.network.bean.file.WorkStationListBean;
import com.ixvador.network.model.FMModel;
import com.ixvador.utils.ArrayUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of the work-station folders and files (folders first on each page), with
 * pull-to-refresh and load-more. Broadcast "android.intent.action.work" with flag "0" removes the
 * row at "id"; any other flag reloads.
 */
public class WorkStationFragment extends BaseFragment<FMModel> implements OnRefreshLoadMoreListener {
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
     * Tag sent with each request and handed back to onMessageResponse to identify this list's
     * reply.
     */
    public final String GET_WORK_LIST = "get_work_list";

    private WorkStationAdapter mWorkStationAdapter;
    /**
     * The adapter is built on this list; every clear and add mutates it in place.
     */
    private final List<CloudModel> mWorkStationData = new ArrayList<>();
    /**
     * 1-based; it always holds the last page requested.
     */
    private int page = 1;
    /**
     * Set when a page has neither folders nor files; onLoadMore then stops requesting until a
     * reload.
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
        getActivity().registerReceiver(receiver, new IntentFilter("android.intent.action.work"));
    }

    @Override
    protected int getLayoutId() {
        // Reuses the star list's layout; initView swaps in this screen's empty icon and text.
        return R.layout.fragment_star;
    }

    @Override
    protected void initView() {
        ivNoFile.setImageResource(R.mipmap.private_nofile);
        tv_empty.setText("操作台暂无文件");
        ll_empty.setBackgroundColor(getResources().getColor(R.color.white));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mWorkStationAdapter = new WorkStationAdapter(mWorkStationData);
        mRecyclerView.setAdapter(mWorkStationAdapter);
        mRefreshView.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void loadLazyData() {
        // Shows the refresh header without firing onRefresh, so loadFirstPageData sends the only
        // request.
        mRefreshView.autoRefreshAnimationOnly();
        loadFirstPageData();
    }

    @Override
    protected boolean setIsRealTimeRefresh() {
        return false;
    }

    private void loadFirstPageData() {
        // Clears an earlier no-more-data state so load-more works again after a reload.
        mRefreshView.resetNoMoreData();
        lastPage = false;
        page = 1;
        mWorkStationData.clear();
        // The emptied list is drawn before page 1 is requested.
        mWorkStationAdapter.notifyDataSetChanged();
        getData();
    }

    /**
     * Called by the first load and by load-more. It reads the page field as it stands, so callers
     * set page first.
     */
    private void getData() {
        // The same argument order as the work-station search: no keyword, the page in the keyword slot.
        mModel.getprofiles(getActivity(), 0, 0, "", String.valueOf(page), GET_WORK_LIST);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // For example, after an empty page 4, further pulls up leave page at 4 and send nothing.
        if (!lastPage) {
            page++;
            getData();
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
        // Both indicators are ended whatever load was running, whether it succeeded or failed.
        mRefreshView.finishRefresh();
        mRefreshView.finishLoadMore();
        if ("pageError".equals(what)) {
            if (page > 1) {
                // A failed page 3 drops page back to 2, so the next load-more asks for 3 again.
                page--;
            } else if (isFirstFetchData) {
                mRecyclerView.setVisibility(View.GONE);
                ll_empty.setVisibility(View.VISIBLE);
            }
        } else if (GET_WORK_LIST.equals(what)) {
            // Any successful reply ends the first-fetch state.
            isFirstFetchData = false;
            WorkStationListBean data = mModel.workStationListBean;
            // A page is empty only when both lists are missing or empty. A page with 2 folders and
            // no files still counts as data.
            boolean empty = data == null || (ArrayUtils.isNullOrEmpty(data.getFolder()) && ArrayUtils.isNullOrEmpty(data.getFiles()));
            // Only page 1 decides whether the list or the empty view shows and whether load-more
            // is allowed.
            if (page == 1) {
                mRefreshView.setEnableLoadMore(!empty);
                mRecyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
                ll_empty.setVisibility(empty ? View.VISIBLE : View.GONE);
            }
            // Paging ends only on an empty reply; a short page still allows another load-more.
            if (empty) {
                lastPage = true;
                mRefreshView.finishLoadMoreWithNoMoreData();
            } else {
                // Each list is checked on its own, since one can be null while the other has
                // items.
                if (data.getFolder() != null) {
                    for (WorkStationListBean.FolderBean bean : data.getFolder()) {
                        // Folder rows carry only id, time and name.
                        FolderModel model = new FolderModel();
                        model.setId(bean.getId());
                        model.setIntime(bean.getIntime());
                        model.setName(bean.getName());
                        mWorkStationData.add(model);
                    }
                }
                if (data.getFiles() != null) {
                    for (WorkStationListBean.FilesBean bean : data.getFiles()) {
                        // The file row has no fshort, so download menus on these rows fall back to
                        // the numeric id.
                        FilesModel model = new FilesModel();
                        model.setBasename(bean.getBasename());
                        model.setBasesize(bean.getBasesize());
                        model.setExt(bean.getExt());
                        model.setId(bean.getId());
                        model.setIntime(bean.getIntime());
                        model.setName(bean.getName());
                        model.setSize(bean.getSize());
                        mWorkStationData.add(model);
                    }
                }
            }
            // Hands the whole accumulated list back, so every page so far is redrawn.
            mWorkStationAdapter.setNewData(mWorkStationData);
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
            if ("0".equals(b.getString("flag"))) {
                // Out-of-range positions are ignored, for example a row index from before a
                // reload.
                if (id >= 0 && id < mWorkStationData.size()) {
                    mWorkStationAdapter.remove(id);
                }
            } else {
                // Any flag other than "0", or none, reloads from page 1.
                loadFirstPageData();
            }
        }
    }
}
