/*
 * Wraps the launcher behind a static factory: with stores the activity, and pay builds the
 * launcher, passes the order string and adapts the launcher's result listener to the smaller
 * three-method callback.
 */
package pay;

import android.app.Activity;

/**
 * 用订单串拉起支付宝支付（AlipayLauncher），结果回到 AlipayCallback：
 * 9000 成功，6001 取消，4000 失败与 6002 网络错误走 onPayError，8000 处理中不回调。
 */
public class AlipayHelper {

    public interface AlipayCallback {
        void onPaySuccess();

        void onPayCancel();

        void onPayError(int code, String msg);
    }

    private final Activity activity;

    private AlipayHelper(Activity activity) {
        this.activity = activity;
    }

    public static AlipayHelper with(Activity activity) {
        return new AlipayHelper(activity);
    }

    public void pay(String orderInfo, final AlipayCallback callback) {
        // A null order string is sent as an empty one, and the activity is passed on unchecked;
        // with a null callback, every result is silently dropped.
        AlipayLauncher.create(activity).setPaySign(orderInfo == null ? "" : orderInfo).setPayResultListener(new PayResultListener() {
            @Override
            public void onPaySuccess() {
                if (callback != null) callback.onPaySuccess();
            }

            @Override
            public void onPayCancel() {
                if (callback != null) callback.onPayCancel();
            }

            @Override
            public void onPaying() {
            }

            @Override
            public void onPayConnectError() {
                if (callback != null) callback.onPayError(6002, "网络连接出错");
            }

            @Override
            public void onPayFailure() {
                // Both failure hooks end in the same 4000 error, whichever one the launcher calls.
                onPayFail();
            }

            @Override
            public void onPayFail() {
                if (callback != null) callback.onPayError(4000, "支付失败");
            }
        }).pay();
    }
}
