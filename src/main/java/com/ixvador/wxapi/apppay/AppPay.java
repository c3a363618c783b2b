package com.ixvador.wxapi.apppay;

import android.app.Activity;
import android.content.Intent;

import com.ixvador.wxapi.WXPayReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Hands a WeChat payment to the WeChat app. The result comes back to the pay screens as the
 * "action_wx_pay_result" broadcast with "key_code" 0 (paid), -1 (failed) or -2 (cancelled).
 */
public class AppPay {
    public static final String ACTION_PAY_RESULT = "action_wx_pay_result";

    private final Activity activity;

    public AppPay(Activity activity) {
        this.activity = activity;
    }

    public void sendWXPayReq(WXPayReq wxPayReq) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, wxPayReq.getAppId());
        PayReq req = new PayReq();
        req.appId = wxPayReq.getAppId();
        req.partnerId = wxPayReq.getPartnerId();
        req.prepayId = wxPayReq.getPrepayId();
        req.packageValue = wxPayReq.getPackageValue();
        req.nonceStr = wxPayReq.getNonceStr();
        req.timeStamp = wxPayReq.getTimestamp();
        req.sign = wxPayReq.getSign();
        // When WeChat does not take the request no payment happens, so the screens are told it
        // was cancelled (a broadcast without key_code would read as paid).
        if (!api.sendReq(req)) {
            Intent intent = new Intent(ACTION_PAY_RESULT);
            intent.setPackage(activity.getPackageName());
            intent.putExtra("key_code", -2);
            activity.sendBroadcast(intent);
        }
    }
}
