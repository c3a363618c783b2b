/*
 * Shows one filtered, paged list of documents in a pull-to-refresh RecyclerView and decides
 * whether a tapped item opens or an upgrade dialog appears. initData requests user info and switch
 * settings and loads page 1. The switches are seeded first from the copy cached in SpUtils. Every
 * request carries a tag, and onMessageResponse dispatches on that tag to store results, fill or
 * extend the adapter and settle the refresh layout. The page, lastPage and isRefresh fields are
 * shared by onLoadMore, loadFirstPageData and the list response, so the response knows whether to
 * replace or append. An EventBus subscription reloads the list when a "wps" event arrives while
 * the fragment is paused.
 */
package com.ixvador.JM_Module.module_wps;

import com.ixvador.privatecloud.module_wps.WPSDetailsActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvetor.privateDownload.PrivateDownloadInfo;
import com.talvetor.privateDownload.PrivateDownloadTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.privatecloud.module_wps.WPSAdapter;
import com.ixvador.Person_Module.activity.VipInfoActivity;
import com.ixvador.R;
import com.ixvador.Main_Module.base.BaseFragment;
import com.ixvador.event.PrivateFileDelMoveEvent;
import com.ixvador.network.bean.JMUserInfoBean;
import com.ixvador.network.bean.MusicBean;
import com.ixvador.network.bean.PicAndVideoBean;
import com.ixvador.network.bean.ProSwitchInfoBean;
import com.ixvador.network.model.JMModel;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.utils.ClickUtils;
import app.storage.SpUtils;
import com.ixvador.utils.FileIconUtils;
import com.ixvador.widget.dialog.OpenProDialog;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * loadFirstPageData uses mRefreshView, so the views found in initView must exist before initData
 * or any refresh callback runs.
 */
public class WPSFragment extends BaseFragment<JMModel> implements OnRefreshLoadMoreListener {

    SmartRefreshLayout mRefreshView;
    RecyclerView mRecyclerView;
    LinearLayout emptyView;

    private WPSAdapter mAdapter;
    /**
     * Page last requested; it starts at 1 and onLoadMore raises it. A pageError lowers it again
     * when it is above 1, and the list response compares it with 1 to choose between replacing and
     * appending.
     */
    private int page = 1;
    /**
     * Set by any list response whose file list is empty; onLoadMore then stops requesting until
     * loadFirstPageData clears it.
     */
    private boolean lastPage = false;

    /**
     * True for a page-1 load and false for a load-more; the list response settles the load-more
     * footer only when it is false.
     */
    private boolean isRefresh = true;//刷新标志
    /**
     * Fixed filter value sent with every list request; nothing in this class changes it.
     */
    private String type = "1";
    /**
     * Type letter from the arguments, sent with each list request; WPSListActivity passes "", "w",
     * "s", "p" or "f".
     */
    private String diffGet = "";
    /**
     * Both this and proSwitchInfoBean stay null until their responses arrive; while either is
     * null, every item click shows the upgrade dialog.
     */
    private JMUserInfoBean userInfo;
    private ProSwitchInfoBean proSwitchInfoBean;
    private OpenProDialog mOpenProDialog;
    /**
     * Selection lists that refreshUI clears; positionList holds adapter indices that refreshUI
     * removes.
     */
    private List<String> fileIdList = new ArrayList<>();
    private List<Integer> positionList = new ArrayList<>();
    private List<PrivateDownloadInfo> mFinishData;
    private List<PrivateDownloadTask> tasks;
    /**
     * True between onResume and onPause; the event handler reloads only while it is false.
     */
    private boolean isShow;

