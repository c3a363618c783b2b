/*
 * Shows a paged list of notification messages of one type, loaded through MessageModel and
 * displayed by a SystemMessageAdapter inside a pull-to-refresh layout. launch puts a title and a
 * type into the intent, and init reads them, wires the list and requests the first page.
 * Pull-to-refresh, load-more and a preloading scroll listener all request pages through fetchList,
 * whose loading flag allows only one request at a time. onMessageResponse handles replies carrying
 * requestTag: it replaces the list on page 1, appends on later pages and advances the page
 * counter. Tapping an item's details view opens another screen, chosen first by the message's mtid
 * and then by its jump type.
 */
package com.ixvador.module_transfer.message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.R;
import com.ixvador.activity.main.MainActivity;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.base.LiveDataBus;
import com.ixvador.databinding.ActivityGeneralListBinding;
import com.ixvador.module_benefits.activity.BenefitsActivity;
import com.ixvador.module_benefits.activity.CardPackageActivity;
import com.ixvador.module_message.MessageModel;
import com.ixvador.module_subscribe.PostDetailsActivity;
import com.ixvador.module_subscribe.modules.person.PersonActivity;
import com.ixvador.module_subscribe.modules.video.TikTokActivity;
import com.ixvador.module_transfer.message.adapter.SystemMessageAdapter;
import com.ixvador.module_vip.activity.VipActivity;
import com.ixvador.module_webview.LoadWebActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.ixvador.utils.ActivityUtils;
import app.util.ActivityStackManager;
import app.util.ListUtils;
import app.click.ClickFilter;

/**
 * @Description:系统通知
 */
public class SystemMessageActivity extends BaseMvcActivity<ActivityGeneralListBinding, MessageModel> implements OnRefreshLoadMoreListener {
    private static final String EXTRA_TITLE = "intent_title";
    private static final String EXTRA_TYPE = "intent_type";
    private String title;
    private String type;
    /**
     * Sent with each request and checked in onMessageResponse, so that only replies carrying this
     * tag change the list and the paging state.
     */
    private final String requestTag = "fetch_msg_list";
    /**
     * The next page to request, counted from 1; a reset sets it back to 1, and every handled
     * response adds one, even when the page came back empty.
     */
    private int page = 1;
    /**
     * Set before each request and cleared only when a response arrives with requestTag or an empty
     * tag; until then fetchList ignores every call, including refreshes.
     */
    private boolean loading = false;
    /**
     * Set when a page after the first comes back empty, and it stops scroll preloading; only a
     * non-empty first page clears it again.
     */
    private boolean noMoreData = false;
    /**
     * The last visible position the scroll listener has seen, so a fetch is only considered when
     * that position changes, not on every scrolled pixel.
     */
    private int lastVisiblePosition;
    private SystemMessageAdapter adapter;

