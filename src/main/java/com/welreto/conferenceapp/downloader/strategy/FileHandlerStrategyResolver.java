/*
 * Picks the handler for a finished download from two facts: whether the result carries an error
 * and whether a download actually ran. The checks run in order, so success outcomes are decided
 * before connectivity is ever queried.
 */
package com.welreto.conferenceapp.downloader.strategy;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.welreto.conferenceapp.model.AsyncTaskResult;
import com.welreto.conferenceapp.notification.DownloadNotificationHelper;
import com.welreto.conferenceapp.view.download.model.Download;

import java.io.File;

public class FileHandlerStrategyResolver {

    private final Context context;
    private final Download downloadInfo;
    private final DownloadNotificationHelper downloadNotificationHelper;

    public FileHandlerStrategyResolver(Context context, Download downloadInfo, DownloadNotificationHelper downloadNotificationHelper) {
        this.context = context;
        this.downloadInfo = downloadInfo;
        this.downloadNotificationHelper = downloadNotificationHelper;
    }

    public FileHandlerStrategy resolve(AsyncTaskResult<File> result, boolean isDownloaded) {
        if (!result.hasError() && isDownloaded) {
            return new DownloadSuccesStrategy(context, downloadInfo, result, downloadNotificationHelper);
        }

        // Reaching here without an error means the file existed beforehand, since isDownloaded is
        // false.
        if (!result.hasError()) {
            return new ExistsSuccesStrategy(context, downloadInfo, result, downloadNotificationHelper);
        }

        // For any error, no active network gives the connection message; otherwise FailureStrategy
        // explains the error itself.
        if (!isNetworkConnected()) {
            return new NetworkFailureStrategy(context, downloadNotificationHelper);
        }
        return new FailureStrategy(context, result, downloadNotificationHelper);
    }

    private boolean isNetworkConnected() {
        ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();
        // Only checks that some active network exists, not that it is connected or reaches the
        // server.
        return activeNetwork != null;
    }

}
