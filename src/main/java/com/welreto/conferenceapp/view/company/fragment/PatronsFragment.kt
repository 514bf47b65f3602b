/*
 * Shows a two-column grid of patron companies, filled first from a per-language preferences cache
 * and then from a network request. onCreateView injects dependencies, wires pull-to-refresh,
 * builds the grid and runs both loads. The grid's adapter wraps the fragment's own patrons list,
 * so updatePatrons refreshes the screen by replacing that list's contents in place. The public
 * updatePatrons, setSwipeRefreshingStatus and updateCache can be called by the request callback
 * built with this fragment.
 */
package com.welreto.conferenceapp.view.company.fragment

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v4.widget.SwipeRefreshLayout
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
import com.welreto.conferenceapp.module.Patrons
import com.welreto.conferenceapp.view.company.activity.CompanyActivity
import com.welreto.conferenceapp.view.company.adapter.CompanyViewAdapter
import com.welreto.conferenceapp.view.company.model.CompanyDetail
import com.welreto.conferenceapp.view.company.repository.EcApiPatronRepository
import com.welreto.conferenceapp.view.company.repository.PatronCallback

import javax.inject.Inject

class PatronsFragment : AlphaBackgroundFragment(), CompanyViewAdapter.OnItemClickListener {

    @Inject
    lateinit var repository: EcApiPatronRepository

    @Patrons
    @Inject
    lateinit var sharedPreferencesHandler: PreferencesHandler<List<CompanyDetail>>

    private lateinit var adapter: CompanyViewAdapter

    private val patrons: MutableList<CompanyDetail> = mutableListOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_company, container, false)
        activity!!.setTitle(getString(R.string.patrons))
        (activity!!.application as App).patronsComponent.inject(this)
        view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshCompanyWrapper).setOnRefreshListener {
            tryGetPatronsFromApi()
        }
        initRecyclerView(view)
        // Cached data is shown first, so the grid has content while the request runs or when
        // offline.
        updateFromSharedPreferences()
        tryGetPatronsFromApi()
        return view
    }

    private fun initRecyclerView(view: View) {
        val recycler = view.findViewById<RecyclerView>(R.id.recycler)
        recycler.layoutManager = GridLayoutManager(activity, 2)
        // The adapter gets the same list instance that updatePatrons clears and refills, so no new
        // adapter is needed.
        adapter = CompanyViewAdapter(patrons)
        adapter.onItemClickListener = this
        recycler.adapter = adapter
        recycler.scheduleLayoutAnimation()
    }

    private fun updateFromSharedPreferences() {
        // Falls back to an empty list when nothing is cached for the language.
        updatePatrons(sharedPreferencesHandler.get(currentLanguage, emptyList()))
    }

    private fun tryGetPatronsFromApi() {
        if (isNetworkConnected) {
            repository.getPublishedPatronInLanguage(currentLanguage).enqueue(PatronCallback(this))
        } else {
            Toast.makeText(context, R.string.check_your_connection_data_outdated, Toast.LENGTH_LONG).show()
            // Offline, no request runs, so the refresh spinner is stopped here.
            setSwipeRefreshingStatus(false)
        }
    }

    private val isNetworkConnected: Boolean
        get() = (activity as EcSupportActivity).isNetworkConnected(context)

    private val currentLanguage: String
        get() = (activity as EcSupportActivity).currentLocale.code


    fun updatePatrons(updatedPatrons: List<CompanyDetail>) {
        patrons.clear()
        patrons.addAll(updatedPatrons)
        adapter.notifyDataSetChanged()
    }

    override fun onItemClick(view: View, companyDetail: CompanyDetail) {
        CompanyActivity.navigate(activity as AppCompatActivity, view.findViewById(R.id.image), companyDetail)
    }

    fun setSwipeRefreshingStatus(status: Boolean) {
        // view is null once the fragment's view is gone, and then this call does nothing.
        val swipeRefreshLayout = view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshCompanyWrapper)
        swipeRefreshLayout?.isRefreshing = status
    }

    fun updateCache(response: List<CompanyDetail>) {
        // Keyed by language code, so each language keeps its own cached list.
        sharedPreferencesHandler.put(currentLanguage, response)
    }

}
