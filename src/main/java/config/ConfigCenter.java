/*
 * Singleton holding a JSON config. It starts empty, init replaces it with the cached copy from
 * preferences, and a fetched copy replaces it again when a URL is given. The fetch runs on
 * MainExecutor. On success it writes the raw body back to the cache and notifies the update
 * listeners. Success or failure, the config is then marked loaded. Loaded listeners fire at most
 * once each: markLoaded drains those added before loading, and those added after loading run at
 * once. The getters read named sections of the current object and fall back to "" or null.
 */
package config;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util2.MainExecutor;
import http.HttpRequest;
import http.HttpResponse;
import monitor.SdkLogger;
import net.rentarex.HttpAgent;

/**
 * 收银台的远程配置：init 先读上次缓存的配置，给了地址时再到后台拉取一次；拉取结束（或无需拉取）即为已加载。
 */
public class ConfigCenter {

    /** 配置已加载（之后登记的立即回调）。 */
    public interface LoadedListener {
        void onLoaded();
    }

    /** 每次拉到新配置。 */
    public interface UpdateListener {
        void onUpdate();
    }

    private static final String CACHE_KEY = "remoteConfig";
    private static volatile ConfigCenter instance;

    private final List<LoadedListener> loadedListeners = new CopyOnWriteArrayList<>();
    private final List<UpdateListener> updateListeners = new CopyOnWriteArrayList<>();
    /**
     * Volatile so that a swap made on the fetch thread is seen by readers on other threads;
     * getConfig hands out the current object itself.
     */
    private volatile JSONObject config = new JSONObject();
    private volatile boolean loaded;

    public static ConfigCenter getInstance() {
        if (instance == null) {
            synchronized (ConfigCenter.class) {
                if (instance == null) {
                    instance = new ConfigCenter();
                }
            }
        }
        return instance;
    }

    public void init(final Context context, boolean sandbox, final String configUrl) {
        // Invalid cached text is logged, and the object already held stays in place.
        String cached = PreferencesHelper.getString(context, CACHE_KEY);
        if (!TextUtils.isEmpty(cached)) {
            try {
                config = new JSONObject(cached);
            } catch (Exception e) {
                SdkLogger.logException("ConfigCenter.init", e);
            }
        }
        // With no URL the cached copy is final, so the loaded listeners run right away on this
        // thread.
        if (TextUtils.isEmpty(configUrl)) {
            markLoaded();
            return;
        }
        MainExecutor.execute(new Runnable() {
            @Override
            public void run() {
                HttpResponse response = HttpAgent.getInstance("ConfigCenter").requestSafely(new HttpRequest(configUrl, "GET", null));
                // A null, failed or empty response leaves whatever was loaded from the cache.
                if (response != null && response.isSuccessful() && !TextUtils.isEmpty(response.getMessage())) {
                    try {
                        // The cache is written only after the body parses, so a malformed body
                        // never overwrites a cached copy that parses.
                        config = new JSONObject(response.getMessage());
                        PreferencesHelper.putString(context, CACHE_KEY, response.getMessage());
                        for (UpdateListener listener : updateListeners) {
                            listener.onUpdate();
                        }
                    } catch (Exception e) {
                        SdkLogger.logException("ConfigCenter.fetch", e);
                    }
                }
                // Runs after success and after failure, so loaded listeners are not left waiting
                // when the network fails.
                markLoaded();
            }
        });
    }

    private void markLoaded() {
        loaded = true;
        for (LoadedListener listener : loadedListeners) {
            // Only one caller's remove can succeed, whether this loop's or addLoadedListener's, so
            // each listener fires once even when both run at the same time.
            if (loadedListeners.remove(listener)) {
                listener.onLoaded();
            }
        }
    }

    public void addLoadedListener(LoadedListener listener) {
        loadedListeners.add(listener);
        // Added first and checked second: if loading finished in between, whichever path wins the
        // remove makes the call.
        if (loaded && loadedListeners.remove(listener)) {
            listener.onLoaded();
        }
    }

    public void addUpdateListener(UpdateListener listener) {
        updateListeners.add(listener);
    }

    public JSONObject getConfig() {
        return config;
    }

    /** 某个服务的远程文案版本，没有时为空串。 */
    public String getVersion(String service) {
        JSONObject versions = config.optJSONObject("languageVersions");
        // e.g. {"languageVersions":{"pay":"3"}} gives "3" for "pay"; a missing section or key
        // gives "".
        return versions == null ? "" : versions.optString(service, "");
    }

    public JSONArray getProductPreloadConfigs() {
        JSONObject preload = config.optJSONObject("preload");
        // Returns null when "preload" or "products" is missing or is not of the expected JSON
        // type.
        return preload == null ? null : preload.optJSONArray("products");
    }

    public JSONArray getChannelPreloadConfigs() {
        JSONObject preload = config.optJSONObject("preload");
        return preload == null ? null : preload.optJSONArray("channels");
    }
}
