/*
 * Declares a singleton Dagger graph built from the app, patron and shared-preferences modules,
 * which fills the injected fields of a PatronsFragment through inject.
 */
package com.welreto.conferenceapp.view.company

import com.welreto.conferenceapp.module.AppModule
import com.welreto.conferenceapp.module.SharedPreferencesModule
import com.welreto.conferenceapp.view.company.fragment.PatronsFragment

import dagger.Component

import javax.inject.Singleton

@Component(modules = [AppModule::class, PatronsModule::class, SharedPreferencesModule::class])
@Singleton
interface PatronsComponent {
    fun inject(patronsFragment: PatronsFragment)
}
