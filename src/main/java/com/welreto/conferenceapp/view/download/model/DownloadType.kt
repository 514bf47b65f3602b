package com.welreto.conferenceapp.view.download.model

import com.welreto.conferenceapp.R

/**
 * The kinds of files the downloads list tells apart, each with its icon.
 */
enum class DownloadType(val icon: Int, vararg val extensions: String) {
    PDF(R.drawable.download_pdf, "pdf"),
    DOC(R.drawable.download_doc, "doc", "docx", "odt", "txt"),
    PPT(R.drawable.download_ppt, "ppt", "pptx", "odp"),
    XLS(R.drawable.download_xls, "xls", "xlsx", "ods"),
    ZIP(R.drawable.download_zip, "zip", "rar", "7z"),
    IMAGE(R.drawable.download_image, "jpg", "jpeg", "png", "gif"),
    FILE(R.drawable.download_file);

    companion object {
        /**
         * A file of an unknown extension gets the generic icon.
         */
        fun iconFromExtension(extension: String): Int =
                (values().firstOrNull { extension.lowercase() in it.extensions } ?: FILE).icon
    }
}
