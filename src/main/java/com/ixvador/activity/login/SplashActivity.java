/*
 * Runs the launch screen. On first run it shows an agreement dialog and stores the consent flag
 * once the user accepts. On later runs it checks the token and the network, fetches an opening ad
 * through LoginModel, and shows it with a five-second countdown. A VIEW intent whose URI carries
 * type and id query parameters can skip all of that and open a download, project or task screen
 * directly. Replies from both models come back through onMessageResponse, keyed by a flag string.
 * The countdown timer mc and the Handler are cancelled and nulled together wherever the screen is
 * left, so the delayed jump cannot fire after another route has been taken.
 */
package com.ixvador.activity.login;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixvador.FM_Module.ui.DownLoadActivity;
import com.ixvador.Login_Module.activity.LoginActivity;
import com.ixvador.Person_Module.activity.VipInfoActivity;
import com.ixvador.R;
import com.ixvador.activity.select.NewProjectDetailsActivity;
import com.ixvador.TGY_Module.activity.TaskDetailActivity;
import com.ixvador.activity.LoadWebActivity;
import com.ixvador.activity.main.MainActivity;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.network.bean.OpenAdvBean;
import com.ixvador.network.model.LoginModel;
import com.ixvador.network.model.PublicModel;
import com.ixvador.utils.ActivityUtils;
import com.ixvador.utils.ClickUtils;
import com.ixvador.utils.PushHelper;
import app.storage.SpUtils;
import com.ixvador.widget.dialog.AgreementDialog;
import com.ixvador.widget.dialog.DisAgreementDialog;
import com.gyf.immersionbar.ImmersionBar;

