/*
 * Shows a user's profile page for the user id passed in the launching intent: a header with
 * avatar, wallpaper, counts and signature, a collapsing app bar, and a tab pager of content
 * fragments. Each onResume fetches the profile through RetrofitUtil. refreshUI fills the header,
 * uses isself to choose between own-page controls and the subscribe button, and passes the follow
 * status to refreshFocus. The subscribe button calls toFollow, whose reply updates Fstatus and
 * redraws the button. Scrolling the app bar sets the toolbar and status bar tint from an alpha
 * that runs from 0 upward, clamped at 1, and the share buttons send a ShareSDK mini-program card
 * for the loaded profile.
 */
package com.ixvador.activity.MyInfo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.activity.select.CollectionActivity;
import com.ixvador.activity.video.VideoPublishActivity;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.event.DanmuEvent;
import com.ixvador.widget.dialog.ShareDialogFragment;
import com.ixvador.fragment.myinfo.JXHomeFragment;
import com.ixvador.fragment.video.VideoHomeFragment;
import com.ixvador.jingfile_module.ui.activity.SearchTransitionActivity;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.model.JxUserInfoModel;
import com.ixvador.network.model.ModirltModel;
import com.ixvador.network.util.DataResultException;
import com.ixvador.network.util.RetrofitUtil;
import com.ixvador.widget.dialog.CustomDialog;
import app.storage.SpUtils;
import com.ixvador.utils.StatusBarUtil;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.ClickUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.ixvador.widget.CircleImageView;
import com.ixvador.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class JixuanHomeActivity extends BaseActivity {
    @BindView(R.id.appBar)
    AppBarLayout mAblAppBar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsing_toolbar;
    @BindView(R.id.tbToolbar)
    Toolbar mTbToolbar;
    @BindView(R.id.rlTitle)
    RelativeLayout mRlTitle;
    @BindView(R.id.mTabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.llHeader01)
    LinearLayout llHeader01;
    @BindView(R.id.llHeader02)
    LinearLayout llHeader02;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivSetting)
    ImageView ivSetting;
    @BindView(R.id.ivBack01)
    ImageView ivBack01;
    @BindView(R.id.ivSetting01)
    ImageView ivSetting01;
    /**
     * Id of the profile owner, read from the "uid" extra in onCreate; it becomes null if extras
     * exist without that key. It goes into the profile and follow requests, the fans/follow
     * screens, the fragments and the share path.
     */
    private String uid = "";
    /**
     * Each navigation click assigns a new Bundle here for its extras, so values from an earlier
     * click never carry over to the next screen.
     */
    private Bundle bundle;
    private Intent intent;
    /**
     * Last successful profile payload; it stays null until the first request succeeds, which is
     * why the share click checks it.
     */
    private JxUserInfoModel jxUserInfoModel;
    private ViewPagerFragAdapter mPagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab titles; initToolbar replaces this list, and its size is the pager's page count.
     */
    private List<String> fragmentTitles = new ArrayList<>();
    private String imgUrl, name, nickName;
    private int pg = 1;
    private ShareDialogFragment myDialogFragment;// 分享dialog
    @BindView(R.id.image_view)
    ImageView image_view;
    @BindView(R.id.tvGuanZhu)
    TextView tvGuanZhu;
    @BindView(R.id.tvFans)
    TextView tvFans;
    @BindView(R.id.tvCol)
    TextView tvCol;
    @BindView(R.id.tvFocus)
    TextView tvFocus;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.ivAvatar)
    CircleImageView ivAvatar;
    /**
     * Fstatus is the server's follow flag for the shown user, where "0" is rendered as not
     * subscribed. act is the action code toFollow sends, kept in a field so the confirm dialog's
     * listener can read it later.
     */
    private String Fstatus, act;
    /**
     * Held in a field so the dialog's own button listeners can dismiss it.
     */
    private CustomDialog dialog;
    @BindView(R.id.ivVideoPublish)
    ImageView ivVideoPublish;
    @BindView(R.id.tvContent01)
    TextView tvContent01;

    /**
     * isself is "1" when the profile is the signed-in user's own and stays null until refreshUI
     * runs; the avatar and collection clicks test it with "1".equals, so they do nothing before
     * the first load.
     */
    private String type, isself;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jixuan_home);
        ImmersionBar.with(this).fullScreen(false).navigationBarColor(R.color.white).init();
        // A local Bundle, separate from the bundle field used by navigation clicks; with no
        // extras, uid keeps its empty default and type stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            uid = bundle.getString("uid");
            type = bundle.getString("type");
        }
        System.out.println("----jxuid--------" + uid);
        // Only the pager and scroll handling are set up here; the profile itself is loaded in
        // onResume.
        initToolbar();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ImmersionBar state set up in onCreate and initToolbar is released by ImmersionBar
        // itself when the activity is destroyed.
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate reloads counts, follow state and avatar every time
        // the screen comes back, for example after returning from MemberActivity or the fans list.
        getUserInfo();
    }

    private void getUserInfo() {
        // The loading indicator is dismissed in onNext or onError; onCompleted does nothing.
        LoaddingShow();
        RetrofitUtil.getInstance().getJxuindex(MyApplication.getToken(), MyApplication.getVersionCode(), uid, new Subscriber<BaseResponse<JxUserInfoModel>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                // Only a DataResultException carries a message to show; other failures just close
                // the loading indicator.
                if (e instanceof DataResultException) {
                    DataResultException exception = (DataResultException) e;
                    TToast.show(exception.getMsg());
                }
            }

            @Override
            public void onNext(BaseResponse<JxUserInfoModel> mBaseResponse) {
                LoaddingDismiss();
                // Status "1" means success. A successful reply with null data leaves the page
                // unchanged, and any other status shows the server message.
                if (mBaseResponse.getStatus().equals("1")) {
                    if (mBaseResponse.getData() != null) {
                        jxUserInfoModel = mBaseResponse.getData();
                        refreshUI(jxUserInfoModel);
                    }
                } else TToast.show(mBaseResponse.getMsg());
            }
        });
    }

    @OnClick({R.id.ivBack, R.id.ivBack01, R.id.ivAvatar, R.id.ivShare, R.id.ivShare01, R.id.ivSetting,
            R.id.ivSetting01, R.id.llCol, R.id.llFans, R.id.llFocus, R.id.tvCol01, R.id.tvFans01, R.id.tvGuanZhu01,
            R.id.tvCol, R.id.tvFans, R.id.tvGuanZhu, R.id.tvFocus, R.id.ivSearch, R.id.ivSearch01, R.id.ivVideoPublish})
    public void onClick(View view) {
        // A click is handled only when ClickUtils.isFastClick returns true; otherwise the tap is
        // ignored entirely.
        if (ClickUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.ivBack:
                case R.id.ivBack01:
                    onBackPressed();
                    break;
                case R.id.ivAvatar:
                    // The avatar opens MemberActivity only on one's own page and only after
                    // refreshUI has set imgUrl and name.
                    if (!"1".equals(isself))
                        break;
                    if (imgUrl == null || name == null)
                        break;
                    bundle = new Bundle();
                    bundle.putString("avatarImg", imgUrl);
                    bundle.putString("nickName", name);
                    toActivity(MemberActivity.class, bundle);
                    break;
                case R.id.tvCol01:
                case R.id.tvCol:
                case R.id.llCol:
                    // Collection taps open the collection screen only on one's own page; on other
                    // pages they do nothing.
                    if ("1".equals(isself))
                        toActivity(CollectionActivity.class);
                    break;
                case R.id.tvFans01:
                case R.id.tvFans:
                case R.id.llFans:
                    bundle = new Bundle();
                    // FansAndFocusActivity receives this uid plus a flag, "0" from the fans views
                    // and "1" from the follow views.
                    bundle.putString("flag", "0");
                    bundle.putString("uid", uid);
                    toActivity(FansAndFocusActivity.class, bundle);
                    break;
                case R.id.tvGuanZhu01:
                case R.id.tvGuanZhu:
                case R.id.llFocus:
                    bundle = new Bundle();
                    bundle.putString("flag", "1");
                    bundle.putString("uid", uid);
                    toActivity(FansAndFocusActivity.class, bundle);
                    break;
                case R.id.tvFocus:
                    // Fstatus "0" subscribes at once with act "1". Any other value asks for
                    // confirmation and unsubscribes with act "2" only if the positive button is
                    // pressed. tvFocus is visible only when isself is not "1", which happens after
                    // refreshUI has set Fstatus.
                    if (Fstatus.equals("0")) {
                        act = "1";
                        toFollow("1");
                    } else {
                        act = "2";
                        dialog = new CustomDialog(mContext).builder()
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
                                        // Reads the act field at tap time; this branch has just
                                        // set it to "2".
                                        toFollow(act);
                                        dialog.dismiss();
                                    }
                                });
                        dialog.show();
                    }
                    break;
                case R.id.ivShare:
                case R.id.ivShare01:
                    // Sharing needs a loaded profile with a non-empty share picture; otherwise the
                    // tap does nothing.
                    if (jxUserInfoModel != null && !StringUtil.isEmpty(jxUserInfoModel.getSharepic())) {
                        toshare(jxUserInfoModel.getSharepic());
                    }
                    break;
                case R.id.ivSetting:
                case R.id.ivSetting01:
                    // Opens the same screen as the avatar tap but without its checks; refreshUI
                    // makes the settings icons visible only on one's own page.
                    bundle = new Bundle();
                    bundle.putString("avatarImg", imgUrl);
                    bundle.putString("nickName", name);
                    toActivity(MemberActivity.class, bundle);
                    break;
                case R.id.ivSearch:
                case R.id.ivSearch01:
                    SearchTransitionActivity.start(mContext, "select");
                    break;
                case R.id.ivVideoPublish:
                    toActivity(VideoPublishActivity.class);
                    break;
            }
        }
    }

    private void toFollow(String act) {
        LoaddingShow();
        // Sends the follow action for uid; on success the server's new follow status replaces
        // Fstatus and redraws the button.
        RetrofitUtil.getInstance().getModirlt(token, MyApplication.getVersionCode(), uid, act, new Subscriber<BaseResponse<ModirltModel>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                if (e instanceof DataResultException) {
                    DataResultException exception = (DataResultException) e;
                    TToast.show(exception.getMsg());
                }
            }

            @Override
            public void onNext(BaseResponse<ModirltModel> mBaseResponse) {
                LoaddingDismiss();
                if (mBaseResponse.getStatus().equals("1")) {
                    // A success reply with empty data leaves Fstatus and the button unchanged.
                    if (!StringUtil.isEmpty(mBaseResponse.getData())) {
                        Fstatus = mBaseResponse.getData().getFstatus();
                        Log.d("TAGTAGMess6", Fstatus + "");
                        refreshFocus(Fstatus);
                    }
                } else TToast.show(mBaseResponse.getMsg());
            }
        });
    }

    private void refreshUI(JxUserInfoModel jxUserInfoModel) {
        // Replies can arrive after the activity is destroyed; returning early keeps views
        // untouched and avoids starting Glide loads on a destroyed activity, which Glide rejects.
        if (isDestroy(JixuanHomeActivity.this)) {
            return;
        }
        name = jxUserInfoModel.getNickname();
        imgUrl = jxUserInfoModel.getLogo();
        isself = jxUserInfoModel.getIsself();
        // On one's own page, publish and settings are shown and the subscribe button is INVISIBLE,
        // so it still takes its space. On other pages it is the reverse, and the hidden controls
        // are GONE.
        if (isself.equals("1")) {
            ivVideoPublish.setVisibility(View.VISIBLE);
            ivSetting.setVisibility(View.VISIBLE);
            ivSetting01.setVisibility(View.VISIBLE);
            tvFocus.setVisibility(View.INVISIBLE);
        } else {
            ivSetting01.setVisibility(View.GONE);
            ivSetting.setVisibility(View.GONE);
            tvFocus.setVisibility(View.VISIBLE);
            ivVideoPublish.setVisibility(View.GONE);
        }
        Fstatus = jxUserInfoModel.getFstatus();
        refreshFocus(Fstatus);
        tvName.setText(name);
        // Appending "" always hands setText a string, so a numeric count is never taken as a
        // string resource id.
        tvGuanZhu.setText(jxUserInfoModel.getFollow() + "");
        tvFans.setText(jxUserInfoModel.getFans() + "");
        tvCol.setText(jxUserInfoModel.getOcol() + "");
        tvContent.setText(jxUserInfoModel.getUsign());

        //内联样式RequestOptions
        RequestOptions options = new RequestOptions();
        // The same default image shows while the avatar loads and if the load fails.
        options.error(R.mipmap.icon_default08);
        options.placeholder(R.mipmap.icon_default08);
        Glide.with(mContext)
                .load(jxUserInfoModel.getLogo())
                .apply(options)
                .into(ivAvatar);

        //加载背景图
        Glide.with(mContext).load(jxUserInfoModel.getWall())
                .into(image_view);
    }

    private void refreshFocus(String statuscode) {
        Log.d("TAGTAGMess7", statuscode);
        if (isDestroy(JixuanHomeActivity.this)) {
            return;
        }
        // The button is styled only on other users' pages; on one's own page nothing changes and
        // no event is posted.
        if (isself.equals("0")) {
            // Status "0" shows the subscribe style and posts a DanmuEvent with "0". Status "1" and
            // any other value show the subscribed style and post "1", so EventBus subscribers
            // receive the same state for this uid.
            if (statuscode.equals("0")) {
                //未关注
                tvFocus.setText("+ 订阅");
                tvFocus.setTextColor(getResources().getColor(R.color.white));
                tvFocus.setBackground(getResources().getDrawable(R.drawable.button_shape_gradient_subscribe));
                DanmuEvent danmuEvent = new DanmuEvent("0", uid, "2");
                EventBus.getDefault().post(danmuEvent);
            } else if (statuscode.equals("1")) {
                //已关注
                tvFocus.setText("已订阅");
                tvFocus.setTextColor(mContext.getResources().getColor(R.color.bt_gray));
                tvFocus.setBackground(getResources().getDrawable(R.drawable.button_shape_gradient_fans2_5));
                DanmuEvent danmuEvent = new DanmuEvent("1", uid, "2");
                EventBus.getDefault().post(danmuEvent);
            } else {
                tvFocus.setText("已订阅");
                tvFocus.setTextColor(mContext.getResources().getColor(R.color.bt_gray));
                tvFocus.setBackground(getResources().getDrawable(R.drawable.button_shape_gradient_fans2_5));
                DanmuEvent danmuEvent = new DanmuEvent("1", uid, "2");
                EventBus.getDefault().post(danmuEvent);
            }
        }
    }

    private void initListener() {
        mAblAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (mTbToolbar == null) {
                    return;
                }
                // Distance the app bar can collapse before only the toolbar and status bar remain.
                // Example: an app bar of 600 px, a 150 px toolbar and a 50 px status bar give 400.
                // verticalOffset is 0 when expanded and negative while collapsing, so -200 gives
                // alpha 0.5.
                int totalScrollRange = mAblAppBar.getHeight() - mTbToolbar.getHeight() - ImmersionBar.getStatusBarHeight(JixuanHomeActivity.this);
                float alpha = (float) Math.abs(verticalOffset) * 1.0f / (float) totalScrollRange;
                //1的时候完全消失了，去设置状态栏颜色，.5正好一半，0时为全显示
                setToolbarBackgroundColor(alpha);
                setStatusBarColor(alpha);
            }
        });
    }

    private void setStatusBarColor(float alpha) {
        ImmersionBar.with(this)
                .statusBarColor(getGradientOverlayColor(
                        ContextCompat.getColor(this, R.color.white), alpha > 1 ? 1 : alpha))
                .init();
        // Above half opacity the white tint dominates, so light mode is chosen; at 0.5 or below,
        // dark mode is set. At exactly 0.5 the status bar stays in dark mode while
        // setToolbarBackgroundColor has already switched to the collapsed header.
        if (alpha > 0.5) {
            StatusBarUtil.setLightMode(this);//设置状态栏白色背景,黑色字体
        } else {
            StatusBarUtil.setDarkMode(this);//设置状态栏颜色黑色,白色字体
        }
    }

    private void setToolbarBackgroundColor(float alpha) {
        mTbToolbar.setBackgroundColor(
                getGradientOverlayColor(ContextCompat.getColor(this, R.color.white), alpha > 1 ? 1 : alpha));
        collapsing_toolbar.setContentScrimColor(
                getGradientOverlayColor(ContextCompat.getColor(this, R.color.white), alpha > 1 ? 1 : alpha));
        // Below 0.5 the expanded header and first back button show with an empty title. From 0.5
        // up, the second header and second back button show, and the user name becomes the title.
        if (alpha < 0.5) {
            tvTitle.setText("");
            llHeader01.setVisibility(View.VISIBLE);
            llHeader02.setVisibility(View.GONE);
            ivBack.setVisibility(View.VISIBLE);
            ivBack01.setVisibility(View.GONE);
        } else {
            tvTitle.setText(name + "");
            llHeader01.setVisibility(View.GONE);
            llHeader02.setVisibility(View.VISIBLE);
            ivBack01.setVisibility(View.VISIBLE);
            ivBack.setVisibility(View.GONE);
        }
    }

    // 保留颜色的 RGB，按比例缩放其透明度
    private int getGradientOverlayColor(int color, float alpha) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        // Example: white 0xFFFFFFFF with alpha 0.5 gives (int)(255 * 0.5) = 127, so 0x7FFFFFFF;
        // alpha 0 gives fully transparent white.
        return Color.argb((int) (Color.alpha(color) * alpha), red, green, blue);
    }

    private void initToolbar() {
        // Shows the bars with dark status bar text. The scroll listener later re-initialises the
        // status bar colour on every offset change.
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_SHOW_BAR)
                .statusBarDarkFont(true)
                .init();
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            CollapsingToolbarLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) mTbToolbar.getLayoutParams();
            // Moves the toolbar down by the status bar height, less 9 px, so its content sits
            // below the status bar area; this is applied only above KitKat.
            layoutParams.topMargin = statusBarHeight - 9;
            mTbToolbar.setLayoutParams(layoutParams);
        }
        // The "video" preference decides the tabs: "1" puts a short-video tab before the two
        // content tabs, and an empty or any other value gives two tabs. The adapter's getItem
        // reads the same preference, and its positions must line up with these titles.
        String videoside = SpUtils.getString(mContext, "video");
        if (StringUtil.isEmpty(videoside))
            videoside = "0";
        if (videoside.equals("1")) {
            fragmentTitles = new ArrayList<String>(3) {
                {
                    add("短视频");
                    add("投稿");
                    add("热门");
                }
            };
        } else {
            fragmentTitles = new ArrayList<String>(2) {
                {
                    add("投稿");
                    add("热门");
                }
            };
        }
        //设置ViewPager
        mPagerAdapter = new ViewPagerFragAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setCurrentItem(0);
        mViewPager.setOffscreenPageLimit(0);
        mTabLayout.setViewPager(mViewPager);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void toshare(String getSharepic) {
        // Uses ShareSDK's Wechat platform; the share type set below sends a mini-program card
        // rather than a plain link.
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);//Wechat.NAME微信好友
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setText(name + "的星球主页");
        sp.setTitle(name + "的星球主页");
        sp.setUrl("https://www.sample-site.example/");
        //设置小程序卡片分享
        sp.setWxUserName("YOUR_MINI_PROGRAM_ID");//小程序的原始ID
        // The mini-program page path carries this profile's uid, so the card opens the same user.
        sp.setWxPath("pages/my/whaleSelection?uid=" + uid + "&type=App");//小程序页面的路径，有传参的写上传参字段
        sp.setWxMiniProgramType(0);
        // The loaded share picture becomes the card image.
        sp.setImageUrl(getSharepic);
        sp.setShareType(Platform.SHARE_WXMINIPROGRAM);//小程序分享
        //调用分享
        wechat.setPlatformActionListener(platformActionListener);
        wechat.share(sp);
    }

    //处理分享结果回调
    PlatformActionListener platformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(final Platform platform, final int action, final HashMap<String, Object> hashMap) {
            // Each result is moved to the UI thread before its toast, because toasts and other UI
            // work must run there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.d("mobDemo", platform.getDb().exportData() + "    " + action + "成功 " + (hashMap == null ? "" : hashMap.toString()));
                    TToast.show("分享成功");
                }
            });
        }

        @Override
        public void onError(Platform platform, int i, final Throwable throwable) {
            // The failure is logged on the callback's thread before the toast is posted to the UI
            // thread.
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

    public class ViewPagerFragAdapter extends FragmentPagerAdapter {
        /**
         * Holds the most recently built fragment; getItem overwrites it on each call and returns
         * it.
         */
        Fragment fragment;

        public ViewPagerFragAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Same preference check as initToolbar. With "1", positions 0–2 map to
            // VideoHomeFragment, then JXHomeFragment with an empty type, then with "hot".
            // Otherwise positions 0–1 map to the two JXHomeFragment variants. FragmentPagerAdapter
            // calls this only when it has no fragment for that position yet.
            String videoside = SpUtils.getString(mContext, "video");
            if (StringUtil.isEmpty(videoside))
                videoside = "0";
            if (videoside.equals("1")) {
                if (position == 0) {
                    fragment = VideoHomeFragment.newInstance(uid);
                } else if (position == 1) {
                    fragment = JXHomeFragment.newInstance(uid, "");
                } else if (position == 2) {
                    fragment = JXHomeFragment.newInstance(uid, "hot");
                }
            } else {
                if (position == 0) {
                    fragment = JXHomeFragment.newInstance(uid, "");
                } else if (position == 1) {
                    fragment = JXHomeFragment.newInstance(uid, "hot");
                }
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Labels come from the list built in initToolbar, so tab names and count follow the
            // same preference as getItem.
            return fragmentTitles.get(position);
        }

        @Override
        public int getCount() {
            return fragmentTitles.size();
        }
    }
}
