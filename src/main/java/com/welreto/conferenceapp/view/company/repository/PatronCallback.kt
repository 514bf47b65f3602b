package com.welreto.conferenceapp.view.company.repository

import android.util.Log
import android.widget.Toast
import com.welreto.conferenceapp.R
import com.welreto.conferenceapp.view.company.fragment.PatronsFragment
import com.welreto.conferenceapp.view.company.model.CompanyDetail
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Handles the asynchronous patrons request started by the fragment. Both outcomes stop the refresh
 * indicator.
 */
class PatronCallback(parent: PatronsFragment) : Callback<List<CompanyDetail>> {
    private val patronsFragment: PatronsFragment = parent

    /**
     * The received list is shown first and then stored as the cache that is displayed on the next
     * start.
     */
    override fun onResponse(call: Call<List<CompanyDetail>>, response: Response<List<CompanyDetail>>) {
        // An error status carries no body and is handled as a failure.
        if (response.body() == null) {
            onFailure(call, IllegalStateException("Unexpected response code " + response.code()))
            return
        }
        this.patronsFragment.updatePatrons(response.body())
        this.patronsFragment.setSwipeRefreshingStatus(false)
        this.patronsFragment.updateCache(response.body())
    }

    /**
     * Called when no HTTP response arrived, or one without a body. Any list already displayed
     * stays, and only a short toast is shown.
     */
    override fun onFailure(call: Call<List<CompanyDetail>>, t: Throwable) {
        Log.e(javaClass.name, t.message, t)
        this.patronsFragment.setSwipeRefreshingStatus(false)
        patronsFragment.context?.let { Toast.makeText(it, it.getString(R.string.unexpected_server_error), Toast.LENGTH_SHORT).show() }
    }
}
