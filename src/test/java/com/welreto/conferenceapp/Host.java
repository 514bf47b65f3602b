package com.welreto.conferenceapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.welreto.conferenceapp.base.activity.MainActivity;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

/** Starts the app as Android would and waits for what it does in the background. */
public final class Host {

    private Host() {
    }

    /** Robolectric does not create the manifest's content providers by itself. */
    public static ActivityController<MainActivity> launch() {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.welreto.conferenceapp.com.squareup.picasso");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
