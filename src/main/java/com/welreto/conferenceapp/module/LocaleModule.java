/*
 * Dagger module binding the LocaleManager. It builds the manager from the string preferences
 * handler of the included SharedPreferencesModule.
 */
package com.welreto.conferenceapp.module;

import com.welreto.conferenceapp.base.context.LocaleManager;
import com.welreto.conferenceapp.base.persistance.PreferencesHandler;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Singleton
@Module(includes = { SharedPreferencesModule.class })
public class LocaleModule {

    // Static, so one LocaleManager is shared by every LocaleModule instance and every component.
    private static LocaleManager localeManager;

    @Provides
    @Singleton
    LocaleManager providesLocaleManager(@StringPreferences PreferencesHandler<String> preferencesHandler) {
        // Only the first call builds the manager; later calls return that instance and ignore the
        // handler passed to them.
        if (localeManager == null) {
            localeManager = new LocaleManager(preferencesHandler);
        }
        return localeManager;
    }
}
