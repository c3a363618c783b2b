/*
 * Resolves message ids that no subscriber handles yet by loading a plugin subscriber class through
 * reflection, with the class named from the id. The subscriber is registered with BusManager only
 * when its message names contain that exact id, and every other outcome returns false.
 */
package bridge.subscriber;

import bus.BusManager;
import bus.BusSubscriber;
import bus.SubscriberResolver;
import bus.BusLogger;
import app.util2.ClassUtils;

public class SubscriberLoader extends SubscriberResolver {

    /**
     * The package searched for plugin classes; the class name is appended after a dot.
     */
    public String pluginPackage = "com.alipay.ams.adapter";

    /**
     * Looks up a "&lt;Name&gt;PluginSubscriber" class for the second part of the message id
     * and registers it when it handles that message.
     */
    @Override
    public boolean resolve(String msgId) {
        if (!msgId.contains("_")) {
            return false;
        }
        // For example, "app_scan_start" splits into ["app","scan","start"], and only "scan" is
        // used, giving pluginPackage + ".ScanPluginSubscriber". An id such as "pay_" splits to one
        // part, because split drops trailing empty strings, hence the length check.
        String[] split = msgId.split("_");
        int length = split.length;
        if (length < 2) {
            return false;
        }
        String bridgeEventName = split[1];
        String className = pluginPackage + "." + capitalize(bridgeEventName) + "PluginSubscriber";
        if (ClassUtils.isClassPresent(className)) {
            try {
                // newInstance needs an accessible no-argument constructor. Any failure here,
                // including the cast, is logged and treated as unresolved.
                BusSubscriber subscriber = (BusSubscriber) Class.forName(className).newInstance();
                boolean contained = false;
                String[] messages = subscriber.getMessageNames();
                for (String message : messages) {
                    // The comparison is exact and case-sensitive against the full id, not just the
                    // middle part.
                    if (msgId.equals(message)) {
                        contained = true;
                        break;
                    }
                }
                if (!contained) {
                    return false;
                }
                BusManager.register(subscriber);
                return true;
            } catch (Throwable e) {
                BusLogger.logSubscribeError(msgId, e);
                return false;
            }
        }
        return false;
    }

    public static String capitalize(String str) {
        // Only the first character is upper-cased, so "scan" becomes "Scan", while null or empty
        // input is returned unchanged.
        if (str != null && !str.isEmpty()) {
            return str.substring(0, 1).toUpperCase() + str.substring(1);
        }
        return str;
    }

}
