/*
 * Opens the About dialog from the options menu and checks its message: the app version, then the
 * pictogram credits and privacy policy lines, each with its address. The text must carry exactly
 * two URL spans, in that order, and a LinkMovementMethod, which together make the addresses
 * tappable.
 */
package com.welreto.conferenceapp.base.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AlertDialog;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.welreto.conferenceapp.Host;
import com.welreto.conferenceapp.R;
import com.welreto.conferenceapp.base.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutDialogTest {

    @Test
    public void aboutShowsVersionCreditsAndPrivacyWithClickableLinks() throws Exception {
        MainActivity activity = Host.launch().get();
        shadowOf(activity).clickMenuItem(R.id.about);
        Host.idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        // The expected version is read from the installed package, so the test follows the build's
        // versionName instead of a fixed value.
        String version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        assertEquals("Wersja: " + version + "\n\nInformacje o piktogramach: https://example.com/pictograms"
                + "\n\nPolityka prywatności: https://example.com/privacy", message.getText().toString());
        Spanned text = (Spanned) message.getText();
        URLSpan[] links = text.getSpans(0, text.length(), URLSpan.class);
        assertEquals(2, links.length);
        assertEquals("https://example.com/pictograms", links[0].getURL());
        assertEquals("https://example.com/privacy", links[1].getURL());
        // Without LinkMovementMethod the spans would be drawn, but taps on them would not open
        // anything.
        assertTrue(message.getMovementMethod() instanceof LinkMovementMethod);
    }
}
