/*
 * Dagger component that builds its graph from AppModule and AgendaModule and injects
 * singleton-scoped agenda dependencies into AgendaFragment.
 */
package com.welreto.conferenceapp.view.agenda

import com.welreto.conferenceapp.module.AppModule
import com.welreto.conferenceapp.view.agenda.fragment.AgendaFragment
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = arrayOf(AppModule::class, AgendaModule::class))
interface AgendaFragmentComponent {
    fun inject(agendaFragment: AgendaFragment)
}
