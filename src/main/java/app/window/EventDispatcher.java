/*
 * Process-wide event bus: a lazily created singleton keeps listeners and calls each, in the order
 * added, for every dispatched event.
 */
package app.window;

import java.util.LinkedList;

import org.json.JSONObject;

public class EventDispatcher {
    public static volatile EventDispatcher instance;
    public final LinkedList<EventListener> listeners = new LinkedList<>();

    /**
     * Double-checked locking on the volatile field yields one instance even when threads race on
     * first use.
     */
    public static EventDispatcher getInstance() {
        if (instance == null) {
            synchronized (EventDispatcher.class) {
                if (instance == null) {
                    instance = new EventDispatcher();
                }
            }
        }
        return instance;
    }

    public void dispatch(String event, JSONObject data) {
        // Listeners must not add or remove listeners from inside onEvent, since the LinkedList
        // iterator would throw ConcurrentModificationException.
        for (EventListener listener : listeners) {
            listener.onEvent(event, data);
        }
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    public interface EventListener {
        void onEvent(String event, JSONObject data);
    }


}
