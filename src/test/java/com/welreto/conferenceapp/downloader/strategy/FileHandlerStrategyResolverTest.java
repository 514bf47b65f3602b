/*
 * Covers how a finished download is handled: which strategy the resolver picks for a result and a
 * flag, and what the failure strategy shows. Each result is an AsyncTaskResult holding either a
 * File or an exception, and the network state is switched through the shadow ConnectivityManager.
 * The failure test first posts a progress notification through the helper, so it can check that
 * handling a failure removes it. It then checks the toast chosen for a 404, for another status and
 * for a non-HTTP error.
 */
package com.welreto.conferenceapp.downloader.strategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;

import com.welreto.conferenceapp.R;
import com.welreto.conferenceapp.base.exception.WrongServerResponseException;
import com.welreto.conferenceapp.model.AsyncTaskResult;
import com.welreto.conferenceapp.notification.DownloadNotificationHelper;
import com.welreto.conferenceapp.view.download.model.Download;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class FileHandlerStrategyResolverTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final DownloadNotificationHelper notification = new DownloadNotificationHelper(app, 7);

    @Test
    public void successWinsOverTheNetworkStateAndErrorsSplitByIt() {
        // One resolver is reused across the network change, and it gives a different answer for
        // the same error afterwards. So connectivity is read when resolving, not when the resolver
        // is built.
        FileHandlerStrategyResolver resolver = new FileHandlerStrategyResolver(app,
                new Download("Program", "PDF", "http://localhost:18080/files/programme.pdf"), notification);
        AsyncTaskResult<File> file = new AsyncTaskResult<>(new File("programme.pdf"));
        AsyncTaskResult<File> error = new AsyncTaskResult<>(new IOException("reset"));

        // With a file, the flag picks the kind of success: true gives DownloadSuccesStrategy here,
        // and false gives ExistsSuccesStrategy even after the network is gone.
        assertEquals(DownloadSuccesStrategy.class, resolver.resolve(file, true).getClass());
        // An error while a network is active gives FailureStrategy; the same error with no active
        // network gives NetworkFailureStrategy.
        assertEquals(FailureStrategy.class, resolver.resolve(error, true).getClass());
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(ExistsSuccesStrategy.class, resolver.resolve(file, false).getClass());
        assertEquals(NetworkFailureStrategy.class, resolver.resolve(error, true).getClass());
    }

    @Test
    public void failureTellsA404FromOtherCodesAndOtherErrorsAndRemovesTheProgress() {
        // A progress notification is posted first so the failure handling has one to remove.
        notification.prepareProgressNotification("programme.pdf", "…", R.drawable.ic_file_download_black_24dp);
        notification.showNotification();

        new FailureStrategy(app, new AsyncTaskResult<>(new WrongServerResponseException(404)), notification).handle();
        assertEquals(app.getString(R.string.not_found), ShadowToast.getTextOfLatestToast());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The manager holds no notification after handling, so a failure cancels the progress
        // notification.
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        // Any status other than 404 falls to the general server error message.
        new FailureStrategy(app, new AsyncTaskResult<>(new WrongServerResponseException(500)), notification).handle();
        assertEquals(app.getString(R.string.unexpected_server_error), ShadowToast.getTextOfLatestToast());

        // An error that is not a server response gets the download error message.
        new FailureStrategy(app, new AsyncTaskResult<>(new IOException("reset")), notification).handle();
        assertEquals(app.getString(R.string.download_error_message), ShadowToast.getTextOfLatestToast());
    }
}
