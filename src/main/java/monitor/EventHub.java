/*
 * Keeps a static copy-on-write list of listeners; dispatch walks a snapshot in registration order,
 * and an exception from one listener stops the rest.
 */
package monitor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 监控事件的分发：AnalyticsEvent.send() 交给这里，依次通知注册的监听者。
 */
public class EventHub {

    public interface EventListener {
        void onEvent(AnalyticsEvent event);
    }

    private static final List<EventListener> listeners = new CopyOnWriteArrayList<>();

    public static void register(EventListener listener) {
        if (listener != null) listeners.add(listener);
    }

    static void dispatch(AnalyticsEvent event) {
        for (EventListener listener : listeners) {
            listener.onEvent(event);
        }
    }
}
