/*
 * Shows a paged list of interactive messages of one type, which comes from the launching Intent,
 * and can narrow the list by a message-type filter id. fetchMsgList is the one entry for requests:
 * it resets or keeps pageNumber, sets loading and asks MessageModel for a page under msgListKey.
 * onMessageResponse takes the result, fills or clears the adapter, moves pageNumber on and clears
 * loading. Pull-to-refresh, load-more, a scroll prefetch and the filter popup all call
 * fetchMsgList. A refresh that arrives during a request is held in refreshPending and run once the
 * response is in.
 */
package com.ixvador.module_transfer.message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.R;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.base.LiveDataBus;
import com.ixvador.databinding.ActivityInteractiveMessageBinding;
import com.ixvador.module_login.bean.UserInfoBean;
import com.ixvador.module_message.MessageModel;
import com.ixvador.module_message.bean.MessageFiltrateBean;
import com.ixvador.module_message.bean.NewUserMsgDetailsBean;
import com.ixvador.module_subscribe.PostDetailsActivity;
import com.ixvador.module_subscribe.modules.video.TikTokActivity;
import com.ixvador.module_transfer.message.adapter.InteractiveMessageAdapter;
import com.ixvador.module_transfer.message.adapter.MessageFiltrateAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.ixvador.utils.ActivityUtils;
import app.util.ListUtils;
import app.storage.SpUtils;
import app.util.ToastUtils;
import app.click.ClickFilter;

import java.util.ArrayList;
import java.util.List;

public class InteractiveMessageActivity extends BaseMvcActivity<ActivityInteractiveMessageBinding, MessageModel> implements OnRefreshLoadMoreListener {

    private static final String EXTRA_TITLE = "intent_title";
    private static final String EXTRA_TYPE = "intent_type";

    private String title;
    private String type;
    private InteractiveMessageAdapter adapter;
    private final String msgListKey = "fetch_msg_list";
    /**
     * Next page to request, starting at 1; onMessageResponse adds one after each page result,
     * including an empty one.
     */
    private int pageNumber = 1;

    private UserInfoBean userInfo;
    /**
     * Filter id sent with every page request; the empty string is the first filter entry and is
     * set in init.
     */
    private String filterId;
    private MessageFiltrateAdapter filterAdapter;
    /**
     * Filled once by initFilters and shared with each popup's adapter.
     */
    private List<MessageFiltrateBean> filterList = new ArrayList<>();
    private String pageTitle;
    /**
     * 正在加载
     */
    private boolean loading = false;
    /**
     * A refresh was asked for while a request was in flight and runs once it completes.
     */
    private boolean refreshPending = false;
    /**
     * 是否已拉取全部数据
     */
    private boolean noMoreData = false;
    /**
     * 上一个可见Item
     */
    private int lastVisiblePosition;

