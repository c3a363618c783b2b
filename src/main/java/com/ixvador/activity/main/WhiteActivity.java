/*
 * Entry screen that decides where the app goes after launch. init first drops a duplicate launcher
 * start, then, when no update dialog is showing, handles an fmdisk deep link. Without a login
 * token the link opens fast login; types 8 and 10 are forwarded to MainActivity as extras, and
 * other types open MainActivity if needed and go through dispatchDeepLink. Launches without a
 * handled link fall to routeAfterLaunch, which picks MainActivity or SplashActivity by token, and
 * a LiveDataBus observer on "close_update_app" reruns that routing when true is posted.
 */
package com.ixvador.activity.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.SPUtils;
import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.activity.dialog.UpdateAppDialog;
import com.ixvador.activity.login.ProviderActivity;
import com.ixvador.base.BaseModel;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.base.LiveDataBus;
import com.ixvador.databinding.ActivitySplashBinding;
import com.ixvador.module_benefits.activity.BenefitsActivity;
import com.ixvador.module_fmp.activity.DownLoadAActivity;
import com.ixvador.module_fmp.activity.PrivateShareListActivity;
import com.ixvador.module_login.activity.FastLoginActivity;
import com.ixvador.module_subscribe.PostDetailsActivity;
import com.ixvador.module_subscribe.modules.person.PersonActivity;
import com.ixvador.module_subscribe.modules.video.TikTokActivity;
import com.ixvador.module_vip.activity.VipActivity;
import com.ixvador.module_webview.LoadWebActivity;

import app.util.ActivityStackManager;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 启动页
 */
public class WhiteActivity extends BaseMvcActivity<ActivitySplashBinding, BaseModel> implements CancelAdapt {
    private String payload;
    private String type;

