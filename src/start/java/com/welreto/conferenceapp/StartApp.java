package com.welreto.conferenceapp;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.welreto.conferenceapp.base.activity.MainActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import conferenceapi.ConferenceApiServer;

/**
 * Starts the conference API stand-in and the app in Robolectric, as Android would, waits for the
 * main screen to load its background and logo, saves a picture of it and stops both.
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** Launches MainActivity; Robolectric does not create the manifest's content providers itself. */
    public static ActivityController<MainActivity> launch() {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.welreto.conferenceapp.com.squareup.picasso");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void start() throws Exception {
        ConferenceApiServer server = ConferenceApiServer.start(18080);
        try {
            MainActivity activity = launch().get();
            View root = activity.findViewById(R.id.fragmentMainRoot);
            ImageView logo = activity.findViewById(R.id.mainLogo);
            for (int i = 0; i < 500 && !(root.getBackground() instanceof BitmapDrawable && logo.getDrawable() != null); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
            // The logo fades in once loaded.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            View screen = activity.getWindow().getDecorView();
            Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(picture));
            File file = new File("target/main-screen.png").getAbsoluteFile();
            try (OutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Main screen saved to " + file);
        } finally {
            server.stop();
        }
    }
}
