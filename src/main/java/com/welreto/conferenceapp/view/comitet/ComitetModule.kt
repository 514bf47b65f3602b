/*
 * Dagger module that turns the Retrofit instance from the included service module into an
 * implementation of the comitet API interface.
 */
package com.welreto.conferenceapp.view.comitet

import com.welreto.conferenceapp.module.EcApiServiceModule
import com.welreto.conferenceapp.view.comitet.repository.EcApiComitetRepository

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

/**
 * Module that provides the api repository for the comitet
 */
@Module(includes = [(EcApiServiceModule::class)])
class ComitetModule {

    /**
     * Singleton scope makes the component create this API implementation once and reuse it for
     * every injection.
     */
    @Singleton
    @Provides
    internal fun providesComitetRepository(retrofit: Retrofit): EcApiComitetRepository = retrofit.create(EcApiComitetRepository::class.java)
}
