/*
 * Starts page or manifest preloading for the checkout flow, and URL preloading for a payment
 * method channel, driven by JSON rules from ConfigCenter. Both entry points return early when
 * acceleration is disabled and otherwise defer their work to a ConfigCenter loaded listener.
 * startPreload picks a product rule with findProductConfig, turns it into a Preloader through
 * getPreloader and runs it. startKycPreload picks a channel rule with findChannelConfig and
 * preloads that rule's URL. getPaymentRequest builds the checkout URL used whenever a rule gives
 * no http data URL, and getManifestUrl derives the manifest address from that URL.
 */
package app.preload;

import android.net.Uri;
import android.text.TextUtils;

import java.util.List;
import java.util.UUID;

import app.checkout2.ComponentAppParams;
import app.jsbridge2.ContainerSdk;

import policy.CallbackPolicy;
import config.ConfigCenter;

import download.DownloadCallback;

import monitor.SdkLogger;

import net.rentarex.HttpAgent;

import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONObject;

import payment2.PaymentBaseConfiguration;

import product.ProductKey;

import session.PaymentSessionConfig;

import monitor.AnalyticsEvent;

public class WebPreloadService {

    private static final String TAG = "WebPreloadService";

    /**
     * 加载收银台
     */
    public static void startPreload(final PaymentBaseConfiguration paymentRequest) {

        // Nothing is preloaded when acceleration is disabled for this request.
        if (CallbackPolicy.isAccelerateDisabled(paymentRequest)) {
            SdkLogger.logEvent("startPreload", "disableAccelerate is true");
            return;
        }

        ConfigCenter.getInstance()
                .addLoadedListener(
                        new ConfigCenter.LoadedListener() {
                            @Override
                            public void onLoaded() {
                                // Exceptions from the lookup or from running the preloader are
                                // logged here and are not passed on to ConfigCenter.
                                try {
                                    String product =
                                            CallbackPolicy.getProductCode(paymentRequest);
                                    ProductPreloadConfig productConfig =
                                            findProductConfig(product);
                                    SdkLogger.logEvent(
                                            TAG,
                                            "startLoadCheckoutApp:productConfig " + productConfig);
                                    // 获取预下载方法
                                    Preloader preloader = getPreloader(productConfig, paymentRequest);
                                    // A null preloader means a product rule matched but enables
                                    // neither mode, so no analytics event is sent.
                                    if (preloader != null) {
                                        AnalyticsEvent.create("sdk_event_accelerateInfo")
                                                .put("product", product)
                                                .put("info", productConfig)
                                                .send();
                                        // 开始预加载
                                        preloader.run();
                                    } else {
                                        SdkLogger.logEvent(
                                                TAG,
                                                "no preload method matched");
                                    }
                                } catch (Exception e) {
                                    SdkLogger.logException("startLoadCheckoutApp#exception", e);
                                }
                            }
                        });
    }

    /**
     * Instance method, because it uses the instance method findChannelConfig. It stops early when
     * acceleration is disabled, when the session lacks a payment method, when that method's type
     * is empty, or when the session is auto-debit with token.
     */
    public void startKycPreload(
            final PaymentSessionConfig paymentSessionConfiguration,
            final PaymentBaseConfiguration paymentRequest) {
        if (CallbackPolicy.isAccelerateDisabled(paymentRequest)) {
            SdkLogger.logEvent(TAG, "startPreloadKYC#disableAccelerate is true");
            return;
        }
        if (paymentSessionConfiguration == null
                || paymentSessionConfiguration.getPaymentInfo() == null
                || paymentSessionConfiguration.getPaymentInfo().getPaymentMethod() == null) {
            SdkLogger.logEvent(
                    TAG,
                    "startPreloadKYC#paymentSessionResponse invalid"
                            + paymentSessionConfiguration);
            return;
        }
        // The payment method type is the value matched against each channel rule's channel field.
        final String kycUrl =
                paymentSessionConfiguration.getPaymentInfo().getPaymentMethod().getType();
        final boolean isAutoDebitWithToken = paymentSessionConfiguration.isAutoDebitWithToken();
        if (TextUtils.isEmpty(kycUrl) || isAutoDebitWithToken) {
            SdkLogger.logEvent(
                    TAG,
                    "startPreloadKYC#paymentMethodType is null or isAutoDebitWithToken is true");
            return;
        }

        ConfigCenter.getInstance()
                .addLoadedListener(
                        new ConfigCenter.LoadedListener() {
                            @Override
                            public void onLoaded() {
                                ChannelPreloadConfig channelPreloadConfig =
                                        findChannelConfig(kycUrl);
                                // Preloads only when a rule matched, its mode is P with platform,
                                // version and grayscale passing, and its url starts with http.
                                // Otherwise the log shows the rule's JSON, or null.
                                if (channelPreloadConfig != null
                                        && channelPreloadConfig.isPreloadEnabled()
                                        && !TextUtils.isEmpty(channelPreloadConfig.getUrl())) {
                                    AnalyticsEvent.create("sdk_event_kycAppPreLoadStart")
                                            .put("preLoadUrl", channelPreloadConfig.getUrl())
                                            .send();
                                    ContainerSdk.preLoadUrl(channelPreloadConfig.getUrl());
                                } else {
                                    SdkLogger.logEvent(
                                            TAG,
                                            "startPreloadKYCApp# preload disable "
                                                    + channelPreloadConfig);
                                }
                            }
                        });
    }

