/*
 * Shows a search box above a tag cloud of past queries, and sends each query to a results screen
 * picked by the "flag" extra. init reads the flag, sets the hint, builds the tag adapter and wires
 * the listeners. initData loads stored queries off the main thread and pushes them into the
 * adapter. A keyboard search and a tag tap both end in showSearchInfo, which packs flag and query
 * into a Bundle and starts the matching activity. All of these share one RecordsDao, whose change
 * callback reruns initData so the tag cloud follows the stored records.
 */
package com.ixvador.activity.search;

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
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.base.BaseModel;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.alert.TToast;
import app.storage.RecordsDao;
import com.ixvador.widget.BorderTextView;
import com.ixvador.widget.ClearEditText;
import com.ixvador.widget.flowlayout.FlowLayout;
import com.ixvador.widget.flowlayout.TagAdapter;
import com.ixvador.widget.flowlayout.TagFlowLayout;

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
    @BindView(R.id.edit_query)
    ClearEditText mSearch;//搜索框
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    private String flag;//搜索类型
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    /**
     * Count passed to getRecordsByNumber each time the history is loaded.
     */
    private final int DEFAULT_RECORD_NUMBER = 10;
    @BindView(R.id.fl_search_records)
    TagFlowLayout mFlowLayout;
    private TagAdapter mRecordsAdapter;
    /**
     * Backing list for the tag views. initData replaces the reference on every load, so the
     * adapter learns of the new list through setData, not by the old list being changed.
     */
    private List<String> recordList = new ArrayList<>();
    /**
     * Created in init and closed in onDestroy; every history read, write and delete in this
     * activity goes through it.
     */
    private RecordsDao mRecordsDao;
    @BindView(R.id.tvRefresh)
    TextView tvRefresh;
    @BindView(R.id.tvClear)
    TextView tvClear;

    @BindView(R.id.tvHistory)
    RelativeLayout tvHistory;
    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;

    /**
     * Set to the flag in init and handed to the RecordsDao constructor as its username.
     */
    private String username;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_search;
    }

    /**
     * Returns true as soon as any character of source falls in one of the three ranges of the
     * pattern. find() scans the whole string, so one match anywhere is enough. The pattern is
     * compiled again on each call, and a null source throws from matcher.
     */
    public static boolean isEmote(String source) {
        String pattern = "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]";
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(source);
        return m.find();
    }

    @Override
    protected void init() {
        setImmersionBar(0);
        isHideLine();

        // getExtras returns null when the intent carries no extras, and flag then stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            flag = bundle.getString("flag");
        }

        username = flag;
        mRecordsDao = new RecordsDao(this, username);

        // flag must be non-null here, because equals is called on it directly. Each known value
        // picks a hint; any other value leaves the hint as it was.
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
        }else if(flag.equals("fenxiang")){
            mSearch.setHint( "搜索分享文件");
        }else if(flag.equals("dingyuehao")){
            mSearch.setHint( "搜索订阅号");
        }

        tvCancel.setOnClickListener(view -> onBackPressed());

        // Starts the asynchronous load before the adapter exists. The result comes later on the
        // main thread, and the callback checks mRecordsAdapter for null before it uses it.
        initData();
        // Inflates one BorderTextView per record from tv_history. mFlowLayout is passed as the
        // parent for layout params only, because attach is false.
        mRecordsAdapter = new TagAdapter<String>(recordList) {
            @Override
            public View getView(FlowLayout parent, int position, String re) {
                BorderTextView tv = (BorderTextView) LayoutInflater.from(FileSearchActivity.this)
                        .inflate(R.layout.tv_history, mFlowLayout, false);
                tv.setTextColor(getResources().getColor(R.color.txt_black));
                tv.setContentColorResource01(getResources().getColor(R.color.default_background));
                tv.setText(re);
                return tv;
            }
        };
        mFlowLayout.setAdapter(mRecordsAdapter);
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(View view, int position, FlowLayout parent) {
                // The tapped tag's text replaces whatever was typed, and the cursor moves to the
                // end of the new text.
                mSearch.setText("");
                mSearch.setText(recordList.get(position));
                mSearch.setSelection(mSearch.length());
                // A tapped query is searched again without being added to the records a second
                // time.
                showSearchInfo(recordList.get(position));
            }
        });

        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFlowLayout.setLimit(true);
                // The tags are not changed here. They only change when initData runs, and the
                // NotifyDataChanged callback registered below is the other place that calls it.
                mRecordsDao.deleteUsernameAllRecords();
                TToast.show("清除成功");
            }
        });

        mSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action acts with or without a KeyEvent. An unspecified action acts
                // only when a KeyEvent comes with it.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED && event != null)) {
                    String search = v.getText().toString();
                    // A rejected query is neither stored nor searched. Returning false leaves the
                    // editor action unconsumed.
                    if (isEmote(search)) {
                        TToast.show("不能包含表情符号");
                        return false;
                    }
                    // Only a non-empty query is saved, but an empty one still opens the results
                    // screen. For "", the record step is skipped and showSearchInfo("") runs.
                    if (!TextUtils.isEmpty(search)) {
                        mRecordsDao.addRecords(search);
                        showSearchInfo(search);
                    } else {
                        showSearchInfo(search);

                    }
                    return true;
                }
                return false;
            }
        });

        // Each change the DAO reports reloads the tag cloud. onDestroy removes this callback.
        mRecordsDao.setNotifyDataChanged(new RecordsDao.NotifyDataChanged() {
            @Override
            public void notifyDataChanged() {
                initData();
            }
        });

    }

    /**
     * Runs only when ClickUtils.isFastClick returns true; otherwise the call does nothing. The six
     * private* flags share FileSearchListActivity, each other known flag has its own results
     * activity, and an unknown flag starts nothing. Example: flag "privateMusic" with search "abc"
     * builds the bundle {flag: privateMusic, content: abc} and opens FileSearchListActivity.
     */
    private void showSearchInfo(String search) {
        if (ClickUtils.isFastClick()) {
            if (flag.equals("privateCloud")||flag.equals("privateVideo")||flag.equals("privatePic")||flag.equals("privateMusic")||flag.equals("privateWPS")||flag.equals("privateTxt")) {
                Bundle bundle = new Bundle();
                bundle.putString("flag", flag);
                bundle.putString("content", search);
                toActivity(FileSearchListActivity.class, bundle);
                // Applies the custom enter and exit animations to the activity start just
                // requested. Each branch repeats this step.
                overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
            }else if(flag.equals("feimaopan")){
                Bundle bundle = new Bundle();
                bundle.putString("flag", flag);
                bundle.putString("content", search);
                toActivity(CloudSeachActivity.class, bundle);
                overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
            }else if(flag.equals("caozuotai")){
                Bundle bundle = new Bundle();
                bundle.putString("flag", flag);
                bundle.putString("content", search);
                toActivity(WorkSeachActivity.class, bundle);
                overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
            }else if(flag.equals("shoucang")){
                Bundle bundle = new Bundle();
                bundle.putString("flag", flag);
                bundle.putString("content", search);
                toActivity(StarSeachActivity.class, bundle);
                overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
            }else if(flag.equals("fenxiang")){
                Bundle bundle = new Bundle();
                bundle.putString("flag", flag);
                bundle.putString("content", search);
                toActivity(ShareSearchActivity.class, bundle);
                overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
            }else if(flag.equals("dingyuehao")){
                Bundle bundle = new Bundle();
                bundle.putString("flag", flag);
                bundle.putString("content", search);
                toActivity(SubscribeSeachActivity.class, bundle);
                overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
            }
        }
    }

    /**
     * 加载记录数据
     */
    private void initData() {
        // Calls getRecordsByNumber on the io scheduler and delivers the list on the main thread,
        // where the views and recordList are touched. The emitter sends a single value.
        Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
                emitter.onNext(mRecordsDao.getRecordsByNumber(DEFAULT_RECORD_NUMBER));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> recordsList) throws Exception {
                        // clear empties the list object the field pointed to before the reference
                        // is swapped for the newly loaded list.
                        recordList.clear();
                        recordList = recordsList;
                        // The history header is hidden when there is nothing to show, and that
                        // includes a null result.
                        if (recordList == null || recordList.size() == 0) {
                            // Guards against the bound views having been cleared before the
                            // asynchronous result arrives.
                            if (tvHistory != null) {
                                tvHistory.setVisibility(View.GONE);
                            }
                        } else {
                            if (tvHistory != null) {
                                tvHistory.setVisibility(View.VISIBLE);
                            }
                        }
                        // Null only if the result arrives before init has created the adapter.
                        if (mRecordsAdapter != null) {
                            mRecordsAdapter.setData(recordList);
                        }

                    }
                });
    }//加载记录的数据

    @Override
    protected void onDestroy() {
        // The database is closed and the callback is dropped before super.onDestroy, so DAO
        // changes no longer reach initData on this activity.
        mRecordsDao.closeDatabase();
        mRecordsDao.removeNotifyDataChanged();
        super.onDestroy();
    }




    /**
     * This screen uses no model.
     */
    @Override
    protected BaseModel setModel() {
        return null;
    }
    /**
     * Messages are ignored on this screen.
     */
    @Override
    public void onMessageResponse(String msg) {

    }

}
