/*
 * Keeps translated texts for a service by caching one JSON file that maps each language to its
 * key/value items, and exposes the current language's items through getText. refreshRemoteConfig
 * is the entry point: it switches language from the cached file, loads that file once through
 * loadLocalLanguage, then downloads a new file with fetchRemoteLanguage when at least ten minutes
 * have passed and the wanted version differs from the one last stored. A successful download is
 * parsed, written over the cached file and becomes languageJson. Refresh and update listeners are
 * run through MainExecutor.runOnMain and then removed, so each registration fires once.
 */
package app.language;

import android.content.Context;
import android.text.TextUtils;

import monitor.AnalyticsEvent;
import app.log.LogUtil2;

import http.HttpRequest;
import http.HttpResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.log.Logger;

import config.ConfigCenter;
import config.PreferencesHelper;

import net.rentarex.HttpAgent;

import org.json.JSONObject;

import app.util2.FileUtils2;
import app.util2.MainExecutor;

/**
 * to manage remote language config of each service
 */
public class RemoteLanguageManager {

    /**
     * Created lazily by getInstance. The constructor is public too, so other instances can exist.
     */
    public static volatile RemoteLanguageManager instance = null;

    /**
     * Keyed by service name; each value has one %s that refreshRemoteConfig fills with the
     * version, so "0.0.26" is placed in that path segment.
     */
    public Map<String, String> urlTemplates;     // the remote url
    /**
     * Fallback version per service, used only when ConfigCenter gives none.
     */
    public Map<String, String> versions;         // the remote config's version

    /**
     * Set only by loadLocalLanguage. A download does not update it, so a later language switch in
     * refreshRemoteConfig reads the file content from when it was loaded.
     */
    public volatile JSONObject localConfig;       // key is language, value is language items
    /**
     * May be null when the loaded JSON has no object for the language; getText then returns
     * defaults.
     */
    public volatile JSONObject languageJson;     // the language items of the current language
    /**
     * Starts at -1, so the first refresh passes the ten-minute check. Set only after a downloaded
     * body parses, so failed downloads are retried on the next refresh.
     */
    public volatile long lastFetchTime;          // the time to fetch remote language
    public volatile boolean localLoaded;         // whether local config is loaded
    /**
     * False only while the refresh task is in its fetch branch.
     */
    public volatile boolean refreshing;

    public volatile String currentLanguage;

    public List<UpdateListener> updateListeners;  // listeners used to notify latest language configs when they're updated
    public List<RefreshListener> refreshListeners;

    /**
     * Performs the HTTP requests despite its name; refreshRemoteConfig calls init on it with its
     * boolean argument.
     */
    public final HttpAgent logger;

    public static synchronized RemoteLanguageManager getInstance() {

        if (instance == null) {
            synchronized (ConfigCenter.class) {
                if (instance == null) {
                    instance = new RemoteLanguageManager();
                }
            }
        }
        return instance;
    }

    /**
     * Registers IN_STORE_PAYMENT as the only built-in service, together with its URL template and
     * default version.
     */
    public RemoteLanguageManager() {
        urlTemplates = new HashMap<String, String>();
        versions = new HashMap<String, String>();

        languageJson = new JSONObject();
        lastFetchTime = -1;
        localLoaded = false;    // load only once
        updateListeners = Collections.synchronizedList(new ArrayList<>());
        refreshListeners = Collections.synchronizedList(new ArrayList<>());

        urlTemplates.put("IN_STORE_PAYMENT",
                "https://lang.cdn.example/text/web-checkout/%s/web-checkout_instore_payment.json");

        versions.put("IN_STORE_PAYMENT", "0.0.26");      // default version

        logger = HttpAgent.getInstance("RemoteLanguageManager");
    }

    /**
     * Returns the default when no language object is loaded or the key is absent.
     */
    public String getText(String key, String defaultValue) {
        if (languageJson == null) {
            return defaultValue;
        }

        return languageJson.optString(key, defaultValue);
    }

