/*
 * Shows the detail page for one shared file and drives its download, restore, share and VIP upsell
 * actions. init reads the file id and back-navigation flag from the intent, shows a skeleton over
 * the scroll view, and starts two requests whose results come back through onMessageResponse under
 * the tags GET_HUABEI and GET_DOWN_DETAILS. refreshUI fills the page from the NewDownLoadBean held
 * in downLoadModel, which later click handlers also read. Starting a download is a chain: a
 * storage permission check, a duplicate check against DownloadManager in addTask, a link request,
 * and then task creation when the GET_DOWN_TASK response arrives. Popups, coupon claims, restores
 * and errors are handled the same way, keyed by the message tag the model reports.
 */
package com.ixvador.FM_Module.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.talvetor.download.DownloadInfo;
import com.talvetor.download.DownloadManager;
import com.talvetor.download.DownloadTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.ViewSkeletonScreen;
import com.ixvador.FM_Module.adapter.DownGameBannerAdapter;
import com.ixvador.FM_Module.adapter.DownTaskBannerAdapter;
import com.ixvador.FM_Module.dialog.ViPDownDialog;
import com.ixvador.JM_Module.ui.PrivateCloudActivity;
import com.ixvador.Person_Module.activity.HuaBeiVipActivity;
import com.ixvador.Person_Module.activity.VipInfoActivity;
import com.ixvador.Person_Module.adapter.NewHuaBeiVipLevelAdapter;
import com.ixvador.adapter.PraiseListAdapter;
import com.ixvador.R;
import com.ixvador.Subscribe_Module.adapter.MyNewsBannerAdapter;
import com.ixvador.Subscribe_Module.bean.ActivityBannerBean;
import com.ixvador.TGY_Module.activity.TaskDetailActivity;
import com.ixvador.TGY_Module.activity.TuiGYHomeActivity;
import com.ixvador.activity.GamesWebActivity;
import com.ixvador.activity.LoadWebActivity;
import com.ixvador.activity.main.MainActivity;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.event.DanmuEvent;
import com.ixvador.event.FeiMaoCloudEvent;
import com.ixvador.event.PrivateFileDelMoveEvent;
import com.ixvador.interfaces.IPermissionsCallback;
import com.ixvador.network.bean.NewDownLoadBean;
import com.ixvador.network.bean.NewVipInfoBean;
import com.ixvador.network.model.FMModel;
import com.ixvador.network.model.PersonModel;
import com.ixvador.network.model.PublicModel;
import com.ixvador.utils.ActivityUtils;
import activity.AppManager;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.utils.ClickUtils;
import app.storage.SpUtils;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.FileIconUtils;
import com.ixvador.widget.BorderTextView;
import com.ixvador.widget.CircleImageView;
import com.ixvador.widget.MyGridLayoutManager;
import com.ixvador.widget.PraiseListLayoutManager;
import com.ixvador.widget.dialog.CustomDialog;
import com.ixvador.widget.dialog.FokaDialog;
import com.ixvador.widget.dialog.IOSDialog;
import com.ixvador.widget.dialog.OpenProDialog;
import com.ixvador.widget.dialog.RedPacketDialog;
import com.ixvador.widget.dialog.ShareDialogFragment;
import com.ixvador.widget.dialog.VipOpenCardDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.mob.MobSDK;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 下载详情
 */

