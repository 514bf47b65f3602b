/*
 * Dagger component that builds the comitet graph from the app, comitet API and comitet preferences
 * modules, then fills the fragment's injected repository and cache handler.
 */
package com.welreto.conferenceapp.view.comitet

import com.welreto.conferenceapp.module.AppModule
import com.welreto.conferenceapp.view.comitet.fragment.ComitetFragment

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class, ComitetModule::class, ComitetSharedPreferencesModule::class])
interface ComitetFragmentComponent {

    /**
     * Lets dagger inject the dependencies of the view
     */
    fun  inject(comitetFragment: ComitetFragment)
}
