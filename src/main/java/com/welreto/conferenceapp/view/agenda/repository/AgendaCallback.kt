package com.welreto.conferenceapp.view.agenda.repository

import android.util.Log
import android.widget.Toast

import com.welreto.conferenceapp.R
import com.welreto.conferenceapp.view.agenda.fragment.AgendaFragment
import com.welreto.conferenceapp.view.agenda.model.AgendaDay

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shows the fetched agenda days in the fragment and caches them; the fragment is held until the call
 * completes.
 */
class AgendaCallback(private val agendaFragment: AgendaFragment) : Callback<List<AgendaDay>> {
    override fun onResponse(call: Call<List<AgendaDay>>, response: Response<List<AgendaDay>>) {
        // An error status carries no body and is handled as a failure.
        if (response.body() == null) {
            onFailure(call, IllegalStateException("Unexpected response code " + response.code()))
            return
        }
        agendaFragment.updateAgenda(response.body())
        agendaFragment.updateCache(response.body())
    }

    /**
     * On network or conversion failure, or an error status, nothing is updated, so the fragment
     * keeps its current agenda. A fragment detached meanwhile shows no toast.
     */
    override fun onFailure(call: Call<List<AgendaDay>>, t: Throwable) {
        Log.e(javaClass.name, t.message, t)
        agendaFragment.context?.let { Toast.makeText(it, it.getString(R.string.unexpected_server_error), Toast.LENGTH_SHORT).show() }
    }
}
