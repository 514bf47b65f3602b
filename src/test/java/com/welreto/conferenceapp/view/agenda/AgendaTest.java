/*
 * Checks the agenda screen against the API server that the rule starts. There is one pager page
 * per day, with titles in the strip, and rows with start and end times. A dash shows only when an
 * end time exists, and images show only for items that have one, even when a row is reused. The
 * cache is written only for the current language. The second test passes the saved activity state
 * through a Parcel and rebuilds the activity from it, to see the agenda and back stack restored
 * and no day fragments left once another screen is chosen.
 */
package com.welreto.conferenceapp.view.agenda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v4.view.PagerTitleStrip;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welreto.conferenceapp.Host;
import com.welreto.conferenceapp.R;
import com.welreto.conferenceapp.base.activity.MainActivity;
import com.welreto.conferenceapp.view.agenda.fragment.AgendaDayFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AgendaTest {

    @Rule
    public final ExternalResource api = Host.apiServer();

    @Test
    public void agendaShowsOnePagePerDayWithTimesAndImagesAndCachesItPerLanguage() {
        MainActivity activity = Host.launch().get();
        Host.select(activity, R.id.agenda);
        ViewPager pager = activity.findViewById(R.id.agendaPager);
        // Both conditions are needed: the adapter can report two days before the first day's list
        // has bound its rows.
        Host.waitFor(() -> pager.getAdapter().getCount() == 2 && firstPage(pager) != null);
        RecyclerView page = firstPage(pager);

        assertEquals("Program", activity.getTitle().toString());
        // The strip's children 0, 1 and 2 are the previous, current and next titles, so on the
        // first day index 1 is the current day and index 2 is the next.
        PagerTitleStrip strip = (PagerTitleStrip) pager.getChildAt(0);
        assertEquals("Poniedziałek 20.05", ((TextView) strip.getChildAt(1)).getText().toString());
        assertEquals("Wtorek 21.05", ((TextView) strip.getChildAt(2)).getText().toString());
        assertEquals(Arrays.asList("Rejestracja", "Otwarcie konferencji", "Sesja 1 – Materiały"), Host.texts(page, R.id.agenda_title));
        assertEquals(Arrays.asList("08:30", "09:30", "10:00"), Host.texts(page, R.id.agenda_time_start));
        // The third item has no end time, so its end text is empty and its dash is INVISIBLE,
        // which keeps the row's layout in place.
        assertEquals(Arrays.asList("09:30", "10:00", ""), Host.texts(page, R.id.agenda_time_end));
        assertEquals(View.VISIBLE, page.getChildAt(1).findViewById(R.id.dash).getVisibility());
        assertEquals(View.INVISIBLE, page.getChildAt(2).findViewById(R.id.dash).getVisibility());
        // The image arrives asynchronously, so the test waits for the second row's drawable before
        // checking the first row has none.
        Host.waitFor(() -> ((ImageView) page.getChildAt(1).findViewById(R.id.agenda_image)).getDrawable() != null);
        assertNull(((ImageView) page.getChildAt(0).findViewById(R.id.agenda_image)).getDrawable());
        RecyclerView.ViewHolder withImage = page.getChildViewHolder(page.getChildAt(1));
        // Rebinding the image row to position 0, which has no image, must clear the drawable;
        // otherwise the reused row would keep the previous image.
        page.getAdapter().bindViewHolder(withImage, 0); // the row is reused for an item without an image
        assertNull(((ImageView) withImage.itemView.findViewById(R.id.agenda_image)).getDrawable());

        SharedPreferences cache = activity.getSharedPreferences("com.welreto.conferenceapp.preferences.agenda", Context.MODE_PRIVATE);
        assertTrue(cache.getString("pl", "").contains("Otwarcie konferencji"));
        // The app runs in Polish here, so only the "pl" key is written.
        assertFalse(cache.contains("en"));
    }

    @Test
    public void theAgendaIsRestoredAfterTheAppWasStoppedAndLeavesNoPagesBehindWhenLeft() {
        ActivityController<MainActivity> controller = Host.launch();
        Host.select(controller.get(), R.id.agenda);
        Host.waitFor(() -> firstPage(controller.get().findViewById(R.id.agendaPager)) != null);
        Bundle saved = new Bundle();
        // The activity goes through pause, save, stop and destroy in the order the system uses.
        controller.pause().saveInstanceState(saved).stop().destroy();
        Parcel parcel = Parcel.obtain(); // the system keeps the state of a stopped app as a parcel
        saved.writeToParcel(parcel, 0);
        // Rewinding to position 0 lets createFromParcel read the bundle from its start.
        parcel.setDataPosition(0);

        // setup runs the lifecycle through resume, passing the restored bundle as the saved state.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup(Bundle.CREATOR.createFromParcel(parcel)).get();
        Host.waitFor(() -> firstPage(activity.findViewById(R.id.agendaPager)) != null);
        assertEquals("Program", activity.getTitle().toString());
        // Two back stack entries after the restore show the agenda screen was put back on top of
        // the stack as saved.
        assertEquals(2, activity.getSupportFragmentManager().getBackStackEntryCount());

        Host.select(activity, R.id.news);
        // After switching to news, no AgendaDayFragment may remain in the fragment manager.
        assertFalse(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AgendaDayFragment));
    }

    /**
     * Scans every pager child, since the pager's child order need not match page order. It returns
     * the list only once it has rows and its first title is "Rejestracja", the first day's first
     * item, and returns null otherwise.
     */
    private static RecyclerView firstPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView page = pager.getChildAt(i).findViewById(R.id.agendaListView);
            if (page != null && page.getChildCount() > 0
                    && Host.texts(page, R.id.agenda_title).get(0).equals("Rejestracja")) {
                return page;
            }
        }
        return null;
    }
}
