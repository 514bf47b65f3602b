/*
 * Immutable pair of title and description text for one info entry.
 */
package com.welreto.conferenceapp.view.info.model

data class Info(
        val title: String,
        val description: String
)
