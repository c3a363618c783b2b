// Stand-in for JPush (cn.jpush.android): NotificationMessage, a pushed notification.
package cn.jpush.android.api;

/**
 * Holds only four of the JPush class's notification fields.
 */
public class NotificationMessage {
    public String msgId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{msgId='" + msgId + "', notificationTitle='" + notificationTitle
                + "', notificationContent='" + notificationContent + "', notificationExtras='" + notificationExtras + "'}";
    }
}
