/*
 * Builds and sends the cashier gateway's two calls, a payment session query and a submit-pay,
 * through the default HttpAgent. init must run first: it reads the payment configuration to choose
 * the environment, host, group and sandbox flag, which addCommonParams turns into headers on every
 * request. Both calls send a single JSON object wrapped in a JSON array and record start, failure
 * and end analytics events. The query returns a string to its caller, while submitPay hands its
 * work to MainExecutor.execute and posts the callback with MainExecutor.runOnMain.
 */
package net.rentarex;

import android.app.Activity;
import android.text.TextUtils;

import monitor.AnalyticsEvent;
import app.payment.PaymentFormAction;
import app.util2.EnvUtils;
import app.util2.MainExecutor;
import app.result.ResultCallback;
import gateway.GatewayUtils;
import http.HttpRequest;
import http.HttpResponse;
import app.log.Logger;
import monitor.SdkLogger;
import payment2.PaymentBaseConfiguration;
import policy.CallbackPolicy;
import action.BaseAction;
import session.PaymentSessionConfig;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RequestManager {
    /**
     * Created lazily by getInstance; the public constructor can still make separate instances.
     */
    public static RequestManager instance;
    /**
     * Operation-Type header values that select the gateway operation for the query and the
     * submit-pay call.
     */
    public static String actionQuery = "com.ipay.iexpcashier.sdkAction.query";
    public static String actionSubmitPay = "com.ipay.iexpcashier.cashier.submitPayByPaymentSession";

    /**
     * Target URL for both requests; empty until init, which sets it to httpOptions' host whenever
     * a configuration is given.
     */
    public String requestHost = "";
    public HttpOptions httpOptions = new HttpOptions();
    /**
     * Default group sent in the sofa-group-name header outside pre and prod; init replaces it with
     * any non-empty groupId option.
     */
    public String sofaGroup = "GROUP_20230427104826";
    /**
     * Sent in every request body; init parses it from the notRedirectAfterComplete option.
     */
    public boolean notRedirectAfterComplete;
    /**
     * Configuration saved by init and used to look up merchant appoint params for the query body.
     */
    public PaymentBaseConfiguration h5Env;
    /**
     * Reset to false by each init and set true only when the sandbox option equals "true"; turns
     * on the load-test headers.
     */
    public boolean sandbox;

    public static String getSubmitPayAction() {
        return actionSubmitPay;
    }

    public static RequestManager getInstance() {
        if (instance == null)
            instance = new RequestManager();
        return instance;
    }

    public RequestManager() {

    }

    /**
     * Environment and host chosen from the configured h5 environment; before configure runs, env
     * is prod and host is empty.
     */
    public static class HttpOptions {
        public String host = "";
        public String env = "prod";

        public String getEnv() {
            return env;
        }

        /**
         * Maps env to sit, pre, dev or prod: sit and dev take the host from the requestHost
         * option, pre and prod resolve it from the gateway for the room. Any unknown value falls
         * back to prod, e.g. "test" gives env prod with the prod host.
         */
        public void configure(PaymentBaseConfiguration paymentBaseConfiguration, String env, String room) {
            Logger.info("HttpOptions", " env: " + env + " room: " + room);
            // Checked first because a switch on a null String throws NullPointerException.
            if (env == null) {
                this.env = "prod";
                this.host = GatewayUtils.resolveHost("prod", room);
                return;
            }
            switch (env) {
                case "sit":
                    this.env = "sit";
                    this.host = paymentBaseConfiguration.getOption("requestHost");
                    break;
                case "pre":
                    this.env = "pre";
                    this.host = GatewayUtils.resolveHost("pre", room);
                    break;
                case "dev":
                    this.env = "dev";
                    this.host = paymentBaseConfiguration.getOption("requestHost");
                    break;
                default:
                    this.env = "prod";
                    this.host = GatewayUtils.resolveHost("prod", room);
                    break;
            }
        }

        public String getHost() {
            return host;
        }

        /**
         * Always yields "x-cors-antom_payment_web-default"; addCommonParams sets this header to
         * "1".
         */
        public String getHeaderName() {
            return "x-cors-" + "ANTOM_PAYMENT_WEB".toLowerCase() + "-default";
        }
    }

    /**
     * Static entry used by submitPay; it only forwards to addCommonParams on the given instance.
     */
    public static void addHeaders(RequestManager requestManager, Map headers) {
        requestManager.addCommonParams(headers);
    }

    /**
     * Runs the HTTP request on the calling thread. Returns the parsed result on success, an empty
     * string when the response is not successful, and null when an exception is thrown; the end
     * event is sent in every case.
     */
    public String queryPaymentSession(Activity mActivity, PaymentSessionConfig config, String data, int requestTimeoutSeconds) {
        try {
            AnalyticsEvent.create("sdk_event_sdkQuery").send();
            JSONObject paymentSessionConfig = null;
            // The product key is sent only when the config carries both session JSON and a product
            // key.
            if (config != null && config.getSessionJson() != null && config.getProductKey() != null) {
                paymentSessionConfig = config.getProductKey().toJson();
            }

            Map<String, String> headers = new HashMap<>();
            addCommonParams(headers);
            headers.put("Operation-Type", actionQuery);

            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            if (paymentSessionConfig != null) {
                jsonObject.put("paymentsessionConfig", paymentSessionConfig);
            }
            JSONObject merchantAppointParams = CallbackPolicy.getMerchantAppointParam(h5Env);
            if (merchantAppointParams != null) {
                jsonObject.put("merchantAppointParam", merchantAppointParams);
            }
            // JSONObject.put with a null value removes the key, so null data leaves
            // paymentSessionData out of the body.
            jsonObject.put("paymentSessionData", data);
            JSONObject extParams = new JSONObject();
            // mActivity must be non-null; a null Activity throws here and ends in the failure
            // event and a null return.
            extParams.put("refUrl", mActivity.getPackageName());
            jsonObject.put("extParams", extParams);
            JSONObject envInfoJSON = EnvUtils.getEnvInfo(config, mActivity);
            if (envInfoJSON != null) {
                jsonObject.put("envInfo", envInfoJSON);
            }

            jsonObject.put("notRedirectAfterComplete", notRedirectAfterComplete);
            // The gateway body is an array holding one request object.
            jsonArray.put(jsonObject);
            String requestBody = jsonArray.toString();

            HttpRequest request = new HttpRequest(requestHost, headers);
            request.setBody(requestBody);
            request.setTimeout(requestTimeoutSeconds);

            // requestSafely returns null instead of throwing, so network errors reach BaseAction
            // rather than the catch block.
            HttpResponse response = HttpAgent.getDefault().requestSafely(request);
            BaseAction parser = new BaseAction(response);
            if (parser.isSuccess()) {
                return parser.getResult();
            } else {
                return "";
            }
        } catch (Exception e) {
            // Reached only when building the request or parsing the response throws; the method
            // then falls through to return null.
            AnalyticsEvent.create("sdk_event_sdkQuery_failed")
                    .addParam("errorReason", e.getMessage())
                    .send();
        } finally {
            AnalyticsEvent.create("sdk_event_sdkQueryEnd").send();
        }
        return null;
    }

    /**
     * Same request shape as queryPaymentSession, but seeded with a copy of envInfo, with
     * clientData merged into extParams and session data taken from config. The callback gets a
     * PaymentFormAction built from the response, or null on an exception; both paths post it with
     * runOnMain and skip a null callback.
     */
    public void submitPay(final Activity mActivity, final PaymentSessionConfig config, final int requestTimeoutSeconds,
                          final JSONObject envInfo, final JSONObject clientData, final ResultCallback<PaymentFormAction> callback) {
        MainExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    AnalyticsEvent.create("sdk_event_submitPay").send();
                    JSONObject paymentSessionConfig = null;
                    if (config != null && config.getSessionJson() != null && config.getProductKey() != null) {
                        paymentSessionConfig = config.getProductKey().toJson();
                    }

                    Map<String, String> headers = new HashMap<>();
                    addHeaders(RequestManager.this, headers);
                    headers.put("Operation-Type", RequestManager.getSubmitPayAction());

                    JSONArray jsonArray = new JSONArray();
                    // Copies envInfo through its string form so later puts leave the caller's
                    // object unchanged; its keys become top-level body fields.
                    JSONObject jsonObject = envInfo == null ? new JSONObject() : new JSONObject(envInfo.toString());
                    if (paymentSessionConfig != null) {
                        jsonObject.put("paymentsessionConfig", paymentSessionConfig);
                    }
                    // config must be non-null here; a null config throws and the callback receives
                    // null.
                    jsonObject.put("paymentSessionData", config.getSessionData());
                    JSONObject extParams = new JSONObject();
                    extParams.put("refUrl", mActivity.getPackageName());
                    // clientData keys are copied after refUrl, so a clientData key named refUrl
                    // replaces the package name.
                    if (clientData != null) {
                        Iterator<String> itr = clientData.keys();
                        while (itr.hasNext()) {
                            String key = itr.next();
                            extParams.put(key, clientData.get(key));
                        }
                    }
                    jsonObject.put("extParams", extParams);

                    // envInfo from EnvUtils overwrites any envInfo key copied from the envInfo
                    // argument.
                    JSONObject envInfoJSON = EnvUtils.getEnvInfo(config, mActivity);
                    if (envInfoJSON != null) {
                        jsonObject.put("envInfo", envInfoJSON);
                    }

                    jsonObject.put("notRedirectAfterComplete", notRedirectAfterComplete);
                    jsonArray.put(jsonObject);
                    String requestBody = jsonArray.toString();

                    HttpRequest request = new HttpRequest(requestHost, headers);
                    request.setBody(requestBody);
                    request.setTimeout(requestTimeoutSeconds);

                    HttpResponse response = HttpAgent.getDefault().requestSafely(request);
                    // Built even when requestSafely returned null, so the callback gets a
                    // PaymentFormAction for network failures too.
                    final PaymentFormAction paymentFormAction = new PaymentFormAction(response);
                    MainExecutor.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onResult(paymentFormAction);
                            }
                        }
                    });
                } catch (Exception e) {
                    // Logged at ERROR level, unlike the query failure event.
                    AnalyticsEvent.create("sdk_event_submitPay_failed")
                            .setLevel(Logger.LogLevel.ERROR)
                            .addParam("errorReason", e.getMessage())
                            .send();
                    MainExecutor.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onResult(null);
                            }
                        }
                    });
                } finally {
                    AnalyticsEvent.create("sdk_event_submitPayEnd").send();
                }
            }
        });
    }

    /**
     * Adds fixed gateway headers plus ones derived from httpOptions' env and the sandbox flag; a
     * null map is ignored. Example: env dev gives workspaceid default plus sofa-group-name, while
     * env pre gives workspaceid pre and no group header.
     */
    public final void addCommonParams(Map<String, String> headers) {
        if (headers == null) {
            return;
        }
        String env = httpOptions.getEnv();
        headers.put("appId", "ANTOM_PAYMENT_WEB");
        headers.put("workspaceid", "pre".equals(env) ? "pre" : "default");
        headers.put(httpOptions.getHeaderName(), "1");
        if (!"pre".equals(env) && !"prod".equals(env)) {
            headers.put("sofa-group-name", sofaGroup);
        }
        headers.put("tntInstId", "ALIPW3SG");
        headers.put("needEnvInfo", "true");
        headers.put("version", "2.0");
        if (sandbox) {
            headers.put("load-test", "true");
            headers.put("sofaPenAttrs", "instMock=O&loadMode=2");
        }
    }

    /**
     * Must run before either request, since it sets requestHost, the env used for headers and the
     * redirect flag. With a null configuration only sandbox is reset and h5Env cleared; every
     * other field keeps its earlier value.
     */
    public void init(PaymentBaseConfiguration paymentBaseConfiguration, String room) {
        this.sandbox = false;
        this.h5Env = paymentBaseConfiguration;
        if (paymentBaseConfiguration != null) {
            String config = CallbackPolicy.getH5Env(paymentBaseConfiguration);
            Logger.debug("IRequestManager", "actionQuery h5Env : " + config + " room: " + room);
            // Runs before requestHost is assigned so httpOptions' host is ready for the assignment
            // further down.
            httpOptions.configure(paymentBaseConfiguration, config, room);
            Locale locale = paymentBaseConfiguration.getLocale();
            if (locale != null) {
                EnvUtils.setLocale(locale.toString());
            }
            requestHost = paymentBaseConfiguration.getOption("requestHost");
            String groupId = paymentBaseConfiguration.getOption("groupId");
            if (!TextUtils.isEmpty(groupId)) {
                sofaGroup = groupId;
            }

            // An empty option sets false, then parseBoolean runs anyway; it gives true only for
            // "true" in any case and false for null or anything else, so the outcome matches.
            String redirectParam = paymentBaseConfiguration.getOption("notRedirectAfterComplete");
            if (TextUtils.isEmpty(redirectParam)) {
                notRedirectAfterComplete = false;
            }
            try {
                notRedirectAfterComplete = Boolean.parseBoolean(redirectParam);
            } catch (Exception e) {
                SdkLogger.logRuntimeError("IRequestManager", "optionParam: redirectParam error");
            }

            if (TextUtils.isEmpty(requestHost)) {
                requestHost = httpOptions.getHost();
            }
            // Whatever the checks above left, requestHost ends up as httpOptions' host; the
            // requestHost option reaches it only through configure's sit and dev cases.
            requestHost = httpOptions.getHost();
            Logger.debug("IRequestManager", "actionQuery release --- requestHost : " + requestHost + " sofaGroup: " + sofaGroup);

            Logger.debug("IRequestManager", "actionQuery sandbox param: " + paymentBaseConfiguration.getOption("sandbox"));
            // TextUtils.equals accepts null, so a missing sandbox option keeps sandbox false.
            if (TextUtils.equals("true", paymentBaseConfiguration.getOption("sandbox"))) {
                Logger.debug("IRequestManager", "actionQuery set sandBox true");
                sandbox = true;
            }
        }
    }
}
