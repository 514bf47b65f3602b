/*
 * Checks that the informations screen of MainActivity is titled Informacje and lists two rows,
 * Miejsce and Wi-Fi, in that order, with the second row's description giving the network name and
 * password.
 */
package com.welreto.conferenceapp.view.info;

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
public class InfoTest {

    @Rule
    public final ExternalResource api = Host.apiServer();

    @Test
    public void informationsShowThePublishedEntriesOfTheCurrentLanguage() {
        MainActivity activity = Host.launch().get();
        Host.select(activity, R.id.informations);
        RecyclerView list = activity.findViewById(R.id.infoListView);
        Host.waitFor(() -> list.getChildCount() == 2);

        assertEquals("Informacje", activity.getTitle().toString());
        assertEquals(Arrays.asList("Miejsce", "Wi-Fi"), Host.texts(list, R.id.info_title));
        // Only the second description is compared. get(1) relies on the wait above having seen two
        // rows.
        assertEquals("Sieć: konferencja, hasło: energia2019", Host.texts(list, R.id.info_description).get(1));
    }
}