    /**
     * Stores the filter letter in the arguments so it survives fragment re-creation; initView
     * reads it back.
     */
    public static WPSFragment newInstance(String diffGet) {
        WPSFragment fragment = new WPSFragment();
        Bundle args = new Bundle();
        args.putString("diffGet", diffGet);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        // With no arguments diffGet becomes null and is passed to the request as is.
        diffGet = getArguments() != null ? getArguments().getString("diffGet") : null;
        mRefreshView = mRootView.findViewById(R.id.refresh_view);
        mRecyclerView = mRootView.findViewById(R.id.recyclerview);
        emptyView = mRootView.findViewById(R.id.ll_empty);

        // Registered here and unregistered in onDestroy, so events reach this fragment for its
        // whole lifetime, not only while it is visible.
        EventBus.getDefault().register(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new WPSAdapter(R.layout.item_private_music, getActivity(), false);
        mRecyclerView.setAdapter(mAdapter);

        mRefreshView.setOnRefreshLoadMoreListener(this);
        mRefreshView.setEnableRefresh(true);
        // Only plays the refresh animation; the actual request comes from loadFirstPageData in
        // initData, and the list response stops the animation.
        mRefreshView.autoRefreshAnimationOnly();

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks are ignored unless ClickUtils.isFastClick allows them.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // The item's type letter picks which switch applies, for example "s" reads the
                // excel switch; any other letter keeps "0".
                String mimeType = ((PicAndVideoBean.FileListBean.ListBean) mAdapter.getData().get(position)).getType();
                if (userInfo != null && proSwitchInfoBean != null) {
                    String kaiguan = "0";
                    if ("w".equals(mimeType)) {
                        kaiguan = proSwitchInfoBean.getPrivate_online_editword();
                    } else if ("s".equals(mimeType)) {
                        kaiguan = proSwitchInfoBean.getPrivate_online_editexcel();
                    } else if ("p".equals(mimeType)) {
                        kaiguan = proSwitchInfoBean.getPrivate_online_editppt();
                    } else if ("f".equals(mimeType)) {
                        kaiguan = proSwitchInfoBean.getPrivate_online_prepdf();
                    }

                    // The chosen switch string is parsed to a number. Together with the VIP
                    // switch, the user info and the letter, isKaiguanLanjie decides between
                    // opening WPSDetailsActivity and showing the upgrade dialog.
                    if (FileIconUtils.isKaiguanLanjie(userInfo, proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(kaiguan), mimeType)) {
                        Intent intent = new Intent(getActivity(), WPSDetailsActivity.class);
                        // The adapter item is cast to Serializable and handed over whole as the
                        // "item" extra.
                        intent.putExtra("item", (Serializable) mAdapter.getData().get(position));
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                    } else {
                        // The dialog's icon and three texts all come from the clicked item.
                        PicAndVideoBean.FileListBean.ListBean item = (PicAndVideoBean.FileListBean.ListBean) mAdapter.getData().get(position);
                        showOpenProDialog(item.getIconInfo(), item.getMsg1(), item.getMsg2(), item.getMsg3());
                    }
                } else {
                    PicAndVideoBean.FileListBean.ListBean item = (PicAndVideoBean.FileListBean.ListBean) mAdapter.getData().get(position);
                    showOpenProDialog(item.getIconInfo(), item.getMsg1(), item.getMsg2(), item.getMsg3());
                }
            }
        });
    }

    /**
     * Each call builds a new dialog and keeps it in mOpenProDialog so the button listener can
     * dismiss it.
     */
    private void showOpenProDialog(String iconInfo, String msg1, String msg2, String msg3) {
        mOpenProDialog = new OpenProDialog(getActivity())
                .builder()
                .setIcon(iconInfo)
                .setContent(msg1)
                .setBuyOneFree(msg2)
                .setBtName(msg3)
                .setOpenPro(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed even when the click is rejected and no
                        // navigation happens.
                        if (ClickUtils.isFastClick()) {
                            toActivity(VipInfoActivity.class);
                        }
                        mOpenProDialog.dismiss();
                    }
                });
        mOpenProDialog.show();
    }

    @Override
    protected void initData() {
        // The requests are tagged "prouserinfo" and "provipKaiguan", and onMessageResponse stores
        // their results under those tags.
        mModel.getjmuserinfo(getActivity(), "prouserinfo");
        // Switches cached by an earlier "provipKaiguan" response let clicks be judged before the
        // new request returns. A malformed cached value is logged and ignored, leaving
        // proSwitchInfoBean null.
        String kaiguan = SpUtils.getString(getActivity(), "private_cloud_kaiguan");
        if (!TextUtils.isEmpty(kaiguan)) {
            try {
                proSwitchInfoBean = new Gson().fromJson(kaiguan, ProSwitchInfoBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mModel.getProSwitchInfo(getActivity(), "provipKaiguan");
        loadFirstPageData();
    }

    @Override
    protected JMModel setModel() {
        return new JMModel(getActivity());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Once lastPage is set, load-more requests nothing and page stays where it is.
        if (!lastPage) {
            page++;
            // Marks this as an append so the list response finishes the load-more state.
            isRefresh = false;
            loadData(page);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadFirstPageData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(PrivateFileDelMoveEvent event) {
        // Reloads only for events flagged "wps" and only while this fragment is paused.
        if (event != null && event.getFlag().equals("wps") && !isShow) {
            page = 1;
            loadFirstPageData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isShow = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isShow = true;
    }

    /**
     * Posts a PrivateFileDelMoveEvent for other subscribers. When positions are recorded, it
     * removes them from the adapter if isLocal is true, and then clears both selection lists.
     */
    private void refreshUI(boolean isLocal) {
        EventBus.getDefault().post(new PrivateFileDelMoveEvent("", 0));
        if (!ArrayUtils.isNullOrEmpty(positionList)) {
            if (isLocal) {
                // remove from the highest position down so the remaining indices stay valid
                Collections.sort(positionList);
                Collections.reverse(positionList);
                // With positions 4, 1, 7 the removals run 7, 4, 1, so removing 7 shifts neither 4
                // nor 1.
                for (int i = 0; i < positionList.size(); i++) {
                    mAdapter.remove(positionList.get(i).intValue());
                }
            }
            fileIdList.clear();
            positionList.clear();
        }
    }

    /**
     * Resets paging for a reload: it clears the no-more-data footer and lastPage, rewinds page to
     * 1 and marks the load as a refresh so the response replaces the adapter data.
     */
    private void loadFirstPageData() {
        mRefreshView.resetNoMoreData();
        lastPage = false;
        page = 1;
        isRefresh = true;
        loadData(1);
    }

    private void loadData(int page) {
        // Only the page argument varies between calls, and the response is handled under the
        // "pro_wps_list" tag. The parameter shadows the field, and both hold the same value at
        // every call site.
        mModel.getPrivateWPSList(getActivity(), "0", String.valueOf(page), "", "0", "", type, diffGet, "pro_wps_list");
    }

    @Override
    public void onMessageResponse(String tag) {
        // Without an attached activity the response is dropped and no view is touched.
        if (getActivity() == null) {
            return;
        }
        // Tags "2" and "3" both remove the recorded positions locally through refreshUI(true).
        if ("2".equals(tag)) {
            refreshUI(true);
        } else if ("3".equals(tag)) {
            refreshUI(true);
        } else if ("provipKaiguan".equals(tag)) {
            // Only non-null switches replace the cached copy and the field, so a failed request
            // keeps the earlier value.
            if (mModel.proSwitchInfoResult != null) {
                SpUtils.put(getActivity(), "private_cloud_kaiguan", new Gson().toJson(mModel.proSwitchInfoResult));
                proSwitchInfoBean = mModel.proSwitchInfoResult;
            }
        } else if ("prouserinfo".equals(tag)) {
            if (mModel.UserInfoResult != null) {
                userInfo = mModel.UserInfoResult;
            }
        } else if ("pro_wps_list".equals(tag)) {
            // On the first fetch the indicators stop after a 500 ms delay, and only then is the
            // base class's isFirstFetchData cleared; later fetches stop them at once.
            if (isFirstFetchData) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mRefreshView != null) {
                            mRefreshView.finishRefresh();
                            mRefreshView.finishLoadMore();
                            isFirstFetchData = false;
                        }
                    }
                }, 500);
            } else {
                mRefreshView.finishRefresh();
                mRefreshView.finishLoadMore();
            }
            if (mRecyclerView != null) {
                // A null bean leaves the adapter and visibility unchanged, though the footer below
                // is still settled.
                MusicBean bean = mModel.musicBean;
                if (bean != null) {
                    // For page 1, an empty list swaps in the empty view, while a non-empty one
                    // shows the list and re-enables load-more.
                    if (page == 1) {
                        if (ArrayUtils.isNullOrEmpty(bean.getFileList())) {
                            mRecyclerView.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            mRecyclerView.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);
                            if (mRefreshView != null) {
                                mRefreshView.setEnableLoadMore(true);//支持加载
                                mRefreshView.resetNoMoreData();//将“没有更多”状态复原（允许上拉加载）
                            }
                        }
                    }
                    // Non-empty pages replace the adapter data on page 1 and append otherwise; an
                    // empty page of any number sets lastPage.
                    if (!ArrayUtils.isNullOrEmpty(bean.getFileList())) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                        if (page == 1) {
                            mAdapter.setNewData(bean.getFileList());
                        } else {
                            mAdapter.addData(bean.getFileList());
                        }
                    } else {
                        lastPage = true;
                    }
                }
                if (mRefreshView != null) {
                    // The footer is settled only for load-more requests. With lastPage set it
                    // switches to no-more-data, so an empty page 3, for example, stops further
                    // loading.
                    if (!isRefresh) {
                        if (lastPage) {
                            mRefreshView.finishLoadMoreWithNoMoreData();
                        } else {
                            mRefreshView.finishLoadMore();
                        }
                    }
                }
            }
        } else if ("pageError".equals(tag)) {
            mRefreshView.finishRefresh();
            mRefreshView.finishLoadMore();
            // A failed page above 1 rolls page back so the next load-more retries the same number;
            // a failed page 3 leaves page at 2. A failed first page during the first fetch shows
            // the empty view.
            if (page > 1) {
                page--;
            } else if (isFirstFetchData) {
                mRecyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_w_p_s_list;
    }

    @Override
    protected boolean setIsRealTimeRefresh() {
        return false;
    }

}
