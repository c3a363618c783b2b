/*
 * Shows a step-by-step tutorial overlay on top of the main screen: each tap on the image moves to
 * the next picture, and a skip button closes it at any point. The extras "flag" and "first_login"
 * are read once in onCreate and decide the path: flag "0" runs the multi-step sequence, and any
 * other value shows a single picture. At some steps the sequence also fires background requests
 * for points, sign-in and exchange. The activity is registered on EventBus from onCreate until
 * onDestroy so it can react to IsGuideEvent, and closing posts a MainMessEvent so the main screen
 * can respond.
 */
package com.ixvador.activity.main;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.module_bind.activity.BindPhoneActivity;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.event.IsGuideEvent;
import com.ixvador.event.MainMessEvent;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.model.SignModel;
import com.ixvador.network.util.DataResultException;
import com.ixvador.network.util.RetrofitTGYUtil;
import com.ixvador.network.util.RetrofitUtil;
import com.ixvador.utils.alert.TToast;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class GuidanceActivity extends BaseActivity {

    /**
     * These view fields are filled by GuidanceActivity_ViewBinding from the layout's ids and set
     * back to null by its unbind, so they are only usable between those two points.
     */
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
     * "0" selects the multi-step tutorial; any other value, including null when no extras were
     * passed, selects the single-image guide.
     */
    private String flag;
    /**
     * "1" picks different images at steps 3 and 4 and the bind-points request at step 4; the skip
     * button's analytics event name depends on whether this is "0".
     */
    private String first_login;
    /**
     * Number of the tap being handled, starting at 1 and incremented after each tap; taps 1 to 9
     * change the picture and tap 10 or later closes the tutorial.
     */
    private int step = 1;//引导页

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guidance);
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(GuidanceActivity.this)
                .statusBarColor(R.color.black_trans50)
                .init();
        // A second ImmersionBar setup for the navigation bar, on top of the status bar colour set
        // just above.
        ImmersionBar.with(this).fullScreen(false).navigationBarColor(R.color.black).init();
        // Registration must come before any IsGuideEvent can arrive and is undone in onDestroy;
        // without the unregister the bus would keep a reference to a destroyed activity.
        EventBus.getDefault().register(this);
        // Without extras, flag and first_login stay null, which leads initUI into the single-image
        // branch.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            flag = bundle.getString("flag");
            first_login = bundle.getString("first_login");
        }
        // Must run after the extras are read, because initUI picks the tap behaviour once from
        // flag.
        initUI();
    }

    /**
     * Delivered on the main thread, so it can finish the activity directly; flag "1" requests
     * bind-phone points and keeps the tutorial open, while any other flag closes it the same way
     * the skip button does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIsGuideEvent(IsGuideEvent event) {
        if (event != null) {
            if ("1".equals(event.getFlag())) {
                toBindPhone();
            } else {
                EventBus.getDefault().post(new MainMessEvent("", "7"));
                finish();
                // Called right after finish so the exit uses these animations instead of the
                // default.
                overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
            }
        }
    }


    private void initUI() {
        ll_guidance.setBackgroundColor(getResources().getColor(R.color.black_trans50));
        // The skip button closes the tutorial at any step and in both modes.
        tvJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);

                EventBus.getDefault().post(new MainMessEvent("", "7"));
                // Only "0" logs GuidanceClick; null or any other value logs
                // PrivateCloudGuideClick.
                if ("0".equals(first_login)) {
                    MobclickAgent.onEvent(mContext, "GuidanceClick");
                } else {
                    MobclickAgent.onEvent(mContext, "PrivateCloudGuideClick");
                }
            }
        });
        if ("0".equals(flag)) {
            iv_guidance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Worked case with first_login "1": tap 1 shows guide_bg_02, tap 2
                    // guide_bg_03, tap 3 guide_bg_12, and tap 4 requests points and shows
                    // guide_bg_07.
                    if (step == 1) {
                        ll_bg.setBackgroundColor(getResources().getColor(R.color.white));
                        iv_guidance.setImageResource(R.mipmap.guide_bg_02);
                    } else if (step == 2) {
                        ll_bg.setBackgroundColor(getResources().getColor(R.color.default_window_background));
                        iv_guidance.setImageResource(R.mipmap.guide_bg_03);
                    } else if (step == 3) {
                        if ("1".equals(first_login)) {
                            ll_bg.setBackgroundColor(getResources().getColor(R.color.default_window_background));
                            iv_guidance.setImageResource(R.mipmap.guide_bg_12);
                        } else {
                            ll_bg.setBackgroundColor(getResources().getColor(R.color.default_window_background));
                            iv_guidance.setImageResource(R.mipmap.guide_bg_06);
                        }
                    } else if (step == 4) {
                        if ("1".equals(first_login)) {
                            toBindPhone();
                            ll_bg.setBackgroundColor(getResources().getColor(R.color.default_window_background));
                            iv_guidance.setImageResource(R.mipmap.guide_bg_07);
                        } else {
                            // Outside the first-login path, step 4 opens BindPhoneActivity with
                            // "isguide" set to "1" and swaps the picture two seconds later, so the
                            // change happens behind the new screen.
                            Bundle bundle = new Bundle();
                            bundle.putString("isguide", "1");
                            toActivity(BindPhoneActivity.class, bundle);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The null check covers the delayed run happening after the
                                    // views were cleared.
                                    if (ll_bg != null)
                                        ll_bg.setBackgroundColor(getResources().getColor(R.color.default_window_background));
                                    iv_guidance.setImageResource(R.mipmap.guide_bg_07);
                                }
                            }, 2 * 1000);
                        }
                    } else if (step == 5) {
                        ll_bg.setBackgroundColor(getResources().getColor(R.color.default_window_background));
                        iv_guidance.setImageResource(R.mipmap.guide_bg_04);
                    } else if (step == 6) {//sign
                        // The sign-in request runs in the background, and the picture changes at
                        // once without waiting for its reply.
                        toSign();
                        ll_bg.setBackgroundColor(getResources().getColor(R.color.default_window_background));
                        iv_guidance.setImageResource(R.mipmap.guide_bg_05);
                    } else if (step == 7) {
                        ll_bg.setBackgroundColor(getResources().getColor(R.color.default_window_background));
                        iv_guidance.setImageResource(R.mipmap.guide_bg_08);
                    } else if (step == 8) {
                        ll_bg.setBackgroundColor(getResources().getColor(R.color.default_window_background));
                        iv_guidance.setImageResource(R.mipmap.guide_bg_09);
                    } else if (step == 9) {//积分兑换
                        // The exchange request is fired the same way, with the picture advancing
                        // immediately.
                        toExchange();
                        ll_bg.setBackgroundColor(getResources().getColor(R.color.default_window_background));
                        iv_guidance.setImageResource(R.mipmap.guide_bg_10);
                    } else {
                        MobclickAgent.onEvent(mContext, "GuidanceClick");
                        EventBus.getDefault().post(new MainMessEvent("", "7"));
                        finish();
                        overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
                    }
                    // Incremented after the branch, so during a tap step holds that tap's number.
                    step++;
                }
            });
        } else {
            // Single-image mode shows one picture, and a tap closes it without posting
            // MainMessEvent.
            ll_bg.setBackgroundColor(getResources().getColor(R.color.default_window_background));
            iv_guidance.setImageResource(R.mipmap.guide_bg_11);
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
     * 绑定手机积分
     */
    private void toBindPhone() {
        // Requests points with the inherited token and the fixed argument "4"; only a
        // DataResultException shows its message, and any other error is dropped silently.
        RetrofitUtil.getInstance().getPoint(token, "4", new Subscriber<BaseResponse<String>>() {
            @Override
            public void onError(Throwable e) {
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                }
            }

            @Override
            public void onNext(BaseResponse<String> reslut) {
                reslut.getStatus().equals("1");
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    private void toExchange() {
        // Sends the fixed argument "1"; only a DataResultException shows its message to the user.
        RetrofitTGYUtil.getInstance().purchaseByPoint("1", new Subscriber<BaseResponse<String>>() {
            @Override
            public void onError(Throwable e) {
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                }
            }

            @Override
            public void onNext(BaseResponse<String> response) {
                if (response.getStatus().equals("1")) {
                    String data = response.getData();
                }
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    /**
     * 签到
     */
    private void toSign() {
        // Unlike toBindPhone, this takes its token from MyApplication.getToken(); only a
        // DataResultException shows its message.
        RetrofitUtil.getInstance().getTotask(MyApplication.getToken(), new Subscriber<BaseResponse<SignModel>>() {
            @Override
            public void onError(Throwable e) {
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                }
            }

            @Override
            public void onNext(BaseResponse<SignModel> dataBaseResponse) {
                if (dataBaseResponse.getStatus().equals("1")) {
                    SignModel data = dataBaseResponse.getData();
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so that no events are delivered after
        // destruction.
        EventBus.getDefault().unregister(this);
    }
}
