/*
 * Shared base for searches of one kind of file: a subclass gives the kind, hint, broadcast action
 * and row adapter, and this class runs the rest. Submitting the box or tapping a history tag goes
 * through search(), which stores the query and starts a pull refresh. onRefresh resets to page 1
 * and calls request(), while onLoadMore asks for the next page. showPage appends folders then
 * files to mData, the one list the adapter shows, and marks the end when a page comes back empty.
 * A registered broadcast either removes one row or reloads, and the history tags come from
 * RecordsDao and reload when it notifies.
 */
package com.ixvador.activity.search;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.module_fmp.bean.FilesListBean;
import com.ixvador.network.bean.file.CloudModel;
import com.ixvador.network.bean.file.FilesModel;
import com.ixvador.network.bean.file.FolderModel;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.util.DataResultException;
import com.ixvador.network.util.RetrofitUtil;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.utils.alert.TToast;
import com.ixvador.widget.BorderTextView;
import com.ixvador.widget.ClearEditText;
import com.ixvador.widget.flowlayout.FlowLayout;
import com.ixvador.widget.flowlayout.TagAdapter;
import com.ixvador.widget.flowlayout.TagFlowLayout;
import com.ixvador.utils.ReceiverUtils;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.storage.RecordsDao;
import utils.keyboard.HideIMEUtil;
import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * What the cloud, share and collection searches share: the search box with its history (kept per
 * kind), the paged result list of folders and files, and the broadcast that drops a row ("flag"
 * 0) or reloads. A subclass names its kind, hint, list adapter and broadcast action.
 */
