package com.welreto.conferenceapp.view.comitet.repository

import android.util.Log
import android.widget.Toast

import com.welreto.conferenceapp.R
import com.welreto.conferenceapp.view.comitet.fragment.ComitetFragment
import com.welreto.conferenceapp.view.comitet.model.BoardMember

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ComitetCallback(private val comitetFragment: ComitetFragment) : Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        // The list is shown first, then the refresh spinner stops, then the same body is written
        // to the cache for the current language.
        comitetFragment.updateComitet(response.body() as List<BoardMember>)
        comitetFragment.setSwipeRefreshingStatus(false)
        comitetFragment.updateCache(response.body() as List<BoardMember>)
    }

    /**
     * A failure leaves the displayed list and the cache unchanged. It only stops the spinner and
     * shows a toast.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {
        Log.e(javaClass.name, t.message)
        comitetFragment.setSwipeRefreshingStatus(false)
        Toast.makeText(comitetFragment.context, comitetFragment.getString(R.string.unexpected_server_error), Toast.LENGTH_SHORT).show()
    }
}
