/*
 * Handles Firebase Cloud Messaging callbacks. A new registration token is only logged. An incoming
 * message that carries a notification payload is shown as a local notification, using its title
 * and body through FirebaseNotificationHelper. A message without that payload is dropped after its
 * sender is logged.
 */
package com.welreto.conferenceapp.firebase;

import android.util.Log;

import com.welreto.conferenceapp.notification.FirebaseNotificationHelper;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Custom service to handle FCM calls
 */
public class EcFirebaseMessagingService extends FirebaseMessagingService {

  private static final String TAG = "FCM Service";

  @Override
  public void onNewToken(String s) {
    super.onNewToken(s);
    Log.d(TAG, "New token received: " + s);
  }

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    Log.d(TAG, "From: " + remoteMessage.getFrom());
    // Data-only messages carry no notification payload
    if (remoteMessage.getNotification() == null) {
      return;
    }
    // The early return above guarantees getNotification is non-null here and in the calls below.
    Log.d(TAG, "Notification Message Body: " + remoteMessage.getNotification().getBody());

    // A new helper is built for each message and bound to this service as its context; it is given
    // the title and body before showNotification is called.
    FirebaseNotificationHelper firebaseNotificationHelper = new FirebaseNotificationHelper(this);
    firebaseNotificationHelper.prepareNotification(
        remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
    firebaseNotificationHelper.showNotification();
  }
}
