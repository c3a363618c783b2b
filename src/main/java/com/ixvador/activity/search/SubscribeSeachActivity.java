/*
 * Runs a search screen for subscription accounts: it shows up to ten saved search terms as
 * tappable tags, and runs a paged search through SubscribeModel when the keyboard search action or
 * a tag is used. Each search goes through mRefreshView.autoRefresh(), which calls onRefresh and
 * then loadFirstPageData, while scrolling to the bottom calls onLoadMore for the next page. The
 * model reports back only a string key to onMessageResponse, which then reads the model's fields
 * and updates the list, the empty view or the follow state. Follow and unfollow taps remember the
 * row index, the user id and the tapped button in fields, so the later follow response can update
 * that same row and button.
 */
package com.ixvador.activity.search;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.Person_Module.activity.JixuanHomeActivity;
import com.ixvador.R;
import com.ixvador.Subscribe_Module.adapter.SubscribeSearchAdapter;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.event.DanmuEvent;
import com.ixvador.network.model.SubscribeModel;
import com.ixvador.utils.ActivityUtils;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.utils.CheckUtils;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.alert.TToast;
import utils.keyboard.HideIMEUtil;
import app.storage.RecordsDao;
import com.ixvador.widget.BorderTextView;
import com.ixvador.widget.ClearEditText;
import com.ixvador.widget.dialog.CustomDialog;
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

import org.greenrobot.eventbus.EventBus;

/***************
 * 描述：订阅号搜索
 **************/
public class SubscribeSeachActivity extends BaseActivity<SubscribeModel> implements OnRefreshLoadMoreListener {

    /**
     * Pull-to-refresh container; calling autoRefresh on it is how both tag taps and keyboard
     * searches start a page-1 request.
     */
    @BindView(R.id.refresh_view)
    SmartRefreshLayout mRefreshView;//刷新组件
    @BindView(R.id.recyclerview)
    RecyclerView mRecycleView;//列表
    @BindView(R.id.refresh_head)
    MaterialHeader refresh_head;//刷新头

    /**
     * Search-history block, hidden as soon as a search starts.
     */
    @BindView(R.id.ll_history)
    LinearLayout ll_history;
    /**
     * Shows recordList as tags through mRecordsAdapter.
     */
    @BindView(R.id.fl_search_records)
    TagFlowLayout mFlowLayout;
    /**
     * History header, visible only when initData finds at least one saved term.
     */
    @BindView(R.id.tvHistory)
    RelativeLayout tvHistory;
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

    /**
     * Built over recordList; initData later hands it each new list through setData.
     */
    private TagAdapter mRecordsAdapter;
    /**
     * The follow button of the row tapped last; refreshFocus repaints it when the follow response
     * arrives.
     */
    private TextView tvFocus;
    /**
     * Saved-search store, created with the "flag" intent extra.
     */
    private RecordsDao mRecordsDao;
    private SubscribeSearchAdapter mSubscribeSearchAdapter;//列表适配器
    /**
     * content is the query sent with every page request and starts as ""; fstatus, uid and act
     * hold the follow state, target user and action of the row being changed.
     */
    private String content = "", flag,fstatus,uid,act;
    /**
     * 1-based page number; onLoadMore raises it, and a "pageError" response on a later page lowers
     * it again.
     */
    private int page = 1;//当前页数
    /**
     * Set once a page comes back empty; while true, onLoadMore sends no request.
     */
    private boolean lastPage = false;//是否最后一页
    /**
     * True while page 1 is requested and false for load-more requests.
     */
    private boolean isRefresh = true;
    /**
     * Adapter index of the last tapped row; the follow response writes the new status into this
     * row.
     */
    public int positions;

    private CustomDialog dialog;

