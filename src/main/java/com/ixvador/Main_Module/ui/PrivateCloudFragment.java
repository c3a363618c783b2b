/*
 * Drives the private-cloud home screen. It asks mModel for the user info, the home list and a
 * feature-switch bundle, then redraws the header, storage bar, grids, recent-file lists and banner
 * when each reply's tag reaches onMessageResponse. Every request carries a string tag and
 * onMessageResponse branches on it, so a tag value must match on both sides. The userinfo and
 * proSwitchInfoBean fields, filled from those replies, gate the recent-file taps: until both are
 * set, each gated tap shows the upgrade dialog. Upload choices arrive in uploadClick, picker and
 * scanner results in onActivityResult, and promotional pop-ups come from the GET_POPWINDOW reply.
 */
package com.ixvador.Main_Module.ui;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvador.BenefitsHall_Module.InviteFriendsActivity;
import com.ixvador.FM_Module.dialog.showEditScanDialog;
import com.ixvador.FM_Module.ui.DownLoadActivity;
import com.ixvador.JM_Module.adapter.JMHomeBannerAdapter;
import com.ixvador.JM_Module.adapter.JMHomeFileAdapter;
import com.ixvador.JM_Module.adapter.JMHomeSoftAdapter;
import com.ixvador.JM_Module.adapter.JMHomeTypeAdapter;
import com.ixvador.JM_Module.adapter.JMHomeVideoAdapter;
import com.ixvador.JM_Module.adapter.JMHomeWordAdapter;
import com.ixvador.widget.dialog.PrivateActivityDialog;
import com.ixvador.JM_Module.dialog.PrivateUploadDialog;
import com.ixvador.JM_Module.dialog.PrivateZipOnlineDialog;
import com.ixvador.JM_Module.module_music.MusicPlayerActivity;
import com.ixvador.JM_Module.module_photo.PhotoDetailActivity;
import com.ixvador.JM_Module.module_photo.PhotoListActivity;
import com.ixvador.JM_Module.module_txt.TxtListActivity;
import com.ixvador.JM_Module.module_txt.TxtOnlineActivity;
import com.ixvador.JM_Module.module_video.VideoListActivity;
import com.ixvador.JM_Module.module_video.VideoPreviewActivity;
import com.ixvador.JM_Module.module_wps.CreateNewWPSActivity;
import com.ixvador.privatecloud.module_wps.WPSDetailsActivity;
import com.ixvador.JM_Module.module_wps.WPSListActivity;
import com.ixvador.JM_Module.module_zip.ZipListActivity;
import com.ixvador.JM_Module.ui.AllTypeActivity;
import com.ixvador.JM_Module.ui.BenefitsHallActivity;
import com.ixvador.JM_Module.ui.FileDetailActivity;
import com.ixvador.JM_Module.ui.PrivateCloudActivity;
import com.ixvador.JM_Module.ui.PrivateDownHistoryActivity;
import com.ixvador.JM_Module.ui.PrivateDownLoadActivity;
import com.ixvador.Login_Module.activity.FirstChargeActivity;
import com.ixvador.Login_Module.activity.PerfectActivity;
import com.ixvador.Login_Module.activity.VipOverdueActivity;
import com.ixvador.activity.ActivePageActivity;
import com.ixvador.Person_Module.activity.VipInfoActivity;
import com.ixvador.R;
import com.ixvador.activity.AuthorizationLoginActivity;
import com.ixvador.activity.search.FileSearchListActivity;
import com.ixvador.annotation.BindEventBus;
import com.ixvador.Main_Module.base.BaseFragment;
import com.ixvador.event.MainMessEvent;
import com.ixvador.interfaces.OnFileUploadCompleted;
import com.ixvador.network.bean.JMHomeBean;
import com.ixvador.network.bean.JMUserInfoBean;
import com.ixvador.network.bean.PicAndVideoBean;
import com.ixvador.network.bean.PrivateFileBean;
import com.ixvador.network.bean.ProSwitchInfoBean;
import com.ixvador.network.model.BenefitsHallModel;
import com.ixvador.network.model.JMModel;
import com.ixvador.network.model.PublicModel;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.DisplayUtils;
import com.ixvador.utils.FileIconUtils;
import com.ixvador.utils.video.upload.FileUtils;
import com.ixvador.utils.GlideEngine;
import app.storage.SpUtils;
import com.ixvador.utils.alert.TToast;
import com.ixvador.widget.CircleImageView;
import com.ixvador.widget.dialog.CustomDialog;
import com.ixvador.widget.dialog.NewFoldOrRenameFileDialog;
import com.ixvador.widget.dialog.OpenProDialog;
import com.ixvador.widget.dialog.ThecoupleDialog;
import com.ixvador.widget.dialog.VipCouponDialog;
import com.ixvador.widget.dialog.VipExpireDialog;
import com.ixvador.widget.dialog.VipOverdueDialog;
import com.ixvador.library_fileselect.FileSelector;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 私密云
 */
@BindEventBus
public class PrivateCloudFragment extends BaseFragment<JMModel> implements OnRefreshLoadMoreListener, OnFileUploadCompleted {

    /**
     * Reply tags. Each value is passed to a model request and later compared in onMessageResponse,
     * so changing one changes which branch handles that reply. toExchange passes the literal
     * "point_duihuan" rather than POINT_DUIHUAN, so the field and that literal must stay equal for
     * the exchange reply to update the points label.
     */
    public static final String USER_INFO = "userinfo";
    public final String POINT_DUIHUAN = "point_duihuan";
    public static final String PRO_HOME_LIST = "proHomeList";
    /**
     * Used both when the EventBus flag "7" arrives and after the user-info reply when the
     * "Popupwindow" preference is "1". Either way the reply is handled by the popup_id branches in
     * onMessageResponse.
     */
    public final String GET_POPWINDOW = "getPopWindow";

    /**
     * Pull-down here calls onRefresh. The spinner only stops when onMessageResponse receives
     * PRO_HOME_LIST or "pageError", so a request that never replies leaves it spinning.
     */
    @BindView(R.id.refresh_view)
    SmartRefreshLayout mRefreshView;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    //Banner
    @BindView(R.id.banner_activity)
    Banner mBanner;
    /**
     * Created lazily by showBannerStart on the first non-empty banner reply. Later replies reuse
     * it and only call setDatas on the banner.
     */
    private JMHomeBannerAdapter mJMHomeBannerAdapter;

