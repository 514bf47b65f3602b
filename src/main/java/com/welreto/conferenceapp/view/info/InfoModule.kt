/*
 * Supplies two singletons for the info screen: a Retrofit-generated API client and a Gson-based
 * preferences store for cached info lists. The store is kept in the preferences file named by
 * INFO_PREFERENCES.
 */
package com.welreto.conferenceapp.view.info

import android.app.Application

import com.welreto.conferenceapp.base.persistance.PreferencesHandler
import com.welreto.conferenceapp.module.EcApiServiceModule
import com.welreto.conferenceapp.view.info.model.Info
import com.welreto.conferenceapp.view.info.persistance.InfoPreferencesHandler
import com.welreto.conferenceapp.view.info.repository.EcApiInfoRepository
import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

/**
 * The Dagger module which is responsible for the injection of information specific data.
 */
@Module(includes = [EcApiServiceModule::class])
class InfoModule {

    private val INFO_PREFERENCES = "com.welreto.conferenceapp.preferences.info"

    @Provides
    @Singleton
    internal fun providesEcApiInfoRepository(retrofit: Retrofit): EcApiInfoRepository {
        // Retrofit.create builds a runtime proxy that turns the interface's annotated methods into
        // HTTP calls.
        return retrofit.create(EcApiInfoRepository::class.java)
    }

    @Provides
    @Singleton
    internal fun providesInfoPreferencesHandler(
        application: Application,
        gson: Gson
    ): PreferencesHandler<List<Info>> {
        // Bound to the PreferencesHandler<List<Info>> type, so InfoFragment's injected handler
        // field receives this instance.
        return InfoPreferencesHandler(application, gson, INFO_PREFERENCES)
    }
}
