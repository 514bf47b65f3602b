/*
 * Covers the Q&A entry in the drawer. The home button opens the drawer and asks the API server for
 * sessions, whose answer fills a submenu with id 0. Picking a session replaces the screen with a
 * QandaFragment for that session. A second test removes the active network first and expects no
 * submenu at all.
 */
package com.welreto.conferenceapp.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.view.menu.MenuBuilder;
import android.view.Menu;
import android.view.SubMenu;

import com.welreto.conferenceapp.Host;
import com.welreto.conferenceapp.R;
import com.welreto.conferenceapp.view.qanda.fragment.QandaFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class QandaSessionsTest {

    @Rule
    public final ExternalResource api = Host.apiServer();

    @Test
    public void homeButtonOpensTheDrawerWithTheSessionsAndASessionOpensItsQuestions() {
        MainActivity activity = Host.launch().get();
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        Menu menu = ((NavigationView) activity.findViewById(R.id.navigationView)).getMenu();
        DrawerLayout drawer = activity.findViewById(R.id.drawerLayout);
        // The sessions arrive from a background call, so the looper and its clock run until the
        // submenu exists and the drawer has finished opening.
        Host.waitFor(() -> {
            drawer.computeScroll(); // a drawing frame would do this; Robolectric draws none
            return menu.findItem(0) != null && drawer.isDrawerOpen(GravityCompat.START);
        });

        assertEquals("Zadaj pytanie", menu.findItem(0).getTitle().toString());
        SubMenu sessions = menu.findItem(0).getSubMenu();
        assertEquals(2, sessions.size()); // the published ones
        assertEquals("Sesja 1 – Materiały / Materials", sessions.getItem(0).getTitle().toString());
        assertEquals("Sesja 2 – Energia / Energy", sessions.getItem(1).getTitle().toString());

        ((MenuBuilder) sessions).performItemAction(sessions.getItem(1), 0);
        Host.idle();
        QandaFragment shown = (QandaFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_place);
        // The session id reaches the fragment as a string argument; the second item maps to "2".
        assertEquals("2", shown.getArguments().getString(QandaFragment.SESSION_ID));
        assertEquals("Pytania", activity.getTitle().toString());
    }

    @Test
    public void sessionsAreNotAskedForOffline() throws Exception {
        MainActivity activity = Host.launch().get();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        // 25 rounds of a 20 ms sleep followed by an idle give a request, had one been made, about
        // half a second to answer before the menu is checked.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            Host.idle();
        }

        // A null item 0 means the sessions submenu was never added.
        assertNull(((NavigationView) activity.findViewById(R.id.navigationView)).getMenu().findItem(0));
    }
}
