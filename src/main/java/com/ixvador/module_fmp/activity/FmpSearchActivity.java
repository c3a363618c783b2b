/*
 * Lets the user type a search keyword and shows past keywords as tappable tags. It does not run
 * the search itself: each accepted keyword is posted on the "bus_search_keyword" LiveDataBus
 * channel for other listeners. History lives in a SearchHistoryManager keyed by the flag extra,
 * and every change it reports makes loadHistory read up to maxHistory entries on an IO thread,
 * then swap them into historyList and the tag adapter on the main thread. searchHelper is created
 * in init, and addOnclickListener registers a listener on it, so addOnclickListener relies on init
 * having run first.
 */
package com.ixvador.module_fmp.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixvador.R;
import com.ixvador.activity.check.DownloadCheckActivity;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.base.LiveDataBus;
import com.ixvador.databinding.ActivityFmpSeachBinding;
import com.ixvador.module_fmp.FmpModel;
import com.ixvador.widget.flowlayout.FlowLayout;
import com.ixvador.widget.flowlayout.TagAdapter;
import com.ixvador.widget.flowlayout.TagFlowLayout;

import com.ixvador.utils.FileIconUtils;
import app.util.ToastUtils;
import app.click.ClickFilter;
import app.util.KeyboardUtils;
import app.storage.SearchHistoryManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件搜索
 */
public class FmpSearchActivity extends BaseMvcActivity<ActivityFmpSeachBinding, FmpModel> {
    /**
     * Intent extra keys written by start; only FLAG_EXTRA is read back in this class, in init.
     */
    private static final String FLAG_EXTRA = "flag";
    private static final String LIST_TYPE_EXTRA = "bundle_list_type";
    private final int maxHistory = 10;//保留最近10条数据
    /**
     * Shared by loadHistory, the tag adapter and the tag click handler. loadHistory replaces this
     * reference, so the adapter only sees new entries through setData.
     */
    private List<String> historyList = new ArrayList<>();
    private String searchFlag;
    private TagAdapter<String> tagAdapter;
    /**
     * Built in init with the search flag, so each search mode keeps its own history. It is
     * released in onDestroy.
     */
    private SearchHistoryManager searchHelper;
    /**
     * Holds the history loads so onDestroy can drop any that are still running.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public FmpSearchActivity() {
    }

    @SuppressLint("CheckResult")
    private void loadHistory() {
        // The source emits one list and never completes, so each call to loadHistory does exactly
        // one read and one UI update.
        disposables.add(Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) throws Exception {
                // Runs on an IO thread and asks for at most maxHistory entries.
                emitter.onNext(searchHelper.getHistory(maxHistory));
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List data) throws Exception {
                        historyList.clear();
                        historyList = data;
                        // A null or empty result hides the history block; any entry shows it.
                        if (historyList != null && historyList.size() != 0) {
                            binding.llHistory2.setVisibility(View.VISIBLE);
                        } else {
                            binding.llHistory2.setVisibility(View.GONE);
                        }
                        // init calls loadHistory before it creates tagAdapter, so this guard
                        // covers a result that comes back before the adapter exists.
                        if (tagAdapter != null) {
                            tagAdapter.setData(historyList);
                        }
                    }
                }));
    }

    /**
     * context must be an Activity, because it is cast for the transition; any other context throws
     * ClassCastException after startActivity has already been called.
     */
    public static void start(Context context, @NonNull String flag, @NonNull String listType) {
        Intent intent = new Intent(context, FmpSearchActivity.class);
        intent.putExtra(FLAG_EXTRA, flag);
        intent.putExtra(LIST_TYPE_EXTRA, listType);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
    }

    @Override
    public FmpModel setModel() {
        return new FmpModel(this);
    }

    @NonNull
    @Override
    public ActivityFmpSeachBinding setViewBinding() {
        return ActivityFmpSeachBinding.inflate(getLayoutInflater());
    }

