/*
 * Lists the files of one private share collection (gather), paging them from FmpModel, and offers
 * share, report, violation-rules and help links. init reads the gather id, sets up the list and
 * requests page 1. Each page comes back through onMessageResponse under gatherInfoKey, which
 * refreshes the header, replaces or appends rows, and advances pageIndex. Pull-to-refresh,
 * load-more and a scroll listener near the list's end all go through loadPage, where isLoading and
 * isReachedEnd stop overlapping requests and scroll loads past the last page. The header buttons
 * read the latest response, so they do nothing until the first page has arrived.
 */
package com.ixvador.module_fmp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.R;
import com.ixvador.activity.main.MainActivity;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.base.LiveDataBus;
import com.ixvador.databinding.ActivityPrivateShareListBinding;
import com.ixvador.module_fmp.FmpModel;
import com.ixvador.module_fmp.adapter.PrivateShareListAdapter;
import com.ixvador.module_fmp.bean.GatherInfoListBean;
import com.ixvador.module_subscribe.dialog.ShareDialog;
import com.ixvador.module_webview.LoadWebActivity;
import com.ixvador.utils.alert.ClickTToast;
import com.ixvador.widget.dialog.IOSDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.util.ActivityStackManager;
import com.ixvador.utils.ActivityUtils;
import app.util.DownloadRecordUtil;
import app.util.ListUtils;
import app.util.ToastUtils;
import app.click.ClickFilter;

/**
 * The activity is its own refresh and load-more listener, and both callbacks funnel into loadPage.
 */
public class PrivateShareListActivity extends BaseMvcActivity<ActivityPrivateShareListBinding, FmpModel> implements OnRefreshLoadMoreListener {
    private static final String KEY_GATHER_ID = "gather_id";
    private PrivateShareListAdapter fileAdapter;
    private RequestOptions options;
    private String gatherId;
    private ShareDialog shareDialog;
    private IOSDialog iosDialog;
    /**
     * Holds the latest page response; it is null until the first page arrives, which is why the
     * button handlers check it first.
     */
    private GatherInfoListBean gatherInfoListBean;

    /**
     * @param context 上下文
     * @param gatherId    私密分享id
     */
    public static void launch(Context context, @NonNull String gatherId) {
        Intent intent = new Intent(context, PrivateShareListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_GATHER_ID, gatherId);
        intent.putExtras(bundle);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a non-activity context, but the cast
        // below still requires an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        ActivityUtils.onActivityStarted((Activity) context);
    }

    @Override
    @NonNull
    public ActivityPrivateShareListBinding setViewBinding() {
        return ActivityPrivateShareListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        options = new RequestOptions()
                .error(R.drawable.icon_default)
                .placeholder(R.drawable.icon_default);

        setStatusAndNavigateBarColor(R.color.white, R.color.white);

        // The right title icon acts as the share button, handled under iv_right in onClick.
        binding.includeTitle.ivRight.setVisibility(View.VISIBLE);
        binding.includeTitle.ivRight.setImageResource(R.drawable.icon_sub_details_share);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            gatherId = extras.getString(KEY_GATHER_ID);
        } else {
            ToastUtils.show("缺少必要参数");
            onBackPressed();
        }
        iosDialog = new IOSDialog(mContext).builder();

        binding.includeEmpty.ivEmptyImg.setImageResource(R.drawable.empty_img_fmp);
        binding.includeEmpty.tvEmptyMsg.setText("暂无文件");
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        binding.recyclerview.setLayoutManager(layoutManager);
        fileAdapter = new PrivateShareListAdapter();
        binding.recyclerview.setAdapter(fileAdapter);
        binding.refreshView.setOnRefreshLoadMoreListener(this);
        binding.refreshView.setEnableRefresh(true);

        loadPage(true);