    /**
     * 获取产品对应的收银台地址
     */
    public static String getPaymentRequest(
            PaymentBaseConfiguration paymentRequest, String product) {

        // Returns a checkout URL, not a request object. The product code picks a ProductKey of
        // product, method and version 1.0, ComponentAppParams is filled from the payment request,
        // and a fresh random instanceId is added on each call. A null or empty product counts as
        // EASY_PAY. For example, VAULTING builds the key VAULTING, CARD, 1.0, while an unlisted
        // code returns null.
        String sourceUrl = null;

        // 是否为 一键支付
        if (TextUtils.isEmpty(product) || "EASY_PAY".equals(product)) {
            ProductKey productKey =
                    new ProductKey("EASY_PAY", "WALLET", "1.0");
            ComponentAppParams componentAppParams = new ComponentAppParams(paymentRequest);
            componentAppParams.setComponent(productKey, null);
            componentAppParams.putParam("instanceId", UUID.randomUUID().toString());
            sourceUrl = componentAppParams.buildUrl();
        } else if ("CASHIER_PAYMENT".equals(product)) {
            // 普通支付
            ProductKey productKey =
                    new ProductKey(
                            "CASHIER_PAYMENT",
                            "CARD",
                            "1.0");
            ComponentAppParams componentAppParams = new ComponentAppParams(paymentRequest);
            componentAppParams.setComponent(productKey, null);
            componentAppParams.putParam("instanceId", UUID.randomUUID().toString());
            sourceUrl = componentAppParams.buildUrl();
        } else if ("AUTO_DEBIT".equals(product)) {
            // 自动扣款
            ProductKey productKey =
                    new ProductKey(
                            "AUTO_DEBIT",
                            "WALLET",
                            "1.0");
            ComponentAppParams componentAppParams = new ComponentAppParams(paymentRequest);
            componentAppParams.setComponent(productKey, null);
            componentAppParams.putParam("instanceId", UUID.randomUUID().toString());
            sourceUrl = componentAppParams.buildUrl();
        } else if ("VAULTING".equals(product)) {
            ProductKey productKey =
                    new ProductKey(
                            "VAULTING", "CARD", "1.0");
            ComponentAppParams componentAppParams = new ComponentAppParams(paymentRequest);
            componentAppParams.setComponent(productKey, null);
            componentAppParams.putParam("instanceId", UUID.randomUUID().toString());
            sourceUrl = componentAppParams.buildUrl();
        } else if ("IN_STORE_PAYMENT".equals(product)) {
            ProductKey productKey =
                    new ProductKey(
                            "IN_STORE_PAYMENT",
                            "CARD",
                            "1.0");
            ComponentAppParams componentAppParams = new ComponentAppParams(paymentRequest);
            componentAppParams.setComponent(productKey, null);
            componentAppParams.putParam("instanceId", UUID.randomUUID().toString());
            sourceUrl = componentAppParams.buildUrl();
        }

        return sourceUrl;
    }

    /**
     * With no matching rule, the default is a page preload of the built checkout URL. A rule with
     * mode P also gives a PagePreloader, mode M gives a ManifestPreloader, and any other mode
     * returns null. Example: a rule with mode "M" that passed findProductConfig yields a
     * ManifestPreloader.
     */
    public static Preloader getPreloader(
            ProductPreloadConfig productConfig, PaymentBaseConfiguration paymentRequest) {
        Preloader preloader = null;
        if (productConfig == null) {
            preloader = new PagePreloader(null, paymentRequest);
        } else if (productConfig.isPreloadEnabled()) {
            preloader = new PagePreloader(productConfig, paymentRequest);
        } else if (productConfig.isMainPreloadEnabled()) {
            preloader = new ManifestPreloader(productConfig, paymentRequest);
        }
        return preloader;
    }

    /**
     * 获取manifest资源地址
     */
    public static String getManifestUrl(String checkoutUrl) {
        // Swaps the last path segment for its manifest name. For path /a/b/pay.html?x=1 the
        // segments are a, b and pay.html, and the text before the last .html is pay. The result
        // keeps the scheme and host, with path a/b/pay.manifest.json.html and no query. The last
        // segment must contain .html, and the input must have at least one path segment.
        Uri checkoutUri = Uri.parse(checkoutUrl);
        List<String> pathList = checkoutUri.getPathSegments();
        String httpTemplate = pathList.get(pathList.size() - 1);
        String manifestTemplate =
                httpTemplate.substring(0, httpTemplate.lastIndexOf(".html"))
                        + ".manifest.json.html";
        List<String> prePathList = pathList.subList(0, pathList.size() - 1);

        return checkoutUri
                .buildUpon()
                .path(TextUtils.join("/", prePathList))
                .appendPath(manifestTemplate)
                .clearQuery()
                .build()
                .toString();
    }

