/*
 * Supplies the news repository as a singleton-scoped Retrofit proxy of EcApiNewsRepository. It
 * includes EcApiServiceModule so that the Retrofit it needs can be bound.
 */
package com.welreto.conferenceapp.view.news.module;

import com.welreto.conferenceapp.module.EcApiServiceModule;
import com.welreto.conferenceapp.view.news.repository.EcApiNewsRepository;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

/**
 * Module for {@code NewsFragment}
 *
 */
@Module(includes = {EcApiServiceModule.class})
public class NewsModule {

    @Provides
    @Singleton
    EcApiNewsRepository providesEcApiNewsRepository(Retrofit retrofit) {
        return retrofit.create(EcApiNewsRepository.class);
    }

}