    /**
     * Synchronized on the instance. The finally block runs even after the early return on an empty
     * file, so localLoaded is still set and refresh listeners still run.
     */
    public final synchronized void loadLocalLanguage(Context context, String language) {

        // local language json
        try {
            String languageStr = FileUtils2.readFile(context, "alipayAntom/remoteLanguage.json");
            if (TextUtils.isEmpty(languageStr)) {
                LogUtil2.e("refreshLocalLanguage", "languageStr is null");
                return;
            }
            localConfig = new JSONObject(languageStr);
            // optJSONObject gives null when the language is missing; a file with only "en" and
            // language "fr" leaves languageJson null.
            languageJson = localConfig.optJSONObject(language);
            currentLanguage = language;
        } catch (Exception e) {
            LogUtil2.d("refreshRemoteLanguageFromDisk#exception", e);
            // After a read or parse failure, lookups fall back to defaults instead of returning
            // stale items.
            languageJson = new JSONObject();
        } finally {
            localLoaded = true;
            MainExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    notifyRefreshListeners();
                }
            });
        }
    }

    /**
     * Sends the request synchronously through requestSafely and records start and result analytics
     * events. Update listeners are notified once at the end, whatever the outcome.
     */
    public final void fetchRemoteLanguage(final Context context, final String language, final String languageVersion, String url) {
        long st = System.currentTimeMillis();

        final HttpRequest configRequest = new HttpRequest(url, "GET", null);
        AnalyticsEvent.create("sdk_event_getRemoteLanguageStart")
                .put("configUrl", configRequest.getUrl())
                .put("language", language)
                .put("languageVersion", languageVersion)
                .send();

        HttpResponse response = logger.requestSafely(configRequest);

        if (response != null && response.isSuccessful()) {

            AnalyticsEvent.create("sdk_event_getRemoteLanguageResult")
                    .put("configUrl", configRequest.getUrl())
                    .put("language", language)
                    .put("languageVersion", languageVersion)
                    .put("success", true)
                    .put("duration", System.currentTimeMillis() - st)
                    .send();
            if (!TextUtils.isEmpty(response.getMessage())) {
                Logger.e("RemoteLanguageManager", "fetchRemoteLanguageToDisk: " + response.getMessage());
                // Locks the class object, which is a different lock from the instance lock that
                // loadLocalLanguage holds.
                synchronized (RemoteLanguageManager.class) {
                    try {
                        // The body is parsed before it is written, so a body that is not valid
                        // JSON throws here and the cached file is not overwritten.
                        JSONObject jsonObject = new JSONObject(response.getMessage());
                        FileUtils2.writeFile(context, response.getMessage(), "alipayAntom/remoteLanguage.json");
                        languageJson = jsonObject.optJSONObject(language);
                        currentLanguage = language;
                        lastFetchTime = System.currentTimeMillis();
                        // The direct-URL path passes a null version, so the stored version stays
                        // unchanged.
                        if (!TextUtils.isEmpty(languageVersion)) {
                            PreferencesHelper.getPreferences(context).edit().putString("languageVersion", languageVersion).apply();
                        }
                    } catch (Exception e) {
                        LogUtil2.d("refreshRemoteLanguage", e);
                    }
                }
            }
            else {
                LogUtil2.e("RemoteLanguageManager", "fetchRemoteLanguageToDisk: config is null");
            }
        }
        else {
            // Stays empty when no response came back at all.
            String failReason = "";
            if (response != null) {
                failReason = response.getStatusCode() + " " + response.getFinalUrl();
            }

            AnalyticsEvent.create("sdk_event_getRemoteLanguageResult")
                    .put("configUrl", configRequest.getUrl())
                    .put("duration", System.currentTimeMillis() - st)
                    .put("language", language)
                    .put("languageVersion", languageVersion)
                    .put("success", false)
                    .put("reason", failReason)
                    .send();
        }

        notifyUpdateListeners();
    }

    /**
     * refresh the current language by different language
     * @param cachedVersion if not empty, fetched directly as the config URL
     */
    public void refreshRemoteConfig(final Context context, final String service, final String language, final boolean logger, final String cachedVersion) {

        // Unknown services return at once, with nothing loaded and no listener notified.
        if (!urlTemplates.containsKey(service)) return;

        // Changes language right away from the cached file, without waiting for the network; this
        // is skipped until the file has been loaded.
        if(!TextUtils.equals(this.currentLanguage, language)  && localConfig != null)
        {
            languageJson = localConfig.optJSONObject(language);
            currentLanguage = language;
        }

        // this.logger is the HTTP agent and the bare logger is the boolean parameter.
        this.logger.init(logger);

        MainExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The file is loaded only once; loadLocalLanguage also sets this flag in its
                    // finally block.
                    if (!localLoaded) {
                        loadLocalLanguage(context, language);
                        localLoaded = true;
                    }

                    // With lastFetchTime at 1,000,000 and now at 1,300,000, cost is 300,000 ms,
                    // five minutes, which is below 600,000, so the fetch is skipped.
                    long cost = System.currentTimeMillis() - lastFetchTime;
                    if (cost > 10 * 60 * 1000) {
                        refreshing = false;

                        // The cachedVersion string is used as the whole request URL, not as a
                        // version.
                        if (!TextUtils.isEmpty(cachedVersion)) {
                            // fetch the given URL directly instead of getting version again.
                            fetchRemoteLanguage(context, language, null, cachedVersion);
                        } else {
                            // ConfigCenter takes precedence; the built-in default is used only if
                            // it returns empty.
                            String version =  ConfigCenter.getInstance().getVersion(service);
                            if (TextUtils.isEmpty(version)) {
                                version = versions.get(service);
                            }
                            String newVersion = PreferencesHelper.getPreferences(context).getString("languageVersion", "");
                            // When the stored version matches, no request is made and no update
                            // listener fires. For example, an empty ConfigCenter value gives
                            // "0.0.26", which is skipped if "0.0.26" is stored.
                            if (!TextUtils.equals(newVersion, version)) {

                                String url = String.format(urlTemplates.get(service), version);
                                fetchRemoteLanguage(context, language, version, url);
                            }
                        }

                        refreshing = true;
                    } else {
                        refreshing = true;
                        LogUtil2.e("refreshRemoteConfig", "skip, cost " + cost);
                    }
                } catch (Exception e) {
                    LogUtil2.d("RemoteLanguageManager#init#exception", e);
                }
            }
        });
    }

    /**
     * Each listener is called once, after which the list is cleared, so listeners must be
     * registered again for the next load.
     */
    public final void notifyRefreshListeners() {

        MainExecutor.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (refreshListeners != null) {
                    for (RefreshListener listener : refreshListeners) {
                        listener.onRefreshed();
                    }
                    refreshListeners.clear();
                }
            }
        });
    }

    /**
     * Clears the list after calling every listener, so each registration handles one fetch
     * attempt.
     */
    public final void notifyUpdateListeners() {

        MainExecutor.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (updateListeners != null) {
                    for (UpdateListener listener : updateListeners) {
                        listener.onUpdated();
                    }
                    updateListeners.clear();
                }
            }
        });
    }

    /**
     * used to notify the fetched remote language updates
     */
    public interface UpdateListener {
        /**
         * Called after every fetch attempt, whether or not it succeeded.
         */
        void onUpdated();
    }

    /**
     * used to notify that the local language config is loaded
     */
    public interface RefreshListener {
        /**
         * Called after a load attempt, even when the file was empty or could not be parsed.
         */
        void onRefreshed();
    }
}
