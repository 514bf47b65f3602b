package com.welreto.conferenceapp.view.info.repository

import android.util.Log
import android.widget.Toast

import com.welreto.conferenceapp.R
import com.welreto.conferenceapp.view.info.fragment.InfoFragment
import com.welreto.conferenceapp.view.info.model.Info

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InfoCallback(parent: InfoFragment) : Callback<List<Info>> {

    private val infoFragment: InfoFragment = parent

    /**
     * Retrofit calls this for every HTTP response, including error statuses; body() is then null
     * and the response is handled as a failure.
     */
    override fun onResponse(call: Call<List<Info>>, response: Response<List<Info>>) {
        // An error status carries no body and is handled as a failure.
        if (response.body() == null) {
            onFailure(call, IllegalStateException("Unexpected response code " + response.code()))
            return
        }
        infoFragment.updateInfo(response.body())
        infoFragment.setSwipeRefreshingStatus(false)
        infoFragment.updateCache(response.body())
    }

    override fun onFailure(call: Call<List<Info>>, t: Throwable) {
        Log.e(javaClass.name, t.message, t)
        // Nothing is cached or cleared here, so the previously shown info stays visible.
        infoFragment.setSwipeRefreshingStatus(false)
        infoFragment.context?.let { Toast.makeText(it, it.getString(R.string.unexpected_server_error), Toast.LENGTH_SHORT).show() }
    }

}
