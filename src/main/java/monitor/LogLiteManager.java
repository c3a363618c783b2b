/*
 * Singleton that routes each AnalyticsEvent passing through EventHub to the loglite analytics
 * agent. The first init3 configures the agent, captures the uncaught-exception handler before and
 * after crash tracking is set up, and registers one EventHub listener. Later init3 calls only
 * reset global parameters, refresh the session id and reinstall the crash handler. The listener
 * stamps the time elapsed since markStart, logs the event, merges globalParams, picks the
 * performance or behavior channel and notifies local listeners, while enableCrashTrack and
 * disableCrashTrack swap between the two captured handlers.
 */
package monitor;

import android.content.Context;

import app.util2.ClassUtils;
import com.iap.ac.android.loglite.api.AnalyticsConfig;
import com.iap.ac.android.loglite.api.CommonAnalyticsAgent;

import monitor.AnalyticsEvent;
import monitor.EventHub;
import app.log.Logger;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * AntEvent behavior
 */
public class LogLiteManager {

    public static volatile LogLiteManager instance;

    public boolean initialized = false;

    public List<EventHub.EventListener> listeners;

    /**
     * Gates only the upload part of the EventHub listener; events are still written to Logger
     * while this is false.
     */
    public volatile boolean enabled = true;

    public volatile boolean crashTrackEnabled = true;

    public final Map<String, String> globalParams = new ConcurrentHashMap<>();

    /**
     * Zero until markStart runs; fsDuration is added only once this is positive.
     */
    public long startTime;

    public boolean antEventDisabled = false;

    /**
     * defaultHandler is the uncaught handler in place before the agent's strategy config was
     * applied. originalHandler is the one in place after crash whitelisting, and enableCrashTrack
     * restores it.
     */
    public Thread.UncaughtExceptionHandler defaultHandler;

    public Thread.UncaughtExceptionHandler originalHandler;

    /**
     * Default parameters go into globalParams at construction, before any init3 call.
     */
    public LogLiteManager() {
        initDefaultParams();
    }

    public static synchronized LogLiteManager getInstance() {
        if (instance == null) {
            synchronized (LogLiteManager.class) {
                if (instance == null) {
                    instance = new LogLiteManager();
                }
            }
        }
        return instance;
    }


    /**
     * The enabled and crash flags are stored before the library check, so they take effect even
     * when the loglite classes are absent and the method returns early. A second call keeps the
     * first tenant and listener but resets global parameters to the defaults, dropping trackId and
     * any added parameters.
     */
    public void init3(Context context, boolean enable, boolean isRelease, boolean disableCrashTrack) {
        this.enabled = enable;
        this.crashTrackEnabled = !disableCrashTrack;
        if (!ClassUtils.isClassPresent("com.iap.ac.android.loglite.api.AnalyticsConfig")) {
            return;
        }
        if (initialized) {
            globalParams.clear();
            initDefaultParams();
            CommonAnalyticsAgent.getInstance("").refreshLogSessionId();
            if (crashTrackEnabled) {
                enableCrashTrack();
            }
            return;
        }
        String tenant =  isRelease ? "YOUR_PROD_APP_ID" : "YOUR_PRE_APP_ID";
        AnalyticsConfig.init(context, tenant, "https://logs.example/upload");

        // crashTrackEnabled fills the %s as true or false, so the agent's crash tracking follows
        // the disableCrashTrack argument.
        String strategyConfig = String.format("{\n" +
                "  \"enable\":true,\n" +
                "  \"autoTrackEnable\":false,\n" +
                "  \"crashTrackEnable\":%s,\n" +
                "  \"http2Enable\": true,\n" +
                "  \"bizSettings\":{\n" +
                "    \"antom\":{\n" +
                "      \"write\":true,\n" +
                "      \"openId\":false,\n" +
                "      \"instanceId\":false,\n" +
                "      \"maxLogCount\":5\n" +
                "    }\n" +
                "  }\n" +
                "}", crashTrackEnabled);

        // If a call here throws, originalHandler can stay null, and enableCrashTrack then leaves
        // the current handler in place.
        try {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            AnalyticsConfig.setStrategyConfig(strategyConfig);
            if (crashTrackEnabled) {
                AnalyticsConfig.addCrashWhiteList("com.alipay");
                AnalyticsConfig.addCrashWhiteList("com.iap");
            }
            originalHandler = Thread.getDefaultUncaughtExceptionHandler();
        } catch (Exception e) {
            SdkLogger.logRuntimeError("LogLiteManager.init", "init error" + e.getMessage());
        }
        AnalyticsConfig.registerBizTypeToUploadUrl("antom_sdk", "https://logs.example/upload");
        // Registered only on the first initialization, so each event is handled by one listener.
        // For example, markStart at 1000 ms and an event at 1750 ms give fsDuration 750. Global
        // parameters are merged after logging, so the logged text does not include them.
        EventHub.register(new EventHub.EventListener() {
            @Override
            public void onEvent(AnalyticsEvent event) {
                if (startTime > 0) {
                    event.put("fsDuration", System.currentTimeMillis() - startTime);
                }
                switch (event.getLevel()) {
                    case ERROR:
                        Logger.error("SdkMonitor", event.toString());
                        break;
                    default:
                        Logger.info("SdkMonitor", event.toString());
                        break;
                }
                if (enabled) {
                    event.putAll(globalParams);
                    if (event.type == AnalyticsEvent.EventType.PERFORMANCE_LOG) {
                        sendPerformanceLog2(event.name, event.params);
                    } else {
                        sendBehaviorLog2(event.name, event.params);
                    }
                    notifyListeners(event);
                }
            }
        });
        initialized = true;
        // success reports whether the default uncaught handler changed while the strategy config
        // and crash whitelist were applied.
        AnalyticsEvent.create("sdk_event_monitorCrashTrackInit").put("scene", "init")
                .put("isCrashTack", crashTrackEnabled).put("success", originalHandler != defaultHandler).send();
    }

