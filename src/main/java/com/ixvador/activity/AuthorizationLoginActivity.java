/*
 * Shows a confirm screen for a scanned code and, on confirm, sends that code to the server. init
 * reads the extras "cd", "ty", "msg" and "flag" into scanCode, authType, msg and flag. initUI then
 * uses flag and authType to choose the icon, title, button text and whether Cancel is visible.
 * toScanCode posts scanCode through RequestUtils.scanloginv2 and closes the screen on success. On
 * some failures it replaces scanCode with the server message, rewrites authType and flag, and runs
 * initUI again to show the result.
 */
package com.ixvador.activity;

import java.util.Collections;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.ixvador.Person_Module.activity.VipInfoActivity;
import com.ixvador.R;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.base.BaseModel;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.module_scan.bean.ScanLoginbean;
import com.ixvador.network.util.MyObserver;
import com.ixvador.network.util.RequestUtils;
import app.storage.SpUtils;
import com.ixvador.utils.alert.TToast;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

public class AuthorizationLoginActivity extends BaseActivity {
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;

    ImageView ivAvatar;
    TextView tvConfirm;
    TextView tvCancel;
    RelativeLayout rlDel;
    TextView tvTitle;
    @BindView(R.id.status_bar_view)
    View status_bar_view;


    private String authType;//授权类型
    private String scanCode; //扫码值
    private String scanf;
    private String flag;
    private String msg;
    private String mVerticalCodeId;


    /**
     * No model is used: requests go straight through RequestUtils, so onMessageResponse has
     * nothing to handle.
     */
    @Override
    protected BaseModel setModel() {
        return null;
    }

