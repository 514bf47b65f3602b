/*
 * Checks the double-back exit. A first press shows the hint toast. A second press more than two
 * seconds later counts as a first press again and only shows the toast. A press right after that
 * one starts the home-screen intent.
 */
package com.welreto.conferenceapp.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.welreto.conferenceapp.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LeaveWithBackTest {

    @Test
    public void backShowsTheHintAndASecondPressWithinTwoSecondsGoesHome() {
        MainActivity activity = Host.launch().get();
        shadowOf(activity).clearNextStartedActivities(); // the sync-permission request

        activity.onBackPressed();
        Host.idle();
        assertEquals("Naciśnij ponownie, aby wyjść", ShadowToast.getTextOfLatestToast());
        // 2001 ms is one past the two-second window, so the next press falls outside it; the clock
        // moves only because the main looper is advanced.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2001));
        activity.onBackPressed();
        Host.idle();
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.onBackPressed();
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }
}
