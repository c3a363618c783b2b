/*
 * Shows the download detail screen for one file and surrounds it with ads. init covers the content
 * area with a skeleton, reads the launch extras and asks FmpModel for the file detail under
 * detailsRequestKey. onMessageResponse then swaps in DownLoadAFragment or DownLoadBFragment
 * according to the returned mode, and keeps the file id and share link for the share button. Ads
 * are started from outside through the public onBannerStatus, onBannerVisibilityChanged and
 * loadInterstitialOnEvent methods, each acting only on the "0"/"1" event/state pair. Draw and
 * banner ads wait for the mediation config to load, and boolean flags in the fields record each
 * ad's load and show state across callbacks. onResume, onPause and onDestroy pass the lifecycle on
 * to the live ad objects.
 */
package com.ixvador.module_fmp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.nativeAd.TTViewBinder;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.draw.GMDrawAd;
import com.bytedance.msdk.api.v2.ad.draw.GMDrawAdListener;
import com.bytedance.msdk.api.v2.ad.draw.GMDrawAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.draw.GMUnifiedDrawAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;
import com.bytedance.msdk.api.v2.slot.GMAdSlotDraw;
import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.base.LiveDataBus;
import com.ixvador.databinding.ActivityDownLoadBinding;
import com.ixvador.module_fmp.FmpModel;
import com.ixvador.module_fmp.fragment.DownLoadAFragment;
import com.ixvador.module_fmp.fragment.DownLoadBFragment;
import com.ixvador.module_login.bean.UserInfoBean;
import com.ixvador.module_subscribe.dialog.ShareDialog;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.listeners.NegativeFeedbackListener;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.ViewSkeletonScreen;
import app.util.AdUtils;
import com.ixvador.utils.ActivityUtils;
import app.util.DensityUtils;
import app.log.LogUtil;
import app.storage.SpUtils;
import app.util.ToastUtils;
import app.click.ClickFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the interstitial and interstitial media listener interfaces, so the activity passes
 * itself as `this` and receives every interstitial and video callback below.
 */