    /**
     * The context must be an Activity, because it is cast for the start transition and any other
     * Context throws ClassCastException.
     */
    public static void start(Context context, String title, String type) {
        Intent intent = new Intent(context, InteractiveMessageActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
        ActivityUtils.applyStartTransition((Activity) context);
    }

    @Override
    public void addOnclickListener() {
        binding.includeTitle.ivRight.setOnClickListener(this);
        binding.includeTitle.tvRight3.setOnClickListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click key joins the view id with the position, so quick repeat taps on the
                // same row are dropped.
                if (ClickFilter.isFastClick(String.valueOf(view.getId()) + position)) {
                    return;
                }
                // Only items with mtid "22" or "23" react. A non-empty toast message is shown
                // instead of opening anything. Otherwise ftype "1" opens TikTokActivity with the
                // item's commonId, ftype "2" or "3" opens PostDetailsActivity, and any other ftype
                // does nothing.
                if (("22".equals(InteractiveMessageActivity.this.adapter.getData().get(position).getMtid())
                        || "23".equals(InteractiveMessageActivity.this.adapter.getData().get(position).getMtid()))
                        && InteractiveMessageActivity.this.adapter.getItem(position) != null) {
                    if (!TextUtils.isEmpty(InteractiveMessageActivity.this.adapter.getItem(position).getToastMsg())) {
                        ToastUtils.show(InteractiveMessageActivity.this.adapter.getItem(position).getToastMsg());
                        return;
                    }
                    if ("1".equals(InteractiveMessageActivity.this.adapter.getItem(position).getFtype())) {
                        TikTokActivity.launch(mContext, 0, "", "", "1",
                                "", "", InteractiveMessageActivity.this.adapter.getItem(position).getCommonId(), "0", "0");
                    } else if ("2".equals(InteractiveMessageActivity.this.adapter.getItem(position).getFtype())) {
                        PostDetailsActivity.start(mContext, InteractiveMessageActivity.this.adapter.getItem(position).getCommonId());
                    } else if ("3".equals(InteractiveMessageActivity.this.adapter.getItem(position).getFtype())) {
                        PostDetailsActivity.start(mContext, InteractiveMessageActivity.this.adapter.getItem(position).getCommonId());
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The filter icon and its label open the same popup, which uses the label's current text
        // as the selected entry.
        if (id == R.id.iv_right || id == R.id.tv_right3) {
            showFilterPopup(binding.includeTitle.tvRight3, binding.includeTitle.tvRight3.getText().toString());
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        fetchMsgList(false);
    }

    @Override
    public void init() {
        title = getIntent().getStringExtra(EXTRA_TITLE);
        type = getIntent().getStringExtra(EXTRA_TYPE);
        binding.includeTitle.tvTitle.setText(title);
        binding.includeTitle.llTitle.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        binding.includeEmpty.tvEmptyMsg.setText("暂无相关消息");
        binding.refreshView.setOnRefreshLoadMoreListener(this);
        binding.refreshView.setEnableRefresh(true);
        // Load-more stays off until a first page with data arrives, so an empty list cannot
        // request page 2.
        binding.refreshView.setEnableLoadMore(false);
        adapter = new InteractiveMessageAdapter();

        setStatusAndNavigateBarColor(R.color.white, R.color.white);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        binding.recyclerview.setLayoutManager(layoutManager);
        binding.recyclerview.setAdapter(adapter);
        filterId = "";
        // User info is stored as JSON. A parse failure is posted to the app error bus and leaves
        // userInfo null, and the filter controls then keep their layout visibility.
        String userStr = SpUtils.getString(mContext, "sp_user_info");
        if (!TextUtils.isEmpty(userStr)) {
            try {
                userInfo = new Gson().fromJson(userStr, UserInfoBean.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                LiveDataBus.getInstance().with("bus_app_error").setValue(e);
            }
            // Filter controls appear only when ifrateflow is "1"; the label starts at the first
            // filter's name to match filterId "".
            if (userInfo != null && "1".equals(userInfo.getIfrateflow())) {
                binding.includeTitle.tvRight3.setVisibility(View.VISIBLE);
                binding.includeTitle.tvRight3.setText("全部");

                binding.includeTitle.ivRight.setVisibility(View.VISIBLE);
                binding.includeTitle.ivRight.setImageResource(R.drawable.icon_message_filtrate);
            } else if (userInfo != null) {
                binding.includeTitle.tvRight3.setVisibility(View.GONE);
                binding.includeTitle.ivRight.setVisibility(View.GONE);
            }
        }
        initFilters();
        binding.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // After an empty later page sets noMoreData, scrolling stops requesting until a
                // page-1 result with data resets it.
                if (noMoreData) {
                    return;
                }
                // Acts only when the last visible position changes, so one position triggers at
                // most one request. Example: with 20 items, position 15 gives 20 - 15 = 5 < 6 and
                // fetches the next page, while position 14 gives 6 and does not. Lists of 5 items
                // or fewer never prefetch.
                if (lastVisiblePosition != layoutManager.findLastVisibleItemPosition()) {
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    if (adapter.getItemCount() > 5) {
                        if (adapter.getItemCount() - lastVisiblePosition < 6) {
                            fetchMsgList(false);
                        }
                    }
                }
            }
        });
        fetchMsgList(true);
    }

    private void fetchMsgList(boolean isRefresh) {
        // Page calls are dropped while a request is in flight, so the scroll prefetch and load-more
        // cannot request the same page twice. A refresh is deferred until the request completes.
        if (loading) {
            // The refresh is not lost: onMessageResponse runs it once loading is false, after the
            // in-flight page has been handled.
            if (isRefresh) {
                refreshPending = true;
            }
            return;
        }
        if (isRefresh) {
            // Non-refresh calls reuse pageNumber as left by the last response, so a load-more
            // after page 1 asks for "2".
            pageNumber = 1;
        }
        loading = true;
        mModel.loadUserMessageDetails(type, String.valueOf(pageNumber), filterId, msgListKey);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        fetchMsgList(true);
    }

    /**
     * 请求成功消息
     */
    @Override
    public void onMessageResponse(String message) {
        // Both refresh and load-more indicators are stopped on any message, whichever one started
        // the request.
        binding.refreshView.finishRefresh();
        binding.refreshView.finishLoadMore();
        if (message.equals(msgListKey)) {
            if (!ListUtils.isEmpty(mModel.userMessageDetails.getList())) {
                // A non-empty page 1 starts the list over: it removes the end footer, re-enables
                // load-more and drops old items before the new ones are added.
                if (pageNumber == 1) {
                    adapter.removeFooterView(footerView);
                    binding.recyclerview.setVisibility(View.VISIBLE);
                    binding.includeEmpty.llEmpty.setVisibility(View.GONE);
                    noMoreData = false;
                    binding.refreshView.setEnableLoadMore(true);
                    binding.refreshView.resetNoMoreData();
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                }
                // New items are passed through ListUtils.removeDuplicates against the current data
                // before being appended.
                adapter.addData(ListUtils.removeDuplicates(adapter.getData(), mModel.userMessageDetails.getList()));
            } else {
                // An empty page 1 shows the empty view. An empty later page marks the end, adds
                // the footer only if none is there yet and sets noMoreData to stop the scroll
                // prefetch.
                if (pageNumber == 1) {
                    binding.recyclerview.setVisibility(View.GONE);
                    binding.includeEmpty.llEmpty.setVisibility(View.VISIBLE);
                    binding.refreshView.setEnableLoadMore(false);
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                } else {
                    binding.refreshView.finishLoadMoreWithNoMoreData();
                    try {
                        if (adapter.getFooterLayoutCount() == 0) {
                            adapter.addFooterView(footerView);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    noMoreData = true;
                }
            }
            // Moves pageNumber on for every list result. Example: page 1 returns data, pageNumber
            // becomes 2, and the next load-more asks for "2".
            pageNumber++;
            loading = false;
        } else if ("".equals(message)) {
            loading = false;
        }
        // Runs after pageNumber has moved on; fetchMsgList(true) puts it back to 1 for the
        // deferred refresh.
        if (!loading && refreshPending) {
            refreshPending = false;
            fetchMsgList(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @NonNull
    @Override
    public ActivityInteractiveMessageBinding setViewBinding() {
        return ActivityInteractiveMessageBinding.inflate(getLayoutInflater());
    }

    @Override
    public MessageModel setModel() {
        return new MessageModel(this);
    }

    /**
     * 显示筛选PopupWindow
     */
    public void showFilterPopup(View anchor, String filterName) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.transfer_message, null);
        // The one-element array holds the window in a final local. Each call builds a new window
        // and a new filter adapter.
        final PopupWindow[] popupWindow = {new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)};
        popupWindow[0].setFocusable(true); // 设置为可获取焦点
        popupWindow[0].setOutsideTouchable(true); // 触摸外部关闭弹窗
        // Dismissing by any means sets the activity window alpha back to 1.
        popupWindow[0].setOnDismissListener(() -> {
            resetWindowAlpha();
        });
        RecyclerView mRecycleView = contentView.findViewById(R.id.mRecycleView);
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        filterAdapter = new MessageFiltrateAdapter();
        // Selection is matched by display name, taken from the title label, not by filter id.
        filterAdapter.setSelectedName(filterName);
        mRecycleView.setAdapter(filterAdapter);
        filterAdapter.setNewData(filterList);
        filterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Picking a filter stores its id and name, marks it selected and reloads from page
                // 1 with the new filterId.
                filterId = filterAdapter.getData().get(i).getId();
                binding.includeTitle.tvRight3.setText(filterAdapter.getData().get(i).getName());
                filterAdapter.setSelectedName(filterAdapter.getData().get(i).getName());
                filterAdapter.notifyDataSetChanged();
                fetchMsgList(true);
            }
        });
        setWindowAlpha(1.0f, mContext);
        popupWindow[0].showAsDropDown(anchor, 0, 0, Gravity.END);
    }

    /**
     * 初始化消息类型筛选数据
     */
    private void initFilters() {
        // The first filter has an empty id, which init also uses as the starting filterId.
        filterList.add(new MessageFiltrateBean("", "全部", R.drawable.icon_message_unall));
        filterList.add(new MessageFiltrateBean("24", "粉丝", R.drawable.icon_message_unfans));
        filterList.add(new MessageFiltrateBean("22", "收藏", R.drawable.icon_message_uncollect));
        filterList.add(new MessageFiltrateBean("23", "评论", R.drawable.icon_message_uncomment));
    }

    private void resetWindowAlpha() {
        setWindowAlpha(1f, mContext);
    }

    /**
     * 设置弹窗背景透明度
     */
    public static void setWindowAlpha(float alpha, Context context) {
        // Changes the alpha of the whole activity window; the context must be an Activity or the
        // cast throws.
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = alpha;
        window.setAttributes(layoutParams);
    }
}