    /**
     * Listeners are created lazily and kept in insertion order. notifyListeners calls them in that
     * order, and only while uploads are enabled.
     */
    public void addListener(EventHub.EventListener listener) {
        if (listeners == null) {
            listeners = new LinkedList<>();
        }
        listeners.add(listener);
    }


    public final void notifyListeners(AnalyticsEvent event) {
        if (event == null || listeners == null || listeners.isEmpty()) {
            return;
        }
        for (EventHub.EventListener listener : listeners) {
            listener.onEvent(event);
        }
    }

    /**
     * isCrashTrackOverride is true when something has replaced the handler captured during init3;
     * the agent is then asked to upload pending logs.
     */
    public void flush(String reason) {
        AnalyticsEvent.create("sdk_event_monitorFlushReport")
                .put("isCrashTrackOverride", originalHandler != Thread.getDefaultUncaughtExceptionHandler())
                .put("isCrashTack", crashTrackEnabled)
                .put("scene", reason).send();
        CommonAnalyticsAgent.getInstance("antom").flushLogs();
    }

    /**
     * ConcurrentHashMap rejects null values, so trackId must be non-null, unlike addGlobalParam,
     * which ignores nulls.
     */
    public void setTrackId(String trackId) {
        globalParams.put("trackId", trackId);
    }

    /**
     * Does nothing if crash tracking was off at init3. It leaves crashTrackEnabled set, so
     * enableCrashTrack can reinstall originalHandler later.
     */
    public void disableCrashTrack() {
        if (!crashTrackEnabled) {
            return;
        }
        if (defaultHandler != null) {
            Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
        }
        AnalyticsEvent.create("sdk_event_monitorCrashTrackInit").put("scene", "disableCrashTrack").put("success",
                defaultHandler == Thread.getDefaultUncaughtExceptionHandler()).send();
    }

    public final void enableCrashTrack() {
        if (!crashTrackEnabled) {
            return;
        }
        if (originalHandler != null) {
            Thread.setDefaultUncaughtExceptionHandler(originalHandler);
        }
        AnalyticsEvent.create("sdk_event_monitorCrashTrackInit").put("scene", "enableCrashTrack").put("success",
                originalHandler == Thread.getDefaultUncaughtExceptionHandler()).send();
    }

    /**
     * A null key or value is dropped, because ConcurrentHashMap throws NullPointerException on
     * nulls.
     */
    public void addGlobalParam(String key, String value) {
        if (key == null || value == null) {
            return;
        }
        globalParams.put(key, value);
    }

    public void markStart() {
        this.startTime = System.currentTimeMillis();
    }


    public void setEnable(boolean enable) {
        Logger.info("SdkMonitor", "setEnable " + enable);
        this.enabled = enable;
    }

    /**
     * Both send methods drop the event with a warning until init3 has completed its first full
     * initialization.
     */
    public final void sendPerformanceLog2(String event, Map<String, String> params) {
        if (!initialized) {
            Logger.warn("SdkMonitor", "must call init() before");
            return;
        }
        CommonAnalyticsAgent.getInstance("antom").sendPerformanceLog(event, "antom_sdk", params);
    }

    /**
     * Writes the event name as "title" into the passed map itself, so the event's own params
     * change as well. The event is then sent as a behavior log and, unless disabled, as an ant
     * event.
     */
    public final void sendBehaviorLog2(String event, Map<String, String> params) {
        if (!initialized) {
            Logger.warn("SdkMonitor", "must call init() before");
            return;
        }
        params.put("title", event);
        CommonAnalyticsAgent.getInstance("antom").sendBehaviorLog(event, "antom_sdk", params);
        if (!antEventDisabled) {
            CommonAnalyticsAgent.getInstance("antom").sendAntEvent(event, "antom_sdk", params);
        }

    }

    public void setAntEventDisabled(boolean disabled) {
        this.antEventDisabled = disabled;
    }

    /**
     * Returns a snapshot; edits to it do not reach globalParams.
     */
    public Map<String, String> copyGlobalParams() {
        return new HashMap<>(globalParams);
    }

    /**
     * Overwrites these three keys on each call. init3 clears the map first on re-init, so only
     * these keys survive it.
     */
    public final void initDefaultParams() {
        globalParams.put("eventSource", "sdk");
        globalParams.put("platform", "Android");
        globalParams.put("containerVersion", "1.20.1.20240919.1");
    }
}
