/*
 * Shows a text notification on a fixed channel with the fixed id 1001, so each new one replaces
 * the previous one. prepareNotification fills the shared builder with title, text, an expanded
 * big-text style that shows the full message, a tap intent and auto-cancel. showNotification then
 * vibrates and posts whatever the builder holds, so prepare has to come first.
 */
package com.welreto.conferenceapp.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;

import com.welreto.conferenceapp.R;

public class FirebaseNotificationHelper {

    private static final String NOTIFICATION_CHANNEL = "com.welreto.conferenceapp.notification.news";
    private static final int NOTIFICATION_ID = 1001;

    private final Context context;
    private Vibrator vibrator;
    private NotificationCompat.Builder mBuilder;
    private NotificationManager mNotifyManager;

    public FirebaseNotificationHelper(Context context){
        this.context = context;
        init();
    }

    private void init(){
        mNotifyManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        NotificationUtil.handleNotificationChannel(mNotifyManager, NOTIFICATION_CHANNEL);

        mBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL);
    }


    public void prepareNotification(String contentTitle, String contentText){

        mBuilder.setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(PendingIntent.getActivity(context, 0, new Intent(), 0))
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.BigTextStyle()
                .bigText(contentText))
                .setSmallIcon(R.drawable.icon);
    }

    public void showNotification(){
        // The vibration lasts 500 milliseconds, happens on every call, and comes before the post.
        vibrator.vibrate(500);
        mNotifyManager.notify(NOTIFICATION_ID, mBuilder.build());
    }

}
