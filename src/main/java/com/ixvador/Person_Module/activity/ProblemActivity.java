/*
 * Shows one of three fixed help texts, chosen by the "flag" extra, under a title taken from the
 * "title" extra.
 */
package com.ixvador.Person_Module.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvador.R;
import com.ixvador.Main_Module.base.BaseActivity;
import com.ixvador.base.BaseModel;

public class ProblemActivity extends BaseActivity {


    @BindView(R.id.tvContent)
    TextView tvContent;

    /**
     * pro01, pro02 and pro03 are shown for flag "1", "2" and "3" respectively.
     */
    String pro01 = "如需取消连续订阅，请在 支付宝中关闭。路径为：我的 -- 设置 --" +
            " 支付设置 -- 免密支付/自动扣款，点击关闭/停用即可。取消订阅应该在会员服" +
            "务到期前，提前至少 72 小时完成，否则该订阅将继续有效。\n";
    String pro02 = "由于苹果公司政策，iOS 客户端无法使用微信等渠道支付。你可以在 Web 端相应页面" +
            "点击购买，使用微信扫码支付。在 Web 端购买的商品会送达至登录帐号名下，请在购买前确认不要" +
            "登录错误的帐号。";
    String pro03 = "会员购买成功后，进入「飞猫盘-我的」页面查看会员权益是否生效。";

    private String title, flag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_problem;
    }

    @Override
    protected void init() {
        setBackView();
        setImmersionBar(0);
        Bundle bundle = getIntent().getExtras();
        // Without extras, both title and flag stay null.
        if (bundle != null) {
            title = bundle.getString("title");
            flag = bundle.getString("flag");
        }
        setTitle(title);

        // Any flag other than "1" to "3", including null, leaves tvContent with whatever text the
        // layout gives it.
        if ("1".equals(flag)) {
            tvContent.setText(pro01);
        } else if ("2".equals(flag)) {
            tvContent.setText(pro02);
        } else if ("3".equals(flag)) {
            tvContent.setText(pro03);
        }

    }

    @Override
    public void onMessageResponse(String event) {

    }

    @Override
    protected BaseModel setModel() {
        // Returns null, so no model is created for this screen.
        return null;
    }
}
