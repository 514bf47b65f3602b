/*
 * Tells the user to check their connection with a long toast and cancels the progress
 * notification; the resolver chooses it for any failed result when no active network is reported.
 */
package com.welreto.conferenceapp.downloader.strategy;

import android.content.Context;
import android.widget.Toast;

import com.welreto.conferenceapp.R;
import com.welreto.conferenceapp.notification.DownloadNotificationHelper;

public class NetworkFailureStrategy implements FileHandlerStrategy {

    private final Context context;
    private final DownloadNotificationHelper downloadNotificationHelper;

    public NetworkFailureStrategy(Context context, DownloadNotificationHelper downloadNotificationHelper) {
        this.context = context;
        this.downloadNotificationHelper = downloadNotificationHelper;
    }

    @Override
    public void handle() {
        Toast.makeText(context, R.string.check_your_connection, Toast.LENGTH_LONG)
                .show();
        downloadNotificationHelper.cancelNotification();
    }
}
