/*
 * Shows the user's private photos as a paged list of date groups loaded through JMModel, and lets
 * the user select items to delete or move. loadData is called from the refresh layout callbacks,
 * refreshUI and onMainEvent. Replies are handled in onMessageResponse, which switches on a string
 * flag. The fields page, lastPage and isRefresh are shared between these request paths and the
 * reply handler, so each reply is read against the page that was asked for. intoChoose and
 * cancelChoose enter and leave selection mode by swapping the toolbars, the bottom operation bar
 * and the adapter's check state.
 */
package com.ixvador.JM_Module.module_photo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvetor.privateDownload.PrivateDownloadInfo;
import com.talvetor.privateDownload.PrivateDownloadTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.JM_Module.adapter.PhotoListAdapter;
import com.ixvador.JM_Module.dialog.PrivateFileMoveDialog;
import com.ixvador.R;
import com.ixvador.activity.search.FileSearchListActivity;
import com.ixvador.annotation.BindEventBus;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.event.PrivateFileDelMoveEvent;
import com.ixvador.network.bean.JMUserInfoBean;
import com.ixvador.network.bean.PicAndVideoBean;
import com.ixvador.network.bean.ProSwitchInfoBean;
import com.ixvador.network.model.JMModel;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.DisplayUtils;
import app.storage.SpUtils;
import com.ixvador.utils.alert.TToast;
import com.ixvador.widget.dialog.CustomDialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Whole class; the per-member comments below describe each part.
 */
