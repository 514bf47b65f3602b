/*
 * Declares a singleton Dagger graph built from the app, organizer and shared-preferences modules,
 * which fills the injected fields of an OrganizersFragment through inject.
 */
package com.welreto.conferenceapp.view.company

import com.welreto.conferenceapp.module.AppModule
import com.welreto.conferenceapp.module.SharedPreferencesModule
import com.welreto.conferenceapp.view.company.fragment.OrganizersFragment

import dagger.Component

import javax.inject.Singleton

@Component(modules = [AppModule::class, OrganizersModule::class, SharedPreferencesModule::class])
@Singleton
interface OrganizersComponent {
    fun inject(organizersFragment: OrganizersFragment)
}
