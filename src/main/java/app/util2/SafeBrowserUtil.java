/*
 * Builds and starts Custom Tabs intents by hand, using the Custom Tabs extra keys instead of a
 * helper library. Tab appearance comes from static fields that callers set before openCustomTab;
 * they then apply to every tab opened afterwards. putBinder gives reflective access to
 * Bundle.putIBinder, with the lookup done once and cached.
 */
package app.util2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.SparseArray;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

import monitor.SdkLogger;

public class SafeBrowserUtil {

    /**
     * 反射获取Bundle的putIBinder方法
     */
    public static Method putBinderMethod;
    /**
     * Set after the first lookup attempt whether or not it found the method, so a missing method
     * is not searched for again.
     */
    public static boolean putBinderResolved;


    /**
     * Stores value in bundle through the cached reflective method. When the method is absent
     * nothing is stored. After an invocation failure the method is dropped, so later calls do
     * nothing.
     */
    public static void putBinder(Bundle bundle, String key, IBinder value) {

        if (!putBinderResolved) {
            try {
                putBinderMethod = Bundle.class.getMethod("putIBinder", String.class, IBinder.class);
                putBinderMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
                SdkLogger.logException("SafeBrowserUtil.safe_browser.putBinder", e);
            }
            putBinderResolved = true;
        }

        if (putBinderMethod != null) {
            try {
                putBinderMethod.invoke(bundle, key, value);
            } catch (InvocationTargetException | IllegalAccessException | IllegalArgumentException e) {
                SdkLogger.logException("SafeBrowserUtil.safe_browser.putBinder", e);
                putBinderMethod = null;
            }
        }
    }



    // 使用Chrome Custom Tabs 打开网页
    public static boolean openCustomTab(Activity activityContext, String packageName, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        // A session extra, even with a null binder, is what marks the VIEW intent as a Custom Tabs
        // request for the receiving browser.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle b = new Bundle();
            b.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(b);
        }

        // Menu and toolbar items are attached only when a caller has set them.
        if (menuItems != null) {
            intent.putParcelableArrayListExtra("android.support.customtabs.extra.MENU_ITEMS", menuItems);
        }

        if (toolbarItems != null) {
            intent.putParcelableArrayListExtra("android.support.customtabs.extra.TOOLBAR_ITEMS", toolbarItems);
        }

        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", enableInstantApps);
        Bundle startAnimationBundle = new Bundle();
        intent.putExtras(startAnimationBundle);

        // Caller extras are merged after the defaults, so they override any keys of the same name
        // put earlier.
        if (extras != null) {
            intent.putExtras(extras);
        }


        if(colorSchemeParams != null) {
            Bundle b = new Bundle();
            b.putSparseParcelableArray("androidx.browser.customtabs.extra.COLOR_SCHEME_PARAMS",
                    colorSchemeParams);
            intent.putExtras(b);
        }

        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE",
                0);

        // With no package name set, the system picks the handler for the VIEW intent.
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }

        intent.setData(uri);
        // startActivity throws when no activity matches, for instance when the named package is
        // not installed. The method itself only ever returns true, so callers such as
        // openSafeBrowser treat the exception as the failure signal.
        activityContext.startActivity(intent,  null);
        return true;
    }


    /**
     * Shared tab settings read by every openCustomTab call; null collections and bundles are
     * simply left out.
     */
    public static boolean enableInstantApps = true;
    public static ArrayList<Bundle> menuItems;
    public static ArrayList<Bundle> toolbarItems;
    public static Bundle extras;
    public static SparseArray<Bundle> colorSchemeParams;
}
