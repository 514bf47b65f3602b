/*
 * Checks through Robolectric that the committee screen, reached from MainActivity with Host.select
 * and R.id.comitet, is titled Komitet and lists two rows in a fixed order, with each row's title,
 * first name, last name and description.
 */
package com.welreto.conferenceapp.view.comitet;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.welreto.conferenceapp.Host;
import com.welreto.conferenceapp.R;
import com.welreto.conferenceapp.base.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ComitetTest {

    /**
     * JUnit calls before() and after() on the ExternalResource returned by Host.apiServer around
     * each test method.
     */
    @Rule
    public final ExternalResource api = Host.apiServer();

    @Test
    public void comitetShowsThePublishedMembersOfTheCurrentLanguage() {
        MainActivity activity = Host.launch().get();
        Host.select(activity, R.id.comitet);
        RecyclerView list = activity.findViewById(R.id.comitetListView);
        // The two-row count is checked first, so the text lists below are read from rows that are
        // already laid out, in display order.
        Host.waitFor(() -> list.getChildCount() == 2);

        assertEquals("Komitet", activity.getTitle().toString());
        assertEquals(Arrays.asList("Prof. dr hab.", "Dr inż."), Host.texts(list, R.id.comitet_title));
        assertEquals(Arrays.asList("Anna", "Jan"), Host.texts(list, R.id.comitet_firstname));
        assertEquals(Arrays.asList("Nowak", "Kowalski"), Host.texts(list, R.id.comitet_lastname));
        assertEquals(Arrays.asList("Przewodnicząca", "Sekretarz"), Host.texts(list, R.id.comitet_description));
    }
}
