/*
 * Delivers the result of a request for committee members to the given ComitetFragment. A response
 * with a body updates the list, stops the refresh spinner and then caches the list. A failure logs
 * the error, stops the spinner and shows a short toast.
 */
package com.welreto.conferenceapp.view.comitet.repository

import android.util.Log
import android.widget.Toast

import com.welreto.conferenceapp.R
import com.welreto.conferenceapp.view.comitet.fragment.ComitetFragment
import com.welreto.conferenceapp.view.comitet.model.ComitetMember

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ComitetCallback(private val comitetFragment: ComitetFragment) : Callback<List<ComitetMember>> {
    override fun onResponse(call: Call<List<ComitetMember>>, response: Response<List<ComitetMember>>) {
        // An error status carries no body and is handled as a failure.
        if (response.body() == null) {
            onFailure(call, IllegalStateException("Unexpected response code " + response.code()))
            return
        }
        comitetFragment.updateComitet(response.body())
        comitetFragment.setSwipeRefreshingStatus(false)
        comitetFragment.updateCache(response.body())
    }

    override fun onFailure(call: Call<List<ComitetMember>>, t: Throwable) {
        Log.e(javaClass.name, t.message, t)
        comitetFragment.setSwipeRefreshingStatus(false)
        // Fragment.context is null once the fragment is detached, so the toast is then skipped.
        comitetFragment.context?.let { Toast.makeText(it, it.getString(R.string.unexpected_server_error), Toast.LENGTH_SHORT).show() }
    }
}
