/*
 * Dagger module that uses the Retrofit instance from the included EcApiServiceModule to create one
 * EcApiOrganizerRepository implementation per component, generated from that interface's declared
 * endpoints.
 */
package com.welreto.conferenceapp.view.company

import com.welreto.conferenceapp.module.EcApiServiceModule
import com.welreto.conferenceapp.view.company.repository.EcApiOrganizerRepository

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

@Module(includes = [EcApiServiceModule::class])
class OrganizersModule {
    @Provides @Singleton
    internal fun providesEcApiOrganizerRepository(retrofit: Retrofit): EcApiOrganizerRepository = retrofit.create(EcApiOrganizerRepository::class.java)
}
