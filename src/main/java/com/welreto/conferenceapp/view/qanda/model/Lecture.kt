/*
 * Holds a lecture's identity, title, optional description and active flag.
 */
package com.welreto.conferenceapp.view.qanda.model

data class Lecture(
    val id: String,
    val title: String,
    val description: String?,
    val active: Boolean
)
