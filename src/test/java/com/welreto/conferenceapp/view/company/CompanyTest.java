/*
 * Walks the organizers and patrons screens of MainActivity, which both use a RecyclerView with id
 * recycler, and checks their titles and row names. It then taps the single patron row and builds
 * CompanyActivity from the Intent that the tap started. On that activity it checks the text
 * fields, the downloaded logo and the toolbar scrim colour taken from the logo.
 */
package com.welreto.conferenceapp.view.company;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.welreto.conferenceapp.Host;
import com.welreto.conferenceapp.R;
import com.welreto.conferenceapp.base.activity.MainActivity;
import com.welreto.conferenceapp.view.company.activity.CompanyActivity;
import com.squareup.picasso.Picasso;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class CompanyTest {

    @Rule
    public final ExternalResource api = Host.apiServer();

    @Test
    public void organizersAndPatronsShowTheirGridAndATapOpensTheCompany() {
        MainActivity activity = Host.launch().get();
        Host.select(activity, R.id.organizers);
        RecyclerView organizers = activity.findViewById(R.id.recycler);
        Host.waitFor(() -> organizers.getChildCount() == 2);
        assertEquals("Organizatorzy", activity.getTitle().toString());
        assertEquals(Arrays.asList("Politechnika Przykładowa", "Towarzystwo Energetyczne"), Host.texts(organizers, R.id.title));

        Host.select(activity, R.id.patrons);
        // The recycler is looked up again after the switch rather than reusing the organizers
        // reference, because that view may not be the one now shown.
        RecyclerView patrons = activity.findViewById(R.id.recycler);
        Host.waitFor(() -> patrons.getChildCount() == 1);
        assertEquals("Patroni", activity.getTitle().toString());
        assertEquals(Collections.singletonList("Miasto Kraków"), Host.texts(patrons, R.id.title));

        patrons.getChildAt(0).performClick();
        // The shadow gives the Intent that the row click passed to startActivity, and that Intent
        // carries the company into the new activity.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        Picasso.get().invalidate("http://localhost:18080/files/patron-city.png"); // the logo is not in the image cache yet
        // setup() takes CompanyActivity through create, start, postCreate, resume and visible, so
        // its views are filled before the text checks.
        CompanyActivity company = Robolectric.buildActivity(CompanyActivity.class, intent).setup().get();
        assertEquals("Miasto Kraków", text(company, R.id.title));
        assertEquals("Patronat honorowy.", text(company, R.id.description));
        assertEquals("pl. Wszystkich Świętych 3", text(company, R.id.address));
        assertEquals("+48 12 000 00 03", text(company, R.id.phone));
        assertEquals("patronat@example.gov", text(company, R.id.email));
        assertEquals("https://example.gov", text(company, R.id.website));
        CollapsingToolbarLayout toolbar = company.findViewById(R.id.collapsing_toolbar);
        // The scrim stays null until it is set, and the cast in the last wait relies on this wait
        // having passed.
        Host.waitFor(() -> toolbar.getContentScrim() != null); // palette colours
        ImageView logo = company.findViewById(R.id.image);
        // A width of 64 tells the downloaded logo apart from the 48 px placeholder. The cast
        // assumes the ImageView holds a BitmapDrawable at every poll.
        Host.waitFor(() -> ((BitmapDrawable) logo.getDrawable()).getBitmap().getWidth() == 64); // the 48 px placeholder gives way
        // the grey of the logo; the scrim's alpha follows the toolbar's collapse
        Host.waitFor(() -> (((ColorDrawable) toolbar.getContentScrim()).getColor() & 0xFFFFFF) == 0x787878);
    }

    /**
     * Reads the current text of the view with that id. The cast fails if the id names a view that
     * is not a TextView.
     */
    private static String text(CompanyActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
