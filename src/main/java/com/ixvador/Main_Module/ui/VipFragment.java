/*
 * Shows the membership purchase screen: it fetches package data through the PersonModel, renders
 * the user's current membership status and one of four package lists chosen by a radio tab, and
 * lets the user pick a package, a payment method and optionally a coupon before paying. Requests
 * go out through mModel with a string tag, and the replies come back through onMessageResponse,
 * which dispatches on that tag; a "getvipinfo" reply runs refresh, and a "vip_isbind" reply starts
 * either the WeChat or the Alipay payment. The selection lives in shared fields (check, svipId,
 * price, payType, pakid) that the package click, the payment click and the confirm button read and
 * overwrite in turn, so refresh runs before setApayAdapter, which wires the confirm button.
 * Payment results arrive either through the Alipay listener or through a broadcast receiver
 * registered in initView and unregistered in onDestroy.
 */
package com.ixvador.Main_Module.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ixvador.Person_Module.activity.ProblemActivity;
import com.ixvador.Person_Module.activity.SettingActivity;
import com.ixvador.Person_Module.activity.ShareCloudActivity;
import com.ixvador.Person_Module.activity.VipPicActivity;
import com.ixvador.Person_Module.adapter.VipApayAdapter;
import com.ixvador.Person_Module.adapter.VipPacket1Adapter;
import com.ixvador.Person_Module.adapter.VipPacket2Adapter;
import com.ixvador.Person_Module.adapter.VipPacket3Adapter;
import com.ixvador.Person_Module.adapter.VipPacket4Adapter;
import com.ixvador.Person_Module.dialog.ViPApayDialog;
import com.ixvador.R;
import com.ixvador.activity.LoadWebActivity;
import com.ixvador.activity.main.MainActivity;
import com.ixvador.Main_Module.base.BaseFragment;
import com.ixvador.event.MainMessEvent;
import com.ixvador.network.bean.ApayListBean;
import com.ixvador.network.bean.NewVipBean;
import com.ixvador.module_vip.bean.WechatBean;
import com.ixvador.network.model.PersonModel;
import com.ixvador.network.model.PublicModel;
import com.ixvador.utils.ArrayUtils;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.DisplayUtils;
import com.ixvador.utils.SPUtil;
import app.storage.SpUtils;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.UIUtils;
import com.ixvador.widget.CircleImageView;
import com.ixvador.widget.VipSpaceItemDecoration;
import com.ixvador.widget.VipSpaceItemDecoration1;
import com.ixvador.widget.dialog.DetentionDialog;
import com.ixvador.widget.dialog.FokaDialog;
import com.ixvador.widget.dialog.IOSDialog;
import com.ixvador.widget.dialog.ReceiveProGiftDialog;
import com.ixvador.widget.dialog.showVipCouponDialog;
import com.ixvador.wxapi.WXPayReq;
import com.ixvador.wxapi.apppay.AppPay;
import com.ixvador.utils.ext.PriceUtils;
import com.ixvador.utils.ReceiverUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jpay.alipay.JPay;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VipFragment extends BaseFragment<PersonModel> {

    /**
     * Sends the WeChat payment request built from the "wechat" reply in onMessageResponse; created
     * in initView with the host activity.
     */
    AppPay mAppPay;
    @BindView(R.id.tvName)
    TextView tvName;                    //用户名
    @BindView(R.id.mAvatar)
    CircleImageView mAvatar;            // 用户头像
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mRadioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.mRb01)
    RadioButton mRb01;
    @BindView(R.id.mRb02)
    RadioButton mRb02;
    @BindView(R.id.mRb03)
    RadioButton mRb03;
    @BindView(R.id.mRb04)
    RadioButton mRb04;
    @BindView(R.id.mRecyclerView1)
    RecyclerView mRecyclerView1;            //典藏版会员数据
    @BindView(R.id.mRecyclerView2)
    RecyclerView mRecyclerView2;        //橘猫Pro会员数据
    @BindView(R.id.mRecyclerView3)
    RecyclerView mRecyclerView3;            //青春版会员数据
    @BindView(R.id.mRecyclerView4)
    RecyclerView mRecyclerView4;            //飞猫盘VIP会员数据
    @BindView(R.id.llPackage01)
    RelativeLayout llPackage01;
    @BindView(R.id.llPackage02)
    RelativeLayout llPackage02;
    @BindView(R.id.llPackage03)
    RelativeLayout llPackage03;
    @BindView(R.id.llPackage04)
    RelativeLayout llPackage04;

    @BindView(R.id.mScrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.llisVip)
    HorizontalScrollView llisVip;          //已开通会员
    @BindView(R.id.llProblem01)
    TextView llProblem01;               //如何管理自动续费

    @BindView(R.id.tvOprice)
    TextView tvOprice;                  //原价
    @BindView(R.id.tvPrice)
    TextView tvPrice;                   //现价

    @BindView(R.id.tvdcVip)
    TextView tvdcVip;                   //终身会员到期时间
    @BindView(R.id.tvFmVip)
    TextView tvFmVip;                   //飞猫会员到期时间

    @BindView(R.id.tvJmVip)
    TextView tvJmVip;                   //橘猫Pro会员
    @BindView(R.id.tvqcVip)
    TextView tvqcVip;                   //青春版会员
    @BindView(R.id.tvUnVIp)
    TextView tvUnVIp;                   //未开通任何会员
    @BindView(R.id.llTQ)
    LinearLayout llTQ;                  //更多特权
    @BindView(R.id.tvTQ)
    TextView tvTQ;                      //更多特权
    @BindView(R.id.tvTQ1)
    TextView tvTQ1;                     //更多特权
    @BindView(R.id.ivTQ)
    ImageView ivTQ;                     //更多特权 图片
    @BindView(R.id.tvSymbol)
    TextView tvSymbol;
    private Typeface typeFaceHeavy;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    @BindView(R.id.iv_vip_title)
    ImageView iv_vip_title;

    @BindView(R.id.iv_pro_title)
    ImageView iv_pro_title;
    @BindView(R.id.tvSetting)
    ImageView tvSetting;
    @BindView(R.id.action_share_cloud)
    ImageView action_share_cloud;

    @BindView(R.id.mApayRecyclerView)
    RecyclerView mApayRecyclerView;

    @BindView(R.id.protocol_tv)
    TextView mTvProtocol;

    @BindView(R.id.tvCoupon)
    TextView tvCoupon;
    @BindView(R.id.rldaijinquan)
    RelativeLayout rldaijinquan;

    @BindView(R.id.mess_red)
    ImageView mess_red;

    private NewVipBean data = null;
    private List<NewVipBean.SvipsBean> svipBeans = new ArrayList<>();
    /**
     * Id of the coupon chosen in the coupon dialog, sent with both the Alipay and the WeChat
     * signing requests. It is reset to empty on resume, at the start of every setApayAdapter call
     * and on every payment-method click, so a coupon picked for one package or method is not
     * carried into the next order.
     */
    private String pakid = "";
    private boolean isOpenCard = false;//标记是否刚开通会员

    private VipPacket1Adapter mVipPacket1Adapter;
    private VipPacket2Adapter mVipPacket2Adapter;
    private VipPacket3Adapter mVipPacket3Adapter;
    private VipPacket4Adapter mVipPacket4Adapter;
    /**
     * Held as fields for the horizontal lists of package areas 2 to 4; each refresh of those areas
     * creates a new manager and replaces the old one.
     */
    LinearLayoutManager linearLayoutManager1, linearLayoutManager2, linearLayoutManager3;

    private VipApayAdapter mVipApayAdapter;
    private PublicModel mPublicModel;

    private NewVipBean newData;

    @Override
    protected boolean setIsRealTimeRefresh() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_info2;
    }

    /**
     * Price string of the selected package exactly as the server sent it; it is parsed as a float
     * only in the percentage-coupon branch of onMessageResponse.
     */
    private String price;//总金额

    private String svipId;//开通会员的id

    private String hbtag;//花呗分期文案

    /**
     * type is the package category sent to the server, while check is the selected tab. They match
     * for tabs 1 to 3, but tab 4 sends type 3 with check 4, so the same server category is fetched
     * and then laid out in the fourth package area, because refresh receives check rather than
     * type.
     */
    private int type = 1;//默认选中第一个tab

    private int check = 1;   //选中的会员tab id

    private String is_cycle;//连续包月

    private String is_huabei;//花呗分期

    private String is_coupon20;

    private String is_alipay_discount;

    private String moneys;

    private String is_coupon88;

    private String is_coupon50;

    /**
     * Copied from the launching activity's extras. "IsOneVIP" makes the gift dialog path open
     * MainActivity, and "isguidevip" makes a popup reply post a MainMessEvent.
     */
    private String Type;

    private boolean IsCoupon = false;

    private Bundle bundle;

    /**
     * Lifetime-membership flag from the last reply; "1" makes the confirm button refuse most
     * purchases.
     */
    private String isEever;

    /**
     * Scratch list reloaded from SharedPreferences under "NewVipBean" right before each adapter
     * refresh call, so every refresh gets a freshly read copy of the saved packages.
     */
    private List<NewVipBean.SvipsBean> list;

    private String payUrl;//获取的链接

    private boolean isMain;

    /**
     * One of "huabei", "cycle", "alipay" or "wechat", set by setApayAdapter and by the payment
     * click. It chooses the protocol text, whether the coupon row shows, and in onMessageResponse
     * whether WeChat or Alipay is used.
     */
    private String payType;

    private SpannableString spannableString;

    private String text;

    /**
     * Holds the most recent server reply. Because it has the same name as its type, inside this
     * class an expression such as NewVipBean.getSvips() reads this field, while
     * NewVipBean.SvipsBean in a type or class-literal position still names the nested type.
     */
    private NewVipBean NewVipBean;

    private String isPopWindow;

    @Override
    protected PersonModel setModel() {
        return new PersonModel(mContext);
    }

    private String is_youth_vip;

    /**
     * Day count shown in the gift dialog; ReceiveProGiftDialogshow skips the dialog when it is
     * empty.
     */
    private String send_provip_day;

    private String oPrice;

    @Override
    protected void initView() {
        // Flag stored under "main" in SharedPreferences.
        isMain = SpUtils.getBoolean(mContext, "main");
        ImmersionBar.with(this)
                .statusBarColor(R.color.TRANSLUCENT)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        // The status bar is made translucent above, so the toolbar is pushed down by the status
        // bar height; without this margin it would draw underneath the system bar.
        LinearLayout.LayoutParams linearParams1 = (LinearLayout.LayoutParams) mToolbar.getLayoutParams(); //取控件当前的布局参数
        linearParams1.setMargins(0, ImmersionBar.getStatusBarHeight(getActivity()), 0, 0);
        mToolbar.setLayoutParams(linearParams1);

        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) ll_top.getLayoutParams(); //取控件当前的布局参数
        // The header grows by the same status bar height, so the part below the bar stays 188dp
        // tall.
        linearParams.height = UIUtils.dp2px(mContext, 188) + ImmersionBar.getStatusBarHeight(getActivity());
        ll_top.setLayoutParams(linearParams);
        mAppPay = new AppPay(getActivity());
        // Registered before any payment can start so a WeChat result broadcast is never missed; it
        // is paired with the unregister in onDestroy.
        registerPayResultReceiver();
        typeFaceHeavy = ResourcesCompat.getFont(mContext, R.font.sanscn_heavy);
        // Assigns and tests in one step: a missing or empty "Popupwindow" value becomes "0".
        if (TextUtils.isEmpty(isPopWindow = SpUtils.getString(mContext, "Popupwindow")))
            isPopWindow = "0";

        // A "vipid" extra preselects svipId, but refresh overwrites it with the first package's id
        // whenever the reply has packages.
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            svipId = bundle.getString("vipid");
            Type = bundle.getString("Type");
            IsCoupon = bundle.getBoolean("IsCoupon");
        }
        tvSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(SettingActivity.class);
            }
        });

        action_share_cloud.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(ShareCloudActivity.class);
            }
        });
        initUI();
    }


    private void initUI() {
        // Both dialogs are built once and reused; onDestroy dismisses them.
        mIOSDialog = new IOSDialog(mContext).builder();
        mReceiveProGiftDialog = new ReceiveProGiftDialog(mContext).builder();

        //开始首次加载会员数据
        type = 1;//默认选中第一个tab
        check = 1;   //选中的会员tab id
        // Initial fetch for tab 1; getVipInfo forwards only the type, so the first two arguments
        // do not change the request.
        getVipInfo(true, 1, 1);
        //切换会员类型
        mRadioGroup.check(R.id.mRb01);
        // Attached after the unnumbered check(mRb01) above, so preselecting the first tab does not
        // fire a second request. From then on each tab change stores type and check and refetches;
        // the reply drives refresh through onMessageResponse.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.mRb01:
                        type = 1;
                        check = 1;
                        getVipInfo(false, check, type);
                        break;
                    case R.id.mRb02:
                        type = 2;
                        check = 2;
                        getVipInfo(false, check, type);
                        break;
                    case R.id.mRb03:
                        type = 3;
                        check = 3;
                        getVipInfo(false, check, type);
                        break;
                    // Tab 4 reuses server category 3 but keeps check 4, so the reply is drawn in
                    // the fourth package area and the payment adapter is told tab 4.
                    case R.id.mRb04:
                        type = 3;
                        check = 4;
                        getVipInfo(false, check, type);
                        break;
                    default:
                        break;
                }
            }
        });


        //设置适配器
        VipSpaceItemDecoration itemDecoration = new VipSpaceItemDecoration(DisplayUtils.dip2px(mContext, 14), svipBeans.size());
        // svipBeans is still the empty list created at its declaration, so each decoration
        // receives 0 as its item count. Each decoration is added once here, not on every refresh,
        // so the spacing is not applied twice.
        mRecyclerView2.addItemDecoration(itemDecoration);
        VipSpaceItemDecoration1 itemDecoration1 = new VipSpaceItemDecoration1(DisplayUtils.dip2px(mContext, 14), svipBeans.size());
        mRecyclerView3.addItemDecoration(itemDecoration1);
        VipSpaceItemDecoration1 itemDecoration2 = new VipSpaceItemDecoration1(DisplayUtils.dip2px(mContext, 14), svipBeans.size());
        mRecyclerView4.addItemDecoration(itemDecoration2);


        llProblem01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bundle = new Bundle();
                bundle.putString("title", "如何管理自动续费");
                bundle.putString("flag", "1");
                toActivity(ProblemActivity.class, bundle);
            }
        });
    }


    //根据会员类型显示对应的套餐区域
    private void showView(int type) {
        // Hides all four package areas first so only one is ever visible; a value outside 1 to 4
        // leaves all of them hidden.
        llPackage01.setVisibility(View.GONE);
        llPackage02.setVisibility(View.GONE);
        llPackage03.setVisibility(View.GONE);
        llPackage04.setVisibility(View.GONE);
        if (type == 1) {
            llPackage01.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            llPackage02.setVisibility(View.VISIBLE);
        } else if (type == 3) {
            llPackage03.setVisibility(View.VISIBLE);
        } else if (type == 4) {
            llPackage04.setVisibility(View.VISIBLE);
        }
    }


    //刷新会员数据
    private void refresh(NewVipBean data, boolean setDeault, int type, int types) {//判断用户开通VIP类型，高亮显示
        // The type parameter receives check from onMessageResponse, not the category sent to the
        // server, so tab 4 shows area 4 even though it fetched category 3. The setDeault and types
        // parameters are not read here.
        NewVipBean = data;
        // The packages are saved under "NewVipBean" so that the click handlers can reload a list
        // to pass into each adapter's refresh call.
        SPUtil.setDataList(mContext, "NewVipBean", data.getSvips());
        tvSymbol.setVisibility(View.VISIBLE);//显示￥
        this.newData = data;
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.icon_default);
        options.placeholder(R.mipmap.icon_default);
        is_alipay_discount = data.getIs_alipay_discount();
        // The avatar falls back to the default icon both while loading and on error.
        Glide.with(mContext).load(data.getUser().getUlogo())
                .apply(options)
                .override(Target.SIZE_ORIGINAL)
                .into(mAvatar);
        tvName.setText(data.getUser().getUname());

        /**
         *开通会员状态
         */
        if (!"1".equals(data.getUser().getIsever()) &&
                !"1".equals(data.getUser().getIssvip()) &&
                !"1".equals(data.getUser().getIsprovip()) &&
                !"1".equals(data.getUser().getIsyouvip())) {
            // Reached only when none of the four membership flags is "1"; the blocks below may
            // still switch these two views for users who have any membership.
            tvUnVIp.setVisibility(View.VISIBLE);
            llisVip.setVisibility(View.GONE);
        }
        isEever = data.getUser().getIsever();//是否开通终身会员
        if ("1".equals(isEever)) {
            isOpenCard = true;
        }
        // The lifetime flag wins over the plain membership flag: with isever "1" only the lifetime
        // label shows, and with isever "0" and issvip "1" only the other label shows. Both labels
        // are filled from the same end time below.
        if ("1".equals(data.getUser().getIsever())) {
            tvUnVIp.setVisibility(View.GONE);
            llisVip.setVisibility(View.VISIBLE);
            tvdcVip.setVisibility(View.VISIBLE);
            tvFmVip.setVisibility(View.GONE);
        } else if ("0".equals(data.getUser().getIsever()) && "1".equals(data.getUser().getIssvip())) {
            tvUnVIp.setVisibility(View.GONE);
            llisVip.setVisibility(View.VISIBLE);
            tvdcVip.setVisibility(View.GONE);
            tvFmVip.setVisibility(View.VISIBLE);
        } else {
            tvdcVip.setVisibility(View.GONE);
            tvFmVip.setVisibility(View.GONE);
        }


        // Each of the two other memberships adds its own label independently, so a user holding
        // several sees several labels in the horizontal scroll row.
        if ("1".equals(data.getUser().getIsprovip())) {
            tvUnVIp.setVisibility(View.GONE);
            llisVip.setVisibility(View.VISIBLE);
            tvJmVip.setVisibility(View.VISIBLE);
        } else {
            tvJmVip.setVisibility(View.GONE);
        }

        if ("1".equals(data.getUser().getIsyouvip())) {
            tvUnVIp.setVisibility(View.GONE);
            llisVip.setVisibility(View.VISIBLE);
            tvqcVip.setVisibility(View.VISIBLE);
        } else {
            tvqcVip.setVisibility(View.GONE);
        }
        tvdcVip.setText(data.getUser().getEndtime());
        tvFmVip.setText(data.getUser().getEndtime());
        tvJmVip.setText(data.getUser().getPrivate_endtime());
        tvqcVip.setText(data.getUser().getYouth_endtime());
        is_youth_vip = data.getIs_youth_vip();
        // The youth-version flag decides which of tabs 3 and 4 is offered; exactly one of the two
        // is visible after each refresh.
        if ("1".equals(data.getIs_youth_vip())) {
            mRb03.setVisibility(View.VISIBLE);
            mRb04.setVisibility(View.GONE);
        } else {
            mRb03.setVisibility(View.GONE);
            mRb04.setVisibility(View.VISIBLE);
        }
        //橘猫特权对比表
        iv_pro_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These listeners are replaced on every refresh, so they open the comparison image
                // from the latest reply; isFastClick returning false drops repeated taps.
                if (!ClickUtils.isFastClick()) return;
                Bundle bundle = new Bundle();
                bundle.putString("url", data.getPrivilege_compare_img());
                bundle.putString("title", "会员特权对比");
                toActivity(VipPicActivity.class, bundle);
            }
        });
        //飞猫特权对比表
        iv_vip_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick()) return;
                Bundle bundle = new Bundle();
                bundle.putString("url", data.getPrivilege_compare_img());
                bundle.putString("title", "会员特权对比");
                toActivity(VipPicActivity.class, bundle);
            }
        });
        //type == 1:典藏版 ，type == 2：橘猫Pro，type == 3：青春版，type == 4：飞猫盘VIP
        showView(type);
        //给价格栏初始化赋值（默认选中第一个套餐）
        if (!ArrayUtils.isNullOrEmpty(data.getSvips())) {
            // Package 0 is the default selection. For a first package with is_cycle "1" and
            // is_huabei "0", setApayAdapter builds the list cycle, alipay, wechat and preselects
            // cycle.
            is_cycle = data.getSvips().get(0).getIs_cycle();//获取当前选中的连续包月状态
            is_huabei = data.getSvips().get(0).getIs_huabei();//获取当前选中的花呗状态
            is_coupon20 = data.getSvips().get(0).getIs_coupon20();
            is_coupon88 = data.getSvips().get(0).getIs_coupon88();
            is_coupon50 = data.getSvips().get(0).getIs_coupon50();
            svipId = data.getSvips().get(0).getVipid();//更新当前选中的会员id
            hbtag = data.getSvips().get(0).getHbtag();//当前可用的分期支付文案
            price = data.getSvips().get(0).getPrice();
            tvPrice.setText(price);
            // A discount flag of "0" strikes through the original price; any other value clears
            // the paint flags and redraws so a strike left by an earlier package disappears.
            if ("0".equals(data.getSvips().get(0).getIs_discount_price())) {
                tvOprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            } else {
                tvOprice.getPaint().setFlags(0);
                tvOprice.invalidate();
            }
            tvOprice.setText(data.getSvips().get(0).getOprice_text());

            /**
             * 设置支付选择适配器
             */
            setApayAdapter(hbtag, is_cycle, is_huabei, is_coupon20, is_coupon50, is_coupon88, 0);
        }

        /**
         *根据不同的type选中相应会员的tab
         */
        if (type == 1) {
            // Tab 1 uses a vertical list built from the reply's packages and hides the auto-renew
            // help link that tabs 2 to 4 show.
            llProblem01.setVisibility(View.GONE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setAutoMeasureEnabled(true);
            mRecyclerView1.setLayoutManager(linearLayoutManager);
            mVipPacket1Adapter = new VipPacket1Adapter(mContext, data.getSvips(), data);
            mRecyclerView1.setAdapter(mVipPacket1Adapter);
            mVipPacket1Adapter.notifyDataSetChanged();
            mVipPacket1Adapter.setPosition(0);
            linearLayoutManager.scrollToPosition(0);
            mVipPacket1Adapter.notifyDataSetChanged();
            tvConfirm.setBackgroundResource(R.drawable.bg_dc_25_ripple);
            tvConfirm.setText("开通VIP典藏版");
            tvConfirm.setTextColor(getResources().getColor(R.color.vip_dc_txt));
            llTQ.setVisibility(View.GONE);
            mVipPacket1Adapter.setOnItemClickListener(new VipPacket1Adapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, NewVipBean.SvipsBean svipsBeans) {
                    if (mVipPacket1Adapter != null) {
                        // Selecting a package copies its payment flags, id and price into the
                        // shared fields and rebuilds the payment list for that package.
                        mVipPacket1Adapter.setPosition(position);
                        mVipPacket1Adapter.notifyDataSetChanged();
                        //获取该会员的连续包月状态
                        if (!ArrayUtils.isNullOrEmpty(data.getSvips())) {
                            is_cycle = data.getSvips().get(position).getIs_cycle();//获取当前选中的连续包月状态
                            is_huabei = data.getSvips().get(position).getIs_huabei();//获取当前选中的花呗状态
                            is_coupon20 = data.getSvips().get(position).getIs_coupon20();
                            is_coupon88 = data.getSvips().get(position).getIs_coupon88();
                            is_coupon50 = data.getSvips().get(position).getIs_coupon50();
                            svipId = data.getSvips().get(position).getVipid();//更新当前选中的会员id
                            hbtag = data.getSvips().get(position).getHbtag();//当前可用的分期支付文案
                            price = data.getSvips().get(position).getPrice();
                            tvPrice.setText(price + "");
                            if ("0".equals(data.getSvips().get(position).getIs_discount_price())) {
                                tvOprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                            } else {
                                tvOprice.getPaint().setFlags(0);
                                tvOprice.invalidate();
                            }
                            tvOprice.setText(data.getSvips().get(position).getOprice_text());
                            setApayAdapter(hbtag, is_cycle, is_huabei, is_coupon20, is_coupon50, is_coupon88, position);
                        }
                        // Only positions 0 and 1 restyle the confirm button; selecting a later
                        // package keeps the style of the previous selection.
                        if (position == 0) {
                            tvConfirm.setBackgroundResource(R.drawable.bg_dc_25_ripple);
                            tvConfirm.setText("开通VIP典藏版");
                            tvConfirm.setTextColor(getResources().getColor(R.color.vip_dc_txt));
                        } else if (position == 1) {
                            tvConfirm.setBackgroundResource(R.drawable.bg_jm_radius45_ripple);
                            tvConfirm.setText("开通橘猫Pro会员");
                            tvConfirm.setTextColor(getResources().getColor(R.color.white));
                        }
                    }
                }
            });
            tvTQ1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ClickUtils.isFastClick()) return;
                    Bundle bundle = new Bundle();
                    bundle.putString("url", data.getPrivilege_compare_img());
                    bundle.putString("title", "会员特权对比");
                    toActivity(VipPicActivity.class, bundle);
                }
            });
        }
        // Tab 2 uses a horizontal list; the refresh call passes true and position 0 to match the
        // default selection.
        if (type == 2) {
            llProblem01.setVisibility(View.VISIBLE);
            linearLayoutManager1 = new LinearLayoutManager(mContext);
            linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
            linearLayoutManager1.setAutoMeasureEnabled(true);
            mRecyclerView2.setLayoutManager(linearLayoutManager1);
            mVipPacket2Adapter = new VipPacket2Adapter(mContext, data.getSvips(), true); //私有盘会员
            mRecyclerView2.setAdapter(mVipPacket2Adapter);
            mVipPacket2Adapter.notifyDataSetChanged();
            mVipPacket2Adapter.setPosition(0);
            linearLayoutManager1.scrollToPosition(0);
            mVipPacket2Adapter.notifyDataSetChanged();
            mVipPacket2Adapter.refresh(NewVipBean.getSvips(), true, 0);
            tvConfirm.setBackgroundResource(R.drawable.bg_jm_radius45_ripple);
            tvConfirm.setText("开通橘猫Pro会员");
            tvConfirm.setTextColor(getResources().getColor(R.color.white));
            // The tag image and the privilege image are each hidden when the reply gives no URL,
            // so stale images from another tab do not stay visible.
            if (TextUtils.isEmpty(data.getPro_tag_img())) {
                iv_pro_title.setVisibility(View.GONE);
            } else {
                iv_pro_title.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(data.getPro_tag_img())
                        .override(Target.SIZE_ORIGINAL)
                        .into(iv_pro_title);
            }
            if (TextUtils.isEmpty(data.getPro_privilege_list_img())) {
                llTQ.setVisibility(View.GONE);
            } else {
                llTQ.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(data.getPro_privilege_list_img())
                        .override(Target.SIZE_ORIGINAL)
                        .into(ivTQ);
                tvTQ.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ClickUtils.isFastClick()) return;
                        bundle = new Bundle();
                        bundle.putString("url", data.getPrivilege_compare_img());
                        bundle.putString("title", "会员特权对比");
                        toActivity(VipPicActivity.class, bundle);
                    }
                });
            }

            /**
             *  橘猫Pro会员-点击事件
             */
            mVipPacket2Adapter.setOnItemClickListener(new VipPacket2Adapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, NewVipBean.SvipsBean svipsBeans) {
                    // Unlike tab 1, the values are read from the adapter's own data rather than
                    // from the reply's list.
                    if (mVipPacket2Adapter != null) {
                        if (!ArrayUtils.isNullOrEmpty(mVipPacket2Adapter.getData())) {
                            is_cycle = mVipPacket2Adapter.getData().get(position).getIs_cycle();//获取当前选中的连续包月状态
                            is_huabei = mVipPacket2Adapter.getData().get(position).getIs_huabei();//获取当前选中的花呗状态
                            is_coupon20 = mVipPacket2Adapter.getData().get(position).getIs_coupon20();
                            is_coupon88 = mVipPacket2Adapter.getData().get(position).getIs_coupon88();
                            is_coupon50 = mVipPacket2Adapter.getData().get(position).getIs_coupon50();
                            svipId = mVipPacket2Adapter.getData().get(position).getVipid();//更新当前选中的会员id
                            hbtag = mVipPacket2Adapter.getData().get(position).getHbtag();//当前可用的分期支付文案
                            price = mVipPacket2Adapter.getData().get(position).getPrice();
                            tvPrice.setText(price + "");
                            if ("0".equals(mVipPacket2Adapter.getData().get(position).getIs_discount_price())) {
                                tvOprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                            } else {
                                tvOprice.getPaint().setFlags(0);
                                tvOprice.invalidate();
                            }
                            tvOprice.setText(mVipPacket2Adapter.getData().get(position).getOprice_text());
                            setApayAdapter(hbtag, is_cycle, is_huabei, is_coupon20, is_coupon50, is_coupon88, position);
                        }

                        //判断是否选中续费的会员
                        if ("1018".equals(mVipPacket2Adapter.getData().get(position).getVipid())) {
                            //当选中普通续费的时候，告诉会员adapater，需要判断
                            list = SPUtil.getDataList(mContext, "NewVipBean", NewVipBean.SvipsBean.class);
                            // Package "1018" refreshes the adapter with false, while "1019" and
                            // any other id refresh it with true; the list is reread from
                            // SharedPreferences each time.
                            mVipPacket2Adapter.refresh(list, false, position);
                        } else if ("1019".equals(mVipPacket2Adapter.getData().get(position).getVipid())) {
                            //当选中连续续费的时候，告诉会员adapater，需要判断
                            list = SPUtil.getDataList(mContext, "NewVipBean", NewVipBean.SvipsBean.class);
                            mVipPacket2Adapter.refresh(list, true, position);
                        } else {
                            list = SPUtil.getDataList(mContext, "NewVipBean", NewVipBean.SvipsBean.class);
                            mVipPacket2Adapter.refresh(list, true, position);
                        }
                    }
                }
            });
        }

        // Tab 3 follows the same pattern as tab 2 with its own adapter and button style.
        if (type == 3) {
            llProblem01.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(data.getFmy_tag_img())) {
                iv_vip_title.setVisibility(View.GONE);
            } else {
                iv_vip_title.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(data.getFmy_tag_img())
                        .override(Target.SIZE_ORIGINAL)
                        .into(iv_vip_title);
            }
            linearLayoutManager2 = new LinearLayoutManager(mContext);
            linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
            linearLayoutManager2.setAutoMeasureEnabled(true);
            mRecyclerView3.setLayoutManager(linearLayoutManager2);
            mVipPacket3Adapter = new VipPacket3Adapter(mContext, data.getSvips()); //青春版会员
            mRecyclerView3.setAdapter(mVipPacket3Adapter);
            mVipPacket3Adapter.notifyDataSetChanged();
            mVipPacket3Adapter.setPosition(0);
            linearLayoutManager2.scrollToPosition(0);
            mVipPacket3Adapter.notifyDataSetChanged();
            mVipPacket3Adapter.refresh(NewVipBean.getSvips(), true, 0);
            tvConfirm.setBackgroundResource(R.drawable.selector_40_blue);
            tvConfirm.setText("开通VIP青春版");
            tvConfirm.setTextColor(getResources().getColor(R.color.white));
            if (TextUtils.isEmpty(data.getFmy_privilege_list_img())) {
                llTQ.setVisibility(View.GONE);
            } else {
                llTQ.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(data.getFmy_privilege_list_img())
                        .override(Target.SIZE_ORIGINAL)
                        .into(ivTQ);
                tvTQ.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ClickUtils.isFastClick()) return;
                        bundle = new Bundle();
                        bundle.putString("url", data.getPrivilege_compare_img());
                        bundle.putString("title", "会员特权对比");
                        toActivity(VipPicActivity.class, bundle);
                    }
                });
            }


            /**
             * 青春版会员-点击事件
             */
            mVipPacket3Adapter.setOnItemClickListener(new VipPacket3Adapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, NewVipBean.SvipsBean svipsBeans) {
                    if (mVipPacket3Adapter != null) {
                        //判断是否选中续费的会员
                        if (mVipPacket3Adapter != null) {
                            if (!ArrayUtils.isNullOrEmpty(mVipPacket3Adapter.getData())) {
                                is_cycle = mVipPacket3Adapter.getData().get(position).getIs_cycle();//获取当前选中的连续包月状态
                                is_huabei = mVipPacket3Adapter.getData().get(position).getIs_huabei();//获取当前选中的花呗状态
                                is_coupon20 = mVipPacket3Adapter.getData().get(position).getIs_coupon20();
                                is_coupon88 = mVipPacket3Adapter.getData().get(position).getIs_coupon88();
                                is_coupon50 = mVipPacket3Adapter.getData().get(position).getIs_coupon50();
                                svipId = mVipPacket3Adapter.getData().get(position).getVipid();//更新当前选中的会员id
                                hbtag = mVipPacket3Adapter.getData().get(position).getHbtag();//当前可用的分期支付文案
                                price = mVipPacket3Adapter.getData().get(position).getPrice();
                                tvPrice.setText(price + "");
                                if ("0".equals(mVipPacket3Adapter.getData().get(position).getIs_discount_price())) {
                                    tvOprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                                } else {
                                    tvOprice.getPaint().setFlags(0);
                                    tvOprice.invalidate();
                                }
                                tvOprice.setText(mVipPacket3Adapter.getData().get(position).getOprice_text());
                                setApayAdapter(hbtag, is_cycle, is_huabei, is_coupon20, is_coupon50, is_coupon88, position);
                            }

                            //当选中普通续费的时候，告诉会员adapater，需要判断
                            if ("1024".equals(mVipPacket3Adapter.getData().get(position).getVipid())) {
                                list = SPUtil.getDataList(mContext, "NewVipBean", NewVipBean.SvipsBean.class);
                                // Package "1024" refreshes with false; "1025" and any other id
                                // refresh with true.
                                mVipPacket3Adapter.refresh(list, false, position);
                            } else if ("1025".equals(mVipPacket3Adapter.getData().get(position).getVipid())) {
                                //当选中连续续费的时候，告诉会员adapater，需要判断
                                list = SPUtil.getDataList(mContext, "NewVipBean", NewVipBean.SvipsBean.class);
                                mVipPacket3Adapter.refresh(list, true, position);
                            } else {
                                list = SPUtil.getDataList(mContext, "NewVipBean", NewVipBean.SvipsBean.class);
                                mVipPacket3Adapter.refresh(list, true, position);
                            }
                        }
                    }
                }
            });
        }


        // Area 4 is built from the category-3 reply fetched by tab 4.
        if (type == 4) {
            llProblem01.setVisibility(View.VISIBLE);
            linearLayoutManager3 = new LinearLayoutManager(mContext);
            linearLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
            linearLayoutManager3.setAutoMeasureEnabled(true);
            mRecyclerView4.setLayoutManager(linearLayoutManager3);
            mVipPacket4Adapter = new VipPacket4Adapter(mContext, data.getSvips()); //飞猫盘VIP
            mRecyclerView4.setAdapter(mVipPacket4Adapter);
            mVipPacket4Adapter.notifyDataSetChanged();
            mVipPacket4Adapter.setPosition(0);
            linearLayoutManager3.scrollToPosition(0);
            mVipPacket4Adapter.notifyDataSetChanged();
            mVipPacket4Adapter.refresh(NewVipBean.getSvips(), true, 0);
            tvConfirm.setBackgroundResource(R.drawable.selector_40_blue);
            tvConfirm.setText("开通飞猫盘VIP");
            tvConfirm.setTextColor(getResources().getColor(R.color.white));
            if (TextUtils.isEmpty(data.getFmy_privilege_list_img())) {
                llTQ.setVisibility(View.GONE);
            } else {
                llTQ.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(data.getFmy_privilege_list_img())
                        .override(Target.SIZE_ORIGINAL)
                        .into(ivTQ);
                tvTQ.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ClickUtils.isFastClick()) return;
                        bundle = new Bundle();
                        bundle.putString("url", data.getPrivilege_compare_img());
                        bundle.putString("title", "会员特权对比");
                        toActivity(VipPicActivity.class, bundle);
                    }
                });
            }

            /**
             *  飞猫盘VIP会员-点击事件
             */
            mVipPacket4Adapter.setOnItemClickListener(new VipPacket4Adapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position, NewVipBean.SvipsBean svipsBeans) {
                    if (mVipPacket4Adapter != null) {
                        if (!ArrayUtils.isNullOrEmpty(mVipPacket4Adapter.getData())) {
                            is_cycle = mVipPacket4Adapter.getData().get(position).getIs_cycle();//获取当前选中的连续包月状态
                            is_huabei = mVipPacket4Adapter.getData().get(position).getIs_huabei();//获取当前选中的花呗状态
                            is_coupon20 = mVipPacket4Adapter.getData().get(position).getIs_coupon20();
                            is_coupon88 = mVipPacket4Adapter.getData().get(position).getIs_coupon88();
                            is_coupon50 = mVipPacket4Adapter.getData().get(position).getIs_coupon50();
                            svipId = mVipPacket4Adapter.getData().get(position).getVipid();//更新当前选中的会员id
                            hbtag = mVipPacket4Adapter.getData().get(position).getHbtag();//当前可用的分期支付文案
                            price = mVipPacket4Adapter.getData().get(position).getPrice();
                            tvPrice.setText(price + "");
                            if ("0".equals(mVipPacket4Adapter.getData().get(position).getIs_discount_price())) {
                                tvOprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                            } else {
                                tvOprice.getPaint().setFlags(0);
                                tvOprice.invalidate();
                            }
                            tvOprice.setText(mVipPacket4Adapter.getData().get(position).getOprice_text());
                            setApayAdapter(hbtag, is_cycle, is_huabei, is_coupon20, is_coupon50, is_coupon88, position);
                        }

                        //判断是否选中续费的会员
                        if ("1001".equals(mVipPacket4Adapter.getData().get(position).getVipid())) {
                            //当选中普通续费的时候，告诉会员adapater，需要判断
                            list = SPUtil.getDataList(mContext, "NewVipBean", NewVipBean.SvipsBean.class);
                            // Package "1001" refreshes with false; "1015" and any other id refresh
                            // with true.
                            mVipPacket4Adapter.refresh(list, false, position);
                        } else if ("1015".equals(mVipPacket4Adapter.getData().get(position).getVipid())) {
                            //当选中连续续费的时候，告诉会员adapater，需要判断
                            list = SPUtil.getDataList(mContext, "NewVipBean", NewVipBean.SvipsBean.class);
                            mVipPacket4Adapter.refresh(list, true, position);
                        } else {
                            list = SPUtil.getDataList(mContext, "NewVipBean", NewVipBean.SvipsBean.class);
                            mVipPacket4Adapter.refresh(list, true, position);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible again refreshes the message badge and the membership data for the
        // current tab.
        if (!hidden) {
            mModel.getMessNum(this.getActivity(), "getMessage");
            getVipInfo(true, check, type);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment does not refetch on resume; a visible one also drops any chosen coupon
        // before reloading, so the displayed price and pakid start out in agreement.
        if (!isHidden()) {
            mModel.getMessNum(this.getActivity(), "getMessage");
            pakid = "";
            getVipInfo(true, check, type);
        }
    }


    //设置支付适配器
    private void setApayAdapter(String hbtag, String iscycle, String isHuabei, String iscoupon20, String iscoupon50, String iscoupon88, int position) {
        // The coupon is dropped because the coupon row is recomputed for the newly selected
        // package below.
        pakid = "";
        List<ApayListBean> list = new ArrayList<>();

        // The installment option, when enabled, is always first in the list.
        if ("1".equals(isHuabei)) {
            ApayListBean bean1 = new ApayListBean();
            bean1.setType("huabei");
            bean1.setRes(R.mipmap.icon_vip_alpay03);
            bean1.setContent(hbtag);
            bean1.setTitle("花呗免息分期");
            list.add(bean1);
        }


        // With auto-renew enabled the list gets three more entries, auto-renew first, with titles
        // that mark the other two as single-month purchases; otherwise only the two plain entries
        // are added.
        if ("1".equals(iscycle)) {
            ApayListBean bean2 = new ApayListBean();
            bean2.setType("cycle");
            bean2.setRes(R.mipmap.icon_vip_alpay05);
            bean2.setContent("");
            bean2.setTitle("支付宝-连续包月");
            list.add(bean2);

            ApayListBean bean3 = new ApayListBean();
            bean3.setType("alipay");
            bean3.setRes(R.mipmap.icon_vip_alpay02);
            bean3.setContent("首单随机立减");
            bean3.setTitle("支付宝-单月开通");
            list.add(bean3);

            ApayListBean bean4 = new ApayListBean();
            bean4.setType("wechat");
            bean4.setRes(R.mipmap.icon_vip_alpay01);
            bean4.setContent("");
            bean4.setTitle("微信支付-单月开通");
            list.add(bean4);
        } else {
            ApayListBean bean3 = new ApayListBean();
            bean3.setType("alipay");
            bean3.setRes(R.mipmap.icon_vip_alpay02);
            bean3.setContent("首单随机立减");
            bean3.setTitle("支付宝支付");
            list.add(bean3);

            ApayListBean bean4 = new ApayListBean();
            bean4.setType("wechat");
            bean4.setRes(R.mipmap.icon_vip_alpay01);
            bean4.setContent("");
            bean4.setTitle("微信支付");
            list.add(bean4);
        }


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mApayRecyclerView.setLayoutManager(linearLayoutManager);
        // A new adapter is created on each call, receiving the reply's Alipay discount flag and
        // the current tab.
        mVipApayAdapter = new VipApayAdapter(mContext, list, NewVipBean.getIs_alipay_discount(), check);
        mApayRecyclerView.setAdapter(mVipApayAdapter);
        mVipApayAdapter.notifyDataSetChanged();
        if (!ArrayUtils.isNullOrEmpty(list)) {
            // The installment entry is never preselected: with is_huabei "1" and is_cycle "0" the
            // list is huabei, alipay, wechat, so index 1 (alipay) becomes payType.
            if ("huabei".equals(list.get(0).getType())) {
                mVipApayAdapter.setPosition(1);
                payType = list.get(1).getType();
            } else {
                mVipApayAdapter.setPosition(0);
                payType = list.get(0).getType();
            }
            mVipApayAdapter.notifyDataSetChanged();
        } else {
            if (check == 2) {
                if (mVipPacket2Adapter != null) {
                    this.list = SPUtil.getDataList(mContext, "NewVipBean", NewVipBean.SvipsBean.class);
                    mVipPacket2Adapter.refresh(this.list, true, position);
                }
            } else if (check == 3) {
                if (mVipPacket3Adapter != null) {
                    this.list = SPUtil.getDataList(mContext, "NewVipBean", NewVipBean.SvipsBean.class);
                    mVipPacket3Adapter.refresh(this.list, true, position);
                }
            } else if (check == 4) {
                if (mVipPacket4Adapter != null) {
                    this.list = SPUtil.getDataList(mContext, "NewVipBean", NewVipBean.SvipsBean.class);
                    mVipPacket4Adapter.refresh(this.list, true, position);
                }
            }
        }
        // The protocol text and the coupon row are set for the preselected method; the auto-renew
        // method adds a second agreement to the text.
        if (!ArrayUtils.isNullOrEmpty(list)) {
            if ("huabei".equals(payType)) {
                text = "开通会员表示同意《飞猫盘会员服务协议》";
                setProtocol("开通会员表示同意《飞猫盘会员服务协议》");
            } else if ("cycle".equals(payType)) {
                text = "开通会员表示同意《飞猫盘会员服务协议》,《连续包月协议》";
                setProtocol("开通会员表示同意《飞猫盘会员服务协议》,《连续包月协议》");
            } else if ("wechat".equals(payType)) {
                text = "开通会员表示同意《飞猫盘会员服务协议》";
                setProtocol("开通会员表示同意《飞猫盘会员服务协议》");
            } else if ("alipay".equals(payType)) {
                text = "开通会员表示同意《飞猫盘会员服务协议》";
                setProtocol("开通会员表示同意《飞猫盘会员服务协议》");
            }
            isShowCoupon(NewVipBean, payType, svipId, iscoupon20, iscoupon50, iscoupon88);
            //支付选择监听
            mVipApayAdapter.setOnItemClickListener(new VipApayAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int payPosition, ApayListBean mApayBean) {
                    // Choosing a payment method drops the coupon, stores the new payType and
                    // updates the protocol text.
                    pakid = "";
                    mVipApayAdapter.setPosition(payPosition);
                    mVipApayAdapter.notifyDataSetChanged();
                    payType = mApayBean.getType();
                    System.out.println("------checkId------------" + check);
                    if ("huabei".equals(payType)) {
                        text = "开通会员表示同意《飞猫盘会员服务协议》";
                        setProtocol(text);
                    } else if ("cycle".equals(payType)) {
                        text = "开通会员表示同意《飞猫盘会员服务协议》,《连续包月协议》";
                        setProtocol(text);
                    } else if ("wechat".equals(payType)) {
                        text = "开通会员表示同意《飞猫盘会员服务协议》";
                    } else if ("alipay".equals(payType)) {
                        setProtocol(text);
                        text = "开通会员表示同意《飞猫盘会员服务协议》";
                        setProtocol(text);
                    }
                    // position is the package index passed to setApayAdapter, so this rereads the
                    // selected package's id and price and restores the undiscounted price after
                    // the coupon was dropped.
                    if (check == 1) {
                        if (mVipPacket1Adapter != null) {
                            svipId = mVipPacket1Adapter.getData().get(position).getVipid();
                            price = mVipPacket1Adapter.getData().get(position).getPrice();
                            if ("0".equals(mVipPacket1Adapter.getData().get(position).getIs_discount_price())) {
                                tvOprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                            } else {
                                tvOprice.getPaint().setFlags(0);
                                tvOprice.invalidate();
                            }
                            tvOprice.setText(mVipPacket1Adapter.getData().get(position).getOprice_text());
                            tvPrice.setText(price + "");
                        }
                    }
                    // For packages "1018" and "1019" the adapter is refreshed with true when
                    // auto-renew is chosen and with false for any other method; other packages are
                    // not refreshed here.
                    if (check == 2) { // 橘猫Pro
                        if (mVipPacket2Adapter != null) {
                            if ("cycle".equals(payType)) {
                                //当选中连续续费的时候，告诉会员adapater，需要判断
                                if ("1019".equals(svipId)) {
                                    VipFragment.this.list = SPUtil.getDataList(mContext, "NewVipBean", NewVipBean.SvipsBean.class);
                                    mVipPacket2Adapter.refresh(VipFragment.this.list, true, position);
                                }

                                if ("1018".equals(svipId)) {
                                    VipFragment.this.list = SPUtil.getDataList(mContext, "NewVipBean", NewVipBean.SvipsBean.class);
                                    mVipPacket2Adapter.refresh(VipFragment.this.list, true, position);
                                }
                            } else {
                                //当选中普通续费的时候，告诉会员adapater，需要判断
                                if ("1019".equals(svipId)) {
                                    VipFragment.this.list = SPUtil.getDataList(mContext, "NewVipBean", NewVipBean.SvipsBean.class);
                                    mVipPacket2Adapter.refresh(VipFragment.this.list, false, position);
                                }

                                if ("1018".equals(svipId)) {
                                    VipFragment.this.list = SPUtil.getDataList(mContext, "NewVipBean", NewVipBean.SvipsBean.class);
                                    mVipPacket2Adapter.refresh(VipFragment.this.list, false, position);
                                }
                            }
                            // svipId is reread after the checks above, which compare against the
                            // id that was selected before this click.
                            svipId = mVipPacket2Adapter.getData().get(position).getVipid();
                            price = mVipPacket2Adapter.getData().get(position).getPrice();
                            if ("0".equals(mVipPacket2Adapter.getData().get(position).getIs_discount_price())) {
                                tvOprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                            } else {
                                tvOprice.getPaint().setFlags(0);
                                tvOprice.invalidate();
                            }
                            tvOprice.setText(mVipPacket2Adapter.getData().get(position).getOprice_text());
                            tvPrice.setText(price + "");
                        }
                    }

                    if (check == 3) { //青春版
                        if (mVipPacket3Adapter != null) {
                            if ("cycle".equals(payType)) {
                                //当选中连续续费的时候，告诉会员adapater，需要判断
                                if ("1025".equals(svipId)) {
                                    VipFragment.this.list = SPUtil.getDataList(mContext, "NewVipBean", NewVipBean.SvipsBean.class);
                                    mVipPacket3Adapter.refresh(VipFragment.this.list, true, position);
                                }

                                if ("1024".equals(svipId)) {
                                    VipFragment.this.list = SPUtil.getDataList(mContext, "NewVipBean", NewVipBean.SvipsBean.class);
                                    mVipPacket3Adapter.refresh(VipFragment.this.list, true, position);
                                }
                            } else {
                                //当选中普通续费的时候，告诉会员adapater，需要判断
                                if ("1025".equals(svipId)) {
                                    VipFragment.this.list = SPUtil.getDataList(mContext, "NewVipBean", NewVipBean.SvipsBean.class);
                                    mVipPacket3Adapter.refresh(VipFragment.this.list, false, position);
                                }

                                if ("1024".equals(svipId)) {
                                    VipFragment.this.list = SPUtil.getDataList(mContext, "NewVipBean", NewVipBean.SvipsBean.class);
                                    mVipPacket3Adapter.refresh(VipFragment.this.list, false, position);
                                }
                            }

                            svipId = mVipPacket3Adapter.getData().get(position).getVipid();
                            price = mVipPacket3Adapter.getData().get(position).getPrice();
                            tvPrice.setText(price + "");
                            if ("0".equals(mVipPacket3Adapter.getData().get(position).getIs_discount_price())) {
                                tvOprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                            } else {
                                tvOprice.getPaint().setFlags(0);
                                tvOprice.invalidate();
                            }
                            tvOprice.setText(mVipPacket3Adapter.getData().get(position).getOprice_text());
                        }
                    }

                    if (check == 4) { //飞猫盘VIP
                        if (mVipPacket4Adapter != null) {
                            if ("cycle".equals(payType)) {
                                //当选中连续续费的时候，告诉会员adapater，需要判断
                                if ("1015".equals(svipId)) {
                                    VipFragment.this.list = SPUtil.getDataList(mContext, "NewVipBean", NewVipBean.SvipsBean.class);
                                    mVipPacket4Adapter.refresh(VipFragment.this.list, true, position);
                                }
                                //当选中普通续费的时候，告诉会员adapater，需要判断
                                if ("1001".equals(svipId)) {
                                    VipFragment.this.list = SPUtil.getDataList(mContext, "NewVipBean", NewVipBean.SvipsBean.class);
                                    mVipPacket4Adapter.refresh(VipFragment.this.list, true, position);
                                }
                            } else {
                                //当选中连续续费的时候，告诉会员adapater，需要判断
                                if ("1015".equals(svipId)) {
                                    VipFragment.this.list = SPUtil.getDataList(mContext, "NewVipBean", NewVipBean.SvipsBean.class);
                                    mVipPacket4Adapter.refresh(VipFragment.this.list, false, position);
                                }
                                //当选中普通续费的时候，告诉会员adapater，需要判断
                                if ("1001".equals(svipId)) {
                                    VipFragment.this.list = SPUtil.getDataList(mContext, "NewVipBean", NewVipBean.SvipsBean.class);
                                    mVipPacket4Adapter.refresh(VipFragment.this.list, false, position);
                                }
                            }


                            svipId = mVipPacket4Adapter.getData().get(position).getVipid();
                            price = mVipPacket4Adapter.getData().get(position).getPrice();
                            tvPrice.setText(price + "");
                            if ("0".equals(mVipPacket4Adapter.getData().get(position).getIs_discount_price())) {
                                tvOprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                            } else {
                                tvOprice.getPaint().setFlags(0);
                                tvOprice.invalidate();
                            }
                            tvOprice.setText(mVipPacket4Adapter.getData().get(position).getOprice_text());
                        }
                    }
                    // Recomputed last so the coupon row reflects both the new method and the
                    // reread package id.
                    isShowCoupon(NewVipBean, payType, svipId, iscoupon20, iscoupon50, iscoupon88);
                }
            });
        }


        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果用户购买的是终身会员则不更新续费类等级，直接返回
                if ("1".equals(isEever)) {
                    // A lifetime member is stopped here for any package id other than "1022",
                    // except on tab 2, where every package passes through.
                    if (!"1022".equals(svipId) && check != 2) {
                        TToast.show("您已开通终身会员服务");
                        return;
                    }
                }
                /**
                 * 如果用户已经开通飞猫盘VIP，在购买青春版时进行拦截
                 *
                 */
                if ("1".equals(NewVipBean.getUser().getIssvip()) && check == 3) {
                    // A user whose issvip flag is "1" must confirm in a dialog before buying on
                    // tab 3; all other cases go straight to the qualification check, whose
                    // "vip_isbind" reply starts the payment.
                    showDialog1(svipId, payType);
                } else {
                    if (!TextUtils.isEmpty(svipId)) {
                        // Nothing is requested while no package id has been chosen.
                        mModel.checkVipQual(mContext, svipId, "vip_isbind");
                    }
                }
            }
        });
    }


    /**
     * 是否显示优惠券
     * @param mNewVipBean
     * @param payMode
     * @param svipId
     */
    private void isShowCoupon(NewVipBean mNewVipBean, String payMode, String svipId, String iscoupon20, String iscouopn50, String iscoupon88) {
        // The listener captures the svipId argument, so the coupon list is fetched for the package
        // current when this method last ran.
        rldaijinquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick()) return;
                getUserCoupon(svipId);
            }
        });
        // Coupons are offered only for single payments; installment and auto-renew hide and
        // disable the row.
        if ("huabei".equals(payMode) || "cycle".equals(payMode)) {
            rldaijinquan.setVisibility(View.GONE);
            rldaijinquan.setEnabled(false);
        } else {//其他支付
            rldaijinquan.setVisibility(View.VISIBLE);

            // Account-level check: if none of the three coupons can be used, the row says none.
            // The chain below reaches the same result in that case.
            if ("0".equals(mNewVipBean.getNew_coupon_20().getCan_use()) && "0".equals(mNewVipBean.getNew_coupon_50().getCan_use()) && "0".equals(mNewVipBean.getNew_coupon_88().getCan_use())) {
                tvCoupon.setText("暂无优惠券");
                tvCoupon.setTextColor(getResources().getColor(R.color.txt_rule));
                rldaijinquan.setEnabled(false);
            }
            // A coupon counts only when the account may use it and the package accepts it, tried
            // in order 20, 50, 88. Example: account flags 20 "0", 50 "1", 88 "1" with package
            // flags 20 "1", 50 "0", 88 "1": the 20 coupon fails at account level, the 50 coupon
            // fails at package level, and the 88 coupon matches, so the row is enabled.
            if ("0".equals(iscoupon20) && "0".equals(iscouopn50) && "0".equals(iscoupon88)) {//没有优惠券
                tvCoupon.setText("暂无优惠券");
                tvCoupon.setTextColor(getResources().getColor(R.color.txt_rule));
                rldaijinquan.setEnabled(false);
            } else {
                if ("1".equals(mNewVipBean.getNew_coupon_20().getCan_use())) {//支持使用20元优惠券
                    if ("1".equals(iscoupon20)) {
                        tvCoupon.setText("有优惠券可用");
                        tvCoupon.setTextColor(getResources().getColor(R.color.txt_rule));
                        rldaijinquan.setVisibility(View.VISIBLE);
                        rldaijinquan.setEnabled(true);
                    } else {//该套餐不支持使用20元优惠券
                        if ("1".equals(mNewVipBean.getNew_coupon_50().getCan_use()) && "1".equals(iscouopn50)) {
                            tvCoupon.setText("有优惠券可用");
                            tvCoupon.setTextColor(getResources().getColor(R.color.txt_rule));
                            rldaijinquan.setVisibility(View.VISIBLE);
                            rldaijinquan.setEnabled(true);
                        } else {
                            if ("1".equals(mNewVipBean.getNew_coupon_88().getCan_use()) && "1".equals(iscoupon88)) {
                                tvCoupon.setText("有优惠券可用");
                                tvCoupon.setTextColor(getResources().getColor(R.color.txt_rule));
                                rldaijinquan.setVisibility(View.VISIBLE);
                                rldaijinquan.setEnabled(true);
                            } else {
                                tvCoupon.setText("暂无优惠券");
                                tvCoupon.setTextColor(getResources().getColor(R.color.txt_rule));
                                rldaijinquan.setEnabled(false);
                            }
                        }
                    }
                } else {//不支持使用20元优惠券
                    if ("1".equals(mNewVipBean.getNew_coupon_50().getCan_use())) {
                        if ("1".equals(iscouopn50)) {
                            tvCoupon.setText("有优惠券可用");
                            tvCoupon.setTextColor(getResources().getColor(R.color.txt_rule));
                            rldaijinquan.setVisibility(View.VISIBLE);
                            rldaijinquan.setEnabled(true);
                        } else {//该套餐不支持使用50元优惠券
                            if ("1".equals(mNewVipBean.getNew_coupon_88().getCan_use())) {
                                if ("1".equals(iscoupon88)) {
                                    tvCoupon.setText("有优惠券可用");
                                    tvCoupon.setTextColor(getResources().getColor(R.color.txt_rule));
                                    rldaijinquan.setVisibility(View.VISIBLE);
                                    rldaijinquan.setEnabled(true);
                                } else {
                                    tvCoupon.setText("暂无优惠券");
                                    tvCoupon.setTextColor(getResources().getColor(R.color.txt_rule));
                                    rldaijinquan.setEnabled(false);
                                }
                            } else {
                                tvCoupon.setText("暂无优惠券");
                                tvCoupon.setTextColor(getResources().getColor(R.color.txt_rule));
                                rldaijinquan.setEnabled(false);
                            }
                        }
                    } else {
                        if ("1".equals(mNewVipBean.getNew_coupon_88().getCan_use())) {//支持88元优惠券
                            if ("1".equals(iscoupon88)) {
                                tvCoupon.setText("有优惠券可用");
                                tvCoupon.setTextColor(getResources().getColor(R.color.txt_rule));
                                rldaijinquan.setVisibility(View.VISIBLE);
                                rldaijinquan.setEnabled(true);
                            } else {
                                tvCoupon.setText("暂无优惠券");
                                tvCoupon.setTextColor(getResources().getColor(R.color.txt_rule));
                                rldaijinquan.setEnabled(false);
                            }
                        } else {
                            tvCoupon.setText("暂无优惠券");
                            tvCoupon.setTextColor(getResources().getColor(R.color.txt_rule));
                            rldaijinquan.setEnabled(false);
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取用户优惠劵
     * @param vipid
     */
    private void getUserCoupon(String vipid) {
        // The reply comes back tagged "get_coupon" and opens the coupon dialog in
        // onMessageResponse.
        mModel.getUseCoupon(mContext, vipid, "get_coupon");
    }

    //检查应用是否已安装
    public static boolean isAppAvilible(Context context, String packageName) {
        // Scans the full installed-package list and returns true on the first exact name match; a
        // null list or no match gives false.
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals(packageName))
                    return true;
            }
        }
        return false;
    }


    /**
     * 设置协议文本
     * @param text
     */
    private void setProtocol(String text) {
        //创建一个 SpannableString对象
        spannableString = new SpannableString(text);

        // The first bracketed title is located with indexOf; in the text with one agreement it
        // starts at index 8 and is 11 characters long, so the span covers 8 to 19.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (!ClickUtils.isFastClick()) return;
                //跳转页面
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://help.example/archives/128");
                bundle.putString("title", "飞猫盘会员服务协议");
                toActivity(LoadWebActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //设置超链接文本颜色
                ds.setColor(mContext.getResources().getColor(R.color.txt_fm_theme));
                //去掉下划线
                ds.setUnderlineText(false);

            }

        }, text.indexOf("《飞猫盘会员服务协议》"), text.indexOf("《飞猫盘会员服务协议》") + "《飞猫盘会员服务协议》".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // The second agreement span is added only when the text contains it, which happens only
        // for the auto-renew method.
        if (text.contains("《连续包月协议》")) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (!ClickUtils.isFastClick()) return;
                    //跳转页面
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "https://help.example/archives/1399");
                    bundle.putString("title", "连续包月协议");
                    toActivity(LoadWebActivity.class, bundle);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    //设置超链接文本颜色
                    ds.setColor(mContext.getResources().getColor(R.color.txt_fm_theme));
                    //去掉下划线
                    ds.setUnderlineText(false);

                }

            }, text.indexOf("《连续包月协议》"), text.indexOf("《连续包月协议》") + "《连续包月协议》".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }


        // LinkMovementMethod is what lets the ClickableSpan receive taps; without it the links
        // render but do nothing.
        mTvProtocol.setText(spannableString);
        mTvProtocol.setMovementMethod(LinkMovementMethod.getInstance());

    }


    /**
     * 会员信息
     */
    private void getVipInfo(boolean isfisrt, int check, int type) {
        // Only the category is sent; the reply is tagged "getvipinfo" and handled by refresh.
        mModel.vipinfoNew(mContext, "android", type, "getvipinfo");
    }

    /**
     * 获取支付宝支付信息
     */
    private void toAlipay(String vipId, String payType) {
        // Sends the package id, the chosen coupon and the payment type, so installment, auto-renew
        // and single Alipay payments all go through this request; the reply is tagged "alipay".
        mModel.getAlipayappv2(mContext, vipId, pakid, payType, "alipay");
    }

    //支付宝
    private void showAlipay(String url) {
        // On success the post-payment popup is requested with page "8" and the membership data is
        // reloaded so the status labels update.
        JPay.getIntance(getActivity()).toAliPay(url, new JPay.AliPayListener() {
            @Override
            public void onPaySuccess() {
                TToast.show("支付成功");
                isOpenCard = true;
                getPopWindow("8");
                mModel.vipinfoNew(mContext, "android", type, "getvipinfo");
            }

            @Override
            public void onPayError(int error_code, String message) {
                TToast.show("支付失败");
            }

            @Override
            public void onPayCancel() {
                TToast.show("取消了支付");
            }
        });
    }

    //微信
    private void toWxsign(String vipId) {
        // WeChat signing sends only the package id and the coupon; the reply is tagged "wechat".
        mModel.getWxsign(mContext, vipId, pakid, "wechat");
    }


    /**
     * 处理微信支付结果回调
     */
    private BroadcastReceiver mPayResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent i) {
            // A broadcast without key_code reads as 0 and takes the success branch; -2 and -1
            // follow the usual WeChat result codes for cancel and failure.
            int code = i.getIntExtra("key_code", 0);
            String error = i.getStringExtra("key_error");
            Log.d("支付回调", "code=" + code + ",error=" + error);
            switch (code) {
                case 0: // 支付成功后
                    TToast.show("支付成功");
                    isOpenCard = true;
                    getPopWindow("8");
                    //刷新会员中心数据
                    mModel.vipinfoNew(mContext, "android", type, "getvipinfo");
                    break;
                case -2: // 用户取消
                    TToast.show("取消了支付");
                    break;
                case -1: // 支付失败
                    TToast.show("支付失败");
                    break;
                default:
                    break;
            }
        }
    };


    // 注册AppPay回调接收器
    private void registerPayResultReceiver() {
        // Listens only for the result action and is registered as not exported, so only broadcasts
        // from this app reach it.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_wx_pay_result");
        ReceiverUtils.registerNotExported(mContext, mPayResultReceiver, intentFilter);
    }

    // 注销AppPay回调接收器
    private void unregisterPayResultReceiver() {
        // Must run only after registerPayResultReceiver; onDestroy calls it once for the
        // registration made in initView.
        mContext.unregisterReceiver(mPayResultReceiver);
    }

    private DetentionDialog detentionDialog;

    /**
     * 获取弹窗
     * @param refPage
     */
    private void getPopWindow(String refPage) {
        // Does nothing when mPublicModel is null; otherwise the reply is tagged "popWindow".
        if (mPublicModel != null) {
            mPublicModel.getPopWindow(mContext, refPage, "popWindow");
        }
    }

    /**
     * 领取橘猫会员弹窗
     */
    private ReceiveProGiftDialog mReceiveProGiftDialog;

    private void ReceiveProGiftDialogshow() {
        // Without a day count no dialog is shown, but an "IsOneVIP" launch still goes straight to
        // MainActivity.
        if (!TextUtils.isEmpty(send_provip_day)) {
            mReceiveProGiftDialog
                    .setGone()
                    .setTitle("橘猫Pro会员")
                    .setGravity(Gravity.CENTER)
                    .setMsg("恭喜您获得了橘猫Pro会员" + send_provip_day + "。")
                    .setSubTitle("了解Pro会员特权>")
                    .setSubButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if ("IsOneVIP".equals(Type)) {
                                toActivity(MainActivity.class);
                            }
                            mReceiveProGiftDialog.dismiss();
                        }
                    })
                    .setPositiveButton("知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if ("IsOneVIP".equals(Type)) {
                                toActivity(MainActivity.class);
                            }
                            mReceiveProGiftDialog.dismiss();
                        }
                    })
                    .show();
        } else {
            if ("IsOneVIP".equals(Type)) {
                toActivity(MainActivity.class);
            }
        }
    }


    private IOSDialog mIOSDialog;
    private showVipCouponDialog dialog1, dialogvip;


    private ViPApayDialog mDialog;


    /**
     * 开通青春版确认弹窗
     * @param svipId
     * @param payType
     */
    private void showDialog1(String svipId, String payType) {
        // A new dialog is built on each call; confirming runs the same qualification check as the
        // confirm button.
        mDialog = new ViPApayDialog(mContext).builder();
        mDialog.setTitle("确认开通飞猫盘VIP青春版？")
                .setMsg(mContext.getResources().getString(R.string.vip_down_dialog))
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                }).setPositiveButton("继续购买", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(svipId)) {
                    mModel.checkVipQual(mContext, svipId, "vip_isbind");
                }
            }
        }).show();
    }


    private FokaDialog fokaDialog;


    @Override
    public void onDestroy() {
        // All dialogs that may still be showing are dismissed so they do not outlive the
        // fragment's context.
        super.onDestroy();
        if (mReceiveProGiftDialog != null)
            mReceiveProGiftDialog.dismiss();
        if (mDialog != null)
            mDialog.dismiss();
        if (mIOSDialog != null)
            mIOSDialog.dismiss();
        if (fokaDialog != null)
            fokaDialog.dismiss();
        unregisterPayResultReceiver();
    }

    @Override
    public void onMessageResponse(String message) {
        // The scroll view becomes visible with the first membership reply, and refresh receives
        // check so tab 4 lands in area 4.
        if ("getvipinfo".equals(message)) {
            mScrollView.setVisibility(View.VISIBLE);
            isFirstFetchData = false;
            refresh(mModel.newVipBean, true, check, mModel.types);
        } else if ("wechat".equals(message)) {
            //微信
            WechatBean wechatBean = mModel.wechatBean;
            // Each signing field from the server is copied unchanged into the request that AppPay
            // sends; the result returns through the broadcast receiver.
            WXPayReq req = new WXPayReq();
            req.setAppId(wechatBean.getAppid());//appid
            req.setNonceStr(wechatBean.getNoncestr());//nonceStr
            req.setPackageValue(wechatBean.getPackages());//packageValue
            req.setPartnerId(wechatBean.getPartnerid());//商户号
            req.setSign(wechatBean.getSign());//sign
            req.setTimestamp(wechatBean.getTimestamp());//时间戳
            req.setPrepayId(wechatBean.getPrepayid());//预付单id
            mAppPay.sendWXPayReq(req);
        } else if ("alipay".equals(message)) {
            payUrl = mModel.alipayResult;
            showAlipay(payUrl);
        } else if ("vip_isbind".equals(message)) { //加入会员
            //跳转微信支付
            if ("wechat".equals(payType)) {//微信支付
                //判断是否安装微信
                if (isAppAvilible(mContext, "com.tencent.mm")) {
                    // The WeChat path needs the com.tencent.mm package installed; otherwise only a
                    // message is shown.
                    toWxsign(svipId);
                } else {
                    TToast.show("微信未安装,请先安装微信");
                }
            } else {//进入支付宝
                // Every payType other than "wechat", including installment and auto-renew, goes to
                // Alipay together with that payType.
                toAlipay(svipId, payType);
            }

        } else if ("vip_feedback".equals(message)) {
            // The dialog shows only when the reply carries a day count; closing it either way
            // reloads the membership data.
            if (!TextUtils.isEmpty(mModel.privateProVipBean.getSend_days())) {
                mReceiveProGiftDialog
                        .setGone()
                        .setTitle("橘猫Pro会员")
                        .setGravity(Gravity.CENTER)
                        .setMsg("恭喜您获得了橘猫Pro会员" + mModel.privateProVipBean.getSend_days() + "。")
                        .setSubTitle("了解Pro会员特权>")
                        .setSubButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mModel.vipinfoNew(mContext, "android", type, "getvipinfo");
                                mReceiveProGiftDialog.dismiss();
                            }
                        })
                        .setPositiveButton("知道了", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mModel.vipinfoNew(mContext, "android", type, "getvipinfo");
                                mReceiveProGiftDialog.dismiss();
                            }
                        })
                        .show();
            }
        } else if ("popWindow".equals(message)) {
            if (TextUtils.isEmpty(mPublicModel.popWindowResult.getPopup_id())) return;
            String popup_id = mPublicModel.popWindowResult.getPopup_id();
            //15：福卡弹窗显示
            if ("isguidevip".equals(Type)) {
                EventBus.getDefault().post(new MainMessEvent("", "7"));
            }
            // Only replies for page "8", the page both payment success paths request, show a
            // dialog: popup id "15" opens FokaDialog and any other id falls back to the gift
            // dialog.
            if (mPublicModel.refPage.equals("8")) {
                if ("15".equals(popup_id)) {
                    fokaDialog = new FokaDialog(mContext).builder()
                            .setChannel("5")
                            .setTitle(mPublicModel.popWindowResult.getH5_title())
                            .setUrl(mPublicModel.popWindowResult.getH5_url())
                            .setImageUrl(mPublicModel.popWindowResult.getCard_id());
                    fokaDialog.show();
                } else {
                    ReceiveProGiftDialogshow();
                }
            }
        } else if ("Error".equals(message)) {
            // On an error the coupon row becomes clickable again, and the membership data is
            // reloaded unless the failing popup request was for page "4".
            rldaijinquan.setClickable(true);
            if (mPublicModel == null || !"4".equals(mPublicModel.refPage))
                mModel.vipinfoNew(mContext, "android", type, "getvipinfo");
        } else if ("get_coupon".equals(message)) {// 优惠券列表接口
            // The dialog is built on the UI thread because the reply may arrive on another thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dialog1 = new showVipCouponDialog(mContext, mModel.vipCouponBean.getList(), true, 0, pakid, R.style.DialogTheme1, new showVipCouponDialog.PriorityListener() {
                        @Override
                        public void refreshPriorityUI(String mPriority, String money) {
                            if (!TextUtils.isEmpty(mPriority) && !TextUtils.isEmpty(money)) {
                                pakid = mPriority;
                                moneys = money;
                                // Coupon id "10" marks a percentage coupon: money "85" shows 8.5折
                                // and turns a price of "30" into 30 × 85 / 100 = 25.5.
                                if ("10".equals(pakid)) {
                                    tvCoupon.setText(Float.parseFloat(moneys) / 10 + "折");
                                    tvCoupon.setTextColor(getResources().getColor(R.color.txt_jm_theme));
                                    tvPrice.setText(Float.parseFloat(price) * Float.parseFloat(moneys) / 100 + "");
                                } else {
                                    tvCoupon.setText("-¥" + moneys);
                                    tvCoupon.setTextColor(getResources().getColor(R.color.txt_jm_theme));
                                    // A fixed-amount coupon is subtracted as a decimal number. For
                                    // example, 30 − 20 = 10 and 29.9 − 5 = 24.9.
                                    tvPrice.setText(PriceUtils.INSTANCE.getPrice(price, moneys));
                                }
                            }
                        }
                    });
                    // The sheet is pinned to the bottom, and its 420dp height is set after show so
                    // it applies to the window actually shown.
                    dialog1.setCanceledOnTouchOutside(true);
                    Window window1 = dialog1.getWindow();
                    window1.setGravity(Gravity.BOTTOM);
                    window1.setWindowAnimations(R.style.main_menu_animStyle);
                    dialog1.show();
                    window1.setLayout(WindowManager.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(mContext, 420));

                }
            });
        } else if (message.equals("getMessage")) {
            // The red dot shows for any total other than the string "0".
            if (!mModel.messageTotalModel.getTotal().equals("0")) {
                mess_red.setVisibility(View.VISIBLE);
            } else {
                mess_red.setVisibility(View.GONE);
            }
        }
    }

}
