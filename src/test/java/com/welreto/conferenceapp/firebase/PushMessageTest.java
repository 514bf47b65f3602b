/*
 * Starts EcFirebaseMessagingService with raw message intents, as a delivered push would arrive,
 * and inspects the notification manager. A message carrying only its sender topic posts nothing. A
 * message with a title and a body posts exactly one notification, whose title, text and expanded
 * text all match.
 */
package com.welreto.conferenceapp.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    @Test
    public void aNotificationMessageIsShownAndADataOnlyMessageIsNot() {
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // With no title or body, this is a data-only message and must not post a notification.
        deliver(new Intent().putExtra("from", "/topics/pl"));
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        deliver(new Intent().putExtra("from", "/topics/pl")
                .putExtra("title", "Zmiana sali").putExtra("body", "Warsztaty odbędą się w sali 105."));
        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        assertEquals(1, shown.size());
        Bundle extras = shown.get(0).extras;
        assertEquals("Zmiana sali", extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Warsztaty odbędą się w sali 105.", extras.getString(Notification.EXTRA_TEXT));
        // The body also appears as EXTRA_BIG_TEXT, which the big-text style sets, so a long body
        // is shown in full when the notification is expanded.
        assertEquals("Warsztaty odbędą się w sali 105.", extras.getString(Notification.EXTRA_BIG_TEXT));
    }

    private static void deliver(Intent message) {
        // Each delivery builds a fresh service, creates it and passes the intent through
        // onStartCommand, with flags 0 and start id 1.
        Robolectric.buildService(EcFirebaseMessagingService.class, message).create().startCommand(0, 1);
    }
}
