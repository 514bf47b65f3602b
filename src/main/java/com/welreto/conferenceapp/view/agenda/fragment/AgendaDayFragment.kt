/*
 * Shows a single agenda day: it reads the day's items from its arguments once in onCreate and
 * lists them in a vertical RecyclerView. Because the adapter is built in onCreate rather than
 * onCreateView, a view recreated while the fragment lives reuses the same adapter and items.
 */
package com.welreto.conferenceapp.view.agenda.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welreto.conferenceapp.R
import com.welreto.conferenceapp.view.agenda.adapter.AgendaAdapter
import com.welreto.conferenceapp.view.agenda.constant.AgendaConst
import com.welreto.conferenceapp.view.agenda.model.AgendaItem

class AgendaDayFragment : Fragment() {

    private lateinit var agendaAdapter: AgendaAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment was created without arguments. Restored arguments hold a plain
        // Parcelable array, so each element is cast on its own.
        agendaAdapter = AgendaAdapter(arguments!!.getParcelableArray(AgendaConst.ADAPTER_ITEM_LIST).map { it as AgendaItem }.toTypedArray())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view: View = inflater.inflate(R.layout.page_agenda, container, false)

        view.findViewById<RecyclerView>(R.id.agendaListView).layoutManager = LinearLayoutManager(activity)
        view.findViewById<RecyclerView>(R.id.agendaListView).adapter = agendaAdapter

        return view
    }
}
