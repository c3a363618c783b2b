/*
 * Shows the subscription home page of the user whose uid comes in the intent extras: a profile
 * header, a paged list of published items, subscribe buttons and a share action. init wires the
 * list, the refresh layout and the click handlers, then requests the viewer's info through
 * PublicModel and the first list page through SubscribeModel. onResume requests the profile again.
 * Every reply arrives in onMessageResponse tagged with the flag passed to its request, and that
 * method dispatches on the flag to fill the header, append pages or update the subscribe state.
 * page and lastPage hold the paging state.
 */
package com.ixvador.Person_Module.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvador.R;
import com.ixvador.Subscribe_Module.adapter.SubscribeHomeListAdapter;
import com.ixvador.Subscribe_Module.ui.MemberActivity;
import com.ixvador.annotation.BindEventBus;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.event.DanmuEvent;
import com.ixvador.event.MainMessEvent;
import com.ixvador.network.bean.JxUserInfoBean;
import com.ixvador.network.model.PublicModel;
import com.ixvador.network.model.SubscribeModel;
import com.ixvador.utils.ActivityUtils;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.alert.TToast;
import com.ixvador.widget.CircleImageView;
import com.ixvador.widget.dialog.CustomDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own refresh, load-more and click listener, so the refresh layout and both subscribe
 * buttons all route back into this activity.
 */
