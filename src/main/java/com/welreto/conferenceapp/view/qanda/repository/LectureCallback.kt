/*
 * Handles the first of two chained requests, which returns the lecture list. A reply with a body
 * hands the lectures to QandaFragment, then asks EcApiQandaRepository for the questions, and
 * QandaCallback finishes the screen update. A missing body or a network error is logged and shown
 * as a toast, so the question request is never sent.
 */
package com.welreto.conferenceapp.view.qanda.repository

import android.util.Log
import android.widget.Toast
import com.welreto.conferenceapp.R
import com.welreto.conferenceapp.view.qanda.fragment.QandaFragment
import com.welreto.conferenceapp.view.qanda.model.Lecture
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LectureCallback(private val qandaFragment: QandaFragment, private val qandaRepository: EcApiQandaRepository) : Callback<List<Lecture>> {



    override fun onResponse(call: Call<List<Lecture>>, response: Response<List<Lecture>>) {
        // An error status carries no body and is handled as a failure.
        if (response.body() == null) {
            onFailure(call, IllegalStateException("Unexpected response code " + response.code()))
            return
        }
        qandaFragment.updateLectures(response.body())
        // Lectures are loaded first, then the questions for them
        qandaRepository.getQandas().enqueue(QandaCallback(qandaFragment))
    }

    override fun onFailure(call: Call<List<Lecture>>, t: Throwable) {
        Log.e(this.javaClass.name, t.message, t)
        // The fragment may be detached when the reply arrives; its context is then null and the
        // toast is skipped.
        qandaFragment.context?.let { Toast.makeText(it, it.getString(R.string.unexpected_server_error),
                Toast.LENGTH_SHORT).show() }

    }

}
