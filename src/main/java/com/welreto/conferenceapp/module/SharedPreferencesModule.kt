/*
 * Dagger module that supplies one singleton preferences handler per data type, each backed by its
 * own SharedPreferences file name. The string handlers are plain StringPreferencesHandler
 * instances, and the list handlers also receive the shared Gson. Handlers that share a type, the
 * two company lists and the two string stores, are told apart only by qualifiers, so a consumer
 * must use the same qualifier to reach the matching file.
 */
package com.welreto.conferenceapp.module

import android.app.Application
import com.welreto.conferenceapp.base.persistance.PreferencesHandler
import com.welreto.conferenceapp.base.persistance.StringPreferencesHandler
import com.welreto.conferenceapp.view.company.model.CompanyDetail
import com.welreto.conferenceapp.view.company.persistance.CompanyPreferencesHandler
import com.welreto.conferenceapp.view.news.model.News
import com.welreto.conferenceapp.view.news.persistance.NewsPreferencesHandler
import com.welreto.conferenceapp.view.qanda.model.Lecture
import com.welreto.conferenceapp.view.qanda.model.Qanda
import com.welreto.conferenceapp.view.qanda.persistance.LecturePreferencesHandler
import com.welreto.conferenceapp.view.qanda.persistance.QandaPreferencesHandler
import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Singleton
@Module(includes = arrayOf(AppModule::class, GsonModule::class))
class SharedPreferencesModule {

    /**
     * Each constant names a distinct file, and reusing a name would make two handlers read and
     * write the same stored keys.
     */
    private val STRING_PREFERENCES = "com.welreto.conferenceapp.preferences.string"
    private val NEWS_PREFERENCES = "com.welreto.conferenceapp.preferences.news"
    private val ORGANIZERS_PREFERENCES = "com.welreto.conferenceapp.preferences.organizers"
    private val PATRONS_PREFERENCES = "com.welreto.conferenceapp.preferences.patrons"
    private val LECTURE_PREFERENCES = "com.welreto.conferenceapp.preferences.lecture"
    private val QANDA_PREFERENCES = "com.welreto.conferenceapp.preferences.qanda"
    /**
     * This name extends the qanda name with a suffix, but SharedPreferences names are flat, so it
     * is a separate file and not a nested one.
     */
    private val QANDA_SCORE_PREFERENCES = "com.welreto.conferenceapp.preferences.qanda.score"

    @Singleton
    @StringPreferences
    @Provides
    internal fun providesStringPreferencesHandler(application: Application): PreferencesHandler<String> {
        return StringPreferencesHandler(application, STRING_PREFERENCES)
    }

    /**
     * It can stay unqualified because it is the only List<News> binding, and adding a second one
     * would need qualifiers on both.
     */
    @Singleton
    @Provides
    internal fun providesNewsPreferencesHandler(application: Application, gson: Gson): PreferencesHandler<List<News>> {
        return NewsPreferencesHandler(application, gson, NEWS_PREFERENCES)
    }

    @Singleton
    @Organizers
    @Provides
    internal fun providesOrganizersPreferencesHandler(application: Application, gson: Gson): PreferencesHandler<List<CompanyDetail>> {
        // It has the same class and type as the patrons provider, and only the qualifier and file
        // name differ.
        return CompanyPreferencesHandler(application, gson, ORGANIZERS_PREFERENCES)
    }

    @Singleton
    @Patrons
    @Provides
    internal fun providesPatronsPreferencesHandler(application: Application, gson: Gson): PreferencesHandler<List<CompanyDetail>> {
        return CompanyPreferencesHandler(application, gson, PATRONS_PREFERENCES)
    }

    @Singleton
    @Provides
    internal fun providesLecturePreferencesHandler(application: Application, gson: Gson): PreferencesHandler<List<Lecture>> {
        return LecturePreferencesHandler(application, gson, LECTURE_PREFERENCES)
    }

    @Singleton
    @Provides
    internal fun providesQandaPreferencesHandler(application: Application, gson: Gson): PreferencesHandler<List<Qanda>> {
        return QandaPreferencesHandler(application, gson, QANDA_PREFERENCES)
    }

    /**
     * It shares its type with the StringPreferences provider, so injecting
     * PreferencesHandler<String> without a qualifier matches neither binding.
     */
    @Singleton
    @QandaScore
    @Provides
    internal fun providesQandaScorePreferencesHandler(application: Application): PreferencesHandler<String> {
        return StringPreferencesHandler(application, QANDA_SCORE_PREFERENCES)
    }
}
