/*
 * Dagger module that builds the session repository from the Retrofit instance supplied through the
 * included modules.
 */
package com.welreto.conferenceapp.base.session

import com.welreto.conferenceapp.module.AppModule
import com.welreto.conferenceapp.module.EcApiServiceModule

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

@Module(includes = arrayOf(AppModule::class, EcApiServiceModule::class))
class SessionModule {

    @Singleton
    @Provides
    internal fun providesSessionRepository(retrofit: Retrofit): EcApiSessionRepository {

        // Retrofit generates the interface implementation, and Singleton keeps one instance per
        // component.
        return retrofit.create(EcApiSessionRepository::class.java)
    }

}
