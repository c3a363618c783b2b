/*
 * Collects a named monitoring event as a map of string parameters plus a log level and type, using
 * chained setters. It then hands itself synchronously to EventHub, which passes it to every
 * registered listener. Several methods are plain aliases: addParam for put, setLevel and
 * setLogLevel for level, and report for send.
 */
package monitor;

import java.util.HashMap;
import java.util.Map;

import app.log.Logger;

/**
 * 一条监控事件：名称、参数（都存成字符串）、级别和类型（行为日志或性能日志）。
 * send() 交给 EventHub 分发（LogLiteManager 在那里写日志并上报）。
 */
public class AnalyticsEvent {

    public enum EventType {
        BEHAVIOR_LOG, PERFORMANCE_LOG
    }

    public final String name;
    public final Map<String, String> params = new HashMap<>();
    public EventType type = EventType.BEHAVIOR_LOG;
    private Logger.LogLevel level = Logger.LogLevel.INFO;

    public AnalyticsEvent(String name) {
        this.name = name;
    }

    public AnalyticsEvent(String name, Map<String, ?> params) {
        this(name);
        putAll(params);
    }

    public static AnalyticsEvent create(String name) {
        return new AnalyticsEvent(name);
    }

    public static AnalyticsEvent createWithParams(String name, Map<String, ?> params) {
        return new AnalyticsEvent(name, params);
    }

    /** null 值存成 "null"。 */
    public AnalyticsEvent put(String key, Object value) {
        // Null keys are skipped; values go through String.valueOf, so a later put with the same
        // key overwrites the earlier value.
        if (key != null) params.put(key, String.valueOf(value));
        return this;
    }

    public AnalyticsEvent addParam(String key, Object value) {
        return put(key, value);
    }

    public AnalyticsEvent putAll(Map<String, ?> values) {
        if (values != null) {
            for (Map.Entry<String, ?> e : values.entrySet()) put(e.getKey(), e.getValue());
        }
        return this;
    }

    public AnalyticsEvent level(Logger.LogLevel level) {
        // A null level keeps the current one, which is INFO by default.
        if (level != null) this.level = level;
        return this;
    }

    public AnalyticsEvent setLevel(Logger.LogLevel level) {
        return level(level);
    }

    public AnalyticsEvent setLogLevel(Logger.LogLevel level) {
        return level(level);
    }

    public Logger.LogLevel getLevel() {
        return level;
    }

    public void send() {
        EventHub.dispatch(this);
    }

    public void report() {
        send();
    }

    /** 作为性能日志发送。 */
    public void sendPerformance() {
        // The type change stays on this object, so a later send also goes out as a performance
        // log.
        type = EventType.PERFORMANCE_LOG;
        send();
    }

    @Override
    public String toString() {
        return name + " " + params;
    }
}
