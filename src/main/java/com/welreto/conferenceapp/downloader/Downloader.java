package com.welreto.conferenceapp.downloader;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import com.welreto.conferenceapp.R;
import com.welreto.conferenceapp.downloader.strategy.FileHandlerStrategyResolver;
import com.welreto.conferenceapp.model.AsyncTaskResult;
import com.welreto.conferenceapp.notification.DownloadNotificationHelper;
import com.welreto.conferenceapp.view.download.model.Download;

import java.io.File;
import java.io.IOException;
import java.util.Random;

/**
 * Handles the downloads in background. It takes the url, creates the file. During process can be updated the progress and closes.
 */
@SuppressWarnings("WeakerAccess")
public class Downloader extends AsyncTask<String, Integer, AsyncTaskResult<File>> {

    private Context context;
    private Download downloadInfo;
    private boolean isDownloaded = false;
    private DownloadNotificationHelper downloadNotificationHelper;

    /**
     * Instantiates a new Downloader async task for a download URL.
     *
     * @param context the given throughout the download process. Required to update the UI (i.a.
     *                the download notification)
     * @param downloadInfo the download info instance
     */
    public Downloader(final Context context, final Download downloadInfo) {
        this.context = context;
        this.downloadInfo = downloadInfo;
        initNotificationBuilder();
    }

    /**
     * Each download gets a random notification id, so separate downloads usually get separate
     * notifications.
     */
    private void initNotificationBuilder() {
        downloadNotificationHelper = new DownloadNotificationHelper(context, new Random()
                .nextInt());
        downloadNotificationHelper.prepareProgressNotification(
                downloadInfo.getFileName(),
                context.getString(R.string.downloading),
                R.drawable.ic_file_download_black_24dp);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        downloadNotificationHelper.showNotification();
    }

    /**
     * Only urls[0] is used.
     */
    @Override
    protected AsyncTaskResult<File> doInBackground(final String... urls) {
        // create a file on the desired path
        final File directory = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS);
        final File file = new File(directory.getPath()
                + File.separator + downloadInfo.getFileName()
        );

        try {
            final String basePath = directory.getCanonicalPath();
            final String targetPath = file.getCanonicalPath();
            // The canonical paths resolve ".." and links. A file name that lands outside the
            // Downloads directory, or on the directory itself, is rejected before anything is
            // written.
            if (!targetPath.startsWith(basePath + File.separator)) {
                return new AsyncTaskResult<>(
                        new IOException("File name points outside of the download directory"));
            }
        } catch (final IOException e) {
            return new AsyncTaskResult<>(e);
        }

        // we download the file only when it does not exist
        AsyncTaskResult<File> result = new AsyncTaskResult<>(file);
        // When the file already exists, no request is made. The result carries the existing file
        // and isDownloaded stays false.
        if (!file.exists()) {
            DownloadHelper helper = new DownloadHelper(this, file, urls[0]);
            result = helper.handleDownload();
            // This is set even when the download failed. The resolver checks for an error before
            // it reads this flag.
            isDownloaded = true;
        }
        return result;
    }

    /**
     * This is public so that DownloadHelper can report progress through it.
     */
    @Override
    public void onProgressUpdate(final Integer... progress) {
        downloadNotificationHelper.updateProgress(progress[0]);
    }

    /**
     * After the download is finished, the result is handed to the matching strategy, which
     * updates the notification and tries to open the file with an application.
     */
    @Override
    protected void onPostExecute(final AsyncTaskResult<File> result) {
        super.onPostExecute(result);

        // The strategy is chosen after the task ends, so the Toasts, the notification and the
        // intents are built after the background work.
        FileHandlerStrategyResolver resolver =
                new FileHandlerStrategyResolver(context, downloadInfo, downloadNotificationHelper);
        resolver.resolve(result, isDownloaded).handle();
    }

    /**
     * A cancelled task never reaches onPostExecute, so its progress notification is removed here.
     */
    @Override
    protected void onCancelled(final AsyncTaskResult<File> result) {
        downloadNotificationHelper.cancelNotification();
    }

}
