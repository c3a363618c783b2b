/*
 * Runs the transfer screen: a four-page ViewPager (download, upload, decompress, message) whose
 * header titles scale, shift and switch between bold and medium typefaces as pages are swiped or
 * picked, plus a banner ad and a page-view report. Header clicks and LiveDataBus "goto" events go
 * through selectTab, and swipes go through the page-change listener. Both drive the animate*
 * helpers with a progress value from 0 to 1. onResume and setUserVisibleHint share one
 * visibility-gated routine that sends the report once per response and, depending on two stored
 * switches, loads or removes the banner. Banner state lives in bannerLoading and bannerShowing,
 * which loadBannerAd sets and the ad callbacks clear.
 */
package com.ixvador.module_transfer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;
import com.ixvador.R;
import com.ixvador.base.LazyLoadFragment;
import com.ixvador.base.LiveDataBus;
import com.ixvador.base.adapter.ViewPagerAdapter;
import com.ixvador.databinding.FragmentTransferHomeBinding;
import com.ixvador.module_message.MessageModel;
import com.ixvador.module_setting.activity.TransportSetActivity;
import com.ixvador.module_transfer.fragment.DecompressFragment;
import com.ixvador.module_transfer.fragment.DownloadListFragment;
import com.ixvador.module_transfer.fragment.UploadFragment;
import com.ixvador.module_transfer.message.MessageFragment;
import com.gyf.immersionbar.ImmersionBar;

import app.storage.SpUtils;
import app.util.DensityUtils;
import app.log.LogUtil;

/**
 * binding, mModel (built by setModel), mContext, isVisibleToUser and isViewInitiated are used here
 * but not declared, so they come from LazyLoadFragment.
 */
public class TransferListFragment extends LazyLoadFragment<FragmentTransferHomeBinding, TransferModel> {

    /**
     * Passed to markMessageRead; onMessageResponse compares incoming tags with it to know that the
     * clear-messages request finished.
     */
    private final String clearMessageTag = "clear_message";
    private MessageModel messageModel;
    private final float titleTextSize = 24f;  // 文本最大字体24
    private final float minTextSize = 16f;    // 文本最小字体16
    /**
     * Equals minTextSize / titleTextSize (16 / 24 = 0.6667). An unselected title keeps its 24 font
     * size and is scaled down to look like 16.
     */
    private final float minScale = 0.66666667f;  // 最小缩放比例（16/24）
    /**
     * Converted with dp2px in animateRedDot. The red dot sits this far below its laid-out position
     * while the message tab is unselected.
     */
    private final float redDotOffsetDp = 8; // 消息红点的下移距离（单位dp）
    private Typeface mediumTypeface;
    private Typeface boldTypeface;

    // 传输列表页埋点：上报中不再重复上报，收到响应后重置
    public static final String TRANSFER_BURY_LOG_REPORTED = "transfer_buryLog_reported";
    /**
     * Set when the report is sent and cleared in onMessageResponse when the report tag or "Error"
     * comes back. A second visibility event before that response sends nothing.
     */
    private boolean buryLogReported = false;

    @Override
    public TransferModel setModel() {
        return new TransferModel(getActivity());
    }

    // 广告相关字段
    private GMBannerAd bannerAd;
    /**
     * Both callback fields are created together on first need by createBannerCallbacks and then
     * reused by every loadBannerAd call.
     */
    private GMBannerAdLoadCallback bannerLoadCallback;
    private GMBannerAdListener bannerListener;
    /**
     * Registered only when the SDK config is not ready yet, and unregistered in onDestroy.
     */
    private GMSettingConfigCallback configCallback;

    // 防重复加载标志位
    private boolean bannerLoading = false;

    // 广告位是否在显示状态（避免重复addView）
    private boolean bannerShowing = false;