    @Override
    public void onMessageResponse(String originalData) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authorization_login;
    }


    @Override
    protected void init() {
        //设置沉浸状态栏view
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .init();
        // scanf is read from SpUtils under "scanf" and falls back to "1" when it is unset or
        // empty.
        scanf = SpUtils.getString(this, "scanf");

        // Without extras, scanCode, authType, msg and flag stay null, and initUI leaves the
        // layout's defaults in place.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            scanCode = b.getString("cd");
            authType = b.getString("ty");
            msg = b.getString("msg");
            flag = b.getString("flag");
        }
        if (TextUtils.isEmpty(scanf)) {
            scanf = "1";
        }
        if (scanf.equals("1")) {
            if (!TextUtils.isEmpty(authType)) {
                if (!authType.equals("12") && !authType.equals("13")) {
                    authType.equals("99");
                }
            }
        }
        initUI();
    }

    /**
     * 用户扫码
     */
    private void toScanCode() {
        // authType must be non-null here because onFailure compares it; both callers reach this
        // method only when authType is non-empty.
        showLoading();
        String code = scanCode;
        // The request carries a single entry: "cd" mapped to the scanned code.
        RequestUtils.scanloginv2(mContext, Collections.singletonMap("cd", code), new MyObserver<ScanLoginbean>(mContext) {
            @Override
            public void onSuccess(BaseResponse<ScanLoginbean> response) {
                hideLoading();
                if (response != null) {
                    TToast.show(response.getMsg());
                    finish();
                    // Closes the screen without an exit animation.
                    overridePendingTransition(0, 0);
                }
            }

            @Override
            public void onFailure(String msg, int code) {
                hideLoading();
                // Failure code 0 depends on the type. For "10", the server message is shown in
                // state "0"/"0". For "1", "2" or "8", it is shown in state "88"/"0". Any other
                // type just closes. Example: ty "1", server fails with code 0 and message m, so
                // scanCode = m, authType = "88", flag = "0", and the confirm button now goes back.
                if (code == 0) {
                    if (authType.equals("10")) {
                        scanCode = msg;
                        authType = "0";
                        flag = "0";
                        // initUI touches views, so it is posted to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                initUI();
                            }
                        });
                    } else {
                        if (authType.equals("1") || authType.equals("2") || authType.equals("8")) {
                            scanCode = msg;
                            authType = "88";
                            flag = "0";
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    initUI();
                                }
                            });
                        } else {
                            finish();
                            overridePendingTransition(0, 0);
                        }
                    }
                } else if (code == 2) {
                    if (authType.equals("10")) {
                        MobclickAgent.onEvent(mContext, "Scan");
                        scanCode = msg;
                        authType = "66";
                        flag = "2";
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                initUI();
                            }
                        });
                    }
                }
            }
        });

    }

    /**
     * 初始化UI
     */
    private void initUI() {
        // Views are looked up and listeners set again on every call, so initUI can run again after
        // a failure to redraw the screen.
        tvConfirm = findViewById(R.id.tvConfirm);
        tvCancel = findViewById(R.id.tvCancel);
        ivAvatar = findViewById(R.id.ivAvatar);
        tvTitle = findViewById(R.id.tvTitle);
        rlDel = findViewById(R.id.rlDel);

        rlDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        if (!TextUtils.isEmpty(authType)) {
            // When authType is non-empty, flag must be non-null, so a "ty" extra needs a "flag"
            // extra with it; flag values "0" and "2" are also set by toScanCode after a failure.
            if (flag.equals("1")) {
                if (authType.equals("1")) {//网页端
                    ivAvatar.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_san02));
                    tvTitle.setText("即将登录示例云存储网页端");
                    tvConfirm.setText("确定");
                    tvCancel.setVisibility(View.VISIBLE);
                } else if (authType.equals("2")) {//浏览器
                    ivAvatar.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_san03));
                    tvTitle.setText("即将在网页端载入原网站");
                    tvConfirm.setText("确定");
                    tvCancel.setVisibility(View.VISIBLE);
                } else if (authType.equals("8")) {
                    ivAvatar.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_san04));
                    tvTitle.setText("即将登录示例快传网页端");
                    tvConfirm.setText("确定");
                    tvCancel.setVisibility(View.VISIBLE);
                } else if (authType.equals("10")) {
                    // Type "10" sends the code at once, without waiting for a tap; the icon and
                    // title stay as they are until the reply.
                    toScanCode();
                } else if (authType.equals("12") || authType.equals("13")) {//弹出错误信息
                    ivAvatar.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_san01));
                    // Types "12" and "13" show msg from the extras; the other branches show
                    // scanCode, which holds the scanned value or a server message.
                    tvTitle.setText(msg);
                    tvConfirm.setText("确定");
                    tvCancel.setVisibility(View.GONE);
                } else if (authType.equals("99")) {
                    ivAvatar.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_san06));
                    tvTitle.setText(scanCode);
                    tvConfirm.setText("确定");
                    tvCancel.setVisibility(View.GONE);
                } else if (authType.equals("88")) {
                    ivAvatar.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_san06));
                    tvTitle.setText(scanCode);
                    tvConfirm.setText("确定");
                    tvCancel.setVisibility(View.GONE);
                } else {
                    ivAvatar.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_san06));
                    tvTitle.setText(scanCode);
                    tvConfirm.setText("确定");
                    tvCancel.setVisibility(View.GONE);
                }
            } else if (flag.equals("2")) {
                // Under flag "2", only type "66" changes the view; other types keep the layout's
                // defaults.
                if (authType.equals("66")) {//提示授权开通VIp
                    ivAvatar.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_san05));
                    tvTitle.setText(scanCode);
                    tvConfirm.setText("开通VIP");
                    tvCancel.setVisibility(View.GONE);
                }
            } else if (flag.equals("0")) {
                if (authType.equals("0")) {//提示授权失败
                    ivAvatar.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_san05));
                    tvTitle.setText(scanCode);
                    tvConfirm.setText("确定");
                    tvCancel.setVisibility(View.GONE);
                } else if (authType.equals("88")) {
                    ivAvatar.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_san06));
                    tvTitle.setText(scanCode);
                    tvConfirm.setText("确定");
                    tvCancel.setVisibility(View.GONE);
                } else {
                    ivAvatar.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_san06));
                    tvTitle.setText(scanCode);
                    tvConfirm.setText("确定");
                    tvCancel.setVisibility(View.GONE);
                }
            }
        }
        // Action by authType: "66" opens VipInfoActivity via toActivityFinish; "88", "0", "12" and
        // "13" go back; "10" logs "Scan" and sends; any other non-empty type, such as "2", "8" or
        // "99", sends the code.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(authType)) {
                    if (authType.equals("1")) {//确定开始授权
                        toScanCode();
                    } else if (authType.equals("66")) {
                        toActivityFinish(VipInfoActivity.class);
                    } else if (authType.equals("88") || authType.equals("0")) {//关闭
                        onBackPressed();
                    } else if (authType.equals("12") || authType.equals("13")) {
                        onBackPressed();
                    } else if (authType.equals("10")) {//直接自动授权
                        MobclickAgent.onEvent(mContext, "Scan");
                        toScanCode();
                        scanf.equals("1");
                    } else {
                        toScanCode();
                    }
                }

            }
        });
    }
}
