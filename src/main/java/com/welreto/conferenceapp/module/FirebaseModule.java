/*
 * Dagger module binding a single FirebaseTopicsHandler built on the LocaleManager. It includes
 * LocaleModule, which supplies that manager.
 */
package com.welreto.conferenceapp.module;

import com.welreto.conferenceapp.base.context.LocaleManager;
import com.welreto.conferenceapp.firebase.FirebaseTopicsHandler;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(includes = { LocaleModule.class })
public class FirebaseModule {

    @Provides
    @Singleton
    FirebaseTopicsHandler providesFirebaseTopicsHandler(LocaleManager localeManager) {
        return new FirebaseTopicsHandler(localeManager);
    }
}
