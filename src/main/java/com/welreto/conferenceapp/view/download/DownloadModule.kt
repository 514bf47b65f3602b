/*
 * Provides the download API repository as a Retrofit-generated implementation of
 * EcApiDownloadRepository, built from the Retrofit instance that the included API service module
 * supplies.
 */
package com.welreto.conferenceapp.view.download

import com.welreto.conferenceapp.module.EcApiServiceModule
import com.welreto.conferenceapp.view.download.repository.EcApiDownloadRepository
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module(includes = arrayOf(EcApiServiceModule::class))
class DownloadModule {

    @Provides
    internal fun providesDownloadRepository(retrofit: Retrofit): EcApiDownloadRepository {
        return retrofit.create(EcApiDownloadRepository::class.java)
    }
}
