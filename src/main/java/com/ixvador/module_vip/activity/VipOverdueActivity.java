/*
 * Hosts a renewal screen whose body is one of two fragments, chosen by the mode in the renewal
 * info that VipModel fetches. init reads the launch extras and subscribes to two LiveDataBus keys.
 * It then requests renewal info tagged "vip_renewal", and onMessageResponse matches that tag and
 * passes mModel.renewVipInfo to showRenewalFragment. The toMain flag set through start decides how
 * the screen is left: by starting MainActivity and calling ActivityStackManager.finishAllExcept on
 * it, or by simply finishing. A true value on the refresh key repeats the request, and a true
 * value on the open-success key closes the screen.
 */
package com.ixvador.module_vip.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.ixvador.R;
import com.ixvador.activity.main.MainActivity;
import com.ixvador.base.BaseMvcActivity;
import com.ixvador.base.LiveDataBus;
import com.ixvador.databinding.ActivityVipOverdueBinding;
import com.ixvador.module_vip.VipModel;
import com.ixvador.module_vip.VipOverdueAFragment;
import com.ixvador.module_vip.VipOverdueBFragment;
import com.ixvador.module_vip.bean.RenewVipInfoBean;

import app.util.ActivityStackManager;
import app.util.ToastUtils;
import app.click.ClickFilter;

public class VipOverdueActivity extends BaseMvcActivity<ActivityVipOverdueBinding, VipModel> {
    /**
     * Extra keys written by start and read back by init; both sides must use these same constants.
     */
    private static final String BUNDLE_MSG_KEY = "bundle_msg";
    private static final String IS_TO_MAIN_KEY = "isToMain";

    /**
     * Set once in init from the launch extras, and false when no extras arrive. It is read by the
     * close button, the back key and the open-success observer.
     */
    private boolean toMain;
    /**
     * Tag passed to fetchRenewVipInfo and compared in onMessageResponse; messages with any other
     * value are ignored.
     */
    private final String renewalSource = "vip_renewal";
    /**
     * Each fragment is created and committed at most once per activity instance; a non-null field
     * means it has already been placed in R.id.content.
     */
    private VipOverdueAFragment fragmentA;
    private VipOverdueBFragment fragmentB;
    /**
     * message is the text from the launch extras, forwarded to whichever fragment is created under
     * the "msg" argument; mode holds the last mode received.
     */
    private String mode, message;

    @Override
    public void addOnclickListener() {
        binding.tvClose.setOnClickListener(this);
    }

    @Override
    public VipModel setModel() {
        return new VipModel(this);
    }

    @NonNull
    @Override
    public ActivityVipOverdueBinding setViewBinding() {
        return ActivityVipOverdueBinding.inflate(getLayoutInflater());
    }

    /**
     * 显示开通续费界面，按返回的模式显示A或B
     */
    private void showRenewalFragment(RenewVipInfoBean bean) {
        mode = bean.getMode();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Mode A needs body_A and mode B needs body_B. A mode whose body is null, or any other
        // mode, falls through to the toast and leaves the current content as it is.
        if ("A".equals(mode) && bean.getBody_A() != null) {
            binding.tvTitleLeft.setVisibility(View.VISIBLE);
            // On a repeated response in the same mode only the title visibility changes; the
            // existing fragment is kept, not replaced.
            if (fragmentA == null) {
                fragmentA = new VipOverdueAFragment();
                Bundle bundle = new Bundle();
                bundle.putString("msg", message);
                fragmentA.setArguments(bundle);
                fragmentTransaction.replace(R.id.content, fragmentA);
                // commitAllowingStateLoss lets the transaction go through even if the response
                // arrives after the activity's state was saved, instead of throwing.
                fragmentTransaction.commitAllowingStateLoss();
            }
        } else if ("B".equals(mode) && bean.getBody_B() != null) {
            binding.tvTitleLeft.setVisibility(View.INVISIBLE);
            if (fragmentB == null) {
                fragmentB = new VipOverdueBFragment();
                Bundle bundle = new Bundle();
                bundle.putString("msg", message);
                fragmentB.setArguments(bundle);
                fragmentTransaction.replace(R.id.content, fragmentB);
                fragmentTransaction.commitAllowingStateLoss();
            }
        } else {
            ToastUtils.show("当前网络环境不稳定，请检查网络环境或尝试刷新");
        }
    }

    /**
     * 打开过期续费页面
     */
    public static void start(Context context, String msg, boolean toMain) {
        Intent starter = new Intent(context, VipOverdueActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_MSG_KEY, msg);
        bundle.putBoolean(IS_TO_MAIN_KEY, toMain);
        starter.putExtras(bundle);
        context.startActivity(starter);
        ((Activity) context).overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
    }

    @Override
    public void init() {
        // Posts on the "finish_fastlogin" key before the screen is set up; the empty value itself
        // carries nothing.
        LiveDataBus.getInstance().with("finish_fastlogin").setValue("");//关闭快登页面
        setStatusAndNavigateBarColor(R.color.white, R.color.white);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            message = extras.getString(BUNDLE_MSG_KEY);
            toMain = extras.getBoolean(IS_TO_MAIN_KEY);
        }

        //刷新续费信息
        LiveDataBus.getInstance().with("vip_overdue_refresh", boolean.class, false).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Both observers are bound to this activity's lifecycle through observe(this,
                // ...). Only a true value acts, so posting false does nothing.
                if (aBoolean) {
                    refreshRenewal(VipOverdueActivity.this);
                }
            }
        });
        //监听vip开通成功
        LiveDataBus.getInstance()
                .with("bus_vip_open_success", boolean.class, false)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        // On a true open-success value the screen finishes with the change
                        // animation, first opening MainActivity when toMain is set.
                        if(aBoolean){
                            if(isToMain(VipOverdueActivity.this)){
                                openActivity(VipOverdueActivity.this,MainActivity.class);
                            }
                            finish();
                            overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                        }
                    }
                });

        requestRenewal();
    }

    /**
     * Called from init and again from the refresh observer. Each call issues a new fetch with the
     * same tag, and the result is handled in onMessageResponse.
     */
    private void requestRenewal() {
        mModel.fetchRenewVipInfo(renewalSource);
    }

    @Override
    public void onClick(View view) {
        // ClickFilter drops rapid repeat taps on the same view id, so one close tap cannot start
        // MainActivity twice.
        if (ClickFilter.isFastClick(view.getId())) return;
        if (view.getId() == R.id.tv_close) {
            mModel.recordLog("23");
            //关闭
            if (toMain) {
                startActivity(MainActivity.class);
                ActivityStackManager.getInstance().finishAllExcept(MainActivity.class);
            } else {
                finish();
                overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
            }
        }
    }

    @Override
    public void onMessageResponse(String message) {
        if(renewalSource.equals(message)){
            showRenewalFragment(mModel.renewVipInfo);//过期续费
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back mirrors the close button without logging, and the event is then consumed and not
        // passed to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (toMain) {
                startActivity(MainActivity.class);
                ActivityStackManager.getInstance().finishAllExcept(MainActivity.class);
            } else {
                finish();
                overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
            }
            return true;
        }
        // Any key other than back goes to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Static helpers used from the anonymous observers; each only forwards to the given activity
     * instance.
     */
    public static void refreshRenewal(VipOverdueActivity context) {
        context.requestRenewal();
    }

    public static boolean isToMain(VipOverdueActivity context) {
        return context.toMain;
    }

    public static void openActivity(VipOverdueActivity context, Class c) {
        context.startActivity(c);
    }
}
