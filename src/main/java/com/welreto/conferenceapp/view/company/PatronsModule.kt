/*
 * Dagger module that uses the Retrofit instance from the included EcApiServiceModule to create one
 * EcApiPatronRepository implementation per component, generated from that interface's declared
 * endpoints.
 */
package com.welreto.conferenceapp.view.company

import com.welreto.conferenceapp.module.EcApiServiceModule
import com.welreto.conferenceapp.view.company.repository.EcApiPatronRepository

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

@Module(includes = [(EcApiServiceModule::class)])
class PatronsModule {

    @Provides
    @Singleton
    internal fun providesEcApiPatronRepository(retrofit: Retrofit): EcApiPatronRepository = retrofit.create(EcApiPatronRepository::class.java)
}