    //使用权益
    @BindView(R.id.tvOnce)
    TextView tvOnce;
    /**
     * These three labels sit beside the exchange buttons and get the regular font loaded in
     * initView.
     */
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvOneDay)
    TextView tvOneDay;


    //头部
    @BindView(R.id.ivAvatar)
    CircleImageView ivAvatar;
    /**
     * refreshHeader fills the name and avatar and shows a subset of the five badge images below,
     * chosen from the VIP flags in the user info.
     */
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvnoVip)
    ImageView ivnoVip;
    @BindView(R.id.tvdcVip)
    ImageView ivdcVip;
    @BindView(R.id.tvJmVip)
    ImageView ivJmVip;
    @BindView(R.id.tvFmVip)
    ImageView ivFmVip;
    @BindView(R.id.tvqcVip)
    ImageView ivqcVip;

    //云空间
    @BindView(R.id.tvPoint)
    TextView tvPoint;
    /**
     * Shows the raw "used / max" strings from the user info, while mProgressBar shows the
     * percentage derived from them in refreshHeader.
     */
    @BindView(R.id.tvSize)
    TextView tvSize;
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;

    //类型
    @BindView(R.id.mRecyclerViewType)
    RecyclerView mRecyclerViewType;
    /**
     * Starts empty and is replaced by the list from each home reply in refreshUI. The type click
     * handler indexes this field, not the adapter data, so the field and the adapter must be
     * updated together.
     */
    private List<JMHomeBean.TypeCountBean> listType = new ArrayList<>();
    private JMHomeTypeAdapter mJMHomeTypeAdapter;

    //软件库
    @BindView(R.id.mRecyclerViewSoft)
    RecyclerView mRecyclerViewSoft;
    /**
     * Replaced on each home reply and indexed by the software-grid click handler, in the same way
     * as listType.
     */
    private List<JMHomeBean.SubSoftsBean> listSoft = new ArrayList<>();
    private JMHomeSoftAdapter mJMHomeSoftAdapter;


    //最近文件
    @BindView(R.id.mRecyclerViewFile)
    RecyclerView mRecyclerViewFile;
    /**
     * Reassigned from each home reply. The recent-file click handler reads the adapter's data
     * instead of this field, and the adapter is only updated when the new list is non-empty.
     */
    private List<JMHomeBean.RecentFileListBean> listFile = new ArrayList<>();
    private JMHomeFileAdapter mJMHomeFileAdapter;
    /**
     * Empty-state layout for recent files. refreshUI shows it and hides mRecyclerViewFile when the
     * reply's list is null or empty.
     */
    @BindView(R.id.ll_empty_file)
    LinearLayout llFile;

    //最近wps文件
    @BindView(R.id.mRecyclerViewWord)
    RecyclerView mRecyclerViewWord;
    /**
     * Recent office documents from the home reply. They are shown only when the list is non-empty,
     * and llWord is shown otherwise.
     */
    private List<JMHomeBean.WpsFileListBean> listWord = new ArrayList<>();
    private JMHomeWordAdapter mJMHomeWordAdapter;
    @BindView(R.id.ll_empty_word)
    LinearLayout llWord;
    //最近视频文件
    @BindView(R.id.mRecyclerViewVideo)
    RecyclerView mRecyclerViewVideo;
    /**
     * Recent videos from the home reply. Each item also carries playback progress that the video
     * click handler forwards to VideoPreviewActivity.
     */
    private List<JMHomeBean.VideoFileListBean> listVideo = new ArrayList<>();
    private JMHomeVideoAdapter mJMHomeVideoAdapter;
    @BindView(R.id.ll_empty_video)
    LinearLayout llVideo;

    /**
     * Banner的图片结合地址
     */
    private List<JMHomeBean.BannerBean> bannerList = null;


    /**
     * Latest home reply, copied from mModel in onMessageResponse and handed to refreshUI.
     */
    private JMHomeBean jmHomeBean;
    /**
     * Null until the first USER_INFO reply. Every gated recent-file tap treats null as "no access"
     * and shows the upgrade dialog instead of opening the file.
     */
    private JMUserInfoBean userinfo;
    /**
     * Feature switches used by the recent-file gates. refreshUI seeds it from the cached JSON in
     * preferences, and the "provipKaiguan" reply replaces it. It stays null until one of those
     * succeeds.
     */
    private ProSwitchInfoBean proSwitchInfoBean;
    /**
     * Exchange confirmation dialog. It is rebuilt on each showDialog01 call and kept in a field so
     * that both button listeners can dismiss the current instance.
     */
    private CustomDialog dialog;

    /**
     * Sends point-exchange requests. Its reply comes back to this fragment under POINT_DUIHUAN
     * because initView registers the fragment as its listener.
     */
    private BenefitsHallModel mBenefitsHallModel;
    /**
     * Kept in a field so that the dialog's own button listener can dismiss it. A new dialog
     * replaces it on every showOpenProDialog call.
     */
    private OpenProDialog mOpenProDialog;
    /**
     * Created on the first permitted archive tap and reused for later ones.
     */
    private PrivateZipOnlineDialog dialogZipOnline;
    /**
     * Created on the first "new folder" choice and reused. The "7" reply dismisses it.
     */
    private NewFoldOrRenameFileDialog dialogRename;

    /**
     * Handles scan downloads, scan login, stat logging and the pop-up query. Its replies also
     * arrive in onMessageResponse.
     */
    private PublicModel mPublicModel;
    /**
     * Shared scratch Bundle, reassigned before each launch that uses it. A launch that does not
     * assign it first would carry the previous extras.
     */
    private Bundle bundle;
    private PrivateActivityDialog privateActivityDialog;//私密云活动弹窗
    private ThecoupleDialog thecoupleDialog;//真诚回馈弹窗
    private VipExpireDialog vipExpireDialog;//VIP即将到期弹窗
    private VipOverdueDialog vipOverdueDialog;//VIP已过期弹窗
    private VipCouponDialog vipCouponDialog;//VIP优惠券弹窗
    /**
     * Built anew on each upload-button tap and hidden in uploadClick once the user picks an
     * option.
     */
    private PrivateUploadDialog uploadDialog;

    /**
     * Regular font loaded once in initView and applied to the three exchange labels.
     */
    private Typeface typeRegular;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MainMessEvent messEvent) {
        if (messEvent != null && "7".equals(messEvent.getFlag()) && mPublicModel != null) {
            mPublicModel.getPopWindow(getActivity(), "1", GET_POPWINDOW);
        }
    }

    @Override
    protected JMModel setModel() {
        // The model is built on the host activity. Its results are read back from fields such as
        // jmHomeBean, UserInfoResult and proSwitchInfoResult after the matching tag arrives.
        return new JMModel(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_private_cloud;
    }

    @Override
    protected void initView() {
        // mContext must already be set here, since the font lookup needs it.
        typeRegular = ResourcesCompat.getFont(mContext, R.font.sanscn_regular);
        tvOnce.setTypeface(typeRegular);
        tvMoney.setTypeface(typeRegular);
        tvOneDay.setTypeface(typeRegular);


        // Each model reports back through onMessageResponse and is tied to this fragment's
        // view lifecycle.
        mBenefitsHallModel = new BenefitsHallModel(getActivity());
        mBenefitsHallModel.addResponseListener(this);
        getViewLifecycleOwner().getLifecycle().addObserver(mBenefitsHallModel);

        mPublicModel = new PublicModel(getActivity());
        mPublicModel.addResponseListener(this);
        getViewLifecycleOwner().getLifecycle().addObserver(mPublicModel);

        // ImmersionBar.setStatusBarView sizes the placeholder view to the status bar height. The
        // chain then paints the status and navigation bars white with dark icons.
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this)
                .fullScreen(false)
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true)
                .keyboardEnable(false)
                .init();

        mRefreshView.setOnRefreshLoadMoreListener(this);
        mRefreshView.setEnableRefresh(true);
        // autoRefreshAnimationOnly plays the refresh animation without calling onRefresh. The data
        // itself comes from the requests in onResume or onHiddenChanged, and onMessageResponse
        // stops the animation when the home list arrives.
        mRefreshView.autoRefreshAnimationOnly();

        // Five columns, so a reply with seven types fills one full row and two cells of a second.
        mRecyclerViewType.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        // Each adapter starts on the empty list field. refreshUI later swaps in the reply's list
        // with setNewData instead of building a new adapter.
        mJMHomeTypeAdapter = new JMHomeTypeAdapter(R.layout.jm_home_type_item, listType);
        mRecyclerViewType.setAdapter(mJMHomeTypeAdapter);

        mRecyclerViewSoft.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        mJMHomeSoftAdapter = new JMHomeSoftAdapter(R.layout.jm_home_soft_item, listSoft);
        mRecyclerViewSoft.setAdapter(mJMHomeSoftAdapter);

        // The three recent lists stack vertically and are shown or hidden as a whole by refreshUI,
        // depending on whether their reply lists are empty.
        mRecyclerViewFile.setLayoutManager(new LinearLayoutManager(getActivity()));
        mJMHomeFileAdapter = new JMHomeFileAdapter(R.layout.jm_home_file_item, listFile);
        mRecyclerViewFile.setAdapter(mJMHomeFileAdapter);

        mRecyclerViewWord.setLayoutManager(new LinearLayoutManager(getActivity()));
        mJMHomeWordAdapter = new JMHomeWordAdapter(R.layout.jm_home_word_item, listWord);
        mRecyclerViewWord.setAdapter(mJMHomeWordAdapter);

        mRecyclerViewVideo.setLayoutManager(new LinearLayoutManager(getActivity()));
        mJMHomeVideoAdapter = new JMHomeVideoAdapter(R.layout.jm_home_video_item, listVideo);
        mRecyclerViewVideo.setAdapter(mJMHomeVideoAdapter);

        // Ties the banner's auto-play to this fragment's lifecycle, so it pauses and resumes with
        // the fragment.
        mBanner.addBannerLifecycleObserver(this);

    }

    @Override
    protected boolean setIsRealTimeRefresh() {
        return false;
    }

    /**
     * Fires when a hide/show transaction toggles this fragment. On becoming visible it repeats the
     * three requests that onResume makes, so a tab switch refreshes the screen even though no
     * resume happens.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mModel.getjmuserinfo(getActivity(), USER_INFO);
            mModel.getPrivateHomeList(getActivity(), PRO_HOME_LIST);
            // The "provipKaiguan" tag is written inline here and in onResume, and must match the
            // literal checked in onMessageResponse.
            mModel.getProSwitchInfo(mContext, "provipKaiguan");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped while hidden, so a hidden tab does not fetch. onHiddenChanged covers the moment
        // it is shown.
        if (!isHidden()) {
            mModel.getjmuserinfo(getActivity(), USER_INFO);
            mModel.getPrivateHomeList(getActivity(), PRO_HOME_LIST);
            mModel.getProSwitchInfo(mContext, "provipKaiguan");
        }
    }

    //设置头像昵称VIP
    private void refreshHeader(JMUserInfoBean userinfo) {
        // Draws the header: the avatar, the nickname, the VIP badges and the storage bar. The
        // error and placeholder images are the same default icon, so a missing or failing logo URL
        // still shows an avatar.
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.icon_default);
        options.placeholder(R.mipmap.icon_default);
        // SIZE_ORIGINAL makes Glide decode at the image's own size rather than the ImageView's
        // size.
        Glide.with(mContext).load(userinfo.getLogo()).apply(options).override(Target.SIZE_ORIGINAL).into(ivAvatar);
        tvName.setText(userinfo.getNickname());
        // Every badge is hidden first, so a badge from an earlier reply does not survive when the
        // flags change.
        ivnoVip.setVisibility(View.GONE);
        ivdcVip.setVisibility(View.GONE);
        ivJmVip.setVisibility(View.GONE);
        ivFmVip.setVisibility(View.GONE);
        ivqcVip.setVisibility(View.GONE);
        // The plain "no VIP" badge appears only when all four flags are exactly "0". If any flag
        // is null or some other value, this branch is skipped and only the branches below can show
        // a badge.
        if ("0".equals(userinfo.getIsever()) && "0".equals(userinfo.getIssvip()) && "0".equals(userinfo.getIsprivatesvip()) && "0".equals(userinfo.getIsyouvip())) {
            ivnoVip.setVisibility(View.VISIBLE);
            ivdcVip.setVisibility(View.GONE);
            ivJmVip.setVisibility(View.GONE);
            ivFmVip.setVisibility(View.GONE);
            ivqcVip.setVisibility(View.GONE);
        }
        // isever wins over issvip. With both set to "1", only ivdcVip shows, and ivFmVip needs
        // isever to be exactly "0".
        if ("1".equals(userinfo.getIsever())) {
            ivdcVip.setVisibility(View.VISIBLE);
        } else if ("0".equals(userinfo.getIsever()) && "1".equals(userinfo.getIssvip())) {
            ivFmVip.setVisibility(View.VISIBLE);
        }
        // The private and "you" badges are independent of the two above and of each other. A user
        // with isever "1" and isprivatesvip "1" shows two badges.
        if ("1".equals(userinfo.getIsprivatesvip())) {
            ivJmVip.setVisibility(View.VISIBLE);
        } else {
            ivJmVip.setVisibility(View.GONE);
        }

        if ("1".equals(userinfo.getIsyouvip())) {
            ivqcVip.setVisibility(View.VISIBLE);
        } else {
            ivqcVip.setVisibility(View.GONE);
        }


        // Both strings must be non-empty. Letters are stripped before parsing, so "1.5GB" becomes
        // 1.5 and "10GB" becomes 10. The unit itself is never compared.
        if (!TextUtils.isEmpty(userinfo.getUser_use_size()) && !TextUtils.isEmpty(userinfo.getUser_max_size())) {
            tvSize.setText(userinfo.getUser_use_size() + " / " + userinfo.getUser_max_size());
            float use_size = Float.parseFloat(userinfo.getUser_use_size().replaceAll("[a-zA-Z]", ""));
            float max_size = Float.parseFloat(userinfo.getUser_max_size().replaceAll("[a-zA-Z]", ""));
            // Clamped so that the bar never goes past full. For example, 12 used of 10 is treated
            // as 10 of 10, which gives 100.
            if (use_size > max_size) {
                use_size = max_size;
            }
            // The percentage from DisplayUtils.getPercent is wrapped in Double and truncated
            // toward zero by intValue, so 37.9 becomes 37.
            int percent = Double.valueOf(DisplayUtils.getPercent(use_size, max_size)).intValue();
            // The new animation starts from the last percent shown rather than from 0. A reply of
            // 45 after an earlier 20 animates from 20 to 45, and the first call after creation
            // starts at 0.
            startPosition = endPosition;
            endPosition = percent;
            animateProgress(mProgressBar, startPosition, endPosition);
        }
    }

    /**
     * Holds the most recent animator. Each animateProgress call replaces it with a new one.
     */
    private ValueAnimator progressAnimator;
    /**
     * Percent bounds of the last bar animation. endPosition is kept so that the next refreshHeader
     * call can start from where the bar stopped.
     */
    private int startPosition = 0;
    private int endPosition = 0;

    /**
     * Animates the bar over 800 ms through every integer between the two bounds. For 20 to 45, the
     * update listener sets progress to the interpolated values from 20 up to 45.
     */
    private void animateProgress(ProgressBar pbView, int yStart, int yEnd) {
        // 可以在构造参数里传入属性值的起始值，和结束值
        progressAnimator = ValueAnimator.ofInt(yStart, yEnd).setDuration(800);
        // 添加监听器，当属性值改变时刷新进度
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 获取当前进度值并设置到进度条上
                int currentValue = (int) animation.getAnimatedValue();
                pbView.setProgress(currentValue);
            }
        });
        progressAnimator.start();
    }

    /**
     * Result list of the last video-picker session, stored when request code 166 returns.
     */
    private List<LocalMedia> selectListVideo;//视频选择结果
    /**
     * Applies a home reply. It first reloads the cached switch JSON, then, if the bean is
     * non-null, refills the grids and lists, toggles the empty layouts, rebuilds the banner data
     * and installs the click listeners again. Because listeners are set on every reply, the
     * handlers always run against the current adapters and fields.
     */
    private void refreshUI(JMHomeBean bean) {
        //获取开关
        String kaiguanInfo = SpUtils.getString(mContext, "private_cloud_kaiguan");
        if (!TextUtils.isEmpty(kaiguanInfo)) {
            try {
                proSwitchInfoBean = new Gson().fromJson(kaiguanInfo, ProSwitchInfoBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A null bean changes nothing, so lists, banner and listeners stay as the previous reply
        // left them.
        if (bean != null) {
            tvPoint.setText(bean.getPoint());
            // The field is reassigned before the adapter gets the list, so the type click handler
            // indexes the same list the grid displays.
            listType = bean.getTypeCount();
            mJMHomeTypeAdapter.setNewData(listType);
            listSoft = bean.getSubSofts();
            mJMHomeSoftAdapter.setNewData(listSoft);
            listFile = bean.getRecentFileList();
            // For an empty or null list, only the visibility flips. The adapter keeps its older
            // data, which then sits hidden behind the empty layout.
            if (!ArrayUtils.isNullOrEmpty(listFile)) {
                llFile.setVisibility(View.GONE);
                mRecyclerViewFile.setVisibility(View.VISIBLE);
                mJMHomeFileAdapter.setNewData(listFile);
            } else {
                llFile.setVisibility(View.VISIBLE);
                mRecyclerViewFile.setVisibility(View.GONE);
            }
            listWord = bean.getWpsFileList();
            if (!ArrayUtils.isNullOrEmpty(listWord)) {
                llWord.setVisibility(View.GONE);
                mRecyclerViewWord.setVisibility(View.VISIBLE);
                mJMHomeWordAdapter.setNewData(listWord);
            } else {
                llWord.setVisibility(View.VISIBLE);
                mRecyclerViewWord.setVisibility(View.GONE);
            }

            listVideo = bean.getVideoFileList();
            if (!ArrayUtils.isNullOrEmpty(listVideo)) {
                llVideo.setVisibility(View.GONE);
                mRecyclerViewVideo.setVisibility(View.VISIBLE);
                mJMHomeVideoAdapter.setNewData(listVideo);
            } else {
                llVideo.setVisibility(View.VISIBLE);
                mRecyclerViewVideo.setVisibility(View.GONE);
            }

            /**
             *  Banner数据
             */
            if (bannerList == null) {
                // The first reply creates the list, and later replies clear and refill that same
                // object. showBannerStart, setDatas and the banner click handler all work on this
                // one instance, so replacing it would leave the click handler reading a different
                // list from the one passed to the banner.
                bannerList = new ArrayList<>();
            } else {
                bannerList.clear();
            }

            // With no banner entries, the banner is hidden and showBannerStart is not called, so
            // the adapter is only created once real data exists.
            if (!ArrayUtils.isNullOrEmpty(bean.getBanner())) {
                bannerList.addAll(bean.getBanner());
                showBannerStart();
                mBanner.setVisibility(View.VISIBLE);
            } else {
                mBanner.setVisibility(View.GONE);
            }


            //Item点击事件
            mJMHomeTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The tap goes ahead only when ClickUtils.isFastClick() returns true.
                    // Otherwise it is dropped. Every click handler in this class uses the same
                    // check.
                    if (!ClickUtils.isFastClick()) {
                        return;
                    }

                    // The type string picks the list screen: "image" opens PhotoListActivity,
                    // "compressedFile" opens ZipListActivity, and so on. An empty or unrecognised
                    // type does nothing.
                    if (!TextUtils.isEmpty(listType.get(position).getType())){
                        switch (listType.get(position).getType()) {
                            case "image":
                                toActivity(PhotoListActivity.class);
                                break;
                            case "video":
                                toActivity(VideoListActivity.class);
                                break;
                            case "wps":
                                toActivity(WPSListActivity.class);
                                break;
                            case "txt":
                                toActivity(TxtListActivity.class);
                                break;
                            case "compressedFile":
                                toActivity(ZipListActivity.class);
                                break;
                        }
                    }

                }
            });
            //Item点击事件
            mJMHomeSoftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (!ClickUtils.isFastClick()) {
                        return;
                    }

                    // Software entries are routed by id "1" to "5". Ids "2" and "3" open the same
                    // video and document lists as the type grid. Any other id is ignored.
                    if (!TextUtils.isEmpty(listSoft.get(position).getId())){
                        switch (listSoft.get(position).getId()) {
                            case "1":
                                toActivity(BenefitsHallActivity.class);
                                break;
                            case "2":
                                toActivity(VideoListActivity.class);
                                break;
                            case "3":
                                toActivity(WPSListActivity.class);
                                break;
                            case "4":
                                toActivity(PrivateCloudActivity.class);
                                break;
                            case "5":
                                toActivity(AllTypeActivity.class);
                                break;
                        }
                    }
                }
            });
            //Item点击事件
            mJMHomeFileAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (!ClickUtils.isFastClick()) {
                        return;
                    }

                    // Copies the tapped recent file into the ListBean shape that the preview
                    // screens take, with dir set blank. The image, music, office, archive and text
                    // branches pass this copy, and the video branch builds its own.
                    PicAndVideoBean.FileListBean.ListBean temp = new PicAndVideoBean.FileListBean.ListBean();
                    temp.setId(mJMHomeFileAdapter.getData().get(position).getId());
                    temp.setCreate_time(mJMHomeFileAdapter.getData().get(position).getCreate_time());
                    temp.setDir("");
                    temp.setDownloadUrl(mJMHomeFileAdapter.getData().get(position).getDownloadUrl());
                    temp.setExt(mJMHomeFileAdapter.getData().get(position).getExt());
                    temp.setIconUrl(mJMHomeFileAdapter.getData().get(position).getIconUrl());
                    temp.setName(mJMHomeFileAdapter.getData().get(position).getName());
                    temp.setSize(mJMHomeFileAdapter.getData().get(position).getSize());
                    temp.setType(mJMHomeFileAdapter.getData().get(position).getType());
                    temp.setUrl(mJMHomeFileAdapter.getData().get(position).getUrl());
                    temp.setRealName(mJMHomeFileAdapter.getData().get(position).getRealName());

                    // The extension alone picks the branch, tested in this order: image, video,
                    // music, office, archive, text, then everything else. An extension that
                    // matches more than one predicate takes the first.
                    String ext = mJMHomeFileAdapter.getData().get(position).getExt();
                    //图片--大图预览
                    if (FileIconUtils.isImage(ext)) {
                        // A gated preview needs both userinfo and proSwitchInfoBean.
                        // isKaiguanLanjie receives the user, the VIP switch and the feature's
                        // switch value, which must be a numeric string because it goes through
                        // Integer.parseInt. When it returns true the viewer opens, and when it
                        // returns false the upgrade dialog opens with the item's icon and three
                        // messages.
                        if (userinfo != null && proSwitchInfoBean != null) {
                            if (FileIconUtils.isKaiguanLanjie(userinfo,proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(proSwitchInfoBean.getPrivate_online_preview()), ext)) {
                                Bundle bundle = new Bundle();
                                // The photo viewer gets a single file at index 0, not the whole
                                // recent list.
                                bundle.putInt("position", 0);
                                bundle.putSerializable("fileBean", temp);
                                toActivity(PhotoDetailActivity.class, bundle);
                                // The custom transition must be set right after the activity is
                                // started to apply to that launch.
                                getActivity().overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                            } else {
                                //showOpenProDialog
                                showOpenProDialog(mJMHomeFileAdapter.getData().get(position).getIconInfo(), mJMHomeFileAdapter.getData().get(position).getMsg1(), mJMHomeFileAdapter.getData().get(position).getMsg2(), mJMHomeFileAdapter.getData().get(position).getMsg3());
                            }
                        } else {
                            //showOpenProDialog
                            showOpenProDialog(mJMHomeFileAdapter.getData().get(position).getIconInfo(), mJMHomeFileAdapter.getData().get(position).getMsg1(), mJMHomeFileAdapter.getData().get(position).getMsg2(), mJMHomeFileAdapter.getData().get(position).getMsg3());
                        }
                    } else if (FileIconUtils.isVideo(ext)) {
                        //视频--播放预览

                        PicAndVideoBean.FileListBean.ListBean temp1 = new PicAndVideoBean.FileListBean.ListBean();
                        // Same fields as temp except iconUrl, which comes from getThumburl here so
                        // the player gets the video thumbnail.
                        temp1.setId(mJMHomeFileAdapter.getData().get(position).getId());
                        temp1.setCreate_time(mJMHomeFileAdapter.getData().get(position).getCreate_time());
                        temp1.setDir("");
                        temp1.setDownloadUrl(mJMHomeFileAdapter.getData().get(position).getDownloadUrl());
                        temp1.setExt(mJMHomeFileAdapter.getData().get(position).getExt());
                        temp1.setIconUrl(mJMHomeFileAdapter.getData().get(position).getThumburl());
                        temp1.setName(mJMHomeFileAdapter.getData().get(position).getName());
                        temp1.setSize(mJMHomeFileAdapter.getData().get(position).getSize());
                        temp1.setType(mJMHomeFileAdapter.getData().get(position).getType());
                        temp1.setUrl(mJMHomeFileAdapter.getData().get(position).getUrl());
                        temp1.setRealName(mJMHomeFileAdapter.getData().get(position).getRealName());

                        if (userinfo != null && proSwitchInfoBean != null) {
                            if (FileIconUtils.isKaiguanLanjie(userinfo,proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(proSwitchInfoBean.getPrivate_online_playvideo()), ext)) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("item", temp1);
                                toActivity(VideoPreviewActivity.class, bundle);
                                getActivity().overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                            } else {
                                //showOpenProDialog
                                showOpenProDialog(mJMHomeFileAdapter.getData().get(position).getIconInfo(), mJMHomeFileAdapter.getData().get(position).getMsg1(), mJMHomeFileAdapter.getData().get(position).getMsg2(), mJMHomeFileAdapter.getData().get(position).getMsg3());
                            }
                        } else {
                            //showOpenProDialog
                            showOpenProDialog(mJMHomeFileAdapter.getData().get(position).getIconInfo(), mJMHomeFileAdapter.getData().get(position).getMsg1(), mJMHomeFileAdapter.getData().get(position).getMsg2(), mJMHomeFileAdapter.getData().get(position).getMsg3());
                        }

                    } else if (FileIconUtils.isMusic(ext)) {
                        //音频--播放预览
                        if (userinfo != null && proSwitchInfoBean != null) {
                            // Music reuses temp at position 0, in the same way as the photo
                            // viewer, but opens without the custom transition.
                            if (FileIconUtils.isKaiguanLanjie(userinfo,proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(proSwitchInfoBean.getPrivate_online_playaudio()), ext)) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("position", 0);
                                bundle.putSerializable("fileBean", temp);
                                toActivity(MusicPlayerActivity.class, bundle);
                            } else {
                                //showOpenProDialog
                                showOpenProDialog(mJMHomeFileAdapter.getData().get(position).getIconInfo(), mJMHomeFileAdapter.getData().get(position).getMsg1(), mJMHomeFileAdapter.getData().get(position).getMsg2(), mJMHomeFileAdapter.getData().get(position).getMsg3());
                            }
                        } else {
                            //showOpenProDialog
                            showOpenProDialog(mJMHomeFileAdapter.getData().get(position).getIconInfo(), mJMHomeFileAdapter.getData().get(position).getMsg1(), mJMHomeFileAdapter.getData().get(position).getMsg2(), mJMHomeFileAdapter.getData().get(position).getMsg3());
                        }
                    } else if (FileIconUtils.isOffice(ext)) {
                        //wps文档
                        if (userinfo != null && proSwitchInfoBean != null) {
                            // The file's type letter chooses which edit switch to check: "w" word,
                            // "s" excel, "p" ppt, "f" pdf. Any other letter yields "0", which is
                            // passed to isKaiguanLanjie as 0.
                            String onLineType = "";
                            if ("w".equals(mJMHomeFileAdapter.getData().get(position).getType())) {//word
                                onLineType = proSwitchInfoBean.getPrivate_online_editword();
                            } else if ("s".equals(mJMHomeFileAdapter.getData().get(position).getType())) {//excel
                                onLineType = proSwitchInfoBean.getPrivate_online_editexcel();
                            } else if ("p".equals(mJMHomeFileAdapter.getData().get(position).getType())) {//ppt
                                onLineType = proSwitchInfoBean.getPrivate_online_editppt();
                            } else if ("f".equals(mJMHomeFileAdapter.getData().get(position).getType())) {//pdf
                                onLineType = proSwitchInfoBean.getPrivate_online_prepdf();
                            } else {
                                onLineType = "0";
                            }
                            if (FileIconUtils.isKaiguanLanjie(userinfo,proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(onLineType), ext)) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("item", temp);
                                toActivity(WPSDetailsActivity.class, bundle);
                            } else {
                                //showOpenProDialog
                                showOpenProDialog(mJMHomeFileAdapter.getData().get(position).getIconInfo(), mJMHomeFileAdapter.getData().get(position).getMsg1(), mJMHomeFileAdapter.getData().get(position).getMsg2(), mJMHomeFileAdapter.getData().get(position).getMsg3());
                            }
                        } else {
                            //showOpenProDialog
                            showOpenProDialog(mJMHomeFileAdapter.getData().get(position).getIconInfo(), mJMHomeFileAdapter.getData().get(position).getMsg1(), mJMHomeFileAdapter.getData().get(position).getMsg2(), mJMHomeFileAdapter.getData().get(position).getMsg3());
                        }
                    } else if (FileIconUtils.isZip(ext)) {
                        if (userinfo != null && proSwitchInfoBean != null) {
                            if (FileIconUtils.isKaiguanLanjie(userinfo,proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(proSwitchInfoBean.getPrivate_online_decompress()), ext)) {
                                // The archive dialog is created once and reused. Each tap passes
                                // the tapped file's id and mModel to BottomDialog.
                                if (dialogZipOnline == null) {
                                    dialogZipOnline = new PrivateZipOnlineDialog();
                                }
                                dialogZipOnline.BottomDialog(mContext, temp.getId(), mModel);
                            } else {
                                //showOpenProDialog
                                showOpenProDialog(mJMHomeFileAdapter.getData().get(position).getIconInfo(), mJMHomeFileAdapter.getData().get(position).getMsg1(), mJMHomeFileAdapter.getData().get(position).getMsg2(), mJMHomeFileAdapter.getData().get(position).getMsg3());
                            }
                        } else {
                            //showOpenProDialog
                            showOpenProDialog(mJMHomeFileAdapter.getData().get(position).getIconInfo(), mJMHomeFileAdapter.getData().get(position).getMsg1(), mJMHomeFileAdapter.getData().get(position).getMsg2(), mJMHomeFileAdapter.getData().get(position).getMsg3());
                        }
                    } else if (FileIconUtils.isTxt(ext)) {
                        if (userinfo != null && proSwitchInfoBean != null) {
                            if (FileIconUtils.isKaiguanLanjie(userinfo,proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(proSwitchInfoBean.getPrivate_online_pretxt()), ext)) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("item", temp);
                                toActivity(TxtOnlineActivity.class, bundle);
                            } else {
                                //showOpenProDialog
                                showOpenProDialog(mJMHomeFileAdapter.getData().get(position).getIconInfo(), mJMHomeFileAdapter.getData().get(position).getMsg1(), mJMHomeFileAdapter.getData().get(position).getMsg2(), mJMHomeFileAdapter.getData().get(position).getMsg3());
                            }
                        } else {
                            //showOpenProDialog
                            showOpenProDialog(mJMHomeFileAdapter.getData().get(position).getIconInfo(), mJMHomeFileAdapter.getData().get(position).getMsg1(), mJMHomeFileAdapter.getData().get(position).getMsg2(), mJMHomeFileAdapter.getData().get(position).getMsg3());
                        }
                    } else {//文件类型-All类型
                        //其他文件  跳详情页

                        PrivateFileBean fileBean = new PrivateFileBean();
                        // Files of no recognised kind skip the switch gate entirely. They go
                        // straight to FileDetailActivity with a full PrivateFileBean, including
                        // the icon info and three message strings that the gated branches would
                        // have used for the upgrade dialog.
                        fileBean.setCreate_time(mJMHomeFileAdapter.getData().get(position).getCreate_time());
                        fileBean.setDir("");
                        fileBean.setDownloadUrl(mJMHomeFileAdapter.getData().get(position).getDownloadUrl());
                        fileBean.setExt(mJMHomeFileAdapter.getData().get(position).getExt());
                        fileBean.setIconInfo(mJMHomeFileAdapter.getData().get(position).getIconInfo());
                        fileBean.setId(mJMHomeFileAdapter.getData().get(position).getId());
                        fileBean.setIconUrl(mJMHomeFileAdapter.getData().get(position).getIconUrl());
                        fileBean.setMsg1(mJMHomeFileAdapter.getData().get(position).getMsg1());
                        fileBean.setMsg2(mJMHomeFileAdapter.getData().get(position).getMsg2());
                        fileBean.setMsg3(mJMHomeFileAdapter.getData().get(position).getMsg3());
                        fileBean.setName(mJMHomeFileAdapter.getData().get(position).getName());
                        fileBean.setRealName(mJMHomeFileAdapter.getData().get(position).getRealName());
                        fileBean.setSize(mJMHomeFileAdapter.getData().get(position).getSize());
                        fileBean.setUrl(mJMHomeFileAdapter.getData().get(position).getUrl());
                        fileBean.setType(mJMHomeFileAdapter.getData().get(position).getType());

                        Bundle bundle = new Bundle();
                        bundle.putSerializable("file", fileBean);
                        toActivity(FileDetailActivity.class, bundle);
                    }

                }
            });
            //Item点击事件
            mJMHomeWordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (!ClickUtils.isFastClick()) {
                        return;
                    }

                    // Builds the same ListBean copy from the document adapter's item. Only office
                    // extensions act, and any other extension in this list makes the tap do
                    // nothing.
                    PicAndVideoBean.FileListBean.ListBean temp = new PicAndVideoBean.FileListBean.ListBean();
                    temp.setId(mJMHomeWordAdapter.getData().get(position).getId());
                    temp.setCreate_time(mJMHomeWordAdapter.getData().get(position).getCreate_time());
                    temp.setDir("");
                    temp.setDownloadUrl(mJMHomeWordAdapter.getData().get(position).getDownloadUrl());
                    temp.setExt(mJMHomeWordAdapter.getData().get(position).getExt());
                    temp.setIconUrl(mJMHomeWordAdapter.getData().get(position).getIconUrl());
                    temp.setName(mJMHomeWordAdapter.getData().get(position).getName());
                    temp.setSize(mJMHomeWordAdapter.getData().get(position).getSize());
                    temp.setType(mJMHomeWordAdapter.getData().get(position).getType());
                    temp.setUrl(mJMHomeWordAdapter.getData().get(position).getUrl());
                    temp.setRealName(mJMHomeWordAdapter.getData().get(position).getRealName());
                    String ext = mJMHomeWordAdapter.getData().get(position).getExt();

                    //wps文档
                    if (FileIconUtils.isOffice(ext)) {
                        // Same gate and same type-letter switch choice as the office branch of the
                        // recent-file handler.
                        if (userinfo != null && proSwitchInfoBean != null) {
                            String onLineType = "";
                            if ("w".equals(mJMHomeWordAdapter.getData().get(position).getType())) {//word
                                onLineType = proSwitchInfoBean.getPrivate_online_editword();
                            } else if ("s".equals(mJMHomeWordAdapter.getData().get(position).getType())) {//excel
                                onLineType = proSwitchInfoBean.getPrivate_online_editexcel();
                            } else if ("p".equals(mJMHomeWordAdapter.getData().get(position).getType())) {//ppt
                                onLineType = proSwitchInfoBean.getPrivate_online_editppt();
                            } else if ("f".equals(mJMHomeWordAdapter.getData().get(position).getType())) {//pdf
                                onLineType = proSwitchInfoBean.getPrivate_online_prepdf();
                            } else {
                                onLineType = "0";
                            }
                            if (FileIconUtils.isKaiguanLanjie(userinfo,proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(onLineType), ext)) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("item", temp);
                                toActivity(WPSDetailsActivity.class, bundle);
                            } else {
                                //showOpenProDialog
                                showOpenProDialog(mJMHomeWordAdapter.getData().get(position).getIconInfo(), mJMHomeWordAdapter.getData().get(position).getMsg1(), mJMHomeWordAdapter.getData().get(position).getMsg2(), mJMHomeWordAdapter.getData().get(position).getMsg3());
                            }
                        } else {
                            //showOpenProDialog
                            showOpenProDialog(mJMHomeWordAdapter.getData().get(position).getIconInfo(), mJMHomeWordAdapter.getData().get(position).getMsg1(), mJMHomeWordAdapter.getData().get(position).getMsg2(), mJMHomeWordAdapter.getData().get(position).getMsg3());
                        }
                    }

                }
            });
            //Item点击事件
            mJMHomeVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (!ClickUtils.isFastClick()) {
                        return;
                    }

                    // The video copy takes its icon from getThumburl, so the preview shows the
                    // thumbnail.
                    PicAndVideoBean.FileListBean.ListBean temp = new PicAndVideoBean.FileListBean.ListBean();
                    temp.setId(mJMHomeVideoAdapter.getData().get(position).getId());
                    temp.setCreate_time(mJMHomeVideoAdapter.getData().get(position).getCreate_time());
                    temp.setDir("");
                    temp.setDownloadUrl(mJMHomeVideoAdapter.getData().get(position).getDownloadUrl());
                    temp.setExt(mJMHomeVideoAdapter.getData().get(position).getExt());
                    temp.setIconUrl(mJMHomeVideoAdapter.getData().get(position).getThumburl());
                    temp.setName(mJMHomeVideoAdapter.getData().get(position).getName());
                    temp.setSize(mJMHomeVideoAdapter.getData().get(position).getSize());
                    temp.setType(mJMHomeVideoAdapter.getData().get(position).getType());
                    temp.setUrl(mJMHomeVideoAdapter.getData().get(position).getUrl());
                    temp.setRealName(mJMHomeVideoAdapter.getData().get(position).getRealName());
                    String ext = mJMHomeVideoAdapter.getData().get(position).getExt();

                    //视频--播放预览
                    if (FileIconUtils.isVideo(ext)) {
                        if (userinfo != null && proSwitchInfoBean != null) {
                            if (FileIconUtils.isKaiguanLanjie(userinfo,proSwitchInfoBean.getPrivate_vip_switch(), Integer.parseInt(proSwitchInfoBean.getPrivate_online_playvideo()), ext)) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("item", temp);
                                // The item's saved playback times from getAction_user_present are
                                // forwarded, so the preview can receive the current and total time
                                // alongside the item.
                                bundle.putSerializable("currentTime", mJMHomeVideoAdapter.getData().get(position).getAction_user_present().getCurrentTime());
                                bundle.putSerializable("totalTime", mJMHomeVideoAdapter.getData().get(position).getAction_user_present().getTotalTime());
                                toActivity(VideoPreviewActivity.class, bundle);
                                getActivity().overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                            } else {
                                //showOpenProDialog
                                showOpenProDialog(mJMHomeVideoAdapter.getData().get(position).getIconInfo(), mJMHomeVideoAdapter.getData().get(position).getMsg1(), mJMHomeVideoAdapter.getData().get(position).getMsg2(), mJMHomeVideoAdapter.getData().get(position).getMsg3());
                            }
                        } else {
                            //showOpenProDialog
                            showOpenProDialog(mJMHomeVideoAdapter.getData().get(position).getIconInfo(), mJMHomeVideoAdapter.getData().get(position).getMsg1(), mJMHomeVideoAdapter.getData().get(position).getMsg2(), mJMHomeVideoAdapter.getData().get(position).getMsg3());
                        }

                    }

                }
            });

        }

    }

    /**
     * showOpenProDialog
     */
    private void showOpenProDialog(String iconInfo, String msg1, String msg2, String msg3) {
        // A fresh dialog is built on each call. Its button opens VipInfoActivity only when
        // isFastClick passes, but it dismisses the dialog either way.
        mOpenProDialog = new OpenProDialog(getActivity())
                .builder()
                .setIcon(iconInfo)
                .setContent(msg1)
                .setBuyOneFree(msg2)
                .setBtName(msg3)
                .setOpenPro(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtils.isFastClick()) {
                            toActivity(VipInfoActivity.class);
                        }
                        mOpenProDialog.dismiss();
                    }
                });
        mOpenProDialog.show();
    }

    /**
     * On the first call, builds the adapter over bannerList, the click handler and a rectangle
     * indicator. Later calls hand the same refilled list to setDatas.
     */
    private void showBannerStart() {
        if (mJMHomeBannerAdapter == null) {
            mJMHomeBannerAdapter = new JMHomeBannerAdapter(bannerList, getActivity());

            mBanner.setAdapter(mJMHomeBannerAdapter).setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    if (!ClickUtils.isFastClick()) {
                        return;
                    }
                    //t=1  跳转链接  param是地址
                    if ("1".equals(bannerList.get(position).getT()) && !TextUtils.isEmpty(bannerList.get(position).getParam())) {
                        MobclickAgent.onEvent(getActivity(), "invitefinish");
                        Bundle bundle = new Bundle();
                        bundle.putString("inviteUrl", bannerList.get(position).getParam());
                        toActivity(InviteFriendsActivity.class, bundle);
                    }
                }
            }).setIndicator(new RectangleIndicator(getActivity()));
        } else {
            mBanner.setDatas(bannerList);
        }

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    /**
     * Refetches the user info and home list. The feature switches are not refetched here, only on
     * resume or when the fragment is shown. The spinner stops when PRO_HOME_LIST or "pageError"
     * comes back.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mRefreshView.resetNoMoreData();
        mModel.getjmuserinfo(getActivity(), USER_INFO);
        mModel.getPrivateHomeList(getActivity(), PRO_HOME_LIST);
    }

    /**
     * Called by PrivateUploadDialog, which the upload button builds with this fragment as its
     * listener. The dialog is hidden first. The type code then picks an action: "13" images, "14"
     * videos, "15" files, "16" new folder, "17" to "19" new documents, "20" scan, "21" scan edit.
     * An empty or unknown code only hides the dialog.
     */
    @Override
    public void uploadClick(String type, String url) {
        if (uploadDialog != null) {
            uploadDialog.hide();
        }

        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case "13"://选取图片

                    // Stores folder id "0" under "flag". onActivityResult reads it back as the
                    // target folder, so uploads started here go to folder "0".
                    SpUtils.put(mContext, "flag", "0");
                    // Multi-select image picker without camera. Its result returns under request
                    // code 909.
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .isCamera(false)
                            .selectionMode(PictureConfig.MULTIPLE)
                            .withAspectRatio(1, 1)// 裁剪比例
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .forResult(909);
                    break;
                case "14"://选取视频
                    SpUtils.put(mContext, "flag", "0");
                    // Video picker that allows up to 9 videos with previews, with queryMaxFileSize
                    // set to 4096. Its result returns under request code 166.
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofVideo())
                            .isCamera(false)
                            .queryMaxFileSize(4096)//查询的最大文件大小
                            .maxVideoSelectNum(9)
                            .selectionMode(PictureConfig.MULTIPLE)
                            .previewVideo(true)
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .forResult(166);
                    break;
                case "15"://选取文件
                    SpUtils.put(mContext, "flag", "0");
                    // File selection first needs the storage permission, and checkPermission opens
                    // the selector once it is granted.
                    checkPermission("file");
                    break;
                case "16"://新建文件夹
                    if (dialogRename == null) {
                        dialogRename = new NewFoldOrRenameFileDialog();
                    }
                    // "new" mode creates a folder under parent "0". The model reply tagged "7"
                    // later dismisses this dialog.
                    dialogRename.BottomDialog(mContext, "new", "0", null, mModel);

                    break;
                case "17"://新建word文档

                    // Tag "w", "s" or "p" tells CreateNewWPSActivity which kind of document to
                    // create, and foldId "0" is the target folder.
                    bundle = new Bundle();
                    bundle.putString("Tag", "w");
                    bundle.putString("foldId", "0");
                    toActivity(CreateNewWPSActivity.class, bundle);

                    break;
                case "18"://新建excel表格
                    bundle = new Bundle();
                    bundle.putString("Tag", "s");
                    bundle.putString("foldId", "0");
                    toActivity(CreateNewWPSActivity.class, bundle);
                    break;
                case "19"://新建PPT演示文稿
                    bundle = new Bundle();
                    bundle.putString("Tag", "p");
                    bundle.putString("foldId", "0");
                    toActivity(CreateNewWPSActivity.class, bundle);
                    break;
                case "20"://扫一扫
                    // Scanning is behind the camera permission, just like the scan action in the
                    // header.
                    checkCameraPermission();
                    break;
                case "21":
                    new showEditScanDialog(mContext).builder().show();
                    break;
            }

        }
    }


    //请求权限
    private void checkPermission(final String type) {
        // Requests MANAGE_EXTERNAL_STORAGE through XXPermissions. On grant with type "file", it
        // opens FileSelector at the external storage root with a limit of 9 files.
        XXPermissions.with(this).permission(Permission.MANAGE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (type.equals("file")) {
                            String initialPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                            FileSelector.create(getActivity())
                                    .isChooseFile(true)
                                    .setMaxNum(9)
                                    .setFileSize(1)
                                    .setIsGreater(true)
                                    .setTitle("选择文件")
                                    .setRootPath(initialPath)
                                    .startForResult();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true when the permission is permanently denied. The user is
                        // then sent to the app's permission settings, while a plain denial only
                        // shows a toast.
                        if (never) {
                            TToast.show("被永久拒绝授权，请手动文件读写权限，否则无法正常使用本应用");
                            XXPermissions.startPermissionActivity(PrivateCloudFragment.this, permissions);
                        } else {
                            TToast.show("请允许文件读写权限，否则无法正常使用本应用");
                        }

                    }
                });
    }

    //请求权限
    private void checkCameraPermission() {
        // Requests the camera permission and starts the scanner on grant. Denial is handled the
        // same way as in checkPermission.
        XXPermissions.with(this).permission(Permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        toScan();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            TToast.show("被永久拒绝授权，请手动授予拍照权限，否则无法正常使用本应用");
                            XXPermissions.startPermissionActivity(PrivateCloudFragment.this, permissions);
                        } else {
                            TToast.show("请允许拍照权限，否则无法正常使用本应用");
                        }

                    }
                });
    }

    /**
     * Launches the QR scanner with theme-coloured frame, corners and scan line. The scan is
     * limited to the frame and the bottom bar is hidden. The result returns under
     * REQUEST_CODE_SCAN.
     */
    private void toScan() {
        Intent intent = new Intent(mContext, CaptureActivity.class);
        ZxingConfig config = new ZxingConfig();
        config.setReactColor(R.color.txt_fm_theme);//设置扫描框四个角的颜色
        config.setFrameLineColor(R.color.txt_fm_theme);//设置扫描框边框颜色
        config.setScanLineColor(R.color.txt_fm_theme);//设置扫描线的颜色
        config.setFullScreenScan(false);//只在扫描框中进行扫描
        config.setShowbottomLayout(false);//不显示底部功能栏
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    /**
     * Must differ from the picker codes 909 and 166, since onActivityResult tells the three
     * results apart only by this number.
     */
    private int REQUEST_CODE_SCAN = 111;

    /**
     * Only RESULT_OK is handled, so a cancelled picker or scanner does nothing. The branches
     * follow the request code: 909 images, 166 videos, REQUEST_CODE_SCAN scans.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {//结果码-1  OK  RESULT_OK
            if (requestCode == 909) {
                // A null or empty selection ends the image branch without opening any screen.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && !ArrayUtils.isNullOrEmpty(selectList)) {
                    List<String> list = new ArrayList<>();
                    for (LocalMedia file : selectList) {
                        String path = file.getRealPath();
                        if (path.contains("content://")) {
                            path = FileUtils.getFilePathByUri_BELOWAPI11(Uri.parse(path), mContext);
                        }
                        if (!TextUtils.isEmpty(path)) {
                            list.add(path);
                        }
                    }

                    if (!ArrayUtils.isNullOrEmpty(list)) {
                        // Folder id set by uploadClick, falling back to "0" when none is stored.
                        String flag = SpUtils.getString(mContext, "flag");
                        if (TextUtils.isEmpty(flag)) {
                            flag = "0";
                        }

                        Bundle bundle = new Bundle();
                        bundle.putString("Tag", "1");//上传本地
                        bundle.putString("foldId", flag);//文件夹id
                        // The ArrayList is cast to Serializable for the Bundle. Tag "1" opens
                        // PrivateDownLoadActivity for a local upload.
                        bundle.putSerializable("fileList", (Serializable) list);
                        toActivity(PrivateDownLoadActivity.class, bundle);
                    }
                }
            } else if (requestCode == 166) {
                // Same flow as the image branch, except that the selection is also kept in
                // selectListVideo.
                selectListVideo = PictureSelector.obtainMultipleResult(data);
                if (selectListVideo != null && !ArrayUtils.isNullOrEmpty(selectListVideo)) {
                    List<String> list = new ArrayList<>();
                    for (LocalMedia file : selectListVideo) {
                        String path = file.getRealPath();
                        if (path.contains("content://")) {
                            path = FileUtils.getFilePathByUri_BELOWAPI11(Uri.parse(path), mContext);
                        }
                        if (!TextUtils.isEmpty(path)) {
                            list.add(path);
                        }
                    }

                    if (!ArrayUtils.isNullOrEmpty(list)) {
                        String flag = SpUtils.getString(mContext, "flag");
                        if (TextUtils.isEmpty(flag)) {
                            flag = "0";
                        }

                        Bundle bundle = new Bundle();
                        bundle.putString("Tag", "1");//上传本地
                        bundle.putString("foldId", flag);//文件夹id
                        bundle.putSerializable("fileList", (Serializable) list);
                        toActivity(PrivateDownLoadActivity.class, bundle);
                    }
                }
            } else if (requestCode == REQUEST_CODE_SCAN) {
                //扫描完成
                if (data != null) {
                    // The scan text must be JSON, and non-JSON text ends in the parse-failure
                    // toast. optString returns "" for a missing "ty", so such codes fall through
                    // to scan login. Codes "5" download, "11" opens the activity page, and "1",
                    // "2", "8" or "10" go to AuthorizationLoginActivity with the whole text as
                    // "cd".
                    String content = data.getStringExtra(com.yzq.zxinglibrary.common.Constant.CODED_CONTENT);
                    try {
                        JSONObject jsonObject = new JSONObject(content);
                        String type = jsonObject.optString("ty");
                        String cd = jsonObject.optString("cd");
                        if ("5".equals(type)) {//下载文件
                            toDown(content);
                        } else if ("11".equals(type)) {
                            toActivity(ActivePageActivity.class);
                        } else if ("1".equals(type) || "2".equals(type) || "8".equals(type) || "10".equals(type)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("cd", content);
                            bundle.putString("ty", type);
                            bundle.putString("flag", "1");
                            toActivity(AuthorizationLoginActivity.class, bundle);
                        } else {
                            //其余类型统一走扫码登录
                            toScanLogin(content);
                        }
                    } catch (JSONException e) {
                        TToast.show("解析失败，不识别当前二维码");
                        e.printStackTrace();
                    }
                }
            }

        }
    }

    /**
     * Sends the scanned text for lookup under "file_down". That reply opens DownLoadActivity with
     * the returned fid.
     */
    private void toDown(String content) {
        if (mPublicModel != null) {
            mPublicModel.scancode(mContext, "file_down", content);
        }
    }

    /**
     * Passes the whole scanned text as the code for scan login, tagged "ScanLogin".
     */
    private void toScanLogin(String cd) {
        if (mPublicModel != null) {
            mPublicModel.scanloginv2(mContext, cd, "ScanLogin", "");
        }
    }

    /**
     * Central handler for every model reply registered to this fragment, chosen by tag. Each
     * branch reads its result from the model field that the request filled. message must be
     * non-null, since the pop-up branch calls equals on it.
     */
    @Override
    public void onMessageResponse(String message) {
        // A failed request only stops the refresh and load-more animations and leaves the screen
        // as it was.
        if ("pageError".equals(message)) {
            mRefreshView.finishRefresh();
            mRefreshView.finishLoadMore();
        } else if (PRO_HOME_LIST.equals(message)) {
            mRefreshView.finishRefresh();
            mRefreshView.finishLoadMore();
            //获取回来之后，更新页面
            jmHomeBean = mModel.jmHomeBean;
            refreshUI(jmHomeBean);
        } else if (POINT_DUIHUAN.equals(message)) {
            if (mBenefitsHallModel != null) {
                // After a point exchange, only the points label is updated from the exchange
                // result. The rest of the screen waits for the next home reply.
                tvPoint.setText(mBenefitsHallModel.poiontBean.getPoint());
            }
        } else if (USER_INFO.equals(message)) {
            // Stored before refreshHeader so that the click gates can use it as soon as the header
            // is drawn.
            userinfo = ((JMModel) mModel).UserInfoResult;
            //获取回来之后，更新页面
            refreshHeader(userinfo);
            // Caches issvip under "isvip" in preferences.
            SpUtils.put(getActivity(), "isvip", ((JMModel) mModel).UserInfoResult.getIssvip());
            // For user_status "1", a stat record with the values "17" and "2" is sent under the
            // tag "recordStatLog".
            if ("1".equals(((JMModel) mModel).UserInfoResult.getUser_status())) {
                mPublicModel.inputRecordStat(getActivity(), "recordStatLog", "17", "2");
            }
            //islan 为0时需完善信息
            if ("0".equals(((JMModel) mModel).UserInfoResult.getIslan())) {
                // When islan is "0", PerfectActivity opens with the current avatar and username,
                // and the host activity finishes. The pop-up query in the else branch is therefore
                // skipped.
                Bundle bundle = new Bundle();
                bundle.putString("avatar", mModel.UserInfoResult.getLogo());
                bundle.putString("nickname", mModel.UserInfoResult.getUsername());
                bundle.putBoolean("type", true);
                toActivity(PerfectActivity.class, bundle);
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.bottom_in01, R.anim.bottom_out01);
            } else {
                //请求弹窗类型接口
                String flag = SpUtils.getString(getActivity(), "Popupwindow");
                if (TextUtils.isEmpty(flag)) {
                    flag = "0";
                }

                if ("1".equals(flag)) {
                    mPublicModel.getPopWindow(getActivity(), "1", GET_POPWINDOW);
                }
            }


        } else if ("provipKaiguan".equals(message)) {
            // A null result keeps the previous switches. A non-null one is saved as JSON for
            // refreshUI's next read and applied straight away.
            if (mModel.proSwitchInfoResult != null) {
                SpUtils.put(mContext, "private_cloud_kaiguan", new Gson().toJson(mModel.proSwitchInfoResult));
                proSwitchInfoBean = mModel.proSwitchInfoResult;
            }
        } else if ("file_down".equals(message)) {
            if (mPublicModel != null) {
                // The scan-lookup result supplies the file id that DownLoadActivity opens, with
                // flag "1".
                String fid = mPublicModel.scanCode.getFid();
                Bundle bundle = new Bundle();
                bundle.putString("id", fid);
                bundle.putString("flag", "1");
                toActivity(DownLoadActivity.class, bundle);
            }
        } else if ("7".equals(message)) {
            //隐藏新建文件夹对话框
            if (dialogRename != null) {
                dialogRename.dismiss();
            }
        } else if (message.equals(GET_POPWINDOW)) {
            // popup_id picks which dialog or screen to show. Each dialog is built fresh and its
            // show event is logged. An unlisted id, or "15", shows nothing.
            String popup_id = mPublicModel.popWindowResult.getPopup_id();
            // The activity dialog's button posts MainMessEvent with flag "6" instead of opening a
            // screen itself.
            if ("1".equals(popup_id)) {//活动
                MobclickAgent.onEvent(mContext, "PrivateActivityShow");
                privateActivityDialog = new PrivateActivityDialog(mContext).builder()
                        .setAgreeClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (ClickUtils.isFastClick()) {
                                    MobclickAgent.onEvent(mContext, "PrivateActivityClick");
                                    EventBus.getDefault().post(new MainMessEvent("", "6"));
                                }
                            }
                        });
                privateActivityDialog.show();
            } else if ("2".equals(popup_id)) {//真诚回馈
                MobclickAgent.onEvent(mContext, "ThecoupleShow");
                thecoupleDialog = new ThecoupleDialog(mContext).builder()
                        .setAgreeClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (ClickUtils.isFastClick()) {
                                    MobclickAgent.onEvent(mContext, "ThecoupleClick");
                                    bundle = new Bundle();
                                    bundle.putString("Type", "isguidevip");
                                    toActivity(VipInfoActivity.class, bundle);
                                }
                            }
                        });
                thecoupleDialog.show();
            } else if ("3".equals(popup_id)) {//VIP即将到期
                MobclickAgent.onEvent(mContext, "VipExpireShow");
                // With over_day empty, the show event is logged but no dialog appears. over_day
                // "0" gives the "about to expire" wording with no day count, while "3" gives the
                // "remaining" wording with "3天".
                if (!TextUtils.isEmpty(mPublicModel.popWindowResult.getOver_day())) {
                    String content = "";
                    String dateText = "";
                    if ("0".equals(mPublicModel.popWindowResult.getOver_day())) {
                        content = "你的VIP即将";
                        dateText = "";
                    } else {
                        content = "你的VIP还有";
                        dateText = mPublicModel.popWindowResult.getOver_day() + "天";
                    }
                    vipExpireDialog = new VipExpireDialog(mContext).builder()
                            .setContent(content)
                            .setDateText(dateText)
                            .setAgreeClick(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (ClickUtils.isFastClick()) {
                                        MobclickAgent.onEvent(mContext, "VipExpireClick");
                                        bundle = new Bundle();
                                        bundle.putString("Type", "isguidevip");
                                        toActivity(VipInfoActivity.class, bundle);
                                    }
                                }
                            });
                    vipExpireDialog.show();
                }

            } else if ("4".equals(popup_id)) {//VIP已过期
                MobclickAgent.onEvent(mContext, "VipOverdueShow");
                vipOverdueDialog = new VipOverdueDialog(mContext).builder()
                        .setAgreeClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (ClickUtils.isFastClick()) {
                                    MobclickAgent.onEvent(mContext, "VipOverdueClick");
                                    bundle = new Bundle();
                                    bundle.putString("Type", "isguidevip");
                                    toActivity(VipInfoActivity.class, bundle);
                                }
                            }
                        });
                vipOverdueDialog.show();
            } else if ("5".equals(popup_id)) {//VIP优惠券
                MobclickAgent.onEvent(mContext, "VipCouponShow");
                // over_day "0" gives the "expiring soon, one-time gift" line, and "5" gives
                // "*5天后失效，仅送一次". An empty over_day logs the event and shows nothing.
                if (!TextUtils.isEmpty(mPublicModel.popWindowResult.getOver_day())) {
                    String dateText = "";
                    if ("0".equals(mPublicModel.popWindowResult.getOver_day())) {
                        dateText = "*即将失效，仅送一次";
                    } else {
                        dateText = "*" + mPublicModel.popWindowResult.getOver_day() + "天后失效，仅送一次";
                    }
                    vipCouponDialog = new VipCouponDialog(mContext).builder()
                            .setDateText(dateText)
                            .setAgreeClick(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (ClickUtils.isFastClick()) {
                                        MobclickAgent.onEvent(mContext, "VipCouponClick");
                                        bundle = new Bundle();
                                        bundle.putString("Type", "isguidevip");
                                        toActivity(VipInfoActivity.class, bundle);
                                    }
                                }
                            });
                    vipCouponDialog.show();
                }
            } else if ("10".equals(popup_id)) {//引导页
                // The guide screen opens only when first_login is non-empty, and the value is
                // passed through unchanged.
                String first_login = mPublicModel.popWindowResult.getFirst_login();
                if (!TextUtils.isEmpty(first_login)) {
                    MobclickAgent.onEvent(mContext, "GuidanceShow");
                    Bundle bundle = new Bundle();
                    bundle.putString("flag", "0");
                    bundle.putString("first_login", first_login);
                    toActivity(GuidanceActivity.class, bundle);
                    getActivity().overridePendingTransition(R.anim.bottom_in01, R.anim.bottom_out01);
                }
            } else if ("11".equals(popup_id)) {//首充
                // Codes "11" and "12" open full screens with type true, using the bottom slide-in
                // transition.
                Bundle bundle = new Bundle();
                bundle.putBoolean("type", true);
                toActivity(FirstChargeActivity.class, bundle);
                getActivity().overridePendingTransition(R.anim.bottom_in01, R.anim.bottom_out01);
            } else if ("12".equals(popup_id)) {//VIP已到期
                Bundle bundle = new Bundle();
                bundle.putBoolean("type", true);
                toActivity(VipOverdueActivity.class, bundle);
                getActivity().overridePendingTransition(R.anim.bottom_in01, R.anim.bottom_out01);
            } else if ("15".equals(popup_id)) {

            }
        }
    }

    /**
     * ButterKnife routes these view ids here, and the throttle check runs before any action.
     */
    @OnClick({R.id.ivUpload, R.id.action_down, R.id.action_search, R.id.action_saoyisao, R.id.action_downhis, R.id.llVideo, R.id.llWord, R.id.llFile, R.id.llFuLi, R.id.llPro, R.id.tv_benefits_once, R.id.tv_benefits_money, R.id.tv_benefits_oneday})
    public void onClick(View view) {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivUpload://上传
                // A new upload dialog is built on every tap. Its choice comes back through
                // uploadClick because this fragment is passed as the callback.
                uploadDialog = new PrivateUploadDialog(this);
                uploadDialog.BottomDialog(mContext, mModel);
                break;
            case R.id.action_saoyisao://扫一扫
                checkCameraPermission();
                break;
            case R.id.action_down://下载
                // Tag "0" opens PrivateDownLoadActivity without a file list, unlike the upload
                // path, which sends Tag "1" and a list.
                bundle = new Bundle();
                bundle.putString("Tag", "0");
                toActivity(PrivateDownLoadActivity.class, bundle);
                break;
            case R.id.action_downhis://下载历史
                toActivity(PrivateDownHistoryActivity.class);
                break;
            case R.id.action_search://跳私密云搜索页面
                bundle = new Bundle();
                bundle.putString("flag","privateCloud");
                toActivity(FileSearchListActivity.class,bundle);
                getActivity().overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                break;
            case R.id.llVideo://视频
                //跳视频文件
                toActivity(VideoListActivity.class);
                break;
            case R.id.llWord:
                //跳文档文件
                toActivity(WPSListActivity.class);

                break;
            // The recent-files header and the "more" entry both open the full private cloud
            // screen.
            case R.id.llFile://文件
            case R.id.llPro://更多
                toActivity(PrivateCloudActivity.class);
                break;
            case R.id.llFuLi://福利大厅
                toActivity(BenefitsHallActivity.class);
                break;
            // Each exchange button shows its cost and sends its type id when confirmed: 20 points
            // with type "1", 10 points with type "3", and 200 points with type "2".
            case R.id.tv_benefits_once:
                showDialog01("20", "1");
                break;
            case R.id.tv_benefits_money:
                showDialog01("10", "3");
                break;
            case R.id.tv_benefits_oneday:
                showDialog01("200", "2");
                break;
        }
    }

    /**
     * Builds a centred confirmation showing the point cost. Cancel only dismisses, while confirm
     * sends the exchange first and then dismisses. Both listeners dismiss through the dialog
     * field, which is assigned here before the dialog is shown.
     */
    private void showDialog01(String point, String typeId) {
        dialog = new CustomDialog(mContext)
                .builder()
                .setGravity(Gravity.CENTER)
                .setTitle("确认兑换", getResources().getColor(R.color.black))
                .setSubTitle("本次兑换需要消耗" + point + "福利点")
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toExchange(typeId);
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    /**
     * 福利点兑换
     */
    private void toExchange(String typeId) {
        // The purchase reply comes back as "point_duihuan", and onMessageResponse then updates the
        // points label from the model's result.
        if (mBenefitsHallModel != null) {
            mBenefitsHallModel.purchaseByPoint(mContext, typeId, "point_duihuan");
        }
    }

}
