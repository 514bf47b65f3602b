/*
 * Walks the drawer through each listed item in order, checking after every tap which fragment
 * class fills fragment_place and which title the activity shows, then taps exit and expects an
 * intent to the home screen. The rule starts a new API server on port 18080 before the test and
 * stops it after, so screens that fetch data can reach it.
 */
package com.welreto.conferenceapp.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.welreto.conferenceapp.Host;
import com.welreto.conferenceapp.R;
import com.welreto.conferenceapp.fragment.MainFragment;
import com.welreto.conferenceapp.view.agenda.fragment.AgendaFragment;
import com.welreto.conferenceapp.view.comitet.fragment.ComitetFragment;
import com.welreto.conferenceapp.view.company.fragment.OrganizersFragment;
import com.welreto.conferenceapp.view.company.fragment.PatronsFragment;
import com.welreto.conferenceapp.view.download.fragment.DownloadFragment;
import com.welreto.conferenceapp.view.info.fragment.InfoFragment;
import com.welreto.conferenceapp.view.news.fragment.NewsFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 2; the static screens (subject, special session, fit) are in StaticScreensTest. */
@RunWith(RobolectricTestRunner.class)
public class DrawerNavigationTest {

    @Rule
    public final ExternalResource api = Host.apiServer();

    @Test
    public void drawerItemsSwitchTheFragmentAndTitleAndExitGoesHome() {
        MainActivity activity = Host.launch().get();
        // Launch starts an activity of its own; without clearing it, getNextStartedActivity at the
        // end would return that one instead of the home intent.
        shadowOf(activity).clearNextStartedActivities(); // the sync-permission request
        // Each row holds the drawer item id, the expected fragment class and the expected title.
        // The home entry comes last and expects an empty title, which also checks that returning
        // to MainFragment clears the title set by the previous screen.
        Object[][] items = {
                {R.id.informations, InfoFragment.class, "Informacje"},
                {R.id.comitet, ComitetFragment.class, "Komitet"},
                {R.id.agenda, AgendaFragment.class, "Program"},
                {R.id.patrons, PatronsFragment.class, "Patroni"},
                {R.id.downloads, DownloadFragment.class, "Do pobrania"},
                {R.id.news, NewsFragment.class, "Aktualności"},
                {R.id.organizers, OrganizersFragment.class, "Organizatorzy"},
                {R.id.drawer_home, MainFragment.class, ""}};
        for (Object[] item : items) {
            Host.select(activity, (Integer) item[0]);
            assertEquals(item[1], activity.getSupportFragmentManager().findFragmentById(R.id.fragment_place).getClass());
            assertEquals(item[2], activity.getTitle().toString());
        }

        Host.select(activity, R.id.exit);
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }
}
