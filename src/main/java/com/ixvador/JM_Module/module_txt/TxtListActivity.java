/*
 * Shows a paged, pull-to-refresh list of files for the 云阅读 screen and opens a tapped item in
 * TxtOnlineActivity, or shows the Pro dialog instead. Requests go through JMModel with a string
 * tag, and their results come back in `onMessageResponse` under the same tag. The list tag is "1",
 * the error tag is "pageError", and the two gating tags are "prouserinfo" and "provipKaiguan".
 * `page`, `lastPage` and `isRefresh` are set before each list request and read when its response
 * arrives. They decide whether the adapter is replaced or appended and which refresh animation is
 * finished. A PrivateFileDelMoveEvent from the event bus reloads the first page.
 */
package com.ixvador.JM_Module.module_txt;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.privatecloud.module_wps.WPSAdapter;
import com.ixvador.Person_Module.activity.VipInfoActivity;
import com.ixvador.R;
import com.ixvador.activity.search.FileSearchListActivity;
import com.ixvador.annotation.BindEventBus;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.event.PrivateFileDelMoveEvent;
import com.ixvador.network.bean.JMUserInfoBean;
import com.ixvador.network.bean.MusicBean;
import com.ixvador.network.bean.PicAndVideoBean;
import com.ixvador.network.bean.ProSwitchInfoBean;
import com.ixvador.network.model.JMModel;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.FileIconUtils;
import app.storage.SpUtils;
import com.ixvador.widget.dialog.OpenProDialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class TxtListActivity extends BaseActivity<JMModel> implements OnRefreshLoadMoreListener {


    @BindView(R.id.status_bar_view)
    View status_bar_view;
    /**
     * The field is named tvTitleCenter but is bound to the R.id.tvTitle view.
     */
    @BindView(R.id.tvTitle)
    TextView tvTitleCenter;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout mRefreshView;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout emptyView;

    private WPSAdapter mAdapter;

    /**
     * The page number starts at 1. `onLoadMore` raises it before a request, "pageError" lowers it
     * back, and `loadFirstPageData` resets it to 1.
     */
    private int page = 1;
    /**
     * Set when a list response comes back empty. While it is true, `onLoadMore` sends no request.
     */
    private boolean lastPage = false;
    /**
     * Read by the list response to choose between `finishRefresh` and the load-more finish calls.
     */
    private boolean isRefresh = true; //是否是下拉刷新

    /**
     * First seeded from the cached JSON in SharedPreferences, then replaced by the network result.
     * Items open only when both this and userInfo are non-null.
     */
    private ProSwitchInfoBean proSwitchInfoBean;
    private JMUserInfoBean userInfo;

    //开通会员Dialog
    private OpenProDialog mOpenProDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_txt_list;
    }

    @Override
    protected JMModel setModel() {
        return new JMModel(this);
    }

    @Override
    protected void init() {
        //设置共同沉浸式样式
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        //底部导航栏
        ImmersionBar.with(this).fullScreen(false)
                .navigationBarColor(R.color.white)
                .init();

        tvTitleCenter.setText("云阅读");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new WPSAdapter(R.layout.item_private_music, mContext, false);
        mRecyclerView.setAdapter(mAdapter);

        mRefreshView.setOnRefreshLoadMoreListener(this);

        //初始时只显示刷新动画
        mRefreshView.autoRefreshAnimationOnly();

        // The tag passed here comes back as the event string in `onMessageResponse`.
        mModel.getjmuserinfo(mContext, "prouserinfo");
        String autokaiguan = SpUtils.getString(mContext, "private_cloud_kaiguan");
        // If the cached JSON fails to parse, proSwitchInfoBean stays null, and item taps show the
        // Pro dialog until "provipKaiguan" arrives.
        if (!TextUtils.isEmpty(autokaiguan)) {
            try {
                Gson gson = new Gson();
                proSwitchInfoBean = gson.fromJson(autokaiguan, ProSwitchInfoBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mModel.getProSwitchInfo(mContext, "provipKaiguan");

        loadFirstPageData();

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tap goes ahead only when `ClickUtils.isFastClick()` returns true.
                if (!ClickUtils.isFastClick()) return;
                if (userInfo != null && proSwitchInfoBean != null) {
                    // `Integer.parseInt` throws if `getPrivate_online_pretxt` is not a decimal
                    // integer string, so the switch value must be numeric.
                    boolean iskaiguan = FileIconUtils.isKaiguanLanjie(userInfo, proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(proSwitchInfoBean.getPrivate_online_pretxt()), "");
                    if (iskaiguan) {
                        Intent intent = new Intent(mContext, TxtOnlineActivity.class);
                        // The list item is passed whole as a Serializable "item" extra, so its
                        // class must implement Serializable or the cast fails.
                        intent.putExtra("item", (Serializable) mAdapter.getData().get(position));
                        startActivity(intent);
                        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                    } else {
                        // The dialog's icon and three texts come from the tapped item itself,
                        // which is cast to PicAndVideoBean.FileListBean.ListBean.
                        showOpenProDialog(((PicAndVideoBean.FileListBean.ListBean) mAdapter.getData().get(position)).getIconInfo(), ((PicAndVideoBean.FileListBean.ListBean) mAdapter.getData().get(position)).getMsg1(), ((PicAndVideoBean.FileListBean.ListBean) mAdapter.getData().get(position)).getMsg2(), ((PicAndVideoBean.FileListBean.ListBean) mAdapter.getData().get(position)).getMsg3());
                    }
                } else {
                    // This branch runs when either the user info or the switch info has not loaded
                    // yet.
                    showOpenProDialog(((PicAndVideoBean.FileListBean.ListBean) mAdapter.getData().get(position)).getIconInfo(), ((PicAndVideoBean.FileListBean.ListBean) mAdapter.getData().get(position)).getMsg1(), ((PicAndVideoBean.FileListBean.ListBean) mAdapter.getData().get(position)).getMsg2(), ((PicAndVideoBean.FileListBean.ListBean) mAdapter.getData().get(position)).getMsg3());
                }
            }
        });

    }


    // 提示开启pro Dialog
    private void showOpenProDialog(String iconInfo, String cantTitle, String buyone, String btName) {
        // A new dialog is built on each call and stored in the field, so its button listener can
        // dismiss it.
        mOpenProDialog = new OpenProDialog(mContext)
                .builder()
                .setIcon(iconInfo)
                .setContent(cantTitle)
                .setBuyOneFree(buyone)
                .setBtName(btName)
                .setOpenPro(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed on every press, but navigation to
                        // VipInfoActivity happens only when `isFastClick` returns true.
                        if (ClickUtils.isFastClick())
                            toActivity(VipInfoActivity.class);
                        mOpenProDialog.dismiss();
                    }
                });
        mOpenProDialog.show();
    }

    @OnClick({R.id.ivClose, R.id.ivMore, R.id.rlSearch})
    public void onClick(View view) {
        if (!ClickUtils.isFastClick()) return;

        switch (view.getId()) {
            case R.id.ivClose:
            // ivClose and ivMore both fall through to the same back action.
            case R.id.ivMore: {
                onBackPressed();
                break;
            }

            case R.id.rlSearch: {
                Bundle data = new Bundle();
                // The "privateTxt" flag is passed to FileSearchListActivity in a Bundle.
                data.putString("flag", "privateTxt");
                toActivity(FileSearchListActivity.class, data);
                overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                break;
            }
        }
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (!lastPage) {
            // The page is raised before the request. If the request fails, "pageError" lowers it
            // again, so the next load-more asks for the same page.
            page++;
            isRefresh = false;
            loadData(page);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadFirstPageData();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(PrivateFileDelMoveEvent event) {
        // Any non-null event discards the current list and reloads from page 1.
        if (event != null) {
            page = 1;
            loadFirstPageData();
        }
    }


    /**
     * 加载第一页数据
     */
    private void loadFirstPageData() {
        // Clearing lastPage lets load-more work again after an earlier page came back empty.
        lastPage = false;
        page = 1;
        isRefresh = true;
        loadData(1);
    }


    /**
     * 加载数据
     */
    private void loadData(int page) {
        // The page is sent as a string; the other arguments are fixed for this screen.
        mModel.getMusicList(mContext, "0", page + "", "", "0", "", "8", "1");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Explicitly unregisters from the default EventBus, so `onMainEvent` stops receiving
        // events after destruction.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onMessageResponse(String event) {
        // Responses that arrive after the activity is destroyed are dropped, so no views are
        // touched.
        if (isDestroy(this)) return;
        if ("provipKaiguan".equals(event)) {
            if (((JMModel) mModel).proSwitchInfoResult != null) {
                // Stores the fresh switch info under the same key `init` reads, so the next launch
                // starts from this value.
                SpUtils.put(mContext, "private_cloud_kaiguan", new Gson().toJson(((JMModel) mModel).proSwitchInfoResult));
                proSwitchInfoBean = ((JMModel) mModel).proSwitchInfoResult;
            }
        } else if ("prouserinfo".equals(event)) {
            if (((JMModel) mModel).UserInfoResult != null) {
                userInfo = ((JMModel) mModel).UserInfoResult;
            }
        } else if ("1".equals(event)) {
            // The first list response clears the base-class flag, so a later "pageError" on page 1
            // no longer swaps the list for the empty view.
            isFirstFetchData = false;
            MusicBean musicDir = mModel.musicBean;
            if (mRecyclerView == null) return;
            if (musicDir != null) {
                // On page 1, an empty result shows the empty view. A non-empty result re-enables
                // load-more and clears the no-more-data state left by an earlier final page.
                if (page == 1) {
                    if (ArrayUtils.isNullOrEmpty(musicDir.getFileList())) {
                        mRecyclerView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                        if (mRefreshView != null) {
                            mRefreshView.setEnableLoadMore(true);
                            mRefreshView.resetNoMoreData();
                        }
                    }
                }
                // For example, suppose page 3 comes back empty. lastPage becomes true and the
                // adapter is unchanged; because isRefresh is false, `finishLoadMoreWithNoMoreData`
                // runs.
                if (!ArrayUtils.isNullOrEmpty(musicDir.getFileList())) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    if (page == 1) {
                        // Page 1 replaces the adapter contents, and later pages append to them.
                        mAdapter.setNewData(musicDir.getFileList());
                    } else {
                        mAdapter.addData(musicDir.getFileList());
                    }
                } else {
                    lastPage = true;
                }
            }
            // If the response is non-empty, lastPage stays false here and plain `finishLoadMore`
            // runs.
            if (mRefreshView != null) {
                if (isRefresh) {
                    mRefreshView.finishRefresh();
                } else {
                    if (lastPage) {
                        mRefreshView.finishLoadMoreWithNoMoreData();
                    } else {
                        mRefreshView.finishLoadMore();
                    }
                }
            }
        } else if ("pageError".equals(event)) {
            // Both animations are finished because the failed request could have come from either
            // a refresh or a load-more.
            mRefreshView.finishRefresh();
            mRefreshView.finishLoadMore();
            if (page > 1) {
                page--;
            } else {
                // The empty view replaces the list only if no list response has arrived yet; after
                // that, a page-1 failure keeps the current rows on screen.
                if (isFirstFetchData) {
                    mRecyclerView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
