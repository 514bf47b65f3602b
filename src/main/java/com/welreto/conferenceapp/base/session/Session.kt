/*
 * Immutable value holding a session's id and title, with data-class equality.
 */
package com.welreto.conferenceapp.base.session

data class Session(val id: String, val title: String)