    // 创建广告加载与交互回调
    private void createBannerCallbacks() {
        // banner广告加载回调
        bannerLoadCallback = new GMBannerAdLoadCallback() {
            // bannerLoading stays true after a load; only onAdShow or a failure callback clears
            // it.
            @Override
            public void onAdLoaded() {
                LogUtil.d(TAG, "传输页banner广告获取成功(非显示)");
                showBannerView();
            }

            @Override
            public void onAdFailedToLoad(AdError adError) {
                // Clearing the flag lets the next onResume or visibility change start a new
                // request.
                bannerLoading = false;
            }
        };

        // banner广告交互回调
        bannerListener = new GMBannerAdListener() {
            @Override
            public void onAdClicked() {
                LogUtil.d(TAG, "点击了广告");
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
                LogUtil.d(TAG, "点击了关闭广告");
                // Closing removes the view and, if the ad was showing, destroys it. Resetting
                // bannerShowing allows a later visible event to load again.
                if (binding.bannerContainer != null) {
                    binding.bannerContainer.removeAllViews();
                }
                if (bannerAd != null && bannerShowing) {
                    bannerAd.destroy();
                    bannerAd = null;
                }
                bannerShowing = false;
            }

            @Override
            public void onAdShow() {
                LogUtil.d(TAG, "广告成功显示");
                // A displayed ad ends the loading phase and marks the slot occupied, which blocks
                // further requests.
                bannerLoading = false;
                bannerShowing = true;
            }

            @Override
            public void onAdShowFail(AdError adError) {
                bannerLoading = false;
                bannerShowing = false;
            }
        };
    }

    @NonNull
    @Override
    public FragmentTransferHomeBinding setViewBinding(LayoutInflater inflater, ViewGroup bindingContainer) {
        // attachToRoot is false so the fragment machinery attaches the root view itself.
        return FragmentTransferHomeBinding.inflate(inflater, bindingContainer, false);
    }

    @Override
    public void addOnclickListener() {
        // Click indices must match the adapter order in init. The setting icon belongs to the
        // first three pages and the clear icon to the message page.
        binding.tvDown.setOnClickListener(view -> {
            // 下载
            selectTab(0);
            binding.ivSetting.setVisibility(View.VISIBLE);
            binding.ivClear.setVisibility(View.GONE);
        });
        binding.tvUpload.setOnClickListener(view -> {
            // 上传
            selectTab(1);
            binding.ivSetting.setVisibility(View.VISIBLE);
            binding.ivClear.setVisibility(View.GONE);
        });
        binding.tvUnzip.setOnClickListener(view -> {
            // 解压
            selectTab(2);
            binding.ivSetting.setVisibility(View.VISIBLE);
            binding.ivClear.setVisibility(View.GONE);
        });
        binding.tvMessage.setOnClickListener(view -> {
            // 消息
            selectTab(3);
            binding.ivSetting.setVisibility(View.GONE);
            binding.ivClear.setVisibility(View.VISIBLE);
        });
        binding.ivSetting.setOnClickListener(view -> {
            showSettingPopup(binding.ivSetting);
        });
        binding.ivClear.setOnClickListener(view -> {
            // The completion arrives in onMessageResponse with this same tag.
            messageModel.markMessageRead(clearMessageTag);
        });
    }

