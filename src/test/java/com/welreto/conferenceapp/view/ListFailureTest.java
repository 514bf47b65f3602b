/*
 * Checks how list screens behave when the API fails or the device is offline, using a local HTTP
 * server that each test starts on loopback port 18080 and stops afterwards. The server answers
 * from the answers map by path and gives 500 otherwise. It also holds every request until the
 * release latch opens, so a test can keep calls in flight. One test seeds each screen's cache,
 * then pulls to refresh offline and online. One walks the Q&A screens, and one recreates the
 * activity mid-load to see that late failures only log.
 */
package com.welreto.conferenceapp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.sun.net.httpserver.HttpServer;
import com.welreto.conferenceapp.Host;
import com.welreto.conferenceapp.R;
import com.welreto.conferenceapp.base.activity.MainActivity;
import com.welreto.conferenceapp.view.agenda.repository.AgendaCallback;
import com.welreto.conferenceapp.view.info.repository.InfoCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The API stand-in here answers every call with a server error, unless a test gives it a body. */
@RunWith(RobolectricTestRunner.class)
public class ListFailureTest {

    /**
     * The prefix of the SharedPreferences file names; each screen's cache file adds its own name,
     * such as "info" or "agenda".
     */
    private static final String PREFS = "com.welreto.conferenceapp.preferences.";

    /** Bodies by path; other paths get status 500. */
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    /** Each call waits for this before it is answered. */
    private volatile CountDownLatch release = new CountDownLatch(0);
    /**
     * A cached pool gives each held request its own thread, so one waiting call does not block the
     * others.
     */
    private final ExecutorService threads = Executors.newCachedThreadPool();
    private HttpServer server;

    @Before
    public void startApi() throws IOException {
        // A backlog of 0 lets the system choose its default queue length.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 18080), 0);
        server.createContext("/", exchange -> {
            try {
                // Awaiting here keeps every call pending while the latch count is above zero.
                release.await();
            } catch (InterruptedException e) {
                // The handler may only throw IOException, so the interruption is wrapped in one.
                throw new IOException(e);
            }
            String body = answers.get(exchange.getRequestURI().getPath());
            if (body == null) {
                // A length of -1 sends the 500 status with no body.
                exchange.sendResponseHeaders(500, -1);
            } else {
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                // The byte length, not the string length, is sent, so multi-byte UTF-8 text is
                // counted correctly.
                exchange.sendResponseHeaders(200, bytes.length);
                exchange.getResponseBody().write(bytes);
            }
            // Closing ends the exchange, so the client's read completes instead of waiting for
            // more.
            exchange.close();
        });
        server.setExecutor(threads);
        server.start();
    }

    @After
    public void stopApi() {
        // stop(0) closes at once. shutdownNow interrupts handlers still blocked on the latch,
        // which then leave through the InterruptedException branch.
        server.stop(0);
        threads.shutdownNow();
    }

    @Test
    public void offlineAndErrorAnswersKeepTheCachedListStopTheSpinnerAndShowAToast() throws Exception {
        // drawer item, cache file, cached row, refresh wrapper, list, row title
        Object[][] screens = {
            {R.id.informations, "info", "{\"title\":\"Cached\"}", R.id.swipeRefreshInfoWrapper, R.id.infoListView, R.id.info_title},
            {R.id.comitet, "comitet", "{\"title\":\"Cached\"}", R.id.swipeRefreshComitetWrapper, R.id.comitetListView, R.id.comitet_title},
            {R.id.news, "news", "{\"title\":\"Cached\"}", R.id.swipeRefreshNewsWrapper, R.id.newsListView, R.id.news_title},
            {R.id.organizers, "organizers", "{\"name\":\"Cached\"}", R.id.swipeRefreshCompanyWrapper, R.id.recycler, R.id.title},
            {R.id.patrons, "patrons", "{\"name\":\"Cached\"}", R.id.swipeRefreshCompanyWrapper, R.id.recycler, R.id.title},
            {R.id.downloads, "download", "{\"title\":\"Cached\",\"link\":\"http://localhost/a.pdf\"}", R.id.swipeRefreshDownloadsWrapper, R.id.downloadListRecyclerView, R.id.download_title},
        };
        for (Object[] screen : screens) {
            // Each cache gets a one-element JSON array under "pl", for example
            // [{"title":"Cached"}], which is what the list should show.
            cache((String) screen[1]).edit().putString("pl", "[" + screen[2] + "]").commit();
        }
        // The agenda is seeded on its own because it shows days in a pager, not rows in a list.
        cache("agenda").edit().putString("pl", "[{\"title\":\"Cached day\",\"agenda\":[]}]").commit();
        MainActivity activity = Host.launch().get();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The live network is saved so it can be restored after each offline step.
        NetworkInfo network = connectivity.getActiveNetworkInfo();

        for (Object[] screen : screens) {
            shadowOf(connectivity).setActiveNetworkInfo(null);
            Host.select(activity, (int) screen[0]);
            // Selecting a screen while offline shows the toast right away, without waiting, and
            // the list still fills from the cache.
            assertEquals(activity.getString(R.string.check_your_connection_data_outdated), ShadowToast.getTextOfLatestToast());
            RecyclerView list = activity.findViewById((int) screen[4]);
            Host.waitFor(() -> list.getChildCount() == 1);
            assertEquals(Collections.singletonList("Cached"), Host.texts(list, (int) screen[5]));

            SwipeRefreshLayout swipe = activity.findViewById((int) screen[3]);
            pull(swipe);
            // An offline pull only shows the toast again, and the spinner must not keep turning.
            waitForToast(activity, R.string.check_your_connection_data_outdated);
            assertFalse(swipe.isRefreshing());

            shadowOf(connectivity).setActiveNetworkInfo(network);
            pull(swipe);
            // Back online, the answers map is empty, so every path gets 500; the list and the
            // cached JSON must stay exactly as seeded.
            waitForToast(activity, R.string.unexpected_server_error);
            assertFalse(swipe.isRefreshing());
            assertEquals(Collections.singletonList("Cached"), Host.texts(list, (int) screen[5]));
            assertEquals("[" + screen[2] + "]", cache((String) screen[1]).getString("pl", null));
        }

        // The reset keeps the wait below from matching a toast left by the last list screen.
        ShadowToast.reset();
        Host.select(activity, R.id.agenda);
        waitForToast(activity, R.string.unexpected_server_error);
        // The agenda call fails too, yet the pager's first page title comes from the cached day.
        assertEquals("Cached day", ((ViewPager) activity.findViewById(R.id.agendaPager)).getAdapter().getPageTitle(0).toString());
        assertEquals("[{\"title\":\"Cached day\",\"agenda\":[]}]", cache("agenda").getString("pl", null));
    }

