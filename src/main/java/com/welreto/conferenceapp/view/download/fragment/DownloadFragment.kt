/*
 * Shows the published downloads for the current language in a swipe-to-refresh list. When its view
 * is created, the fragment injects its repository and preferences handler, shows the cached list
 * for the current locale code at once, and then requests fresh data if a network is connected. The
 * request's DownloadCallback receives this fragment, which exposes updateDownloads,
 * setSwipeRefreshingStatus and updateCache as public methods. Cache reads and writes are keyed by
 * the locale code current at that moment.
 */
package com.welreto.conferenceapp.view.download.fragment

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.welreto.conferenceapp.App
import com.welreto.conferenceapp.R
import com.welreto.conferenceapp.base.activity.EcSupportActivity
import com.welreto.conferenceapp.base.fragment.AlphaBackgroundFragment
import com.welreto.conferenceapp.base.persistance.PreferencesHandler
import com.welreto.conferenceapp.view.download.adapter.DownloadAdapter
import com.welreto.conferenceapp.view.download.model.Download
import com.welreto.conferenceapp.view.download.repository.DownloadCallback
import com.welreto.conferenceapp.view.download.repository.EcApiDownloadRepository
import javax.inject.Inject

class DownloadFragment : AlphaBackgroundFragment() {

    @Inject
    lateinit var repository: EcApiDownloadRepository

    @Inject
    lateinit var sharedPreferencesHandler: PreferencesHandler<List<Download>>

    /**
     * The adapter shares this list, so it is changed in place and never replaced.
     */
    private val downloads: MutableList<Download> = mutableListOf()

    private lateinit var downloadAdapter: DownloadAdapter

    private lateinit var ecActivity: EcSupportActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_download, container, false)
        ecActivity = activity as EcSupportActivity
        ecActivity.setTitle(this.getString(R.string.downloads))
        (ecActivity.application as App).downloadFragmentComponent.inject(this)
        // Created before the cache is loaded, because updateDownloads notifies this adapter;
        // onViewCreated later attaches it to the RecyclerView.
        downloadAdapter = DownloadAdapter(ecActivity, downloads)

        view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshDownloadsWrapper).setOnRefreshListener {
            tryGetDownloadsFromApi()
        }

        // The cached list is shown first, so the screen has data even when the request fails or
        // there is no connection.
        updateFromSharedPreferences()
        tryGetDownloadsFromApi()

        return view
    }

    /**
     * Loads the last successful request result from shared preferences and displays it in the view.
     */
    private fun updateFromSharedPreferences() {

        val currentLanguageKey = ecActivity.currentLocale.code
        // Returns an empty list when nothing is cached for this language, for example on first
        // launch.
        val initialDownloads = sharedPreferencesHandler.get(currentLanguageKey, emptyList())
        this.updateDownloads(initialDownloads)
    }

    /**
     * If there is a network connection, this method tries to get the updated downloads from the api
     * by executing a request asynchronously.
     */
    private fun tryGetDownloadsFromApi() {
        if (ecActivity.isNetworkConnected(context)) {
            repository.getPublishedDownloadInLanguage(ecActivity.currentLocale.code).enqueue(DownloadCallback(this))
        } else {
            // Stops the spinner here, since no callback will run for this refresh.
            Toast.makeText(context, R.string.check_your_connection_data_outdated, Toast.LENGTH_LONG).show()
            setSwipeRefreshingStatus(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.downloadListRecyclerView).run {
            layoutManager = LinearLayoutManager(activity)
            adapter = downloadAdapter
        }
        super.onViewCreated(view, savedInstanceState)
    }

    fun updateDownloads(updatedDownloads: List<Download>) {
        // Clearing and refilling keeps the list instance the adapter holds; an empty input empties
        // the view.
        downloads.clear()
        downloads.addAll(updatedDownloads)
        downloadAdapter.notifyDataSetChanged()
    }

    /**
     * Sets the refreshing state of the SwipeRefreshLayout.
     * @param status true if refreshing should be displayed otherwise false
     */
    fun setSwipeRefreshingStatus(status: Boolean) {
        // view is null before onCreateView returns or after the view is destroyed, and the call
        // then does nothing.
        val swipeRefreshLayout = view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshDownloadsWrapper)
        swipeRefreshLayout?.isRefreshing = status
    }

    /**
     * Saves the given [downloads] to the sharedPreferences.
     *
     * @param downloads The list of downloads to cache.
     */
    fun updateCache(downloads: List<Download>) {
        // Uses the same language key that updateFromSharedPreferences reads from.
        val languageKey = ecActivity.currentLocale.code
        sharedPreferencesHandler.put(languageKey, downloads)
    }
}
