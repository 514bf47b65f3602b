/*
 * Holds one downloadable item and recomputes its file name and extension from the link on every
 * access.
 */
package com.welreto.conferenceapp.view.download.model

import android.webkit.URLUtil

import com.google.common.io.Files

data class Download(
    val title: String,
    val description: String,
    val link: String
) {

    val fileName: String
        get() = URLUtil.guessFileName(link, null, null)

    val extension: String
        get() = Files.getFileExtension(fileName)
}
