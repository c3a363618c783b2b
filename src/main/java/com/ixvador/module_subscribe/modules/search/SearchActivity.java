/*
 * A search screen for subscription content, made of a query field, a tag list of saved queries, a
 * list of suggested queries and a four-page pager of result fragments. A query can come from the
 * keyboard's search action, a history tag or a suggestion. In each case it is published on the
 * bus_search_content channel, which also resets this screen's tab counts to zero until new counts
 * arrive on bus_search_number and bus_search_all_number. History is read on an io thread,
 * delivered on the main thread, and reloaded whenever the history manager reports a change.
 * addOnclickListener uses searchHistory and wantAdapter, which init creates, so it depends on init
 * having run first.
 */
package com.ixvador.module_subscribe.modules.search;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.R;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.base.LiveDataBus;
import com.ixvador.base.adapter.ViewPagerAdapter;
import com.ixvador.databinding.ActivitySearchSubscribeBinding;
import com.ixvador.module_subscribe.SubscribeModel;
import com.ixvador.widget.flowlayout.FlowLayout;
import com.ixvador.widget.flowlayout.TagAdapter;
import com.ixvador.widget.flowlayout.TagFlowLayout;

import com.ixvador.event.SearchNumberEvent;
import app.util.ToastUtils;
import app.util.FontUtils;
import app.util.ListUtils;
import com.ixvador.utils.FileIconUtils;
import app.click.ClickFilter;
import app.util.KeyboardUtils;
import app.storage.SearchHistoryManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseMvcActivity<ActivitySearchSubscribeBinding, SubscribeModel> {
    /**
     * Keyed by SUBSCRIBE_TAG so these queries are stored apart from other history; closed and
     * released in onDestroy.
     */
    private SearchHistoryManager searchHistory;
    private TagAdapter<String> historyAdapter;
    /**
     * Maximum number of entries loadHistory asks the manager for.
     */
    private final int historyLimit = 10;
    /**
     * Sent with each suggestion request and compared in onMessageResponse to recognise that
     * request's reply.
     */
    private final String hotSearchType = "hot_search";
    private WantSearchAdapter wantAdapter;
    /**
     * Backs the history tags; loadHistory replaces the reference, so the new list must be handed
     * to the adapter with setData.
     */
    private List<String> history = new ArrayList<>();
    /**
     * The pending history read, disposed before a new read starts so an older result cannot arrive
     * after a newer one.
     */
    private Disposable historyDisposable;
    private static final String SUBSCRIBE_TAG = "dingyuehao";

    @Override
    public SubscribeModel setModel() {
        return new SubscribeModel(mContext);
    }

    @NonNull
    @Override
    public ActivitySearchSubscribeBinding setViewBinding() {
        return ActivitySearchSubscribeBinding.inflate(getLayoutInflater());
    }

    /**
     * Registers every listener on views and adapters; searchHistory and wantAdapter must already
     * exist.
     */
    @Override
    public void addOnclickListener() {
        binding.includeTitle.tvCancel.setOnClickListener(this);
        binding.ivClear.setOnClickListener(this);
        binding.tvChange.setOnClickListener(this);
        binding.flSearchRecords.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(View view, int position, FlowLayout parent) {
                // Blank entries are skipped, so tapping one does nothing.
                if (TextUtils.isEmpty(history.get(position).trim())) {
                    return;
                }
                // Same steps as a submitted query: hide the history panel, fill the field with the
                // cursor at the end, publish the query, then save it.
                binding.llHistory.setVisibility(View.GONE);
                binding.includeTitle.etContent.setText(history.get(position).trim());
                binding.includeTitle.etContent.setSelection(binding.includeTitle.etContent.length());
                LiveDataBus.getInstance().with("bus_search_content", String.class).setValue(history.get(position).trim());
                searchHistory.saveHistory(history.get(position).trim());
            }
        });
        wantAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                binding.llHistory.setVisibility(View.GONE);
                binding.includeTitle.etContent.setText(wantAdapter.getItem(position));
                binding.includeTitle.etContent.setSelection(binding.includeTitle.etContent.length());
                LiveDataBus.getInstance().with("bus_search_content", String.class).setValue(wantAdapter.getItem(position));
                searchHistory.saveHistory(wantAdapter.getItem(position));
                // A picked suggestion is also reported to the model; typed and history queries are
                // not.
                mModel.logHotSearch(wantAdapter.getItem(position));
            }
        });
        binding.includeTitle.etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Only the search action is handled; other actions return false so default editor
                // handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String name = view.getText().toString().trim();
                    // Emoji is checked before emptiness, so a field holding only emoji shows the
                    // emoji message.
                    if (FileIconUtils.containsEmoji(name)) {
                        ToastUtils.show("不能包含表情符号");
                        return false;
                    }
                    if (TextUtils.isEmpty(name)) {
                        ToastUtils.show("搜索内容不能为空");
                        return false;
                    }
                    binding.llHistory.setVisibility(View.GONE);
                    // 隐藏软键盘
                    KeyboardUtils.hideKeyboard(SearchActivity.this);
                    // While a search is loading, submitting still hides the panel and keyboard and
                    // returns true, but the query is neither saved nor published.
                    if (!loading) {
                        searchHistory.saveHistory(name);
                        LiveDataBus.getInstance().with("bus_search_content", String.class).setValue(name);
                    }
                    return true;
                }
                return false;
            }
        });

        // Mirrors the loading flag read by the editor action above.
        LiveDataBus.getInstance().with("bus_search_loading", Boolean.class, false).observe(SearchActivity.this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLoading) {
                loading = isLoading;
            }
        });


        // Any reported change reloads the tags from storage.
        searchHistory.setOnHistoryChangedListener(new SearchHistoryManager.OnHistoryChangedListener() {
            @Override
            public void onHistoryChanged() {
                loadHistory();
            }
        });

        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page index is used as the child index of the radio group, so its children must
                // be radio buttons in page order.
                RadioButton btn = (RadioButton) binding.rgSearch.getChildAt(position);
                btn.setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.rgSearch.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case selects the matching page and makes only the checked button medium
                // weight. When a swipe checks a button, this calls setCurrentItem for the page
                // already shown, which does not fire onPageSelected again, so the two listeners do
                // not loop.
                switch (checkedId) {
                    case R.id.rb_all:
                        binding.viewpager.setCurrentItem(0);
                        FontUtils.setFontWeight(mContext, binding.rbAll, FontUtils.FontWeight.MEDIUM);
                        FontUtils.setFontWeight(mContext, binding.rbPost, FontUtils.FontWeight.REGULAR);
                        FontUtils.setFontWeight(mContext, binding.rbUser, FontUtils.FontWeight.REGULAR);
                        FontUtils.setFontWeight(mContext, binding.rbVideo, FontUtils.FontWeight.REGULAR);
                        break;
                    case R.id.rb_post:
                        binding.viewpager.setCurrentItem(1);
                        FontUtils.setFontWeight(mContext, binding.rbAll, FontUtils.FontWeight.REGULAR);
                        FontUtils.setFontWeight(mContext, binding.rbPost, FontUtils.FontWeight.MEDIUM);
                        FontUtils.setFontWeight(mContext, binding.rbUser, FontUtils.FontWeight.REGULAR);
                        FontUtils.setFontWeight(mContext, binding.rbVideo, FontUtils.FontWeight.REGULAR);
                        break;
                    case R.id.rb_user:
                        binding.viewpager.setCurrentItem(2);
                        FontUtils.setFontWeight(mContext, binding.rbAll, FontUtils.FontWeight.REGULAR);
                        FontUtils.setFontWeight(mContext, binding.rbPost, FontUtils.FontWeight.REGULAR);
                        FontUtils.setFontWeight(mContext, binding.rbUser, FontUtils.FontWeight.MEDIUM);
                        FontUtils.setFontWeight(mContext, binding.rbVideo, FontUtils.FontWeight.REGULAR);
                        break;
                    case R.id.rb_video:
                        binding.viewpager.setCurrentItem(3);
                        FontUtils.setFontWeight(mContext, binding.rbAll, FontUtils.FontWeight.REGULAR);
                        FontUtils.setFontWeight(mContext, binding.rbPost, FontUtils.FontWeight.REGULAR);
                        FontUtils.setFontWeight(mContext, binding.rbUser, FontUtils.FontWeight.REGULAR);
                        FontUtils.setFontWeight(mContext, binding.rbVideo, FontUtils.FontWeight.MEDIUM);
                        break;

                }
            }
        });
        binding.includeTitle.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int after) {
                // Emptying the field brings the history panel back; typing does not hide it, only
                // a submit or a pick does.
                if (sequence.length() == 0) {
                    binding.llHistory.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Updated from bus_search_loading; false until the first value arrives.
     */
    private boolean loading = false;

    @Override
    public void init() {
        // 状态栏和导航栏设为白色
        setStatusAndNavigateBarColor(R.color.white, R.color.white);
        // Opens the keyboard on the query field as soon as the screen appears.
        showKeyboard(binding.includeTitle.etContent);

        // Must exist before loadHistory, which reads from it.
        searchHistory = new SearchHistoryManager(this, SUBSCRIBE_TAG);
        // The read is asynchronous; its result reaches the adapter through setData once delivered
        // on the main thread.
        loadHistory();
        historyAdapter = new TagAdapter<String>(history) {
            @Override
            public View getView(FlowLayout parent, int position, String item) {
                // Inflated without attaching; the flow layout adds the returned view itself.
                TextView tv = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.tv_history, binding.flSearchRecords, false);
                tv.setText(item);
                return tv;
            }
        };
        binding.flSearchRecords.setAdapter(historyAdapter);

        // Page order must match the radio buttons and the indexes 0 to 3 used in onCheckedChanged:
        // all, resource posts, users, short video.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new SearchAllFragment(), "综合");
        adapter.addFragment(SearchResourceFragment.newInstance("3"), "资源帖");
        adapter.addFragment(SearchUserFragment.newInstance(), "订阅号");
        adapter.addFragment(SearchResourceFragment.newInstance("2"), "短视频");
        binding.viewpager.setAdapter(adapter);
        // A limit of 3 keeps all four pages alive while any one is shown.
        binding.viewpager.setOffscreenPageLimit(3);

        wantAdapter = new WantSearchAdapter();
        binding.recyclerViewWant.setAdapter(wantAdapter);

        // 数字观察
        LiveDataBus.getInstance().with("bus_search_number", SearchNumberEvent.class, false).observe(this, new Observer<SearchNumberEvent>() {
            @Override
            public void onChanged(SearchNumberEvent numberBean) {
                // Count text is rebuilt from the event each time, e.g. a user count of 5 gives
                // 订阅号(5).
                binding.rbUser.setText("订阅号(" + numberBean.getUserCount() + ")");
                binding.rbVideo.setText("短视频(" + numberBean.getVideoCount() + ")");
                binding.rbPost.setText("资源帖(" + numberBean.getPostCount() + ")");
            }
        });
        LiveDataBus.getInstance().with("bus_search_all_number", String.class, false).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String allNumber) {
                binding.rbAll.setText("综合(" + allNumber + ")");
            }
        });
        LiveDataBus.getInstance().with("bus_search_content", String.class, false).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String allNumber) {
                // Any new query zeroes all four tab counts before fresh counts come in.
                binding.rbUser.setText("订阅号" + "(0)");
                binding.rbVideo.setText("短视频" + "(0)");
                binding.rbPost.setText("资源帖" + "(0)");
                binding.rbAll.setText("综合" + "(0)");
            }
        });

        // Fetches the first batch of suggestions; the reply comes back through onMessageResponse.
        loadHotSearch();
    }

    private void loadHotSearch() {
        mModel.loadHotSearch(hotSearchType, "2");
    }

    @SuppressLint("CheckResult")
    private void loadHistory() {
        // Cancels a read still in flight before starting another.
        if (historyDisposable != null) {
            historyDisposable.dispose();
        }
        historyDisposable = Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> emitter) {
                // Runs on an io thread and emits a single list without completing.
                emitter.onNext(searchHistory.getHistory(historyLimit));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> list) {
                        // Empties the old list, which the adapter may still hold, before swapping
                        // in the new one. An empty result hides the history section and its
                        // spacer.
                        history.clear();
                        history = list;
                        if (history == null || history.size() == 0) {
                            binding.llHistory2.setVisibility(View.GONE);
                            binding.spaceHis.setVisibility(View.GONE);
                        } else {
                            binding.llHistory2.setVisibility(View.VISIBLE);
                            binding.spaceHis.setVisibility(View.VISIBLE);
                        }
                        // The adapter is still null if a result arrives before init creates it.
                        if (historyAdapter != null) {
                            historyAdapter.setData(history);
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        finish();
        // Called after finish so the custom exit animation replaces the default one.
        overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat clicks on the same view are ignored.
        if (ClickFilter.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_cancel:
                onBackPressed();
                break;
            case R.id.iv_clear:
                // The shown tags refresh only if the manager reports the clear through the
                // listener set in addOnclickListener.
                searchHistory.clearHistory();
                ToastUtils.show("清除成功");
                break;
            case R.id.tv_change:
                // Requests another batch of suggestions using the same type, so the reply takes
                // the same path.
                loadHotSearch();
                break;
        }
    }

    @Override
    public void onMessageResponse(String type) {
        // Replies for other types are ignored here.
        if (hotSearchType.equals(type)) {
            // An empty list hides both the suggestion list and its header.
            if (ListUtils.isEmpty(((SubscribeModel) mModel).hotSearch.getList())) {
                binding.recyclerViewWant.setVisibility(View.GONE);
                binding.llWant.setVisibility(View.GONE);
            } else {
                binding.llWant.setVisibility(View.VISIBLE);
                binding.recyclerViewWant.setVisibility(View.VISIBLE);
                wantAdapter.setNewData(((SubscribeModel) mModel).hotSearch.getList());
            }
        }
    }

    @Override
    public void onDestroy() {
        // Disposing stops a late history result from reaching views after destruction; the manager
        // is closed and released before the base class tears down.
        if (historyDisposable != null) {
            historyDisposable.dispose();
        }
        searchHistory.close();
        searchHistory.release();
        super.onDestroy();
    }
}
