/*
 * Shows the info list for the activity's current locale, first from a per-locale cache and then
 * from the API. onCreateView injects dependencies, wires the list into the adapter and starts both
 * loads. The public update methods are there so the InfoCallback handed this fragment can refresh
 * the list, the spinner and the cache.
 */
package com.welreto.conferenceapp.view.info.fragment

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
import com.welreto.conferenceapp.view.info.adapter.InfoAdapter
import com.welreto.conferenceapp.view.info.model.Info
import com.welreto.conferenceapp.view.info.repository.EcApiInfoRepository
import com.welreto.conferenceapp.view.info.repository.InfoCallback

import javax.inject.Inject

/**
 * Fragment which shows all information.
 */
class InfoFragment : AlphaBackgroundFragment() {

    /**
     * Shared by reference with the adapter and only ever mutated in place, never reassigned, so
     * the adapter always sees the current items.
     */
    private val info = mutableListOf<Info>()
    private lateinit var customAdapter: InfoAdapter
    private lateinit var ecActivity: EcSupportActivity

    @Inject lateinit var repository: EcApiInfoRepository
    @Inject lateinit var infoSharedPreferencesHandler: PreferencesHandler<List<Info>>

    /**
     * Creates the UI of the [InfoFragment].
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_informations, container, false)

        activity?.title = getString(R.string.informations)
        // The cast throws if the host activity is not an EcSupportActivity, and injection, locale
        // and network checks all depend on it.
        ecActivity = activity as EcSupportActivity

        (ecActivity.application as App)
            .infoComponent
            .inject(this)

        customAdapter = InfoAdapter(info)
        val manager = LinearLayoutManager(ecActivity)
        view.findViewById<RecyclerView>(R.id.infoListView).layoutManager = manager
        view.findViewById<RecyclerView>(R.id.infoListView).adapter = customAdapter

        view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshInfoWrapper)
            .setOnRefreshListener { tryGetInfoFromApi() }

        // The cache is shown first; without a connection it stays on screen while the toast warns
        // that it may be outdated.
        getInfoFromSharedPreferences()
        tryGetInfoFromApi()

        return view
    }

    private fun getInfoFromSharedPreferences() {
        // The locale code is the cache key, so each language keeps its own list, and an unknown
        // key yields an empty list.
        val key = ecActivity.currentLocale.code
        val cachedInfo = infoSharedPreferencesHandler.get(key, emptyList())
        updateInfo(cachedInfo)
    }

    /**
     * Loads information from the Api and shows it on the [InfoFragment].
     *
     * Shows a toast message if there's no internet connection.
     */
    private fun tryGetInfoFromApi() {
        if (ecActivity.isNetworkConnected(context)) {
            repository.getPublishedInfoInLanguage(ecActivity.currentLocale.code)
                .enqueue(InfoCallback(this))
        } else {
            Toast.makeText(
                context,
                R.string.check_your_connection_data_outdated,
                Toast.LENGTH_LONG
            )
                .show()
            // No request is sent on this path, so no callback will clear the spinner.
            setSwipeRefreshingStatus(false)
        }
    }

    /**
     * Inserts the new retrieved information.
     * @param updatedInfo New incoming information as [Info] model.
     */
    fun updateInfo(updatedInfo: List<Info>) {
        // clear plus addAll keeps the very list object the adapter holds, and notifyDataSetChanged
        // then redraws every row.
        info.clear()
        info.addAll(updatedInfo)
        customAdapter.notifyDataSetChanged()
    }

    fun setSwipeRefreshingStatus(status: Boolean) {
        // view is null when no view exists, and then the call does nothing.
        view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshInfoWrapper)
            ?.let { it.isRefreshing = status }
    }

    fun updateCache(response: List<Info>) {
        // Uses the same locale-code key that getInfoFromSharedPreferences reads.
        infoSharedPreferencesHandler.put(ecActivity.currentLocale.code, response)
    }

    override fun onResume() {
        super.onResume()
        customAdapter.notifyDataSetChanged()
    }
}
