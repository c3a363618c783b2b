/*
 * Hosts a two-page home screen, with short videos and resources behind a tab strip, and handles
 * the header icons, the QR scanner and the server-driven popups. initView builds the pages and a
 * HomeModel. initData and each time the fragment becomes visible request user info. Results come
 * back through onMessageResponse, keyed by the request tags below: user info may lead to a popup
 * request, and the popup id chooses a dialog or screen. A camera-permission check opens the
 * scanner, and onActivityResult sends each scanned code to a screen or a model call by its "ty"
 * value. EventBus messages can reset the page or ask for the popup again.
 */
package com.ixvador.jingfile_module.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvador.R;
import com.ixvador.activity.ActivePageActivity;
import com.ixvador.activity.AuthorizationLoginActivity;
import com.ixvador.activity.FirstChargeActivity;
import com.ixvador.activity.MyInfo.VipInfo2Activity;
import com.ixvador.activity.ScanSkipActivity;
import com.ixvador.activity.VipOverdueActivity;
import com.ixvador.activity.cloud.DownLoadActivity;
import com.ixvador.FM_Module.ui.DownLoadListActivity;
import com.ixvador.activity.login.PerfectActivity;
import com.ixvador.activity.main.GuidanceActivity;
import com.ixvador.base.BaseImmersionFragment;
import com.ixvador.event.MainMessEvent;
import com.ixvador.jingfile_module.adapter.MyPagerAdapter;
import com.ixvador.jingfile_module.model.HomeModel;
import com.ixvador.jingfile_module.ui.activity.VideoHistoryActivity;
import com.ixvador.privatecloud.interfaces.BusinessResponse;
import app.storage.SpUtils;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.ClickUtils;
import com.ixvador.widget.CircleImageView;
import com.ixvador.widget.NoScrollViewPager;
import com.ixvador.widget.dialog.PrivateActivityDialog;
import com.ixvador.widget.dialog.ThecoupleDialog;
import com.ixvador.widget.dialog.VipCouponDialog;
import com.ixvador.widget.dialog.VipExpireDialog;
import com.ixvador.widget.dialog.VipOverdueDialog;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.umeng.analytics.MobclickAgent;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends BaseImmersionFragment implements BusinessResponse {
    /**
     * Request tags: each is passed to a HomeModel call and matched against the message in
     * onMessageResponse to tell which reply arrived.
     */
    public final String GET_USERINFO = "getUserInfo";

    public final String GET_POPWINDOW = "getPopWindow";

    public final String TO_SCANDOWN = "toScanDown";

    @BindView(R.id.viewbase)
    View viewbase;
    @BindView(R.id.llHeader)
    Toolbar llHeader;
    @BindView(R.id.mViewPager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.mTabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.ivLeft)
    CircleImageView ivLeft;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    /**
     * Shared by several click handlers, each of which builds a fresh Bundle here before starting
     * an activity; other branches use a local Bundle instead.
     */
    private Bundle bundle;
    /**
     * Created in initView and null until then, which is why setUserVisibleHint checks it.
     */
    private HomeModel mModel;
    /**
     * Kept only so onDestroy can dismiss whichever popup dialogs were built; each stays null until
     * its popup id arrives.
     */
    private PrivateActivityDialog privateActivityDialog;
    private ThecoupleDialog thecoupleDialog;
    private VipExpireDialog vipExpireDialog;
    private VipOverdueDialog vipOverdueDialog;
    private VipCouponDialog vipCouponDialog;

    @Override
    public void initImmersionBar() {
        // White status and navigation bars with dark text and icons; titleBar(llHeader) keeps the
        // toolbar clear of the status bar.
        ImmersionBar.with(this)
                .titleBar(llHeader)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(false)
                .navigationBarDarkIcon(true)
                .init();
    }

    /**
     * Tab titles, in the same order as mFragments: index 0 is the video page and index 1 the
     * resource page.
     */
    private final String[] mTitles = {"短视频", "找资源"};
    private final ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Chooses what ivRight opens. It is set by the tab listener and onMoonEvent, and must match
     * the page on screen.
     */
    private boolean resourceTabSelected = false;  // false:默认是短视频 true:下载列表

    @Override
    protected int getLayoutId() {
        return R.layout.jfile_fragment_home;
    }

    @Override
    protected void initView() {
        // Needed for onMoonEvent to receive MainMessEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
        mFragments.add(new VideoFragment());
        mFragments.add(new ResourceFragment());

        // The adapter pairs mTitles with mFragments by index, so both lists must keep the same
        // length and order.
        MyPagerAdapter mAdapter = new MyPagerAdapter(getChildFragmentManager(), mTitles, mFragments);
        mViewPager.setAdapter(mAdapter);//给ViewPager设置适配器
        mTabLayout.setViewPager(mViewPager);//将TabLayout和ViewPager关联起来。
        mViewPager.setCurrentItem(0);//默认加载
        // With swiping off, pages change only through mTabLayout, which keeps resourceTabSelected and the header
        // icons in step with the page.
        mViewPager.setNoScroll(true);
        // Page 0 is shown first, so resourceTabSelected starts false to match it.
        resourceTabSelected = false;


        mTabLayout.setIndicatorColor(ContextCompat.getColor(mContext, R.color.txt_ff5e00));
        ivLeft.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_video_left_head));
        ivRight.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_video_right_head));
        // A limit equal to the page count (2) keeps both child fragments alive while the user
        // switches tabs.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Both branches set the same indicator colour and left icon. Only the right icon
                // and resourceTabSelected differ, so ivRight shows a download icon on the resource
                // tab and the history icon on the video tab.
                if (position == 1) {
                    resourceTabSelected = true;
                    mTabLayout.setIndicatorColor(ContextCompat.getColor(mContext, R.color.txt_ff5e00));
                    ivLeft.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_video_left_head));
                    ivRight.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_down01));
                } else {
                    resourceTabSelected = false;
                    mTabLayout.setIndicatorColor(ContextCompat.getColor(mContext, R.color.txt_ff5e00));
                    ivLeft.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_video_left_head));
                    ivRight.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_video_right_head));
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // The fragment registers as listener, so every model reply comes back through
        // onMessageResponse.
        mModel = new HomeModel(getActivity());
        mModel.addResponseListener(this);
    }

    @Override
    protected void initData() {
        // Starts the chain: the user-info reply may trigger a popup request, as onMessageResponse
        // shows.
        mModel.getUserInfo(GET_USERINFO);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refetches user info each time the page becomes visible. The null check covers calls that
        // arrive before initView has created mModel.
        if (isVisibleToUser) {
            if (mModel != null) {
                mModel.getUserInfo(GET_USERINFO);
            }
        }
    }

    @OnClick({R.id.ivRight, R.id.action_saoyisao})
    public void onClick(View view) {
        // Both buttons act only when ClickUtils.isFastClick() returns true; otherwise the click is
        // dropped.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivRight:
                // resourceTabSelected is true only while the resource tab is selected.
                if (resourceTabSelected) {//下载列表
                    // Extras for the download list screen: flag "1", an empty path and Tag "0".
                    bundle = new Bundle();
                    bundle.putString("flag", "1");
                    bundle.putString("path", "");
                    bundle.putString("Tag", "0");
                    toActivity(DownLoadListActivity.class, bundle);
                } else {
                    toActivity(VideoHistoryActivity.class);
                }
                break;
            case R.id.action_saoyisao:
                checkPermission();
                break;
        }
    }

    private void checkPermission() {

        // Only the camera is requested. The scanner opens only from onGranted, so a denial never
        // starts it.
        XXPermissions.with(this)
                .permission(Manifest.permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        toScan();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // When never is true, asking again would show no system prompt, so the
                        // user is sent to the app's permission settings instead.
                        if (never) {
                            TToast.show("被永久拒绝授权，请手动授予拍照权限，否则无法正常使用本应用");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(HomeFragment.this, permissions);
                        } else {
                            TToast.show("请允许拍照权限，否则无法正常使用本应用");
                        }
                    }
                });
    }

    /**
     * 开启扫一扫页面
     */
    private void toScan() {
        // The scanner is set up with one colour for its frame, corners and scan line. The bottom
        // bar is hidden, and only the framed area is scanned.
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        ZxingConfig config = new ZxingConfig();
        config.setReactColor(R.color.button_confirm);
        config.setFrameLineColor(R.color.button_confirm);
        config.setScanLineColor(R.color.button_confirm);
        config.setFullScreenScan(false);//是否全屏扫描，设为false则只会在扫描框中扫描
        config.setShowbottomLayout(false);//底部布局（包括闪光灯和相册）
        intent.putExtra("zxingConfig", config);
        // The result comes back to onActivityResult with REQUEST_CODE_SCAN (111).
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    @Override
    public void onMessageResponse(String message) {
        // User-info reply: the result is read from mModel.userInfo, which the model has filled by
        // this point.
        if (message.equals(GET_USERINFO)) {
            // Stores the VIP flag under "isvip" in shared preferences for other screens to read.
            SpUtils.put(getActivity(), "isvip", mModel.userInfo.getIssvip());
            if ("1".equals(mModel.userInfo.getUser_status())) {//用户隐患上报
                mModel.inputRecordStat("17", "2");
            }

            // An islan of "0" sends the user to PerfectActivity with their avatar and name, closes
            // the host activity and skips the popup request. Any other value goes on to the popup
            // check.
            if ("0".equals(mModel.userInfo.getIslan())) {
                //0:需要设置独家信息 1:无需设置独家信息
                Bundle bundle = new Bundle();
                bundle.putString("avatar", mModel.userInfo.getLogo());
                bundle.putString("nickname", mModel.userInfo.getUsername());
                bundle.putBoolean("type", true);
                toActivity(PerfectActivity.class, bundle);
                // Finishing the host activity takes this fragment away with it, so nothing below
                // runs on a screen the user still sees.
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.bottom_in01, R.anim.bottom_out01);
            } else {
                // The popup is requested only when the stored "Popupwindow" value is exactly "1".
                // An empty, missing or other value leaves isgetPop false.
                String isdell = SpUtils.getString(getActivity(), "Popupwindow");
                boolean isgetPop = false;
                if (!StringUtil.isEmpty(isdell)) {
                    isgetPop = "1".equals(isdell);
                }
                if (isgetPop) {
                    mModel.getPopWindow("1", GET_POPWINDOW);
                }
            }
        } else if (message.equals(GET_POPWINDOW)) {
            // Popup reply: popup_id picks the dialog or screen. Ids other than 1–5 and 10–12 show
            // nothing.
            String id = mModel.popWindow.getPopup_id();
            if ("1".equals(id)) {//私密活动
                MobclickAgent.onEvent(mContext, "PrivateActivityShow");
                privateActivityDialog = new PrivateActivityDialog(mContext)
                        .builder().setAgreeClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (ClickUtils.isFastClick()) {//防止快速点击重复跳转
                                    MobclickAgent.onEvent(mContext, "PrivateActivityClick");
                                    // Posts flag "6". onMoonEvent here handles only "5" and "7",
                                    // so other subscribers must act on this one.
                                    EventBus.getDefault().post(new MainMessEvent("", "6"));
                                }
                            }
                        });
                privateActivityDialog.show();
            } else if ("2".equals(id)) {//情侣会员
                MobclickAgent.onEvent(mContext, "ThecoupleShow");
                thecoupleDialog = new ThecoupleDialog(mContext)
                        .builder().setAgreeClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (ClickUtils.isFastClick()) {//防止快速点击重复跳转
                                    MobclickAgent.onEvent(mContext, "ThecoupleClick");
                                    // The couple, expiry, overdue and coupon dialogs all lead to
                                    // VipInfo2Activity with Type "isguidevip".
                                    bundle = new Bundle();
                                    bundle.putString("Type", "isguidevip");
                                    toActivity(VipInfo2Activity.class, bundle);
                                }
                            }
                        });
                thecoupleDialog.show();
            } else if ("3".equals(id)) {//VIP过期提醒
                MobclickAgent.onEvent(mContext, "VipExpireShow");
                // An empty over_day means no dialog is shown, but the "VipExpireShow" event has
                // already been recorded above.
                if (!StringUtil.isEmpty(mModel.popWindow.getOver_day())) {
                    String content01 = "你的VIP还有";
                    String content02 = mModel.popWindow.getOver_day() + "天";

                    // The count is wrapped in the dialog text: over_day "3" gives "你的VIP还有" plus
                    // "3天". A value of "0" uses "你的VIP即将" and an empty date instead.
                    if ("0".equals(mModel.popWindow.getOver_day())) {
                        content01 = "你的VIP即将";
                        content02 = "";
                    }
                    vipExpireDialog = new VipExpireDialog(mContext)
                            .builder().setContent(content01).setDateText(content02)
                            .setAgreeClick(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (ClickUtils.isFastClick()) {//防止快速点击重复跳转
                                        MobclickAgent.onEvent(mContext, "VipExpireClick");
                                        bundle = new Bundle();
                                        bundle.putString("Type", "isguidevip");
                                        toActivity(VipInfo2Activity.class, bundle);
                                    }
                                }
                            });
                    vipExpireDialog.show();
                }
            } else if ("4".equals(id)) {//VIP已过期
                MobclickAgent.onEvent(mContext, "VipOverdueShow");
                vipOverdueDialog = new VipOverdueDialog(mContext)
                        .builder().setAgreeClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (ClickUtils.isFastClick()) {//防止快速点击重复跳转
                                    MobclickAgent.onEvent(mContext, "VipOverdueClick");
                                    bundle = new Bundle();
                                    bundle.putString("Type", "isguidevip");
                                    toActivity(VipInfo2Activity.class, bundle);
                                }
                            }
                        });
                vipOverdueDialog.show();
            } else if ("5".equals(id)) {//优惠会员卡
                MobclickAgent.onEvent(mContext, "VipCouponShow");
                if (!StringUtil.isEmpty(mModel.popWindow.getOver_day())) {
                    // For example, over_day "7" gives "*7天后失效，仅送一次", while "0" switches to the
                    // "即将失效" text. An empty value shows no coupon dialog, as with the expiry
                    // dialog.
                    String date = "*" + mModel.popWindow.getOver_day() + "天后失效，仅送一次";
                    if ("0".equals(mModel.popWindow.getOver_day())) {
                        date = "*即将失效，仅送一次";
                    }
                    vipCouponDialog = new VipCouponDialog(mContext)
                            .builder().setDateText(date).setAgreeClick(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (ClickUtils.isFastClick()) {//防止快速点击重复跳转
                                        MobclickAgent.onEvent(mContext, "VipCouponClick");
                                        bundle = new Bundle();
                                        bundle.putString("Type", "isguidevip");
                                        toActivity(VipInfo2Activity.class, bundle);
                                    }
                                }
                            });
                    vipCouponDialog.show();
                }
            } else if ("10".equals(id)) { //新手指引
                // The guidance screen opens only if first_login is non-empty, and the value is
                // passed on to it unchanged.
                String first_login = mModel.popWindow.getFirst_login();
                if (!StringUtil.isEmpty(first_login)) {
                    MobclickAgent.onEvent(mContext, "GuidanceShow");
                    Bundle bundle = new Bundle();
                    bundle.putString("flag", "0");
                    bundle.putString("first_login", first_login);
                    toActivity(GuidanceActivity.class, bundle);
                    getActivity().overridePendingTransition(R.anim.bottom_in01, R.anim.bottom_out01);
                }
            } else if ("11".equals(id)) {//首充弹窗
                // Ids 11 and 12 open their screens with type true and the same bottom slide
                // animation, and record no analytics event here.
                Bundle bundle = new Bundle();
                bundle.putBoolean("type", true);
                toActivity(FirstChargeActivity.class, bundle);
                getActivity().overridePendingTransition(R.anim.bottom_in01, R.anim.bottom_out01);
            } else if ("12".equals(id)) {//转为普通用户弹窗
                Bundle bundle = new Bundle();
                bundle.putBoolean("type", true);
                toActivity(VipOverdueActivity.class, bundle);
                getActivity().overridePendingTransition(R.anim.bottom_in01, R.anim.bottom_out01);
            }
        } else if (message.equals(TO_SCANDOWN)) {
            // Reply to toScanDown: the scanned file id is read from mModel.scanCode and opened in
            // DownLoadActivity with flag "1".
            Bundle bundle = new Bundle();
            bundle.putString("id", mModel.scanCode.getFid());
            bundle.putString("flag", "1");
            toActivity(DownLoadActivity.class, bundle);
        }
    }


    /**
     * Also dismisses the private activity, couple and VIP dialogs if any were created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register call in initView, so EventBus stops calling
        // onMoonEvent once the fragment is gone.
        EventBus.getDefault().unregister(this);
        if (privateActivityDialog != null) {
            privateActivityDialog.dismiss();
        }
        if (thecoupleDialog != null) {
            thecoupleDialog.dismiss();
        }
        if (vipExpireDialog != null) {
            vipExpireDialog.dismiss();
        }
        if (vipOverdueDialog != null) {
            vipOverdueDialog.dismiss();
        }
        if (vipCouponDialog != null) {
            vipCouponDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MainMessEvent event) {
        if (null != event) {
            // Flag "5" switches to the video page in code, so resourceTabSelected and the right
            // icon are reset here too. This keeps ivRight opening the video history.
            if ("5".equals(event.getFlag())) {
                mViewPager.setCurrentItem(0);
                resourceTabSelected = false;
                ivRight.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_video_right_head));
            } else if ("7".equals(event.getFlag())) {
                // Flag "7" requests the popup right away, without the "Popupwindow" preference
                // check that the user-info path applies.
                mModel.getPopWindow("1", GET_POPWINDOW);
            }
        }
    }

    /**
     * Links startActivityForResult in toScan to the check in onActivityResult.
     */
    private final int REQUEST_CODE_SCAN = 111;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //扫描二维码回传
        if (requestCode == REQUEST_CODE_SCAN) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // The scanned text must be a JSON object. Anything else throws JSONException
                    // and shows the "cannot recognise" toast.
                    String content = data.getStringExtra("codedContent");
                    try {
                        JSONObject obj = new JSONObject(content);
                        // optString returns "" for a missing key, so a JSON code without "ty"
                        // falls to the default branch and goes to toScanLogin.
                        String type = obj.optString("ty");
                        String codetype = obj.optString("cd");
                        switch (type) {
                            case "11"://活动二维码
                                toActivity(ActivePageActivity.class);
                                break;
                            case "5"://下载二维码
                                // The download lookup is asynchronous. Its reply arrives as
                                // TO_SCANDOWN in onMessageResponse.
                                mModel.toScanDown(TO_SCANDOWN, content);
                                break;
                            case "12": //文件上传二维码
                            case "13": //红娘跳转
                            {
                                // "cd" carries the whole scanned JSON text, not just its "cd"
                                // field, for both this screen and AuthorizationLoginActivity.
                                Bundle bundle = new Bundle();
                                bundle.putString("cd", content);
                                bundle.putString("ty", type);
                                toActivity(ScanSkipActivity.class, bundle);
                                break;
                            }
                            case "1"://电脑登录
                            case "2"://车机登录
                            case "8"://创作者登录
                            case "10"://跳转扫码登陆页面
                            {
                                Bundle bundle = new Bundle();
                                bundle.putString("cd", content);
                                bundle.putString("ty", type);
                                bundle.putString("flag", "1");
                                toActivity(AuthorizationLoginActivity.class, bundle);
                                break;
                            }
                            default://直接扫码登录
                                // Any other "ty" value, including an empty one, sends the raw
                                // scanned text to the model's scan-login call.
                                mModel.toScanLogin(content);
                                break;
                        }
                    } catch (JSONException e) {
                        TToast.show("解析失败，不识别当前二维码");
                        e.printStackTrace();
                    }
                }
            }
        }
    }

}
