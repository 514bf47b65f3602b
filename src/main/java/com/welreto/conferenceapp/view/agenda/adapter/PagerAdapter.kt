/*
 * Pager adapter that turns each AgendaDay into one page hosting an AgendaDayFragment, titled by
 * that day's title. It reads the list it was given on every call, so the owner can change that
 * list in place and call notifyDataSetChanged to refresh the pages.
 */
package com.welreto.conferenceapp.view.agenda.adapter

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import com.welreto.conferenceapp.view.agenda.constant.AgendaConst
import com.welreto.conferenceapp.view.agenda.fragment.AgendaDayFragment
import com.welreto.conferenceapp.view.agenda.model.AgendaDay

class PagerAdapter(
        private val agendas: List<AgendaDay>,
        private val fm: FragmentManager,
        private val context: Context
) : FragmentStatePagerAdapter(fm) {

    override fun getCount(): Int = agendas.size

    override fun getItem(position: Int): Fragment {
        val bundle = Bundle()
        // The day's items travel as fragment arguments, so they are kept when the page fragment is
        // recreated.
        bundle.putParcelableArray(AgendaConst.ADAPTER_ITEM_LIST, agendas[position].agenda)
        return Fragment.instantiate(context, AgendaDayFragment::class.java.name, bundle)
    }

    override fun getPageTitle(position: Int): CharSequence? = agendas[position].title

    // Pages are always recreated when the data set changes
    override fun getItemPosition(`object`: Any) = POSITION_NONE
}
