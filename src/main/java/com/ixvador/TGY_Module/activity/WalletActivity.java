/*
 * Shows the user's wallet balance and a button that opens a companion app when it is installed, or
 * an in-app web page otherwise. init reads the stored "other" setting to decide whether the
 * showApp card appears, wires the button, and asks TGYModel for the wallet under the tag
 * "jm_wallet". When the model reports back through onMessageResponse with that tag, refresh copies
 * the url and the wealth from the model's walletBean onto the screen.
 */
package com.ixvador.TGY_Module.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.ixvador.R;
import com.ixvador.activity.LoadWebActivity;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.network.bean.WalletBean;
import com.ixvador.network.model.TGYModel;
import com.ixvador.utils.ClickUtils;
import app.storage.SpUtils;

public class WalletActivity extends BaseActivity<TGYModel> {
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.showApp)
    CardView showApp;
    //用于获取手机里的app的包名Activity
    private PackageManager packageManager;
    //判断当前APP是否安装
    private Intent intent;
    /**
     * Filled from the wallet data in refresh.
     */
    private String url;
    private String other;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected TGYModel setModel() {
        return new TGYModel(this);
    }

    @Override
    protected void init() {
        // Read from SpUtils storage on each init, so the card's visibility follows the last stored
        // value.
        other = SpUtils.getString(mContext, "other");
        setBackView();
        setImmersionBar(0);
        setTitle("钱包");
        isHideLine();
        // When no "other" value is stored, the card keeps the visibility the layout gives it; "1"
        // shows it and any other value hides it.
        if (!TextUtils.isEmpty(other)) {
            if (other.equals("1")) {
                showApp.setVisibility(View.VISIBLE);
            } else {
                showApp.setVisibility(View.GONE);
            }
        }
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Proceeds only when ClickUtils.isFastClick() returns true; otherwise the tap is
                // dropped.
                if (!ClickUtils.isFastClick()) {
                    return;
                }

                //判断安装
                packageManager = mContext.getPackageManager();
                //使用PackageManager的getLaunchIntentForPackage()可以查询一个Activity的到intent
                //在进行查询的时候，最重要的就是要输入app的包名，比如要跳转到微信，包名就是com.tencent.mm
                //Activity声明为exported="true",或android:process为非默认（既默认不需要管）的才可以
                intent = packageManager.getLaunchIntentForPackage("com.wanyue.tuiguangyi");
                // getLaunchIntentForPackage returns null when the package has no launchable
                // activity, the not-installed case, and the fallback opens LoadWebActivity with
                // "title" and "url" extras.
                if (intent != null) {
                    startActivity(intent);
                } else {
                    startActivity(new Intent(mContext, LoadWebActivity.class)
                            .putExtra("title", "橘猫众包")
                            .putExtra("url", "https://www.app.example/static/wap/tgywap.html"));
                }
            }
        });
        // The balance appears only once onMessageResponse receives this same tag, so both tag
        // strings must match.
        mModel.getWallet(mContext, "jm_wallet");
    }

    /**
     * 刷新UI
     */
    private void refresh(WalletBean object) {
        url = object.getUrl();
        tvMoney.setText(object.getWealth());
    }

    @Override
    public void onMessageResponse(String tag) {
        // Other tags are ignored, and comparing from the literal side keeps a null tag from
        // throwing.
        if ("jm_wallet".equals(tag)) {
            refresh(mModel.walletBean);
        }
    }
}
