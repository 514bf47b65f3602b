/*
 * Supplies the two Q&A API interfaces, each built as a Retrofit proxy from the Retrofit instance
 * that the included modules provide.
 */
package com.welreto.conferenceapp.view.qanda

import com.welreto.conferenceapp.module.AppModule
import com.welreto.conferenceapp.module.EcApiServiceModule
import com.welreto.conferenceapp.module.GsonModule
import com.welreto.conferenceapp.view.qanda.repository.EcApiLectureRepository
import com.welreto.conferenceapp.view.qanda.repository.EcApiQandaRepository

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

@Module(includes = [AppModule::class, GsonModule::class, EcApiServiceModule::class])
class QandaModule {
    @Provides
    @Singleton
    internal fun providesQandaRepository(retrofit: Retrofit): EcApiQandaRepository = retrofit.create(EcApiQandaRepository::class.java)

    @Provides
    @Singleton
    internal fun providesLectureRepository(retrofit: Retrofit): EcApiLectureRepository = retrofit.create(EcApiLectureRepository::class.java)
}
