/*
 * Decides, per payment product, whether to run the checkout's action query, skip it, or submit
 * payment early, working through the CheckoutBase host. dispatchAction picks the branch from the
 * action string; each branch ends in host.queryAction, a host.renderComponent call tagged
 * submitPay, or nothing. The early paths write to the static CheckoutBase.amsStatus shared with
 * the rest of checkout: isReady, queryResult and submitResult are set here, and rendering happens
 * only if isLoaded is already true, otherwise the data is left waiting for launch.
 */
package app.payment.render;

import android.app.Activity;
import android.text.TextUtils;

import app.checkout.CheckoutBase;
import app.checkout2.AmsCheckout;
import app.checkout2.AmsMessageWrapper;
import monitor.SdkLogger;
import net.rentarex.RequestManager;
import app.payment.PaymentFormAction;
import ui.layout.LayoutFlags;
import app.util2.ViewportUtil;

import monitor.AnalyticsEvent;

import optimize.OptimizeConfig;

import app.log.Logger;

import policy.CallbackPolicy;

import payment2.PaymentBaseConfiguration;

import action.ActionUrlUtils;

import session.PaymentSessionConfig;

import app.result.ResultCallback;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductActionQueryHandler {

    public final CheckoutBase host;

    public ProductActionQueryHandler(CheckoutBase host) {
        this.host = host;
    }

    /**
     * Any action other than AUTO_DEBIT or EASY_PAY, including null, goes to handleOtherProduct,
     * since equals is called on the literal.
     */
    public void dispatchAction(String action, Activity activity, PaymentSessionConfig paySession, String pluginId) {
        if ("AUTO_DEBIT".equals(action)) {
            handleAutoDebitQuery(activity, paySession, pluginId);
        } else if ("EASY_PAY".equals(action)) {
            handleEasyPay(activity, paySession, pluginId);
        } else {
            handleOtherProduct(activity, paySession, pluginId);
        }
    }

    /**
     * Returns without querying for a null or non-auto-debit session, an empty type or the SMS
     * type; only REDIRECT triggers host.queryAction, and any other type also does nothing.
     */
    public final void handleAutoDebitQuery(Activity activity, PaymentSessionConfig paySession, String pluginId) {
        if (paySession == null) {
            return;
        }
        if (!paySession.isAutoDebit()) {
            return;
        }
        String type = paySession.getAutoDebitType();
        Logger.info("PaymentProductActionQueryHandler", "autoDebit- type: " + type);
        if (TextUtils.isEmpty(type)) {
            return;
        }
        if ("SMS".equals(type)) {
            return;
        }
        if ("REDIRECT".equals(type)) {
            host.queryAction(activity, paySession, pluginId);
        }
    }

    public final void handleEasyPay(Activity activity, PaymentSessionConfig paySession, String pluginId) {
        if (paySession == null) {
            return;
        }
        if (!paySession.isEasyPay()) {
            return;
        }
        boolean hasToken = ActionUrlUtils.needsCallbackUrl(paySession);
        OptimizeConfig amsOptimizeResult = paySession.getOptimizeConfig();
        boolean isResultSuccess = amsOptimizeResult != null && amsOptimizeResult.isAccelerateEnabled();
        // The early path needs either accelerate enabled in the optimize config or a session that
        // needs a callback URL; with neither, a normal query is requested.
        if (isResultSuccess || hasToken) {
            LayoutFlags flags = LayoutFlags.from(paySession);
            // An analytics failure is only logged so it cannot stop the payment flow; the event
            // records isFullScreen under skipQuery and isTransparentBar under submitPayCallAhead.
            try {
                AnalyticsEvent
                        .create("sdk_event_requestAccelerateInfo")
                        .put("skipQuery", flags.isFullScreen())
                        .put("submitPayCallAhead", flags.isTransparentBar())
                        .put("product", paySession.getProduct())
                        .send();
            } catch (Exception e) {
                SdkLogger.logException("PaymentProductActionQueryHandler", e);
            }
            // query is skipped: store a successful query result and submit right away
            if (flags.isFullScreen() && flags.isTransparentBar()) {
                // If building the JSON fails, queryResult keeps its previous value but submission
                // still goes ahead.
                try {
                    JSONObject result = new JSONObject();
                    result.put("success", true);
                    result.put("autoDebitWithToken", paySession.isAutoDebitWithToken());
                    result.put("amountConfirmRequired", paySession.isAmountConfirmRequired());
                    CheckoutBase.amsStatus.queryResult = result.toString();
                } catch (JSONException e) {
                    SdkLogger.logException("PaymentProductActionQueryHandler", e);
                }
                CheckoutBase.amsStatus.setAllowSubmitPayCallAhead(true);
                submitPayment(activity, paySession);
            } else {
                // For example, accelerate enabled with only isFullScreen true still falls back to
                // the regular query.
                requestActionQuery(activity, paySession, pluginId);
            }
        } else {
            requestActionQuery(activity, paySession, pluginId);
        }
    }

    /**
     * Unlike the other branches this one dereferences paySession without a null check, so callers
     * must pass a non-null session. Only a vaulting session with the vaulting API optimization on
     * and skipSdkQuery set skips the query; every other combination requests it.
     */
    public final void handleOtherProduct(Activity activity, PaymentSessionConfig paySession, String pluginId) {
        OptimizeConfig amsOptimizeResult = paySession.getOptimizeConfig();
        if (paySession.isVaulting()) {
            boolean isResultSuccess = amsOptimizeResult != null && amsOptimizeResult.isVaultingApiOptimizeEnabled();
            if (!isResultSuccess) {
                Logger.debug("PaymentProductActionQueryHandler", "processRequestOtherProduct#enableVaultingApiOptimize is off ");
                requestActionQuery(activity, paySession, pluginId);
            } else if (paySession.isSkipSdkQuery()) {
                Logger.debug("PaymentProductActionQueryHandler", "processRequestOtherProduct#skipSdkQuery");
                skipQuerySubmit(activity, paySession);
            } else {
                requestActionQuery(activity, paySession, pluginId);
            }
        } else {
            requestActionQuery(activity, paySession, pluginId);
        }
    }

    /**
     * A null session still reaches host.queryAction; a V2 session without auto-debit-with-token
     * returns without querying, while a V1 session always queries.
     */
    public final void requestActionQuery(Activity activity, PaymentSessionConfig paySession, String pluginId) {
        if (paySession != null) {
            Logger.info("PaymentProductActionQueryHandler", "reqActionQuery#SessionConfig: " + paySession.getProductKey());
        }
        if (paySession != null && paySession.isV2()) {
            boolean autoDebitWithToken = paySession.isAutoDebitWithToken();
            if (!autoDebitWithToken) {
                return;
            }
        }
        host.queryAction(activity, paySession, pluginId);
    }

    /**
     * Marks the shared status ready without a submit result and renders submitPay only if the page
     * is already loaded; otherwise nothing is rendered here.
     */
    public final void skipQuerySubmit(Activity activity, PaymentSessionConfig paySession) {
        AmsMessageWrapper amsStatus = CheckoutBase.amsStatus;
        amsStatus.isReady = true;
        if (amsStatus.isLoaded) {
            host.renderComponent(activity, paySession, "submitPay");
        } else {
            Logger.debug("PaymentProductActionQueryHandler", "cache data wait launch to send");
        }
    }

    /**
     * Submits payment through RequestManager with a request flag taken from the checkout's config;
     * the callback stores the outcome in amsStatus and renders the same way skipQuerySubmit does.
     */
    public final void submitPayment(final Activity activity,
                               final PaymentSessionConfig paySession) {
        final CheckoutBase checkout = host;
        PaymentBaseConfiguration config = checkout.getConfig();
        final AmsMessageWrapper amsStatus = CheckoutBase.amsStatus;
        JSONObject params = new JSONObject();
        // Callback params replace the empty object only when the session needs a callback URL;
        // otherwise an empty JSON object is sent.
        if (ActionUrlUtils.needsCallbackUrl(paySession)) {
            params = buildCallbackParams(activity, paySession);
        }
        JSONObject extParams = new JSONObject();
        // signAgreement is added only for V2 sessions without a token; any exception while reading
        // the sign info is logged and submission continues without it.
        try {
            if (paySession.isV2() && !paySession.isAutoDebitWithToken()) {
                extParams.put("signAgreement", paySession.getPaymentInfo().getSignInfo().getSignAgreement());
            }
        } catch (Exception e) {
            SdkLogger.logException("PaymentProductActionQueryHandler", e);
        }

        RequestManager.getInstance().submitPay(activity, paySession, CallbackPolicy.getRequestFlag(config), extParams,
                params, new ResultCallback<PaymentFormAction>() {
                    @Override
                    public void onResult(PaymentFormAction result) {
                        // A null result stores a null submitResult but still marks the status
                        // ready.
                        amsStatus.isReady = true;
                        amsStatus.submitResult = result == null ? null : result.getResult();
                        if (amsStatus.isLoaded) {
                            checkout.renderComponent(activity, paySession, "submitPay");
                            return;
                        }
                        Logger.debug("PaymentProductActionQueryHandler",
                                "cache data wait launch to send");
                    }
                });
    }

    /**
     * Builds a JSON object holding callBackUrl from fixed and session-derived properties; only
     * JSONException is caught, yielding an empty object, while other exceptions, such as a null
     * payment method being dereferenced, reach the caller.
     */
    public final JSONObject buildCallbackParams(final Activity activity,
                                           final PaymentSessionConfig paySession) {
        // Assigning host to an AmsCheckout variable compiles because CheckoutBase is an
        // AmsCheckout.
        final AmsCheckout checkout = host;
        final PaymentBaseConfiguration config = checkout.getConfig();
        JSONObject params = new JSONObject();
        try {
            boolean isLandscape = ViewportUtil.isLandscape(activity);
            HashMap<String, String> properties = new HashMap<String, String>();
            properties.put("instanceId", checkout.getInstanceId());
            properties.put("paymentSessionData", paySession.getSessionData());
            properties.put("isLandscape", String.valueOf(isLandscape));
            properties.put("locale", checkout.getConfig().getLocale().toString());
            properties.put("appType", "app");
            properties.put("osType", "ANDROID");
            properties.put("scene", "cashierResultPage");
            properties.put("sdkVersion", "1.24.0");
            properties.put("pmt", paySession.getPaymentInfo().getPaymentMethod().getType());
            params.put("callBackUrl", ActionUrlUtils.buildCallbackUrl(config, properties));
        } catch (JSONException e) {
            SdkLogger.logException("PaymentProductActionQueryHandler", e);
        }
        return params;
    }
}
