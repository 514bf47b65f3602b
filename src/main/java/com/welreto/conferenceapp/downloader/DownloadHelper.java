package com.welreto.conferenceapp.downloader;

import android.support.annotation.NonNull;

import com.welreto.conferenceapp.base.exception.DownloadCancelledException;
import com.welreto.conferenceapp.base.exception.WrongServerResponseException;
import com.welreto.conferenceapp.model.AsyncTaskResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Handles downloads through connections.
 */
class DownloadHelper {

    /**
     * The connection and streams are fields so the finally block in handleDownload can release
     * whatever was opened before a failure.
     */
    private final Downloader downloader;
    private final File file;
    private final String url;
    private HttpURLConnection connection;
    private InputStream input;
    private OutputStream output;

    /**
     * Instantiates a new Download helper.
     *
     * @param downloader the downloader
     * @param file       the file
     * @param url        the url
     */
    DownloadHelper(final Downloader downloader, final File file, final String url) {
        this.downloader = downloader;
        this.file = file;
        this.url = url;
    }

    /**
     * Handle download on the calling Downloader. The file is returned.
     *
     * @return the AsyncTaskResult<File>
     */
    public AsyncTaskResult<File> handleDownload() {
        try {
            connection = getHttpURLConnection(url);
            // Any status other than 200 is an error, including other 2xx codes. The code is kept
            // so FailureStrategy can tell a 404 apart.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return new AsyncTaskResult<>(
                        new WrongServerResponseException(connection.getResponseCode()));
            }

            // this will be useful to display download percentage might be -1: server did not report the length
            final int fileLength = connection.getContentLength();

            // download the file
            input = connection.getInputStream();
            output = new FileOutputStream(file.getAbsolutePath());

            // The file is copied in 4 KB chunks.
            final byte data[] = new byte[4096];
            long total = 0;
            int count;
            while ((count = input.read(data)) != -1) {
                // Cancellation is checked after each read, so the chunk just read is not written.
                // The finally block still closes the streams and the connection. The partial file
                // is deleted, or the next attempt would take it as downloaded.
                if (downloader.isCancelled()) {
                    input.close();
                    file.delete();
                    return new AsyncTaskResult<>(new DownloadCancelledException());
                }
                total += count;
                // publishing the progress....
                if (fileLength > 0) // only if total length is known
                {
                    // Example: 2048 of 8192 bytes gives 25. total is a long, so total * 100 cannot
                    // overflow an int for large files.
                    downloader.onProgressUpdate((int) (total * 100 / fileLength));
                }
                output.write(data, 0, count);
            }

        } catch (final Exception e) {
            // A failure midway leaves a partial file, which is deleted like a cancelled one.
            file.delete();
            return new AsyncTaskResult<>(e);
        } finally {
            // Runs on every path. Either stream can still be null when the failure came before it
            // was opened.
            closeStreams(input, output);
            disconnect(connection);
        }
        return new AsyncTaskResult<>(file);
    }

    @NonNull
    private HttpURLConnection getHttpURLConnection(String downloadUrl) throws IOException {
        URL url = new URL(downloadUrl);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.connect();
        return connection;
    }

    /**
     * Method to close openly inputStream and outputStream.
     *
     * @param inputStream  the inputStream object
     * @param outputStream the outputStream object
     */
    private void closeStreams(InputStream inputStream, OutputStream outputStream) {
        // Null streams are skipped. An IOException while closing is ignored.
        try {
            if (outputStream != null) {
                outputStream.close();
            }
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (final IOException ignored) {
            // Don't worry about this exception since the stream is closed if there is one
        }
    }

    /**
     * Disconnects HttpURLConnection if exists.
     *
     * @param connection the HttpURLConnection instance or null
     */
    private void disconnect(HttpURLConnection connection) {
        if (connection != null) {
            connection.disconnect();
        }
    }

}
