/*
 * Receives the result of an asynchronous download-list request and reports it to the owning
 * fragment. A body replaces the shown list, stops the refresh spinner and is cached. Any failure
 * is logged, stops the spinner and shows a toast.
 */
package com.welreto.conferenceapp.view.download.repository

import android.util.Log
import android.widget.Toast

import com.welreto.conferenceapp.R
import com.welreto.conferenceapp.view.download.fragment.DownloadFragment
import com.welreto.conferenceapp.view.download.model.Download

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callback for retrieving downloads from the Retrofit2 Api Service.
 */
class DownloadCallback(private val downloadFragment: DownloadFragment) : Callback<List<Download>> {

    override fun onResponse(call: Call<List<Download>>, response: Response<List<Download>>) {
        val downloads = response.body()
        // Error responses carry no body
        if (downloads == null) {
            // A missing body goes through onFailure, so HTTP error codes get the same log, spinner
            // reset and toast as network errors.
            onFailure(call, IllegalStateException("Unexpected response code " + response.code()))
            return
        }
        downloadFragment.updateDownloads(downloads)
        downloadFragment.setSwipeRefreshingStatus(false)
        downloadFragment.updateCache(downloads)
    }

    override fun onFailure(call: Call<List<Download>>, t: Throwable) {
        Log.e(javaClass.name, t.message, t)
        downloadFragment.setSwipeRefreshingStatus(false)
        // context is null once the fragment is detached, and then the toast is skipped.
        downloadFragment.context?.let {
            Toast.makeText(
                it,
                it.getString(R.string.unexpected_server_error),
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }
}
