/*
 * Checks the state right after launch: MainActivity holds MainFragment in fragment_place, the
 * drawer shows its news, information, agenda and downloads items, the logo view exists, and
 * exactly one messaging topic, "pl", is subscribed.
 */
package com.welreto.conferenceapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;

import android.support.design.widget.NavigationView;
import android.view.Menu;

import com.welreto.conferenceapp.base.activity.MainActivity;
import com.welreto.conferenceapp.fragment.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appOpensMainActivityWithMainFragmentAndDrawer() throws Exception {
        MainActivity activity = Host.launch().get();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_place) instanceof MainFragment);
        Menu menu = ((NavigationView) activity.findViewById(R.id.navigationView)).getMenu();
        // Items are looked up by id in the NavigationView menu; a missing id fails with a
        // NullPointerException rather than an assertion.
        for (int id : new int[] {R.id.news, R.id.informations, R.id.agenda, R.id.downloads}) {
            assertTrue(menu.findItem(id).isVisible());
        }
        assertNotNull(activity.findViewById(R.id.mainLogo));
        assertEquals(Collections.singleton("pl"), Host.topics());
    }
}
