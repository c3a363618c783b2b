/*
 * Shows a subscription account's profile for the uid passed in the launch intent, with two paged
 * lists, a subscribe toggle and a share button. init reads the uid, sets up the tabs and asks the
 * model for the profile with fetchCenterKey. When the model reports that key, bindUserInfo copies
 * the share link, nickname and follow status into fields and into the views. Those fields gate
 * later clicks: the subscribe button does nothing until followStatus is set, and sharing needs
 * shareUrl. Subscription changes arrive as bus_user_focus events, which update the button and
 * adjust the shown subscriber count locally instead of reloading.
 */
package com.ixvador.module_subscribe.modules.person;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvador.R;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.base.LiveDataBus;
import com.ixvador.base.adapter.ViewPagerAdapter;
import com.ixvador.databinding.ActivitySubscribePersonBinding;
import com.ixvador.module_subscribe.SubscribeModel;
import com.ixvador.module_subscribe.bean.SubPersonInfoBean;
import com.ixvador.module_subscribe.dialog.ShareDialog;
import com.ixvador.widget.dialog.IOSDialog;

import com.ixvador.event.FocusEvent;
import com.ixvador.utils.ActivityUtils;
import app.util.FontUtils;
import app.util.ToastUtils;
import app.click.ClickFilter;

// 订阅详情页面
public class PersonActivity extends BaseMvcActivity<ActivitySubscribePersonBinding, SubscribeModel> {
    /**
     * Intent extra key written by launch and read back in init, so both sides must use this same
     * key.
     */
    private static final String EXTRA_UID = "uid";

    private String userId;
    private String nickname;

    private ShareDialog shareDialog; // 分享弹框
    private RequestOptions requestOptions;

    /**
     * Follow status from the profile or the latest focus event, where "0" means not subscribed. It
     * stays empty until the first profile bind, and the refresh observer and the subscribe click
     * both treat empty as not loaded yet.
     */
    private String followStatus;
    private String shareUrl;

    /**
     * Request tag passed to loadSubPersonInfo; onMessageResponse compares the reported type with
     * it to know that mModel.personInfo is ready to bind.
     */
    private final String fetchCenterKey = "getuserinfo";
    /**
     * Tag passed along with every focusUser call.
     */
    private final String benefitsSignKey = "to_follow";


    @Override
    public SubscribeModel setModel() {
        return new SubscribeModel(this);
    }

    @Override
    public @NonNull
    ActivitySubscribePersonBinding setViewBinding() {
        return ActivitySubscribePersonBinding.inflate(getLayoutInflater());
    }

