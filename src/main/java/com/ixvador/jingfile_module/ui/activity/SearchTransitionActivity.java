/*
 * Search entry screen: it shows saved search history as coloured tags and sends a typed or tapped
 * term to the video or resource result list, chosen by the flag extra. init reads the flag,
 * creates a RecordsDao with it, asks SearchModel to load up to DEFAULT_RECORD_NUMBER records into
 * mModel.recordList, and builds a TagAdapter over that list. When the DAO signals a change, the
 * history is requested again. Each reply reaches onMessageResponse, which shows or hides the
 * history header and resets the adapter data. onDestroy closes the DAO and removes its change
 * listener.
 */
package com.ixvador.jingfile_module.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvador.R;
import com.ixvador.jingfile_module.base.BaseActivity;
import com.ixvador.jingfile_module.model.SearchModel;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.utils.CheckUtils;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.ClickUtils;
import app.storage.RecordsDao;
import com.ixvador.widget.BorderTextView;
import com.ixvador.widget.ClearEditText;
import com.ixvador.widget.flowlayout.FlowLayout;
import com.ixvador.widget.flowlayout.TagAdapter;
import com.ixvador.widget.flowlayout.TagFlowLayout;
import com.gyf.immersionbar.ImmersionBar;

public class SearchTransitionActivity extends BaseActivity<SearchModel> {
    /**
     * Extra key for the search type; start writes it and init reads it.
     */
    private static final String FLAG = "flag";

