package com.welreto.conferenceapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.view.menu.MenuItemImpl;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.welreto.conferenceapp.base.activity.MainActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import conferenceapi.ConferenceApiServer;

/** Starts the app as Android would and waits for what it does in the background. */
public final class Host {

    private Host() {
    }

    public static ActivityController<MainActivity> launch() {
        return StartApp.launch();
    }

    /** The conference API stand-in at the address of R.string.api_address, fresh for each test. */
    public static ExternalResource apiServer() {
        return new ExternalResource() {
            private ConferenceApiServer server;

            @Override
            protected void before() {
                server = ConferenceApiServer.start(18080);
            }

            @Override
            protected void after() {
                server.stop();
            }
        };
    }

    /** Taps a drawer item. */
    public static void select(MainActivity activity, int itemId) {
        ((NavigationView) activity.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    /** Opens the drawer with the home button and taps the Q&A session whose title starts with the given text. */
    public static ViewPager openSession(MainActivity activity, String title) {
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        Menu menu = ((NavigationView) activity.findViewById(R.id.navigationView)).getMenu();
        waitFor(() -> sessionItem(menu, title) != null);
        MenuItem item = sessionItem(menu, title);
        ((MenuItemImpl) item).invoke();
        idle();
        return activity.findViewById(R.id.qandaPager);
    }

    private static MenuItem sessionItem(Menu menu, String title) {
        for (int i = 0; i < menu.size(); i++) {
            Menu sub = menu.getItem(i).getSubMenu();
            for (int j = 0; sub != null && j < sub.size(); j++) {
                if (sub.getItem(j).getTitle().toString().startsWith(title)) {
                    return sub.getItem(j);
                }
            }
        }
        return null;
    }

    /** The texts of the views with the given id in the shown rows of a list, in order. */
    public static List<String> texts(ViewGroup list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** The topics the messaging stand-in is subscribed to. */
    public static Set<?> topics() throws ReflectiveOperationException {
        Field field = FirebaseMessaging.class.getDeclaredField("topics");
        field.setAccessible(true);
        return (Set<?>) field.get(FirebaseMessaging.getInstance());
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, its clock too, until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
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
