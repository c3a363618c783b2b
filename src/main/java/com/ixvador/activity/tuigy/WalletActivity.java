/*
 * Shows the user's wallet: on creation it styles the status and navigation bars, reads a stored
 * "other" flag, wires the screen's views, then requests wallet data once. A successful response
 * fills the amount and link text and keeps the returned url in a field. The confirm button starts
 * another installed app when the package manager can resolve its launch intent, and otherwise
 * opens an in-app web page.
 */
package com.ixvador.activity.tuigy;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.ixvador.MyApplication;
import com.ixvador.R;
import com.ixvador.activity.web.LoadWebActivity;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.network.model.BaseResponse;
import com.ixvador.network.model.WalletModel;
import com.ixvador.network.util.DataResultException;
import com.ixvador.network.util.RetrofitUtil;
import app.storage.SpUtils;
import com.ixvador.utils.StringUtil;
import com.ixvador.utils.alert.TToast;
import com.ixvador.utils.ClickUtils;
import com.gyf.immersionbar.ImmersionBar;

import rx.Subscriber;

public class WalletActivity extends BaseActivity {
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.tvWeb)
    TextView tvWeb;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.showApp)
    CardView showApp;
    /**
     * url is written only by refresh; other is read once in onCreate and decides the app card's
     * visibility.
     */
    private String url, other;
    private Intent intent;
    private PackageManager packageManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        ImmersionBar.setStatusBarView(this, status_bar_view);
        ImmersionBar.with(this).statusBarColor(R.color.white).init();
        ImmersionBar.with(this).fullScreen(false).navigationBarColor(R.color.default_window_background1).init();
        // Must run before initUI, which reads other to show or hide the app card.
        other = SpUtils.getString(mContext, "other");
        initUI();
        getData();
    }

    //获取我的钱包数据
    private void getData() {
        // The dialog opened here is closed by onNext, onError or onCompleted, so a success path
        // calls dismiss twice (onNext, then onCompleted).
        LoaddingShow();
        RetrofitUtil.getInstance().getWallet(MyApplication.getToken(), MyApplication.getVersionCode(), new Subscriber<BaseResponse<WalletModel>>() {
            @Override
            public void onCompleted() {
                LoaddingDismiss();
            }

            @Override
            public void onError(Throwable e) {
                LoaddingDismiss();
                // Only DataResultException carries a message to show; any other failure just
                // closes the dialog and leaves the views empty.
                if (e instanceof DataResultException) {
                    TToast.show(((DataResultException) e).getMsg());
                }
            }

            @Override
            public void onNext(BaseResponse<WalletModel> baseResponse) {
                LoaddingDismiss();
                // Status "1" is the only success value; any other status shows the response
                // message and leaves the views unchanged.
                if (baseResponse.getStatus().equals("1")) {
                    WalletModel model = baseResponse.getData();
                    refresh(model);
                } else {
                    TToast.show(baseResponse.getMsg());
                }
            }
        });
    }

    //刷新页面
    private void refresh(WalletModel model) {
        url=model.getUrl();
        tvMoney.setText(model.getWealth());
        tvWeb.setText(url);
    }

    private void initUI() {
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        // An empty flag leaves the card at the visibility the layout declares; "1" shows it and
        // any other value hides it.
        if (!StringUtil.isEmpty(other)) {
            if (other.equals("1")) {
                showApp.setVisibility(View.VISIBLE);
            } else {
                showApp.setVisibility(View.GONE);
            }
        }
        //设置TextView的下划线
        tvWeb.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        //跳转APP
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The launch runs only when isFastClick returns true, so rapid repeated taps do
                // not open several screens.
                if (ClickUtils.isFastClick()) {
                    packageManager = mContext.getPackageManager();
                    // getLaunchIntentForPackage returns null when that package is not installed or
                    // has no launcher activity, which selects the web fallback.
                    intent = packageManager.getLaunchIntentForPackage("com.wanyue.tuiguangyi");
                    if (intent != null) {
                        startActivity(intent);
                    }else{
                        // The fallback passes a fixed title and page url to LoadWebActivity as the
                        // "title" and "url" extras.
                        startActivity(new Intent(mContext, LoadWebActivity.class).putExtra("title","橘猫众包").putExtra("url","https://www.cloudhost.example/static/wap/tgywap.html"));
                    }
                }
            }
        });
    }
}
