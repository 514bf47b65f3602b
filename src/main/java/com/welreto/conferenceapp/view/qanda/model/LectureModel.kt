/*
 * Combines a Lecture's fields with its question list into one Parcelable value, built through
 * FromLecture.
 */
package com.welreto.conferenceapp.view.qanda.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class LectureModel(
    val id: String,
    val title: String,
    val description: String?,
    val active: Boolean,
    val qandas: ArrayList<Qanda>
) : Parcelable {


    class FromLecture(val lecture: Lecture) {

        val qandas: ArrayList<Qanda> = ArrayList()

        /**
         * Appends, so repeated calls accumulate and keep duplicates; returns this for chaining.
         */
        fun withQandas(qandas: List<Qanda>): FromLecture {
            this.qandas.addAll(qandas)
            return this
        }

        fun build(): LectureModel {
            return LectureModel(this)
        }
    }

    /**
     * Passes the builder's own list, not a copy, so later withQandas calls also change the built
     * model.
     */
    private constructor(builder: FromLecture) : this(
        id = builder.lecture.id,
        title = builder.lecture.title,
        description = builder.lecture.description,
        active = builder.lecture.active,
        qandas = builder.qandas
    )

}