    /**
     * manifest预下载
     */
    public static class ManifestPreloader extends Preloader {
        public ManifestPreloader(
                ProductPreloadConfig productConfig, PaymentBaseConfiguration paymentRequest) {
            super(productConfig, paymentRequest);
        }

        /**
         * Uses the rule's http data URL as the manifest address when present; otherwise it derives
         * the address from the built checkout URL. The HttpAgent named ManifestDownloader is
         * initialised with the isDisableOkHttp flag before use. sendMessage is skipped when no
         * checkout URL exists for the product. When the data URL is absent, getPaymentRequest runs
         * twice, so payUrl carries a different instanceId from the one the manifest address came
         * from.
         */
        @Override
        public void run() {
            String payProduct =
                    CallbackPolicy.getProductCode(paymentRequest);
            String dataUrl =
                    productConfig != null && !TextUtils.isEmpty(productConfig.getDataUrl())
                            ? productConfig.getDataUrl()
                            : getManifestUrl(getPaymentRequest(paymentRequest, payProduct));
            AnalyticsEvent.create("sdk_event_webAppPreLoadStart")
                    .put("preLoadUrl", dataUrl)
                    .put("mode", "M")
                    .send();
            HttpAgent httpAgent = HttpAgent.getInstance("ManifestDownloader");
            httpAgent.init(CallbackPolicy.isDisableOkHttp(paymentRequest));
            String payUrl = getPaymentRequest(paymentRequest, payProduct);
            if (payUrl != null) {
                ContainerSdk.sendMessage(payUrl, dataUrl, new DownloadCallback(httpAgent));
            }
        }
    }

    /**
     * 页面预加载
     */
    public static class PagePreloader extends Preloader {
        public PagePreloader(
                @Nullable ProductPreloadConfig productConfig,
                PaymentBaseConfiguration paymentRequest) {
            super(productConfig, paymentRequest);
        }

        /**
         * Preloads the rule's http data URL when it is set, otherwise the checkout URL built for
         * the request's product code. This is also the path taken when getPreloader is given a
         * null rule.
         */
        @Override
        public void run() {
            String payProduct =
                    CallbackPolicy.getProductCode(paymentRequest);
            String dataUrl =
                    productConfig != null && !TextUtils.isEmpty(productConfig.getDataUrl())
                            ? productConfig.getDataUrl()
                            : getPaymentRequest(paymentRequest, payProduct);
            AnalyticsEvent.create("sdk_event_webAppPreLoadStart")
                    .put("preLoadUrl", dataUrl)
                    .put("mode", "P")
                    .send();
            ContainerSdk.preLoadUrl(dataUrl);
        }
    }

    /**
     * 预加载方式
     */
    public abstract static class Preloader {

        /**
         * Null for a PagePreloader when no product rule matched; both run methods check it before
         * reading the data URL.
         */
        public final ProductPreloadConfig productConfig;

        public final PaymentBaseConfiguration paymentRequest;

        public Preloader(
                ProductPreloadConfig productConfig, PaymentBaseConfiguration paymentRequest) {
            this.productConfig = productConfig;
            this.paymentRequest = paymentRequest;
        }

        /** 开始预加载 */
        public abstract void run();
    }

    /**
     * 读取预加载配置
     */
    public static ProductPreloadConfig findProductConfig(String product) {
        // Scans the product rules in array order and returns the first one whose pro value equals
        // the product and that passes the platform, grayscale and version checks. Mode is not
        // checked here, so getPreloader decides it. Returns null when ConfigCenter has no array or
        // nothing matches. A null product never matches, because getProduct is never null.
        JSONArray array = ConfigCenter.getInstance().getProductPreloadConfigs();
        if (array == null) {
            return null;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.optJSONObject(i);
            ProductPreloadConfig c = new ProductPreloadConfig(obj);
            if (c.getProduct().equals(product)
                    && c.matchesPlatform()
                    && c.matchesGrayscale()
                    && c.matchesVersion()) {
                return c;
            }
        }
        return null;
    }

    /**
     * The same scan over channel rules, keyed on the channel field and checking only platform and
     * version. startKycPreload checks grayscale later, through isPreloadEnabled.
     */
    public final ChannelPreloadConfig findChannelConfig(String url) {
        JSONArray array = ConfigCenter.getInstance().getChannelPreloadConfigs();
        if (array == null) {
            return null;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.optJSONObject(i);
            ChannelPreloadConfig c = new ChannelPreloadConfig(obj);
            if (c.getChannel().equals(url) && c.matchesPlatform() && c.matchesVersion()) {
                return c;
            }
        }
        return null;
    }
}
