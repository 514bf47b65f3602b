/*
 * Handles a file that was freshly downloaded. It shows a toast with the file name, builds the
 * open-file intent, attaches that intent to the existing notification as its tap action, and opens
 * the file right away.
 */
package com.welreto.conferenceapp.downloader.strategy;

import android.app.PendingIntent;
import android.content.Context;
import android.widget.Toast;

import com.welreto.conferenceapp.R;
import com.welreto.conferenceapp.model.AsyncTaskResult;
import com.welreto.conferenceapp.notification.DownloadNotificationHelper;
import com.welreto.conferenceapp.view.download.model.Download;

import java.io.File;

public class DownloadSuccesStrategy extends AbstractSuccessStrategy implements FileHandlerStrategy {

    private final Context context;
    private final Download downloadInfo;
    private final AsyncTaskResult<File> result;
    private final DownloadNotificationHelper downloadNotificationHelper;

    DownloadSuccesStrategy(Context context, Download downloadInfo, AsyncTaskResult<File> result, DownloadNotificationHelper downloadNotificationHelper) {
        super(context, downloadInfo);
        this.context = context;
        this.downloadInfo = downloadInfo;
        this.result = result;
        this.downloadNotificationHelper = downloadNotificationHelper;
    }

    @Override
    public void handle() {
        Toast.makeText(context, context.getString(R.string.downloaded) + " "
                + downloadInfo.getFileName(), Toast.LENGTH_SHORT).show();
        prepareOpenFileIntent(result.getResult());
        // getContentIntent is only set by prepareOpenFileIntent, so this call must follow the line
        // above.
        updateNotification(super.getContentIntent());
        openDownloadedFile();
    }

    /**
     * Reuses the notification built for progress, changing its text to the downloaded message and
     * its tap target, then shows it again so the change appears.
     */
    private void updateNotification(PendingIntent intent) {
        downloadNotificationHelper.updateNotificationContentText(context.getString(R.string.downloaded));
        downloadNotificationHelper.updatePendingIntent(intent);
        downloadNotificationHelper.showNotification();
    }
}
