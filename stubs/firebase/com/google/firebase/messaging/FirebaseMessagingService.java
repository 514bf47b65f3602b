// Stand-in for Firebase's messaging service: the push host that delivers messages can't be had here.
// A start command carrying a message's from, title and body is handed on as a RemoteMessage, as the
// push host would do; without a title and body the message is data-only.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public static final String EXTRA_FROM = "from";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_BODY = "body";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String title = intent.getStringExtra(EXTRA_TITLE);
            String body = intent.getStringExtra(EXTRA_BODY);
            RemoteMessage.Notification notification =
                    title == null && body == null ? null : new RemoteMessage.Notification(title, body);
            onMessageReceived(new RemoteMessage(intent.getStringExtra(EXTRA_FROM), notification));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }
}
