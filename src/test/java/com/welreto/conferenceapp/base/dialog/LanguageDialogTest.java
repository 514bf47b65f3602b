/*
 * Drives the language dialog from start to finish in a Robolectric MainActivity. The test opens
 * the dialog from the options menu, moves the radio group from Polish to English and confirms. It
 * then checks three effects of that choice: the locale code written to the app's string
 * preferences, the set of push topics, and screens shown in English, including an info list loaded
 * from the API server that the rule starts for each test. A reset runs before and after each test
 * so that no test sees a language chosen by another.
 */
package com.welreto.conferenceapp.base.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioGroup;

import com.welreto.conferenceapp.Host;
import com.welreto.conferenceapp.R;
import com.welreto.conferenceapp.base.activity.MainActivity;
import com.welreto.conferenceapp.module.LocaleModule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class LanguageDialogTest {

    @Rule
    public final ExternalResource api = Host.apiServer();

    /** LocaleModule's static LocaleManager outlives each test's App and its preferences. */
    @Before
    @After
    public void forgetTheLocale() throws Exception {
        // The field is private and static, so reflection is needed to reach it, and set(null,
        // null) writes the class's value rather than an instance's.
        Field field = LocaleModule.class.getDeclaredField("localeManager");
        field.setAccessible(true);
        field.set(null, null);
    }

    @Test
    public void choosingEnglishStoresItMovesTheTopicAndShowsEnglish() throws Exception {
        ActivityController<MainActivity> controller = Host.launch();
        shadowOf(controller.get()).clickMenuItem(R.id.language);
        Host.idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        RadioGroup languages = dialog.findViewById(R.id.languageRadioGroup);
        // Polish is checked before anything is chosen, which the test takes as the app's starting
        // language.
        assertEquals(R.id.langPolish, languages.getCheckedRadioButtonId());

        languages.check(R.id.langEnglish);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after the click lets the queued effects of the choice run before the preferences,
        // topics and titles are read.
        Host.idle();

        assertEquals("en", RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.welreto.conferenceapp.preferences.string", Context.MODE_PRIVATE)
                .getString("com.welreto.conferenceapp.locale", null));
        // A set holding only "en" means the choice replaced the topic rather than adding a second
        // one next to "pl".
        assertEquals(Collections.singleton("en"), Host.topics());
        MainActivity activity = controller.get();
        NavigationView drawer = activity.findViewById(R.id.navigationView);
        assertEquals("News", drawer.getMenu().findItem(R.id.news).getTitle().toString());

        Host.select(activity, R.id.informations);
        RecyclerView list = activity.findViewById(R.id.infoListView);
        // The two rows come from the API server, so the test waits for the list to be bound before
        // it reads the texts.
        Host.waitFor(() -> list.getChildCount() == 2);
        assertEquals("Information", activity.getTitle().toString());
        assertEquals(Arrays.asList("Venue", "Wi-Fi"), Host.texts(list, R.id.info_title));
    }
}
