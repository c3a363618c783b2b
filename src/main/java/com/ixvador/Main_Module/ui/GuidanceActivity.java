/*
 * Shows a full-screen onboarding overlay and walks the user through guide images until it closes
 * itself. The intent extras flag and first_login pick the path. With flag "0", each tap on the
 * image moves a step counter through a fixed image sequence and fires point, sign-in and exchange
 * requests at certain steps. Any other flag shows a single image that one tap closes. first_login
 * also chooses image variants and the analytics event names. The activity listens on EventBus
 * between init and onDestroy, so a bind-phone screen can report back through IsGuideEvent.
 */
package com.ixvador.Main_Module.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvador.module_bind.activity.BindPhoneActivity;
import com.ixvador.R;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.base.BaseModel;
import com.ixvador.event.IsGuideEvent;
import com.ixvador.event.MainMessEvent;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.bean.PoiontBean;
import com.ixvador.network.bean.SignBean;
import com.ixvador.network.util.MyObserver;
import com.ixvador.network.util.RequestUtils;
import com.ixvador.utils.alert.TToast;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 *功能：新手引导页
 */
public class GuidanceActivity extends BaseActivity {
    @BindView(R.id.ll_guidance)
    RelativeLayout ll_guidance;
    @BindView(R.id.ll_bg)
    LinearLayout ll_bg;
    @BindView(R.id.iv_guidance)
    ImageView iv_guidance;
    @BindView(R.id.tvJump)
    TextView tvJump;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    /**
     * flag and first_login stay null when the intent has no extras; the string comparisons below
     * treat null like any value other than "0" or "1".
     */
    private String flag;
    private String first_login;
    /**
     * Number of the next tap on the guide image, starting at 1; the click branch reads it and
     * increments it afterwards.
     */
    private int step = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_guidance;
    }

    @Override
    protected BaseModel setModel() {
        return null;
    }

    @Override
    protected void init() {
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this).statusBarColor(R.color.black_trans50).init();
        //底部栏沉浸
        ImmersionBar.with(this).fullScreen(false).navigationBarColor(R.color.black).init();
        // This registration is paired with the unregister in onDestroy and is what lets
        // onIsGuideEvent receive events.
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            flag = bundle.getString("flag");
            first_login = bundle.getString("first_login");
        }
        ll_guidance.setBackgroundColor(getResources().getColor(R.color.black_trans50));
        //跳过点击事件
        tvJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping closes the guide at any step and posts MainMessEvent "7", as the normal
                // end of the tutorial does. first_login "0" logs GuidanceClick; any other value,
                // null included, logs PrivateCloudGuideClick.
                finish();
                overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                EventBus.getDefault().post(new MainMessEvent("", "7"));
                if ("0".equals(first_login)) {
                    MobclickAgent.onEvent(mContext, "GuidanceClick");
                }else{
                    MobclickAgent.onEvent(mContext, "PrivateCloudGuideClick");
                }
            }
        });
        // Only the exact string "0" starts the multi-step tutorial, so a missing flag falls
        // through to the single-image path.
        if ("0".equals(flag)) {
            iv_guidance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tap n shows the image for step n. For example, the first tap shows
                    // guide_bg_002 and leaves step at 2. The third tap shows guide_bg_012 when
                    // first_login is "1" and guide_bg_006 otherwise.
                    if (step == 1) {
                        ll_bg.setBackgroundColor(getResources().getColor(R.color.white));
                        iv_guidance.setImageResource(R.mipmap.guide_bg_002);
                    } else if (step == 2) {
                        ll_bg.setBackgroundColor(getResources().getColor(R.color.default_background));
                        iv_guidance.setImageResource(R.mipmap.guide_bg_003);
                    } else if (step == 3) {
                        if ("1".equals(first_login)) {
                            ll_bg.setBackgroundColor(getResources().getColor(R.color.default_background));
                            iv_guidance.setImageResource(R.mipmap.guide_bg_012);
                        } else {
                            ll_bg.setBackgroundColor(getResources().getColor(R.color.default_background));
                            iv_guidance.setImageResource(R.mipmap.guide_bg_006);
                        }

                    } else if (step == 4) {
                        // With first_login "1" the bind-phone points are requested directly.
                        // Otherwise BindPhoneActivity opens with isguide "1", and the background
                        // and image change only after the delay.
                        if ("1".equals(first_login)) {
                            toBindPhone();
                            ll_bg.setBackgroundColor(getResources().getColor(R.color.default_background));
                            iv_guidance.setImageResource(R.mipmap.guide_bg_007);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("isguide", "1");
                            toActivity(BindPhoneActivity.class, bundle);
                            // The Handler created here posts to the current thread's looper, which
                            // is the main thread inside a click listener, so the update runs on
                            // the UI thread 2000 ms later.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    if (ll_bg != null) {//判断ll_bg是否存活
                                        ll_bg.setBackgroundColor(getResources().getColor(R.color.default_background));
                                    }
                                    iv_guidance.setImageResource(R.mipmap.guide_bg_007);
                                }
                            }, 2000);//延迟执行2000毫秒
                        }

                    } else if (step == 5) {
                        ll_bg.setBackgroundColor(getResources().getColor(R.color.default_background));
                        iv_guidance.setImageResource(R.mipmap.guide_bg_004);

                    } else if (step == 6) {
                        // Step 6 triggers the automatic sign-in request and step 9 the points
                        // exchange. Both requests run asynchronously, so the image changes without
                        // waiting for a reply.
                        toSign();
                        ll_bg.setBackgroundColor(getResources().getColor(R.color.default_background));
                        iv_guidance.setImageResource(R.mipmap.guide_bg_005);

                    } else if (step == 7) {
                        ll_bg.setBackgroundColor(getResources().getColor(R.color.default_background));
                        iv_guidance.setImageResource(R.mipmap.guide_bg_008);
                    } else if (step == 8) {
                        ll_bg.setBackgroundColor(getResources().getColor(R.color.default_background));
                        iv_guidance.setImageResource(R.mipmap.guide_bg_009);
                    } else if (step == 9) {
                        toExchange();
                        ll_bg.setBackgroundColor(getResources().getColor(R.color.default_background));
                        iv_guidance.setImageResource(R.mipmap.guide_bg_010);
                    } else {
                        MobclickAgent.onEvent(mContext, "GuidanceClick");
                        EventBus.getDefault().post(new MainMessEvent("", "7"));
                        finish();
                        overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                    }
                    // The increment follows the branch, so each branch sees the step number of the
                    // tap that triggered it.
                    step++;
                }
            });

        } else {
            // This path does not post MainMessEvent "7" when it closes, unlike the skip button and
            // the end of the tutorial.
            ll_bg.setBackgroundColor(getResources().getColor(R.color.default_background));
            iv_guidance.setImageResource(R.mipmap.guide_bg_011);
            iv_guidance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(mContext, "PrivateCloudGuideClick");
                    finish();
                    overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                }
            });
        }
    }

    /**
     * Runs on the main thread. Flag "1" only requests the bind-phone points and keeps the guide
     * open. Any other flag posts MainMessEvent "7" and closes the guide, and a null event is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIsGuideEvent(IsGuideEvent data) {
        if (data != null) {
            if ("1".equals(data.getFlag())) {
                toBindPhone();
            } else {
                EventBus.getDefault().post(new MainMessEvent("", "7"));
                finish();
                overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
            }
        }
    }

    @Override
    public void onMessageResponse(String msg) {

    }

    /**
     * 绑定手机加积分
     */
    private void toBindPhone() {
        // Requests points with argument "4". Success is ignored, and only a failure surfaces, as a
        // toast with the failure message.
        RequestUtils.getPointV1(mContext, "4", new MyObserver<String>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> value) {
            }

            @Override
            public void onFailure(String msg, int errCode) {
                TToast.show(msg);
            }
        });
    }

    /**
     * 积分兑换
     */
    private void toExchange() {
        // Calls purchaseByPoint with argument "1"; the returned PoiontBean is not used, and a
        // failure shows a toast.
        RequestUtils.purchaseByPoint(mContext, "1", new MyObserver<PoiontBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<PoiontBean> value) {

            }

            @Override
            public void onFailure(String msg, int errCode) {
                TToast.show(msg);
            }
        });
    }

    /**
     * 自动签到
     */
    private void toSign() {
        // Same pattern for the sign-in task: the SignBean result is discarded, and a failure is
        // shown as a toast.
        RequestUtils.getTotask(mContext, new MyObserver<SignBean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<SignBean> value) {

            }

            @Override
            public void onFailure(String msg, int errCode) {
                TToast.show(msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
