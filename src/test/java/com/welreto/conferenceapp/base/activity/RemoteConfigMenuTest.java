/*
 * Checks that remote config flags decide which drawer items are visible. The HeldFetch shadow
 * replaces FirebaseRemoteConfig.fetch with a task the test completes itself. This lets the first
 * test change the values between launch and the end of the fetch: an activity launched after the
 * change reads them at start, while the earlier activity applies them only once the held fetch
 * succeeds. The second test launches without a network and expects the outdated-data toast.
 */
package com.welreto.conferenceapp.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.design.widget.NavigationView;
import android.view.Menu;
import android.widget.Toast;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.welreto.conferenceapp.Host;
import com.welreto.conferenceapp.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigMenuTest {

    /** Holds the remote config fetch open, so the test decides when it ends. */
    @Implements(FirebaseRemoteConfig.class)
    public static class HeldFetch {
        /**
         * Static because Robolectric creates the shadow instances itself; holdTheFetch gives each
         * test a new, unfinished source before it runs.
         */
        static TaskCompletionSource<Void> fetch;

        @Implementation
        protected Task<Void> fetch(long cacheExpirationSeconds) {
            return fetch.getTask();
        }
    }

    @Rule
    public final ExternalResource api = Host.apiServer();

    @Before
    public void holdTheFetch() {
        HeldFetch.fetch = new TaskCompletionSource<>();
    }

    @Test
    @Config(shadows = HeldFetch.class)
    public void flagsSetTheDrawerAtStartAndAgainAfterAFetch() throws Exception {
        MainActivity activity = Host.launch().get();
        Menu menu = drawer(activity);
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        Host.waitFor(() -> menu.findItem(0) != null); // the Q&A submenu ("Zadaj pytanie") has id 0
        assertTrue(menu.findItem(R.id.news).isVisible());

        // Writing into the defaults map, read by reflection, changes what the config returns for
        // these keys, since the held fetch never brings remote values.
        Map<String, String> values = values();
        values.put("news_visible", "false");
        values.put("qanda_visible", "false");
        // An activity launched now reads the changed flags at start: news is hidden and agenda is
        // still shown.
        Menu atStart = drawer(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertFalse(atStart.findItem(R.id.news).isVisible());
        assertTrue(atStart.findItem(R.id.agenda).isVisible());

        // Completing the held fetch successfully makes the first activity reapply the flags,
        // hiding news and the Q&A submenu and keeping agenda. No toast appears because the fetch
        // did not fail.
        HeldFetch.fetch.setResult(null);
        Host.idle();
        assertFalse(menu.findItem(R.id.news).isVisible());
        assertTrue(menu.findItem(R.id.agenda).isVisible());
        assertFalse(menu.findItem(0).isVisible());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void aStartWithNoNetworkFailsTheFetchAndShowsTheOutdatedDataToast() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is removed on the application's connectivity service before launch, so the
        // activity starts with no network at all.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Host.launch();
        Host.idle();

        assertEquals("Brak połączenia z internetem. Wyświetlane dane mogą być nieaktualne.",
                ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
    }

    private static Menu drawer(MainActivity activity) {
        return ((NavigationView) activity.findViewById(R.id.navigationView)).getMenu();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> values() throws Exception {
        Field field = FirebaseRemoteConfig.class.getDeclaredField("defaults");
        field.setAccessible(true);
        return (Map<String, String>) field.get(FirebaseRemoteConfig.getInstance());
    }
}