public class DownLoadAActivity extends BaseMvcActivity<ActivityDownLoadBinding, FmpModel>
        implements UnifiedInterstitialMediaListener, UnifiedInterstitialADListener {
    /**
     * Extra keys shared by the two start helpers and readIntentAndLoadDetails; both sides must use
     * the same key strings or the detail request receives nulls.
     */
    private static final String EXTRA_FILE_ID = "fileId";
    private static final String EXTRA_SOURCE = "source";
    private static final String EXTRA_PU_CODE = "puCode";
    private static final String EXTRA_SCENE = "scene";
    private static final String EXTRA_SOURCE_PAGES = "source_pages";
    private static final String EXTRA_GATHER_ID = "gatherId";
    private static final String EXTRA_GATHER_NAME = "gatherName";

    /**
     * Casts context to Activity for the transition, so a non-Activity context throws
     * ClassCastException after startActivity has already run. Source pages and gather extras are
     * left unset, so they read back as null: the title falls back to its default and fragment A is
     * built with newInstance.
     */
    public static void start(Context context, String source, String fileId, String puCode, String scene) {
        Intent intent = new Intent(context, DownLoadAActivity.class);
        intent.putExtra(EXTRA_SOURCE, source);
        intent.putExtra(EXTRA_FILE_ID, fileId);
        intent.putExtra(EXTRA_PU_CODE, puCode);
        intent.putExtra(EXTRA_SCENE, scene);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        ActivityUtils.overrideOpenTransition((Activity) context);
    }

    /**
     * Same as start but also passes the pages and gather extras; unlike start it does not add
     * FLAG_ACTIVITY_NEW_TASK, so the caller's task is used.
     */
    public static void startWithGather(Context context, String source, String fileId, String puCode, String scene,
                                        String sourcePages, String gatherName, String gatherId) {
        Intent intent = new Intent(context, DownLoadAActivity.class);
        intent.putExtra(EXTRA_SOURCE, source);
        intent.putExtra(EXTRA_FILE_ID, fileId);
        intent.putExtra(EXTRA_PU_CODE, puCode);
        intent.putExtra(EXTRA_SCENE, scene);
        intent.putExtra(EXTRA_SOURCE_PAGES, sourcePages);
        intent.putExtra(EXTRA_GATHER_NAME, gatherName);
        intent.putExtra(EXTRA_GATHER_ID, gatherId);
        context.startActivity(intent);
        ActivityUtils.overrideOpenTransition((Activity) context);
    }

    private String fileId;
    private String source;
    private String puCode;
    private String scene;
    private String sourcePages;
    /**
     * The empty defaults last only until readIntentAndLoadDetails, which overwrites both with
     * getStringExtra and so stores null when the extra is absent.
     */
    private String gatherName = "";
    private String gatherId = "";
    private ViewSkeletonScreen skeletonScreen;
    /**
     * fileInfoId and shareLink are filled from the details response; while shareLink is empty the
     * share button only shows a toast.
     */
    private String fileInfoId;
    private String shareLink;
    private ShareDialog shareDialog;
    private UserInfoBean userInfo;
    private UnifiedInterstitialAD interstitialAd;
    private boolean interstitialReady;
    /**
     * Set by onRenderFail and cleared for each new interstitial in getOrCreateInterstitialAd;
     * while true, onADReceive does not show the ad.
     */
    private boolean renderFailed;
    /**
     * Set on the first onADReceive and never cleared, so loadInterstitialOnEvent loads nothing
     * further once an interstitial has been received in this activity instance.
     */
    private boolean interstitialReceived = false;

    //============================= 穿山甲广告相关 =============================
    private LinearLayout bannerContainer;
    /**
     * Both containers stay null until onBannerStatus looks them up with findViewById.
     */
    private FrameLayout drawAdContainer;
    private GMBannerAd bannerAd;
    /**
     * bannerLoading is set in loadBannerAd and cleared on show, load failure, show failure or
     * hide; bannerShown is set in onAdShow. Together they stop repeated show events from starting
     * overlapping banner loads.
     */
    private boolean bannerLoading = false;
    private boolean bannerShown = false;
    private GMBannerAdListener bannerListener;
    private GMBannerAdLoadCallback bannerLoadCallback;
    private GMDrawAd drawAd;
    /**
     * Set when a draw ad arrives and cleared by renderDrawAdIfReady, so one loaded ad is rendered
     * at most once.
     */
    private boolean drawAdLoaded;

    /**
     * The draw ad loader; loadDrawAd replaces it on every call and onDestroy destroys the current
     * one.
     */
    private GMUnifiedDrawAd unifiedDrawAd;
    /**
     * Passed with the detail request and matched in onMessageResponse to tell this response from
     * other model messages.
     */
    private final String detailsRequestKey = "get_down_details";

    /**
     * Registered by loadAdWhenConfigReady only when the mediation config has not loaded yet; when
     * it loads, the draw ad request starts. onDestroy unregisters it.
     */
    private GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            LogUtil.log(TAG, "load ad 在config 回调中加载广告");
            loadDrawAd();
        }
    };

    /**
     * Banner counterpart of configCallback, registered by loadBannerWhenConfigReady and
     * unregistered in onDestroy.
     */
    private GMSettingConfigCallback bannerConfigCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            loadBannerAd();
        }
    };

    /**
     * 绑定广告view
     *
     * @param adView     广告视图布局
     * @param adViewItem 广告布局view
     * @param drawAd     广告数据
     * @param binding    广告视图
     */
    private void bindAdViews(View adView, AdViewHolder adViewItem,
                             @NonNull GMDrawAd drawAd, GMViewBinder binding) {
        // 设置广告监听
        drawAd.setDrawAdListener(drawAdListener);
        // 需要展示广告内容的view添加到集合
        List<View> views = new ArrayList<>();
        // The registered view list always holds the root, title and description; the instanceof
        // chain below adds the media views of the matching holder subclass.
        views.add(adView);
        views.add(adViewItem.descView);
        views.add(adViewItem.titleView);
        // A holder type not listed here adds no media view, so only the root and text views are
        // registered.
        if (adViewItem instanceof LargePicHolder) {
            views.add(((LargePicHolder) adViewItem).mainImage);
        } else if (adViewItem instanceof LargeVideoHolder) {
            views.add(((LargeVideoHolder) adViewItem).videoContainer);
            views.add(((LargeVideoHolder) adViewItem).thumbView);
            views.add(((LargeVideoHolder) adViewItem).backgroundView);
        } else if (adViewItem instanceof GroupPicHolder) {
            views.add(((GroupPicHolder) adViewItem).mainImage);
        } else if (adViewItem instanceof VerticalPicHolder) {
            views.add(((VerticalPicHolder) adViewItem).mainImage);
        }
        // The click view list is passed to registerView empty.
        List<View> clickViews = new ArrayList<>();
        // 绑定
        drawAd.registerView(this, (ViewGroup) adView, views, clickViews, binding);
        // 设置广告标题和描述
        adViewItem.titleView.setText(drawAd.getTitle());
        adViewItem.descView.setText(drawAd.getDescription());
    }

    /**
     * 创建大广告样式的view，具体实现请看布局文件listitem_ad_large_pic.xml
     */
    private View createLargePicView(ViewGroup parent, @NonNull GMDrawAd drawAd) {
        View largePicView =
                LayoutInflater.from(mContext).inflate(R.layout.listitem_ad_large_pic, parent, false);
        LargePicHolder adViewHolder = new LargePicHolder();
        adViewHolder.titleView = largePicView.findViewById(R.id.tv_listitem_ad_title);
        adViewHolder.descView = largePicView.findViewById(R.id.tv_listitem_ad_desc);
        adViewHolder.mainImage = largePicView.findViewById(R.id.iv_listitem_image);
        adViewHolder.logoView = largePicView.findViewById(R.id.tt_ad_logo);
        adViewHolder.imageContainer = largePicView.findViewById(R.id.fl_img);
        adViewHolder.thumbView = largePicView.findViewById(R.id.iv_thumb);

        // Usable width in dp: screen width minus 16dp margins on each side, converted back from
        // pixels. A 375dp-wide screen gives 375 - 32 = 343dp.
        float itemAdWidth = DensityUtils.px2dp(MyApplication.getSharedInstance(), DensityUtils.getScreenWidth(MyApplication.getSharedInstance()) - DensityUtils.dp2px(MyApplication.getSharedInstance(), 16 * 2));
        ViewGroup.LayoutParams imageContainerParams = adViewHolder.imageContainer.getLayoutParams();
        // Height keeps a 343:216 ratio to itemAdWidth and the int cast truncates: 343dp gives
        // exactly 216dp, while a 360dp screen gives 328 * 216 / 343 = 206.5, stored as 206dp.
        imageContainerParams.height = DensityUtils.dp2px(MyApplication.getSharedInstance(), (int) (itemAdWidth * 216 / 343)); // 按比例
        imageContainerParams.width = DensityUtils.dp2px(MyApplication.getSharedInstance(), (int) itemAdWidth);
        adViewHolder.imageContainer.setLayoutParams(imageContainerParams);

        ViewGroup.LayoutParams imageViewParams = adViewHolder.mainImage.getLayoutParams();
        // Landscape images fill the full width. Square or portrait images (width not greater than
        // height) keep the same height with width -2 (WRAP_CONTENT), so they can be narrower than
        // the container.
        if (drawAd.getImageWidth() > drawAd.getImageHeight()) {
            imageViewParams.height = DensityUtils.dp2px(MyApplication.getSharedInstance(), (int) (itemAdWidth * 216 / 343)); // 按比例
            imageViewParams.width = DensityUtils.dp2px(MyApplication.getSharedInstance(), (int) itemAdWidth);
        } else {
            imageViewParams.height = DensityUtils.dp2px(MyApplication.getSharedInstance(), (int) (itemAdWidth * 216 / 343)); // 按比例
            imageViewParams.width = -2;
        }
        adViewHolder.mainImage.setLayoutParams(imageViewParams);

        GMViewBinder binding = new GMViewBinder.Builder(R.layout.listitem_ad_large_pic)
                .titleId(R.id.tv_listitem_ad_title)
                .descriptionTextId(R.id.tv_listitem_ad_desc)
                .mainImageId(R.id.iv_listitem_image)
                .logoLayoutId(R.id.tt_ad_logo)
                .build();

        adViewHolder.binder = binding;

        // 小图预览图
        Glide.with(mContext).load(drawAd.getImageUrl()).into(adViewHolder.thumbView);

        bindAdViews(largePicView, adViewHolder, drawAd, binding);

        if (drawAd.getImageUrl() != null) {
            Glide.with(mContext).load(drawAd.getImageUrl()).into(adViewHolder.mainImage);
        }

        return largePicView;
    }

    /**
     * 创建大视频广告样式的view，具体实现请看布局文件listitem_ad_large_video.xml
     */
    private View createLargeVideoView(ViewGroup parent, @NonNull GMDrawAd drawAd) {
        // Every step is inside the try: if inflation throws, null is returned, and if a later step
        // throws, the inflated but partly bound view is still returned after the stack trace is
        // printed.
        View largeVideoView = null;
        try {
            largeVideoView =
                    LayoutInflater.from(mContext).inflate(R.layout.listitem_ad_large_video, parent, false);
            LargeVideoHolder adViewHolder = new LargeVideoHolder();
            adViewHolder.titleView = largeVideoView.findViewById(R.id.tv_listitem_ad_title);
            adViewHolder.descView = largeVideoView.findViewById(R.id.tv_listitem_ad_desc);
            adViewHolder.videoContainer = largeVideoView.findViewById(R.id.iv_listitem_video);
            adViewHolder.videoFrame = largeVideoView.findViewById(R.id.fl_video);
            adViewHolder.backgroundView = largeVideoView.findViewById(R.id.view_bg);
            adViewHolder.thumbView = largeVideoView.findViewById(R.id.iv_thumb);
            adViewHolder.logoView = largeVideoView.findViewById(R.id.tt_ad_logo);

            float itemAdWidth = DensityUtils.px2dp(MyApplication.getSharedInstance(), DensityUtils.getScreenWidth(MyApplication.getSharedInstance()) - DensityUtils.dp2px(MyApplication.getSharedInstance(), 16 * 2));
            ViewGroup.LayoutParams imageContainerParams = adViewHolder.videoFrame.getLayoutParams();
            imageContainerParams.height = DensityUtils.dp2px(MyApplication.getSharedInstance(), (int) (itemAdWidth * 216 / 343)); // 按比例
            imageContainerParams.width = DensityUtils.dp2px(MyApplication.getSharedInstance(), (int) itemAdWidth);
            adViewHolder.videoFrame.setLayoutParams(imageContainerParams);

            ViewGroup.LayoutParams imageViewParams = adViewHolder.videoContainer.getLayoutParams();
            // Orientation here is taken from the video's dimensions, not the image's, but the
            // sizing rule matches the picture layouts.
            if (drawAd.getVideoWidth() > drawAd.getVideoHeight()) {
                imageViewParams.height = DensityUtils.dp2px(MyApplication.getSharedInstance(), (int) (itemAdWidth * 216 / 343)); // 按比例
                imageViewParams.width = DensityUtils.dp2px(MyApplication.getSharedInstance(), (int) itemAdWidth);
            } else {
                imageViewParams.height = DensityUtils.dp2px(MyApplication.getSharedInstance(), (int) (itemAdWidth * 216 / 343)); // 按比例
                imageViewParams.width = -2;
            }
            adViewHolder.videoContainer.setLayoutParams(imageViewParams);


            GMViewBinder binding = new GMViewBinder.Builder(R.layout.listitem_ad_large_video)
                    .titleId(R.id.tv_listitem_ad_title)
                    .descriptionTextId(R.id.tv_listitem_ad_desc)
                    .mediaViewIdId(R.id.iv_listitem_video)
                    .logoLayoutId(R.id.tt_ad_logo)
                    .build();

            adViewHolder.binder = binding;

            // 小图预览图
            Glide.with(mContext).load(drawAd.getImageUrl()).into(adViewHolder.thumbView);

            bindAdViews(largeVideoView, adViewHolder, drawAd, binding);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return largeVideoView;
    }

    /**
     * 创建组图广告的view，具体实现请看布局文件listitem_ad_group_pic.xml
     */
    private View createGroupPicView(ViewGroup parent, @NonNull GMDrawAd drawAd) {
        View groupView =
                LayoutInflater.from(mContext).inflate(R.layout.listitem_ad_group_pic, parent, false);
        GroupPicHolder adViewHolder = new GroupPicHolder();
        adViewHolder.titleView = groupView.findViewById(R.id.tv_listitem_ad_title);
        adViewHolder.descView = groupView.findViewById(R.id.tv_listitem_ad_desc);
        adViewHolder.mainImage = groupView.findViewById(R.id.iv_listitem_image1);
        adViewHolder.logoView = groupView.findViewById(R.id.tt_ad_logo);
        adViewHolder.imageContainer = groupView.findViewById(R.id.fl_img);
        adViewHolder.thumbView = groupView.findViewById(R.id.iv_thumb);

        // 图片广告适配
        float itemAdWidth = DensityUtils.px2dp(MyApplication.getSharedInstance(), DensityUtils.getScreenWidth(MyApplication.getSharedInstance()) - DensityUtils.dp2px(MyApplication.getSharedInstance(), 16 * 2));
        ViewGroup.LayoutParams imageContainerParams = adViewHolder.imageContainer.getLayoutParams();
        imageContainerParams.height = DensityUtils.dp2px(MyApplication.getSharedInstance(), (int) (itemAdWidth * 216 / 343)); // 按比例
        imageContainerParams.width = DensityUtils.dp2px(MyApplication.getSharedInstance(), (int) itemAdWidth);
        adViewHolder.imageContainer.setLayoutParams(imageContainerParams);

        ViewGroup.LayoutParams imageViewParams = adViewHolder.mainImage.getLayoutParams();
        if (drawAd.getImageWidth() > drawAd.getImageHeight()) {
            imageViewParams.height = DensityUtils.dp2px(MyApplication.getSharedInstance(), (int) (itemAdWidth * 216 / 343)); // 按比例
            imageViewParams.width = DensityUtils.dp2px(MyApplication.getSharedInstance(), (int) itemAdWidth);
        } else {
            imageViewParams.height = DensityUtils.dp2px(MyApplication.getSharedInstance(), (int) (itemAdWidth * 216 / 343)); // 按比例
            imageViewParams.width = -2;
        }
        adViewHolder.mainImage.setLayoutParams(imageViewParams);

        // Built with TTViewBinder and maps the first group image to the same view id as the main
        // image.
        TTViewBinder binding = new TTViewBinder.Builder(R.layout.listitem_ad_group_pic)
                .titleId(R.id.tv_listitem_ad_title)
                .descriptionTextId(R.id.tv_listitem_ad_desc)
                .mainImageId(R.id.iv_listitem_image1)
                .logoLayoutId(R.id.tt_ad_logo)
                .groupImage1Id(R.id.iv_listitem_image1)
                .build();
        adViewHolder.binder = binding;

        // 小图预览图
        Glide.with(mContext).load(drawAd.getImageUrl()).into(adViewHolder.thumbView);
        bindAdViews(groupView, adViewHolder, drawAd, binding);
        // The main image is loaded from the first list entry only when the list has at least three
        // entries; otherwise only the thumbnail gets an image.
        if (drawAd.getImageList() != null && drawAd.getImageList().size() >= 3) {
            String url = drawAd.getImageList().get(0);
            if (url != null) {
                Glide.with(mContext).load(url).into(adViewHolder.mainImage);
            }
        }
        return groupView;
    }

    /**
     * Re-reads both containers on every call. The "0"/"1" pair starts the draw ad request; any
     * other pair clears the draw ad container. It must run before a draw ad renders, because
     * renderDrawAdIfReady uses bannerContainer without a null check.
     */
    public void onBannerStatus(String event, String state) {
        drawAdContainer = findViewById(R.id.express_container1);
        bannerContainer = findViewById(R.id.ll_banner);
        if ("0".equals(event) && "1".equals(state)) {
            loadAdWhenConfigReady();
        } else {
            if (drawAdContainer != null) {
                drawAdContainer.removeAllViews();
            }
        }
    }

    public void onBannerVisibilityChanged(String event, String state) {
        if ("0".equals(event) && "1".equals(state)) {
            // A show event starts a banner load only when nothing is shown or loading, so
            // duplicate show events are ignored.
            if (!bannerShown && !bannerLoading) {
                // The callbacks are created lazily and must exist before loadBannerAd, which
                // attaches the listener and passes the load callback.
                if (bannerLoadCallback == null || bannerListener == null) {
                    initBannerCallbacks();
                }
                loadBannerWhenConfigReady();
            }
        } else {
            // On hide, the banner is destroyed if it was shown or is still loading, and the
            // container is hidden.
            if (binding.expressContainer != null) {
                // The banner is destroyed only if one is shown or loading, but the container is
                // hidden on every hide event.
                if (bannerShown || bannerLoading) {
                    binding.expressContainer.removeAllViews();
                    if (bannerAd != null) {
                        bannerAd.destroy();
                        bannerAd = null;
                    }
                    bannerShown = false;
                    bannerLoading = false;
                }
                binding.expressContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Creates the load callback and the event listener that drive the banner flags. A successful
     * load goes to showBannerAd; a failed load hides the container and clears bannerLoading, so
     * the next show event can try again.
     */
    private void initBannerCallbacks() {
        bannerLoadCallback = new GMBannerAdLoadCallback() {
            @Override
            public void onAdLoaded() {
                showBannerAd();
            }

            @Override
            public void onAdFailedToLoad(AdError adError) {
                if (binding.expressContainer != null) {
                    binding.expressContainer.setVisibility(View.GONE);
                }
                bannerLoading = false;
            }
        };

        bannerListener = new GMBannerAdListener() {
            @Override
            public void onAdClicked() {
                LogUtil.log(TAG, "点击了广告");
            }

            @Override
            public void onAdShow() {
                LogUtil.log(TAG, "广告成功显示");
                bannerLoading = false;
                bannerShown = true;
            }

            @Override
            public void onAdClosed() {
                LogUtil.log(TAG, "点击了关闭广告");
                if (binding.expressContainer != null) {
                    binding.expressContainer.removeAllViews();
                    binding.expressContainer.setVisibility(View.GONE);
                }
                // Destroyed only when it had been shown; bannerShown is cleared either way.
                if (bannerAd != null && bannerShown) {
                    bannerAd.destroy();
                    bannerAd = null;
                }
                bannerShown = false;
            }

            @Override
            public void onAdShowFail(AdError adError) {
                if (binding.expressContainer != null) {
                    binding.expressContainer.setVisibility(View.GONE);
                }
                bannerShown = false;
                bannerLoading = false;
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {

            }

        };
    }

    /**
     * Loads at once if the mediation config is ready; otherwise defers the load to
     * bannerConfigCallback.
     */
    private void loadBannerWhenConfigReady() {
        if (GMMediationAdSdk.configLoadSuccess()) {
            loadBannerAd();
        } else {
            GMMediationAdSdk.registerConfigCallback(bannerConfigCallback);
        }
    }

    /**
     * Sets bannerLoading before the request so show events arriving meanwhile skip a second load,
     * and creates a new GMBannerAd for every load.
     */
    private void loadBannerAd() {
        bannerLoading = true;
        bannerAd = null;
        bannerAd = new GMBannerAd(mContext, "YOUR_BANNER_AD_UNIT_ID");
        bannerAd.setAdBannerListener(bannerListener);
        // Size in dp: screen width minus 32dp, with height at a 300:75 ratio using integer
        // division; a 375dp screen gives 343 wide and 75 * 343 / 300 = 85.75, stored as 85.
        int banner_width = DensityUtils.getScreenWidthDp(mContext) - 16 * 2;
        int banner_height = 75 * banner_width / 300;
        GMAdSlotBanner adSlot = new GMAdSlotBanner.Builder()
                .setBannerSize(6)
                .setImageAdSize(banner_width, banner_height)
                .build();
        bannerAd.loadAd(adSlot, bannerLoadCallback);
    }

    private void loadDrawAd() {
        unifiedDrawAd = new GMUnifiedDrawAd(this, "YOUR_DRAW_AD_UNIT_ID");
        float itemAdWidth = DensityUtils.px2dp(MyApplication.getSharedInstance(), DensityUtils.getScreenWidth(MyApplication.getSharedInstance()) - DensityUtils.dp2px(MyApplication.getSharedInstance(), 16 * 2));
        // The requested image size uses the same width and 343:216 ratio as the view builders; a
        // 375dp screen asks for 343 by 216.
        GMAdSlotDraw adSlot = new GMAdSlotDraw.Builder()
                .setImageAdSize((int) itemAdWidth, (int) (itemAdWidth * 216 / 343))
                .setAdCount(1)
                .build();
        unifiedDrawAd.loadAd(adSlot, new GMDrawAdLoadCallback() {

            @Override
            public void onAdLoadFail(AdError adError) {
                drawAdLoaded = false;
                LogUtil.log(TAG, "load draw ad error : " + adError.code + ", " + adError.message);
            }

            @Override
            public void onAdLoadSuccess(List<GMDrawAd> ads) {
                // Results are dropped if the activity is already destroyed; only the first ad is
                // kept, matching the ad count of 1.
                if (ads != null && !ads.isEmpty() && !isDestroy()) {
                    drawAdLoaded = true;
                    drawAd = ads.get(0);
                    renderDrawAdIfReady();
                    return;
                }
                LogUtil.log(TAG, "on draw: ad is null!");
            }
        });
    }


    /**
     * Draw ad counterpart of loadBannerWhenConfigReady: loads at once when the config exists,
     * otherwise waits for configCallback.
     */
    private void loadAdWhenConfigReady() {
        if (GMMediationAdSdk.configLoadSuccess()) {
            LogUtil.log(TAG, "load ad 当前config配置存在，直接加载广告");
            loadDrawAd();
        } else {
            LogUtil.log(TAG, "load ad 当前config配置不存在，正在请求config配置....");
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    /**
     * Adds the banner only when it reports ready, replacing any previous child; if no view is
     * returned, the container keeps its previous visibility.
     */
    private void showBannerAd() {
        if (binding.expressContainer == null || bannerAd == null) {
            return;
        }
        if (bannerAd.isReady()) {
            binding.expressContainer.removeAllViews();
            View view = bannerAd.getBannerView();
            if (view != null) {
                binding.expressContainer.setVisibility(View.VISIBLE);
                binding.expressContainer.addView(view);
            }
        }
    }

    /**
     * Returns unless a loaded and ready draw ad exists. It clears drawAdLoaded first, so a second
     * call cannot add the same ad again.
     */
    private void renderDrawAdIfReady() {
        if (!drawAdLoaded || drawAd == null || !drawAd.isReady()) {
            return;
        }
        drawAdLoaded = false;
        View adView = null;
        // Shown before the mode check, so bannerContainer becomes visible even when no view is
        // built below.
        bannerContainer.setVisibility(View.VISIBLE);
        // For express ads or mode 131 no view is built, and the draw ad container is left as it
        // was.
        if (drawAd.isExpressAd() || drawAd.getAdImageMode() == 131) {
            // 模板广告不在此渲染
        } else {
            // Picks a layout by image mode: 2 or 3 large picture, 4 group, 16 vertical, 15 or 5
            // video; any other mode uses the large picture layout.
            if (drawAd.getAdImageMode() == 2
                    || drawAd.getAdImageMode() == 3) {
                adView = createLargePicView(drawAdContainer, drawAd);
            } else if (drawAd.getAdImageMode() == 4) {
                adView = createGroupPicView(drawAdContainer, drawAd);
            } else if (drawAd.getAdImageMode() == 16) {
                adView = createVerticalPicView(drawAdContainer, drawAd);
            } else if (drawAd.getAdImageMode() == 15 ||
                    drawAd.getAdImageMode() == 5) {
                adView = createLargeVideoView(drawAdContainer, drawAd);
            } else {
                adView = createLargePicView(drawAdContainer, drawAd);
            }
        }
        // adView is null for the express branch or a failed video build; in that case the
        // container keeps its current children.
        if (adView != null && drawAdContainer != null) {
            adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            drawAdContainer.removeAllViews();
            drawAdContainer.addView(adView);
        }
    }

    /**
     * Unlike the other picture builders, only the outer container is resized; the main image keeps
     * the layout params from its layout file, with no orientation branch.
     */
    private View createVerticalPicView(ViewGroup parent, @NonNull GMDrawAd drawAd) {
        View verticalPicView =
                LayoutInflater.from(mContext).inflate(R.layout.listitem_ad_vertical_pic, parent, false);
        VerticalPicHolder adViewHolder = new VerticalPicHolder();
        adViewHolder.titleView = verticalPicView.findViewById(R.id.tv_listitem_ad_title);
        adViewHolder.descView = verticalPicView.findViewById(R.id.tv_listitem_ad_desc);
        adViewHolder.mainImage = verticalPicView.findViewById(R.id.iv_listitem_image);
        adViewHolder.logoView = verticalPicView.findViewById(R.id.tt_ad_logo);
        adViewHolder.imageContainer = verticalPicView.findViewById(R.id.fl_image);
        adViewHolder.thumbView = verticalPicView.findViewById(R.id.iv_thumb);

        float itemAdWidth = DensityUtils.px2dp(MyApplication.getSharedInstance(), DensityUtils.getScreenWidth(MyApplication.getSharedInstance()) - DensityUtils.dp2px(MyApplication.getSharedInstance(), 16 * 2));
        ViewGroup.LayoutParams imageContainerParams = adViewHolder.imageContainer.getLayoutParams();
        imageContainerParams.height = DensityUtils.dp2px(MyApplication.getSharedInstance(), (int) (itemAdWidth * 216 / 343)); // 按比例
        imageContainerParams.width = DensityUtils.dp2px(MyApplication.getSharedInstance(), (int) itemAdWidth);
        adViewHolder.imageContainer.setLayoutParams(imageContainerParams);

        GMViewBinder binding = new GMViewBinder.Builder(R.layout.listitem_ad_vertical_pic)
                .titleId(R.id.tv_listitem_ad_title)
                .descriptionTextId(R.id.tv_listitem_ad_desc)
                .mainImageId(R.id.iv_listitem_image)
                .logoLayoutId(R.id.tt_ad_logo)
                .build();

        adViewHolder.binder = binding;

        // 小图预览图
        Glide.with(mContext).load(drawAd.getImageUrl()).into(adViewHolder.thumbView);

        bindAdViews(verticalPicView, adViewHolder, drawAd, binding);

        if (drawAd.getImageUrl() != null) {
            Glide.with(mContext).load(drawAd.getImageUrl()).into(adViewHolder.mainImage);
        }

        return verticalPicView;
    }

    /**
     * Attached to each draw ad in bindAdViews; show and click events are only logged.
     */
    public GMDrawAdListener drawAdListener = new GMDrawAdListener() {

        @Override
        public void onAdShow() {
            LogUtil.log(TAG, "onAdShow");
        }


        @Override
        public void onAdClick() {
            LogUtil.log(TAG, "onAdClick");
        }
    };

    @Override
    public void addOnclickListener() {
        // Only the title bar's right icon is wired here; onClick handles it by its id.
        binding.includeTitle.ivRight.setOnClickListener(this);
    }

    @Override
    public FmpModel setModel() {
        return new FmpModel(this);
    }

    @Override
    @NonNull
    public ActivityDownLoadBinding setViewBinding() {
        return ActivityDownLoadBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        binding.includeTitle.llTitle.setBackgroundColor(getResColor(R.color.white));
        binding.includeTitle.ivRight.setImageResource(R.drawable.icon_sub_details_share);
        // The skeleton covers the content area until the first details response hides it.
        skeletonScreen = Skeleton.bind(binding.content)
                .load(R.layout.activity_down_load_skeleton)
                .shimmer(false)
                .color(R.color.white)
                .show();

        // The first detail request starts right after the skeleton is shown.
        readIntentAndLoadDetails();
        // Bound to this activity's lifecycle; a true value re-reads the extras and requests the
        // details again, and a false value does nothing.
        LiveDataBus.getInstance().with("download_refresh", boolean.class, false).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    readIntentAndLoadDetails();
                }
            }
        });
    }

    /**
     * Reads the extras from the launch intent on every call, so a refresh repeats the same request
     * with the same parameters.
     */
    private void readIntentAndLoadDetails() {
        fileId = getIntent().getStringExtra(EXTRA_FILE_ID);
        source = getIntent().getStringExtra(EXTRA_SOURCE);
        puCode = getIntent().getStringExtra(EXTRA_PU_CODE);
        scene = getIntent().getStringExtra(EXTRA_SCENE);
        sourcePages = getIntent().getStringExtra(EXTRA_SOURCE_PAGES);
        gatherName = getIntent().getStringExtra(EXTRA_GATHER_NAME);
        gatherId = getIntent().getStringExtra(EXTRA_GATHER_ID);

        if (android.text.TextUtils.isEmpty(gatherName)) {
            binding.includeTitle.tvTitle.setText("文件下载");
        } else {
            binding.includeTitle.tvTitle.setText(gatherName);
        }

        // On malformed JSON the exception is posted to "bus_app_error" and userInfo keeps its
        // previous value, which is null on the first run.
        String userInfoString = SpUtils.getString(mContext, "sp_user_info");
        if (!android.text.TextUtils.isEmpty(userInfoString)) {
            Gson gson = new Gson();
            try {
                userInfo = gson.fromJson(userInfoString, UserInfoBean.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                LiveDataBus.getInstance().with("bus_app_error").setValue(e);
            }
        }

        // Maps the source to the code passed to logWayRecord: 106 to 107, 109 to 110, 112 to 113,
        // and any other value, including null, to 115.
        if ("106".equals(source)) {
            mModel.logWayRecord("107", "");
        } else if ("109".equals(source)) {
            mModel.logWayRecord("110", "");
        } else if ("112".equals(source)) {
            mModel.logWayRecord("113", "");
        } else {
            mModel.logWayRecord("115", "");
        }

        // The model answers through onMessageResponse with detailsRequestKey on success or
        // "downLoad_details_error" on failure.
        mModel.loadNewFileDetail(fileId, puCode, scene, detailsRequestKey);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The window flag is set before super.onCreate runs, so it is already in place during the
        // base class setup.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onClick(View v) {
        // Taps repeated too quickly on the same view id are dropped.
        if (ClickFilter.isFastClick(v.getId())) return;
        if (v.getId() == R.id.iv_right) {
            // shareLink stays empty until a details response carries file info.
            if (!TextUtils.isEmpty(shareLink)) {
                // The dialog is built once and reused, and the link is passed in at construction,
                // so a later response that changes shareLink does not reach an existing dialog.
                // fileInfoId is read when each share callback fires, so the recorded id is always
                // the current one.
                if (shareDialog == null) {
                    shareDialog = new ShareDialog(mContext, "", shareLink, "分享文件", false, new ShareDialog.OnShareListener() {
                        @Override
                        public void onWechatShare() {
                            mModel.recordFileShare(fileInfoId);
                        }

                        @Override
                        public void onMomentsShare() {
                            mModel.recordFileShare(fileInfoId);
                        }

                        @Override
                        public void onLinkCopy() {
                            mModel.recordFileShare(fileInfoId);
                        }
                    }).configure();
                }
                shareDialog.show();
            } else {
                ToastUtils.show("当前网络环境不稳定，请检查网络环境或尝试刷新");
            }
        }
    }

    @Override
    public void onMessageResponse(String info) {
        if (detailsRequestKey.equals(info)) {
            // Hidden on every details response, including refreshes, even when neither mode
            // matches.
            skeletonScreen.hide();
            binding.includeTitle.ivRight.setVisibility(View.VISIBLE);
            // Mode "A" requires body_A. If its file info is null, fileInfoId and shareLink keep
            // their earlier values.
            if ("A".equals(mModel.newDownLoadInfo.getMode()) && mModel.newDownLoadInfo.getBody_A() != null) {
                if (mModel.newDownLoadInfo.getBody_A().getFileInfo() != null) {
                    fileInfoId = mModel.newDownLoadInfo.getBody_A().getFileInfo().getId();
                    shareLink = mModel.newDownLoadInfo.getBody_A().getFileInfo().getShare_link();
                }
                DownLoadAFragment downLoadAFragment;
                // A non-empty sourcePages selects the factory that also takes the pages value.
                if (!android.text.TextUtils.isEmpty(sourcePages)) {
                    downLoadAFragment = DownLoadAFragment.newInstanceWithPages(
                            mModel.newDownLoadInfo, source, fileId, puCode, scene, sourcePages, gatherName, gatherId);
                } else {
                    downLoadAFragment = DownLoadAFragment.newInstance(
                            mModel.newDownLoadInfo, source, fileId, puCode, scene, gatherName, gatherId);
                }
                // commitAllowingStateLoss lets a response that arrives after the activity state
                // was saved still swap the fragment instead of throwing IllegalStateException.
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.content, downLoadAFragment)
                        .commitAllowingStateLoss();
            } else if ("B".equals(mModel.newDownLoadInfo.getMode()) && mModel.newDownLoadInfo.getBody_B() != null) {
                if (mModel.newDownLoadInfo.getBody_B().getFileInfo() != null) {
                    fileInfoId = mModel.newDownLoadInfo.getBody_B().getFileInfo().getId();
                    shareLink = mModel.newDownLoadInfo.getBody_B().getFileInfo().getShare_link();
                }
                DownLoadBFragment downLoadBFragment = DownLoadBFragment.newInstance(mModel.newDownLoadInfo, source, fileId, puCode, scene, gatherName, gatherId);
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.content, downLoadBFragment)
                        .commitAllowingStateLoss();
            } else {
                // Reached for an unknown mode or a missing body; no fragment is added.
                ToastUtils.show("当前网络环境不稳定，请检查网络环境或尝试刷新");
            }
        } else if ("downLoad_details_error".equals(info)) {
            // The message comes from the model, which sets it together with this error key.
            ToastUtils.show(mModel.lastErrorMessage);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The banner and the draw ad follow the activity's resume and pause, each only when it
        // exists.
        if (bannerAd != null) {
            bannerAd.onResume();
        }

        if (drawAd != null) {
            drawAd.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (bannerAd != null) {
            bannerAd.onPause();
        }
        if (drawAd != null) {
            drawAd.onPause();
        }
    }

    @Override
    public void onDestroy() {
        // Destroys every ad object and unregisters both config callbacks, so a config load
        // finishing later cannot start a load for this destroyed activity.
        super.onDestroy();

        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }

        if (unifiedDrawAd != null) {
            unifiedDrawAd.destroy();
            unifiedDrawAd = null;
        }

        GMMediationAdSdk.unregisterConfigCallback(configCallback);
        GMMediationAdSdk.unregisterConfigCallback(bannerConfigCallback);
        if (drawAd != null) {
            drawAd.destroy();
        }
        drawAd = null;
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public void onADReceive() {
        interstitialReady = true;
        interstitialReceived = true;
        // Shows the interstitial only when AdUtils.canShowAd agrees, with its second argument
        // being whether the ad exists and is valid, and no render failure was reported.
        if (AdUtils.canShowAd(true, interstitialAd != null && interstitialAd.isValid(), true) && !renderFailed) {
            interstitialAd.show();
        }
    }

    @Override
    public void onVideoCached() {

    }

    @Override
    public void onNoAD(com.qq.e.comm.util.AdError adError) {

    }

    @Override
    public void onADExposure() {

    }

    @Override
    public void onADClicked() {

    }

    @Override
    public void onADLeftApplication() {

    }

    @Override
    public void onADOpened() {

    }

    @Override
    public void onADClosed() {
        LogUtil.log(TAG, "onADClosed");
        // Posts true on "bus_file_down_open_card_pop" when the interstitial is closed.
        LiveDataBus.getInstance().with("bus_file_down_open_card_pop").setValue(true);
    }

    @Override
    public void onRenderSuccess() {
        LogUtil.log(TAG, "onRenderSuccess，建议在此回调后再调用展示方法");
    }

    @Override
    public void onRenderFail() {
        LogUtil.log(TAG, "onRenderFail");
        // If this arrives before onADReceive, the received ad is not shown.
        renderFailed = true;
    }

    @Override
    public void onVideoInit() {

    }

    @Override
    public void onVideoLoading() {

    }

    @Override
    public void onVideoReady(long videoDuration) {

    }

    @Override
    public void onVideoStart() {

    }

    @Override
    public void onVideoPause() {

    }

    @Override
    public void onVideoComplete() {

    }

    @Override
    public void onVideoError(com.qq.e.comm.util.AdError adError) {

    }

    @Override
    public void onVideoPageOpen() {

    }

    @Override
    public void onVideoPageClose() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to every attached fragment after the activity's own handling.
        if (getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() > 0) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    public void loadInterstitialOnEvent(String event, String state) {
        // Loads only for the "0"/"1" pair and only until an interstitial has been received.
        if ("0".equals(event) && "1".equals(state) && !interstitialReceived) {
            interstitialReady = false;
            interstitialAd = getOrCreateInterstitialAd();
            interstitialAd.loadAD();
        }
    }

    /**
     * Any existing instance is closed and destroyed first, so each call returns a new ad with
     * renderFailed cleared; the null check that follows always passes.
     */
    private UnifiedInterstitialAD getOrCreateInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.close();
            interstitialAd.destroy();
            interstitialAd = null;
        }
        renderFailed = false;
        if (interstitialAd == null) {
            // The listeners and load params are set when the instance is created.
            interstitialAd = new UnifiedInterstitialAD(this, "YOUR_INTERSTITIAL_POS_ID", this);
            interstitialAd.setNegativeFeedbackListener(new NegativeFeedbackListener() {
                @Override
                public void onComplainSuccess() {
                    LogUtil.log(TAG, "onComplainSuccess");
                }
            });
            // 设置视频播放相关的监听
            interstitialAd.setMediaListener(this);
            // Load parameters come from AdUtils under the "interstitial" key and are set before
            // loadAD is called by the caller.
            interstitialAd.setLoadAdParams(AdUtils.getLoadAdParams("interstitial"));
        }
        return interstitialAd;
    }

    /**
     * Holds the views shared by every draw ad layout; bindAdViews reads the subclass media fields
     * through instanceof.
     */
    public static class AdViewHolder {
        public GMViewBinder binder;
        public TextView titleView;
        public TextView descView;
        public ImageView logoView;
    }

    /**
     * 三图样式
     */
    public static class GroupPicHolder extends AdViewHolder {
        public ImageView mainImage;
        public FrameLayout imageContainer;
        public ImageView thumbView;
    }

    /**
     * 大图样式
     */
    public static class LargePicHolder extends AdViewHolder {
        public ImageView mainImage;
        public FrameLayout imageContainer;
        public ImageView thumbView;
    }

    /**
     * 大视频样式
     */
    public static class LargeVideoHolder extends AdViewHolder {
        /**
         * videoContainer is the media view sized by video orientation, and videoFrame is its outer
         * frame sized to the full ratio box.
         */
        public FrameLayout videoContainer;
        public FrameLayout videoFrame;
        public ImageView thumbView;
        public View backgroundView;
    }

    /**
     * Vertical picture holder; only imageContainer is resized by createVerticalPicView.
     */
    public static class VerticalPicHolder extends AdViewHolder {
        public ImageView mainImage;
        public FrameLayout imageContainer;
        public ImageView thumbView;

    }
}
