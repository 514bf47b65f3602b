/*
 * Drives a single determinate progress notification: the constructor makes sure the channel exists
 * and creates one builder, the prepare and update methods only change that builder's state, and
 * nothing reaches the screen until showNotification posts it. Every post uses the same
 * notificationId, so each later show replaces the earlier notification in place rather than adding
 * a new one, and cancelNotification removes it.
 */
package com.welreto.conferenceapp.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.v4.app.NotificationCompat;

public class DownloadNotificationHelper {

    private static final String NOTIFICATION_CHANNEL = "com.welreto.conferenceapp.notification.download";

    private Context context;
    private NotificationCompat.Builder mBuilder;
    private NotificationManager mNotifyManager;

    /**
     * Progress runs from 0 to this maximum, so a value of 45 passed to updateProgress fills 45
     * percent of the bar.
     */
    private final int MAX_PROGRESS_VALUE = 100;
    private final int notificationId;

    public DownloadNotificationHelper(Context context, int notificationId) {
        this.context = context;
        this.notificationId = notificationId;
        init();
    }

    private void init() {
        mNotifyManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationUtil.handleNotificationChannel(mNotifyManager, NOTIFICATION_CHANNEL);

        mBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL);
    }


    public void prepareProgressNotification(String title, String initialContentText,
                                            @DrawableRes int smallIcon) {

        mBuilder.setContentTitle(title)
                .setContentText(initialContentText)
                .setProgress(MAX_PROGRESS_VALUE, 0, false)
                .setSmallIcon(smallIcon);
    }

    /**
     * Changes only the builder; call showNotification afterwards for the new value to appear.
     */
    public void updateProgress(int progress) {
        mBuilder.setProgress(MAX_PROGRESS_VALUE, progress, false);
    }

    public void updateNotificationContentText(String contentText) {
        mBuilder.setContentText(contentText);
    }

    public void updatePendingIntent(PendingIntent pendingIntent) {
        mBuilder.setContentIntent(pendingIntent);
    }

    public void showNotification() {
        mNotifyManager.notify(notificationId, mBuilder.build());
    }

    public void cancelNotification() {
        mNotifyManager.cancel(notificationId);
    }
}