    //接口方法
    public final String GET_SUBSCRIBELIST = "getSubScribeList";//订阅号列表
    /**
     * These keys are passed to the model and come back as the data argument of onMessageResponse,
     * which is how responses are told apart.
     */
    public final String GET_DETAILS_FOLLOW = "getdetails_follow";//关注接口
    /**
     * Maximum number of history tags loaded.
     */
    private final int DEFAULT_RECORD_NUMBER = 10;

    /**
     * Replaced, not refilled, by initData; tag clicks index into the current list.
     */
    private List<String> recordList = new ArrayList<>();

    /**
     * Gives the base class the model that runs this screen's requests.
     */
    @Override
    protected SubscribeModel setModel() {
        return new SubscribeModel(this);
    }


    /**
     * Reads "flag" before initUI because initUI builds the RecordsDao with it; the status and
     * navigation bars are set to white with dark status icons.
     */
    @Override
    protected void init() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            flag = bundle.getString("flag");
        }
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        initUI();
    }

    /**
     * mRecordsDao must exist before initData runs, because initData reads it on a background
     * thread.
     */
    private void initUI() {
        mSearch.setHint("搜索订阅号");

        ivNoFile.setImageResource(R.mipmap.icon_my_sub_empty);
        tv_empty.setText("暂无相关用户");

        tvCancel.setOnClickListener(view -> SubscribeSeachActivity.this.onBackPressed()
        );
        // Shows the keyboard 100 ms later; the null check covers the case where the view fields
        // were already cleared by unbind.
        mSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                //显示键盘
                if (mSearch != null) {
                    mSearch.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(mSearch, 0);
                }
            }
        }, 100);

        mRecordsDao = new RecordsDao(this, flag);
        initData();

        // Inflates one BorderTextView per saved term, without attaching it to the flow layout
        // itself.
        mRecordsAdapter = new TagAdapter<String>(recordList) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                BorderTextView tv = (BorderTextView) LayoutInflater.from(SubscribeSeachActivity.this).inflate(
                        R.layout.tv_history,
                        mFlowLayout, false);
                tv.setTextColor(getResources().getColor(R.color.txt_black));
                tv.setContentColorResource01(getResources().getColor(R.color.default_background));
                tv.setText(s);
                return tv;
            }
        };

        mFlowLayout.setAdapter(mRecordsAdapter);
        // Fills the search box with the tapped term, moves the cursor to the end and searches for
        // it; the term is not saved again.
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(View view, int position, FlowLayout parent) {
                ll_history.setVisibility(View.GONE);
                mSearch.setText("");
                mSearch.setText(recordList.get(position));
                mSearch.setSelection(mSearch.length());
                content = recordList.get(position);
                mRefreshView.autoRefresh();
            }
        });

        // Clears the stored history; the NotifyDataChanged callback registered below reloads the
        // tags when the store reports a change.
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFlowLayout.setLimit(true);
                mRecordsDao.deleteUsernameAllRecords();
                TToast.show("清除成功");
            }
        });

        mSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the unspecified and the search actions, but only when a KeyEvent
                // comes with them; with a null event it returns false and nothing is searched.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event == null) {
                        return false;
                    }

                    ll_history.setVisibility(View.GONE);
                    String vselect = v.getText().toString();
                    // Text with emoji is rejected before it is saved or searched.
                    if (CheckUtils.isEmote(vselect)) {
                        TToast.show("不能包含表情符号");
                        return false;
                    }
                    // Only non-empty text is saved, yet an empty query is still searched with
                    // content set to "".
                    if (!TextUtils.isEmpty(vselect)) {
                        mRecordsDao.addRecords(vselect);
                    }
                    content = vselect;
                    HideIMEUtil.hideIme(SubscribeSeachActivity.this);
                    mRefreshView.autoRefresh();
                    return true;
                }
                return false;
            }
        });

        // Re-reads history whenever the store reports a change, such as after tvClear.
        mRecordsDao.setNotifyDataChanged(new RecordsDao.NotifyDataChanged() {
            @Override
            public void notifyDataChanged() {
                initData();
            }
        });

        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));

        mSubscribeSearchAdapter = new SubscribeSearchAdapter(R.layout.layout_fans_items);
        // Stable ids let RecyclerView match rows across the notifyDataSetChanged call in
        // onMessageResponse.
        mSubscribeSearchAdapter.setHasStableIds(true);
        mRecycleView.setAdapter(mSubscribeSearchAdapter);

        mRefreshView.setOnRefreshLoadMoreListener(this);
        mRefreshView.setEnableRefresh(true);
        refresh_head.setColorSchemeColors(ContextCompat.getColor(this, R.color.txt_fm_theme));

        // positions is stored before the ClickUtils.isFastClick() check, so a call that returns
        // early still changes it.
        mSubscribeSearchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                positions=position;
                if (!ClickUtils.isFastClick()) {
                    return;
                }

                tvFocus = view.findViewById(R.id.tvFocus);
                // Current follow status of the tapped row, read before the branch on the clicked
                // view.
                fstatus=mSubscribeSearchAdapter.getData().get(positions).getFstatus();
                switch (view.getId()) {
                    // Opens the user's home screen with the row's user id and type "app".
                    case R.id.llSubscribe:
                        String id=mSubscribeSearchAdapter.getData().get(position).getUserid();
                        String icon=mSubscribeSearchAdapter.getData().get(position).getLogo();
                        String name=mSubscribeSearchAdapter.getData().get(position).getNickname();
                        Bundle bundle = new Bundle();
                        bundle.putString("uid",id);
                        bundle.putString("type","app");
                        toActivity(JixuanHomeActivity.class, bundle);
                        break;
                    // Status "0" sends act "1" at once; any other status sends act "2", but only
                    // after the user confirms the dialog.
                    case R.id.tvFocus:
                        uid=mSubscribeSearchAdapter.getData().get(position).getUserid();
                        if(fstatus.equals("0")){
                            act="1";
                            mModel.toFollow(mContext,GET_DETAILS_FOLLOW,act,uid);
                        }else{
                            act="2";
                            // Stored in a field so the button listeners can dismiss it.
                            dialog=new CustomDialog(mContext).builder()
                                    .setGravity(Gravity.CENTER)
                                    .setTitle("提示",getResources().getColor(R.color.black))
                                    .setSubTitle("是否确认取消订阅")
                                    .setNegativeButton("取消", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mModel.toFollow(mContext,GET_DETAILS_FOLLOW,act,uid);
                                            dialog.dismiss();
                                        }
                                    });
                            dialog.show();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Reads up to DEFAULT_RECORD_NUMBER terms on the io scheduler and applies them on the main
     * thread; for example, with 15 stored terms the list holds at most 10.
     */
    private void initData() {
        Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
                emitter.onNext(mRecordsDao.getRecordsByNumber(DEFAULT_RECORD_NUMBER));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<String>>() {
            @Override
            public void accept(List<String> strings) throws Exception {
                // Empties the previous list, then points recordList at the fresh one, which
                // becomes the adapter's data below.
                recordList.clear();
                recordList = strings;
                if (recordList == null || recordList.size() == 0) {
                    if (tvHistory != null)
                        tvHistory.setVisibility(View.GONE);
                } else {
                    if (tvHistory != null)
                        tvHistory.setVisibility(View.VISIBLE);
                }
                // initUI calls initData before it creates mRecordsAdapter, hence the null check.
                if (mRecordsAdapter != null) {
                    mRecordsAdapter.setData(recordList);
                }
            }
        });
    }

    /**
     * 重新载入第一页数据
     */
    private void loadFirstPageData() {
        // Clears the end-of-list state and restarts at page 1 with the current content.
        lastPage = false;
        page = 1;
        isRefresh = true;
        mModel.getSubscribeList(mContext, GET_SUBSCRIBELIST, page, content);
    }

    /**
     * "0" draws the subscribe button, "1" draws the subscribed button, and each posts a DanmuEvent
     * with uid; any other value draws the subscribed look without posting.
     */
    private void refreshFocus(String fstatus) {
        if(fstatus.equals("0")){
            tvFocus.setText("+ 订阅");
            tvFocus.setTextColor(getResources().getColor(R.color.white));
            tvFocus.setBackground(getResources().getDrawable(R.drawable.selector_40_blue));
            EventBus.getDefault().post(new DanmuEvent("0", uid, "2"));
        }else if(fstatus.equals("1")){
            tvFocus.setText("已订阅");
            tvFocus.setTextColor(getResources().getColor(R.color.txt_fm_theme));
            tvFocus.setBackground(getResources().getDrawable(R.drawable.button_shape_gradient_sub_5));
            EventBus.getDefault().post(new DanmuEvent("1", uid, "2"));
        }else {
            tvFocus.setText("已订阅");
            tvFocus.setTextColor(getResources().getColor(R.color.txt_fm_theme));
            tvFocus.setBackground(getResources().getDrawable(R.drawable.button_shape_gradient_sub_5));
        }
    }

    /**
     * With page 1 loaded, the next call asks for page 2; after lastPage is set, no request is
     * sent.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (!lastPage) {
            page++;
            isRefresh = false;
            mModel.getSubscribeList(mContext, GET_SUBSCRIBELIST, page, content);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadFirstPageData();
    }

    /**
     * Stops both the refresh and load-more indicators before handling any key.
     */
    @Override
    public void onMessageResponse(String data) {
        mRefreshView.finishRefresh();
        mRefreshView.finishLoadMore();

        // A failed later page rolls back the counter; for example, if page 3 fails, page returns
        // to 2 so the next load-more asks for 3 again.
        if (data.equals("pageError")) {
            if (page > 1) {//请求出错并且不是获取第一页数据重新设置页数
                page--;
            } else if (isFirstFetchData) {//加载错误隐藏recycleView并显示空布局
                mRecycleView.setVisibility(View.GONE);
                ll_empty.setVisibility(View.VISIBLE);
            }
        } else if (data.equals(GET_SUBSCRIBELIST)) {
            // Once any list response arrives, a later page-1 error keeps the current rows visible.
            isFirstFetchData = false;
            // A non-empty first page clears the old rows before the new ones are appended; an
            // empty first page shows the empty view and turns off load-more.
            if (page == 1) {
                if (!ArrayUtils.isNullOrEmpty(mModel.subscribeSearchBeans)) {
                    mRecycleView.setVisibility(View.VISIBLE);
                    ll_empty.setVisibility(View.GONE);
                    mRefreshView.setEnableLoadMore(true);
                    mSubscribeSearchAdapter.getData().clear();
                    mSubscribeSearchAdapter.notifyDataSetChanged();
                } else {
                    mRecycleView.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                    mRefreshView.setEnableLoadMore(false);
                }
            }
            // An empty page, on any page number, marks the end of the list; for example, page 1
            // with 20 rows and page 2 with none sets lastPage on the second response.
            if (!ArrayUtils.isNullOrEmpty(mModel.subscribeSearchBeans)) {
                mSubscribeSearchAdapter.addData(mModel.subscribeSearchBeans);
            } else {
                lastPage = true;
                mRefreshView.finishLoadMoreWithNoMoreData();
            }
        }else if(GET_DETAILS_FOLLOW.equals(data)){
            // Only a non-empty status is applied; it updates the row at positions and the button
            // in tvFocus.
            if(!ActivityUtils.isEmpty(mModel.modirltModel.getFstatus())){
                fstatus=mModel.modirltModel.getFstatus();
                mSubscribeSearchAdapter.getData().get(positions).setFstatus(fstatus);
               refreshFocus(fstatus);
            }
        }
    }

    /**
     * Also used by the Cancel button; closes the screen with a custom transition.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
    }

    /**
     * Inflated by the base class.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_cloud_seach;
    }
}