public class DownLoadActivity extends BaseActivity<FMModel> {
    private static final String TAG = "DownLoadActivity";
    private ShareDialogFragment myDialogFragment;
    private String nickName;
    /**
     * ShareSDK callback for the share started in toshare. Each callback shows its toast through
     * runOnUiThread, so the UI work runs on the main thread whichever thread delivers the
     * callback.
     */
    PlatformActionListener platformActionListener = new PlatformActionListener() {
        @Override
        public void onError(Platform platform, int action, Throwable t) {
            Log.d("ShareSdkActivity", platform.getName() + "  " + action + "失败 " + t.getMessage());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    TToast.show("分享失败");
                }
            });
        }

        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // res may be null here; it is logged as an empty string in that case.
                    Log.d("mobDemo", platform.getDb().exportData() + "    " + action + "成功 " + (res == null ? "" : res.toString()));
                    TToast.show("分享成功");
                }
            });
        }

        @Override
        public void onCancel(Platform platform, int action) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    TToast.show("取消");
                }
            });
        }
    };
    private PraiseListAdapter adapter;
    private PublicModel mPublicModel;
    @BindView(R.id.sl05)
    CardView sl05;
    @BindView(R.id.toHimPace)
    LinearLayout toHimPace;//个人空间
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.ivBanner)
    ImageView ivBanner;//会员横幅
    @BindView(R.id.ivHuaBei)
    ImageView ivHuaBei;
    @BindView(R.id.text5)
    TextView text5;
    @BindView(R.id.tv_share01)
    ImageView tv_share01;
    @BindView(R.id.tvName01)
    TextView tvName01;
    @BindView(R.id.tvDate02)
    TextView tvDate02;
    @BindView(R.id.tvtvVipPackage01)
    TextView tvtvVipPackage01;
    @BindView(R.id.tvVipPackage)
    TextView tvVipPackage;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvContent01)
    TextView tvContent01;


    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.tvVipName)
    BorderTextView tvVipName;
    private String uid;
    private String avatar;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.ivTGY03)
    ImageView ivTGY03;//推广员
    @BindView(R.id.ivGame03)
    ImageView ivGame03;//游戏
    @BindView(R.id.ivHB02)
    ImageView ivHB02;//画呗
    @BindView(R.id.ivAvatar)
    CircleImageView ivAvatar;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.myScrollView)
    NestedScrollView myScrollView;

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvSize)
    TextView tvSize;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.ivPic)
    ImageView ivPic;
    @BindView(R.id.tvTGYRight)
    TextView tvTGYRight;
    @BindView(R.id.tvGameRight)
    TextView tvGameRight;
    @BindView(R.id.tvHBRight)
    TextView tvHBRight;
    /**
     * Intent extra read in init. The value "0" makes back navigation open MainActivity and finish
     * every other activity, while any other value or none uses the default back behaviour.
     */
    private String flag;
    private List<DownloadInfo> mFinishData;
    /**
     * Download key for the current file, set in addTask from the file id and compared against the
     * keys of existing DownloadInfo entries.
     */
    private String key;

    @BindView(R.id.llNotVip)
    LinearLayout llNotVip;//暂无会员孔

    @BindView(R.id.llYesVip)
    LinearLayout llYesVip;//是会员
    @BindView(R.id.llTuiGY)
    LinearLayout llTuiGY;
    @BindView(R.id.banner_games)
    Banner banner_games;
    Banner banner_news;
    @BindView(R.id.banner_task)
    Banner taskBannerView;
    @BindView(R.id.banner_left)
    ImageView banner_left;
    @BindView(R.id.banner_right)
    ImageView banner_right;
    @BindView(R.id.ll_games_banner)
    LinearLayout ll_games_banner;
    LinearLayout ll_news_banner;
    @BindView(R.id.ll_task_banner)
    LinearLayout llTaskBanner;


    @BindView(R.id.tvCouponNum)
    TextView tvCouponNum;
    @BindView(R.id.tvVip)
    BorderTextView tvVip;//是否续费


    //已是会员
    @BindView(R.id.llvip_nopass)
    LinearLayout llvip_nopass;
    @BindView(R.id.llvip_pass)
    LinearLayout llvip_pass;

    private String other;
    private String down;
    private String tgy;
    private String games;
    /**
     * Set in addTask and reused when the GET_DOWN_TASK response creates the task, so addTask must
     * run before that response is handled.
     */
    private DownloadManager controller;
    /**
     * Replaced by a new empty list on every addTask call. The GET_DOWN_TASK handler appends the
     * new task here and starts element 0.
     */
    private List<DownloadTask> tasks;
    private List<DownloadTask> mContinueData;
    private PraiseListLayoutManager commentListLayoutManager;
    private IOSDialog mDialog;
    private String id;//文件id
    /**
     * myissvip holds the detail's "1"/other member flag. svipid holds the detail's myisever value.
     */
    private String myissvip, svipid;//是否会员
    private NewDownLoadBean downLoadModel;
    private VipOpenCardDialog vipOpenCardDialog;//会员卡弹窗
    private String endtime;
    private CardView container1;
    private RedPacketDialog redPacketDialog;//开通会员立得红包 弹窗
    private CustomDialog dialog;
    private OpenProDialog mOpenProDialog;
    private String private_unloading;//1 恢复文件 0 去开通页面
    @BindView(R.id.llYesVipNews)
    LinearLayout llYesVipNews;//有会员新闻
    TextView tvNewsTitles;//新闻标题

    @BindView(R.id.llNoVipNews)
    LinearLayout llNoVipNews;//无会员新闻

    @BindView(R.id.tvGetCoupon)
    TextView tvGetCoupon;//领取下载券
    private String couponId;//下载券id
    @BindView(R.id.ivAvatar1)
    CircleImageView ivYesAvatar;
    @BindView(R.id.tvName02)
    TextView tvYesName;

    private String downTotal;//单日下载量限制
    private String if_send_private;
    @BindView(R.id.mRecycleViewVip)
    RecyclerView mRecycleViewVip;
    private List<NewVipInfoBean.SvipsBean> svipsBeans;
    private NewHuaBeiVipLevelAdapter mVipLevelAdapter;
    private NewVipInfoBean newVipInfoBean;
    @BindView(R.id.tvqcVip)
    ImageView ivqcVip;
    @BindView(R.id.tvdcVip)
    ImageView ivdcVip;
    @BindView(R.id.tvFmVip)
    ImageView ivFmVip;
    @BindView(R.id.tvnoVip)
    ImageView ivnoVip;
    @BindView(R.id.tvJmVip)
    ImageView ivJmVip;
    @BindView(R.id.tvVip01)
    TextView tvVip01;
    private FokaDialog fokaDialog;
    private PersonModel mPersonModel;
    private ViPDownDialog mDialog1;
    /**
     * Placeholder shimmer bound over myScrollView in init and hidden in refreshUI once the detail
     * arrives.
     */
    private ViewSkeletonScreen skeletonScreen;//骨架屏

    /**
     * Supplies the page's main model. Its responses, including file detail, restore, coupon and
     * download link, arrive in onMessageResponse.
     */
    @Override
    protected FMModel setModel() {
        return new FMModel(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_down_load;
    }

    /**
     * Sets up models and the status bar, reads feature flags and intent extras, then fires the two
     * initial requests. initUI runs before the requests so the VIP grid has its layout manager
     * before refreshHBUI attaches an adapter.
     */
    @Override
    protected void init() {
        // Each model registers this activity as its response listener and observes the activity
        // lifecycle, so its results are reported through onMessageResponse.
        mPublicModel = new PublicModel(this);
        mPublicModel.addResponseListener(this);
        getLifecycle().addObserver(mPublicModel);
        mPersonModel = new PersonModel(this);
        mPersonModel.addResponseListener(this);
        getLifecycle().addObserver(mPersonModel);

        // Reports privacy-policy consent to MobSDK, which ShareSDK sharing in toshare relies on.
        MobSDK.submitPolicyGrantResult(true, null);
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this)
                .navigationBarColor(R.color.default_background)
                .statusBarDarkFont(true) //状态栏字体颜色为黑色
                .statusBarColor(R.color.default_background)
                .init();
        container1 = findViewById(R.id.container1);
        //是否展示各个板块
        down = SpUtils.getString(this, "down");
        other = SpUtils.getString(mContext, "other");
        tgy = SpUtils.getString(mContext, "tgy");
        games = SpUtils.getString(mContext, "game");
        // id and flag stay null when the activity is started without extras, and id is then passed
        // as null to the detail request.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id");
            flag = bundle.getString("flag");
        }

        // Missing section flags fall back to "0", so later equals calls on games, down, other and
        // tgy never see null. Only games and down are read again in the shown code.
        if (TextUtils.isEmpty(games)) {
            games = "0";
        }

        if (TextUtils.isEmpty(down)) {
            down = "0";
        }

        if (TextUtils.isEmpty(other)) {
            other = "0";
        }

        if (TextUtils.isEmpty(tgy)) {
            tgy = "0";
        }

        // The promoter section and container1 start hidden. container1 stays hidden whatever down
        // holds, because the down check below only hides it again.
        llTuiGY.setVisibility(View.GONE);
        container1.setVisibility(View.GONE);

        if (!down.equals("1")) {
            container1.setVisibility(View.GONE);
        }
        //骨架屏
        skeletonScreen = Skeleton.bind(myScrollView)
                .load(R.layout.activity_down_load_skeleton)
                .shimmer(true)
                .angle(20)
                .duration(1500)
                .color(R.color.white)
                .show();
        // Kept invisible while the skeleton is shown. refreshUI makes it visible again.
        myScrollView.setVisibility(View.INVISIBLE);


        initUI();

        // VIP level data, reported back as GET_HUABEI and rendered by refreshHBUI.
        if (mPersonModel != null) {
            mPersonModel.initHBData(mContext, GET_HUABEI);
        }

        // File detail for the intent's id, reported back as GET_DOWN_DETAILS and rendered by
        // refreshUI.
        mModel.newfiledetail(mContext, id, GET_DOWN_DETAILS);
    }

    /**
     * Rebuilds the VIP level grid from the level-info response. While the activity is alive, the
     * list is reset and then, only if the response has levels, replaced by the response's own list
     * and bound to a new adapter. A tap on a level opens HuaBeiVipActivity with that level's
     * vipid.
     */
    private void refreshHBUI(NewVipInfoBean newVipInfoBean) {
        if (!isDestroy(this)) {
            if (svipsBeans == null) {
                svipsBeans = new ArrayList<>();
            } else {
                svipsBeans.clear();
            }
            // With an empty or null level list the old adapter and visibility are left as they
            // were, and only svipsBeans is cleared.
            if (!ArrayUtils.isNullOrEmpty(newVipInfoBean.getSvips())) {
                //解析会员等级数据
                svipsBeans = newVipInfoBean.getSvips();
                if_send_private = newVipInfoBean.getIf_send_private();
                mVipLevelAdapter = new NewHuaBeiVipLevelAdapter(mContext, svipsBeans, if_send_private);
                mRecycleViewVip.setAdapter(mVipLevelAdapter);
                mVipLevelAdapter.notifyDataSetChanged();
                mRecycleViewVip.setVisibility(View.VISIBLE);
                mVipLevelAdapter.setOnItemClickListener((view, position, data) -> {
                    if (ClickUtils.isFastClick()) {
                        //跳转会员页面(画呗会员模块)
                        Bundle bundle = new Bundle();
                        bundle.putString("vipid", data.getVipid());
                        toActivity(HuaBeiVipActivity.class, bundle);
                    }
                });
            }
        } else {
            // Reached only when the activity is already destroyed.
            mRecycleViewVip.setVisibility(View.GONE);
        }
    }

    /**
     * Renders the file detail into the page. All view work is skipped once the activity is
     * destroyed, but the popup check at the end runs in every case, even with a null model.
     */
    private void refreshUI(NewDownLoadBean downLoadModel) {
        if (!isDestroy(this)) {
            // Swaps the skeleton for the real content before any field is filled, so the page
            // becomes visible even if the model is null.
            skeletonScreen.hide();
            myScrollView.setVisibility(View.VISIBLE);
            if (downLoadModel != null) {
                private_unloading = downLoadModel.getPrivate_unloading();
                downTotal = downLoadModel.getDay_down_total();
                // A fresh news-banner layout is inflated on each call, and banner_news,
                // ll_news_banner and tvNewsTitles are repointed to it. It is attached to the
                // member or non-member news container below, and not attached at all when myissvip
                // is empty.
                View view = LayoutInflater.from(mContext).inflate(R.layout.ll_news_banner, null, false);
                ll_news_banner = view.findViewById(R.id.ll_news_banner);
                banner_news = view.findViewById(R.id.banner_news);
                tvNewsTitles = view.findViewById(R.id.tvNewsTitles);
                banner_news.addBannerLifecycleObserver(this);

                if (!TextUtils.isEmpty(downLoadModel.getHb_banner())) {
                    ivHuaBei.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(downLoadModel.getHb_banner()).into(ivHuaBei);
                } else {
                    ivHuaBei.setVisibility(View.GONE);
                }
                // "1" shows the member panels and places the news banner under the member news
                // container. Any other non-empty value shows the non-member panels instead.
                if (!TextUtils.isEmpty(downLoadModel.getMyissvip())) {
                    myissvip = downLoadModel.getMyissvip();
                    if ("1".equals(myissvip)) {
                        llYesVip.setVisibility(View.VISIBLE);
                        llYesVipNews.setVisibility(View.VISIBLE);
                        llNotVip.setVisibility(View.GONE);
                        llYesVipNews.addView(view);
                    } else {
                        llYesVip.setVisibility(View.GONE);
                        llNoVipNews.setVisibility(View.VISIBLE);
                        llNotVip.setVisibility(View.VISIBLE);
                        llNoVipNews.addView(view);
                    }
                }

                adapter = new PraiseListAdapter(R.layout.item_praise_view, datas);
                commentListLayoutManager = new PraiseListLayoutManager(mContext, 3);
                commentListLayoutManager.setType(100);
                commentListLayoutManager.setAutoMeasureEnabled(true);

                // The coupon id is taken from the detail's vipcou object. A tap on ivBanner uses
                // it to claim the coupon.
                couponId = downLoadModel.getVipcou().getId();
                adapter.notifyDataSetChanged();
                svipid = downLoadModel.getMyisever();
                endtime = downLoadModel.getMyendtime();
                uid = downLoadModel.getUid();

                avatar = downLoadModel.getLogo();
                nickName = downLoadModel.getUname();
                if (downLoadModel.getLogo() != null) {
                    RequestOptions options = new RequestOptions();
                    options.error(R.mipmap.icon_default);
                    options.placeholder(R.mipmap.icon_default);
                    Glide.with(mContext).load(downLoadModel.getLogo()).apply(options).into(ivAvatar);
                }


                tvNickName.setText(downLoadModel.getUname());

                // Badge rules: all five are hidden first, and the no-VIP badge shows only when
                // none of isever, isfmyvip, isprovip or isyouvip is "1". For example, isever "0",
                // isfmyvip "1" and isprovip "1" show the Fm and Jm badges and keep the no-VIP
                // badge hidden.
                ivnoVip.setVisibility(View.GONE);
                ivdcVip.setVisibility(View.GONE);
                ivJmVip.setVisibility(View.GONE);
                ivFmVip.setVisibility(View.GONE);
                ivqcVip.setVisibility(View.GONE);
                if ("1".equals(downLoadModel.getIsever()) || "1".equals(downLoadModel.getIsfmyvip()) || "1".equals(downLoadModel.getIsprovip()) || "1".equals(downLoadModel.getIsyouvip())) {

                } else {
                    ivnoVip.setVisibility(View.VISIBLE);
                    ivdcVip.setVisibility(View.GONE);
                    ivJmVip.setVisibility(View.GONE);
                    ivFmVip.setVisibility(View.GONE);
                    ivqcVip.setVisibility(View.GONE);
                }
                // The Fm badge is considered only when isever is exactly "0". Any value other than
                // "1" or "0" shows neither badge.
                if ("1".equals(downLoadModel.getIsever())) {
                    ivdcVip.setVisibility(View.VISIBLE);
                } else if ("0".equals(downLoadModel.getIsever())) {
                    if ("1".equals(downLoadModel.getIsfmyvip())) {
                        ivFmVip.setVisibility(View.VISIBLE);
                    }
                }

                if ("1".equals(downLoadModel.getIsprovip())) {
                    ivJmVip.setVisibility(View.VISIBLE);
                } else {
                    ivJmVip.setVisibility(View.GONE);
                }

                if ("1".equals(downLoadModel.getIsyouvip())) {
                    ivqcVip.setVisibility(View.VISIBLE);
                } else {
                    ivqcVip.setVisibility(View.GONE);
                }

                //是否是会员 0非会员
                if (downLoadModel.getMyissvip().equals("0")) {
                    //非会员
                    llvip_pass.setVisibility(View.GONE);
                    llvip_nopass.setVisibility(View.VISIBLE);
                } else {
                    // Reached for any myissvip other than "0". It shows the member level and end
                    // time, and issvip "1" selects the renew label over the open label.
                    llvip_pass.setVisibility(View.VISIBLE);
                    llvip_nopass.setVisibility(View.GONE);
                    tvVip01.setText(downLoadModel.getMyslevel());
                    tvEndTime.setText(downLoadModel.getMyendtime());

                    if (downLoadModel.getIssvip().equals("1")) {
                        //继续续费
                        tvVipName.setText("立即续费");
                    } else {
                        tvVipName.setText("立即开通");
                    }
                }

                // For example, downvol "5" gives "我的下载券:5张".
                tvCouponNum.setText("我的下载券:" + downLoadModel.getDownvol() + "张");
                // The file icon is chosen from the extension by FileIconUtils.
                ivPic.setImageResource(FileIconUtils.GetHeaderImgById((downLoadModel.getExt())));
                tvName.setText(downLoadModel.getName());

                tvSize.setText("文件大小：" + downLoadModel.getSize());
                tvContent.setSelected(true);
                tvContent.setText("本文件内容由" + downLoadModel.getUname() + "自行上传，并不代表本站立场");
                tvTGYRight.setTextColor(getResources().getColor(R.color.txt_fm_theme));
                tvGameRight.setTextColor(getResources().getColor(R.color.txt_jm_theme));
                tvHBRight.setTextColor(getResources().getColor(R.color.txt_fm_theme));
                ivTGY03.setImageResource(R.mipmap.icon_fm_right);
                ivHB02.setImageResource(R.mipmap.icon_fm_right);
                ivGame03.setImageResource(R.mipmap.icon_jm_right);
                //加载推广任务轮播数据
                if (taskBannerList == null) {
                    // The same list instance is kept and refilled, and DownTaskBannerAdapter is
                    // built on it, so click positions in the task banner index this list.
                    taskBannerList = new ArrayList<>();
                } else {
                    taskBannerList.clear();
                }
                // The task banner is shown only when the detail has tasks. It is created on the
                // first call and only updated with setDatas after that.
                if (!ArrayUtils.isNullOrEmpty(downLoadModel.getTasks())) {
                    taskBannerList.addAll(downLoadModel.getTasks());
                    showTaskBannerStart();
                    llTaskBanner.setVisibility(View.VISIBLE);
                } else {
                    llTaskBanner.setVisibility(View.GONE);
                }
                //加载h5游戏banner
                if (games.equals("1")) {
                    // The game banner is considered only when the stored "game" flag is "1", and
                    // it is shown only when the detail also has game banners.
                    if (h5BannerList == null) {
                        h5BannerList = new ArrayList<>();
                    } else {
                        h5BannerList.clear();
                    }
                    if (!ArrayUtils.isNullOrEmpty(downLoadModel.getH5game_bannerurl())) {
                        h5BannerList.addAll(downLoadModel.getH5game_bannerurl());
                        try {
                            // Pauses the calling thread for 500 ms before binding the banner. If
                            // the sleep is interrupted, the banner is neither set up nor made
                            // visible, and only the stack trace is printed.
                            Thread.sleep(500);
                            showGameBannerStart();
                            ll_games_banner.setVisibility(View.VISIBLE);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else {
                        ll_games_banner.setVisibility(View.GONE);
                    }
                } else {
                    ll_games_banner.setVisibility(View.GONE);
                }

                // The news title is always hidden. The banner itself shows only when the detail
                // has activity banners, after a 300 ms pause handled the same way as the game
                // banner.
                tvNewsTitles.setVisibility(View.GONE);
                if (newsBannerList == null) {
                    newsBannerList = new ArrayList<>();
                } else {
                    newsBannerList.clear();
                }
                if (!ArrayUtils.isNullOrEmpty(downLoadModel.getActivity_banner())) {
                    newsBannerList.addAll(downLoadModel.getActivity_banner());
                    try {
                        Thread.sleep(300);
                        showNewsBannerStart();
                        ll_news_banner.setVisibility(View.VISIBLE);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    ll_news_banner.setVisibility(View.GONE);
                }

                adapter.setNewData(datas);
                adapter.notifyDataSetChanged();


                //会员信息
                if (!TextUtils.isEmpty(downLoadModel.getMylogo())) {
                    RequestOptions options = new RequestOptions();
                    options.error(R.mipmap.icon_default);
                    options.placeholder(R.mipmap.icon_default);
                    Glide.with(mContext).load(downLoadModel.getMylogo()).apply(options).override(Target.SIZE_ORIGINAL).into(ivYesAvatar);
                }
                tvYesName.setText(downLoadModel.getMynickname());
                tvVipPackage.setText(downLoadModel.getMyvipname());
                tvDate.setText(downLoadModel.getMyvipend());
                text5.setText(downLoadModel.getCoupon_text());
                tvName01.setText(downLoadModel.getWelcom_text());
                tvtvVipPackage01.setText(downLoadModel.getVip_text());
                tvDate02.setText(downLoadModel.getVip_time_text());
                // The extra member note under the VIP card is hidden only when myisever is "1".
                if ("1".equals(downLoadModel.getMyisever())) {
                    tvContent01.setVisibility(View.GONE);
                } else {
                    tvContent01.setVisibility(View.VISIBLE);
                }
                // The coupon banner image is loaded at original size only when vipcou has a
                // banner2 URL. Otherwise ivBanner keeps whatever it showed before.
                if (!TextUtils.isEmpty(downLoadModel.getVipcou().getBanner2())) {
                    Glide.with(mContext).load(downLoadModel.getVipcou().getBanner2()).override(Target.SIZE_ORIGINAL).into(ivBanner);
                }

            }
        }
        //        是否弹出弹窗
        String popWindow = SpUtils.getString(mContext, "Popupwindow");
        // The stored "Popupwindow" flag defaults to "0". Only "1" asks PublicModel for popup type
        // "2", and the answer comes back as POP_WINDOW.
        if (TextUtils.isEmpty(popWindow)) popWindow = "0";
        if ("1".equals(popWindow)) {
            //是否显示开通会员卡弹窗
            if (mPublicModel != null) {//是开通会员卡2
                mPublicModel.getPopWindow(mContext, "2" + "", POP_WINDOW);
            }
        }

    }

    /**
     * Shared Bundle reused by the game-banner, promoter, report and popup handlers. Each handler
     * assigns a new instance before filling it.
     */
    private Bundle bundle;
    private final int REQUEST_PERMISSION_CODE = 1;
    /**
     * Lists refilled from each detail response and shared by reference with the banner adapters
     * created from them.
     */
    private List<NewDownLoadBean.TasksBean> taskBannerList = null;
    private List<NewDownLoadBean.h5game_bannerurlBean> h5BannerList = null;
    private DownTaskBannerAdapter taskBannerAdapter = null;
    private DownGameBannerAdapter gamesBannerAdapter;
    private List<ActivityBannerBean> newsBannerList = null;
    private MyNewsBannerAdapter newsBannerAdapter;
    private String taskId, taskName;
    /**
     * Instance-level tag for the download-link request made in addTask and handled in
     * onMessageResponse.
     */
    public  final String GET_DOWN_TASK = "get_down_task";

    /**
     * 劵包链接
     */
    private void showNewsBannerStart() {
        // The adapter and click listener are created only on the first call. Later calls push the
        // refilled list with setDatas.
        if (newsBannerAdapter == null) {
            newsBannerAdapter = new MyNewsBannerAdapter(newsBannerList, mContext, "1");
            banner_news.setAdapter(newsBannerAdapter).setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    // Clicking an item whose id is "1" also sends a stat record ("50", "2"), whose
                    // RECORD_STAT response is ignored.
                    String is_h5link = newsBannerAdapter.getData(position).getIs_h5link();
                    String link_url = newsBannerAdapter.getData(position).getLink_url();
                    if (!TextUtils.isEmpty(newsBannerAdapter.getData(position).getId()) && "1".equals(newsBannerAdapter.getData(position).getId())) {
                        //记录统计
                        if (mPublicModel != null)
                            mPublicModel.inputRecordStat(mContext, RECORD_STAT, "50", "2");
                    }

                    // is_h5link "1" with a non-empty link opens LoadWebActivity with the link and
                    // H5 title. "1" with an empty link does nothing. Any other value, including
                    // empty, opens VipInfoActivity.
                    if (!TextUtils.isEmpty(is_h5link)) {
                        if ("1".equals(is_h5link)) {
                            //跳转h5
                            if (!TextUtils.isEmpty(link_url)) {
                                Bundle bundle = new Bundle();
                                bundle.putString("url", link_url);
                                bundle.putString("title", newsBannerAdapter.getData(position).getH5_title());
                                toActivity(LoadWebActivity.class, bundle);
                            }
                        } else {
                            toActivity(VipInfoActivity.class);
                        }

                    } else {
                        toActivity(VipInfoActivity.class);

                    }


                }
            }).setIndicator(new CircleIndicator(mContext));
        } else {
            banner_news.setDatas(newsBannerList);
        }
    }

    /**
     * 加载推广任务数据
     */
    private void showTaskBannerStart() {
        // Builds the task banner once on taskBannerList. Later calls only push new data.
        if (taskBannerAdapter == null) {
            taskBannerAdapter = new DownTaskBannerAdapter(taskBannerList, mContext);
            taskBannerView.setAdapter(taskBannerAdapter).setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    // The tapped task's id is read from taskBannerList at the clicked position and
                    // passed as the "id" extra.
                    startActivity(new Intent(mContext, TaskDetailActivity.class).putExtra("id", taskBannerList.get(position).getId()));
                }
            }).setIndicator(new CircleIndicator(mContext));
        } else {
            taskBannerView.setDatas(taskBannerList);
        }
    }

    /**
     * 轮播游戏数据
     */
    private void showGameBannerStart() {
        // Builds the game banner once on h5BannerList. Later calls only push new data.
        if (gamesBannerAdapter == null) {
            gamesBannerAdapter = new DownGameBannerAdapter(h5BannerList, mContext);
            banner_games.setAdapter(gamesBannerAdapter).setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    bundle = new Bundle();
                    // The status bar height is appended to the game URL. For example, a URL ending
                    // "?g=1" with a 63 px status bar becomes "...?g=1&bHeight=63".
                    bundle.putString("inviteUrl", h5BannerList.get(position).getH5game_url() + "&bHeight=" + ImmersionBar.getStatusBarHeight(DownLoadActivity.this));
                    bundle.putString("title", h5BannerList.get(position).getTitle());
                    bundle.putString("screen", h5BannerList.get(position).getScreen());
                    Intent intent = new Intent(mContext, GamesWebActivity.class);//跳转游戏页面
                    intent.putExtras(bundle);
                    // Opens the game page without a transition animation.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);

                }
            }).setIndicator(new CircleIndicator(mContext));

        } else {
            banner_games.setDatas(h5BannerList);
        }
    }

    /**
     * One-time view setup called from init before any data arrives.
     */
    private void initUI() {
        // Built once here and reused by the restore-result handler in onMessageResponse.
        mDialog = new IOSDialog(mContext).builder();//提示框

        // The toolbar's back arrow goes through onBackPressed, so the flag-based navigation
        // applies to it too.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        //添加周期
        taskBannerView.addBannerLifecycleObserver(this);
        //添加周期
        banner_games.addBannerLifecycleObserver(this);
        // Two-column grid for the VIP level list filled by refreshHBUI.
        mRecycleViewVip.setLayoutManager(new MyGridLayoutManager(mContext, 2));
    }

    /**
     * Single click handler bound to the listed views. It drops the click unless
     * ClickUtils.isFastClick() returns true, then dispatches on the view id.
     */
    @OnClick({2131362963, 2131362194, 2131362731, 2131362732, 2131363035, 2131362987, 2131362718, 2131361908,
            2131361911, 2131363177, 2131362380, 2131362383, 2131362726, 2131362387, 2131362388, 2131362703, 2131362723,
            2131362724, 2131362716, 2131362753})
    public void onClick(View v) {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_share01:
                // Sharing needs the detail to be loaded and to have a non-empty logo.
                if (downLoadModel != null && !TextUtils.isEmpty(downLoadModel.getLogo())) {
                    toshare(downLoadModel.getLogo());
                }
                break;
            case R.id.ivBanner:
                // The coupon claim runs only with network access and a coupon id from the detail.
                // Success is reported as VIP_GET_COUPN.
                if (ActivityUtils.isNetworkAvailable(mContext)) {
                    if (!TextUtils.isEmpty(couponId)) {
                        mModel.userGetCoupon(mContext, "3", couponId, VIP_GET_COUPN);
                    }
                }
                break;
            case R.id.rlSvipDown://普通开通
            case R.id.rlYesSvipDown://已开
            case R.id.rlQuanDown:
                // All three download buttons take the same path: permission check, then addTask.
                checkPermission();
                break;
            case R.id.llTuiGY01:
                //推广员
                MobclickAgent.onEvent(mContext, "tgydetails");
                // Opens the task detail only when the detail is loaded and taskId is non-empty.
                if (downLoadModel != null && !TextUtils.isEmpty(taskId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", taskId);
                    bundle.putString("title", taskName);
                    bundle.putString("flag", "1");
                    toActivity(TaskDetailActivity.class, bundle);
                }
                break;
            case R.id.rlRestore://直接恢复
            case R.id.rlYesRestore://已开会员
                // private_unloading "1" restores the file directly, with the result reported as
                // FILE_DOWN_RESTORE. Any other value shows an upgrade dialog built from the
                // detail's icon and msg1–msg3 fields.
                if ("1".equals(private_unloading)) {
                    mModel.getRestore(mContext, "fmd", id, FILE_DOWN_RESTORE);
                } else {
                    mOpenProDialog = new OpenProDialog(mContext)
                            .builder()
                            .setIcon(downLoadModel.getIconInfo())
                            .setContent(downLoadModel.getMsg1())
                            .setBuyOneFree(downLoadModel.getMsg2())
                            .setBtName(downLoadModel.getMsg3())
                            .setOpenPro(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (ClickUtils.isFastClick()) {
                                        toActivity(VipInfoActivity.class);
                                    }

                                    // The dialog is dismissed on every tap, while the VIP page
                                    // opens only when the click check passes.
                                    mOpenProDialog.dismiss();

                                }
                            });
                    mOpenProDialog.show();
                }
                break;
            case R.id.rlTuiGY:
                // Opens the promoter home with flag "1".
                bundle = new Bundle();
                bundle.putString("flag", "1");
                toActivity(TuiGYHomeActivity.class, bundle);//跳转推广员
                break;
            case R.id.llVip:
            case R.id.llVip01:
            case R.id.rlvip:
            case R.id.tvContent01:
                toActivity(VipInfoActivity.class);
                break;
            case R.id.tvReport://违规举报
                if (downLoadModel != null) {
                    // Asks for confirmation first. The report page opens in LoadWebActivity only
                    // after the positive button is tapped.
                    dialog = new CustomDialog(mContext).builder()
                            .setGravity(Gravity.CENTER)
                            .setTitle("提示", getResources().getColor(R.color.txt_black))
                            .setSubTitle("您是否要举报该文件")
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveButton("举报", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    bundle = new Bundle();
                                    bundle.putString("url", downLoadModel.getReport_url());
                                    bundle.putString("title", "举报");
                                    toActivity(LoadWebActivity.class, bundle);
                                }
                            });
                    dialog.show();
                }
                break;
            case R.id.tvGetCoupon://领取下载券
                // Coupons are not claimed here, and the button only shows a hint toast.
                TToast.show("请前往福利大厅页面领取~");
                break;
            case R.id.banner_left://轮播上一张
                // The task banner is stepped one page back or forward and autoplay restarted, but
                // only when it has items.
                if (!ArrayUtils.isNullOrEmpty(taskBannerList)) {
                    taskBannerView.setCurrentItem(taskBannerView.getCurrentItem() - 1);
                    taskBannerView.start();
                }
                break;
            case R.id.banner_right://轮播下一张
                if (!ArrayUtils.isNullOrEmpty(taskBannerList)) {
                    taskBannerView.setCurrentItem(taskBannerView.getCurrentItem() + 1);
                    taskBannerView.start();
                }
                break;
        }
    }

    private void checkPermission() {
        // Requests MANAGE_EXTERNAL_STORAGE through the base class. Only a grant continues to
        // addTask, and a refusal does nothing.
        checkPermissions(new IPermissionsCallback() {
            @Override
            public void permissionsSuccess() {
                addTask(downLoadModel);
            }

            @Override
            public void permissionsRefuse() {

            }
        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    /**
     * Starts the download flow for the loaded file. It rejects files already known to
     * DownloadManager and otherwise requests a download link. controller and tasks are set before
     * the empty-model check, so they are reset even when nothing is downloaded.
     */
    private void addTask(NewDownLoadBean model) {
        controller = DownloadManager.getInstance();
        tasks = new ArrayList<>();
        if (ActivityUtils.isEmpty(model)) {
            return;
        }
        //生成下载实例的key
        String fileId = model.getId();
        // For example, name "My File" with ext "pdf" gives "My File.pdf", and then "MyFile.pdf"
        // once spaces and slashes are stripped.
        String downTaskName = model.getName() + "." + model.getExt();
        String nameNoSpaces = downTaskName.replaceAll(" ", "");
        String taskFileName = nameNoSpaces.replaceAll("/", "");
        // The model id must parse as a long, or parseLong throws. The key is just the id as a
        // decimal string, so "1024" gives key "1024" whatever the file name.
        key = generateKey(Long.parseLong(fileId), taskFileName);
        //判断是否已经在下载列表中
        mFinishData = controller.getAllInfo();
        boolean isHave = false;
        // A linear scan over every DownloadInfo known to the manager. The first entry with an
        // equal key marks the file as already present.
        for (int i = 0; i < mFinishData.size(); i++) {
            //如果已经下载
            if (mFinishData.get(i).key.equals(key)) {
                isHave = true;
                break;
            }

        }
        //提示已经或者未存在于下载列表中
        if (isHave) {
            // Only a new file triggers the link request, which uses the intent's id and is
            // answered as GET_DOWN_TASK.
            TToast.show("该文件已经在下载列表中");
        } else {
            //未存在下载列表中

            mModel.svipdown(mContext, id, GET_DOWN_TASK);
        }
    }

    /**
     * The key depends only on fileId. fileName does not take part.
     */
    private String generateKey(long fileId, String fileName) {
        return fileId + "";
    }

    /***
     * ShareSdk进行分享
     */
    private void toshare(String logo) {
        // Shares the file to WeChat as a mini-program card with the file name as title and text,
        // the mini-program path carrying the file id, and the share picture as its image. Results
        // reach platformActionListener.
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setText(downLoadModel.getName());
        shareParams.setTitle(downLoadModel.getName());
        shareParams.setUrl("https://www.share-site.example/");
        //小程序链接
        //分享类型到小程序必须是微信好友
        shareParams.setWxMiniProgramType(0);
        //设置列表小程序的原始id
        shareParams.setWxUserName("YOUR_WX_MINI_PROGRAM_ID");
        //小程序路径
        shareParams.setWxPath("pages/flyCatCloud/down?id=" + downLoadModel.getId() + "&type=App");
        shareParams.setImageUrl(downLoadModel.getSharepic());//网络图片
        // The mini-program share type is used together with the WeChat friends platform chosen
        // above.
        shareParams.setShareType(Platform.SHARE_WXMINIPROGRAM);
        platform.setPlatformActionListener(platformActionListener);
        platform.share(shareParams);
    }

    @Override
    public void onBackPressed() {
        // flag "0" opens MainActivity, finishes every activity tracked by AppManager and
        // suppresses the transition. Any other or missing flag falls back to the default back
        // handling.
        if (!TextUtils.isEmpty(flag)) {
            if (flag.equals("0")) {
                toActivityFinish(MainActivity.class);
                AppManager.getAppManager().finishAllActivity();
                overridePendingTransition(0, 0);
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and routed through onBackPressed, so hardware back follows
        // the same flag logic as the toolbar.
        if (keyCode == KeyEvent.KEYCODE_BACK && KeyEvent.KEYCODE_BACK == keyCode) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // After the base teardown, the banner adapters are released and any of the three popup
        // dialogs that were created are dismissed.
        super.onDestroy();
        if (taskBannerAdapter != null) {
            taskBannerAdapter = null;
        }
        if (gamesBannerAdapter != null) {
            gamesBannerAdapter = null;
        }
        if (vipOpenCardDialog != null) {
            vipOpenCardDialog.dismiss();
        }
        if (fokaDialog != null) {
            fokaDialog.dismiss();
        }

        if (redPacketDialog != null) {
            redPacketDialog.dismiss();
        }
        // Banner references are cleared last. Later code that reaches these fields after
        // destruction would see null.
        banner_games = null;
        taskBannerView = null;

    }


    /**
     * Message tags passed to the models and matched in onMessageResponse to decide which result
     * just arrived.
     */
    public final static String GET_DOWN_DETAILS = "get_down_details";
    public final static String RECORD_STAT = "recordStatLog";
    public final static String FILE_DOWN_RESTORE = "file_down_restore";
    public final static String VIP_GET_COUPN = "vip_get_coupon";
    public final static String POP_WINDOW = "popWindow";

    public final static String GET_HUABEI = "gethuabei";

    @Override
    public void onMessageResponse(String msg) {
        // Dispatches each model result by its tag. Each branch reads the result from the model
        // field that the request filled.
        if (GET_HUABEI.equals(msg)) {
            //层级数据
            if (mPersonModel != null) {
                newVipInfoBean = mPersonModel.newVipInfoBean;
                refreshHBUI(newVipInfoBean);
            }
        } else if (GET_DOWN_DETAILS.equals(msg)) {
            // Stored before rendering so later clicks, sharing and downloads use this detail.
            downLoadModel = mModel.newDownLoadBean;
            refreshUI(mModel.newDownLoadBean);
        } else if (POP_WINDOW.equals(msg)) {
            // Any non-empty popup id logs the show event, but only ids "6", "14" and "15" open a
            // dialog. Other ids show nothing.
            if (mPublicModel != null && !TextUtils.isEmpty(mPublicModel.popWindowResult.getPopup_id())) {
                String popupId = mPublicModel.popWindowResult.getPopup_id();
                MobclickAgent.onEvent(mContext, "VipOpenCardShow");
                if ("6".equals(popupId)) {
                    vipOpenCardDialog = new VipOpenCardDialog(mContext).builder().setAgreeClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ClickUtils.isFastClick()) {
                                MobclickAgent.onEvent(mContext, "VipOpenCardClick");
                                bundle = new Bundle();
                                toActivity(VipInfoActivity.class, bundle);
                            }
                        }
                    });
                    vipOpenCardDialog.show();
                } else if ("14".equals(popupId)) {
                    // Red packet popup, built with type true.
                    redPacketDialog = new RedPacketDialog(mContext).builder().setType(true);
                    redPacketDialog.show();
                } else if ("15".equals(popupId)) {//FOKA弹窗
                    // Popup with channel "3", whose title, URL and image come from the popup
                    // result. The card_id value is used as the image URL.
                    fokaDialog = new FokaDialog(mContext).builder()
                            .setChannel("3")
                            .setTitle(mPublicModel.popWindowResult.getH5_title())
                            .setUrl(mPublicModel.popWindowResult.getH5_url())
                            .setImageUrl(mPublicModel.popWindowResult.getCard_id());
                    fokaDialog.show();
                }
            }
        } else if (RECORD_STAT.equals(msg)) {
            //记录统计数据
        } else if (VIP_GET_COUPN.equals(msg)) {//领取VIP优惠券

            // A successful coupon claim opens the VIP page with IsCoupon set to true.
            Bundle bundle = new Bundle();
            bundle.putBoolean("IsCoupon", true);
            toActivity(VipInfoActivity.class, bundle);
        } else if (FILE_DOWN_RESTORE.equals(msg)) {
            // Reuses the dialog built in initUI to show the restore message. "去查看" opens the
            // private cloud and posts three EventBus events so other screens refresh.
            if (mDialog != null) {
                mDialog.setGone()
                        .setTitle("提示")
                        .setMsg(mModel.msg)
                        .setNegativeButton("取消", R.color.txt_fm_theme, null)
                        .setPositiveButton("去查看", R.color.txt_fm_theme, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                toActivity(PrivateCloudActivity.class);//跳转个人云盘
                                EventBus.getDefault().post(new PrivateFileDelMoveEvent("", 0));
                                EventBus.getDefault().post(new DanmuEvent("0", "", "5"));
                                EventBus.getDefault().post(new FeiMaoCloudEvent("1", 0));
                            }

                        })
                        .show();
            }
        } else if (GET_DOWN_TASK.equals(msg)) {//获取到下载文件链接
            // The download link comes from the response to the svipdown request made in addTask.
            String url = ((FMModel) mModel).svipDownBean.getLink();
            // The model id must fit an int. The task name strips spaces and slashes but, unlike
            // the key in addTask, has no extension, and the file size string is attached as the
            // task's extras.
            DownloadTask task = controller.newTask(Integer.parseInt(downLoadModel.getId()), url, downLoadModel.getName().replaceAll(" ", "").replaceAll("/", "")).extras(downLoadModel.getSize()).create();
            tasks.add(task);
            // tasks was replaced by an empty list in addTask, so after a single request element 0
            // is the task just added.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tasks.get(0).start();
                }
            });
            // After starting the task, the download list opens with flag "0", an empty path and
            // Tag "0".
            Bundle bundle = new Bundle();
            bundle.putString("flag", "0");
            bundle.putString("path", "");
            bundle.putString("Tag", "0");
            toActivity(DownLoadListActivity.class, bundle);
        } else if ("Error".equals(msg)) {
            // Error code 4001 shows the daily VIP download limit dialog. Every other error shows
            // the model's error message as a toast.
            if ("4001".equals(String.valueOf(mModel.code))) {
                showVipDownDialog();
            } else {
                TToast.show(mModel.errorMsg);
            }
        }
    }

    /**
     * VIP文件下载数量限制弹窗
     */
    private void showVipDownDialog() {
        // Builds the daily-limit dialog from downTotal, taken from the last detail. For example,
        // downTotal "3" gives "VIP青春版每日3次下载次数用尽".
        mDialog1 = new ViPDownDialog(mContext).builder();
        mDialog1.setTitle("VIP青春版每日" + downTotal + "次下载次数用尽")
                .setMsg(getResources().getString(R.string.vip_down_dialog1))
                .setNegativeButton("不了，谢谢", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog1.dismiss();
                    }
                })
                .setPositiveButton("立即开通", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the VIP page.
                        toActivity(VipInfoActivity.class);
                    }
                })
                .show();
    }


    /**
     * Backing list for the praise adapter created in refreshUI. Nothing in the shown code adds
     * entries to it.
     */
    List<String> datas = new ArrayList<>();


}