    @NonNull
    @Override
    public ActivitySplashBinding setViewBinding() {
        return ActivitySplashBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {

        // 如果activity不是根activity且在Launcher中启动的话则直接结束当前页面
        if (!isTaskRoot() && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                && getIntent().getAction() != null
                && getIntent().getAction().equals(Intent.ACTION_MAIN)) {
            // A launcher start while this activity is not the task root finishes at once and skips
            // all routing and the observer below.
            finish();
            return;
        }
        // While the update dialog is showing, no routing happens here; the close_update_app
        // observer below routes later instead.
        if (!UpdateAppDialog.dialogShowing){
            Intent intent= getIntent();
            if(Intent.ACTION_VIEW.equals(intent.getAction())){
                Uri uri =intent.getData();
                if(uri!=null){
                    this.getIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    //符合当前协议才处理
                    if(uri.getScheme().equals("fmdisk")){
                        type=uri.getQueryParameter("type");
                        // Type 12 carries a web address in the url parameter, and every other type
                        // carries an id.
                        if("12".equals(type)){
                            payload=uri.getQueryParameter("url");
                        }else {
                            payload=uri.getQueryParameter("id");
                        }
                        if(!TextUtils.isEmpty(type)){
                            // Without a token, every link that has a type goes to fast login and
                            // the link itself is dropped.
                            if(TextUtils.isEmpty(MyApplication.getToken())){
                               startActivity(FastLoginActivity.class);
                                finish();
                            }else{
                                /**
                                 * 需先进首页再执行动作
                                 */
                                if("8".equals(type)||"10".equals(type)){
                                    // Types 8 and 10 are passed on to MainActivity as "urikey" and
                                    // "id" extras instead of being dispatched here.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("urikey", type);
                                    bundle.putString("id", payload);
                                    startActivity(new Intent(mContext, MainActivity.class).putExtras(bundle));
                                    getIntent().removeExtra("urikey");
                                    getIntent().removeExtra("id");
                                    finish();
                                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                                }else{
                                    //执行动作前先进首页
                                    if(!ActivityStackManager.isActivityRunning(mContext, MainActivity.class)){
                                        // Starting MainActivity only when it is not already
                                        // running avoids a second home screen before the link
                                        // target opens.
                                        startActivity(new Intent(mContext, MainActivity.class));
                                    }
                                    dispatchDeepLink(type,payload);
                                }
                            }
                            // Any link with a type ends init here, so neither routeAfterLaunch nor
                            // the close_update_app observer is set up for it.
                            return;
                        }else{
                            // A link without a type closes this screen when MainActivity is
                            // already running; otherwise normal launch routing follows.
                            if(ActivityStackManager.isActivityRunning(mContext, MainActivity.class)){
                                finish();
                                return;
                            }
                        }
                    }
                }
            }
            routeAfterLaunch();
        }
        // Reached when the update dialog was showing or after routeAfterLaunch has run; the
        // observer is tied to this activity's lifecycle and routes only when true is posted.
        LiveDataBus.getInstance().with("close_update_app", Boolean.class, false)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean closed) {
                        if (closed) {
                            routeAfterLaunch();
                        }
                    }
                });
    }

    /**
     * 深度链接跳入应用，执行协议内容
     */
    private void dispatchDeepLink(String type,String payload){
        // Returns without finishing while the update dialog shows or when the type is empty, so
        // this screen stays open in those cases.
        if (UpdateAppDialog.dialogShowing) {
            return;
        }
        if (TextUtils.isEmpty(type)) {
            return;
        }
        // Types 1, 2, 4, 5, 6, 7, 12 and "fmdisk" open a page only with a non-empty payload, while
        // 9, 11, "benefits" and "login" ignore it. Any other value opens nothing, yet this screen
        // still finishes below.
        switch (type) {
            case "1":
            case "fmdisk":
                if(!TextUtils.isEmpty(payload)) {
                    DownLoadAActivity.start(mContext, "", payload, "", "");
                }
                break;
            /**
             * 分享帖子
             */
            case "2":
            case "4":
                if(!TextUtils.isEmpty(payload)) {
                    PostDetailsActivity.start(mContext,payload);
                }

                break;
            case "5":
                if(!TextUtils.isEmpty(payload)) {
                    TikTokActivity.launch(mContext, 0, "", "", "", "", "", payload, "", "0");
                }
                break;
            /**
             * 个人空间
             */
            case "6":
                if(!TextUtils.isEmpty(payload)) {
                    PersonActivity.launch(mContext, payload);
                }
                break;
            /**
             * 私传文件
             */
            case "7":
                if(!TextUtils.isEmpty(payload)) {
                    PrivateShareListActivity.launch(mContext, payload);
                }
                break;

            case "9":
                VipActivity.start(mContext, TAG, "", false);
                break;

            /**
             * 福利中心
             */
            case "11":
            case "benefits":
                BenefitsActivity.start(mContext, TAG);
                break;
            /**
             * 三方网页
             */
            case "12":
                if(!TextUtils.isEmpty(payload)) {
                    LoadWebActivity.start(mContext, payload, null, "", null, null);
                }
                break;
            case "login":
                ProviderActivity.start(mContext,"tuiguangyi_login");
                break;

        }
        // The close animation and the removal of the extras run for every type that reaches the
        // switch.
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        getIntent().removeExtra("urikey");
        getIntent().removeExtra("id");
    }

    @Override
    public void addOnclickListener() {

    }

    @Override
    public void onMessageResponse(String message) {

    }

    @Override
    public BaseModel setModel() {
        return null;
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * Window flags are added before super.onCreate, so the screen shows over the lock screen,
     * turns the display on and lays out without window-bound limits.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        //全屏适配
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // Short-edge cutout mode exists only from Android P (API 28), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            //允许使用短边模式
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            //设置该属性
            getWindow().setAttributes(attributes);
        }
        // showClipBoardDialog, a field from the base activity, is assigned before super.onCreate
        // runs.
        showClipBoardDialog=false;
        super.onCreate(savedInstanceState);
    }

    /**
     * 启动app 路由
     */
    private void routeAfterLaunch(){
        // A stored token counts as logged in: the is_launch_to_main flag is saved and MainActivity
        // opens. Otherwise SplashActivity opens with its transition, and this screen finishes in
        // both cases.
        if (!TextUtils.isEmpty(MyApplication.getToken())) {
            SPUtils.getInstance().put("is_launch_to_main",true);
            startActivity(MainActivity.class);
        } else {
            startActivity(new Intent(mContext,SplashActivity.class));
            overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
        }
        finish();
    }



}
