/*
 * Adapts FirebaseConfigModule's remote config method to the Factory interface. Each get first asks
 * the settings provider for a FirebaseRemoteConfigSettings, then passes it to the module. A null
 * result is rejected with a NullPointerException carrying a fixed message. create is the static
 * entry the component uses. The proxy method calls the module directly, with no null check.
 */
package com.welreto.conferenceapp.firebase.config.module;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirebaseConfigModule_ProvidesFirebaseRemoteConfigFactory
    implements Factory<FirebaseRemoteConfig> {
  private final FirebaseConfigModule module;

  private final Provider<FirebaseRemoteConfigSettings> FirebaseRemoteConfigSettingsProvider;

  public FirebaseConfigModule_ProvidesFirebaseRemoteConfigFactory(
      FirebaseConfigModule module,
      Provider<FirebaseRemoteConfigSettings> FirebaseRemoteConfigSettingsProvider) {
    this.module = module;
    this.FirebaseRemoteConfigSettingsProvider = FirebaseRemoteConfigSettingsProvider;
  }

  @Override
  public FirebaseRemoteConfig get() {
    // The factory caches nothing: every get calls both the settings provider and the module again,
    // unless it is wrapped, as the component does with DoubleCheck.
    return Preconditions.checkNotNull(
        module.providesFirebaseRemoteConfig(FirebaseRemoteConfigSettingsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FirebaseRemoteConfig> create(
      FirebaseConfigModule module,
      Provider<FirebaseRemoteConfigSettings> FirebaseRemoteConfigSettingsProvider) {
    return new FirebaseConfigModule_ProvidesFirebaseRemoteConfigFactory(
        module, FirebaseRemoteConfigSettingsProvider);
  }

  /** Proxies {@link FirebaseConfigModule#providesFirebaseRemoteConfig(FirebaseRemoteConfigSettings)}. */
  public static FirebaseRemoteConfig proxyProvidesFirebaseRemoteConfig(
      FirebaseConfigModule instance,
      FirebaseRemoteConfigSettings FirebaseRemoteConfigSettings) {
    return instance.providesFirebaseRemoteConfig(FirebaseRemoteConfigSettings);
  }
}