@BindEventBus
public class JixuanHomeActivity extends BaseActivity<SubscribeModel>
        implements OnRefreshLoadMoreListener, View.OnClickListener {

    @BindView(R.id.tbToolbar)
    Toolbar tbToolbar;
    @BindView(R.id.ivSetting)
    ImageView ivSetting;
    @BindView(R.id.ivNoFile)
    ImageView ivNoFile;
    /**
     * The suffixed fields belong to the llHeader2 block of the activity layout. Their unsuffixed
     * counterparts live in the list header inflated in init, and refreshUI fills both copies.
     */
    @BindView(R.id.mAvatar)
    CircleImageView mAvatar1;
    @BindView(R.id.tvName)
    TextView tvName1;
    @BindView(R.id.tvAccount)
    TextView tvAccount1;
    @BindView(R.id.tvFocus)
    TextView tvFocus1;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent1;
    @BindView(R.id.llHeader2)
    LinearLayout llHeader2;
    @BindView(R.id.status_bar_view)
    View status_bar_view;


    @BindView(R.id.refresh_view)
    SmartRefreshLayout mRefreshView;
    @BindView(R.id.refresh_head)
    MaterialHeader refresh_head;
    @BindView(R.id.recyclerview)
    RecyclerView mRecycleView;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.ivVideoPublish)
    ImageView ivVideoPublish;
    @BindView(R.id.tvUp)
    TextView tvUp;


    private SubscribeHomeListAdapter mSubscribeHomeListAdapter;
    /**
     * Number of the last requested list page, starting at 1. onLoadMore raises it before
     * requesting, and a pageError reply steps it back.
     */
    private int page = 1;
    private Bundle bundle;
    private String uid, type, name,imgUrl;
    /**
     * Set once a page comes back empty. After that, onLoadMore sends nothing until
     * loadFirstPageData resets it.
     */
    private boolean lastPage = false;
    private boolean isRefresh = false;
    /**
     * Flag strings passed with each model request and matched in onMessageResponse to tell the
     * replies apart.
     */
    public final String GET_SUBSCRIBELIST = "getSubScribeList";
    public final String GET_USERINFO = "getuserinfo";
    public final String TO_FOLLOW = "to_follow";
    /**
     * Views inside the list header, found by hand because that header is inflated apart from the
     * bound layout.
     */
    private CircleImageView mAvatar;
    private TextView tvName;
    private TextView tvAccount;
    private TextView tvFocus;
    private TextView tvContent;
    private CustomDialog dialog;
    /**
     * Subscription state from the latest profile or follow reply. The subscribe click reads it to
     * choose between subscribing and cancelling.
     */
    private String Fstatus;
    private String isself;
    /**
     * Kept in a field so the confirm button of the cancel dialog can still read it when pressed.
     */
    private String act;
    /**
     * Filled from the "userInfo" reply. Only the value "1" lets the upload buttons open
     * VideoPublishActivity.
     */
    private String user_open_subscribe;
    private JxUserInfoBean jxUserInfoModel;
    private PublicModel mPublicModel;

    @Override
    protected SubscribeModel setModel() {
        return new SubscribeModel(this);
    }

    @Override
    protected void init() {
        // Inflated with no parent and added as the adapter's header view, so it scrolls together
        // with the list items.
        View headLayout = LayoutInflater.from(this).inflate(R.layout.jinxuan_home_head, null, false);
        mAvatar = headLayout.findViewById(R.id.mAvatar);
        tvName = headLayout.findViewById(R.id.tvName);
        tvAccount = headLayout.findViewById(R.id.tvAccount);
        tvFocus = headLayout.findViewById(R.id.tvFocus);
        tvContent = headLayout.findViewById(R.id.tvContent);

        // PublicModel reports back through this activity's onMessageResponse and follows its
        // lifecycle. SubscribeModel comes from setModel.
        mPublicModel = new PublicModel(this);
        mPublicModel.addResponseListener(this);
        getLifecycle().addObserver(mPublicModel);

        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.default_background)
                .statusBarColor(R.color.white).init();

        // uid must be read here, before loadFirstPageData and getUserInfo send it; without extras
        // it stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            uid = bundle.getString("uid");
            type = bundle.getString("type");
        }
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        mSubscribeHomeListAdapter = new SubscribeHomeListAdapter(R.layout.subscirbe_home_list_item);
        mSubscribeHomeListAdapter.addHeaderView(headLayout);
        mRecycleView.setAdapter(mSubscribeHomeListAdapter);

        mRefreshView.setOnRefreshLoadMoreListener(this);
        mRefreshView.setEnableRefresh(true);
        refresh_head.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.txt_fm_theme));

        // The subscribe buttons in the layout block and in the list header share one click path
        // through onClick.
        tvFocus1.setOnClickListener(this);//关注按钮
        tvFocus.setOnClickListener(this);//关注按钮

        tbToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //请求数据
        mPublicModel.getUserinfo(mContext, "userInfo");

        loadFirstPageData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainMessEvent event) {
        switch (event.getFlag()) {
            // Flag "6" closes this page with no exit animation. Other flags are ignored.
            case "6":
                finish();
                overridePendingTransition(0, 0);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-fetches the profile on every resume, so the header and subscribe state follow changes
        // made on other pages.
        getUserInfo(uid);
    }


    private void getUserInfo(String uid){
        mModel.getJxuindex(mContext, uid, GET_USERINFO);
    }

    /**
     * 设置界面信息
     */
    private void refreshUI(JxUserInfoBean bean) {
        name=bean.getNickname();
        imgUrl = bean.getLogo();
        isself = bean.getIsself();
        // Writes the same name, fan count and signature into both header copies, because llHeader2
        // is shown in place of the list when the list is empty.
        tvName.setText(name);
        tvAccount.setText(bean.getFans() + "人订阅Ta");
        tvContent.setText(bean.getUsign());
        tvAccount.setVisibility(View.VISIBLE);
        tvName1.setText(name);
        tvAccount1.setText(bean.getFans() + "人订阅Ta");
        tvContent1.setText(bean.getUsign());
        tvAccount1.setVisibility(View.VISIBLE);
        ivNoFile.setImageResource(R.mipmap.private_nofile);
        ll_empty.setBackgroundColor(getResources().getColor(R.color.default_background));


        // isself "1" marks the viewer's own page: the subscribe buttons turn invisible and the
        // empty text changes. Every other value is treated as another user's page.
        if (isself.equals("1")) {//自己
            tvTitle.setText("我的订阅号");
            ivSetting.setVisibility(View.GONE);
            tvFocus.setVisibility(View.INVISIBLE);//关注按钮
            tvFocus1.setVisibility(View.INVISIBLE);//关注按钮
            ivVideoPublish.setVisibility(View.GONE);
            tv_empty.setText("你还没发布文件");
            tvUp.setText("");
        } else {//他人
            tvTitle.setText("订阅号");
            ivSetting.setVisibility(View.GONE);
            tvFocus.setVisibility(View.VISIBLE);//关注按钮
            tvFocus1.setVisibility(View.VISIBLE);//关注按钮
            ivVideoPublish.setVisibility(View.GONE);
            tv_empty.setText("此订阅号还没发布文件");
            tvUp.setText("");
        }
        Fstatus = bean.getFstatus();  // 0 未订阅， 1已订阅， 2互相订阅
        refreshFocus(Fstatus);
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.icon_default);
        options.placeholder(R.mipmap.icon_default);
        // Both avatars load the same logo, showing the default icon while loading and on failure.
        Glide.with(mContext).load(bean.getLogo()).apply(options).into(mAvatar);
        Glide.with(mContext).load(bean.getLogo()).apply(options).into(mAvatar1);
    }

    /**
     * 关注/已关注/互相关注
     */
    private void refreshFocus(String Fstatus) {
        Log.d("TAGTAGMess7", Fstatus);
        // Skips all view updates once the activity is destroyed, since a profile or follow reply
        // can arrive after that.
        if (isDestroy(this)) return;
        // Buttons change only when isself is "0". For example, Fstatus "0" gets the blue "+ 订阅"
        // style and posts a DanmuEvent with "0", while "1" and "2" both get the subscribed style
        // and post "1". Any other isself leaves the buttons unchanged and posts nothing.
        if (isself.equals("0")) {
            if (Fstatus.equals("0")) {//未订阅
                tvFocus.setText("+ 订阅");
                tvFocus.setTextColor(getResources().getColor(R.color.white));
                tvFocus.setBackground(mContext.getResources().getDrawable(R.drawable.selector_40_blue));
                tvFocus1.setText("+ 订阅");
                tvFocus1.setTextColor(getResources().getColor(R.color.white));
                tvFocus1.setBackground(mContext.getResources().getDrawable(R.drawable.selector_40_blue));
                EventBus.getDefault().post(new DanmuEvent("0", uid, "2")); //订阅bean页发event
            } else if (Fstatus.equals("1")) {//已订阅
                tvFocus.setText("已订阅");
                tvFocus.setTextColor(mContext.getResources().getColor(R.color.txt_fm_theme));
                tvFocus.setBackground(mContext.getResources().getDrawable(R.drawable.button_shape_gradient_sub_5));
                tvFocus1.setText("已订阅");
                tvFocus1.setTextColor(mContext.getResources().getColor(R.color.txt_fm_theme));
                tvFocus1.setBackground(mContext.getResources().getDrawable(R.drawable.button_shape_gradient_sub_5));
                EventBus.getDefault().post(new DanmuEvent("1", uid, "2"));  //订阅bean页发event
            } else {// 2
                tvFocus.setText("已订阅");
                tvFocus.setTextColor(mContext.getResources().getColor(R.color.txt_fm_theme));
                tvFocus.setBackground(mContext.getResources().getDrawable(R.drawable.button_shape_gradient_sub_5));
                tvFocus1.setText("已订阅");
                tvFocus1.setTextColor(mContext.getResources().getColor(R.color.txt_fm_theme));
                tvFocus1.setBackground(mContext.getResources().getDrawable(R.drawable.button_shape_gradient_sub_5));
                EventBus.getDefault().post(new DanmuEvent("1", uid, "2"));  //订阅bean页发event
            }
        }
    }

    @OnClick({2131362226, 2131362230, 2131362229, 2131362239, 2131363067, 2131362985})
    @Override
    public void onClick(View v) {
        // Handling goes on only when ClickUtils.isFastClick() returns true.
        if (!ClickUtils.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ivVideoPublish:
            case R.id.tvUp://上传文件
                // Compares with the constant first, so a user_open_subscribe that is still null
                // before the userInfo reply simply shows the toast.
                if ("1".equals(user_open_subscribe)) {
                    toActivity(VideoPublishActivity.class);
                } else {
                    TToast.show("您还未开通订阅号");
                }
                break;
            case R.id.ivSetting://设置
                bundle = new Bundle();
                bundle.putString("avatarImg", imgUrl);
                bundle.putString("nickName", name);

                toActivity(MemberActivity.class, bundle);
                break;
            case R.id.ivShare://分享
                // Shares only after the profile reply has set jxUserInfoModel and that reply
                // carries a share picture.
                if (jxUserInfoModel != null && !ActivityUtils.isEmpty(jxUserInfoModel.getSharepic())) {
                    toshare(jxUserInfoModel.getSharepic());
                }
                break;
            case R.id.tvFocus://订阅/已订阅
                // Subscribing goes to the server at once. Cancelling first asks for confirmation
                // and is sent only from the dialog's confirm button.
                if (Fstatus.equals("0")) {//注：1订阅，2 取消
                    act = "1";
                    mModel.toFollow(mContext, TO_FOLLOW, act, uid);
                } else {
                    act = "2";
                    dialog = new CustomDialog(mContext).builder()
                            .setGravity(Gravity.CENTER)
                            .setTitle("提示", getResources().getColor(R.color.black))
                            .setSubTitle("是否确认取消订阅")
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mModel.toFollow(mContext, TO_FOLLOW, act, uid);
                                    dialog.dismiss();
                                }
                            });
                    dialog.show();
                }
                break;
        }
    }

    private void toshare(String sharepic) {
        // Builds a WeChat mini-program share with the user's name in the title and text and the
        // uid in the mini-program path. The outcome comes back through platformActionListener.
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setText(name + "的订阅主页");
        shareParams.setTitle(name + "的订阅主页");
        shareParams.setUrl("https://www.app.example/");
        shareParams.setWxUserName("WX_MINI_PROGRAM_ID");
        shareParams.setWxPath("pages/my/whaleSelection?uid=" + uid + "&type=App");
        shareParams.setWxMiniProgramType(0);
        shareParams.setImageUrl(sharepic);
        shareParams.setShareType(11);// 小程序分享
        wechat.setPlatformActionListener(platformActionListener);
        wechat.share(shareParams);
    }

    private void loadFirstPageData() {
        // Resets lastPage and page together, so a refresh after reaching the end can page again.
        lastPage = false;
        page = 1;
        isRefresh = true;
        mModel.getSubscribeHome(mContext, GET_SUBSCRIBELIST, page,
                "", uid, "1");

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raises page before requesting. If that page fails, pageError steps it back, so the next
        // pull asks for the same page: with page 2 loaded, a pull requests 3, an error sets page
        // back to 2, and the next pull requests 3 again.
        if (!lastPage) {
            page++;
            mModel.getSubscribeHome(mContext, GET_SUBSCRIBELIST, page,
                    "", uid, "1");
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadFirstPageData();
    }

    @Override
    public void onMessageResponse(String flag) {
        // Ends both the refresh and the load-more indicator whatever request the reply answers.
        mRefreshView.finishRefresh();
        mRefreshView.finishLoadMore();
        if (GET_USERINFO.equals(flag)) {
            jxUserInfoModel = mModel.jxUserInfoBean;
            refreshUI(jxUserInfoModel);
        } else if (flag.equals("pageError")) {
            // A failed later page rolls page back. A failed first page shows the empty view and
            // the layout header, but only while no list reply has arrived yet.
            if (page > 1) {
                page--;
            } else {
                if (isFirstFetchData) {
                    mRecycleView.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                    llHeader2.setVisibility(View.VISIBLE);
                }
            }
        } else if (flag.equals(GET_SUBSCRIBELIST)) {
            isFirstFetchData = false;
            // On page 1, a non-empty list clears the old items before the append below, so a
            // refresh replaces the list. An empty page 1 switches to the empty view with llHeader2
            // and turns load-more off.
            if (page == 1) {
                if (!ArrayUtils.isNullOrEmpty(mModel.subscribeHomeBean.getSubscribe_list())) {
                    mRecycleView.setVisibility(View.VISIBLE);
                    ll_empty.setVisibility(View.GONE);
                    mRefreshView.setEnableLoadMore(true);
                    llHeader2.setVisibility(View.GONE);
                    mSubscribeHomeListAdapter.getData().clear();
                    mSubscribeHomeListAdapter.notifyDataSetChanged();
                } else {
                    mRecycleView.setVisibility(View.GONE);
                    ll_empty.setVisibility(View.VISIBLE);
                    llHeader2.setVisibility(View.VISIBLE);
                    mRefreshView.setEnableLoadMore(false);
                }
            }
            // Every non-empty page is appended. An empty one sets lastPage and shows the
            // no-more-data footer.
            if (!ArrayUtils.isNullOrEmpty(mModel.subscribeHomeBean.getSubscribe_list())) {
                mSubscribeHomeListAdapter.addData(mModel.subscribeHomeBean.getSubscribe_list());
            } else {
                lastPage = true;
                mRefreshView.finishLoadMoreWithNoMoreData();
            }
        } else if (TO_FOLLOW.equals(flag)) {
            // The follow reply carries the new state, and refreshFocus applies it to both buttons.
            Fstatus = mModel.modirltModel.getFstatus();
            refreshFocus(Fstatus);
        } else if ("userInfo".equals(flag)) {
            user_open_subscribe = mPublicModel.userInfoResult.getUser_open_subscribe();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jixuan_home;
    }

    /**
     * Each callback shows its toast through runOnUiThread, so the toasts run on the main thread
     * whatever thread the callback comes on.
     */
    PlatformActionListener platformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    String text = platform.getDb().exportData() + "    " + i + "成功 " + (hashMap == null ? "" : hashMap.toString());
                    Log.d("mobDemo", text);

                    TToast.show("分享成功");
                }
            });

        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            // Logs before switching threads, since logging needs no view access.
            Log.d("ShareSdkActivity", platform.getName() + "  " + i + "失败 " + throwable.getMessage());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    TToast.show("分享失败");
                }
            });

        }

        @Override
        public void onCancel(Platform platform, int i) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    TToast.show("取消");
                }
            });

        }
    };
}
