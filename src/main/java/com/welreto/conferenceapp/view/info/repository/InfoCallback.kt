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
     * and passed on unchanged.
     */
    override fun onResponse(call: Call<List<Info>>, response: Response<List<Info>>) {
        infoFragment.updateInfo(response.body())
        infoFragment.setSwipeRefreshingStatus(false)
        infoFragment.updateCache(response.body())
    }

    override fun onFailure(call: Call<List<Info>>, t: Throwable) {
        Log.e(javaClass.name, t.message)
        // Nothing is cached or cleared here, so the previously shown info stays visible.
        infoFragment.setSwipeRefreshingStatus(false)
        Toast.makeText(infoFragment.context, infoFragment.getString(R.string.unexpected_server_error), Toast.LENGTH_SHORT).show()
    }

}
