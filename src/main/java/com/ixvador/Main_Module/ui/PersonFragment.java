/*
 * Drives the user's profile page: it asks PersonModel and PublicModel for account, VIP-level,
 * message-count and popup data, and each reply is routed back through onMessageResponse by the
 * string tag given with the request. Each tag has its own handler: refreshUI fills the header,
 * badges and three banners, and refreshHBUI fills the VIP-level grid. Several of these replies
 * store values in fields such as user_open_subscribe, uid, Isbindphone and subscribe_h5_url, and
 * later click handlers decide where to navigate from them. Points are exchanged through a direct
 * OkHttp POST. Scanning runs from a camera-permission check, and the scanner result is dispatched
 * in onActivityResult.
 */
package com.ixvador.Main_Module.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.ViewSkeletonScreen;
import com.ixvador.FM_Module.ui.DownLoadActivity;
import com.ixvador.Login_Module.activity.PerfectActivity;
import com.ixvador.Login_Module.activity.ScanSkipActivity;
import com.ixvador.MyApplication;
import com.ixvador.activity.ActivePageActivity;
import com.ixvador.module_bind.activity.BindPhoneActivity;
import com.ixvador.Person_Module.activity.CardPackageActivity;
import com.ixvador.module_setting.activity.CustomerServiceActivity;
import com.ixvador.Person_Module.activity.HuaBeiVipActivity;
import com.ixvador.Person_Module.activity.JixuanHomeActivity;
import com.ixvador.Person_Module.activity.SettingActivity;
import com.ixvador.Person_Module.activity.ShareCloudActivity;
import com.ixvador.Person_Module.activity.VipInfoActivity;
import com.ixvador.Person_Module.adapter.HomeTaskBannerAdapter;
import com.ixvador.Person_Module.adapter.MyGameBannerAdapter;
import com.ixvador.Person_Module.adapter.NewHuaBeiVipLevelAdapter;
import com.ixvador.adapter.PraiseListAdapter;
import com.ixvador.R;
import com.ixvador.Subscribe_Module.adapter.MyNewsBannerAdapter;
import com.ixvador.Subscribe_Module.bean.ActivityBannerBean;
import com.ixvador.TGY_Module.activity.TaskDetailActivity;
import com.ixvador.TGY_Module.activity.TuiGYHomeActivity;
import com.ixvador.activity.AuthorizationLoginActivity;
import com.ixvador.activity.GamesWebActivity;
import com.ixvador.activity.LoadWebActivity;
import com.ixvador.Main_Module.base.BaseFragment;
import com.ixvador.event.MainMessEvent;
import com.ixvador.interfaces.IPermissionsCallback;
import com.ixvador.network.Appconst.AppConst;
import com.ixvador.network.bean.NewUserInfoBean;
import com.ixvador.network.bean.NewVipInfoBean;
import com.ixvador.network.model.PersonModel;
import com.ixvador.network.model.PublicModel;
import com.ixvador.utils.ActivityUtils;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.utils.ClickUtils;
import app.storage.SpUtils;
import com.ixvador.utils.alert.TToast;
import com.ixvador.widget.BorderTextView;
import com.ixvador.widget.CircleImageView;
import com.ixvador.widget.MyGridLayoutManager;
import com.ixvador.widget.PraiseListLayoutManager;
import com.ixvador.widget.dialog.CustomDialog;
import com.ixvador.widget.dialog.SignDialog;
import com.ixvador.widget.dialog.ToJuMaoDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Profile fragment whose data model is a PersonModel built in setModel. It also keeps its own
 * PublicModel for shared calls such as the user-info, popup, scan and statistics requests.
 */
public class PersonFragment extends BaseFragment<PersonModel> {

