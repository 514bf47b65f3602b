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
        agendaFragment.updateAgenda(response.body())
        agendaFragment.updateCache(response.body())
    }

    /**
     * On network or conversion failure nothing is updated, so the fragment keeps its current
     * agenda.
     */
    override fun onFailure(call: Call<List<AgendaDay>>, t: Throwable) {
        Log.e(javaClass.name, t.message)
        Toast.makeText(agendaFragment.context, agendaFragment.getString(R.string.unexpected_server_error), Toast.LENGTH_SHORT).show()
    }
}
