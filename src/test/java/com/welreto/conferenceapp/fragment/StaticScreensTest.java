/*
 * Checks three drawer items whose screens load no data. For each one, the test selects the item in
 * a launched MainActivity and checks the fragment in the container: its class, that its view is
 * the container's first child, and that the activity title is the expected Polish label.
 */
package com.welreto.conferenceapp.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.welreto.conferenceapp.Host;
import com.welreto.conferenceapp.R;
import com.welreto.conferenceapp.base.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StaticScreensTest {

    @Test
    public void staticScreensShowTheirLayoutAndTitle() {
        MainActivity activity = Host.launch().get();
        Object[][] screens = {
                {R.id.subject, SubjectFragment.class, "Tematyka"},
                {R.id.special_session, SpecialSessionFragment.class, "Sesja specjalna"},
                {R.id.fit, FitFragment.class, "FIT"}};
        for (Object[] screen : screens) {
            Host.select(activity, (Integer) screen[0]);
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_place);
            assertEquals(screen[1], shown.getClass());
            // assertSame on the first child shows that the selected fragment's own view fills the
            // container, not a view left by the previous screen.
            assertSame(shown.getView(), ((ViewGroup) activity.findViewById(R.id.fragment_place)).getChildAt(0));
            assertEquals(screen[2], activity.getTitle().toString());
        }
    }
}
