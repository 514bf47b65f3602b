/*
 * A Parcelable question on a lecture; id, answer and score default to null, and only score is
 * mutable.
 */
package com.welreto.conferenceapp.view.qanda.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Qanda(
    val id: String? = null,
    val lectureId: String,
    val creatorId: String?,
    val question: String,
    val answer: String? = null,
    var score: Int? = null
) : Parcelable
