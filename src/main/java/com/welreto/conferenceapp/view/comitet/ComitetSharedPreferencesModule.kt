/*
 * Dagger module that supplies the comitet cache: a preferences handler built from the application
 * and the Gson instance of the included modules, bound to its own preferences name.
 */
package com.welreto.conferenceapp.view.comitet

import android.app.Application

import com.welreto.conferenceapp.base.persistance.PreferencesHandler
import com.welreto.conferenceapp.module.AppModule
import com.welreto.conferenceapp.module.GsonModule
import com.welreto.conferenceapp.view.comitet.model.ComitetMember
import com.welreto.conferenceapp.view.comitet.persistance.ComitetPreferencesHandler
import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * Module that provides the preferences handler for the comitet
 */
@Module(includes = [(AppModule::class), (GsonModule::class)])
@Singleton
class ComitetSharedPreferencesModule {

    /**
     * Passed to the handler as the preferences name, so comitet data is stored under this name.
     */
    private val COMITET_PREFERENCES = "com.welreto.conferenceapp.preferences.comitet"

    /**
     * Bound by its generic interface type, so the fragment requests
     * PreferencesHandler<List<ComitetMember>> rather than the concrete class.
     */
    @Singleton
    @Provides
    internal fun providesComitetPreferencesHandler(application: Application, gson: Gson): PreferencesHandler<List<ComitetMember>> = ComitetPreferencesHandler(application, gson, COMITET_PREFERENCES)
}