        binding.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // After an empty later page sets isReachedEnd, scrolling stops loading until a
                // refresh that returns files clears it.
                if (isReachedEnd) {
                    return;
                } else {
                    // The check runs only when the last visible position changes, so small scrolls
                    // within one row do not repeat it.
                    if (currentPosition != layoutManager.findLastVisibleItemPosition()) {
                        currentPosition = layoutManager.findLastVisibleItemPosition();
                        // Example with 20 rows: if row 15 is the last visible, 20 - 15 = 5 < 6 and
                        // the next page loads; at row 14 the gap is 6 and nothing loads. Lists of
                        // 5 rows or fewer never trigger this and rely on the refresh layout's
                        // load-more instead.
                        if (fileAdapter.getItemCount() > 5 && (fileAdapter.getItemCount() - currentPosition) < 6) {
                            loadPage(false);
                        }
                    }
                }

            }
        });
        fileAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The fast-click key joins the view id and the position, so taps on different rows
                // are filtered separately.
                if (ClickFilter.isFastClick(view.getId() + "" + position)) {
                    return;
                }
                // Rows without a file id ignore taps.
                if (!TextUtils.isEmpty(fileAdapter.getData().get(position).getFile_id())) {
                    // A file already recorded under "download_file_fmp" gets a toast with a "go
                    // view" action instead of a second download screen. The action returns to
                    // MainActivity and posts the value 2 on "bus_goto_transfer_down".
                    if (DownloadRecordUtil.isRecorded(fileAdapter.getData().get(position).getFile_id(), "download_file_fmp")) {
                        ClickTToast clickTToast = new ClickTToast(mContext, binding.getRoot()).build().setMessage("文件已在下载列表中");
                        clickTToast.setActionText("去查看");
                        clickTToast.setActionListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActivityStackManager.getInstance().returnTo(MainActivity.class);
                                LiveDataBus.getInstance().with("bus_goto_transfer_down").setValue(2);
                                overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                            }
                        });
                        clickTToast.show();
                    } else {
                        // Otherwise the download screen opens with the row's file id and pickup
                        // code, plus the gather name and id from the latest response.
                        DownLoadAActivity.startWithGather(mContext, "", fileAdapter.getData().get(position).getFile_id(), fileAdapter.getData().get(position).getPuCode(), "",
                                "list_details", gatherInfoListBean.getGather().getGather_name(), gatherInfoListBean.getGather().getGather_id());
                    }

                }

            }
        });
    }

    @Override
    public FmpModel setModel() {
        return new FmpModel(mContext);
    }

    /**
     * pageIndex is the next page to request and rises after each response. isLoading blocks
     * overlapping requests. currentPosition is the last visible row the scroll listener acted on.
     */
    private boolean isReachedEnd = false;
    private int currentPosition;
    private boolean isLoading = false;
    private int pageIndex = 1;
    private final String gatherInfoKey = "gather_info_list";

    /**
     * A call made while a request is outstanding is dropped, so a refresh during a load-more is
     * ignored rather than queued. A refresh resets pageIndex to 1, which onMessageResponse uses to
     * decide whether to clear the list.
     */
    private void loadPage(boolean isRefresh) {
        if (isLoading) {
            return;
        }
        if (isRefresh) {
            pageIndex = 1;
        }
        isLoading = true;
        mModel.loadGatherInfoList(gatherId, String.valueOf(pageIndex), gatherInfoKey);
    }

    @Override
    public void addOnclickListener() {
        binding.tvReport.setOnClickListener(this);
        binding.includeTitle.ivRight.setOnClickListener(this);
        binding.tvViolation.setOnClickListener(this);
        binding.tvHelp.setOnClickListener(this);
        binding.includeTitle.tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (ClickFilter.isFastClick(v.getId())){
            return;
        }
        switch (v.getId()) {
            case R.id.iv_right:
                if (gatherInfoListBean!=null) {
                    if (!TextUtils.isEmpty(gatherInfoListBean.getShare_url())) {
                        // The share dialog is built once and reused. Its QQ, link-copy and WeChat
                        // callbacks each report the share to the model with gatherId.
                        if (shareDialog == null) {
                            shareDialog = new ShareDialog(mContext, "", gatherInfoListBean.getShare_url(), "分享文件", false, new ShareDialog.OnShareListener() {
                                @Override
                                public void onQqShare() {
                                    mModel.recordFileShare(gatherId);
                                }

                                @Override
                                public void onLinkCopied() {
                                    mModel.recordFileShare(gatherId);
                                }

                                @Override
                                public void onWechatShare() {
                                    // 上报接口
                                    mModel.recordFileShare(gatherId);
                                }
                            }).configure();
                        }
                        shareDialog.show();
                    } else {
                        ToastUtils.show("当前网络环境不稳定，请检查网络环境或尝试刷新");
                    }
                }

                break;
            case R.id.tv_report:
                // The report dialog follows the same pattern: it confirms first, then opens the
                // report URL in the web screen.
                if (gatherInfoListBean!=null) {
                    if (!TextUtils.isEmpty(gatherInfoListBean.getReport_url())) {
                        iosDialog.setGone().setTitle("提示")
                        .setMsg("您是否要举报该用户")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", R.color.theme_orange, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LoadWebActivity.start(mContext, gatherInfoListBean.getReport_url(), "", "举报", "", ""); }
                        });
                        iosDialog.show();
                    } else {
                        ToastUtils.show("当前网络环境不稳定，请检查网络环境或尝试刷新");
                    }
                }
                break;
            case R.id.tv_violation:
                if (gatherInfoListBean != null) {
                    if (!TextUtils.isEmpty(gatherInfoListBean.getViolation_url())) {
                        LoadWebActivity
                                .start(mContext, gatherInfoListBean.getViolation_url(), "", "星云存储违规内容处置机制", "", "");
                    } else {
                        ToastUtils.show("当前网络环境不稳定，请检查网络环境或尝试刷新");
                    }
                }
                break;
            case R.id.tv_help:
                if (gatherInfoListBean != null) {
                    if (!TextUtils.isEmpty(gatherInfoListBean.getHelp_url())) {
                        LoadWebActivity.start(mContext, gatherInfoListBean.getHelp_url(), "", "星云存储帮助中心", "", "");
                    } else {
                        ToastUtils.show("当前网络环境不稳定，请检查网络环境或尝试刷新");
                    }
                }
                break;
        }
    }

    @Override
    public void onMessageResponse(String key) {
        // Both indicators are stopped on every response, whichever one started the request.
        binding.refreshView.finishRefresh();
        binding.refreshView.finishLoadMore();
        if (gatherInfoKey.equals(key)) {
            gatherInfoListBean = mModel.gatherInfo;
            // Every page response rewrites the header, not only page 1.
            binding.includeTitle.tvTitle.setText(gatherInfoListBean.getGather().getGather_name());
            Glide.with(mContext).load(gatherInfoListBean.getUser().getAvatar()).apply(options).into(binding.ivHead);
            Glide.with(mContext).load(gatherInfoListBean.getStatus_icon()).into(binding.ivImg);
            binding.tvContent.setText(gatherInfoListBean.getStatus_text());
            binding.tvName.setText(gatherInfoListBean.getUser().getUname());
            // An empty count shows as 0, giving "全部文件（0）".
            binding.tvNum.setText("全部文件（" + (TextUtils.isEmpty(gatherInfoListBean.getCount()) ? "0" : gatherInfoListBean.getCount()) + "）");
            // When the response code equals "80001", the content block is hidden and llCancle is
            // shown; any other code shows the content.
            if ("80001".equals(gatherInfoListBean.getCode())) {
                binding.llContent.setVisibility(View.GONE);
                binding.llCancle.setVisibility(View.VISIBLE);
            } else {
                binding.llContent.setVisibility(View.VISIBLE);
                binding.llCancle.setVisibility(View.GONE);
            }
            // 列表数据
            if (!ListUtils.isEmpty(mModel.gatherInfo.getGather_files())) {
                // 刷新
                if (pageIndex == 1) {
                    // On a page-1 response with files, the footer, end flag, empty view and
                    // load-more state are reset and the old rows cleared before the new rows are
                    // appended.
                    fileAdapter.removeFooterView(footerView);
                    isReachedEnd = false;
                    binding.recyclerview.setVisibility(View.VISIBLE);
                    binding.includeEmpty.llEmpty.setVisibility(View.GONE);
                    binding.refreshView.setEnableLoadMore(true);
                    binding.refreshView.resetNoMoreData();
                    fileAdapter.getData().clear();
                    fileAdapter.notifyDataSetChanged();
                }
                if (!ListUtils.isEmpty(mModel.gatherInfo.getGather_files())) {
                    // The new rows pass through ListUtils.filterNew, together with the rows
                    // already shown, before they are appended.
                    fileAdapter.addData(ListUtils.filterNew(fileAdapter.getData(), mModel.gatherInfo.getGather_files()));
                }
            } else {
                // An empty page 1 shows the empty view and turns load-more off. An empty later
                // page marks the end, stops scroll loading and adds the end footer once, guarded
                // by the footer count.
                if (pageIndex == 1) {
                    binding.recyclerview.setVisibility(View.GONE);
                    binding.includeEmpty.llEmpty.setVisibility(View.VISIBLE);
                    binding.refreshView.setEnableLoadMore(false);
                    fileAdapter.getData().clear();
                    fileAdapter.notifyDataSetChanged();
                } else {
                    binding.refreshView.finishLoadMoreWithNoMoreData();
                    isReachedEnd = true;
                    try {
                        if (fileAdapter.getFooterLayoutCount() == 0)
                            fileAdapter.addFooterView(footerView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // pageIndex rises even after an empty page. isLoading is cleared here and when the key
            // is empty.
            pageIndex++;
            isLoading = false;
        } else if ("".equals(key)) {
            isLoading = false;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull-to-refresh restarts from page 1.
        loadPage(true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // A load-more requests the current pageIndex.
        loadPage(false);
    }
}
