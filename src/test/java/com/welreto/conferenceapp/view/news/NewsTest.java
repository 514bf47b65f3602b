/*
 * Checks that the news screen of MainActivity is titled Aktualności and shows two rows whose
 * titles are, in order, Rejestracja otwarta and Program opublikowany.
 */
package com.welreto.conferenceapp.view.news;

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
public class NewsTest {

    @Rule
    public final ExternalResource api = Host.apiServer();

    @Test
    public void newsShowsThePublishedRowsOfTheCurrentLanguage() {
        MainActivity activity = Host.launch().get();
        Host.select(activity, R.id.news);
        RecyclerView list = activity.findViewById(R.id.newsListView);
        // Waiting for two children first means the titles are read from rows that are already
        // bound.
        Host.waitFor(() -> list.getChildCount() == 2);

        assertEquals("Aktualności", activity.getTitle().toString());
        assertEquals(Arrays.asList("Rejestracja otwarta", "Program opublikowany"), Host.texts(list, R.id.news_title));
    }
}
