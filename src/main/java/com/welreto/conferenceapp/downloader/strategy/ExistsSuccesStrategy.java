/*
 * Handles the case where the file was already present and no download ran. It tells the user with
 * a toast, opens the existing file through the same intent path as a fresh download, and cancels
 * the progress notification instead of updating it.
 */
package com.welreto.conferenceapp.downloader.strategy;

import android.content.Context;
import android.widget.Toast;

import com.welreto.conferenceapp.R;
import com.welreto.conferenceapp.model.AsyncTaskResult;
import com.welreto.conferenceapp.notification.DownloadNotificationHelper;
import com.welreto.conferenceapp.view.download.model.Download;

import java.io.File;

public class ExistsSuccesStrategy extends AbstractSuccessStrategy implements FileHandlerStrategy{

    private final Context context;
    private final AsyncTaskResult<File> result;
    private final DownloadNotificationHelper downloadNotificationHelper;

    ExistsSuccesStrategy(Context context, Download download, AsyncTaskResult<File> result, DownloadNotificationHelper downloadNotificationHelper) {
        super(context, download);

        this.context = context;
        this.result = result;
        this.downloadNotificationHelper = downloadNotificationHelper;
    }

    @Override
    public void handle() {
        Toast.makeText(context, R.string.file_already_exists, Toast.LENGTH_LONG)
                .show();
        super.prepareOpenFileIntent(result.getResult());
        super.openDownloadedFile();
        // The notification is cancelled here, so this case leaves nothing to tap later.
        this.downloadNotificationHelper.cancelNotification();
    }
}
