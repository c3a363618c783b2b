/*
 * Decides when the CheckoutBase host renders a payment component, using the isReady flag on the
 * given AmsMessageWrapper to hold back paths that must wait for an earlier query or submit.
 * handleAction sends AUTO_DEBIT to the auto-debit path and every other action, including null, to
 * the launch path, and each path ends in at most one host.renderComponent call.
 */
package app.payment.render;

import android.app.Activity;
import android.text.TextUtils;

import app.checkout.CheckoutBase;
import app.checkout2.AmsMessageWrapper;

import app.log.Logger;

import policy.AutoDebitChecker;

import action.ActionUrlUtils;

import session.PaymentSessionConfig;

public class ProductRenderHandler {

    public final CheckoutBase host;

    public ProductRenderHandler(CheckoutBase host) {
        this.host = host;
    }

    public void handleAction(String action, Activity activity, AmsMessageWrapper amsStatus, PaymentSessionConfig paySession) {
        if ("AUTO_DEBIT".equals(action)) {
            handleAutoDebit(activity, amsStatus, paySession);
        } else {
            handleLaunch(activity, amsStatus, paySession);
        }
    }

    /**
     * SMS renders at once; REDIRECT renders only once amsStatus is ready; null sessions,
     * non-auto-debit sessions, empty types and other types render nothing.
     */
    public final void handleAutoDebit(Activity activity, AmsMessageWrapper amsStatus, PaymentSessionConfig paySession) {
        if (paySession == null) {
            return;
        }
        if (!paySession.isAutoDebit()) {
            return;
        }
        String type = paySession.getAutoDebitType();
        Logger.info("PaymentProductRenderHandler", "autoDebit- type: " + type);
        if (TextUtils.isEmpty(type)) {
            return;
        }
        if ("SMS".equals(type)) {
            host.renderComponent(activity, paySession, "autoDebit-");
        } else if ("REDIRECT".equals(type)) {
            if (amsStatus.isReady) {
                host.renderComponent(activity, paySession, "autoDebit-");
            }
        }
    }

    /**
     * V2 sessions needing a token, auto-debit or a callback URL wait for isReady; other V2
     * sessions render at once; V1 and null sessions render only when ready.
     */
    public final void handleLaunch(Activity activity, AmsMessageWrapper amsStatus, PaymentSessionConfig paySession) {
        if (paySession != null && paySession.isV2()) {
            if (paySession.isAutoDebitWithToken() || AutoDebitChecker.check(paySession) || ActionUrlUtils.needsCallbackUrl(paySession)) {
                if (amsStatus.isReady) {
                    host.renderComponent(activity, paySession, "onLaunch v2 token ");
                }
            } else {
                host.renderComponent(activity, paySession, "onLaunch v2 ");
            }
        } else if (amsStatus.isReady) {
            host.renderComponent(activity, paySession, "onLaunch v1 ");
        }
    }
}
