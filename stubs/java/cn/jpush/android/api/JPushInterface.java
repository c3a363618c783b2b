// Stand-in for JPush (cn.jpush.android): JPushInterface. No push service is reached, so nothing is registered and no message arrives.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void init(Context context) {
    }

    /** The stand-in shows no push notification, so there is no badge to set. */
    public static void setBadgeNumber(Context context, int number) {
    }
}
