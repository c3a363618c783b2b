/*
 * Launches external URLs for a payment flow, trying a custom scheme URL first, then an app link,
 * then a plain web URL. openWithRequest runs that chain through openSchemeUrl, which falls through
 * to openWalletAppWithApplink and then openDefaultBrowser. Each step returns an OpenResult naming
 * the route that started an activity. Every route ends in launchIntent, which throws when no
 * activity can be started, and those exceptions are what move control to the next route.
 * openSafeBrowser instead opens a Custom Tab in a browser picked by getCustomTabsPackageName,
 * whose choice is cached in the static browserPackage.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.container2.ContainerParams;
import app.jsbridge2.ContainerSdk;
import monitor.AnalyticsEvent;
import app.log.Logger;
import monitor.SdkLogger;

/**
 * 浏览器打开工具类
 */
public class BrowserUtils {

    /// 浏览器packageName
    public static String browserPackage = null;




    /**
     * Opens packageUrl with ACTION_VIEW, limited to packageName when one is given. Returns false
     * for an empty URL or when starting the activity throws, and true otherwise, because
     * launchIntent has no other outcome.
     */
    public static boolean startPaymentApp(Context context, String packageName, String packageUrl, boolean isNewTask) {
        try {
            if(TextUtils.isEmpty(packageUrl)) {
                Logger.debug("BrowserUtils", "pin-openPaymentMethod schemeUrl is null");
                return  false;
            }

            Uri uri = Uri.parse(packageUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (isNewTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            if (!TextUtils.isEmpty(packageName)) {
                intent.setPackage(packageName);
            }

            boolean bSuccess = launchIntent(context, intent);
            Logger.info("BrowserUtils", "pin-openPaymentMethod: with  schemeUrl: " + packageUrl);
            return bSuccess;
        } catch (Exception ex) {
            SdkLogger.logException("openPaymentMethod", ex);
        }
        return false;
    }

    /**
     * Tries schemeUrl first. Any exception from parsing or starting it, such as no app handling
     * the scheme, drops through to the app link and then to the plain URL. browserType is only
     * passed on to openDefaultBrowser. Example: with an empty schemeUrl and a non-empty
     * applinkUrl, the launch fails, nothing is logged, and the result comes from
     * openWalletAppWithApplink.
     */
    public static OpenResult openSchemeUrl(Context context, String appIdentifier, String schemeUrl, String applinkUrl, String normalUrl, String browserType, boolean isNewTask) {

        try {

            Uri uri = Uri.parse(schemeUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Limiting the intent to appIdentifier means only that app may take the scheme; if it
            // is not installed the launch throws and the fallbacks run.
            if (!TextUtils.isEmpty(appIdentifier)) {
                intent.setPackage(appIdentifier);
            }
            if (isNewTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            launchIntent(context, intent);
            Logger.debug("BrowserUtils", "openPaymentMethod: with  schemeUrl");
            return OpenResult.schemeUrl();
        } catch (Exception ex) {
            // Failures with an empty schemeUrl are not logged, so a request that simply has no
            // scheme URL leaves no exception record.
            if(!TextUtils.isEmpty(schemeUrl)) {
                SdkLogger.logException("BrowserUtils._openPaymentMethod", ex);
                Logger.debug("BrowserUtils", "openPaymentMethod: exception " + ex.getMessage());
            }
        }

        // Without an app link, the plain URL is the last route; openDefaultBrowser returns Unknown
        // when that is empty too.
        if (!TextUtils.isEmpty(applinkUrl)) {

            return openWalletAppWithApplink(context, appIdentifier, applinkUrl, normalUrl, browserType, isNewTask);
        } else {

            return openDefaultBrowser(context, normalUrl, browserType, isNewTask);
        }
    }


    /**
     * 打开 url   优先级为scheme  applink  normal
     */
    public static OpenResult openPaymentUrl(Context context, String appIdentifier, String schemeUrl, String applinkUrl, String normalUrl, boolean isNewTask) {
        // The request gets no browserType, so on the plain URL route "WEBVIEW".equals(null) is
        // false and a VIEW intent is always fired.
        OpenRequest openRequest = new OpenRequest(normalUrl, schemeUrl, applinkUrl, appIdentifier, isNewTask);

        return openWithRequest(context, openRequest);
    }

    /**
     * Same as openPaymentUrl, but it tags the request with fromFastSdk, which openWithRequest uses
     * only in the analytics events it sends.
     */
    public static OpenResult openPaymentUrlFromFastSdk(Context context, String appIdentifier, String schemeUrl, String applinkUrl, String normalUrl, boolean isNewTask, boolean fromFastSdk) {
        OpenRequest openRequest = new OpenRequest(normalUrl, schemeUrl, applinkUrl, appIdentifier, isNewTask);
        openRequest.fromFastSdk = fromFastSdk;

        return openWithRequest(context, openRequest);
    }

    /**
     * Runs the scheme, app link and plain URL chain limited to appIdentifier. If that ends
     * unsuccessful, it runs the chain once more with no package limit, so any app able to handle
     * the URLs can take them. One analytics event goes out per call: an error for a null or
     * URL-less request or an unsuccessful result, or else a success event carrying the open type.
     */
    public static OpenResult openWithRequest(Context context, OpenRequest openRequest) {
        // isEmpty is true only when all three URLs are empty; appIdentifier or browserType alone
        // do not make a request usable.
        if (openRequest == null || openRequest.isEmpty()) {
            AnalyticsEvent.create("sdk_error_call_url_failed").put("redirectInfo", openRequest == null ? null : openRequest.getParams()).put("errorMessage", "error param").put("fromFastSdk", openRequest != null && openRequest.fromFastSdk).send();
            return OpenResult.unknown();
        }

        String appIdentifier = openRequest.appIdentifier;
        OpenResult result = BrowserUtils.openSchemeUrl(context, appIdentifier, openRequest.schemeUrl, openRequest.applinkUrl, openRequest.normalUrl, openRequest.browserType, openRequest.isNewTask);
        // Of the OpenResult factories, only unknown() is unsuccessful, so the retry happens only
        // when every route of the first pass failed.
        if (result == null || !OpenResult.isSuccessful(result)) {
            result = BrowserUtils.openSchemeUrl(context, null, openRequest.schemeUrl, openRequest.applinkUrl, openRequest.normalUrl, openRequest.browserType, openRequest.isNewTask);
        }
        if (null == result) {
            AnalyticsEvent.create("sdk_error_call_url_failed").put("errorMessage", "openPaymentMethod failed").put("fromFastSdk", openRequest.fromFastSdk).send();
            return OpenResult.unknown();
        } else {
            if (result.isSuccess()) {
                AnalyticsEvent.create("sdk_event_call_url_success").put(B_OPEN_TYPE, result.getOpenType()).put("redirectInfo", openRequest.getParams()).put("fromFastSdk", openRequest.fromFastSdk).send();
            } else {
                AnalyticsEvent.create("sdk_error_call_url_failed").put("redirectInfo", openRequest.getParams()).put("errorMessage", "openPaymentMethod failed").put("fromFastSdk", openRequest.fromFastSdk).send();
            }
            return result;
        }
    }
    //安全打开安全浏览
    public static boolean openSafeBrowser(Activity activity, String url) {

        // Opens url in a Custom Tab, first asking Chrome directly. If that throws, for instance
        // when Chrome is not installed and no activity matches, the error is logged and the tab is
        // retried with the browser chosen by getCustomTabsPackageName.
        if (TextUtils.isEmpty(url)) {
            Logger.error("BrowserUtils", "pin-  openSafeBrowser url is null ! ");
            return false;
        }
        Uri uri = Uri.parse(url);
        boolean bSuccess =  false;

        try {
            bSuccess =  SafeBrowserUtil.openCustomTab(activity, "com.android.chrome", uri);
        } catch (Exception ex) {
            Logger.error("BrowserUtils", "pin-  openSafeBrowser chrome error :  " + ex.getMessage());
        }

        // This second attempt is outside the try, so its exceptions reach the caller. When no
        // Custom Tabs browser was found, the package is null and openCustomTab leaves the intent
        // unrestricted.
        if(!bSuccess) {
            bSuccess =  SafeBrowserUtil.openCustomTab(activity, getCustomTabsPackageName(activity), uri);
        }

        return  bSuccess;
    }

    /**
     * 获取手机已安装的支持 Custom Tabs 的浏览器
     */
    public static String getCustomTabsPackageName(Context context) {
        // A cached pick is reused. A null result is not cached, so the package scan runs again on
        // every call until some browser qualifies.
        if (browserPackage != null) {
            return browserPackage;
        }

        PackageManager pm = context.getPackageManager();

        //获取设备默认的浏览器
        String defaultViewHandlerPackageName = null;
        // A generic https URL is used only to find which apps handle web links; nothing is opened.
        Intent activityIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.example.com"));
        // resolveActivity gives the app the system would pick for this URL, which is treated as
        // the default browser.
        ResolveInfo defaultResolveInfo = pm.resolveActivity(activityIntent, 0);
        if (defaultResolveInfo != null) {
            defaultViewHandlerPackageName = defaultResolveInfo.activityInfo.packageName;
        }

        //获取所有的浏览器
        List<ResolveInfo> resolvedActivityList = pm.queryIntentActivities(activityIntent, 0);
        List<String> packageNames = new ArrayList<>();
        //获取所有支持 Custom Tabs 的浏览器
        for (ResolveInfo info : resolvedActivityList) {
            Intent serviceIntent = new Intent();
            serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
            serviceIntent.setPackage(info.activityInfo.packageName);
            if (pm.resolveService(serviceIntent, 0) != null) {
                packageNames.add(info.activityInfo.packageName);
            }
        }

        //优先选择Chrome
        //其次选择默认浏览器，否则取第一个
        if (packageNames.isEmpty()) {
            browserPackage = null;
        } else if (packageNames.contains("com.android.chrome")) {
            browserPackage = "com.android.chrome";
        } else if (!TextUtils.isEmpty(defaultViewHandlerPackageName)
                && !hasSpecializedHandler(context, activityIntent)
                && packageNames.contains(defaultViewHandlerPackageName)) {
            // The default handler wins only when it supports Custom Tabs and hasSpecializedHandler
            // finds no app with a host-and-path filter for the probe URL. Example: with packages B
            // and C supporting tabs, Chrome absent and C the default, C is chosen; if C were not
            // the default, B, the first found, would be.
            browserPackage = defaultViewHandlerPackageName;
        } else {
            browserPackage = packageNames.get(0);
        }

        Logger.info("BrowserUtils", "pin-set packageName: " + browserPackage);

        return browserPackage;
    }

    /**
     * 检查特殊的handler
     */
    public static boolean hasSpecializedHandler(Context context, Intent intent) {
        // Returns true when any activity resolving intent declares a filter with both a data
        // authority and a data path, that is, one registered for particular links. A
        // RuntimeException from the package manager is logged and treated as false.
        try {
            PackageManager pm = context.getPackageManager();
            // GET_RESOLVED_FILTER makes each ResolveInfo carry its matching IntentFilter; without
            // it, filter would be null and every handler would be skipped.
            int flags = PackageManager.GET_RESOLVED_FILTER;
            List<ResolveInfo> handlers = pm.queryIntentActivities(intent, flags);
            if (handlers.size() == 0) {
                return false;
            }
            for (ResolveInfo resolveInfo : handlers) {
                IntentFilter filter = resolveInfo.filter;
                if (filter == null) continue;
                if (filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0) continue;
                if (resolveInfo.activityInfo == null) continue;
                //找到特殊的资源操作
                return true;
            }
        } catch (RuntimeException e) {
            SdkLogger.logException("hasSpecializedHandlerIntents", e);
        }
        return false;
    }

    /**
     * Opens url with a plain ACTION_VIEW intent and no package, so the system chooses the handler.
     * Returns false for an empty URL or any exception.
     */
    public static boolean startExternalBrowser(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            Logger.debug("BrowserUtils", "startExternalBrowser: url is null ");
            return false;
        }
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(url);
            intent.setData(uri);
            return launchIntent(context, intent);
        } catch (Exception ex) {
            SdkLogger.logException("BrowserUtils.startExternalBrowser", ex);
        }
        return false;
    }


    /**
     * Contexts that are not activities must start activities in a new task, so
     * FLAG_ACTIVITY_NEW_TASK is added for them whatever isNewTask said. The result is always true;
     * a failed start surfaces only as the exception from startActivity, which callers rely on to
     * fall back.
     */
    public static boolean launchIntent(Context context, Intent intent) throws Exception {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }


    /**
     * Last route of the chain. An empty URL gives Unknown, browserType WEBVIEW hands the URL to
     * ContainerSdk.registerHook instead of firing an intent, and any other type fires a VIEW
     * intent with no package limit. Any exception also gives Unknown.
     */
    public static OpenResult openDefaultBrowser(Context context, String normalUrl, String browserType, boolean isNewTask) {
        try {

            if (TextUtils.isEmpty(normalUrl)) {
                Logger.debug("BrowserUtils", "openPaymentMethod: normalUrl is null");
                return OpenResult.unknown();
            }
            if ("WEBVIEW".equals(browserType)) {
                ContainerParams containerParams = new ContainerParams(normalUrl);
                ContainerSdk.registerHook(containerParams);
                return OpenResult.normalUrl();

            } else {
                Uri uri = Uri.parse(normalUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if (isNewTask) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                launchIntent(context, intent);
                Logger.debug("BrowserUtils", "openPaymentMethod: with  normalUrl");
                return OpenResult.normalUrl();
            }
        } catch (Exception ex) {
            SdkLogger.logException("BrowserUtils.openDefaultBrowser#1", ex);
            Logger.debug("BrowserUtils", "openDefaultBrowser: exception " + ex.getMessage());
            return OpenResult.unknown();
        }
    }

    /**
     * Opens applinkUrl, limited to appIdentifier when given. On any failure it falls back to
     * openDefaultBrowser, or to Unknown when normalUrl is empty. openSchemeUrl reaches this only
     * with a non-empty applinkUrl.
     */
    public static OpenResult openWalletAppWithApplink(Context context, String appIdentifier, String applinkUrl, String normalUrl, String browserType, boolean isNewTask) {
        try {
            Uri uri = Uri.parse(applinkUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(appIdentifier)) {
                intent.setPackage(appIdentifier);
            }
            if (isNewTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            launchIntent(context, intent);
            Logger.debug("BrowserUtils", "openPaymentMethod: with  applinkUrl");
            return OpenResult.appLink();
        } catch (Exception ex) {
            SdkLogger.logException("BrowserUtils.openWalletAppWithApplink", ex);
        }
        if (!TextUtils.isEmpty(normalUrl)) {

            return openDefaultBrowser(context, normalUrl, browserType, isNewTask);
        }

        return OpenResult.unknown();
    }
    public static boolean isSameHostAndPath(String path, String callbackUrl) {
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(callbackUrl)) {
            return false;
        }
        path = path.replaceFirst("/+$", "");
        callbackUrl = callbackUrl.replaceFirst("/+$", "");
        Uri pathUri = Uri.parse(path);
        Uri callbackUri = Uri.parse(callbackUrl);
        boolean sameHost = pathUri.getHost() != null && pathUri.getHost().equals(callbackUri.getHost());
        boolean samePath = pathUri.getPath() != null && pathUri.getPath().equals(callbackUri.getPath());
        return sameHost && samePath;
    }



    /**
     * Analytics key under which the success event stores the OpenResult type.
     */
    private static final String B_OPEN_TYPE = "openType";

    /**
     * Outcome of one open attempt: success paired with the route that started an activity, or
     * Unknown when none did. The code here builds results only through the factories, so Unknown
     * is its sole unsuccessful value.
     */
    public static class OpenResult {
        public boolean success;
        public String openType;

        public OpenResult(boolean success, String openType) {
            this.success = success;
            this.openType = openType;
        }

        public static OpenResult unknown() {
            return new OpenResult(false, "Unknown");
        }

        public static OpenResult normalUrl() {
            return new OpenResult(true, "NormalUrl");
        }

        public static OpenResult appLink() {
            return new OpenResult(true, "AppLink");
        }

        public static OpenResult schemeUrl() {
            return new OpenResult(true, "SchemeUrl");
        }

        /**
         * result must be non-null; openWithRequest checks for null before calling this.
         */
        public static boolean isSuccessful(OpenResult result) {
            return result.success;
        }

        public String getOpenType() {
            return openType;
        }

        public boolean isSuccess() {
            return success;
        }

    }

    /**
     * Inputs for openWithRequest plus a JSON form of them used for analytics and toString. The
     * first constructor builds the JSON from the fields, while the second keeps the given JSON and
     * reads the fields from it.
     */
    public static class OpenRequest {

        public String normalUrl;
        public String schemeUrl;
        public String applinkUrl;
        public String appIdentifier;
        public boolean isNewTask;
        public boolean fromFastSdk;
        public String browserType;
        public JSONObject params;

        public OpenRequest(String normalUrl, String schemeUrl, String applinkUrl, String appIdentifier, boolean isNewTask) {
            this.normalUrl = normalUrl;
            this.schemeUrl = schemeUrl;
            this.applinkUrl = applinkUrl;
            this.appIdentifier = appIdentifier;
            this.isNewTask = isNewTask;
            // Empty URLs and an empty appIdentifier are left out of the JSON, while isNewTask is
            // always written. This constructor never sets browserType, so it stays null.
            params = new JSONObject();
            try {
                if (!TextUtils.isEmpty(applinkUrl)) {
                    params.put("applinkUrl", applinkUrl);
                }
                if (!TextUtils.isEmpty(normalUrl)) {
                    params.put("normalUrl", normalUrl);
                }
                if (!TextUtils.isEmpty(schemeUrl)) {
                    params.put("schemeUrl", schemeUrl);
                }
                if (!TextUtils.isEmpty(appIdentifier)) {
                    params.put("appIdentifier", appIdentifier);
                }
                params.put("isNewTask", isNewTask);
            } catch (JSONException e) {

            }
        }

        public JSONObject getParams() {
            return params;
        }

        /**
         * Fields are read with optString and optBoolean, so a missing key becomes an empty string
         * or false, which isEmpty and the TextUtils checks treat as absent. The given JSONObject
         * itself is kept as params, so later changes to it show up in analytics.
         */
        public OpenRequest(JSONObject params) {
            isNewTask = false;
            this.params = params;
            normalUrl = params.optString("normalUrl");
            browserType = params.optString("browserType");
            schemeUrl = params.optString("schemeUrl");
            applinkUrl = params.optString("applinkUrl");
            appIdentifier = params.optString("appIdentifier");
            isNewTask = params.optBoolean("isNewTask");
            params.optBoolean("isDestroy");
        }


        public boolean isEmpty() {
            return TextUtils.isEmpty(normalUrl) && TextUtils.isEmpty(schemeUrl) && TextUtils.isEmpty(applinkUrl);
        }

        @Override
        public String toString() {
            return params.toString();
        }
    }
}
