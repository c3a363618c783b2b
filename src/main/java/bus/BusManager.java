/*
 * Keeps a static map from message name to a list of subscribers. The map is filled through
 * subscribe and register, or lazily through resolvers. publish delivers each message to every
 * subscriber of its name. A weakly held WebView serves subscribers that have none of their own,
 * and clear drops every subscriber not marked persistent.
 */
package bus;

import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 进程内的消息总线：按消息名登记订阅者，publish 时依次交给它们处理。
 */
public class BusManager {

    /**
     * The lists are copy-on-write, so clear can remove from a list while iterating it, and
     * subscribers may change during publish.
     */
    private static final Map<String, List<BusSubscriber>> subscribers = new ConcurrentHashMap<>();
    private static final List<SubscriberResolver> resolvers = new CopyOnWriteArrayList<>();
    /**
     * Weak, so the bus does not keep a destroyed WebView alive; once it is collected, forwarding
     * subscribers find null and skip the message.
     */
    private static WeakReference<WebView> boundWebView = new WeakReference<>(null);

    /** 登记订阅者，替换同名消息已有的订阅者。 */
    public static void subscribe(BusSubscriber subscriber) {
        subscribe(subscriber, true);
    }

    /** replace 为 false 时与同名消息已有的订阅者并存。 */
    public static void subscribe(BusSubscriber subscriber, boolean replace) {
        String[] names = subscriber.getMessageNames();
        if (names == null) {
            return;
        }
        for (String name : names) {
            List<BusSubscriber> list = subscribers.get(name);
            // Replacing builds a fresh list. So if A holds x, subscribe(B) leaves only B, while
            // register(B) keeps both.
            if (list == null || replace) {
                list = new CopyOnWriteArrayList<>();
                subscribers.put(name, list);
            }
            // The same instance is never added twice to one list.
            if (!list.contains(subscriber)) {
                list.add(subscriber);
            }
        }
    }

    public static void register(BusSubscriber subscriber) {
        subscribe(subscriber, false);
    }

    public static void register(SubscriberResolver resolver) {
        resolvers.add(resolver);
    }

    public static void unsubscribe(String[] names) {
        for (String name : names) {
            // Removes every subscriber of each name, persistent ones included.
            subscribers.remove(name);
        }
    }

    public static boolean isSubscribed(String name) {
        List<BusSubscriber> list = subscribers.get(name);
        return list != null && !list.isEmpty();
    }

    /** 去掉所有非常驻订阅者和所有 resolver。 */
    public static void clear() {
        for (Iterator<Map.Entry<String, List<BusSubscriber>>> it = subscribers.entrySet().iterator(); it.hasNext(); ) {
            List<BusSubscriber> list = it.next().getValue();
            for (BusSubscriber s : list) {
                if (!s.isPersistent()) {
                    list.remove(s);
                }
            }
            if (list.isEmpty()) {
                it.remove();
            }
        }
        resolvers.clear();
    }

    /** 没有自带 WebView 的页面订阅者把消息转给这个 WebView。 */
    public static void bindWebView(WebView webView) {
        boundWebView = new WeakReference<>(webView);
    }

    static WebView getBoundWebView() {
        return boundWebView.get();
    }

    /** 把消息交给它的订阅者，返回第一个非空结果；没有订阅者时先问 resolver。 */
    public static BusMessage publish(BridgeContext context, BusMessage message) {
        String name = message.getName();
        if (!isSubscribed(name)) {
            for (SubscriberResolver resolver : resolvers) {
                try {
                    // Resolvers are asked in registration order until one returns true; one that
                    // throws is logged and the next is tried.
                    if (resolver.resolve(name)) {
                        break;
                    }
                } catch (Throwable e) {
                    BusLogger.logSubscribeError(name, e);
                }
            }
        }
        // Read again because a resolver may have just subscribed for this name.
        List<BusSubscriber> list = subscribers.get(name);
        if (list == null || list.isEmpty()) {
            BusLogger.logNotSubscribed(message);
            return null;
        }
        BusMessage result = null;
        // Iterates a snapshot. An exception from one subscriber is logged and does not stop the
        // others, and only the first non-null reply is kept.
        for (BusSubscriber subscriber : new ArrayList<>(list)) {
            try {
                BusMessage r = subscriber.onMessage(context, message);
                if (result == null) {
                    result = r;
                }
            } catch (Throwable e) {
                BusLogger.logSendError(message, e);
            }
        }
        return result;
    }
}
