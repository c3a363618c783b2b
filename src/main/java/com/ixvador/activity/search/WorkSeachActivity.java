/*
 * Runs a search over workstation files: the user types a keyword or taps a saved history tag, and
 * a pull-to-refresh then requests results page by page through the FMModel. Replies arrive in
 * onMessageResponse as a tag string; the activity reads the model's list bean and turns its
 * folders and files into CloudModel entries in mWorkStationData, the list the adapter shows. The
 * page, lastPage and isRefresh fields are reset by loadFirstPageData, advanced by onLoadMore and
 * stepped back on a page error. A registered broadcast either removes one row or reloads from page
 * one. Search history is read and written through a RecordsDao created in init, which also wires
 * up every listener.
 */
package com.ixvador.activity.search;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvador.FM_Module.adapter.work.WorkStationAdapter;
import com.ixvador.R;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.network.bean.file.CloudModel;
import com.ixvador.network.bean.file.FilesModel;
import com.ixvador.network.bean.file.FolderModel;
import com.ixvador.network.bean.file.WorkStationListBean;
import com.ixvador.network.model.FMModel;
import com.ixvador.utils.CheckUtils;
import app.storage.SpUtils;
import com.ixvador.utils.alert.TToast;
import utils.keyboard.HideIMEUtil;
import app.storage.RecordsDao;
import com.ixvador.widget.BorderTextView;
import com.ixvador.widget.ClearEditText;
import com.ixvador.widget.flowlayout.FlowLayout;
import com.ixvador.widget.flowlayout.TagAdapter;
import com.ixvador.widget.flowlayout.TagFlowLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class WorkSeachActivity extends BaseActivity<FMModel> implements OnRefreshLoadMoreListener {

    @BindView(R.id.refresh_view)
    SmartRefreshLayout mRefreshView;
    @BindView(R.id.recyclerview)
    RecyclerView mRecycleView;

    @BindView(R.id.refresh_head)
    MaterialHeader refresh_head;

    @BindView(R.id.ll_history)
    LinearLayout ll_history;
    //搜索流式布局
    @BindView(R.id.fl_search_records)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.tvHistory)
    RelativeLayout tvHistory;
    //搜索清空
    @BindView(R.id.tvClear)
    TextView tvClear;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.edit_query)
    ClearEditText mSearch;
    @BindView(R.id.status_bar_view)
    View status_bar_view;

    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.ivNoFile)
    ImageView ivNoFile;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    private WorkStationAdapter mWorkStationAdapter;
    /**
     * Shared with WorkStationAdapter; rows are added here and cleared or removed here, then the
     * adapter is notified.
     */
    private List<CloudModel> mWorkStationData = new ArrayList<>();

    /**
     * Page number of the most recent request, starting at 1; GetData sends it as a string.
     */
    private int page = 1;
    /**
     * Set once a reply holds no folders and no files; while true, onLoadMore sends nothing.
     */
    private boolean lastPage = false;
    private boolean isRefresh = true;//下拉刷新
    String keywords = "";

    //搜索历史记录列表适配器
    private TagAdapter mRecordsAdapter;

    private String content;
    private String flag;

    private RecordsDao mRecordsDao;

    /**
     * Tag passed with each search request and matched in onMessageResponse to recognise its reply.
     */
    public final String GET_WORK_SERACH = "get_work_serach";

    /**
     * 默认查询的搜索记录数
     */
    private final int DEFAULT_RECORD_NUMBER = 10;

    /**
     * Backs the history tags; initData swaps in a new list, and tag clicks read from the current
     * one.
     */
    private List<String> recordList = new ArrayList<>();

    @Override
    protected FMModel setModel() {
        return new FMModel(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Stores "3" under the "work" key on every resume, not only on first start.
        SpUtils.put(mContext, "work", "3");
    }

    @Override
    protected void init() {
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Also keys the RecordsDao, so each flag has its own history set; it stays null
            // without extras.
            flag = bundle.getString("flag");
        }
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.white).statusBarColor(R.color.white).init();
        mSearch.setHint("搜索操作台文件");
        // Focuses the field and opens the keyboard 100 ms later; the null check matters because
        // unbinding sets mSearch to null if the activity is gone first.
        mSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != mSearch) {
                    mSearch.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(mSearch, 0);
                }
            }
        }, 100);

        mRecordsDao = new RecordsDao(this, flag);

        initData();

        // Each history entry is drawn as an inflated BorderTextView with dark text on the default
        // background colour.
        mRecordsAdapter = new TagAdapter<String>(recordList) {
            @Override
            public View getView(FlowLayout parent, int position, String value) {
                final BorderTextView textView = (BorderTextView) LayoutInflater.from(WorkSeachActivity.this).inflate(R.layout.tv_history, mFlowLayout, false);
                textView.setTextColor(getResources().getColor(R.color.txt_black));
                textView.setContentColorResource01(getResources().getColor(R.color.default_background));
                textView.setText(value);
                return textView;
            }
        };
        mFlowLayout.setAdapter(mRecordsAdapter);
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(View view, int position, FlowLayout parent) {
                ll_history.setVisibility(View.GONE);
                // Clearing first means the text is set again even when the tag equals the current
                // text.
                mSearch.setText("");
                mSearch.setText(recordList.get(position));
                mSearch.setSelection(mSearch.length());
                // content must be set before autoRefresh, because the refresh reads it through
                // GetData.
                content = recordList.get(position);
                mRefreshView.autoRefresh();
            }
        });

        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag list is refreshed only if the DAO calls the NotifyDataChanged listener
                // registered below.
                mFlowLayout.setLimit(true);
                mRecordsDao.deleteUsernameAllRecords();
                TToast.show("清除成功");
            }
        });
        // 软键盘监听搜索
        mSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED
                        || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Only events that come with a KeyEvent are handled; calls with a null event
                    // fall through and return false.
                    if (event != null) {
                        ll_history.setVisibility(View.GONE);
                        final String strContent = v.getText().toString();
                        // Input with emoji is rejected and nothing is searched or saved.
                        if (CheckUtils.isEmote(strContent)) {
                            TToast.show("不能包含表情符号");
                            return false;
                        }
                        // Blank input is not saved to history but still triggers a search with
                        // empty content.
                        if (!TextUtils.isEmpty(strContent)) {
                            //写入历史搜索栏目
                            mRecordsDao.addRecords(strContent);
                        }
                        content = strContent;
                        HideIMEUtil.hideIme(WorkSeachActivity.this);
                        mRefreshView.autoRefresh();
                        return true;
                    }
                }
                return false;
            }
        });
        // Any DAO change re-reads the latest records on a background thread.
        mRecordsDao.setNotifyDataChanged(new RecordsDao.NotifyDataChanged() {
            @Override
            public void notifyDataChanged() {
                initData();
            }
        });

        register();

        ivNoFile.setImageResource(R.mipmap.private_nofile);
        tv_empty.setText("暂无相关文件");
        ll_empty.setBackgroundColor(getResources().getColor(R.color.white));

        // The adapter gets the same list instance that onMessageResponse fills, so notify calls
        // show new rows.
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mWorkStationAdapter = new WorkStationAdapter(mWorkStationData);
        mRecycleView.setAdapter(mWorkStationAdapter);
        mRefreshView.setOnRefreshLoadMoreListener(this);