@BindEventBus
public class PhotoListActivity extends BaseActivity<JMModel> implements OnRefreshLoadMoreListener {

    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTitleCenter)
    TextView tvTitleCenter;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout mRefreshView;
    @BindView(R.id.llDown)
    LinearLayout llDown;
    @BindView(R.id.llMove)
    LinearLayout llMove;
    @BindView(R.id.llDel)
    LinearLayout llDel;
    @BindView(R.id.ll_empty)
    LinearLayout emptyView;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_view)
    LinearLayout toolbar_view;
    @BindView(R.id.toolbar_choose_view)
    LinearLayout toolbar_choose_view;
    @BindView(R.id.operation_view)
    LinearLayout operation_view;

    /**
     * The page number sent to the list request, starting at 1. It is raised by load-more and set
     * back to 1 by refresh, by the event handler and by refreshUI.
     */
    private int page=1;
    /**
     * Set once a reply returns an empty file list. onLoadMore then stops requesting pages until a
     * refresh clears it.
     */
    private boolean lastPage=false;
    /**
     * Decides which indicator a reply or error finishes: the pull-to-refresh indicator when true,
     * the load-more indicator when false.
     */
    private boolean isRefresh=true;
    private boolean isChoose=false;
    /**
     * Tracks whether the tvRight toggle last selected everything, so the next tap deselects
     * instead.
     */
    private boolean allChoose= false;
    private List<PrivateDownloadInfo> mFinishData;
    private PhotoListAdapter mAdapter;

    private List<PrivateDownloadTask> tasks;
    private JMUserInfoBean userInfo;
    private ProSwitchInfoBean proSwitchInfoBean;
    /**
     * Kept in a field so that flag "3" in onMessageResponse can hide the move dialog after the
     * list reloads.
     */
    private PrivateFileMoveDialog fileDialog;
    /**
     * A field, not a local, because the dialog's own button listeners must dismiss it.
     */
    private CustomDialog delDialog;

    @Override
    protected JMModel setModel() {
        return new JMModel(this);
    }
    
    /**
     * Runs the first load through autoRefresh, which calls onRefresh and so loadData with page 1.
     * It also asks for the user info and the switch info.
     */
    @Override
    protected void init() {
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        ImmersionBar.with(this).fullScreen(false).navigationBarColor(R.color.white).init();
        tvTitle.setText("云看图");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mAdapter = new PhotoListAdapter(R.layout.item_private_photo, mContext, isChoose,tvTitleCenter);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshView.setOnRefreshLoadMoreListener(this);
        mRefreshView.autoRefresh();

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

        });

        mModel.getjmuserinfo(mContext, "prouserinfo");
        // Applies the switch info cached by an earlier "provipKaiguan" reply before the new
        // network reply arrives. A missing value is skipped, and a value Gson cannot parse is only
        // logged, so the adapter then has no switch info until the reply.
        String kaiguan = SpUtils.getString(mContext, "private_cloud_kaiguan");
        if (!TextUtils.isEmpty(kaiguan)) {
            try {
                proSwitchInfoBean = new Gson().fromJson(kaiguan, ProSwitchInfoBean.class);
                mAdapter.setProSwitchInfoBean(proSwitchInfoBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mModel.getProSwitchInfo(mContext,"provipKaiguan");
    }

    /**
     * Requests one page of up to 100 entries for the current page value. The reply comes back with
     * flag "pro_video_list".
     */
    private void loadData(){
        mModel.getPrivateVideoList(mContext,"0", String.valueOf(page), "100","0","","2", "pro_video_list");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_list;
    }

    @OnClick({R.id.ivClose, R.id.ivMore, R.id.llDown,R.id.llMove,R.id.llDel,R.id.rlSearch,R.id.tvLeft,R.id.tvRight})
    public void onClick(View view) {
        // Taps that ClickUtils.isFastClick rejects are dropped, which guards against acting twice
        // on one double tap.
        if (ClickUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.ivClose:
                    onBackPressed();
                    break;
                case R.id.ivMore:
                    intoChoose();
                    break;
                case R.id.tvLeft:
                    cancelChoose();
                    break;
                case R.id.tvRight:
                    // The id list is cleared before either branch. Select-all therefore rebuilds
                    // it without duplicates, and deselect leaves it empty. Example: two groups of
                    // 3 and 4 photos give 7 ids, and the title shows 7.
                    mAdapter.getFileIdList().clear();
                    if (!allChoose){//全选
                        if (mAdapter != null) {
                            for (int i = 0; i < mAdapter.getData().size(); i++) {
                                for (int j = 0; j < mAdapter.getData().get(i).getList().size(); j++) {
                                    mAdapter.getData().get(i).getList().get(j).setCheck(true);
                                    mAdapter.getFileIdList().add(mAdapter.getData().get(i).getList().get(j).getId());
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                        tvRight.setText("取消全选");
                        allChoose=true;
                    }else {//取消全选
                        if (mAdapter != null) {
                            for (int i = 0; i < mAdapter.getData().size(); i++) {
                                for (int j = 0; j < mAdapter.getData().get(i).getList().size(); j++) {
                                    mAdapter.getData().get(i).getList().get(j).setCheck(false);
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                        tvRight.setText("全选");
                        allChoose=false;
                    }
                    tvTitleCenter.setText(String.format(getString(R.string.choose_file), "" + mAdapter.getFileIdList().size()));

                    break;
                case R.id.llDel://删除
                    // The checked ids are joined into one string. An empty selection shows a toast
                    // and returns before any dialog opens.
                    final String[] s = new String[1];
                    if (mAdapter.getFileIdList().size() > 0) {
                        s[0] = ArrayUtils.listToString(mAdapter.getFileIdList(), "");
                    } else {
                        s[0] ="";
                    }
                    final String finalIds = s[0];
                    if (TextUtils.isEmpty(s[0])) {
                        TToast.show("请选择文件");
                        return;
                    }
                    delDialog = new CustomDialog(mContext)
                            .builder()
                            .setGravity(Gravity.CENTER)
                            .setTitle("提示", mContext.getResources().getColor(R.color.black))
                            .setSubTitle("是否删除该文件")
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    delDialog.dismiss();
                                }
                            })
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The delete request runs only after the user confirms in the
                                    // dialog. A reply with flag "2" then reloads the list through
                                    // refreshUI.
                                    mModel.toDelFile(mContext, "", finalIds, "2");
                                    delDialog.dismiss();
                                }
                            });
                    delDialog.show();
                    break;
                case R.id.llDown://下载
                    String downIds = null;
                    if (mAdapter.getFileIdList().size() > 0) {
                        downIds = ArrayUtils.listToString(mAdapter.getFileIdList(), "");
                    } else {
                        downIds = "";
                    }
                    if (TextUtils.isEmpty(downIds)) {
                        TToast.show("请选择文件");
                        return;
                    }

                    break;
                // Opens the move dialog with the joined ids and this activity's model. A reply
                // with flag "3" reloads the list and hides the dialog.
                case R.id.llMove://移动
                    String moveIds = null;
                    if (mAdapter.getFileIdList().size() > 0) {
                        moveIds = ArrayUtils.listToString(mAdapter.getFileIdList(), "");
                    } else {
                        moveIds = "";
                    }
                    if (TextUtils.isEmpty(moveIds)) {
                        TToast.show("请选择文件");
                        return;
                    }
                    fileDialog = new PrivateFileMoveDialog();
                    fileDialog.BottomDialog(mContext, moveIds, null,mModel);
                    break;
                case R.id.rlSearch:
                    Bundle bundle = new Bundle();
                    // The "privatePic" flag is passed to the search screen in the bundle.
                    bundle.putString("flag", "privatePic");
                    toActivity(FileSearchListActivity.class, bundle);
                    overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);//切换动画
                    break;
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (!lastPage){
            page=page+1;
            isRefresh=false;
            loadData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page=1;
        isRefresh=true;
        lastPage=false;
        loadData();
    }

    /**
     * 进入批量编辑
     */
    private void intoChoose() {

        tvTitleCenter.setText(String.format(getString(R.string.choose_file), "" + mAdapter.getFileIdList().size()));
        isChoose = true;
        if (mAdapter != null) {
            mAdapter.setChoose(true);
            mAdapter.notifyDataSetChanged();
        }
        mRecyclerView.setPadding(0,0,0, DisplayUtils.dip2px(mContext,110));
        toolbar_view.setVisibility(View.INVISIBLE);
        toolbar_choose_view.setVisibility(View.VISIBLE);
        operation_view.setVisibility(View.VISIBLE);
    }

    /**
     * 取消选择
     */
    private void cancelChoose(){
        isChoose = false;
        mAdapter.getFileIdList().clear();
        if (mAdapter != null) {
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                for (int j = 0; j < mAdapter.getData().get(i).getList().size(); j++) {
                    mAdapter.getData().get(i).getList().get(j).setCheck(false);
                }
            }
            mAdapter.setChoose(false);
            mAdapter.notifyDataSetChanged();
        }
        tvRight.setText("全选");
        allChoose = false;
        toolbar_view.setVisibility(View.VISIBLE);
        mRecyclerView.setPadding(0,0,0,0);
        toolbar_choose_view.setVisibility(View.INVISIBLE);
        tvTitleCenter.setText(String.format(getString(R.string.choose_file), "" + mAdapter.getFileIdList().size()));
        operation_view.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && isChoose) {
            cancelChoose();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void addTask(List<String> cache) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAdapter=null;
        EventBus.getDefault().unregister(this);
        if (mRefreshView != null){
            mRefreshView = null;
        }
    }

    /**
     * True between onResume and onPause. While it is true, onMainEvent ignores events, so the
     * event that refreshUI posts from this screen does not reload the list a second time.
     */
    private boolean isShow;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(PrivateFileDelMoveEvent event) {
        if (event != null && !isShow){
            page=1;
            lastPage = false;
            if (mRefreshView != null) {
                mRefreshView.setNoMoreData(false);
            }
            loadData();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isShow = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isShow = true;
    }

    /**
     * Runs after a delete or move reply. It notifies other subscribers through EventBus, leaves
     * selection mode, then reloads from page 1 with load-more re-enabled.
     */
    private void refreshUI() {
        EventBus.getDefault().post(new PrivateFileDelMoveEvent("", 0));
        cancelChoose();
        page = 1;
        lastPage = false;
        if (mRefreshView != null) {
            mRefreshView.setNoMoreData(false);
        }
        loadData();
    }

    @Override
    public void onMessageResponse(String flag) {
        if (isDestroy(this)) {
            return;
        }
        if ("2".equals(flag)) {
            refreshUI();
        } else if ("3".equals(flag)) {
            refreshUI();
            if (fileDialog != null) {
                fileDialog.hide();
            }
        } else if ("provipKaiguan".equals(flag)) {
            if (mModel.proSwitchInfoResult != null) {
                SpUtils.put(mContext, "private_cloud_kaiguan", new Gson().toJson(mModel.proSwitchInfoResult));
                proSwitchInfoBean = mModel.proSwitchInfoResult;
                mAdapter.setProSwitchInfoBean(proSwitchInfoBean);
            }
        } else if ("prouserinfo".equals(flag)) {
            if (mModel.UserInfoResult != null) {
                userInfo = mModel.UserInfoResult;
                mAdapter.setUserInfo(userInfo);
            }
        }else if ("pro_video_list".equals(flag)) {
            // A null bean skips all list changes, but the indicator is still finished below.
            PicAndVideoBean albumBean = mModel.picAndVideoBean;
            if (mRecyclerView == null) {
                return;
            }
            if (albumBean != null) {
                // Only the first page decides between the list and the empty view. An empty first
                // page shows the empty view, and any later page that brings data shows the list
                // again.
                if (page == 1) {
                    if (ArrayUtils.isNullOrEmpty(albumBean.getFileList())) {
                        mRecyclerView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                        if (mRefreshView != null) {
                            mRefreshView.setEnableLoadMore(true);//启用加载
                        }
                    }
                }

                // An empty file list on any page marks the end of paging. The indicator then
                // finishes with no more data when the request was a load-more.
                if (!ArrayUtils.isNullOrEmpty(albumBean.getFileList())) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    if (page == 1) {
                        // Page 1 replaces the adapter data. Later pages are appended, merging
                        // across the page boundary when dates match.
                        mAdapter.setNewData(albumBean.getFileList());
                    } else {
                        if (mAdapter.getData().size() > 0) {
                            if (mAdapter.getData().get(mAdapter.getData().size() - 1).getTime().equals(albumBean.getFileList().get(0).getTime())) {//日期相同，数据合并
                                if (!ArrayUtils.isNullOrEmpty(albumBean.getFileList().get(0).getList())){
                                    // Example: the adapter ends with a group dated A holding 3
                                    // photos, and the new page brings A with 2 photos and B with
                                    // 4. Group A grows to 5 in place, and only B is added as a new
                                    // group because index 0 is skipped in the loop.
                                    mAdapter.getData().get(mAdapter.getData().size() - 1).getList().addAll(albumBean.getFileList().get(0).getList());
                                    mAdapter.notifyItemChanged(mAdapter.getData().size() - 1);
                                }
                                for (int i = 0; i < albumBean.getFileList().size(); i++) {
                                    if (i > 0) {
                                        mAdapter.addData(albumBean.getFileList().get(i));
                                    }
                                }
                            } else {
                                mAdapter.addData(albumBean.getFileList());
                            }
                        }
                    }
                } else {
                    lastPage = true;
                }
            }

            if (mRefreshView != null) {
                // The indicator to finish follows the request type stored in isRefresh, not the
                // page number.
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
        } else if ("pageError".equals(flag)) {
            // On a failed request the matching indicator is finished. A failed later page rolls
            // the page counter back; the list is hidden only when the first page failed.
            if (mRefreshView != null) {
                if (isRefresh) {
                    mRefreshView.finishRefresh();
                } else {
                    mRefreshView.finishLoadMore(false);
                }
            }
            // Rolling the page back means the next load-more asks for the same page again. A
            // failed first page keeps page at 1 and shows the empty view.
            if (page > 1) {
                page = page - 1;
            } else {
                mRecyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }
}
