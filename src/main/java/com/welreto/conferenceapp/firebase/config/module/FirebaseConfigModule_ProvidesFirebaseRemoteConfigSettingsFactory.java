/*
 * Adapts FirebaseConfigModule's remote config settings method to the Factory interface, calling it
 * on every get and throwing NullPointerException if it returns null. The settings need no other
 * dependency, so create takes only the module. The proxy calls the same method with no null check.
 */
package com.welreto.conferenceapp.firebase.config.module;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseConfigModule_ProvidesFirebaseRemoteConfigSettingsFactory
    implements Factory<FirebaseRemoteConfigSettings> {
  private final FirebaseConfigModule module;

  public FirebaseConfigModule_ProvidesFirebaseRemoteConfigSettingsFactory(
      FirebaseConfigModule module) {
    this.module = module;
  }

  @Override
  public FirebaseRemoteConfigSettings get() {
    // The module method runs again on each call; sharing comes only from the DoubleCheck wrapper
    // in the component.
    return Preconditions.checkNotNull(
        module.providesFirebaseRemoteConfigSettings(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FirebaseRemoteConfigSettings> create(FirebaseConfigModule module) {
    return new FirebaseConfigModule_ProvidesFirebaseRemoteConfigSettingsFactory(module);
  }

  /** Proxies {@link FirebaseConfigModule#providesFirebaseRemoteConfigSettings()}. */
  public static FirebaseRemoteConfigSettings proxyProvidesFirebaseRemoteConfigSettings(
      FirebaseConfigModule instance) {
    return instance.providesFirebaseRemoteConfigSettings();
  }
}