//      刷新样式
        refresh_head.setColorSchemeColors(ContextCompat.getColor(this, R.color.txt_fm_theme));
        mRefreshView.setEnableRefresh(true);

        tvCancel.setOnClickListener(view -> onBackPressed());
    }

    /**
     * 获取最近的历史查询记录
     */
    private void initData() {
        // Reads at most DEFAULT_RECORD_NUMBER records on an io thread and updates the views on the
        // main thread.
        Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
                emitter.onNext(mRecordsDao.getRecordsByNumber(DEFAULT_RECORD_NUMBER));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> data) throws Exception {
                        recordList.clear();
                        // The old list is emptied and replaced by the reference from the DAO,
                        // which is then passed to the adapter.
                        recordList = data;
                        // With no records the history header is hidden; the null checks cover
                        // views that unbinding has already cleared.
                        if (recordList == null || recordList.size() == 0) {
                            if (tvHistory != null) tvHistory.setVisibility(View.GONE);
                        } else {
                            if (tvHistory != null) tvHistory.setVisibility(View.VISIBLE);
                        }
                        if (mRecordsAdapter != null)
                            mRecordsAdapter.setData(recordList);
                    }
                });

    }

    /**
     * 注册广播接收器
     */
    public void register() {
        // Listens for the "android.intent.action.workSeach" action until onDestroy unregisters it.
        receiver = new MBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.workSeach");
        //注册广播
        registerReceiver(receiver, intentFilter);
    }

    private MBroadcastReceiver receiver;

    /**
     * Resets paging so the next reply counts as page 1, and clears old rows before the request so
     * stale results do not stay visible.
     */
    private void loadFirstPageData() {
        lastPage = false;
        page = 1;
        isRefresh = true;
        if (mWorkStationData.size() > 0) {
            mWorkStationData.clear();
            mWorkStationAdapter.notifyDataSetChanged();
        }
        GetData(page);
    }

    private void GetData(int page) {
        // Sends content and the page to the model with the tag; the reply comes back through
        // onMessageResponse.
        mModel.getprofiles(mContext, 0, 0, content, String.valueOf(page), GET_WORK_SERACH);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // For example, after page 2 loads, page becomes 3; once lastPage is set, further pulls
        // send nothing.
        if (!lastPage) {
            page = page + 1;
            isRefresh = false;
            GetData(page);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadFirstPageData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) unregisterReceiver(receiver);
    }

    @Override
    public void onMessageResponse(String msg) {
        // Both indicators are stopped first, whichever gesture started the request.
        mRefreshView.finishRefresh();
        mRefreshView.finishLoadMore();
        if (msg.equals("pageError")) {
            // Stepping back lets the next load-more ask for the same page again: a failure on page
            // 3 leaves page at 2, so the next pull requests 3 again.
            if (page > 1) page -= 1;
            else {
                // A page-1 error shows the empty view only while isFirstFetchData is still set.
                if (isFirstFetchData) {
                    mRecycleView.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                }
            }
        } else if (msg.equals(GET_WORK_SERACH)) {
            isFirstFetchData = false;
            WorkStationListBean listBean = mModel.workStationListBean;
            if (listBean != null) {
                // Empty and list visibility are decided only for page 1; later pages just append
                // rows.
                if (page == 1) {
                    if (listBean.getFolder().size() == 0 && listBean.getFiles().size() == 0) {
                        mRecycleView.setVisibility(View.GONE);
                        ll_empty.setVisibility(View.VISIBLE);
                    } else {
                        if (null != mRefreshView)
                            this.mRefreshView.setEnableLoadMore(true);
                        mRecycleView.setVisibility(View.VISIBLE);
                        ll_empty.setVisibility(View.GONE);
                    }
                }
                mWorkStationAdapter.notifyDataSetChanged();
            }
            if (listBean == null) return;
            // An empty page marks the end of paging; on page 1 this also follows the empty view
            // shown above.
            if (listBean.getFolder().size() == 0 && listBean.getFiles().size() == 0) {//最后一页没有数据
                lastPage = true;
                mRefreshView.finishLoadMoreWithNoMoreData();
            } else {
                // Folders are added before files, so each page lists its folders first.
                if (listBean.getFolder().size() > 0) {
                    for (WorkStationListBean.FolderBean data : listBean.getFolder()) {
                        FolderModel folderModel = new FolderModel();
                        folderModel.setId(data.getId());
                        folderModel.setIntime(data.getIntime());
                        folderModel.setName(data.getName());
                        mWorkStationData.add(folderModel);
                    }
                }
                if (listBean.getFiles().size() > 0) {
                    for (WorkStationListBean.FilesBean data : listBean.getFiles()) {
                        FilesModel filesModel = new FilesModel();
                        filesModel.setBasename(data.getBasename());
                        filesModel.setExt(data.getExt());
                        filesModel.setId(data.getId());
                        filesModel.setIntime(data.getIntime());
                        filesModel.setBasesize(data.getBasesize());
                        filesModel.setName(data.getName());
                        filesModel.setSize(data.getSize());
                        mWorkStationData.add(filesModel);
                    }
                }
                // The whole shared list is handed back to the adapter after all of the page's rows
                // are added.
                mWorkStationAdapter.setNewData(mWorkStationData);
            }
        }
    }

    class MBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            // Flag "0" removes the row at the position in "id"; any other value, including a
            // missing flag, reloads from page 1.
            String result = bundle.getString("flag");
            int pos = bundle.getInt("id");
            if ("0".equals(result)) {//移除对应位置的条目
                if (mWorkStationData.size() > 0) {
                    mWorkStationAdapter.remove(pos);
                }
            } else {
                loadFirstPageData();
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        // The custom transition is applied after finish so it runs as the screen closes.
        overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cloud_seach;
    }
}
