/*
 * Extension contract for reporting one named, categorized, timestamped event with string
 * properties.
 */
package app.bridge.api;

import extension.Extension;

import java.util.Map;

public abstract interface EventReporter extends Extension {

    void reportEvent(String eventName, String category, long timestamp, Map<String, String> properties);
}
