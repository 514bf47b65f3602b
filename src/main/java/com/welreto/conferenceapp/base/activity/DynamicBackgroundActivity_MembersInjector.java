/*
 * Fills the locale manager, topics handler and remote config fields of a DynamicBackgroundActivity
 * from three providers held since construction. A caller obtains the injector through create() and
 * calls injectMembers on each activity instance. Each call draws one value from every provider in
 * a fixed order. Whether two activities get the same objects depends on the providers passed in.
 */
package com.welreto.conferenceapp.base.activity;

import com.welreto.conferenceapp.base.context.LocaleManager;
import com.welreto.conferenceapp.firebase.FirebaseTopicsHandler;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicBackgroundActivity_MembersInjector
    implements MembersInjector<DynamicBackgroundActivity> {
  /**
   * Providers are stored rather than values, so nothing is resolved until injectMembers runs.
   */
  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<FirebaseTopicsHandler> firebaseTopicsHandlerProvider;

  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  public DynamicBackgroundActivity_MembersInjector(
      Provider<LocaleManager> localeManagerProvider,
      Provider<FirebaseTopicsHandler> firebaseTopicsHandlerProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    this.localeManagerProvider = localeManagerProvider;
    this.firebaseTopicsHandlerProvider = firebaseTopicsHandlerProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  public static MembersInjector<DynamicBackgroundActivity> create(
      Provider<LocaleManager> localeManagerProvider,
      Provider<FirebaseTopicsHandler> firebaseTopicsHandlerProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    return new DynamicBackgroundActivity_MembersInjector(
        localeManagerProvider, firebaseTopicsHandlerProvider, firebaseRemoteConfigProvider);
  }

  @Override
  public void injectMembers(DynamicBackgroundActivity instance) {
    // The null check runs before any provider is touched, so a null target fails without creating
    // dependencies.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order; if a later provider throws, the fields set before it keep
    // their new values.
    instance.localeManager = localeManagerProvider.get();
    instance.firebaseTopicsHandler = firebaseTopicsHandlerProvider.get();
    instance.firebaseRemoteConfig = firebaseRemoteConfigProvider.get();
  }
}
