/*
 * Receives the payment-session query result from queryRenderData and posts it to the main thread
 * as a QueryResultTask, keeping the activity and session it was created with for the render.
 */
package app.checkout;

import android.app.Activity;

import app.result.ResultCallback;
import session.PaymentSessionConfig;
import app.util2.MainExecutor;

public class QueryCallback implements ResultCallback<String> {
    public final CheckoutBase checkoutBase;
    public final Activity activity;
    public final PaymentSessionConfig sessionConfig;

    public QueryCallback(CheckoutBase checkoutBase, Activity activity, PaymentSessionConfig sessionConfig) {
        this.checkoutBase = checkoutBase;
        this.activity = activity;
        this.sessionConfig = sessionConfig;
    }

    @Override
    public void onResult(String queryResult) {
        MainExecutor.runOnMain(new QueryResultTask(this, queryResult));
    }
}