abstract class FileKindSearchActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    SmartRefreshLayout mRefreshView;
    RecyclerView mRecycleView;
    MaterialHeader refresh_head;
    LinearLayout ll_history;
    TagFlowLayout mFlowLayout;
    RelativeLayout tvHistory;
    TextView tvClear;
    TextView tvCancel;
    ClearEditText mSearch;
    View status_bar_view;
    LinearLayout ll_empty;
    ImageView ivNoFile;
    TextView tv_empty;

    /**
     * Backing list handed to createAdapter, so it is the list the adapter shows; refresh clears it
     * and each page appends to it.
     */
    private final List<CloudModel> mData = new ArrayList<>();
    private List<String> recordList = new ArrayList<>();
    private BaseQuickAdapter<CloudModel, ?> mAdapter;
    private TagAdapter<String> mRecordsAdapter;
    private RecordsDao mRecordsDao;
    private BroadcastReceiver receiver;
    /**
     * Query sent with every page request; it stays empty until the first search.
     */
    private String content = "";
    /**
     * 1-based page of the latest request; raised before a load-more and lowered again if that
     * request fails.
     */
    private int page = 1;
    /**
     * Set once a page comes back empty; load-more then stops asking the server.
     */
    private boolean lastPage;

    /** The kind sent with the search: "cloud", "share" or "star". */
    abstract String kind();

    abstract String hint();

    abstract String action();

    abstract BaseQuickAdapter<CloudModel, ?> createAdapter(List<CloudModel> data);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cloud_seach;
    }

    @Override
    protected void init() {
        setImmersionBar(R.color.white);
        mSearch.setHint(hint());
        // History records are stored under this search's kind, so each subclass keeps its own
        // list.
        mRecordsDao = new RecordsDao(this, kind());
        mRecordsAdapter = new TagAdapter<String>(recordList) {
            @Override
            public View getView(FlowLayout parent, int position, String value) {
                BorderTextView textView = (BorderTextView) LayoutInflater.from(mContext).inflate(R.layout.tv_history, mFlowLayout, false);
                textView.setText(value);
                return textView;
            }
        };
        mFlowLayout.setAdapter(mRecordsAdapter);
        // A tag reruns its text without adding a record, since the text is already in the history.
        mFlowLayout.setOnTagClickListener((view, position, parent) -> search(recordList.get(position)));
        // Reloads the tags whenever the DAO reports a change.
        mRecordsDao.setNotifyDataChanged(this::loadHistory);
        loadHistory();
        tvClear.setOnClickListener(v -> mRecordsDao.deleteUsernameAllRecords());
        tvCancel.setOnClickListener(v -> finish());
        mSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Handles the search key and unspecified actions; any other action returns false so
            // the default handling runs.
            if (actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_ACTION_UNSPECIFIED) {
                return false;
            }
            String text = v.getText().toString().trim();
            // A blank query is not recorded, but it still runs a search with empty text.
            if (!TextUtils.isEmpty(text)) {
                mRecordsDao.addRecords(text);
            }
            search(text);
            return true;
        });
        ivNoFile.setImageResource(R.mipmap.private_nofile);
        tv_empty.setText("暂无相关文件");
        mRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = createAdapter(mData);
        mRecycleView.setAdapter(mAdapter);
        mRefreshView.setOnRefreshLoadMoreListener(this);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int id = intent.getIntExtra("id", -1);
                // Flag "0" with an id inside the list removes that row; any other flag, a missing
                // id (-1) or an id past the end reloads instead, e.g. id 5 with 3 rows refreshes.
                if ("0".equals(intent.getStringExtra("flag")) && id >= 0 && id < mData.size()) {
                    mAdapter.remove(id);
                } else {
                    mRefreshView.autoRefresh();
                }
            }
        };
        ReceiverUtils.registerNotExported(this, receiver, new IntentFilter(action()));
    }

    private void loadHistory() {
        // Replaces recordList rather than filling it, so the tag click, which reads recordList,
        // matches what the adapter was last given.
        recordList = mRecordsDao.getRecordsByNumber(10);
        // Hides the history header when there are no records.
        tvHistory.setVisibility(ArrayUtils.isNullOrEmpty(recordList) ? View.GONE : View.VISIBLE);
        mRecordsAdapter.setData(recordList);
    }

    private void search(String text) {
        content = text;
        // Puts the query in the box, which matters when it came from a history tag, and moves the
        // cursor to its end.
        mSearch.setText(text);
        mSearch.setSelection(mSearch.length());
        ll_history.setVisibility(View.GONE);
        HideIMEUtil.hideIme(this);
        // The refresh triggers onRefresh, which resets paging and sends the request.
        mRefreshView.autoRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clears the no-more-data state left by an earlier query and empties the list before the
        // first page arrives, so old results do not stay on screen.
        mRefreshView.resetNoMoreData();
        page = 1;
        lastPage = false;
        mData.clear();
        mAdapter.notifyDataSetChanged();
        request();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (lastPage) {
            mRefreshView.finishLoadMoreWithNoMoreData();
        } else {
            // Advanced before the request; onError steps it back so the next load-more retries the
            // same page.
            page++;
            request();
        }
    }

    private void request() {
        RetrofitUtil.getInstance().searchFiles(MyApplication.getToken(), kind(), content, String.valueOf(page), new Subscriber<BaseResponse<FilesListBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Both indicators are finished because the same request serves refresh and
                // load-more.
                mRefreshView.finishRefresh();
                mRefreshView.finishLoadMore();
                // Page 1 is never lowered, e.g. a failed page 3 returns to 2 while a failed first
                // page stays at 1.
                if (page > 1) {
                    page--;
                }
                // Only a DataResultException shows its message; other failures just stop the
                // indicators.
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                }
            }

            @Override
            public void onNext(BaseResponse<FilesListBean> response) {
                mRefreshView.finishRefresh();
                mRefreshView.finishLoadMore();
                showPage(response.getData());
            }
        });
    }

    private void showPage(FilesListBean data) {
        // A page counts as empty when there is no data or both the folder and file lists are null
        // or empty.
        boolean empty = data == null || (ArrayUtils.isNullOrEmpty(data.getFolder()) && ArrayUtils.isNullOrEmpty(data.getFiles()));
        if (empty) {
            // A non-empty page never sets lastPage, so the end is only found by one more request
            // that comes back empty.
            lastPage = true;
            mRefreshView.finishLoadMoreWithNoMoreData();
        } else {
            // Folders are appended before files within each page, e.g. 2 folders and 3 files add 5
            // rows with the folders first, after any earlier pages.
            if (data.getFolder() != null) {
                for (FilesListBean.FolderBean bean : data.getFolder()) {
                    FolderModel model = new FolderModel();
                    model.setId(bean.getId());
                    model.setIntime(bean.getIntime());
                    model.setName(bean.getName());
                    mData.add(model);
                }
            }
            if (data.getFiles() != null) {
                for (FilesListBean.FilesBean bean : data.getFiles()) {
                    FilesModel model = new FilesModel();
                    model.setBasename(bean.getBasename());
                    model.setExt(bean.getExt());
                    model.setFid(bean.getFid());
                    model.setFshort(bean.getFshort());
                    model.setId(bean.getId());
                    model.setIntime(bean.getIntime());
                    model.setIsshare(bean.getIsshare());
                    model.setName(bean.getName());
                    model.setSize(bean.getSize());
                    mData.add(model);
                }
            }
        }
        // Hands mData to the adapter again after the rows were appended.
        mAdapter.setNewData(mData);
        // With no rows, the empty view replaces the list.
        mRecycleView.setVisibility(mData.isEmpty() ? View.GONE : View.VISIBLE);
        ll_empty.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        // Detaches the history listener set in init.
        mRecordsDao.removeNotifyDataChanged();
    }
}
