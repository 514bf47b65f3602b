/*
 * Provides the preferences handler that caches download lists, binding
 * PreferencesHandler<List<Download>> to DownloadPreferencesHandler built from the application, a
 * Gson instance and a fixed preferences name.
 */
package com.welreto.conferenceapp.view.download

import android.app.Application
import com.welreto.conferenceapp.base.persistance.PreferencesHandler
import com.welreto.conferenceapp.module.AppModule
import com.welreto.conferenceapp.module.GsonModule
import com.welreto.conferenceapp.view.download.model.Download
import com.welreto.conferenceapp.view.download.persistance.DownloadPreferencesHandler
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Singleton
@Module(includes = arrayOf(AppModule::class,
        GsonModule::class))
class DownloadSharedPreferencesModule {

    /**
     * Preferences name passed to the handler; the fragment stores one list per language code as
     * keys within it.
     */
    private val DOWNLOAD_PREFERENCES = "com.welreto.conferenceapp.preferences.download"

    @Provides
    internal fun providesDownloadPreferencesHandler(application: Application, gson: Gson): PreferencesHandler<List<Download>> {
        return DownloadPreferencesHandler(application, gson, DOWNLOAD_PREFERENCES)
    }
}