    /**
     * Row count given to the PraiseListLayoutManager constructor in refreshUI.
     */
    private static final int MAX_COUNT = 3;
    /**
     * Type value passed to PraiseListLayoutManager.setType in refreshUI.
     */
    private static final int WHAT = 100;
    @BindView(R.id.mess_red)
    BorderTextView mess_red;
    /**
     * Tag passed with every getPopWindow request. onMessageResponse compares replies against the
     * same constant, so both sides must use it for the sign-in popup to be handled.
     */
    public final String GET_POPWINDOW = "getPopWindow";
    @BindView(R.id.llvip_nopass)
    LinearLayout llvip_nopass;
    @BindView(R.id.tv_benefits_once)
    TextView tv_benefits_once;
    @BindView(R.id.tv_benefits_oneday)
    TextView tv_benefits_oneday;
    @BindView(R.id.tv_benefits_money)
    TextView tv_benefits_money;
    private boolean isGetData = false;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvVipName)
    BorderTextView tvVipName;
    @BindView(R.id.tvPoint)
    TextView tvPoint;
    @BindView(R.id.sl05)
    CardView sl05;
    @BindView(R.id.tvSub)
    TextView tvSub;
    @BindView(R.id.tv01)
    TextView tv01;
    @BindView(R.id.tvVip01)
    TextView tvVip01;
    @BindView(R.id.mAvatar)
    CircleImageView mAvatar;
    private String finshId = "0";
    private boolean isContinuousScan = false;
    /**
     * Request code for the QR scanner started in checkPermission. onActivityResult ignores results
     * that carry any other code.
     */
    private int REQUEST_CODE_SCAN = 111;
    private String title;
    private String svipid;
    private String endtime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    private Class<?> cls;
    /**
     * Shared bundle reused by several click paths. Each use assigns a fresh Bundle first, so
     * values never carry over between clicks. Some branches declare a local bundle that shadows
     * this field.
     */
    private Bundle bundle;
    @BindView(R.id.ll_task_banner)
    LinearLayout llTaskBanner;
    @BindView(R.id.banner_task)
    Banner taskBannerView;
    @BindView(R.id.ll_news_banner)
    LinearLayout ll_news_banner;
    @BindView(R.id.banner_news)
    Banner banner_news;
    private String subscribe_h5_url;
    /**
     * Stays null until the first refreshUI. After that the same list instance is cleared and
     * refilled, so the adapter built on it and the later setDatas calls both see the current
     * tasks.
     */
    private List<NewUserInfoBean.TasksBean> taskBannerList = null;
    private HomeTaskBannerAdapter taskBannerAdapter = null;
    private List<NewVipInfoBean.SvipsBean> svipsBeans = new ArrayList<>();


    /**
     * user_open_subscribe comes from the PublicModel user-info reply, and uid comes from
     * refreshUI. Both stay null until their reply arrives, and the header click does nothing while
     * user_open_subscribe is empty.
     */
    private String user_open_subscribe, uid;
    private NewHuaBeiVipLevelAdapter mVipLevelAdapter;

    @BindView(R.id.mRecycleViewVip)
    RecyclerView mRecycleViewVip;
    private String games;
    @BindView(R.id.banner_games)
    Banner banner_games;
    private List<NewUserInfoBean.game_banner> gameBannerList = null;
    private MyGameBannerAdapter gamesBannerAdapter;
    /**
     * Flag copied from the VIP-level reply and handed to the grid adapter together with the level
     * list.
     */
    private String if_send_private;
    @BindView(R.id.tvdcVip)
    ImageView ivdcVip;
    @BindView(R.id.tvJmVip)
    ImageView ivJmVip;
    @BindView(R.id.tvqcVip)
    ImageView ivqcVip;
    @BindView(R.id.ivHuaBei)
    ImageView ivHuaBei;
    @BindView(R.id.tvIsVip)
    TextView tvIsVip;
    @BindView(R.id.llFuLiCenter)
    LinearLayout llFuLiCenter;
    @BindView(R.id.llTuiGY)
    LinearLayout llTuiGY;

    /**
     * Visibility flag that decides whether onResume reloads data. setUserVisibleHint sets it to
     * the reported visibility, and an entering fragment animation sets it to true.
     */
    private boolean isShow;

    @BindView(R.id.tvFmVip)
    ImageView ivFmVip;
    @BindView(R.id.tvnoVip)
    ImageView ivnoVip;
    private String avatar;
    @BindView(R.id.llvip_pass)
    LinearLayout llvip_pass;
    private String nickName;
    private String other;
    private String tgy;
    private ToJuMaoDialog mToJuMaoDialog;
    private SignDialog signDialog;
    /**
     * String form of the bind-phone value from refreshUI. Only "1" blocks the bind-phone screen;
     * null or any other value lets it open.
     */
    private String Isbindphone;
    private PraiseListLayoutManager commentListLayoutManager;
    private PraiseListAdapter adapter;
    List<String> datas = new ArrayList<>();
    private String point;
    @BindView(R.id.myScrollView)
    NestedScrollView myScrollView;
    private String video;
    /**
     * Shimmer placeholder laid over the scroll view in initView. It is hidden only when refreshUI
     * runs with an attached activity.
     */
    private ViewSkeletonScreen skeletonScreen;

    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.banner_left)
    ImageView banner_left;
    @BindView(R.id.banner_right)
    ImageView banner_right;
    @BindView(R.id.ll_games_banner)
    LinearLayout ll_games_banner;
    /**
     * Same reuse pattern as taskBannerList: the list is created once, then cleared and refilled on
     * each user-info reply.
     */
    private List<ActivityBannerBean> newsBannerList = null;
    private MyNewsBannerAdapter newsBannerAdapter;

    /**
     * Supplies the base class with the PersonModel that issues the user, VIP-level and message
     * requests used in getAllInfo.
     */
    @Override
    protected PersonModel setModel() {
        return new PersonModel(getActivity());
    }


    /**
     * Binds status_bar_view as the status-bar spacer, then applies the page's status and
     * navigation bar colours. Dark status-bar font is used because the bar colour is light.
     */
    @Override
    public void initImmersionBar() {

        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this)
                .statusBarColor(R.color.default_background)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(false)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected boolean setIsRealTimeRefresh() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    /**
     * On an entering transition this marks the page as shown, so the next onResume reloads data
     * even if setUserVisibleHint was never called.
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (enter) {
            if (!isShow) {
                isShow = true;
            }
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    /**
     * Each time the page becomes visible to the user, all account data is requested again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isShow = isVisibleToUser;
        if (isVisibleToUser) {
            getAllInfo();
        }
    }

    /**
     * Reloads when coming back to the foreground, but only if the page is currently marked as
     * shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isShow) {
            getAllInfo();
        }
    }

    /**
     * Loads everything once on creation. It also requests the sign-in popup with type "3" when the
     * stored "Popupwindow" preference is "1"; a missing or empty preference counts as "0".
     */
    @Override
    protected void initData() {
        super.initData();
        getAllInfo();
        String windows = SpUtils.getString(getActivity(), "Popupwindow");
        String popupwindows = TextUtils.isEmpty(windows) ? "0" : windows;
        if ("1".equals(popupwindows)) {
            // Calls that go through mPublicModel are skipped whenever it has not been created yet.
            if (mPublicModel != null)
                //获取签到浮窗
                mPublicModel.getPopWindow(getActivity(), "3", GET_POPWINDOW);

        }
    }

    /**
     * Fires independent asynchronous requests, each tagged so its reply reaches the matching
     * branch of onMessageResponse. Replies may arrive in any order, and the refresh code reads
     * fields set by other replies, such as user_open_subscribe.
     */
    private void getAllInfo() {
        mModel.initHBData(getActivity(), "gethuabei");
        //获取用户信息
        mModel.GetMyNewInfo(getActivity(), "getMyUserInfo");
        //获取消息数
        mModel.getMessNum(getActivity(), "getMessage");
        if (mPublicModel != null) {
            //获取用户信息
            mPublicModel.getUserinfo(getActivity(), "userInfo");
        }


    }

    /**
     * Wires this fragment to receive PublicModel replies, creates the banners and the two-column
     * VIP grid, and shows the loading skeleton.
     */
    @Override
    protected void initView() {
        super.initView();
        initImmersionBar();
        mPublicModel = new PublicModel(getActivity());
        // The listener routes PublicModel replies into onMessageResponse, and the lifecycle
        // observer ties the model to this fragment's view.
        mPublicModel.addResponseListener(this);
        //隐式绑定生命周期
        getViewLifecycleOwner().getLifecycle().addObserver(mPublicModel);
        // Each banner is tied to this fragment's lifecycle, so its looping follows the fragment
        // being started or stopped.
        taskBannerView.addBannerLifecycleObserver(this);
        banner_games.addBannerLifecycleObserver(this);
        banner_news.addBannerLifecycleObserver(this);
        mRecycleViewVip.setLayoutManager(new MyGridLayoutManager(getActivity(), 2));

        // The skeleton stays visible until the first successful user-info refresh hides it. If
        // that reply never arrives, the real layout stays covered.
        skeletonScreen = Skeleton.bind(myScrollView)
                .load(R.layout.fragment_new_my_skeleton)
                .shimmer(true)
                .angle(20)
                .duration(1500)
                .color(R.color.white)
                .show();
    }


    /**
     * Single click handler for the header, menu rows, benefit buttons, scan action and banner
     * arrows. It branches on the clicked view's id.
     */
    @OnClick({R.id.rl_header, R.id.mAvatar, R.id.llSetting, R.id.llVip, R.id.llVip01, R.id.rlvip, R.id.llKeFu, R.id.llBindPhone, R.id.action_share_cloud, R.id.rlTuiGY,
            R.id.llKaQuanBao, R.id.tv_benefits_once, R.id.tv_benefits_oneday, R.id.tv_benefits_money, R.id.tvRight, R.id.action_saoyisao, R.id.banner_left, R.id.banner_right,
            2131362380, 2131362753})
    public void onClick(View v) {
        // ClickUtils.isFastClick returning false drops the click, which throttles repeated taps.
        // The other listeners in this class check the same call without negation.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tvRight:
                // Posts the same MainMessEvent with code "8" that the sign-in dialog's confirm
                // button posts.
                EventBus.getDefault().post(new MainMessEvent("", "8"));
                break;
            case R.id.llKeFu: {//客服中心
                Bundle bundle = new Bundle();
                bundle.putString("flagKey", "0");
                toActivity(CustomerServiceActivity.class, bundle);
                break;
            }
            case R.id.rlTuiGY://推广有赏
                bundle = new Bundle();
                bundle.putString("flag", "1");
                toActivity(TuiGYHomeActivity.class, bundle);
                break;
            case R.id.llVip01://开通vip
            case R.id.llVip:
            case R.id.rlvip:
                toActivity(VipInfoActivity.class);
                break;
            case R.id.llKaQuanBao://卡券包
                toActivity(CardPackageActivity.class);
                break;
            case R.id.llSetting://设置
                finshId = "1";
                toActivity(SettingActivity.class);
                break;
            case R.id.llBindPhone://绑定手机号
                // Shows a toast instead of the bind-phone screen when the phone is already bound.
                if ("1".equals(Isbindphone)) {
                    TToast.show("您已经绑定过手机");
                    return;
                }
                toActivity(BindPhoneActivity.class);
                break;
            case R.id.action_share_cloud:
                toActivity(ShareCloudActivity.class);
                break;
            case R.id.rl_header:
            case R.id.mAvatar:
                // Where the header leads depends on the subscription state. With "0" it opens the
                // signup web page, but only if a URL was received. With "1" it opens the
                // subscription home with the uid and type "app". Any other value, or no value yet,
                // does nothing.
                if (!TextUtils.isEmpty(user_open_subscribe)) {
                    if ("0".equals(user_open_subscribe)) {
                        if (!TextUtils.isEmpty(subscribe_h5_url)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", subscribe_h5_url);
                            bundle.putString("title", "开通订阅号");
                            toActivity(LoadWebActivity.class, bundle);
                        }
                    } else if ("1".equals(user_open_subscribe)) {
                        bundle = new Bundle();
                        bundle.putString("uid", uid);
                        bundle.putString("type", "app");
                        Intent intent = new Intent(getActivity(), JixuanHomeActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
                break;
            // Each benefit button passes the point cost to display and the item id to send to the
            // server. For example, tv_benefits_oneday shows a cost of 200 in the dialog but posts
            // tid "2".
            case R.id.tv_benefits_once:// 20 1
                showDialog01("20", "1");
                break;
            case R.id.tv_benefits_oneday://200 2
                showDialog01("200", "2");
                break;
            case R.id.tv_benefits_money://10 3
                showDialog01("10", "3");
                break;
            // Scanning starts only after the camera permission is granted; the result comes back
            // through onActivityResult.
            case R.id.action_saoyisao:
                title = "扫一扫";
                checkPermission();
                break;
            // Steps the task banner back one page, then restarts auto-play. For example, current
            // item 3 becomes 2. Nothing happens while the task list is empty.
            case R.id.banner_left:
                if (!ArrayUtils.isNullOrEmpty(taskBannerList)) {
                    int current = taskBannerView.getCurrentItem() - 1;
                    taskBannerView.setCurrentItem(current);
                    taskBannerView.start();
                }
                break;
            case R.id.banner_right:
                if (!ArrayUtils.isNullOrEmpty(taskBannerList)) {
                    int current = taskBannerView.getCurrentItem() + 1;
                    taskBannerView.setCurrentItem(current);
                    taskBannerView.start();
                }
                break;

        }
    }


    /**
     * Kept in a field so the dialog's own button listeners can dismiss it.
     */
    private CustomDialog dialog;

    /**
     * The code value appears only in the confirmation text. The positive button sends tid01 to
     * toExchange and then dismisses the dialog; the negative button only dismisses it.
     */
    private void showDialog01(String code, String tid01) {
        dialog = new CustomDialog(getActivity()).builder().setGravity(Gravity.CENTER)
                .setTitle("确认兑换", getResources().getColor(R.color.black))
                .setSubTitle("本次兑换需要消耗" + code + "福利点")
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toExchange(tid01);
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }


    /**
     * Posts the chosen item id as form field "tid" to the point-purchase endpoint. The request
     * carries the session token and the app version code as headers and runs asynchronously. A
     * loading indicator is shown before the call, and it is hidden in both the failure and the
     * response callback.
     */
    private void toExchange(String tid) {
        showLoading();
        String url = AppConst.BASE_TGY_URL + "marketing/purchaseByPoint";
        // A new OkHttpClient is built for every exchange request.
        OkHttpClient client = new OkHttpClient();
        FormBody body = new FormBody.Builder()
                .add("tid", tid)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .addHeader("token", token)
                .addHeader("fmver", String.valueOf(ActivityUtils.getVersionCode(MyApplication.getApplication())))
                .build();
        // enqueue returns at once, so both callbacks run on an OkHttp worker thread, not the main
        // thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure only hides the loading indicator; the user sees no message.
                hideLoading();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                hideLoading();
                try {
                    // The body is read once and parsed as JSON. A body that is not JSON ends in
                    // the catch below, so no toast is shown.
                    JSONObject object = new JSONObject(response.body().string());
                    String status = object.optString("status");
                    String msg = object.optString("msg");
                    // Only status "1" updates the point balance. The new value is taken from
                    // data.point and applied on the UI thread, because the view cannot be touched
                    // from this callback thread.
                    if (status.equals("1")) {
                        // If the fragment is no longer attached, getActivity is null and the
                        // balance update is skipped.
                        if (getActivity() != null)
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    point = object.optJSONObject("data").optString("point");
                                    tvPoint.setText(point);
                                }
                            });
                    }
                    // The toast is raised from the OkHttp callback thread; TToast hands it to the
                    // main thread itself. The message is shown for every parsed reply, failures
                    // included.
                    TToast.show(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Builds the VIP-level grid from the level reply. A detached fragment hides the grid instead.
     * A null or empty level list sets no adapter and leaves the grid's visibility as it was.
     */
    private void refreshHBUI(NewVipInfoBean result) {
        if (getActivity() == null) {
            mRecycleViewVip.setVisibility(View.GONE);
            return;
        }
        if (svipsBeans == null) {
            svipsBeans = new ArrayList<>();
        } else {
            svipsBeans.clear();
        }
        if (!ArrayUtils.isNullOrEmpty(result.getSvips())) {
            // The field is repointed at the response's list instead of being filled in place. A
            // new adapter is created on every reply.
            svipsBeans = result.getSvips();
            if_send_private = result.getIf_send_private();

            mVipLevelAdapter = new NewHuaBeiVipLevelAdapter(getActivity(), svipsBeans, if_send_private);
            mRecycleViewVip.setAdapter(mVipLevelAdapter);
            mVipLevelAdapter.notifyDataSetChanged();
            mRecycleViewVip.setVisibility(View.VISIBLE);
            // Tapping a level opens the VIP detail screen for that level's vipid, subject to the
            // fast-click check.
            mVipLevelAdapter.setOnItemClickListener(new NewHuaBeiVipLevelAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, NewVipInfoBean.SvipsBean bean) {
                    if (ClickUtils.isFastClick()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("vipid", bean.getVipid());
                        toActivity(HuaBeiVipActivity.class, bundle);
                    }
                }
            });

        }
    }

    /**
     * Applies the user-info reply to the page. It hides the skeleton, stores the values later
     * clicks need (subscribe URL, uid, bind state), and sets the name, account, points, badges,
     * banners and avatar. It does nothing while the fragment is detached.
     */
    private void refreshUI(NewUserInfoBean result) {
        if (getActivity() == null) {
            return;
        }
        skeletonScreen.hide();
        subscribe_h5_url = result.getSubscribe_h5_url();//订阅号
        adapter = new PraiseListAdapter(R.layout.item_praise_view, datas);
        commentListLayoutManager = new PraiseListLayoutManager(getActivity(), MAX_COUNT);
        commentListLayoutManager.setType(WHAT);
        commentListLayoutManager.setAutoMeasureEnabled(true);
        adapter.notifyDataSetChanged();
        // The user-info reply in onMessageResponse also writes "isvip", so whichever of the two
        // replies is handled last decides the stored value.
        SpUtils.put(getActivity(), "isvip", result.getIssvip());
        svipid = result.getIsever();
        endtime = result.getEndtime();//过期时间
        avatar = result.getLogo();//头像
        uid = result.getUid();//uid
        nickName = result.getNickname();//昵称
        tvIsVip.setText("账号：" + result.getUsername());//账号
        tvPoint.setText(result.getPoint());//用户福利点
        Isbindphone = String.valueOf(result.getIsbindphone());//是否绑定手机号
        tvName.setText(result.getNickname());
        // The promotional image is shown only when the reply has a non-empty image URL; otherwise
        // its slot collapses.
        if (!TextUtils.isEmpty(result.getHb_banner()) && result.getHb_banner() != null) {
            ivHuaBei.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(result.getHb_banner()).into(ivHuaBei);
        } else {
            ivHuaBei.setVisibility(View.GONE);
        }
        // All five badges are hidden first, so badges from an earlier refresh do not linger. For
        // example, isever "0", issvip "1", isprivatesvip "1" and isyouvip "0" end with ivFmVip and
        // ivJmVip visible and ivnoVip hidden.
        ivnoVip.setVisibility(View.GONE);
        ivdcVip.setVisibility(View.GONE);
        ivJmVip.setVisibility(View.GONE);
        ivFmVip.setVisibility(View.GONE);
        ivqcVip.setVisibility(View.GONE);
        // The no-VIP badge appears only when all four flags are exactly "0". A null flag leaves
        // every badge hidden unless another flag is "1".
        if ("0".equals(result.getIsever()) && "0".equals(result.getIssvip()) && "0".equals(result.getIsprivatesvip()) && "0".equals(result.getIsyouvip())) {
            //未开通vip
            ivnoVip.setVisibility(View.VISIBLE);
            ivdcVip.setVisibility(View.GONE);
            ivJmVip.setVisibility(View.GONE);
            ivFmVip.setVisibility(View.GONE);
            ivqcVip.setVisibility(View.GONE);
        }
        // isever "1" takes precedence over issvip, so at most one of ivdcVip and ivFmVip is shown.
        if ("1".equals(result.getIsever())) {
            ivdcVip.setVisibility(View.VISIBLE);
        } else if ("0".equals(result.getIsever()) && "1".equals(result.getIssvip())) {
            ivFmVip.setVisibility(View.VISIBLE);
        }
        if ("1".equals(result.getIsprivatesvip())) {
            ivJmVip.setVisibility(View.VISIBLE);
        } else {
            ivJmVip.setVisibility(View.GONE);
        }
        if ("1".equals(result.getIsyouvip())) {
            ivqcVip.setVisibility(View.VISIBLE);
        } else {
            ivqcVip.setVisibility(View.GONE);
        }
        // The open-VIP row is made visible with fixed text on every refresh, whatever the badge
        // flags are.
        llvip_nopass.setVisibility(View.VISIBLE);
        tvVipName.setText("立即开通");


        if (taskBannerList == null) {
            taskBannerList = new ArrayList<>();
        } else {
            taskBannerList.clear();
        }
        // With no tasks the task banner section is hidden; otherwise the reused list is refilled
        // and the banner updated.
        if (!ArrayUtils.isNullOrEmpty(result.getTasks())) {
            taskBannerList.addAll(result.getTasks());
            showTaskBannerStart();
            llTaskBanner.setVisibility(View.VISIBLE);
        } else {
            llTaskBanner.setVisibility(View.GONE);
        }

        // The games banner appears only when the stored "game" preference is "1"; a missing or
        // empty value counts as "0".
        games = SpUtils.getString(getActivity(), "game");
        if (TextUtils.isEmpty(games)) {
            games = "0";
        }
        if (games.equals("1")) {
            if (gameBannerList == null) {
                gameBannerList = new ArrayList<>();
            } else {
                gameBannerList.clear();
            }
            if (!ArrayUtils.isNullOrEmpty(result.getGame_banner())) {
                gameBannerList.addAll(result.getGame_banner());
                try {
                    // The calling thread pauses for 300 ms before the banner is shown. If the
                    // pause is interrupted, the banner is not shown and the container keeps its
                    // previous visibility.
                    Thread.sleep(300);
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

        // The news title text is hidden on every refresh; only the news banner below can appear.
        tvNewsTitles.setVisibility(View.GONE);
        //处理新闻头条
        if (newsBannerList == null) {
            newsBannerList = new ArrayList<>();
        } else {
            newsBannerList.clear();
        }
        if (!ArrayUtils.isNullOrEmpty(result.getActivity_banner())) {
            newsBannerList.addAll(result.getActivity_banner());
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
        // The default icon is used as the placeholder while the avatar loads and as the image if
        // the load fails.
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.icon_default);
        options.placeholder(R.mipmap.icon_default);
        Glide.with(getActivity()).load(result.getLogo()).apply(options).into(mAvatar);

        other = SpUtils.getString(getActivity(), "other");
        tgy = SpUtils.getString(getActivity(), "tgy");
        video = SpUtils.getString(getActivity(), "video");
        if (TextUtils.isEmpty(other)) {
            other = "0";
        }
        if (TextUtils.isEmpty(tgy)) {
            tgy = "0";
        }
        if (TextUtils.isEmpty(video)) {
            video = "0";
        }
        // The promotion and welfare-centre rows are hidden on every refresh.
        llTuiGY.setVisibility(View.GONE);
        llFuLiCenter.setVisibility(View.GONE);

        //订阅号开启状态
        if ("0".equals(user_open_subscribe)) {
            tvSub.setText("开通订阅号");
        } else if ("1".equals(user_open_subscribe)) {
            tvSub.setText("我的订阅号");
        }
        // The listener is replaced on each refresh. A tap opens the VIP info screen, subject to
        // the fast-click check.
        ivHuaBei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    toActivity(VipInfoActivity.class);
                }
            }
        });
    }

    /**
     * The first call builds the adapter and click listener over gameBannerList. Later calls only
     * pass the same list to setDatas, so the listener keeps indexing the current contents by
     * position.
     */
    private void showGameBannerStart() {
        if (gamesBannerAdapter == null) {
            gamesBannerAdapter = new MyGameBannerAdapter(gameBannerList, getActivity());
            banner_games.setAdapter(gamesBannerAdapter)
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            bundle = new Bundle();
                            // The status-bar height is appended to the game URL. For example, a
                            // URL ending "?id=5" with a height of 72 becomes "?id=5&bHeight=72".
                            bundle.putString("inviteUrl", gameBannerList.get(position).getH5game_url() + "&bHeight=" + ImmersionBar.getStatusBarHeight(getActivity()));
                            bundle.putString("title", gameBannerList.get(position).getTitle());
                            bundle.putString("screen", gameBannerList.get(position).getScreen());
                            Intent intent = new Intent(getActivity(), GamesWebActivity.class);
                            intent.putExtras(bundle);
                            // The game screen opens without a transition animation.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                        }
                    }).setIndicator(new CircleIndicator(getActivity()));
        } else {
            banner_games.setDatas(gameBannerList);
        }
    }


    @BindView(R.id.tvNewsTitles)
    TextView tvNewsTitles;

    /**
     * Same create-once-then-setDatas pattern as the games banner. Tapping a slide opens the task
     * detail screen with that task's id.
     */
    private void showTaskBannerStart() {
        if (taskBannerAdapter == null) {
            taskBannerAdapter = new HomeTaskBannerAdapter(taskBannerList, getActivity());
            taskBannerView.setAdapter(taskBannerAdapter)
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            startActivity(new Intent(getActivity(), TaskDetailActivity.class).putExtra("id", taskBannerList.get(position).getId()));
                        }
                    })
                    .setIndicator(new CircleIndicator(getActivity()));
        } else taskBannerView.setDatas(taskBannerList);

    }

    /**
     * Builds the news banner once, then updates its data. On a tap, an item whose id is "1" also
     * records statistic "52". When is_h5link is "1", a non-empty link opens it in the web screen
     * and an empty link does nothing. Any other is_h5link value, including an empty one, opens the
     * VIP info screen.
     */
    private void showNewsBannerStart() {
        if (newsBannerAdapter == null) {
            newsBannerAdapter = new MyNewsBannerAdapter(newsBannerList, getActivity(), "1");
            banner_news.setAdapter(newsBannerAdapter)
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            String is_h5link = newsBannerAdapter.getData(position).getIs_h5link();
                            String link_url = newsBannerAdapter.getData(position).getLink_url();
                            if (!TextUtils.isEmpty(newsBannerAdapter.getData(position).getId())) {
                                if ("1".equals(newsBannerAdapter.getData(position).getId())) {
                                    //记录点击统计 ID=52
                                    if (mPublicModel != null)
                                        mPublicModel.inputRecordStat(getActivity(), "recordStatLog", "52", "2");
                                }
                            }

                            if (!TextUtils.isEmpty(is_h5link)) {
                                if ("1".equals(is_h5link)) {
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
                    }).setIndicator(new CircleIndicator(getActivity()));
        } else {
            banner_news.setDatas(newsBannerList);
        }
    }


    /**
     * Created in initView. Every call made through it is guarded against null in case a request
     * path runs before that.
     */
    private PublicModel mPublicModel;

    /**
     * Handles only successful results from the scanner request. The scanned text must be a JSON
     * object whose "ty" field chooses the action, and the whole scanned string, not just "cd", is
     * passed on. Text that is not JSON shows a parse-failure toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_SCAN) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String content = data.getStringExtra("codedContent");
                    JSONObject object = null;
                    try {
                        object = new JSONObject(content);
                        String ty = object.optString("ty");//类型
                        String cd = object.optString("cd");//扫码登录是cd值
                        switch (ty) {
                            // ty "5" asks the server about a file download; the reply comes back
                            // tagged "file_down".
                            case "5"://扫码下载文件
                                if (mPublicModel != null)
                                    mPublicModel.scancode(getActivity(), "file_down", content);
                                break;
                            case "1":
                            case "2"://扫码登录
                            case "8":
                            // ty values "1", "2", "8" and "10" all go to the authorization-login
                            // screen with the raw content, the ty value and flag "1".
                            case "10": {
                                Bundle bundle = new Bundle();
                                bundle.putString("cd", content);
                                bundle.putString("ty", ty);
                                bundle.putString("flag", "1");
                                toActivity(AuthorizationLoginActivity.class, bundle);
                                break;
                            }
                            case "11"://扫码活动
                                toActivity(ActivePageActivity.class);
                                break;
                            // ty "12" and "13" go to the scan-skip screen, without the flag that
                            // the login path adds.
                            case "12":
                            case "13": {
                                Bundle bundle = new Bundle();
                                bundle.putString("cd", content);
                                bundle.putString("ty", ty);
                                toActivity(ScanSkipActivity.class, bundle);
                                break;
                            }
                            // Any other ty value, including a missing one (read as an empty
                            // string), is sent as a scan login with tag "ScanLogin". That tag has
                            // no branch in onMessageResponse.
                            default:
                                if (mPublicModel != null)
                                    mPublicModel.scanloginv2(getActivity(), content, "ScanLogin", "");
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

    /**
     * Routes each model reply to its handler by the tag given with the request. Tags not listed
     * here are ignored. The bean read in each branch is assumed to have been filled before the
     * callback runs.
     */
    @Override
    public void onMessageResponse(String message) {
        if (message.equals("userInfo")) {
            if (mPublicModel != null) {
                user_open_subscribe = mPublicModel.userInfoResult.getUser_open_subscribe();
                SpUtils.put(getActivity(), "isvip", mPublicModel.userInfoResult.getIssvip());
                if ("1".equals(mPublicModel.userInfoResult.getUser_status())) {
                    if (mPublicModel != null)
                        mPublicModel.inputRecordStat(getActivity(), "recordStatLog", "17", "2");
                }
                // islan "0" sends the user to the profile-completion screen with their logo and
                // username, then finishes the hosting activity with a slide-out animation.
                // Otherwise the sign-in popup is requested with type "1", but only when the
                // "Popupwindow" preference is "1".
                if ("0".equals(mPublicModel.userInfoResult.getIslan())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("avatar", mPublicModel.userInfoResult.getLogo());
                    bundle.putString("nickname", mPublicModel.userInfoResult.getUsername());
                    bundle.putBoolean("type", true);
                    toActivity(PerfectActivity.class, bundle);
                    getActivity().finish();
                    getActivity().overridePendingTransition(R.anim.bottom_in01, R.anim.bottom_out01);
                } else {
                    //签到浮窗
                    String windows = SpUtils.getString(getActivity(), "Popupwindow");
                    String popupwindows = TextUtils.isEmpty(windows) ? "0" : windows;
                    if ("1".equals(popupwindows)) {
                        if (mPublicModel != null)
                            mPublicModel.getPopWindow(getActivity(), "1", GET_POPWINDOW);
                    }

                }
            }
        } else if (message.equals(GET_POPWINDOW)) {
            // The sign-in dialog appears only for popup id "7". Showing it and tapping its confirm
            // button each log an analytics event, and the tap also posts the code "8" event.
            if ("7".equals(mPublicModel.popWindowResult.getPopup_id())) {
                //显示签到弹窗
                MobclickAgent.onEvent(getActivity(), "SignShow");

                signDialog = new SignDialog(getActivity()).builder().setAgreeClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtils.isFastClick()) {
                            MobclickAgent.onEvent(getActivity(), "SignClick");
                            EventBus.getDefault().post(new MainMessEvent("", "8"));
                        }
                    }
                });
                signDialog.show();

            }
        } else if (message.equals("file_down")) {
            // Opens the download screen for the file id returned by the scan request started for
            // ty "5".
            Bundle bundle = new Bundle();
            bundle.putString("id", mPublicModel.scanCode.getFid());
            bundle.putString("flag", "1");
            toActivity(DownLoadActivity.class, bundle);
        } else if (message.equals("getMyUserInfo")) {
            // The refresh handlers run only when the model holds a parsed bean for that tag.
            if (mModel.newUserInfoModel != null) {
                refreshUI(mModel.newUserInfoModel);
            }
        } else if (message.equals("gethuabei")) {
            if (mModel.newVipInfoBean != null) {
                refreshHBUI(mModel.newVipInfoBean);
            }
        } else if (message.equals("getMessage")) {
            // Any total other than "0" shows the unread badge. For example, "3" shows it and "0"
            // hides it.
            String total = mModel.messageTotalModel.getTotal();
            if (!total.equals("0")) {
                mess_red.setVisibility(View.VISIBLE);
            } else {
                mess_red.setVisibility(View.GONE);
            }
        }
    }

    //申请camero动态权限
    private void checkPermission() {
        // When the camera permission is granted, the scanner opens with theme-coloured frame,
        // corners and scan line, scanning only inside the frame and with no bottom bar. Its result
        // returns under REQUEST_CODE_SCAN. If the permission is refused, nothing happens.
        checkPermissions(new IPermissionsCallback() {
                             @Override
                             public void permissionsSuccess() {
                                 Intent intent = new Intent(getActivity(), CaptureActivity.class);
                                 ZxingConfig config = new ZxingConfig();
                                 config.setReactColor(R.color.txt_fm_theme);//设置扫描框四个角的颜色
                                 config.setFrameLineColor(R.color.txt_fm_theme);//设置扫描框边框颜色
                                 config.setScanLineColor(R.color.txt_fm_theme);//设置扫描线的颜色
                                 config.setFullScreenScan(false);//只在扫描框中进行扫描
                                 config.setShowbottomLayout(false);
                                 intent.putExtra("zxingConfig", config);
                                 startActivityForResult(intent, REQUEST_CODE_SCAN);
                             }

                             @Override
                             public void permissionsRefuse() {
                             }
                         }, Manifest.permission.CAMERA

        );
    }
}
