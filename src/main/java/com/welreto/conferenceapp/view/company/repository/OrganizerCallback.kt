package com.welreto.conferenceapp.view.company.repository

import android.util.Log
import android.widget.Toast
import com.welreto.conferenceapp.R
import com.welreto.conferenceapp.view.company.fragment.OrganizersFragment
import com.welreto.conferenceapp.view.company.model.CompanyDetail
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Handles the asynchronous organizers request started by the fragment. Both outcomes stop the
 * refresh indicator.
 */
class OrganizerCallback(parent: OrganizersFragment) : Callback<List<CompanyDetail>> {

    private val organizerFragment: OrganizersFragment = parent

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
        this.organizerFragment.updateOrganizers(response.body())
        this.organizerFragment.setSwipeRefreshingStatus(false)
        this.organizerFragment.updateCache(response.body())
    }

    /**
     * Called when no HTTP response arrived, or one without a body. Any list already displayed
     * stays, and only a short toast is shown.
     */
    override fun onFailure(call: Call<List<CompanyDetail>>, t: Throwable) {
        Log.e(javaClass.name, t.message, t)
        this.organizerFragment.setSwipeRefreshingStatus(false)
        organizerFragment.context?.let { Toast.makeText(it, it.getString(R.string.unexpected_server_error), Toast.LENGTH_SHORT).show() }
    }
}