    @Override
    public void init() {
        // MessageModel observes this fragment's lifecycle, and addResponseListener(this) routes
        // its responses to onMessageResponse.
        messageModel = new MessageModel(mContext);
        getLifecycle().addObserver(messageModel);
        messageModel.addResponseListener(this);
        setStatusAndNavigateBarColor(Color.TRANSPARENT, Color.TRANSPARENT);
        // Pushes the title row down by the status bar height, because the status bar is made
        // transparent on the previous line.
        DensityUtils.setMargins(binding.llTitle, 0, ImmersionBar.getStatusBarHeight(this), 0, 0);
        mediumTypeface = ResourcesCompat.getFont(mContext, R.font.sanscn_medium);
        boldTypeface = ResourcesCompat.getFont(mContext, R.font.sanscn_bold);
        // The order of addFragment calls fixes page indices 0 to 3 used by selectTab, the click
        // handlers and onPageSelected. tabLayout's children must follow the same order.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new DownloadListFragment(), "下载");
        adapter.addFragment(new UploadFragment(), "上传");
        adapter.addFragment(new DecompressFragment(), "解压");
        adapter.addFragment(new MessageFragment(), "消息");
        binding.viewpager.setAdapter(adapter);
        binding.viewpager.setNoScroll(false);
        // A limit of 3 keeps all four pages alive whichever one is current.
        binding.viewpager.setOffscreenPageLimit(3);
        // Other screens switch pages by posting to these bus keys; the Integer payload is ignored.
        LiveDataBus.getInstance().with("bus_goto_transfer_down", Integer.class, false).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer s) {
                // 切换至下载页面
                selectTab(0);
                binding.ivClear.setVisibility(View.GONE);
                binding.ivSetting.setVisibility(View.VISIBLE);
            }
        });
        LiveDataBus.getInstance().with("bus_goto_transfer_upload", Integer.class, false).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer s) {
                // 切换至上传页面
                selectTab(1);
                binding.ivClear.setVisibility(View.GONE);
                binding.ivSetting.setVisibility(View.VISIBLE);
            }
        });
        LiveDataBus.getInstance().with("bus_goto_transfer_decompress", Integer.class, false).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer s) {
                // 切换至解压页面
                selectTab(2);
                binding.ivClear.setVisibility(View.GONE);
                binding.ivSetting.setVisibility(View.VISIBLE);
            }
        });
        LiveDataBus.getInstance().with("bus_message_num", Integer.class,false).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer num) {
                // INVISIBLE rather than GONE keeps the dot's space, so the header layout does not
                // shift when the count changes.
                if (num > 0) {
                    binding.ivRed.setVisibility(View.VISIBLE);
                } else {
                    binding.ivRed.setVisibility(View.INVISIBLE);
                }
            }
        });
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position表示左边页面的位置，positionOffset是偏移比例（0~1），positionOffsetPixels是偏移量（单位：像素）
                // 当页面位置固定时，不处理文字动画
                if (positionOffset == 0) {
                    return;
                }
                // 一个页面的滑动，引发左边和右边的tab同时动画
                if (position < binding.viewpager.getChildCount() - 1) {
                    // 设置加粗的边界
                    if (positionOffset < 0.5) {
                        // 偏移未过半，左边tab加粗
                        ((TextView) binding.tabLayout.getChildAt(position)).setTypeface(getBoldTypeface());
                        ((TextView) binding.tabLayout.getChildAt(position + 1)).setTypeface(getMediumTypeface());
                    } else {
                        // 偏移过半，右边tab加粗
                        ((TextView) binding.tabLayout.getChildAt(position)).setTypeface(getMediumTypeface());
                        ((TextView) binding.tabLayout.getChildAt(position + 1)).setTypeface(getBoldTypeface());
                    }
                    // Example for a swipe from page 0 to 1 at offset 0.25: the left tab gets scale
                    // 1 − 0.3333 × 0.25 = 0.9167 and the right tab gets 0.3333 × 0.25 + 0.6667 =
                    // 0.75. Because the offset is below 0.5, the left tab is still bold.
                    TextView leftTab = (TextView) binding.tabLayout.getChildAt(position);
                    animateTabUnselected(leftTab, positionOffset, false);
                    TextView rightTab = (TextView) binding.tabLayout.getChildAt(position + 1);
                    animateTabSelected(rightTab, positionOffset, false);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // 切换tab的加粗
                for (int i = 0; i < binding.viewpager.getChildCount(); i++) {
                    // Only the selected page's tab ends up bold; every other tab is set back to
                    // medium.
                    TextView tab = (TextView) binding.tabLayout.getChildAt(i);
                    if (i == position) {
                        tab.setTypeface(getBoldTypeface());
                    } else {
                        tab.setTypeface(getMediumTypeface());
                    }
                }
                // Cases 0 to 2 fall through to the same icon state.
                switch (position) {
                    case 0:
                        // 下载
                    case 1:
                        // 上传
                    case 2:
                        // 解压
                        binding.ivClear.setVisibility(View.GONE);
                        binding.ivSetting.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        // 消息
                        binding.ivClear.setVisibility(View.VISIBLE);
                        binding.ivSetting.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Posted so it runs after layout. animateTabSelected with progress 0 and no animation puts
        // the upload title straight into its small, shifted, lowered state, and only then is it
        // made visible.
        binding.tvUpload.post(new Runnable() {
            @Override
            public void run() {
                // TextView 完成布局测量后，可获取正确的宽度、位置等信息
                if (getBindingForUploadPost(TransferListFragment.this) == null) return;
                if (binding.tvUpload == null) return;

                // 上传tab设为未选中状态
                animateTabSelected(binding.tvUpload, 0f, false);

                // 显示上传tab
                binding.tvUpload.setVisibility(View.VISIBLE);

            }
        });
        binding.tvUnzip.post(new Runnable() {
            @Override
            public void run() {
                // TextView 完成布局测量后，可获取正确的宽度、位置等信息
                if (getBindingForUnzipPost(TransferListFragment.this) == null) return;
                if (binding.tvUnzip == null) return;

                // 解压tab设为未选中状态
                animateTabSelected(binding.tvUnzip, 0f, false);

                // 显示解压tab
                binding.tvUnzip.setVisibility(View.VISIBLE);

            }
        });
        binding.tvMessage.post(new Runnable() {
            @Override
            public void run() {
                // TextView 完成布局测量后，可获取正确的宽度、位置等信息
                if (getBindingForMessagePost(TransferListFragment.this) == null) return;
                if (binding.tvMessage == null) return;

                // 消息tab设为未选中状态
                animateTabSelected(binding.tvMessage, 0f, false);

                // 显示消息tab
                binding.tvMessage.setVisibility(View.VISIBLE);

            }
        });
        // Moves the red dot to its 8dp-lower position to match the unselected message tab.
        binding.ivRed.post(new Runnable() {
            @Override
            public void run() {
                // View 完成布局测量后，可获取正确的位置等信息
                if (getBindingForRedPost(TransferListFragment.this) == null) return;
                if (binding.ivRed == null) return;

                // 消息红点移到未选中时的位置
                animateRedDot(binding.ivRed, 0f, false);

            }
        });
        // The pager starts on item 0, so selectTab(0) returns at once here. Tab 0 keeps its
        // full-size look, and the icons are set for the download page.
        binding.viewpager.post(new Runnable() {
            @Override
            public void run() {
                // View 完成布局测量后，可获取正确的宽度、位置等信息
                if (getBindingForPagerPost(TransferListFragment.this) == null) return;
                if (binding.viewpager == null) return;

                // 首次打开默认使用下载
                selectTab(0);
                // 设置下载的值
                binding.ivSetting.setVisibility(View.VISIBLE);
                binding.ivClear.setVisibility(View.GONE);

            }
        });
    }

    // 配置加载完成后再加载广告
    private void loadBannerWhenConfigReady() {
        // If the config is already loaded, the ad loads now. Otherwise one callback is registered,
        // and the null check prevents repeated visibility events from registering more.
        if (GMMediationAdSdk.configLoadSuccess()) {
            loadBannerAd();
        } else if (configCallback == null) {
            configCallback = new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    loadBannerAd();
                }
            };
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    /**
     * 切换到指定 tab，并带动画调整各 tab 文字
     */
    public void selectTab(int index) {
        // Forward example 0 → 3: tab 0 shrinks and moves left; tabs 2 and 1 shift by −max/2; tab 3
        // grows to scale 1 with no offset. Going backward, the current tab takes the shrunken
        // right-shifted state, the middle tabs take +max/2, and the target tab returns to full
        // size.
        int leftPosition = binding.viewpager.getCurrentItem();
        // Selecting the current page does nothing, including no icon or typeface change from this
        // method.
        if (leftPosition == index) return;

        if (leftPosition < index) {
            // 当前tab变为未选中
            TextView leftTab = (TextView) binding.tabLayout.getChildAt(leftPosition);
            animateTabUnselected(leftTab, 1f, true);
            // 中间tab不改变大小，但需要偏移
            for (int i = index - 1; i > leftPosition; i--) {
                TextView leftMiddleTab = (TextView) binding.tabLayout.getChildAt(i);
                animateTabOffset(leftMiddleTab, 0f, true);
            }
            TextView rightTab = (TextView) binding.tabLayout.getChildAt(index);
            // 目标tab变为选中
            animateTabSelected(rightTab, 1f, true);
        } else if (leftPosition > index) {
            // 当前tab变为未选中
            TextView leftTab = (TextView) binding.tabLayout.getChildAt(leftPosition);
            animateTabSelected(leftTab, 0f, true);
            // 中间tab不改变大小，但需要偏移
            for (int i = leftPosition - 1; i > index; i--) {
                TextView leftMiddleTab = (TextView) binding.tabLayout.getChildAt(i);
                animateTabOffset(leftMiddleTab, 1f, true);
            }
            TextView rightTab = (TextView) binding.tabLayout.getChildAt(index);
            // 目标tab变为选中
            animateTabUnselected(rightTab, 0f, true);
        }
        // Jumps without smooth scrolling. onPageScrolled then sees offset 0 and returns, while
        // onPageSelected still fixes the typefaces and icons.
        binding.viewpager.setCurrentItem(index, false);
    }

    /**
     * 右侧tab的文字动画：缩放 + 平移（线性插值，保证起点和终点平滑）
     * @param tab  目标TextView
     * @param progress  进度：0=未选中，1=选中
     * @param withAnim  是否使用动画过渡
     */
    private void animateTabSelected(TextView tab, float progress, boolean withAnim) {
        if (tab == null) return;

        // 缩放：线性插值（progress=0→0.66667(16/24)，progress=1→1.0）
        float scale = (titleTextSize - minTextSize) / titleTextSize * progress + minScale;
        ViewPropertyAnimator animator = tab.animate()
                .scaleX(scale)
                .scaleY(scale);

        // 横移：线性插值（progress=1时偏移0，progress=0时偏移最大）
        float maxScrollXUnselected = tab.getTextSize() * tab.length() * (1 - minScale) / 2;
        // A positive value moves the shrunken right-hand title rightward; at progress 1 it sits at
        // 0.
        float translationX = maxScrollXUnselected * (1 - progress);
        animator.translationX(translationX);

        // 下移：线性插值（progress=1时偏移0，progress=0时偏移4dp）
        float translationY = DensityUtils.dp2px(mContext,4 * (1 - progress));
        animator.translationY(translationY);

        // 动画时长
        animator.setDuration(withAnim ? 300 : 0);
        animator.start();

        // The message tab's red dot follows the same progress so it stays aligned with the scaled
        // title.
        if (tab == binding.tvMessage) {
            if (binding.ivRed != null) {
                // 消息
                animateRedDot(binding.ivRed, progress, withAnim);
            }
        }
    }

    /**
     * 左侧tab的文字动画：缩放 + 平移（线性插值，保证起点和终点平滑）
     * @param tab 目标TextView
     * @param progress 进度：0=选中，1=未选中
     * @param withAnim 是否使用动画过渡
     */
    private void animateTabUnselected(TextView tab, float progress, boolean withAnim) {
        if (tab == null) return;

        // 缩放：线性插值（progress=0→1.0，progress=1时→0.66667(16/24)）
        float scale = 1f - (titleTextSize - minTextSize) / titleTextSize * progress;
        ViewPropertyAnimator animator = tab.animate()
                .scaleX(scale)
                .scaleY(scale);

        // 左移：线性插值（progress=0时偏移0，progress=1时偏移最大）
        float maxScrollXUnselected = tab.getTextSize() * tab.length() * (1 - minScale) / 2;
        // Negative, so the shrinking left-hand title moves left, by up to the same 24px in the
        // 72px, 2-char example.
        float translationX = - maxScrollXUnselected * progress;
        animator.translationX(translationX);

        // 下移：progress=1时下移4dp
        float translationY = DensityUtils.dp2px(mContext,4 * progress);
        animator.translationY(translationY);

        // 动画时长
        animator.setDuration(withAnim ? 300 : 0);
        animator.start();
    }

    /**
     * Changes only horizontal position, for tabs passed over by selectTab. The offset runs from
     * −max/2 at progress 0 to +max/2 at progress 1, where max is twice the shift used in the
     * select and unselect helpers (72px, 2 chars → −24px or +24px).
     */
    private void animateTabOffset(TextView tab, float progress, boolean withAnim) {
        if (tab == null) return;

        // 顶部tab文字横移：线性插值
        float maxScrollXSelected = tab.getTextSize() * tab.length() * (1 - minScale);
        float translationXSelected = maxScrollXSelected * progress;

        // 中间顶部tab偏移量（居中）
        float translationX = translationXSelected - maxScrollXSelected / 2;

        tab.animate()
                .translationX(translationX)
                .setDuration(withAnim ? 300 : 0)
                .start();
    }

    // 消息红点动画
    private void animateRedDot(View redDot, float progress, boolean withAnim) {
        if (redDot == null) return;

        // 红点：progress=0时下移8dp，progress=1时回到原位
        float redDotTranslationYDp = (1 - progress) * redDotOffsetDp;
        float redDotTranslationY = DensityUtils.dp2px(mContext,redDotTranslationYDp);

        redDot.animate()
                .translationY(redDotTranslationY)
                .setDuration(withAnim ? 300 : 0)
                .start();
    }

    // 窗口设置透明度
    public static void setWindowAlpha(float alpha, Context context) {
        // The context is cast to Activity, so callers must pass an Activity; this class passes
        // getActivity().
        Activity activity = (Activity) context;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    public void showSettingPopup(View view) {
        // Inflated with a null parent; the popup is sized to wrap its content.
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.transfer_setting, null);
        PopupWindow popupWindow = new PopupWindow(popView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets a tap outside the popup, or the back key, dismiss
        // it, which runs the dismiss listener.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(() -> {
            // 恢复窗口透明度
            restoreWindowAlpha();
        });
        LinearLayout ll_setting = popView.findViewById(R.id.ll_setting);
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(TransportSetActivity.class);
                // Dismissing after the launch triggers restoreWindowAlpha through the dismiss
                // listener.
                popupWindow.dismiss();
            }
        });
        // The window alpha is 1 while the popup shows, and the dismiss listener sets it to 1
        // again.
        setWindowAlpha(1f, getActivity());
        // Drops the popup below the setting icon, aligned to its end edge.
        popupWindow.showAsDropDown(view, 0, 0, Gravity.END);
    }

    @Override
    public void fetchData() {
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the child pages only while this fragment is the visible one; otherwise
        // they are dropped here.
        if (getChildFragmentManager().getFragments() != null && getChildFragmentManager().getFragments().size() > 0) {
            if (isVisibleToUser) {
                for (Fragment f : getChildFragmentManager().getFragments()) {
                    f.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering stops a late config callback from calling loadBannerAd on a destroyed
        // fragment; the held ad is released too.
        super.onDestroy();
        if (configCallback != null) {
            GMMediationAdSdk.unregisterConfigCallback(configCallback);
            configCallback = null;
        }
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
    }

    @Override
    public void onMessageResponse(String tag) {
        // A finished clear sets the unread count to 0, which hides the red dot through the
        // bus_message_num observer, and announces the clear on the bus. Tags other than these
        // three are ignored.
        if (clearMessageTag.equals(tag)) {
            LiveDataBus.getInstance().with("bus_message_num").setValue(0);
            LiveDataBus.getInstance().with("bus_clear_message").setValue(true);
        } else if ("Error".equals(tag) || TRANSFER_BURY_LOG_REPORTED.equals(tag)) {
            // 收到埋点响应或出错时重置上报标记
            buryLogReported = false;
        }
    }

    /** onResume() — 可见且初始化完成时：
     * 1. 上报埋点
     * 2. 加载或移除广告
     */
    @Override
    public void onResume() {
        // The body is identical to setUserVisibleHint; each runs only once the view is initiated
        // and the page is visible to the user.
        super.onResume();
        if (isVisibleToUser && isViewInitiated) {
            // 上报本页显示埋点
            if (!buryLogReported) {
                mModel.mainReported("P/1-4-9-061", "", "", TRANSFER_BURY_LOG_REPORTED);
                buryLogReported = true;
            }

            // The banner is wanted only when "sw_is_vip" is "0" and "transfer_ad" is "1". Any
            // other pair removes a banner that is showing.
            String sw = SpUtils.getString(mContext, "sw_is_vip");
            String transAds = SpUtils.getString(mContext, "transfer_ad");

            if ("0".equals(sw) && "1".equals(transAds)) {
                // 未在展示且未在加载时才请求广告
                if (!bannerShowing && !bannerLoading) {
                    // Callbacks are built once and reused across requests.
                    if (bannerLoadCallback == null || bannerListener == null) {
                        createBannerCallbacks();   // 第一次直接初始化
                    }

                    // 等广告配置加载完成后再请求
                    loadBannerWhenConfigReady();
                }
            } else {
                // View removal and destroy happen only for a banner that is showing.
                if (binding.bannerContainer != null && bannerShowing) {
                    binding.bannerContainer.removeAllViews();
                }
                if (bannerAd != null && bannerShowing) {
                    bannerAd.destroy();
                    bannerAd = null;
                }
                bannerShowing = false;
            }
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Same gating and banner logic as onResume, triggered when the pager marks this page
        // visible.
        if (isVisibleToUser && isViewInitiated) {
            // 上报本页显示埋点
            if (!buryLogReported) {
                mModel.mainReported("P/1-4-9-061", "", "", TRANSFER_BURY_LOG_REPORTED);
                buryLogReported = true;
            }

            String sw = SpUtils.getString(mContext, "sw_is_vip");
            String transAds = SpUtils.getString(mContext, "transfer_ad");

            if ("0".equals(sw) && "1".equals(transAds)) {
                // 未在展示且未在加载时才请求广告
                if (!bannerShowing && !bannerLoading) {
                    if (bannerLoadCallback == null || bannerListener == null) {
                        createBannerCallbacks();   // 第一次直接初始化
                    }

                    // 等广告配置加载完成后再请求
                    loadBannerWhenConfigReady();
                }
            } else {
                if (binding.bannerContainer != null && bannerShowing) {
                    binding.bannerContainer.removeAllViews();
                }
                if (bannerAd != null && bannerShowing) {
                    bannerAd.destroy();
                    bannerAd = null;
                }
                bannerShowing = false;
            }
        }
    }

    private Typeface getBoldTypeface() {
        return boldTypeface;
    }

    private Typeface getMediumTypeface() {
        return mediumTypeface;
    }

    /**
     * Returns the current binding; the posted runnables in init use it as a null check before
     * touching views.
     */
    private ViewBinding getBindingForUploadPost(TransferListFragment transferListFragment) {
        return transferListFragment.binding;
    }

    private ViewBinding getBindingForUnzipPost(TransferListFragment transferListFragment) {
        return transferListFragment.binding;
    }

    private ViewBinding getBindingForMessagePost(TransferListFragment transferListFragment) {
        return transferListFragment.binding;
    }

    private ViewBinding getBindingForRedPost(TransferListFragment transferListFragment) {
        return transferListFragment.binding;
    }

    private ViewBinding getBindingForPagerPost(TransferListFragment transferListFragment) {
        return transferListFragment.binding;
    }

    private void restoreWindowAlpha() {
        // 恢复窗口透明度
        setWindowAlpha(1f, getActivity());
    }

    // 加载传输页banner广告
    private void loadBannerAd() {
        // Marked loading before the request. Any earlier ad is destroyed so only one GMBannerAd is
        // held at a time.
        bannerLoading = true;
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        bannerAd = null;
        bannerAd = new GMBannerAd(getActivity(), "YOUR_BANNER_AD_UNIT_ID");
        bannerAd.setAdBannerListener(bannerListener);

        int bannerWidth = DensityUtils.getScreenWidth(mContext);        // 屏幕宽度
        // Height is a quarter of the width with integer division; for example, 1080px wide gives
        // 270px high.
        int ratioHeight = (int) ((bannerWidth * 75) / 300); // 宽高比300:75
        // 创建Banner广告配置
        GMAdSlotBanner adSlotBanner = new GMAdSlotBanner.Builder()
                .setBannerSize(6)
                .setImageAdSize(bannerWidth, ratioHeight)       // 单位px
                .build();

        // 加载banner广告
        bannerAd.loadAd(adSlotBanner, bannerLoadCallback);
    }

    private void showBannerView() {
        // The container may be gone if the load finishes after the view is torn down.
        if (binding.bannerContainer == null) {
            return;
        }
        // Only a ready ad is shown. Its view replaces anything in the container, so repeated loads
        // never stack banners.
        if (bannerAd.isReady()) {
            // 先清空广告位
            binding.bannerContainer.removeAllViews();
            // 添加banner广告
            View bannerView = bannerAd.getBannerView();
            if (bannerView != null) {
                binding.bannerContainer.addView(bannerView);
            }
        }
    }

}
