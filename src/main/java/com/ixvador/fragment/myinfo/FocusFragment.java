/*
 * Shows a paged list of the accounts followed by the uid passed in the arguments, with
 * pull-to-refresh and load-more driven by SmartRefreshLayout. initView registers with EventBus,
 * builds the adapter over mFansData and wires the row taps. initData then reads uid and calls
 * loadFirstPageData, which resets the paging state and calls GetData for page 1. GetData's
 * subscriber appends rows and stops whichever indicator isRefresh names. A follow-button tap goes
 * through toFollow, whose response updates the row, restyles the button in refreshFocus and posts
 * a DanmuEvent that onMoonEvent receives to reload page 1.
 */
package com.ixvador.fragment.myinfo;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.activity.MyInfo.JixuanHomeActivity;
import com.ixvador.adapter.FocusAdapter;
import com.ixvador.base.BaseImmersionvideoFragment;
import com.ixvador.event.DanmuEvent;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.model.FocusModel;
import com.ixvador.network.model.ModirltModel;
import com.ixvador.network.util.DataResultException;
import com.ixvador.network.util.RetrofitUtil;
import com.ixvador.widget.dialog.CustomDialog;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.ClickUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class FocusFragment extends BaseImmersionvideoFragment implements OnRefreshLoadMoreListener {
    /**
     * Bound by FocusFragment_ViewBinding and set back to null on unbind, which is why the network
     * callbacks test it for null before touching it.
     */
    @BindView(R.id.refresh_view)
    SmartRefreshLayout mRefreshView;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    private FocusAdapter mFocusAdapter;
    /**
     * The adapter is built on this list, and setNewData hands the same list back, so clearing or
     * appending here changes what the adapter shows once notifyDataSetChanged or setNewData runs.
     */
    List<FocusModel> mFansData = new ArrayList<>();
    /**
     * Inflated once in initView; it becomes the adapter's empty view when page 1 returns no rows
     * or the list request fails with a non-server error.
     */
    private View EmptyView;
    /**
     * Holds the follow button of the last tapped row; refreshFocus restyles whichever button is
     * stored here when toFollow's response arrives.
     */
    private TextView tvFocus;
    /**
     * Kept in a field so the two button listeners can dismiss the dialog they belong to.
     */
    private CustomDialog dialog;
    private String uid;
    /**
     * Holds "1" to follow or "2" to unfollow, and is passed to toFollow as its act argument.
     */
    private String act;
    /**
     * Status of the tapped row: "0" makes a tap follow at once, and any other value asks before
     * unfollowing.
     */
    private String fstatus;

    /**
     * Stores uid under "uid", the key initData reads; GetData sends it as the owner of the follow
     * list.
     */
    public static FocusFragment newInstance(String uid) {
        FocusFragment focusFragment = new FocusFragment();
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        focusFragment.setArguments(bundle);
        return focusFragment;
    }

    @Override
    protected void initData() {

        ImmersionBar.with(this)
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(false)
                .navigationBarDarkIcon(true)
                .init();
        //fragment的传参数据
        Bundle bundle = getArguments();
        // Without arguments, uid stays null and the list request is sent with a null uid.
        if (bundle != null) {
            uid = bundle.getString("uid");
        }
        loadFirstPageData();
    }

    //订阅或取消订阅事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(DanmuEvent event) {
        // Flag "2" is the one refreshFocus posts, so a follow change made in this list also
        // reloads the list from page 1.
        if (event.getFlag().equals("2")) {
            loadFirstPageData();
        }
    }

    /**
     * Becomes true when a page comes back with zero rows; onLoadMore then returns without
     * requesting, and loadFirstPageData sets it back to false.
     */
    private boolean lastPage = false;
    private boolean isRefresh = true;

    /**
     * Clears the old rows before the request, so page 1 replaces them rather than being appended:
     * with 20 rows shown, a refresh empties the list and then fills it from the response.
     */
    private void loadFirstPageData() {
        lastPage = false;
        page = 1;
        isRefresh = true;
        // mFocusAdapter is only touched when rows exist, and rows can only exist after initView
        // has created the adapter.
        if (mFansData.size() > 0) {
            mFansData.clear();
            mFocusAdapter.notifyDataSetChanged();
        }
        GetData(page);
    }

    @Override
    protected void initView() {
        // Paired with unregister in onDestroy; without this, onMoonEvent never receives the events
        // that refreshFocus posts.
        EventBus.getDefault().register(this);//注册
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        EmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_focus_recycler_empty, null, false);
        mFocusAdapter = new FocusAdapter(R.layout.layout_fans_items, mFansData);
        mRecyclerView.setAdapter(mFocusAdapter);
        mFocusAdapter.notifyDataSetChanged();

        mRefreshView.setOnRefreshLoadMoreListener(this);//为SmartRefreshLayout设置监听事件
        mRefreshView.setEnableRefresh(true);//是否开启下拉刷新功能
        // Load-more stays off until page 1 returns at least one row, at which point onNext turns
        // it on.
        mRefreshView.setEnableLoadMore(false);//是否开启上拉加载功能
        mRefreshView.setEnableAutoLoadMore(false);//是否在列表滚动到底部时自动加载更多

        mFocusAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that ClickUtils.isFastClick rejects are dropped, which keeps repeated taps
                // from sending duplicate follow requests.
                if(!ClickUtils.isFastClick()) return;
                tvFocus = view.findViewById(R.id.tvFocus);
                fstatus = mFocusAdapter.getData().get(position).getFstatus();
                String uid1 = "";
                switch (view.getId()) {
                    // Opens JixuanHomeActivity for the tapped row's account, passing its uid and
                    // type "app".
                    case R.id.llSubscribe://订阅的个人空间
                        uid1 = mFansData.get(position).getUid();
                        String logo = mFansData.get(position).getLogo();
                        String nickname = mFansData.get(position).getNickname();
                        Bundle bundle = new Bundle();
                        bundle.putString("uid", uid1);
                        bundle.putString("type", "app");
                        toActivity(JixuanHomeActivity.class,bundle);
                        break;
                    case R.id.tvFocus:
                        // vid is the tapped row's account, which is the one to follow or unfollow.
                        String vid = mFocusAdapter.getData().get(position).getUid();
                        if (fstatus.equals("0")) {
                            act = "1";
                            toFollow(act, vid, position);//订阅
                        } else {
                            act = "2";
                            dialog = new CustomDialog(getActivity()).builder()
                                    .setGravity(Gravity.CENTER)
                                    .setTitle("提示", getResources().getColor(R.color.black))
                                    .setSubTitle("是否确认取消订阅")
                                    .setNegativeButton("取消", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();
                                        }
                                    })

                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // act is read from the field when the button is
                                            // pressed, so it holds the value set by the latest
                                            // tap.
                                            toFollow(act, vid, position);//取消订阅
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
     * Page last requested: onLoadMore raises it before sending a request, and onError lowers it
     * again if that request fails.
     */
    private int page = 1;

    /**
     * Shows the loader only for page 1; pg is the page this request was for, and the callbacks
     * compare it with the field page.
     */
    private void GetData(int pg) {
        if(getActivity() != null && pg == 1) LoaddingShow();
        System.out.println("---------focus-->---------" + uid);
        RetrofitUtil.getInstance().getFollowlist(MyApplication.getToken(), String.valueOf(pg), uid, "", new Subscriber<BaseResponse<List<FocusModel>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A DataResultException only shows the server message and keeps the current rows.
                // Any other error on a refresh empties the list and shows EmptyView. A failed
                // later page finishes load-more and is asked for again on the next one.
                LoaddingDismiss();
                if (mRefreshView != null)
                    mRefreshView.finishRefresh();
                // Example: page is 3 and page 3 fails, so page drops to 2 and the next load-more
                // asks for page 3 again.
                if (!isRefresh && page == pg) {
                    page = pg - 1;
                    if (mRefreshView != null)
                        mRefreshView.finishLoadMore(false);
                }
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                } else {
                    if (isRefresh && mFansData.size() > 0) {
                        mFansData.clear();
                        mFocusAdapter.notifyDataSetChanged();
                    }
                    mFocusAdapter.setEmptyView(EmptyView);
                    mFocusAdapter.notifyDataSetChanged();
                    TToast.show("当前网络环境不稳定，请检查您的网络环境或重新尝试");
                }

            }

            @Override
            public void onNext(BaseResponse<List<FocusModel>> tMsgBaseResponse) {
                LoaddingDismiss();
                // Status "1" means success; a null data list adds no rows but still stops the
                // indicators below.
                if (tMsgBaseResponse.getStatus().equals("1")) {
                    List<FocusModel> mOneLevelData = tMsgBaseResponse.getData();
                    if (mRefreshView == null) {
                        return;
                    }
                    if (mOneLevelData != null) {
                        // For page 1, load-more is enabled when rows arrive and EmptyView is set
                        // when none do.
                        if (pg == 1) {
                            if (mOneLevelData.size() > 0) {
                                mRefreshView.setEnableLoadMore(true);
                            } else {
                                mFocusAdapter.setEmptyView(EmptyView);
                            }
                            mFocusAdapter.notifyDataSetChanged();//刷新数据
                        }
                        // A page of zero rows marks lastPage: for example, if page 4 returns [],
                        // the load-more footer shows that there is no more data.
                        if (mOneLevelData.size() > 0) {
                            mFansData.addAll(mOneLevelData);
                            mFocusAdapter.setNewData(mFansData);
                        } else {
                            lastPage = true;
                        }
                    }
                    // isRefresh is true after loadFirstPageData and false after onLoadMore, and it
                    // picks which indicator to stop. A response whose status is not "1" stops
                    // the same indicator in the branch below.
                    if (isRefresh) {
                        mRefreshView.finishRefresh();
                    } else {
                        if (lastPage) {
                            mRefreshView.finishLoadMoreWithNoMoreData();
                        } else {
                            mRefreshView.finishLoadMore();
                        }
                    }

                } else if (mRefreshView != null) {
                    if (isRefresh) {
                        mRefreshView.finishRefresh();
                    } else {
                        mRefreshView.finishLoadMore(false);
                    }
                }

            }
        });
    }

    /**
     * 订阅和取消订阅
     */
    private void toFollow(String act, String vid, int position) {
        // Sends the token, app version code, the target account vid and act ("1" follow, "2"
        // unfollow).
        if(getActivity() != null) LoaddingShow();
        RetrofitUtil.getInstance().getModirlt(MyApplication.getToken(), MyApplication.getVersionCode(), vid, act, new Subscriber<BaseResponse<ModirltModel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                // Errors other than DataResultException only close the loader, and the button
                // keeps its old look.
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                }

            }

            @Override
            public void onNext(BaseResponse<ModirltModel> tMsgBaseResponse) {
                LoaddingDismiss();
                if (tMsgBaseResponse.getStatus().equals("1")) {
                    if (!StringUtil.isEmpty(tMsgBaseResponse.getData())) {
                        fstatus = tMsgBaseResponse.getData().getFstatus();
                        // Updates the row model so the next tap on this row reads the new status;
                        // refreshFocus then restyles the stored button.
                        mFocusAdapter.getData().get(position).setFstatus(fstatus);
                        refreshFocus(fstatus, vid);
                    }
                    TToast.show(tMsgBaseResponse.getMsg());
                }

            }
        });
    }

    //订阅没有订阅的处理:0未订阅，1已订阅
    private void refreshFocus(String fstatus, String vid) {
        // "0" and "1" each restyle tvFocus and post a DanmuEvent carrying that status and vid, and
        // any other value gets the subscribed look without an event. The method needs a tap to
        // have set tvFocus and the fragment to be attached to an activity.
        if (fstatus.equals("0")) {
            tvFocus.setText("+ 订阅");
            tvFocus.setTextColor(getActivity().getResources().getColor(R.color.white));
            tvFocus.setBackground(getActivity().getResources().getDrawable(R.drawable.button_shape_gradient_subscribe));

            // Flag "2" comes back to this fragment's own onMoonEvent, which reloads the list from
            // page 1.
            EventBus.getDefault().post(new DanmuEvent("0", vid, "2"));
        } else if (fstatus.equals("1")) {
            tvFocus.setText("已订阅");
            tvFocus.setTextColor(getActivity().getResources().getColor(R.color.bt_gray));
            tvFocus.setBackground(getActivity().getResources().getDrawable(R.drawable.button_shape_gradient_fans2_5));

            EventBus.getDefault().post(new DanmuEvent("1", vid, "2"));
        } else {
            tvFocus.setText("已订阅");
            tvFocus.setTextColor(getActivity().getResources().getColor(R.color.bt_gray));
            tvFocus.setBackground(getActivity().getResources().getDrawable(R.drawable.button_shape_gradient_fans2_5));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fans;
    }

    @Override
    protected boolean setIsRealTimeRefresh() {
        return true;
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, matching the registration in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Once an empty page has been seen, further load-more gestures send no request.
        if (lastPage) {
            return;
        }
        // page advances before the request; a failed request rolls it back.
        int nextpage = ++page;
        isRefresh = false;
        GetData(nextpage);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadFirstPageData();
    }
}
