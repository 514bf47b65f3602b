/*
 * Makes sure a notification channel with the given id exists before the helpers build
 * notifications on it; on Android 8.0 (API 26) and above, a notification posted to a channel that
 * does not exist is not shown.
 */
package com.welreto.conferenceapp.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

public class NotificationUtil {

    public static void handleNotificationChannel(NotificationManager notificationManager,
                                                 String notificationChannel) {

        // Handle Notification Channels for Oreo.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // An existing channel is left untouched, so repeated calls never change its name or
            // importance.
            if (notificationManager
                    .getNotificationChannel(notificationChannel) == null) {
                // If there is no channel yet create a new one.
                CharSequence name = "EC-Notification channel";
                int importance = NotificationManager.IMPORTANCE_DEFAULT;

                NotificationChannel notificationChannelObject =
                        new NotificationChannel(notificationChannel, name, importance);
                notificationManager.createNotificationChannel(notificationChannelObject);
            }
        }
    }

}
