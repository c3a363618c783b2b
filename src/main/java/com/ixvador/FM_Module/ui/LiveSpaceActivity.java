/*
 * Shows the work station's permanent space as a paged list of folders and files, with
 * pull-to-refresh and load-more. init binds the adapter to mData and starts an automatic refresh.
 * onRefresh resets to page 1 and clears mData, onLoadMore advances the page, and both send a
 * request through getData. The reply arrives in onMessageResponse, which appends the page's rows
 * to mData or, on "pageError", rolls the page back.
 */
package com.ixvador.FM_Module.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvador.FM_Module.adapter.work.WorkStationAdapter;
import com.ixvador.Main_Module.base.BaseActivity;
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
 * The permanent space of the work station: its folders and files page by page, with
 * pull-to-refresh and load-more.
 */
public class LiveSpaceActivity extends BaseActivity<FMModel> implements OnRefreshLoadMoreListener {
    @BindView(R.id.refresh_view)
    SmartRefreshLayout mRefreshView;
    @BindView(R.id.recyclerview)
    RecyclerView mRecycleView;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.ivNoFile)
    ImageView ivNoFile;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    /**
     * Sent with every request and matched in onMessageResponse to recognise the list reply.
     */
    private static final String GET_SPACE_LIST = "get_space_list";

    private final List<CloudModel> mData = new ArrayList<>();
    private WorkStationAdapter mAdapter;
    /**
     * The 1-based page last requested. It is raised before the request is sent, so it already
     * holds the new page when the reply arrives.
     */
    private int page = 1;
    /**
     * Set by an empty reply, and it stops onLoadMore from requesting until the next refresh clears
     * it.
     */
    private boolean lastPage = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_star;
    }

    @Override
    protected FMModel setModel() {
        return new FMModel(this);
    }

    @Override
    protected void init() {
        setImmersionBar(0);
        ivNoFile.setImageResource(R.mipmap.private_nofile);
        tv_empty.setText("永存空间暂无文件");
        mRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new WorkStationAdapter(mData);
        mRecycleView.setAdapter(mAdapter);
        mRefreshView.setOnRefreshLoadMoreListener(this);
        mRefreshView.autoRefresh();
    }

    private void getData() {
        mModel.getprofiles(mContext, 0, 0, "", String.valueOf(page), GET_SPACE_LIST);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Needed because an earlier empty page called finishLoadMoreWithNoMoreData, which would
        // otherwise keep load-more disabled after the refresh.
        mRefreshView.resetNoMoreData();
        lastPage = false;
        page = 1;
        mData.clear();
        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (!lastPage) {
            page++;
            getData();
        }
    }

    @Override
    public void onMessageResponse(String msg) {
        // Both are finished on every reply because either a refresh or a load-more may be pending.
        mRefreshView.finishRefresh();
        mRefreshView.finishLoadMore();
        if ("pageError".equals(msg)) {
            if (page > 1) {
                // Undoes the increment from onLoadMore, so the next load-more asks for the same
                // page again. For example, a failed page 3 sets page back to 2, and the next
                // load-more requests 3 again.
                page--;
            }
        } else if (GET_SPACE_LIST.equals(msg)) {
            WorkStationListBean data = mModel.workStationListBean;
            boolean empty = data == null || (ArrayUtils.isNullOrEmpty(data.getFolder()) && ArrayUtils.isNullOrEmpty(data.getFiles()));
            // Only the first page switches between the list and the empty view. An empty later
            // page keeps the existing rows and only ends load-more.
            if (page == 1) {
                mRecycleView.setVisibility(empty ? View.GONE : View.VISIBLE);
                ll_empty.setVisibility(empty ? View.VISIBLE : View.GONE);
            }
            if (empty) {
                lastPage = true;
                mRefreshView.finishLoadMoreWithNoMoreData();
                return;
            }
            // Within each page, folders are added before files. On page 2, that page's folders
            // therefore follow page 1's files.
            if (data.getFolder() != null) {
                for (WorkStationListBean.FolderBean bean : data.getFolder()) {
                    FolderModel model = new FolderModel();
                    model.setId(bean.getId());
                    model.setIntime(bean.getIntime());
                    model.setName(bean.getName());
                    mData.add(model);
                }
            }
            if (data.getFiles() != null) {
                for (WorkStationListBean.FilesBean bean : data.getFiles()) {
                    FilesModel model = new FilesModel();
                    model.setExt(bean.getExt());
                    model.setId(bean.getId());
                    model.setIntime(bean.getIntime());
                    model.setName(bean.getName());
                    model.setSize(bean.getSize());
                    mData.add(model);
                }
            }
            mAdapter.setNewData(mData);
        }
    }
}
