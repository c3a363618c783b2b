/*
 * Builds an anonymous Tracker that captures the given product name and returns it from
 * getProductName.
 */
package tracker;

import android.content.Context;

public class TrackerFactory {

    public static Tracker create(Context context, final String productName) {
        return new Tracker() {
            @Override
            public String getProductName() {
                return productName;
            }
        };
    }
}