public class SplashActivity extends BaseActivity<LoginModel> {
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.llGuide)
    RelativeLayout llGuide;
    @BindView(R.id.llGuide01)
    RelativeLayout llGuide01;
    @BindView(R.id.tvTitle01)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.tvSkip)
    TextView tvSkip;
    /**
     * Query parameters copied from a deep-link URI in init and passed on to goToMainActivity1.
     */
    private String id;
    private String type;
    private String flag;
    /**
     * Reused by goToMainActivity1 for whichever target screen it picks.
     */
    private Intent intent;
    private Bundle bundle;
    /**
     * Drives the skip label. initSkip starts it only while this is null, and every exit path
     * cancels it and sets it back to null.
     */
    private MyCountDownTimer mc;
    /**
     * Ad fields are captured in refreshUI so that onclick can choose where a tap on the ad leads.
     */
    private String activityId;
    private String is_h5_link;
    private String h5_url;
    private String h5_title;
    /**
     * Created in init and used for the base-switch request and for the stat record sent when the
     * ad is tapped.
     */
    private PublicModel mPublicModel;
    @Override
    protected LoginModel setModel() {
        return new LoginModel(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only above API 27 is the short-edges cutout mode applied, so the full-screen splash can
        // also draw beside a display cutout.
        if(Build.VERSION.SDK_INT>Build.VERSION_CODES.O_MR1){
            WindowManager.LayoutParams lp=getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode= WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        // The bars are configured before super.onCreate; refreshUI re-inits them with a white
        // status bar when an ad is shown.
        ImmersionBar.with(this).fullScreen(true).statusBarDarkFont(true)
                .statusBarColor(R.color.default_background)
                .navigationBarColor(R.color.default_background)
                .init();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        // The listener and lifecycle observer are registered before getBaseSet, so its reply
        // reaches onMessageResponse.
        mPublicModel = new PublicModel(this);
        mPublicModel.addResponseListener(this);
        getLifecycle().addObserver(mPublicModel);
        // Base switches are requested on every launch, before the task-root and privacy checks.
        // The reply is stored under SWITCH_INFO in onMessageResponse.
        mPublicModel.getBaseSet();
        //判断当前activity是不是所在任务栈的根
        if (!isTaskRoot()) {
            // A second launcher MAIN intent arriving while this is not the task root finishes at
            // once and returns, so the launch flow does not restart over the running task.
            Intent intentdata = getIntent();
            String action = intentdata.getAction();
            if (intentdata.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        // This local shadows the intent field; the field is only set inside goToMainActivity1.
        Intent intent= getIntent();
        if(Intent.ACTION_VIEW.equals(intent.getAction())){
            Uri uri= intent.getData();
            if(uri!=null){
                flag="1";
                String scheme = uri.getScheme();
                type = uri.getQueryParameter("type");
                id = uri.getQueryParameter("id");
                // goToMainActivity1 may open another screen and finish. If isFinishing is false,
                // for example when type is empty or a logged-in user's link has no id, init
                // continues with the normal consent and ad flow.
                if(scheme.equals("fmdisk")) {
                    goToMainActivity1(type, id);
                    if(isFinishing()){
                        return;
                    }
                }
            }
        }
        // The consent saved by the agreement dialog chooses between the normal launch and showing
        // that dialog.
        isCheckPrivacy = SpUtils.getBoolean(this, "is_agree_agreement");
        if(isCheckPrivacy){
            addUI();
        }else{
            checkAgreement();
        }
    }

    /**
     * Routes a deep link by type: "1" opens DownLoadActivity, "2" NewProjectDetailsActivity, "3"
     * TaskDetailActivity, and any other non-empty value opens MainActivity. Each branch sends the
     * user to LoginActivity when token is empty. Types 1 to 3 also need a non-empty id; otherwise
     * nothing starts and the activity keeps running. Example: type=2&id=17 with a token opens the
     * project screen with id "17", flag "0" and flags "0". An empty type does nothing at all.
     */
    private void goToMainActivity1(String type, String id) {
        if(!TextUtils.isEmpty(type)){
            if(type.equals("1")){
                if(TextUtils.isEmpty(token)) {
                    intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                    finish();
                }else{
                    if(!TextUtils.isEmpty(id)) {
                        intent = new Intent(this, DownLoadActivity.class);
                        bundle = new Bundle();
                        bundle.putString("flag","0");
                        bundle.putString("id",id);
                        if (intent != null) {
                            intent.putExtras(bundle);
                            startActivity(intent);
                            overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                            finish();
                        }
                    }
                }
            }else if(type.equals("2")){
                if(TextUtils.isEmpty(token)) {
                    intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                    finish();
                }else{
                    if(!TextUtils.isEmpty(id)) {
                        intent = new Intent(this, NewProjectDetailsActivity.class);
                        bundle = new Bundle();
                        bundle.putString("id",id);
                        bundle.putString("flag","0");
                        bundle.putString("flags","0");
                        if (intent != null) {
                            intent.putExtras(bundle);
                            startActivity(intent);
                            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                            finish();
                        }
                    }
                }
            }else if(type.equals("3")){
                if(TextUtils.isEmpty(token)) {
                    intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                    finish();
                }else{
                    if(!TextUtils.isEmpty(id)) {
                        intent = new Intent(this, TaskDetailActivity.class);
                        bundle = new Bundle();
                        bundle.putString("flag","0");
                        bundle.putString("id",id);
                        if (intent != null) {
                            intent.putExtras(bundle);
                            startActivity(intent);
                            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                            finish();
                        }
                    }
                }
            }else{
                if(TextUtils.isEmpty(token)) {
                    intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                    finish();
                }else{
                    // Sets MainFlag to "0" before opening MainActivity, as goToMainActivity does.
                    SpUtils.put(this,"MainFlag","0");
                    intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                    finish();
                }
            }
        }
    }

    /**
     * Without a token the user goes to login. With network access the ad is requested under the
     * key "splashadv", and the reply arrives in onMessageResponse. Without network the flow moves
     * straight on to the main screen.
     */
    private void addUI() {
        if (TextUtils.isEmpty(token)) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
            finish();
        } else {
            if (ActivityUtils.isNetworkAvailable(this)) {  //有网络
                mModel.getOpenAdv(this,"splashadv");
            } else {   //无网络
                goToMainActivity();
            }
        }
    }

    /**
     * A reply can arrive after the activity is gone, so the isDestroyed check stops any view work
     * on a destroyed screen. A non-empty ad id shows the ad layout, otherwise llGuide01 is shown;
     * either way the countdown starts.
     */
    private void refreshUI(OpenAdvBean data) {
        if(isDestroyed()){
            return;
        }
        if(!TextUtils.isEmpty(data.getId())){
            ImmersionBar.with(this).fullScreen(true).statusBarDarkFont(true)
                    .statusBarColor(R.color.white)
                    .navigationBarColor(R.color.default_background)
                    .init();
            // Saved for onclick, which reads them when the ad is tapped.
            activityId = data.getId();
            is_h5_link = data.getIs_h5_link();
            h5_url = data.getH5_url();
            h5_title = data.getH5_title();
            if(!TextUtils.isEmpty(data.getImg_url())){
                // The ad text is revealed only once the image has either loaded or failed, so it
                // never appears beside an empty image slot.
                SimpleTarget target = new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        ivLogo.setImageDrawable(resource);

                        if(!TextUtils.isEmpty(data.getText())){
                            tvContent.setText(data.getText());
                            tvContent.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        if(!TextUtils.isEmpty(data.getText())){
                            tvContent.setText(data.getText());
                            tvContent.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                };
                // Glide.with(this) ties the request to this activity's lifecycle.
                Glide.with(this).load(data.getImg_url()).into(target);
            }
            // Title and button text are set right away, while the image may arrive later.
            tvTitle.setText(data.getTitle());
            tvConfirm.setText(data.getButton_text());
            llGuide.setVisibility(View.VISIBLE);
        }else{
            llGuide01.setVisibility(View.VISIBLE);
            llGuide.setVisibility(View.GONE);
        }
        initSkip();
    }

    /**
     * The mc == null guard keeps a second refreshUI call from starting another timer. The timer
     * runs for 5000 ms and ticks every 1000 ms, and the Handler posts the jump at the same 5000
     * ms.
     */
    private void initSkip() {
        if(mc == null){
            mc = new MyCountDownTimer(5000,1000);
            mc.start();
            // The handler is null once skip or an ad tap has consumed it, and then no delayed jump
            // is posted.
            if(handler != null){
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        goToMainActivity();
                        // After the jump, both are cleared so that onDestroy finds nothing left to
                        // cancel.
                        if(handler != null){
                            handler.removeCallbacksAndMessages(null);
                            handler = null;
                        }
                        if(mc != null){
                            mc.cancel();
                            mc = null;
                        }
                    }
                }, 5000);
            }
        }
    }

    /**
     * Set to null to mark that the pending jump has been taken or cancelled; the null checks
     * around it depend on that.
     */
    private Handler handler = new Handler();
    @OnClick({R.id.llGuide, R.id.tvSkip})
    public void onclick(View view) {
        // When ClickUtils.isFastClick returns false, the click is ignored.
        if (!ClickUtils.isFastClick())
            return;
        int id = view.getId();
        // A tap on the ad first stops the pending jump and the timer, so MainActivity cannot open
        // over the screen the ad leads to.
        if (id == R.id.llGuide) {
            if(handler != null){
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }

            if(mc != null){
                mc.cancel();
                mc = null;
            }

            // Only the ad whose id is "5" sends a stat record through PublicModel.
            if(!TextUtils.isEmpty(activityId) && "5".equals(activityId)){
                if(mPublicModel!=null){
                    mPublicModel.inputRecordStat(this,"recordStatLog","53","2");
                }
            }

            // An empty is_h5_link, or any value other than "1", opens VipInfoActivity. The value
            // "1" with a non-empty h5_url opens LoadWebActivity with that URL and title. Each
            // target receives Type "IsSplash".
            if(TextUtils.isEmpty(is_h5_link)){
                Bundle bundle = new Bundle();
                bundle.putString("Type", "IsSplash");
                toActivity(VipInfoActivity.class, bundle);
                finish();
            }else{
                if("1".equals(is_h5_link)){
                    if(!TextUtils.isEmpty(h5_url)){
                        Bundle bundle = new Bundle();
                        bundle.putString("url", h5_url);
                        bundle.putString("title", h5_title);
                        bundle.putString("Type", "IsSplash");
                        toActivity(LoadWebActivity.class, bundle);
                        finish();
                    }
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putString("Type", "IsSplash");
                    toActivity(VipInfoActivity.class, bundle);
                    finish();
                }
            }
        }else if (id == R.id.tvSkip) {
            if(handler != null){
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }

            if(mc != null){
                mc.cancel();
                mc = null;
            }

            goToMainActivity();
        }
    }


    private DisAgreementDialog disAgreementDialog;

    private SpannableString spannableString;
    /**
     * Shown by showDisAgree as the body of the decline dialog.
     */
    private String text2 = "请同意并接受《用户服务协议》及《隐私政策》后，再开始使用飞猫盘的服务";
    /**
     * Read from SpUtils in init; it stays false until a stored consent is found.
     */
    private boolean isCheckPrivacy = false; // 检测隐私协议是否已经同意

    /**
     * Builds the consent text and turns the first occurrence of each bracketed title into a link
     * that opens LoadWebActivity with that document's URL and title. Agreeing stores consent, sets
     * up push and continues to addUI. Declining opens the second dialog. Each call builds a new
     * dialog, since showDisAgree calls this method again.
     */
    private void checkAgreement() {
        String text = "欢迎使用飞猫盘，在你使用的时候，需要连接网络，产生的流量费用请咨询当地运营商。在使用飞猫盘前，请充分阅读并理解《用户服务协议》和《隐私政策》。\n" +
                "\n" +
                "权限名称：相机\n" +
                "使用场景或目的：用于您拍摄发布图片及音视频信息\n" +
                "\n" +
                "权限名称：录音\n" +
                "使用场景或目的：用于帮助您完成音视频的录制\n" +
                "\n" +
                "权限名称：读取手机状态和身份（电话权限、设备权限）\n" +
                "使用场景或目的：读取设备通话状态和识别码，识别手机设备ID，保证运营商网络免流服务，用于账号登录、安全保障等主要功能\n" +
                "\n" +
                "权限名称：读取存储\n" +
                "使用场景或目的：允许App读取存储中的图片、文件等内容，主要用于帮助您发布信息，在本地记录崩溃日志信息（如有）、更换头像的功能\n" +
                "\n" +
                "权限名称：写入存储\n" +
                "使用场景或目的：允许App写入/下载/保存/修改/删除图片、文件、崩溃日志等信息\n" +
                "\n" +
                "权限名称：查看网络状态\n" +
                "使用场景或目的：查看网络状态，根据需要提示用户网络请求失败的原因\n" +
                "\n" +
                "权限名称：查看Wi-Fi状态\n" +
                "使用场景或目的：扫描 WiFi 热点\n" +
                "\n" +
                "权限名称：检索运行应用程序\n" +
                "使用场景或目的：用于排查程序崩溃和安全风控\n" +
                "\n" +
                "权限名称：访问网络\n" +
                "使用场景或目的：访问网络的基础权限";
        spannableString = new SpannableString(text);
        String stringSpann = "《用户服务协议》";
        String stringSpann2 = "《隐私政策》";
        // Each title must stay inside text: indexOf returns -1 otherwise, and setSpan rejects that
        // range.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Repeated fast taps on a link are dropped, so only one web page opens.
                if (!ClickUtils.isFastClick()) return;
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://help.cloud-drive.example/agreement/fmUseragree.html");
                bundle.putString("title", "用户服务协议");
                toActivity(LoadWebActivity.class, bundle);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Links are drawn in the theme colour with no underline.
                ds.setColor(getResources().getColor(R.color.txt_fm_theme));
                ds.setUnderlineText(false);
            }
        }, text.indexOf(stringSpann),
                text.indexOf(stringSpann) + stringSpann.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (!ClickUtils.isFastClick()) return;
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://help.cloud-drive.example/agreement/fmPrivacyagree.html");
                bundle.putString("title", "隐私政策");
                toActivity(LoadWebActivity.class, bundle);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.txt_fm_theme));
                ds.setUnderlineText(false);
            }
        }, text.indexOf(stringSpann2),
                text.indexOf(stringSpann2) + stringSpann2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);




        agreementDialog = new AgreementDialog(this).builder()
                .setProtocolText(spannableString)
                .setTitle("服务协议与隐私政策")
                .setDisAgree("不同意")
                .setAgree("同意并继续")
                .setAgreeClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Consent is stored before addUI, so later launches go straight to addUI
                        // from init.
                        SpUtils.put(SplashActivity.this,"is_agree_agreement",true);
                        // In this class, push setup runs only here, after the consent has been
                        // stored.
                        PushHelper.init(SplashActivity.this);
                        addUI();
                    }
                })
                .setDisAgreeClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showDisAgree();
                    }
                });

        agreementDialog.show();
    }

    private AgreementDialog agreementDialog;

    /**
     * "我知道了" rebuilds and shows the agreement dialog again. "退出应用" stores false for the consent
     * key and finishes.
     */
    private void showDisAgree() {
        spannableString = new SpannableString(text2);
        disAgreementDialog = new DisAgreementDialog(this).builder()
                .setProtocolText(spannableString)
                .setTitle("温馨提示")
                .setDisAgree("退出应用")
                .setAgree("我知道了")
                .setAgreeClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        checkAgreement();
                    }
                })
                .setDisAgreeClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SpUtils.put(SplashActivity.this,"is_agree_agreement",false);
                        finish();
                    }
                });
        disAgreementDialog.show();
    }

    /**
     * Called from the delayed Handler run, skip, an "Error" reply and the no-network branch.
     * Without a token it opens LoginActivity; otherwise it sets MainFlag to "0" and opens
     * MainActivity, finishing either way.
     */
    private void goToMainActivity() {
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(this, LoginActivity.class));
            overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
            finish();
        } else {
            SpUtils.put(this,"MainFlag","0");
            startActivity(new Intent(this, MainActivity.class));
            overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the splash during the countdown drops the delayed jump and the timer with it.
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if(mc != null){
            mc.cancel();
            mc = null;
        }
    }

    @Override
    protected int getLayoutId() {
        // Supplies the splash layout that the ButterKnife bindings above refer to.
        return R.layout.activity_splash;
    }

    /**
     * An inner class, so it can reach tvSkip. Its callbacks check tvSkip for null before writing
     * the label.
     */
    class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * At the end the label drops its seconds; the Handler jump is posted for the same 5000 ms
         * mark.
         */
        @Override
        public void onFinish() {
            if(tvSkip != null){
                tvSkip.setText("跳过");
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if(tvSkip != null){
                // Integer division drops the fraction, so millisUntilFinished of 3999 shows
                // "跳过3s".
                tvSkip.setText("跳过"+millisUntilFinished / 1000 + "s");
            }
        }
    }

    /**
     * Routes replies by flag: "splashadv" hands LoginModel's openAdvBean to refreshUI, "Error"
     * moves on through goToMainActivity, and SWITCH_INFO saves the base switches.
     */
    @Override
    public void onMessageResponse(String flag) {
        if ("splashadv".equals(flag)) {
            refreshUI(((LoginModel)mModel).openAdvBean);
        } else if ("Error".equals(flag)) {
            goToMainActivity();
        }else if (PublicModel.SWITCH_INFO.equals(flag)) {
            // Each switch from baseSwitchBean is copied into SpUtils under its own key;
            // getOpen_private is stored under "private".
            SpUtils.put(this,"base",mPublicModel.baseSwitchBean.getBase());
            SpUtils.put(this,"down",mPublicModel.baseSwitchBean.getDown());
            SpUtils.put(this,"scanf",mPublicModel.baseSwitchBean.getScanf());
            SpUtils.put(this, "sign", mPublicModel.baseSwitchBean.getSign());
            SpUtils.put(this, "other", mPublicModel.baseSwitchBean.getOther());
            SpUtils.put(this, "online2", mPublicModel.baseSwitchBean.getOnline2());
            SpUtils.put(this, "tgy", mPublicModel.baseSwitchBean.getTgy());
            SpUtils.put(this, "video", mPublicModel.baseSwitchBean.getVideo());
            SpUtils.put(this, "private", mPublicModel.baseSwitchBean.getOpen_private());
            SpUtils.put(this, "game", mPublicModel.baseSwitchBean.getGame());
            SpUtils.put(this, "Popupwindow", mPublicModel.baseSwitchBean.getPopupwindow());
        }
    }
}
