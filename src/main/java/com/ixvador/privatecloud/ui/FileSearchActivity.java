/*
 * Shows a search box with a history of past queries for one content section, chosen by the "flag"
 * extra, and opens the matching result screen. onCreate reads the flag, hands it to RecordsDao as
 * the username and calls initView, which sets the hint, builds the history tag adapter and
 * registers the listeners. initData loads the history on an IO thread and applies it on the main
 * thread; it runs at start and again each time the DAO's change callback fires. Searches from the
 * keyboard and from a history tag both go through showSearchInfo, which forwards the flag and
 * keyword to a screen picked by the flag.
 */
package com.ixvador.privatecloud.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvador.R;
import com.ixvador.activity.search.CloudSeachActivity;
import com.ixvador.activity.search.ShareSearchActivity;
import com.ixvador.activity.search.StarSeachActivity;
import com.ixvador.activity.search.WorkSeachActivity;
import com.ixvador.adapter.SelectOrVideoSearchHotAdapter;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.activity.search.SubscribeSeachActivity;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.ClickUtils;
import app.storage.RecordsDao;
import com.ixvador.widget.BorderTextView;
import com.ixvador.widget.ClearEditText;
import com.ixvador.widget.flowlayout.FlowLayout;
import com.ixvador.widget.flowlayout.TagAdapter;
import com.ixvador.widget.flowlayout.TagFlowLayout;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FileSearchActivity extends BaseActivity {

    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.edit_query)
    ClearEditText mSearch;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    /**
     * Section key read from the "flag" extra; it selects the hint, the history owner and the
     * result screen, and it stays null if the intent carries no extras.
     */
    private String flag;
    private String username;
    @BindView(R.id.fl_search_records)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.tvRefresh)
    TextView tvRefresh;
    @BindView(R.id.tvClear)
    TextView tvClear;
    @BindView(R.id.tvHistory)
    RelativeLayout tvHistory;
    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;

    /**
     * Upper bound on how many history entries initData asks the DAO for.
     */
    private final int DEFAULT_RECORD_NUMBER = 10;

    /**
     * Backing list for the history tags; initData replaces this reference with each loaded list
     * rather than filling the existing one.
     */
    private List<String> recordList = new ArrayList<>();
    private RecordsDao mRecordsDao;
    private TagAdapter mRecordsAdapter;
    private SelectOrVideoSearchHotAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_search);
        // Uses the bound status_bar_view, so it must come after setContentView; the status bar is
        // then coloured white.
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .init();
        Bundle bd = getIntent().getExtras();
        if (bd != null) {
            flag = bd.getString("flag");
        }
        // The flag value itself is what the DAO receives as its username argument.
        username = flag;
        mRecordsDao = new RecordsDao(this, username);
        initView();
    }


    private void initView() {
        // Every branch calls flag.equals, so flag must be non-null here; a flag outside these
        // values leaves the layout's own hint.
        if (flag.equals("privateCloud")) {
            mSearch.setHint("搜索橘猫云文件");
        } else if (flag.equals("privateTxt")) {
            mSearch.setHint("搜索TXT文件");
        } else if (flag.equals("privateMusic")) {
            mSearch.setHint("搜索音乐");
        } else if (flag.equals("privateVideo")) {
            mSearch.setHint("搜索视频");
        } else if (flag.equals("privatePic")) {
            mSearch.setHint("搜索图片");
        } else if (flag.equals("privateWPS")) {
            mSearch.setHint("搜索文档");
        } else if (flag.equals("feimaopan")) {
            mSearch.setHint("搜索飞猫盘文件");
        } else if (flag.equals("caozuotai")) {
            mSearch.setHint("搜索操作台文件");
        } else if (flag.equals("shoucang")) {
            mSearch.setHint("搜索收藏文件");
        } else if (flag.equals("fenxiang")) {
            mSearch.setHint("搜索分享文件");
        } else if (flag.equals("dingyuehao")) {
            mSearch.setHint("搜索订阅号");
        }

        tvCancel.setOnClickListener(v -> onBackPressed());

        // initData only schedules the load, and its result arrives later on the main thread, so
        // the adapter created next normally exists by then; the null check in accept covers the
        // other case.
        initData();
        // The adapter starts with the current recordList; later lists reach it through setData in
        // initData, not through this reference.
        mRecordsAdapter = new TagAdapter<String>(recordList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                BorderTextView mTxtHistory = (BorderTextView) LayoutInflater.from(FileSearchActivity.this).inflate(R.layout.tv_history, mFlowLayout, false);
                mTxtHistory.setTextColor(getResources().getColor(R.color.text_color));
                mTxtHistory.setContentColorResource01(getResources().getColor(R.color.default_window_background));
                mTxtHistory.setText(s);
                return mTxtHistory;
            }
        };
        //设置适配器
        mFlowLayout.setAdapter(mRecordsAdapter);
        //设置Item的点击监听
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(View view, int position, FlowLayout parent) {
                // The field is emptied and then filled with the tapped record, the cursor is moved
                // to its end, and the search runs with that same record.
                mSearch.setText("");
                mSearch.setText(recordList.get(position));
                mSearch.setSelection(mSearch.length());
                showSearchInfo(recordList.get(position));
            }
        });
        //搜索记录清除
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the stored records are deleted here; the tags on screen change only if the
                // change callback registered at the end of initView triggers initData.
                mFlowLayout.setLimit(true);
                mRecordsDao.deleteUsernameAllRecords();
                TToast.show("清除成功");
            }
        });
        mSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int action, KeyEvent event) {
                //判断是否是“搜索”键
                if (action == EditorInfo.IME_ACTION_SEARCH || (action == EditorInfo.IME_ACTION_UNSPECIFIED && event != null)) {
                    // This runs for the search action, and for the unspecified action with a
                    // non-null KeyEvent. Otherwise false is returned and no search runs.
                    String searchName = view.getText().toString();
                    // Returning false leaves the query neither stored nor searched and does not
                    // consume the editor action.
                    if (isEmote(searchName)) {
                        TToast.show("不能包含表情符号");
                        return false;
                    }
                    //如果不为空存到数据库当中
                    if (!TextUtils.isEmpty(searchName)) {
                        mRecordsDao.addRecords(searchName);
                        showSearchInfo(searchName);
                    } else {
                        showSearchInfo(searchName);
                    }
                    return true;
                }
                return false;
            }
        });

        // Each change the DAO reports reloads the history through initData, so the tags follow the
        // stored records.
        mRecordsDao.setNotifyDataChanged(new RecordsDao.NotifyDataChanged() {
            @Override
            public void notifyDataChanged() {
                initData();
            }
        });
    }

    /**
     * find() returns true as soon as any single character of the content falls in one of the three
     * ranges, so "abc" gives false while text with one such symbol anywhere gives true; the
     * pattern is compiled anew on each call.
     */
    public static boolean isEmote(String content) {
        Pattern pattern = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]");
        Matcher matcher = pattern.matcher(content);

        return matcher.find();
    }

    private void showSearchInfo(String keyword) {
        // Navigation happens only when ClickUtils.isFastClick() returns true. A flag outside the listed
        // values opens nothing.
        if (ClickUtils.isFastClick()) {
            // The six private* flags share FileSearchListActivity; every branch sends the same two
            // extras, "flag" and "content", so only the target class differs.
            if (flag.equals("privateCloud") || flag.equals("privateMusic") || flag.equals("privateVideo") || flag.equals("privatePic") || flag.equals("privateWPS") || flag.equals("privateTxt")) {
                Bundle bd = new Bundle();
                bd.putString("flag", flag);
                bd.putString("content", keyword);
                toActivity(FileSearchListActivity.class,bd);
            }else if (flag.equals("feimaopan")){
                Bundle bd = new Bundle();
                bd.putString("flag", flag);
                bd.putString("content", keyword);
                toActivity(CloudSeachActivity.class, bd);
            }else if (flag.equals("caozuotai")){
                Bundle bd = new Bundle();
                bd.putString("flag", flag);
                bd.putString("content", keyword);
                toActivity(WorkSeachActivity.class, bd);
            }else if (flag.equals("shoucang")){
                Bundle bd = new Bundle();
                bd.putString("flag", flag);
                bd.putString("content", keyword);
                toActivity(StarSeachActivity.class, bd);
            }else if (flag.equals("fenxiang")){
                Bundle bd = new Bundle();
                bd.putString("flag", flag);
                bd.putString("content", keyword);
                toActivity(ShareSearchActivity.class, bd);
            }else if (flag.equals("dingyuehao")){
                Bundle bd = new Bundle();
                bd.putString("flag", flag);
                bd.putString("content", keyword);
                toActivity(SubscribeSeachActivity.class, bd);
            }
        }
    }

    /**
     * 获取搜索数据列表
     */
    private void initData() {
        // The DAO is queried on an IO scheduler and the result is handled on the main thread
        // because it updates views; the emitter sends one list and no completion.
        Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
                emitter.onNext(mRecordsDao.getRecordsByNumber(DEFAULT_RECORD_NUMBER));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> list) throws Exception {
                        // The old list object is emptied before the reference moves to the new
                        // one; a null or empty result hides the history header, otherwise the
                        // header is shown.
                        recordList.clear();
                        recordList = list;
                        if (recordList == null || recordList.size() == 0) {
                            //不显示搜索历史
                            if (tvHistory != null) {
                                tvHistory.setVisibility(View.GONE);
                            }
                        } else {
                            if (tvHistory != null) {
                                tvHistory.setVisibility(View.VISIBLE);
                            }
                        }
                        // The adapter can still be null if this runs before initView assigned it;
                        // setData followed by notifyDataChanged redraws the tags from the new
                        // list.
                        if (mRecordsAdapter != null) {
                            mRecordsAdapter.setData(recordList);
                            mRecordsAdapter.notifyDataChanged();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Closes the history database and removes the change callback before the superclass
        // teardown runs.
        mRecordsDao.closeDatabase();
        mRecordsDao.removeNotifyDataChanged();
        super.onDestroy();
    }
}
