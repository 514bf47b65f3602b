/*
 * A single action run on the UI thread once a download attempt ends.
 */
package com.welreto.conferenceapp.downloader.strategy;

public interface FileHandlerStrategy {
    void handle();
}
