/*
 * Checked exception with a fixed message, raised to signal a cancelled download.
 */
package com.welreto.conferenceapp.base.exception;

public class DownloadCancelledException extends Exception {
    public DownloadCancelledException() {
        super("Download has been cancelled");
    }
}
