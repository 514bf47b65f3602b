/*
 * Turns a downloaded file into a content URI and a view intent, wraps that intent in a pending
 * intent, and fires it so another app can open the file. Callers must call prepareOpenFileIntent
 * before openDownloadedFile or getContentIntent, because both read the intent state it fills in.
 */
package com.welreto.conferenceapp.downloader.strategy;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.welreto.conferenceapp.view.download.model.Download;

import java.io.File;

class AbstractSuccessStrategy {
    private final Context context;
    private final Download downloadInfo;
    private Intent intent;
    private PendingIntent contentIntent;

    AbstractSuccessStrategy(final Context context, final Download downloadInfo) {
        this.context = context;
        this.downloadInfo = downloadInfo;
    }

    /**
     * Prepares content intent which will be triggered on notification tap.
     *
     * @param file the downloaded file
     */
    void prepareOpenFileIntent(File file) {
        // The authority is the application's package name plus ".provider"; getUriForFile throws
        // IllegalArgumentException when the file's path is not covered by that provider's
        // configured roots.
        Uri data = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName()
                + ".provider", file);

        final String type;
        final MimeTypeMap mime = MimeTypeMap.getSingleton();
        // The extension is taken from the URI string; when the MIME map does not know it, the
        // wildcard type lets any viewer be offered.
        if (mime.hasExtension(MimeTypeMap.getFileExtensionFromUrl(data.toString()))) {
            type = mime.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(data
                    .toString()));
        } else {
            type = "*/*";
        }

        // set the type according to the file type downloaded
        this.intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(data, type);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Without this read grant, the receiving app could not open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        contentIntent = PendingIntent.getActivity(context, 0, intent, 0);
    }

    /**
     * Try to open the just downloaded file.
     */
    void openDownloadedFile() {
        try {
            contentIntent.send(context, 0, intent);
        } catch (final PendingIntent.CanceledException e) {
            Log.w(this.getClass().getName(), e.getMessage());
            e.printStackTrace();
        }
    }

    PendingIntent getContentIntent(){
        return contentIntent;
    }
}