    @Override
    public void addOnclickListener() {
        binding.includeTitle.tvCancel.setOnClickListener(this);
        binding.ivClear.setOnClickListener(this);
        // A tapped tag fills the box with the trimmed entry and puts the cursor at the end. It
        // then publishes the raw entry on the bus and re-adds the trimmed entry to history.
        binding.flSearchRecords.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(View view, int position, FlowLayout parent) {
                binding.llHistory.setVisibility(View.GONE);
                binding.includeTitle.etContent.setText(historyList.get(position).trim());
                binding.includeTitle.etContent.setSelection(binding.includeTitle.etContent.length());
                LiveDataBus.getInstance().with("bus_search_keyword").setValue(historyList.get(position));
                searchHelper.addHistory(historyList.get(position).trim());
            }
        });

        binding.includeTitle.etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the action ids 0 (IME_ACTION_UNSPECIFIED) and 3 (IME_ACTION_SEARCH) are
                // handled: 3 with or without a KeyEvent, 0 only when a KeyEvent comes with it.
                // Every other case returns false and leaves default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED && event != null)) {
                    String keyWord = v.getText().toString().trim();
                    // Emoji are checked first and empty input second. Both return false, so the
                    // editor still gets its default action after the toast.
                    if (FileIconUtils.containsEmoji(keyWord)) {
                        ToastUtils.showToast("不能包含表情符号");
                        return false;
                    }

                    if (TextUtils.isEmpty(keyWord)) {
                        ToastUtils.showToast("搜索内容不能为空");
                        return false;
                    }

                    binding.llHistory.setVisibility(View.GONE);
                    //隐藏软键盘
                    KeyboardUtils.hideKeyboard(FmpSearchActivity.this);
                    // History is saved before the keyword is published, so the listener registered
                    // below can reload the tags.
                    searchHelper.addHistory(keyWord);
                    LiveDataBus.getInstance().with("bus_search_keyword").setValue(keyWord);
                    return true;
                }
                return false;
            }
        });

        // Any change the manager reports reloads the tags through loadHistory.
        searchHelper.setOnHistoryChangedListener(new SearchHistoryManager.OnHistoryChangedListener() {
            @Override
            public void onHistoryChanged() {
                loadHistory();
            }
        });

        binding.includeTitle.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // History is shown again once the box becomes empty. It is hidden only by a search
                // or a tag tap, not by typing.
                if (s.length() == 0) {
                    binding.llHistory.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void init() {
        searchFlag = getIntent().getStringExtra(FLAG_EXTRA);
        setStatusAndNavigateBarColor(R.color.white, R.color.white);
        // The flag picks the hint. Any other value, or a null flag, keeps the layout's own hint.
        if ("search_file".equals(searchFlag)) {
            binding.includeTitle.etContent.setHint("搜索飞猫盘文件");
        } else if ("search_share".equals(searchFlag)) {
            binding.includeTitle.etContent.setHint("搜索分享文件");
        } else if ("search_share_list".equals(searchFlag)) {
            binding.includeTitle.etContent.setHint("搜索分享合集");
        }

        showKeyboard(binding.includeTitle.etContent);
        // searchHelper has to exist before loadHistory, which reads from it on the IO thread.
        searchHelper = new SearchHistoryManager(this, searchFlag);
        loadHistory();

        // The adapter starts with the current historyList; later loads push data through setData.
        tagAdapter = new TagAdapter<String>(historyList) {
            @Override
            public View getView(FlowLayout parent, int position, String model) {
                TextView textView = (TextView) LayoutInflater.from(FmpSearchActivity.this).inflate(R.layout.tv_history,
                        binding.flSearchRecords, false);
                textView.setText(model);
                return textView;
            }
        };
        binding.flSearchRecords.setAdapter(tagAdapter);
    }

    @Override
    public void onMessageResponse(String cmd) {

    }

    @Override
    public void onClick(View v) {
        // Repeated fast taps on the same view are ignored.
        if (ClickFilter.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_cancel:
                onBackPressed();//取消按钮
                break;
            case R.id.iv_clear:
                // The toast is shown right after the call, without waiting for any result from the
                // manager.
                searchHelper.clearHistory();
                ToastUtils.showToast("清除成功");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the share search refreshes user info, and it does so on every resume.
        if ("search_share".equals(searchFlag)) {
            mModel.getUserInfo();
        }
    }

    @Override
    public void onDestroy() {
        // The manager is released and its listener removed before pending loads are dropped, so no
        // reload starts during teardown.
        searchHelper.release();
        searchHelper.removeListener();
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 804 with a passed check is forwarded to every attached fragment; all other
        // results stop at super.
        if (requestCode == 804 && resultCode == DownloadCheckActivity.RESULT_CHECK_PASS) {
            if (getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() > 0) {
                for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }
}
