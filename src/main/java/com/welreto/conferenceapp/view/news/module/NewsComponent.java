/*
 * Declares the singleton-scoped component whose only operation fills a NewsFragment's injected
 * fields. The component is assembled from the app, news and shared-preferences modules.
 */
package com.welreto.conferenceapp.view.news.module;

import com.welreto.conferenceapp.module.AppModule;
import com.welreto.conferenceapp.module.SharedPreferencesModule;
import com.welreto.conferenceapp.view.news.fragment.NewsFragment;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
    modules = {
        AppModule.class,
        NewsModule.class,
        SharedPreferencesModule.class
    }
)
public interface NewsComponent {

    void inject(NewsFragment fragment);
}
