package com.welreto.conferenceapp.base.session

import android.util.Log
import android.widget.Toast

import com.welreto.conferenceapp.R
import com.welreto.conferenceapp.base.activity.MainActivity

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hands the fetched Q&A sessions to the drawer of the activity.
 */
class SessionCallback(private val mainActivity: MainActivity) : Callback<List<Session>> {
    override fun onResponse(call: Call<List<Session>>, response: Response<List<Session>>) {
        // An error status carries no body and is handled as a failure.
        if (response.body() == null) {
            onFailure(call, IllegalStateException("Unexpected response code " + response.code()))
            return
        }
        mainActivity.updateSessions(response.body())
    }

    /**
     * On failure the drawer keeps the sessions it shows.
     */
    override fun onFailure(call: Call<List<Session>>, t: Throwable) {
        Log.e(javaClass.name, t.message, t)
        Toast.makeText(mainActivity, mainActivity.getString(R.string.unexpected_server_error), Toast.LENGTH_SHORT).show()
    }
}
