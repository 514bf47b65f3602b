/*
 * Drives the downloads screen of MainActivity through one sequence of taps. The first tap on row 0
 * only requests four permissions. Once they are granted, a second tap downloads programme.pdf into
 * the public Downloads folder, shows a toast and a notification, and starts a VIEW intent on a
 * content URI. A third tap reopens the file with a different toast, and a tap on row 3 reports
 * that the file is missing and opens nothing. The icons helper checks the file-type icon of each
 * row by the resource its bitmap was decoded from.
 */
package com.welreto.conferenceapp.view.download;

import static android.Manifest.permission.ACCESS_NETWORK_STATE;
import static android.Manifest.permission.ACCESS_WIFI_STATE;
import static android.Manifest.permission.INTERNET;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.welreto.conferenceapp.Host;
import com.welreto.conferenceapp.R;
import com.welreto.conferenceapp.base.activity.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    @Rule
    public final ExternalResource api = Host.apiServer();

    @Before
    public void storageAsOnADevice() {
        // On a device the public Downloads folder lies in the external storage directory, which the
        // provider's external-path resolves against; Robolectric gives the two separate temp folders.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
    }

    @Test
    public void tapAsksForPermissionsThenDownloadsOpensAgainOrTellsOfMissingFile() {
        MainActivity activity = Host.launch().get();
        Host.select(activity, R.id.downloads);
        RecyclerView list = activity.findViewById(R.id.downloadListRecyclerView);
        Host.waitFor(() -> list.getChildCount() == 4);
        assertEquals("Do pobrania", activity.getTitle().toString());
        assertEquals(Arrays.asList("Program", "Mapa", "Streszczenia", "Slajdy z warsztatów"),
                Host.texts(list, R.id.download_title));
        // icons puts null for a row whose image is not set yet, so indexOf(null) < 0 means every
        // visible row has an icon before the resource ids are compared.
        Host.waitFor(() -> icons(list).indexOf(null) < 0);
        assertEquals(Arrays.asList(R.drawable.download_pdf, R.drawable.download_image, R.drawable.download_zip,
                R.drawable.download_pdf), icons(list));

        tap(list, 0);
        // assertArrayEquals compares element by element, so the four permissions must be requested
        // in exactly this order.
        assertArrayEquals(new String[] {WRITE_EXTERNAL_STORAGE, INTERNET, ACCESS_WIFI_STATE, ACCESS_NETWORK_STATE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // Clears the queue of started activities, so the first assertOpens reads the intent of the
        // download tap.
        shadowOf(activity).clearNextStartedActivities();

        // Permissions are granted on the application shadow, so from here on the same tap
        // downloads instead of asking again.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(WRITE_EXTERNAL_STORAGE, INTERNET, ACCESS_WIFI_STATE, ACCESS_NETWORK_STATE);
        // The expected target is built before the tap. Its length is read only after the toast
        // appears, and File.length() is 0 for a file that does not exist, so the check fails if
        // nothing was written.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "programme.pdf");
        tap(list, 0);
        Host.waitFor(() -> "Pobrano programme.pdf".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(file.length() > 0);
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Takes the first notification in the shadow's list and expects its text to be Pobrano.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Pobrano", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The URI is the provider authority followed by the downloads path and the file name. The
        // type is the PDF MIME type.
        assertOpens(activity, "content://com.welreto.conferenceapp.provider/downloads/programme.pdf", "application/pdf");

        tap(list, 0);
        Host.waitFor(() -> "Plik został już pobrany.".equals(ShadowToast.getTextOfLatestToast()));
        assertOpens(activity, "content://com.welreto.conferenceapp.provider/downloads/programme.pdf", "application/pdf");

        tap(list, 3);
        Host.waitFor(() -> "Nie znaleziono pliku na serwerze.".equals(ShadowToast.getTextOfLatestToast()));
        // getNextStartedActivity removes the intent it returns, and each earlier assertOpens
        // consumed one, so null here means the row 3 tap started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // the progress notifications of the second and third tap are gone, the first one's stays
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }

    /** The resource each row's icon was decoded from, null while not loaded. */
    private static List<Integer> icons(RecyclerView list) {
        // The shadow of a decoded bitmap records the resource id it came from. The cast assumes
        // every icon that is set is a BitmapDrawable.
        List<Integer> icons = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            Drawable icon = ((ImageView) list.getChildAt(i).findViewById(R.id.download_image)).getDrawable();
            icons.add(icon == null ? null : shadowOf(((BitmapDrawable) icon).getBitmap()).getCreatedFromResId());
        }
        return icons;
    }

    /**
     * Clicks the row view, then calls Host.idle before returning, so the caller can check the
     * started intent or poll for the toast.
     */
    private static void tap(RecyclerView list, int row) {
        list.getChildAt(row).performClick();
        Host.idle();
    }

    /**
     * Each call takes one intent off the queue. A null intent would throw on getAction instead of
     * failing an assert.
     */
    private static void assertOpens(MainActivity activity, String uri, String type) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(uri, intent.getDataString());
        assertEquals(type, intent.getType());
    }
}
