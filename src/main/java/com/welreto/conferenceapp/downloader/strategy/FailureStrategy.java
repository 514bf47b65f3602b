/*
 * Reports a failed download while the device reports an active network. It shows a long toast with
 * a message chosen from the error, then cancels the progress notification.
 */
package com.welreto.conferenceapp.downloader.strategy;

import android.content.Context;
import android.widget.Toast;

import com.welreto.conferenceapp.R;
import com.welreto.conferenceapp.base.exception.WrongServerResponseException;
import com.welreto.conferenceapp.model.AsyncTaskResult;
import com.welreto.conferenceapp.notification.DownloadNotificationHelper;

import java.io.File;
import java.net.HttpURLConnection;

public class FailureStrategy implements FileHandlerStrategy {

    private final Context context;
    private final AsyncTaskResult<File> result;
    private final DownloadNotificationHelper downloadNotificationHelper;

    FailureStrategy(Context context, AsyncTaskResult<File> result, DownloadNotificationHelper downloadNotificationHelper) {
        this.context = context;
        this.result = result;
        this.downloadNotificationHelper = downloadNotificationHelper;
    }

    @Override
    public void handle() {
        Toast.makeText(context, resolveErrorMessage(result), Toast.LENGTH_LONG)
                .show();
        downloadNotificationHelper.cancelNotification();
    }

    /**
     * Server status errors map to two messages: a 404 gives not_found, while a 500 or 403 falls to
     * unexpected_server_error. Any other error, such as an IOException from the stream, gets the
     * generic download error message.
     */
    private String resolveErrorMessage(AsyncTaskResult<File> result) {
        if (result.getError() instanceof WrongServerResponseException) {
            int receivedStatusCode = ((WrongServerResponseException) result.getError())
                    .getRecievedStatusCode();
            switch (receivedStatusCode) {
                case HttpURLConnection.HTTP_NOT_FOUND:
                    return context.getString(R.string.not_found);
                default:
                    return context.getString(R.string.unexpected_server_error);
            }
        }
        return context.getString(R.string.download_error_message);
    }
}