    @BindView(R.id.edit_query)
    ClearEditText mSearch;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.fl_search_records)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.tvClear)
    TextView tvClear;
    @BindView(R.id.tvHistory)
    RelativeLayout tvHistory;

    /**
     * Key for history loads, compared in onMessageResponse.
     */
    private final String GET_SEARCH_HISTORY = "getSearchHistoryData";

    private String flag;  //搜索类型：video 为视频搜索，其余为文件搜索

    private TagAdapter<String> mRecordsAdapter;
    /**
     * Created in init with the flag, and closed in onDestroy.
     */
    private RecordsDao mRecordsDao;
    private final int DEFAULT_RECORD_NUMBER = 10;//默认最多显示10条搜索记录
    /**
     * A new random index is drawn each time getView builds a tag, so the same record can get a
     * different colour pair whenever it is built again.
     */
    private final int textColors[] = {Color.parseColor("#9a56ff"), Color.parseColor("#00c4d9"),
            Color.parseColor("#ff824e"), Color.parseColor("#ffac00"),
            Color.parseColor("#52baff"), Color.parseColor("#ff789d"),
            Color.parseColor("#ff5a26"), Color.parseColor("#708eff"),
            Color.parseColor("#1dd052")};
    private final int backgroundColors[] = {Color.parseColor("#f7f2ff"), Color.parseColor("#e5fbfc"),
            Color.parseColor("#fff4ef"), Color.parseColor("#fff7e5"),
            Color.parseColor("#edf8ff"), Color.parseColor("#fee8f1"),
            Color.parseColor("#ffeee9"), Color.parseColor("#f1f4ff"),
            Color.parseColor("#e0fae8")};

    /**
     * init calls flag.equals, so the activity must be launched with a non-null flag, as this
     * method does when given one.
     */
    public static void start(Context context, String flag) {
        Intent intent = new Intent(context, SearchTransitionActivity.class);
        intent.putExtra(FLAG, flag);
        context.startActivity(intent);
    }

    @Override
    protected SearchModel setModel() {
        return new SearchModel(this);
    }

    @Override
    protected void init() {
        ImmersionBar.setStatusBarView(this, status_bar_view);
        flag = getIntent().getStringExtra(FLAG);
        mRecordsDao = new RecordsDao(this, flag);
        // Only the exact value "video" selects the video hint; any other value, including an empty
        // one, gets the resource hint.
        if (flag.equals("video")) {
            mSearch.setHint("搜索橘猫短视频");
        } else {
            mSearch.setHint("搜索橘猫资源");
        }

        tvCancel.setOnClickListener(v -> {
            onBackPressed();
        });

        // Requested before the adapter exists; the reply is handled in onMessageResponse, which
        // hands mModel.recordList to the adapter.
        mModel.getSearchHistosyData(GET_SEARCH_HISTORY, mRecordsDao, DEFAULT_RECORD_NUMBER);

        mRecordsAdapter = new TagAdapter<String>(mModel.recordList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated with attachToRoot false, so the tag is returned unattached for the flow
                // layout to add.
                BorderTextView tv = (BorderTextView) LayoutInflater.from(SearchTransitionActivity.this).inflate(R.layout.tv_history, mFlowLayout, false);
                // The same index is used in textColors and backgroundColors, so text colour and background always
                // come from one pair. The two arrays must stay the same length and order.
                int index = (int) (Math.random() * textColors.length);
                tv.setTextColor(textColors[index]);//随机显示单词颜色
                tv.setContentColorResource01(backgroundColors[index]);//随机显示单词背景色
                tv.setText(s);
                return tv;
            }
        };

        //设置adapter
        mFlowLayout.setAdapter(mRecordsAdapter);
        //设置flowLayout的点击事件
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(View view, int position, FlowLayout parent) {
                //填充搜索框
                mSearch.setText("");
                mSearch.setText(mModel.recordList.get(position));
                // Puts the cursor after the filled-in term.
                mSearch.setSelection(mSearch.length());
                // position indexes mModel.recordList, the same list the adapter was built on.
                showSearchInfo(mModel.recordList.get(position));
            }
        });

        //清空历史搜索
        tvClear.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mFlowLayout.setLimit(true);
                // Nothing here reloads the tags; a reload comes only from the DAO calling the
                // listener registered at the end of init.
                mRecordsDao.deleteUsernameAllRecords();
                TToast.show("清除成功");
            }
        });

        //监听键盘搜索键
        mSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action, or an unspecified action that carries a KeyEvent, is
                // handled; all other actions are left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED && event != null)) {
                    String content = v.getText().toString();
                    // Checked before saving, so text with an emote is neither stored nor searched;
                    // returning false leaves the action to default handling.
                    if (CheckUtils.isEmote(content)) {
                        TToast.show("不能包含表情符号");
                        return false;
                    }
                    // Empty text is not saved but is still passed on, opening a result list with
                    // an empty term.
                    if (!TextUtils.isEmpty(content)) {
                        mRecordsDao.addRecords(content);
                    }
                    showSearchInfo(content);
                    return true;
                }
                return false;
            }
        });

        // Reloads with the same key and limit as the first load; the listener is removed in
        // onDestroy.
        mRecordsDao.setNotifyDataChanged(new RecordsDao.NotifyDataChanged() {
            @Override
            public void notifyDataChanged() {
                mModel.getSearchHistosyData(GET_SEARCH_HISTORY, mRecordsDao, DEFAULT_RECORD_NUMBER);
            }
        });
    }

    private void showSearchInfo(String keywords) {
        // Navigation happens only when ClickUtils.isFastClick() returns true; otherwise the tap or
        // search key does nothing.
        if (ClickUtils.isFastClick()) {
            Bundle bundle = new Bundle();
            bundle.putString("flag", flag);
            bundle.putString("content", keywords);

            // The same "video" test as in init picks the list screen; the keyword goes along as
            // that screen's intent extra.
            if (flag.equals("video")) {
                SearchVideoListActivity.start(mContext, keywords);
            } else {
                SearchResourceListActivity.start(mContext, keywords);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The DAO is closed and its listener removed before super.onDestroy, so later change
        // callbacks do not reach this activity's model.
        mRecordsDao.closeDatabase();
        mRecordsDao.removeNotifyDataChanged();
        super.onDestroy();
    }

    @Override
    public void onMessageResponse(String message) {
        if (message.equals(GET_SEARCH_HISTORY)) {//历史记录
            // The header is hidden for a null or empty list and shown otherwise; the adapter gets
            // the list in both cases.
            if (ArrayUtils.isNullOrEmpty(mModel.recordList)) {
                tvHistory.setVisibility(View.GONE);
            } else {
                tvHistory.setVisibility(View.VISIBLE);
            }
            mRecordsAdapter.setData(mModel.recordList);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.jfile_activity_search_transition;
    }
}