    /**
     * 跳转到系统通知列表
     *
     * @param context 上下文
     * @param title   标题
     */
    public static void launch(Context context, String title, String type) {
        Intent intent = new Intent(context, SystemMessageActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
        // The cast requires the caller's context to be an Activity; any other Context throws
        // ClassCastException here.
        ActivityUtils.applyOpenAnim((Activity) context);
    }

    @Override
    public MessageModel setModel() {
        return new MessageModel(this);
    }

    @NonNull
    @Override
    public ActivityGeneralListBinding setViewBinding() {
        return ActivityGeneralListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void addOnclickListener() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The key joins the view id and the position, so each item's button is filtered on
                // its own.
                if (ClickFilter.isFastClick(String.valueOf(view.getId()) + position)) return;
                if (view.getId() == R.id.tv_details) {
                    String mtId = SystemMessageActivity.this.adapter.getItem(position).getMtid();
                    String jumpType = SystemMessageActivity.this.adapter.getItem(position).getApp_jump_type();
                    String jumpId = SystemMessageActivity.this.adapter.getItem(position).getApp_jump_id();
                    String jumpUrl = SystemMessageActivity.this.adapter.getItem(position).getApp_jump_url();
                    // mtid selects the destination, and an item without one does nothing when
                    // tapped.
                    if (TextUtils.isEmpty(mtId)) return;
                    switch (mtId) {
                        case "6": //我的卡包
                            startActivity(CardPackageActivity.class);
                            break;
                        case "5":
                            VipActivity.start(mContext, TAG, "", false);
                            break;
                        // Opens the item's H5 page only when both its url and its title are
                        // non-empty; otherwise the tap is ignored.
                        case "30":
                            if (!TextUtils.isEmpty(SystemMessageActivity.this.adapter.getData().get(position).getH5_url()) && !TextUtils.isEmpty(SystemMessageActivity.this.adapter.getData().get(position).getH5_title())) {
                                String url = SystemMessageActivity.this.adapter.getData().get(position).getH5_url();
                                String title = SystemMessageActivity.this.adapter.getData().get(position).getH5_title();
                                LoadWebActivity.start(mContext, url, null, title, null, null);
                            }
                            break;
                        // Any other mtid falls back to the item's jump type; an empty jump type
                        // does nothing, and so does an empty id or url for the types that need
                        // one.
                        default: //跳转类型
                            if (!TextUtils.isEmpty(jumpType))
                                switch (jumpType) {
                                    case "5": //短视频详情
                                        if (!TextUtils.isEmpty(jumpId))
                                            TikTokActivity.launch(mContext, 0, "", "", "", "", "", jumpId, "", "0");
                                        break;
                                    case "6": //UP主个人页
                                        if (!TextUtils.isEmpty(jumpId))
                                            PersonActivity.launch(mContext, jumpId);
                                        break;
                                    case "8": //会员中心充值
                                        // Returns the stack to MainActivity, posts 3 on the bus
                                        // for that screen to act on, and then closes this screen
                                        // with the push transition.
                                        ActivityStackManager.getInstance().returnTo(MainActivity.class);
                                        LiveDataBus.getInstance().with("bus_goto_main_vip").setValue(3);
                                        mContext.finish();
                                        mContext.overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                                        break;
                                    case "9": //升级VIP
                                        VipActivity.start(mContext, TAG, "", false);
                                        break;
                                    case "10":
                                        // Returns the stack to MainActivity and posts values on
                                        // two bus channels.
                                        ActivityStackManager.getInstance().returnTo(MainActivity.class);
                                        LiveDataBus.getInstance().with("bus_goto_main").setValue(1);
                                        LiveDataBus.getInstance().with("bus_goto_benfits").setValue(2);
                                        mContext.overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                                        break;
                                    case "11": //我的权益
                                        BenefitsActivity.start(mContext, TAG);
                                        break;
                                    case "12": //H5地址
                                        if (!TextUtils.isEmpty(jumpUrl))
                                            LoadWebActivity.start(mContext, jumpUrl, null, "", null, null);
                                        break;
                                    case "4": //帖子详情
                                        if (!TextUtils.isEmpty(jumpId))
                                            PostDetailsActivity.start(mContext, jumpId);
                                        break;
                                    default:
                                        break;
                                }
                            break;

                    }
                }
            }
        });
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
        // Load-more starts disabled and is enabled only after a non-empty first page, so an empty
        // list never offers to load more.
        binding.refreshView.setEnableLoadMore(false);
        adapter = new SystemMessageAdapter();
        setStatusAndNavigateBarColor(R.color.white, 0);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        binding.recyclerview.setLayoutManager(layoutManager);
        binding.recyclerview.setAdapter(adapter);
        binding.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (noMoreData) return;
                // Example: with 20 items, a last visible position of 15 gives 20 - 15 = 5, which
                // is below 6, so the next page is fetched early; position 14 gives 6 and no fetch.
                // Lists of 5 items or fewer never preload from scrolling.
                if (lastVisiblePosition != layoutManager.findLastVisibleItemPosition()) {//判断列表是否滑动到底
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    if (adapter.getItemCount() > 5) {//判断剩余数量进行预加载
                        if (adapter.getItemCount() - lastVisiblePosition < 6) {
                            fetchList(false);
                        }
                    }
                }
            }
        });
        // Resets page to 1 and requests the first page as soon as the screen opens.
        fetchList(true);//自动加载请求一次
    }

    @Override
    public void onClick(View v) {
    }
    //请求消息
    private void fetchList(boolean reset) {
        // A call made while a request is in flight is dropped before the reset, so a refresh
        // during a load-more does not rewind the page.
        if (loading) return;
        if (reset) page = 1;
        loading = true;
        // The type from the intent goes to the model unchanged, along with the current page as a
        // string and an empty third argument.
        mModel.loadUserMessageDetails(type, String.valueOf(page), "",requestTag);
    }
    @Override
    public void onMessageResponse(String tag) {
        // Both indicators are stopped before the tag is checked, so the spinner also stops for
        // replies meant for another request.
        binding.refreshView.finishRefresh();
        binding.refreshView.finishLoadMore();
        if (tag.equals(requestTag)) {
            if (!ListUtils.isEmpty(mModel.userMessageDetails.getList())) {
                // A non-empty first page clears the old items, shows the list, hides the empty
                // view, removes the end footer and turns load-more back on.
                if (page == 1) {//如果有重新请求的情况重置数据
                    adapter.removeFooterView(footerView);
                    binding.recyclerview.setVisibility(View.VISIBLE);
                    binding.includeEmpty.llEmpty.setVisibility(View.GONE);
                    noMoreData = false;
                    binding.refreshView.setEnableLoadMore(true);
                    binding.refreshView.resetNoMoreData();
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                }
                // Adds the result of ListUtils.mergeList, built from the current items and the new
                // page, to the adapter.
                adapter.addData(ListUtils.mergeList(adapter.getData(), mModel.userMessageDetails.getList()));
            } else {
                // An empty first page shows the empty view, turns off load-more and clears the
                // list.
                if (page == 1) {
                    binding.recyclerview.setVisibility(View.GONE);
                    binding.includeEmpty.llEmpty.setVisibility(View.VISIBLE);
                    binding.refreshView.setEnableLoadMore(false);
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                } else {
                    // An empty later page ends paging: the layout shows no more data, the footer
                    // is added only when none is attached yet, and noMoreData stops preloading.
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
            // The page moves forward after every handled reply, so the next load-more asks for the
            // page after this one.
            page++;
            loading = false;
        } else if ("".equals(tag)) {
            loading = false;
        }
    }
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull-to-refresh requests page 1 again, and its reply replaces the current items.
        fetchList(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Loads the next page without resetting; the call is ignored while another request is
        // running.
        fetchList(false);
    }
}
