/*
 * Builds the component page URL. buildUrl picks a base: a customized URL from CallbackPolicy, the
 * element-payment base or the component-app base. For a built-in base, buildCheckoutUrl adds the
 * path, component version and web app version, and then the shared params are appended as the
 * query. The web app version comes from the resource upgrade config when it has an entry;
 * otherwise it is the version cached in preferences for this SDK version and component, and
 * failing that, the SDK version itself.
 */
package app.checkout2;

import android.text.TextUtils;

import appcontext.AppContextProvider;
import product.ProductKey;
import product.ResourceInfo;
import config.PreferencesHelper;
import session.SessionTracker;
import payment2.PaymentBaseConfiguration;

import app.util2.UrlUtils;
import app.util2.UpgradeVersionsUtils;
import app.util2.VersionUtils;

import monitor.AnalyticsEvent;
import monitor.LogLiteManager;
import app.log.Logger;
import policy.CallbackPolicy;

public class ComponentAppParams extends BaseComponentParams {
    public static final String componentAppUrl = ComponentUrls.componentBaseUrl + "component-app";

    public ProductKey component;
    public ResourceInfo resourceInfo;

    public ComponentAppParams(PaymentBaseConfiguration config){
        super(config);
        // The timeout is reduced by the offset; for example, a timeout of 30000 and an offset of
        // 2000 give "28000".
        params.put("componentTimeout", "" + (CallbackPolicy.getTimeout(config) - CallbackPolicy.componentTimeoutOffset));
        params.put("_componentStartTime", "" + CallbackPolicy.getComponentStartTime(config));
    }

    /**
     * @return : 需要加载的收单组件页面
     */
    public String buildUrl() {
        String customizedComponentUrl = CallbackPolicy.getCustomizedComponentUrl(this.config);

        String baseUrl = null;
        // A customized URL takes priority; baseUrl then stays null, so that URL is used as is
        // apart from the appended parameters.
        if (TextUtils.isEmpty(customizedComponentUrl)) {
            if (component != null && component.getName() != null && TextUtils.equals(component.getName(), "ELEMENT_PAYMENT")) {
                baseUrl = ComponentUrls.elementPaymentBaseUrl;
            } else {
                baseUrl = componentAppUrl;
            }
        }

        String url = (component != null && baseUrl != null ? buildCheckoutUrl(baseUrl) : customizedComponentUrl);

        return UrlUtils.appendParameters(url, params);
    }

    /**
     * 根据组件信息和 baseUrl 生成收单页面 url
     */
    public final String buildCheckoutUrl(String baseUrl) {
        String version = "1.0";
        if (component != null) {
            version = component.getVersion();
        }

        boolean appMatched = false;
        String appUpgradeVersion = getAppVersionOverride();

        // An empty override falls back to the cache or the SDK version. A non-empty override sets
        // appMatched and is cached under the SDK version plus the component name, so later builds
        // without an override reuse it.
        if(TextUtils.isEmpty(appUpgradeVersion)) {
            String cachedWebVersion = PreferencesHelper.getString(AppContextProvider.getContext(), VersionUtils.sdkVersion + component.getName());
            appUpgradeVersion = TextUtils.isEmpty(cachedWebVersion) ? VersionUtils.sdkVersion : cachedWebVersion;
        } else {
            appMatched = true;
            //缓存最新webVersion
            PreferencesHelper.putString(AppContextProvider.getContext(), VersionUtils.sdkVersion + component.getName(), appUpgradeVersion);
        }

        String url;

        // The upgrade event is sent only when a session is current.
        if (SessionTracker.getCurrent() != null) {
            AnalyticsEvent.create("sdk_event_appUpgradeInfo")
                    .put("appUpgradeVersion", appUpgradeVersion)
                    .put("appMatched", appMatched)
                    .put("sessionData", SessionTracker.getCurrent().getSessionData()).send();
        }

        LogLiteManager.getInstance().addGlobalParam("webAppVersion", appUpgradeVersion);

        {
            // With base B and web version 2.3: ELEMENT_PAYMENT at version 1.0 gives
            // "B/elements/2.3/pages/element_payment/index.html?appMatched=…", and other components
            // give "B/<path>/<version>/index.2.3.html?appMatched=…".
            if (TextUtils.equals(component.getName(), "ELEMENT_PAYMENT") && TextUtils.equals(version, "1.0")) {
                url = String.format("%s/elements/%s/pages/%s/index.html?appMatched=%b", baseUrl, appUpgradeVersion, component.getName().toLowerCase(), appMatched);
            } else {
                url = String.format("%s/%s/%s/index.%s.html?appMatched=%b", baseUrl, component.getPath(), version, appUpgradeVersion, appMatched);
            }
        }

        Logger.info("CheckoutResource", "genCheckoutUrl#version:" + component.getName() + ": " + version + " sdkVersion: " + VersionUtils.sdkVersion + " webVersion: " + appUpgradeVersion + "================= url的值：" + url);
        return url;
    }

    public void setComponent(ProductKey productKey, ResourceInfo resourceInfo) {
        this.component = productKey;
        this.resourceInfo = resourceInfo;
    }

    /**
     * 返回配置的 web 资源版本
     * @return: web资源版本
     */
    public final String getAppVersionOverride() {
        String appVersion = "";

        // Without resource info the result is "", which makes buildCheckoutUrl use the cached
        // version or the SDK version.
        if (resourceInfo == null) {
            return appVersion;
        }

        // merchantId is present only if a caller added it through putParam; when absent, the
        // lookup uses "".
        Object merchantIdObj = params.get("merchantId");
        if(merchantIdObj == null) {
            merchantIdObj = "";
        }

        appVersion = UpgradeVersionsUtils.getAppVersion(this.resourceInfo.getUpgradeConfig(), "versions", merchantIdObj.toString(), component.getName());
        return appVersion;
    }
}
