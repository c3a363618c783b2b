/*
 * Shows the signed-in user's profile page: it binds its views with ButterKnife, covers the scroll
 * view with a shimmering skeleton, and loads data through two models that report back to this
 * fragment by string tag. getAllInfo sends four tagged requests, and onMessageResponse routes each
 * finished tag to a handler: refreshUI fills the profile, badges and three carousels, refreshHBUI
 * fills the VIP level grid, and another handler toggles the unread-message dot. Clicks go through
 * one ButterKnife handler that opens screens, posts EventBus events or starts a point exchange,
 * which is sent straight over OkHttp. Scanning runs as a chain: camera permission, then the
 * scanner activity, then onActivityResult, which routes on the "ty" field of the scanned JSON.
 * Several handlers read fields such as uid, avatar and Isbindphone that only the last refreshUI
 * call has set.
 */
package com.ixvador.fragment.main;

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
import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.activity.ActivePageActivity;
import com.ixvador.activity.AuthorizationLoginActivity;
import com.ixvador.module_bind.activity.BindPhoneActivity;
import com.ixvador.Person_Module.activity.CardPackageActivity;
import com.ixvador.module_setting.activity.CustomerServiceActivity;
import com.ixvador.activity.MyInfo.FansAndFocusActivity;
import com.ixvador.activity.MyInfo.HuaBeiVipActivity;
import com.ixvador.activity.MyInfo.JixuanHomeActivity;
import com.ixvador.activity.MyInfo.MemberActivity;
import com.ixvador.Person_Module.activity.SettingActivity;
import com.ixvador.activity.MyInfo.ShareCloudActivity;
import com.ixvador.activity.MyInfo.TuiGYHomeActivity;
import com.ixvador.activity.MyInfo.VipInfo2Activity;
import com.ixvador.activity.ScanSkipActivity;
import com.ixvador.activity.cloud.DownLoadActivity;
import com.ixvador.activity.login.PerfectActivity;
import com.ixvador.activity.select.CollectionActivity;
import com.ixvador.activity.tuigy.TaskDetailActivity;
import com.ixvador.activity.web.GamesWebActivity;
import com.ixvador.activity.web.LoadWebActivity;
import com.ixvador.adapter.MyGameBannerAdapter;
import com.ixvador.adapter.NewHuaBeiVipLevelAdapter;
import com.ixvador.adapter.PraiseListAdapter;
import com.ixvador.adapter.tgy.HomeTaskBannerAdapter;
import com.ixvador.base.BaseImmersionFragment;
import com.ixvador.event.MainMessEvent;
import com.ixvador.widget.dialog.ToJuMaoDialog;
import com.ixvador.jingfile_module.model.HomeModel;
import com.ixvador.my_Module.model.MyModel;
import com.ixvador.network.Appconst.AppConst;
import com.ixvador.network.bean.NewVipInfoBean;
import com.ixvador.network.model.my.NewUserInfoModel;
import com.ixvador.privatecloud.interfaces.BusinessResponse;
import com.ixvador.Subscribe_Module.adapter.MyNewsBannerAdapter;
import com.ixvador.Subscribe_Module.bean.ActivityBannerBean;
import com.ixvador.utils.ActivityUtils;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.widget.dialog.CustomDialog;
import app.storage.SpUtils;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.ClickUtils;
import com.ixvador.widget.BorderTextView;
import com.ixvador.widget.CircleImageView;
import com.ixvador.widget.MyGridLayoutManager;
import com.ixvador.widget.PraiseListLayoutManager;
import com.ixvador.widget.dialog.SignDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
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
 * Implements BusinessResponse so that both models can report finished requests to
 * onMessageResponse, passing the tag string given when each request was made.
 */
public class MyFragment extends BaseImmersionFragment implements BusinessResponse {
    private static final int MAX_COUNT = 3;
    /**
     * Passed to PraiseListLayoutManager.setType in refreshUI.
     */
    private static final int WHAT = 100;
    private MyModel mMyModel;
    private HomeModel mHomeModel;
    /**
     * Set by setUserVisibleHint and by the first entering animation; onResume reloads everything
     * only while it is true.
     */
    private boolean isShow;
    private String other;
    private String video;
    private String tgy;
    private ToJuMaoDialog mToJuMaoDialog;
    private CustomDialog dialog;//提示
    private boolean isGetData = false;
    private String uid, games;
    private String nickName;
    private Class<?> cls;
    /**
     * Scratch Bundle that several click handlers and the game banner click share; each use assigns
     * a new Bundle before filling it, so no extras carry over between clicks.
     */
    private Bundle bundle;
    private String finshId = "0";
    private boolean isContinuousScan = false;
    /**
     * Point balance from the last successful exchange response; it is written to tvPoint on the
     * main thread.
     */
    private String point;
    private SignDialog signDialog;
    @BindView(R.id.banner_task)
    Banner taskBannerView;
    /**
     * Request code for the scanner activity; onActivityResult ignores results that carry any other
     * code.
     */
    private int REQUEST_CODE_SCAN = 111;
    /**
     * The same list instance is kept across refreshes: refreshUI clears and refills it, and it is
     * handed to the task banner adapter and later to setDatas.
     */
    private List<NewUserInfoModel.TasksBean> taskBannerList = null;
    private HomeTaskBannerAdapter taskBannerAdapter = null;
    private List<NewUserInfoModel.game_banner> gameBannerList = null;
    private MyGameBannerAdapter gamesBannerAdapter = null;

