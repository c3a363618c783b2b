/*
 * Stores a query result in the shared amsStatus and marks it ready; if the web app has already
 * launched it renders at once with tag actionQuery, otherwise the result only stays in amsStatus
 * and a warning is logged.
 */
package app.checkout;

import app.log.Logger;

public class QueryResultTask implements Runnable {
    public final QueryCallback queryCallback;
    public final String queryResult;

    public QueryResultTask(QueryCallback queryCallback, String queryResult) {
        this.queryCallback = queryCallback;
        this.queryResult = queryResult;
    }

    @Override
    public void run() {
        CheckoutBase.amsStatus.isReady = true;
        CheckoutBase.amsStatus.queryResult = this.queryResult;
        if (CheckoutBase.amsStatus.isLoaded) {
            this.queryCallback.checkoutBase.renderComponent(this.queryCallback.activity, this.queryCallback.sessionConfig, "actionQuery");
        } else {
            Logger.warn(CheckoutBase.LOG_TAG, "cache data wait launch to send");
        }
    }
}