    @Test
    public void qandaCallsAnsweredWithAnErrorShowAToast() {
        MainActivity activity = Host.launch().get();
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)); // sessions
        waitForToast(activity, R.string.unexpected_server_error);

        // Answering /session lets the sessions list load, so a session can be opened and the next
        // call, for lectures, fails.
        answers.put("/session", "[{\"id\":\"1\",\"title\":\"Sesja 1\"}]");
        ShadowToast.reset();
        ViewPager pager = Host.openSession(activity, "Sesja 1"); // lectures
        waitForToast(activity, R.string.unexpected_server_error);

        answers.put("/lecture", "[{\"id\":\"11\",\"session\":\"1\",\"title\":\"Wykład\",\"active\":true}]");
        ShadowToast.reset();
        // Ten seconds of main-looper time lets the delayed calls run; with no questions loaded,
        // the pager stays empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10)); // lectures, then questions
        waitForToast(activity, R.string.unexpected_server_error);
        assertEquals(0, pager.getAdapter().getCount());
    }

    @Test
    public void aCallThatFailsAfterItsScreenIsGoneOnlyLogs() {
        // A latch with count 1 holds every call until countDown, so both loads are still pending
        // when the activity is recreated.
        release = new CountDownLatch(1);
        ActivityController<MainActivity> controller = Host.launch();
        Host.select(controller.get(), R.id.agenda);
        Host.select(controller.get(), R.id.informations);
        controller.recreate(); // the phone is turned while both load
        release.countDown();

        // the agenda's call and the first info call belong to fragments of the old activity
        Host.waitFor(() -> ShadowLog.getLogsForTag(AgendaCallback.class.getName()).size() == 1
                && ShadowLog.getLogsForTag(InfoCallback.class.getName()).size() == 2);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    private static SharedPreferences cache(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(PREFS + name, Context.MODE_PRIVATE);
    }

    private static void waitForToast(MainActivity activity, int text) {
        // Only the latest toast is compared, so callers reset the record first to avoid matching
        // an older toast with the same text.
        Host.waitFor(() -> activity.getString(text).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A finger drags the list down and lets go; while the spinner turns, the layout ignores it. */
    private static void pull(SwipeRefreshLayout swipe) throws ReflectiveOperationException {
        // Resetting here means the wait after a pull only matches a toast caused by this pull.
        ShadowToast.reset();
        long time = SystemClock.uptimeMillis();
        // Twenty-one events drag from y 10 to y 410 in steps of 20: one DOWN, nineteen MOVEs and
        // one UP, a 400-pixel pull at x 50.
        for (int y = 0; y <= 400; y += 20) {
            int action = y == 0 ? MotionEvent.ACTION_DOWN : y == 400 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            swipe.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 50, 10 + y, 0));
        }
        // The refresh starts when the spinner's animation ends, which a phone reports as it draws.
        Field circle = SwipeRefreshLayout.class.getDeclaredField("mCircleView");
        circle.setAccessible(true);
        View spinner = (View) circle.get(swipe);
        // With no animation attached, the gesture started nothing, and there is no end to deliver.
        if (spinner.getAnimation() != null) {
            Host.waitFor(() -> spinner.getAnimation() == null);
            // After the animation is detached, calling View.onAnimationEnd through reflection
            // delivers the end notice that drawing would, and that notice starts the refresh.
            Method end = View.class.getDeclaredMethod("onAnimationEnd");
            end.setAccessible(true);
            end.invoke(spinner);
        }
    }
}