    /**
     * Request tags: each model call passes one of these, and onMessageResponse compares the
     * returned tag with equals to choose a handler, so every value must be unique.
     */
    public final String TO_SCANDOWN = "toScanDown";//扫一扫
    public final String GET_USERINFO = "getUserInfo";
    public final String GET_POPWINDOW = "getPopWindow";
    public final String GET_HUABEI = "gethuabei";
    public final String GET_MY_USERINFO = "getMyUserInfo";
    public final String GET_MESSAGE = "getMessage";
    /**
     * Taken from the VIP info response and passed to each new NewHuaBeiVipLevelAdapter.
     */
    private String if_send_private;
    @BindView(R.id.mAvatar)
    CircleImageView mAvatar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvGuanZhu)
    TextView tvGuanZhu;
    @BindView(R.id.tvIsVip)
    TextView tvIsVip;
    @BindView(R.id.tvFenSiNum)
    TextView tvFenSiNum;
    @BindView(R.id.tvCollectionNum)
    TextView tvCollectionNum;
    @BindView(R.id.tvStored)
    TextView tvStored;
    @BindView(R.id.tvStorage)
    TextView tvStorage;
    @BindView(R.id.tvNewsTitles)
    TextView tvNewsTitles;
    @BindView(R.id.tvPoint)
    TextView tvPoint;
    @BindView(R.id.llvip_pass)
    LinearLayout llvip_pass;
    @BindView(R.id.llvip_nopass)
    LinearLayout llvip_nopass;
    @BindView(R.id.llTuiGY)
    LinearLayout llTuiGY;
    @BindView(R.id.ll_games_banner)
    LinearLayout ll_games_banner;
    @BindView(R.id.ll_news_banner)
    LinearLayout ll_news_banner;
    @BindView(R.id.llFuLiCenter)
    LinearLayout llFuLiCenter;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.tvVipName)
    BorderTextView tvVipName;
    @BindView(R.id.tv_benefits_once)
    TextView tv_benefits_once;
    @BindView(R.id.tv_benefits_oneday)
    TextView tv_benefits_oneday;
    @BindView(R.id.tv_benefits_money)
    TextView tv_benefits_money;
    @BindView(R.id.mess_red)
    BorderTextView mess_red;
    @BindView(R.id.tvJmVip)
    ImageView tvJmVip;
    @BindView(R.id.tvFmVip)
    ImageView tvFmVip;
    @BindView(R.id.tvnoVip)
    ImageView tvnoVip;
    /**
     * Filled by refreshUI; avatar and nickName feed the member screen bundle, and Isbindphone
     * equal to "1" blocks the bind-phone screen.
     */
    private String endtime, avatar, svipid, Isbindphone;
    @BindView(R.id.mRecycleViewVip)
    RecyclerView mRecycleViewVip;
    private NewHuaBeiVipLevelAdapter mVipLevelAdapter;
    private List<NewVipInfoBean.SvipsBean> svipsBeans = new ArrayList<>();
    private NewVipInfoBean newVipInfoBean;
    //左右跳转
    @BindView(R.id.banner_left)
    ImageView banner_left;
    @BindView(R.id.banner_right)
    ImageView banner_right;
    private List<ActivityBannerBean> newsBannerList = null;
    @BindView(R.id.banner_games)
    Banner banner_games;
    @BindView(R.id.banner_news)
    Banner banner_news;
    private MyNewsBannerAdapter newsBannerAdapter;
    @BindView(R.id.ll_task_banner)
    LinearLayout llTaskBanner;

    private String title;
    /**
     * Shown over myScrollView in initView and hidden at the start of refreshUI, so it stays until
     * the first my-info response arrives.
     */
    private ViewSkeletonScreen skeletonScreen;
    @BindView(R.id.myScrollView)
    NestedScrollView myScrollView;
    @BindView(R.id.tv01)
    TextView tv01;
    @BindView(R.id.tvVip01)
    TextView tvVip01;
    @BindView(R.id.sl05)
    CardView sl05;
    @BindView(R.id.slShow)
    CardView slShow;

    /**
     * The first entering animation marks the fragment as shown so that later onResume calls reload
     * data; the animation from super is returned unchanged.
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (enter&&!isShow){
            isShow = true;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_my;
    }

    /**
     * Called when a pager changes visibility; every switch to visible sends all four requests
     * again.
     */
    @Override
    public void setUserVisibleHint(boolean isShow) {
        System.out.println("-----setUserVisibleHint-----" + isShow);
        super.setUserVisibleHint(isShow);
        this.isShow = isShow;
        if (isShow) {
            getAllInfo();
        }
    }

    /**
     * Reloads on each resume once the fragment has been shown, so data changed on screens opened
     * from here appears on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isShow) {
            getAllInfo();
        }
    }

    /**
     * Runs one load, then asks for popup type "3" only when the "Popupwindow" preference is "1"
     * and the network is up; an empty preference counts as "0", which sends no popup request.
     */
    @Override
    protected void initData() {
        super.initData();
        getAllInfo();
        String popupwindow = SpUtils.getString(getActivity(), "Popupwindow");
        popupwindow = StringUtil.isEmpty(popupwindow) ? "0" : popupwindow;
        if ("1".equals(popupwindow) && ActivityUtils.isNetworkAvailable(getActivity())) {
            if (mHomeModel != null) {
                mHomeModel.getPopWindow("3", GET_POPWINDOW);//7-签到
            }
        }
    }

    /**
     * Sends the VIP info, my-info and unread-count requests on the first model and the user-info
     * request on the second; responses come back on their own through onMessageResponse in any
     * order, and a model that is still null is skipped.
     */
    private void getAllInfo() {
        if (mMyModel != null) {
            mMyModel.initHBData(GET_HUABEI);
            mMyModel.GetMyNewInfo(GET_MY_USERINFO);
            mMyModel.getMessNum(GET_MESSAGE);//查询未读消息数量
        }
        if (mHomeModel != null) {
            mHomeModel.getUserInfo(GET_USERINFO);
        }
    }

    /**
     * Creates both models and registers this fragment as their listener, which must happen before
     * any request so the tagged responses reach onMessageResponse.
     */
    @Override
    protected void initView() {
        super.initView();
        mMyModel = new MyModel(getActivity());
        mMyModel.addResponseListener(this);
        mHomeModel = new HomeModel(getActivity());
        mHomeModel.addResponseListener(this);
        // Binds both models to the view lifecycle rather than the fragment lifecycle, so they
        // follow view creation and destruction.
        getViewLifecycleOwner().getLifecycle().addObserver(mHomeModel);
        getViewLifecycleOwner().getLifecycle().addObserver(mMyModel);
        // Each banner observes this fragment's lifecycle, so autoplay follows it.
        taskBannerView.addBannerLifecycleObserver(this);

        banner_games.addBannerLifecycleObserver(this);
        banner_news.addBannerLifecycleObserver(this);

        // The VIP level grid uses two columns.
        mRecycleViewVip.setLayoutManager(new MyGridLayoutManager(getActivity(), 2));
        // The skeleton layout shimmers at a 20 degree angle over a 1500 ms cycle until refreshUI
        // hides it.
        skeletonScreen = Skeleton.bind(myScrollView)
                .load(R.layout.fragment_new_my_skeleton)
                .shimmer(true)
                .angle(20)
                .duration(1500)
                .color(R.color.white)
                .show();

    }

    /**
     * ButterKnife routes clicks on all listed ids to this one method; the switch on the view id
     * picks the action, and ids without a case fall through to default and do nothing.
     */
    @OnClick({R.id.rljingxuan, R.id.tvRight, R.id.tv_benefits_money, R.id.tv_benefits_once, R.id.tv_benefits_oneday, R.id.banner_left, R.id.banner_right, R.id.action_saoyisao,
            R.id.action_share_cloud, R.id.llvip_nopass, R.id.llvip_pass, R.id.rlTuiGY,
            R.id.rl_header, R.id.mAvatar, R.id.llGuanZhu, R.id.llFenSi, R.id.llZhuye,
            R.id.llCollection, R.id.llKaQuanBao, R.id.llSetting, R.id.llKeFu, R.id.llVip,//会员特权
            R.id.rlvip, R.id.llBindPhone, R.id.llFULi, R.id.llStored, R.id.llTuiGuangYi, R.id.llVip01})
    public void onClick(View view) {
        // Every click goes through ClickUtils.isFastClick; when it returns false the click is dropped
        // and nothing below runs.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            // Both ids post the same MainMessEvent with code "8"; the action it triggers lies with
            // its EventBus subscribers, and the sign-in dialog's agree button posts it too.
            case R.id.tvRight:
            case R.id.llFULi://福利
                EventBus.getDefault().post(new MainMessEvent("", "8"));
                break;
            // The "other" preference is read fresh on each click; only the value "1" opens
            // collections, and any other value, empty included, ignores the click.
            case R.id.llCollection://收藏
                other = SpUtils.getString(getActivity(), "other");
                if (!StringUtil.isEmpty(other) && other.equals("1")) {
                    toActivity(CollectionActivity.class);
                }
                break;
            case R.id.llStored:
                EventBus.getDefault().post(new MainMessEvent("", "7"));
                break;
            // Fans and follows open the same activity, with flag "0" for fans and "1" for follows;
            // uid comes from the last refreshUI and is null before the first one.
            case R.id.llFenSi://粉丝
                other = SpUtils.getString(getActivity(), "other");
                if (!StringUtil.isEmpty(other) && other.equals("1")) {
                    bundle = new Bundle();
                    bundle.putString("flag", "0");
                    bundle.putString("uid", uid);
                    Intent intent = new Intent(getActivity(), FansAndFocusActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.llGuanZhu:
                other = SpUtils.getString(getActivity(), "other");
                if (!StringUtil.isEmpty(other) && other.equals("1")) {
                    bundle = new Bundle();
                    bundle.putString("flag", "1");
                    bundle.putString("uid", uid);
                    Intent intent = new Intent(getActivity(), FansAndFocusActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            // With "other" set to "1" the header opens the user's home page; any other value, or
            // none, opens the member screen with the cached avatar and nickname.
            case R.id.rl_header:
            case R.id.mAvatar://头像
                other = SpUtils.getString(getActivity(), "other");
                if (!StringUtil.isEmpty(other)) {
                    if (other.equals("1")) {
                        bundle = new Bundle();
                        bundle.putString("uid", uid);
                        bundle.putString("type", "app");
                        Intent intent = new Intent(getActivity(), JixuanHomeActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        bundle = new Bundle();
                        bundle.putString("avatarImg", avatar);
                        bundle.putString("nickName", nickName);
                        toActivity(MemberActivity.class, bundle);
                    }
                } else {
                    bundle = new Bundle();
                    bundle.putString("avatarImg", avatar);
                    bundle.putString("nickName", nickName);
                    toActivity(MemberActivity.class, bundle);
                }
                break;
            case R.id.llZhuye://精选首页
            case R.id.rljingxuan:
                other = SpUtils.getString(getActivity(), "other");
                if (!StringUtil.isEmpty(other) && other.equals("1")) {
                    bundle = new Bundle();
                    bundle.putString("uid", uid);
                    bundle.putString("type", "app");
                    Intent intent = new Intent(getActivity(), JixuanHomeActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.llSetting://设置
                // finshId becomes "1" before the settings screen opens.
                finshId = "1";
                toActivity(SettingActivity.class);
                break;
            case R.id.llKeFu://客服
                Bundle mBundle2 = new Bundle();
                mBundle2.putString("flagKey", "0");
                toActivity(CustomerServiceActivity.class, mBundle2);
                break;
            case R.id.llVip:
            case R.id.rlvip:
            case R.id.llVip01:
                //VIP特权
                toActivity(VipInfo2Activity.class);
                break;
            case R.id.llKaQuanBao://卡券包
                toActivity(CardPackageActivity.class);
                break;
            case R.id.rlTuiGY://推广者限免
                bundle = new Bundle();
                bundle.putString("flag", "1");
                toActivity(TuiGYHomeActivity.class, bundle);
                break;
            case R.id.llTuiGuangYi://推广伊
                TToast.show("敬请期待！");
                break;
            // Isbindphone is "1" only after refreshUI has seen a bound phone; before the first
            // refresh it is null, so the bind screen opens.
            case R.id.llBindPhone://绑定手机
                //判断是否绑定过手机号
                if ("1".equals(Isbindphone)) {
                    TToast.show("您已经绑定过手机");
                    return;
                }
                toActivity(BindPhoneActivity.class);
                break;
            case R.id.action_share_cloud://共享云
                toActivity(ShareCloudActivity.class);
                break;
            case R.id.action_saoyisao:
                // The title is stored before the permission request, whose callback then opens the
                // scanner.
                title = "扫一扫";
                checkPermission();//权限
                break;
            // Steps the task banner back one page and restarts autoplay; with no tasks loaded both
            // arrows do nothing.
            case R.id.banner_left:
                if (!ArrayUtils.isNullOrEmpty(taskBannerList)) {
                    taskBannerView.setCurrentItem(taskBannerView.getCurrentItem() - 1);
                    taskBannerView.start();
                }
                break;
            case R.id.banner_right:
                if (!ArrayUtils.isNullOrEmpty(taskBannerList)) {
                    taskBannerView.setCurrentItem(taskBannerView.getCurrentItem() + 1);
                    taskBannerView.start();
                }
                break;
            // Each benefit button passes a displayed point cost and an exchange id: 20 points for
            // id "1", 200 for id "2", 10 for id "3". Only the id is sent to the server.
            case R.id.tv_benefits_once:
                showDialog01("20", "1");
                break;
            case R.id.tv_benefits_oneday:
                showDialog01("200", "2");
                break;
            case R.id.tv_benefits_money:
                showDialog01("10", "3");
                break;
            default:
                break;
        }
    }

    //显示对话框
    private void showDialog01(String points, String tid) {
        // Kept in a field so the button listeners can dismiss it; the positive button starts the
        // exchange with the given tid and then dismisses, while the cost in points appears only in
        // the subtitle text.
        dialog = new CustomDialog(getActivity()).builder()
                .setGravity(Gravity.CENTER)
                .setTitle("确认兑换", getResources().getColor(R.color.black))
                .setSubTitle("本次兑换需要消耗" + points + "福利点")
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toExchange(tid);
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }


    /**
     * Posts the exchange id as a form field, with the user token and the app version code as
     * headers, on a new OkHttpClient; the loading indicator shows first and both callbacks hide it
     * again.
     */
    private void toExchange(String tid) {
        LoaddingShow();
        String url = AppConst.BASE_TGY_URL + "marketing/purchaseByPoint";
        OkHttpClient client = new OkHttpClient();
        FormBody body = new FormBody.Builder()
                .add("tid", tid)
                .build();
        final Request request = new Request.Builder()
                .url(url)
                .post(body)
                .addHeader("token", token)
                .addHeader("fmver", MyApplication.getVersionCode())
                .build();
        Call call = client.newCall(request);
        // OkHttp runs these callbacks on a background thread, so view updates below are posted to
        // the UI thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure only hides the loading indicator and shows no message.
                LoaddingDismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                LoaddingDismiss();
                JSONObject object;
                try {
                    // The body is read once as a string and parsed as JSON; a body that is not
                    // JSON ends in the catch, with no toast and no point update.
                    object = new JSONObject(response.body().string());
                    String status = object.optString("status");
                    final String msg = object.optString("msg");
                    // Only status "1" updates the balance, and only while the host activity is not
                    // finishing, since posting to a closing activity would update dead views.
                    if (status.equals("1") && !mContext.isFinishing()) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The new balance is read from data.point; the JSONObject is
                                // captured from the enclosing scope.
                                point = object.optJSONObject("data").optString("point");
                                tvPoint.setText(point);
                            }
                        });
                    }
                    // The message toast shows for every parsed response, success or not; msg may
                    // be empty. TToast hands it to the main thread itself.
                    TToast.show(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Asks for the camera permission alone; when it is granted the scanner opens, a denial marked
     * do-not-ask-again shows a toast and opens the permission settings page, and any other denial
     * only shows a toast.
     */
    private void checkPermission() {
        XXPermissions.with(this).permission(Permission.CAMERA).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                toScan();
            }

            @Override
            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                if (doNotAskAgain) {
                    TToast.show("被永久拒绝授权，请手动授予拍照权限，否则无法正常使用本应用");
                    XXPermissions.startPermissionActivity(MyFragment.this, permissions);
                } else {
                    TToast.show("请允许拍照权限，否则无法正常使用本应用");
                }
            }
        });
    }

    List<String> datas = new ArrayList<>();
    private PraiseListAdapter adapter;
    private PraiseListLayoutManager commentListLayoutManager;

    /**
     * When the activity is attached the level list is cleared, and when the response has levels it
     * is replaced by the response's list, a new adapter is built and the grid is shown; an empty
     * level list leaves the previous adapter in place.
     */
    private void refreshHBUI(NewVipInfoBean newUserInfoModel) {
        if (getActivity() != null) {
            if (svipsBeans == null) svipsBeans = new ArrayList<>();
            else svipsBeans.clear();
            if (!ArrayUtils.isNullOrEmpty(newUserInfoModel.getSvips())) {
                svipsBeans = newUserInfoModel.getSvips();
                if_send_private = newUserInfoModel.getIf_send_private();
                mVipLevelAdapter = new NewHuaBeiVipLevelAdapter(mContext, svipsBeans, if_send_private);
                mRecycleViewVip.setAdapter(mVipLevelAdapter);
                mVipLevelAdapter.notifyDataSetChanged();
                mRecycleViewVip.setVisibility(View.VISIBLE);
                mVipLevelAdapter.setOnItemClickListener(new NewHuaBeiVipLevelAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position, NewVipInfoBean.SvipsBean bannerBean) {
                        // Item clicks pass the same fast-click gate as the page buttons before
                        // opening the VIP detail screen with that level's vipid.
                        if (!ClickUtils.isFastClick()) {
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("vipid", bannerBean.getVipid());
                        toActivity(HuaBeiVipActivity.class, bundle);
                    }
                });
            }
        } else {
            mRecycleViewVip.setVisibility(View.GONE);
        }
    }


    /**
     * Runs only while attached to an activity; it hides the skeleton, copies the profile into
     * fields and views, and rebuilds the badges, the VIP card and three carousels from one my-info
     * response.
     */
    private void refreshUI(NewUserInfoModel newUserInfoModel) {
        if (getActivity() != null) {
            skeletonScreen.hide();
            adapter = new PraiseListAdapter(R.layout.item_praise_view, datas);
            commentListLayoutManager = new PraiseListLayoutManager(getActivity(), 3);
            commentListLayoutManager.setType(WHAT);
            commentListLayoutManager.setAutoMeasureEnabled(true);
            adapter.notifyDataSetChanged();
            // Saves the member flag for other screens; the user-info handler writes the same key,
            // so whichever response arrives last wins.
            SpUtils.put(getActivity(), "isvip", newUserInfoModel.getIssvip());
            svipid = newUserInfoModel.getIsever();
            endtime = newUserInfoModel.getEndtime();
            avatar = newUserInfoModel.getLogo();
            uid = newUserInfoModel.getUid();
            nickName = newUserInfoModel.getNickname();
            tvIsVip.setText("账号：" + newUserInfoModel.getUsername());
            tvPoint.setText(newUserInfoModel.getPoint());

            // Kept as a string so the bind-phone click can compare it with "1".
            Isbindphone = String.valueOf(newUserInfoModel.getIsbindphone());

            tvName.setText(newUserInfoModel.getNickname());
            tvCollectionNum.setText(newUserInfoModel.getOcol());
            tvFenSiNum.setText(newUserInfoModel.getFans());
            tvGuanZhu.setText(newUserInfoModel.getFollow());
            // Badges by issvip and isprivatesvip: both "1" shows both member icons; issvip "0"
            // with private "1" shows only tvJmVip; private "0" with issvip "1" shows only tvFmVip;
            // any other pair, null values included, shows the non-member icon.
            if ("1".equals(newUserInfoModel.getIssvip()) && "1".equals(newUserInfoModel.getIsprivatesvip())) {
                tvnoVip.setVisibility(View.GONE);
                tvFmVip.setVisibility(View.VISIBLE);
                tvJmVip.setVisibility(View.VISIBLE);
            } else if ("0".equals(newUserInfoModel.getIssvip()) && "1".equals(newUserInfoModel.getIsprivatesvip())) {//私有云会员
                tvnoVip.setVisibility(View.GONE);
                tvFmVip.setVisibility(View.GONE);
                tvJmVip.setVisibility(View.VISIBLE);
            } else if ("0".equals(newUserInfoModel.getIsprivatesvip()) && "1".equals(newUserInfoModel.getIssvip())) {//共享云会员
                tvnoVip.setVisibility(View.GONE);
                tvFmVip.setVisibility(View.VISIBLE);
                tvJmVip.setVisibility(View.GONE);
            } else {//非会员
                tvnoVip.setVisibility(View.VISIBLE);
                tvFmVip.setVisibility(View.GONE);
                tvJmVip.setVisibility(View.GONE);
            }

            // issvip "0" shows the join card; any other value shows the member card with level and
            // end time, labelled "立即续费" only when issvip is exactly "1", otherwise "立即开通".
            if (newUserInfoModel.getIssvip().equals("0")) {
                llvip_pass.setVisibility(View.GONE);
                llvip_nopass.setVisibility(View.VISIBLE);
            } else {
                llvip_pass.setVisibility(View.VISIBLE);
                llvip_nopass.setVisibility(View.GONE);
                tvVip01.setText(newUserInfoModel.getSlevel());
                tvEndTime.setText(newUserInfoModel.getEndtime());
                if (newUserInfoModel.getIssvip().equals("1")) {
                    tvVipName.setText("立即续费");
                } else {
                    tvVipName.setText("立即开通");
                }
            }
            //任务banner
            if (taskBannerList == null) taskBannerList = new ArrayList<>();
            else taskBannerList.clear();
            if (!ArrayUtils.isNullOrEmpty(newUserInfoModel.getTasks())) {
                taskBannerList.addAll(newUserInfoModel.getTasks());
                showTaskBannerStart();
                llTaskBanner.setVisibility(View.VISIBLE);
            } else {
                llTaskBanner.setVisibility(View.GONE);
            }
            //游戏和活动轮播
            games = SpUtils.getString(mContext, "game");
            games = StringUtil.isEmpty(games) ? "0" : games;
            if (games.equals("1")) {
                if (gameBannerList == null) gameBannerList = new ArrayList<>();
                else gameBannerList.clear();
                if (!ArrayUtils.isNullOrEmpty(newUserInfoModel.getGame_banner())) {
                    gameBannerList.addAll(newUserInfoModel.getGame_banner());
                    try {
                        // Pauses 300 ms before binding the banner; an interrupt skips both the
                        // binding and the visibility change.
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

            tvNewsTitles.setVisibility(View.GONE);
            //广告轮播
            if (newsBannerList == null) newsBannerList = new ArrayList<>();
            else newsBannerList.clear();
            if (!ArrayUtils.isNullOrEmpty(newUserInfoModel.getActivity_banner())) {
                newsBannerList.addAll(newUserInfoModel.getActivity_banner());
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
            // The avatar uses one default icon as both placeholder and error image, so a missing
            // or failed logo still shows an image.
            RequestOptions options = new RequestOptions();
            options.error(R.mipmap.icon_default08);
            options.placeholder(R.mipmap.icon_default08);
            Glide.with(getActivity()).load(newUserInfoModel.getLogo()).apply(options).into(mAvatar);

            // The three feature flags are cached in fields, with empty values turned into "0".
            other = SpUtils.getString(getActivity(), "other");
            tgy = SpUtils.getString(getActivity(), "tgy");
            video = SpUtils.getString(getActivity(), "video");
            other = StringUtil.isEmpty(other) ? "0" : other;
            tgy = StringUtil.isEmpty(tgy) ? "0" : tgy;
            video = StringUtil.isEmpty(video) ? "0" : video;
            // 推广和福利中心隐藏
            llTuiGY.setVisibility(View.GONE);
            llFuLiCenter.setVisibility(View.GONE);
        }
    }

    //游戏banner
    private void showGameBannerStart() {
        // The first call creates the adapter, click listener and indicator; later calls hand the
        // refilled list to setDatas. A click appends the status bar height to the game URL, so
        // "…?a=1" with a height of 72 becomes "…?a=1&bHeight=72", and opens it without a
        // transition animation.
        System.out.println("----banner----" + gameBannerList.size());
        if (gamesBannerAdapter == null) {
            gamesBannerAdapter = new MyGameBannerAdapter(gameBannerList, mContext);
            banner_games.setAdapter(gamesBannerAdapter).setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    bundle = new Bundle();
                    bundle.putString("inviteUrl", gameBannerList.get(position).getH5game_url() + "&bHeight=" + ImmersionBar.getStatusBarHeight(getActivity()));
                    bundle.putString("title", gameBannerList.get(position).getTitle());
                    bundle.putString("screen", gameBannerList.get(position).getScreen());
                    Intent intent = new Intent(mContext, GamesWebActivity.class);
                    intent.putExtras(bundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                }
            }).setIndicator(new RectangleIndicator(mContext));
        } else {
            banner_games.setDatas(gameBannerList);
        }
    }

    //任务banner
    private void showTaskBannerStart() {
        // Built once like the game banner; a click opens the task detail screen with the id of the
        // task at that position, read from taskBannerList.
        if (taskBannerAdapter == null) {
            taskBannerAdapter = new HomeTaskBannerAdapter(taskBannerList, getActivity());
            taskBannerView.setAdapter(taskBannerAdapter).setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    startActivity(new Intent(mContext, TaskDetailActivity.class)
                            .putExtra("id", taskBannerList.get(position).getId()));
                }
            }).setIndicator(new RectangleIndicator(getActivity()));
        } else {
            taskBannerView.setDatas(taskBannerList);
        }
    }

    //广告轮播
    private void showNewsBannerStart() {
        // On click, banner id "1" also records statistic "52"/"2". is_h5link "1" with a non-empty
        // link opens it in a web page titled by h5_title, and "1" with an empty link does nothing;
        // any other value, empty included, opens the VIP privileges screen.
        if (newsBannerAdapter == null) {
            newsBannerAdapter = new MyNewsBannerAdapter(newsBannerList, mContext, "1");
            banner_news.setAdapter(newsBannerAdapter).setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    String is_h5link = newsBannerAdapter.getData(position).getIs_h5link();
                    String link_url = newsBannerAdapter.getData(position).getLink_url();
                    if (!TextUtils.isEmpty(newsBannerAdapter.getData(position).getId())) {
                        if ("1".equals((newsBannerAdapter.getData(position).getId())) && mHomeModel != null) {
                            mHomeModel.inputRecordStat("52", "2");//52广告点击量
                        }
                    }
                    if (!TextUtils.isEmpty(is_h5link)) {//1-表示h5跳转，其他-表示VIP特权
                        if ("1".equals(is_h5link)) {
                            if (!TextUtils.isEmpty(link_url)) {
                                Bundle mBundle = new Bundle();
                                mBundle.putString("url", link_url);
                                mBundle.putString("title", newsBannerAdapter.getData(position).getH5_title());
                                toActivity(LoadWebActivity.class, mBundle);
                            }
                        } else {
                            toActivity(VipInfo2Activity.class);
                        }
                    } else {
                        toActivity(VipInfo2Activity.class);
                    }
                }
            }).setIndicator(new RectangleIndicator(mContext));
        } else {
            banner_news.setDatas(newsBannerList);
        }
    }

    /**
     * Configures the scanner's frame, corner and scan-line colors, a limited scan area and no
     * bottom bar, and starts it for a result under REQUEST_CODE_SCAN.
     */
    private void toScan() {
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        ZxingConfig config = new ZxingConfig();
        config.setReactColor(R.color.button_confirm);
        config.setFrameLineColor(R.color.button_confirm);
        config.setScanLineColor(R.color.button_confirm);
        config.setFullScreenScan(false);
        config.setShowbottomLayout(false);
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    /**
     * Only OK results with data from the scanner are handled. The scanned text must be JSON, and
     * its "ty" field picks the target: for example {"ty":"5"} asks the model for a download, whose
     * TO_SCANDOWN response opens the download screen. Text that is not JSON shows the
     * parse-failure toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_SCAN) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    final String content = data.getStringExtra("codedContent");
                    try {
                        JSONObject object = new JSONObject(content);
                        String ty = object.optString("ty");
                        String cd = object.optString("cd");
                        switch (ty) {
                            // Types 1, 2, 8 and 10 open authorization login with the whole scanned
                            // text as "cd", not just the cd field.
                            case "1":
                            case "2":
                            case "8":
                            case "10":
                                Bundle bundle = new Bundle();
                                bundle.putString("cd", content);
                                bundle.putString("ty", ty);
                                bundle.putString("flag", "1");
                                toActivity(AuthorizationLoginActivity.class, bundle);
                                break;
                            case "5":
                                mHomeModel.toScanDown(TO_SCANDOWN, content);
                                break;
                            case "11":
                                toActivity(ActivePageActivity.class);
                                break;
                            case "12":
                            case "13":
                                Bundle bundle02 = new Bundle();
                                bundle02.putString("cd", content);
                                bundle02.putString("ty", ty);
                                toActivity(ScanSkipActivity.class, bundle02);
                                break;
                            // Any other type, including a missing one (optString gives ""), goes
                            // to the scan-login request.
                            default:
                                mHomeModel.toScanLogin(content);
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
     * Called once per finished request with its tag; the loading indicator is hidden first
     * whatever the tag.
     */
    @Override
    public void onMessageResponse(String tag) {
        LoaddingDismiss();
        if (tag.equals(GET_USERINFO)) {
            SpUtils.put(getActivity(), "isvip", mHomeModel.userInfo.getIssvip());
            // A user_status of "1" records statistic "17"/"2".
            if ("1".equals(mHomeModel.userInfo.getUser_status())) {
                mHomeModel.inputRecordStat("17", "2");
            }
            //根据用户数据展示弹框
            if ("0".equals(mHomeModel.userInfo.getIslan())) {
                Bundle mBundle = new Bundle();
                mBundle.putString("avatar", mHomeModel.userInfo.getLogo());
                mBundle.putString("nickname", mHomeModel.userInfo.getUsername());
                mBundle.putBoolean("type", true);
                toActivity(PerfectActivity.class, mBundle);
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.bottom_in01, R.anim.bottom_out01);
            } else {
                String popup = SpUtils.getString(getActivity(), "Popupwindow");
                popup = StringUtil.isEmpty(popup) ? "0" : popup;
                if ("1".equals(popup)) {
                    mHomeModel.getPopWindow("1", GET_POPWINDOW);//7-签到
                }
            }

        } else if (tag.equals(GET_POPWINDOW)) {
            // The type "3" and type "1" popup requests share one tag, so this branch handles both;
            // only popup id "7" builds and shows the sign-in dialog, and every other id is
            // ignored.
            if ("7".equals(mHomeModel.popWindow.getPopup_id())) {
                MobclickAgent.onEvent(mContext, "SignShow");
                signDialog = new SignDialog(mContext).builder().setAgreeClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The agree button has its own fast-click gate, logs a click event and
                        // posts the same "8" event as the welfare button.
                        if (!ClickUtils.isFastClick()) {
                            return;
                        }
                        MobclickAgent.onEvent(mContext, "SignClick");
                        EventBus.getDefault().post(new MainMessEvent("", "8"));
                    }
                });
                signDialog.show();
            }

        } else if (tag.equals(TO_SCANDOWN)) {
            // The scan-download response carries a file id, which opens the download screen with
            // flag "1".
            Bundle bundle = new Bundle();
            bundle.putString("id", mHomeModel.scanCode.getFid());
            bundle.putString("flag", "1");
            toActivity(DownLoadActivity.class, bundle);

        } else if (tag.equals(GET_MY_USERINFO)) {
            // The profile refreshes only when the model holds parsed data, so a failed request
            // leaves the previous screen and the skeleton as they were.
            if (mMyModel.newUserInfoModel != null) {
                refreshUI(mMyModel.newUserInfoModel);
            }
        } else if (tag.equals(GET_HUABEI)) {
            if (mMyModel.newVipInfoBean != null) {
                refreshHBUI(mMyModel.newVipInfoBean);
            }

        } else if (tag.equals(GET_MESSAGE)) {
            // Any unread total other than "0" shows the red dot, so "3" shows it and "0" hides it.
            if (!(mMyModel.messageTotalModel.getTotal().equals("0"))) {
                mess_red.setVisibility(View.VISIBLE);
            } else {
                mess_red.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .fullScreen(false)
                .navigationBarColor(R.color.white)
                .init();
        ImmersionBar.with(this)
                .statusBarColor(R.color.default_window_background1)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarDarkIcon(true)
                .keyboardEnable(false)
                .init();
    }

    @Override
    public void onDestroy() {
        // The sign-in dialog is dismissed here so its window does not outlive the fragment.
        super.onDestroy();
        if (signDialog != null) signDialog.dismiss();
    }
}
