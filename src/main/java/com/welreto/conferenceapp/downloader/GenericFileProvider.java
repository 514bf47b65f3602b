/*
 * Declares a FileProvider subclass that adds no behaviour of its own.
 */
package com.welreto.conferenceapp.downloader;

import android.support.v4.content.FileProvider;

public class GenericFileProvider extends FileProvider {

}
