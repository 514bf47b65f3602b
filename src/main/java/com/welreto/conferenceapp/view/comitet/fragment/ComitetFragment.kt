/*
 * Shows the comitet members in a swipe-refreshable list for the activity's current locale. When
 * its view is created it injects its dependencies, fills the list from the locale's cache, then
 * requests the published comitet for that locale, handing ComitetCallback this fragment. The list
 * and its adapter share one mutable list that is refilled in place, and updateCache writes new
 * results back under the same locale key.
 */
package com.welreto.conferenceapp.view.comitet.fragment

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
import com.welreto.conferenceapp.view.comitet.adapter.ComitetAdapter
import com.welreto.conferenceapp.view.comitet.model.ComitetMember
import com.welreto.conferenceapp.view.comitet.repository.ComitetCallback
import com.welreto.conferenceapp.view.comitet.repository.EcApiComitetRepository

import javax.inject.Inject

class ComitetFragment : AlphaBackgroundFragment() {

    private lateinit var ecActivity: EcSupportActivity

    /**
     * Lets dagger inject the dependencies
     */
    @Inject
    lateinit var repository: EcApiComitetRepository
    @Inject
    lateinit var sharedPreferencesHandler: PreferencesHandler<List<ComitetMember>>

    /**
     * The adapter holds this same instance, so updates must change its contents rather than assign
     * a new list.
     */
    private val comitet: MutableList<ComitetMember> = mutableListOf()
    private val comitetAdapter: ComitetAdapter = ComitetAdapter(comitet)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.fragment_comitet, container, false)
        // Assumes the host is an EcSupportActivity, since its locale and network check are used
        // below; any other host throws ClassCastException here.
        ecActivity = activity as EcSupportActivity
        ecActivity.title = getString(R.string.comitet)

        (ecActivity.application as App).comitetFragmentComponent.inject(this)

        view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshComitetWrapper).apply {
            // Set the method that should be called when user refreshes the comitet
            setOnRefreshListener { tryGetComitetFromApi() }
        }

        // Gets the cached comitet from the sharedpreferences
        updateFromSharedPreferences()

        // Tries to get the comitet from api
        tryGetComitetFromApi()

        return view
    }

    private fun updateFromSharedPreferences() {
        // Reads the cache under the locale code; with nothing stored the empty default clears the
        // list.
        updateComitet(sharedPreferencesHandler.get(ecActivity.currentLocale.code, listOf()))
    }

    private fun tryGetComitetFromApi() {
        // Without a connection no request is sent, so no response will come to end the refresh;
        // the spinner is stopped here and the cached data stays shown.
        if (ecActivity.isNetworkConnected(context)) {
            repository
                    .getPublishedComitetInLanguage(ecActivity.currentLocale.code)
                    .enqueue(ComitetCallback(this))
        } else {
            Toast.makeText(context, R.string.check_your_connection_data_outdated, Toast.LENGTH_LONG).show()
            setSwipeRefreshingStatus(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // view is the one returned by onCreateView.
        view.findViewById<RecyclerView>(R.id.comitetListView).apply {
            layoutManager = LinearLayoutManager(activity)
            // The list was already filled from cache in onCreateView, so the adapter shows cached
            // rows as soon as it is attached.
            adapter = comitetAdapter
        }
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Clears and refills the shared list, then tells the adapter that all rows changed.
     */
    fun updateComitet(updatedComitet: List<ComitetMember>) {
        comitet.clear()
        comitet.addAll(updatedComitet)
        comitetAdapter.notifyDataSetChanged()
    }

    fun setSwipeRefreshingStatus(status: Boolean) {
        // The view is null once it has been destroyed; the status is then ignored.
        view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshComitetWrapper)?.let {
            it.isRefreshing = status
        }
    }

    /**
     * Keyed by locale code, so each language keeps its own list, read back by
     * updateFromSharedPreferences.
     */
    fun updateCache(updatedComitet: List<ComitetMember>) {
        sharedPreferencesHandler.put(ecActivity.currentLocale.code, updatedComitet)
    }
}