    @Override
    public void addOnclickListener() {
        binding.tvFocus.setOnClickListener(this);
        binding.includeTitle.ivRight.setOnClickListener(this);

        // Pages and radio buttons are kept in sync both ways: swiping checks the button at the
        // same index, so the radio group's children must be in page order, post first and video
        // second.
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                ((RadioButton) binding.radioGroup.getChildAt(position)).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Checking a tab moves the pager to its page, gives that tab's label medium weight
                // and sets the other back to regular.
                switch (checkedId) {
                    case R.id.rb_post:
                        binding.viewpager.setCurrentItem(0);
                        FontUtils.setFontWeight(mContext, binding.rbPost, FontUtils.FontWeight.MEDIUM);
                        FontUtils.setFontWeight(mContext, binding.rbVideo, FontUtils.FontWeight.REGULAR);
                        break;
                    case R.id.rb_video:
                        binding.viewpager.setCurrentItem(1);
                        FontUtils.setFontWeight(mContext, binding.rbPost, FontUtils.FontWeight.REGULAR);
                        FontUtils.setFontWeight(mContext, binding.rbVideo, FontUtils.FontWeight.MEDIUM);
                        break;
                }
            }
        });
    }

    @Override
    public void init() {
        // The default icon is shown both while the avatar loads and when loading fails.
        requestOptions = new RequestOptions().error(R.drawable.icon_default).placeholder(R.drawable.icon_default);
        userId = getIntent().getStringExtra(EXTRA_UID);
        // Without a uid nothing can be loaded, so the page closes at once and skips all further
        // setup.
        if (TextUtils.isEmpty(userId)) {
            ToastUtils.show("该用户不存在");
            onBackPressed();
            return;
        }
        setStatusAndNavigateBarColor(R.color.white, R.color.bg_app);

        binding.includeTitle.llTitle.setBackgroundColor(getResColor(R.color.white));
        binding.includeTitle.tvTitle.setText("订阅号");

        // viewPager adapter
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Both fragments get the same uid and differ only in the type code; the adapter order must
        // match the radio button order.
        adapter.addFragment(PersonFragment.newInstance("3", userId), "帖子");
        adapter.addFragment(PersonFragment.newInstance("2", userId), "短视频");
        binding.viewpager.setAdapter(adapter);

        // Registered with observeForever, so it is not tied to the page lifecycle and has to be
        // removed in onDestroy.
        LiveDataBus.getInstance().with("bus_user_focus", FocusEvent.class, false).observeForever(focusObserver);
        LiveDataBus.getInstance().with("bus_refresh_info", Boolean.class, false).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean refresh) {
                // Reloads only while followStatus is still empty, that is before the profile has
                // been bound; once it is bound, refresh events are ignored.
                if (refresh && TextUtils.isEmpty(followStatus)) {
                    mModel.loadSubPersonInfo(userId, fetchCenterKey);
                }
            }
        });

        mModel.loadSubPersonInfo(userId, fetchCenterKey);
    }

    /**
     * Any status other than "0", including null, is drawn as subscribed.
     */
    private void updateFocusButton(String status) {
        if ("0".equals(status)) { // 未订阅
            binding.tvFocus.setText("+ 订阅");
            binding.tvFocus.setTextColor(getResources().getColor(R.color.white));
            binding.tvFocus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_theme_orange_45_gradual));
        } else { // 已订阅
            binding.tvFocus.setText("已订阅");
            binding.tvFocus.setTextColor(mContext.getResources().getColor(R.color.theme_orange));
            binding.tvFocus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_orangel_radius25));
        }
    }

    private void bindUserInfo(SubPersonInfoBean bean) {
        // On one's own account the button is INVISIBLE rather than GONE, so it still keeps its
        // space in the layout.
        if ("1".equals(bean.getIsself())) { // 自己
            binding.tvFocus.setVisibility(View.INVISIBLE);
        } else {
            binding.tvFocus.setVisibility(View.VISIBLE);
        }
        binding.includeTitle.ivRight.setImageResource(R.drawable.icon_sub_details_share);
        binding.includeTitle.ivRight.setVisibility(View.VISIBLE);
        // These fields are read later by the click handlers and by the share callbacks.
        shareUrl = bean.getShareUrl();
        nickname = bean.getNickname();
        followStatus = bean.getFstatus();
        Glide.with(mContext).load(bean.getLogo()).apply(requestOptions).into(binding.ivAvatar);
        binding.tvName.setText(nickname);
        binding.tvSubNum.setText(bean.getFans() + "人订阅");
        updateFocusButton(followStatus);
    }

    public static void launch(Context context, String uid) {
        Intent intent = new Intent(context, PersonActivity.class);
        intent.putExtra(EXTRA_UID, uid);
        // NEW_TASK lets the page be started from a Context that is not itself running in a task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        ActivityUtils.applyStartTransition((Activity) context);
    }


    @Override
    public void onMessageResponse(String type) {
        // Only the profile response is acted on here; personInfo is read from the model once it
        // reports fetchCenterKey.
        if (fetchCenterKey.equals(type)) {
            bindUserInfo(mModel.personInfo);
            return;
        }
        if (benefitsSignKey.equals(type)) {

        }
    }

    private final Observer<FocusEvent> focusObserver = new Observer<FocusEvent>() {
        @Override
        public void onChanged(FocusEvent event) {
            // Events for other users, or ones arriving before the profile is loaded, are dropped,
            // so the count update below always has a base value.
            if (event == null || mModel == null || mModel.personInfo == null || !event.getUid().equals(userId))
                return;
            followStatus = event.getStatus();
            updateFocusButton(event.getStatus());
            try {
                // Local count update, e.g. fans "12": status "0" gives 11 and any other status
                // gives 13, while an unsubscribe at 0 keeps 0. A non-numeric count throws and is
                // caught, leaving the button updated but the count text unchanged.
                int fans = Integer.parseInt(mModel.personInfo.getFans());
                if ("0".equals(event.getStatus())) {//取消了订阅
                    if (fans > 0) {
                        fans--;
                    }
                } else {
                    fans++;
                }
                // Exactly 10000 is shown as "1w"; every other count is shown as plain digits,
                // e.g. 9999 becomes "9999". The stored count always stays plain digits.
                String format = fans == 10000 ? "1w" : String.valueOf(fans);
                mModel.personInfo.setFans(String.valueOf(fans));
                binding.tvSubNum.setText(format + "人订阅");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onClick(View v) {
        // Repeated taps on the same view inside the filter's interval are ignored.
        if (ClickFilter.isFastClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_focus: //关注
                // Nothing happens until followStatus is known. When not subscribed, "1" is sent at
                // once; otherwise the user must confirm in the dialog before "2" is sent.
                if (!TextUtils.isEmpty(followStatus)) {
                    if ("0".equals(followStatus)) {
                        mModel.focusUser(benefitsSignKey, "1", userId);
                    } else {
                        new IOSDialog(mContext).builder().setTitle("提示").setMsg("是否取消订阅")
                                .setNegativeButton("取消", R.color.theme_orange, null)
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mModel.focusUser(benefitsSignKey, "2", userId);
                                    }
                                }).show();
                    }
                }
                break;
            case R.id.iv_right:
                if (!ActivityUtils.isEmpty(shareUrl)) {
                    // The dialog is built only once, so it keeps the shareUrl from its first
                    // opening, while its callbacks read followStatus at the moment a share
                    // happens.
                    if (shareDialog == null) {
                        shareDialog = new ShareDialog(mContext, "", shareUrl, "分享订阅号", false, new ShareDialog.ShareListener() {
                            @Override
                            public void onWechatShare() {
                                // The task notice goes out only when the status is exactly "1",
                                // even though the button shows subscribed for any value other than
                                // "0".
                                if ("1".equals(followStatus)) {
                                    mModel.sendTaskNotification(userId, "27");
                                }
                            }

                            @Override
                            public void onQqShare() {
                                if ("1".equals(followStatus)) {
                                    mModel.sendTaskNotification(userId, "27");
                                }
                            }

                            @Override
                            public void onLinkCopied() {
                                if ("1".equals(followStatus)) {
                                    mModel.sendTaskNotification(userId, "27");
                                }
                            }
                        }).configure();
                    }
                    shareDialog.show();
                } else {
                    // Reached while shareUrl is empty, for example before the profile has been
                    // bound.
                    ToastUtils.show("当前网络环境不稳定，请检查网络环境或尝试刷新");
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the forever observer added in init; without this the bus would keep calling
        // into, and holding on to, the destroyed page.
        LiveDataBus.getInstance().with("bus_user_focus", FocusEvent.class).removeObserver(focusObserver);
    }
}
