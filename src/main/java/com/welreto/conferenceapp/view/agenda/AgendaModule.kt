/*
 * Dagger module that supplies the agenda screen's network repository and its per-language cache
 * handler, drawing Retrofit, Gson and Application from the included modules. Both bindings are
 * singletons, so within one AgendaFragmentComponent every injection gets the same instance.
 */
package com.welreto.conferenceapp.view.agenda

import android.app.Application
import com.welreto.conferenceapp.base.persistance.PreferencesHandler
import com.welreto.conferenceapp.module.AppModule
import com.welreto.conferenceapp.module.EcApiServiceModule
import com.welreto.conferenceapp.module.GsonModule
import com.welreto.conferenceapp.view.agenda.model.AgendaDay
import com.welreto.conferenceapp.view.agenda.persistance.AgendaPreferencesHandler
import com.welreto.conferenceapp.view.agenda.repository.EcApiAgendaRepository
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module(
        includes = arrayOf(
                AppModule::class,
                GsonModule::class,
                EcApiServiceModule::class))
class AgendaModule {

    private val AGENDA_PREFERENCES = "com.welreto.conferenceapp.preferences.agenda"

    @Provides
    @Singleton
    internal fun providesAgendaRepository(retrofit: Retrofit): EcApiAgendaRepository {
        // Retrofit builds the implementation of the EcApiAgendaRepository interface from its
        // annotated methods, using the base URL and converters of the injected instance.
        return retrofit.create(EcApiAgendaRepository::class.java)
    }

    @Provides
    @Singleton
    internal fun providesAgendaPreferencesHandler(application: Application, gson: Gson): PreferencesHandler<List<AgendaDay>> {
        return AgendaPreferencesHandler(application, gson, AGENDA_PREFERENCES)
    }
}
