/*
 * Handles the second step after LectureCallback. It stores the received questions in
 * QandaFragment, rebuilds the lecture models and redraws the view. A missing body or network error
 * is logged and reported with a short toast.
 */
package com.welreto.conferenceapp.view.qanda.repository

import android.util.Log
import android.widget.Toast
import com.welreto.conferenceapp.R
import com.welreto.conferenceapp.view.qanda.fragment.QandaFragment
import com.welreto.conferenceapp.view.qanda.model.Qanda
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class QandaCallback(private val qandaFragment: QandaFragment) : Callback<List<Qanda>> {


    override fun onResponse(call: Call<List<Qanda>>, response: Response<List<Qanda>>) {
        // An error status carries no body and is handled as a failure.
        if (response.body() == null) {
            onFailure(call, IllegalStateException("Unexpected response code " + response.code()))
            return
        }
        qandaFragment.updateQandas(response.body())

        // Lecture models are rebuilt only once both lectures and questions have been stored, and
        // only then is the view redrawn.
        qandaFragment.updateLectureModels()
        qandaFragment.updateView()

    }


    override fun onFailure(call: Call<List<Qanda>>, t: Throwable) {
        Log.e(this.javaClass.name, t.message, t)
        // A detached fragment has a null context, so no toast is shown then.
        qandaFragment.context?.let { Toast.makeText(it, it.getString(R.string.unexpected_server_error),
                Toast.LENGTH_SHORT).show() }

    }

}
