/*
 * Supplies Dagger with one FirebaseRemoteConfig for the component's lifetime. The settings
 * provider builds default settings; the config provider applies them to the shared instance and
 * loads the defaults from the remote_config_defaults XML resource.
 */
package com.welreto.conferenceapp.firebase.config.module;

import com.welreto.conferenceapp.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the remote config with its settings and the app's defaults.
 */
@Module
public class FirebaseConfigModule {

    @Provides
    @Singleton
    FirebaseRemoteConfigSettings providesFirebaseRemoteConfigSettings() {
        return new FirebaseRemoteConfigSettings.Builder().build();
    }

    @Provides
    @Singleton
    FirebaseRemoteConfig providesFirebaseRemoteConfig(FirebaseRemoteConfigSettings settings) {
        // getInstance returns the shared instance, so these settings and defaults also reach code
        // that calls it directly.
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        firebaseRemoteConfig.setConfigSettings(settings);
        firebaseRemoteConfig.setDefaults(R.xml.remote_config_defaults);
        return firebaseRemoteConfig;
    }
}
