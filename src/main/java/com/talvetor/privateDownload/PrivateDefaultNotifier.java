/*
 * Keeps a single ongoing status-bar notification in step with the download list passed to notify,
 * and removes it when that list is empty. Every call uses the fixed id NOTIFY_ID, so each post
 * replaces the previous one. Tapping it starts an activity through an intent carrying
 * DownloadPrivateManager.INTENT_ACTION_DOWNLOAD. The expanded inbox view lists only entries whose
 * state is 1.
 */
package com.talvetor.privateDownload;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import com.talvetor.download.R;

import java.util.List;

/**
 * 默认的下载通知显示
 **/
public class PrivateDefaultNotifier implements PrivateDownloadNotifier {

    /**
     * A fixed id lets cancel and notify target the same notification.
     */
    private static final int NOTIFY_ID = 10000;
    private static final int REQUEST_CODE = 100;

    private Context context;
    private NotificationManager notificationManager;

    public PrivateDefaultNotifier(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public void notify(List<PrivateDownloadInfo> downloadInfos) {
        // downloadInfos must not be null; size() would throw.
        int count = downloadInfos.size();
        if (count == 0) {
            notificationManager.cancel(NOTIFY_ID);
        } else {
            Notification.Builder builder = new Notification.Builder(context);
            Intent intent = new Intent();
            intent.setAction(DownloadPrivateManager.INTENT_ACTION_DOWNLOAD);
            // FLAG_CANCEL_CURRENT drops any earlier PendingIntent with this request code before
            // making a new one; FLAG_IMMUTABLE is required for apps targeting Android 12 or later.
            PendingIntent contentIntent = PendingIntent.getActivity(context, REQUEST_CODE, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Resources res = context.getResources();
            String title = res.getString(R.string.download_notification_title);
            // count covers every entry, not only those downloading: with three entries and one in
            // state 1, the summary formats 3 while the inbox shows one line.
            String summary = res.getString(R.string.download_notification_summary, count);
            // Ongoing means the user cannot swipe it away; it goes away only when a later call
            // passes an empty list.
            builder
                    .setSmallIcon(R.drawable.notify_download)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setContentTitle(title)
                    .setContentText(summary)
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(contentIntent)
                    .setOngoing(true);

            Notification.InboxStyle inboxStyle = new Notification.InboxStyle();
            inboxStyle.setBigContentTitle(title);
            inboxStyle.setSummaryText(summary);
            for (PrivateDownloadInfo info : downloadInfos) {
                // 1：下载中
                if (info.state == 1) {
                    inboxStyle.addLine(info.name);
                }
            }
            builder.setStyle(inboxStyle);
            notificationManager.notify(NOTIFY_ID, builder.build());
        }
    }
}
