/*
 * Agenda screen that hosts a ViewPager of days and fills it first from a per-language cache, then
 * from the API. It keeps one mutable list that PagerAdapter reads directly; updateAgenda replaces
 * that list's contents and notifies the adapter, while updateCache stores a list under the current
 * locale code. AgendaCallback is given this fragment when the request is enqueued.
 */
package com.welreto.conferenceapp.view.agenda.fragment

import android.os.Bundle
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.welreto.conferenceapp.App
import com.welreto.conferenceapp.R
import com.welreto.conferenceapp.base.activity.EcSupportActivity
import com.welreto.conferenceapp.base.fragment.AlphaBackgroundFragment
import com.welreto.conferenceapp.base.persistance.PreferencesHandler
import com.welreto.conferenceapp.view.agenda.adapter.PagerAdapter
import com.welreto.conferenceapp.view.agenda.model.AgendaDay
import com.welreto.conferenceapp.view.agenda.repository.AgendaCallback
import com.welreto.conferenceapp.view.agenda.repository.EcApiAgendaRepository
import javax.inject.Inject

class AgendaFragment : AlphaBackgroundFragment() {

    private lateinit var ecActivity: EcSupportActivity

    @Inject
    lateinit var repository: EcApiAgendaRepository

    @Inject
    lateinit var sharedPreferencesHandler: PreferencesHandler<List<AgendaDay>>

    private lateinit var agendaAdapter: PagerAdapter

    /**
     * Same list object the PagerAdapter reads, so changes made here appear in the pager after
     * notifyDataSetChanged.
     */
    private val agenda: MutableList<AgendaDay> = mutableListOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_agenda_new, container, false)

        ecActivity = activity as EcSupportActivity
        ecActivity.title = getString(R.string.agenda)

        (ecActivity.application as App)
                .agendaFragmentComponent
                .inject(this)

        // The injection above must run before the cache read and API call below, which use the
        // injected handler and repository; context!! throws if the fragment is not attached.
        agendaAdapter = PagerAdapter(agenda, childFragmentManager, context!!)

        view.findViewById<ViewPager>(R.id.agendaPager).adapter = agendaAdapter

        // Show cached data first, then refresh from the API
        updateFromSharedPreferences()
        tryGetAgendaFromApi()

        return view
    }

    private fun updateFromSharedPreferences() {
        val languageCode = ecActivity.currentLocale.code
        // The cache is keyed by language code; when nothing is stored, the empty default leaves
        // the pager with zero pages.
        val agenda = sharedPreferencesHandler.get(languageCode, emptyList())
        updateAgenda(agenda)
    }

    private fun tryGetAgendaFromApi() {
        if (ecActivity.isNetworkConnected(context)) {
            val agendaInLanguage = repository.getAgendaInLanguage(ecActivity.currentLocale.code)
            // Asynchronous: this returns at once, and the response is handled by AgendaCallback,
            // which holds this fragment.
            agendaInLanguage.enqueue(AgendaCallback(this))
        } else {
            // When offline, the cached agenda shown earlier stays on screen and only this notice
            // is added.
            Toast.makeText(context, R.string.check_your_connection_data_outdated, Toast.LENGTH_LONG).show()
        }
    }

    fun updateCache(updatedAgenda: List<AgendaDay>) {
        val languageCode = ecActivity.currentLocale.code
        sharedPreferencesHandler.put(languageCode, updatedAgenda)
    }

    fun updateAgenda(updatedAgenda: List<AgendaDay>) {
        agenda.clear()
        agenda.addAll(updatedAgenda)
        agendaAdapter.notifyDataSetChanged()
    }
}
