/*
 * Shows organizing companies in a two-column grid, filled first from a per-language cache and then
 * from the API. onCreateView injects the repository and cache handler, sets up pull-to-refresh and
 * the adapter, and only then loads data. The request result goes to an OrganizerCallback built
 * with this fragment. updateOrganizers, setSwipeRefreshingStatus and updateCache are public so
 * code outside the fragment can apply a response. Both the cache key and the request use the host
 * activity's current locale code.
 */
package com.welreto.conferenceapp.view.company.fragment

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.GridLayoutManager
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
import com.welreto.conferenceapp.module.Organizers
import com.welreto.conferenceapp.view.company.activity.CompanyActivity
import com.welreto.conferenceapp.view.company.adapter.CompanyViewAdapter
import com.welreto.conferenceapp.view.company.model.CompanyDetail
import com.welreto.conferenceapp.view.company.repository.EcApiOrganizerRepository
import com.welreto.conferenceapp.view.company.repository.OrganizerCallback

import javax.inject.Inject

class OrganizersFragment : AlphaBackgroundFragment(), CompanyViewAdapter.OnItemClickListener {

    @Inject lateinit var repository: EcApiOrganizerRepository
    @field:[Inject Organizers]
    lateinit var sharedPreferencesHandler: PreferencesHandler<List<CompanyDetail>>

    private lateinit var adapter: CompanyViewAdapter
    /**
     * Never reassigned, only refilled by updateOrganizers, so the list handed to the adapter is
     * the one that changes.
     */
    private val organizers = mutableListOf<CompanyDetail>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_company, container, false)

        activity!!.title = getString(R.string.organizers)
        (activity!!.application as App).organizersComponent.inject(this)
        view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshCompanyWrapper).run {
            setOnRefreshListener { tryGetOrganizersFromApi() }
        }
        // The adapter has to exist before any update, since updateOrganizers calls
        // notifyDataSetChanged on it.
        initRecyclerView(view)
        // Shows cached data at once; with nothing stored for this language the grid starts empty.
        updateFromSharedPreferences()
        tryGetOrganizersFromApi()

        return view
    }

    private fun initRecyclerView(view: View) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler).apply {
            layoutManager = GridLayoutManager(activity, 2)
            scheduleLayoutAnimation()
        }

        adapter = CompanyViewAdapter(organizers).apply {
            setOnItemClickListener(this@OrganizersFragment)
        }

        recyclerView.adapter = adapter
    }

    private fun updateFromSharedPreferences() {
        updateOrganizers(sharedPreferencesHandler.get(getCurrentLanguage(), listOf()))
    }

    /**
     * When offline, the spinner is stopped here, because no callback will arrive to stop it.
     */
    private fun tryGetOrganizersFromApi() {
        if (isNetworkConnected()) {
            repository.getPublishedOrganizersInLanguage(getCurrentLanguage()).enqueue(OrganizerCallback(this))
        } else {
            Toast.makeText(context, R.string.check_your_connection_data_outdated, Toast.LENGTH_LONG).show()
            setSwipeRefreshingStatus(false)
        }
    }

    /**
     * Assumes the host activity is an EcSupportActivity; any other host fails with a
     * ClassCastException.
     */
    private fun isNetworkConnected() = (activity as EcSupportActivity).isNetworkConnected(context)

    private fun getCurrentLanguage(): String = (activity as EcSupportActivity).currentLocale.code

    /**
     * Replaces the whole content, so an empty list clears the grid.
     */
    fun updateOrganizers(updatedOrganizers: List<CompanyDetail>) {
        organizers.clear()
        organizers.addAll(updatedOrganizers)
        adapter.notifyDataSetChanged()
    }

    override fun onItemClick(view: View, companyDetail: CompanyDetail) {
        CompanyActivity.navigate(activity as AppCompatActivity, view.findViewById(R.id.image), companyDetail)
    }

    fun setSwipeRefreshingStatus(status: Boolean) {
        // view is null once the fragment's view is destroyed, so a late call does nothing.
        view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshCompanyWrapper)?.run {
            isRefreshing = status
        }
    }

    /**
     * Stored under the current language, where updateFromSharedPreferences reads it on the next
     * start.
     */
    fun updateCache(response: List<CompanyDetail>) {
        sharedPreferencesHandler.put(getCurrentLanguage(), response)
    }
}
